/*
 * Routes taps on links in a rendered markdown answer. The host's listener can claim a link first.
 * Image links open in the full-screen viewer with the plugin's bot id, and every other link goes
 * to any app that can view the URI.
 */
package com.bytedance.sdk.pai.proguard.message

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import io.noties.markwon.LinkResolver
import com.bytedance.sdk.pai.proguard.image.FullscreenImageDialog
import util.ListenerHolder

/**
 * Taps on links of a markdown answer: a listener set in ListenerHolder gets them first; an image
 * opens full screen; any other link opens in a browser.
 */
class MarkdownLinkResolver(private val plugin: BotMessageHolder.MarkdownPlugin) : LinkResolver {
    override fun resolve(view: View, link: String) {
        val listener = ListenerHolder.getListener()
        if (listener != null && listener.onLinkClick(link)) return
        if (isImage(link)) {
            FullscreenImageDialog(view.context, link, plugin.botId()).show()
            return
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun isImage(link: String): Boolean {
        // Only the lowercased URI path counts, so a query after the extension still matches: a
        // link ending in /a.PNG?x=1 is an image, and a link with no path is not.
        val path = Uri.parse(link).path?.lowercase() ?: return false
        return listOf(".png", ".jpg", ".jpeg", ".gif", ".webp").any { path.endsWith(it) }
    }
}
