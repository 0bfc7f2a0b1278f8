/*
 * Copies the title bar views of a BaseActivity into its fields and sends their debounced clicks to
 * clickRight and onBack. The constructor does all the binding at once. unbind undoes it: it clears
 * the fields, then removes the listeners through the views it kept, and it may run only once.
 */
package com.quavotia.galaxy.yimimobile.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

/**
 * Binds the title bar that BaseActivity puts above every screen; the back button calls onBack, the right
 * text clickRight.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * These are kept apart from the target's fields because unbind nulls those fields before it
   * removes the listeners.
   */
  private View viewBaseBack;
  private View viewBaseRight;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredView(source, R.id.base_title_bar, "field 'titleBar'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'titleView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'rightView'", TextView.class);
    // The same view fills the field and takes the right-hand click listener.
    viewBaseRight = target.rightView;
    viewBaseRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickRight(clickedView);
      }
    });
    // If the layout has no base_back, Utils.findRequiredView fails with this description.
    View view = Utils.findRequiredView(source, R.id.base_back, "field 'backView' and method 'onBack'");
    target.backView = view;
    viewBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleView = null;
    target.rightView = null;
    target.backView = null;

    // The listeners are removed through the saved views, since target.backView and
    // target.rightView are already null.
    viewBaseBack.setOnClickListener(null);
    viewBaseBack = null;
    viewBaseRight.setOnClickListener(null);
    viewBaseRight = null;
  }
}
