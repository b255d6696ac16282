package com.welsalia.common.data.bean

/**
 * The signed-in user as stored by session.UserSession.
 *
 * [mStatus] is the paid (VIP) state; only the server's answer for a real purchase sets it.
 */
data class User(
    val id: Long = 0,
    val mStatus: Boolean = false
)
