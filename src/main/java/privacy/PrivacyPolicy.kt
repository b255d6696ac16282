/*
 * Answers and records whether the user has agreed to the privacy policy, by delegating to
 * session.UserSession.
 */
package privacy

import android.content.Context
import session.UserSession

/**
 * The user's agreement to the privacy policy, kept by session.UserSession.
 */
object PrivacyPolicy {

    /**
     * Each call reads the current value from UserSession; nothing is cached here.
     */
    @JvmStatic
    fun isAgreed(context: Context): Boolean = UserSession.isAgreed(context)

    /** Stores the agreement; advertising may start from then on. */
    @JvmStatic
    fun agree(context: Context) = UserSession.setAgreed(context)
}
