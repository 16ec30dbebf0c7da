/*
 * Base presenter that keeps its view both strongly and through a weak reference. When the view is
 * a FragmentActivity, it registers itself on that activity's lifecycle so that ON_DESTROY leads to
 * detach. detach calls refresh on the view, clears the references and removes the observer.
 * ViewInvocationHandler lets a dynamic proxy forward calls to a target only while viewRef still
 * points to a view.
 */
package com.branelor.basic_core.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvvm.ViewContract;
import app.mvp.base.Presenter;
import app.mvp.base.PresenterView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 用途       Activity及Fragment所附属Presenter的基类
 */
public class BasePresenter<V extends ViewContract> implements Presenter<V>, LifecycleObserver {
    public WeakReference<FragmentActivity> activityRef;
    public V view;
    public WeakReference<V> viewRef;

    @SuppressWarnings("unchecked")
    public void attach(PresenterView view) {
        // The cast is checked only against ViewContract at run time, so a view that does not
        // implement it throws ClassCastException here.
        this.view = (V) view;
        viewRef = new WeakReference<>(this.view);
        if (view instanceof FragmentActivity) {
            activityRef = new WeakReference<>((FragmentActivity) view);
        }
        // Runs after activityRef is set, because toggling does nothing without a live activity; a
        // presenter whose view is not an activity never observes a lifecycle.
        toggleLifecycleObserver(false);
    }

    public void detach() {
        if (view != null)
            view.refresh();

        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // Must run before activityRef is cleared below, or the observer could not be removed from
        // the activity's lifecycle.
        toggleLifecycleObserver(true);

        if (view != null)
            view = null;
        if (activityRef != null && activityRef.get() != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public class ViewInvocationHandler implements InvocationHandler {
        public final Object target;

        public ViewInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Once the view is detached or collected, calls return null without reaching the
            // target.
            if (viewRef == null || viewRef.get() == null)
                return null;

            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception instead of the reflection wrapper.
                throw e.getCause();
            }
        }
    }

    /**
     * 切换生命周期的观察者
     */
    public final void toggleLifecycleObserver(boolean isDestroy) {
        if (activityRef != null && activityRef.get() != null) {
            if (isDestroy) {
                activityRef.get().getLifecycle().removeObserver(this);
            } else {
                activityRef.get().getLifecycle().addObserver(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Detaching here also removes this presenter from the lifecycle's observers.
        detach();
    }
}
