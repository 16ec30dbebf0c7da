/*
 * Glide bitmap target for the preview screen that decides, per image, whether to show it in a
 * zoomable subsampling view or in a plain ImageView. Load start and load failure toggle the
 * optional loading callback. A delivered bitmap hides the loading state and picks the view by
 * aspect ratio.
 */
package app.devtools.ui;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class LongImageTarget extends ImageViewTarget<Bitmap> {

    public final OnImageCompleteCallback previewCallback;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;

    public LongImageTarget(ImageLoader imageLoader, ImageView view, OnImageCompleteCallback callback, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(view);
        this.previewCallback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (previewCallback != null) {
            previewCallback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (previewCallback != null) {
            previewCallback.onShowLoading();
        }
    }

    @Override
    public void setResource(Bitmap resource) {
        if (previewCallback != null) {
            previewCallback.onHideLoading();
        }
        // A null bitmap leaves both views as they are; only the loading state is cleared.
        if (resource != null) {
            int width = resource.getWidth();
            int height = resource.getHeight();
            // An image is long when it is taller than three times its width: 1000×3500 is long
            // (3500 > 3000), while 1000×3000 is not. A zero or negative size always counts as
            // normal.
            boolean isLongImage = width > 0 && height > 0 && height > width * 3;
            longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
            // The two views are switched in opposite ways, so exactly one of them is visible.
            imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
            if (isLongImage) {
                // 加载长图
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setDoubleTapZoomDpi(2);
                // Hands the already decoded bitmap to the subsampling view with an initial state
                // of scale 0, center (0, 0) and orientation 0.
                longImageView.setImage(ImageSource.cachedBitmap(resource), null, new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                // 普通图片
                imageView.setImageBitmap(resource);
            }
        }
    }
}
