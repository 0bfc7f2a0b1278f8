/*
 * Wires UnloadScanActivity's views and click handlers by id. The constructor looks up each
 * required view, casts it to the field's type and assigns it. Clicks on the scan, save and commit
 * buttons are routed to the single onViewClicked method through debouncing listeners. unbind
 * reverses all of this and may be called only once.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class UnloadScanActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; set to null there, which marks the binding
     * as released.
     */
    private UnloadScanActivity target;

    /**
     * The three button views are kept separately so unbind can detach their click listeners after
     * the activity fields are nulled.
     */
    private View viewBtnCommit;

    private View viewBtnSave;

    private View viewBtScan;

    /**
     * The base binding runs first; a missing required view fails the lookup, and a view of the
     * wrong type fails the cast.
     */
    public UnloadScanActivity_ViewBinding(final UnloadScanActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.rvWaybill = Utils.findRequiredViewAsType(source, R.id.rv_waybill, "field 'rvWaybill'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.tvPiao = Utils.findRequiredViewAsType(source, R.id.tv_piao, "field 'tvPiao'", TextView.class);
        target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
        // One lookup serves both the field and the click method, so its error text names both.
        view = Utils.findRequiredView(source, R.id.bt_scan, "field 'btScan' and method 'onViewClicked'");
        target.btScan = Utils.castView(view, R.id.bt_scan, "field 'btScan'", RadioButton.class);
        viewBtScan = view;
        // All three buttons call the same handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnloadScanActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightText = null;
        target.rvWaybill = null;
        target.swipeContainer = null;
        target.tvPiao = null;
        target.tvJian = null;
        target.btScan = null;
        target.btnSave = null;
        target.btnCommit = null;

        // Removing the listeners drops their references to the activity before the base binding is
        // released last.
        viewBtScan.setOnClickListener(null);
        viewBtScan = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

        super.unbind();
    }
}
