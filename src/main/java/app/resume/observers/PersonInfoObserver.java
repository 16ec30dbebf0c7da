/*
 * Observer for the personal-info request. On success it stores the payload in the fragment's
 * personInfo field and then calls showPersonInfo(). On failure it shows the server message to the
 * user and leaves personInfo as it was.
 */
package app.resume.observers;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.mvvm.ApiResult;
import ui.permission.ToastUtils;

import com.branelor.worker.bean.CommonPayload;
import com.branelor.worker.bean.PersonInfoBean;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;
import app.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 获取个人信息的返回
 */
public final class PersonInfoObserver implements Observer {

    public final PersonInfoFragment fragment;

    public PersonInfoObserver(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The Observer is raw, so the value is cast here; a value that is not an ApiResult throws
        // ClassCastException.
        final ApiResult<CommonPayload<PersonInfoBean>> apiResult = (ApiResult<CommonPayload<PersonInfoBean>>) o;
        if (apiResult.isSuccess()) {
            //显示个人信息数据
            fragment.personInfo = apiResult.data.payload;
            fragment.showPersonInfo();
        } else {
            //请求失败时提示错误信息
            final String msg = apiResult.message;
            // A message is shown only if it is non-null, has text per AppUtils.hasText, and a top
            // activity exists. Up to 15 characters it becomes a toast; from 16 characters on it
            // becomes a dialog whose only content line is the message.
            if (msg != null) {
                final Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    if (AppUtils.hasText(msg)) {
                        if (msg.length() > 15) {
                            //提示消息太长、则直接使用弹窗
                            final CommonDialog dialog = new CommonDialog(activity);
                            dialog.title = "提示";
                            CharSequence[] contents = {msg};
                            // The list is attached before it is filled. If filling throws, the
                            // error is logged under tag TG and the dialog is still shown.
                            try {
                                ArrayList<CharSequence> list = new ArrayList<>();
                                dialog.contentList = list;
                                list.addAll(Arrays.asList(contents));
                            } catch (Exception e) {
                                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
                            }
                            dialog.leftText = "好的，知道了";
                            dialog.show();
                        } else {
                            ToastUtils.show(activity, msg);
                        }
                    }
                }
            }
        }
    }
}
