package app.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.mvvm.BaseViewModel;

import e.m.f_2;
import e.q.a0;
import e.q.c0;
import e.q.d0;
import e.q.x;
import e.q.y;
import app.util.AppUtils2;
import router.Router;

/**
 * Base fragment that inflates a data-binding layout and attaches a view model kept in this
 * fragment's view model store, so the model outlives view recreation.
 */
public abstract class ViewBindingFragment<VM extends BaseViewModel<?>, VB extends ViewDataBinding> extends BaseFragment {

    public VM viewModel;

    public VB binding;

    public abstract void setupViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = f_2.c(inflater, getLayoutId(), container, false);
        binding.n(this);
        rootView = binding.k;

        // Only the first view creation builds the model; later calls reuse the field and skip
        // init().
        if (viewModel == null) {
            // Look up the view model in this fragment's store, creating it with the application factory if missing
            Activity activity = getActivity();
            if (activity == null) {
                throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
            }
            Application application = activity.getApplication();
            if (application == null) {
                throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
            }
            y factory = y.b(application);
            d0 viewModelStore = getViewModelStore();
            Class modelClass = AppUtils2.getGenericClass(getClass());
            String canonicalName = modelClass.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is built from the canonical name, so two fragments of the same class share
            // one stored model per store.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            x model = viewModelStore.a.get(key);
            // A stored model of the right type is reused; anything else under the key is replaced,
            // and the displaced model is cleared so its resources are released.
            if (modelClass.isInstance(model)) {
                if ((Object) factory instanceof c0) {
                    ((c0) (Object) factory).b(model);
                }
            } else {
                model = (Object) factory instanceof a0 ? ((a0) (Object) factory).c(key, modelClass) : factory.a(modelClass);
                x previous = viewModelStore.a.put(key, model);
                if (previous != null) {
                    previous.onCleared();
                }
            }

            // setLifecycleOwner must come before init() so init can observe with this fragment as
            // owner.
            viewModel = (VM) model;
            viewModel.setLifecycleOwner(this);
            viewModel.init();
        }

        // setupViews runs after the binding and view model are set, so subclasses may use both.
        setupViews();

        Router.instance.register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Binding is null if onCreateView never ran; the listener array may hold null slots, which
        // are skipped.
        if (binding != null) {
            // Unregister the binding's weak listeners
            ViewDataBinding.h_2[] listeners = binding.i;
            int count = listeners.length;
            for(int index = 0; index < count; ++index) {
                ViewDataBinding.h_2 weakListener = listeners[index];
                if (weakListener != null) {
                    weakListener.b();
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
