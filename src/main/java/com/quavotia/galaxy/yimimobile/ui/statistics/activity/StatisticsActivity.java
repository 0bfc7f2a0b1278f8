/*
 * Shows a statistics screen that totals waybill intake and sign-off figures for one employee, or
 * for all, over a chosen date range. initData builds a single request from the "user" shared
 * preferences and starts the waybill query. The presenter's model answers through showInBillStats
 * and showSignBillStats, and whichever answers first while requestStage is 1 starts the other
 * query, so one tap on query refreshes both panels before the loading dialog closes. The radio
 * buttons only swap the visible panel and which query runs first. The date fields are edited
 * through a picker that keeps start no later than end, and the user field carries its employee
 * code in its view tag.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.baidu.mobstat.StatService;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.EmployeeService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.EmployeeBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.contract.StatisticsContract;
import com.quavotia.galaxy.yimimobile.ui.statistics.activity.holder.SignHolder;
import com.quavotia.galaxy.yimimobile.ui.statistics.activity.holder.WaybillHolder;
import com.quavotia.galaxy.yimimobile.ui.statistics.presenter.StatisticsPresenter;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.request.StatisticsRequestBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.response.InBillResponseBean;
import com.quavotia.galaxy.yimimobile.ui.statistics.model.response.SignBillResponseBean;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 统计查询
 */
public class StatisticsActivity extends BaseActivity implements StatisticsContract.StatisticsView {

    /**
     * StatisticsActivity_ViewBinding fills these view fields, and initData and initViews read
     * them, so binding must have happened by the time initData runs.
     */
    @BindView(R.id.waybill_radio)
    RadioButton rbWaybillRadio;
    @BindView(R.id.sign_radio)
    RadioButton rbSignRadio;

    @BindView(R.id.start_time)
    TextView tvStartTime;
    @BindView(R.id.end_time)
    TextView tvEndTime;

    @BindView(R.id.query)
    Button btQuery;

    @BindView(R.id.view_stub_waybill)
    ViewStub viewStubWaybill;
    @BindView(R.id.view_stub_sign)
    ViewStub viewStubSign;

    /**
     * The text is the employee name shown to the user, and the tag is the code sent as emp_code:
     * "account@company", "workNum@company", or "" for the all-employees entry.
     */
    @BindView(R.id.tv_login_user)
    public TextView tvLoginUser;

    /**
     * Points at whichever date field opened the picker, so the shared picker callback knows which
     * field to overwrite; onClick sets it before every showDatePicker call.
     */
    TextView selectedDateView;

    WaybillHolder waybillHolder;

    SignHolder signHolder;

    /**
     * 1 means the waybill panel, 2 means the sign panel; onClick assigns only these two values and
     * uses them to choose the first query.
     */
    int queryMode;//查询方式

    /**
     * One request object is reused for every query: onClick rewrites emp_code and the times, while
     * deptCode is set only once in initData.
     */
    StatisticsRequestBean requestBean;

    SharedPrefs userSession;

    /**
     * Employees of the user's department, with an extra "全部" entry inserted at index 0 by
     * initData.
     */
    List<EmployeeBean> employees;

    /**
     * Counts the replies within one query round: 1 means the next reply starts the second query,
     * and any other value means the round is complete.
     */
    int requestStage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Views are configured and the panels inflated before the holders and the request are built,
     * because both holders need the inflated views and the request reads the date text views.
     */
    private void initData() {
        initViews();
        queryMode = 1;
        // A ViewStub can be inflated only once, so both panels are inflated up front and
        // afterwards only shown or hidden; once inflated, ViewStub.setVisibility acts on the
        // inflated view.
        View signView = viewStubSign.inflate();
        viewStubSign.setVisibility(View.GONE);
        View waybillView = viewStubWaybill.inflate();
        waybillHolder = new WaybillHolder(waybillView);
        signHolder = new SignHolder(signView);

        userSession = new SharedPrefs.Builder().name("user").build(StatisticsActivity.this);
        // The department code from preferences selects the employees; the add(0, …) below needs
        // the returned list to be mutable.
        employees = new EmployeeService().queryByDepartment(userSession.getString("department_code", ""));

        tvLoginUser.setText(userSession.getString("user_name", ""));
        // The initial tag joins the logged-in account and company code with "@", matching the form
        // the employee picker builds from a work number.
        tvLoginUser.setTag(userSession.getString("user_account", "") + "@" + userSession.getString("company_code", ""));
        // Gives the picker an "all" choice whose empty work number becomes an empty tag, so
        // emp_code is sent as "".
        EmployeeBean employeeBean = new EmployeeBean();
        employeeBean.setUserName("全部");
        employeeBean.setWorkNum("");
        employees.add(0, employeeBean);

        requestStage = 1;
        requestBean = new StatisticsRequestBean();
        requestBean.setEmp_code(tvLoginUser.getTag().toString());
        requestBean.setDeptCode(userSession.getString("department_code", ""));
        requestBean.setStartTime(tvStartTime.getText().toString());
        requestBean.setEndTime(tvEndTime.getText().toString());
        // The dialog opened here is closed by the second reply of the chained pair, in
        // showInBillStats or showSignBillStats.
        LoadingDialog.show(getContext());
        ((StatisticsPresenter) presenter).getModel().queryInBill(requestBean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    private void initViews() {
        rbWaybillRadio.setChecked(true);
        setTitleText(R.string.statistics);
        loadStatistics("0");
        loadStatistics("1");
        // One Drawable instance is attached to both date fields, so its single setBounds call
        // sizes the icon on each of them.
        Drawable icon1 = getResources().getDrawable(R.mipmap.ic_calendar);
        icon1.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.xdp35), getResources().getDimensionPixelOffset(R.dimen.xdp35));
        tvStartTime.setCompoundDrawables(null, null, icon1, null);
        tvEndTime.setCompoundDrawables(null, null, icon1, null);
        Drawable icon2 = getResources().getDrawable(R.mipmap.ic_arrow_right);
        icon2.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.xdp15), getResources().getDimensionPixelOffset(R.dimen.xdp30));
        tvLoginUser.setCompoundDrawables(null, null, icon2, null);

    }


    /**
     * Every bound clickable view is routed here through the debouncing listeners set in the
     * binding class.
     */
    @OnClick({R.id.waybill_radio, R.id.sign_radio, R.id.start_time, R.id.end_time, R.id.query, R.id.tv_login_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query:
                requestBean.setEmp_code(String.valueOf(tvLoginUser.getTag()));
                requestBean.setStartTime(tvStartTime.getText().toString());
                requestBean.setEndTime(tvEndTime.getText().toString());
                LoadingDialog.show(getContext());
                // Only the first query is chosen here; its reply handler starts the other one, so
                // both panels update in either mode.
                if (queryMode == 1) {
                    ((StatisticsPresenter) presenter).getModel().queryInBill(requestBean);
                } else if (queryMode == 2) {
                    ((StatisticsPresenter) presenter).getModel().querySignBill(requestBean);
                }
                break;
            case R.id.waybill_radio:
                viewStubSign.setVisibility(View.GONE);
                queryMode = 1;
                if (viewStubWaybill != null) {
                    viewStubWaybill.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sign_radio:
                queryMode = 2;
                viewStubWaybill.setVisibility(View.GONE);
                if (viewStubSign != null) {
                    viewStubSign.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.start_time:
                selectedDateView = tvStartTime;
                showDatePicker();
                break;
            case R.id.end_time:
                selectedDateView = tvEndTime;
                showDatePicker();
                break;
            case R.id.tv_login_user:
                // Choosing an entry copies its label into the user field and its tag into the
                // field's tag; the tag is read back as emp_code on the next query.
                MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int position, MaterialSimpleListItem selectItem) {
                        tvLoginUser.setText(selectItem.getContent());
                        tvLoginUser.setTag(selectItem.getTag());
                        dialog.dismiss();
                    }
                });
                // Empty work numbers map to an empty tag, and every other entry gets
                // "workNum@company_code", read from the same preferences as the login tag.
                for (EmployeeBean data : employees) {
                    adapter.add(new MaterialSimpleListItem.Builder(StatisticsActivity.this).content(data.getUserName())
                            .tag("".equals(data.getWorkNum()) ? "" : data.getWorkNum() + "@" + userSession.getString("company_code", ""))
                            .build());
                }
                new MaterialDialog.Builder(StatisticsActivity.this)
                        .adapter(adapter, null)
                        .title("选择员工")
                        .show();
                break;
        }
    }

    /**
     * Opens a day-precision picker seeded from the date already shown in selectedDateView, with
     * the latest choosable moment set to the current time.
     */
    private void showDatePicker() {
        // The field's "yyyy-MM-dd" text is parsed and shifted from GMT to the device's default
        // zone with DateUtils before it seeds the picker.
        Date selectedDate = DateUtils.convertTimeZone(DateUtils.parse(selectedDateView.getText().toString(), "yyyy-MM-dd"),
                TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
        TimePickerDialog mydate = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                        String dateStr = DateUtils.format(millSeconds, "yyyy-MM-dd");
                        String date;
                        // Keeps only the first 10 characters, the "yyyy-MM-dd" part, when the
                        // formatted text is longer; shorter text is used unchanged.
                        if (dateStr.length() > 9) {
                            date = dateStr.substring(0, 10);//天
                        } else {
                            date = dateStr;
                        }
                        selectedDateView.setText(date);
                        // After the edit, an inverted range is repaired by copying the new date
                        // into the other field: if the end is set before the start, the start
                        // becomes the end's day, and the reverse happens when the start is moved
                        // past the end.
                        Date date1 = DateUtils.parse(tvStartTime.getText().toString(), "yyyy-MM-dd");
                        Date date2 = DateUtils.parse(tvEndTime.getText().toString(), "yyyy-MM-dd");
                        if (date1.getTime() > date2.getTime()) {
                            if (selectedDateView == tvEndTime) {
                                tvStartTime.setText(selectedDateView.getText().toString());
                            } else {
                                tvEndTime.setText(selectedDateView.getText().toString());
                            }
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(DateUtils.getOffsetTime(-6))
                .setMaxMillseconds(System.currentTimeMillis())//设置最大时间
                .setCurrentMillseconds(selectedDate.getTime())//默认当前
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        mydate.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    /**
     * The second argument only selects the target field: "0" writes startDate into the start
     * field, and any other value writes startDate into the end field.
     */
    @Override
    public void onDateSet(String startDate, String endDate) {
        if ("0".equals(endDate)) {
            tvStartTime.setText(startDate);
        } else {
            tvEndTime.setText(startDate);
        }
    }


    /**
     * Sums each column over all returned rows and writes the totals into the waybill panel, then
     * advances or ends the two-query round.
     */
    @Override
    public void showInBillStats(InBillResponseBean inBillResponseBean) {
        if (null != inBillResponseBean.getData() && !inBillResponseBean.getData().isEmpty()) {
            double srcpayment_fee = 0;
            double backFee = 0;
            double destpayment_fee = 0;
            int price_num = 0;
            int price_jian = 0;
            double deduction_settlement_fee = 0;
            double monthly_settlement_fee = 0;
            double trdpayment_fee = 0;
            for (InBillResponseBean.DataBean dataBean : inBillResponseBean.getData()) {
                // Appending "" turns each getter's value into text so StringUtils does all of the
                // number parsing.
                price_num += StringUtils.toInt(dataBean.getPrice_num() + "");
                price_jian += StringUtils.toInt(dataBean.getPrices_num() + "");
                srcpayment_fee += StringUtils.toDouble(dataBean.getSrcpayment_fee() + "");
                destpayment_fee += StringUtils.toDouble(dataBean.getDestpayment_fee() + "");
                backFee += StringUtils.toDouble(dataBean.getBack_fee() + "");
                deduction_settlement_fee += StringUtils.toDouble(dataBean.getDeduction_settlement_fee() + "");
                monthly_settlement_fee += StringUtils.toDouble(dataBean.getMonthly_settlement_fee() + "");
                trdpayment_fee += StringUtils.toDouble(dataBean.getTrdpayment_fee() + "");
            }
            // Each label is the total followed by a unit string, and a double total prints in
            // Java's default form, so 12.5 shows as "12.5" and 3 as "3.0".
            waybillHolder.price_piao_shu.setText(price_num + getString(R.string.ticket));
            waybillHolder.price_jian_shu.setText(price_jian + getString(R.string.piece));
            waybillHolder.srcpaymentFee.setText(srcpayment_fee + getString(R.string.spot));
            waybillHolder.backFee.setText(backFee + getString(R.string.spot));
            waybillHolder.destpaymentFee.setText(destpayment_fee + getString(R.string.spot));
            waybillHolder.deductionSettlementFee.setText(deduction_settlement_fee + getString(R.string.spot));
            waybillHolder.monthlySettlementFee.setText(monthly_settlement_fee + getString(R.string.spot));
            waybillHolder.trdpaymentFee.setText(trdpayment_fee + getString(R.string.spot));
        } else {
            // A null or empty data list resets every waybill label to zero with the same units, so
            // totals from the previous query are not left on screen.
            waybillHolder.price_piao_shu.setText(StringUtils.toInt("0") + getString(R.string.ticket));
            waybillHolder.price_jian_shu.setText(StringUtils.toInt("0") + getString(R.string.piece));
            waybillHolder.srcpaymentFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            waybillHolder.backFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            waybillHolder.destpaymentFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            waybillHolder.deductionSettlementFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            waybillHolder.monthlySettlementFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            waybillHolder.trdpaymentFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
        }

        // Example round from the query button in waybill mode: queryInBill replies here with stage
        // 1, stage becomes 2 and querySignBill runs; its reply finds stage 2, resets it to 1 and
        // closes the dialog.
        if (requestStage == 1) {
            requestStage += 1;
            ((StatisticsPresenter) presenter).getModel().querySignBill(requestBean);
        } else {
            requestStage = 1;
            LoadingDialog.dismiss(getContext());
        }

    }

    /**
     * Mirror of showInBillStats for the sign panel: it totals the counts and payment columns,
     * shows zeros for a null or empty list, and takes part in the same two-query round.
     */
    @Override
    public void showSignBillStats(SignBillResponseBean signBillResponseBean) {
        if (null != signBillResponseBean.getData() && !signBillResponseBean.getData().isEmpty()) {
            double wechatFee = 0;
            double cashFee = 0;
            double goodsChargeFee = 0;
            int normalSum = 0;
            int abnormalSum = 0;
            double alipayFee = 0;
            for (SignBillResponseBean.DataBean dataBean : signBillResponseBean.getData()) {
                normalSum += StringUtils.toInt(dataBean.getNormal_sum() + "");
                abnormalSum += StringUtils.toInt(dataBean.getAbnormal_sum() + "");
                goodsChargeFee += StringUtils.toDouble(dataBean.getGoodsChargeFee() + "");
                cashFee += StringUtils.toDouble(dataBean.getCash_fee() + "");
                alipayFee += StringUtils.toDouble(dataBean.getAlipay_fee() + "");
                wechatFee += StringUtils.toDouble(dataBean.getWechat_fee() + "");
            }
            signHolder.normalSum.setText(normalSum + getString(R.string.ticket));
            signHolder.abnormalSum.setText(abnormalSum + getString(R.string.ticket));
            signHolder.goodsChargeFee.setText(goodsChargeFee + getString(R.string.spot));
            signHolder.cashFee.setText(cashFee + getString(R.string.spot));
            signHolder.alipayFee.setText(alipayFee + getString(R.string.spot));
            signHolder.wechatFee.setText(wechatFee + getString(R.string.spot));
        } else {
            signHolder.normalSum.setText(StringUtils.toInt("0") + getString(R.string.ticket));
            signHolder.abnormalSum.setText(StringUtils.toInt("0") + getString(R.string.ticket));
            signHolder.goodsChargeFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            signHolder.cashFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            signHolder.alipayFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
            signHolder.wechatFee.setText(StringUtils.toDouble("0") + getString(R.string.spot));
        }

        // A round that began with querySignBill, in sign mode, continues here by running
        // queryInBill and finishes in showInBillStats.
        if (requestStage == 1) {
            requestStage += 1;
            ((StatisticsPresenter) presenter).getModel().queryInBill(requestBean);
        } else {
            requestStage = 1;
            LoadingDialog.dismiss(getContext());
        }
    }

    public void loadStatistics(String deliverStatus) {
        ((StatisticsPresenter) presenter).loadDefaultDate(deliverStatus);
        ((StatisticsPresenter) presenter).loadDefaultDate(deliverStatus);
    }

    @Override
    public void showLoading() {
        LoadingDialog.dismiss(StatisticsActivity.this);
    }

    /**
     * The page name passed to onPageStart is the same title string that onPause passes to
     * onPageEnd, so the two calls form a matching pair.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //百度数据统计接口  进入页面埋点
        StatService.onPageStart(this, getString(R.string.statistics));
    }

    @Override
    protected void onPause() {
        super.onPause();

        //百度数据统计接口  离开页面埋点
        StatService.onPageEnd(this, getString(R.string.statistics));
    }


    /**
     * The presenter returned here is the object that other methods cast to StatisticsPresenter, so
     * that cast relies on this method.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public StatisticsPresenter newPresenter() {return new StatisticsPresenter();}
}
