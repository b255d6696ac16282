/*
 * Runs DownloadClickChain.click on two click infos that differ only in their app_info extra. The
 * returned list names the chain steps that ran. When compliance is required, the chain stops after
 * COMPLIANCE, no download exists for the APK URL, and the compliance URL is started. Otherwise the
 * chain continues to BEGIN_DOWNLOAD_APP and starts nothing.
 */
package com.ss.android.paidownloadlib

import android.app.Application
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownloadlib.addownload.chain.DownloadClickChain
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import com.ss.android.socialbase.paidownloader.listener.DownloadListener
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The compliance rule of the download chain: on a landing page, an app whose compliance data must
 * be shown gets its compliance page and no download; otherwise the chain goes on to the download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComplianceRuleTest {

    /**
     * Builds a chain info for one ad; only the extra JSON string changes between calls.
     */
    private fun click(extra: String): RealChainInfo {
        val app = RuntimeEnvironment.getApplication()
        val model = com.ss.android.a.a.b.c.a_2().c(9L).e("http://127.0.0.1:1/app.apk").c("com.example.tiles").b(extra).a()
        // The listener ignores every event; the test reads the downloader's state instead.
        val listener = object : DownloadListener {
            override fun onStart(info: DownloadInfo) {}
            override fun onProgress(info: DownloadInfo) {}
            override fun onPause(info: DownloadInfo) {}
            override fun onSuccessed(info: DownloadInfo) {}
            override fun onFailed(info: DownloadInfo, message: String?) {}
        }
        val controller = com.ss.android.a.a.b.a_2.a_3().a()
        return RealChainInfo(app, ClickModel(AdDownloadModel(model), controller), 2, false, null, listener)
    }

    @Test
    fun complianceRequiredOpensTheCompliancePageInsteadOfDownloading() {
        val app = RuntimeEnvironment.getApplication()
        val required = click("""{"app_info":{"compliance_required":true,"compliance_url":"http://127.0.0.1:1/compliance"}}""")
        assertEquals(listOf("COMPLIANCE"), DownloadClickChain.click(required))
        // No download info exists for the ad's APK URL, so the compliance page took the download's
        // place.
        assertTrue(Downloader.getInstance(app).allInfos.none { it.url == "http://127.0.0.1:1/app.apk" })
        assertEquals("http://127.0.0.1:1/compliance", shadowOf(app).nextStartedActivity.dataString)

        val free = click("""{"app_info":{"compliance_required":false}}""")
        assertEquals(listOf("COMPLIANCE", "BEGIN_DOWNLOAD_APP"), DownloadClickChain.click(free))
        // The started intent from the first click was already consumed above, so null here means
        // this click started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
