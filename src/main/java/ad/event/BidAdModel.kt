/*
 * Adapts a BidData response to the AdModel interface, serving only the first ad's creative and
 * returning null, -1 or an empty AppInfo when parts are missing. getAdView builds image or video
 * views from that creative and logs an ad_view_event when it can build nothing. registerView ties
 * the ad to a container: it reuses or adds a DataLoaderManager, puts an AdClickListener on each
 * click view, and installs AdViewCallback for show and window events. For SplitScreenApp ads it
 * also creates the AdDownloadHolder that the click, attach and detach paths use. The autoPlay,
 * mute and video-listener settings are read only when getAdView builds a video view, so they must
 * be set before that call.
 */
package ad.event

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ad.download.AdDownloadHolder
import ad.download.DownloadStatusListener
import ad.download.DownloaderHolder
import ad.sdk.AdInteractionListener
import ad.sdk.AdModel
import ad.sdk.VideoAdListener
import ad.tracking.AdEventTracker
import appglobal.AppContextHolder
import com.squareup.picasso.Picasso
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.AppInfo
import com.bytedance.sdk.pai.idl.model.BidData
import com.bytedance.sdk.pai.idl.model.CreativeType
import com.bytedance.sdk.pai.idl.model.InteractionType
import com.alralin.ad.view.TargetAdVideoView
import org.json.JSONObject

/**
 * query is echoed into every tracking payload and becomes "" when null.
 */
class BidAdModel(val bidData: BidData, val query: String?) : AdModel {


    /**
     * Set by registerView, even when there is no ad. Both AdClickListener and AdViewCallback
     * notify it.
     */
    var clickListener: AdInteractionListener? = null
    /**
     * Only registerView assigns this, and only for SplitScreenApp ads, so for other ads it stays
     * null.
     */
    var downloadTask: AdDownloadHolder? = null
    @JvmField
    var autoPlay: Boolean = true
    @JvmField
    var mute: Boolean = false

    /**
     * Handed to TargetAdVideoView when the view is built; changing it later does not reach views
     * that already exist.
     */
    var videoAdListener: VideoAdListener? = null

    /**
     * Returns null when ads is null or empty; any ads after the first are ignored.
     */
    fun getAd(): Ad? {
        return bidData.ads?.getOrNull(0)
    }


    /**
     * The branches are tried in order, so an IMAGE creative with both image and imageList uses
     * only the single image. Each call builds new views.
     */
    override fun getAdView(): AdMediaViews? {
        val ad = getAd()
        if(ad?.creative?.creativeType == CreativeType.IMAGE && ad.creative.image != null){
             val imageView =  ImageView(AppContextHolder.appContext)
            Picasso.with(imageView.context).load(ad.creative.image?.url).into(imageView)
            return AdMediaViews().apply {
                imageViews = listOf(imageView)
            }
        }

        // Entries with a null url are skipped. If every url is null, the result is an AdMediaViews
        // with an empty list, not null.
        if (ad?.creative?.creativeType == CreativeType.IMAGE && ad.creative.imageList != null) {
            val imageViews: MutableList<ImageView> = ArrayList()
            for (image in ad.creative.imageList) {
                val url = image.url
                if (url != null) {
                    val imageView =
                        ImageView(AppContextHolder.appContext)
                    Picasso.with(imageView.context).load(url).into(imageView)
                    imageViews.add(imageView)
                }
            }

            return AdMediaViews().apply {
                this.imageViews = imageViews
            }

        }

        // A video result carries both the player view and a separate ImageView that loads the same
        // cover URL.
        if(ad?.creative?.creativeType == CreativeType.VIDEO && ad.creative.video != null){
            val trackingEvents = ad.creative.trackingEvent
            var coverUrl = ad.creative.video?.coverUrl
            var videoUrl = ad.creative.video?.videoUrl
            return AdMediaViews().apply {
                val view = TargetAdVideoView(AppContextHolder.appContext, null, 0)
                view.setCover(coverUrl)
                view.setVideo(videoUrl, autoPlay, videoAdListener)
                view.trackingEvents = trackingEvents
                view.setMute(mute)
                mediaView = view

                val cover = ImageView(AppContextHolder.appContext)
                Picasso.with(cover.context).load(coverUrl).into(cover)
                imageView = cover
            }
        }

        //else: report 无素材
        val query = query ?: ""
        // With no ad or no type, the safe-call chain ends at null, and toString turns that into
        // the text "null".
        val type = getAd()?.creative?.creativeType?.value.toString()
        val interactionType = getAd()?.creative?.interactionType?.value.toString()
        val param = JSONObject().apply {
            put("query", query)
            put("ad_type", type)
            put("interaction_type", interactionType)
        }
        AdEventTracker.track2("ad_view_event", param)

        // Null is returned, for example, for an IMAGE creative with neither image nor imageList,
        // or for any other creative type.
        return null
    }

    override fun getAppInfo(): AppInfo {
        val ad = getAd()
        if(ad != null){
            // Never returns null; a new empty AppInfo stands in when there is no ad or no app
            // info.
            return ad.creative?.appInfo ?: AppInfo()
        }
        return AppInfo()
    }

    override fun getAppName(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.appName
        }
        return null
    }

    override fun getButtonText(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.buttonText
        }
        return null
    }

    override fun getCreativeType(): Int {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.creativeType?.value ?: -1
        }
        return -1
    }

    override fun getDescription(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.description
        }
        return null
    }

    override fun getIcon(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.icon
        }
        return null
    }

    override fun getImageMode(): Int {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.imageMode?.value ?: -1
        }
        return -1
    }

    override fun getInteractionType(): Int {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.interactionType?.value ?: -1
        }
        return -1
    }

    override fun getPhoneNum(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.phoneNum
        }
        return null
    }

    override fun getPrice(): Int {
        val ad = getAd()
        if(ad != null){
            // This value feeds buildEvent, so a model without an ad reports the price "-1".
            return ad.price.toInt()
        }
        return -1
    }

    override fun getRequestId(): String {
        return bidData.requestId ?: ""
    }

    override fun getSource(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.source
        }
        return null
    }

    override fun getTitle(): String? {
        val ad = getAd()
        if(ad != null){
            return ad.creative?.title
        }
        return null
    }


    /**
     * The listener is stored and the loader attached before the ad check. With no ad, the method
     * returns without setting click listeners or a show callback.
     */
    override fun registerView(
        container: ViewGroup,
        clickViews: List<View>,
        listener: AdInteractionListener?
    ) {

        this.clickListener = listener
        var loaderView: DataLoaderManager? = null
        // Only direct children are searched, and the first DataLoaderManager found is reused, so
        // repeated calls do not stack loaders.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is DataLoaderManager) {
                loaderView = child
                break
            }
        }
        if(loaderView == null){
            loaderView = DataLoaderManager(AppContextHolder.appContext, container)
            container.addView(loaderView)
        }
        val ad = getAd()
        if (ad == null){
            return
        }
        for (view in clickViews) {

            // Each click view creates a new holder that replaces downloadTask, so only the last
            // one stays referenced. Each is registered with the downloader under its own hashCode,
            // and the holder it replaces is unregistered first.
            if (ad.creative?.interactionType == InteractionType.SplitScreenApp) {
                val downloader = DownloaderHolder.getDownloader()
                downloadTask?.let {
                    downloader.a(it.ad.creative.downloadUrl ?: "", it.hashCode())
                }
                this.downloadTask = AdDownloadHolder(ad, query)
                downloader.a(downloadTask.hashCode(),
                    downloadTask!!.listener,
                    downloadTask!!.downloadRequest)
            }

            // Each click view gets its own AdClickListener, bound to that view.
            view.setOnClickListener(AdClickListener(this, view, ad))
        }
        loaderView.setCallback(AdViewCallback(ad, this, clickViews))
        loaderView.needCheckingShow = true
    }



    class AdViewCallback(
        private val ad: Ad,
        private val bidAdModel: BidAdModel,
        private val clickViews: List<View>
    ) : DataLoaderManager.Callback {

        /**
         * Reports the first show URL with the auction price, logs ad_show_event, and only then
         * notifies the listener.
         */
        override fun onShow() {
            ad.creative.showUrl?.firstOrNull()?.let {
                AdEventTracker.reportAuctionPrice(
                    it,
                    ad.auctionPrice,
                    buildEvent(bidAdModel, "show")
                )
            }
            val query = bidAdModel.query ?: ""
            val type = ad.creative.creativeType?.value.toString()
            val interactionType = ad.creative.interactionType?.value.toString()
            val param = JSONObject().apply {
                put("query", query)
                put("ad_type", type)
                put("interaction_type", interactionType)
            }
            AdEventTracker.track2("ad_show_event", param)

            bidAdModel.clickListener?.onAdShow()

        }

        override fun onAttachToWindow() {
            // Repeats, for the current holder, the downloader call that registerView makes, keyed
            // by the holder's hashCode.
            bidAdModel?.downloadTask?.let {
                DownloaderHolder.getDownloader().a(it.hashCode(), it.listener, it.downloadRequest)
            }
        }

        override fun onDetachedFromWindow() {
            // Makes the same downloader call, with the download URL and hashCode, that
            // registerView makes before it replaces a holder.
            bidAdModel.downloadTask?.let {
                DownloaderHolder.getDownloader()
                    .a(it.ad.creative.downloadUrl ?: "", it.hashCode())
            }
        }


        override fun onDismiss() {

        }

    }

    override fun setDownloadListener(downloadListener: DownloadStatusListener) {
        // This does nothing until registerView has created downloadTask. Listeners added before a
        // later registerView call stay on the holder that call replaces.
        downloadTask?.listeners?.add(downloadListener)

    }

    override fun setAutoPlay(autoPlay: Boolean) {
        // Read only in getAdView, so this takes effect on the next view that is built.
        this.autoPlay = autoPlay
    }

    override fun setMute(mute: Boolean) {
        this.mute = mute
    }

    override fun setVideoListener(videoAdListener: VideoAdListener) {
        this.videoAdListener = videoAdListener
    }


    companion object{
        /**
         * The timestamp is in whole seconds, so 12_345_678 ms becomes 12_345. The price is
         * getPrice as text, and finish() is called after all the setters.
         */
        fun buildEvent(nativeAd: BidAdModel, event: String): TrackingReport{
            val price = nativeAd.getPrice()
            return TrackingReport().apply {
                setPrice(price.toString())
                setTimestamp(System.currentTimeMillis() / 1000)
                setDelay(0)
                setEvent(event)
                finish()
            }
        }
    }
}
