/*
 * Assigns the RecyclerView and SwipeRefreshLayout of a SearchHistoryFragment from its inflated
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

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    private SearchHistoryFragment target;

    public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
        this.target = target;

        target.mLvHistoryBills = Utils.findRequiredViewAsType(source, R.id.way_bill_list_frag, "field 'mLvHistoryBills'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_way_bill_list_frag, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so any later unbind call hits the check above.
        this.target = null;

        target.mLvHistoryBills = null;
        target.mRefresh = null;
    }
}
