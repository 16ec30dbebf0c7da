/*
 * Flow-layout tag adapter for the resume preview. Each string becomes its own TextView inflated
 * from layout_tag_two, and getView reads the text from the list by position rather than from the
 * item argument.
 */
package app.resume.edit.listener

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.branelor.worker.R
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * @PackageName: app.resume.edit.listener
 * @Description: 简历预览->标签
 */
class ResumeTagAdapter(private val tags: MutableList<String>,private val activity: ResumeDisplayActivity) :
    TagAdapter<String?>(
        tags
    ) {
    override fun getView(parent: FlowLayout, position: Int, t: String?): View {
        val tv: TextView = LayoutInflater.from(activity).inflate(
            R.layout.layout_tag_two, parent, false
        ) as TextView
        tv.text = tags[position]
        return tv
    }
}
