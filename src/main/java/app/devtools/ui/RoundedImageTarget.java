package app.devtools.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import e.j.c.l.a;

/**
 * Glide target that shows the loaded bitmap with rounded corners of 8 pixels.
 */
public class RoundedImageTarget extends b.f.a.o.h.b_2 {

    public final Context context;
    public final ImageView imageView;

    public RoundedImageTarget(ImageLoader imageLoader, ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void k(Bitmap bitmap) {
        Resources resources = context.getResources();
        a drawable = new a(resources, bitmap);
        final float cornerRadius = 8f;
        // Sets the shader only when the radius changes, then redraws with the new radius.
        if (drawable.g != cornerRadius) {
            drawable.d.setShader(drawable.e);
            drawable.g = cornerRadius;
            drawable.invalidateSelf();
        }
        imageView.setImageDrawable(drawable);
    }
}
