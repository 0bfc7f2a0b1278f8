/*
 * Binds the views of NoTitleBillActivity's layout to the activity's fields and routes their
 * clicks, in the ButterKnife generated-binding style. The constructor looks up each id in the
 * source view and stores the cast view on the target. For fourteen clickable views it also keeps
 * the raw View here and attaches a debouncing listener that forwards to target.onViewClicked.
 * unbind reverses this: it clears the target's view fields, detaches those listeners, then lets
 * the base binding clear its own. The constructor runs once before unbind, and unbind may run only
 * once.
 */
package com.quavotia.galaxy.yimimobile.ui.notitle.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class NoTitleBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses its
   * null state to detect a second call.
   */
  private NoTitleBillActivity target;

  /**
   * Each viewXxx field keeps the clickable view itself, so unbind can still remove the listener
   * after the target's matching field has been nulled.
   */
  private View viewEtBusinessType;

  private View viewIvBagType;

  private View viewIvProcess;

  private View viewBtnUpdate;

  private View viewIvBusinessType;

  private View viewEtThings;

  private View viewEtProcess;

  private View viewEtPreProcess;

  private View viewIvPicTake;

  private View viewImageNotitle;

  private View viewEtCargoNum;

  private View viewEtPiece;

  private View viewEtBagType;

  private View viewEtRepertory;

  /**
   * super(target, source) runs first so the base class binds its own views before this class
   * touches the layout. If an id is missing from source, or the view has the wrong type, the Utils
   * lookup fails with an exception whose message includes the quoted field description. The layout
   * must therefore contain every id used here.
   */
  public NoTitleBillActivity_ViewBinding(final NoTitleBillActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused as a temporary for each clickable view, from its lookup until its listener is set up.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.gvNotitle = Utils.findRequiredViewAsType(source, R.id.gv_notitle, "field 'gvNotitle'", GridView.class);
    // Lookup and cast are split for clickable views because the untyped View is still needed
    // afterwards for the view field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic_take, "field 'ivPicTake' and method 'onViewClicked'");
    target.ivPicTake = Utils.castView(view, R.id.iv_pic_take, "field 'ivPicTake'", ImageView.class);
    viewIvPicTake = view;
    // DebouncingOnClickListener drops a click that arrives before the previous bound click has
    // been handled, so a quick double tap calls onViewClicked once. Every listener here calls that
    // same method, so the activity must tell the views apart by v, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageNotitle is a RelativeLayout, but it gets the same click handler as the image and text
    // views.
    view = Utils.findRequiredView(source, R.id.image_notitle, "field 'imageNotitle' and method 'onViewClicked'");
    target.imageNotitle = Utils.castView(view, R.id.image_notitle, "field 'imageNotitle'", RelativeLayout.class);
    viewImageNotitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_piece, "field 'etPiece' and method 'onViewClicked'");
    target.etPiece = Utils.castView(view, R.id.et_piece, "field 'etPiece'", EditText.class);
    viewEtPiece = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_things, "field 'etThings' and method 'onViewClicked'");
    target.etThings = Utils.castView(view, R.id.et_things, "field 'etThings'", EditText.class);
    viewEtThings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_bag_type, "field 'etBagType' and method 'onViewClicked'");
    // etBagType, etProcess, etPreProcess and etBusinessType are cast to TextView, while etPiece,
    // etThings, etRepertory and etCargoNum are cast to EditText. The activity's field types must
    // match these classes or castView fails.
    target.etBagType = Utils.castView(view, R.id.et_bag_type, "field 'etBagType'", TextView.class);
    viewEtBagType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_process, "field 'etProcess' and method 'onViewClicked'");
    target.etProcess = Utils.castView(view, R.id.et_process, "field 'etProcess'", TextView.class);
    viewEtProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pre_process, "field 'etPreProcess' and method 'onViewClicked'");
    target.etPreProcess = Utils.castView(view, R.id.et_pre_process, "field 'etPreProcess'", TextView.class);
    viewEtPreProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_repertory, "field 'etRepertory' and method 'onViewClicked'");
    target.etRepertory = Utils.castView(view, R.id.et_repertory, "field 'etRepertory'", EditText.class);
    viewEtRepertory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cargo_num, "field 'etCargoNum' and method 'onViewClicked'");
    target.etCargoNum = Utils.castView(view, R.id.et_cargo_num, "field 'etCargoNum'", EditText.class);
    viewEtCargoNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_business_type, "field 'etBusinessType' and method 'onViewClicked'");
    target.etBusinessType = Utils.castView(view, R.id.et_business_type, "field 'etBusinessType'", TextView.class);
    viewEtBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call. They need no View field here,
    // because unbind only nulls them on the target.
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_notitle_memo, "field 'etMemo'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bag_type, "field 'ivBagType' and method 'onViewClicked'");
    target.ivBagType = Utils.castView(view, R.id.iv_bag_type, "field 'ivBagType'", ImageView.class);
    viewIvBagType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_process, "field 'ivProcess' and method 'onViewClicked'");
    target.ivProcess = Utils.castView(view, R.id.iv_process, "field 'ivProcess'", ImageView.class);
    viewIvProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivPreProcess is bound without a listener, unlike ivBagType, ivProcess and ivBusinessType
    // around it, so clicks on it never reach onViewClicked.
    target.ivPreProcess = Utils.findRequiredViewAsType(source, R.id.iv_pre_process, "field 'ivPreProcess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_type, "field 'ivBusinessType' and method 'onViewClicked'");
    target.ivBusinessType = Utils.castView(view, R.id.iv_business_type, "field 'ivBusinessType'", ImageView.class);
    viewIvBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memoLayout'", RelativeLayout.class);
    target.tvPreProcess = Utils.findRequiredViewAsType(source, R.id.tv_pre_process, "field 'tvPreProcess'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tvCargoNum = Utils.findRequiredViewAsType(source, R.id.tv_cargo_num, "field 'tvCargoNum'", TextView.class);
    target.llBagType = Utils.findRequiredViewAsType(source, R.id.ll_bag_type, "field 'llBagType'", LinearLayout.class);
    target.llBagProcess = Utils.findRequiredViewAsType(source, R.id.ll_bag_process, "field 'llBagProcess'", LinearLayout.class);
    target.llPreProcess = Utils.findRequiredViewAsType(source, R.id.ll_pre_process, "field 'llPreProcess'", LinearLayout.class);
    target.llRepertory = Utils.findRequiredViewAsType(source, R.id.ll_repertory, "field 'llRepertory'", LinearLayout.class);
    target.llCargoNum = Utils.findRequiredViewAsType(source, R.id.ll_cargo_num, "field 'llCargoNum'", LinearLayout.class);
  }

  /**
   * May be called at most once per binding. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    NoTitleBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity, whatever the
    // later steps do.
    this.target = null;

    // Nulling every bound field leaves the activity with no references to its views, so the
    // activity must not use these fields after unbind.
    target.ivLeft = null;
    target.gvNotitle = null;
    target.ivPicTake = null;
    target.imageNotitle = null;
    target.etPiece = null;
    target.etThings = null;
    target.etBagType = null;
    target.etProcess = null;
    target.etPreProcess = null;
    target.etRepertory = null;
    target.etCargoNum = null;
    target.etBusinessType = null;
    target.btnUpdate = null;
    target.etMemo = null;
    target.etWeight = null;
    target.etVolume = null;
    target.llBtn = null;
    target.ivBagType = null;
    target.ivProcess = null;
    target.ivPreProcess = null;
    target.ivBusinessType = null;
    target.memoLayout = null;
    target.tvPreProcess = null;
    target.tvRepertory = null;
    target.tvCargoNum = null;
    target.llBagType = null;
    target.llBagProcess = null;
    target.llPreProcess = null;
    target.llRepertory = null;
    target.llCargoNum = null;

    // Each anonymous listener captured target, so a listener left on a view would keep the
    // activity reachable through that view. Removing the listener and then dropping the view
    // reference breaks both links.
    viewIvPicTake.setOnClickListener(null);
    viewIvPicTake = null;
    viewImageNotitle.setOnClickListener(null);
    viewImageNotitle = null;
    viewEtPiece.setOnClickListener(null);
    viewEtPiece = null;
    viewEtThings.setOnClickListener(null);
    viewEtThings = null;
    viewEtBagType.setOnClickListener(null);
    viewEtBagType = null;
    viewEtProcess.setOnClickListener(null);
    viewEtProcess = null;
    viewEtPreProcess.setOnClickListener(null);
    viewEtPreProcess = null;
    viewEtRepertory.setOnClickListener(null);
    viewEtRepertory = null;
    viewEtCargoNum.setOnClickListener(null);
    viewEtCargoNum = null;
    viewEtBusinessType.setOnClickListener(null);
    viewEtBusinessType = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewIvBagType.setOnClickListener(null);
    viewIvBagType = null;
    viewIvProcess.setOnClickListener(null);
    viewIvProcess = null;
    viewIvBusinessType.setOnClickListener(null);
    viewIvBusinessType = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
