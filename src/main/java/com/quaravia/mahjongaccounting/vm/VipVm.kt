/*
 * Declares nothing beyond its base class, which takes the application.
 */
package com.quaravia.mahjongaccounting.vm

import android.app.Application

import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipVm(app: Application) : AhzyVipViewModel(app)
