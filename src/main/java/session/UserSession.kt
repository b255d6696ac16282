/*
 * Keeps the logged-in user, auth token info, agreement flag and first-login flag in the app's
 * package-named private SharedPreferences, with a Moshi instance from Koin for JSON. The user is
 * cached in currentUser: saveUser writes both the cache and storage, while getUser reads storage
 * only when the cache is empty. Token info is never cached and is read again on each
 * getAuthTokenInfo call.
 */
package session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

/**
 * 用户会话管理
 * 负责本地存储和读取用户登录信息
 */
object UserSession {

    private const val SP_USER = "sp_user"
    private const val SP_AUTH_TOKEN_INFO = "sp_auth_token_info"
    private const val SP_IS_AGREEMENT = "sp_is_agreement"
    private const val SP_IS_FIRST_LOGIN = "sp_is_first_login"

    @JvmField
    var currentUser: User? = null

    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * 获取当前登录用户
     */
    fun getUser(context: Context): User? {
        // If no JSON is stored, or parsing yields null, the cache stays null and every later call
        // reads preferences again.
        if (currentUser == null) {
            val userJson = getPrefs(context).getString(SP_USER, null)
            if (userJson != null) {
                currentUser = KoinJavaComponent.get<Moshi>(Moshi::class.java, null, null)
                    .adapter(User::class.java).fromJson(userJson)
            }
        }
        return currentUser
    }

    /**
     * 保存用户信息
     */
    fun saveUser(context: Context, user: User, info: AuthTokenInfo?) {
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(user)
        currentUser = user
        val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java, null, null)
        val prefs = getPrefs(context)
        val editor = prefs.edit()
        editor.putString(SP_USER, moshi.adapter(User::class.java).toJson(user))
        // A null info leaves any token info stored earlier untouched.
        if (info != null) {
            editor.putString(SP_AUTH_TOKEN_INFO, moshi.adapter(AuthTokenInfo::class.java).toJson(info))
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit()
    }

    /**
     * 是否已同意协议
     */
    fun isAgreed(context: Context): Boolean {
        return getPrefs(context).getBoolean(SP_IS_AGREEMENT, false)
    }

    /**
     * 记录已同意协议
     */
    fun setAgreed(context: Context) {
        getPrefs(context).edit().putBoolean(SP_IS_AGREEMENT, true).commit()
    }

    /**
     * 消费是否首次登录的标记（只返回一次 true，之后 false）
     */
    fun consumeFirstLogin(context: Application): Boolean {
        // A missing key defaults to true, so the first call returns true and stores false; apply
        // persists in the background, but the shared in-memory prefs already hold false for later
        // calls.
        val isFirst = getPrefs(context).getBoolean(SP_IS_FIRST_LOGIN, true)
        if (isFirst) {
            getPrefs(context).edit().putBoolean(SP_IS_FIRST_LOGIN, false).apply()
        }
        return isFirst
    }

    /**
     * 获取本地存储的 auth token info
     */
    fun getAuthTokenInfo(context: Context): AuthTokenInfo? {
        val json = getPrefs(context).getString(SP_AUTH_TOKEN_INFO, null)
        return json?.let {
            KoinJavaComponent.get<Moshi>(Moshi::class.java, null, null)
                .adapter(AuthTokenInfo::class.java).fromJson(it)
        }
    }
}
