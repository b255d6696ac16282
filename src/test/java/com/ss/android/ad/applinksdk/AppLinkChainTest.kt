/*
 * Runs Chain.run over a ChainContext built from a LinkRequest and optional LinkRules, with the
 * same three interceptors in both tests. It checks the returned InterceptResult, the activity
 * start that Robolectric recorded, and the flags on the context's event state.
 */
package com.ss.android.ad.applinksdk

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ss.android.ad.applinksdk.c.Chain
import com.ss.android.ad.applinksdk.c.ChainContext
import com.ss.android.ad.applinksdk.c.b.AutoJumpInterceptor
import com.ss.android.ad.applinksdk.c.b.BlockListInterceptor
import com.ss.android.ad.applinksdk.c.b.QuickUrlInterceptor
import com.ss.android.ad.applinksdk.d.InterceptResult
import com.ss.android.ad.applinksdk.d.LinkRequest
import com.ss.android.ad.applinksdk.d.LinkRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AppLink chain's market-open rule: a deeplink no app takes falls back to the market page of its package; a blocked URL opens nothing and marks the event blocked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkChainTest {

    private val interceptors = listOf(BlockListInterceptor(), AutoJumpInterceptor(), QuickUrlInterceptor())

    @Test
    fun deeplinkWithoutHandlerOpensMarket() {
        val app = RuntimeEnvironment.getApplication()
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.shop"))
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.market"; name = "Market" }
        })
        val request = LinkRequest("shop://item/1", "com.example.shop")
        val result = Chain.run(ChainContext(app, request), interceptors)
        assertEquals(InterceptResult.ReasonSet.market(), result.reason)
        // The started activity's data is the market URI for the request's package.
        assertEquals(market.data, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun blockedUrlOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        val request = LinkRequest("blocked://item/1", "com.example.shop")
        val rules = LinkRules(mutableListOf("blocked://"))
        val context = ChainContext(app, request, rules)
        val result = Chain.run(context, interceptors)
        assertEquals(InterceptResult.OutcomeSet.intercepted(), result.outcome)
        // No activity start is recorded, not even a market fallback.
        assertNull(shadowOf(app).nextStartedActivity)
        // Blocking is recorded on the event state, and the auto-jump flag stays off.
        assertTrue(context.event.state.isBlocked)
        assertFalse(context.event.state.isAutoJump)
    }
}
