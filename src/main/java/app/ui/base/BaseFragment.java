/*
 * Base for fragments that build their view from a layout resource given by the subclass. On view
 * creation it registers itself with Router, and onDestroy unregisters it. ViewBindingFragment
 * overrides onCreateView without calling super and does its own registration.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import router.Router;

public abstract class BaseFragment extends Fragment {

    public View rootView;

    public abstract @LayoutRes int getLayoutId();

    public abstract void onVisible();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Router.instance.register(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance.unregister(this);
    }
}
