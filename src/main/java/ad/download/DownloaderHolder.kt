/*
 * Keeps one AdDownloader per process, built from the app-wide context on the first getDownloader
 * call; lazy's default mode lets only one thread build it.
 */
package ad.download

import com.ss.android.paidownload.api.AdDownloader

/** Holds the one ad downloader of the SDK, made on first use. */
object DownloaderHolder {
    private val instance: AdDownloader by lazy {
        AdDownloader(appglobal.AppContextHolder.context)
    }

    @JvmStatic
    fun getDownloader(): AdDownloader = instance
}
