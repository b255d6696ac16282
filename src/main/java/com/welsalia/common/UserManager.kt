package com.welsalia.common

import android.content.Context
import session.UserSession

/**
 * Sign-in state, answered from the user and token session.UserSession stores.
 */
object UserManager {

    /** True once a user and their access token are stored (sign-in stores both). */
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean =
        UserSession.getUser(context) != null &&
            !UserSession.getAuthTokenInfo(context)?.access_token.isNullOrEmpty()
}
