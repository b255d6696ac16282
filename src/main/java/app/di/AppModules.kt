/*
 * Defines two Koin modules. The first registers singletons for two Retrofit API interfaces and the
 * shared Moshi instance. The second registers view model factories whose constructor arguments are
 * resolved with get(). Each API gets its own Retrofit client, built from its own config object.
 */
package app.di

import android.os.Bundle
import client.RetrofitClient
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.dsl.module
import net.NetClientConfig
import net.RequestApi
import net.RequestApiClientConfig
import org.koin.androidx.viewmodel.dsl.viewModel

val networkModule = module {

    // single keeps one instance per Koin container, so each client is built only once, on first
    // request.
    single {
        RetrofitClient.genRetrofitClient(NetClientConfig()).create(AhzyApi::class.java)
    }

    single {
        RetrofitClient.genRetrofitClient(RequestApiClientConfig()).create(RequestApi::class.java)
    }

    single {
        RetrofitClient.moshi
    }

}

val viewModelModule = module {

    // get() resolves each argument by type from whichever loaded module provides it.
    viewModel { AhzyViewModel(get()) }

    viewModel { FeedbackViewModel(get(), get()) }

    viewModel { AhzyVipServiceComplaintViewModel(get(), get()) }

    viewModel { WebPageViewModel(get(), get()) }

    // The caller passes the Bundle as a parameter when it asks for this view model.
    viewModel { (bundle: Bundle) -> WeChatLoginViewModel(get(), bundle) }

    viewModel { AccountSettingViewModel(get()) }
    // The definition scope and raw parameters are passed straight to MineViewModelCreator instead
    // of being resolved here.
    viewModel { params -> MineViewModelCreator(this, params) }

}
