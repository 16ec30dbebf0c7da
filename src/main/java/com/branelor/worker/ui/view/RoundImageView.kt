package com.branelor.worker.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import com.branelor.worker.R

/**
 * Description: 圆角图片
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Corner radius in pixels, taken from styleable index 0 (a dimension, already in pixels). It stays 0 when no
     * attributes are given.
     */
    var radius = 0

    /**
     * Runs only after the superclass constructor. Any image set during that constructor, such as
     * from android:src, is processed while radius is still 0.
     */
    init {
        attrs?.let {
            val array: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveAttributeDataForStyleable(
                    context,
                    R.styleable.RoundImageView,
                    attrs,
                    array,
                    defStyle,
                    0
                )
            }
            radius = array.getDimension(0, 0f).toInt()
            array.recycle()
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
    }

    /**
     * Only a BitmapDrawable is replaced, by a new BitmapDrawable built with centerCrop and roundedCorners using the
     * current radius. Any other drawable, or null, passes through unchanged. Changing radius later
     * does not alter an image already set.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable != null && drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            bitmap.let {
                val obtain = TransformationUtils.centerCrop(
                    Glide.get(context).bitmapPool, bitmap, bitmap.width,
                    bitmap.height
                )
                val round = TransformationUtils.roundedCorners(Glide.get(context).bitmapPool, obtain, radius)
                super.setImageDrawable(BitmapDrawable(resources, round))
            }
        } else {
            super.setImageDrawable(drawable);
        }
    }

    override fun setImageIcon(icon: Icon?) {
        super.setImageIcon(icon)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
    }
}
