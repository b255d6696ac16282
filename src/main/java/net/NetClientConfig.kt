/*
 * Supplies the base URL and timeout for the app server's Retrofit client. Subclasses can override
 * either one.
 */
package net

/**
 * Settings of the Retrofit client of the app server's API (com.welsalia.common.net.AhzyApi).
 *
 * The base URL comes from the system property [BASE_URL_PROPERTY], read when a client is built;
 * tests and the start command point it at the loopback stand-in server.
 */
open class NetClientConfig {

    /**
     * The system property is read on every access, so changing it affects every client built
     * afterwards. If the property is unset, the default is used.
     */
    open val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /**
     * The timeout is 10,000 ms, which is 10 seconds.
     */
    open val timeoutMillis: Long
        get() = 10_000L

    companion object {
        const val BASE_URL_PROPERTY = "app.api.base"
        const val DEFAULT_BASE_URL = "https://app-api.example/"
    }
}
