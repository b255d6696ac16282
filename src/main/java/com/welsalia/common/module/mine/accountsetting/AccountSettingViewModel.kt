package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The account settings page's view model, registered in app/di; this build has no page that uses
 * it yet.
 */
class AccountSettingViewModel(app: Application) : AhzyViewModel(app)
