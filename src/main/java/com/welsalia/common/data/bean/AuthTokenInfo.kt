package com.welsalia.common.data.bean

/**
 * The token the server hands out at sign-in; stored by session.UserSession.
 */
data class AuthTokenInfo(
    val access_token: String? = null
)
