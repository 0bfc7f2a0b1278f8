/*
 * Lets the user pick a department by keyword, by a province, city and district picker, or both;
 * each change asks the presenter's model for departments with the keyword, district code, the
 * user's department code and a query type, and the results come back through showDepartments. At
 * start a type-2 query by company code fills a cached default list, shown only until the user
 * applies a filter. Clearing both filters shows that cache again, or re-arms initialLoad if
 * nothing is cached yet. Intent extras may preset the keyword, district and query type.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.AppUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.DepartmentContract;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ExpandableItemAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.DepartmentPresenter;
import com.quavotia.library.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity<DepartmentPresenter> implements DepartmentContract.DepartmentView {
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.et_area_key)
    EditText mEtAreaKey;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rcv_area)
    RecyclerView mRcvArea;
    @BindView(R.id.tv_select_address)
    TextView mTvSelectAddress;

    ExpandableItemAdapter adapter;

    //选择的省的位置：
    private int selectedProvinceIndex = 0;
    //选择的市区位置
    private int selectedCityIndex = 0;
    //选择的区县的位置
    private int selectedDistrictIndex = 0;

    /**
     * Code of the chosen district; empty means no area filter, and several branches test for that.
     */
    private String cityCode = "";
    //网点查询的类型
    private int queryType = 0;
    private String departmentCode;  //部门编码
    private SharedPrefs userPrefs;  //用户信息
    /**
     * Default list from the type-2 company query, kept so it can be redisplayed when both filters
     * are cleared.
     */
    List<DepartmentBean> departmentList = new ArrayList<>();
    /**
     * True while the default list may be shown, since a type-2 result is displayed only then. Any
     * filter sets it false; clearing both filters before the list has arrived sets it true again.
     */
    boolean initialLoad = true;
    private String companyCode = "";

    @Override
    public void showDepartments(List<DepartmentBean> list, int type) {
        // A type-2 result always refreshes the cache but replaces the display only while
        // initialLoad holds. Other results are dropped when keyword and district are both empty,
        // unless the type is 3, the local redisplay of the cache; for example, a reply to a
        // keyword the user has since erased is discarded.
        if (type == 2) {
            departmentList = list;
            if (!initialLoad)
                return;
        } else if ("".equals(mEtAreaKey.getText().toString()) && type != 3 && "".equals(cityCode)) {
            return;
        }

        // The adapter is created with an empty list in onCreate, so the in-place branch normally
        // runs; it copies the items into the adapter's own list instead of sharing the one passed
        // in.
        if (adapter.getData() == null) {
            List<MultiItemEntity> listItem = new ArrayList<>();
            listItem.addAll(list);
            adapter.setNewData(listItem);
        } else {
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddressPicker(List<DistrictBean> provinceList, List<List<DistrictBean>> cityList,
                                  List<List<List<DistrictBean>>> areaList) {
        OptionsPickerView mpvPickerview = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The label joins the display texts of all three levels, while only the
                        // district's code becomes the filter.
                        String areaCode = provinceList.get(options1).getPickerViewText() +
                                cityList.get(options1).get(options2).getPickerViewText() +
                                areaList.get(options1).get(options2).get(options3).getPickerViewText();
                        mTvSelectAddress.setText(areaCode);
                        ivClean.setVisibility(View.VISIBLE);

                        // Remembering the indexes makes the next picker open at the same selection
                        // through setSelectOptions.
                        selectedProvinceIndex = options1;
                        selectedCityIndex = options2;
                        selectedDistrictIndex = options3;
                        cityCode = areaList.get(options1).get(options2).get(options3).getCode();
                        // A district choice counts as a filter, so a default list that arrives
                        // later no longer replaces the results.
                        initialLoad = false;
                        //根据选择的区县查询网点
                        mPresenter.getModel().queryDepartments(mEtAreaKey.getText().toString(), cityCode, departmentCode, queryType);
                    }
                }).setSubmitText(getString(R.string.determine))
                .setCancelText(getString(R.string.cancel))
                .setTitleSize(16)
                .setTitleColor(Color.BLACK)
                .setTextColor(Color.BLACK)
                .setContentTextSize(16)
                .setCyclic(false, false, false)
                .setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex)
                .setOutSideCancelable(false).build();
        mpvPickerview.setPicker(provinceList, cityList, areaList);
        mpvPickerview.show();
        // Re-enables the controls that onClick disabled before loading the district data.
        ivSelect.setEnabled(true);
        mTvSelectAddress.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @OnClick({R.id.iv_select, R.id.iv_search, R.id.iv_clean, R.id.tv_select_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clean: {
                //清空内容
                mTvSelectAddress.setText("");
                ivClean.setVisibility(View.INVISIBLE);
                cityCode = "";

                // With the area cleared, a keyword still present is re-queried alone; otherwise
                // the cached default list is shown, or initialLoad is set so that list appears
                // when it arrives.
                if (!"".equals(mEtAreaKey.getText().toString())) {

                    mPresenter.getModel().queryDepartments(mEtAreaKey.getText().toString(), cityCode, departmentCode, queryType);
                } else {
                    if (departmentList.isEmpty()) {
                        initialLoad = true;
                    } else {
                        showDepartments(departmentList, 3);
                    }
                }
            }
            break;
            case R.id.iv_select:
            case R.id.tv_select_address: {
                // Stays disabled until showAddressPicker runs, so repeated taps do not start
                // several loads.
                ivSelect.setEnabled(false);
                mTvSelectAddress.setEnabled(false);
                AppUtils.hideKeyboard(getWindow());
                //加载区域数据
                mPresenter.getModel().loadDistricts();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.title_select_network);
        Bundle modelBundle = getIntent().getExtras();
        if (modelBundle != null) {
            // getInt gives 0 when query_type is absent.
            queryType = modelBundle.getInt("query_type");
            // The keyword is set before the text watcher is attached, so presetting it fires no
            // query.
            mEtAreaKey.setText(modelBundle.getString("deptName", ""));
            cityCode = modelBundle.getString("cityCode", "");
            mTvSelectAddress.setText(modelBundle.getString("cityName", ""));
            ivClean.setVisibility("".equals(cityCode) ? View.INVISIBLE : View.VISIBLE);
        }

        mEtAreaKey.addTextChangedListener(searchWatcher);
        mRcvArea.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(1);
        dividerDecoration.setColor(getResources().getColor(R.color.colore3e3e3));
        mRcvArea.addItemDecoration(dividerDecoration);
        userPrefs = new SharedPrefs.Builder().name("user").build(this);
        departmentCode = userPrefs.getString("department_code", "");
        adapter = new ExpandableItemAdapter(new ArrayList<MultiItemEntity>());
        mRcvArea.setAdapter(adapter);

        // A preset district is queried at once and clears initialLoad, so the default list
        // arriving later does not overwrite these results.
        if (!"".equals(cityCode)) {
            initialLoad = false;
            mPresenter.getModel().queryDepartments(mEtAreaKey.getText().toString(), cityCode, departmentCode, queryType);
        }

        companyCode = userPrefs.getString("company_code", "");
        // Always requested, with the company code in the area position and type 2, to fill the
        // cached default list.
        mPresenter.getModel().queryDepartments("", companyCode, departmentCode, 2);
        mPresenter.getModel().loadInitialData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "网点选择");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are recorded as a pair under the same page name in onResume and
        // onPause.
        StatService.onPageStart(this, "网点选择");
    }

    public DepartmentPresenter newPresenter() {
        return new DepartmentPresenter();
    }

    @Override
    public DepartmentPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 监听搜索框的改变
     */
    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts. An empty keyword with no district falls back to the
            // cache or re-arms initialLoad, and with a district it re-queries by area alone; any
            // typed text clears initialLoad and queries.
            if ("".equals(s.toString())) {
                if ("".equals(cityCode)) {
                    if (departmentList.isEmpty()) {
                        initialLoad = true;
                    } else {
                        showDepartments(departmentList, 3);
                    }
                } else {
                    mPresenter.getModel().queryDepartments(s.toString(), cityCode, departmentCode, queryType);
                }
            } else {
                initialLoad = false;
                mPresenter.getModel().queryDepartments(s.toString(), cityCode, departmentCode, queryType);
            }
        }
    };
}
