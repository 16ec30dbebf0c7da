/*
 * Lets the user pick a province, city and district from three side-by-side lists and returns the
 * choice to the calling screen. An earlier choice arrives as serializable extras under "province",
 * "city" and "district" and is stored in the selected fields. Each list gets its own
 * ChooseWorkPlaceAdapter and a click listener built around this activity. Province data comes from
 * the view model's getProvince LiveData through PrimaryAreaDataObserver. submitSelection reads
 * each adapter's current selection, packs it into a RESULT_OK intent and finishes.
 */
package com.branelor.worker.module.work.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.R
import com.branelor.worker.adapter.ChooseWorkPlaceAdapter
import com.branelor.worker.adapter.Place
import com.branelor.worker.bean.AreaBean
import com.branelor.worker.viewmodel.ChoosePlaceViewModel
import app.databinding.ChoosePlaceBinding
import app.work.listener.ChoosePlaceCityClickListener
import app.work.listener.ChoosePlaceConfirmClickListener
import app.work.listener.ChoosePlaceProvinceClickListener
import app.work.listener.PrimaryAreaDataObserver
import com.scwang.smart.refresh.layout.util.SmartUtil

class ChoosePlaceActivity : BaseDataBindingActivity<ChoosePlaceViewModel, ChoosePlaceBinding>() {
    /**
     * The three selected fields start null, are preset from the launching intent in
     * initWithBundle, and are overwritten from the adapters in submitSelection.
     */
    var selectedProvince: AreaBean.Payload? = null
    var selectedCity: AreaBean.Payload? = null
    @JvmField
    var selectedDistrict: AreaBean.Payload? = null

    @JvmField
    var dataLoaded: Boolean = false

    /**
     * Each adapter is built with the Place level it shows: provinceAdapter backs firstList,
     * cityAdapter backs secondList and districtAdapter backs thirdList.
     */
    @JvmField
    val provinceAdapter = ChooseWorkPlaceAdapter(Place.Province)
    @JvmField
    val cityAdapter = ChooseWorkPlaceAdapter(Place.City)
    @JvmField
    val districtAdapter = ChooseWorkPlaceAdapter(Place.District)

    override fun getLayoutId(): Int {
        return R.layout.act_choose_place
    }

    override fun initData() {
    }

    override fun initWithBundle(bundle: Bundle?) {
        // 设置全屏的标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These flags give dark status bar icons and draw the layout behind the status bar.
            // The version check is needed because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from
            // API 23.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // An extra is read only when its key is present, so a missing key leaves the field null.
        if (intent.hasExtra("province")) {
            this.selectedProvince = intent.getSerializableExtra("province") as AreaBean.Payload
        }

        if (intent.hasExtra("city")) {
            this.selectedCity = intent.getSerializableExtra("city") as AreaBean.Payload
        }

        if (intent.hasExtra("district")) {
            this.selectedDistrict = intent.getSerializableExtra("district") as AreaBean.Payload
        }

        binding.firstList.layoutManager = LinearLayoutManager(this)
        binding.firstList.adapter = provinceAdapter
        provinceAdapter.setOnItemClickListener(ChoosePlaceProvinceClickListener(this))
        // A blank 24 dp footer adds space after the last row; each of the three lists gets the
        // same footer.
        provinceAdapter.addFooterView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(24f))
        })

        binding.secondList.layoutManager = LinearLayoutManager(this)
        binding.secondList.adapter = cityAdapter
        cityAdapter.setOnItemClickListener(ChoosePlaceCityClickListener(this))
        cityAdapter.addFooterView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(24f))
        })

        binding.thirdList.layoutManager = LinearLayoutManager(this)
        binding.thirdList.adapter = districtAdapter
        districtAdapter.setOnItemClickListener(ChoosePlaceConfirmClickListener(this))
        districtAdapter.addFooterView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SmartUtil.dp2px(24f))
        })

        viewModel.getProvince().observe(this, PrimaryAreaDataObserver(this))
    }

    fun submitSelection() {
        // Values from the adapters replace whatever came in through the intent, so the result
        // reflects what the lists show when the user confirms.
        selectedProvince = provinceAdapter.getSelectedItem()
        selectedCity = cityAdapter.getSelectedItem()
        selectedDistrict = districtAdapter.getSelectedItem()
        val intent = Intent()
        val bundle = Bundle()
        // Province and city are always put, even when null, but district is put only when
        // non-null. A caller must therefore check for the "district" key rather than expect it.
        bundle.putSerializable("province", selectedProvince)
        bundle.putSerializable("city", selectedCity)
        selectedDistrict?.let {
            bundle.putSerializable("district", it)
        }
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val selectMode: Int = 0
    }
}
