/*
 * Loads images with Glide for the picture library's image engine: full images, 200×200
 * center-cropped grid thumbnails with a placeholder, and animated GIFs. Each load first calls
 * isContextAlive and silently does nothing when the context leads to a null, finishing or
 * destroyed activity, so no request is started for a dead screen.
 */
package app.devtools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.engine.ImageEngine;

import com.branelor.worker.R;

public class ImageLoader implements ImageEngine {

    public static ImageLoader instance;


    /**
     * Checks the context directly if it is an Activity; otherwise it unwraps one ContextWrapper
     * level to look for an Activity. Any other context, such as the application context, counts as
     * alive. The Activity test must come first because Activity is itself a ContextWrapper.
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return isActivityAlive((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                return isActivityAlive((Activity) wrapper.getBaseContext());
            }
        }
        return true;
    }

    /**
     * Returns false for null, finishing or destroyed activities, and true otherwise.
     */
    public static boolean isActivityAlive(Activity activity) {
        boolean result = true;
        if (activity == null) {
            result = false;
        } else {
            if (activity.isFinishing() || activity.isDestroyed()) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            RequestBuilder<Drawable> imageBuilder = Glide.with(context).asDrawable();
            imageBuilder.load(url);
            imageBuilder.into(imageView);
        }
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            RequestBuilder<Drawable> thumbBuilder = Glide.with(context).asDrawable();
            thumbBuilder.load(url);
            // Decodes the image at 200×200, then center-crops it, and shows the default background
            // while loading.
            thumbBuilder
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.glide_default_bg)
                    .into(imageView);
        }
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            RequestManager requestManager = Glide.with(context);
            RequestBuilder<GifDrawable> gifBuilder = requestManager
                    .asGif();
            gifBuilder.load(url);
            gifBuilder.into(imageView);
        }
    }


}
