/*
 * Handles download events for a video. On success it moves the downloaded file into the gallery
 * and reports the result with a toast. Below Android 10 it copies the bytes into DCIM/<package
 * name>/ and asks the media scanner to index the copy. On 10 and above it inserts a MediaStore
 * video row, streams the file into it, deletes the source and sets IS_PENDING to 0. Both callbacks
 * close the request dialog, and they set up a Looper so a Toast can be shown from the calling
 * thread.
 */
package app.dialog

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import app.util.AppUtils
import ui.permission.DownloadCallbacks
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files

/**
 * 视频下载回调：下载成功后将视频保存到相册（Android Q 及以上通过 MediaStore 写入）
 */
class VideoDownloadCallback(private val dialog: SaveMediaDialog, private val url: String) : DownloadCallbacks.DownloadListener {
    /**
     * Looper.prepare is called here without the myLooper check used in onDownloadFailed, so this
     * expects to run on a thread that has no Looper yet.
     */
    override fun onDownloadSuccess(file: File?) {
        Looper.prepare()
        Log.i("LZ---", "onDownloadSuccess:....... ..................文件下载成功..............................")
        val context = dialog.requireActivity()
        // The file must be non-null here, or the non-null assertion throws before anything is
        // saved.
        val path = file!!.path
        Log.d("SaveUtils", "saveVideoToAlbum() videoFile = [$path]")
        var isSuccess = true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            var input: FileInputStream? = null
            var output: BufferedOutputStream? = null
            try {
                val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val source = File(path)
                // The copy keeps the source file name inside a folder named after the package, so
                // a second download with the same name overwrites the earlier copy.
                val target = File(dcim, context.packageName + File.separator + source.name)
                if (!target.exists()) {
                    target.parentFile.mkdirs()
                    target.createNewFile()
                }
                input = FileInputStream(source)
                output = BufferedOutputStream(FileOutputStream(target))
                // Reads stop once read returns -1 at end of stream; a 2500-byte file is copied as
                // 1024, 1024 and 452 bytes.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf("video/*")) { _, _ -> }
            } catch (e: Exception) {
                e.printStackTrace()
                isSuccess = false
            } finally {
                // A failure while closing also marks the save as failed, even if every byte has
                // already been copied.
                try {
                    input?.close()
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    isSuccess = false
                }
            }
        } else {
            try {
                val contentResolver = context.contentResolver
                val source = File(path)
                // The same ContentValues are used for the insert and then cleared, so the later
                // update writes only IS_PENDING.
                val values = AppUtils.getVideoContentValues(context, source, System.currentTimeMillis())
                val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                // Bytes are copied and the source deleted only when the app also targets Android
                // 10 or above; otherwise the row is still updated and broadcast but receives no
                // data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q) {
                    val out = contentResolver.openOutputStream(uri!!)
                    out.use { Files.copy(source.toPath(), it) }
                    source.delete()
                }
                values.clear()
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                context.contentResolver.update(uri!!, values, null, null)
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            } catch (e: Exception) {
                e.printStackTrace()
                isSuccess = false
            }
        }

        // The two outcomes differ only in the toast text; both close the request dialog and this
        // sheet.
        if (isSuccess) {
            Toast.makeText(dialog.requireActivity(), "保存成功!", Toast.LENGTH_SHORT).show()
            dialog.dismissRequestDialog()
            dialog.dismiss()
        } else {
            Toast.makeText(dialog.requireActivity(), "保存失败!", Toast.LENGTH_SHORT).show()
            dialog.dismissRequestDialog()
            dialog.dismiss()
        }
        Log.d("downloadVideo", "onSuccess >>>>${url}")
        // loop blocks this thread from here on; nothing in this method quits it.
        Looper.loop()

    }

    /**
     * Progress values are ignored and only logged.
     */
    override fun onDownloading(progress: Int) {
        Log.i("LZ---", "onDownloading:..............................文件下载中................................")
    }

    override fun onDownloadFailed(e: Exception?) {
        //Toast 需要当前线程有 Looper
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        Log.e("lz---", "onDownloadFailed:..........................下载文件失败...............................")
        dialog.dismissRequestDialog()
        Toast.makeText(dialog.requireActivity(), "下载失败，请重新下载!", Toast.LENGTH_SHORT).show()
        Log.e("downloadVideo", "onFailed", e)
        Looper.loop()
    }

}
