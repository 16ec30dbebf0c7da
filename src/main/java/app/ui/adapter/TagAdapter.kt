package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.branelor.worker.R
import com.zhy.view.flowlayout.FlowLayout
import kotlin.jvm.internal.Ref

/**
 * The list is held through a reference cell, so rendering always reads the list it currently
 * points to.
 */
class TagAdapter(val tags: Ref.ObjectRef<ArrayList<String>>) :
    com.zhy.view.flowlayout.TagAdapter<String>(tags.element) {

    override fun getView(
        parent: FlowLayout,
        position: Int,
        t: String
    ): View? {
        val tv =
            LayoutInflater.from(parent.context).inflate(R.layout.item_review_evaluate_tag,
                parent, false) as TextView
        // Reads the text from the current list by position, not from the item passed in.
        tv.text = tags.element[position]
        return tv
    }

}
