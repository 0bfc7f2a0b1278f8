/*
 * Shows the home tab: a banner of three images above a four-column grid of features read from a
 * string array resource. onCreateView inflates the layout and binds the view fields, and
 * onViewCreated then fills them, so the banner and grid are ready only after binding.
 * createPresenter hands the base class a MainPresenter.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.main.contract.MainContract;
import com.quavotia.galaxy.yimimobile.ui.main.adapter.FeaturesAdapter;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.MainPresenter;

import java.util.Arrays;

/**
 * 主页
 */
public class MainFragment extends BaseFragment implements MainContract.MainView {

    @BindView(R.id.rcv_features)
    RecyclerView rcvFeatures;
    @BindView(R.id.banner_guide_content)
    BGABanner mBGABanner;

    /**
     * Factory used by createPresenter; each call returns a new presenter.
     */
    public MainPresenter createMainPresenter() {
        return new MainPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createMainPresenter();
    }

    public MainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_work, null);
        // Binding fills rcvFeatures and mBGABanner before onViewCreated reads them; without it
        // both fields stay null there.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBGABanner.setData(R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3);
        FeaturesAdapter featuresAdapter = new FeaturesAdapter(R.layout.item_features, Arrays.asList(getResources().getStringArray(R.array.features)), getContext());
        // Four columns per row and vertical scrolling: ten feature strings, for instance, lay out
        // as rows of 4, 4 and 2.
        rcvFeatures.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rcvFeatures.setAdapter(featuresAdapter);
    }

}
