package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.data.local.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新开单
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    private DepartmentBean currentDepartment = null;

    private DepartmentBean currentDept = null;

    private String deliveryNote = "";

    private boolean canSubmit = false;

    private boolean billSaved = false;

    private boolean accountFlag = false;

    private Integer serviceType = 1;

    //运费
    private BigDecimal freightAmount = null;

    private BigDecimal baseFreight = null;

    private BigDecimal freightDiscount = null;

    //配送费用
    private BigDecimal deliveryFeeAmount = null;

    //扣点
    private BigDecimal discountRatio = new BigDecimal(1);

    private boolean isSenderSet = false;

    private List<ResServiceMode.serviceMode> serviceModes;

    private long billTime = 0;

    //货号
    private String remark = "";

    boolean hasFreightUnit = false;

    private List<ResBillSetting.DataBean.MvsBean> billSettingList = new ArrayList<>();

    private List<ResBillSetting.DataBean.MvsBean> defaultSettingList = new ArrayList<>();

    private BigDecimal amount;

    private String billType;

    private String billNo;

    private boolean isCouponApplied = false;

    int dispatchAreaCount = 0;

    private SharedPrefs prefs;

    private SharedPrefs cacheManager;

    private String cachedText;

    private String freightSource;

    private String costPriceSource;

    private boolean goodsNumLocked;

    private DropDownAdapter primaryAdapter;

    private DropDownAdapter secondaryAdapter;

    private int selectedIndex = -1;

    private String claimingInfo = "";

    private boolean settingsLoaded = false;

    private boolean servicesLoaded = false;

    private boolean paymentLoaded = false;

    private boolean goodsLoaded = false;

    private boolean includeTax = false;

    @BindView(R.id.et_sender)
    EditText mEtSender;
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney;
    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;
    @BindView(R.id.et_sender_address)
    NoEmojiEditText mEtSenderAddress;
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;
    @BindView(R.id.et_freight)
    EditText mEtFreight;
    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;
    @BindView(R.id.waybill_scan)
    ImageView waybillScan;
    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;
    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_unit)
    EditText mEtUnit;
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_parts)
    EditText mEtParts;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.et_volume)
    EditText mEtVolume;
    @BindView(R.id.et_goods_num)
    EditText mEtGoodsNum;
    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;
    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee;
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;
    @BindView(R.id.cb_full)
    AppCompatCheckBox cbFull;
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;
    @BindView(R.id.image_bill)
    ImageView imageBill;
    @BindView(R.id.hand_flag)
    ImageView handFlag;
    @BindView(R.id.bill_text)
    TextView billText;
    @BindView(R.id.hand_bill_text)
    TextView handBillText;
    @BindView(R.id.hand_bill_no)
    EditText mEtHandWaybill;

    /**
     * The freight field is editable only when the rule for this pair of departments says freight
     * is not fixed.
     */
    private void updateFreightEditable(final DepartmentBean department, final DepartmentBean departmentToCompare) {
        boolean fixed = DepartmentRules.isFreightFixed(department, departmentToCompare);
        mEtFreight.setEnabled(!fixed);
    }

    /**
     * A null selection unlocks weight, volume and pieces and clears every goods tag. Type 2 goods
     * lock those fields and fill them from the goods' standard values. Any other type unlocks
     * them.
     */
    private void applyGoods(GoodsApplyBean addition) {

        if (addition == null) {
            mEtVolume.setEnabled(true);
            mEtWeight.setEnabled(true);
            mEtParts.setEnabled(true);
            mEtGoodsName.setTag(null);
            mEtGoodsName.setTag(R.id.mailing, null);
            mEtGoodsName.setTag(R.id.goods_bean, null);
            mEtUnit.setEnabled(false);
            mEtUnit.setText("");
        } else {
            mEtGoodsName.setTag(addition.getTypeCode());
            mEtGoodsName.setTag(R.id.mailing, addition.getType());
            if (addition.getType() == 2) {
                mEtGoodsName.setTag(R.id.goods_bean, addition);
                mEtUnit.setEnabled(true);
                mEtUnit.setText("1");
                mEtVolume.setEnabled(false);
                mEtWeight.setEnabled(false);
                mEtParts.setEnabled(false);
                // A missing standard square is shown as "0" so the volume field is never given
                // null.
                String order = addition.getStandardSquare() == null ? "0" : addition.getStandardSquare();
                mEtWeight.setText(addition.getStandardWeight());
                mEtVolume.setText(order);
                mEtParts.setText(addition.getChargeUnit());
            } else {

                mEtVolume.setEnabled(true);
                mEtWeight.setEnabled(true);
                mEtParts.setEnabled(true);
                // Read the previous goods before it is replaced below. Only values prefilled by a
                // type 2 selection are cleared, so typed values survive a switch between other
                // types.
                GoodsApplyBean bean = (GoodsApplyBean) mEtGoodsName.getTag(R.id.goods_bean);
                if (bean != null && bean.getType() == 2) {
                    mEtVolume.setText("");
                    mEtWeight.setText("");
                    mEtParts.setText("");
                    mEtUnit.setEnabled(false);
                    mEtUnit.setText("");
                }
                mEtGoodsName.setTag(R.id.goods_bean, addition);
            }
            refreshExpandServices(getExpandList());
        }
    }


    private void fillSender(IContactInfoSender customer, int contactMode) {
        // Type 4 customers are refused (per the toast). The sender fields, discount and freight
        // are reset so nothing from this customer stays on the bill.
        if (customer.getCustomerType() == 4) {
            refreshPaymentMethods();
            ToastUtils.show("当前用户是黑名单客户，不允许开单");
            mEtSenderPhone.setText("");
            mEtSender.setText("");
            mEtSender.setTag(null);
            mEtSenderAddress.setText("");
            mEtMemberNo.setText("");
            discountRatio = new BigDecimal(1);
            resetFreight();
            refreshExpandServices(getExpandList());
        } else {

            // Kept even when the name field is blanked below.
            deliveryNote = customer.getCustomerName();
            if (CompanyTypeUtil.isSenderNameHidden(prefs.getString("company_code", "")) && customer.getCustomerType() != 0 && !isSenderSet) {
                mEtSender.setText("");
                mEtSender.setTag(null);
            } else {
                mEtSender.setText(customer.getCustomerName());
                mEtSender.setTag(customer.getCustomerCode());
            }
            mEtSenderPhone.setText(customer.getPhoneNumber());
            mEtSenderAddress.setText(customer.getDetailedAddress());
            mEtMemberNo.setText(customer.getCustomerCode());

            // The customer type decides which payment methods stay: only type 2 keeps method 3,
            // and only type 3 keeps method 8.
            if (customer.getCustomerType() == 2) {
                canSubmit = true;
                refreshPaymentMethods();
            } else {
                canSubmit = false;
                removePaymentMethod(3);
            }
            if (customer.getCustomerType() == 3) {
                billSaved = true;
            } else {
                billSaved = false;
                removePaymentMethod(8);
            }

            // A null receipt flag counts as 1, and 1 removes payment method 4.
            serviceType = customer.getIsReceipt() == null ? 1 : customer.getIsReceipt();
            if (serviceType == 1) {
                removePaymentMethod(4);
            }

            // With a superior customer, whether method 7 stays is decided by the async query.
            // Without one it is removed now.
            if (customer.getSuperiorCustomer() != null && !"".equals(customer.getSuperiorCustomer())) {
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .querySuperiorCustomer(customer.getSuperiorCustomer(), 4);
            } else {
                accountFlag = false;
                removePaymentMethod(7);
            }

            // 折扣为百分数，转为比例
            discountRatio = customer.getDiscount();
            // A null discount stays null here. Dividing by 100 always terminates, so
            // BigDecimal.divide cannot throw: 95 becomes 0.95.
            if (null != discountRatio) {
                discountRatio = discountRatio.divide(new BigDecimal(100));
            }


            cacheManager.put("sender_contact", (Object) JsonParser.toJson(customer));


            // The delivery fee depends on the sender, so it is fetched again while the super-area
            // box is checked.
            if (cbSuperArea.isChecked()) {
                requestDeliveryFee();
            }

            resetFreight();
            refreshExpandServices(getExpandList());

            onSenderFilled(contactMode);
        }
    }

    /**
     * 车线运费
     *
     * @param deliveryArea 车线编号
     * @param deliveryCode 最后一起行部门编号
     */
    private void requestLineFreight(String deliveryCode, String deliveryArea, int contactMode) {

        // Nothing is requested unless both codes are non-empty. Note that the first argument is
        // the department code and the second the line.
        if (!StringUtils.isEmpty(deliveryArea) && !StringUtils.isEmpty(deliveryCode)) {
            ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                    .queryLineFreight(prefs.getString("department_code", ""), deliveryArea, deliveryCode, contactMode);
        }
    }

    /**
     * 比较当前文本框内与上一次的文本，有变化时重置运费
     *
     * @param before 上一次文本
     * @param after  当前文本
     * @param target 比较文本的特有的字符
     */
    private boolean hasValueChanged(String before, String after, String target) {

        // The unit text is stripped first, so "3" and "3" plus the unit compare equal and do not
        // reset freight. Any real change resets freight as a side effect.
        if (before.replace(target, "").equals(after.replace(target, ""))) {
            return false;
        } else {
            resetFreight();
            return true;
        }
    }

    private void generateGoodsNum() {
        // A goods number is generated only when the user has not edited the field, the field is
        // not locked, and the company does not use sequential numbers.
        if (!goodsNumLocked && !CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode()) && !includeTax) {
            // The watcher is detached so this automatic text does not set includeTax, which would
            // stop later generation.
            mEtGoodsNum.removeTextChangedListener(goodsNumWatcher);
            StringBuilder builder = new StringBuilder(prefs.getString("department_code", ""));
            if (currentDepartment != null) {
                builder.append(currentDepartment.getDeptCode());
            }
            // Example: department "A01", current department "B02", 15 March, billTime 0 and pieces
            // "3" give "A01B02031503".
            builder.append(DateUtils.format(new Date(), "MMdd"));
            builder.append(billTime);
            if (!TextUtils.isEmpty(mEtParts.getText())) {
                builder.append(mEtParts.getText().toString().replace(getString(R.string.piece), ""));
            }
            mEtGoodsNum.setText(builder.toString());
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
        }
    }

    private void restoreGoodsNum() {
        // An empty remark leaves the field as it is.
        if (!"".equals(remark)) {
            mEtGoodsNum.removeTextChangedListener(goodsNumWatcher);
            mEtGoodsNum.setText(remark);
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
        }
    }

    private void advanceGoodsNum() {
        // Sequential numbering stores the next number: "41" stores "42" and shows it.
        // Integer.parseInt drops leading zeros and throws on any non-digit text.
        if (CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode())) {
            String goodsNum = mEtGoodsNum.getText().toString();
            if ("".equals(goodsNum)) {
                prefs.put("goods_number", (Object) "");
            } else {
                int parseInt = Integer.parseInt(goodsNum);
                prefs.put("goods_number", (Object) String.valueOf(parseInt + 1));
                remark = String.valueOf(parseInt + 1);
                restoreGoodsNum();
            }
        } else {
            mEtGoodsNum.setText("");
        }
    }

    private void updateForwardingState() {
        // When forwarding is not allowed it is unchecked, disabled and its fee cleared, so no
        // stale fee remains.
        if (!canUseForwarding()) {
            cbFull.setChecked(false);
            cbFull.setEnabled(false);
            etForwardingFee.setText("");
            etForwardingFee.setEnabled(false);
        } else {
            cbFull.setEnabled(true);
        }
    }

    private void resetCollection() {
        etCollectionMoney.setText("");
        collectionServiceMoney.setText("");
        etBankName.setText("");
        etBackCard.setText("");
        etAccount.setText("");
        loadDefaultFailureTime();
        // && binds tighter than ||: collection is allowed if both normal directions allow it, or
        // both special directions do.
        if (DepartmentRules.canCollectFrom(currentDept, currentDepartment) && DepartmentRules.canCollectTo(currentDepartment, currentDept)
                || DepartmentRules.canSpecialCollectFrom(currentDept, currentDepartment) && DepartmentRules.canSpecialCollectTo(currentDepartment, currentDept)) {
            etCollectionMoney.setEnabled(true);
        } else {
            etCollectionMoney.setEnabled(false);
        }
    }

    private void resetClaimingValue() {
        etClaimingValue.setText("");
        etServiceMoney.setText("");
        claimingInfo = "";
        // Follows the department rule each time the value is reset.
        etClaimingValue.setEnabled(DepartmentRules.canClaimValue(currentDept, currentDepartment));
        loadDefaultGoodsType();
    }

    private void clearDeliveryFee() {
        // The fee is cleared only when the field has text.
        if (!StringUtils.isEmpty(etDeliveryFee.getText())) {
            deliveryFeeAmount = null;
            etDeliveryFee.setText("");
        }
    }

    private void requestCollectionServiceFee() {
        collectionServiceMoney.setText("");
        queryServiceFee("CT02");
    }

    private void requestClaimServiceFee() {
        // The claim service fee needs both a claiming value and a freight unit. Otherwise the old
        // fee is only cleared.
        if (!TextUtils.isEmpty(etClaimingValue.getText()) && hasFreightUnit) {
            etServiceMoney.setText("");
            queryServiceFee("CT03");
        } else {
            etServiceMoney.setText("");
        }
    }

    private void requestDeliveryFee() {
        queryServiceFee("CT06");
    }

    // 8 = GONE, 0 = VISIBLE
    private void showHandWaybill() {
        billText.setVisibility(8);
        imageBill.setVisibility(8);
        mEtBillNo.setVisibility(8);
        handFlag.setVisibility(0);
        handBillText.setVisibility(0);
        waybillScan.setVisibility(0);
        mEtHandWaybill.setVisibility(0);
    }

    private void loadDefaultFailureTime() {
        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                .queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue value) {
                etFailureTime.setText(value.getDictValue());
                // The tag holds the dictionary key as an Integer and the text shows its value.
                // Integer.valueOf throws if the key is not numeric.
                etFailureTime.setTag(Integer.valueOf(value.getDictKey()));
            }
        }, "return_prescription", prefs.getString("company_code", ""));
    }

    private void loadDefaultGoodsType() {
        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                .queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue value) {
                etGoodsType.setText(value.getDictValue());
                etGoodsType.setTag(Integer.valueOf(value.getDictKey()));
            }
        }, "special_items", prefs.getString("company_code", ""));
    }

    private void resetFreight() {
        freightAmount = null;
        baseFreight = null;
        mEtFreight.setEnabled(false);
        // Freight is always disabled and cleared in memory. The fields are blanked only when
        // neither a freight source nor a cost price source is set.
        if (StringUtils.isEmpty(freightSource) && StringUtils.isEmpty(costPriceSource)) {
            mEtCostPrice.setText("");
            mEtFreight.setText("");
        }
    }

    private void resetCoupon() {
        mEtCouponMoney.setText("");
        mEtCoupon.setText("");
    }

    private void verifyProductType() {
        // Either an online check or a local check, never both.
        if (isOnlineCheckEnabled()) {
            ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                    .checkProductType(mEtProductType.getText().toString());
        } else {
            applyProductTypeLocally();
        }
    }

    TextWatcher goodsNumWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Sequential numbers keep at most 5 characters. The setText re-enters this watcher,
            // which then sees length 5 and stops.
            if (CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode()) && s.toString().length() > 5) {
                mEtGoodsNum.setText(s.toString().substring(0, 5));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any change made while the watcher is attached marks the number as user-set, which
            // stops generateGoodsNum.
            includeTax = true;
            System.out.println(s.toString());
        }
    };


    private TextWatcher paymentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For payment method 6, the two parts must add up to the total with its unit removed.
            // Otherwise the selection and both parts are cleared. Double.parseDouble throws on
            // non-numeric text.
            if (!StringUtils.isEmpty(mEtPaymentMethods.getText()) && mEtPaymentMethods.getTag() != null && "6".equals(mEtPaymentMethods.getTag().toString()) &&
                    !StringUtils.isEmpty(mEtTotalMoney.getText()) && !StringUtils.isEmpty(billType) && !StringUtils.isEmpty(billNo) &&
                    Double.parseDouble(billType) + Double.parseDouble(billNo) != Double.parseDouble(DecimalUtils.removeUnit(mEtTotalMoney.getText(), getString(R.string.taskFreightUnit), ""))) {
                mEtPaymentMethods.setText("");
                mEtPaymentMethods.setTag(null);
                mEtPaymentMethods.setTag(R.id.paymentmethodname, null);
                billType = "";
                billNo = "";

            }
        }
    };

    /**
     * 货物名称
     */
    private TextWatcher goodsNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable name) {
            // Any change of goods name discards weight, volume and pieces, because they belonged
            // to the old goods.
            mEtVolume.setText("");
            mEtWeight.setText("");
            mEtParts.setText("");
            if (StringUtils.isEmpty(name.toString())) {
                mEtGoodsName.setTag(null);
                mEtGoodsName.setTag(R.id.mailing, null);
                mEtGoodsName.setTag(R.id.goods_bean, null);
                mEtUnit.setEnabled(false);
                mEtUnit.setText("");
            } else {
                matchGoodsName();
            }
            resetFreight();
            resetCoupon();
            // Together with freight and coupon, these fields depend on the goods and are reset
            // whenever the name changes.
            resetFieldsByCodes(new Integer[]{5});
            resetFieldsByCodes(new Integer[]{3});
            refreshExpandServices(getExpandList());
        }
    };

    /**
     * 件数
     */
    private TextWatcher pieceWatcher = new TextWatcher() {
        String chars;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The text before the edit, used by afterTextChanged to tell whether the value really
            // changed.
            chars = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (hasValueChanged(chars, s.toString(), getString(R.string.piece))) {
                // Empty pieces clear the delivery fee. Otherwise it is fetched again only while
                // the super-area box is checked.
                if ("".equals(s.toString())) {
                    clearDeliveryFee();
                } else if (cbSuperArea.isChecked()) {
                    requestDeliveryFee();
                }
                refreshExpandServices(getExpandList());
            }
            //请求件数后刷新货号
            generateGoodsNum();
        }
    };

    /**
     * 重量
     */
    private TextWatcher weightWatcher = new TextWatcher() {

        String chars;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // This local shadows the field: the local is the new text and this.chars is the text
            // before the edit.
            String chars = s.toString();
            // Blocks a second decimal point. Typing "." into "1.5" gives "1.5.", which is reverted
            // to "1.5". The setText re-enters the watcher.
            if (this.chars.contains(".")) {
                if (chars.length() > this.chars.length()) {
                    if (".".equals(String.valueOf(chars.charAt(start)))) {
                        mEtWeight.setText(this.chars);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            chars = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a change beyond the unit text triggers the recalculation.
            if (hasValueChanged(chars, s.toString(), getString(R.string.weight_unit))) {
                onWeightOrVolumeChanged(s.toString());
            }
        }
    };

    /**
     * 体积
     */
    private TextWatcher volumeWatcher = new TextWatcher() {
        String chars;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same second-decimal-point guard as for weight.
            String chars = s.toString();
            if (this.chars.contains(".")) {
                if (chars.length() > this.chars.length()) {
                    if (".".equals(String.valueOf(chars.charAt(start)))) {
                        mEtVolume.setText(this.chars);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            chars = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (hasValueChanged(chars, s.toString(), getString(R.string.volume_unit))) {
                onWeightOrVolumeChanged(s.toString());
            }
        }
    };

}
