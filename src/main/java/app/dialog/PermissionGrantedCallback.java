package app.dialog;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Objects;

/**
 * Runs once the permissions are granted; it saves an image through the image loader, or downloads
 * any other media on a worker thread.
 */
public final class PermissionGrantedCallback implements b.r.a.a {
    public final SaveMediaDialog dialog;

    public PermissionGrantedCallback(SaveMediaDialog saveMediaDialog) {
        this.dialog = saveMediaDialog;
    }

    @Override // b.r.a.a
    public final void a(Object obj) {
        SaveMediaDialog saveMediaDialog = this.dialog;
        List list = (List) obj;
        int i = SaveMediaDialog.placeholderFlag;
        saveMediaDialog.dismissRequestDialog();
        // A null isPic is treated as not a picture and goes down the download path.
        if (Objects.equals(saveMediaDialog.isPic, Boolean.TRUE)) {
            b.f.a.f_2<Bitmap> builder = b.f.a.c_2.g(saveMediaDialog.requireActivity()).l();
            // Loads the url as a Bitmap, and ImageSaveTarget handles saving the result.
            builder.y(saveMediaDialog.url);
            builder.v(new ImageSaveTarget(saveMediaDialog));
            return;
        }
        // The progress dialog stays up until the download callback ends it.
        saveMediaDialog.showRequestDialog();
        String str = saveMediaDialog.url;
        // Fails early on a missing url instead of inside the worker thread.
        Objects.requireNonNull(str);
        new Thread(new ImageDownloadTask(saveMediaDialog, str)).start();
    }
}
