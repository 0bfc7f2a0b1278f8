/*
 * Binds LoadScanActivity's fields to their views by id and routes clicks on the scan and commit
 * buttons to the activity's onClick through debouncing listeners. unbind reverses this, clearing
 * every field and listener, and may run only once per binding.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class LoadScanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoadScanActivity target;

    /**
     * Keep the two clickable views so unbind can detach their listeners.
     */
    private View view2131296343;
    private View view2131296340;

    public LoadScanActivity_ViewBinding(final LoadScanActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup is required, so a missing or wrongly typed view in the layout fails here
        // rather than later.
        target.mLvWayBill = Utils.findRequiredViewAsType(source, R.id.load_scan_list, "field 'mLvWayBill'", RecyclerView.class);
        target.mRefreshWayBillList = Utils.findRequiredViewAsType(source, R.id.load_scan_layout, "field 'mRefreshWayBillList'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_scan, "field 'mScanButton' and method 'onClick'");
        target.mScanButton = Utils.castView(view, R.id.bt_scan, "field 'mScanButton'", RadioButton.class);
        view2131296343 = view;
        // Debouncing suppresses rapid repeat taps before onClick dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mtitle = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mtitle'", LinearLayout.class);
        target.tvPiao = Utils.findRequiredViewAsType(source, R.id.tv_piao, "field 'tvPiao'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoadScanActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvWayBill = null;
        target.mRefreshWayBillList = null;
        target.mScanButton = null;
        target.mtitle = null;
        target.tvPiao = null;
        target.tvWeight = null;
        target.tvJian = null;
        target.tvVolume = null;
        target.btCommit = null;

        // Listeners are removed so these views stop calling into the activity.
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;

        super.unbind();
    }
}
