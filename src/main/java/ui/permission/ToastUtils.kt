package ui.permission

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, message: String?) {
        // A Toast needs a looper thread, so the call is posted to the main thread and callers on
        // any thread can use it.
        ThreadUtils.runOnUiThread {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the application context.
     */
    @JvmStatic
    fun show(message: String?) {
        // The application context keeps the toast independent of any one activity.
        show(Utils.getApp(), message)
    }
}
