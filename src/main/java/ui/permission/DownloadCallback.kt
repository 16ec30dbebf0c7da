/*
 * An OkHttp callback that streams a response body into a file. It reports progress in percent,
 * then success or failure, to the listener. OkHttp runs these callbacks on its own threads, not on
 * the main thread.
 */
package ui.permission

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the response body to path/fileName, reporting progress in percent, then the file, to the
 * listener; a failed request or write reports the exception.
 */
class DownloadCallback(
    @JvmField val callbacks: DownloadCallbacks,
    @JvmField val listener: DownloadCallbacks.DownloadListener,
    @JvmField val path: String?,
    @JvmField val fileName: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val file: File
        try {
            val body = response.body ?: throw IOException("empty body")
            // A non-2xx status is thrown as an IOException, so it reaches onDownloadFailed instead
            // of producing a file.
            if (!response.isSuccessful) {
                throw IOException("HTTP " + response.code)
            }
            // With a null path, the file name is resolved against the working directory.
            val dir = File(path ?: "")
            if (path != null && !dir.exists()) {
                dir.mkdirs()
            }
            file = if (path != null) File(dir, fileName) else File(fileName)
            // contentLength is -1 when the size is unknown. In that case no progress is reported,
            // only success or failure.
            val total = body.contentLength()
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(2048)
                    var sum = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        sum += read
                        if (total > 0) {
                            // Multiplying before dividing keeps integer precision: 1024 of 2048
                            // bytes gives 50. The same percent can be reported many times.
                            listener.onDownloading((sum * 100 / total).toInt())
                        }
                    }
                    output.flush()
                }
            }
        } catch (e: Exception) {
            listener.onDownloadFailed(e)
            return
        }
        // Success is reported outside the try, after both streams are closed, so an exception
        // thrown by the listener is not turned into a failure.
        listener.onDownloadSuccess(file)
    }
}
