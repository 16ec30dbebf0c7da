/*
 * Builds a MixWorkTag view for each dictionary entry in a flow layout and tracks a single selected
 * entry. After every selection change all tags are redrawn, so the view matching that entry shows
 * as selected.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import com.branelor.worker.bean.WorkerBusinessDictBean
import com.branelor.worker.ui.view.MixWorkTag
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class MixWorkTagAdapter(
    val context: Context,
    list: List<WorkerBusinessDictBean.Payload.DictBean>,
    val singleSelect: Boolean = false,
    val showRemark: Boolean = false
) :
    TagAdapter<WorkerBusinessDictBean.Payload.DictBean>(list) {

    var selectedBean: WorkerBusinessDictBean.Payload.DictBean? = null

    override fun getView(
        parent: FlowLayout,
        position: Int,
        t: WorkerBusinessDictBean.Payload.DictBean
    ): View {
        // With showRemark on, the remark appears in parentheses after the item name; for example,
        // remark "x" is shown as "(x)".
        return MixWorkTag(context, tagText = getItem(position).itemName,
            supplyText = if (showRemark) {
                "(" + getItem(position).remark + ")"
            } else ""
        ).apply {
            isSelected = t == selectedBean
        }
    }

    override fun onSelected(position: Int, view: View?) {
        getItem(position).let { t ->
            selectedBean = if (t == selectedBean && singleSelect) {
                null
            } else {
                t
            }
        }
        notifyDataChanged()
    }
}
