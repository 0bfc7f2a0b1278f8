/*
 * Binds MessageDetailActivity's three detail TextViews from the source view on top of the base
 * activity's bindings, and clears them again on unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of another type makes binding fail at once, and the quoted field
    // name appears in the error.
    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'mDetailTitle'", TextView.class);
    target.mDetailPushTime = Utils.findRequiredViewAsType(source, R.id.msg_detail_push_time, "field 'mDetailPushTime'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'mDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Unbinding works only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailTitle = null;
    target.mDetailPushTime = null;
    target.mDetailContent = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
