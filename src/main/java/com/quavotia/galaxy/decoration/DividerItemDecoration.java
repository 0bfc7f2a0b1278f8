/*
 * Draws a filled band of the set height under each list row except the last, and reserves that
 * much space below the same rows so the band sits in a gap instead of over the next row.
 * getItemOffsets and onDraw apply the same position test against the adapter's item count, so
 * space and drawing stay in step; the one Paint keeps the colour given by the constructor or
 * setColor.
 */
package com.quavotia.galaxy.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal line of the given height (pixels, 1 by default) and colour (light grey by default)
 * below every row of a vertical list except the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration() {
        this(1);
    }

    public DividerItemDecoration(int height) {
        // A negative height is clamped to 0, so no space is reserved and nothing visible is drawn.
        this.height = Math.max(height, 0);
        paint.setColor(0xFFE3E3E3);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only rows with a known position below count - 1 get space; with 5 items, positions 0 to
        // 3 get height pixels, while position 4 and a detached row (-1) get none.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY makes the band follow a row while it is animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
