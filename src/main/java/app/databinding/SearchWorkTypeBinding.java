/*
 * Abstract base for the work type search binding. It stores the input, clear icon, divider, list
 * container, loading view, result list and empty text that the subclass supplies by position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SearchWorkTypeBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatEditText inputEdit;
    @NonNull
    public final AppCompatImageView clearIcon;
    /**
     * A plain View, like loadingView, so either can take any view type.
     */
    @NonNull
    public final View headerDivider;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final View loadingView;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView emptyText;

    /**
     * Views are matched by position; the subclass must pass them in this order.
     */
    public SearchWorkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActionBarCommon actionBar
            , AppCompatEditText inputEdit
            , AppCompatImageView clearIcon
            , View headerDivider
            , LinearLayout listContainer
            , View loadingView
            , RecyclerView resultList
            , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.headerDivider = headerDivider;
        this.listContainer = listContainer;
        this.loadingView = loadingView;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

}
