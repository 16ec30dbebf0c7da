package app.mvvm;

import androidx.lifecycle.Lifecycle;

import com.branelor.basic_core.base.BaseRepository;

import e.q.i_2;
import e.q.x;

/**
 * mvvm base view model
 *
 * @param <V> repository 数据中心
 */
public abstract class BaseViewModel<V extends BaseRepository<?>> extends x {

    public V mRepository;

    public i_2 mLifecycleOwner;

    /**
     * setLifecycleOwner must be called first or this throws NullPointerException; the repository
     * is built before onCreated runs.
     */
    public void init() {
        mRepository = initRepository(mLifecycleOwner.getLifecycle());
        onCreated();
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void setLifecycleOwner(i_2 owner) {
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
