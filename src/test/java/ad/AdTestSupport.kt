/*
 * Shared setup for the ad tests: a host config that records tracked events, fixed device answers,
 * the RPC host switch and a wait that pumps the main looper. Tests call useServer before
 * initialising the SDK. They wait on image loads or callbacks with idleUntil.
 */
package ad

import ad.sdk.AdConfig
import ad.sdk.DeviceInfoProvider
import com.bytedance.sdk.pai.idl.RpcInitHelper
import okhttp3.OkHttpClient
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The host config the ad SDK tests give TargetAdSdk, and the SDK's RPC base URL pointed at a loopback server. */
object AdTestSupport {

    /** Points the SDK's RPC calls at [serverHost], the way PAISdk's start sets them up. */
    fun useServer(serverHost: String) {
        // The host goes into a system property before the RPC helper is initialised, and the tests
        // clear it again after each run.
        System.setProperty("pai.api.host", serverHost)
        RpcInitHelper.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until [check] holds, failing after 10 s. */
    fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // The deadline is checked before each pump, so a check that never holds fails after
            // about 10 s of real time, whatever the looper time is.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Moves the clock too, so that delayed work on other loopers (the image loader's) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep lets background threads advance between pumps. Each pass moves looper
            // time by 50 ms and waits 20 ms, so ten passes cover 500 ms of looper time.
            Thread.sleep(20)
        }
    }

    class Config(private val foreground: Boolean = true) : AdConfig {
        /**
         * A CopyOnWriteArrayList, so track can add from any thread while a test iterates the list.
         */
        val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        override fun track(event: String, props: JSONObject) {
            events.add(event to props)
        }
        override fun privacyController(): DeviceInfoProvider = Device
        override fun getAppId(): String = "635686"
        override fun isDebug(): Boolean = false
        /**
         * One client per Config, returned on every call.
         */
        private val client = OkHttpClient()
        override fun getOkHttpClient(): OkHttpClient = client
        /**
         * Passing false models an app in the background; the default is true.
         */
        override fun isAppForeground(): Boolean = foreground
    }

    object Device : DeviceInfoProvider {
        /**
         * The nullable answers return null, and the identifier strings are empty.
         */
        override fun getAuthStatus(): Int? = null
        override fun getAndroidId() = "a1b2c3"
        override fun getScreenWidth() = 1080
        override fun getScreenHeight() = 2340
        override fun getModel() = "Pixel"
        override fun getWifiMac() = ""
        override fun getImei() = ""
        override fun getOaid() = ""
        override fun getUserAgent() = "test-agent"
        override fun getVendor() = "Google"
        override fun getLanguage() = "zh"
        override fun getMac() = ""
        override fun getUuid() = ""
        override fun getCarrier() = 0
        override fun getType() = 1
        override fun getOsVersion() = "15"
        override fun getRomVersion() = ""
        override fun getLocalTzName() = "Asia/Shanghai"
        override fun getCpuNum(): Int? = null
        override fun getPhoneName() = ""
        override fun getSysCompilingTime() = ""
    }
}
