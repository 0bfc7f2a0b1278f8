package com.quavotia.galaxy.yimimobile.ui.bill.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ConsignerAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.ContactDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.QueryAreaByGisBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResSalServiceFee;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.library.pickerview.PickerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Waybill entry screen. BillPresenter3 delivers fee, contact, area and service results through the
 * BillContract3.BillView callbacks below, and each callback fills fields or triggers the next
 * request.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {
    //单号
    private String orderNo;

    private List<ExpandBean> expandBeans = new ArrayList<>();
    private boolean isSenderSet;

    /**
     * The initial value is -1. The single-address path sets it to 206.
     */
    private int selectedIndex = -1;
    Map<String, String> statEventParams;

    private String billType;
    private ResRouting.RouteBean routeBean = null;
    private String businessType = null;
    private String cityName = null;
    private String districtName = null;
    private BigDecimal amount;
    private BigDecimal freightAmount = null;
    private BigDecimal baseFreight = null;
    private BigDecimal insuranceFee = null;
    private BigDecimal otherFee = null;
    private BigDecimal deliveryFeeAmount = null;
    private boolean autoCalculate = true;
    private ResContactInfo.DataBean senderContact;
    /**
     * The default ratio of 1 means no discount. applyWaybillFee then asks the model for freight
     * instead of multiplying.
     */
    private BigDecimal discountRatio = new BigDecimal(1);
    private List<ResServiceMode.serviceMode> serviceModes;
    private SharedPrefs prefs;


    //所属省市区
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean district;

    private DepartmentBean currentDepartment = null;
    private DepartmentBean currentDept = null;
    private boolean billSaved = false;
    private boolean accountFlag = false;

    private long billTime = 0L;
    private DropDownAdapter dropDownAdapter2;
    private int pendingCount = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    /**
     * These flags gate the chained fee requests and recalculations in applyServiceFee.
     */
    private boolean claimValueDirty = false;
    private boolean expandReady = false;
    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;

    private boolean collectionChanged = false;
    private boolean collectionFocused = false;


    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;
    @BindView(R.id.cb_full)
    AppCompatCheckBox cbFull;
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;//声明价值
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney;//代收货款服务费
    @BindView(R.id.et_sender)
    EditText mEtSender;//发件人
    @BindView(R.id.et_sender_address)
    NoEmojiEditText mEtSenderAddress;//发件人地址
    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;//发件人电话
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;//发件人会员号
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery;//上门接货费
    @BindView(R.id.et_product_type)
    TextView mEtProductType;//货品类型
    @BindView(R.id.et_freight)
    EditText mEtFreight;//运费

    @BindView(R.id.et_recipient)
    EditText mEtRecipient;//收件人
    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress;//收件人所属省市区
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;//收件人详细地址
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;//收件财务大区/小区

    @BindView(R.id.cb_rebated)
    AppCompatCheckBox cbRebated;

    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;
    @BindView(R.id.cb_mat_shipped)
    AppCompatCheckBox cbMatShipped;//物品运回
    @BindView(R.id.et_rebate)
    EditText etRebate;//扣率
    @BindView(R.id.cb_notification)
    AppCompatCheckBox cbNotification;//通知放货
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;//保价服务费
    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;//送货费
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;//代收货款

    @BindView(R.id.et_notification_fee)
    EditText etNotificationFee;//通知放货费
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;
    @BindView(R.id.et_copy)
    EditText etCopy;
    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee;//转单加价费


    @Override
    public void applyServiceFee(ResSalServiceFee feeRes, String feeType) {
        // Every fee type shares this value, rounded to scale 0 by DecimalUtils.round.
        BigDecimal bd = DecimalUtils.round(new BigDecimal(feeRes.getData().doubleValue()), 0);
        if ("CT19".equals(feeType)) {
            // CT19 and CT21 results are not shown directly. They are stored and folded into the
            // expand fees.
            otherFee = bd;
            updateExpandFees(getExpandList());
        } else if ("CT02".equals(feeType)) { // 代收货款手续费
            collectionServiceMoney.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));

            String tempString = etCollectionMoney.getText().toString();
            // Strips the currency unit suffix so only the number is copied into the declared
            // value.
            String tempColMoney = StringUtils.replace(tempString, getString(R.string.taskFreightUnit), "");

            // The collection amount is copied into the declared value only on a new bill (orderNo
            // null), only while the user has not edited the declared value, and only when the
            // company's cod_valuation_flag setting is non-empty. The CT03 result then re-enters
            // this method.
            if (!claimValueDirty && orderNo == null &&
                    !((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).querySetting("cod_valuation_flag", prefs.getString("company_code", ""))
                            .isEmpty()) {
                etClaimingValue.setText(tempColMoney + getString(R.string.taskFreightUnit));

                //请求保价服务费
                requestPrice("CT03");

            } else {
                // Without the copy to the declared value, the waybill fee is recalculated only
                // while the collection field is focused and unchanged.
                if (collectionFocused && !collectionChanged) {
                    // Falls back to the stored expandBeans when the live expand list is null or
                    // empty.
                    List<ExpandBean> tempList = getExpandList() != null && !getExpandList().isEmpty() ? getExpandList() : this.expandBeans;
                    ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).calculateWaybillFee(getBillBean(), tempList, updateChargeWeight());
                }
            }

        } else if ("CT03".equals(feeType)) { // 保价
            etServiceMoney.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));

            // The waybill fee is recalculated after an insurance result only in two cases: the
            // collection field is focused and the expand list is ready, or the declared value
            // field is focused and its value is unchanged.
            if ((collectionFocused && expandReady) || (claimingFocused && !claimValueChanged)) {
                List<ExpandBean> tempList = getExpandList() != null && !getExpandList().isEmpty() ? getExpandList() : this.expandBeans;
                ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).calculateWaybillFee(getBillBean(), tempList, updateChargeWeight());
            }
        } else if ("CT11".equals(feeType)) { // 物品运回费
            etMatShippingFee.setText(String.format("%s", bd.toString()));
            // The tag holds the bare number string, without the unit suffix.
            etMatShippingFee.setTag(bd.toString());
        } else if ("DF11".equals(feeType)) {
            amount = bd;
        } else if ("CT06".equals(feeType)) { // 送货费
            deliveryFeeAmount = bd;
            etDeliveryFee.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));
        } else if ("CT04".equals(feeType)) {
            etSrServiceMoney.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));
        } else if ("CT09".equals(feeType)) { // 通知放货费
            etNotificationFee.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));
        } else if ("CT21".equals(feeType)) {
            insuranceFee = bd;
            updateExpandFees(getExpandList());
        } else if ("CT10".equals(feeType)) { // 扣率
            etRebate.setText(String.format("%s", bd.toString()));
            // The tag keeps the unrounded value from the response, while the text shows the
            // scale-0 value.
            etRebate.setTag(feeRes.getData().toString());
        } else if ("CT08".equals(feeType)) { // 转单加价费
            etForwardingFee.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));
        }
    }

    @Override
    public void applyServiceModes(ResServiceMode modes) {
        // An empty list is stored as null, so showServiceModes sees one "no modes" state.
        if (modes.getData() != null && modes.getData().size() != 0) {
            serviceModes = modes.getData();
        } else {
            serviceModes = null;
        }
        showServiceModes();
    }

    @Override
    public void applyStorage(ResStorage storageBean) {
        if (storageBean != null && storageBean.getData() != null) {
            cityName = storageBean.getData().getStorageCode();
            districtName = storageBean.getData().getStorageName();
        } else {
            cityName = null;
            districtName = null;
        }
    }

    @Override
    public void applyWaybillFee(ResWaybillFee feeBean) {
        // A null result clears both freight values and still refreshes the department-dependent
        // fees.
        if (feeBean == null) {
            freightAmount = null;
            baseFreight = null;
            updateDepartmentFees(currentDept, currentDepartment);
        } else {
            baseFreight = new BigDecimal(feeBean.getData().doubleValue());

            // BigDecimal.equals also compares scale, so a ratio of 1.00 takes the discount branch;
            // multiplying by 1.00 gives the same amount there.
            if (discountRatio == null || discountRatio.equals(new BigDecimal(1))) {//只有默认1 没有相应的折扣
                String deliveryFeeString = etDeliveryFee.getText().toString().replace(getString(R.string.taskFreightUnit), "");
                ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).calculateFreight(prefs.getString("company_code",""),
                        deliveryFeeString, baseFreight + "", getGoodsTypeCode(),
                        mEtProductType.getTag().toString(), routeBean.getRoute(), updateChargeWeight());

            } else {
                LoadingDialog.dismiss(getContext());
                // Discounted freight is kept to two decimals, e.g. base 100 with ratio 0.85 gives
                // 85.00.
                freightAmount = DecimalUtils.round(baseFreight.multiply(discountRatio), 2);
                mEtFreight.setText(String.format("%s%s", String.valueOf(freightAmount), getString(R.string.taskFreightUnit)));
                updateDepartmentFees(currentDept, currentDepartment);
            }
        }
    }

    @Override
    public void applyServiceType(Integer type) {
        // A null service type defaults to "1". The two follow-up fee requests return through
        // applyServiceFee.
        businessType = type == null ? "1" : String.valueOf(type);
        requestPrice("CT19");
        requestPrice("CT21");
    }


    int bigAreaIndex = 0;
    int dispatchAreaCount = 0;
    List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaList = new ArrayList<>();

    @Override
    public void applyDepartmentOrArea(Object object) {// 填写收件财务大区/小区，网点信息没有时按 GIS 地址查询
        if (object instanceof ResDepartmentInfo.DataBean) {
            ResDepartmentInfo.DataBean data = (ResDepartmentInfo.DataBean) object;
            if (data != null
                    && data.getSendAreaCode() != null
                    && data.getDeliveryAreaCode() != null) {
                // The tag carries the area codes and the text carries the names, both as
                // "send/delivery".
                etBigAreaOrSmallArea.setTag(data.getSendAreaCode() + "/" + data.getDeliveryAreaCode());
                etBigAreaOrSmallArea.setText(data.getSendAreaName() + "/" + data.getDeliveryAreaName());
            } else if (currentDepartment != null) {
                etBigAreaOrSmallArea.setTag("");
                etBigAreaOrSmallArea.setText("");
                if (district != null && city != null && province != null) {
                    ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).queryAreaByGis(mEtGisArea.getText().toString(), district.getName(), city.getName(), province.getName(), currentDepartment.getDeptCode());
                }
            }
        } else if (object instanceof QueryAreaByGisBean) {
            QueryAreaByGisBean data = (QueryAreaByGisBean) object;
            if (data != null && data.getBigAreaCode() != null & data.getAreaCode() != null) {
                etBigAreaOrSmallArea.setTag(data.getBigAreaCode() + "/" + data.getAreaCode());
                etBigAreaOrSmallArea.setText(data.getBigAreaName() + "/" + data.getAreaName());
            } else {
                etBigAreaOrSmallArea.setTag("");
                etBigAreaOrSmallArea.setText("");
            }
        }

    }

    @Override
    public void applyExpandList(List<ExpandBean> expandBeans) {
        // The sender record is built only for a new bill. It starts from the stored sender JSON
        // only when both the member number and that JSON are non-empty, and the visible fields
        // then override it.
        if (StringUtils.isEmpty(orderNo)) {
            isSenderSet = true;
            // 记录发件人信息
            senderContact = "".equals(mEtMemberNo.getText().toString()) || "".equals(getSenderContact()) ?
                    new ResContactInfo.DataBean() : JsonParser.fromJson(getSenderContact(), ResContactInfo.DataBean.class);

            senderContact.setCustomerCode(mEtMemberNo.getText().toString());
            senderContact.setCustomerName(mEtSender.getText().toString());
            senderContact.setPhoneNumber(mEtSenderPhone.getText().toString());
            senderContact.setCustomerAddress(mEtSenderAddress.getText().toString());
            // The same text fills both the customer address and the detailed address.
            senderContact.setDetailedAddress(mEtSenderAddress.getText().toString());
            List<ExpandBean> eb = getExpandList();
            if (eb != null && !eb.isEmpty()) {
                for (ExpandBean i : eb) {
                    // Bank details come from the CT02 expand entry. If several CT02 entries exist,
                    // the last one wins.
                    if ("CT02".equals(i.getExpandType())) {
                        senderContact.setCollectionCheck(isCollectionInfoComplete());
                        senderContact.setEtBankName(i.getAttribute5());
                        senderContact.setEtBankNumber(i.getAttribute7());
                        senderContact.setEtAccountHolder(i.getAttribute6());
                        senderContact.setEtFailureTime(i.getAttribute3());
                    }
                }
            }
        }
        // The timing event is closed only when parameters were collected for it.
        if (statEventParams != null) {
            StatService.onEventEnd(getContext(), "A1", "开单时间", statEventParams);
            LogUtils.d("百度统计", statEventParams.toString());
        }
        afterBillSaved();
    }

    @Override
    public void showContactChoice(List<IContactInfoSender> contact, int identify) {
        // Identify values 1 and 3 share the chooser. Value 4 only sets the account flag, and other
        // values are ignored. The list must hold at least one entry, because get(0) is read in
        // every handled case.
        switch (identify) {
            case 3:
            case 1:
                if (contact.size() > 1) {
                    ConsignerAdapter adapter = new ConsignerAdapter(R.layout.item_consigner, contact, identify);
                    adapter.setOnItemSelectListener(new ConsignerAdapter.OnConsignerSelectListener() {
                        @Override
                        public void onConsignerSelect(IContactInfoSender contact, int position) {
                            applyContact(contact, identify);
                            ContactDialog.getInstance().dismiss();
                        }
                    });
                    ContactDialog.getInstance().show(getContext(), adapter).show();
                } else {
                    applyContact(contact.get(0), identify);
                }
                break;
            case 4:
                // Only customer type 2 keeps the account flag set. Any other type also clears
                // payment method 7.
                if (contact.get(0).getCustomerType().intValue() == 2) {
                    accountFlag = true;
                } else {
                    accountFlag = false;
                    clearPaymentMethodByCode(7);
                }
                break;
        }
    }

    @Override
    public void showReceiverAddresses(List<ResContactInfoReceive.DataBean.RecordsBean> results, String provinceName, String cityName, String districtName) {
        // Several addresses open AddressActivity with request code 256. The list is passed through
        // the Bundle, so it must be Serializable.
        if (results.size() > 1) {
            Intent intent = new Intent(getContext(), AddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bundle", (Serializable) results);
            intent.putExtras(bundle);
            startActivityForResult(intent, 256);
        } else {
            selectedIndex = 206;

            String detailedAddress = results.get(0).getDetailedAddress();
            String customerAddress = results.get(0).getCustomerAddress();

            mEtRecipient.setText(results.get(0).getCustomerName());
            mEtGisArea.setText(detailedAddress);

            ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).queryAreaByAddress(customerAddress, provinceName, cityName, districtName, detailedAddress);
        }
        // Runs for both the chooser and the single-address path.
        refreshInputState(2);
    }

    private List<ResBillSetting.DataBean.MvsBean> billSettingList = new ArrayList<>();
    private List<ResBillSetting.DataBean.MvsBean> defaultSettingList = new ArrayList<>();

    @Override
    public void setMvsLists(List<ResBillSetting.DataBean.MvsBean> billSettingList, List<ResBillSetting.DataBean.MvsBean> defaultSettingList) {
        this.billSettingList = billSettingList;
        this.defaultSettingList = defaultSettingList;
    }


    @Override
    public void showAreaPicker(List<DistrictBean> options1Items, List<List<DistrictBean>> options2Items, List<List<List<DistrictBean>>> options3Items) {
        PickerView pickerView = new PickerView.Builder(getContext(), new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();

                mEtRecipientAddress.setText(tx);
                // The chosen indices are kept so the next picker opens on the same province, city
                // and district.
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);
                pendingCount = options1;
                cityIndex = options2;
                districtIndex = options3;
            }
        }).setConfirmText(getString(R.string.determine))
                .setCancelText(getString(R.string.cancel))
                .setConfirmColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextSize(getPickerTextSize())
                .setCyclic(false, false, false)
                .setSelectOptions(pendingCount, cityIndex, districtIndex)
                .setCancelable(false)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
        mEtRecipientAddress.setEnabled(true);
    }

    /**
     * Each code clears one fee group, and code 0 clears every group. Groups 5, 7, 10 and 14 are
     * cleared only when their field has text, so those codes leave an empty field's related state
     * untouched. Code 13 has no group here.
     */
    public void resetFieldsByCodes(Integer[] codes) {
        List<Integer> list = Arrays.asList(codes);
        //优惠券
        if (list.contains(1) || list.contains(0)) {
            mEtCoupon.setText("");
            mEtCouponMoney.setText("");
        }
        if (list.contains(2) || list.contains(0)) {
            clearValuationFields();
        }
        if (list.contains(3) || list.contains(0)) {
            clearPaymentFields();
        }
        if (list.contains(4) || list.contains(0)) {
            etSrServiceMoney.setText("");
            etCopy.setText("");
            etFlatThings.setText("");
            etSingleType.setText("");
            // Both checks must pass to enable these fields. Their argument order differs between
            // the supports and accepts calls; keep it as written.
            if (DepartmentRules.supportsOverStandardFee(currentDept, currentDepartment) && DepartmentRules.acceptsOverStandardFee(currentDepartment, currentDept)) {
                etCopy.setEnabled(true);
                etFlatThings.setEnabled(true);
            } else {
                etCopy.setEnabled(false);
                etFlatThings.setEnabled(false);
            }
        }
        //转单加价
        if (!StringUtils.isEmpty(etForwardingFee.getText()) && (list.contains(5) || list.contains(0))) {
            cbFull.setChecked(false);
            etForwardingFee.setText("");
        }
        //送货费
        if (list.contains(6) || list.contains(0)) {
            deliveryFeeAmount = null;
            etDeliveryFee.setText("");
            cbSuperArea.setChecked(false);
            // Clearing the delivery fee also returns it to automatic calculation.
            autoCalculate = true;
            cbSuperArea.setEnabled(DepartmentRules.supportsSuperAreaDelivery(currentDepartment, currentDept));
        }
        if (!StringUtils.isEmpty(etPackageMoney.getText()) && (list.contains(7) || list.contains(0))) {
            etPackageMoney.setText("");
            etPackageType.setText("");
        }
        //物品运回费
        if (list.contains(8) || list.contains(0)) {
            etMatShippingFee.setText("");
            etMatShippingFee.setTag(null);
            amount = null;
            cbMatShipped.setChecked(false);
            String tempString = getPaymentMethodCode();
            // The goods-return fee is editable only for payment method code "2" and only where the
            // department supports it.
            if (tempString != null && "2".equals(tempString)
                    && DepartmentRules.supportsMatShipping(currentDept, currentDepartment)) {
                etMatShippingFee.setEnabled(true);
            } else {
                etMatShippingFee.setEnabled(false);
            }
        }
        //通知放货费
        if (list.contains(9) || list.contains(0)) {
            etNotificationFee.setText("");
            cbNotification.setChecked(false);
            // The notification checkbox follows the same two-check rule as the extra-fee fields.
            if (DepartmentRules.supportsNotification(currentDept, currentDepartment) && DepartmentRules.acceptsNotification(currentDepartment, currentDept)) {
                cbNotification.setEnabled(true);
            } else {
                cbNotification.setEnabled(false);
            }
        }
        //叉车费
        if (!StringUtils.isEmpty(etForkliftFee.getText()) && (list.contains(10) || list.contains(0))) {
            etForkliftFee.setText("");
        }
        //扣率
        if (list.contains(11) || list.contains(0)) {
            etRebate.setText("");
            etRebate.setTag(null);
            cbRebated.setChecked(false);
            etRebate.setEnabled(DepartmentRules.supportsRebate(currentDept, currentDepartment));
        }
        //上门接货费
        if (list.contains(12) || list.contains(0)) {
            etDoorDelivery.setText("");
            etDoorDelivery.setEnabled(DepartmentRules.supportsDoorDelivery(currentDept, currentDepartment));
        }
        //装卸费
        if (!StringUtils.isEmpty(etHandlingFee.getText()) && (list.contains(14) || list.contains(0))) {
            etHandlingFee.setText("");
        }
        //上楼费
        if (list.contains(15) || list.contains(0)) {
            etUpstairs.setText("");
            etUpstairs.setEnabled(DepartmentRules.supportsUpstairs(currentDepartment, currentDept));
        }
        // A full reset also restores the input-tracking flags. Afterwards the next CT02 result can
        // again copy the collection amount into the declared value.
        if (list.contains(0)) {
            claimValueDirty = false;
            claimingFocused = false;
            lastSenderId = "";
            collectionFocused = false;
            expandReady = false;
        }
    }

}
