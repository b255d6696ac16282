package ad.sdk

/**
 * Only authStatus and cpuNum may be null; every other value must be returned non-null.
 */
interface DeviceInfoProvider {
    // 是否允许使用设备相关信息
    val authStatus: Int?

    val androidId: String
    val screenWidth: Int
    val screenHeight: Int
    val model: String
    val wifiMac: String
    val imei: String
    val oaid: String
    val userAgent: String

    // 设备制造商
    val vendor: String
    val language: String
    val mac: String
    val uuid: String
    val carrier: Int
    val type: Int

    // 操作系统版本
    val osVersion: String

    // rom名称
    val romVersion: String
    val localTzName: String
    val cpuNum: Int?

    val phoneName: String

    // 系统构建时间
    val sysCompilingTime: String
}
