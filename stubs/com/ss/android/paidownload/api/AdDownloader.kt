// Stand-in for the ad download manager (the paidownload API's downloader, which can't be had here),
// with only the calls the ad SDK makes. It does what the API's downloader does over the
// download library: a click on a download ad goes to paidownloadlib's DownloadDispatcher, whose
// bound handler runs the click chain (DownloadClickChain: ComplianceHandler, StartDownloadHandler's
// task to the download engine, and LandingPageHandler, whose web page this downloader opens); a web
// page's download runs the chain directly. The engine's outcomes (start, progress, paused,
// finished, failed) go to every listener bound to that URL, on the main thread. The HTTP work itself is the engine stand-in's
// (socialbase.paidownloader.downloader.Downloader), reached through the engine proxy
// (socialbase impls.DownloadDispatcher). A click on a running download pauses it, on a
// paused one resumes it, on a finished one opens the APK with the package installer. It gives the
// library the host's network (NetworkClient: HTTP POSTs over OkHttp).
//   a(id, listener, model)          binds a listener (under the caller's id) to the model's URL;
//   a(url, id)                      unbinds it;
//   a(url, adId, type, config, ctl) is the click;
//   c().a(ctx, ua, ..., model, ...) starts a download that a web page asked for (a landing-page click).
package com.ss.android.paidownload.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.b.b
import com.ss.android.paidownload.api.b.c
import com.ss.android.paidownload.api.b.d
import com.ss.android.paidownload.api.d.h_2
import com.ss.android.paidownload.api.download.DownloadStateListener
import com.ss.android.paidownload.api.info.DownloadInfoHolder
import com.ss.android.paidownloadad.api.download.AdDownloadModel
import com.ss.android.paidownloadad.api.model.ClickModel
import com.ss.android.paidownload.api.listener.DownloadEventListener
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.addownload.chain.DownloadClickChain
import com.ss.android.paidownloadlib.addownload.model.RealChainInfo
import com.ss.android.socialbase.paidownloader.downloader.DownloadProxy
import com.ss.android.socialbase.paidownloader.downloader.Downloader
import com.ss.android.socialbase.paidownloader.impls.DownloadDispatcher
import com.ss.android.socialbase.paidownloader.listener.DownloadListener
import com.ss.android.socialbase.paidownloader.model.DownloadInfo
import com.ss.android.paidownload.api.config.ApiCallback
import com.ss.android.paidownload.api.provider.NetworkClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class AdDownloader(context: Context) {

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_PAUSED = 2
        const val STATUS_FAILED = 3
        const val STATUS_FINISHED = 4
    }

    private val appContext: Context = context.applicationContext ?: context
    /** The engine proxy (socialbase impls.DownloadDispatcher) that pauses, resumes and reads tasks. */
    private val proxy: DownloadProxy = DownloadDispatcher()
    private val bindings = ConcurrentHashMap<String, MutableMap<Int, d>>()
    private val models = ConcurrentHashMap<String, c>()
    private val controllers = ConcurrentHashMap<String, a_2>()
    private val relays = ConcurrentHashMap<String, DownloadListener>()

    init {
        AppContextHolder.init(appContext)
        com.ss.android.ad.applinksdk.core.opener.AppLinkSdk.init(appContext)
        Downloader.getInstance(appContext)
        // The library's landing step (LandingPageHandler) hands the click to the host, which opens
        // the ad's web page.
        DownloadServiceLocator.register(DownloadEventListener::class.java, DownloadEventListener { context, _, _, linkInfo ->
            val webUrl = linkInfo?.webUrl
            if (!webUrl.isNullOrEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
            }
        })
        // The host's network for the library's requests (the landing-page compliance request).
        DownloadServiceLocator.register(NetworkClient::class.java, NetworkClient { url, body, contentType, _, callback -> post(url, body, contentType, callback) })
    }

    private val http = OkHttpClient()

    /** POSTs [body] to [url] and tells [callback] the response body, or the failure. */
    private fun post(url: String?, body: ByteArray?, contentType: String?, callback: ApiCallback) {
        val request = try {
            Request.Builder().url(url.orEmpty()).post((body ?: ByteArray(0)).toRequestBody(contentType?.toMediaTypeOrNull())).build()
        } catch (e: IllegalArgumentException) {
            callback.onError(e)
            return
        }
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onError(e)

            override fun onResponse(call: Call, response: Response) = response.use {
                if (it.isSuccessful) callback.onSuccess(it.body?.string()) else callback.onError(IOException("HTTP ${it.code}"))
            }
        })
    }

    /** The folder downloads go to. */
    var downloadDir: File = File(appContext.getExternalFilesDir(null) ?: appContext.filesDir, "ad_download")

    /** Binds [listener] under [id] to the URL of [model] and tells it the current state. */
    fun a(id: Int, listener: d, model: c?) {
        val url = model?.downloadUrl ?: return
        if (url.isEmpty()) return
        bindings.getOrPut(url) { ConcurrentHashMap() }[id] = listener
        models.putIfAbsent(url, model)
        val info = engineInfo(url)
        if (info == null) {
            listener.onIdle()
            return
        }
        val shortInfo = shortInfo(url, info)
        when (statusOf(info)) {
            STATUS_DOWNLOADING -> listener.onDownloadActive(shortInfo, info.progress)
            STATUS_PAUSED -> listener.onDownloadPaused(shortInfo, info.progress)
            STATUS_FINISHED -> listener.onDownloadFinished(shortInfo)
            STATUS_FAILED -> listener.onDownloadFailed(shortInfo)
            else -> listener.onIdle()
        }
    }

    /** Unbinds the listener bound under [id] from [url]. */
    fun a(url: String, id: Int) {
        bindings[url]?.remove(id)
    }

    /**
     * The click on a download ad (a feed card): a running download pauses, a paused one resumes, a
     * finished one opens the package installer; anything else goes through the click chain.
     */
    fun a(url: String, adId: Long, type: Int, config: b?, controller: a_2?) {
        val model = models[url] ?: return
        val info = engineInfo(url)
        when (statusOf(info)) {
            STATUS_DOWNLOADING -> proxy.pause(info!!.id, true)
            STATUS_PAUSED -> proxy.resume(info!!.id)
            STATUS_FINISHED -> install(info!!.targetFile)
            else -> dispatch(model, controller, type)
        }
    }

    /**
     * The feed click goes to the download library's dispatcher: it binds a handler to the ad's URL
     * (with the controller, which also hears the download's states) and its action runs the click
     * chain.
     */
    private fun dispatch(model: c, controller: a_2?, clickType: Int) {
        val url = model.downloadUrl ?: return
        val dispatcher = com.ss.android.paidownloadlib.DownloadDispatcher.getInstance()
        dispatcher.bind(appContext, url.hashCode(), StateRelay(url, controllerOf(url, controller)), adModel(model, null))
        dispatcher.performAction(url, model.id, clickType, null, null)
    }

    /** The bound controller, which passes the states the dispatcher tells it on to the URL's listeners. */
    private inner class StateRelay(private val url: String, controller: a_2) : a_2 by controller, DownloadStateListener {
        override fun onDownloadCreated(info: DownloadInfoHolder, type: Int) {
            info.config?.let { relays.getOrPut(url) { relay(url) }.onStart(it) }
        }

        override fun onDownloadStateChanged(info: DownloadInfoHolder, state: Int) {
            val config = info.config ?: return
            val relay = relays.getOrPut(url) { relay(url) }
            when (state) {
                1, 4 -> relay.onProgress(config)
                -2 -> relay.onPause(config)
                -3 -> relay.onSuccessed(config)
                -1 -> relay.onFailed(config, config.errorMessage)
            }
        }
    }

    /** The handler of downloads that a web page starts. */
    fun c(): WebDownloadHandler = webHandler

    private val webHandler = WebDownloadHandler()

    inner class WebDownloadHandler {
        /** Starts (or resumes) the download of [model]'s URL for a web page: a landing-page click. */
        fun a(context: Context, userAgent: String?, showDialog: Boolean, model: c, controller: Any?, type: Int) {
            val url = model.downloadUrl ?: return
            models.putIfAbsent(url, model)
            val info = engineInfo(url)
            when (statusOf(info)) {
                STATUS_DOWNLOADING, STATUS_FINISHED -> return
                STATUS_PAUSED -> proxy.resume(info!!.id)
                else -> runChain(model, controller as? a_2, 2, false, info, userAgent)
            }
        }
    }

    /** The file the download of [url] goes to, or null when there is no such download. */
    fun getFile(url: String): File? = engineInfo(url)?.targetFile

    private fun runChain(model: c, controller: a_2?, clickType: Int, externalCard: Boolean, info: DownloadInfo?, userAgent: String?) {
        val url = model.downloadUrl ?: return
        val chainInfo = RealChainInfo(appContext, ClickModel(adModel(model, userAgent), controllerOf(url, controller)), clickType, externalCard, info, relays.getOrPut(url) { relay(url) })
        DownloadClickChain.click(chainInfo)
    }

    private fun controllerOf(url: String, controller: a_2?): a_2 =
        (controller ?: controllers[url] ?: com.ss.android.a.a.b.a_2.a_3().a()).also { controllers[url] = it }

    private fun adModel(model: c, userAgent: String?) = AdDownloadModel(model).apply {
        filePath = downloadDir.absolutePath
        if (!userAgent.isNullOrEmpty()) headers = mutableMapOf("User-Agent" to userAgent)
    }

    /** Passes the engine's outcomes for [url] on to the listeners bound to it. */
    private fun relay(url: String) = object : DownloadListener {
        override fun onStart(info: DownloadInfo) {
            val model = models[url] ?: return
            listeners(url).forEach { it.onDownloadStart(model, controllers[url]) }
        }

        override fun onProgress(info: DownloadInfo) {
            val p = info.progress
            listeners(url).forEach { it.onDownloadActive(shortInfo(url, info), p) }
        }

        override fun onPause(info: DownloadInfo) {
            val p = info.progress
            listeners(url).forEach { it.onDownloadPaused(shortInfo(url, info), p) }
        }

        override fun onSuccessed(info: DownloadInfo) {
            listeners(url).forEach { it.onDownloadFinished(shortInfo(url, info)) }
        }

        override fun onFailed(info: DownloadInfo, message: String?) {
            listeners(url).forEach { it.onDownloadFailed(shortInfo(url, info)) }
        }
    }

    /** The engine's task for [url] (the chain may start it off the main thread), null when none. */
    private fun engineInfo(url: String): DownloadInfo? =
        Downloader.getInstance().allInfos.lastOrNull { it.url == url }?.let { proxy.getDownloadInfo(it.id) }

    private fun statusOf(info: DownloadInfo?): Int = when (info?.status) {
        1, 4 -> STATUS_DOWNLOADING
        -2 -> STATUS_PAUSED
        -1 -> STATUS_FAILED
        -3 -> STATUS_FINISHED
        else -> STATUS_IDLE
    }

    private fun shortInfo(url: String, info: DownloadInfo) =
        h_2(models[url]?.id ?: 0L, statusOf(info), info.totalBytes, info.curBytes, info.targetFile.path, info.errorMessage)

    private fun listeners(url: String): List<d> = bindings[url]?.values?.toList() ?: emptyList()

    private fun install(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(appContext.packageManager) != null) {
            appContext.startActivity(intent)
        }
    }
}
