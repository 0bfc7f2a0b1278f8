/*
 * Connects RePrintActivity's view fields to the views in the source layout and routes clicks on
 * the select-all box and the three print buttons to the activity's onClick. The constructor looks
 * up each required view, casts it into the matching field and installs a
 * DebouncingOnClickListener. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears the activity's fields, then the listeners, then calls the base
 * unbind, and it can succeed only once.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class RePrintActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private RePrintActivity target;

    private View cbAllSelectView;
    private View btnStubView;
    private View btnChildMarkView;
    private View btnReceiptMarkView;

    public RePrintActivity_ViewBinding(final RePrintActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is absent
        // from the source view, and castView fails the same way if the view has another type.
        view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'mCbAllSelect' and method 'onClick'");
        target.mCbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'mCbAllSelect'", CheckBox.class);
        cbAllSelectView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list has no click handler, so only its field is set and no view is kept for unbind.
        target.mLvChildBill = Utils.findRequiredViewAsType(source, R.id.lv_child_bill, "field 'mLvChildBill'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_stub, "field 'mBtnStub' and method 'onClick'");
        target.mBtnStub = Utils.castView(view, R.id.btn_stub, "field 'mBtnStub'", Button.class);
        btnStubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_child_mark, "field 'mBtnChildMark' and method 'onClick'");
        target.mBtnChildMark = Utils.castView(view, R.id.btn_child_mark, "field 'mBtnChildMark'", Button.class);
        btnChildMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_receipt_mark, "field 'mBtnReceiptMark' and method 'onClick'");
        target.mBtnReceiptMark = Utils.castView(view, R.id.btn_receipt_mark, "field 'mBtnReceiptMark'", Button.class);
        btnReceiptMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RePrintActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbAllSelect = null;
        target.mLvChildBill = null;
        target.mBtnStub = null;
        target.mBtnChildMark = null;
        target.mBtnReceiptMark = null;

        // Removing the listeners stops the detached views from holding the activity through the
        // anonymous classes.
        cbAllSelectView.setOnClickListener(null);
        cbAllSelectView = null;
        btnStubView.setOnClickListener(null);
        btnStubView = null;
        btnChildMarkView.setOnClickListener(null);
        btnChildMarkView = null;
        btnReceiptMarkView.setOnClickListener(null);
        btnReceiptMarkView = null;

        // The base unbind runs last, after this class's own bindings are cleared.
        super.unbind();
    }
}
