// A small replacement for the data binding runtime's ViewDataBinding (androidx.databinding), not the library:
// maps a binding layout's views into an array, observes LiveData fields with the lifecycle owner and rebinds
// (executeBindings) on the main thread when a field changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /** One listener per observed field (LiveData), indexed by local field id. */
    public final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // bind once the view is attached
                mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
                return;
            }
            executePendingBindings();
        }
    };
    private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    final ViewDataBinding binding = getBinding(v);
                    if (binding != null) {
                        binding.mRebindRunnable.run();
                    }
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
    private boolean mPendingRebind = false;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent.");
        }
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Binds the views to the variables' current values; called by executePendingBindings. */
    protected abstract void executeBindings();

    /** True while some variable or observed field changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Called when an observed field changes; true if the binding must be rebound. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Sets the owner whose lifecycle the LiveData fields are observed with; bindings are run no earlier than
     * the owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                // Captures this binding strongly; the library's start listener holds it through a
                // weak reference.
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Schedules executePendingBindings on the main thread (deferred while the lifecycle owner is not started). */
    protected void requestRebind() {
        final LifecycleOwner owner = this.mLifecycleOwner;
        if (owner != null) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                return; // the ON_START listener binds later
            }
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted on the main looper; the library instead waits for the next Choreographer frame,
        // so bindings here run when the looper gets to them rather than on a frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now, if there are any. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Stops observing all fields. */
    public void unbind() {
        for (WeakListener weakListener : mLocalFieldObservers) {
            if (weakListener != null) {
                weakListener.unregister();
            }
        }
    }

    /**
     * Observes {@code observable} as local field {@code localFieldId} (dropping the field's former LiveData);
     * null only drops it. Returns true if the observed LiveData changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            if (observable == null) {
                return unregisterFrom(localFieldId);
            }
            WeakListener listener = mLocalFieldObservers[localFieldId];
            if (listener == null) {
                registerTo(localFieldId, observable);
                return true;
            }
            if (listener.getTarget() == observable) {
                return false;
            }
            unregisterFrom(localFieldId);
            registerTo(localFieldId, observable);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean unregisterFrom(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            return listener.unregister();
        }
        return false;
    }

    private void registerTo(int localFieldId, LiveData<?> observable) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            listener = new WeakListener(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
            if (mLifecycleOwner != null) {
                listener.setLifecycleOwner(mLifecycleOwner);
            }
        }
        listener.setTarget(observable);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // the value delivered on registering is read by executeBindings itself
            return;
        }
        boolean result = onFieldChange(localFieldId, object, fieldId);
        if (result) {
            requestRebind();
        }
    }

    /** The binding a bound root view holds (tag R.id.dataBinding), or null. */
    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag(androidx.databinding.library.R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /**
     * Walks the view tree of {@code root} and returns the views of a binding layout by index: the root when
     * tagged "layout/name_N" at 0 (N), views tagged "binding_N" at N, and views whose id is in
     * {@code viewsWithIds} at the index it gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, viewsWithIds, true);
        return bindings;
    }

    /**
     * The library's version also takes the included layouts and binds each to its own binding;
     * this stub only places views in the array.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int tagIndex = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(bindingComponent, viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        return Integer.parseInt(str.substring(startIndex));
    }

    /** Observes one LiveData field of a binding with the binding's lifecycle owner. */
    public static class WeakListener implements Observer<Object> {
        /**
         * A strong reference in this stub: the library's listener holds the binding only weakly,
         * so here an observed LiveData keeps its binding reachable.
         */
        private final ViewDataBinding mBinding;
        private final int mLocalFieldId;
        private LiveData<?> mTarget;
        private LifecycleOwner mLifecycleOwner;

        WeakListener(ViewDataBinding binding, int localFieldId) {
            mBinding = binding;
            mLocalFieldId = localFieldId;
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (mTarget != null) {
                if (mLifecycleOwner != null) {
                    mTarget.removeObserver(this);
                }
                if (lifecycleOwner != null) {
                    mTarget.observe(lifecycleOwner, this);
                }
            }
            mLifecycleOwner = lifecycleOwner;
        }

        void setTarget(LiveData<?> target) {
            mTarget = target;
            if (mTarget != null && mLifecycleOwner != null) {
                mTarget.observe(mLifecycleOwner, this);
            }
        }

        LiveData<?> getTarget() {
            return mTarget;
        }

        /** Stops observing; true if a LiveData was observed. */
        public boolean unregister() {
            boolean unregistered = false;
            if (mTarget != null) {
                mTarget.removeObserver(this);
                unregistered = true;
            }
            mTarget = null;
            return unregistered;
        }

        @Override
        public void onChanged(Object o) {
            LiveData<?> target = mTarget;
            if (target != null) {
                mBinding.handleFieldChange(mLocalFieldId, target, 0);
            }
        }
    }
}
