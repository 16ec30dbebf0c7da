/*
 * Abstract base for the place picker binding: it stores the three lists that the subclass passes
 * in, in first, second, third order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ChoosePlaceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;

    /**
     * Arguments are positional, so the subclass must pass the lists in this order; each final
     * field is assigned once here.
     */
    public ChoosePlaceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ActionBarCommon actionBar
            , RecyclerView firstList
            , RecyclerView secondList
            , RecyclerView thirdList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

}
