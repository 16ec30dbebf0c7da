package com.branelor.basic_core.ui.activity.mvvm;

import android.os.Bundle;
import router.Router;


/**
 * {@link BaseCoroutineActivity} 定义
 * 使用 Databinding 时不调用 setContentView
 */

public abstract class BaseMVVMActivity extends BaseCoroutineActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout is set after super.onCreate, so that code cannot rely on views.
        super.onCreate(savedInstanceState);
        if (!usesDataBinding()) {
            setContentView(getLayoutId());
        }
        // Registered in onCreate and unregistered in onDestroy, so the tracker holds only
        // activities that have not been destroyed.
        Router.instance.register(this);
        // Receives savedInstanceState, which is null on a first launch rather than the intent
        // extras.
        initWithBundle(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance.unregister(this);
    }

    /**
     * <p>1、进行事件注册  RxBus  EventBus
     * <p>2、以及 Bundle 数据解析
     * @param bundle activity extract bundle
     */
    public abstract void initWithBundle(final Bundle bundle);

    public boolean usesDataBinding() {
        return false;
    }

    /**
     * 布局Layout
     * @return layout resource id
     */
    public abstract int getLayoutId();
}
