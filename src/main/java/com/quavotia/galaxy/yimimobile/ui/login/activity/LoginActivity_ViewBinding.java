/*
 * Wires the login screen's layout views into LoginActivity's fields and routes their click,
 * long-click and check-change events to LoginActivity's handler methods. The constructor looks up
 * each view in the source view, assigns it to the activity or keeps it in a private field, and
 * attaches listeners that forward to the activity. unbind() reverses this: it clears the
 * activity's view fields, detaches every listener it attached, and then calls the base class's
 * unbind().
 */
package com.quavotia.galaxy.yimimobile.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind(), so a null value means the bindings
   * were already cleared.
   */
  private LoginActivity target;

  /**
   * Views that got listeners are kept here so that unbind() can detach those listeners later.
   */
  private View viewButtonLogin;
  private View viewShowPassword;
  private View viewLayoutCompany;
  private View viewImageLogo;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the member in that error.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mTvCompanyName'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mEtPassword'", EditText.class);
    target.mCbRememberPassword = Utils.findRequiredViewAsType(source, R.id.remember_password, "field 'mCbRememberPassword'", CheckBox.class);
    // Looked up untyped first, because the same view is both cast into a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.button_login, "field 'mBtLogin'", FrameLayout.class);
    viewButtonLogin = view;
    // The Butterknife debouncing listener ignores clicks that arrive in quick succession, so a
    // fast double tap on login results in one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'mTvVersionCode'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mScrollView'", ScrollView.class);
    target.mChildLayout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'mChildLayout'", LinearLayout.class);
    // Bound only for its listener, with no field; the cast on the next line fails at bind time if
    // the view is not a CompoundButton.
    view = Utils.findRequiredView(source, R.id.show_password, "method 'onCheckedChanged'");
    viewShowPassword = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company, "method 'onClick'");
    viewLayoutCompany = view;
    // Shares target.onClick with the login button, so onClick has to tell the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_logo, "method 'onLongClick'");
    viewImageLogo = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        // The boolean from the activity is passed back to Android; true consumes the long press.
        return target.onLongClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind() fails here instead of hitting the listener fields, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mCbRememberPassword = null;
    target.mBtLogin = null;
    target.mTvVersionCode = null;
    target.mScrollView = null;
    target.mChildLayout = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    ((CompoundButton) viewShowPassword).setOnCheckedChangeListener(null);
    viewShowPassword = null;
    viewLayoutCompany.setOnClickListener(null);
    viewLayoutCompany = null;
    viewImageLogo.setOnLongClickListener(null);
    viewImageLogo = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
