/*
 * Wires ImageReviewActivity's annotated fields to views in source and routes clicks on btn_delete
 * to the activity's onClick. unbind reverses this in order: it nulls the target reference, clears
 * each field, detaches the click listener and then lets the base binding release its own
 * references.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class ImageReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageReviewActivity target;

  /**
   * Kept so unbind can still detach the listener after target.btnDelete has been cleared.
   */
  private View btnDeleteView;

  public ImageReviewActivity_ViewBinding(ImageReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.cbWriteMessage = Utils.findRequiredViewAsType(source, R.id.cb_write_message, "field 'cbWriteMessage'", CheckBox.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BGABanner.class);
    // Looked up once and reused both for the field cast and for attaching the click handler.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.cbWriteMessage = null;
    target.viewPager = null;
    target.btnDelete = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    super.unbind();
  }
}
