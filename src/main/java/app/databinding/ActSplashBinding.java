/*
 * Declares the view holder that a generated subclass fills by passing eleven looked-up views in a
 * fixed order. The constructor hands the binding component, root and local field count to
 * ViewDataBinding before copying a subset into final fields that stay fixed for the binding's
 * life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the splash screen. Only seven of the views passed in are kept as fields; the icon,
 * label, label layout and divider are taken but not stored.
 */
public abstract class ActSplashBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final TextView valueView;

    /**
     * Seven parameters share the TextView type, so only their position ties a looked-up view to a
     * field; the subclass passes slot 10 as amountView and slot 3 as titleView, and swapping two
     * TextView parameters here would compile but mix them up.
     */
    public ActSplashBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView iconView
        , @NonNull LinearLayout labelLayout
        , @NonNull RelativeLayout headerLayout
        , @NonNull TextView amountView
        , @NonNull TextView titleView
        , @NonNull TextView subtitleView
        , @NonNull TextView valueView
        , @NonNull TextView unitView
        , @NonNull TextView dateView
        , @NonNull TextView labelView
        , @NonNull View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.dateView = dateView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.unitView = unitView;
        this.valueView = valueView;
    }

}
