/*
 * Shows a contact list that arrives with the starting intent and lets the user pick from it. The
 * list is read as a Serializable under the key "Bundle" and handed to ContractAdapter. It is shown
 * in a vertical RecyclerView with coloured dividers, under a title bar titled "选择联系人" with a "关闭"
 * right-hand label.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.AddressContract;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContractAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.AddressPresenter;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;

import java.util.List;

/**
 * 选择联系人
 */
public class AddressActivity extends BaseActivity implements AddressContract.View {

    private RecyclerView addressList;
    /**
     * Stays null when the intent carries no extras; the adapter receives it unchanged in either
     * case.
     */
    private List<ResContactInfoReceive.DataBean.RecordsBean> contacts;
    private ContractAdapter contractAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择联系人");
        showTitleBar();
        setRightText("关闭");

        addressList = findViewById(R.id.address_list);
        // Vertical and not reversed, so contacts appear top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        addressList.setLayoutManager(manager);
        // The divider is built with 15 and coloured with colorf1f1f1 before being attached to the
        // list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(15);
        itemDecoration.setColor(getResources().getColor(R.color.colorf1f1f1));
        addressList.addItemDecoration(itemDecoration);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Unchecked cast. The sender must put a List of RecordsBean under "Bundle", or a
            // ClassCastException follows when the adapter reads it.
            contacts = (List<ResContactInfoReceive.DataBean.RecordsBean>) extras.getSerializable("Bundle");
        }
        // Built after the extras are read, so the adapter gets the final list or null.
        contractAdapter = new ContractAdapter(contacts,this);
        addressList.setAdapter(contractAdapter);


    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }
}
