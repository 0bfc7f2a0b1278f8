/*
 * Binds SearchBillResultActivity's two tab buttons to their fields and sends their clicks to the
 * activity's onClick through debouncing listeners. The button views are kept so that unbind can
 * remove the listeners. unbind clears the fields and listeners, then calls the base unbind, and
 * throws if called a second time.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class SearchBillResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchBillResultActivity target;

    private View btnBillWayView;
    private View btnLogisticsView;

    public SearchBillResultActivity_ViewBinding(final SearchBillResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is missing or the view is not
        // a RadioButton.
        view = Utils.findRequiredView(source, R.id.btn_billWay, "field 'mBtnBillWay' and method 'onClick'");
        target.mBtnBillWay = Utils.castView(view, R.id.btn_billWay, "field 'mBtnBillWay'", RadioButton.class);
        btnBillWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logistics, "field 'mBtnLogistics' and method 'onClick'");
        target.mBtnLogistics = Utils.castView(view, R.id.btn_logistics, "field 'mBtnLogistics'", RadioButton.class);
        btnLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchBillResultActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBillWay = null;
        target.mBtnLogistics = null;

        // Removing the listeners drops their references to the activity.
        btnBillWayView.setOnClickListener(null);
        btnBillWayView = null;
        btnLogisticsView.setOnClickListener(null);
        btnLogisticsView = null;

        super.unbind();
    }
}
