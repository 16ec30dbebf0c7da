// A small replacement for MultiStateView (com.kennyc.view, Kennyc1012/MultiStateView), not the library: a FrameLayout
// that shows one of its content, loading, error or empty views. The state views are layouts named by the XML
// attributes msv_loadingView / msv_errorView / msv_emptyView (stubs/res/values/attrs.xml); the child given in XML is
// the content; msv_viewState picks the first state (content by default).
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.branelor.worker.R; // the one resource table (a library build would have its own R)

public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT,
        LOADING,
        ERROR,
        EMPTY
    }

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyle, 0);
        int loadingViewResId = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, -1);
        if (loadingViewResId > -1) {
            loadingView = inflater.inflate(loadingViewResId, this, false);
            addView(loadingView, loadingView.getLayoutParams());
        }
        int emptyViewResId = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, -1);
        if (emptyViewResId > -1) {
            emptyView = inflater.inflate(emptyViewResId, this, false);
            addView(emptyView, emptyView.getLayoutParams());
        }
        int errorViewResId = a.getResourceId(R.styleable.MultiStateView_msv_errorView, -1);
        if (errorViewResId > -1) {
            errorView = inflater.inflate(errorViewResId, this, false);
            addView(errorView, errorView.getLayoutParams());
        }
        switch (a.getInt(R.styleable.MultiStateView_msv_viewState, 0)) {
            case 1:
                viewState = ViewState.ERROR;
                break;
            case 2:
                viewState = ViewState.EMPTY;
                break;
            case 3:
                viewState = ViewState.LOADING;
                break;
            default:
                viewState = ViewState.CONTENT;
                break;
        }
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout with no content child is accepted here, leaving only the state views;
        // MultiStateView itself throws when attached without a content view.
        setView();
    }

    /** Any child that is not a state view is the content view. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (contentView == null && child != loadingView && child != errorView && child != emptyView) {
            contentView = child;
        }
        super.addView(child, index, params);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        if (state != viewState) {
            viewState = state;
            setView();
        }
    }

    /** The view shown for {@code state}, or null if there is none. */
    public View getView(ViewState state) {
        switch (state) {
            case LOADING:
                return loadingView;
            case ERROR:
                return errorView;
            case EMPTY:
                return emptyView;
            default:
                return contentView;
        }
    }

    private void setView() {
        for (ViewState state : ViewState.values()) {
            View view = getView(state);
            if (view != null) {
                view.setVisibility(state == viewState ? View.VISIBLE : View.GONE);
            }
        }
    }
}
