// A small replacement for PhotoView (com.github.chrisbanes.photoview, chrisbanes/PhotoView), not the library: an
// ImageView that shows the whole image fitted and centred; it does not zoom by gesture. Taps and long presses reach
// the listeners set on it like on any view.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
