// Stand-in for the com.rainy.dialog library, which no registry here serves: the members the app
// calls, the R8-shortened ones under their short names. A dialog page (a DialogFragment) shown on a
// FragmentActivity.
package com.rainy.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

abstract class BaseDialog : DialogFragment() {

    /** Shows the dialog over [activity]. */
    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.name)
    }

    /** Same as [show]. */
    fun l(activity: FragmentActivity) {
        show(activity)
    }
}
