/*
 * Binding for ContactDialog. The constructor finds rcv_dialog and casts it to EmptyRecyclerView,
 * failing if the view is absent. unbind clears the field and throws if it runs a second time.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;

public class ContactDialog_ViewBinding implements Unbinder {
  private ContactDialog target;

  public ContactDialog_ViewBinding(ContactDialog target, View source) {
    this.target = target;

    target.rcvDialog = Utils.findRequiredViewAsType(source, R.id.rcv_dialog, "field 'rcvDialog'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDialog = null;
  }
}
