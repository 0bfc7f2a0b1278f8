package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.dialog.DialogCallback;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BillAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DepartmentAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息录入界面
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    @BindView(R.id.et_bill_no) //单号
    public EditText mEtBillNo;
    @BindView(R.id.et_via_site) //中转网点
    public EditText mEtViaSite;
    @BindView(R.id.et_arrive_site) //到件网点/到达城市
    public TextView mEtArriveSite;
    @BindView(R.id.et_delivery_fee) //配送费
    public EditText etDeliveryFee;
    @BindView(R.id.vertical_line)
    View verticalLine;
    @BindView(R.id.et_sr_service_money)
    public EditText etSrServiceMoney;
    @BindView(R.id.et_service_money)
    public EditText etServiceMoney;
    @BindView(R.id.collection_service_money) //代收货款手续费
    public EditText collectionServiceMoney;
    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;

    Map<String, String> billParams;

    // 包裹信息
    @BindView(R.id.hand_bill_no) //手工单号
    public EditText mEtHandWaybill;
    @BindView(R.id.et_goods_name) //物品名称
    public EditText mEtGoodsName;
    @BindView(R.id.et_package_remark) //物品备注
    public EditText mEtPackageRemark;
    @BindView(R.id.et_service_mode) //服务方式
    public EditText mEtServiceMode;
    @BindView(R.id.et_unit) //计费单位
    public EditText mEtUnit;


    // 收件人
    @BindView(R.id.et_recipient_phone) //收件人电话
    public EditText mEtRecipientPhone;
    @BindView(R.id.et_recipient) //收件人姓名
    public EditText mEtRecipient;
    @BindView(R.id.et_gis_area) //街道地址
    public NoEmojiEditText mEtGisArea;




    @BindView(R.id.et_sender_phone) //寄件人电话
    public EditText mEtSenderPhone;


    // 代收货款

    @BindView(R.id.et_collection_money) //代收货款金额
    public EditText etCollectionMoney;


    // 保价&保险

    @BindView(R.id.et_member_no)
    public EditText mEtMemberNo;
    @BindView(R.id.et_claiming_value) //保价金额
    public EditText etClaimingValue;
    @BindView(R.id.et_mat_shipping_fee)
    public EditText etMatShippingFee;

    // 应收费用

    @BindView(R.id.et_forwarding_fee) //中转费
    public EditText etForwardingFee;
    @BindView(R.id.et_notification_fee) //通知费
    public EditText etNotificationFee;


    private DepartmentBean currentDepartment = null;
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean district;

    private ForwardZoneBean forwardZone = null;     // 记录mEtViaSite对应的compCode

    private DepartmentService dataService = null;   // 部门数据做缓存

    private DepartmentBean currentDept = null;
    /* ********************* 截单时间 *********************/
    private SharedPrefs cacheManager;

    private List<ProductTimeBean> productTimes = null;


    private SharedPrefs prefs;


    private boolean canSubmit = false;
    private BigDecimal amount;
    private boolean accountFlag = false;

    private String orderNo;

    private BillAdapter billAdapter;
    private DepartmentAdapter departmentAdapter;
    private DropDownAdapter dropDownAdapter;
    private DropDownAdapter siteDropDownAdapter;
    private DropDownAdapter goodsDropDownAdapter;

    private Integer billType = 1;
    private ResRouting.RouteBean routeBean = null;
    private String routeCode = null;
    private String districtName = null;
    private String businessType = null;
    private BigDecimal basicFreight = null;
    private BigDecimal minFreight = null;
    private BigDecimal extraFee = null;
    private BigDecimal deliveryFeeAmount = null;
    private boolean autoCalculate = true;
    private long lastClickTime = 0L;
    private int goodsPosition = 0;
    private int unitPosition = 0;
    private List<ExpandBean> expandBeans = new ArrayList<>();
    private int selectedIndex = -1;
    private String lastInput = "";
    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;
    private boolean collectionChanged = false;
    private boolean collectionFocused = false;
    private boolean claimValueDirty = false;
    private boolean expandReady = false;
    int inputMode = 0;
    private String lastKeyword = "";

    /**
     * 订单信息获取失败时关闭此界面，showReason 为 true 时先提示
     */
    @Override
    public void showOrderLoadError(boolean showReason) {
        if (showReason) {
            // With showReason the screen closes only after the alert is confirmed. Otherwise it
            // closes at once.
            ToastUtils.showDialog("订单信息获取失败", new DialogCallback() {
                @Override
                public void onConfirm() {
                    NewBillActivity.this.finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 代收货款金额与费用合计比较
     * @return 比较结果，不含代收货款时为 false
     */

    public boolean checkExpandFees(List<ExpandBean> expandList){
        // A null or empty list is replaced so the loop runs zero times. collectFee then stays 0
        // and the result is false.
        if (expandList == null || expandList.isEmpty()) {
            expandList = new ArrayList<>();
        }
        BigDecimal totalExpandFee = new BigDecimal("0");// 所有增值费用的总和
        BigDecimal reportValue = new BigDecimal("0");
        BigDecimal collectFee = new BigDecimal("0");    // CT02 的 attribute1 合计
        for (ExpandBean expand : expandList) {
            if ("CT00".equals(expand.getExpandType())) {
                // CT00 entries are deducted from the total instead of added. With CT02 fee 2 and
                // attribute1 100, CT00 fee 5, another fee 3 and freight 10, the total is 2 - 5 + 3
                // + 10 = 10, and 100 > 10 returns true.
                totalExpandFee = totalExpandFee.subtract(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
                continue;
            }
            if ("CT02".equals(expand.getExpandType())) {
                totalExpandFee = totalExpandFee.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
                collectFee = collectFee.add(DecimalUtils.toBigDecimal(expand.getAttribute1(), "0"));
            } else {
                totalExpandFee = totalExpandFee.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
            }
        }
        //运费也要加上
        if (!StringUtils.isEmpty(getFreight())) {
            // The freight text must be a plain number here. new BigDecimal throws
            // NumberFormatException on anything else.
            totalExpandFee = totalExpandFee.add(new BigDecimal(getFreight()));
        }
        // BigDecimal.equals also compares scale, so only a collectFee with scale 0 takes the "no
        // collection" branch. A sum such as 0.00 goes on to the comparison.
        if (collectFee.equals(BigDecimal.ZERO)) {
            // 表示不含代收货款
            return false;
        } else {
            // 表示包含代收货款
            return DecimalUtils.isGreater(collectFee, totalExpandFee);
        }
    }

    /**
     * 显示单号，有订单号时加载订单
     * @param billNo 单号
     */
    @Override
    public void onBillNoLoaded(String billNo) {


        StatService.onEventStart(getContext(), "A1", "开单时间");

        // billParams is rebuilt on every call. wayBillNo starts as the bill number and is replaced
        // by the order number when an order is bound.
        billParams = new HashMap<>();
        // currentDept must already be set, since its name is read without a null check.
        billParams.put("deptName", currentDept.getDeptName());
        billParams.put("wayBillNo", billNo);
        billParams.put("userCode", prefs.getString("work_num", ""));
        mEtBillNo.setText(billNo);

        if (!StringUtils.isEmpty(orderNo)) {
            ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).loadOrder(orderNo);
            // 添加  与订单 绑定参数
            billParams.put("wayBillNo", orderNo);
        }
    }


    /**
     * 联动增值费用
     * @param code 费用类型
     */
    @Override
    public void onExpandCodeChanged(String code) {
        if ("CT19".equals(code)) {

            extraFee = null;

        } else if ("CT02".equals(code)) {   // 代收货款手续费

            // 刷新手续费
            collectionServiceMoney.setText("");

            // The currency unit suffix is stripped so only the number is copied into the claiming
            // value.
            String billMoney = StringUtils.replace(etCollectionMoney.getText().toString(), getString(R.string.taskFreightUnit), "");
            // When the claim value has been edited or an order is bound, the claiming value is
            // left alone. Fees are only recalculated while the collection field has focus and has
            // not just changed.
            if (claimValueDirty || orderNo != null) {
                if (collectionFocused && !collectionChanged) {
                    // The fields' current expand list is used when it has entries. Otherwise the
                    // cached expandBeans stands in, so the calculation never gets an empty list
                    // while the cache has data.
                    List<ExpandBean> list = getExpandList() == null || getExpandList().isEmpty() ? expandBeans : getExpandList();
                    ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).calculateExpandFees(getBillBean(), list, updateChargeWeight());
                }
            } else {
                if (!((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).queryConfig("cod_valuation_flag", prefs.getString("company_code", "")).isEmpty()) {
                    // When the company has a cod_valuation_flag config entry, the collection
                    // amount is copied into the claiming value with the unit suffix. The CT03
                    // price is then requested for it.
                    etClaimingValue.setText(billMoney + getString(R.string.taskFreightUnit));
                    requestPrice("CT03");
                } else if (collectionFocused && !collectionChanged) {
                    List<ExpandBean> list = getExpandList() == null || getExpandList().isEmpty() ? expandBeans : getExpandList();
                    ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).calculateExpandFees(getBillBean(), list, updateChargeWeight());
                }
            }

        } else if ("CT03".equals(code)) {

            etServiceMoney.setText("");

            // Recalculates only for focus-driven changes: the collection field once the expand
            // data is ready, or the claiming field before its value changed.
            if ((collectionFocused && expandReady) || (claimingFocused && !claimValueChanged)) {
                List<ExpandBean> list = getExpandList() == null || getExpandList().isEmpty() ? expandBeans : getExpandList();
                ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).calculateExpandFees(getBillBean(), list, updateChargeWeight());
            }

        } else if ("CT11".equals(code)) {

            etMatShippingFee.setHint(getString(R.string.please_enter_the_amount));

        } else if ("DF11".equals(code)) {   // 重置 amount

            amount = null;

        } else if ("CT04".equals(code)) {

            etSrServiceMoney.setText("");

        } else if ("CT06".equals(code)) {

            deliveryFeeAmount = null;
            etDeliveryFee.setText("");
        }
    }

    /**
     * 开单方式改变事件，清空相关的网点与包裹信息
     * @param billMode 改变后的模式
     */
    @Override
    public void onModeChanged(int billMode) {
        // Mode 2 drops the chosen arrive and via sites, including their tags, together with all
        // routing state, so no stale site or route reaches the next calculation.
        if (billMode == 2) {
            mEtArriveSite.setText("");
            mEtArriveSite.setTag(null);
            mEtViaSite.setText("");
            mEtViaSite.setTag(null);
            clearViaSite();
            verticalLine.setVisibility(View.GONE);

            forwardZone = null;
            currentDepartment = null;
            districtName = null;

            businessType = null;
            routeCode = null;
            clearRouteState();
        }

        if (orderNo == null) {

            // Mode 3 keeps the goods name, remarks and unit. Every other mode clears them, but
            // only for bills not bound to an order.
            if (!(billMode == 3)) {
                mEtGoodsName.setText("");
                mEtGoodsName.setTag(null);
                mEtGoodsName.setTag(R.id.mailing, null);
                mEtGoodsName.setTag(R.id.goods_bean, null);

                List<DictionaryValue> diList =  ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).getDictionaryValues("bz_type", 0, prefs.getString("company_code", ""));
                if (!diList.isEmpty()) {
                    for (int i = 0; i < diList.size(); i++) {
                        DictionaryValue d  = diList.get(i);
                        // The cache key joins value and key with a "remark_args" prefix, e.g.
                        // value "A" and key "1" give "remark_argsA1". Every bz_type entry is
                        // blanked so no remark from the previous mode survives.
                        String remarkKey = d.getDictValue() + d.getDictKey();
                        cacheManager.put("remark_args" + remarkKey, "");
                    }
                }
                mEtPackageRemark.setText("");

                clearDeptDrop();
            }
            mEtServiceMode.setTag(null);
            mEtServiceMode.setText("");

            clearBankFields();
        }
        if (!(billMode == 3)) {
            mEtUnit.setText("");
        }

        if (cbSuperArea.isChecked()) {
            refreshDeliveryNote();
        }



        refreshHints();
    }

    /**
     * 提示收件人信息不完整
     * @param type 1 提示选择三级城市
     *             2 提示填写门牌号
     */
    @Override
    public void showRecipientHint(int type) {
        switch (type) {
            case 1:
                ToastUtils.show(getString(R.string.select_recipient_city));
                break;
            case 2:
                ToastUtils.show(getString(R.string.input_recipient_area));
                break;
            // Unknown types fall back to the city selection hint.
            default:
                ToastUtils.show(getString(R.string.select_recipient_city));
                break;
        }
    }


    /**
     * 添加文本变化监听器
     */
    @Override
    public void bindWatchers(int mode) {
        // Mode 2 watches only the recipient phone, and other modes only the member number and
        // sender phone. addTextChangedListener adds a second copy if called again, so call this
        // once per field.
        if (mode == 2) {
            mEtRecipientPhone.addTextChangedListener(recipientPhoneWatcher);
        } else {
            mEtMemberNo.addTextChangedListener(insuranceWatcher);
            mEtSenderPhone.addTextChangedListener(freightWatcher);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_bill;
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (reqCode == 256) {
            switch (resCode) {
                case 513:      // 选择派送网点
                    selectedIndex = 201;
                    DepartmentBean department = data.getParcelableExtra("response_department");
                    String detailAddress = data.getStringExtra("detail_address");
                    // Without a complete province, city, district and street, the site is taken as
                    // is and no address check is made.
                    if (district == null || city == null || province == null || "".equals(mEtGisArea.getText().toString())) {
                        selectViaSite(department, detailAddress, "");
                    } else if (currentDepartment == null || currentDepartment.getDeptName().equals(department.getDeptName())) {
                        selectViaSite(department, detailAddress,"");
                        if (district != null && city != null && province != null && !"".equals(mEtGisArea.getText().toString())) {
                            ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).resolveAddress(district.getCode(), province.getName(), city.getName(), district.getName(), mEtGisArea.getText().toString());
                        }
                    } else {
                        ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).checkDeliveryArea(mEtGisArea.getText().toString(), district.getName(), city.getName(), province.getName(), department.getDeptCode());
                        // The delivery area check for the newly picked site is issued before
                        // selectViaSite, while currentDepartment still holds the earlier site.
                        selectViaSite(department, detailAddress, "");
                    }
                    break;
                case 514:             // 选择中转站
                    selectedIndex = 202;
                    ForwardZoneBean tableModel = data.getParcelableExtra("response_transit");

                    if (tableModel != null) {
                        DepartmentBean temp = dataService.getByDeptCode(tableModel.getDestZoneCode());
                        if (!DepartmentRules.canArrive(temp, currentDept)) {
                            ToastUtils.show("选择网点不支持到件");
                            // This break leaves the switch, so a zone that cannot take arrivals
                            // keeps the previous via site and forward zone unchanged.
                            break;
                        }
                        mEtViaSite.setText(String.format("%s", tableModel.getForwardZoneName()));
                        mEtViaSite.setTag(tableModel.getForwardZoneCode());
                        clearViaSite();
                        // forwardZone is set only after the arrival check passes. cb_full later
                        // reads the zone through getForwardZone().
                        forwardZone = tableModel;
                        verticalLine.setVisibility(View.VISIBLE);

                        loadDistrictData(temp.getDeptCode(), temp.getDistrictCode(), 1);
                    }
                    break;
                case 515:
                    reloadBillData();
                    break;
                case 516:         // 选择手工单
                    mEtHandWaybill.setText(data.getStringExtra("way_bill_no"));
                    break;
                case 517:          // 选择到件网点/到达城市
                    selectedIndex = 205;
                    DepartmentBean arriveSite = data.getParcelableExtra("response_department");

                    if (district == null || city == null || province == null || "".equals(mEtGisArea.getText().toString())) {
                        selectViaSite(arriveSite, "", "");
                    }else if (currentDepartment == null || currentDepartment.getDeptName().equals(arriveSite.getDeptName())) {
                        selectViaSite(arriveSite, "", "");
                        if (district != null && city != null && province != null && !"".equals(mEtGisArea.getText().toString())) {
                            ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).resolveAddress(district.getCode(), province.getName(), city.getName(), district.getName(), mEtGisArea.getText().toString());
                        }
                    } else {
                        ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).checkDeliveryArea(mEtGisArea.getText().toString(), district.getName(), city.getName(), province.getName(), arriveSite.getDeptCode());
                        selectViaSite(arriveSite, "","");
                    }
                    break;

                case 518:           // 智能识别的地址

                    selectedIndex = 206;
                    String streetStr = data.getStringExtra("detail_address");
                    String recipientName = data.getStringExtra("customer_name");
                    String districtCode = data.getStringExtra("areaCode");
                    String provinceName = data.getStringExtra("provincesName");
                    String cityName = data.getStringExtra("cityName");
                    // This local districtName shadows the field of the same name, so the
                    // recognised district is passed to resolveAddress but the field keeps its old
                    // value.
                    String districtName = data.getStringExtra("districtsName");

                       mEtRecipient.setText(recipientName); // 收件人
                        mEtGisArea.setText(streetStr); // 街道

                    ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).resolveAddress(districtCode, provinceName, cityName, districtName, streetStr);

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        boolean isEmptyData = false;
        // isEmptyData becomes true when any of these fields holds input, despite its name.
        if (!"".equals(getMemberNo()) || currentDepartment != null || !"".equals(getRecipientPhone()) || !"".equals(getRecipientName())
                || !"".equals(getRecipientAddress()) || !"".equals(getGisAddress()) || !"".equals(getSenderName()) || !"".equals(getSenderPhone())
                || !"".equals(getSenderAddress())
                || !"".equals(getParts()) || !"".equals(getWeight()) || !"".equals(getVolume())
                || !"".equals(getGoodsName())) {

            isEmptyData = true;
        }

        // The discard confirmation is shown only for a new bill (no order number) with some input
        // entered. Otherwise back goes straight through.
        if (StringUtils.isEmpty(orderNo) && isEmptyData) {

            new MaterialDialog.Builder(this)
                    .c(getString(R.string.yes))
                    .a(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // super is called here so this override is skipped and the dialog does
                            // not open again.
                            NewBillActivity.super.onBackPressed();
                        }
                    })
                    .d(getString(R.string.no))
                    .a(getString(R.string.system_dialog_title))
                    .b(getString(R.string.system_dialog_toast)).e();


        } else {
            super.onBackPressed();
        }
    }



    private TextWatcher recipientPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires on every change to the field, including setText from code, and resets the form
            // for mode 2 each time.
            resetFormByMode(2);
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_super_area:

                if (isChecked) {
                    etDeliveryFee.setEnabled(true);

                    refreshDeliveryNote();

                } else {
                    // Unchecking also turns off automatic delivery fee calculation and clears the
                    // stored amount, so a later recheck starts from an empty fee.
                    autoCalculate = false;
                    deliveryFeeAmount = null;
                    etDeliveryFee.setText("");
                    etDeliveryFee.setEnabled(false);
                }

                // currentDept must be non-null whenever this checkbox changes.
                if (CompanyTypeUtil.isSpecialCompany(currentDept.getCompCode())) {
                }

                break;

            case R.id.cb_full:              // 中转费

                // This local forwardZone shadows the field and comes from getForwardZone().
                ForwardZoneBean forwardZone = getForwardZone();
                if (forwardZone != null) {
                    int companyType = ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).getCompanyType();
                    // Company type 1 uses the zone's enterprise switch to decide editability. Any
                    // other type uses its outside-the-enterprise switch.
                    if (isChecked && companyType == 1) {
                        etForwardingFee.setEnabled(forwardZone.getEnterpriseSwitch() == 1);
                    } else if (isChecked) {
                        etForwardingFee.setEnabled(forwardZone.getOutsideTheEnterprise() == 1);
                    }
                    if (isChecked) {
                        // A calc lock of 1 makes the fee editable by hand and skips the price
                        // request, overriding the switch result above.
                        if (forwardZone.getCalcLock() == 1) {
                            etForwardingFee.setEnabled(true);
                        } else {
                            if ("".equals(getFreight())) {
                                ToastUtils.show("请输入运费后计算");
                                // return, not break, so nothing else in this method runs until
                                // freight is entered.
                                return;
                            }
                            ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).calculatePrice("CT08", getWeight(), updateChargeWeight(), getFreight(), this.currentDepartment.getDeptCode(), forwardZone.getForwardZoneCode(), getVolume());
                        }
                    } else {
                        etForwardingFee.setText("");
                        etForwardingFee.setEnabled(false);
                    }
                } else {
                    //重置中转费
                    etForwardingFee.setText("");
                }

                break;
            case R.id.cb_write_message:

                if (isChecked) {
                    clearSenderPhone();
                } else {
                    restoreCollectionInfo();
                }
                break;

            case R.id.cb_notification:      // 通知费

                // 只有勾选时才主动计算
                if (isChecked) {
                    // Unchecking clears the fee without any request.
                    requestPrice("CT09");
                } else {
                    etNotificationFee.setText("");
                }
                break;
            default:
                break;
        }
    }

}
