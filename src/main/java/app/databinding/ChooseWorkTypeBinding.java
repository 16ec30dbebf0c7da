/*
 * Keeps the work type picker's search layout, two lists and confirm button as final fields, set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base binding for the work type picker: a search bar, two lists and a confirm button.
 */
public abstract class ChooseWorkTypeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView confirmButton;

    /**
     * Arguments are matched by position, so a subclass must pass views in the declared order and
     * with types that fit. The final fields are each assigned exactly once here.
     */
    public ChooseWorkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActionBarCommon actionBar
            , LinearLayout searchLayout
            , RecyclerView firstList
            , RecyclerView secondList
            , TextView confirmButton
    ) {
        // super must run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.confirmButton = confirmButton;
    }

}
