package app.util

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import java.io.File
import java.lang.reflect.ParameterizedType

/**
 * The app's small static helpers: text checks, safe text setting, resources, loading dialog,
 * bottom-sheet list, picture selector and media-store values.
 */
object AppUtils2 {

    /**
     * True when the text is not null and has a non-whitespace character.
     */
    @JvmStatic
    fun hasText(text: String?): Boolean {
        return text != null && text.isNotBlank()
    }

    /**
     * Sets the text, with null shown as an empty text.
     */
    @JvmStatic
    fun setSafeText(view: TextView?, text: String?) {
        view?.text = text ?: ""
    }

    @JvmStatic
    fun nullToEmpty(text: String?): String {
        return text ?: ""
    }

    /**
     * Removes the null and blank entries in place.
     */
    @JvmStatic
    fun removeEmptyItems(list: MutableList<out String?>?) {
        val iterator = list?.iterator() ?: return
        while (iterator.hasNext()) {
            if (!hasText(iterator.next())) {
                iterator.remove()
            }
        }
    }

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return if (formatArgs.isEmpty()) Utils.getApp().getString(resId)
        else Utils.getApp().getString(resId, *formatArgs)
    }

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(Utils.getApp(), resId)
    }

    /**
     * The class of the first type argument of the nearest generic superclass, e.g. the view model
     * class of `BaseDataBindingActivity<WorkViewModel, ...>`; null when there is none.
     */
    @JvmStatic
    fun getGenericClass(clazz: Class<*>): Class<*>? {
        var current: Class<*>? = clazz
        while (current != null) {
            val type = current.genericSuperclass
            if (type is ParameterizedType) {
                val argument = type.actualTypeArguments[0]
                if (argument is Class<*>) return argument
                if (argument is ParameterizedType) return argument.rawType as Class<*>
            }
            current = current.superclass
        }
        return null
    }

    @JvmStatic
    fun screenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e("AppUtils2", throwable?.message ?: "exception", throwable)
    }

    /**
     * Media-store values for saving a video under DCIM/<package name>/, pending until its bytes are
     * written.
     */
    @JvmStatic
    fun getVideoContentValues(context: Context, file: File?, time: Long): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.TITLE, file?.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file?.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATE_TAKEN, time)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000)
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000)
        values.put(MediaStore.Video.Media.SIZE, file?.length() ?: 0L)
        values.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + context.packageName)
        values.put("is_pending", 1)
        return values
    }
}
