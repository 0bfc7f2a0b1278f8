package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.dialog.DialogCallback;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill entry screen. It gathers the form into a BillBean plus a list of ExpandBean service
 * entries, and keeps the super-area fee in step with the service mode and the dispatch area.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {
    @BindView(R.id.cb_rebated)
    AppCompatCheckBox cbRebated;
    @BindView(R.id.et_rebate)
    EditText etRebate;
    @BindView(R.id.cb_mat_shipped)
    AppCompatCheckBox cbMatShipped;
    @BindView(R.id.cb_full)
    AppCompatCheckBox cbFull;
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery;
    @BindView(R.id.et_upstairs)
    EditText etUpstairs;
    @BindView(R.id.et_handling_fee)
    EditText etHandlingFee;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney;
    @BindView(R.id.et_copy)
    EditText etCopy;
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;
    @BindView(R.id.cb_sign_paper)
    AppCompatCheckBox cbSignPaper;
    @BindView(R.id.cb_sign_stamp)
    AppCompatCheckBox cbSignStamp;
    @BindView(R.id.cb_sign_id)
    AppCompatCheckBox cbSignId;
    @BindView(R.id.et_failure_time)
    TextView etFailureTime;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_single_type)
    EditText etSingleType;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;
    @BindView(R.id.et_single_fee)
    EditText etSingleFee;
    @BindView(R.id.et_goods_type)
    TextView etGoodsType;
    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee;
    @BindView(R.id.et_package_type)
    TextView etPackageType;
    @BindView(R.id.et_package_money)
    EditText etPackageMoney;
    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;
    @BindView(R.id.cb_write_message)
    AppCompatCheckBox mCbWriteMessage;
    @BindView(R.id.et_forklift_fee)
    EditText etForkliftFee;
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;
    @BindView(R.id.et_notification_fee)
    EditText etNotificationFee;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.et_coupon_money)
    EditText mEtCouponMoney;
    private SharedPrefs prefs;
    private String sendMoney, payMoney, orderNo;
    private SharedPrefs cacheManager;

    private BigDecimal amount;
    private DistrictBean province;
    private DistrictBean city;
    private DropDownAdapter dropDownAdapter;
    private boolean isHandWaybill;
    private String businessType = null;
    boolean hasFreightUnit = false;
    List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaList = new ArrayList<>();
    int bigAreaPosition = 0;
    int smallAreaPosition = 0;

    /**
     * 代收信息是否全部填写
     */
    public boolean isCollectionInfoComplete() {
        // True only when all six collection fields hold text. Any one empty field makes this
        // false.
        return !(TextUtils.isEmpty(etCollectionMoney.getText().toString())
                || TextUtils.isEmpty(etFailureTime.getText().toString()) ||
                TextUtils.isEmpty(collectionServiceMoney.getText().toString()) ||
                TextUtils.isEmpty(etBankName.getText().toString()) ||
                TextUtils.isEmpty(etAccount.getText().toString()) ||
                TextUtils.isEmpty(etBackCard.getText().toString()));
    }

    /**
     * With an order number, the screen returns it to the caller under result code 512 and closes.
     * Otherwise it stays open, clears the form for the next bill and re-checks the write-message
     * box.
     */
    public void returnOrderOrSave() {
        if (!StringUtils.isEmpty(orderNo)) {
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderNo);
            setResult(512, intent);
            finish();
        } else {
            mCbWriteMessage.setChecked(true);
            clearBillForm();
            resetFieldsByCodes(new Integer[]{0});
        }
    }

    @Override
    public List<ExpandBean> getExpandList() {
        // The freight unit text is stripped from fee fields only when hasFreightUnit is set, so
        // each ExpandBean carries the bare amount.
        String collection = hasFreightUnit ? getString(R.string.taskFreightUnit) : "";
        List<ExpandBean> list = new ArrayList<>();
        // A coupon entry needs both the coupon code and its amount. Either one alone adds nothing.
        if (mEtCoupon != null && !StringUtils.isEmpty(mEtCoupon.getText().toString()) && !StringUtils.isEmpty(mEtCouponMoney.getText().toString())) {
            ExpandBean bean = new ExpandBean();
            bean.setAttribute1(mEtCoupon.getText().toString());
            bean.setServiceFee(DecimalUtils.removeUnit(mEtCouponMoney.getText(), collection, ""));
            bean.setExpandType("CT00");
            list.add(bean);
        }
        // Only the collection amount decides whether this entry is added; the other collection
        // fields may still be empty. A null failure-time tag becomes the text "null" through
        // String.valueOf, while the bank tag falls back to an empty string.
        if (!StringUtils.isEmpty(etCollectionMoney.getText())) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT02");
            bean.setServiceFee(DecimalUtils.removeUnit(collectionServiceMoney.getText(), collection, ""));
            bean.setAttribute1(DecimalUtils.removeUnit(etCollectionMoney.getText(), collection, ""));
            // Attribute2 holds the failure-time tag and attribute3 its display text. The same
            // tag/text split is used for bank, goods type, package type and single type.
            bean.setAttribute2(String.valueOf(etFailureTime.getTag()));
            bean.setAttribute3(etFailureTime.getText().toString());
            bean.setAttribute4(etBankName.getTag() == null ? "" : String.valueOf(etBankName.getTag()));
            bean.setAttribute5(etBankName.getText().toString());
            bean.setAttribute6(etAccount.getText().toString());
            bean.setAttribute7(etBackCard.getText().toString());
            list.add(bean);
        }
        // A declared-value entry needs both the claimed value and its service fee.
        if (!StringUtils.isEmpty(etClaimingValue.getText())
                && !StringUtils.isEmpty(etServiceMoney.getText())) {
            ExpandBean declareValue = new ExpandBean();
            declareValue.setExpandType("CT03");
            declareValue.setServiceFee(DecimalUtils.removeUnit(etServiceMoney.getText(), collection, ""));
            declareValue.setAttribute1(DecimalUtils.removeUnit(etClaimingValue.getText(), collection, ""));
            declareValue.setAttribute2(etGoodsType.getTag() == null ? "" : String.valueOf(etGoodsType.getTag()));
            declareValue.setAttribute3(etGoodsType.getText().toString());
            list.add(declareValue);
        }
        // The stub entry is keyed on its service fee alone. Copy count and flat things strip their
        // own unit strings instead of the freight unit, and each sign checkbox is sent as "1" or
        // "0".
        if (!StringUtils.isEmpty(etSrServiceMoney.getText())) {
            ExpandBean stub = new ExpandBean();
            stub.setExpandType("CT04");
            stub.setServiceFee(DecimalUtils.removeUnit(etSrServiceMoney.getText(), collection, ""));
            stub.setAttribute2(DecimalUtils.removeUnit(etCopy.getText(), getString(R.string.stub_copy), ""));
            stub.setAttribute4(DecimalUtils.removeUnit(etFlatThings.getText(), getString(R.string.stub_flat_things), ""));
            stub.setAttribute6(cbSignPaper.isChecked() ? "1" : "0");
            stub.setAttribute7(cbSignStamp.isChecked() ? "1" : "0");
            stub.setAttribute8(cbSignId.isChecked() ? "1" : "0");

            stub.setAttribute10(etSingleType.getTag() == null ? "" : etSingleType.getTag().toString());
            stub.setAttribute11(etSingleType.getText().toString());
            list.add(stub);
        }

        if (!StringUtils.isEmpty(etForwardingFee.getText())) {
            ExpandBean forwarding = new ExpandBean();
            forwarding.setExpandType("CT08");
            forwarding.setServiceFee(DecimalUtils.removeUnit(etForwardingFee.getText(), collection, ""));
            forwarding.setAttribute2(cbFull.isChecked() ? "1" : "0");
            list.add(forwarding);
        }
        if (!StringUtils.isEmpty(etDeliveryFee.getText())) {
            ExpandBean forwarding = new ExpandBean();
            forwarding.setExpandType("CT06");
            forwarding.setServiceFee(DecimalUtils.removeUnit(etDeliveryFee.getText(), collection, ""));
            // Delivery is always sent with attribute2 "0", unlike forwarding, which sends the
            // full-load checkbox.
            forwarding.setAttribute2("0");
            list.add(forwarding);
        }
        if (!StringUtils.isEmpty(etPackageMoney.getText())) {
            ExpandBean packaging = new ExpandBean();
            packaging.setExpandType("CT05");
            packaging.setServiceFee(DecimalUtils.removeUnit(etPackageMoney.getText(), collection, ""));
            packaging.setAttribute3(etPackageType.getText().toString());
            packaging.setAttribute2(etPackageType.getTag() == null ? "" : String.valueOf(etPackageType.getTag()));
            list.add(packaging);
        }
        if (!StringUtils.isEmpty(etMatShippingFee.getText())) {
            ExpandBean shipped = new ExpandBean();
            shipped.setExpandType("CT11");
            shipped.setServiceFee(DecimalUtils.removeUnit(etMatShippingFee.getText(), collection, ""));
            shipped.setAttribute2(cbMatShipped.isChecked() ? "1" : "0");
            // Attribute3 falls back to "0" when no amount has been set.
            shipped.setAttribute3(amount == null ? "0" : String.valueOf(amount));
            list.add(shipped);
        }
        if (!StringUtils.isEmpty(etNotificationFee.getText())) {
            ExpandBean notification = new ExpandBean();
            notification.setExpandType("CT09");
            notification.setServiceFee(DecimalUtils.removeUnit(etNotificationFee.getText(), collection, ""));
            list.add(notification);
        }
        if (!StringUtils.isEmpty(etForkliftFee.getText())) {
            ExpandBean forklift = new ExpandBean();
            forklift.setExpandType("CT16");
            forklift.setServiceFee(DecimalUtils.removeUnit(etForkliftFee.getText(), collection, ""));
            list.add(forklift);
        }
        if (!StringUtils.isEmpty(etRebate.getText())) {
            ExpandBean rebate = new ExpandBean();
            rebate.setExpandType("CT10");
            rebate.setServiceFee(DecimalUtils.removeUnit(etRebate.getText(), collection, ""));
            rebate.setAttribute2(cbRebated.isChecked() ? "1" : "0");
            list.add(rebate);
        }
        if (!StringUtils.isEmpty(etDoorDelivery.getText())) {
            ExpandBean doorDelivery = new ExpandBean();
            doorDelivery.setExpandType("CT13");
            doorDelivery.setServiceFee(DecimalUtils.removeUnit(etDoorDelivery.getText(), collection, ""));
            list.add(doorDelivery);
        }

        if (!TextUtils.isEmpty(etSingleFee.getText())) {
            ExpandBean singleFee = new ExpandBean();
            singleFee.setExpandType("CT19");
            singleFee.setServiceFee(DecimalUtils.removeUnit(etSingleFee.getText(), collection, ""));
            list.add(singleFee);
        }
        if (!StringUtils.isEmpty(etHandlingFee.getText())) {
            ExpandBean handlingFee = new ExpandBean();
            handlingFee.setExpandType("CT15");
            handlingFee.setServiceFee(DecimalUtils.removeUnit(etHandlingFee.getText(), collection, ""));
            list.add(handlingFee);
        }
        if (!StringUtils.isEmpty(etUpstairs.getText())) {
            ExpandBean upstairs = new ExpandBean();
            upstairs.setExpandType("CT14");
            upstairs.setServiceFee(DecimalUtils.removeUnit(etUpstairs.getText(), collection, ""));
            list.add(upstairs);
        }

        if (!TextUtils.isEmpty(etSms.getText())) {
            ExpandBean sms = new ExpandBean();
            sms.setExpandType("CT21");
            sms.setServiceFee(DecimalUtils.removeUnit(etSms.getText(), collection, ""));
            list.add(sms);
        }

        // Entries come out in this fixed order, with at most one entry per expand type.
        return list;
    }

    public BillPresenter3 createPresenter() {
        return new BillPresenter3();
    }

    @Override
    public BillBean getBillBean() {
        BillBean bill = new BillBean();
        bill.setUserCode(prefs.getString("user_account", ""));
        bill.setCompanyCode(prefs.getString("company_code", ""));
        // The user name is the account and company code joined by "@", for example "u1@c9".
        bill.setUserName(prefs.getString("user_account", "") + "@"
                + prefs.getString("company_code", ""));
        String handWaybillNumber = mEtHandWaybill.getText().toString();
        // A hand-written waybill takes its number from the hand-waybill field instead of the
        // generated bill number field.
        if (!isHandWaybill) {
            bill.setBillNo(mEtBillNo.getText().toString());
        } else {
            bill.setBillNo(handWaybillNumber);
        }
        bill.setPaymentName(mEtPaymentMethods.getText().toString());
        if (mEtPaymentMethods.getTag() != null)
            bill.setPaymentType(mEtPaymentMethods.getTag().toString());
        if (mEtArriveSite.getTag() != null)
            bill.setDestinationAddressCode(mEtArriveSite.getTag().toString());
        bill.setForwardName(mEtViaSite.getText().toString());
        if (mEtViaSite.getTag() != null)
            bill.setForwardCode(mEtViaSite.getTag().toString());
        if (city != null) {
            bill.setRecipientCityName(city.getName());
            bill.setRecipientCityCode(String.valueOf(city.getCode()));
        }
        if (destinationDept != null) {
            bill.setToCompCode(destinationDept.getCompCode());
            bill.setDestinationAddress(destinationDept.getDeptName());
        }
        if (province != null) {
            bill.setRecipientProvinceName(province.getName());
            bill.setRecipientProvinceCode(String.valueOf(province.getCode()));
        }
        bill.setFreightUnit(mEtUnit.getText().toString());
        bill.setGoodsName(mEtGoodsName.getText().toString());
        if (mEtGoodsName.getTag() != null) {
            bill.setGoodsCode(mEtGoodsName.getTag().toString());
        } else {
            // Goods code falls back to "1" when no goods entry has been picked.
            bill.setGoodsCode("1");
        }
        // Goods type is read only when a goods tag exists and the mailing tag is also set.
        if (mEtGoodsName.getTag() != null && mEtGoodsName.getTag(R.id.mailing) != null) {
            bill.setGoodsType(mEtGoodsName.getTag(R.id.mailing).toString());
        }
        if (routeBean != null) {
            bill.setRouteCode(routeBean.getRoute());
            bill.setRouteName(routeBean.getRouteName());
        }
        bill.setBusinessType(businessType);
        bill.setLastCosts(mEtCostPrice.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
        bill.setMemberNo(mEtMemberNo.getText().toString());
        bill.setRemark(etRemake.getText().toString());
        // This must run before the via-site prefix below is added to the remark. Otherwise the
        // replace would look for the prefixed remark and leave the plain remark inside the package
        // notes.
        bill.setPackageNotes(mEtPackageRemark.getText().toString().replace(bill.getRemark(), ""));
        String viaSite = mEtViaSite.getText().toString();
        // A non-empty via site is put in front of the remark. For example, via site "A" and remark
        // "B" give "转寄地:A,B".
        if (!"".equals(viaSite)) {
            bill.setRemark("转寄地:" + viaSite + "," + etRemake.getText().toString());
        }
        bill.setPathway(mEtViaSite.getText().toString());
        if (mEtProductType.getTag() != null) {
            bill.setProductType(mEtProductType.getTag().toString());
            bill.setProductTypeName(mEtProductType.getText().toString());
        }

        bill.setRecipientAddress(mEtGisArea.getText().toString());
        bill.setRecipientDistrictName(mEtRecipientAddress.getText().toString());
        // District name and district code both take the same address text.
        bill.setRecipientDistrictCode(mEtRecipientAddress.getText().toString());
        bill.setRecipientName(mEtRecipient.getText().toString());
        bill.setRecipientPhone(mEtRecipientPhone.getText().toString());
        bill.setSenderAddress(mEtSenderAddress.getText().toString());
        bill.setSenderPhone(mEtSenderPhone.getText().toString());
        // The service charge is always sent as "0".
        bill.setServiceCharge("0");
        bill.setSendDestinationAddressCode(prefs.getString("department_code", ""));
        bill.setSendDestinationAddress(prefs.getString("department_name", ""));
        // The tag may hold the literal text "null", which is treated the same as no selection.
        if (mEtServiceMode.getTag() != null && !"null".equals(mEtServiceMode.getTag())) {
            bill.setServiceMode(mEtServiceMode.getTag().toString());
        }
        bill.setServiceModeName(mEtServiceMode.getText().toString());
        bill.setFreight(mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
        bill.setVolume(getVolume());
        bill.setGoodsWeight(getWeight());
        bill.setGoodsCount(mEtParts.getText().toString().replace(getString(R.string.piece), ""));
        bill.setTotalMoney(mEtTotalMoney.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
        bill.setGoodsNo(mEtGoodsNum.getText().toString());
        bill.setSenderName(mEtSender.getText().toString());
        bill.setOrderNo(orderNo);
        bill.setSendMoney(sendMoney);
        bill.setPayMoney(payMoney);
        bill.setStorageName(storageName);
        bill.setStorageCode(storageCode);
        bill.setBusinessModel(DepartmentRules.getBusinessModel(currentDept, destinationDept == null ? null : destinationDept));
        // Empty cost text gives zero. Otherwise the text, once "元" is removed, must be a plain
        // decimal, or the BigDecimal constructor throws.
        bill.setWaybillCost("".equals(mEtCostPrice.getText().toString()) ? BigDecimal.ZERO : new BigDecimal(mEtCostPrice.getText().toString().replace("元", "")));

        // 派送大小区：标签存编码，文本存名称，均以"/"分隔
        if (null != destinationDept) {
            // Dispatch areas are sent only when the destination department has isCollectDelivery
            // equal to 1 and an area has been picked. The tag must be a String because of the cast
            // below.
            if (destinationDept.getIsCollectDelivery() == 1) {
                if (etBigAreaOrSmallArea.getTag() != null) {
                    String bigAreaTag = (String) etBigAreaOrSmallArea.getTag();
                    String smallAreaText = etBigAreaOrSmallArea.getText().toString();
                    String[] bigAreaArray = StringUtils.split(bigAreaTag, "/");
                    String[] smallAreaArray = StringUtils.split(smallAreaText, "/");
                    // The tag must be a String of exactly two codes joined by "/", such as
                    // "B01/S03" giving big area "B01" and small area "S03". Any other count leaves
                    // both codes unset. The names are split from the text on their own, so codes
                    // and names can be set independently.
                    if (bigAreaArray.length == 2) {
                        bill.setDispatch_big_area_code(bigAreaArray[0]);
                        bill.setDispatch_small_area_code(bigAreaArray[1]);
                    }
                    if (smallAreaArray.length == 2) {
                        bill.setDispatch_big_area_name(smallAreaArray[0]);
                        bill.setDispatch_small_area_name(smallAreaArray[1]);
                    }
                }
            }
        }


        bill.setConsigneeIdCardNumber(etRecipientId.getText().toString());
        bill.setIdCardNumber(etSenderId.getText().toString());
        return bill;
    }


    @Override
    public void onNumberGetError() {
        // Without a bill number the screen cannot continue, so confirming the toast closes it.
        ToastUtils.show(getString(R.string.number_get_error), new DialogCallback() {
            @Override
            public void onConfirm() {
                NewBillActivity.this.finish();
            }
        });
    }

    /**
     * One watcher per field. Only afterTextChanged acts, and what it does depends on which field
     * is watched.
     */
    class BillTextWatcher implements TextWatcher {
        EditText watchedView;

        public BillTextWatcher(EditText view) {
            this.watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The sender name is copied into the collection account only while that account is
            // still empty, so a typed account is never overwritten.
            if (watchedView == mEtSender && getCollectionAccount(false).isEmpty())
                etAccount.setText(getSenderName());
            else if (watchedView == mEtServiceMode) {

                // The service mode tag holds the door-delivery code. Codes "1" and "3" are the
                // ones that bring in the super-area fee.
                Object door_delivery_flag_code = mEtServiceMode.getTag();

                int departmentDicCode = DepartmentRules.getBusinessModel(currentDept, destinationDept);
                boolean isNeedBigAreaOrSmallArea = DepartmentRules.needBigOrSmallArea(destinationDept, currentDept);

                List<DictionaryValue> dictionaryValueList = ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel())
                        .getDictionaryValues("door_delivery_flag", departmentDicCode, currentDept.getCompCode());

                // The rules below apply only with auto-calculation on, a destination that needs
                // big/small areas, and at least one door_delivery_flag dictionary value. The box
                // is enabled first, so any case not matched below leaves it enabled.
                if (autoCalculate && isNeedBigAreaOrSmallArea && dictionaryValueList.size() != 0) {
                    cbSuperArea.setEnabled(true);

                    // With two dictionary values, codes 1 or 3 check the box and add the fee, but
                    // the user can still uncheck it.
                    if (door_delivery_flag_code != null && dictionaryValueList.size() == 2) {
                        String nowCode = door_delivery_flag_code.toString();
                        if ("1".equals(nowCode) || "3".equals(nowCode)) {
                            cbSuperArea.setChecked(true);
                            updateSuperAreaFee();
                        }
                    } else if (door_delivery_flag_code != null && dictionaryValueList.get(0).getDictKey() == 1) {
                        String nowCode = door_delivery_flag_code.toString();
                        if ("1".equals(nowCode) || "3".equals(nowCode)) {
                            cbSuperArea.setChecked(true);
                            cbSuperArea.setEnabled(false);
                            updateSuperAreaFee();
                        } else {
                            cbSuperArea.setEnabled(false);
                        }
                    } else if (door_delivery_flag_code != null && dictionaryValueList.get(0).getDictKey() == 2) {
                        String nowCode = door_delivery_flag_code.toString();
                        if ("1".equals(nowCode) || "3".equals(nowCode)) {
                            cbSuperArea.setEnabled(false);
                        }
                    }
                }
            } else if (watchedView == etBigAreaOrSmallArea) {
                // A new dispatch area changes the super-area fee, but only while that fee is
                // selected.
                if (cbSuperArea.isChecked()) {
                    updateSuperAreaFee();
                }
            }
        }
    }
}
