package com.branelor.worker.base

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import b.f.a.g_2
import b.f.a.l.h_2
import b.f.a.l.i_2

/**
 * Every member throws NullPointerException whenever it is called, including the ON_DESTROY
 * callback.
 */
class ViewModelLifecycle : h_2, LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }

    override fun a(listener: i_2) {
        throw NullPointerException()
    }

    override fun e(listener: i_2) {
        throw NullPointerException()
    }

    companion object {
        /**
         * Shared map from Lifecycle to g_2.
         */
        val lifecycleMap = ArrayMap<Lifecycle, g_2>()
    }


}
