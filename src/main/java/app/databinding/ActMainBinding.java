/*
 * Abstract data-binding base for the main screen, holding the tab container, two tab views, a
 * divider view and the paging view, all final and set only in the constructor. It declares no
 * variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.branelor.basic_core.ui.viewpager.CustomScrollViewPager;

public abstract class ActMainBinding extends ViewDataBinding {
    public final LinearLayout tabContainer;
    public final View tabDivider;
    public final View tabMainMyCenter;
    public final View tabMainLookForWork;
    /**
     * Supplied from slot 4 of the array that the implementation's mapBindings call fills.
     */
    public final CustomScrollViewPager viewPager;

    /**
     * The first View argument is the first tab, tabMainLookForWork; tabMainMyCenter is the second one.
     */
    public ActMainBinding(final Object component, final View root, final int id, final LinearLayout tabContainer, final View tabMainLookForWork, final View tabDivider, final View tabMainMyCenter, final CustomScrollViewPager viewPager) {
        super(component, root, id);
        this.tabContainer = tabContainer;
        this.tabDivider = tabDivider;
        this.tabMainMyCenter = tabMainMyCenter;
        this.tabMainLookForWork = tabMainLookForWork;
        this.viewPager = viewPager;
    }
}
