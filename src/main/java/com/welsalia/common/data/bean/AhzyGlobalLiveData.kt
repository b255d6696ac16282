/*
 * Holds one app-wide LiveData for the current user, which pages observe and setUserInfo updates
 * from any thread.
 */
package com.welsalia.common.data.bean

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * App-wide live values that pages observe.
 */
object AhzyGlobalLiveData {

    /** The current user; null while nobody is signed in. */
    val oAhzyUserLiveData = UserLiveData()

    class UserLiveData : MutableLiveData<User?>() {
        /** Publishes [user]; from a background thread it is posted to the main thread. */
        fun setUserInfo(user: User?) {
            // setValue may run only on the main thread; postValue delivers later, and quick posts
            // deliver only the last value.
            if (Looper.myLooper() == Looper.getMainLooper()) value = user else postValue(user)
        }
    }
}
