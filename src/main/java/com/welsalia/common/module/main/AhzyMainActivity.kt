/*
 * Declares the main page base: an activity over the binding VB whose subclass must hand back its
 * page view model, typed VM, through getViewModel.
 */
package com.welsalia.common.module.main

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The library's main page: a [BaseActivity] showing the binding [VB] (reached as `mViewBinding`),
 * set up in `initView(savedInstanceState)`, with the page's view model handed through
 * [getViewModel].
 */
abstract class AhzyMainActivity<VB : ViewBinding, VM : AhzyViewModel> : BaseActivity<VB>() {

    abstract fun getViewModel(): VM
}
