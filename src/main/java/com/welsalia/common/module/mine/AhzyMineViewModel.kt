/*
 * Holds the mine page's state and server calls. oUser starts from the stored session and follows
 * AhzyGlobalLiveData through a forever observer, which onCleared removes. checkUpdate and
 * optionText go through an AhzyApi fetched lazily from Koin.
 */
package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AppVersion
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.context.GlobalContext
import session.UserSession

/**
 * The mine page's view model: the stored user (kept in step with AhzyGlobalLiveData), and the
 * server questions the page's rows ask (latest version, text options).
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    /** The signed-in user as stored; null while nobody is signed in. */
    val oUser = MutableLiveData<User?>(UserSession.getUser(app))

    /**
     * A null posted to the global user falls back to whatever UserSession has stored, so oUser
     * turns null only when nothing is stored.
     */
    private val userObserver = Observer<User?> { oUser.value = it ?: UserSession.getUser(getApplication()) }

    /**
     * Resolved on first use, so Koin must be started before the first server call rather than
     * before construction.
     */
    protected val api: AhzyApi by lazy { GlobalContext.get().get<AhzyApi>() }

    init {
        AhzyGlobalLiveData.oAhzyUserLiveData.observeForever(userObserver)
    }

    override fun onCleared() {
        // observeForever has no lifecycle to end it, so without this removal the global LiveData
        // would keep the cleared view model reachable.
        AhzyGlobalLiveData.oAhzyUserLiveData.removeObserver(userObserver)
        super.onCleared()
    }

    /** Asks the server for the latest version and compares it with [currentVersionCode]. */
    suspend fun checkUpdate(currentVersionCode: Int): UpdateCheck = try {
        val latest = api.getLatestVersion()
        // Only a strictly greater server versionCode counts as newer: server 12 against 11 is
        // NEWER, while 11 or 10 against 11 is SAME.
        UpdateCheck(if (latest.versionCode > currentVersionCode) UpdateCheck.State.NEWER else UpdateCheck.State.SAME, latest)
    } catch (e: Exception) {
        UpdateCheck(UpdateCheck.State.FAILED, null)
    }

    /** The text option [key] from the server (null when it gives none; a failed request throws). */
    suspend fun optionText(key: String): String? = OptionTexts.get(api, key)

    /** The outcome of an update check: a newer version, the same (or an older one), or no answer. */
    data class UpdateCheck(val state: State, val latest: AppVersion?) {
        enum class State { NEWER, SAME, FAILED }

        /** What the user is told. */
        val message: String
            get() = when (state) {
                // With versionName "2.1" the text gets a space and the name appended; without a
                // name, only the base text is shown.
                State.NEWER -> "发现新版本" + (latest?.versionName?.let { " $it" } ?: "")
                State.SAME -> "当前已是最新版本"
                State.FAILED -> "检查更新失败，请稍后重试"
            }
    }
}
