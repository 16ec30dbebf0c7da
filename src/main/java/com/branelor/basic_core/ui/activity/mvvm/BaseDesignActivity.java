package com.branelor.basic_core.ui.activity.mvvm;

import android.os.Bundle;

/**
 * A plain activity: sets {@link #getLayoutId()} as its content, then {@link #initView()}.
 */
public abstract class BaseDesignActivity extends BaseCoroutineActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before initView, so initView can find its views.
        setContentView(getLayoutId());
        initView();
    }

    @Override
    public void onBackPressed() {
        // Subclasses change back handling through onBackAction.
        onBackAction();
    }

    /**
     * Back: closes the page.
     */
    public void onBackAction() {
        finish();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
