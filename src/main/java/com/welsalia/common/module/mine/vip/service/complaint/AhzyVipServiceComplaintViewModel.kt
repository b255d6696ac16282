package com.welsalia.common.module.mine.vip.service.complaint

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/**
 * The VIP service complaint page's view model, registered in app/di; this build has no page that
 * uses it yet.
 */
class AhzyVipServiceComplaintViewModel(app: Application, val api: AhzyApi) : AhzyViewModel(app)
