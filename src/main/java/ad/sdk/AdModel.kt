package ad.sdk

import ad.download.DownloadStatusListener
import ad.event.AdMediaViews
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.pai.idl.model.AppInfo

interface AdModel {
    val requestId: String
    val creativeType: Int
    val imageMode: Int
    val interactionType: Int
    val title: String?
    val description: String?
    val icon: String?
    val appName: String?
    val source: String?
    val adView: AdMediaViews?
    val buttonText: String?
    val price: Int
    val phoneNum: String?
    val appInfo: AppInfo

    fun setVideoListener(v: VideoAdListener)
    fun setDownloadListener(l: DownloadStatusListener)
    /**
     * The listener may be null, making show and click callbacks optional.
     */
    fun registerView(
        container: ViewGroup,
        clickableViews: List<View>,
        l: AdInteractionListener?
    )

    fun setAutoPlay(autoPlay: Boolean)
    fun setMute(mute: Boolean)
}
