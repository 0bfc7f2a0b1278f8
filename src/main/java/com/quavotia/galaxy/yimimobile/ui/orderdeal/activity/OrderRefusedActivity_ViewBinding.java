/*
 * Binds the refusal screen's list, commit button, text box and label by id into
 * OrderRefusedActivity fields, and wires the commit button to the no-argument onViewClicked(). All
 * four ids have to exist in the layout when the constructor runs. unbind() clears the fields,
 * detaches the commit listener through the saved view and then unbinds the base binding.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class OrderRefusedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderRefusedActivity target;

  /**
   * Held separately because unbind() nulls target.commitButton before it detaches the listener.
   */
  private View commitButtonView;

  public OrderRefusedActivity_ViewBinding(final OrderRefusedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.refused_list, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", Button.class);
    commitButtonView = view;
    // This debouncing sits on top of the activity's own disable-on-tap guard. The handler takes no
    // view, so which view was tapped is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.otherText = Utils.findRequiredViewAsType(source, R.id.other_text, "field 'otherText'", EditText.class);
    target.refused = Utils.findRequiredViewAsType(source, R.id.refused, "field 'refused'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRefusedActivity target = this.target;
    // Throws on a second unbind(), because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.commitButton = null;
    target.otherText = null;
    target.refused = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;

    super.unbind();
  }
}
