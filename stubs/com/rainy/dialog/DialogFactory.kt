// Stand-in for the com.rainy.dialog library, which no registry here serves: the members the app
// calls. Makes a CommonBindDialog set up by a configurer.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object DialogFactory {

    /** A dialog that [configure] has set up (layout D, binder C, size, gravity, ...); show() shows it. */
    @JvmStatic
    fun <VB : ViewDataBinding> create(configure: (CommonBindDialog<VB>) -> Unit): BaseDialog =
        CommonBindDialog<VB>().also(configure)
}
