/*
 * Shows a remote image full screen in a dialog and lets the user save it to the device gallery.
 * onCreate starts a Picasso load whose target puts the bitmap both into the view and into the
 * bitmap field. The download button reads that field, so a tap before the load finishes does
 * nothing. saveImage writes the bitmap through insertImage, which uses MediaStore on Android 10
 * and above and a file in the public Pictures directory below that. It then shows a toast, passes
 * failures to the callback, and logs a download event tagged with url and botId.
 */
package com.bytedance.sdk.pai.proguard.image

import android.app.Dialog
import android.content.Context
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import log.Logger
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.bytedance.sdk.pai.paisdk_core.R
import com.alralin.sdk.ai_common.api.model.AIError
import com.alralin.sdk.ai_common.utils.JSON
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Uses the no-title theme and also forces the window to full size in onCreate; the optional
 * callback only receives save errors.
 */
class FullscreenImageDialog(
    context: Context,
    private val url: String,
    private val botId: String,
    private val callback: MessageCallback? = null,
) : Dialog(
    context,
    android.R.style.Theme_NoTitleBar
) {
    /**
     * Null until Picasso delivers a bitmap; a failed load leaves it unchanged.
     */
    var bitmap: Bitmap? = null

    // Strong reference so the load target lives as long as the dialog
    private var imageTarget: Target? = null

    // Saves the currently loaded image when the download button is tapped
    private class DownloadClickListener(private val dialog: FullscreenImageDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // A null bitmap means nothing has loaded yet, so the tap is ignored with no toast or
            // event.
            dialog.bitmap?.let { dialog.saveImage(it) }
        }
    }

    private fun saveImage(bitmap: Bitmap) {
        try {
            // The file name is the current time in milliseconds followed by .jpg.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val uri = insertImage(bitmap, fileName)
            // A null Uri from insertImage is handled like an exception: error callback, failure
            // toast and a fail_permission result.
            if (uri != null) {
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
                reportDownloadResult("success")
            } else {
                callback?.onError(AIError.build(-10, AIError.msg(-10)))
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                reportDownloadResult("fail_permission")
            }
        } catch (e: Exception) {
            callback?.onError(AIError.build(-10, AIError.msg(-10)))
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
            reportDownloadResult("fail_permission")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fullscreen_image)
        // Forces the dialog window to full width and height, whatever the size of the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val imageView = findViewById<ImageView>(R.id.image_view)

        // The argument expression runs also before into, so imageTarget holds the target before
        // the load starts.
        Picasso.with(context).load(url).into(object : Target {
            // Picasso calls this on the main thread; a null bitmap leaves both the view and the
            // field untouched.
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    imageView.setImageBitmap(it)
                    this@FullscreenImageDialog.bitmap = it
                }
            }

            // Failures and placeholders are ignored, so the view stays empty and the download
            // button stays inert.
            override fun onBitmapFailed(errorDrawable: Drawable?) {
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }

        }.also { imageTarget = it })

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.iv_download).setOnClickListener(DownloadClickListener(this))
    }

    /**
     * Returns the content Uri of the new gallery entry, or null if the insert itself fails; an
     * IOException while writing bytes is only printed.
     */
    private fun insertImage(bitmap: Bitmap, fileName: String): Uri? {
        val resolver = context.contentResolver
        var imageUri: Uri? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及更高版本
            val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val imageDetails = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.WIDTH, bitmap.width)
                put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            }

            // The row is inserted before any bytes are written, so a null result here means
            // nothing is written and null is returned.
            imageUri = resolver.insert(imageCollection, imageDetails)
            imageUri?.let {
                try {
                    val outputStream = resolver.openOutputStream(it)
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Android 9及以下版本
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // Below Android 10 the JPEG is written straight to disk and then registered by
            // absolute path through the DATA column, which relies on external storage write
            // access.
            val imageFile = File(picturesDir.absolutePath, fileName)
            try {
                val outputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }
                // imageUri stays null if the write or the insert fails, and saveImage turns that
                // into its failure branch.
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return imageUri
    }

    /**
     * result is either success or fail_permission, as passed by saveImage; the payload carries
     * url, result, event name and bot_id.
     */
    private fun reportDownloadResult(result: String) {
        val event = "bot_image_download_event"
        val params = JSONObject()
        params.put("url", url)
        params.put("result", result)
        JSON.putString(params, "event", event)
        JSON.putString(params, "bot_id", botId)

        Logger.logEvent(event, params)
    }

}
