/*
 * Holds the server's switch map in memory: load replaces it in one assignment and marks it loaded,
 * isOn reads it, and reset empties it. Both fields are volatile, so a read on another thread sees
 * the map once load has stored it.
 */
package com.welsalia.common.util

import android.util.Log
import com.welsalia.common.net.AhzyApi

/**
 * The option switches the server hands out (ad placements, VIP entry, new-user offer), loaded at
 * start by BaseApplication. Until they are loaded, or when loading fails, every switch is off.
 */
object AppOptions {

    @Volatile
    private var switches: Map<String, Boolean> = emptyMap()

    /** True once the server's switches have been received. */
    @Volatile
    var loaded = false
        private set

    /** Fetches the switches; a failure leaves them all off and answers false. */
    suspend fun load(api: AhzyApi): Boolean = try {
        switches = api.getOptions()
        // Set only after the map is stored, so loaded being true means the map came from the
        // server.
        loaded = true
        true
    } catch (e: Exception) {
        Log.w("AppOptions", "option switches not loaded: $e")
        false
    }

    /** The switch [key]; absent means off. */
    fun isOn(key: String): Boolean = switches[key] == true

    /** Forgets the switches (a new application instance loads them again). */
    fun reset() {
        switches = emptyMap()
        loaded = false
    }

    /** Keys of the switches that are not ad placements. */
    const val KEY_VIP_ENTRY = "vip_entry"
    const val KEY_NEW_USER_OFFER = "new_user_offer"
}
