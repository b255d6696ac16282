/*
 * Builder holding an optional onBind block typed with binding T as receiver.
 */
package ui.binding

import androidx.databinding.ViewDataBinding

class BindingBuilder<T : ViewDataBinding> :
    BaseBuilder<BindingBuilder<T>>() {
    var onBind: (T.(BindingBuilder<T>) -> Unit)? = null
}
