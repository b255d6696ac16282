package com.bytedance.sdk.pai.proguard.model

import json.FieldAlias

/**
 * Every field defaults to its initial value and stays that way unless the JSON mapping fills it by
 * the alias names.
 */
class MessageContent {
    @FieldAlias("type")
    val type: String = "text"

    @FieldAlias("text")
    val text: String? = null

    @FieldAlias("file_id")
    val fileId: String? = null

    @FieldAlias("file_url")
    val fileUrl: String? = null
}
