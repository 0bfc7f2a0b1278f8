/*
 * ButterKnife binding for the package row holder. The constructor looks up the name label and the
 * count field in the row view and casts each one to its widget type. unbind clears both fields so
 * the holder no longer references them.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class PackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.ViewHolder holder;

  public PackageAdapter$ViewHolder_ViewBinding(PackageAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    holder.mEtPackageCount = Utils.findRequiredViewAsType(source, R.id.et_package_count, "field 'mEtPackageCount'", EditText.class);
  }

  @Override
  public void unbind() {
    PackageAdapter.ViewHolder holder = this.holder;
    // Only the first unbind succeeds, because it nulls the stored holder reference; any later call
    // fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvPackageName = null;
    holder.mEtPackageCount = null;
  }
}
