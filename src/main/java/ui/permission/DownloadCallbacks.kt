package ui.permission

import okhttp3.OkHttpClient
import java.io.File

/**
 * Shared download client; a DownloadCallback reports each download to a DownloadListener.
 */
class DownloadCallbacks {

    /**
     * One client for every download, so its connection pool and threads are shared.
     */
    @JvmField
    val okHttpClient = OkHttpClient()

    interface DownloadListener {
        fun onDownloadSuccess(file: File?)

        fun onDownloading(progress: Int)

        fun onDownloadFailed(e: Exception?)
    }

    companion object {
        @JvmField
        var instance: DownloadCallbacks? = null
    }
}
