// A small replacement for PictureSelector's ImageSource (com.luck.picture.lib.widget.longimage), not the library:
// the bitmap a SubsamplingScaleImageView shows.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A bitmap owned by a cache (e.g. Glide): the view never recycles it. */
    public static ImageSource cachedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
