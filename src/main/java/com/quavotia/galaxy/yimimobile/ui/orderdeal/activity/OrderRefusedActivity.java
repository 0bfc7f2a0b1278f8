/*
 * Lets the user pick one reason from a list, optionally type extra text, and submit either a
 * refusal or a pickup failure for a single order through the presenter's model. The reason list
 * comes from the presenter, and tapping a row records selectedIndex and flags that entry. The last
 * entry is the free-text option and needs typed text. The commit button is disabled on tap and
 * enabled again either after a validation error or when the presenter calls enableCommitButton.
 * onCommitSuccess then opens the order list or returns the order number to the caller, and closes
 * the screen.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.OrderRefusedContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter.OrderRefusedAdapter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter.OrderRefusedPresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.request.OrderAcceptRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderRefusedActivity extends BaseActivity
    implements OrderRefusedContract.OrderRefusedViewContract {

  @BindView(R.id.refused_list)
  RecyclerView mRecycleView;
  @BindView(R.id.commit_button)
  Button commitButton;
  @BindView(R.id.other_text)
  EditText otherText;
  @BindView(R.id.refused)
  TextView refused;
  List<OrderAcceptRequest> reasonList;
  OrderRefusedAdapter refusedAdapter;
  String orderNo;
  /**
   * -1 means no row has been chosen yet, and onViewClicked refuses to submit in that state.
   */
  int selectedIndex = -1;
  /**
   * Read from the OrderType extra, default 0. A value of 0 selects the refusal title, reasons and
   * operation type, and any other value selects the failure ones. The label text changes only for
   * exactly 1.
   */
  private int orderType;

  @Override
  protected int getLayoutId () {
    return R.layout.activity_order_refused;
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Must hold a decimal number, since the commit parses it with Long.valueOf.
    orderNo=getIntent().getStringExtra("orderNo");
    orderType=getIntent().getIntExtra("OrderType", 0);
    String title=orderType ==0?"拒绝原因":"揽货失败";
    setTitleText(title);
    if (orderType == 1){
      refused.setText("失败类型");
    }

    mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(1);
    dividerItemDecoration.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
    mRecycleView.addItemDecoration(dividerItemDecoration);
    reasonList=new ArrayList<>();
    refusedAdapter=new OrderRefusedAdapter(reasonList,this);
    mRecycleView.setAdapter(refusedAdapter);
    refusedAdapter.setListener(new OrderRefusedAdapter.OnPositionClickListener() {
      // Reads the field reasonList at tap time, so taps see the list loaded further down rather
      // than the empty list the adapter started with.
      @Override public void onPositionClick (int position) {
        selectedIndex = position;
        for (int i=0;i<reasonList.size();i++){
         OrderAcceptRequest request=reasonList.get(i);
         // the selected reason is marked with 1, all others with 0
         request.setOperType(i == position ?1:0);
        }
       // The same list object is passed back, so the rows redraw with the new flags.
       refusedAdapter.setNewData(reasonList);
      }
    });

    // Replaces the field after the listener was attached. The adapter still receives this list
    // only through setNewData below.
    reasonList= 0 ==orderType?((OrderRefusedPresenter) mPresenter).getRefusedReasons():((OrderRefusedPresenter) mPresenter).getFailureReasons();
    // If the presenter returns null, the adapter keeps its empty starting list.
    if (null!=reasonList){
      refusedAdapter.setNewData(reasonList);
    }

  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public OrderRefusedPresenter newPresenter() {
    return new OrderRefusedPresenter(

    );
  }

  @Override
  public void enableCommitButton () {
    commitButton.setEnabled(true);
  }

  /**
   * Refusals open the order list. Other types return result code 512 with the order number to the
   * calling screen instead.
   */
  @Override public void onCommitSuccess () {
   if (0 ==orderType){
     Intent intent =new Intent(this,OrderListActivity.class);
     startActivity(intent);
   }else {
     Intent intent = new Intent();
     intent.putExtra("orderNo",orderNo);
     setResult(512,intent);
   }
    finish();
  }

  @OnClick(R.id.commit_button)
  public void onViewClicked() {
    // Disabled first so that a repeated tap cannot send a second request; each validation branch
    // below enables it again.
    commitButton.setEnabled(false);
    String otherReason=otherText.getText().toString();
    if (selectedIndex==-1){
      ToastUtils.show(0 ==orderType?"请选择拒绝类型":"请选择失败类型");
      commitButton.setEnabled(true);
    }else if (selectedIndex==reasonList.size()-1 && "".equals(otherReason)){
      ToastUtils.show( "请描述原因");
      commitButton.setEnabled(true);
    }else {
      OrderAcceptRequest request=new OrderAcceptRequest();
      request.setOrderNoArray(new Long[]{Long.valueOf(orderNo)});
      // A preset reason is sent as reason, then ";", then the typed text, e.g. "X;" when nothing
      // was typed. The last row sends only the typed text. Refusals put it in acceptFailureReason
      // with operation type 11, and failures put it in reason with operation type 6.
      if (0 ==orderType) {
        request.setOperType(11);
        if (selectedIndex==reasonList.size()-1){
          request.setAcceptFailureReason(otherReason);
        }else {
          request.setAcceptFailureReason(reasonList.get(selectedIndex).getReason()+";"+otherReason);
        }
      }else {
        request.setOperType(6);
        if (selectedIndex==reasonList.size()-1){
          request.setReason(otherReason);
        }else {
          request.setReason(reasonList.get(selectedIndex).getReason()+";"+otherReason);
        }
      }
      ((OrderRefusedPresenter)
          mPresenter).getModel().commitOrder(request,orderType);
    }
  }
}
