/*
 * Per-row display state for the upload list; isUploading toggles the loading overlay.
 */
package com.bytedance.sdk.pai.proguard.upload

data class FileUiState (
    val id: Long,
    val name: String,
    val type: String,
    var isUploading: Boolean,
)
