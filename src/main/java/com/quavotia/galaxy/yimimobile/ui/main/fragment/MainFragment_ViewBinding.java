/*
 * Connects MainFragment's two view fields to views in the inflated layout by ID, and clears them
 * again on unbind. Both lookups are required, so a layout missing either ID fails at bind time
 * rather than leaving a null field.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quavotia.galaxy.yimimobile.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.rcvFeatures = Utils.findRequiredViewAsType(source, R.id.rcv_features, "field 'rcvFeatures'", RecyclerView.class);
    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBGABanner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Unbinding twice is an error, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFeatures = null;
    target.mBGABanner = null;
  }
}
