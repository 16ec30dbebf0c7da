/*
 * Item decoration that reserves a thin gap after each RecyclerView child and paints a divider
 * strip into it. The strip goes to the right of each child when horizontal and below it when
 * vertical. The constructor reads the theme's listDivider drawable and prepares a solid fill
 * paint. onDraw paints the drawable and then the fill over the same bounds, and it relies on
 * getItemOffsets having reserved the same dividerSize.
 */
package app.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The attribute set passed to obtainStyledAttributes, so index 0 of the result is the theme's
     * listDivider drawable.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Drawable divider;
    /**
     * Divider thickness in pixels, shared by getItemOffsets and onDraw.
     */
    public int dividerSize = 1;
    /**
     * Starts as VERTICAL; any value other than HORIZONTAL takes the vertical path in both methods.
     */
    public int orientation;
    public Paint dividerPaint;

    public DividerItemDecoration(Context context) {
        final TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        divider = attributes.getDrawable(0);
        attributes.recycle();
        orientation = RecyclerView.VERTICAL;

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#CED4D5"));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Horizontal reserves dividerSize to the right of each item, vertical dividerSize below it:
        // where onDraw paints the strip.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        int top;
        int bottom;
        int size;
        if (orientation == RecyclerView.HORIZONTAL) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            size = parent.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                left = child.getRight() + params.rightMargin;
                right = left + dividerSize;

                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }

                // The fill is drawn after the drawable with the same bounds, so the opaque color
                // covers it.
                if (dividerPaint != null) {
                    canvas.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        } else {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            size = parent.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: a child with bottom 120 and bottomMargin 0 gets a strip from y 120 to
                // 121, spanning the parent's width inside its padding.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;

                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }

                if (dividerPaint != null) {
                    canvas.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }
    }

}
