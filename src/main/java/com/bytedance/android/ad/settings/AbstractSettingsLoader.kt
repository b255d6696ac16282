/*
 * Builds the GET request for fetching settings and binds a SettingsManager, looked up by
 * settingsId, to a SettingsService that uses this loader as its request builder. Setup runs once:
 * attach keeps the application context and initializes unless told to defer, while updateSettings
 * and initializedSettingsManager initialize on demand. After setup, the first update waits until
 * the main thread goes idle.
 */
package com.bytedance.android.ad.settings

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import com.bytedance.ies.android.base.runtime.network.RequestMethod
import request.Request
import request.RequestBuilder
import settings.SettingsManager
import settings.SettingsService
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractSettingsLoader : RequestBuilder {
    private val mSettingsManager: SettingsManager by lazy {
        SettingsManager.getInstance(settingsId)
    }
    private val mUrlBuilder: Uri.Builder by lazy {
        val urlBuilder = StringBuilder(baseUrl)
        val aidParam = aid
        val callerNameParam = callerName
        if (!TextUtils.isEmpty(aidParam)) {
            // With a non-empty aid, any aid=digits already in the base URL is replaced; for
            // example, aid=13 becomes aid=42 when aid is "42". caller_name is added only when aid
            // is empty.
            val url = Uri.parse(urlBuilder.toString()).toString().replace(Regex("aid=\\d+"), "aid=$aidParam")
            Uri.parse(url).buildUpon()
        } else {
            Uri.parse(urlBuilder.toString()).buildUpon().appendQueryParameter("caller_name", callerNameParam)
        }
    }

    open val aid: String
        get() = ""

    private val baseUrl: String = "https://settings.example/service/settings/v3/"

    open val callerName: String
        get() = ""

    private val initialized = AtomicBoolean(false)

    abstract val settingsId: String

    val initializedSettingsManager: SettingsManager?
        get() {
            initialize()
            return if (initialized.get()) {
                mSettingsManager
            } else {
                null
            }
        }

    private var appContext: Context? = null

    private var contextInfoProvider: ContextInfoProvider? = null

    override fun buildRequest(): Request {
        val method = RequestMethod.GET
        val request = Request()

        // Every request reuses the one lazily built mUrlBuilder, so the base URL and the aid or
        // caller_name part are worked out only once per loader.
        contextInfoProvider?.getContextInfos(settingsId)?.also {
            mUrlBuilder.appendQueryParameter("ctx_infos", it)
        }
        val url = mUrlBuilder.build().toString()
        request.method = method
        request.url = url
        return request
    }

    private fun initialize() {
        if (!initialized.get()) {
            // The factory reads appContext when it runs, so attach should be called before the
            // manager builds its service.
            mSettingsManager.setServiceFactory {
                SettingsService.Builder(appContext)
                    .requestService(this)
                    .build()
            }
            initialized.set(true)
            // The first update waits until the main thread is idle.
            val looper = Looper.getMainLooper()
            val queue = looper.queue
            if (queue != null) {
                // Returning false removes the idle handler, so this deferred update runs only
                // once.
                queue.addIdleHandler {
                    updateSettings()
                    false
                }
            } else {
                updateSettings()
            }
        }
    }

    fun attach(context: Context, deferInit: Boolean) {
        // Only the first context is kept; later attach calls do not replace it.
        if (appContext == null) {
            appContext = context.applicationContext
        }
        if (!deferInit) {
            initialize()
        }
    }

    fun updateSettings(async: Boolean = true) {
        initialize()
        if (!initialized.get()) {
            return
        }
        mSettingsManager.update(async)
    }
}
