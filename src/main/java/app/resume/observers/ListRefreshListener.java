package app.resume.observers;

/**
 * 刷新列表的回调
 */
public final class ListRefreshListener implements b.l.a.b.b.d.e_2 {

    public final WorkListFragment workListFragment;

    public ListRefreshListener(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void a(b.l.a.b.b.b.f_2 it) {
        // The false argument runs this load as a refresh, the same flag WorkListObserver reads as
        // isRefresh.
        workListFragment.loadWorkList(false);
    }
}
