/*
 * Reads named text options from the AhzyApi text map and treats missing or blank values as null.
 * It also turns document addresses into absolute URLs against the API's base URL.
 */
package com.welsalia.common.module.mine

import com.welsalia.common.net.AhzyApi
import net.NetClientConfig
import java.net.URI

/**
 * The app's text options from the server (AhzyApi.getTexts): the VIP protocol and privacy
 * documents' addresses and the contact details. An address may be relative to the API's base URL.
 */
object OptionTexts {

    const val KEY_VIP_PROTOCOL_URL = "vip_protocol_url"
    const val KEY_PRIVACY_URL = "privacy_url"
    const val KEY_CONTACT = "contact"

    /** The text [key], or null when the server gives none (a failed request throws). */
    suspend fun get(api: AhzyApi, key: String): String? =
        api.getTexts()[key]?.takeIf { it.isNotBlank() }

    /** The document address [key] as an absolute URL, or null when the server gives none. */
    suspend fun url(api: AhzyApi, key: String): String? = get(api, key)?.let { resolveUrl(it) }

    /** [address] as an absolute URL: a relative one is resolved against the API's base URL. */
    @JvmStatic
    fun resolveUrl(address: String): String {
        // Standard URI rules apply: a malformed address throws URISyntaxException. A relative path
        // such as doc/vip.html joins the base URL's directory, while one starting with a slash
        // replaces the base's whole path.
        val uri = URI(address.trim())
        return if (uri.isAbsolute) uri.toString() else URI(NetClientConfig().baseUrl).resolve(uri).toString()
    }
}
