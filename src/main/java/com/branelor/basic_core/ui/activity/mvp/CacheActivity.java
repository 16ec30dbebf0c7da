/*
 * Memoises view lookups by resource id, so repeated findViewById calls hit a SparseArray instead
 * of walking the view tree; lookups search only the content view.
 */
package com.branelor.basic_core.ui.activity.mvp;

import android.util.SparseArray;
import android.view.View;

import com.branelor.basic_core.ui.activity.BaseRobotVerifyActivity;

/**
 * {@link #findViewById(int)} 优化
 */

public abstract class CacheActivity extends BaseRobotVerifyActivity {

    /**
     * Created lazily on the first lookup; maps each resource id to the view found, null results
     * included.
     */
    public SparseArray<View> viewCache = null;

    /**
     * 为了提高{@code findViewById(int)}的性能，增加了View引用缓存机制。
     * 如果不需要View引用缓存机制，直接使用{@code findViewById(int)}
     *
     * @param resId 资源ID
     * @param <T>   The View type
     * @return Cache View
     */
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    @Override
    public <T extends View> T findViewById(int resId) {
        if (viewCache == null) {
            viewCache = new SparseArray<>();
        }
        // A null entry, whether cached or absent, triggers a fresh search, so ids not yet inflated
        // are retried.
        View view = viewCache.get(resId);
        if (view == null) {
            view = getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content)
                    .findViewById(resId);
            viewCache.put(resId, view);
        }
        return (T) view;
    }
}
