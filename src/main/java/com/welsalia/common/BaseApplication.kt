/*
 * Brings process-wide state to a known start and orders app startup. onCreate clears the shared
 * singletons, calls configureExtras, starts Koin, launches the option load on appScope, calls
 * initExtras and tries startAdvertising. initAdvertising waits for that load before running its
 * block, and advertisingReady completes when the block ends, even if it throws, which resumes
 * awaitAdvertisingReady.
 */
package com.welsalia.common

import android.app.Application
import app.di.networkModule
import app.di.viewModelModule
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.shortcut.AdPlacementConfig
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AppOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import privacy.PrivacyPolicy
import session.UserSession
import util.AppContextHolder

/**
 * The library's application: starts Koin, loads the server's option switches and starts
 * advertising only once the user has agreed to the privacy policy.
 */
abstract class BaseApplication : Application(), IAhzyParamsProvider {

    abstract val storeType: StoreType

    /** The app's ad placement ids. */
    abstract val appConfig: AdPlacementConfig

    open val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    /**
     * The default does nothing.
     */
    override fun isDebug() {
    }

    /** Runs first in onCreate, before Koin starts. */
    open fun configureExtras() {
    }

    /** Runs once Koin is started and the option switches are being loaded. */
    open fun initExtras() {
    }

    /** Lives as long as the application; work here runs on the main thread. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Null until onCreate starts the load; initAdvertising then awaits it, and skips the wait
     * while it is null.
     */
    private var optionsLoad: Deferred<Boolean>? = null

    /**
     * complete only takes effect once; later calls return false and change nothing, so the two
     * completions in startAdvertising and initAdvertising don't clash.
     */
    private val advertisingReady = CompletableDeferred<Unit>()

    /** True once [startAdvertising] has handed over to [initAdvertising]. */
    var advertisingStarted = false
        private set

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = this
        // A new application instance starts with nothing in memory, as a new process does.
        UserSession.currentUser = null
        AppOptions.reset()
        LibCommon.reset()
        configureExtras()
        initKoinModules()
        // Looked up only after initKoinModules, because GlobalContext.get() needs a started Koin.
        val api = GlobalContext.get().get<AhzyApi>()
        // async on the main dispatcher lets the load run after onCreate returns, while
        // initAdvertising can already hold the Deferred.
        optionsLoad = appScope.async { AppOptions.load(api) }
        initExtras()
        startAdvertising()
    }

    /**
     * Starts Koin with this application, the shared Moshi and the library's modules. Subclasses
     * call super first, then load their own modules.
     */
    open fun initKoinModules() {
        // startKoin throws while a global Koin is running, so one left from an earlier start is
        // stopped first.
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            // Registers this application as both Context and Application.
            androidContext(this@BaseApplication)
            modules(networkModule, viewModelModule)
        }
    }

    /**
     * Starts advertising if the privacy policy is agreed, once: at start, and from the splash
     * right after the user agrees. Before the agreement it does nothing.
     */
    fun startAdvertising() {
        if (advertisingStarted || !PrivacyPolicy.isAgreed(this)) return
        // Set before the setup runs, so a second call, even during setup, returns at once.
        advertisingStarted = true
        initAdvertising { advertisingReady.complete(Unit) }
    }

    /**
     * Registers the ad setup; [block] runs on the main thread once the option switches have been
     * loaded (or their load has failed, which leaves every switch off).
     */
    open fun initAdvertising(block: suspend () -> Unit) {
        appScope.launch {
            // Waits for the option load from onCreate; with no load it goes straight on.
            optionsLoad?.await()
            try {
                block()
            } finally {
                // Completing in finally means a failing block still releases
                // awaitAdvertisingReady.
                advertisingReady.complete(Unit)
            }
        }
    }

    /** Suspends until advertising has started and its options are loaded. */
    suspend fun awaitAdvertisingReady() = advertisingReady.await()
}
