/*
 * Implements both Glide's Lifecycle and an androidx LifecycleObserver whose onDestroy runs on
 * ON_DESTROY. lifecycleMap is one process-wide ArrayMap from androidx Lifecycle to Glide
 * RequestManager, shared by every instance and not synchronized here.
 */
package com.branelor.worker.base

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.LifecycleListener

class ViewModelLifecycle : com.bumptech.glide.manager.Lifecycle, LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }

    override fun addListener(listener: LifecycleListener) {
        throw NullPointerException()
    }

    override fun removeListener(listener: LifecycleListener) {
        throw NullPointerException()
    }

    companion object {
        /**
         * Shared map from Lifecycle to RequestManager.
         */
        val lifecycleMap = ArrayMap<Lifecycle, RequestManager>()
    }


}
