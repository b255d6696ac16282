/*
 * Stores values as JSON text through Moshi adapters for the given type, one file per key, named by
 * the key's SHA-1 in hex.
 */
package com.welsalia.base.coroutine.cache

import client.RetrofitClient
import com.squareup.moshi.Moshi
import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest
import util.AppContextHolder

/**
 * The disk cache of CacheStrategy: one JSON file per key in the app's cache folder.
 */
class CacheStore(private val dir: File, private val moshi: Moshi) {

    /** The value stored under [key], read as [type]; null when nothing is stored. */
    fun get(key: String, type: Type): Any? {
        val file = fileOf(key)
        if (!file.exists()) return null
        // Malformed JSON makes the Moshi adapter throw rather than return null.
        return moshi.adapter<Any>(type).fromJson(file.readText())
    }

    /** Stores [value] under [key], written as [type]; replaces what was there. */
    fun put(value: Any, key: String, type: Type) {
        dir.mkdirs()
        // Writes beside the entry and renames over it, so get does not read a half-written file; a
        // failed rename removes the side file and throws.
        val tmp = File(dir, fileOf(key).name + ".tmp")
        tmp.writeText(moshi.adapter<Any>(type).toJson(value))
        if (!tmp.renameTo(fileOf(key))) {
            tmp.delete()
            throw java.io.IOException("cannot write cache entry $key")
        }
    }

    private fun fileOf(key: String): File {
        val digest = MessageDigest.getInstance("SHA-1").digest(key.toByteArray(Charsets.UTF_8))
        // Example: byte -1 formats as ff, so every key gives a 40-character name.
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    companion object {
        /**
         * Built on first access, so AppContextHolder and RetrofitClient must be ready by then.
         */
        val instance: Lazy<CacheStore> = lazy {
            CacheStore(File(AppContextHolder.appContext.cacheDir, "data_cache"), RetrofitClient.moshi)
        }
    }
}
