/*
 * A Glide transformation that fills the target size by centre cropping and then rounds the
 * corners. Its cache key, equality and hash all include the radius, so results with different
 * radii are cached apart.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆角图片：先居中裁剪，再按 radius（像素）切圆角
 */
class RoundCornerTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping comes first, so the corners are rounded on the bitmap at its final size, and
        // the radius is in output pixels.
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.image.RoundCornerTransform$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundCornerTransform && other.radius == radius

    override fun hashCode(): Int = "app.image.RoundCornerTransform".hashCode() * 31 + radius
}
