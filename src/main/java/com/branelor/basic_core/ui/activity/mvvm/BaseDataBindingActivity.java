/*
 * Activity base that inflates its layout through data binding and obtains its ViewModel before the
 * parent onCreate runs. Because of this, BaseMVVMActivity skips its own setContentView, and
 * initWithBundle already sees both binding and viewModel.
 */
package com.branelor.basic_core.ui.activity.mvvm;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.mvvm.BaseViewModel;
import app.util.AppUtils;

/**
 * @param <VM> viewModel
 * @param <VB> view binding
 */

public abstract class BaseDataBindingActivity<VM extends BaseViewModel<?>, VB extends ViewDataBinding>
        extends BaseMVVMActivity {

    public VB binding;

    public VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; usesDataBinding returning true stops the parent from
        // replacing this content view.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Makes LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        initViewModel();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // 清除LiveData绑定，避免内存泄漏
            binding.unbind();
        }
    }

    @Override
    public boolean usesDataBinding() {
        return true;
    }
    /**
     * 初始化
     */
    @SuppressWarnings("unchecked")
    public void initViewModel() {
        if (viewModel == null) {
            Application application = getApplication();
            if (application == null) {
                throw new IllegalStateException(
                        "Your activity/fragment is not yet attached to "
                                + "Application. You can't request ViewModel before onCreate call.");
            }
            ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
            // ViewModel 类型取自当前类的泛型
            Class modelClass = AppUtils.getGenericClass(getClass());
            // The provider keys the instance to this activity's ViewModelStore, so the same
            // ViewModel survives configuration changes; init runs only when this field was still
            // null.
            this.viewModel = (VM) new ViewModelProvider(getViewModelStore(), factory).get(modelClass);
            this.viewModel.setLifecycleOwner(this);
            this.viewModel.init();
        }
        // Called on every initViewModel call, even when the ViewModel already existed.
        initData();
    }

    /**
     * 初始化数据 由子类实现
     */
    public abstract void initData();
}
