package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.utils.DeptServiceUtil;
import com.quavotia.galaxy.utils.NumberUtil;
import com.quavotia.galaxy.utils.StringUtil;
import com.quavotia.galaxy.utils.toast.ToastUtil;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentDis;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 制单页
 **/
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton
        .OnCheckedChangeListener, BillContract.BillView {
    private String orderNo;
    @BindView(R.id.cb_full)
    AppCompatCheckBox cbFull;
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;//大件区域或者小件区域
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee; //送货进仓费
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney; //现金代收货款金额
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney; //现金代收服务费
    @BindView(R.id.et_failure_time)
    TextView etFailureTime; //失效时长
    @BindView(R.id.et_notification_fee)
    EditText etNotificationFee; //通知费
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue; //声明价值
    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee;
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;//回单服务费
    @BindView(R.id.et_copy)
    EditText etCopy;//份数
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;//拍平物件
    @BindView(R.id.cb_sign_paper)
    AppCompatCheckBox cbSignPaper;//要求本公司签发签收纸质回单
    @BindView(R.id.cb_sign_stamp)
    AppCompatCheckBox cbSignStamp;//要求本公司签发签收盖章回单
    @BindView(R.id.cb_sign_id)
    AppCompatCheckBox cbSignId;//要求本公司签发签收身份证回单
    @BindView(R.id.et_package_money)
    EditText etPackageMoney;//包装费
    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;//是否市外件
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;//到付地垫费
    @BindView(R.id.cb_notification)
    AppCompatCheckBox cbNotification;//是否通知
    @BindView(R.id.et_bank_name)
    TextView etBankName;//银行名称
    @BindView(R.id.et_account)
    EditText etAccount;//开户人
    @BindView(R.id.et_back_card)
    EditText etBackCard;//返款银行卡
    @BindView(R.id.et_forklift_fee)
    EditText etForkliftFee;//叉车费
    @BindView(R.id.et_goods_type)
    TextView etGoodsType;//增值物品类型
    @BindView(R.id.cb_rebated)
    AppCompatCheckBox cbRebated;//是否返款
    @BindView(R.id.et_rebate)
    EditText etRebate;
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery;//送货上门费
    @BindView(R.id.et_single_fee)
    EditText etSingleFee;//免验单费
    @BindView(R.id.et_single_type)
    EditText etSingleType;
    @BindView(R.id.et_handling_fee)
    EditText etHandlingFee;//装卸费
    @BindView(R.id.et_upstairs)
    EditText etUpstairs;//电梯费
    @BindView(R.id.et_sms)
    EditText etSms;//短信通知
    @BindView(R.id.et_market)
    EditText etRemake;//备注
    @BindView(R.id.et_recipient_id)
    EditText etRecipientId;
    @BindView(R.id.et_sender_id)
    EditText etSenderId;
    @BindView(R.id.et_arrive_site)
    TextView mEtArriveSite;
    @BindView(R.id.et_cost_price)
    EditText mEtCostPrice;
    @BindView(R.id.et_freight)
    EditText mEtFreight;    //运费


    private DepartmentBean currentDepartment = null;    //当前制单目的地网点
    private DepartmentBean currentDept = null;    //当前制单网点
    
    @Override
    public void fillBill(BillBean bill, List<ExpandBean> expands, DepartmentBean crd) {
        // Must be set before the expand loop below, which checks department services against crd
        // and currentDept.
        currentDepartment = crd;
        if (bill.getDestinationAddressCode() != null && bill.getDestinationAddress() != null) {
            // Text is shown as "address[code]", while the tag keeps the bare code and is set even
            // when the text is not.
            mEtArriveSite.setText(String.format("%s[%s]", bill.getDestinationAddress(), bill.getDestinationAddressCode()));
        }
        if (bill.getDispatch_big_area_code() != null) {
            // Tag holds the codes and text the names, both as "big/small". Only the big area code
            // is checked for null.
            etBigAreaOrSmallArea.setTag(bill.getDispatch_big_area_code() + "/" + bill.getDispatch_small_area_code());
            etBigAreaOrSmallArea.setText(bill.getDispatch_big_area_name() + "/" + bill.getDispatch_small_area_name());
        }
        mEtArriveSite.setTag(bill.getDestinationAddressCode());
        mEtProductType.setText(bill.getProductTypeName());
        mEtProductType.setTag(bill.getProductType());
        mEtGoodsName.setText(bill.getGoodsName());
        mEtGoodsName.setTag(bill.getGoodsCode());
        // The GIS area field is cleared and then filled with the recipient address, and the
        // recipient address field is left empty.
        mEtGisArea.setText("");
        mEtSenderPhone.setText(bill.getSenderPhone());
        mEtRecipientPhone.setText(bill.getRecipientPhone());
        mEtMemberNo.setText(bill.getMemberNo());
        mEtUnit.setText(bill.getFreightUnit());
        mEtRecipient.setText(bill.getRecipientName());
        mEtRecipientAddress.setText("");
        mEtGisArea.setText(bill.getRecipientAddress());
        mEtSender.setText(bill.getSenderName());
        mEtSenderAddress.setText(bill.getSenderAddress());
        if (!StringUtil.isEmpty(bill.getGoodsCount())) {
            mEtParts.setText(bill.getGoodsCount());
        }
        if (!StringUtil.isEmpty(bill.getGoodsWeight())) {
            mEtWeight.setText(bill.getGoodsWeight());
        }
        if (!StringUtil.isEmpty(bill.getVolume())) {
            mEtVolume.setText(bill.getVolume());
        }
        if (!TextUtils.isEmpty(bill.getPackageNotes())) {
            mEtPackageRemark.setText(bill.getPackageNotes());
        }
        if (!TextUtils.isEmpty(bill.getRemark())) {
            etRemake.setText(bill.getRemark());
        }
        String freightUnit = getString(R.string.taskFreightUnit);
        if (bill.getLastCosts() != null && !"".equals(bill.getLastCosts())) {
            mEtCostPrice.setText(String.format("%s%s", bill.getLastCosts(), freightUnit));
        }
        mEtServiceMode.setTag(bill.getServiceMode());
        mEtServiceMode.setText(bill.getServiceModeName());
        // For the "yimidida" department code, destination info is looked up by the consignee
        // address code instead of the department's district code. With no department, the
        // department code is null.
        if (crd != null && !"yimidida".equals(crd.getDeptCode())){
            loadDestinationInfo(crd.getDeptCode(), crd.getDistrictCode(), 2);
        } else if(crd != null ) {
            loadDestinationInfo(crd.getDeptCode(),bill.getConsigneeAddressCode(), 2);
        } else {
            loadDestinationInfo(null,bill.getConsigneeAddressCode(), 2);
        }

        // The payment tag is set before the expand loop, where the CT11 mat shipping fee is shown
        // only when the payment method code is "2".
        if (!StringUtil.isEmpty(bill.getPaymentType())) {
            mEtPaymentMethods.setText(bill.getPaymentName());
            mEtPaymentMethods.setTag(R.id.paymentmethodname, bill.getPaymentName());
            mEtPaymentMethods.setTag(bill.getPaymentType());
        }
        if (!"".equals(bill.getGoodsNo())) {
            mEtGoodsNum.setText(bill.getGoodsNo());
        }
        etSenderId.setText(bill.getIdCardNumber());
        etRecipientId.setText(bill.getConsigneeIdCardNumber());

        if (expands != null && !expands.isEmpty()){
            for (ExpandBean expand : expands) {
                // The && pairs bind tighter than ||, so collection fields fill only when both
                // departments support collection in each direction, or both support transit
                // collection in each direction.
                if ("CT02".equals(expand.getExpandType()) && (DeptServiceUtil.supportsCollectionOut(currentDept, crd) && DeptServiceUtil.supportsCollectionIn(crd, currentDept) ||
                        DeptServiceUtil.supportsTransitCollectionOut(currentDept, crd) && DeptServiceUtil.supportsTransitCollectionIn(crd,currentDept))) {
                    if (expand.getServiceFee() != null && !"".equals(expand.getServiceFee())) {
                        collectionServiceMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    }
                    if (expand.getAttribute1() != null && !"".equals(expand.getAttribute1())) {
                        etCollectionMoney.setText(String.format("%s%s", expand.getAttribute1(), freightUnit));
                    }
                    etFailureTime.setTag(expand.getAttribute2());
                    etFailureTime.setText(expand.getAttribute3());
                    etBankName.setTag(expand.getAttribute4());
                    etBankName.setText(expand.getAttribute5());
                    etAccount.setText(expand.getAttribute6());
                    etBackCard.setText(expand.getAttribute7());

                } else if ("CT03".equals(expand.getExpandType())) {
                    // Fees are shown as the raw value followed by the freight unit string, e.g.
                    // "12" plus the unit.
                    etServiceMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    etClaimingValue.setText(String.format("%s%s", expand.getAttribute1(), freightUnit));
                    etGoodsType.setTag(expand.getAttribute2());
                    etGoodsType.setText(expand.getAttribute3());

                } else if ("CT04".equals(expand.getExpandType())) {
                    etSrServiceMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    if (!"".equals(expand.getAttribute2()))
                        etCopy.setText(String.format("%s%s", expand.getAttribute2(), getString(R.string.stub_copy)));
                    if (!"".equals(expand.getAttribute4()))
                        etFlatThings.setText(String.format("%s%s", expand.getAttribute4(), getString(R.string.stub_flat_things)));
                    etSingleType.setTag(expand.getAttribute10());
                    etSingleType.setText(expand.getAttribute11());
                    // Only "1" checks a box; any other value, null included, unchecks it.
                    cbSignPaper.setChecked("1".equals(expand.getAttribute6()));
                    cbSignStamp.setChecked("1".equals(expand.getAttribute7()));
                    cbSignId.setChecked("1".equals(expand.getAttribute8()));

                }  else if ("CT08".equals(expand.getExpandType())) {
                    cbFull.setChecked(true);
                    etForwardingFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if ("CT05".equals(expand.getExpandType())) {
                    etPackageMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if ("CT06".equals(expand.getExpandType()) && DeptServiceUtil.supportsSuperAreaDelivery(crd, currentDept)) {
                    etDeliveryFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    cbSuperArea.setChecked(true);
                } else if ("CT11".equals(expand.getExpandType()) && DeptServiceUtil.supportsMatShipping(currentDept,crd)) {
                    String paymentType = getPaymentMethodCode();
                    if (paymentType != null && "2".equals(paymentType)) {
                        etMatShippingFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    }
                } else if ("CT09".equals(expand.getExpandType())) {
                    etNotificationFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    cbNotification.setChecked(true);
                } else if ("CT16".equals(expand.getExpandType())) {
                    etForkliftFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if("CT10".equals(expand.getExpandType())){
                    etRebate.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    cbRebated.setChecked("1".equals(expand.getAttribute2()));
                } else if("CT13".equals(expand.getExpandType())){
                    etDoorDelivery.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if("CT19".equals(expand.getExpandType())){
                    etSingleFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if("CT15".equals(expand.getExpandType())){
                    etHandlingFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if("CT14".equals(expand.getExpandType())){
                    etUpstairs.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if("CT21".equals(expand.getExpandType())){
                    etSms.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                }
            }
        }

        // Freight is filled after the expands, and applyExpands runs last.
        if (!StringUtil.isEmpty(bill.getFreight())) {
            mEtFreight.setText(String.format("%s%s", bill.getFreight(), getString(R.string.taskFreightUnit)));
        }
        applyExpands(expands);
    }

    @Override
    public void loadAreaList(ResAreaListCode.DataBean dispatchList) {
        // All three lists are cleared first so a repeated call replaces the areas instead of
        // appending to them.
        bigAreaList.clear();
        dispatchAreaLists.clear();
        dispatchAreaList.clear();
        List<ResAreaListCode.DataBean.DispatchBigAreaListBean> bigAreaListTemp = dispatchList.getDispatchBigAreaList();
        List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaListTemp = dispatchList.getDispatchAreaList();
        if (bigAreaListTemp.size() == 0) {
            layoutDeliverArea.setVisibility(View.GONE);
            lineDeliverArea.setVisibility(View.GONE);
        } else {
            layoutDeliverArea.setVisibility(View.VISIBLE);
            lineDeliverArea.setVisibility(View.VISIBLE);
        }
        // 小件服务区域  默认 为通用
        for (ResAreaListCode.DataBean.DispatchAreaListBean bean : dispatchAreaListTemp) {
            // The flat small-area list keeps only entries with isCommon == 1.
            if (bean.getIsCommon() == 1) {
                dispatchAreaList.add(bean);
            }
        }
        bigAreaList.addAll(bigAreaListTemp);


        for (ResAreaListCode.DataBean.DispatchBigAreaListBean bigAreaBean : bigAreaList) {
            List<ResAreaListCode.DataBean.DispatchAreaListBean> tempList = new ArrayList<>();
            for (ResAreaListCode.DataBean.DispatchAreaListBean smallAreaBean : dispatchAreaListTemp) {
                if (bigAreaBean.getDispatchBigAreaCode().equals(smallAreaBean.getDispatchBigAreaCode())) {
                    tempList.add(smallAreaBean);
                }
            }
            // dispatchAreaLists runs parallel to bigAreaList by index: entry i holds every small
            // area, common or not, whose big area code matches bigAreaList[i]. Big areas [A, B]
            // with small areas a1(A), b1(B), a2(A) give [[a1, a2], [b1]]. A big area with no match
            // gets an empty list.
            dispatchAreaLists.add(tempList);
        }
    }


    @Override
    public void showCost(ResCost cost) {
        // The cost price changes only when data is present, but freight is refreshed either way.
        if (cost.getData() != null) {
            mEtCostPrice.setText(String.format("%s%s", cost.getData().toString(), getString(R.string.taskFreightUnit)));
        }
        ((BillContract.BillModel) ((BillPresenter) presenter).getBillModel()).refreshFreight();
    }

    @Override
    public void checkCoupon(ResCoupon.CouponBean coupon) {
        String totalbillfee = getFreight();
        String goodsName = getGoodsName();
        String weight = updateChargeWeight();
        String volume = getVolume();
        boolean isSelfPickUp = isSelfPickup();
        // The coupon is checked only with a non-zero volume, or when the order is self pickup.
        if (!"".equals(volume) && Double.valueOf(volume).doubleValue() != 0.0 || isSelfPickUp) {
            // Checks run in order: lowest freight, then commodity, then minimum weight. The first
            // one that fails shows a toast and leaves the coupon amount unset. compareTo == -1
            // means less than, and an empty freight counts as 0. For example, a lowest freight of
            // 100 with a freight of "80" is refused.
            if (coupon.getLowestFreight() != null && NumberUtil.toBigDecimal(totalbillfee, "0").compareTo(new BigDecimal
                    (coupon.getLowestFreight().doubleValue())) == -1) {
                ToastUtil.show(String.format(getString(R.string.coupon_freight_super_can_use), String.valueOf(coupon
                        .getLowestFreight())));
            } else if (coupon.getCommodity() != null && !goodsName.equals(coupon.getCommodity())) {
                ToastUtil.show(String.format(getString(R.string.coupon_goods_name_can_use), coupon.getCommodity())
                );
            } else if (coupon.getMinWt() != null  && weight != null ) {
                // A weight rule with an empty weight asks for the weight and stops.
                if ("".equals(weight)) {
                    ToastUtil.show("请输入重量");
                    return;
                }
                if ( NumberUtil.toBigDecimal(weight, "0").compareTo(new BigDecimal
                        (coupon.getMinWt().doubleValue())) == -1) {
                    ToastUtil.show(String.format(getString(R.string.coupon_weight_super_can_use), String.valueOf(coupon
                            .getMinWt())));
                } else {
                    mEtCouponMoney.setText(String.format(Locale.CHINA, "%s%s", coupon.getDenomination(), getString(R
                            .string.taskFreightUnit)));
                }
            } else {
                mEtCouponMoney.setText(String.format(Locale.CHINA, "%s%s", coupon.getDenomination(), getString(R
                        .string.taskFreightUnit)));
            }
        } else {
            ToastUtil.show("请输入体积");
        }
    }

    @Override
    public void showDeliveryFee(ResDepartmentDis resArea) {
        // Stores the returned fee as the freight amount and shows it with the unit, then
        // re-evaluates department services.
        freightAmount = new BigDecimal(resArea.getData().getFee());
        BigDecimal deliveryFee = NumberUtil.setScale(new BigDecimal(resArea.getData().getDeliveryFee()), 0);
        // The delivery fee field is overwritten only when it already holds text, so an empty field
        // stays empty. The new fee is rounded to scale 0 first.
        if (!"".equals(etDeliveryFee.getText().toString())) {
            etDeliveryFee.setText(String.format("%s%s", deliveryFee, getString(R.string.taskFreightUnit)));
        }
        mEtFreight.setText(String.format("%s%s", String.valueOf(freightAmount), getString(R.string.taskFreightUnit)));
        updateDepartmentServices(currentDept, currentDepartment);
    }

    @Override
    public void showRoute(ResRouting.RouteBean route, int s) {
        routeBean = route;
        etCollectionMoney.clearFocus();
        // currentDepartment must be set before a route arrives. When it collects delivery, the
        // area row is shown and dispatch areas are requested; loadAreaList hides the row again if
        // no big areas come back.
        if (currentDepartment.getIsCollectDelivery() == 1) {
            refreshSection(1);
            layoutDeliverArea.setVisibility(View.VISIBLE);
            lineDeliverArea.setVisibility(View.VISIBLE);
            ((BillContract.BillModel) ((BillPresenter) presenter).getBillModel()).requestDispatchAreas(currentDepartment.getDeptCode());
        } else {
            // Section 1 is refreshed on both branches, and section 2 always afterwards.
            refreshSection(1);
            layoutDeliverArea.setVisibility(View.GONE);
            lineDeliverArea.setVisibility(View.GONE);
        }
        refreshSection(2);
        ((BillContract.BillModel) ((BillPresenter) presenter).getBillModel()).requestCost(routeBean);
        refreshRouteViews();
        if (s == 1 && cachedText == null) {
            // Only on the s == 1 path with no cached text are these expand types reset before the
            // services are refreshed; the cached path keeps the values already entered.
            clearExpandTypes(new Integer[]{2, 3, 4, 9, 8, 11, 13, 16, 6, 5, 15});
            refreshExpandServices(s);
        }
        // 若未选择过付款方式，自动询问
        if (cachedText != null) {
            // Prompts for payment method and service mode only when they are still empty. Clearing
            // cachedText makes this prompt happen once.
            deliveryFeeAmount = null;
            if ("".equals(mEtPaymentMethods.getText().toString()))
                choosePaymentMethod();
            if ("".equals(mEtServiceMode.getText().toString()))
                chooseServiceMode();
            cachedText = null;
        }
        // The current department code is passed as both the first and third argument.
        String currentDistCode = prefs.getString("department_code", "");
        String consigneeDistCode = String.valueOf(province.getCode());
        // Keeps the first two digits of the province code and pads with "0000", e.g. 440305
        // becomes "440000". Codes shorter than two characters are sent unchanged.
        if (consigneeDistCode.length() >= 2)
            consigneeDistCode = consigneeDistCode.substring(0, 2) + "0000";
        ((BillContract.BillModel) ((BillPresenter) presenter).getBillModel()).requestServiceFee(currentDistCode,
                consigneeDistCode, currentDistCode, currentDepartment.getDeptCode(), routeBean.getRoute());
    }
}
