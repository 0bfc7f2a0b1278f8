/*
 * Hosts a waybill search screen in one of two modes, picked by the launching Intent's TAG_FRAGMENT
 * extra: 1 shows the history fragment, anything else shows the search list fragment. The hosted
 * fragment implements SearchCallback and receives every edit made in the search field. In mode 0
 * it also receives a valid waybill number from the query button. Scanning starts CaptureActivity,
 * which in mode 1 returns a number that is put back into the search field. In mode 0, a search
 * text arriving through onSearchText opens SearchBillResultActivity.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.SearchListPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.fragment.SearchHistoryFragment;
import com.quavotia.galaxy.yimimobile.ui.search.fragment.SearchListFragment;

import java.util.List;

public class SearchListActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    /**
     * 0 for the search list, 1 for history; decides what the query button, the scan button and
     * onSearchText do.
     */
    int mode;
    /**
     * The hosted fragment, used as its callback; after recreation it is looked up again from the
     * fragment manager.
     */
    private SearchCallback listener;

    /**
     * Implemented by the fragments hosted here: onSearchTextChanged receives each edit, and
     * onQuery receives a checked waybill number.
     */
    public interface SearchCallback {
        void onSearchTextChanged(String newText);

        void onQuery(String query);
    }

            /**
             * Looks through up to 100 running services and returns true when one's process name
             * equals the given name exactly.
             */
            private boolean isServiceRunning(String ServiceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = activityManager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : list) {
            if (info.process.equals(ServiceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public void onSearchText(String query) {
        super.onSearchText(query);
        if (mode != 1) {
            Intent intent = new Intent(getContext(), SearchBillResultActivity.class);
            intent.putExtra("way_bill_no", query);
            startActivity(intent);
        }
        mEtSearch.setText(query);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_way_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x100:
                switch (resultCode) {
                    case 0x200:
                        mEtSearch.setText(data.getStringExtra("way_bill_no"));
                        mEtSearch.setSelection(mEtSearch.getText().length());
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.btn_query})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_query:
                // The query button acts only in mode 0; a number that fails
                // StringUtils.isWaybillNo shows a toast instead of querying.
                if (mode == 0) {
                    if (StringUtils.isWaybillNo(mEtSearch.getText().toString())) {
                        listener.onQuery(mEtSearch.getText().toString());
                    }else {
                        ToastUtils.show(getString(R.string.please_write_the_right_bill_number));
                    }
                }
                break;
            case R.id.iv_scan:

                // The KT55 scan service holds the camera while it runs.
                if ("KT55".equals(Build.MODEL)) {
                    if (isServiceRunning("com.geomobile.oemscanservice")) {
                        ToastUtils.show("扫描服务已启动，相机无法使用，请使用扫描头扫描运单");
                        return;
                    }
                }
                // Mode 1 waits for the scanned number in onActivityResult, while other modes start
                // the scanner without expecting a result; activity_type tells CaptureActivity
                // which caller it serves.
                intent = new Intent(this, CaptureActivity.class);
                switch (mode) {
                    case 1:
                        intent.putExtra("activity_type", "history_page");
                        startActivityForResult(intent, 0x100);
                        break;

                    default:
                        intent.putExtra("activity_type", "search_list");
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra defaults to 0, the search list mode.
        int tag = intent.getIntExtra("TAG_FRAGMENT", 0);
        switch (tag) {
            case 1:
                listener = new SearchHistoryFragment();
                setTitleText(R.string.title_bill_data);
                mode = 1;
                break;
            default:
                listener = new SearchListFragment();
                setTitleText(R.string.waybill_search);
                mode = 0;
        }
        // listener is set in the switch above before the watcher is added, so every edit can be
        // forwarded to it.
        // After recreation the restored fragment is kept and the new one is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, (BaseFragment) listener).commit();
        } else {
            // Both fragment types were assigned to listener above, so the fragment in the
            // container implements SearchCallback and this cast holds.
            listener = (SearchCallback) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the full current text, not just the changed part.
                listener.onSearchTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    public SearchListPresenter createSearchPresenter() {
        return new SearchListPresenter();
    }

    /**
     * Returns the bound search field itself, so text set through it still reaches the watcher and
     * the hosted fragment.
     */
    public EditText getSearchInput() {
        return mEtSearch;
    }
}
