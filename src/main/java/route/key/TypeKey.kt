/*
 * Route key for a Kotlin class; equality and hash follow the class, and value holds its full name.
 */
package route.key

import app.reflect.getFullName
import kotlin.reflect.KClass

class TypeKey(val type: KClass<*>) : RouteKey {

    override val value: String = type.getFullName()

    override fun hashCode() = type.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TypeKey && type == other.type
    }

    override fun toString() = "q:'$value'"

}
