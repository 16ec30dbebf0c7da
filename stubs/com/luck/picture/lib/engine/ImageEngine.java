// A small replacement for PictureSelector's ImageEngine (com.luck.picture.lib.engine), not the library: how the
// picker loads images into views (the app's app.devtools.ui.ImageLoader implements it with Glide).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** A thumbnail for the picker grid. */
    void loadGridImage(Context context, String url, ImageView imageView);

    void loadAsGifImage(Context context, String url, ImageView imageView);
}
