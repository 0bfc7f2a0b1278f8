package com.quavotia.galaxy.yimimobile.ui.payment.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.ui.payment.activity.SignListKotActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.adapter.ReceivedAdapter;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Received tab of the sign list: the waybills this user signed.
 * The host refills dataList and notifies the adapter.
 */
public class ReceivedFragment2 extends BaseFragment {

    public List<PaymentListBean> dataList = new ArrayList<>(SignListKotActivity.Companion.getReceivedList());
    public ReceivedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_list, container, false);
        EmptyRecyclerView list = (EmptyRecyclerView) view.findViewById(R.id.rv_sign_list);
        adapter = new ReceivedAdapter(getActivity(), dataList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setEmptyView(inflater.inflate(R.layout.fragment_sign_empty, null));
        list.setAdapter(adapter);
        return view;
    }
}
