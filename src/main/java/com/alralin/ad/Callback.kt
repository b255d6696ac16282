package com.alralin.ad

import androidx.annotation.Keep
import ad.sdk.AdModel

/**
 * 广告查询回调接口
 */
@Keep
interface Callback {
    /**
     * 广告查询成功回调
     * @param model 广告数据模型
     * @param logId 请求的唯一标识符
     */
    fun onSuccess(model: AdModel, logId: String)

    /**
     * 广告查询失败回调
     */
    fun onFailed()
}
