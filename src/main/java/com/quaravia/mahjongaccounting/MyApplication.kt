/*
 * Supplies the store type, ad placement ids and version code to BaseApplication, and puts
 * advertising and payment plugins into LibCommon's shared fields. initAdvertising stops before
 * storing anything if the privacy policy is not agreed. It then hands the base class a block that
 * starts the PAI SDK, runs the caller's callback and only then initializes services.
 * initKoinModules loads the base modules, then this app's modules, and marks the config
 * initialized last.
 */
package com.quaravia.mahjongaccounting

import android.app.Application
import com.welsalia.advertising.StoreAdvertisingPlugin
import com.welsalia.common.BaseApplication
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.LibCommon
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.shortcut.AdPlacementConfig
import com.welsalia.huifualipay.HuifuAliPayPlugin
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.quaravia.mahjongaccounting.utils.NoPrivacyController
import com.quaravia.mahjongaccounting.utils.PaiStartCallback
import di.appModule
import di.featureModule
import huifuwepay.HuifuWePayPlugin
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent
import privacy.PrivacyPolicy
import services.ServiceOptions

class MyApplication : BaseApplication() {
    override val storeType: StoreType
        get() = StoreType.ERMA

    override val appConfig: AdPlacementConfig
        get() = AdPlacementConfig("PLACEMENT_ID_1", "PLACEMENT_ID_2", "PLACEMENT_ID_3")

    /**
     * Read from the installed package on every access, using PackageInfo's integer versionCode
     * field.
     */
    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    override fun isDebug() {
    }

    override fun configureExtras() {
    }

    override fun initExtras() {
    }

    override fun initAdvertising(adOptionLoadedCallback: suspend () -> Unit) {
        val storeAdvertisingPlugin = StoreAdvertisingPlugin()
        val application = KoinJavaComponent.get(Application::class.java)
        // The throw comes before the plugin is assigned, so LibCommon.storeAdvertisingPlugin keeps
        // its earlier value when consent is missing.
        if (!PrivacyPolicy.isAgreed(application)) {
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
        LibCommon.storeAdvertisingPlugin = storeAdvertisingPlugin

        (application as IAhzyParamsProvider).isDebug()

        // These calls go through the field just assigned, so the same instance is initialized and
        // then given a 5000 ms load timeout.
        LibCommon.storeAdvertisingPlugin?.initPlugin(application, "https://app-api.example")
        LibCommon.storeAdvertisingPlugin?.setLoadTimeout(5000L)

        LibCommon.huifuAliPayPlugin = HuifuAliPayPlugin

        LibCommon.huifuWePayPlugin = HuifuWePayPlugin

        LibCommon.huifuWePayPlugin?.prepare()

        // The base class decides when this block runs; services are initialized only after
        // adOptionLoadedCallback returns.
        super.initAdvertising {
            PAISdk.init(
                this@MyApplication,
                "SDK_Setting_5715916.json",
                PAISdkConfig.Builder().privacyController(NoPrivacyController())
                    .build()
            )

            //启动SDK。
            PAISdk.start(PaiStartCallback())

            adOptionLoadedCallback()

            LibCommon.initServices(ServiceOptions(), false)
        }


    }


    override fun initKoinModules() {
        super.initKoinModules()

        loadKoinModules(listOf(appModule, featureModule))

        // Set only after both module lists are loaded, so code that checks this flag can rely on
        // the app modules being registered.
        LibCommon.config.initialized = true
    }

}
