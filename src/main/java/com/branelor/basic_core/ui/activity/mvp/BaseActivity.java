package com.branelor.basic_core.ui.activity.mvp;

import app.mvp.base.Presenter;

/**
 * An {@link MvpActivity} whose presenter is a plain {@link Presenter}.
 */
public abstract class BaseActivity extends MvpActivity<Presenter> {
}
