/*
 * Calls AppLinkOpener.tryOpenByUrl twice with the same deeplink and click model. The first call
 * comes before the ad's package is installed, the second after it is installed with an activity
 * that takes the deeplink. The returned code and error code, together with the started intent,
 * show that the link opens only inside that package.
 */
package com.ss.android.paidownloadlib

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ss.android.ad.api.model.ClickModel
import com.ss.android.paidownload.api.d.d
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadlib.applink.AppLinkOpener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app-link open rule: an ad's deeplink opens through the AppLink SDK in the ad's app when that
 * app is installed (result 1); when it isn't, nothing opens (result 2, error 20).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkOpenRuleTest {

    @Test
    fun deeplinkOpensOnlyInTheInstalledApp() {
        val app = RuntimeEnvironment.getApplication()
        val url = "shop://item/7"
        val model = com.ss.android.a.a.b.c.a_2().c(7L).e("http://127.0.0.1:1/shop.apk").c("com.example.shop")
            .a(d(url, null, null)).a()
        val click = ClickModel(AdDownloadModel(model), com.ss.android.a.a.b.a_2.a_3().a())

        // Nothing is installed yet, so this call must return code 2, error 20, and start nothing.
        val missing = AppLinkOpener().tryOpenByUrl(url, click, JSONObject(), 1, app)
        assertEquals(2, missing.code)
        assertEquals(20, missing.errorCode)
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.shop" })
        // The resolvable intent is restricted to the package, so the opener must target the
        // installed app to find it.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.example.shop"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.shop"; name = "Item" } })
        val opened = AppLinkOpener().tryOpenByUrl(url, click, JSONObject(), 1, app)
        assertEquals(1, opened.code)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(url, started.dataString)
        // The started intent carries the deeplink unchanged and is pinned to the ad's package.
        assertEquals("com.example.shop", started.`package`)
    }
}
