package app.resume.observers;

/**
 * 加载更多的监听
 */
public final class ListLoadMoreListener implements b.l.a.b.b.d.f_2 {

    public final WorkListFragment workListFragment;

    public ListLoadMoreListener(WorkListFragment workListFragment) {
        this.workListFragment = workListFragment;
    }

    @Override
    public final void a(b.l.a.b.b.b.f_2 it) {
        // The true argument runs this load as a load-more.
        workListFragment.loadWorkList(true);
    }
}
