/*
 * Adds only a view model accessor to BaseFragment; binding setup and the status bar hook stay as
 * they are there.
 */
package com.welsalia.base.arch

import androidx.viewbinding.ViewBinding

/**
 * A [BaseFragment] backed by a view model: the page hands its view model through [getViewModel]
 * (usually a Koin `by viewModel()` property).
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    abstract fun getViewModel(): VM
}
