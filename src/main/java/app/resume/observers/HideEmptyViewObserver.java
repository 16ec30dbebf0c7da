package app.resume.observers;

import android.view.View;

import app.databinding.RefreshListBinding;

/**
 * 隐藏顶部数据
 */
public final class HideEmptyViewObserver implements b.r.a.a {

    public final WorkListFragment workListFragment;

    public HideEmptyViewObserver(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void a(Object it) {
        //隐藏顶部布局
        ((RefreshListBinding) workListFragment.binding).headerLayout.setVisibility(View.GONE);
        //重新请求定位
        workListFragment.requestLocation();
    }

}
