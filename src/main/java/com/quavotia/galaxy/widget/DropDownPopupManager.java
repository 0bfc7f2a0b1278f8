package com.quavotia.galaxy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavotia.galaxy.decoration.DividerItemDecoration;

/**
 * One drop-down list at a time under an input field: {@link #create} puts an adapter in a popup,
 * {@link #showAsDropDown} opens it under the field, as wide as the field, and the adapter's rows
 * close it with {@link #dismiss()} once one is picked.
 */
public class DropDownPopupManager {

    private static final DropDownPopupManager INSTANCE = new DropDownPopupManager();

    private PopupWindow popup;

    public static DropDownPopupManager getInstance() {
        return INSTANCE;
    }

    /** Makes the popup list for an adapter, closing one that is still open. */
    public DropDownPopupManager create(Context context, RecyclerView.Adapter<?> adapter) {
        dismiss();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new DividerItemDecoration());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return this;
    }

    /** Opens the list under the anchor, as wide as it. */
    public void showAsDropDown(View anchor) {
        if (popup == null) {
            return;
        }
        popup.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
