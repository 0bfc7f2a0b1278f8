/*
 * Wires the views of a logistic details layout into the fields of a LogisticDetailsFragment and
 * clears them again. The constructor looks up each view by its resource id inside the given root
 * view and assigns it to a field of the target. unbind nulls every one of those fields and drops
 * the target reference, so it can succeed only once per binding.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class LogisticDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind, and null afterwards; unbind uses that null to
     * detect a second call.
     */
    private LogisticDetailsFragment target;

    /**
     * Precondition: source must already contain every id below, since Butter Knife's
     * findRequiredView helpers throw when an id is missing. The AsType variants also throw when
     * the view is not of the given class, and the quoted strings only name the field in those
     * error messages.
     */
    public LogisticDetailsFragment_ViewBinding(LogisticDetailsFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.logistic_srl_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mLogisticList = Utils.findRequiredViewAsType(source, R.id.logistic_rv_list, "field 'mLogisticList'", RecyclerView.class);
        target.mUpLayout = Utils.findRequiredViewAsType(source, R.id.logistic_ll_up_layout, "field 'mUpLayout'", LinearLayout.class);
        target.mSend = Utils.findRequiredViewAsType(source, R.id.logistic_iv_send, "field 'mSend'", ImageView.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.logistic_tv_send, "field 'mTvSend'", TextView.class);
        // The transfer, dispatch and sign rows each bind two plain Views with no type check, next
        // to an ImageView and a TextView, so these fields can only be used as View.
        target.mTransfer1 = Utils.findRequiredView(source, R.id.logistic_view_transfer1, "field 'mTransfer1'");
        target.mTransfer2 = Utils.findRequiredView(source, R.id.logistic_view_transfer2, "field 'mTransfer2'");
        target.mTransfer = Utils.findRequiredViewAsType(source, R.id.logistic_iv_transfer, "field 'mTransfer'", ImageView.class);
        target.mTvTranser = Utils.findRequiredViewAsType(source, R.id.logistic_tv_transfer, "field 'mTvTranser'", TextView.class);
        target.mDispatch1 = Utils.findRequiredView(source, R.id.logistic_view_dispatch1, "field 'mDispatch1'");
        target.mDispatch2 = Utils.findRequiredView(source, R.id.logistic_view_dispatch2, "field 'mDispatch2'");
        target.mDispatch = Utils.findRequiredViewAsType(source, R.id.logistic_iv_dispatch, "field 'mDispatch'", ImageView.class);
        target.mTvDispatch = Utils.findRequiredViewAsType(source, R.id.logistic_tv_dispatch, "field 'mTvDispatch'", TextView.class);
        target.mSign1 = Utils.findRequiredView(source, R.id.logistic_view_sign1, "field 'mSign1'");
        target.mSign2 = Utils.findRequiredView(source, R.id.logistic_view_sign2, "field 'mSign2'");
        target.mSign = Utils.findRequiredViewAsType(source, R.id.logistic_iv_sign, "field 'mSign'", ImageView.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.logistic_tv_sign, "field 'mTvSign'", TextView.class);
        target.mDept = Utils.findRequiredViewAsType(source, R.id.logistic_tv_dept, "field 'mDept'", TextView.class);
    }

    @Override
    public void unbind() {
        LogisticDetailsFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding holds no
        // reference to the fragment even though the local copy is still used below.
        this.target = null;

        // Nulling each field lets the detached view tree be released while the fragment instance
        // lives on; the fragment must not touch these fields until it is bound again.
        target.mRefreshLayout = null;
        target.mLogisticList = null;
        target.mUpLayout = null;
        target.mSend = null;
        target.mTvSend = null;
        target.mTransfer1 = null;
        target.mTransfer2 = null;
        target.mTransfer = null;
        target.mTvTranser = null;
        target.mDispatch1 = null;
        target.mDispatch2 = null;
        target.mDispatch = null;
        target.mTvDispatch = null;
        target.mSign1 = null;
        target.mSign2 = null;
        target.mSign = null;
        target.mTvSign = null;
        target.mDept = null;
    }
}
