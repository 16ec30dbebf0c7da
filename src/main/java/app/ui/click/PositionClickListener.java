/*
 * Turns a plain view click into a position callback. The position is fixed when the listener is
 * created, and each click passes it, with the clicked view, to
 * OnPositionClickListener.onPositionClick.
 */
package app.ui.click;

import android.view.View;

/**
 * 点击时回调记录的位置
 */
public final class PositionClickListener implements View.OnClickListener {
    public final OnPositionClickListener listener;
    public final int position;

    public PositionClickListener(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }

    /**
     * 点击监听器
     */
    public interface OnPositionClickListener {
        /**
         * 数据单击回调
         * param: position 记录的位置
         * param: view 被点击的控件
         */
        void onPositionClick(int position, View view);
    }
}
