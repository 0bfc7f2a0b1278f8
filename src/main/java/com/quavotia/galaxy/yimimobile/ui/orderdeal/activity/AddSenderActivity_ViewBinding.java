/*
 * Attaches AddSenderActivity's seven view fields and its shared click handler to the layout, and
 * detaches them in unbind. Views are looked up by id and cast to the field types. The time text,
 * the time icon and the accept button each get a debouncing listener that forwards to
 * onViewClicked, and each is kept in its own field so unbind can clear that listener. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class AddSenderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSenderActivity target;

  private View timeEditView;

  private View timeImageView;

  private View acceptView;

  public AddSenderActivity_ViewBinding(final AddSenderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an exception naming the field, before the
    // activity ever uses it.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.carEdit = Utils.findRequiredViewAsType(source, R.id.car_edit, "field 'carEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_edit, "field 'timeEdit' and method 'onViewClicked'");
    target.timeEdit = Utils.castView(view, R.id.time_edit, "field 'timeEdit'", TextView.class);
    timeEditView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap on accept reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_image, "field 'timeImage' and method 'onViewClicked'");
    target.timeImage = Utils.castView(view, R.id.time_image, "field 'timeImage'", ImageView.class);
    timeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'onViewClicked'");
    target.accept = Utils.castView(view, R.id.accept, "field 'accept'", Button.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.phoneEdit = null;
    target.carEdit = null;
    target.timeEdit = null;
    target.timeImage = null;
    target.message = null;
    target.accept = null;

    // Removing the listeners drops their references to the activity.
    timeEditView.setOnClickListener(null);
    timeEditView = null;
    timeImageView.setOnClickListener(null);
    timeImageView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;

    super.unbind();
  }
}
