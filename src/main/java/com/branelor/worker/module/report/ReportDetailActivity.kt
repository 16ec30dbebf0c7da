/*
 * Shows one report's details: work type, project, violation text, creation time and a thumbnail of
 * the first picture with a picture count. The data comes either from a serialized ReportDetailBean
 * in the intent or from the view model, looked up by report ID or order ID, and the activity
 * finishes when none of these is given. Loaded data reaches bindReport through
 * ReportDetailObserver. Picture preview only works after bindReport has run, because the handler
 * is attached there and reads detail.
 */
package com.branelor.worker.module.report

import android.os.Build
import android.os.Bundle
import android.view.View
import app.databinding.AbstractReportDetailBinding
import app.report.observer.ReportDetailObserver
import app.image.RoundCornerTransform
import com.bumptech.glide.Glide
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.bean.ReportDetailBean
import com.branelor.worker.viewmodel.ReportViewModel
import java.text.SimpleDateFormat
import app.util.AppUtils
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 上报信息详情页
 *
 */
class ReportDetailActivity : BaseDataBindingActivity<ReportViewModel, AbstractReportDetailBinding>() {

    /**
     * Set only by bindReport; PicturePreviewAction assumes it is non-null.
     */
    var detail: ReportDetailBean?=null
        private set

    override fun getLayoutId() = R.layout.act_report_detail

    override fun initWithBundle(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android6.0以后可以对状态栏文字颜色和图标进行修改
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The three extras are tried in this order, so a bean in the intent wins over both IDs,
        // and a report ID wins over an order ID.
        if (intent.hasExtra("KEY_REPORT_DETAIL")) {
            val serializable = intent.getSerializableExtra("KEY_REPORT_DETAIL")
            bindReport(serializable as ReportDetailBean)
        } else if (intent.hasExtra("KEY_REPORT_ID")) {
            loadReport(this, reportId = intent.getStringExtra("KEY_REPORT_ID"))
        } else if (intent.hasExtra("KEY_ORDER_ID")) {
            loadReport(this, orderId = intent.getStringExtra("KEY_ORDER_ID"))
        } else {
            finish()
            return
        }
    }

    /**
     * Finishes the activity for a null bean; each text field falls back to AppUtils.nullToEmpty
     * when its value is null.
     */
    fun bindReport(reportDetailBean: ReportDetailBean?) {
        if (reportDetailBean == null) {
            finish()
            return
        }
        detail = reportDetailBean
        binding.workTypeText.text = AppUtils.nullToEmpty(detail?.workTypeName)
        binding.projectDescText.text = AppUtils.nullToEmpty(detail?.projectDescription)
        binding.reportContentText.text = AppUtils.nullToEmpty(detail?.violationDescription)
        // The header is shown only for a non-empty picture list; it loads the first picture with a
        // 5dp rounded corner, and no_image shows while it loads.
        if (detail?.picList != null && detail!!.picList.size > 0) {
            binding.headerLayout.visibility = View.VISIBLE
            Glide.with(this).load(detail!!.picList[0].fileUrl).centerCrop()
                    .transform(RoundCornerTransform(SmartUtil.dp2px(5f)))
                    .placeholder(R.drawable.no_image)
                    .into(binding.avatarImage)
            binding.pictureCountText.text = getString(R.string.count_pictures, detail!!.picList.size)
        } else {
            binding.headerLayout.visibility = View.GONE
        }
        // Formats createdAt, for example as 2020-01-31 08:05:09, and shows an empty string when it
        // is null.
        binding.reportTimeText.text = AppUtils.nullToEmpty(if (detail?.createdAt == null)null else (SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                .format(detail!!.createdAt))
        // Attached only after detail is set, so preview clicks cannot happen before a bean is
        // bound.
        binding.handler = PicturePreviewAction()
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    inner class PicturePreviewAction {
        fun previewPictures() {
            val pictures = ArrayList<String>()

            detail!!.picList
            // Collects every picture's fileUrl in list order for the viewer.
            for (img in detail!!.picList) {
                pictures.add(img.fileUrl)
            }
            ViewImageActivity.startWithPictures(this@ReportDetailActivity, pictures)
        }
    }

    companion object {

        /**
         * 按上报ID或工单ID加载上报信息
         */
        fun loadReport(activity: ReportDetailActivity, reportId: String? = null, orderId: String? = null) {
            // The same observer type handles both lookups, so both results go through one path.
            val observer = ReportDetailObserver(activity)
            if (reportId != null) {
                activity.viewModel.getReportByReportId(reportId).observe(activity, observer)
            } else {
                activity.viewModel.getReportByOrderId(orderId!!).observe(activity, observer)
            }
        }
    }

}
