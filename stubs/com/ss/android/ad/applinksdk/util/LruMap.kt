// Stand-in for the AppLink SDK's LRU map (com.ss.android.ad.applinksdk.util.LruMap, not shipped
// here): an access-ordered map that drops its eldest entry beyond maxSize.
package com.ss.android.ad.applinksdk.util

import java.util.LinkedHashMap

open class LruMap<K, V>(initialCapacity: Int, private val maxSize: Int) :
    LinkedHashMap<K, V>(initialCapacity, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
