/*
 * Fills the first resume-editing screen when the staff-composition dictionary request returns. On
 * success it stores the dictionary on the activity and restores the draft resume saved in
 * preferences for the current phone. It then pushes name, gender, composition, team size, login
 * phone, self introduction and pictures into the binding, adjusting the draft bean as it goes. The
 * draft becomes activity.resumeDetail, so later edits work on that same object. On failure the
 * response message is shown as a toast or, when long, as a dialog on the top activity.
 */
package app.resume.edit.listener;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.ActResumeEditOneBinding;
import app.devtools.ui.LoginHolder;
import app.cookie.JsonUtil;
import app.mvvm.ApiResult;
import app.dialog.CommonDialog;
import app.ui.adapter.PicturePickerAdapter;
import ui.permission.ToastUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import com.branelor.worker.bean.LoginBean;
import com.branelor.worker.bean.NameAndPhoneBean;
import com.branelor.worker.bean.PicBean;
import com.branelor.worker.bean.PickPictureForUploadBean;
import com.branelor.worker.bean.ResumeDetailBean;
import com.branelor.worker.bean.WorkerBusinessDictBean;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;
import com.branelor.worker.ui.view.AutoBoldEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import prefs.AppPreferencesHolder;

public final class ResumeLoadObserver implements Observer {
    public final ResumeEditOneActivity activity;

    public ResumeLoadObserver(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Everything up to the return runs only for a successful result, and data is cast to a
        // WorkerBusinessDictBean whose payload holds the composition list.
        if (apiResult.isSuccess()) {
            activity.dictList = ((WorkerBusinessDictBean) apiResult.data).getPayload().getStaffCompositionList();
            String userPhone = AppPreferencesHolder.getInstance().sharedPreferences.getString("USER_PHONE", "");
            Intrinsics.checkNotNullExpressionValue(userPhone, "getInstance().getString(KEY_USER_PHONE, \"\")");
            // Drafts are stored per user: the key is "EDITING_RESUME" followed by the saved phone,
            // so each phone number restores only its own draft.
            String draftJson = AppPreferencesHolder.getInstance().getString("EDITING_RESUME" + userPhone, "");
            Intrinsics.checkNotNullExpressionValue(draftJson, "getInstance().getString(…DITING_RESUME + user, \"\")");
            activity.resumeDetail = (ResumeDetailBean) JsonUtil.fromJson(draftJson, ResumeDetailBean.class);
            // When the stored text yields no bean, a fresh ResumeDetailBean is used, so every
            // later step works on a non-null draft.
            if (activity.resumeDetail == null) {
                activity.resumeDetail = new ResumeDetailBean();
            }
            ResumeDetailBean resumeDetailBean = activity.resumeDetail;
            Intrinsics.checkNotNull(resumeDetailBean);
            NameAndPhoneBean nameAndPhoneBean = activity.nameAndPhone;
            // A name from nameAndPhone overrides whatever name the draft held and locks the name
            // field. Without such a name, the draft's name stays editable.
            if (nameAndPhoneBean != null) {
                if (nameAndPhoneBean.getPayload().getName() != null) {
                    NameAndPhoneBean nameSource = activity.nameAndPhone;
                    Intrinsics.checkNotNull(nameSource);
                    resumeDetailBean.setRealName(nameSource.getPayload().getName());
                    ((ActResumeEditOneBinding) activity.binding).realNameEdit.setEnabled(false);
                }
            }
            AutoBoldEditText nameField = ((ActResumeEditOneBinding) activity.binding).realNameEdit;
            Intrinsics.checkNotNullExpressionValue(nameField, "binding.realNameEdit");
            AppUtils.setSafeText(nameField, resumeDetailBean.getRealName());
            int gender = resumeDetailBean.getGender();
            // Gender 1 clicks maleTag and 2 clicks femaleTag; any other value leaves both tags as
            // they are.
            if (gender != 1) {
                if (gender == 2) {
                    ((ActResumeEditOneBinding) activity.binding).femaleTag.performClick();
                }
            } else {
                ((ActResumeEditOneBinding) activity.binding).maleTag.performClick();
            }
            Iterable dictEntries = activity.dictList;
            Intrinsics.checkNotNull(dictEntries);
            Iterator it = dictEntries.iterator();
            // One pass over the dictionary both supplies a default composition and finds the entry
            // whose code matches the draft's, and that entry's name is then shown.
            while (it.hasNext()) {
                WorkerBusinessDictBean.Payload.DictBean dictBean = (WorkerBusinessDictBean.Payload.DictBean) it.next();
                // When the draft has no composition, the first dictionary entry becomes the
                // default; the check below then shows it like a stored one.
                if (resumeDetailBean.getStaffComposition() == null) {
                    // The default is set inside the loop, so it happens only when the list has at
                    // least one entry. With an empty list the draft keeps a null composition and
                    // the text is never set. Example: with entries A then B and no stored code,
                    // the first pass stores A's code and name, and that same pass then matches A.
                    ResumeDetailBean draftForCode = activity.resumeDetail;
                    Intrinsics.checkNotNull(draftForCode);
                    List dictForCode = activity.dictList;
                    Intrinsics.checkNotNull(dictForCode);
                    draftForCode.setStaffComposition(((WorkerBusinessDictBean.Payload.DictBean) dictForCode.get(0)).getItemCode());
                    ResumeDetailBean draftForName = activity.resumeDetail;
                    Intrinsics.checkNotNull(draftForName);
                    List dictForName = activity.dictList;
                    Intrinsics.checkNotNull(dictForName);
                    draftForName.setStaffCompositionName(((WorkerBusinessDictBean.Payload.DictBean) dictForName.get(0)).getItemName());
                }
                if (Intrinsics.areEqual(dictBean.getItemCode(), resumeDetailBean.getStaffComposition())) {
                    AppCompatTextView staffCompositionView = ((ActResumeEditOneBinding) activity.binding).staffCompositionText;
                    Intrinsics.checkNotNullExpressionValue(staffCompositionView, "binding.staffCompositionText");
                    AppUtils.setSafeText(staffCompositionView, dictBean.getItemName());
                    // Only codes other than "person" make the team-size row and divider visible.
                    // For "person" their visibility is not changed here.
                    if (!Intrinsics.areEqual(dictBean.getItemCode(), "person")) {
                        ((ActResumeEditOneBinding) activity.binding).teamSizeLayout.setVisibility(View.VISIBLE);
                        ((ActResumeEditOneBinding) activity.binding).divider.setVisibility(View.VISIBLE);
                        // A stored team size of "0" is cleared in the draft itself, so the field
                        // shows empty rather than 0 and the draft carries the empty value on.
                        if (Intrinsics.areEqual("0", resumeDetailBean.getTeamSize())) {
                            resumeDetailBean.setTeamSize("");
                        }
                        AutoBoldEditText teamSizeField = ((ActResumeEditOneBinding) activity.binding).teamSizeEdit;
                        Intrinsics.checkNotNullExpressionValue(teamSizeField, "binding.teamSizeEdit");
                        AppUtils.setSafeText(teamSizeField, resumeDetailBean.getTeamSize());
                    }
                }
            }
            // LoginHolder.loginBean is a shared cache. When it is empty it is filled from the
            // login JSON in preferences, and if that yields no bean the phone field is left
            // untouched.
            if (LoginHolder.loginBean == null) {
                String loginJson = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_LOGIN_BEAN", "");
                Intrinsics.checkNotNullExpressionValue(loginJson, "getInstance().getString(KEY_LOGIN_BEAN)");
                LoginHolder.loginBean = (LoginBean) JsonUtil.fromJson(loginJson, LoginBean.class);
            }
            if (LoginHolder.loginBean != null) {
                AppCompatEditText phoneField = ((ActResumeEditOneBinding) activity.binding).phoneNumberEdit;
                Intrinsics.checkNotNullExpressionValue(phoneField, "binding.phoneNumberEdit");
                if (LoginHolder.loginBean == null) {
                    String loginJson = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_LOGIN_BEAN", "");
                    Intrinsics.checkNotNullExpressionValue(loginJson, "getInstance().getString(KEY_LOGIN_BEAN)");
                    LoginHolder.loginBean = (LoginBean) JsonUtil.fromJson(loginJson, LoginBean.class);
                }
                LoginBean loginBean = LoginHolder.loginBean;
                Intrinsics.checkNotNull(loginBean);
                AppUtils.setSafeText(phoneField, loginBean.getPhone());
            }
            AppCompatEditText introField = ((ActResumeEditOneBinding) activity.binding).selfIntroEdit;
            Intrinsics.checkNotNullExpressionValue(introField, "binding.selfIntroEdit");
            AppUtils.setSafeText(introField, resumeDetailBean.getSelfIntroduction());
            // Pictures are rebuilt only when the draft has a list whose size differs from the
            // adapter's items, with each PicBean wrapped as a PickPictureForUploadBean. Example:
            // three draft pictures against one adapter item rebuild three items, while two against
            // two leave the adapter alone even if the pictures differ.
            if (resumeDetailBean.getPics() != null && resumeDetailBean.getPics().size() != ((List) activity.getAdapter().items).size()) {
                PicturePickerAdapter adapter = activity.getAdapter();
                ArrayList pictureItems = new ArrayList();
                Iterable pics = resumeDetailBean.getPics();
                Intrinsics.checkNotNullExpressionValue(pics, "bean.pics");
                for (PicBean picBean : (Iterable<PicBean>) pics) {
                    pictureItems.add(new PickPictureForUploadBean(picBean));
                }
                adapter.setData(pictureItems);
                activity.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        // On the failure path, a null message shows nothing.
        String message = apiResult.message;
        if (message != null) {
            Activity topActivity = ActivityUtils.getTopActivity();
            // Nothing is shown when no activity is on top or hasText rejects the message.
            if (topActivity != null && AppUtils.hasText(message)) {
                // Messages of up to 15 characters go to a toast, and longer ones open a dialog
                // with a fixed title and one button. Example: a 15-character message toasts, and a
                // 16-character one opens the dialog.
                if (message.length() <= 15) {
                    ToastUtils.show(topActivity, message);
                } else {
                    CommonDialog commonDialog = new CommonDialog(topActivity);
                    commonDialog.title = "提示";
                    CharSequence[] contents = {message};
                    // contentList is assigned before the message is added, so the dialog holds
                    // this same list. If filling it throws, the error is logged and the dialog
                    // still shows.
                    try {
                        ArrayList list = new ArrayList<>();
                        commonDialog.contentList = list;
                        list.addAll(Arrays.asList(contents));
                    } catch (Exception exception) {
                        Log.e("TG", "CommonDialog-setContent: " + exception.getMessage());
                    }
                    commonDialog.leftText = "好的，知道了";
                    commonDialog.show();
                }
            }
        }
    }
}
