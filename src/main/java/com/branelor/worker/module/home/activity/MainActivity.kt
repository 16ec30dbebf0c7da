/*
 * Hosts a two-page ViewPager with WorkListFragment and PersonInfoFragment as its pages, and a tab
 * view for each page. initWithBundle builds the adapter, sets each tab's title and icon, and
 * records the tabs in tabViews in the same order as the pages. Page changes reach onPageSelected,
 * which marks only the tab at the selected index as selected. Tab clicks go to separate listener
 * objects. On each resume an idle handler is queued on the main looper.
 */
package com.branelor.worker.module.home.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.pager.FragmentArrayPagerAdapter
import app.databinding.ActMainBinding
import app.resume.observers.PersonInfoFragment
import app.resume.observers.WorkListFragment
import app.home.listeners.HomeFirstTabListener
import app.home.listeners.HomeSecondTabListener
import app.home.listeners.IdleInitializer
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.viewmodel.MainViewModel

class MainActivity : BaseDataBindingActivity<MainViewModel, ActMainBinding>(),
    ViewPager.OnPageChangeListener {

    companion object {
        const val INITIAL_INDEX = 0//主界面默认从0index开始
    }

    /**
     * Holds the tab views in page order, with index 0 as the first tab; onPageSelected relies on
     * this order matching the order of the adapter's fragments.
     */
    val tabViews: MutableList<View> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.act_main
    }

    override fun initData() {


    }

    override fun initWithBundle(bundle: Bundle?) {

        binding.viewPager.addOnPageChangeListener(this)

        // With only two pages, a limit of 2 keeps both fragments alive while switching between
        // them.
        binding.viewPager.offscreenPageLimit = 2
        //设置适配器
        val pagerAdapter = FragmentArrayPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // The fragments are set after the adapter is attached, and notifyDataSetChanged() then makes
        // the pager pick them up.
        pagerAdapter.fragments = arrayOf<Fragment>(WorkListFragment(), PersonInfoFragment())
        pagerAdapter.notifyDataSetChanged()

        // Titles come from the tabTitles string array by position, so that array must hold at
        // least two entries.
        binding.tabMainLookForWork.findViewById<AppCompatTextView>(R.id.tabItemTitleText)!!.text =
            resources.getTextArray(R.array.tabTitles)[0]
        binding.tabMainLookForWork.findViewById<AppCompatImageView>(R.id.tabItemIcon)!!.setImageResource(R.drawable.img_lookforwork)
        binding.tabMainLookForWork.setOnClickListener(HomeFirstTabListener(this@MainActivity))

        binding.tabMainMyCenter.findViewById<AppCompatTextView>(R.id.tabItemTitleText)!!.text =
            resources.getTextArray(R.array.tabTitles)[1]
        binding.tabMainMyCenter.findViewById<AppCompatImageView>(R.id.tabItemIcon)!!.setImageResource(R.drawable.img_mycenter)
        binding.tabMainMyCenter.setOnClickListener(HomeSecondTabListener(this@MainActivity))
        tabViews.add(binding.tabMainLookForWork)
        tabViews.add(binding.tabMainMyCenter)

        binding.viewPager.setCurrentItem(INITIAL_INDEX)
        // The first tab is marked selected here directly instead of waiting on the page listener.
        tabViews[INITIAL_INDEX].isSelected = true

    }

    override fun onResume() {
        super.onResume()
        // This is added again on every resume; whether it stays in the queue after running depends
        // on what its queueIdle returns.
        Looper.myQueue().addIdleHandler(IdleInitializer.instance)

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

        // Example: position 1 sets the first tab to false and the second to true, so only the tab
        // matching the shown page stays selected.
        tabViews.forEachIndexed { i, view -> view.isSelected = i == position }

    }

}
