/*
 * Runs once the requested permissions are granted. It closes the request dialog, then either loads
 * a picture as a Bitmap through Glide into ImageSaveTarget, or shows the request dialog again and
 * downloads the media on a new thread.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yanzhenjie.permission.Action;

import java.util.Objects;

public final class PermissionGrantedCallback implements Action {
    public final SaveMediaDialog dialog;

    public PermissionGrantedCallback(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // com.yanzhenjie.permission.Action
    public final void onAction(Object obj) {
        dialog.dismissRequestDialog();
        // Objects.equals with Boolean.TRUE treats a null isPic as false, so an unknown type takes
        // the download path.
        if (Objects.equals(dialog.isPic, Boolean.TRUE)) {
            RequestBuilder<Bitmap> builder = Glide.with(dialog.requireActivity()).asBitmap();
            builder.load(dialog.url);
            builder.into(new ImageSaveTarget(dialog));
            return;
        }
        dialog.showRequestDialog();
        String url = dialog.url;
        // A null url throws NullPointerException here, before any thread starts.
        Objects.requireNonNull(url);
        new Thread(new MediaDownloadTask(dialog, url)).start();
    }
}
