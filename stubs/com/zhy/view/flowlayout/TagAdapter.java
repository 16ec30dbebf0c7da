// A small replacement for the flow layout library's TagAdapter (com.zhy.view.flowlayout), not the library: the items
// a TagFlowLayout shows, the view made for each, and the selection hooks.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /** Positions shown checked when the layout (re)builds its views. */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /** Makes the layout rebuild its tag views (and clear its selection). */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at {@code position} becomes selected; {@code view} is the adapter's view. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at {@code position} is deselected. */
    public void unSelected(int position, View view) {
    }

    /** True if the tag at {@code position} starts selected. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
