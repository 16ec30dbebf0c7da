/*
 * Runs the first page of a resume form, gathering name, gender, staff composition, team size, self
 * introduction and pictures into a ResumeDetailBean draft. initWithBundle wires the views to
 * listener classes that receive this activity, then requests the staff-composition dictionary and
 * the user's name and phone, whose results go to ResumeLoadObserver and NameAutoFillObserver. On
 * pause the form is copied into the draft and stored as JSON in SPUtils under a key built from the
 * saved phone number. On resume that JSON is read back into resumeDetail. Pictures chosen in the
 * picker come back through onActivityResult with request code 1. There, already-known picks are
 * reused and only new files are uploaded.
 */
package com.branelor.worker.module.resume.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.cookie.JsonUtil
import app.ui.adapter.PicturePickerAdapter
import app.ui.adapter.PicturePickerListener
import app.databinding.ActResumeEditOneBinding
import app.resume.edit.listener.ResumePermissionDeniedAction
import app.resume.edit.listener.FemaleSelectClickListener
import app.resume.edit.listener.FocusRequestListener
import app.resume.edit.listener.PicUploadObserver
import app.resume.edit.listener.StaffPickerArrowClickListener
import app.resume.edit.listener.MaleSelectClickListener
import app.resume.edit.listener.NameFocusRequestListener
import app.resume.edit.listener.ResumeSubmitClickListener
import app.resume.edit.listener.StaffPickerClickListener
import app.resume.edit.listener.StaffCompositionSelectListener
import app.resume.edit.listener.NameAutoFillObserver
import app.resume.edit.listener.ScrollConflictTouchListener
import app.resume.edit.listener.BlockInvokeAction
import app.resume.edit.listener.ResumeLoadObserver
import app.main.worker.util.ViewDecorator
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.entity.LocalMedia
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity
import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity
import com.branelor.worker.R
import com.branelor.worker.bean.NameAndPhoneBean
import com.branelor.worker.bean.PickPictureForUploadBean
import com.branelor.worker.bean.ResumeDetailBean
import com.branelor.worker.bean.WorkerBusinessDictBean
import com.branelor.worker.router.SaveResumeRouter
import com.branelor.worker.viewmodel.ResumeEditViewModel
import com.yanzhenjie.permission.AndPermission
import java.io.File
import app.util.AppUtils

class ResumeEditOneActivity : BaseDataBindingActivity<ResumeEditViewModel, ActResumeEditOneBinding>() ,SaveResumeRouter {
    /**
     * Holds the picture grid items. An item with localMedia came from the picker, while one with a
     * picBean and no localMedia counts as already uploaded.
     */
    val adapter: PicturePickerAdapter by lazy { PicturePickerAdapter() }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance. initWithBundle overwrites it
         * from the KEY_CREATE_RESUME extra, which defaults to true.
         */
        @JvmField
        var isCreateMode = true
    }
    /**
     * Draft being edited. collectFormData writes into it, onPause persists it, and onResume
     * replaces it with a saved draft when one parses.
     */
    @JvmField
    var resumeDetail: ResumeDetailBean? = null
    /**
     * While this is null, collectFormData does nothing and showStaffPicker returns early.
     */
    @JvmField
    var dictList: List<WorkerBusinessDictBean.Payload.DictBean>? = null
    @JvmField
    var nameAndPhone: NameAndPhoneBean? = null


    /**
     * Scratch list rebuilt by onActivityResult from the adapter items and the new selection.
     */
    @JvmField
    var pictureList = mutableListOf<PickPictureForUploadBean>()
    override fun getLayoutId(): Int {
        return R.layout.act_resume_edit_one
    }

    override fun initData() {
        binding.setViewModel(viewModel)
    }

    /**
     * Requires resumeDetail to be non-null once dictList is set, since the !! throws otherwise.
     */
    fun collectFormData() {
        if (dictList == null) return
        resumeDetail!!.run {
            realName = binding.realNameEdit.text.toString()
            // femaleTag selected maps to 2, maleTag to 1, neither to 0.
            gender = if (binding.femaleTag.isSelected ) 2 else if (binding.maleTag.isSelected) 1 else 0
            staffCompositionName = binding.staffCompositionText.text.toString()//人员构成
            // An empty team size is stored as "0"; a value such as "12" is kept as typed.
            teamSize= if (binding.teamSizeEdit.text!!.isNotEmpty())    binding.teamSizeEdit.text.toString() else "0"//团队人数
            selfIntroduction = binding.selfIntroEdit.text.toString().trim()
            pics = adapter.getPicBeans()
        }

    }

    fun showStaffPicker() {
        val dictList = this.dictList ?: return

        val items = Array(dictList.size) { "" }
        dictList.forEachIndexed { index, dictBean ->
            items[index] = dictBean.itemName
        }

        val selection = binding.staffCompositionText.text.toString()
        // Preselects the dictionary entry whose name equals the current text. For example, if the
        // text matches the second item, position 1 is passed; if nothing matches, -1 is passed.
        val selectPosition = if (items.indexOf(selection) >= 0) items.indexOf(selection) else -1

        // The listener gets the same items array, so a chosen index maps back to its name.
        val listener = StaffCompositionSelectListener(this, items)
        AppUtils.showBottomSheetList(this, items, "", selectPosition, listener).show()
    }



    /**
     * Only request code 1 is handled, the code that onAddPicture passes to openPictureSelector;
     * every code still reaches super afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                val selectList: List<LocalMedia>? = AppUtils.obtainMultipleResult(resultCode, data)
                pictureList.clear()

                val picturesByPath = hashMapOf<String, PickPictureForUploadBean>()
                // Items without localMedia are kept first, ahead of any picks. Picked items are
                // indexed by path, so re-selecting a path reuses its existing bean instead of
                // uploading it again.
                adapter.items!!.forEach {
                    if (it.localMedia != null){
                        picturesByPath[it.localMedia!!.path] = it
                    } else {
                        pictureList.add(it)
                    }
                }

                val newPictures = mutableListOf<PickPictureForUploadBean>()

                // 图片选择结果回调
                if (selectList != null && selectList.size > 0) {
                    selectList.forEach {
                        if (picturesByPath.containsKey(it.path))
                            pictureList.add(picturesByPath[it.path]!!)
                        else
                            newPictures.add(PickPictureForUploadBean(it))
                    }

                    // When every selected path was already known, the adapter is refreshed locally
                    // with no upload. For example, after picking A and B, re-picking only B shows
                    // the uploaded items followed by B.
                    if (newPictures.size == 0){
                        adapter.setData(pictureList)
                        adapter.notifyDataSetChanged()
                    } else {
                        // Otherwise only the newly picked files are uploaded, and
                        // PicUploadObserver gets the new beans together with this activity.
                        val fileList = mutableListOf<File>()
                        newPictures.forEach {
                            fileList.add(File(it.localMedia!!.path))
                        }

                        val liveData = viewModel.fileUpload(fileList)
                        liveData.observe(this, PicUploadObserver(newPictures, this))
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun saveResume() {
        finish()
    }

    override fun publishResume() {
    }

    /**
     * The form is copied first so the stored draft holds the latest edits. The key joins
     * "EDITING_RESUME" with the stored USER_PHONE value, giving each phone number its own draft.
     */
    override fun onPause() {
        super.onPause()
        collectFormData()
        // Nothing is stored until a draft exists (create mode before the dictionary has loaded).
        val draft = resumeDetail ?: return
        val phoneNumber: String = SPUtils.getInstance().getString("USER_PHONE", "")
        SPUtils.getInstance().put("EDITING_RESUME" + phoneNumber, JsonUtil.gson.toJson(draft),false)
    }

    /**
     * Runs on every resume, so resumeDetail follows whatever onPause last stored under the same
     * key. When fromJson returns null, the current draft is kept.
     */
    override fun onResume() {
        super.onResume()
        val phoneNumber: String = SPUtils.getInstance().getString("USER_PHONE", "")
        val draftJson = SPUtils.getInstance().getString("EDITING_RESUME" + phoneNumber, "")
        val detailBean = JsonUtil.fromJson(draftJson, ResumeDetailBean::class.java)

        if (detailBean != null)
            resumeDetail = detailBean
    }


    override fun initWithBundle(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Set before the title is chosen, because the title text depends on it.
        isCreateMode = intent.getBooleanExtra("KEY_CREATE_RESUME", true)
        // 标题随创建/编辑模式切换
        binding.actionBar.titleTextView.setText(if (isCreateMode) R.string.title_resume_create_one else R.string.title_resume_edit_one)
        binding.maleTag.setOnClickListener(MaleSelectClickListener(this))
        binding.femaleTag.setOnClickListener(FemaleSelectClickListener(this))

        ViewDecorator.run {
            decorate(binding.staffCompositionLabel)
            decorate(binding.teamSizeLabel)
            decorate(binding.selfIntroLabel)
            decorate(binding.realNameLabel)
            decorate(binding.genderLabel)
        }
        //图片展示
        binding.picList.layoutManager = GridLayoutManager(this, 4)
        binding.picList.adapter = adapter

        adapter.listener = object: PicturePickerListener {
            override fun onAddPicture() {
                // The picker's limit is 9 minus this count. For example, 3 uploaded pictures leave
                // 6 slots, and the current local picks are passed in as the preselection.
                var uploadedCount = 0
                adapter.items!!.forEach {
                    if (it.picBean != null && it.localMedia == null)
                        uploadedCount++ }

                // 最多 9 张，已上传的图片占用名额
                val openAlbum: () -> Unit = {
                    AppUtils.openPictureSelector(this@ResumeEditOneActivity, 1, 9 - uploadedCount, adapter.getLocalMedias())
                }

                val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

                // If the read permission is already held, the album opens at once. Otherwise the
                // permission is requested, and on grant BlockInvokeAction runs the same lambda.
                if (AndPermission.hasPermissions(this@ResumeEditOneActivity, *permissions))
                    openAlbum.invoke()
                else
                    AndPermission.with(this@ResumeEditOneActivity)
                            .runtime()
                            .permission(*permissions)
                            .onGranted(BlockInvokeAction(openAlbum))
                            .onDenied(ResumePermissionDeniedAction(this@ResumeEditOneActivity))
                            .start()

            }

            override fun onPreviewPicture(position: Int) {
                // Opens the full-screen viewer on all image paths, starting at the tapped
                // position.
                ViewImageActivity.start(this@ResumeEditOneActivity, adapter.getImagePaths(), null, position)
            }
        }

        binding.nextButton.setOnClickListener(ResumeSubmitClickListener(this))

        binding.staffCompositionText.setOnClickListener(StaffPickerClickListener(this))

        binding.staffCompositionChooseText.setOnClickListener(StaffPickerArrowClickListener(this))

        // 团队人数去掉前导零
        binding.teamSizeEdit.addTextChangedListener(object: TextWatcher {
            // Parsing and reprinting the number drops leading zeros, so "007" becomes "7" and "00"
            // becomes "0". setText fires this watcher again, but the second pass sees equal
            // lengths and stops. The cursor is then moved to the end.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    if (length > 0){
                        val number = Integer.parseInt(s.toString()).toString()
                        if (number.length != length){
                            binding.teamSizeEdit.setText(number)
                            binding.teamSizeEdit.setSelection(number.length)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 姓名只能输入中文和·
        binding.realNameEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null){
                    var i = 0
                    val stringBuilder = StringBuilder();
                    while (i < s.length){
                        val charAt = s[i]
                        if ((charAt in '\u4e00'..'\u9fa5') || charAt == '·')
                            stringBuilder.append(charAt)
                        i++
                    }

                    // After filtering, the cursor goes to the end of the inserted text minus the
                    // number of removed characters, capped at the new length. For example, typing
                    // "a" at position 2 of a two-character name gives start 2, count 1 and one
                    // removal, so the cursor lands at 2. The resulting setText re-enters this
                    // method, but that pass finds nothing to remove.
                    if (stringBuilder.toString() != s.toString()){
                        binding.realNameEdit.setText(stringBuilder)
                        if (start + count - (s.length - stringBuilder.length) < stringBuilder.length)
                            binding.realNameEdit.setSelection(start + count - (s.length - stringBuilder.length))
                        else
                            binding.realNameEdit.setSelection(stringBuilder.length)
                    }
                }
            }
        })

        binding.realNameEdit.onFocusChangeListener = NameFocusRequestListener(this)
        binding.selfIntroEdit.onFocusChangeListener = FocusRequestListener(this)
        // Shares one touch listener instance for the scrollable introduction field.
        binding.selfIntroEdit.setOnTouchListener(ScrollConflictTouchListener.INSTANCE)

        // The dictionary and name/phone requests start only after every listener is in place, so
        // their observers find the views already wired.
        val dictTypes = arrayListOf<String>("worker_resume_staff_composition")
        viewModel.getBusinessDict(dictTypes).observe(this, ResumeLoadObserver(this))
        viewModel.getNameAndPhone().observe(this, NameAutoFillObserver(this))
    }

}
