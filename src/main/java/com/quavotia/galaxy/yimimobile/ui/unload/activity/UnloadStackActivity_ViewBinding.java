/*
 * Connects the activity's view fields to the views found by id in source and routes clicks on the
 * scan icon and the add button to onViewClicked. The constructor does the lookups, so each id must
 * exist in the layout. unbind reverses every step, nulls the fields and detaches the two click
 * listeners, and then lets the base binding finish.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class UnloadStackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private UnloadStackActivity target;

  /**
   * Both clickable views are kept here only so unbind can remove their listeners.
   */
  private View scanClickView;
  private View queryClickView;

  public UnloadStackActivity_ViewBinding(final UnloadStackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field to help find the layout problem.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // One lookup serves both the ivScan field and its click handler.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    scanClickView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not start two scans or two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvUnloadTask = Utils.findRequiredViewAsType(source, R.id.rv_unload_task, "field 'rvUnloadTask'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_big_search, "field 'ivSearch'", ImageView.class);
  }

  /**
   * Safe to call only once: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    UnloadStackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvRightText = null;
    target.ivScan = null;
    target.btnQuery = null;
    target.rvUnloadTask = null;
    target.swipeContainer = null;
    target.etSearch = null;
    target.tvP = null;
    target.ivSearch = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
