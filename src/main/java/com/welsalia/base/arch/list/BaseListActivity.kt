/*
 * Declares only the view model a list page must supply; it sets no content and loads nothing.
 */
package com.welsalia.base.arch.list

import androidx.appcompat.app.AppCompatActivity

/** A page that shows one list, loaded by its [viewModel]. */
abstract class BaseListActivity<VM : BaseListViewModel<*>> : AppCompatActivity() {
    abstract val viewModel: VM
}
