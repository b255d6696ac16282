package com.welsalia.common.data.bean

/**
 * The latest published version of the app, as the server reports it.
 */
data class AppVersion(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val description: String? = null,
    val downloadUrl: String? = null,
    val force: Boolean = false
)
