/*
 * Binding for TxtHolder. The constructor finds the required tv_dialog_txt view and casts it to
 * TextView. unbind clears that field once and throws if it is called again.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class TxtHolder_ViewBinding implements Unbinder {
  private TxtHolder holder;

  public TxtHolder_ViewBinding(TxtHolder holder, View source) {
    this.holder = holder;

    holder.mTxt = Utils.findRequiredViewAsType(source, R.id.tv_dialog_txt, "field 'mTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    TxtHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTxt = null;
  }
}
