package app.devtools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.branelor.worker.R;

/**
 * Image loader for the picture selector; each load is skipped when its context belongs to an
 * activity that is finishing or destroyed.
 */
public class ImageLoader implements b.j.a.a.a1.a {

    public static ImageLoader instance;


    /**
     * A context not tied to an activity, such as the application context, is treated as alive.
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
     * Null counts as not alive.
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

    public void e(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            b.f.a.f_2 imageBuilder = b.f.a.c_2.e(context).m();
            imageBuilder.J = url;
            imageBuilder.M = true;
            imageBuilder.x(imageView);
        }
    }


    /**
     * Thumbnail load sized 200x200 with a default background placeholder.
     */
    public void d(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            b.f.a.f_2 thumbBuilder = b.f.a.c_2.e(context).m();
            thumbBuilder.J = url;
            thumbBuilder.M = true;
            ((b.f.a.f_2) ((b.f.a.f_2) ((b.f.a.f_2) thumbBuilder
                    .h(200, 200))
                    .b())
                    .i(R.drawable.glide_default_bg))
                    .x(imageView);
        }
    }

    /**
     * Loads the URL as an animated GIF.
     */
    public void c(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            b.f.a.g_2 requestManager = b.f.a.c_2.e(context);
            b.f.a.f_2 gifBuilder = requestManager
                    .k(b.f.a.k.k.f.c_2.class)
                    .a(b.f.a.g_2.b_4);
            gifBuilder.J = url;
            gifBuilder.M = true;
            gifBuilder.x(imageView);
        }
    }


}
