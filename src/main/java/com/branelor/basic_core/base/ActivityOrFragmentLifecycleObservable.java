/*
 * An Observable that emits no items and completes its current subscriber when a lifecycle it is
 * registered on reaches ON_DESTROY.
 */
package com.branelor.basic_core.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * 用途 Activity或Fragment生命周期的观察者
 */

public class ActivityOrFragmentLifecycleObservable<T> extends Observable<T> implements LifecycleObserver {
    /**
     * Only the latest subscriber is kept; a new subscription replaces the previous one.
     */
    public Observer<? super T> observer;

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.observer = observer;
        observer.onSubscribe(Disposables.fromAction(() -> {
            // Clears the field only if it still holds this subscriber, so disposing an older
            // subscription cannot drop a newer one.
            if (this.observer == observer) this.observer = null;
        }));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (observer != null) {
            observer.onComplete();
        }
    }
}
