/*
 * Keeps a page's list in LiveData and reloads it on demand in viewModelScope.
 */
package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

/** The view model of a list page: [list] holds the items, [refresh] loads them again. */
abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application) {

    /**
     * Starts as an empty list, so observers can render before the first load finishes.
     */
    val list = MutableLiveData<List<T>>(emptyList())

    /** Loads the list's items. */
    protected abstract suspend fun loadList(): List<T>

    /** Loads the items again; on failure the list keeps what it showed. */
    fun refresh() {
        viewModelScope.launch {
            // Two overlapping refreshes both run; whichever finishes last sets the list.
            runCatching { loadList() }.onSuccess { list.value = it }
        }
    }
}
