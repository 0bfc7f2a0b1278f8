/*
 * Binds the upload fragment's views. Each view is looked up in the root view by id and written
 * into a field of the fragment. Eight of them also get a debounced click listener that calls the
 * fragment's single onClick: the waybill, problem-type and accept-department text and icon pairs,
 * the update button and the photo icon. unbind clears all seventeen fields and detaches the eight
 * listeners, and throws if called again.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class ProblemBillUploadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ProblemBillUploadFragment target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener; views without a
   * listener need no such field.
   */
  private View viewTvWayBillNum;

  private View viewIvWayBillNum;

  private View viewTvProblemType;

  private View viewIvProblemType;

  private View viewTvAcceptDept;

  private View viewIvAcceptDept;

  private View viewBtnUpdate;

  private View viewIvPicTake;

  /**
   * Every lookup is required, so the layout must hold all seventeen ids with the expected view
   * types, or binding throws at the first missing or mismatched one.
   */
  public ProblemBillUploadFragment_ViewBinding(final ProblemBillUploadFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped and then cast, because the same reference is both
    // assigned to the field and saved for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_way_bill_num, "field 'tvWayBillNum' and method 'onClick'");
    target.tvWayBillNum = Utils.castView(view, R.id.tv_way_bill_num, "field 'tvWayBillNum'", EditText.class);
    viewTvWayBillNum = view;
    // All eight listeners call the same onClick, which must tell the views apart by id; the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_way_bill_num, "field 'ivWayBillNum' and method 'onClick'");
    target.ivWayBillNum = Utils.castView(view, R.id.iv_way_bill_num, "field 'ivWayBillNum'", ImageView.class);
    viewIvWayBillNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tvAbNomalWayBillNum and ivAbNomalWayBillNum get no listener, and the second is bound as a
    // TextView, not an ImageView.
    target.tvAbNomalWayBillNum = Utils.findRequiredViewAsType(source, R.id.tv_ab_nomal_way_bill_num, "field 'tvAbNomalWayBillNum'", EditText.class);
    target.ivAbNomalWayBillNum = Utils.findRequiredViewAsType(source, R.id.iv_ab_nomal_way_bill_num, "field 'ivAbNomalWayBillNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_problem_type, "field 'tvProblemType' and method 'onClick'");
    target.tvProblemType = Utils.castView(view, R.id.tv_problem_type, "field 'tvProblemType'", TextView.class);
    viewTvProblemType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_problem_type, "field 'ivProblemType' and method 'onClick'");
    target.ivProblemType = Utils.castView(view, R.id.iv_problem_type, "field 'ivProblemType'", ImageView.class);
    viewIvProblemType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_dept, "field 'tvAcceptDept' and method 'onClick'");
    target.tvAcceptDept = Utils.castView(view, R.id.tv_accept_dept, "field 'tvAcceptDept'", TextView.class);
    viewTvAcceptDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept_dept, "field 'ivAcceptDept' and method 'onClick'");
    target.ivAcceptDept = Utils.castView(view, R.id.iv_accept_dept, "field 'ivAcceptDept'", ImageView.class);
    viewIvAcceptDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three EditText inputs have no click handler, so a typed lookup is enough.
    target.tvCargoNum = Utils.findRequiredViewAsType(source, R.id.tv_cargo_num, "field 'tvCargoNum'", EditText.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The photo icon is the last clickable view; the views bound after it get no listeners.
    view = Utils.findRequiredView(source, R.id.iv_pic_take, "field 'ivPicTake' and method 'onClick'");
    target.ivPicTake = Utils.castView(view, R.id.iv_pic_take, "field 'ivPicTake'", ImageView.class);
    viewIvPicTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining grid and three layouts are bound only so the fragment can reach them, without
    // click handling.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", GridView.class);
    target.imageNotitle = Utils.findRequiredViewAsType(source, R.id.image_notitle, "field 'imageNotitle'", RelativeLayout.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memoLayout'", RelativeLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  /**
   * Valid only after a successful constructor. target is copied to a local and the field is nulled
   * before anything is cleared, so a repeat call throws.
   */
  @Override
  public void unbind() {
    ProblemBillUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.tvWayBillNum = null;
    target.ivWayBillNum = null;
    target.tvAbNomalWayBillNum = null;
    target.ivAbNomalWayBillNum = null;
    target.tvProblemType = null;
    target.ivProblemType = null;
    target.tvAcceptDept = null;
    target.ivAcceptDept = null;
    target.tvCargoNum = null;
    target.tvCarNum = null;
    target.tvMemo = null;
    target.btnUpdate = null;
    target.ivPicTake = null;
    target.gvPic = null;
    target.imageNotitle = null;
    target.memoLayout = null;
    target.llBtn = null;

    // Each saved view loses its listener, which holds the fragment, before the saved reference is
    // dropped.
    viewTvWayBillNum.setOnClickListener(null);
    viewTvWayBillNum = null;
    viewIvWayBillNum.setOnClickListener(null);
    viewIvWayBillNum = null;
    viewTvProblemType.setOnClickListener(null);
    viewTvProblemType = null;
    viewIvProblemType.setOnClickListener(null);
    viewIvProblemType = null;
    viewTvAcceptDept.setOnClickListener(null);
    viewTvAcceptDept = null;
    viewIvAcceptDept.setOnClickListener(null);
    viewIvAcceptDept = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewIvPicTake.setOnClickListener(null);
    viewIvPicTake = null;
  }
}
