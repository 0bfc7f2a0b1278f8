/*
 * A ListView that shares its touch handling with a SwipeMenuTouchHelper created in both
 * constructors. The SwipeChildAccessor methods let the helper read this list's children. Touch
 * interception consults the helper only on a plain ACTION_DOWN and passes in the list's own
 * decision.
 */
package com.quavotia.library.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeMenuListView extends ListView implements SwipeMenuTouchHelper.SwipeChildAccessor {

    protected SwipeMenuTouchHelper touchHelper;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSwipeMenu();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSwipeMenu();
    }

    @Override
    public View getChildViewAt(int index) {
        return getChildAt(index);
    }

    @Override
    public View findItemView(int position, View convertView) {
        // ListView offers no view-holder lookup, so the position is ignored and the given view is
        // returned.
        return convertView;
    }

    protected void initSwipeMenu() {
        touchHelper = new SwipeMenuTouchHelper(getContext(), this);
    }

    @Override
    public int getRealChildCount() {
        return getChildCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handled = super.onInterceptTouchEvent(ev);
        // Pointer events whose action index is not 0 come from a second finger, and they are
        // intercepted outright whatever super decided.
        if (ev.getActionIndex() != 0) {
            return true;
        }

        // getAction keeps the pointer-index bits, so only an unmasked ACTION_DOWN reaches the
        // helper. Every other action keeps super's result.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = touchHelper.interceptTouchEvent(ev, handled);
                break;
        }
        return handled;
    }

}
