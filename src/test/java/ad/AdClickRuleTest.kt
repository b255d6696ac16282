/*
 * Drives one click through a bid ad model whose creative carries both a deep link and a landing
 * URL, then reads the activity the click starts. The first click runs with nothing registered to
 * open the deep link. The package manager then learns a handler for that link, and a second click
 * is checked against it.
 */
package ad

import ad.event.BidAdModel
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import appglobal.AppContextHolder
import com.alralin.ad.activity.WebViewActivity
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.BidData
import com.bytedance.sdk.pai.idl.model.CreativeType
import com.bytedance.sdk.pai.idl.model.InteractionType
import com.bytedance.sdk.pai.idl.model.MaterialMeta
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The click rule: a deep link opens the app that handles it, and only when none does the landing page opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdClickRuleTest {

    private fun click(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Reset on every call so both clicks start from the same holder state with a fresh Config.
        AppContextHolder.context = app
        AppContextHolder.config = AdTestSupport.Config()
        val ad = Ad().apply {
            adId = "7"
            auctionPrice = "100"
            creative = MaterialMeta().apply {
                creativeType = CreativeType.IMAGE
                interactionType = InteractionType.LandingPage
                deeplinkUrl = "tilesapp://open"
                targetUrl = "http://127.0.0.1:1/landing"
                creativeId = 7L
            }
        }
        val model = BidAdModel(BidData().apply { ads = listOf(ad) }, "q")
        val button = View(app)
        // The button is registered as a clickable view of the ad, so performClick runs the ad's
        // click handling.
        model.registerView(FrameLayout(app), listOf(button), null)
        button.performClick()
        // Robolectric queues started activities, and taking the next one means each click reads
        // its own intent.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun deepLinkOpensTheAppThatHandlesItElseTheLandingPage() {
        val landing = click()
        assertEquals(WebViewActivity::class.java.name, landing.component?.className)
        assertEquals("http://127.0.0.1:1/landing", landing.getStringExtra("url"))

        val app = RuntimeEnvironment.getApplication()
        val handler = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.tiles"; name = "com.example.tiles.Main" }
        }
        // Adds a resolve entry for an ACTION_VIEW intent on the deep link, so the package manager
        // now reports an app that can open it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tilesapp://open")), handler)
        val open = click()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("tilesapp://open", open.dataString)
    }
}
