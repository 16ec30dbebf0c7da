/*
 * Holds the four views of a list page (an action bar, a refresh layout, a multi-state view and a
 * RecyclerView) as final fields. The constructor sets them once, after ViewDataBinding receives
 * the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ListPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameter stateLayout is stored in the field stateView. Every parameter has a distinct
     * type, so reordering them here would break the subclass's super call at compile time instead
     * of swapping views.
     */
    public ListPageBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ActionBarCommon actionBar
        , @NonNull MultiStateView stateLayout
        , @NonNull RecyclerView recyclerView
        , @NonNull SmartRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.stateView = stateLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
