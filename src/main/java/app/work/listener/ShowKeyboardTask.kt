/*
 * Focuses the search input and then asks InputMethodManager to show the soft keyboard for it.
 */
package app.work.listener

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import app.databinding.SearchWorkTypeBinding
import com.branelor.worker.module.work.activity.SearchWorkTypeActivity

class ShowKeyboardTask(val activity: SearchWorkTypeActivity): Runnable {

    override fun run() {
        (activity.binding as SearchWorkTypeBinding).inputEdit!!.requestFocus()
        // Focus is requested first because showSoftInput only takes effect for the view that
        // currently has focus.
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput((activity.binding as SearchWorkTypeBinding).inputEdit!!,
            0)
    }

}
