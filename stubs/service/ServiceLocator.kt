// Stand-in for the SDKs' service locator (service.ServiceLocator, not shipped here): services a host
// registered by interface; null when none was.
package service

import java.util.concurrent.ConcurrentHashMap

object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @JvmStatic
    fun <T> get(type: Class<T>): T? = type.cast(services[type])
}
