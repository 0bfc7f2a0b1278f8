/*
 * Shows a paged list of orders for a time window, with pull-to-refresh and load-more. The window
 * ends at the current time, and its start comes from DateUtils.formatOffset with -1. Each fetch
 * goes through the presenter's model with a page number and the window, and results come back
 * through showOrderList, hideRefreshing or disableLoadMore. currentPage is the shared paging
 * cursor: onResume and onRefresh reset it to 1, onLoadMoreRequested advances it, and showOrderList
 * overwrites it with the page the server reports. When the activity is started with extras,
 * onCreate also records a notification id as read for the stored user unless it is already saved.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.OrderListContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter.OrderListAdapter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter.OrderListPresenter;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.ResOrders;

import java.util.Date;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.OrderListViewContract {

  @BindView(R.id.rv_order)
  EmptyRecyclerView mRecycleView;
  @BindView(R.id.swipe_container)
  SwipeRefreshLayout mSwipeContainer;

  /**
   * 1-based number of the last page requested or loaded.
   */
  private int currentPage = 1;
  /**
   * Both bounds use a pattern with a literal 'Z'. They are set in onCreate and recomputed only in
   * onRefresh, so onResume reuses the window set at creation.
   */
  private String startTime;
  private String endTime;


  OrderListAdapter orderAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_list;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setTitleText("待受理订单");

    mRecycleView.setEmptyView(LayoutInflater.from(OrderListActivity.this).inflate(R.layout.fragment_sign_empty, null));
    mRecycleView.setLayoutManager(new LinearLayoutManager(this));
    mRecycleView.addItemDecoration(new DividerItemDecoration());
    orderAdapter = new OrderListAdapter(this,
        0);
    mRecycleView.setAdapter(orderAdapter);
    mSwipeContainer.setOnRefreshListener(this);
    orderAdapter.setOnLoadMoreListener(this);
    endTime = DateUtils.format(new Date(),
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    startTime = DateUtils.formatOffset(new Date(),
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", -1);
    Bundle bundle=getIntent().getExtras();
    // With no extras the read-marking is skipped entirely. A bundle without the key gives an empty
    // id, which is still checked and saved like any other id.
    if(null!=bundle){
      String notificationId=bundle.getString("message_notification_id","");
      // 存入已读
      SharedPrefs sharedPrefs =
          new SharedPrefs.Builder().name("user").build(this);
      String companyCode =
          sharedPrefs.getString("company_code", "");
      String userAccount =
          sharedPrefs.getString("user_account", "");
      String operator =
          sharedPrefs.getString("user_code", "");
      BasicDataLoader basicDataLoader =
          new BasicDataLoader();
      // Checking by user code and notification id keeps the same message from being saved twice
      // for one user.
      if (!basicDataLoader.isRead(operator, notificationId)) {
        UserReadMessageBean userReadMessageBean =
            new UserReadMessageBean();
        //用户工号
        userReadMessageBean.setWorkNum(userAccount);
        //用户所属公司代码
        userReadMessageBean.setCompCode(companyCode);
        //用户编码
        userReadMessageBean.setOperator(operator);
        //系统消息id
        userReadMessageBean.setNotificationId(notificationId);
        //存入数据库时间
        userReadMessageBean.setCreateTime(DateUtils.getCurrentTime());
        basicDataLoader.save(userReadMessageBean);
      }
    }

  }


  /**
   * Pre-increments, so the first load-more after page 1 asks for page 2. showOrderList later
   * replaces currentPage with the page the server returns.
   */
  @Override public void onLoadMoreRequested() {
    LogUtils.d("onLoadMoreRequested", "onLoadMoreRequested");
    ((OrderListPresenter)
        mPresenter).getModel().loadOrderList(++currentPage,startTime,endTime);
  }

  /**
   * Reloads page 1 each time the screen comes to the foreground, so returning from another screen
   * shows the list fresh.
   */
  @Override protected void onResume() {
    super.onResume();
    LoadingDialog.show(this);
    currentPage = 1;
    ((OrderListPresenter)
        mPresenter).getModel().loadOrderList(currentPage,startTime,endTime);
  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public OrderListPresenter newPresenter() {
    return new OrderListPresenter(

    );
  }

  @Override public void hideRefreshing() {
    // Stops the spinner only if it is showing, so calling this after a load-more or resume fetch
    // does nothing.
    if (mSwipeContainer.isRefreshing()) {
      mSwipeContainer.setRefreshing(false);
    }
  }

  @Override public void showOrderList(ResOrders orderListBean) {
    ResOrders.DataBean data = orderListBean.getData();
    // Page 1 replaces the adapter data, so a refresh or resume drops earlier pages. Later pages
    // are appended only when they contain records.
    if (data.getCurrentPage() == 1) {
      orderAdapter.setNewData(data.getRecords());
    } else {
      if (data.getRecords() != null && !data.getRecords().isEmpty()) {
        orderAdapter.addData(data.getRecords());
      }
    }
    // On the last page, e.g. current page 3 of total 3, loadMoreEnd(false) ends load-more and
    // keeps its end footer visible. Otherwise loadMoreComplete lets the next scroll ask for
    // another page.
    if (data.getCurrentPage() == data.getTotalPage()) {
      orderAdapter.loadMoreEnd(false);
    } else {
      orderAdapter.loadMoreComplete();
    }
    // Turns load-more back on after onRefresh switched it off while page 1 was loading.
    orderAdapter.setEnableLoadMore(true);
    currentPage = data.getCurrentPage();
  }

  @Override public void disableLoadMore() {
      orderAdapter.setEnableLoadMore(false);
  }

  /**
   * Recomputes the window so a pull includes orders up to now. Load-more is then disabled so
   * scrolling to the bottom cannot request page 2 before page 1 arrives.
   */
  @Override public void onRefresh() {
    endTime = DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    startTime = DateUtils.formatOffset(new Date(),
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", -1);
    currentPage = 1;
    ((OrderListPresenter)
        mPresenter).getModel().loadOrderList(currentPage,startTime,endTime);
    orderAdapter.setEnableLoadMore(false);
  }

}
