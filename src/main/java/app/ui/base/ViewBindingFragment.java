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

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.util.AppUtils;
import router.Router;

import java.lang.reflect.Modifier;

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
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        rootView = binding.getRoot();

        // Only the first view creation builds the model; later calls reuse the field and skip
        // init(). A fragment typed with the abstract BaseViewModel has no view model of its own.
        if (viewModel == null && !Modifier.isAbstract(AppUtils.getGenericClass(getClass()).getModifiers())) {
            // Look up the view model in this fragment's store, creating it with the application factory if missing
            Activity activity = getActivity();
            if (activity == null) {
                throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
            }
            Application application = activity.getApplication();
            if (application == null) {
                throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
            }
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
            Class modelClass = AppUtils.getGenericClass(getClass());
            // The model is kept in this fragment's store under the class's default key, so it
            // outlives view recreation.
            ViewModel model = new ViewModelProvider(getViewModelStore(), factory).get(modelClass);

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
            ViewDataBinding.WeakListener[] listeners = binding.mLocalFieldObservers;
            int count = listeners.length;
            for(int index = 0; index < count; ++index) {
                ViewDataBinding.WeakListener weakListener = listeners[index];
                if (weakListener != null) {
                    weakListener.unregister();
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
