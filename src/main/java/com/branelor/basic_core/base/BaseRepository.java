/*
 * Base for repositories. It lazily creates an API service for its type argument T and runs request
 * Observables through ResultTransformer.ioToMainThread, with loading hooks around them and
 * automatic disposal at the lifecycle's ON_DESTROY. request delegates to subscribeWithDialog,
 * which drives the hooks with an isShow flag. subscribeWithLoading drives them with a
 * ResultLiveData and also shows an error message dialog on failure. Both paths share the lifecycle
 * and the dialog service that the constructor creates from it.
 */
package com.branelor.basic_core.base;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.AppUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.mvvm.ApiResult;
import app.mvvm.LoadingDialogConsumer;
import app.mvvm.LoadingDismissAction;
import app.mvvm.RepositoryBindAction;
import app.mvvm.RepositoryBindConsumer;
import app.mvvm.ResultLiveData;
import app.mvvm.ResultObserver;
import app.mvvm.ViewMarker;
import ui.permission.MessageDialogs;
import net.garrobex.ApiClient;
import app.net.converter.ResultTransformer;

import com.branelor.basic_core.bean.BaseErrorBean;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.Observable;

/**
 * @Description Repository基类
 */

public class BaseRepository<T> implements LifecycleObserver {
    public String loadingMessage = "加载中...";
    public Lifecycle lifecycle;
    /**
     * Service created on the first getInstance call and reused afterwards.
     */
    private T        instance;
    public ViewMarker dialogService;

    /**
     * @param lifecycle 生命周期对象
     */
    public BaseRepository(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // CommonDialogService registers on the lifecycle in its constructor, so the lifecycle
        // given here must not be null.
        dialogService = new CommonDialogService(lifecycle);
    }

    /**
     * Keeps outside code from creating a repository without a lifecycle argument.
     */
    private BaseRepository() {
    }

    public T getInstance() {
        if (instance == null) {
            // The service class comes from AppUtils.getGenericClass for the runtime subclass, and
            // the unchecked cast assumes it matches T.
            instance = (T) ApiClient.createService(AppUtils.getGenericClass(this.getClass()));
        }
        return instance;
    }

    public T service() {
        return getInstance();
    }

    /**
     * Always takes the dialog path; isShow is passed on to the loading hooks.
     */
    public void request(boolean isShow, Observable<?> observable, ResultObserver observer) {
        subscribeWithDialog(isShow, observable, observer);
    }

    public void dismissDialog() {
        // Hides loading only when the top activity is a FragmentActivity; otherwise nothing
        // happens.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            AppUtils.hideLoading();
        }
    }

    public  <K> ApiResult<K> successResult (K t){
        // Code 0 marks success and carries no error message.
        return new ApiResult<>(0,t,null);
    }

    public  <K> ApiResult<K> errorResult (BaseErrorBean errorBean){
        // Code -1 marks failure; errorBean must not be null, and its error text becomes the result
        // message.
        return new ApiResult<>(-1,null,errorBean.getError(),errorBean);
    }

    public void subscribeWithLoading(ResultLiveData<?> liveData, Observable<?> observable, ResultObserver observer) {
        // The bind consumer runs when the request is subscribed, and the bind action runs after
        // the request completes, fails or is disposed. AutoDispose ties the subscription to
        // ON_DESTROY of this.lifecycle, so callbacks stop once that event arrives.
        Observable<?> transform = observable
                .compose(ResultTransformer.ioToMainThread)
                .doOnSubscribe(new RepositoryBindConsumer(this, liveData))
                .doFinally(new RepositoryBindAction(this, liveData));
        //注意此处的操作符,如果用户在加载的过程中,界面或者是当前的Repository被销毁,则可以自动取消订阅
       ((ObservableSubscribeProxy) transform.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle, Lifecycle.Event.ON_DESTROY)))).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                observer.onSuccess(data);
            }

            @Override
            public void onFailure(BaseErrorBean errorBean) {
                String errorMsg = errorBean.getError();
                // An error dialog appears only for a non-empty message while liveData.enabled is
                // true, and loading is hidden first. For example, an empty message shows nothing,
                // yet the caller's onFailure still runs below.
                if(!TextUtils.isEmpty(errorMsg) && liveData.enabled){
                    dismissDialog();
                    MessageDialogs.showMessageDialog(errorMsg);
                }
                observer.onFailure(errorBean);
            }
        });
    }

    public void subscribeWithDialog(boolean isShow, Observable<?> observable, ResultObserver observer) {
        // Same chain as subscribeWithLoading, except that the loading hooks get isShow instead of
        // live data and failures go straight to the caller with no dialog.
        Observable<?> transform = observable
                .compose(ResultTransformer.ioToMainThread)
                .doOnSubscribe(new LoadingDialogConsumer(this, isShow))
                .doFinally(new LoadingDismissAction(this, isShow));
        //注意此处的操作符,如果用户在加载的过程中,界面或者是当前的Repository被销毁,则可以自动取消订阅
        ((ObservableSubscribeProxy) transform.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle, Lifecycle.Event.ON_DESTROY)))).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                observer.onSuccess(data);
            }
            @Override
            public void onFailure(BaseErrorBean errorBean) {
                observer.onFailure(errorBean);
            }
        });
    }

    /**
     * 生命周期对象被销毁
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // With a null lifecycle this does nothing.
        if (lifecycle != null)
            lifecycle.removeObserver(this);
    }
}
