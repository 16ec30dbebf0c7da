/*
 * Computes item offsets so that the cells of a RecyclerView grid get even gaps. Each gap is split
 * between neighbouring columns by integer division. With includeEdge the outer edges also get a
 * full gap; without it they get none. The three public fields are read on every getItemOffsets
 * call, and spanCount must not be zero because it is used as a divisor.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount; //列数
        this.spacing = spacing; //item 间的间隔
        this.includeEdge = includeEdge;  //是否包含边界
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: column 0 gives left 30 and right 10, column
            // 1 gives 20 and 20, and column 2 gives 10 and 30. Each right offset plus the next
            // column's left offset is 30, and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap. Later rows get their gap from the bottom offset
            // of the row above.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with spanCount 3 and spacing 30: column 0 gives left 0 and right 20, column
            // 1 gives 10 and 10, and column 2 gives 20 and 0. The inner gaps still total 30, while
            // the outer edges stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
