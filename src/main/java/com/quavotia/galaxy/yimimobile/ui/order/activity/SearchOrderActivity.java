/*
 * Shows a paged list of orders, filtered by the department code saved in preferences and by the
 * trimmed search text, and reloads it on swipe, on the query button or when a scanned bill number
 * comes back. Paging is a loop: loadPage asks the presenter's model for the page after the one it
 * is given, the presenter answers through showOrders, and showOrders replaces or appends rows and
 * stores the page it received in currentPage for the next load-more. Results returned from the
 * scan screen under request 256 update, remove or search for an order in place.
 */
package com.quavotia.galaxy.yimimobile.ui.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.order.contract.OrderSearchContract;
import com.quavotia.galaxy.yimimobile.ui.order.presenter.OrderSearchPresenter;
import com.quavotia.galaxy.yimimobile.ui.order.model.response.ResOrders;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter.OrderListAdapter;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;

public class SearchOrderActivity extends BaseActivity implements OrderSearchContract.View2 {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rv_search_order)
    EmptyRecyclerView mRvSearchOrder;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Last page number the server returned, counted from 1, with 0 meaning nothing is loaded yet.
     * loadPage adds one, so 0 requests page 1, and once page 3 has arrived a load-more requests
     * page 4.
     */
    private int currentPage;
    /**
     * Department code read from the "user" preferences in initViews, or an empty string when none
     * is saved; every search sends it.
     */
    private String queryParams = "";
    private OrderListAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.orders);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "订单列表");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "订单列表");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void onSearchText(String text) {
        super.onSearchText(text);
        etSearch.setText(text);
    }

    private void initViews() {
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting currentPage to 0 first makes the swipe fetch page 1, which showOrders
                // then treats as a fresh list.
                loadPage(currentPage = 0);
            }
        });

        etSearch.setHint(getString(R.string.hint_send_phone));
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        LayoutInflater emptyInflater = LayoutInflater.from(this);
        mRvSearchOrder.setEmptyView(emptyInflater.inflate(R.layout.fragment_sign_empty, null));
        mRvSearchOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvSearchOrder.addItemDecoration(new DividerItemDecoration());

        orderAdapter = new OrderListAdapter(this, 1);
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(currentPage);
            }
        });

        mRvSearchOrder.setAdapter(orderAdapter);

        // Read before the first loadPage below, because every request carries it.
        queryParams = new SharedPrefs.Builder()
                .name("user")
                .build(getContext())
                .getString("department_code", "");

        LoadingDialog.show(this);
        // currentPage is still 0 here, so the first request is for page 1.
        loadPage(currentPage);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OrderSearchPresenter newPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    public void showOrders(ResOrders.DataBean data) {
        // Page 1 replaces every row, even with an empty or null list, which clears old results.
        // Later pages are appended only when they hold records.
        if (data.getCurrentPage() == 1) {
            orderAdapter.setNewData(data.getRecords());
        } else if (data.getRecords() != null && !data.getRecords().isEmpty()) {
            orderAdapter.addData(data.getRecords());
        }

        // Paging ends only when the page number exactly equals totalPage; any other value leaves
        // load-more open for the next page.
        if (data.getCurrentPage() == data.getTotalPage()) {
            orderAdapter.loadMoreEnd(false);
        } else {
            orderAdapter.loadMoreComplete();
        }
        mSwipeContainer.setEnabled(true);
        // Stored after the adapter calls, so the next onLoadMoreRequested asks for currentPage +
        // 1.
        currentPage = data.getCurrentPage();
    }

    // 请求的页码比当前页码大一
    private void loadPage(int pageNumber) {
        // The cast below works because createPresenter returns an OrderSearchPresenter. The
        // keyword is trimmed, so blank input searches with an empty string.
        System.out.println(pageNumber);
        ((OrderSearchPresenter) mPresenter).getModel()
                .searchOrders(pageNumber + 1, queryParams, etSearch.getText().toString().trim());
    }

    @Override
    public void hideRefresh() {
        // The spinner is stopped only when it is showing, so a call after a button or load-more
        // request changes nothing.
        if (mSwipeContainer.isRefreshing()) {
            mSwipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void disableLoadMore() {
        // Turns off the adapter's load-more, so onLoadMoreRequested stops calling loadPage.
        orderAdapter.setEnableLoadMore(false);
    }

    @OnClick({R.id.btn_query, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                // A new query restarts from page 1, which showOrders then puts in place of the old
                // list.
                currentPage = 0;
                loadPage(0);
                break;
            case R.id.iv_scan:
                // 跳转到二维码扫描页面
                Intent intent1 = new Intent(getContext(), CaptureActivity.class);
                intent1.putExtra("activity_type", "order_page");
                // Request code 256 is matched in onActivityResult below.
                startActivityForResult(intent1, 256);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                switch (resultCode) {
                    // Scan result codes: 512 passes the returned orderNo to updateOrder, 513
                    // searches for the returned bill number, and 514 removes that order from the
                    // list.
                    case 512:
                        orderAdapter.updateOrder(data.getStringExtra("orderNo"));
                        break;
                    case 513:
                        String billNo = data.getStringExtra("way_bill_no");
                        // An empty or missing bill number leaves both the search field and the
                        // list unchanged.
                        if (!TextUtils.isEmpty(billNo)) {
                            etSearch.setText(billNo);
                            // Moves the cursor to the end of the inserted number before searching
                            // from page 1.
                            etSearch.setSelection(etSearch.getText().length());
                            loadPage(currentPage = 0);
                        }
                        break;
                    case 514:
                        orderAdapter.removeOrder(data.getStringExtra("orderNo"));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
