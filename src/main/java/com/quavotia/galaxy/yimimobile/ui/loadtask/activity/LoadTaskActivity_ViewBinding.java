/*
 * Connects LoadTaskActivity's view fields to views in the inflated layout and clears them again on
 * unbind, in addition to the base activity's bindings.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class LoadTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoadTaskActivity activity;

    public LoadTaskActivity_ViewBinding(LoadTaskActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // A required lookup throws if the id is missing from the layout or the view has the wrong
        // type. tv_title and tv_num are optional lookups and leave their fields null when those
        // views are absent.
        activity.mLvWayBill = Utils.findRequiredViewAsType(view, R.id.load_task_list, "field 'mLvWayBill'", RecyclerView.class);
        activity.mRefreshWayBillList = Utils.findRequiredViewAsType(view, R.id.load_task_layout, "field 'mRefreshWayBillList'", SwipeRefreshLayout.class);
        activity.mTvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mTvNum = Utils.findOptionalViewAsType(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
        activity.mtitle = Utils.findRequiredViewAsType(view, R.id.linear_top, "field 'mtitle'", LinearLayout.class);
    }

    /**
     * Runs only once: a second call finds activity already null and throws. The activity's fields
     * are nulled before the base bindings are released.
     */
    @Override
    public void unbind() {
        LoadTaskActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mLvWayBill = null;
        activity.mRefreshWayBillList = null;
        activity.mTvTitle = null;
        activity.mTvNum = null;
        activity.mtitle = null;
        super.unbind();
    }
}
