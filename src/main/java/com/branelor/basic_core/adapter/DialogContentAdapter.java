/*
 * Binds a list of CharSequence items to item_dialog_content rows through BaseQuickAdapter, setting
 * each row's text and alignment.
 */
package com.branelor.basic_core.adapter;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelor.basic_core.R;

import java.util.List;

public class DialogContentAdapter extends BaseQuickAdapter<CharSequence,BaseViewHolder> {

    /**
     * -1 means no fixed gravity; any other value is applied to every row as is.
     */
    public int gravity = -1;
    /**
     * Taken from the list size at construction only; a null list leaves it at 0, which centers
     * rows.
     */
    public int itemCount;

    public DialogContentAdapter(List<CharSequence> mData,int gravity) {
        super(R.layout.item_dialog_content, mData);
        if(mData != null){
            this.itemCount = mData.size();
        }
        this.gravity = gravity;
    }

    @Override
    public void convert(BaseViewHolder helper, CharSequence charSequence) {
        TextView tvContent = helper.getView(R.id.tv_content);
        if(charSequence instanceof SpannableStringBuilder){
            // SpannableStringBuilder text gets LinkMovementMethod so that its clickable spans
            // respond to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvContent.setText(charSequence);
        if(gravity != -1){
            tvContent.setGravity(gravity);
        }else {
            // With gravity -1, a list of three items aligns each row to the start, while a single
            // item is centered.
            if(itemCount > 1){
                tvContent.setGravity(Gravity.START | Gravity.LEFT);
            }else {
                tvContent.setGravity(Gravity.CENTER);
            }
        }
    }
}
