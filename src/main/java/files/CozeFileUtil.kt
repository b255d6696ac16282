/*
 * Rebuilds a FileEntity for an uploaded chat file from the JSON stored under its file id in the
 * "paisdk_coze_file_path" preferences. It gives null when there is no usable record.
 */
package files

import android.net.Uri
import com.alralin.sdk.ai_common.api.model.bot.MessageObjectStringType
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.bytedance.sdk.pai.proguard.upload.FileEntity
import org.json.JSONObject

/**
 * Files the user uploaded in the bot chat, found again by the server's file id: the chat stores
 * each one as JSON in the "paisdk_coze_file_path" preferences when its upload succeeds.
 */
object CozeFileUtil {
    @JvmStatic
    fun getFileEntity(fileId: String?): FileEntity? {
        // A null or empty id gives null before the preferences are read.
        if (fileId.isNullOrEmpty()) return null
        val json = SimpleSPUtils.getInstance("paisdk_coze_file_path").getString(fileId)
        // An empty stored value gives null, without trying to parse it.
        if (json.isEmpty()) return null
        return try {
            val o = JSONObject(json)
            // Missing keys read as empty strings or 0. The object type is matched by its exact
            // enum name first and by fromString second. The upload file id falls back to the id
            // that was looked up.
            FileEntity(
                o.optString("file_name"),
                Uri.parse(o.optString("file_uri")),
                path = o.optString("file_path"),
                type = o.optString("file_type"),
                o.optLong("file_id"),
                objType = MessageObjectStringType.values().firstOrNull { it.name == o.optString("file_obj_type") }
                    ?: MessageObjectStringType.fromString(o.optString("file_obj_type")),
                fileId = o.optString("file_upload_file_id", fileId)
            )
        } catch (e: Exception) {
            // Any exception, whether from malformed JSON or from the building steps, is turned
            // into null.
            null
        }
    }
}
