/*
 * Gson-mapped piece of message content; type defaults to text when the JSON omits it, and the
 * other fields stay null.
 */
package com.bytedance.sdk.pai.proguard.model

import com.google.gson.annotations.SerializedName

class MessageContent {
    @SerializedName("type")
    val type: String = "text"

    @SerializedName("text")
    val text: String? = null

    @SerializedName("file_id")
    val fileId: String? = null

    @SerializedName("file_url")
    val fileUrl: String? = null
}
