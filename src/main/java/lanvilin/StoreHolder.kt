/*
 * Pairs a ViewModelStore with an optional saved-state owner; the factory takes the store from any
 * ViewModelStoreOwner, so both may come from different objects.
 */
package lanvilin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class StoreHolder(val store: ViewModelStore, val owner: SavedStateRegistryOwner?) {

    companion object Factory {
        fun create(storeOwner: ViewModelStoreOwner, owner: SavedStateRegistryOwner?): StoreHolder {
            return StoreHolder(storeOwner.viewModelStore, owner)
        }
    }

}
