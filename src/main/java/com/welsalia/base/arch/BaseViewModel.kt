package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The library's base view model: an [AndroidViewModel], so page view models reach the application
 * (and through Koin's `viewModel` get it as their constructor argument).
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
