package app.resume.observers;

import android.view.View;

import app.databinding.RefreshListBinding;

/**
 * 显示顶部布局
 */
public final class ShowEmptyViewObserver implements b.r.a.a {

    public final WorkListFragment workListFragment;

    public ShowEmptyViewObserver(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void a(Object it) {
        ((RefreshListBinding) workListFragment.binding).headerLayout.setVisibility(View.VISIBLE);
    }
}
