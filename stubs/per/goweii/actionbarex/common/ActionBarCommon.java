// A small replacement for ActionBarEx's ActionBarCommon (per.goweii.actionbarex.common), not the library: a title bar
// (48dp high unless sized exactly) with a left icon and a centred title. XML attributes
// (stubs/res/values/attrs.xml): abc_titleText, abc_leftIconRes, abc_leftIconClickToFinish (a tap on the left icon
// finishes the activity unless a listener is set).
package per.goweii.actionbarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelor.worker.R; // the one resource table (a library build would have its own R)

/**
 * A title bar with an optional left icon and a centred title. Unlike the library's
 * ActionBarCommon, this stub reads only the title text, left icon and finish-on-tap attributes,
 * and it has no right-side views or status bar handling.
 */
public class ActionBarCommon extends FrameLayout {
    private final ImageView leftIconView;
    private final TextView titleTextView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBarCommon, defStyleAttr, 0);
        CharSequence titleText = a.getText(R.styleable.ActionBarCommon_abc_titleText);
        int leftIconRes = a.getResourceId(R.styleable.ActionBarCommon_abc_leftIconRes, 0);
        boolean leftIconClickToFinish = a.getBoolean(R.styleable.ActionBarCommon_abc_leftIconClickToFinish, false);
        a.recycle();

        int barHeight = dp(48);
        leftIconView = new ImageView(context);
        leftIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftIconView.setPadding(dp(12), dp(12), dp(12), dp(12));
        if (leftIconRes != 0) {
            leftIconView.setImageResource(leftIconRes);
        } else {
            leftIconView.setVisibility(View.GONE);
        }
        if (leftIconClickToFinish) {
            leftIconView.setOnClickListener(v -> {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            });
        }
        addView(leftIconView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTextColor(Color.parseColor("#333333"));
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setText(titleText);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = barHeight + dp(8);
        titleParams.rightMargin = barHeight + dp(8);
        addView(titleTextView, titleParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** Replaces what a tap on the left icon does. */
    public void setOnLeftIconClickListener(final OnActionBarChildClickListener listener) {
        leftIconView.setOnClickListener(listener::onClick);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
