package com.welsalia.common.data.bean

/**
 * A feedback message sent to the server; [contact] is optional. The server answers with the stored
 * message, [id] filled in.
 */
data class Feedback(
    val content: String,
    val contact: String? = null,
    val id: Long? = null
)
