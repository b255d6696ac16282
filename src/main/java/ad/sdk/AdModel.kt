/*
 * Describes one ad: read-only content and metadata, plus setters that attach video and download
 * listeners, register views for interaction, and control autoplay and mute. Creative type, image
 * mode and interaction type are plain Ints.
 */
package ad.sdk

import ad.download.DownloadStatusListener
import ad.event.AdMediaViews
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.pai.idl.model.AppInfo

interface AdModel {
    fun getRequestId(): String
    fun getCreativeType(): Int
    fun getImageMode(): Int
    fun getInteractionType(): Int
    fun getTitle(): String?
    fun getDescription(): String?
    fun getIcon(): String?
    fun getAppName(): String?
    fun getSource(): String?
    fun getAdView(): AdMediaViews?
    fun getButtonText(): String?
    fun getPrice(): Int
    fun getPhoneNum(): String?
    fun getAppInfo(): AppInfo

    fun setVideoListener(v: VideoAdListener)
    fun setDownloadListener(l: DownloadStatusListener)
    /**
     * The listener is nullable, so callers may register views without asking for show or click
     * callbacks.
     */
    fun registerView(
        container: ViewGroup,
        clickableViews: List<View>,
        l: AdInteractionListener?
    )

    fun setAutoPlay(autoPlay: Boolean)
    fun setMute(mute: Boolean)
}
