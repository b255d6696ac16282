/*
 * Playback callbacks for a video ad, including errors carrying a code, message and optional cause.
 */
package ad.sdk

interface VideoAdListener {
    fun onVideoLoad()
    fun onVideoError(errorCode: Int, errorMsg: String?, throwable: Throwable?)
    fun onVideoAdStartPlay()
    fun onVideoAdPaused()
    fun onVideoAdContinuePlay()
    fun onProgressUpdate(current: Long)
    fun onVideoAdComplete()
}
