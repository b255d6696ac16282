package com.ss.android.ad.applinksdk.a

/**
 * App信息提供者接口
 */
interface AppInfoProvider {
    /**
     * 获取应用名称
     *
     * @return 应用名称，可能为空
     */
    fun getAppName(): String?

    /**
     * 获取应用网址
     *
     * @return 应用网址，可能为空
     */
    fun getAppUrl(): String?
}
