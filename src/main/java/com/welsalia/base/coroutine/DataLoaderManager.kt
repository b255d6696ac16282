/*
 * Declares the three callbacks of a cached load: a suspending network fetch, a receiver for the
 * cached value and a receiver for the fresh one.
 */
package com.welsalia.base.coroutine

/**
 * The steps of a cached load, as cache.CacheStrategy runs them.
 */
object DataLoaderManager {

    /** Fetches the value from the network. */
    interface CacheRequestFunction {
        suspend fun invoke(): Any
    }

    /** Receives the value read from the cache. */
    interface CacheCallbackFunction {
        fun invoke(value: Any)
    }

    /** Receives the value fetched from the network. */
    interface NetCallbackFunction {
        fun invoke(value: Any)
    }
}
