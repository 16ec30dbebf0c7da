/*
 * Permission action that hides the work list's header layout and then calls the fragment's
 * gpsObtain() to request location again; it ignores the permission list it is given.
 */
package app.resume.observers;

import android.view.View;

import app.databinding.FragWorkListBinding;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 隐藏顶部数据
 */
public final class LocationGrantedAction implements Action<List<String>> {

    public final WorkListFragment workListFragment;

    public LocationGrantedAction(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onAction(List<String> permissions) {
        //隐藏顶部布局
        ((FragWorkListBinding) workListFragment.binding).headerLayout.setVisibility(View.GONE);
        //重新请求定位
        workListFragment.gpsObtain();
    }

}
