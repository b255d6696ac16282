/*
 * Sends POST requests through one of two network stacks, chosen by runtimeEnabled: the client
 * injected into AppContextHolder, or the AdNetworkService returned by AdServiceManager. On the
 * runtime path parseUrl splits the URL into a base URL for createApi, a path for the call and a
 * header map built from the query string. The result then reaches the caller's ApiCallback through
 * NetworkResponseCallback.
 */
package com.ss.android.paidownloadlib.provider

import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import com.bytedance.android.ad.sdk.api.AdNetworkService
import com.bytedance.android.ad.sdk.service.AdServiceManager
import com.ss.android.paidownload.api.common.DefaultNetApi
import com.ss.android.paidownload.api.config.ApiCallback
import com.ss.android.paidownload.api.provider.NetworkClient
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.util.AppLinkLogger
import java.net.URLDecoder
import java.util.LinkedHashMap

class NetworkProviderImpl(
    private val runtimeEnabled: Boolean,
    private var optExecuteMethod: Boolean? = null
) : NetworkClient {

    override fun postBody(url: String?, params: ByteArray?, contentType: String?, timeOut: Int, callback: ApiCallback) {
        if (runtimeEnabled) {
            AppLinkLogger.logDebug(
                "AdNetworkProviderImpl",
                "postBody",
                "采用Runtime的能力, 进行postBody网络请求"
            )
            postBodyWithRuntime(url, params, contentType, timeOut, callback)
        } else {
            AppLinkLogger.logDebug(
                "AdNetworkProviderImpl",
                "postBody",
                "未开启Runtime能力,使用初始化注入的能力进行postBody网络请求"
            )
            // Because of the safe call, when no network client was injected nothing is sent and
            // the callback gets no result.
            AppContextHolder.getNetwork()?.postBody(url, params, contentType, timeOut, callback)
        }
    }

    private fun postBodyWithRuntime(
        url: String?, params: ByteArray?, contentType: String?, timeOut: Int, callback: ApiCallback
    ) {
        val networkService = AdServiceManager.getService(AdNetworkService::class.java)
        if (networkService == null) {
            // A missing runtime service is reported through the callback as an error instead of
            // being thrown.
            callback.onError(Throwable("未初始化runtime-impl network"))
        } else {
            // LinkedHashMap keeps the query parameters in their URL order when they are passed on
            // as headers.
            val apiHeaders: MutableMap<String, String> = LinkedHashMap()
            val hostToPath = parseUrl(url, apiHeaders)
            val baseUrl = hostToPath?.first
            val apiUrl = hostToPath?.second

            var api: DefaultNetApi? = null
            // baseUrl is null only when parseUrl returned null (empty URL or an exception while
            // parsing); then no API is created and no request goes out.
            if (baseUrl != null) {
                api = networkService.createApi(baseUrl, DefaultNetApi::class.java)
            }
            if (api != null) {
                api.postBody(apiUrl, h6.e(contentType, params), apiHeaders)
                    ?.a(NetworkResponseCallback(callback))
            }
        }
    }

    private fun parseUrl(url: String?, headers: MutableMap<String, String>?): Pair<String, String>? {
        try {
            if (TextUtils.isEmpty(url)) {
                return null
            }
            val uri = Uri.parse(url)
            val baseUrl = StringBuilder()
            val scheme = uri.scheme
            val host = uri.host
            val port = uri.port
            // Without a host the base part stays an empty string, not null, so the caller still
            // receives a Pair.
            if (host != null) {
                if (scheme != null) {
                    baseUrl.append(scheme)
                    baseUrl.append("://")
                }
                baseUrl.append(host)
                // Uri.getPort returns -1 when the URL has no explicit port, so only a real port is
                // appended.
                if (port > 0) {
                    baseUrl.append(':')
                    baseUrl.append(port)
                }
            }
            val path = uri.encodedPath
            if (headers != null) {
                val query = uri.encodedQuery
                if (query != null) {
                    val queryList = query.split("&").toTypedArray()
                    for (i in queryList.indices) {
                        val text = queryList[i]
                        val idx = text.indexOf("=")
                        // Only the first '=' splits, so a=b=c yields key a and value b=c. A
                        // repeated key overwrites the earlier value, and a part with no '=' maps
                        // to an empty string.
                        if (idx >= 0) {
                            val key = text.substring(0, idx)
                            val key2 = URLDecoder.decode(key, "UTF-8")
                            val value = text.substring(idx + 1)
                            val value2 = URLDecoder.decode(value, "UTF-8")
                            headers[key2] = value2
                        } else {
                            val key = URLDecoder.decode(text, "UTF-8")
                            headers[key] = ""
                        }
                    }
                }
            }

            return Pair(baseUrl.toString(), path)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return null
    }

    /** 网络回调  */
    class NetworkResponseCallback constructor(
        private val callback: ApiCallback
    ) : c6.e<String> {

        /**
         * Both overloads forward straight to the caller's ApiCallback; this one reports success,
         * the other reports failure with its throwable.
         */
        override fun a(call: c6.b<String>, response: c6.z_2<String>) {
            callback.onSuccess(response.b)
        }

        override fun a(call: c6.b<String>, throwable: Throwable) {
            callback.onError(throwable)
        }
    }
}
