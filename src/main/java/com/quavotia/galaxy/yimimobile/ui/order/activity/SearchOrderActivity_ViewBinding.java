/*
 * Connects SearchOrderActivity's annotated fields and its click handler to the inflated layout,
 * and disconnects them in unbind. The constructor finds each view by id, casts it to the field's
 * type and assigns it. The query button and the scan icon also get a debouncing click listener
 * that forwards to onViewClicked, and both are kept in fields so their listeners can be removed
 * later.
 */
package com.quavotia.galaxy.yimimobile.ui.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class SearchOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchOrderActivity target;

  private View btnQueryView;

  private View ivScanView;

  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, so a layout change fails at bind time rather than later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvSearchOrder = Utils.findRequiredViewAsType(source, R.id.rv_search_order, "field 'mRvSearchOrder'", EmptyRecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    // A second unbind is rejected. Clearing target just after this check is what makes the check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnQuery = null;
    target.ivScan = null;
    target.mRvSearchOrder = null;
    target.mSwipeContainer = null;

    // The listeners refer to the activity, so they are removed together with the view references.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    super.unbind();
  }
}
