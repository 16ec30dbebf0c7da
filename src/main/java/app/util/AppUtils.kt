package app.util

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ActivityBottomSheetDialog
import app.bottomsheet.BottomSheetAdapter
import app.bottomsheet.DismissClickListener
import app.bottomsheet.DividerItemDecoration
import app.bottomsheet.OnSheetItemClickListener
import app.dialog.LoadingDialog
import app.dialog.LoadingDialogHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.branelor.lib_bottom_sheet.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.lang.reflect.ParameterizedType

/**
 * The app's small static helpers: text checks, safe text setting, resources, loading dialog,
 * bottom-sheet list, picture selector and media-store values.
 */
object AppUtils {

    /**
     * The bottom-sheet list dialog last built by showBottomSheetList; its row and cancel clicks
     * dismiss it.
     */
    @JvmField
    var bottomSheetDialog: Dialog? = null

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
            // Removes through the iterator, since removing through the list while iterating throws
            // ConcurrentModificationException; a null list does nothing.
            if (!hasText(iterator.next())) {
                iterator.remove()
            }
        }
    }

    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        // Without arguments the plain overload runs, so a literal % in the string is not read as a
        // format specifier.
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
                // Only the first type argument counts; a type variable matches neither branch, so
                // the search moves on to the next superclass.
                val argument = type.actualTypeArguments[0]
                if (argument is Class<*>) return argument
                // A generic argument gives its raw class, e.g. List for List<String>.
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
        // A null throwable logs just "exception", with no stack trace.
        Log.e("AppUtils", throwable?.message ?: "exception", throwable)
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
        // DATE_TAKEN is in milliseconds, these two in seconds: time 5500 gives 5.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000)
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000)
        values.put(MediaStore.Video.Media.SIZE, file?.length() ?: 0L)
        // RELATIVE_PATH and IS_PENDING are columns from Android 10 (API 29) on.
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.packageName)
        // The caller must set IS_PENDING back to 0 after writing, or other apps do not see the
        // item.
        values.put(MediaStore.Video.Media.IS_PENDING, 1)
        return values
    }

    /**
     * Shows the loading dialog on the top activity (null message: the default loading text),
     * replacing one still shown.
     */
    @JvmStatic
    @JvmOverloads
    fun showLoading(message: String? = null) {
        // With no top activity nothing is shown and a current dialog is left open.
        val activity = ActivityUtils.getTopActivity() ?: return
        // Only one dialog is tracked, so the old one is closed before the holder is overwritten;
        // otherwise it could no longer be closed.
        LoadingDialogHolder.current?.dismissQuietly()
        val dialog = LoadingDialog(activity, message)
        LoadingDialogHolder.current = dialog
        dialog.show()
    }

    /**
     * Closes the loading dialog at once, without the success state.
     */
    @JvmStatic
    fun hideLoading() {
        val dialog = LoadingDialogHolder.current ?: return
        LoadingDialogHolder.current = null
        dialog.dismissQuietly()
    }

    /**
     * Shows the success tick with the tip (null: the default success text), closes the loading
     * dialog after delayMillis, then runs the action; with no loading dialog shown the action runs
     * at once.
     */
    @JvmStatic
    @JvmOverloads
    fun dismissLoadingWithTip(tip: String? = null, delayMillis: Long = 1000L, action: (() -> Unit)? = null) {
        val dialog = LoadingDialogHolder.current
        // Cleared now because the dialog closes itself on its timer; a showLoading during the
        // delay then opens a new dialog rather than closing this one.
        LoadingDialogHolder.current = null
        // A tracked but already hidden dialog still gets the action run at once.
        if (dialog != null && dialog.isShowing) {
            dialog.showSuccess(tip, delayMillis, action)
        } else {
            action?.invoke()
        }
    }

    /**
     * Builds (not shows) a bottom sheet listing the items, with the title (hidden when empty), the
     * selected row highlighted (-1: none) and a cancel button; a row click goes to the listener,
     * then the sheet closes.
     */
    @JvmStatic
    fun showBottomSheetList(activity: Activity, items: Array<String>, title: String?, selectedPosition: Int,
                            listener: OnSheetItemClickListener): Dialog {
        val dialog = ActivityBottomSheetDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_new_bottom_sheet_dialog, null)
        // !! throws NullPointerException if the layout lacks tv_title or rv_items; the cancel
        // views may be absent.
        val titleView = view.findViewById<TextView>(R.id.tv_title)!!
        if (hasText(title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        } else {
            titleView.visibility = View.GONE
        }
        val adapter = BottomSheetAdapter(activity, items)
        adapter.selectedPosition = selectedPosition
        adapter.onItemClickListener = listener
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_items)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(activity))
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(DismissClickListener.INSTANCE)
        view.findViewById<View>(R.id.iv_cancel)?.setOnClickListener(DismissClickListener.INSTANCE)
        dialog.setContentView(view)
        // Overwritten on every build, so only the latest sheet is held here.
        bottomSheetDialog = dialog
        return dialog
    }

    /**
     * The media picked in the picture selector, or null when it was cancelled.
     */
    @JvmStatic
    fun obtainMultipleResult(resultCode: Int, data: Intent?): List<LocalMedia>? {
        // Cancel gives null, not an empty list; callers must check for null.
        return if (resultCode == Activity.RESULT_OK) PictureSelector.obtainMultipleResult(data) else null
    }

    /**
     * Opens the picture selector for up to maxCount images with the given ones already picked; the
     * result comes back to the activity's onActivityResult with requestCode.
     */
    @JvmStatic
    fun openPictureSelector(activity: Activity, requestCode: Int, maxCount: Int, selected: List<LocalMedia>?) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxCount)
            .selectionData(selected)
            .forResult(requestCode)
    }
}
