/*
 * Observer for the resume-status request on the work list: it writes the result, or null on
 * failure, into the fragment's resumeStatus field and then calls updateResumeStatus().
 */
package app.resume.observers;

import app.mvvm.ApiResult;

import com.branelor.worker.bean.ResumeStatusBean;

import androidx.lifecycle.Observer;

/**
 * 简历状态的返回值
 */
public final class ResumeStatusUpdateObserver implements Observer {

    public final WorkListFragment workListFragment;

    public ResumeStatusUpdateObserver(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        final ApiResult<ResumeStatusBean> apiResult = (ApiResult<ResumeStatusBean>) o;
        if (apiResult.isSuccess()) {
            //记录状态信息
            workListFragment.resumeStatus = apiResult.data;
            // updateResumeStatus() takes no argument, so the field is written before each call.
            workListFragment.updateResumeStatus();
        } else {
            //记录当前简历状态是无
            workListFragment.resumeStatus = null;
            workListFragment.updateResumeStatus();
        }
    }
}
