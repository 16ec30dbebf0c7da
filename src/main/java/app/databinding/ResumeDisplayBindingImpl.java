/*
 * Keeps the resume display screen in step with a ResumeDisplayViewModel. Eleven LiveData values
 * from the model fill the name, gender, phone, group, picture count, wages, work type,
 * introduction and location texts, and decide whether the picture and publish views are visible. A
 * dirty mask drives the updates: bits 0–10 stand for the LiveData slots, 0x800 for the view model
 * and 0x1000 for first setup. onFieldChange and setViewModel set bits, and executeBindings copies
 * and clears them, reads again only the flagged values and writes only the matching views. Clicks
 * on the picture, edit and publish buttons reach onPositionClick as positions 1, 2 and 3 and call
 * the current model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.branelor.worker.R;
import com.branelor.worker.viewmodel.ResumeDisplayViewModel;


public class ResumeDisplayBindingImpl extends ResumeDisplayBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Views known only by id go in slots 17–27 of the bindings array. Slots 0–16 hold the root and
     * the sixteen views this class writes to or listens on.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc_top_layout, 17);
        sViewsWithIds.put(R.id.rd_base_text2, 18);
        sViewsWithIds.put(R.id.rd_edit_badge, 19);
        sViewsWithIds.put(R.id.rd_edit, 20);
        sViewsWithIds.put(R.id.rd_publish_hint, 21);
        sViewsWithIds.put(R.id.rd_publish_base_layout, 22);
        sViewsWithIds.put(R.id.rd_pic, 23);
        sViewsWithIds.put(R.id.rd_pic_badge, 24);
        sViewsWithIds.put(R.id.rd_pic_hint, 25);
        sViewsWithIds.put(R.id.rd_hint1, 26);
        sViewsWithIds.put(R.id.rd_divider, 27);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Publish button listener; PositionClickListener passes position 3 back to onPositionClick.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Picture image listener, position 1.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Edit button listener, position 2.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback2;

    public ResumeDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one slot for each index 0–27 used below and in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sViewsWithIds));
    }
    private ResumeDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eleven local fields match the LiveData slots 0–10 that executeBindings registers and
        // onFieldChange switches on. Each cast must match the layout's view class, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 11
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[18]
        );
        // Once mapBindings has found the bound views, their tags are cleared.
        this.picImage.setTag(null);
        this.picLayout.setTag(null);
        this.publishLayout.setTag(null);
        this.publishBadgeLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picCountText.setTag(null);
        this.genderText.setTag(null);
        this.groupText.setTag(null);
        this.introText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.editButton.setTag(null);
        this.publishButton.setTag(null);
        this.locateText.setTag(null);
        this.workTypeText.setTag(null);
        this.wagesText.setTag(null);
        this.publishDivider.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        synchronized(this) {
            // Replaces the all-ones starting mask with only the setup bit. Every section mask in
            // executeBindings includes 0x1000, so the first pass reads every value and attaches
            // the click listeners. While no model is set, every value read is null.
            mDirtyFlags = 0x1000L;
        }
        // Schedules the first executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // Listener For 3
        if (position == 3) {
            // The model is read when the click happens, so a later setViewModel takes effect
            // without new listeners; with no model the click does nothing.
            ResumeDisplayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.resumePublishClick();
            }
        }
        // Listener For 1
        else if (position == 1) {
            // Picture image click.
            ResumeDisplayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.picClick();
            }
        }
        // Listener For 2
        else if (position == 2) {
            // Edit button click.
            ResumeDisplayViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.resumeEditClick();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0. A section's locals are used only under the same mask
        // that guards its view writes, so a view is written only when its section ran.
        int viewModelPublishVisibilityGetInt = 0;
        java.lang.String viewModelPicCountGet = null;
        java.lang.String viewModelGroupGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGender = null;
        java.lang.String viewModelPhoneNumberGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWorkType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocate = null;
        java.lang.String viewModelIntroGet = null;
        java.lang.Integer viewModelPicVisibleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPicCount = null;
        java.lang.String viewModelWagesGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWages = null;
        java.lang.Integer viewModelPublishVisibilityGet = null;
        int viewModelPicVisibleGetInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPicVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGroup = null;
        java.lang.String viewModelGenderGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPublishVisibility = null;
        java.lang.String viewModelRealNameGet = null;
        java.lang.String viewModelWorkTypeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRealName = null;
        java.lang.String viewModelLocateGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIntro = null;

        // Read once, so every section of this pass works from the same model.
        ResumeDisplayViewModel viewModel = mViewModel;
        // 0x1fff covers bits 0–12; when none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each section mask is 0x1800 plus one slot bit, so the section runs on first setup
            // (0x1000), after a new model (0x800) or when that one LiveData changed. Here 0x1801
            // picks slot 0, RealName. If only Gender changed, the flags are 0x2, and 0x2 & 0x1801
            // is 0, so this section is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.RealName
                        viewModelRealName = viewModel.getRealName();
                    }
                    // Registers this binding on slot 0's current LiveData and drops any earlier
                    // one; with no model it passes null and slot 0 stays unobserved.
                    updateLiveDataRegistration(0, viewModelRealName);

                    // A LiveData that was never given a value returns null here, and nameText is
                    // then set to null.
                    if (viewModelRealName != null) {
                        // read viewModel.RealName.get()
                        viewModelRealNameGet = viewModelRealName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Gender
                        viewModelGender = viewModel.getGender();
                    }
                    updateLiveDataRegistration(1, viewModelGender);

                    if (viewModelGender != null) {
                        // read viewModel.Gender.get()
                        viewModelGenderGet = viewModelGender.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PhoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.PhoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Group
                        viewModelGroup = viewModel.getGroup();
                    }
                    updateLiveDataRegistration(3, viewModelGroup);

                    if (viewModelGroup != null) {
                        // read viewModel.Group.get()
                        viewModelGroupGet = viewModelGroup.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PicCount
                        viewModelPicCount = viewModel.getPicCount();
                    }
                    updateLiveDataRegistration(4, viewModelPicCount);

                    if (viewModelPicCount != null) {
                        // read viewModel.PicCount.get()
                        viewModelPicCountGet = viewModelPicCount.getValue();
                    }
            }
            // With no model or no value the Integer is null and becomes 0, which is View.VISIBLE,
            // so the four publish views show by default.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PublishVisibility
                        viewModelPublishVisibility = viewModel.getPublishVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelPublishVisibility);

                    if (viewModelPublishVisibility != null) {
                        // read viewModel.getPublishVisibility().get()
                        viewModelPublishVisibilityGet = viewModelPublishVisibility.getValue();
                    }

                    // a missing value counts as 0
                    viewModelPublishVisibilityGetInt = viewModelPublishVisibilityGet != null ? viewModelPublishVisibilityGet : 0;
            }
            // Same rule for PicVisible: null becomes 0 and the three picture views show.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PicVisible
                        viewModelPicVisible = viewModel.getPicVisible();
                    }
                    updateLiveDataRegistration(6, viewModelPicVisible);

                    if (viewModelPicVisible != null) {
                        // read viewModel.getPicVisible().get()
                        viewModelPicVisibleGet = viewModelPicVisible.getValue();
                    }

                    // a missing value counts as 0
                    viewModelPicVisibleGetInt = viewModelPicVisibleGet != null ? viewModelPicVisibleGet : 0;
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Wages
                        viewModelWages = viewModel.getWages();
                    }
                    updateLiveDataRegistration(7, viewModelWages);

                    if (viewModelWages != null) {
                        // read viewModel.Wages.get()
                        viewModelWagesGet = viewModelWages.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.WorkType
                        viewModelWorkType = viewModel.getWorkType();
                    }
                    updateLiveDataRegistration(8, viewModelWorkType);

                    if (viewModelWorkType != null) {
                        // read viewModel.WorkType.get()
                        viewModelWorkTypeGet = viewModelWorkType.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Intro
                        viewModelIntro = viewModel.getIntro();
                    }
                    updateLiveDataRegistration(9, viewModelIntro);

                    if (viewModelIntro != null) {
                        // read viewModel.Intro.get()
                        viewModelIntroGet = viewModelIntro.getValue();
                    }
            }
            // Locate has bit 0x400, the last of the eleven slot bits, so no slot bit overlaps
            // 0x800 or 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Locate
                        viewModelLocate = viewModel.getLocate();
                    }
                    updateLiveDataRegistration(10, viewModelLocate);

                    if (viewModelLocate != null) {
                        // read viewModel.Locate.get()
                        viewModelLocateGet = viewModelLocate.getValue();
                    }
            }

    }
        // Only the constructor sets 0x1000, so the listeners are attached once; setViewModel does
        // not attach them again.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.picImage.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback2);
            this.publishButton.setOnClickListener(mCallback3);
        }
        // Same bit test as the PicVisible section, so visibility is written only when that value
        // was read again; the one value drives all three picture views.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.picImage.setVisibility(viewModelPicVisibleGetInt);
            this.picLayout.setVisibility(viewModelPicVisibleGetInt);
            this.picCountText.setVisibility(viewModelPicVisibleGetInt);
        }
        // One PublishVisibility value sets the publish layout, its badge layout, the publish
        // button and the divider together.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.publishLayout.setVisibility(viewModelPublishVisibilityGetInt);
            this.publishBadgeLayout.setVisibility(viewModelPublishVisibilityGetInt);
            this.publishButton.setVisibility(viewModelPublishVisibilityGetInt);
            this.publishDivider.setVisibility(viewModelPublishVisibilityGetInt);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the shown text already
            // equals the new value, so passes where nothing changed cost no redraw.
            TextViewBindingAdapter.setText(this.picCountText, viewModelPicCountGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.genderText, viewModelGenderGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.groupText, viewModelGroupGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.introText, viewModelIntroGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.locateText, viewModelLocateGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.workTypeText, viewModelWorkTypeGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Wages uses slot 7; this write repeats the section mask 0x1880, so the read and the
            // write always run together.
            TextViewBindingAdapter.setText(this.wagesText, viewModelWagesGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reports true while any bit is still set, the setup bit included; executeBindings clears all
     * of them at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ResumeDisplayViewModel ViewModel) {
        // Sets 0x800, which every section mask includes. Example: after setViewModel the flags are
        // 0x800, all eleven values are read and registered again, and every text and visibility is
        // rewritten, but 0x800 & 0x1000 is 0, so the listeners are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        // A rebind is needed even if the same model is passed again, because the LiveData objects
        // it returns may differ.
        super.requestRebind();
    }
    // field id 0 means the whole observed value changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so case N turns on
        // the bit for slot N.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGender((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelGroup((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPicCount((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelPublishVisibility((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPicVisible((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelWages((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelWorkType((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelIntro((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelLocate((MutableLiveData) object, fieldId);
        }
        // Slot numbers outside 0–10 are never registered; returning false asks for no rebind.
        return false;
    }
    /**
     * fieldId 0 sets slot 0's bit and returns true, which makes the base binding schedule a
     * rebind; any other fieldId is ignored. The handlers below follow the same pattern with their
     * own bits.
     */
    private boolean onChangeViewModelRealName(MutableLiveData ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Gender, slot 1, bit 0x2, read by the 0x1802 section.
     */
    private boolean onChangeViewModelGender(MutableLiveData ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(MutableLiveData ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Group, slot 3, bit 0x8, read by the 0x1808 section.
     */
    private boolean onChangeViewModelGroup(MutableLiveData ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicCount(MutableLiveData ViewModelPicCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * PublishVisibility, slot 5, bit 0x20; the value is read again and all four publish views get
     * their visibility rewritten.
     */
    private boolean onChangeViewModelPublishVisibility(MutableLiveData ViewModelPublishVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * PicVisible, slot 6, bit 0x40; this drives the three picture views.
     */
    private boolean onChangeViewModelPicVisible(MutableLiveData ViewModelPicVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWages(MutableLiveData ViewModelWages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkType(MutableLiveData ViewModelWorkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Intro, slot 9, bit 0x200, read by the 0x1a00 section.
     */
    private boolean onChangeViewModelIntro(MutableLiveData ViewModelIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Locate, slot 10, bit 0x400, matched by the 0x1c00 section and the locateText write.
     */
    private boolean onChangeViewModelLocate(MutableLiveData ViewModelLocate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
}
