/*
 * Process-wide registry that the application fills and BaseApplication.onCreate empties through
 * reset: the ad and payment plugin slots, the Koin-ready flag and the background services.
 * initServices starts the services only while serviceOptions is null, and reset stops them and
 * clears it, so the services start at most once per application instance.
 */
package com.welsalia.common

import com.welsalia.advertising.StoreAdvertisingPlugin
import com.welsalia.huifualipay.HuifuAliPayPlugin
import huifuwepay.HuifuWePayPlugin
import services.BackgroundServices
import services.ServiceOptions

/**
 * The library's shared state: the plugins the application registers once advertising may start,
 * the configuration flag, and the background services.
 */
object LibCommon {

    /** The ad plugin; null until the application registers it (after the privacy agreement). */
    @JvmStatic
    var storeAdvertisingPlugin: StoreAdvertisingPlugin? = null

    @JvmStatic
    var huifuAliPayPlugin: HuifuAliPayPlugin? = null

    @JvmStatic
    var huifuWePayPlugin: HuifuWePayPlugin? = null

    @JvmStatic
    val config = Config()

    class Config {
        /** Set by the application once every Koin module is loaded. */
        @Volatile
        var initialized = false
    }

    /** The options the services were started with; null until [initServices]. */
    @JvmStatic
    var serviceOptions: ServiceOptions? = null
        private set

    @JvmStatic
    var servicesDebug = false
        private set

    @JvmStatic
    val servicesStarted: Boolean
        get() = serviceOptions != null

    /**
     * Starts the library's background services with [options] (statistics queue, upload retry,
     * crash reporting: services.BackgroundServices); a second call is ignored.
     */
    @JvmStatic
    fun initServices(options: ServiceOptions, debug: Boolean) {
        // serviceOptions doubles as the started mark, so this guard and servicesStarted always
        // agree.
        if (serviceOptions != null) return
        serviceOptions = options
        servicesDebug = debug
        BackgroundServices.start(options, debug)
    }

    /** Forgets what a previous application instance registered (a new instance starts clean). */
    internal fun reset() {
        storeAdvertisingPlugin = null
        huifuAliPayPlugin = null
        huifuWePayPlugin = null
        config.initialized = false
        serviceOptions = null
        servicesDebug = false
        // Stopping the services here lets the next initServices start them again.
        BackgroundServices.stop()
    }
}
