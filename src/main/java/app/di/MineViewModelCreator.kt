/*
 * Koin factory for AhzyMineViewModel that resolves the Application from the given scope and
 * ignores the definition parameters; resolution fails if no Application is registered.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MineViewModelCreator : (Scope, DefinitionParameters) -> AhzyMineViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AhzyMineViewModel {
        return AhzyMineViewModel(scope.get(Application::class, null, null))
    }
}
