package app.di

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel
import org.koin.core.scope.d
import parameter.ParametersHolder

/**
 * Ignores parametersHolder; the view model gets only an Application instance.
 */
object MineViewModelCreator : (d, ParametersHolder) -> AhzyMineViewModel {
    override fun invoke(scope: d, parametersHolder: ParametersHolder): AhzyMineViewModel {
        return AhzyMineViewModel(scope.c<Application>(null, Application::class, null))
    }
}
