package app.dialog;

import android.os.Environment;

import ui.permission.DownloadCallback;
import ui.permission.DownloadCallbacks;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Worker-thread task that downloads the media url into the app's external Downloads folder.
 */
public final class ImageDownloadTask implements Runnable {
    public final SaveMediaDialog dialog;
    public final String filePath;

    public ImageDownloadTask(SaveMediaDialog saveMediaDialog, String str) {
        this.dialog = saveMediaDialog;
        this.filePath = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SaveMediaDialog saveMediaDialog = this.dialog;
        String str = this.filePath;
        int i = SaveMediaDialog.placeholderFlag;
        // Creates the shared callback holder lazily; this check is not synchronized.
        if (DownloadCallbacks.instance == null) {
            DownloadCallbacks.instance = new DownloadCallbacks();
        }
        DownloadCallbacks downloadCallbacks = DownloadCallbacks.instance;
        String str2 = saveMediaDialog.url;
        File externalFilesDir = saveMediaDialog.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The path is null when external storage is unavailable and is passed on as null.
        String path = externalFilesDir == null ? null : externalFilesDir.getPath();
        // File name from the last path segment without the query, e.g. "a/b/clip.mp4?x=1" gives
        // "clip.mp4".
        String substring = str.substring(str.lastIndexOf("/") + 1);
        int queryIndex = substring.indexOf("?");
        String substring2 = substring.substring(0, queryIndex == -1 ? substring.length() : substring.indexOf("?"));
        VideoDownloadCallback videoDownloadCallback = new VideoDownloadCallback(saveMediaDialog, str);
        Request build = new Request.Builder().url(str2).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // Blocking request whose response is closed unread; an IOException here is only logged
            // and the download below still runs.
            okHttpClient.newCall(build).execute().close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // The real download runs asynchronously on the shared client and reports back through
        // VideoDownloadCallback.
        downloadCallbacks.okHttpClient.newCall(build).enqueue(new DownloadCallback(downloadCallbacks, videoDownloadCallback, path, substring2));
    }
}
