/*
 * MutableLiveData restricted to ApiResult values. It also carries an enabled flag and the UI texts
 * for a confirm button and a loading label. Every override below delegates straight to
 * MutableLiveData, so it behaves exactly like the base class.
 */
package app.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ResultLiveData<T extends ApiResult<?>> extends MutableLiveData<T> {

    public boolean enabled = true;

    public String confirmText = "好的"; // 确认按钮

    public String loadingText = "加载中..."; // loading 文本


    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(observer);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer);
    }

    @Override
    public void setValue(T value) {
        // As with any LiveData, setValue must run on the main thread and notifies active observers
        // at once.
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        // postValue can be called from any thread. It hands the value to the main thread, and if
        // several posts arrive before that runs, only the last value is delivered.
        super.postValue(value);
    }

    /**
     * Goes through super.setValue directly, bypassing any subclass override of setValue.
     */
    public void setResult(T t) {
        // Like setValue, this must be called on the main thread.
        super.setValue(t);
    }
}
