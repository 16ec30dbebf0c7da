/*
 * Observer for the resume-status request that passes the result to the fragment's
 * updateResumeStatus(): the returned data on success, or null on any failure, so null stands for
 * no resume status.
 */
package app.resume.observers;

import app.mvvm.ApiResult;

import com.branelor.worker.bean.ResumeStatusBean;

import androidx.lifecycle.Observer;

/**
 * 简历状态的返回值
 */
public final class ResumeStatusObserver implements Observer {

    public final PersonInfoFragment fragment;

    public ResumeStatusObserver(PersonInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final ApiResult<ResumeStatusBean> apiResult = (ApiResult<ResumeStatusBean>) o;
        if (apiResult.isSuccess()) {
            //记录状态信息
            fragment.updateResumeStatus(apiResult.data);
        } else {
            //记录当前简历状态是无
            fragment.updateResumeStatus(null);
        }
    }
}
