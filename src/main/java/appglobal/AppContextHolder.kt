/*
 * Holds a process-wide Context, ad config and main-thread Handler; both lateinit fields must be
 * assigned before any read.
 */
package appglobal

import ad.sdk.AdConfig
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var context: Context
    lateinit var config: AdConfig
    val appContext: Context get() = context
    val mainHandler = Handler(Looper.getMainLooper())
}
