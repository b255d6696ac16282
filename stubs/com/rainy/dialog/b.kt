// Stand-in for the com.rainy.dialog library, which no registry here serves: the R8-shortened
// factory `b.a` the pay helper calls (a CommonBindDialog set up by a configurer; `l` shows it).
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object b {
    @JvmStatic
    fun a(configure: (CommonBindDialog<ViewDataBinding>) -> Unit): CommonBindDialog<ViewDataBinding> =
        CommonBindDialog<ViewDataBinding>().also(configure)
}
