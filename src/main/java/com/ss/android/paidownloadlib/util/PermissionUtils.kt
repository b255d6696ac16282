/*
 * Permission helpers for the download SDK. requestPermissions registers a Callback under a key
 * made from the current time and hands the key with the permissions to TTDelegateActivity.
 * notifyGranted and notifyDenied later take the same key, remove the callback from listenerMap and
 * invoke it once. Storage checks combine a settings switch, the legacy write permission and, for
 * API 33 targets, the READ_MEDIA permissions, with package data cached after the first lookup.
 */
package com.ss.android.paidownloadlib.util

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.ss.android.paidownload.api.config.AdSettings
import com.ss.android.paidownload.api.config.PermissionChecker
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.addownload.DownloadServiceLocator
import com.ss.android.paidownloadlib.event.DownloadEventManager
import com.ss.android.socialbase.paidownloader.util.PermissionConfig

object PermissionUtils {
    private var packageManager: PackageManager? = null
    private var packageInfo: PackageInfo? = null

    private val listenerMap = mutableMapOf<String, Callback>()

    @JvmStatic
    fun requestPermissions(permissions: Array<out String?>, permissionListener: Callback?) {
        // An empty request registers no callback and starts nothing, so the callback is never
        // invoked.
        if (permissions.isEmpty()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val key = java.lang.String.valueOf(currentTimeMillis)
        addListener(key, permissionListener)
        com.ss.android.paidownloadlib.activity.TTDelegateActivity.requestPermissions(key, permissions)
    }

    @JvmStatic
    fun notifyDenied(key: String?, permission: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        // Removing before invoking makes each callback fire at most once per key; unknown or
        // already-consumed keys do nothing.
        val permissionListener = removeListener(key)
        permissionListener?.onDenied(permission)
    }

    @JvmStatic
    fun hasPermission(permission: String): Boolean {
        PermissionChecker::class.java.let {
            val service = DownloadServiceLocator.get(PermissionChecker::class.java)
            // A missing PermissionChecker service counts as not granted.
            if (service != null && service.hasPermissions(AppContextHolder.getContext(), listOf(permission))) {
                return true
            }
        }
        return false
    }

    fun hasStoragePermission(): Boolean {
        // True when the storage check is disabled, when WRITE_EXTERNAL_STORAGE is granted, or when
        // both app and device are at API 33 or above and any one of the audio, video or image read
        // permissions is granted.
        return !PermissionConfig.isStorageCheckEnabled() || (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || (isTarget33AdaptationNeeded() &&
                (hasPermission("android.permission.READ_MEDIA_AUDIO") ||
                        hasPermission("android.permission.READ_MEDIA_VIDEO") ||
                        hasPermission("android.permission.READ_MEDIA_IMAGES"))))
    }


    @JvmStatic
    fun notifyGranted(key: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val permissionListener = removeListener(key)
        permissionListener?.onGranted()
    }

    private fun addListener(key: String, permissionListener: Callback?) {
        // A null listener is not stored, so a later notify for that key finds nothing.
        if (TextUtils.isEmpty(key) || permissionListener == null) {
            return
        }
        listenerMap[key] = permissionListener
    }

    private fun removeListener(key: String?): Callback? {
        return if (TextUtils.isEmpty(key)) {
            null
        } else {
            listenerMap.remove(key)
        }
    }

    @JvmStatic
    fun isTarget33AdaptationNeeded(): Boolean {
        try {
            // PackageManager and PackageInfo are cached in the object after the first successful
            // lookup.
            if (packageManager == null) {
                packageManager = AppContextHolder.getContext().packageManager
            }
            if (packageInfo == null) {
                packageInfo = packageManager?.getPackageInfo(AppContextHolder.getContext().packageName, 0)
            }
            val packageInfo = packageInfo
            return if (packageInfo != null && packageInfo.applicationInfo != null) {
                val targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion
                targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

            } else {
                // 取不到应用信息时，改由配置开关决定
                DownloadEventManager.getInstance().sendEvent("bdal_get_application_info_failed", null, null)
                // Fallback: true only when the enable_download_target_33_opt setting equals 1 and
                // the device runs API 33 or above; a missing settings service yields false.
                val adSettings = DownloadServiceLocator.get(AdSettings::class.java)
                adSettings?.settings()?.optInt("enable_download_target_33_opt", 0) == 1 &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // This logs an error, which appears only in local test mode, and falls through to
            // return false.
            AppLinkLogger.logError("PermissionUtils", "whetherNeedOptReadWritePermission", "判断是否需要进行target33适配时，出现了异常")
        }
        return false
    }

    /** The media read permissions (READ_MEDIA_*) stand for storage: app and device at API 33 or above. */
    @JvmStatic
    fun isMediaPermissionSupported(): Boolean = isTarget33AdaptationNeeded()

    /** The engine's settings turned the storage permission check off. */
    @JvmStatic
    fun isStorageSkipped(): Boolean = !PermissionConfig.isStorageCheckEnabled()

    interface Callback {
        fun onGranted()
        fun onDenied(permission: String?)
    }


}
