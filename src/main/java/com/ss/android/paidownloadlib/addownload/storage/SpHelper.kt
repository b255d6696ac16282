package com.ss.android.paidownloadlib.addownload.storage

import android.content.SharedPreferences
import com.ss.android.paidownloadlib.addownload.AppContextHolder

/** The library's preferences files. */
object SpHelper {
    /** The preferences file [name], null before the library has a context. */
    @JvmStatic
    fun getSharedPreferences(name: String, mode: Int): SharedPreferences? = AppContextHolder.getContext()?.getSharedPreferences(name, mode)
}
