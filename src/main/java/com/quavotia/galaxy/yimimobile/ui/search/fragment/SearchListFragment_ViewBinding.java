/*
 * Assigns the RecyclerView and SwipeRefreshLayout of a SearchListFragment from its inflated
 * layout, and nulls them again on unbind. Lookup throws if either id is absent or the view is of
 * another type, and a second unbind throws IllegalStateException.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class SearchListFragment_ViewBinding implements Unbinder {
    private SearchListFragment target;

    public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
        this.target = target;

        target.mLvWayBill = Utils.findRequiredViewAsType(source, R.id.way_bill_list_frag, "field 'mLvWayBill'", RecyclerView.class);
        target.mRefreshWayBillList = Utils.findRequiredViewAsType(source, R.id.refresh_way_bill_list_frag, "field 'mRefreshWayBillList'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so any later unbind call hits the check above.
        this.target = null;

        target.mLvWayBill = null;
        target.mRefreshWayBillList = null;
    }
}
