/*
 * Runs a work-type search when the keyboard's search action fires with non-blank input. It hides
 * the keyboard, reveals the result list, hides the footer and divider, and observes the view
 * model's lookup by name with a SearchResultObserver bound to the activity.
 */
package app.work.listener

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.databinding.ActSearchWorkTypeBinding
import com.branelor.worker.module.work.activity.SearchWorkTypeActivity
import com.branelor.worker.viewmodel.SearchWorkTypeViewModel
import com.blankj.utilcode.util.StringUtils

class SearchEditorActionListener(val activity: SearchWorkTypeActivity): TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent? ): Boolean {
        val binding = activity.binding as ActSearchWorkTypeBinding
        // isSpace is true for null or whitespace-only text, so a blank query does nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            && !StringUtils.isSpace(binding.inputEdit!!.text.toString())) {
            val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.inputEdit!!.windowToken, 0)
            binding.listContainer.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.headerDivider.visibility = View.GONE
            (activity.viewModel as SearchWorkTypeViewModel).getWorkTypeByName(
                binding.inputEdit!!.text.toString()
            ).observe(
                activity,
                SearchResultObserver(activity)
            )
        }
        // Returning false marks the action as unconsumed, which leaves the default handling in
        // place.
        return false
    }

}
