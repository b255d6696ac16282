/*
 * Supplies the app's identifiers to the APM SDK's ConfigSource: the package name as app id, the
 * version name and code, the store type as channel, and "android" as platform. It has no tags and
 * no extra parameters.
 */
package services

import android.app.Application
import app.bootstrap.ConfigSource
import com.welsalia.common.BaseApplication

/**
 * The app's identifiers for the APM SDK's session reports (app.bootstrap.SdkInitializer): the
 * package as app id, the version name, and the store as channel.
 */
class AppConfigSource(private val application: Application) : ConfigSource {

    /**
     * The version code is also sent as an integer parameter. It is 0 when it cannot be read.
     */
    override fun getIntParams(): Map<String, Int> = mapOf("version_code" to versionCode())

    override fun getParams(): Map<String, Any> = mapOf("device_platform" to "android")

    override fun getAppId(): String = application.packageName

    override fun getTags(): List<String> = emptyList()

    /**
     * A failed lookup or a null versionName gives an empty string.
     */
    override fun getVersion(): String =
        runCatching { application.packageManager.getPackageInfo(application.packageName, 0).versionName }.getOrNull() ?: ""

    override fun getExtraParams(): Map<String, Any> = emptyMap()

    /**
     * An application that is not a BaseApplication gets the channel "default".
     */
    override fun getChannel(): String = (application as? BaseApplication)?.storeType?.name ?: "default"

    /**
     * This uses the deprecated Int versionCode. Any failure gives 0.
     */
    @Suppress("DEPRECATION")
    private fun versionCode(): Int =
        runCatching { application.packageManager.getPackageInfo(application.packageName, 0).versionCode }.getOrDefault(0)
}
