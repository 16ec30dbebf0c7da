/*
 * Search screen for work types. The input uses a search IME action, the keyboard is raised 500 ms
 * after setup through ShowKeyboardTask, and a clear icon appears only while the input holds
 * non-blank text. The editor search action, the clear icon and a tap on emptyText each go to a
 * listener object built around this activity. Results are shown by SearchWorkTypeAdapter in
 * resultList. Ids the caller had already selected arrive as an integer list extra and are kept in
 * selectedIds.
 */
package com.branelor.worker.module.work.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.adapter.SearchWorkTypeAdapter
import com.branelor.worker.viewmodel.SearchWorkTypeViewModel
import app.databinding.SearchWorkTypeBinding
import app.work.listener.ClearSearchClickListener
import app.work.listener.SearchEditorActionListener
import app.work.listener.SearchSubmitClickListener
import app.work.listener.ShowKeyboardTask
import com.blankj.utilcode.util.StringUtils

class SearchWorkTypeActivity : BaseDataBindingActivity<SearchWorkTypeViewModel, SearchWorkTypeBinding>() {
    /**
     * Created in initWithBundle; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SearchWorkTypeAdapter

    lateinit var selectedIds: LinkedHashSet<Int>

    override fun getLayoutId(): Int {
        return R.layout.act_search_work_type
    }

    override fun initData() {
    }

    override fun initWithBundle(bundle: Bundle?) {
        // 设置全屏的标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // A fresh set is made on every initWithBundle and filled from the caller's "SELECTED_SET",
        // so selections do not carry over from an earlier run of this screen.
        selectedIds = LinkedHashSet()
        // A missing extra leaves the set empty, and repeated ids in the list collapse to one.
        intent.getIntegerArrayListExtra("SELECTED_SET")?.let { selectedIds.addAll(it) }
        // The binding exposes inputEdit as nullable, so the layout must contain it or the !!
        // throws.
        binding.inputEdit!!.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        binding.inputEdit!!.postDelayed(ShowKeyboardTask(this), 500)
        binding.emptyText.setOnClickListener(SearchSubmitClickListener(this))
        binding.inputEdit!!.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // StringUtils.isSpace treats both empty and whitespace-only text as blank, so the
                // icon hides in either case.
                binding.clearIcon.visibility = if (StringUtils.isSpace(s.toString())) { View.GONE } else { View. VISIBLE }
            }

        })
        binding.inputEdit!!.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.clearIcon.setOnClickListener(ClearSearchClickListener(this))
        binding.resultList.layoutManager = LinearLayoutManager(this)
        adapter = SearchWorkTypeAdapter()
        binding.resultList.adapter = adapter
    }

    companion object {
        const val selectMode: Int = 0
    }
}
