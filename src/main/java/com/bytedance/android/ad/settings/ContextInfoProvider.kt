/*
 * A fun interface, so a Kotlin lambda taking the settings id can implement it.
 */
package com.bytedance.android.ad.settings

/** Supplies the ctx_infos text sent with a settings request, per settings id (null: none). */
fun interface ContextInfoProvider {
    fun getContextInfos(settingsId: String): String?
}
