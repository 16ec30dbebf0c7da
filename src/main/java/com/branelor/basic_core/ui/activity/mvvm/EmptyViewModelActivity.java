package com.branelor.basic_core.ui.activity.mvvm;

import androidx.databinding.ViewDataBinding;

import app.mvvm.BaseViewModel;

/**
 * A data binding activity without a view model of its own.
 *
 * @param <B> view binding
 */
public abstract class EmptyViewModelActivity<B extends ViewDataBinding>
        extends BaseDataBindingActivity<BaseViewModel<?>, B> {

    /**
     * No view model is made (the subclass's first type argument is its binding); only initData runs.
     */
    @Override
    public void initViewModel() {
        // initData still runs, so subclass setup belongs there.
        initData();
    }
}
