/*
 * Checks and requests Android runtime permissions. When runtimeEnabled is set it uses the
 * AdPermissionService from AdServiceManager; otherwise it uses the checker injected into
 * AppContextHolder, or the built-in DefaultPermissionHelper if none was injected. Which of those
 * two is used is fixed once, when the instance is built, so a checker registered later is not
 * picked up by this instance. On the non-runtime request paths, the two nested adapters turn
 * results into AdPermissionService.ResultCallback calls. onRequestPermissionsResult passes the
 * system's result to the same helper or checker.
 */
package com.ss.android.paidownloadlib.provider

import android.app.Activity
import android.content.Context
import com.bytedance.android.ad.sdk.api.permission.AdPermissionService
import com.bytedance.android.ad.sdk.service.AdServiceManager
import com.ss.android.paidownload.api.common.DefaultPermissionHelper
import com.ss.android.paidownload.api.config.PermissionCallback
import com.ss.android.paidownload.api.provider.PermissionClient
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.util.AppLinkLogger

class PermissionProviderImpl(
    private val runtimeEnabled: Boolean
) : PermissionClient {

    private val permissionHelper = DefaultPermissionHelper()
    /**
     * Read once at construction; every later branch in this class that tests this flag depends on
     * that snapshot.
     */
    private val useBuiltinPermission = AppContextHolder.getPermissionChecker() == null

    override fun hasPermissions(context: Context, list: MutableList<String>): Boolean {
        if (runtimeEnabled) {
            AppLinkLogger.logDebug(
                "AdPermissionProviderImpl",
                "hasPermissions",
                "采用Runtime的能力,检查是否具有某个权限"
            )
            val service = AdServiceManager.getService(AdPermissionService::class.java)
            // A missing runtime service counts as not granted.
            return service?.hasPermissions(context, list) ?: false
        } else {
            AppLinkLogger.logDebug(
                "AdPermissionProviderImpl",
                "hasPermissions",
                "未开启Runtime能力,使用初始化注入能力检查权限"
            )
            // Starts true, so an empty list is reported as granted. The loop does not stop early,
            // so every permission is checked, and any single failure makes the result false.
            var hasPermission = true
            for (permission in list) {
                if ((useBuiltinPermission && !permissionHelper.hasPermission(context, permission))
                    || (!useBuiltinPermission && !AppContextHolder.getPermissionChecker().hasPermission(context, permission))
                ) {
                    hasPermission = false
                }
            }

            return hasPermission
        }
    }

    /**
     * Returns false only when an exception is thrown while starting the request. A true result
     * means the request was handed off, not that permissions were granted. A missing runtime
     * service still returns true, and the callback is never called.
     */
    override fun requestPermission(activity: Activity, list: List<String>, callback: AdPermissionService.ResultCallback): Boolean {
        try {
            if (runtimeEnabled) {
                AppLinkLogger.logDebug(
                    "AdPermissionProviderImpl",
                    "hasPermissions",
                    "采用Runtime的能力,请求权限"
                )
                val service = AdServiceManager.getService(AdPermissionService::class.java)
                service?.requestPermissions(activity, list, callback)
            } else {
                AppLinkLogger.logDebug(
                    "AdPermissionProviderImpl",
                    "requestPermission",
                    "未采用Runtime的能力,依然使用初始化注入的能力请求权限"
                )
                if (useBuiltinPermission) {
                    AppLinkLogger.logDebug(
                        "AdPermissionProviderImpl",
                        "requestPermission",
                        "初始化未注入权限申请能力,采用SDK内置的默认能力申请权限"
                    )
                    // The helper takes an array, while the original list is kept in the adapter so
                    // it can report back which permissions were granted or denied.
                    val mList = list.toTypedArray()
                    permissionHelper.requestPermissions(
                        activity,
                        mList,
                        RuntimePermissionCallback(callback, list)
                    )
                } else {
                    AppLinkLogger.logDebug(
                        "AdPermissionProviderImpl",
                        "requestPermission",
                        "使用初始化注入的权限申请能力申请权限"
                    )
                    AppContextHolder.getPermissionChecker().requestPermissions(activity, list.toTypedArray(), InjectedPermissionCallback(callback, list))
                }
            }
        } catch (exception: Exception) {
            AppLinkLogger.logError(
                "AdPermissionProviderImpl",
                "requestPermission",
                "申请权限过程中抛出异常,返回错误的结果"
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: List<String>,
        grantResults: IntArray
    ) {
        // Unlike the other methods, this one ignores runtimeEnabled and picks its target only by
        // useBuiltinPermission.
        if (useBuiltinPermission) {
            permissionHelper.onRequestPermissionsResult(
                activity,
                requestCode,
                permissions.toTypedArray(),
                grantResults
            )
        } else {
            AppLinkLogger.logDebug(
                "AdPermissionProviderImpl", "onRequestPermissionsResult",
                "使用初始化注入的能力,暴露SDK内部Activity的onRequestPermissionsResult回调"
            )
            AppContextHolder.getPermissionChecker().onRequestPermissionsResult(
                activity,
                requestCode,
                permissions.toTypedArray(),
                grantResults
            )
        }
    }

    /**
     * Maps an all-or-nothing result onto ResultCallback. On grant, every requested permission is
     * listed as granted with an empty denied list. On denial the two lists swap places and the
     * reason string is dropped.
     */
    public class RuntimePermissionCallback constructor(
        private val callback: AdPermissionService.ResultCallback,
        private val requestPermissions: List<String>
    ) : PermissionCallback {

        override fun onGranted() {
            callback.onResult(true, requestPermissions, ArrayList<String>())
        }

        override fun onDenied(reason: String?) {
            callback.onResult(false, ArrayList<String>(), requestPermissions)
        }

    }

    /**
     * Same mapping as RuntimePermissionCallback, used for requests made through the injected
     * checker.
     */
    public class InjectedPermissionCallback constructor(
        private val callback: AdPermissionService.ResultCallback,
        private val requestPermissions: List<String>
    ) : PermissionCallback {

        override fun onGranted() {
            callback.onResult(true, requestPermissions, ArrayList<String>())
        }

        override fun onDenied(reason: String?) {
            callback.onResult(false, ArrayList<String>(), requestPermissions)
        }

    }

}
