/*
 * Declares the Koin modules that create the app's view models.
 */
package di

import com.quaravia.mahjongaccounting.vm.MainVm
import com.quaravia.mahjongaccounting.vm.TabMineVm
import com.quaravia.mahjongaccounting.vm.TodayFateVm
import com.quaravia.mahjongaccounting.vm.VipVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app's own view models for its shell and tabs; loaded after the library's modules. */
val appModule = module {
    // get() resolves each view model's single constructor dependency from Koin. viewModel gives
    // one instance per owner.
    viewModel { MainVm(get()) }
    viewModel { TabMineVm(get()) }
}

/** The view models of the app's feature pages. */
val featureModule = module {
    viewModel { TodayFateVm(get()) }
    viewModel { VipVm(get()) }
}
