/*
 * Picks the listeners of one type out of a handler's options map, unwrapping references first. A
 * cleared reference yields null and, like other types, is dropped. The result follows the order of
 * the map's values.
 */
package com.ss.android.paidownloadlib.addownload

import java.lang.ref.Reference

/** Picks the listeners of one type out of a handler's options (held directly or by reference). */
object ListenerCollector {
    @JvmStatic
    fun <T> collectListeners(type: Class<T>, options: Map<Int, Any>): List<T> =
        options.values.map { if (it is Reference<*>) it.get() else it }.filter { type.isInstance(it) }.map { type.cast(it)!! }
}
