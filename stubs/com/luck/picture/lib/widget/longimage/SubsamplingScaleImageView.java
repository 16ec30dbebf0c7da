// A small replacement for PictureSelector's SubsamplingScaleImageView (com.luck.picture.lib.widget.longimage), not
// the library: an ImageView stand-in for showing a long image. It shows the whole bitmap at the minimum scale of
// its scale type (centre-inside, or filling the width from the top for centre-crop / start) or at the state's
// scale around its centre; it neither tiles nor zooms by gesture (the zoom settings are kept only).
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;
    public static final int SCALE_TYPE_START = 4;

    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private boolean zoomEnabled = true;
    private boolean quickScaleEnabled = true;
    private int doubleTapZoomDuration = 500;
    private int doubleTapZoomDpi = 160;
    private ImageViewState state;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows {@code imageSource} (the preview source is not used) starting at {@code state}, if given. */
    public final void setImage(ImageSource imageSource, ImageSource previewSource, ImageViewState state) {
        if (imageSource == null) {
            throw new NullPointerException("imageSource must not be null");
        }
        this.state = state;
        setScaleType(ScaleType.MATRIX);
        setImageBitmap(imageSource.getBitmap());
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        float imageW = getDrawable().getIntrinsicWidth();
        float imageH = getDrawable().getIntrinsicHeight();
        if (imageW <= 0 || imageH <= 0) {
            return;
        }
        float minScale;
        if (minimumScaleType == SCALE_TYPE_CENTER_CROP || minimumScaleType == SCALE_TYPE_START) {
            minScale = Math.max(viewW / imageW, viewH / imageH);
        } else {
            minScale = Math.min(viewW / imageW, viewH / imageH);
        }
        float scale = state != null && state.getScale() > 0 ? Math.max(state.getScale(), minScale) : minScale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        float dx;
        float dy;
        if (state != null && state.getScale() > 0) {
            dx = viewW / 2 - state.getCenter().x * scale;
            dy = viewH / 2 - state.getCenter().y * scale;
        } else if (minimumScaleType == SCALE_TYPE_CENTER_INSIDE || minimumScaleType == SCALE_TYPE_CUSTOM) {
            dx = (viewW - imageW * scale) / 2;
            dy = (viewH - imageH * scale) / 2;
        } else {
            // a long image starts at its top
            dx = (viewW - imageW * scale) / 2;
            dy = 0;
        }
        // keep the image over the view where it is larger than the view
        if (imageW * scale >= viewW) {
            dx = Math.min(0, Math.max(viewW - imageW * scale, dx));
        }
        if (imageH * scale >= viewH) {
            dy = Math.min(0, Math.max(viewH - imageH * scale, dy));
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public final void setMinimumScaleType(int scaleType) {
        if (scaleType != SCALE_TYPE_CENTER_CROP && scaleType != SCALE_TYPE_CENTER_INSIDE
                && scaleType != SCALE_TYPE_CUSTOM && scaleType != SCALE_TYPE_START) {
            throw new IllegalArgumentException("Invalid scale type: " + scaleType);
        }
        this.minimumScaleType = scaleType;
        updateMatrix();
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public final void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public final void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = Math.max(0, durationMs);
    }

    public final void setDoubleTapZoomDpi(int dpi) {
        this.doubleTapZoomDpi = dpi;
    }

}
