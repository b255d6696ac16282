/*
 * A Koin parameter holder that carries a SavedStateHandle beside the caller's own values. Lookups
 * for that handle's type return it, and all other types use the parent's lookup.
 */
package di.state

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import kotlin.reflect.KClass

internal class SavedStateParametersHolder(
    val state: SavedStateHandle,
    values: List<Any>,
) : ParametersHolder(values) {

    /**
    在接收自定义参数的同时，若存在 [SavedStateHandle] 类型的参数则优先赋值
     */
    override fun <T : Any> getOrNull(clazz: KClass<T>): T? {
        // This compares exact class equality, so a request for a supertype such as Any goes to the
        // parent lookup.
        return if (clazz == SavedStateHandle::class) {
            state as T
        } else {
            super.getOrNull(clazz)
        }
    }

}
