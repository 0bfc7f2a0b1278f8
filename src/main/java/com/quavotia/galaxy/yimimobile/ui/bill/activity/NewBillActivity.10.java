package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DepartmentService;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;

/**
 * Bill entry screen. With no "orderNo" extra it opens as a new bill; with one, it opens for that
 * order and hides printing.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    @BindView(R.id.et_single_type)
    EditText etSingleType;
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;
    @BindView(R.id.cb_full)
    AppCompatCheckBox cbFull;
    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;
    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;
    @BindView(R.id.cb_mat_shipped)
    AppCompatCheckBox cbMatShipped;
    @BindView(R.id.cb_notification)
    AppCompatCheckBox cbNotification;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_forklift_fee)
    EditText etForkliftFee;
    @BindView(R.id.et_rebate)
    EditText etRebate;
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery;
    @BindView(R.id.et_handling_fee)
    EditText etHandlingFee;
    @BindView(R.id.et_notification_fee)
    EditText etNotificationFee;
    @BindView(R.id.et_upstairs)
    EditText etUpstairs;
    @BindView(R.id.et_package_money)
    EditText etPackageMoney;
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;
    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee;
    @BindView(R.id.et_coupon_money)
    EditText mEtCouponMoney;
    @BindView(R.id.et_copy)
    EditText etCopy;
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_single_fee)
    EditText etSingleFee;

    @BindView(R.id.cb_rebated)
    AppCompatCheckBox cbRebated;
    @BindView(R.id.btn_summation)
    Button mBtSummation;
    @BindView(R.id.btn_print)
    Button mBtnPrint;
    @BindView(R.id.cb_write_message)
    AppCompatCheckBox mCbWriteMessage;
    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.et_freight)
    EditText mEtFreight;
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_goods_num)
    EditText mEtGoodsNum;
    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;
    @BindView(R.id.et_parts)
    EditText mEtParts;
    private boolean isSenderSet;

    /**
     * Backed by the "billcache" preferences. These are cleared both on create and on destroy, so
     * cached values never carry over from one opening of the screen to the next.
     */
    private SharedPrefs cacheManager;
    /**
     * Holds the "handwork_switch" preference, not a declared value; false when the preference is
     * absent.
     */
    private boolean hasDeclaredValue;
    private String orderNo;
    /**
     * Holds the "tempBillNo" extra. It is set to "" once used to prefill the bill number.
     */
    private String deliveryArea;
    private SharedPrefs prefs;
    /**
     * Holds the "channel" extra, which is passed to loadChannel when no bill number was supplied.
     */
    private String cachedText;
    private DropDownAdapter deptDropAdapter;
    /**
     * Filled from the "goods_number" user preference, with "" when unset.
     */
    private String remark = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and reset in onDestroy, so the flag is true only while this screen exists.
        hasFreightUnit = true;
        Bundle bundle = getIntent().getBundleExtra("NewBillActivity");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", null);
            cachedText = bundle.getString("channel", null);
            deliveryArea = bundle.getString("tempBillNo", null);
        }
        if (StringUtils.isEmpty(orderNo)) {
            setTitleText(R.string.title_bill);
            // The listener is attached after setChecked, so the initial check does not call
            // onCheckedChanged.
            mCbWriteMessage.setVisibility(View.VISIBLE);
            mCbWriteMessage.setChecked(true);
            mCbWriteMessage.setOnCheckedChangeListener(this);
        } else {
            setTitleText(R.string.title_orders);
        }
        dataService = new DepartmentService();
        prefs = new SharedPrefs.Builder().name("user").build(this);
        cacheManager = new SharedPrefs.Builder().name("billcache").build(this);
        // Clears values cached by an earlier bill before any field is filled.
        cacheManager.clear();

        if (StringUtils.isEmpty(orderNo)) {
            // Runs for new bills only, on its own thread. It is started before the department
            // check below, so it also runs when that check ends the screen.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ((BillContract3.BillModel) ((BillPresenter3) NewBillActivity.this.mPresenter).getModel()).loadOrder();
                }
            }).start();

        }
        // A missing "department_code" is looked up as "". Any null result ends the screen, and all
        // setup below sits in the else branch, so nothing touches a null currentDept.
        currentDept = dataService.findByDeptCode(prefs.getString("department_code", ""));
        if (currentDept == null) {
            ToastUtils.show("网点数据获取失败!");
            finish();
        } else {
            initDepartmentFields();
            hasDeclaredValue = prefs.getBoolean("handwork_switch", false);
            if (hasDeclaredValue) {
                enableHandwork();
                // Order details are loaded only when handwork is on and an order number was given.
                if (!StringUtils.isEmpty(orderNo)) {
                    ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).loadOrderInfo(orderNo);
                }
            }
            bindFreightFields();

            // A supplied bill number is used in place of loading the channel. Clearing it
            // afterwards keeps it from being applied again.
            if (deliveryArea != null) {
                fillBillNo(deliveryArea);
                mEtBillNo.setText(deliveryArea);
                deliveryArea = "";
            } else {
                ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).loadChannel(cachedText);
            }
            mBtSummation.setVisibility(View.VISIBLE);
            // Next bill sequence is one past the stored count, e.g. 4 stored bills give 5.
            billTime = ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).getBillCount() + 1L;
            mEtFreight.setOnFocusChangeListener(this);
            mEtGoodsName.setOnFocusChangeListener(this);
            mEtGoodsName.addTextChangedListener(goodsNameWatcher);
            mEtVolume.addTextChangedListener(volumeWatcher);
            mEtWeight.addTextChangedListener(weightWatcher);
            mEtParts.addTextChangedListener(partsWatcher);
            mEtVolume.setOnFocusChangeListener(this);
            mEtWeight.setOnFocusChangeListener(this);
            setupFieldsForMode(2);
            setupFieldsForMode(3);
            mEtUnit.addTextChangedListener(unitWatcher);
            mEtUnit.setOnFocusChangeListener(this);
            mEtFreight.addTextChangedListener(couponWatcher);
            mEtTotalMoney.addTextChangedListener(totalMoneyWatcher);
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
            remark = prefs.getString("goods_number", "");
            // The input type is switched to numbers before applyGoodsNumInput runs, for company
            // codes that need a numeric goods number.
            if (CompanyTypeUtil.requiresNumericGoodsNumber(currentDept.getCompCode())) {
                mEtGoodsNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                applyGoodsNumInput();
            }
            mEtSender.addTextChangedListener(new BillTextWatcher(mEtSender));
            mEtServiceMode.addTextChangedListener(new BillTextWatcher(mEtServiceMode));
            setupSenderFields();
            DepartmentRules.applyDepartment(currentDept);
            mEtCoupon.addTextChangedListener(new AmountTextWatcher(mEtCoupon));
            mEtCouponMoney.addTextChangedListener(new AmountTextWatcher(mEtCouponMoney));
            etCollectionMoney.addTextChangedListener(new AmountTextWatcher(etCollectionMoney));
            etCollectionMoney.setOnFocusChangeListener(this);
            etBackCard.setEnabled(false);
            // && binds tighter than ||. Collection is enabled when both collection-support checks
            // pass, or when both send and receive checks pass.
            if (DepartmentRules.supportsCollectionAtOrigin(currentDept, currentDepartment) && DepartmentRules.supportsCollectionAtDestination(currentDepartment, currentDept) || DepartmentRules.allowsCollectionOnSend(currentDept, currentDepartment) && DepartmentRules.allowsCollectionOnReceive(currentDepartment, currentDept)) {
                etCollectionMoney.setEnabled(true);
            } else {
                etCollectionMoney.setEnabled(false);
            }
            etClaimingValue.addTextChangedListener(new AmountTextWatcher(etClaimingValue));
            etClaimingValue.setOnFocusChangeListener(this);
            etServiceMoney.addTextChangedListener(new AmountTextWatcher(etServiceMoney));
            applyClaimingRules();
            if (DepartmentRules.supportsClaimingValue(currentDept, currentDepartment)) {
                etClaimingValue.setEnabled(true);
            } else {
                etClaimingValue.setEnabled(false);
            }
            etSrServiceMoney.addTextChangedListener(new AmountTextWatcher(etSrServiceMoney));
            etCopy.setOnFocusChangeListener(this);
            etFlatThings.setOnFocusChangeListener(this);
            etCopy.addTextChangedListener(new AmountTextWatcher(etCopy));
            etSingleType.addTextChangedListener(new AmountTextWatcher(etSingleType));
            if (DepartmentRules.supportsCopyAtOrigin(currentDept, currentDepartment) && DepartmentRules.supportsCopyAtDestination(currentDepartment, currentDept)) {
                etCopy.setEnabled(true);
                etFlatThings.setEnabled(true);
                // The single-type field is enabled only if the copy field already has text.
                // Otherwise its enabled state is left as set elsewhere.
                if (!"".equals(etCopy.getText().toString())) {
                    etSingleType.setEnabled(true);
                }
            } else {
                etCopy.setEnabled(false);
                etFlatThings.setEnabled(false);
            }
            etForwardingFee.addTextChangedListener(new AmountTextWatcher(etForwardingFee));
            cbFull.setOnCheckedChangeListener(this);

            // Starts disabled; this method never enables it.
            etDeliveryFee.setEnabled(false);
            etDeliveryFee.addTextChangedListener(new AmountTextWatcher(etDeliveryFee));
            etDeliveryFee.setOnFocusChangeListener(this);

            cbSuperArea.setOnCheckedChangeListener(this);
            cbSuperArea.setEnabled(DepartmentRules.supportsSuperArea(currentDepartment, currentDept));
            etPackageMoney.addTextChangedListener(new AmountTextWatcher(etPackageMoney));
            etPackageMoney.setOnFocusChangeListener(this);
            etMatShippingFee.addTextChangedListener(new AmountTextWatcher(etMatShippingFee));
            etMatShippingFee.setOnFocusChangeListener(this);
            // The mat shipping fee and its checkbox both start disabled.
            etMatShippingFee.setEnabled(false);
            cbMatShipped.setEnabled(false);
            etNotificationFee.addTextChangedListener(new AmountTextWatcher(etNotificationFee));
            cbNotification.setOnCheckedChangeListener(this);

            if (DepartmentRules.supportsNotificationAtOrigin(currentDept, currentDepartment) && DepartmentRules.supportsNotificationAtDestination(currentDepartment, currentDept)) {
                cbNotification.setEnabled(true);
            } else {
                cbNotification.setEnabled(false);
            }
            etForkliftFee.addTextChangedListener(new AmountTextWatcher(etForkliftFee));
            etForkliftFee.setOnFocusChangeListener(this);
            etRebate.addTextChangedListener(new AmountTextWatcher(etRebate));
            etRebate.setOnFocusChangeListener(this);
            etRebate.setEnabled(DepartmentRules.supportsRebate(currentDept, currentDepartment));
            // Starts disabled regardless of whether rebate entry is allowed.
            cbRebated.setEnabled(false);
            etDoorDelivery.addTextChangedListener(new AmountTextWatcher(etDoorDelivery));
            etDoorDelivery.setOnFocusChangeListener(this);
            etDoorDelivery.setEnabled(DepartmentRules.supportsDoorDelivery(currentDept, currentDepartment));
            etHandlingFee.addTextChangedListener(new AmountTextWatcher(etHandlingFee));
            etHandlingFee.setOnFocusChangeListener(this);
            etUpstairs.addTextChangedListener(new AmountTextWatcher(etUpstairs));
            etUpstairs.setEnabled(DepartmentRules.supportsUpstairs(currentDepartment, currentDept));
            etUpstairs.setOnFocusChangeListener(this);
            mEtPackageRemark.addTextChangedListener(new AmountTextWatcher(mEtPackageRemark));
            etSingleFee.setEnabled(false);

            etSms.setEnabled(false);

            // New bills start from empty fields with the sender not yet set. Order-based bills
            // keep their loaded values but cannot be printed here.
            if (StringUtils.isEmpty(orderNo)) {
                resetFields();
                clearFormState();
                isSenderSet = false;
            } else {
                mBtnPrint.setVisibility(View.GONE);
            }
            setupGisArea();
            mEtGisArea.setOnFocusChangeListener(this);
            ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).loadDepartment(currentDept.getDeptCode());
            refreshDepartment();
            etBigAreaOrSmallArea.addTextChangedListener(new BillTextWatcher(etBigAreaOrSmallArea));
        }

    }

    @Override
    protected void onDestroy() {
        // Cache and flag are cleared before releaseResources and before the superclass tears the
        // screen down.
        cacheManager.clear();
        hasFreightUnit = false;
        releaseResources();
        super.onDestroy();
    }
}
