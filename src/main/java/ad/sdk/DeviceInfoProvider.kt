/*
 * Supplies device identifiers, screen size, locale, carrier, OS and build details, reached through
 * AdConfig.privacyController().
 */
package ad.sdk

interface DeviceInfoProvider {
    // 是否允许使用设备相关信息
    fun getAuthStatus(): Int?

    fun getAndroidId(): String
    fun getScreenWidth(): Int
    fun getScreenHeight(): Int
    fun getModel(): String
    fun getWifiMac(): String
    fun getImei(): String
    fun getOaid(): String
    fun getUserAgent(): String

    // 设备制造商
    fun getVendor(): String
    fun getLanguage(): String
    fun getMac(): String
    fun getUuid(): String
    fun getCarrier(): Int
    fun getType(): Int

    // 操作系统版本
    fun getOsVersion(): String

    // rom名称
    fun getRomVersion(): String
    fun getLocalTzName(): String
    /**
     * Nullable like getAuthStatus, so a provider may report no value; all other getters must
     * return one.
     */
    fun getCpuNum(): Int?

    fun getPhoneName(): String

    // 系统构建时间
    fun getSysCompilingTime(): String
}
