/*
 * A ViewPager that adds no behaviour. Its constructors cover creation from code and inflation from
 * layout XML.
 */
package com.branelor.basic_core.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager (layout act_main).
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    /**
     * Used when the pager is inflated from a layout with attributes.
     */
    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
