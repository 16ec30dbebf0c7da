/*
 * Handles a name-and-phone API result for the resume edit screen. On success it keeps the result
 * on the activity. When a resume draft and a name both exist, it also copies the name into the
 * draft, disables the name field and shows the name there.
 */
package app.resume.edit.listener;

import com.branelor.worker.bean.NameAndPhoneBean;
import com.branelor.worker.bean.ResumeDetailBean;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;
import com.branelor.worker.ui.view.AutoBoldEditText;
import app.databinding.ActResumeEditOneBinding;
import app.mvvm.ApiResult;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class NameAutoFillObserver implements Observer {

    public final ResumeEditOneActivity activity;

    public NameAutoFillObserver(ResumeEditOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ApiResult apiResult = (ApiResult) value;
        // Failed results, or results without data, leave the activity untouched.
        if (apiResult.isSuccess() && apiResult.data != null) {
            // This is stored before the draft check, so it is kept even while resumeDetail is
            // null.
            activity.nameAndPhone = (NameAndPhoneBean) apiResult.data;
            if (activity.resumeDetail != null) {
                NameAndPhoneBean nameAndPhone = activity.nameAndPhone;
                if (nameAndPhone.getPayload().getName() != null) {
                    ResumeDetailBean detail = activity.resumeDetail;
                    NameAndPhoneBean nameSource = activity.nameAndPhone;
                    detail.setRealName(nameSource.getPayload().getName());
                    ((ActResumeEditOneBinding) activity.binding).realNameEdit.setEnabled(false);
                    AutoBoldEditText nameField = ((ActResumeEditOneBinding) activity.binding).realNameEdit;
                    ResumeDetailBean detailForField = activity.resumeDetail;
                    // The field is filled from the draft, which now holds the payload name, so the
                    // field and the draft match.
                    AppUtils.setSafeText(nameField, detailForField.getRealName());
                }
            }
        }
    }
}
