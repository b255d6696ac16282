/*
 * Holds a process-wide app key and global callback, both null until assigned.
 */
package app.ads

import com.welsalia.topon.TopOnGlobalCallBack

/**
 *@描述：TopOn 的全局回调与参数配置容器。
 */
object TopOnCallbacks {
    var appKey: String? = null
    var callback: TopOnGlobalCallBack? = null
}
