/*
 * Memoizes each KClass's Java binary name in one shared concurrent map, computed on first lookup.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val nameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String {
    return nameCache.getOrPut(this) {
        java.name
    }
}
