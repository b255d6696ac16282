/*
 * Adds no members; all behaviour comes from its base view model.
 */
package com.quaravia.mahjongaccounting.vm

import android.app.Application

import com.welsalia.common.module.base.AhzyViewModel

class MainVm(app: Application) : AhzyViewModel(app) {
}
