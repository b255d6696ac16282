// Stand-in for the ad download manager and its download engine (the paidownload API's downloader
// over the socialbase download core, which can't be had here), with only the calls the ad SDK
// makes. It really downloads: the model's URL over HTTP to a file under the app's files, resuming
// a paused download with a Range request, with progress, paused, finished and failed outcomes to
// every listener bound to that URL, on the main thread. A click on a finished download opens the
// APK with the package installer.
//   a(id, listener, model)          binds a listener (under the caller's id) to the model's URL;
//   a(url, id)                      unbinds it;
//   a(url, adId, type, config, ctl) is the click: start, pause, resume, or install;
//   c().a(ctx, ua, ..., model, ...) starts a download that a web page asked for.
package com.ss.android.paidownload.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.ss.android.paidownload.api.b.a_2
import com.ss.android.paidownload.api.b.b
import com.ss.android.paidownload.api.b.c
import com.ss.android.paidownload.api.b.d
import com.ss.android.paidownload.api.d.h_2
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AdDownloader(context: Context) {

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_PAUSED = 2
        const val STATUS_FAILED = 3
        const val STATUS_FINISHED = 4
    }

    private val appContext: Context = context.applicationContext ?: context
    private val main = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)
    private val client = OkHttpClient()
    private val bindings = ConcurrentHashMap<String, MutableMap<Int, d>>()
    private val tasks = ConcurrentHashMap<String, Task>()

    /** The folder downloads go to. */
    var downloadDir: File = File(appContext.getExternalFilesDir(null) ?: appContext.filesDir, "ad_download")

    /** Binds [listener] under [id] to the URL of [model] and tells it the current state. */
    fun a(id: Int, listener: d, model: c?) {
        val url = model?.downloadUrl ?: return
        if (url.isEmpty()) return
        bindings.getOrPut(url) { ConcurrentHashMap() }[id] = listener
        val task = tasks[url]
        if (task == null) {
            tasks[url] = Task(url, model)
            main.post { listener.onIdle() }
        } else {
            val info = task.info()
            main.post {
                when (task.status) {
                    STATUS_DOWNLOADING -> listener.onDownloadActive(info, task.percent())
                    STATUS_PAUSED -> listener.onDownloadPaused(info, task.percent())
                    STATUS_FINISHED -> listener.onDownloadFinished(info)
                    STATUS_FAILED -> listener.onDownloadFailed(info)
                    else -> listener.onIdle()
                }
            }
        }
    }

    /** Unbinds the listener bound under [id] from [url]. */
    fun a(url: String, id: Int) {
        bindings[url]?.remove(id)
    }

    /**
     * The click on a download ad: an idle or failed download starts, a running one pauses, a
     * paused one resumes, a finished one opens the package installer.
     */
    fun a(url: String, adId: Long, type: Int, config: b?, controller: a_2?) {
        val task = tasks[url] ?: return
        when (task.status) {
            STATUS_IDLE, STATUS_FAILED -> {
                listeners(url).forEach { l -> main.post { l.onDownloadStart(task.model, controller) } }
                task.start(resume = false)
            }
            STATUS_DOWNLOADING -> task.pause()
            STATUS_PAUSED -> task.start(resume = true)
            STATUS_FINISHED -> install(task.file)
        }
    }

    /** The handler of downloads that a web page starts. */
    fun c(): WebDownloadHandler = webHandler

    private val webHandler = WebDownloadHandler()

    inner class WebDownloadHandler {
        /** Starts (or resumes) the download of [model]'s URL for a web page. */
        fun a(context: Context, userAgent: String?, showDialog: Boolean, model: c, controller: Any?, type: Int) {
            val url = model.downloadUrl ?: return
            val task = tasks.getOrPut(url) { Task(url, model, userAgent) }
            if (task.status != STATUS_DOWNLOADING && task.status != STATUS_FINISHED) {
                task.start(resume = task.status == STATUS_PAUSED)
            }
        }
    }

    /** The status of the download of [url], one of the STATUS_ values. */
    fun getStatus(url: String): Int = tasks[url]?.status ?: STATUS_IDLE

    /** The file the download of [url] goes to, or null when there is no such download. */
    fun getFile(url: String): File? = tasks[url]?.file

    private fun listeners(url: String): List<d> = bindings[url]?.values?.toList() ?: emptyList()

    private fun install(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(appContext.packageManager) != null) {
            appContext.startActivity(intent)
        }
    }

    private inner class Task(val url: String, val model: c, val userAgent: String? = null) {
        @Volatile var status = STATUS_IDLE
        @Volatile var total = -1L
        @Volatile var current = 0L
        @Volatile var error: String? = null
        @Volatile private var pauseRequested = false

        val file: File = File(downloadDir, fileName())
        private val partFile: File get() = File(file.path + ".part")

        private fun fileName(): String {
            val last = Uri.parse(url).lastPathSegment?.replace(Regex("[^A-Za-z0-9._-]"), "_")
            val name = if (last.isNullOrEmpty()) "download.apk" else last
            return "${model.id}_$name"
        }

        fun percent(): Int = if (total > 0) (current * 100 / total).toInt() else 0

        fun info() = h_2(model.id, status, total, current, file.path, error)

        fun start(resume: Boolean) {
            pauseRequested = false
            error = null
            status = STATUS_DOWNLOADING
            if (!resume) {
                partFile.delete()
                current = 0
            }
            executor.execute { run() }
        }

        fun pause() {
            pauseRequested = true
        }

        private fun run() {
            try {
                downloadDir.mkdirs()
                val offset = if (partFile.exists()) partFile.length() else 0L
                val builder = Request.Builder().url(url)
                if (offset > 0) builder.header("Range", "bytes=$offset-")
                if (!userAgent.isNullOrEmpty()) builder.header("User-Agent", userAgent)
                client.newCall(builder.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body ?: throw IOException("empty body")
                    val append = offset > 0 && response.code == 206
                    current = if (append) offset else 0
                    val length = body.contentLength()
                    total = if (length >= 0) current + length else -1
                    var lastPercent = -1
                    FileOutputStream(partFile, append).use { out ->
                        val input = body.byteStream()
                        val buf = ByteArray(16 * 1024)
                        while (true) {
                            if (pauseRequested) {
                                status = STATUS_PAUSED
                                val info = info()
                                val p = percent()
                                listeners(url).forEach { l -> main.post { l.onDownloadPaused(info, p) } }
                                return
                            }
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            current += n
                            val p = percent()
                            if (p != lastPercent) {
                                lastPercent = p
                                val info = info()
                                listeners(url).forEach { l -> main.post { l.onDownloadActive(info, p) } }
                            }
                        }
                    }
                    if (total < 0) total = current
                    if (file.exists()) file.delete()
                    if (!partFile.renameTo(file)) throw IOException("cannot move ${partFile.name}")
                    status = STATUS_FINISHED
                    val info = info()
                    listeners(url).forEach { l -> main.post { l.onDownloadFinished(info) } }
                }
            } catch (e: Exception) {
                error = e.message ?: e.javaClass.simpleName
                status = STATUS_FAILED
                val info = info()
                listeners(url).forEach { l -> main.post { l.onDownloadFailed(info) } }
            }
        }
    }
}
