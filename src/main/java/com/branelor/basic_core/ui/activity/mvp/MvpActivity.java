/*
 * Activity base for the presenter pattern: onCreate sets the layout, builds and attaches the
 * presenter, then runs view, data and listener setup in that order; onDestroy detaches the
 * presenter before the framework teardown.
 */
package com.branelor.basic_core.ui.activity.mvp;

import android.os.Bundle;

import app.mvp.base.Presenter;
import app.mvp.base.PresenterBinder;
import app.mvp.base.PresenterView;

import com.branelor.basic_core.base.BasePresenter;

/**
 * {@link app.mvp.base.Presenter }  view 层使用不用强转引用
 * <ul>
 *     <li>整合{@code CacheActivity}，使用{@link #findViewById(int)}时请注意</li>
 * </ul>
 *
 * @param <P> 核心 presenter
 */

public abstract class MvpActivity<P extends Presenter> extends CacheActivity implements PresenterView {

    public P presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of zero or less skips setContentView, leaving the subclass to set its own
        // content.
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        // createPresenter may return null; a non-null result must be a BasePresenter or the cast
        // throws ClassCastException. Attaching before initAll lets the setup methods use the
        // presenter.
        presenter = createPresenter();
        if (presenter != null) {
            ((BasePresenter) presenter).attach(this);
        }
        initAll();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            ((BasePresenter) presenter).detach();
        }
        super.onDestroy();
    }

    /**
     * 初始化
     */
    public void initAll() {
        // 初始化控件
        initViews();
        // 初始化数据
        initData();
        // 设置监听器
        setListeners();
    }

    @Override
    public void refresh() {
        PresenterBinder.attach(this);
    }

    /**
     * 初始化控件
     */
    public abstract void initViews();
    /**
     * 初始化数据
     */
    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * 构建核心 presenter
     *
     * @return presenter
     */
    public abstract P createPresenter();

    /**
     * 设置监听器
     */
    public abstract void setListeners();
}
