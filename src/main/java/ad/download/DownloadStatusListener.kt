/*
 * Receives download and install state changes, which AdDownloadHolder's listener forwards.
 */
package ad.download

interface DownloadStatusListener {
    fun onDownloadStart()
    fun onDownloadFinished()
    fun onInstalled()
    fun onDownloadPaused()
    fun onDownloadFailed(message: String)
    fun onIdle()
}
