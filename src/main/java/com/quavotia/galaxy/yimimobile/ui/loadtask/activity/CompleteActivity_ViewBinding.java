/*
 * Wires CompleteActivity's six text views and OK button from the layout, routes OK clicks to
 * onViewClicked, and undoes all of it on unbind. The button view is kept in okView so that unbind
 * can detach the listener installed here.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class CompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompleteActivity target;

  private View okView;

  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.carCode = Utils.findRequiredViewAsType(source, R.id.car_code, "field 'carCode'", TextView.class);
    target.startDept = Utils.findRequiredViewAsType(source, R.id.start_dept, "field 'startDept'", TextView.class);
    target.destDept = Utils.findRequiredViewAsType(source, R.id.dest_dept, "field 'destDept'", TextView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.weight1 = Utils.findRequiredViewAsType(source, R.id.weight_1, "field 'weight1'", TextView.class);
    target.weight2 = Utils.findRequiredViewAsType(source, R.id.weight_2, "field 'weight2'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing bt_ok view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that a repeated unbind throws instead of running twice.
    this.target = null;

    target.carCode = null;
    target.startDept = null;
    target.destDept = null;
    target.carNo = null;
    target.weight1 = null;
    target.weight2 = null;
    target.btOk = null;

    // Removing the listener stops a late click from reaching the activity after its fields have
    // been nulled.
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
