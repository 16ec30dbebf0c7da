// A small replacement for the data binding runtime's DataBinderMapper (androidx.databinding), not the library:
// maps a layout id (or a root view tag) to the binding class generated for it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root view tag like "layout/act_about_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /**
     * Abstract in the library; this stub gives null.
     */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
