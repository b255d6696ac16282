/*
 * Two static entry points pack a dialog id, and optionally an ad id and JSON data, into an intent
 * for this activity. onCreate then builds the dialog text and shows it. The dialog id finds a
 * compliance record whose click id is the fallback ad id. When no data was passed, that ad id
 * leads through the cached click's download URL to the compliance answer. Both buttons and a
 * cancel finish the activity.
 */
package com.ss.android.paidownloadlib.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.paidownloadlib.addownload.compliance.AdLpComplianceManager
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceRecorder
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceState
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager
import org.json.JSONObject

/**
 * The compliance dialog of an ad app: its six elements (name, version, developer, permissions,
 * privacy policy, description) from the compliance answer of the dialog's download, or from the
 * data it was started with. "下载" starts the click's download; "取消" closes it.
 */
class AppInfoDialogActivity : Activity() {
    companion object {
        private const val EXTRA_DIALOG_ID = "dialog_id"
        private const val EXTRA_AD_ID = "ad_id"
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun show(context: Context?, dialogId: Long) = start(context, Intent().putExtra(EXTRA_DIALOG_ID, dialogId))

        @JvmStatic
        fun showWithData(context: Context?, data: JSONObject, adId: Long, dialogId: Long) =
            start(context, Intent().putExtra(EXTRA_DIALOG_ID, dialogId).putExtra(EXTRA_AD_ID, adId).putExtra(EXTRA_DATA, data.toString()))

        private fun start(context: Context?, intent: Intent) {
            val ctx = context ?: return
            intent.setClass(ctx, AppInfoDialogActivity::class.java)
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogId = intent.getLongExtra(EXTRA_DIALOG_ID, 0)
        val record = ComplianceRecorder.getInstance().get(dialogId)
        // An explicit ad id wins. Otherwise the record's click id is used, and with neither, 0.
        val adId = intent.getLongExtra(EXTRA_AD_ID, record?.clickId ?: 0)
        // With data, each key that is present becomes one "key: value" line; for example, app_name
        // "Foo" gives "app_name: Foo". Absent keys are skipped.
        val info = intent.getStringExtra(EXTRA_DATA)?.let { JSONObject(it) }?.let { data ->
            listOf("app_name", "version_name", "developer_name", "permissions", "policy_url", "description")
                .mapNotNull { key -> data.opt(key)?.let { "$key: $it" } }
        } ?: ComplianceState.getInstance().get(DownloadModelManager.getClickModel(adId)?.downloadUrl)?.appInfo?.let {
            // From the compliance answer, null parts are dropped. Permissions make a line only
            // when the list is non-empty, joined by 、 after the prefix.
            listOfNotNull(it.appName, it.versionName?.let { v -> "版本：$v" }, it.developerName?.let { d -> "开发者：$d" },
                it.permissions.takeIf { p -> p.isNotEmpty() }?.joinToString("、", "权限：") , it.policyUrl?.let { u -> "隐私政策：$u" }, it.description)
        } ?: emptyList()
        // With neither source available, the dialog shows an empty message.
        AlertDialog.Builder(this)
            .setTitle("应用信息")
            .setMessage(info.joinToString("\n"))
            .setPositiveButton("下载") { _, _ -> AdLpComplianceManager.getInstance().startDownload(adId); finish() }
            .setNegativeButton("取消") { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
