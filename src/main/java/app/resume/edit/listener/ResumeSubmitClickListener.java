/*
 * Validates the resume edit form when submit is clicked and, if every check passes, starts a
 * content scan of the form's texts and photo URLs. The checks run in a fixed order and stop at the
 * first failure: a name of at least two characters, a selected gender tag, a team size while its
 * row is visible, a team size other than "0", and a self-introduction of 1 to 500 characters. Each
 * failure shows a string resource on the top activity as a dialog or a toast. On success a loading
 * indicator is shown, and ResumeSubmitObserver receives the scan's result.
 */
package app.resume.edit.listener;

import android.app.Activity;
import android.view.View;

import app.databinding.ActResumeEditOneBinding;
import com.branelor.worker.R;
import com.branelor.worker.bean.PicBean;
import com.branelor.worker.bean.ResumeDetailBean;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;
import com.branelor.worker.viewmodel.ResumeEditViewModel;
import app.dialog.CommonDialog;
import ui.permission.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResumeSubmitClickListener implements View.OnClickListener {

    /**
     * Screen whose binding, draft, picture adapter and view model the checks and the scan use.
     */
    public final ResumeEditOneActivity activity;

    public ResumeSubmitClickListener(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens at all while the activity's dictList is still null.
        if (activity.dictList != null) {
            // Leading and trailing whitespace is trimmed before counting, so "A " has length 1 and
            // fails, while "Al" passes.
            if (StringsKt.trim(String.valueOf(((ActResumeEditOneBinding) activity.binding).realNameEdit.getText())).toString().length() < 2) {
                String message = activity.getString(R.string.resume_name_too_short);
                if (message != null) {
                    // The message appears on whichever activity is at the top of the stack. If
                    // there is no top activity or the message has no text, nothing is shown and
                    // the click ends.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null && AppUtils.hasText(message)) {
                        // long messages are shown in a dialog, short ones as a toast
                        if (message.length() > 15) {
                            // For example, a 16-character message goes to this dialog, while a
                            // 15-character one goes to the toast below.
                            CommonDialog commonDialog = new CommonDialog(topActivity);
                            commonDialog.title = "提示";
                            // The message becomes the dialog's only content line, under a fixed
                            // title and a fixed left button label.
                            CharSequence[] contents = {message};
                            try {
                                ArrayList list = new ArrayList<>();
                                // The list is attached to the dialog before it is filled, so if
                                // adding fails the error is only logged and the dialog is still
                                // shown.
                                commonDialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            commonDialog.leftText = "好的，知道了";
                            commonDialog.show();
                        } else {
                            ToastUtils.show(topActivity, message);
                        }
                    }
                }
            } else if (!((ActResumeEditOneBinding) activity.binding).maleTag.isSelected() && !((ActResumeEditOneBinding) activity.binding).femaleTag.isSelected()) {
                // This is reached only when the name passed and neither gender tag is selected.
                String message = activity.getString(R.string.resume_choose_gender);
                if (message != null) {
                    // The same top-activity and dialog-or-toast display rules as for the name
                    // message apply here.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null && AppUtils.hasText(message)) {
                        if (message.length() > 15) {
                            CommonDialog commonDialog = new CommonDialog(topActivity);
                            commonDialog.title = "提示";
                            CharSequence[] contents = {message};
                            try {
                                ArrayList list = new ArrayList<>();
                                commonDialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            commonDialog.leftText = "好的，知道了";
                            commonDialog.show();
                        } else {
                            ToastUtils.show(topActivity, message);
                        }
                    }
                }
            } else if (((ActResumeEditOneBinding) activity.binding).teamSizeLayout.getVisibility() == View.VISIBLE && StringsKt.trim(String.valueOf(((ActResumeEditOneBinding) activity.binding).teamSizeEdit.getText())).toString().length() == 0) {
                // The team-size row is visible and its trimmed text is empty. A hidden row skips
                // both team-size checks.
                String message = activity.getString(R.string.resume_team_size_required);
                if (message != null) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null && AppUtils.hasText(message)) {
                        if (message.length() > 15) {
                            CommonDialog commonDialog = new CommonDialog(topActivity);
                            commonDialog.title = "提示";
                            CharSequence[] contents = {message};
                            try {
                                ArrayList list = new ArrayList<>();
                                commonDialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            commonDialog.leftText = "好的，知道了";
                            commonDialog.show();
                        } else {
                            ToastUtils.show(topActivity, message);
                        }
                    }
                }
            } else if (((ActResumeEditOneBinding) activity.binding).teamSizeLayout.getVisibility() == View.VISIBLE && Intrinsics.areEqual("0", String.valueOf(((ActResumeEditOneBinding) activity.binding).teamSizeEdit.getText()))) {
                // This compares the field's text, as typed, with "0".
                String message = activity.getString(R.string.resume_team_size_not_zero);
                if (message != null) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null && AppUtils.hasText(message)) {
                        if (message.length() > 15) {
                            CommonDialog commonDialog = new CommonDialog(topActivity);
                            commonDialog.title = "提示";
                            CharSequence[] contents = {message};
                            try {
                                ArrayList list = new ArrayList<>();
                                commonDialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            commonDialog.leftText = "好的，知道了";
                            commonDialog.show();
                        } else {
                            ToastUtils.show(topActivity, message);
                        }
                    }
                }
            } else {
                // Trimmed length of the self-introduction, checked only after the name, gender and
                // team-size checks pass.
                int length = StringsKt.trim(String.valueOf(((ActResumeEditOneBinding) activity.binding).selfIntroEdit.getText())).toString().length();
                // Valid lengths are 1 through 500. A blank introduction (0) and 501 characters
                // both fail, while 500 passes.
                if (!(1 <= length && length < 501)) {
                    String message = activity.getString(R.string.resume_intro_length);
                    if (message != null) {
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (topActivity != null && AppUtils.hasText(message)) {
                            if (message.length() > 15) {
                                CommonDialog commonDialog = new CommonDialog(topActivity);
                                commonDialog.title = "提示";
                                CharSequence[] contents = {message};
                                try {
                                    ArrayList list = new ArrayList<>();
                                    commonDialog.contentList = list;
                                    list.addAll(Arrays.asList(contents));
                                } catch (Exception e) {
                                    Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                                }
                                commonDialog.leftText = "好的，知道了";
                                commonDialog.show();
                            } else {
                                ToastUtils.show(topActivity, message);
                            }
                        }
                    }
                } else {
                    // The loading indicator is shown here, and no path of this method hides it.
                    AppUtils.showLoading();
                    // Slot 0 gets the real name and slot 1 the self-introduction, both read from
                    // the draft after the refresh below.
                    String[] texts = new String[2];
                    // The scan checks what the form holds now, so the form is copied into the draft first.
                    activity.collectFormData();
                    // Assumes resumeDetail is non-null once collectFormData has run.
                    ResumeDetailBean detailForName = activity.resumeDetail;
                    texts[0] = detailForName.getRealName();
                    ResumeDetailBean detailForIntro = activity.resumeDetail;
                    texts[1] = detailForIntro.getSelfIntroduction();
                    ArrayList textList = CollectionsKt.arrayListOf(texts);
                    // Holds one URL per picture in the adapter, in adapter order. An empty picture
                    // list sends an empty URL list.
                    ArrayList<String> urlList = new ArrayList<>();
                    // The scan's LiveData is observed with this activity as lifecycle owner, and
                    // ResumeSubmitObserver handles its result.
                    for (PicBean picBean : activity.getAdapter().getPicBeans()) {
                        urlList.add(picBean.getFileUrl());
                    }
                    ((ResumeEditViewModel) activity.viewModel).greenSyncScan(textList, urlList).observe(activity, new ResumeSubmitObserver(activity));
                }
            }
        }
    }
}
