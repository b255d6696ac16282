package lanvilin

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import route.key.RouteKey

/**
 * ViewModel Parameters
 * @param clazz - class to get instance
 * @param qualifier - qualifier
 * @param parametersFactory - injection parameters
 * @param savedState - params of ViewModel from View state
 * @param viewModelStore - specify a store for ViewModel
 * @param owner - optional SavedStateRegistryOwner
 *
 */
class ViewModelParams<T : Any> (val clazz: KClass<T>, val qualifier: RouteKey?, val parametersFactory: (()-> ParametersHolder)?, val savedState: Bundle?,
                          val viewModelStore: ViewModelStore, val owner: SavedStateRegistryOwner?)
