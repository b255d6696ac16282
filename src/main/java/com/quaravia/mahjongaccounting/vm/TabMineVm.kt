/*
 * Declares nothing of its own and relies entirely on its base class.
 */
package com.quaravia.mahjongaccounting.vm

import android.app.Application

import com.welsalia.common.module.mine.AhzyMineViewModel

class TabMineVm(app: Application) : AhzyMineViewModel(app) {

}
