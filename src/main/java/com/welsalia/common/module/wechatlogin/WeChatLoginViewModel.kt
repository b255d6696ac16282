package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The WeChat sign-in page's view model, registered in app/di with the page's arguments; sign-in is
 * not part of this build, so no page uses it yet.
 */
class WeChatLoginViewModel(app: Application, val arguments: Bundle) : AhzyViewModel(app)
