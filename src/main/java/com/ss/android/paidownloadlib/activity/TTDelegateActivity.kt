/*
 * Static helpers start this activity from the application context with a key and the permissions,
 * or forward compliance dialogs to AppInfoDialogActivity. onCreate asks for the permissions.
 * onRequestPermissionsResult reports either all granted or the first denied permission to
 * PermissionUtils under the same key, then finishes. An empty or missing request counts as
 * granted.
 */
package com.ss.android.paidownloadlib.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.ss.android.paidownloadlib.addownload.AppContextHolder
import com.ss.android.paidownloadlib.util.PermissionUtils
import org.json.JSONObject

/**
 * A window-less activity the download library starts to ask for runtime permissions from outside
 * an activity; the answer goes back to PermissionUtils under the request's key.
 */
class TTDelegateActivity : Activity() {
    companion object {
        private const val EXTRA_KEY = "permission_key"
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 0x3001

        @JvmStatic
        fun requestPermissions(key: String, permissions: Array<out String?>) {
            // Without an application context, the request is dropped, and PermissionUtils hears
            // nothing for this key.
            val context = AppContextHolder.getContext() ?: return
            val intent = Intent(context, TTDelegateActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_PERMISSIONS, permissions.filterNotNull().toTypedArray())
            context.startActivity(intent)
        }

        /** Shows the compliance dialog [dialogId] from outside an activity. */
        @JvmStatic
        fun showAppInfo(dialogId: Long) = AppInfoDialogActivity.show(AppContextHolder.getContext(), dialogId)

        @JvmStatic
        fun showAppInfoWithData(data: JSONObject, adId: Long, dialogId: Long) =
            AppInfoDialogActivity.showWithData(AppContextHolder.getContext(), data, adId, dialogId)
    }

    /**
     * Kept so the result callback reports under the key this activity was started with.
     */
    private var key: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key = intent.getStringExtra(EXTRA_KEY)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        if (permissions.isNullOrEmpty()) {
            PermissionUtils.notifyGranted(key)
            finish()
            return
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty permissions array makes the intent's list stand in for what was asked. With no
        // grant results, every entry then counts as denied.
        val asked: Array<out String> = if (permissions.isEmpty()) intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: permissions else permissions
        // Example: asked [A, B] with results [GRANTED, DENIED] gives index 1, so B is reported as
        // denied. A missing result counts as denied.
        val denied = asked.indices.firstOrNull { it >= grantResults.size || grantResults[it] != android.content.pm.PackageManager.PERMISSION_GRANTED }
        if (denied == null) PermissionUtils.notifyGranted(key) else PermissionUtils.notifyDenied(key, asked[denied])
        finish()
    }
}
