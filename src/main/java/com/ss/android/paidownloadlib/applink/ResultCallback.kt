package com.ss.android.paidownloadlib.applink

/** The answer of a market checker's look-up: true when the market can show the click's app. */
interface ResultCallback {
    fun onResult(result: Boolean)
}
