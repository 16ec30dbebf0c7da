/*
 * A configurable two-button message dialog. Callers fill the public fields (title, content lines,
 * button labels, listener, content type) before showing it, because onCreate reads them once to
 * build the view. Content lines go into a vertical RecyclerView through DialogContentAdapter. Each
 * button is handled by LeftButtonClickListener or RightButtonClickListener, which call the shared
 * callback and then dismiss. Blank labels hide their views, and the divider appears only when both
 * buttons show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.basic_core.R;
import com.branelor.basic_core.adapter.DialogContentAdapter;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommonDialog extends Dialog {

    /**
     * May stay null; the button listeners check for null and then only dismiss.
     */
    public CommonDialogListener callback; //回调接口
    public String title;
    public List<CharSequence> contentList;
    public String leftText;
    public String rightText;
    /**
     * Passed unchanged to DialogContentAdapter; stays -1 unless the caller sets another value
     * before showing.
     */
    public int contentType = -1;

    public CommonDialog(Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_common);

        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Overrides the MATCH_PARENT set just above: on a 1080-pixel-wide display the width
        // becomes (int) (1080 * 0.85) = 918.
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        ImageView iv_close = this.findViewById(R.id.iv_close);
        // The close icon is hidden but still gets a dismiss listener, so making it visible is
        // enough to enable it.
        iv_close.setVisibility(View.GONE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView title_tv = this.findViewById(R.id.tv_title);
        // A title that StringUtils.isSpace reports as blank hides the title view.
        if (StringUtils.isSpace(title)) {
            title_tv.setVisibility(View.GONE);
        } else {
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(title);
        }
        RecyclerView contentView = findViewById(R.id.rv_content);
        // A null or empty list hides the content area, and no adapter is created.
        if (contentList == null || contentList.isEmpty()) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            DialogContentAdapter contentAdapter = new DialogContentAdapter(contentList, contentType);
            contentView.setLayoutManager(new LinearLayoutManager(getContext()));
            contentView.setAdapter(contentAdapter);
        }
        TextView tip_tv = this.findViewById(R.id.tv_tip);
        tip_tv.setTextColor(ContextCompat.getColor(getContext(), com.branelor.basic_res.R.color.standard_4));
        // The tip text is always null, so this branch depends only on what StringUtils.isSpace
        // returns for null.
        if (StringUtils.isSpace(null)) {
            tip_tv.setVisibility(View.GONE);
        } else {
            tip_tv.setVisibility(View.VISIBLE);
            tip_tv.setText(null);
        }
        TextView left_tv = this.findViewById(R.id.tv_left);
        TextView right_tv = this.findViewById(R.id.tv_right);
        View line_view = this.findViewById(R.id.view_line);
        // Four cases, chosen by which labels are blank: right only, left only, both with the
        // divider between them, or neither, which hides the whole button row.
        if (StringUtils.isSpace(leftText) && !StringUtils.isSpace(rightText)) {
            left_tv.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rightText);
        } else if (!StringUtils.isSpace(leftText) && StringUtils.isSpace(rightText)) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(leftText);
            line_view.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
        } else if (!StringUtils.isSpace(leftText) && !StringUtils.isSpace(rightText)) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(leftText);
            line_view.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rightText);
        } else {
            left_tv.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
        }
        // Both listeners are attached whatever the visibility chosen above; the right label is
        // also recoloured in every case.
        left_tv.setOnClickListener(new LeftButtonClickListener(this));
        right_tv.setTextColor(ContextCompat.getColor(getContext(), com.branelor.basic_res.R.color.main_2));
        right_tv.setOnClickListener(new RightButtonClickListener(this));
    }

    /**
     * One line of content.
     */
    public void setContent(CharSequence content) {
        // Replaces any existing list with a new one-item list; call it before the dialog is first
        // shown, since only onCreate reads contentList.
        contentList = new ArrayList<>();
        contentList.add(content);
    }

    public interface CommonDialogListener {
        void onLeftClick();

        void onRightClick();

    }
}
