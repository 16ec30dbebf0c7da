/*
 * Permission action that makes the work list's header layout visible; it ignores the permission
 * list it receives and casts the fragment's binding to FragWorkListBinding to reach the header.
 */
package app.resume.observers;

import android.view.View;

import app.databinding.FragWorkListBinding;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 显示顶部布局
 */
public final class LocationDeniedAction implements Action<List<String>> {

    public final WorkListFragment workListFragment;

    public LocationDeniedAction(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void onAction(List<String> permissions) {
        ((FragWorkListBinding) workListFragment.binding).headerLayout.setVisibility(View.VISIBLE);
    }
}
