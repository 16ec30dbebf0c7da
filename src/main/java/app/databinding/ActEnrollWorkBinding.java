/*
 * Declares the view holder that a generated subclass builds after looking up a layout's views. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores two text views in final fields that stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base binding for the enrolment-done page. Only the two buttons are kept; the other
 * views passed in are dropped.
 */
public abstract class ActEnrollWorkBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView homeButton;
    @NonNull
    public final AppCompatTextView enrollListButton;

    /**
     * Parameters are matched by position, and four of them share the AppCompatTextView type, so
     * reordering them still compiles but silently changes which view each field holds.
     */
    public ActEnrollWorkBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ActionBarCommon actionBar
        , @NonNull AppCompatImageView iconLeftView
        , @NonNull AppCompatTextView homeButton
        , @NonNull AppCompatTextView leftTextView
        , @NonNull AppCompatTextView rightTextView
        , @NonNull AppCompatTextView enrollListButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.homeButton = homeButton;
        this.enrollListButton = enrollListButton;
    }

}
