package com.quavotia.library.swipemenu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling shared by the swipe menu lists: a row whose menu is open is scrolled aside
 * (scrollX != 0). A touch down outside that row closes it and is taken by the list.
 */
public class SwipeMenuTouchHelper {

    /** What the helper needs from a list. */
    public interface SwipeChildAccessor {
        View getChildViewAt(int index);

        View findItemView(int position, View convertView);

        int getRealChildCount();

        int getPositionForView(View view);
    }

    private final SwipeChildAccessor accessor;
    private final Rect hitRect = new Rect();

    public SwipeMenuTouchHelper(Context context, SwipeChildAccessor accessor) {
        this.accessor = accessor;
    }

    /**
     * Called on ACTION_DOWN with the list's own decision; returns true when an open row was closed.
     */
    public boolean interceptTouchEvent(MotionEvent ev, boolean intercepted) {
        for (int i = 0; i < accessor.getRealChildCount(); i++) {
            View child = accessor.getChildViewAt(i);
            View row = accessor.findItemView(accessor.getPositionForView(child), child);
            if (row == null || row.getScrollX() == 0) continue;
            child.getHitRect(hitRect);
            if (!hitRect.contains((int) ev.getX(), (int) ev.getY())) {
                row.scrollTo(0, row.getScrollY());
                intercepted = true;
            }
        }
        return intercepted;
    }
}
