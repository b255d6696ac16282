/*
 * Drives a TargetAdVideoView inside a Robolectric activity. After TargetAdSdk.init, the view gets
 * a URL and a listener that logs each callback by name. It is attached to the content view, and
 * the main looper is idled so attach and layout work runs. The test then follows DJXPlayerView's
 * vodPlayer through the OsPlayerWrapper adapter to the Android MediaPlayer and checks the shadow
 * player's source and state. Finally it reattaches the view and moves it off screen to get the
 * pause callback.
 */
package ad

import ad.sdk.VideoAdListener
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import com.alralin.ad.TargetAdSdk
import com.alralin.ad.view.TargetAdVideoView
import com.alralin.ad.vod.DJXPlayerView
import com.alralin.target.ad.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.OsPlayerWrapper

/** The ad video view, once on screen, plays its URL through VodPlayer on Android's MediaPlayer, and pauses when it leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdVideoViewPlayTest {

    @Test
    fun visibleVideoAdPlaysItsUrlThroughVodPlayerOnMediaPlayer() {
        TargetAdSdk.init(RuntimeEnvironment.getApplication(), AdTestSupport.Config())
        val url = "http://127.0.0.1:9/ad/video.mp4"
        // Every data source gets a 5000 ms duration and no preparation delay, so the shadow player
        // can prepare and start the URL.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TargetAdVideoView(activity)
        view.setVideo(url, true, object : VideoAdListener {
            override fun onVideoLoad() { events += "load" }
            override fun onVideoError(errorCode: Int, errorMsg: String?, throwable: Throwable?) { events += "error $errorCode" }
            override fun onVideoAdStartPlay() { events += "start" }
            override fun onVideoAdPaused() { events += "paused" }
            override fun onVideoAdContinuePlay() { events += "continue" }
            override fun onProgressUpdate(current: Long) {}
            override fun onVideoAdComplete() { events += "complete" }
        })
        activity.setContentView(view, ViewGroup.LayoutParams(400, 300))
        shadowOf(Looper.getMainLooper()).idle()

        val vodPlayer = view.findViewById<DJXPlayerView>(R.id.player_view).vodPlayer!!
        val mediaPlayer = (vodPlayer.engine.player as OsPlayerWrapper).adapter.player
        assertEquals(DataSource.toDataSource(url), shadowOf(mediaPlayer).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mediaPlayer).state)
        // The exact order is checked, so a missing, extra or reordered callback fails.
        assertEquals(listOf("continue", "load", "start"), events)

        // taken off the window and put back, as a feed item scrolled away and back, it still
        // pauses when a layout moves it off screen
        val content = view.parent as ViewGroup
        // MarginLayoutParams are given on re-adding so that a top margin can be set on the view
        // afterwards.
        content.removeView(view)
        content.addView(view, ViewGroup.MarginLayoutParams(400, 300))
        shadowOf(Looper.getMainLooper()).idle()
        // Only callbacks after the reattach are kept; the top margin set next pushes the view 5000
        // px down, past the bottom of the window, before the layout request.
        events.clear()
        (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 5000
        view.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the last event is checked, so other callbacks that the layout triggers before it do
        // not matter.
        assertEquals("paused", events.last())
    }
}
