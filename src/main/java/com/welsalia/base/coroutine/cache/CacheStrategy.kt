/*
 * Defines how a keyed, typed request combines a stored copy in CacheStore with a fresh result from
 * request. CacheFirstStrategy reads the store on the IO dispatcher and hands a hit to
 * cacheCallback. It then always calls request, writes the result back, and calls netCallback only
 * when there was no hit. NetworkStrategy calls request and writes the result on the IO dispatcher,
 * then passes it to netCallback. Store read and write errors are only logged, while request errors
 * propagate unless a cached value was already delivered.
 */
package com.welsalia.base.coroutine.cache

import com.welsalia.base.coroutine.DataLoaderManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

sealed class CacheStrategy {
    abstract suspend fun load(
        key: String,
        type: Type,
        request: DataLoaderManager.CacheRequestFunction,
        cacheCallback: DataLoaderManager.CacheCallbackFunction?,
        netCallback: DataLoaderManager.NetCallbackFunction?,
    )

    /**
     * 优先加载缓存
     * 如果有缓存，则不会执行netCallback
     */
    object CacheFirstStrategy : CacheStrategy() {
        override suspend fun load(
            key: String,
            type: Type,
            request: DataLoaderManager.CacheRequestFunction,
            cacheCallback: DataLoaderManager.CacheCallbackFunction?,
            netCallback: DataLoaderManager.NetCallbackFunction?,
        ) {
            // Kept outside withContext so the later steps can tell whether a cached value was
            // delivered; a failed read leaves it null.
            var fromCache: Any? = null
            withContext(Dispatchers.IO) {
                try {
                    fromCache = CacheStore.instance.value.get(key, type)
                    if (fromCache != null) {
                        // cacheCallback runs on the IO dispatcher. If it throws, the error is
                        // logged as a cache failure, but fromCache stays set, so netCallback is
                        // still skipped.
                        cacheCallback?.invoke(fromCache!!)
                    }
                } catch (ex: Exception) {
                    AppLogger.log("cache executeFail, key: $key, type: $type, request: ${request}, cacheCallback: ${cacheCallback}, netCallback: $netCallback")
                }
            }
            try {
                // Here the request runs in the caller's context, not on IO.
                val fromNet = request.invoke()

                withContext(Dispatchers.IO) {
                    try {
                        CacheStore.instance.value.put(fromNet, key, type)
                    } catch (ex: Exception) {
                        AppLogger.log("save cache executeFail: ${ex.message}, key: $key, type: $type")
                    }
                }
                // With a cache hit, the caller sees only the cached value this round, and the
                // fresh value is just stored for the next call.
                if (fromCache == null && netCallback != null) {
                    netCallback.invoke(fromNet)
                }

            } catch (ex: Exception) {
                AppLogger.log("net executeFail: ${ex.message}, key: $key, type: $type")
                // Once a cache hit has given the caller data, a failure of the request or of
                // netCallback is only logged; without a hit, it is rethrown.
                if (fromCache == null) throw ex
            }

        }
    }

    /**
     * 优先加载网络
     */
    object NetworkStrategy : CacheStrategy() {
        override suspend fun load(
            key: String,
            type: Type,
            request: DataLoaderManager.CacheRequestFunction,
            cacheCallback: DataLoaderManager.CacheCallbackFunction?,
            netCallback: DataLoaderManager.NetCallbackFunction?,
        ) {
            // A network failure is logged and rethrown to the caller; no callback runs and no
            // cached value is read as a fallback.
            withContext(Dispatchers.IO) {
                try {
                    // Unlike CacheFirstStrategy, both the request and netCallback run on the IO
                    // dispatcher here.
                    val fromNet = request.invoke()
                    withContext(Dispatchers.IO) {
                        try {
                            CacheStore.instance.value.put(fromNet, key, type)
                        } catch (ex: Exception) {
                            AppLogger.log("save cache executeFail: ${ex.message}, key: $key, type: $type")
                        }
                    }
                    // An exception thrown by netCallback lands in the same catch below, so it is
                    // logged as a network failure and rethrown.
                    if (netCallback != null) {
                        netCallback.invoke(fromNet)
                    }
                } catch (ex: Exception) {
                    AppLogger.log("net executeFail: ${ex.message}, key: $key, type: $type")
                    throw ex
                }
            }
        }
    }
}
