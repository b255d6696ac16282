package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * The library's view model for its pages; the app's page view models extend it.
 */
open class AhzyViewModel(app: Application) : BaseViewModel(app)
