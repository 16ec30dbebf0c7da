/*
 * Lets the user pick pictures for a report on the order given by the KEY_ORDER_ID extra, and
 * closes at once if that extra is missing. The picker's result comes back through
 * onActivityResult, which merges it with the beans the adapter already holds. Only pictures not
 * seen before are sent through viewModel.fileUpload, and ReportUploadObserver receives both those
 * new beans and this activity. The listener on the picture grid opens the picker, asking for
 * storage permission first when needed, and opens a full-screen preview when a picture is tapped.
 */
package com.branelor.worker.module.report

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.PicturePickerAdapter
import app.ui.adapter.PicturePickerListener
import app.databinding.AbstractReportBinding
import app.report.observer.ReportUploadObserver
import app.report.observer.ReportBlockAction
import app.report.observer.ReportPermissionDeniedAction
import com.yanzhenjie.permission.AndPermission
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.bean.PickPictureForUploadBean
import com.branelor.worker.viewmodel.ReportViewModel
import java.io.File
import app.util.AppUtils

/**
 * 上报页面
 *
 */
class ReportActivity : BaseDataBindingActivity<ReportViewModel, AbstractReportBinding>() {

    /**
     * Set only from the KEY_ORDER_ID extra in initWithBundle; it stays null if the activity
     * finishes because the extra is absent.
     */
    var orderId: String? = null
        private set
    /**
     * Rebuilt on each picker result: kept beans go here, while new ones are uploaded first and
     * never added here in this class.
     */
    @JvmField val selectedPictures: MutableList<PickPictureForUploadBean> = ArrayList()
    /**
     * Lazy, so the same adapter instance is shared by the grid, the listener and onActivityResult.
     */
    val adapter by lazy { PicturePickerAdapter() }

    public override fun getLayoutId() = R.layout.act_report

    public override fun initData() {
        binding.setViewModel(viewModel)
        // Gives the layout's bindings access to this activity through ReportClickHandler.
        binding.handler = ReportClickHandler()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1 is the value this activity passes as the second argument to
        // AppUtils.openPictureSelector.
        if (requestCode == 1) {
            val localMedias = AppUtils.obtainMultipleResult(resultCode, data)

            selectedPictures.clear()
            // Keys are the media path, so a picture picked again reuses its existing bean
            // instead of being uploaded a second time.
            val picturesByPath = HashMap<Any, PickPictureForUploadBean>()
            // Throws if the adapter has no item list yet.
            val currentPictures = adapter.items!!
            // Beans with no local media are always kept, ahead of any picked ones; a bean whose
            // path is absent from the new result is dropped.
            for (pick in currentPictures) {
                if (pick.getLocalMedia() != null) {
                    picturesByPath[pick.getLocalMedia().path] = pick
                } else {
                    selectedPictures.add(pick)
                }
            }

            val newPictures = ArrayList<PickPictureForUploadBean>()
            if (localMedias != null && localMedias.size > 0) {
                // Example: the adapter holds A (path a), B (path b) and C (no media) and the
                // picker returns b and d; then selectedPictures is [C, B] and only d is uploaded.
                for (media in localMedias) {
                    if (picturesByPath.containsKey(media.path)) {
                        val existing = picturesByPath[media.path]
                        selectedPictures.add(existing!!)
                    } else {
                        newPictures.add(PickPictureForUploadBean(media))
                    }
                }
                // With nothing new to upload the adapter is refreshed straight away; otherwise it
                // is not touched here.
                if (newPictures.size == 0) {
                    adapter.setData(selectedPictures)
                    adapter.notifyDataSetChanged()
                } else {
                    val uploadFiles = ArrayList<File>()
                    for (pick in newPictures) {
                        uploadFiles.add(File(pick.getLocalMedia().path))
                    }
                    // Observing on this activity ties the upload result to its lifecycle.
                    viewModel.fileUpload(uploadFiles).observe(this, ReportUploadObserver(newPictures, this))
                }
            }
        }
        // Runs for every request code, after any picker handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android6.0以后可以对状态栏文字颜色和图标进行修改
            window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (!intent.hasExtra("KEY_ORDER_ID")) {
            finish()
            return
        }
        // The extra was checked just above, but `!!` still throws if it holds null.
        orderId = intent.getStringExtra("KEY_ORDER_ID")!!

        val titleText: TextView? = binding.titleText
        if (titleText != null) {
            val titleString = titleText.text.toString()
            val hintSpannable: SpannableString
            if (titleString == null) {
                hintSpannable = SpannableString("")
            } else {
                hintSpannable = SpannableString(titleString)
                // Colours only the first character, from DEFAULT_INDEX to DEFAULT_INDEX + 1;
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the colour too.
                hintSpannable.setSpan(ForegroundColorSpan(AppUtils.getColor(R.color.red_dd3333)),
                        DEFAULT_INDEX,
                        DEFAULT_INDEX + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            titleText.text = hintSpannable
        }

        // Shows the pictures as a four-column grid.
        binding.imageList.layoutManager = GridLayoutManager(this, 4)
        binding.imageList.adapter = adapter
        adapter.listener = object : PicturePickerListener {
            override fun onAddPicture() {
                // Defined once so the direct path and the permission-granted path launch the
                // picker in the same way, passing the adapter's current local media.
                val openPicker: () -> Unit = {
                    AppUtils.openPictureSelector(this@ReportActivity, 1, 9,
                            adapter.getLocalMedias())
                }
                //已有读取存储权限时直接选图，否则先申请权限
                if (AndPermission.hasPermissions(this@ReportActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // Permission is already held, so the picker opens without a request.
                    openPicker.invoke()
                } else {
                    // Reading storage is needed before the picker can open; if it is denied,
                    // ReportPermissionDeniedAction receives this activity.
                    AndPermission.with(this@ReportActivity).runtime()
                            .permission("android.permission.READ_EXTERNAL_STORAGE")
                            .onGranted(ReportBlockAction(openPicker))
                            .onDenied(ReportPermissionDeniedAction(this@ReportActivity))
                            .start()
                }
            }

            override fun onPreviewPicture(pos: Int) {
                // This callback opens a preview of all the pictures, starting at the tapped
                // position.
                val pictures = adapter.getImagePaths()
                ViewImageActivity.start(this@ReportActivity, pictures, null, pos)
            }
        }
    }

    inner class ReportClickHandler {
        @JvmField
        val activity = this@ReportActivity
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
