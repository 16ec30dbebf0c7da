/*
 * Shows the detail of one work order and lets the user open a map app to navigate to its site.
 * Every onResume reads an order id and an optional work record id from the intent, then observes
 * either the enrollment detail or the plain order detail from WorkViewModel through a
 * WorkDetailLoadObserver. bindDetail fills the views from workDetail, using only the first project
 * and first picture, and posts a countdown Runnable on the main-looper handler while the close
 * time is still ahead. onDestroy removes that Runnable. ClickHandler is handed to the binding in
 * initData and offers map navigation and report loading, both of which read fields that loadDetail
 * sets.
 */
package com.branelor.worker.module.work.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ui.permission.ToastUtils
import app.dialog.CommonDialog
import app.databinding.WorkDetailBinding
import app.image.RoundCornerTransform
import app.devtools.ui.MapAppChooser
import app.devtools.ui.MapItemListener
import app.devtools.ui.MapNavigationAction
import app.work.listener.WorkDetailCountdownTask
import app.work.listener.WorkDetailLoadObserver
import app.work.listener.WorkDetailReportObserver
import com.bumptech.glide.Glide
import com.branelor.worker.R
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.worker.bean.WorkDetailBean
import com.branelor.worker.viewmodel.WorkViewModel
import com.zhy.view.flowlayout.FlowLayout
import java.text.SimpleDateFormat
import app.util.AppUtils
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 功能：控制招聘信息详情
 */
class WorkDetailActivity : BaseDataBindingActivity<WorkViewModel, WorkDetailBinding>() {

    /**
     * Assigned in every loadDetail and read by loadReport, so calling loadReport before the first
     * onResume throws UninitializedPropertyAccessException.
     */
    lateinit var orderId: String
    /**
     * Empty when the intent has no work record id; bindDetail uses that emptiness to choose how an
     * apply status of "999" is treated.
     */
    lateinit var workRecordId: String
    @JvmField
    var workDetail: WorkDetailBean? = null
    /**
     * Created at most once, on the first bindDetail that finds a future close time, and then
     * reused by later calls; onDestroy removes it from mainHandler and sets it back to null.
     */
    var countdownTask: Runnable? = null

    /**
     * Bound to the main looper, so the countdown task runs on the UI thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The pattern gives day of month, 24-hour hour and minutes, each followed by a Chinese unit
     * character, and is built with the default locale.
     */
    val dateFormat by lazy { SimpleDateFormat("d天HH时mm分") }

    /**
     * The activity field lets code that only holds the handler reach the outer activity.
     */
    inner class ClickHandler {

        @JvmField
        val activity: WorkDetailActivity = this@WorkDetailActivity

        /**
         * Coordinates and the address text come from the first project. With no map app installed
         * a toast is shown; with exactly one, navigation starts at once; with several, the user
         * picks one from a bottom sheet.
         */
        fun showNavigation() {
            val mapChooser = MapAppChooser(this@WorkDetailActivity)
            // Before the detail has loaded, or with no project, there is no site to navigate to.
            if (workDetail?.payload?.orderProjectList.isNullOrEmpty()) return
            val projectLatitude = workDetail!!.payload.orderProjectList[defaultPosition].projectLatitude
            val projectLongitude = workDetail!!.payload.orderProjectList[defaultPosition].projectLongitude

            // The address joins province, city, district and address, with each null part turned
            // into an empty string, so province "P", city null and district "D" with address "A"
            // give "PDA".
            val address = if (workDetail!!.payload != null && workDetail!!.payload.orderProjectList != null
                    && workDetail!!.payload.orderProjectList.size > 0) {
                (AppUtils.nullToEmpty(workDetail!!.payload.orderProjectList[defaultPosition].province) +
                        AppUtils.nullToEmpty(workDetail!!.payload.orderProjectList[defaultPosition].city) +
                        AppUtils.nullToEmpty(workDetail!!.payload.orderProjectList[defaultPosition].district) +
                        AppUtils.nullToEmpty(workDetail!!.payload.orderProjectList[defaultPosition].address))
            } else {
                ""
            }
            if (mapChooser.mapApps.isNotEmpty()) {
                val detailAddress = ""
                if (detailAddress.isNotEmpty()) {
                    val dialog = CommonDialog(this@WorkDetailActivity).apply {
                        this.title = "提示"
                        this.setContent(detailAddress)
                        this.leftText = "取消"
                        this.rightText = "查看导航"
                    }
                    dialog.callback = MapNavigationAction(mapChooser, this@WorkDetailActivity, projectLatitude, projectLongitude, address)
                    dialog.show()
                } else {
                    // With a single installed app there is nothing to choose, so index 0 of the
                    // chooser's app list is used.
                    if (mapChooser.mapApps.size == 1) {
                        mapChooser.navigateTo(this@WorkDetailActivity, 0, projectLatitude, projectLongitude, address)
                    } else {
                        // The list shows the chooser's appNames with an empty title, and the
                        // MapItemListener receives the same coordinates and address as the direct
                        // call.
                        val dialog = AppUtils.showBottomSheetList(this@WorkDetailActivity, mapChooser.appNames, "", -1
                                , MapItemListener(mapChooser, this@WorkDetailActivity, projectLatitude, projectLongitude, address))
                        dialog.show()
                    }
                }
            } else {
                ToastUtils.show(getString(R.string.map_apps_is_empty))
            }
        }

        /**
         * The report is requested by orderId and rendered by a WorkDetailReportObserver bound to
         * this activity's lifecycle.
         */
        fun loadReport() {
            viewModel.getReportByOrderId(orderId)
                    .observe(this@WorkDetailActivity, WorkDetailReportObserver(this@WorkDetailActivity))
        }

    }

    companion object {
        /**
         * Index used for every project and picture lookup, so only the first item of each list is
         * ever shown.
         */
        const val defaultPosition = 0
    }

    override fun getLayoutId() = R.layout.act_work_detail

    override fun initData() {
        binding.setClickHandler(ClickHandler())
    }

    override fun initWithBundle(bundle: Bundle?) {
        // empty
    }


    /**
     * A missing extra becomes "". A non-empty work record id takes priority when an order id
     * exists, and without an order id the screen closes whatever the record id is. For example,
     * orderId "A1" with no record id calls getWorkDetail("A1"), while orderId "A1" with
     * workRecordId "R1" calls getWorkEnrollDetail("R1").
     */
    fun loadDetail() {
        orderId = if (intent.hasExtra("orderId")) intent.getStringExtra("orderId") as String else ""
        workRecordId = if (intent.hasExtra("workRecordId")) intent.getStringExtra("workRecordId") as String else ""
        if (AppUtils.hasText(orderId)) {
            if (AppUtils.hasText(workRecordId)) {
                viewModel.getWorkEnrollDetail(workRecordId).observe(this, WorkDetailLoadObserver(this))
            } else {
                viewModel.getWorkDetail(orderId).observe(this, WorkDetailLoadObserver(this))
            }
        } else {
            this.finish()
        }
    }

    /**
     * Both branches centre-crop and round the corners by 5 dp, so a null url shows the placeholder
     * resource in the same shape as a loaded image.
     */
    fun loadImage(imageView: ImageView, url: Any?, placeholder: Int) {
        if (url != null) {
            val builder = Glide.with(this).asDrawable()
            builder.load(url)
            builder.centerCrop().transform(RoundCornerTransform(SmartUtil.dp2px(5.0f))).into(imageView)
        } else {
            Glide.with(this).load(placeholder).centerCrop().transform(RoundCornerTransform(SmartUtil.dp2px(5.0f))).into(imageView)
        }
    }

    fun bindDetail() {
        workDetail?.run {
            // The countdown is started only when willCloseAt is still ahead; a close time 10 000
            // ms in the future gives a positive difference and the task is posted.
            if (payload.willCloseAt.time - System.currentTimeMillis() > 0L) {
                if (countdownTask == null) {
                    countdownTask = WorkDetailCountdownTask(this@WorkDetailActivity)
                }
                mainHandler.post(countdownTask!!)
            }
            AppUtils.setSafeText(binding.titleView, payload.orderName)
            if (payload.orderProjectList != null && payload.orderProjectList.size > 0) {
                // A null or "0" salary shows only the unit, so salary "200" with a per-day unit
                // reads as "200" plus the unit, while "0" shows the unit alone.
                if (payload.orderProjectList[defaultPosition].salaryYuan != null && payload.orderProjectList[defaultPosition].salaryYuan != "0") {
                    AppUtils.setSafeText(binding.salaryView, payload.orderProjectList[defaultPosition].salaryYuan + payload.orderProjectList[defaultPosition].salaryUnit)
                } else {
                    AppUtils.setSafeText(binding.salaryView, payload.orderProjectList[defaultPosition].salaryUnit)
                }
                // The tags are, in order, settle mode, worker count demand and project duration of
                // the first project. removeEmptyItems is applied to the list before it reaches the adapter.
                val tags = arrayListOf(payload.orderProjectList[defaultPosition].settleMode, payload.orderProjectList[defaultPosition].workerCountDemand, payload.orderProjectList[defaultPosition].projectDuration)
                AppUtils.removeEmptyItems(tags)
                binding.tagFlowLayout.adapter = FlowTagAdapter(tags)
                AppUtils.setSafeText(binding.projectDescView, payload.orderProjectList[defaultPosition].projectDescription)
                // Without a worker demand, both the demand text and its title are hidden.
                if (AppUtils.hasText(payload.orderProjectList[defaultPosition].workerDemand)) {
                    binding.workerDemandView.text = payload.orderProjectList[defaultPosition].workerDemand
                } else {
                    binding.workerDemandView.visibility = View.GONE
                    binding.workerDemandTitle.visibility = View.GONE
                }              //联系人
                AppUtils.setSafeText(binding.contactNameView, payload.orderProjectList[defaultPosition].contactName)
                // The call button is shown only when isShowContactPhone is true. Otherwise a
                // non-empty phone is still displayed masked, with the button hidden.
                if (payload.orderProjectList[defaultPosition].isShowContactPhone == true) {
                    binding.callButton.visibility = View.VISIBLE
                    val contactPhone = payload.orderProjectList[defaultPosition].contactPhone
                    // 手机号第 4 到第 9 位打码
                    AppUtils.setSafeText(binding.phoneView, if (AppUtils.hasText(contactPhone)) {
                        // Only numbers longer than 8 characters are masked: "13812345678" keeps
                        // "138", takes six asterisks and then substring(9) "78", giving
                        // "138******78", while a 9-character number ends with nothing after the
                        // asterisks.
                        if (contactPhone!!.length > 8) {
                            contactPhone.substring(0, 3) + "******" + contactPhone.substring(9, contactPhone.length)
                        } else {
                            contactPhone
                        }
                    } else {
                        ""
                    })
                } else if (AppUtils.hasText(payload.orderProjectList[defaultPosition].contactPhone)) {
                    binding.callButton.visibility = View.GONE
                    val contactPhone = payload.orderProjectList[defaultPosition].contactPhone
                    AppUtils.setSafeText(binding.phoneView, if (AppUtils.hasText(contactPhone)) {
                        if (contactPhone!!.length > 8) {
                            contactPhone.substring(0, 3) + "******" + contactPhone.substring(9, contactPhone.length)
                        } else {
                            contactPhone
                        }
                    } else {
                        ""
                    })

                } else {
                    // With no phone at all, the number is cleared and noPhoneHint is shown in its
                    // place.
                    binding.callButton.visibility = View.GONE
                    binding.phoneView.text = ""
                    binding.noPhoneHint.visibility = View.VISIBLE
                }
                //地址
                val address = AppUtils.nullToEmpty(payload.orderProjectList[defaultPosition].province) + AppUtils.nullToEmpty(payload.orderProjectList[0].city) + AppUtils.nullToEmpty(payload.orderProjectList[0].district) + AppUtils.nullToEmpty(payload.orderProjectList[0].address)
                // Province is read through defaultPosition and the other parts through index 0, so
                // all four parts come from the same first project.
                AppUtils.setSafeText(binding.addressView, address)
            }

            // With no pictures, the picture, its description, the title and the section are all hidden.
            if (payload.projectInfoPicList != null && payload.projectInfoPicList.size > 0) {
                loadImage(binding.projectPicture, payload.projectInfoPicList[defaultPosition].fileUrl, R.drawable.no_image)
                // The title is formatted with the total number of pictures, even though only the
                // first one is loaded.
                binding.picturesTitle.text = getString(R.string.presence_detail, payload.projectInfoPicList.size)
            } else {
                binding.projectPicture.visibility = View.GONE
                binding.pictureDescView.visibility = View.GONE
                binding.picturesTitle.visibility = View.GONE
                binding.picturesLayout.visibility = View.GONE
            }
            //logo
            loadImage(binding.merchantAvatar, payload.merchantAvatarUrl, R.mipmap.icon_default_avatar)
            // Without a work record id, a "999" apply status is cleared to "", so the when below
            // falls to its else branch. With a record id, orderStatus is forced to 200, so the
            // "999" branch shows the cancelled stamp and the closed override below does not run.
            if (!AppUtils.hasText(workRecordId) && "999" == payload.applyStatus) {
                payload.applyStatus = ""
            } else if (AppUtils.hasText(workRecordId) && "999" == payload.applyStatus) {
                payload.orderStatus = 200
            }
            // The status stamp starts hidden and only the "999" branches below make it visible
            // again.
            binding.statusStamp.visibility = View.GONE
            // "100" and the else branch restyle the enroll button from different resources. "999"
            // leaves the button as it was and only swaps hint and tip visibility for the cancelled
            // stamp.
            when (payload.applyStatus) {
                "100" -> {
                    binding.enrollButton.setText(R.string.registration)
                    binding.enrollButton.setBackgroundResource(R.drawable.send_button)
                    binding.enrollButton.setTextColor(AppUtils.getColor(R.color.colorPrimary))
                    binding.enrollHint.visibility = View.VISIBLE
                    binding.platformTipLayout.visibility = View.GONE
                }
                "999" -> {
                    binding.enrollHint.visibility = View.GONE
                    binding.platformTipLayout.visibility = View.GONE
                    binding.statusStamp.visibility = View.VISIBLE
                    binding.statusStamp.setBackgroundResource(R.mipmap.ic_work_detail_cancelled)
                }
                else -> {
                    binding.enrollButton.setText(R.string.recruit)
                    binding.enrollButton.setBackgroundResource(R.drawable.contact_notification)
                    binding.enrollButton.setTextColor(AppUtils.getColor(R.color.text_color))
                    binding.enrollHint.visibility = View.VISIBLE
                    binding.platformTipLayout.visibility = View.VISIBLE
                }
            }
            // Runs after the apply-status branches on purpose, so an order status of 999 overrides
            // whatever hint, tip and stamp visibility they set.
            if (999 == payload.orderStatus) {
                binding.enrollHint.visibility = View.GONE
                binding.statusStamp.visibility = View.VISIBLE
                binding.platformTipLayout.visibility = View.GONE
                binding.statusStamp.setBackgroundResource(R.mipmap.ic_work_detail_closed)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the layout extends under the status bar and status bar icons
            // are drawn dark for a light background.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending post stops the countdown task from running again on the main looper
        // after the activity is destroyed.
        if (countdownTask != null) {
            mainHandler.removeCallbacks(countdownTask!!)
            countdownTask = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The detail is requested again each time the activity returns to the foreground, and each
        // request attaches a new load observer.
        loadDetail()
    }

    /**
     * Each tag gets its own inflated template TextView, and the text is read from the adapter's
     * own list by position rather than from the passed item.
     */
    private class FlowTagAdapter(private val tags: ArrayList<String>) : com.zhy.view.flowlayout.TagAdapter<String>(tags) {
        override fun getView(parent: FlowLayout, position: Int, s: String?): View {
            val tvTag = LayoutInflater.from(parent.context).inflate(R.layout.template_tag_text_view,
                    parent, false) as TextView
            tvTag.text = tags[position]
            return tvTag
        }
    }
}
