/*
 * Lists saved pickup drivers for one order and lets the user open the add form instead. onCreate
 * reads the order number, attaches a ChooseSenderAdapter built with it, and then asks the
 * presenter to load the senders. The presenter delivers them to showSenders.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.contract.ChooseSenderContract;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter.ChooseSenderAdapter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.presenter.ChooseSenderPresenter;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.EmployeeEntity;

import java.util.List;

public class ChooseSenderActivity extends BaseActivity implements ChooseSenderContract.View2 {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_sender)
    Button addSender;

    ChooseSenderAdapter senderAdapter;
    String orderNo;

    @Override
    public void showSenders(List<EmployeeEntity> employeeList) {
        // An empty result leaves the adapter's current data in place instead of clearing it.
        if (!employeeList.isEmpty()) {
            senderAdapter.setNewData(employeeList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_choose_sender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderNo=getIntent().getStringExtra("orderNo");
        setTitleText("选择揽货员");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadSenders is called, since showSenders writes into it.
        senderAdapter = new ChooseSenderAdapter(this,orderNo);
        mRecyclerView.setAdapter(senderAdapter);

        ((ChooseSenderPresenter)mPresenter).loadSenders();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ChooseSenderPresenter newPresenter() {
        return new ChooseSenderPresenter();
    }

    @OnClick(R.id.add_sender)
    public void onViewClicked() {
        Intent i = new Intent(ChooseSenderActivity.this, AddSenderActivity.class);
        i.putExtra("orderNo", orderNo);
        // Only orderNo is passed, so AddSenderActivity opens in add mode with all fields editable.
        // It is started without asking for a result.
        startActivity(i);
    }
}
