/*
 * Shows and hides the shared loading indicator through AppUtils for one lifecycle. The constructor
 * registers the service on that lifecycle, showMessage shows loading with the given text, and
 * ON_DESTROY hides loading and unregisters.
 */
package com.branelor.basic_core.base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.AppUtils;

import app.mvvm.ViewMarker;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * @Description 通用的一些Dialog UI展示服务
 */

public class CommonDialogService implements ViewMarker, LifecycleObserver {

    public Lifecycle lifecycle;

    /**
     * Blocks creation without a lifecycle.
     */
    private CommonDialogService() {
    }

    public CommonDialogService(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void showMessage(String message) {
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity){
            Activity activity = ActivityUtils.getTopActivity();
            // Loading is shown only over a top FragmentActivity that is neither destroyed nor
            // finishing.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                AppUtils.showLoading(message);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyed() {
        // Loading is hidden only when the top activity is a FragmentActivity, but unregistering
        // below happens either way.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity){
            AppUtils.hideLoading();
        }
        if (lifecycle != null)
            lifecycle.removeObserver(this);
    }
}
