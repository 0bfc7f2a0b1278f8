/*
 * Binds StatisticsActivity's views by id and routes the six clickable views to its single onClick
 * method. The constructor looks up each view, stores it in the activity's field and in a local
 * field, and attaches a debouncing click listener; the two ViewStubs get fields but no listener.
 * unbind reverses all of this once, by clearing the activity's fields and removing every listener.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

/**
 * 统计查询页面
 */
public class StatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private StatisticsActivity target;
    /**
     * The clickable views are kept here as well as in the activity so unbind can still reach them
     * to remove listeners after it has nulled the activity's fields.
     */
    private View waybillRadioView;
    private View signRadioView;
    private View startTimeView;
    private View endTimeView;
    private View queryView;
    private View loginUserView;

    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        View waybillRadio = Utils.findRequiredView(source, R.id.waybill_radio, "field 'rbWaybillRadio' and method 'onClick'");
        target.rbWaybillRadio = Utils.castView(waybillRadio, R.id.waybill_radio, "field 'rbWaybillRadio'", RadioButton.class);
        waybillRadioView = waybillRadio;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap runs onClick once; every listener passes the clicked view so
        // onClick can switch on its id.
        waybillRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View signRadio = Utils.findRequiredView(source, R.id.sign_radio, "field 'rbSignRadio' and method 'onClick'");
        target.rbSignRadio = Utils.castView(signRadio, R.id.sign_radio, "field 'rbSignRadio'", RadioButton.class);
        signRadioView = signRadio;
        signRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View startTime = Utils.findRequiredView(source, R.id.start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(startTime, R.id.start_time, "field 'tvStartTime'", TextView.class);
        startTimeView = startTime;
        startTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View endTime = Utils.findRequiredView(source, R.id.end_time, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(endTime, R.id.end_time, "field 'tvEndTime'", TextView.class);
        endTimeView = endTime;
        endTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View query = Utils.findRequiredView(source, R.id.query, "field 'btQuery' and method 'onClick'");
        target.btQuery = Utils.castView(query, R.id.query, "field 'btQuery'", Button.class);
        queryView = query;
        query.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View loginUser = Utils.findRequiredView(source, R.id.tv_login_user, "field 'tvLoginUser' and method 'onClick'");
        target.tvLoginUser = Utils.castView(loginUser, R.id.tv_login_user, "field 'tvLoginUser'", TextView.class);
        loginUserView = loginUser;
        loginUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The stubs are bound as plain ViewStub fields without click handling; the activity
        // inflates them itself.
        target.viewStubWaybill = Utils.findRequiredViewAsType(source, R.id.view_stub_waybill, "field 'viewStubWaybill'", ViewStub.class);
        target.viewStubSign = Utils.findRequiredViewAsType(source, R.id.view_stub_sign, "field 'viewStubSign'", ViewStub.class);
    }

    /**
     * Safe to call only once: a second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        StatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbWaybillRadio = null;
        target.rbSignRadio = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.btQuery = null;
        target.tvLoginUser = null;
        target.viewStubWaybill = null;
        target.viewStubSign = null;

        // Removing each listener drops the anonymous listener's reference to the activity, and the
        // stored view is then released too.
        waybillRadioView.setOnClickListener(null);
        waybillRadioView = null;
        signRadioView.setOnClickListener(null);
        signRadioView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        loginUserView.setOnClickListener(null);
        loginUserView = null;

        super.unbind();
    }
}
