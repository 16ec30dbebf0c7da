/*
 * Runnable, started on a new thread by PermissionGrantedCallback, that downloads the dialog's
 * media into the app's external Downloads directory. It creates the shared DownloadCallbacks
 * instance on first use and takes a file name from the URL. It then runs one blocking request and
 * queues the download on the shared OkHttpClient, with a DownloadCallback that reports to a
 * VideoDownloadCallback.
 */
package app.dialog;

import android.os.Environment;

import ui.permission.DownloadCallback;
import ui.permission.DownloadCallbacks;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class MediaDownloadTask implements Runnable {
    public final SaveMediaDialog dialog;
    public final String url;

    public MediaDownloadTask(SaveMediaDialog saveMediaDialog, String url) {
        this.dialog = saveMediaDialog;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Creates the shared instance on first use; later runs reuse it and its client.
        if (DownloadCallbacks.instance == null) {
            DownloadCallbacks.instance = new DownloadCallbacks();
        }
        DownloadCallbacks downloadCallbacks = DownloadCallbacks.instance;
        // The request uses the dialog's url, while the file name below comes from the url field
        // passed to the constructor.
        String requestUrl = dialog.url;
        File externalFilesDir = dialog.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and the null path
        // is then passed on unchanged.
        String path = externalFilesDir == null ? null : externalFilesDir.getPath();
        // Example: "a/b/clip.mp4?x=1" gives lastSegment "clip.mp4?x=1", queryIndex 8 and fileName
        // "clip.mp4"; a URL with no "/" keeps the whole string.
        String lastSegment = url.substring(url.lastIndexOf("/") + 1);
        int queryIndex = lastSegment.indexOf("?");
        String fileName = lastSegment.substring(0, queryIndex == -1 ? lastSegment.length() : lastSegment.indexOf("?"));
        VideoDownloadCallback videoDownloadCallback = new VideoDownloadCallback(dialog, url);
        Request request = new Request.Builder().url(requestUrl).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // Blocking request whose response is closed unread; an IOException here is only logged
            // and the download below still runs.
            okHttpClient.newCall(request).execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // enqueue returns at once; OkHttp delivers the result to DownloadCallback on its own
        // thread.
        downloadCallbacks.okHttpClient.newCall(request).enqueue(new DownloadCallback(downloadCallbacks, videoDownloadCallback, path, fileName));
    }
}
