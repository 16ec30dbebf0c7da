/*
 * Receives a bitmap from a Glide load and saves it to the shared gallery as a full-quality JPEG.
 * On Android 10 and above it inserts a MediaStore row under DCIM/ and writes through the returned
 * URI. Below that it writes a file into a yisi folder in external storage and broadcasts a
 * media-scan intent for it. The stream is flushed and closed before the outcome is known. A
 * success or failure task is then posted to the UI thread of the dialog's activity.
 */
package app.dialog

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import app.util.AppUtils

/**
 * Glide calls onResourceReady once the bitmap has loaded, and the save runs from there, so the
 * owning dialog must still be attached for requireContext and requireActivity to succeed.
 */
class ImageSaveTarget(private val dialog: SaveMediaDialog) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        saveImage(dialog, resource)
    }

    /**
     * The success flag stays false unless every step up to the end of the try block finishes
     * without an IOException.
     */
    private fun saveImage(dialog: SaveMediaDialog, source: Bitmap) {
        var success = false
        val context = dialog.requireContext()
        var out: OutputStream? = null
        try {
            // The name comes from epoch milliseconds, so a clock value of 1234 gives 1234.jpg.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                // 存储到 DCIM 目录
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
                // If insert returns null, nothing can be written and the save is reported as failed.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: throw IOException("MediaStore insert returned null")
                uri?.let {
                    out = context.contentResolver.openOutputStream(uri)
                    // Quality 100 is the highest JPEG setting, so the encoder does as little lossy
                    // compression as it can.
                    out?.let { source.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                }
            } else {
                // The file goes inside the folder, which is made first if missing.
                val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + "yisi"
                val imageFile = File(path, fileName)
                // The parent is the yisi folder, and it must exist before FileOutputStream can
                // create the file inside it.
                imageFile.parentFile?.mkdirs()
                out = FileOutputStream(imageFile)
                source.compress(Bitmap.CompressFormat.JPEG, 100, out)
                // The scan broadcast lets the gallery index the file; the MediaStore branch needs
                // none because insert already registers the row.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)))
            }
            success = true
        } catch (e: IOException) {
            AppUtils.logException(e)
        } finally {
            // This runs on both the success and failure paths; an error while flushing or closing
            // is only logged and does not change the success flag.
            out?.let {
                try {
                    it.flush()
                    it.close()
                } catch (ee: IOException) {
                    AppUtils.logException(ee)
                }
            }
        }
        // The result tasks touch UI, so they are posted to the activity's main thread rather than
        // run on the calling thread.
        val activity: Activity = dialog.requireActivity()
        if (success) {
            activity.runOnUiThread(SaveSuccessTask(dialog))
        } else {
            activity.runOnUiThread(SaveFailureTask(dialog))
        }
    }
}
