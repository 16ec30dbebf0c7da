/*
 * Abstract ViewModel that builds its repository from a lifecycle owner's Lifecycle. Subclasses
 * supply the repository through initRepository and run their setup in onCreated.
 */
package app.mvvm;

import androidx.lifecycle.Lifecycle;

import com.branelor.basic_core.base.BaseRepository;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * mvvm base view model
 *
 * @param <V> repository 数据中心
 */
public abstract class BaseViewModel<V extends BaseRepository<?>> extends ViewModel {

    public V mRepository;

    public LifecycleOwner mLifecycleOwner;

    /**
     * setLifecycleOwner must be called first, because a null owner makes getLifecycle throw
     * NullPointerException. onCreated runs only after mRepository is assigned, so subclasses can
     * use the repository there.
     */
    public void init() {
        mRepository = initRepository(mLifecycleOwner.getLifecycle());
        onCreated();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    /**
     * 数据中心 依赖注入
     */
    public abstract V initRepository(Lifecycle lifecycle);

    /**
     * ViewModel 创建后
     */
    public abstract void onCreated();
}
