/*
 * Connects MessageFragment's list and empty-state layout to views in the layout by ID, and clears
 * both on unbind. Both lookups are required, so a layout lacking either ID fails while binding
 * instead of leaving a null field that refreshList would read.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_rv_list, "field 'messageList'", RecyclerView.class);
    target.noMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_ll_no_message, "field 'noMessageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.noMessageLayout = null;
  }
}
