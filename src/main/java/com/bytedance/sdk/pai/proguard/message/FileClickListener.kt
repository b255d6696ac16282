/*
 * Handles a tap on a sent file by firing an ACTION_VIEW intent for the file's URI. When no app can
 * take the intent, or starting it is refused, a short toast naming the file is shown instead.
 */
package com.bytedance.sdk.pai.proguard.message

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import com.bytedance.sdk.pai.proguard.upload.FileEntity

/** Opens a sent file with an app that can show it. */
class FileClickListener(
    private val fileEntity: FileEntity,
    private val holder: BotMessageHolder,
    private val content: SpannableStringBuilder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setData(fileEntity.uri)
            // Read permission lets the receiving app open a content URI it does not own; NEW_TASK
            // allows starting it from a non-activity context.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            holder.itemView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(v.context, "无法打开文件：${fileEntity.name}", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            Toast.makeText(v.context, "无法打开文件：${fileEntity.name}", Toast.LENGTH_SHORT).show()
        }
    }
}
