/*
 * A RecyclerView that shares its touch handling with a SwipeMenuTouchHelper created in both
 * constructors. The SwipeChildAccessor methods let the helper map child views to adapter positions
 * and find the item view at a position. Touch interception consults the helper only on a plain
 * ACTION_DOWN and passes in the view's own decision.
 */
package com.quavotia.library.swipemenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwipeMenuRecyclerView extends RecyclerView implements SwipeMenuTouchHelper.SwipeChildAccessor {

    protected SwipeMenuTouchHelper touchHelper;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwipeMenu();
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSwipeMenu();
    }

    protected void initSwipeMenu() {
        touchHelper = new SwipeMenuTouchHelper(getContext(), this);
    }

    @Override
    public int getPositionForView(View view) {
        // Returns RecyclerView.NO_POSITION (-1) for a view with no current adapter position.
        return getChildAdapterPosition(view);
    }

    @Override
    public View getChildViewAt(int index) {
        return getChildAt(index);
    }

    @Override
    public View findItemView(int position, View convertView) {
        // Finds a holder only for items currently laid out. Otherwise it falls back to
        // convertView, which may itself be null.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        return holder == null ? convertView : holder.itemView;
    }

    @Override
    public int getRealChildCount() {
        return getChildCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handled = super.onInterceptTouchEvent(ev);
        // Pointer events from a second finger have a non-zero action index and are intercepted
        // regardless of super's result.
        if (ev.getActionIndex() != 0) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = touchHelper.interceptTouchEvent(ev, handled);
                break;
        }
        return handled;
    }

}
