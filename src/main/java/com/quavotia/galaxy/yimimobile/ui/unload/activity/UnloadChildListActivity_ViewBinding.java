/*
 * Connects UnloadChildListActivity's annotated fields to views in the given layout and routes
 * clicks on bt_select and bt_add to its onViewClicked. The constructor looks up each id as a
 * required view and casts it to the field's type, after the parent binding has done its own work.
 * unbind clears those fields and both click listeners, then calls the parent's unbind; it may run
 * only once.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class UnloadChildListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UnloadChildListActivity target;

    private View viewBtSelect;
    private View viewBtAdd;

    public UnloadChildListActivity_ViewBinding(final UnloadChildListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here, with the
        // quoted field name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.rvChildWaybill = Utils.findRequiredViewAsType(source, R.id.rv_child_waybill, "field 'rvChildWaybill'", ListView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", LinearLayout.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
        target.tvNoScan = Utils.findRequiredViewAsType(source, R.id.tv_no_scan, "field 'tvNoScan'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.bt_select, "field 'btSelect' and method 'onViewClicked'");
        target.btSelect = Utils.castView(view, R.id.bt_select, "field 'btSelect'", Button.class);
        // Kept so that unbind can detach the listener after the activity's fields are cleared.
        viewBtSelect = view;
        // The debouncing listener ignores clicks that follow too closely on an earlier one, so a
        // quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
        viewBtAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mtitle = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mtitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnloadChildListActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightText = null;
        target.rvChildWaybill = null;
        target.swipeContainer = null;
        target.tvScan = null;
        target.tvNoScan = null;
        target.tvTotal = null;
        target.btSelect = null;
        target.btAdd = null;
        target.mtitle = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewBtSelect.setOnClickListener(null);
        viewBtSelect = null;
        viewBtAdd.setOnClickListener(null);
        viewBtAdd = null;

        // The parent's unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
