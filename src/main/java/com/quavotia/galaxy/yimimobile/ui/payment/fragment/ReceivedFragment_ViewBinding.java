/*
 * Connects a ReceivedFragment to its layout. The constructor finds the list, two text views, two
 * buttons and the refresh layout by id and assigns them to the fragment's fields. Both buttons
 * send taps to the fragment's onClick, which tells them apart by view id. unbind clears the fields
 * and the listeners, and can run only once.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class ReceivedFragment_ViewBinding implements Unbinder {
    private ReceivedFragment target;

    /**
     * The two button views are kept only so unbind can detach their click listeners.
     */
    private View allSelectView;
    private View printView;

    public ReceivedFragment_ViewBinding(ReceivedFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, quoting the field description, when the id is missing or the
        // view has another type.
        target.lvReceived = Utils.findRequiredViewAsType(source, R.id.lv_received, "field 'lvReceived'", RecyclerView.class);
        target.tvCheckedCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckedCount'", TextView.class);
        target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
        // The all-select button is looked up as a View first so the same object can be cast into
        // the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_all_select, "field 'btnAllSelect' and method 'onClick'");
        target.btnAllSelect = Utils.castView(view, R.id.btn_all_select, "field 'btnAllSelect'", Button.class);
        allSelectView = view;
        // Taps pass through ButterKnife's debouncing listener, which filters rapid repeat taps
        // before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'");
        target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshReceived = Utils.findRequiredViewAsType(source, R.id.refresh_received, "field 'refreshReceived'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReceivedFragment target = this.target;
        // target is nulled before anything else, so a second unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvReceived = null;
        target.tvCheckedCount = null;
        target.tvCountAll = null;
        target.btnAllSelect = null;
        target.btnPrint = null;
        target.refreshReceived = null;

        // Removing the listeners drops the click handlers' reference to the fragment.
        allSelectView.setOnClickListener(null);
        allSelectView = null;
        printView.setOnClickListener(null);
        printView = null;
    }
}
