/*
 * Loading dialog that, once added as an observer to a LifecycleOwner, dismisses itself when that
 * owner reaches ON_DESTROY while it is still showing.
 */
package com.branelor.basic_core.ui.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.dialog.BaseLoadingDialog

class CmlLoadingDialog(context: Context) : BaseLoadingDialog(context), LifecycleObserver {
    /**
     * 绑定LifecycleOwner后，页面finish的时候会回调
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isShowing) {
            dismiss()
        }
    }
}
