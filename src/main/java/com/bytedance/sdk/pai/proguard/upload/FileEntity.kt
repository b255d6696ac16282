/*
 * Describes one picked file for upload; fileId starts empty and, like path, can be reassigned
 * later.
 */
package com.bytedance.sdk.pai.proguard.upload

import android.net.Uri
import com.alralin.sdk.ai_common.api.model.bot.MessageObjectStringType

data class FileEntity (
    val name: String,
    val uri: Uri,
    var path: String,
    val type: String,
    val id: Long,
    val objType: MessageObjectStringType,
    var fileId: String = "",
)
