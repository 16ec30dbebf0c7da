/*
 * Glide bitmap target that wraps each loaded bitmap in a rounded drawable and puts it into the
 * stored ImageView, which may differ from the view passed to the base target.
 */
package app.devtools.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class RoundedImageTarget extends BitmapImageViewTarget {

    public final Context context;
    public final ImageView imageView;

    public RoundedImageTarget(ImageLoader imageLoader, ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        Resources resources = context.getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // setCornerRadius takes pixels, so 8 means 8 px on every screen density, not 8 dp.
        final float cornerRadius = 8f;
        if (drawable.getCornerRadius() != cornerRadius) {
            drawable.setCornerRadius(cornerRadius);
        }
        imageView.setImageDrawable(drawable);
    }
}
