/*
 * Binds the detail layout. The constructor looks up 37 view slots, hands most of them to the
 * superclass and keeps the root and one image. It clears the tags of the eight tagged views and
 * creates seven PositionClickListener objects, each given this binding and a source id from 1 to
 * 7. The first executeBindings attaches those listeners to the clickable views. A click then
 * reaches onPositionClick, which reads the current clickHandler and switches on the id to open
 * navigation, load the report, open the image viewer, show a call dialog or handle enrolment.
 * Because the handler is read at click time, replacing it needs no reattaching.
 */
package app.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.CommonDialog;
import app.work.listener.CallPhonePermissionCallback;
import app.work.listener.CancelEnrollDialogListener;
import app.work.listener.WorkDetailDialogObserver;
import app.ui.click.PositionClickListener;

import com.branelor.basic_core.ui.activity.viewimage.ViewImageActivity;
import com.branelor.worker.R;
import com.branelor.worker.bean.WorkDetailBean;
import com.branelor.worker.module.work.activity.WorkDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;
import android.util.Log;
import app.util.AppUtils;

/**
 * 职位详情界面
 */
public class WorkDetailBindingImpl extends WorkDetailBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Lists only views without a binding tag, in slots 8 to 36. mapBindings fills slots 0 to 7
     * from the views' binding tags, which is why the constructor clears those views' tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 8);
        sViewsWithIds.put(R.id.agreementPlaceholder, 9);
        sViewsWithIds.put(R.id.statusBarPlaceholder, 10);
        sViewsWithIds.put(R.id.backEntryButton, 11);
        sViewsWithIds.put(R.id.tagsLayout, 12);
        sViewsWithIds.put(R.id.statusBadge, 13);
        sViewsWithIds.put(R.id.contentLayout, 14);
        sViewsWithIds.put(R.id.avatarLayout, 15);
        sViewsWithIds.put(R.id.fillView, 16);
        sViewsWithIds.put(R.id.avatarFillView, 17);
        sViewsWithIds.put(R.id.nickNameView, 18);
        sViewsWithIds.put(R.id.avatarView, 19);
        sViewsWithIds.put(R.id.workExpLayout, 20);
        sViewsWithIds.put(R.id.workDescView, 21);
        sViewsWithIds.put(R.id.projectLayout, 22);
        sViewsWithIds.put(R.id.projectInfoView, 23);
        sViewsWithIds.put(R.id.contactLayout, 24);
        sViewsWithIds.put(R.id.section3, 25);
        sViewsWithIds.put(R.id.expLayout, 26);
        sViewsWithIds.put(R.id.experienceLayout, 27);
        sViewsWithIds.put(R.id.experienceView, 28);
        sViewsWithIds.put(R.id.skillLayout, 29);
        sViewsWithIds.put(R.id.skillView, 30);
        sViewsWithIds.put(R.id.tagFlowLayout, 31);
        sViewsWithIds.put(R.id.hintView, 32);
        sViewsWithIds.put(R.id.imagesLayout, 33);
        sViewsWithIds.put(R.id.picsHintView, 34);
        sViewsWithIds.put(R.id.infoLayout, 35);
        sViewsWithIds.put(R.id.remarkView, 36);
    }
    /**
     * Bit 0x2 requests the one-time listener attachment and bit 0x1 records a new click handler;
     * the constructor replaces the starting -1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The slot-4 image has no superclass field, so it is kept here; a click on it sends id 4.
     */
    @NonNull
    public final ImageView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;

    public WorkDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots cover 0 to 36, the highest number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sViewsWithIds));
    }

    // the views are looked up once and shared between the superclass and this class
    private WorkDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the slot numbers and field names
        // often differ. For example, slot 1 goes to projectPicture and slot 15 goes to merchantAvatar.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[8]
            , (View) bindings[25]
            , (View) bindings[33]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[15]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[31]
            , (ConstraintLayout) bindings[36]
            , (RelativeLayout) bindings[14]
            , (View) bindings[9]
            , (TagFlowLayout) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[29]
            , (TextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            );
        this.projectPicture.setTag(null);
        this.reportIcon.setTag(null);
        this.callButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.addressView.setTag(null);
        this.enrollButton.setTag(null);
        this.reportText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback10 = new PositionClickListener(this, 6);
        // Each listener is given this binding and an id, and onPositionClick below switches on
        // that id.
        this.mCallback9 = new PositionClickListener(this, 4);
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback14 = new PositionClickListener(this, 7);
        this.mCallback13 = new PositionClickListener(this, 5);
        this.mCallback12 = new PositionClickListener(this, 3);
        this.mCallback11 = new PositionClickListener(this, 1);
        synchronized(this) {
                // Only bit 0x2 is set, so the first executeBindings attaches all seven listeners
                // even if no handler has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable WorkDetailActivity.ClickHandler clickHandler) {
        // Listeners read this field when a click happens, so the new handler applies to the next
        // click even before the rebind runs.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under property id 1. The 0x1 bit set above only keeps
        // hasPendingBindings true until executeBindings, which does nothing for that bit alone.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while binding runs is kept for
            // the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bit attaches listeners. Flags of 0x3 on the first pass attach them,
        // while a later 0x1 from setClickHandler attaches nothing because they are already in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            // Views and their ids: projectPicture 1, reportIcon 5, callButton 2, the slot-4 image
            // 4, addressView 3, enrollButton 7 and reportText 6.
            this.projectPicture.setOnClickListener(mCallback11);
            this.reportIcon.setOnClickListener(mCallback13);
            this.callButton.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback9);
            this.addressView.setOnClickListener(mCallback12);
            this.enrollButton.setOnClickListener(mCallback14);
            this.reportText.setOnClickListener(mCallback10);
        }
    }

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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WorkDetailActivity.ClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // With no handler set, every click is ignored, whatever its id.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // Ids 3 and 4 both open navigation, and ids 5 and 6 both load the report. The ids are
            // wired to addressView, mboundView4, reportIcon and reportText.
            switch(sourceId) {
                case 3: {
                    clickHandler.showNavigation();
                    break;
                }
                case 5: {
                    clickHandler.loadReport();
                    break;
                }
                case 7: {
                    // Id 7 comes from the enroll button. Like ids 1 and 2 it does nothing while
                    // workDetail is null.
                    if (clickHandlerJavaLangObjectNull) {
                        // Read from the handler's activity at click time, so the current detail is
                        // used rather than one captured at bind time.
                        WorkDetailBean bean = clickHandler.activity.workDetail;
                        if (bean == null) {
                            break;
                        }
                        // Objects.equals lets a null apply status fall through to the resume check
                        // instead of throwing; only the exact string "100" opens the cancel
                        // dialog.
                        if (Objects.equals(bean.getPayload().getApplyStatus(), "100")) {
                            WorkDetailActivity activity = clickHandler.activity;
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.title = activity.getString(R.string.dialog_title_tip);
                            CharSequence[] contents = {activity.getString(R.string.cancel_enroll_dialog_content)};
                            try {
                                // contentList refers to the list before it is filled, so the
                                // dialog holds the filled list afterwards. An exception in this
                                // block is logged under the tag "TG", and the dialog is still
                                // shown.
                                ArrayList list = new ArrayList<>();
                                dialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            dialog.leftText = activity.getString(R.string.cancel_enroll_dialog_left);
                            dialog.rightText = activity.getString(R.string.cancel_enroll_dialog_right);
                            dialog.callback = new CancelEnrollDialogListener(activity);
                            dialog.show();
                            break;
                        }
                        WorkDetailActivity activity = clickHandler.activity;
                        // For any other status, the view model's resume check is observed with the
                        // activity as owner, and WorkDetailDialogObserver handles the result.
                        activity.viewModel.checkHasResume().observe(activity, new WorkDetailDialogObserver(activity));
                    }
                    break;
                }
                // Id 1 comes from the project picture. It opens the image viewer with every project
                // picture URL in list order, and does nothing while the bean is null.
                case 1: {
                    if (clickHandlerJavaLangObjectNull) {
                        WorkDetailActivity activity = clickHandler.activity;
                        WorkDetailBean bean = activity.workDetail;
                        if (bean != null) {
                            ArrayList<String> list = new ArrayList<>();
                            // Collects one URL per picture, in list order; for example, three
                            // pictures give a three-element list that is passed to the viewer as
                            // is.
                            for (WorkDetailBean.Payload.ProjectInfoPic pic : bean.getPayload().getProjectInfoPicList()) {
                                list.add(pic.getFileUrl());
                            }
                            ViewImageActivity.startWithPictures(activity, list);
                        }
                    }
                    break;
                }
                // Id 2 comes from the call button. It uses the contact phone of the first
                // project order, and does nothing while that list is empty.
                case 2: {
                    if (clickHandlerJavaLangObjectNull) {
                        WorkDetailActivity activity = clickHandler.activity;
                        WorkDetailBean bean = activity.workDetail;
                        // The bean, the order list and its emptiness are checked in that order, so
                        // a null list is never dereferenced; an empty order list shows no dialog.
                        if (bean != null && bean.getPayload().getOrderProjectList() != null && !bean.getPayload().getOrderProjectList().isEmpty()) {
                            String contactPhone = bean.getPayload().getOrderProjectList().get(0).getContactPhone();
                            // A null phone number stops here, before any dialog is built.
                            if (contactPhone == null) {
                                break;
                            }
                            // The phone number is formatted into the dialog title string.
                            String title = activity.getString(R.string.call_dialog_title, contactPhone);
                            String content = activity.getString(R.string.call_dialog_content);
                            SpannableString spannableContent = new SpannableString(content);
                            // colours the first character of the content
                            spannableContent.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.colorPrimary)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.title = title;
                            CharSequence[] contents = {spannableContent};
                            try {
                                ArrayList list = new ArrayList<>();
                                dialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            dialog.leftText = activity.getString(R.string.call_dialog_cancel);
                            dialog.rightText = activity.getString(R.string.call_dialog_call);
                            // The callback receives the same phone number shown in the title, and
                            // the content type is set to Gravity.START, which the cancel-enrolment
                            // dialog leaves unset.
                            dialog.callback = new CallPhonePermissionCallback(activity, contactPhone);
                            dialog.contentType = Gravity.START;
                            dialog.show();
                        }
                    }
                    break;
                }
                case 4: {
                    clickHandler.showNavigation();
                    break;
                }
                case 6: {
                    clickHandler.loadReport();
                    break;
                }
                // Ids outside 1 to 7 fall through to here and do nothing.
                default:
                    break;
            }
        }
    }
}
