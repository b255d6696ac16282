/*
 * Keeps one service per interface class in a concurrent map, so the host registers and the library
 * looks up from any thread. Registering a class again replaces the earlier service, and get,
 * locate and getService all return null when nothing is registered.
 */
package com.ss.android.paidownloadlib.addownload

import java.util.concurrent.ConcurrentHashMap

/** The services the host registers with the download library, looked up by their interface. */
object DownloadServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @JvmStatic
    fun <T> get(type: Class<T>): T? = type.cast(services[type])

    @JvmStatic
    fun <T> locate(type: Class<T>): T? = get(type)

    @JvmStatic
    fun <T> getService(type: Class<T>): T? = get(type)
}
