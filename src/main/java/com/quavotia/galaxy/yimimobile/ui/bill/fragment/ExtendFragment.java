/*
 * A bill-entry fragment that shows optional extra-service sections, such as collection on
 * delivery, insured value, signed receipt, forwarding, delivery and packaging, and turns the
 * chosen ones into a list of ExpandBean items. onViewCreated adds a section only when its
 * serviceConfig flag is on, wires listeners to it, and enables its checkbox through
 * DepartmentRules checks between the source and target departments. Ticking boxes, typing amounts
 * or picking dropdown entries asks the presenter's model for fees, and the callbacks write the
 * amounts back with a unit suffix. ExtendReceiver reacts to host broadcasts by resetting affected
 * sections through resetFeeFields and broadcasting recalculation requests. The host then calls
 * validateInputs before buildExpandList.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.DropDownPopupManager;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BankCardAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DictItemSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract2;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillHost;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.CollectionHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.DeliveryHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.DoorDeliveryHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.ForkliftHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.ForwardingHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.HandFeeHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.InsuredHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.MatShippingHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.NotificationHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.PackageHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.RebateHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.SignedReceiptHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.SingleFeeHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.SmsHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder.UpstairsHolder;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.FeeEntity;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 功能：开单增值选项
 */

public class ExtendFragment extends BaseFragment
        implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener,
        BillContract2.BillCouponListener {

    /**
     * Coupon code input. couponWatcher sends a query once the code, with spaces removed, is
     * exactly 12 characters long. It is enabled only when the host reports coupon info, both at
     * view creation and after each freight change.
     */
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    /**
     * Shows the coupon denomination plus the unit string once onCouponLoaded accepts a coupon.
     * couponWatcher empties it on every keystroke in the code field, so buildExpandList finds a
     * value here only for a code that passed the coupon checks.
     */
    @BindView(R.id.et_coupon_money)
    EditText mEtCouponMoney;
    /**
     * Parent for the inflated section views. They are appended in the order onViewCreated creates
     * them, and that order is the on-screen order.
     */
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    /**
     * Each holder stays null unless onViewCreated inflated its section because the matching
     * serviceConfig flag was true. That is why resetFeeFields, validateInputs, buildExpandList and
     * refreshFeeViews test the holder for null before touching it.
     */
    private CollectionHolder collectionHolder;
    private InsuredHolder insuredHolder;
    private SignedReceiptHolder signedReceiptHolder;
    private ForwardingHolder forwardingHolder;
    private DeliveryHolder deliveryHolder;
    private PackageHolder packageHolder;
    private MatShippingHolder matShippingHolder;
    private NotificationHolder notificationHolder;
    private ForkliftHolder forkliftHolder;
    private RebateHolder rebateHolder;
    private DoorDeliveryHolder doorDeliveryHolder;
    private SingleFeeHolder singleFeeHolder;
    private HandFeeHolder handFeeHolder;
    private UpstairsHolder upstairsHolder;
    private SmsHolder smsHolder;

    /**
     * Read from the fragment arguments in onAttach. When it is non-empty, onViewCreated restores
     * saved sections from host.getModifiedData(). While it is null, collectionMoneyWatcher may
     * copy the collection amount into the insured claiming value.
     */
    private String orderNo = null;
    private ExpandBean expandBean;
    /**
     * Created and registered against the context in onAttach, and unregistered in onDestroyView
     * when non-null.
     */
    private ExtendReceiver receiver = null;

    /**
     * Preferences file named "user", built in onAttach. The code reads "company_code" for
     * dictionary and coupon lookups, "department_code" for department queries and "user_account"
     * for the service configuration, each with "" as the default.
     */
    private SharedPrefs sharedPrefs;
    private DepartmentService basicDataService = null;

    /**
     * Loaded by loadServiceConfig at the start of onViewCreated. Its flags decide which sections
     * exist, and resetFeeFields reads it to decide whether to re-evaluate checkbox enablement, so
     * it must be loaded before any reset runs.
     */
    ServiceConfigBean serviceConfig;
    /**
     * sourceDepartment is set once in onAttach. targetDepartment is set there and read again from
     * the host by loadDepartment. Both are passed to every DepartmentRules check that enables or
     * disables a section checkbox.
     */
    DepartmentBean sourceDepartment;
    DepartmentBean targetDepartment;
    /**
     * The attaching context cast to BillHost. Weight, volume, freight, payment type, sender info,
     * fee context and the values restored on edit all come from it.
     */
    private BillHost host;
    /**
     * True from onAttach until onDestroyView. claimingValueWatcher runs a fee calculation only
     * while it is true, and buildExpandList strips the unit string from amounts only while it is
     * true.
     */
    boolean attached = false;
    /**
     * The host's default account holder name. It is put into the collection account field when the
     * sender has no stored bank card, both when the box is ticked and on refresh.
     */
    private String defaultAccount = "";
    /**
     * The type returned with the last insured fee result. A weight, goods or volume broadcast
     * tests it for "2", and resetting the insured section or resetting everything with code 0 sets
     * it back to "".
     */
    private String feeType = "";

    /**
     * Dropdown adapters that onClick rebuilds on each tap from the current dictionary values, so a
     * picker never shows a list cached from an earlier tap.
     */
    private DropDownAdapter bankNameAdapter;
    private DropDownAdapter failureTimeAdapter;
    private DropDownAdapter goodsTypeAdapter;
    private DropDownAdapter packageTypeAdapter;
    private DropDownAdapter singleTypeAdapter;

    /**
     * claimingFocused is true while the claiming-value field has focus. The first claiming-value
     * change made while it is true sets claimingEdited, and after that the collection amount is no
     * longer copied into the claiming value. Only resetFeeFields with code 0 clears both flags.
     */
    private boolean claimingFocused = false;
    private boolean claimingEdited = false;
    /**
     * Recalculates the collection service fee whenever the collection amount text changes,
     * including changes made by code such as restores or the focus handler adding or removing the
     * unit.
     */
    private TextWatcher collectionMoneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Sends the amount with the unit removed, plus the failure-time dictionary key taken from
        // the tag ("" when no tag is set), to calculateCollectionFee together with the host's fee
        // context.
        @Override
        public void afterTextChanged(Editable s) {

            ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateCollectionFee(DecimalUtils.removeUnit(collectionHolder.mEtCollectionMoney.getText(), getString(R.string.taskFreightUnit), ""), collectionHolder.mEtFailureTime.getTag() == null ? "" : collectionHolder.mEtFailureTime.getTag().toString(),
                    new FeeQueryCallbacks.DecimalCallback() {
                        @Override
                        public void onFeeCalculated(BigDecimal data) {
                            // The fee is shown with the unit appended. buildExpandList and the
                            // restore path rely on this amount-plus-unit format and strip or add
                            // the unit again.
                            collectionHolder.mEtServiceMoney.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                        }
                    }, new FeeQueryCallbacks.ErrorCallback() {
                        @Override
                        public void onError(String msg) {
                            // Writing "0" into the amount field fires this watcher again, so a
                            // second calculation runs with the amount "0".
                            collectionHolder.mEtCollectionMoney.setText("0");
                        }
                    }, host.getFeeContext());
            // Mirroring happens only for a new bill (orderNo null), only before the user has
            // edited the claiming value, and only when the cod_valuation_flag dictionary has
            // entries for the company. Typing "500" copies "500" and ticks insured. Clearing the
            // amount copies "" and unticks it. The copy fires claimingValueWatcher, which runs the
            // insured fee calculation.
            if (insuredHolder != null && !claimingEdited && orderNo == null && !((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("cod_valuation_flag", sharedPrefs.getString("company_code", "")).isEmpty()) {
                insuredHolder.mEtClaimingValue.setText(s.toString());
                insuredHolder.mCbInsured.setChecked(s.toString().length() > 0);
            }
        }
    };
    /**
     * Recalculates the insured service fee whenever the claiming value changes. Code-driven
     * changes also trigger it, such as mirroring from the collection amount, restores, and the
     * focus handler adding or removing the unit.
     */
    private TextWatcher claimingValueWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // onFocusChange sets claimingFocused before it strips the unit. That setText lands
            // here while the flag is true, so gaining focus on a field that holds a value already
            // counts as an edit.
            if (claimingFocused && !claimingEdited) {
                claimingEdited = true;
            }
            // An empty value, or a fragment that is not attached, goes to the else branch and
            // clears the service money instead of calculating.
            if (!"".equals(s.toString()) && attached) {
                // Here "freight" holds the host's weight. A null weight means no weight is sent
                // and the model gets null. An empty weight stops the calculation with a toast,
                // which leaves the previous service money in place.
                String freight = host.getWeight();
                String volume = host.getVolume();
                boolean volumeExempt = host.isVolumeExempt();
                // A missing volume blocks the calculation unless the host marks volume as exempt.
                // In that case the previous fee text stays as it was.
                if (("").equals(volume) && !volumeExempt) {
                    ToastUtils.show("请输入体积");
                    return;
                }
                BigDecimal freightDecimal = null;
                if (freight == null) {
                    freightDecimal = null;
                } else {
                    if (("").equals(freight)) {
                        ToastUtils.show("请输入重量");
                        return;
                    }
                    // new BigDecimal throws NumberFormatException for text that is not a plain
                    // number, such as "12kg", so the host must supply a bare numeric weight.
                    freightDecimal = new BigDecimal(freight);
                }
                ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateInsuredFee(DecimalUtils.removeUnit(insuredHolder.mEtClaimingValue.getText(), getString(R.string.taskFreightUnit), ""), insuredHolder.mEtGoodsType.getTag() == null ? "" : insuredHolder.mEtGoodsType.getTag().toString(),
                        new FeeQueryCallbacks.FeeEntityCallback() {
                            @Override
                            public void onFeeEntity(FeeEntity data) {
                                // Records the fee type next to the fee. ExtendReceiver reads it
                                // when weight, goods or volume change.
                                insuredHolder.mEtServiceMoney.setText(String.format("%s%s", data.getFeeValue().toString(), getString(R.string.taskFreightUnit)));
                                feeType = data.getType();
                            }
                        }, new FeeQueryCallbacks.ErrorCallback() {
                            @Override
                            public void onError(String msg) {
                                // A failed calculation sets the claiming value to "0", which fires
                                // this watcher again with "0".
                                insuredHolder.mEtClaimingValue.setText("0");
                            }
                        }, host.getFeeContext(), freightDecimal);
            } else {
                // Clearing the claiming value or losing attachment leaves no fee on screen, so
                // validateInputs will reject a ticked insured section.
                insuredHolder.mEtServiceMoney.setText("");
            }
        }
    };
    /**
     * Clears the coupon money on each edit and queries the coupon once the code has the required
     * length. Acceptance or rejection is decided later in onCouponLoaded.
     */
    private TextWatcher couponWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs before afterTextChanged, so a denomination from an earlier code is never left
            // beside a changed code.
            mEtCouponMoney.setText("");
        }

        @Override
        public void afterTextChanged(Editable s) {
            String coupon = StringUtils.replace(s.toString(), " ", "");
            String companyCode = sharedPrefs.getString("company_code", "");

            // Only a 12-character code is queried. For example, "1234 5678 9012" becomes 12
            // characters and is sent, while 11 or 13 characters send nothing. Clearing the field,
            // as the receiver does, therefore starts no query.
            if (coupon.length() == 12) {
                ((BillContract2.Model) ((BillPresenter) presenter).getModel()).queryCoupon(coupon, companyCode);
            }
        }
    };

    /**
     * Checks the coupon against the bill in this order: volume, lowest freight, commodity, minimum
     * weight. The first failing check shows a toast and returns, which leaves the coupon money
     * empty so buildExpandList leaves out the coupon.
     */
    @Override
    public void onCouponLoaded(ResCoupon.CouponBean coupon) {
        String freight = host.getFreight();
        String goodsName = host.getGoodsName();
        String weight = host.getWeight();
        String volume = host.getVolume();
        boolean volumeExempt = host.isVolumeExempt();
        // An empty volume, or one that parses to 0, counts as missing unless volume is exempt.
        // Double.valueOf throws NumberFormatException for non-numeric volume text.
        if ((("").equals(volume) || Double.valueOf(volume) == 0) && !volumeExempt) {
            ToastUtils.show("请输入体积");
            return;
        }

        if (coupon.getLowestFreight() != null) {
            // compareTo returning -1 means the freight is below the coupon threshold. With a
            // lowest freight of 100, a freight of 80 is rejected and exactly 100 passes. An empty
            // freight is converted with "0" as the fallback argument.
            if (DecimalUtils.toBigDecimal(freight, "0").compareTo(new BigDecimal(coupon.getLowestFreight().doubleValue())) == -1) {
                ToastUtils.show(String.format(getString(R.string.coupon_freight_super_can_use), String.valueOf(coupon.getLowestFreight())));
                return;
            }
        }
        // The commodity must equal the host goods name exactly. A coupon without a commodity skips
        // this check.
        if (coupon.getCommodity() != null && !goodsName.equals(coupon.getCommodity())) {
            ToastUtils.show(String.format(getString(R.string.coupon_goods_name_can_use), coupon.getCommodity()));
            return;
        }
        // The minimum-weight check is skipped when the coupon has no minimum or the host weight is
        // null. With a minimum of 10, a weight of 9.5 is rejected and 10 passes.
        if (coupon.getMinWt() != null && weight != null) {

            if (("").equals(weight)) {
                ToastUtils.show("请输入重量");
                return;
            }

            if (DecimalUtils.toBigDecimal(weight, "0").compareTo(new BigDecimal(coupon.getMinWt().doubleValue())) == -1) {
                ToastUtils.show(String.format(getString(R.string.coupon_weight_super_can_use), String.valueOf(coupon.getMinWt())));
                return;
            }
        }
        // Shows the denomination plus the unit, formatted with Locale.CHINA. The coupon code
        // itself remains in mEtCoupon for buildExpandList.
        mEtCouponMoney.setText(String.format(Locale.CHINA, "%s%s", coupon.getDenomination(), getString(R.string.taskFreightUnit)));
    }

    /**
     * Caps a fee field at the value stored in that field's tag. The mat-shipping and rebate fee
     * callbacks store the computed fee in the tag, and unticking those boxes sets the tag to null,
     * which removes the cap.
     */
    class TagLimitWatcher implements TextWatcher {

        EditText editText;

        public TagLimitWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // With no tag there is nothing to compare. The fee callbacks write the text before
            // setting the tag, so the cap applies to later edits and not to the text being
            // written.
            if (editText.getTag() != null) {
                String max = editText.getTag().toString();
                // Only the literal "元" is removed before comparing. With a cap of 50, entering
                // "60" replaces the text with "50", without a unit. That setText runs this watcher
                // again, and since 50 is not greater than 50, it stops.
                String fact = s.toString().replace("元", "");
                if (!"".equals(max) && !"".equals(fact)) {
                    if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(fact, "0"), DecimalUtils.toBigDecimal(max, "0"))) {
                        editText.setText(max);
                    }
                }
            }
        }
    }

    /**
     * Builds up to two BankCardBean entries, account A then account B, from the sender info JSON
     * the host holds. It returns an empty list when that info is empty, cannot be parsed or names
     * no account holder. The error flag decides whether those cases show a toast.
     */
    private List<BankCardBean> loadBankCards(boolean error) {
        List<BankCardBean> bankCardBeans = new ArrayList<>();
        if (StringUtils.isEmpty(host.getSenderInfo())) {
            if (error) ToastUtils.show("没有查询发件人信息");
        } else {
            ResContactInfo.DataBean dataBean =
                    JsonParser.parse(host.getSenderInfo(), ResContactInfo.DataBean.class);
            if (dataBean == null) {
                if (error) ToastUtils.show("发件人信息缓存错误");
            } else if (StringUtils.isEmpty(dataBean.getAccountholderA())
                    && StringUtils.isEmpty(dataBean.getAccountholderB())) {
                if (error) ToastUtils.show("发件人没有维护银行卡号");
            } else {
                if (!StringUtils.isEmpty(dataBean.getAccountholderA())) {
                    BankCardBean cardBean = new BankCardBean();
                    cardBean.setAccount(dataBean.getAccountholderA());
                    cardBean.setBankNumber(dataBean.getBankNumberA());
                    cardBean.setBankType(dataBean.getBankTypeA());
                    // The bank name is looked up in the "bank_type" dictionary using the string
                    // form of the bank type. When no entry is found, the card keeps its number and
                    // type but has no name.
                    DictionaryValue dictionaryValue = ((BillContract2.Model) ((BillPresenter) presenter).getModel())
                            .getDictionaryValue(String.valueOf(dataBean.getBankTypeA()),
                                    "bank_type");
                    if (dictionaryValue != null)
                        cardBean.setBankName(dictionaryValue.getDictValue());
                    bankCardBeans.add(cardBean);
                }
                if (!StringUtils.isEmpty(dataBean.getAccountholderB())) {
                    BankCardBean cardBean = new BankCardBean();
                    cardBean.setAccount(dataBean.getAccountholderB());
                    cardBean.setBankNumber(dataBean.getBankNumberB());
                    cardBean.setBankType(dataBean.getBankTypeB());
                    DictionaryValue dictionaryValue = ((BillContract2.Model) ((BillPresenter) presenter).getModel())
                            .getDictionaryValue(String.valueOf(dataBean.getBankTypeB()),
                                    "bank_type");
                    if (dictionaryValue != null)
                        cardBean.setBankName(dictionaryValue.getDictValue());
                    bankCardBeans.add(cardBean);
                }
            }
        }
        return bankCardBeans;
    }

    /**
     * An amount counts as empty when it is null, "", "0元" or "0". Other spellings of zero, such as
     * "0.00" or "0 元", count as filled in. validateInputs also applies this to non-amount fields
     * such as card number and account.
     */
    private boolean isEmptyAmount(String toString) {
        return TextUtils.isEmpty(toString) || "0元".equals(toString) || "0".equals(toString);
    }

    /**
     * Listens for the actions registered in onAttach. Each branch resets the sections that depend
     * on the changed bill data and, in most branches, broadcasts a request for the host to
     * recalculate.
     */
    class ExtendReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A department change reloads the target department and resets collection, insured,
            // signed receipt, notification, mat shipping, rebate, delivery, forwarding and
            // upstairs, plus codes 13 and 16. It then broadcasts CLEAR_DATA rather than a freight
            // recalculation.
            if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_DEPARTMENT_BROADCAST".equals(intent.getAction())) {
                loadDepartment();
                resetFeeFields(new Integer[]{
                        2, 3, 4, 9, 8, 11, 13, 16, 6, 5, 15});
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CLEAR_DATA_BROADCAST");
            } else if ("com.quavotia.galaxy.yimimobile.constant.PHONE_MEMBER_NUMBER_CHANGE_BROADCAST".equals(intent.getAction())) {
                // A member phone number change uses the same reset list without forwarding and
                // upstairs, then asks for a freight recalculation.
                loadDepartment();
                resetFeeFields(new Integer[]{
                        2, 3, 4, 9, 8, 11, 13, 16, 6});
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
            } else if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_FREIGHT_BROADCAST".equals(intent.getAction())) {
                // A freight change re-evaluates whether coupons can be entered and clears the
                // coupon. Clearing the code fires couponWatcher with length 0, so no query runs.
                // Forwarding, mat shipping and rebate depend on freight, so they are reset.
                mEtCoupon.setEnabled(host.getCouponInfo() != null);
                mEtCouponMoney.setText("");
                mEtCoupon.setText("");
                resetFeeFields(new Integer[]{
                        5, 8, 11});
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
            } else if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_WEIGHT_BROADCAST".equals(intent.getAction())
                    || "com.quavotia.galaxy.yimimobile.constant.CHANGE_GOODS_BROADCAST".equals(intent.getAction())
                    || "com.quavotia.galaxy.yimimobile.constant.CHANGE_VOLUME_BROADCAST".equals(intent.getAction())) {
                // Weight, goods and volume changes clear the coupon and reset the forwarding and
                // insured sections, whose fees depend on those values, before asking for a freight
                // recalculation.
                mEtCouponMoney.setText("");
                mEtCoupon.setText("");
                resetFeeFields(new Integer[]{5});
                if ("2".equals(feeType)) resetFeeFields(new Integer[]{3});
                resetFeeFields(new Integer[]{5, 3});
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
            } else if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_QUANTITY_BROADCAST".equals(intent.getAction())) {
                // a quantity change leaves the fee fields as they are
            } else if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_PANMENT__BROADCAST".equals(intent.getAction())) {
                // Mat shipping stays available only for payment type "2" when canSendMatShipping
                // allows it. Otherwise its section is reset, its box is disabled and the freight
                // is recalculated.
                if (matShippingHolder != null) {
                    String type = host.getPaymentType();
                    if (type != null && "2".equals(type) && DepartmentRules.canSendMatShipping(sourceDepartment, targetDepartment)) {
                        matShippingHolder.mCbMatShipping.setEnabled(true);
                    } else {
                        resetFeeFields(new Integer[]{
                                8});
                        matShippingHolder.mCbMatShipping.setEnabled(false);
                        sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
                    }
                }
            } else if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERFEE__BROADCAST".equals(intent.getAction())) {
                // A delivery-fee change from the host clears the delivery section and triggers a
                // freight recalculation.
                resetFeeFields(new Integer[]{
                        6});
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
            }
        }
    }

    /**
     * Unticks and clears the sections whose codes appear in fields, where 0 means all of them. The
     * codes are 1 coupon, 2 collection, 3 insured, 4 signed receipt, 5 forwarding, 6 delivery, 7
     * package, 8 mat shipping, 9 notification, 10 forklift, 11 rebate, 12 door delivery, 14
     * handling, 15 upstairs. serviceConfig must already be loaded.
     */
    public void resetFeeFields(Integer[] fields) {
        List<Integer> intList = Arrays.asList(fields);
        if (intList.contains(1) || intList.contains(0)) {
            mEtCoupon.setText("");
            mEtCouponMoney.setText("");
        }
        if (collectionHolder != null &&
                (intList.contains(2) || intList.contains(0))) {
            // setChecked(false) notifies onCheckedChanged only when the box was ticked. An
            // unticked section is therefore cleared here without the handler's broadcast.
            collectionHolder.mCbCollection.setChecked(false);
            collectionHolder.mEtServiceMoney.setText("");
            collectionHolder.mEtCollectionMoney.setText("");
            collectionHolder.mEtBackCard.setText("");
            collectionHolder.mEtBankName.setText("");
            // Puts the default return_prescription entry back into the failure-time field through
            // the model's dictionary callback.
            loadFailureTimeOptions();
            collectionHolder.mEtAccount.setText("");
            if (serviceConfig.isCollecting()) {
                // Because && binds tighter than ||, collection is enabled when either the
                // send/receive pair or the alternative send/receive pair of rules passes for the
                // two departments.
                if (DepartmentRules.canSendCollection(sourceDepartment, targetDepartment)
                        && DepartmentRules.canReceiveCollection(targetDepartment, sourceDepartment)
                        || DepartmentRules.canSendCollectionAlternative(sourceDepartment, targetDepartment)
                        && DepartmentRules.canReceiveCollectionAlternative(targetDepartment, sourceDepartment)) {
                    collectionHolder.mCbCollection.setEnabled(true);
                } else {
                    collectionHolder.mCbCollection.setChecked(false);
                    collectionHolder.mCbCollection.setEnabled(false);
                }
            }
        }
        if (insuredHolder != null &&
                (intList.contains(3) || intList.contains(0))) {
            insuredHolder.mCbInsured.setChecked(false);
            insuredHolder.mEtClaimingValue.setText("");
            insuredHolder.mEtServiceMoney.setText("");
            // The stored insured fee type belongs to the fee just cleared, so it is reset with it.
            feeType = "";
            if (serviceConfig.isWorth()) {
                if (DepartmentRules.canSendInsured(sourceDepartment, targetDepartment)) {
                    insuredHolder.mCbInsured.setEnabled(true);
                } else {
                    insuredHolder.mCbInsured.setEnabled(false);
                }
            }
            // Restores the default special_items goods type, so a later claiming value has a goods
            // key to calculate with.
            loadGoodsTypeOptions();
        }
        if (signedReceiptHolder != null &&
                (intList.contains(4) || intList.contains(0))) {
            signedReceiptHolder.mCbSignedReceipt.setChecked(false);
            signedReceiptHolder.mEtSrServiceMoney.setText("");
            signedReceiptHolder.mEtCopy.setText("");
            signedReceiptHolder.mEtFlatThings.setText("");
            signedReceiptHolder.mCbSign.setChecked(false);
            signedReceiptHolder.mCbSignedSealed.setChecked(false);
            signedReceiptHolder.mCbIdCard.setChecked(false);
            if (serviceConfig.isSignature()) {
                if (DepartmentRules.canSendSignedReceipt(sourceDepartment, targetDepartment)
                        && DepartmentRules.canReceiveSignedReceipt(targetDepartment, sourceDepartment)) {
                    signedReceiptHolder.mCbSignedReceipt.setEnabled(true);
                } else {
                    signedReceiptHolder.mCbSignedReceipt.setEnabled(false);
                }
            }
            // Restores the default signback_type entry. buildExpandList reads that field's tag
            // directly.
            loadSingleTypeOptions();
        }
        if (forwardingHolder != null &&
                (intList.contains(5) || intList.contains(0))) {
            forwardingHolder.mCbForwarding.setChecked(false);
            forwardingHolder.mEtForwardingFee.setText("");
            forwardingHolder.mCbIsFull.setChecked(false);
        }
        if (deliveryHolder != null &&
                (intList.contains(6) || intList.contains(0))) {
            deliveryHolder.mCbDelivery.setChecked(false);
            deliveryHolder.mEtDeliveryFee.setText("");
            deliveryHolder.mCbSuperArea.setChecked(false);
            // This only disables delivery when the target cannot receive it. Re-enabling is left
            // to refreshFeeViews.
            if (!DepartmentRules.canReceiveDelivery(targetDepartment, sourceDepartment)) {
                deliveryHolder.mCbDelivery.setEnabled(false);
            }
        }
        if (packageHolder != null &&
                (intList.contains(7) || intList.contains(0))) {
            packageHolder.mCbPackage.setChecked(false);
            packageHolder.mEtPackageMoney.setText("");
            packageHolder.mEtPackageType.setText("");
            packageHolder.mEtPackageRemark.setText("");
        }
        if (matShippingHolder != null &&
                (intList.contains(8) || intList.contains(0))) {
            matShippingHolder.mCbMatShipping.setChecked(false);
            matShippingHolder.mEtMatShippingFee.setText("");
            // Removing the tag lifts the TagLimitWatcher cap left by the last mat-shipping fee
            // calculation.
            matShippingHolder.mEtMatShippingFee.setTag(null);
            matShippingHolder.mCbMatShipped.setChecked(false);
            if (serviceConfig.isAdvances()) {
                String type = host.getPaymentType();
                // Mat shipping is disabled unless the payment type is "2" and the departments
                // allow it. Re-enabling happens in the receiver's payment branch.
                if (type == null || !"2".equals(type)
                        || !DepartmentRules.canSendMatShipping(sourceDepartment, targetDepartment)) {
                    matShippingHolder.mCbMatShipping.setEnabled(false);
                }
            }
        }
        if (notificationHolder != null &&
                (intList.contains(9) || intList.contains(0))) {
            notificationHolder.mCbNotification.setChecked(false);
            notificationHolder.mEtNotificationFee.setText("");
            if (serviceConfig.isNotification()) {
                if (DepartmentRules.canSendNotification(sourceDepartment, targetDepartment)
                        && DepartmentRules.canReceiveNotification(targetDepartment, sourceDepartment)) {
                    notificationHolder.mCbNotification.setEnabled(true);
                } else {
                    notificationHolder.mCbNotification.setEnabled(false);
                }
            }
        }
        if (forkliftHolder != null &&
                (intList.contains(10) || intList.contains(0))) {
            forkliftHolder.mCbForklift.setChecked(false);
            forkliftHolder.mEtForkliftFee.setText("");
        }
        if (rebateHolder != null &&
                (intList.contains(11) || intList.contains(0))) {
            rebateHolder.mCbRebate.setChecked(false);
            rebateHolder.mEtRebate.setText("");
            rebateHolder.mCbRebated.setChecked(false);
            if (serviceConfig.isRebates()) {
                if (DepartmentRules.canSendRebate(sourceDepartment, targetDepartment)) {
                    rebateHolder.mCbRebate.setEnabled(true);
                } else {
                    rebateHolder.mCbRebate.setEnabled(false);
                }
            }
        }
        if (doorDeliveryHolder != null &&
                (intList.contains(12) || intList.contains(0))) {
            doorDeliveryHolder.mCbDoorDelivery.setChecked(false);
            doorDeliveryHolder.mEtDoorDelivery.setText("");
            if (serviceConfig.isDropIn()) {
                if (DepartmentRules.canSendDoorDelivery(sourceDepartment, targetDepartment)) {
                    doorDeliveryHolder.mCbDoorDelivery.setEnabled(true);
                } else {
                    doorDeliveryHolder.mCbDoorDelivery.setEnabled(false);
                }
            }
        }
        if (handFeeHolder != null &&
                (intList.contains(14) || intList.contains(0))) {
            handFeeHolder.mCbHandlingFee.setChecked(false);
            handFeeHolder.mEtHandlingFee.setText("");
        }
        if (upstairsHolder != null &&
                (intList.contains(15) || intList.contains(0))) {
            upstairsHolder.mCbUpstairs.setChecked(false);
            upstairsHolder.mEtUpstairs.setText("");
            if (serviceConfig.isUpstairs()) {
                if (DepartmentRules.canReceiveUpstairs(targetDepartment, sourceDepartment)) {
                    upstairsHolder.mCbUpstairs.setEnabled(true);
                } else {
                    upstairsHolder.mCbUpstairs.setEnabled(false);
                }
            }
        }
        // A full reset also forgets whether the claiming value was edited by hand, so
        // collection-amount mirroring works again on the next new bill.
        if (intList.contains(0)) {
            claimingEdited = false;
            claimingFocused = false;
            feeType = "";
        }
    }

    /**
     * Checks each ticked section in a fixed order and stops at the first missing or invalid value,
     * showing that field's message and returning false. Unticked or absent sections are skipped.
     * It returns true only when every ticked section passes.
     */
    public boolean validateInputs() {
        if (collectionHolder != null && collectionHolder.mCbCollection.isChecked()) {
            if (isEmptyAmount(collectionHolder.mEtServiceMoney.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_2));
                return false;
            }
            if (isEmptyAmount(collectionHolder.mEtCollectionMoney.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_1));
                return false;
            }
            if (isEmptyAmount(collectionHolder.mEtBackCard.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_6));
                return false;
            }
            // After trimming, the card number must be 15 to 20 characters inclusive. For example,
            // 16 digits pass and 14 fail.
            if (collectionHolder.mEtBackCard.getText().toString().trim().length() < 15 ||
            collectionHolder.mEtBackCard.getText().toString().trim().length() > 20) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_6_expand_1));
                return false;
            }
            if (isEmptyAmount(collectionHolder.mEtBankName.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_4));
                return false;
            }
            if (isEmptyAmount(collectionHolder.mEtFailureTime.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_3));
                return false;
            }
            if (isEmptyAmount(collectionHolder.mEtAccount.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_5));
                return false;
            }
            // After trimming, the account holder name needs at least two characters.
            if (collectionHolder.mEtAccount.getText().toString().trim().length() < 2){
                ToastUtils.show(getString(R.string.open_extend_required_msg_5_expand_1));
                return false;
            }
        }
        if (insuredHolder != null && insuredHolder.mCbInsured.isChecked()) {
            if (isEmptyAmount(insuredHolder.mEtClaimingValue.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_7));
                return false;
            }
            // Goods type is tested with TextUtils.isEmpty, not isEmptyAmount, because it holds a
            // dictionary name rather than an amount.
            if (TextUtils.isEmpty(insuredHolder.mEtGoodsType.getText())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_9));
                return false;
            }
            if (isEmptyAmount(insuredHolder.mEtServiceMoney.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_8));
                return false;
            }
        }
        if (signedReceiptHolder != null && signedReceiptHolder.mCbSignedReceipt.isChecked()) {
            if (isEmptyAmount(signedReceiptHolder.mEtSrServiceMoney.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_13));
                return false;
            }
            if (TextUtils.isEmpty(signedReceiptHolder.mEtCopy.getText())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_10));
                return false;
            }
            if (TextUtils.isEmpty(signedReceiptHolder.mEtFlatThings.getText())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_11));
                return false;
            }
            if (TextUtils.isEmpty(signedReceiptHolder.mEtSingleType.getText())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_12));
                return false;
            }
            // At least one of the three signature options must be ticked.
            if (!signedReceiptHolder.mCbSign.isChecked()
                    && !signedReceiptHolder.mCbSignedSealed.isChecked()
                    && !signedReceiptHolder.mCbIdCard.isChecked()) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_14));
                return false;
            }
        }
        if (forwardingHolder != null && forwardingHolder.mCbForwarding.isChecked()) {
            if (isEmptyAmount(forwardingHolder.mEtForwardingFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_15));
                return false;
            }
        }
        if (deliveryHolder != null && deliveryHolder.mCbDelivery.isChecked()) {
            if (isEmptyAmount(deliveryHolder.mEtDeliveryFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_28));
                return false;
            }
        }
        if (packageHolder != null && packageHolder.mCbPackage.isChecked()) {
            if (isEmptyAmount(packageHolder.mEtPackageMoney.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_16));
                return false;
            }
            if (TextUtils.isEmpty(packageHolder.mEtPackageType.getText())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_17));
                return false;
            }
        }
        if (matShippingHolder != null && matShippingHolder.mCbMatShipping.isChecked()) {
            if (isEmptyAmount(matShippingHolder.mEtMatShippingFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_19));
                return false;
            }
        }
        if (notificationHolder != null && notificationHolder.mCbNotification.isChecked()) {
            if (isEmptyAmount(notificationHolder.mEtNotificationFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_20));
                return false;
            }
        }
        if (forkliftHolder != null && forkliftHolder.mCbForklift.isChecked()) {
            if (isEmptyAmount(forkliftHolder.mEtForkliftFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_21));
                return false;
            }
        }
        if (rebateHolder != null && rebateHolder.mCbRebate.isChecked()) {
            if (isEmptyAmount(rebateHolder.mEtRebate.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_22));
                return false;
            }
        }
        if (doorDeliveryHolder != null && doorDeliveryHolder.mCbDoorDelivery.isChecked()) {
            if (isEmptyAmount(doorDeliveryHolder.mEtDoorDelivery.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_23));
                return false;
            }
        }
        if (singleFeeHolder != null && singleFeeHolder.mCbSingleFee.isChecked()) {
            if (isEmptyAmount(singleFeeHolder.mEtSingleFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_24));
                return false;
            }
        }
        if (handFeeHolder != null && handFeeHolder.mCbHandlingFee.isChecked()) {
            if (isEmptyAmount(handFeeHolder.mEtHandlingFee.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_25));
                return false;
            }
        }
        if (upstairsHolder != null && upstairsHolder.mCbUpstairs.isChecked()) {
            if (isEmptyAmount(upstairsHolder.mEtUpstairs.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_26));
                return false;
            }
        }
        if (smsHolder != null && smsHolder.mCbSms.isChecked()) {
            if (isEmptyAmount(smsHolder.mEtSms.getText().toString())) {
                ToastUtils.show(getString(R.string.open_extend_required_msg_27));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns one ExpandBean per filled coupon or ticked section, in the fixed order below, each
     * tagged with its CT expand type. The attribute slots must match the ones onViewCreated reads
     * back when restoring an order, so a slot changed here must also change there.
     */
    public List<ExpandBean> buildExpandList() {
        // The unit is stripped from amounts only while attached. When detached, an empty unit is
        // passed to removeUnit.
        String fee = "";
        if (attached) {
            fee = getString(R.string.taskFreightUnit);
        }
        List<ExpandBean> list = new ArrayList<>();
        // 优惠券
        if (mEtCoupon != null && !StringUtils.isEmpty(mEtCoupon.getText().toString())
                && !StringUtils.isEmpty(mEtCouponMoney.getText().toString())) {
            ExpandBean bean = new ExpandBean();
            bean.setAttribute1(mEtCoupon.getText().toString());
            bean.setServiceFee(DecimalUtils.removeUnit(mEtCouponMoney.getText(), fee, ""));
            bean.setExpandType("CT00");
            list.add(bean);
        }
        // 代收款
        if (collectionHolder != null && collectionHolder.mCbCollection.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT02");
            bean.setServiceFee(DecimalUtils.removeUnit(collectionHolder.mEtServiceMoney.getText(), fee, ""));
            bean.setAttribute1(DecimalUtils.removeUnit(collectionHolder.mEtCollectionMoney.getText(), fee, ""));
            // String.valueOf turns a missing tag into the text "null" rather than throwing.
            bean.setAttribute2(String.valueOf(collectionHolder.mEtFailureTime.getTag()));
            bean.setAttribute3(collectionHolder.mEtFailureTime.getText().toString());
            bean.setAttribute4(String.valueOf(collectionHolder.mEtBankName.getTag()));
            bean.setAttribute5(collectionHolder.mEtBankName.getText().toString());
            bean.setAttribute6(collectionHolder.mEtAccount.getText().toString());
            bean.setAttribute7(collectionHolder.mEtBackCard.getText().toString());
            list.add(bean);
        }
        // 保价
        if (insuredHolder != null && insuredHolder.mCbInsured.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT03");
            bean.setServiceFee(DecimalUtils.removeUnit(insuredHolder.mEtServiceMoney.getText(), fee, ""));
            bean.setAttribute1(DecimalUtils.removeUnit(insuredHolder.mEtClaimingValue.getText(), fee, ""));
            bean.setAttribute2(String.valueOf(insuredHolder.mEtGoodsType.getTag()));
            bean.setAttribute3(insuredHolder.mEtGoodsType.getText().toString());
            list.add(bean);
        }
        // 签单返还
        if (signedReceiptHolder != null && signedReceiptHolder.mCbSignedReceipt.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT04");
            bean.setServiceFee(DecimalUtils.removeUnit(signedReceiptHolder.mEtSrServiceMoney.getText(), fee, ""));
            // Copy count and flat-things values are stored with their own unit strings removed,
            // and the restore path appends those units again.
            bean.setAttribute2(DecimalUtils.removeUnit(signedReceiptHolder.mEtCopy.getText(), getString(R.string.stub_copy), ""));
            bean.setAttribute4(DecimalUtils.removeUnit(signedReceiptHolder.mEtFlatThings.getText(), getString(R.string.stub_flat_things), ""));
            bean.setAttribute6(signedReceiptHolder.mCbSign.isChecked() ? "1" : "0");
            bean.setAttribute7(signedReceiptHolder.mCbSignedSealed.isChecked() ? "1" : "0");
            bean.setAttribute8(signedReceiptHolder.mCbIdCard.isChecked() ? "1" : "0");
            // This reads the tag directly, unlike the String.valueOf calls elsewhere. A
            // signback_type key must therefore have been set by loadSingleTypeOptions, a dropdown
            // pick or a restore.
            bean.setAttribute10(signedReceiptHolder.mEtSingleType.getTag().toString());
            bean.setAttribute11(signedReceiptHolder.mEtSingleType.getText().toString());
            list.add(bean);
        }
        // 中转费
        if (forwardingHolder != null && forwardingHolder.mCbForwarding.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT08");
            bean.setServiceFee(DecimalUtils.removeUnit(forwardingHolder.mEtForwardingFee.getText(), fee, ""));
            // The ticked options are sent as "1" and unticked as "0". The same encoding is used
            // for super area, mat shipped, rebated and the three signature options.
            bean.setAttribute2(forwardingHolder.mCbIsFull.isChecked() ? "1" : "0");
            list.add(bean);
        }
        // 运送费
        if (deliveryHolder != null && deliveryHolder.mCbDelivery.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT06");
            bean.setServiceFee(DecimalUtils.removeUnit(deliveryHolder.mEtDeliveryFee.getText(), fee, ""));
            bean.setAttribute2(deliveryHolder.mCbSuperArea.isChecked() ? "1" : "0");
            list.add(bean);
        }
        // 包装费
        if (packageHolder != null && packageHolder.mCbPackage.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT05");
            bean.setServiceFee(DecimalUtils.removeUnit(packageHolder.mEtPackageMoney.getText(), fee, ""));
            bean.setAttribute3(packageHolder.mEtPackageType.getText().toString());
            bean.setAttribute2(String.valueOf(packageHolder.mEtPackageType.getTag()));
            bean.setAttribute4(packageHolder.mEtPackageRemark.getText().toString());
            list.add(bean);
        }
        // 垫发
        if (matShippingHolder != null && matShippingHolder.mCbMatShipping.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT11");
            bean.setServiceFee(DecimalUtils.removeUnit(matShippingHolder.mEtMatShippingFee.getText(), fee, ""));
            bean.setAttribute2(matShippingHolder.mCbMatShipped.isChecked() ? "1" : "0");
            list.add(bean);
        }
        // 通知费
        if (notificationHolder != null && notificationHolder.mCbNotification.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT09");
            bean.setServiceFee(DecimalUtils.removeUnit(notificationHolder.mEtNotificationFee.getText(), fee, ""));
            list.add(bean);
        }
        // 叉车费
        if (forkliftHolder != null && forkliftHolder.mCbForklift.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT16");
            bean.setServiceFee(DecimalUtils.removeUnit(forkliftHolder.mEtForkliftFee.getText(), fee, ""));
            list.add(bean);
        }
        // 打单返点
        if (rebateHolder != null && rebateHolder.mCbRebate.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT10");
            bean.setServiceFee(DecimalUtils.removeUnit(rebateHolder.mEtRebate.getText(), fee, ""));
            bean.setAttribute2(rebateHolder.mCbRebated.isChecked() ? "1" : "0");
            list.add(bean);
        }
        // 入户费
        if (doorDeliveryHolder != null && doorDeliveryHolder.mCbDoorDelivery.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT13");
            bean.setServiceFee(DecimalUtils.removeUnit(doorDeliveryHolder.mEtDoorDelivery.getText(), fee, ""));
            list.add(bean);
        }
        // 单号费
        if (singleFeeHolder != null && singleFeeHolder.mCbSingleFee.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT19");
            bean.setServiceFee(DecimalUtils.removeUnit(singleFeeHolder.mEtSingleFee.getText(), fee, ""));
            list.add(bean);
        }
        // 搬运费
        if (handFeeHolder != null && handFeeHolder.mCbHandlingFee.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT15");
            bean.setServiceFee(DecimalUtils.removeUnit(handFeeHolder.mEtHandlingFee.getText(), fee, ""));
            list.add(bean);
        }
        // 上楼费
        if (upstairsHolder != null && upstairsHolder.mCbUpstairs.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT14");
            bean.setServiceFee(DecimalUtils.removeUnit(upstairsHolder.mEtUpstairs.getText(), fee, ""));
            list.add(bean);
        }
        // 短信费
        if (smsHolder != null && smsHolder.mCbSms.isChecked()) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT21");
            bean.setServiceFee(DecimalUtils.removeUnit(smsHolder.mEtSms.getText(), fee, ""));
            list.add(bean);
        }
        return list;
    }

    /**
     * Applies a collection preset from the sender info when collection is allowed between the
     * departments. Ticking the box first runs onCheckedChanged, which may auto-fill card fields
     * from loadBankCards. The account and card number set afterwards then replace those values.
     */
    public void loadCollectionInfo() {
        ResContactInfo.DataBean dataBean = JsonParser.parse(host.getSenderInfo(), ResContactInfo.DataBean.class);
        if (dataBean != null && serviceConfig.isCollecting() &&
                (DepartmentRules.canSendCollection(sourceDepartment, targetDepartment) && DepartmentRules.canReceiveCollection(targetDepartment, sourceDepartment)
                        || DepartmentRules.canSendCollectionAlternative(sourceDepartment, targetDepartment) && DepartmentRules.canReceiveCollectionAlternative(targetDepartment, sourceDepartment))) {
            collectionHolder.mCbCollection.setChecked(dataBean.isCollectionCheck());
            if (dataBean.isCollectionCheck()) {
                for (DictionaryValue dictionaryValue : ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("return_prescription",
                        sharedPrefs.getString("company_code", ""))) {
                    // The failure time is matched by dictionary key, while the bank below is
                    // matched by display name, and the key from that dictionary entry goes into
                    // the tag.
                    if (dataBean.getEtFailureTime().equals(dictionaryValue.getDictKey())) {
                        collectionHolder.mEtFailureTime.setText(dictionaryValue.getDictValue());
                        collectionHolder.mEtFailureTime.setTag(dictionaryValue.getDictKey());
                    }
                }
                for (DictionaryValue dictionaryValue : ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues(
                        "bank_type", sharedPrefs.getString("company_code", ""))) {
                    if (dataBean.getEtBankName().equals(dictionaryValue.getDictValue())) {
                        collectionHolder.mEtBankName.setText(dictionaryValue.getDictValue());
                        collectionHolder.mEtBankName.setTag(dictionaryValue.getDictKey());
                    }
                }
                collectionHolder.mEtAccount.setText(dataBean.getEtAccountHolder());
                collectionHolder.mEtBackCard.setText(dataBean.getEtBankNumber());
            }
        }
    }

    /**
     * Ticking off fires onCheckedChanged, which clears the collection fields and broadcasts the
     * payment-collection change. The collection section must exist.
     */
    public void uncheckCollection() {
        collectionHolder.mCbCollection.setChecked(false);
    }

    /**
     * Requesting focus moves it off whichever field held it, so that field's focus-loss handler
     * runs, for example re-adding a unit. Clearing it then leaves the coupon field without focus
     * as well.
     */
    public void clearCouponFocus() {
        mEtCoupon.requestFocus();
        mEtCoupon.clearFocus();
    }

    public boolean isCollectionChecked() {
        return collectionHolder != null && collectionHolder.mCbCollection.isChecked();
    }

    public boolean isSignedReceiptChecked() {
        return signedReceiptHolder != null && signedReceiptHolder.mCbSignedReceipt.isChecked();
    }

    /**
     * Asks the model for the default return_prescription entry for the company and writes its
     * display value and key into the failure-time field.
     */
    private void loadFailureTimeOptions() {
        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue item) {
                collectionHolder.mEtFailureTime.setText(item.getDictValue());
                collectionHolder.mEtFailureTime.setTag(item.getDictKey());
            }
        }, "return_prescription",
                sharedPrefs.getString("company_code", ""));
    }

    /**
     * Same pattern for the insured goods type, using the special_items dictionary.
     */
    private void loadGoodsTypeOptions() {
        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue item) {
                insuredHolder.mEtGoodsType.setText(item.getDictValue());
                insuredHolder.mEtGoodsType.setTag(item.getDictKey());
            }
        }, "special_items",
                sharedPrefs.getString("company_code", ""));
    }

    /**
     * Same pattern for the signed-receipt type, using the signback_type dictionary.
     */
    private void loadSingleTypeOptions() {
        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue item) {
                signedReceiptHolder.mEtSingleType.setText(item.getDictValue());
                signedReceiptHolder.mEtSingleType.setTag(item.getDictKey());
            }
        }, "signback_type",
                sharedPrefs.getString("company_code", ""));
    }

    /**
     * Queries the department for the host's destination and the user's department code, then reads
     * targetDepartment back from the host. It picks up whatever target the host holds at that
     * moment.
     */
    private void loadDepartment() {
        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).queryDepartment(host.getDestination(), sharedPrefs.getString("department_code", ""),
                host.getDestinationCode(), host.getDestinationType());
        targetDepartment = host.getTargetDepartment();
    }

    public BillPresenter createPresenter() {
        return new BillPresenter();
    }

    public BasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * Fetches the service configuration for the stored user account and company code. Section
     * creation and resetFeeFields depend on it, so it runs first in onViewCreated.
     */
    public void loadServiceConfig() {
        String userName = sharedPrefs.getString("user_account", "");
        String code = sharedPrefs.getString("company_code", "");
        serviceConfig = ((BillContract2.Model) ((BillPresenter) presenter).getModel()).queryServiceConfig(userName, code);
    }

    /**
     * getArguments() must be non-null here, and the context must implement BillHost, otherwise the
     * cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        sharedPrefs = new SharedPrefs.Builder().name("user").build(context);
        basicDataService = new DepartmentService();
        // A null or empty orderNo means a new bill. A non-empty one makes onViewCreated restore
        // the sections from host.getModifiedData().
        orderNo = getArguments().getString("orderNo");
        host = (BillHost) context;
        targetDepartment = host.getTargetDepartment();
        sourceDepartment = host.getSourceDepartment();
        expandBean = new ExpandBean();
        receiver = new ExtendReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_DEPARTMENT_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_FREIGHT_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_WEIGHT_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_GOODS_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_QUANTITY_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_VOLUME_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.PHONE_MEMBER_NUMBER_CHANGE_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_PANMENT__BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERFEE__BROADCAST");
        // Registered on the context. onDestroyView unregisters it.
        getContext().registerReceiver(receiver, intentFilter);
    }

    /**
     * Inflates the layout and binds the coupon and container fields that onViewCreated uses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_extend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * When the fragment is shown again, it pulls current host values back into the forwarding,
     * collection, single-fee, SMS and delivery sections.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshFeeViews();
        }
    }

    /**
     * Syncs sections with values that may have changed in the host: forwarding availability,
     * default account, single fee, SMS fee and delivery fee with its door-delivery rule.
     * onViewCreated calls it last, so host values override restored ones.
     */
    private void refreshFeeViews() {
        if (forwardingHolder != null) {
            if (!host.isForwardingAvailable()) {
                forwardingHolder.mCbForwarding.setChecked(false);
                forwardingHolder.mCbForwarding.setEnabled(false);
            } else {
                forwardingHolder.mCbForwarding.setEnabled(true);
            }
        }
            defaultAccount = host.getDefaultAccount();
            // When collection is ticked and the sender has no stored card, the card number and
            // picker are enabled and the account name is set to the current default account.
            if (collectionHolder != null
                    && collectionHolder.mCbCollection.isChecked()
                    && loadBankCards(false).isEmpty()) {
                collectionHolder.ivCardName.setEnabled(true);
                collectionHolder.mEtBackCard.setEnabled(true);
                collectionHolder.mEtAccount.setText(defaultAccount);
            }
            String fee = getString(R.string.taskFreightUnit);
            if (singleFeeHolder != null) {
                // ZERO minus the fee is at least 0 only when the fee is 0 or below. A fee of 3
                // therefore ticks the box and shows "3" plus the unit, while 0 or null unticks it
                // and clears the text. This box has no checked-change listener, so no calculation
                // starts.
                if (host.getSingleFee() == null
                        || (BigDecimal.ZERO
                        .subtract(host.getSingleFee()))
                        .doubleValue() >= 0) {
                    singleFeeHolder.mCbSingleFee.setChecked(false);
                    singleFeeHolder.mEtSingleFee.setText("");
                } else {
                    singleFeeHolder.mCbSingleFee.setChecked(true);
                    singleFeeHolder.mEtSingleFee.setText(String.format("%s%s", host.getSingleFee(),
                            fee));
                }
            }
            if (smsHolder != null) {
                if (host.getSmsFee() == null
                        || (BigDecimal.ZERO
                        .subtract(host.getSmsFee()))
                        .doubleValue() >= 0) {
                    smsHolder.mCbSms.setChecked(false);
                    smsHolder.mEtSms.setText("");
                } else {
                    smsHolder.mCbSms.setChecked(true);
                    smsHolder.mEtSms.setText(String.format("%s%s", host.getSmsFee(),
                            fee));
                }
            }
            if (deliveryHolder != null) {
                // select decides whether a host-supplied delivery fee locks the box. An empty
                // door_delivery_flag list gives false, and two entries give true. With one entry,
                // key 1 matches delivery types "1" or "3", and key 2 matches "2" or "4". For
                // example, key 1 with type "3" gives true. sourceDepartment must be non-null here.
                List<DictionaryValue> doorDelivery = ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("door_delivery_flag", sourceDepartment.getCompCode());
                String doorFlag = host.getDeliveryType();
                boolean select = false;
                if (doorDelivery.isEmpty()) {
                    select = false;
                } else {
                    if (doorDelivery.size() == 2) {
                        select = true;
                    } else {
                        if (doorFlag == null) {
                            select = false;
                        } else {
                            if (doorDelivery.get(0).getDictKey() == 1) {
                                if ("1".equals(doorFlag)
                                        || "3".equals(doorFlag)) {
                                    select = true;
                                }
                            } else if (doorDelivery.get(0).getDictKey() == 2) {
                                if ("2".equals(doorFlag)
                                        || "4".equals(doorFlag)) {
                                    select = true;
                                }
                            } else {
                                select = false;
                            }
                        }
                    }
                }
                // With no entries or two entries the box is enabled. With one entry it is disabled
                // only when the delivery type is in the other key's pair, for example key 1 with
                // type "2" or "4". Any other case keeps the current state.
                if (doorDelivery.isEmpty() || doorDelivery.size() == 2) {
                    deliveryHolder.mCbDelivery.setEnabled(true);
                } else {
                    if (doorDelivery.get(0).getDictKey() == 1) {
                        if ("2".equals(doorFlag) || "4".equals(doorFlag)) {
                            deliveryHolder.mCbDelivery.setEnabled(false);
                        }
                    } else if (doorDelivery.get(0).getDictKey() == 2) {
                        if ("1".equals(doorFlag) || "3".equals(doorFlag)) {
                            deliveryHolder.mCbDelivery.setEnabled(false);
                        }
                    }
                }
                // Ticking the box runs the delivery handler before the text is set. That handler
                // broadcasts CHANGE_DELIVERY_BROADCAST and may start a fee calculation whose
                // callback can later replace the host fee shown here.
                if (host.getDeliveryFee() == null
                        || (BigDecimal.ZERO
                        .subtract(host.getDeliveryFee()))
                        .doubleValue() >= 0) {
                    deliveryHolder.mCbDelivery.setChecked(false);
                    deliveryHolder.mEtDeliveryFee.setText("");
                } else {
                    deliveryHolder.mCbDelivery.setChecked(true);
                    deliveryHolder.mEtDeliveryFee.setText(String.format("%s%s", host.getDeliveryFee(),
                            fee));
                    if (select) {
                        deliveryHolder.mCbDelivery.setEnabled(false);
                    }
                }
            }
    }

    /**
     * Sets up the screen in dependency order: service config, coupon watcher, departments, then
     * each enabled section in layout order. It then applies the host collection preset and, for an
     * existing order, the saved sections. refreshFeeViews runs last so current host values win.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadServiceConfig();
        mEtCoupon.addTextChangedListener(couponWatcher);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        loadDepartment();
        // Runs the department check on the source department before any rule below consults it.
        DepartmentRules.checkDepartment(sourceDepartment);
        mEtCoupon.setEnabled(host.getCouponInfo() != null);
        defaultAccount = host.getDefaultAccount();
        // 代收货款
        if (serviceConfig.isCollecting()) {
            View collectionView = inflater.inflate(R.layout.viewstub_collection, mLayoutContainer, false);
            collectionHolder = new CollectionHolder(collectionView);
            collectionHolder.mEtBankName.setOnClickListener(this);
            collectionHolder.mEtFailureTime.setOnClickListener(this);
            collectionHolder.mCbCollection.setOnCheckedChangeListener(this);
            collectionHolder.ivCardName.setOnClickListener(this);
            mLayoutContainer.addView(collectionView);
            // The watcher is attached after the holder exists, so code writing the amount later,
            // for example the restore, starts a collection fee calculation.
            collectionHolder.mEtCollectionMoney.addTextChangedListener(collectionMoneyWatcher);
            collectionHolder.mEtCollectionMoney.setOnFocusChangeListener(this);
            loadFailureTimeOptions();
            if (DepartmentRules.canSendCollection(sourceDepartment, targetDepartment)
                    && DepartmentRules.canReceiveCollection(targetDepartment, sourceDepartment)
                    || DepartmentRules.canSendCollectionAlternative(sourceDepartment, targetDepartment)
                    && DepartmentRules.canReceiveCollectionAlternative(targetDepartment, sourceDepartment)) {
                collectionHolder.mCbCollection.setEnabled(true);
            } else {
                // The box is unticked when the departments do not allow collection, so it cannot
                // hold a ticked state it may not carry.
                collectionHolder.mCbCollection.setChecked(false);
                collectionHolder.mCbCollection.setEnabled(false);
            }
        }
        // 贵重物品保值保价
        if (serviceConfig.isWorth()) {
            View insuredView = inflater.inflate(R.layout.viewstub_insured, mLayoutContainer, false);
            insuredHolder = new InsuredHolder(insuredView);
            insuredHolder.mEtGoodsType.setOnClickListener(this);
            insuredHolder.mCbInsured.setOnCheckedChangeListener(this);
            mLayoutContainer.addView(insuredView);
            insuredHolder.mEtClaimingValue.addTextChangedListener(claimingValueWatcher);
            insuredHolder.mEtClaimingValue.setOnFocusChangeListener(this);
            if (DepartmentRules.canSendInsured(sourceDepartment, targetDepartment)) {
                insuredHolder.mCbInsured.setEnabled(true);
            } else {
                insuredHolder.mCbInsured.setChecked(false);
                insuredHolder.mCbInsured.setEnabled(false);
            }
            loadGoodsTypeOptions();
        }
        // 签单返件
        if (serviceConfig.isSignature()) {
            View signedReceiptView = inflater.inflate(R.layout.viewstub_signed_receipt, mLayoutContainer, false);
            signedReceiptHolder = new SignedReceiptHolder(signedReceiptView);
            signedReceiptHolder.mCbSignedReceipt.setOnCheckedChangeListener(this);
            signedReceiptHolder.mEtSingleType.setOnClickListener(this);
            mLayoutContainer.addView(signedReceiptView);
            signedReceiptHolder.mEtCopy.setOnFocusChangeListener(this);
            signedReceiptHolder.mEtFlatThings.setOnFocusChangeListener(this);
            if (DepartmentRules.canSendSignedReceipt(sourceDepartment, targetDepartment)
                    && DepartmentRules.canReceiveSignedReceipt(targetDepartment, sourceDepartment)) {
                signedReceiptHolder.mCbSignedReceipt.setEnabled(true);
            } else {
                signedReceiptHolder.mCbSignedReceipt.setChecked(false);
                signedReceiptHolder.mCbSignedReceipt.setEnabled(false);
            }
            loadSingleTypeOptions();
        }
        // 中转费
        if (serviceConfig.isTransferCharge()) {
            View forwardingView = inflater.inflate(R.layout.viewstub_forwarding, mLayoutContainer, false);
            forwardingHolder = new ForwardingHolder(forwardingView);
            forwardingHolder.mCbForwarding.setEnabled(true);
            forwardingHolder.mCbForwarding.setOnCheckedChangeListener(this);
            forwardingHolder.mEtForwardingFee.setOnFocusChangeListener(this);
            forwardingHolder.mCbIsFull.setOnCheckedChangeListener(this);
            mLayoutContainer.addView(forwardingView);
        }
        // 送货费
        if (serviceConfig.isDeliveryFee()) {
            View deliveryView = inflater.inflate(R.layout.viewstub_delivery, mLayoutContainer, false);
            deliveryHolder = new DeliveryHolder(deliveryView);
            deliveryHolder.mCbDelivery.setOnCheckedChangeListener(this);
            mLayoutContainer.addView(deliveryView);
            // The delivery fee stays read-only until the box is ticked, and the handler then
            // computes the fee.
            deliveryHolder.mEtDeliveryFee.setEnabled(false);
            if (!DepartmentRules.canReceiveDelivery(targetDepartment, sourceDepartment)) {
                deliveryHolder.mCbDelivery.setEnabled(false);
            }
        }
        // 包装费
        if (serviceConfig.isPacking()) {
            View packageView = inflater.inflate(R.layout.viewstub_package, mLayoutContainer, false);
            packageHolder = new PackageHolder(packageView);
            packageHolder.mEtPackageType.setOnClickListener(this);
            packageHolder.mCbPackage.setOnCheckedChangeListener(this);
            packageHolder.mEtPackageMoney.setOnFocusChangeListener(this);
            mLayoutContainer.addView(packageView);
        }
        // 垫发件
        if (serviceConfig.isAdvances()) {
            View matShippingView = inflater.inflate(R.layout.viewstub_mat_shipping, mLayoutContainer, false);
            matShippingHolder = new MatShippingHolder(matShippingView);
            matShippingHolder.mCbMatShipping.setOnCheckedChangeListener(this);
            mLayoutContainer.addView(matShippingView);
            // Caps manual edits at the calculated fee stored in the tag. The field stays read-only
            // until the box is ticked and the departments allow mat shipping.
            matShippingHolder.mEtMatShippingFee.addTextChangedListener(
                    new TagLimitWatcher(matShippingHolder.mEtMatShippingFee));
            matShippingHolder.mEtMatShippingFee.setEnabled(false);
            String type = host.getPaymentType();
            if (type != null && "2".equals(type)
                    && DepartmentRules.canSendMatShipping(sourceDepartment, targetDepartment)) {
                matShippingHolder.mCbMatShipping.setEnabled(true);
            } else {
                // The holder is already assigned, so this reset runs the mat-shipping branch and
                // clears any state before the box is disabled.
                resetFeeFields(new Integer[]{
                        8});
                matShippingHolder.mCbMatShipping.setEnabled(false);
            }
        }
        // 到货通知
        if (serviceConfig.isNotification()) {
            View notificationView = inflater.inflate(R.layout.viewstub_notification, mLayoutContainer, false);
            notificationHolder = new NotificationHolder(notificationView);
            notificationHolder.mCbNotification.setOnCheckedChangeListener(this);
            mLayoutContainer.addView(notificationView);
            if (DepartmentRules.canSendNotification(sourceDepartment, targetDepartment)
                    && DepartmentRules.canReceiveNotification(targetDepartment, sourceDepartment)) {
                notificationHolder.mCbNotification.setEnabled(true);
            } else {
                notificationHolder.mCbNotification.setEnabled(false);
                notificationHolder.mCbNotification.setChecked(false);
            }
        }
        // 叉车费
        if (serviceConfig.isForkliftTruck()) {
            View forkliftView = inflater.inflate(R.layout.viewstub_forklift, mLayoutContainer, false);
            forkliftHolder = new ForkliftHolder(forkliftView);
            forkliftHolder.mCbForklift.setOnCheckedChangeListener(this);
            forkliftHolder.mEtForkliftFee.setOnFocusChangeListener(this);
            mLayoutContainer.addView(forkliftView);
        }
        // 打单返点
        if (serviceConfig.isRebates()) {
            View rebateView = inflater.inflate(R.layout.viewstub_rebate, mLayoutContainer, false);
            rebateHolder = new RebateHolder(rebateView);
            rebateHolder.mCbRebate.setOnCheckedChangeListener(this);
            mLayoutContainer.addView(rebateView);
            rebateHolder.mEtRebate.addTextChangedListener(
                    new TagLimitWatcher(rebateHolder.mEtRebate));
            rebateHolder.mEtRebate.setEnabled(false);
            if (DepartmentRules.canSendRebate(sourceDepartment, targetDepartment)) {
                rebateHolder.mCbRebate.setEnabled(true);
            } else {
                rebateHolder.mCbRebate.setEnabled(false);
                rebateHolder.mCbRebate.setChecked(false);
            }
        }
        // 入户费
        if (serviceConfig.isDropIn()) {
            View doorDeliveryView = inflater.inflate(R.layout.viewstub_door_delivery, mLayoutContainer, false);
            doorDeliveryHolder = new DoorDeliveryHolder(doorDeliveryView);
            doorDeliveryHolder.mCbDoorDelivery.setOnCheckedChangeListener(this);
            doorDeliveryHolder.mEtDoorDelivery.setOnFocusChangeListener(this);
            mLayoutContainer.addView(doorDeliveryView);
            if (DepartmentRules.canSendDoorDelivery(sourceDepartment, targetDepartment)) {
                doorDeliveryHolder.mCbDoorDelivery.setEnabled(true);
            } else {
                doorDeliveryHolder.mCbDoorDelivery.setEnabled(false);
                doorDeliveryHolder.mCbDoorDelivery.setChecked(false);
            }
        }
        // 代单方单
        if (serviceConfig.isVoucher()) {
            View singleFeeView = inflater.inflate(R.layout.viewstub_single_fee, mLayoutContainer, false);
            singleFeeHolder = new SingleFeeHolder(singleFeeView);
            // Single fee and SMS are ticked and locked from the start, with no checked-change
            // listener. Their amounts come from refreshFeeViews or from a restored order.
            singleFeeHolder.mCbSingleFee.setChecked(true);
            singleFeeHolder.mCbSingleFee.setEnabled(false);
            mLayoutContainer.addView(singleFeeView);
        }
        // 搬运费
        if (serviceConfig.isHandlingCharge()) {
            View handFeeView = inflater.inflate(R.layout.viewstub_handling_fee, mLayoutContainer, false);
            handFeeHolder = new HandFeeHolder(handFeeView);
            handFeeHolder.mCbHandlingFee.setOnCheckedChangeListener(this);
            handFeeHolder.mEtHandlingFee.setOnFocusChangeListener(this);
            mLayoutContainer.addView(handFeeView);
        }
        // 上楼费
        if (serviceConfig.isUpstairs()) {
            View upstairsView = inflater.inflate(R.layout.viewstub_upstairs, mLayoutContainer, false);
            upstairsHolder = new UpstairsHolder(upstairsView);
            upstairsHolder.mCbUpstairs.setOnCheckedChangeListener(this);
            upstairsHolder.mEtUpstairs.setOnFocusChangeListener(this);
            mLayoutContainer.addView(upstairsView);
            if (DepartmentRules.canReceiveUpstairs(targetDepartment, sourceDepartment)) {
                upstairsHolder.mCbUpstairs.setEnabled(true);
            } else {
                upstairsHolder.mCbUpstairs.setEnabled(false);
                upstairsHolder.mCbUpstairs.setChecked(false);
            }
        }
        // 短信费
        if (serviceConfig.isSms()) {
            View smsView = inflater.inflate(R.layout.viewstub_sms, mLayoutContainer, false);
            smsHolder = new SmsHolder(smsView);
            smsHolder.mCbSms.setChecked(true);
            smsHolder.mCbSms.setEnabled(false);
            mLayoutContainer.addView(smsView);
        }
        if (host.isCollectionPreset()) {
            loadCollectionInfo();
        }
        // For an existing order, each saved ExpandBean is written back into its section when that
        // section exists and, for collection, delivery and mat shipping, when the departments
        // still allow it. Amounts get the unit added back. Ticking a box first runs its
        // checked-change handler, which may start calculations that later replace restored values.
        if (!StringUtils.isEmpty(orderNo)) {
            List<ExpandBean> expandList = host.getModifiedData();
            if (expandList != null && !expandList.isEmpty()) {
                String fee = getString(R.string.taskFreightUnit);
                for (ExpandBean item : expandList) {
                    if ("CT02".equals(item.getExpandType()) && collectionHolder != null && (DepartmentRules.canSendCollection(sourceDepartment, targetDepartment)
                            && DepartmentRules.canReceiveCollection(targetDepartment, sourceDepartment)
                            || DepartmentRules.canSendCollectionAlternative(sourceDepartment, targetDepartment)
                            && DepartmentRules.canReceiveCollectionAlternative(targetDepartment, sourceDepartment))) {
                        collectionHolder.mCbCollection.setChecked(true);
                        collectionHolder.mEtServiceMoney.setText(String.format("%s%s", item.getServiceFee(), fee));
                        // Setting the amount fires collectionMoneyWatcher, which recalculates the
                        // fee. Because orderNo is set, it does not mirror into the claiming value.
                        collectionHolder.mEtCollectionMoney.setText(String.format("%s%s", item.getAttribute1(), fee));
                        collectionHolder.mEtFailureTime.setTag(item.getAttribute2());
                        collectionHolder.mEtFailureTime.setText(item.getAttribute3());
                        collectionHolder.mEtBankName.setTag(item.getAttribute4());
                        collectionHolder.mEtBankName.setText(item.getAttribute5());
                        collectionHolder.mEtAccount.setText(item.getAttribute6());
                        collectionHolder.mEtBackCard.setText(item.getAttribute7());
                    } else if("CT03".equals(item.getExpandType()) && insuredHolder != null){
                        insuredHolder.mCbInsured.setChecked(true);
                        insuredHolder.mEtServiceMoney.setText(String.format("%s%s", item.getServiceFee(), fee));
                        // Setting the claiming value fires claimingValueWatcher, which
                        // recalculates the insured fee with the goods-type tag as it stands. The
                        // tag is restored on the next line.
                        insuredHolder.mEtClaimingValue.setText(String.format("%s%s", item.getAttribute1(), fee));
                        insuredHolder.mEtGoodsType.setTag(item.getAttribute2());
                        insuredHolder.mEtGoodsType.setText(item.getAttribute3());
                    } else if("CT04".equals(item.getExpandType()) && signedReceiptHolder != null){
                        signedReceiptHolder.mCbSignedReceipt.setChecked(true);
                        signedReceiptHolder.mEtSrServiceMoney.setText(String.format("%s%s", item.getServiceFee(), fee));
                        // Copy and flat-things values are written only when saved, each with its
                        // own unit string added.
                        if(!"".equals(item.getAttribute2())) signedReceiptHolder.mEtCopy.setText(String.format("%s%s", item.getAttribute2(), getString(R.string.stub_copy)));
                        if(!"".equals(item.getAttribute4())) signedReceiptHolder.mEtFlatThings.setText(String.format("%s%s", item.getAttribute4(), getString(R.string.stub_flat_things)));
                        signedReceiptHolder.mEtSingleType.setTag(item.getAttribute10());
                        signedReceiptHolder.mEtSingleType.setText(item.getAttribute11());
                        signedReceiptHolder.mCbSign.setChecked("1".equals(item.getAttribute6()));
                        signedReceiptHolder.mCbSignedSealed.setChecked("1".equals(item.getAttribute7()));
                        signedReceiptHolder.mCbIdCard.setChecked("1".equals(item.getAttribute8()));
                    } else if("CT08".equals(item.getExpandType()) && forwardingHolder != null){
                        forwardingHolder.mCbForwarding.setChecked(true);
                        forwardingHolder.mCbIsFull.setChecked("1".equals(item.getAttribute2()));
                        forwardingHolder.mEtForwardingFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT05".equals(item.getExpandType()) && packageHolder != null){
                        packageHolder.mCbPackage.setChecked(true);
                        packageHolder.mEtPackageMoney.setText(String.format("%s%s", item.getServiceFee(), fee));
                        packageHolder.mEtPackageType.setTag(item.getAttribute2());
                        packageHolder.mEtPackageType.setText(item.getAttribute3());
                        packageHolder.mEtPackageRemark.setText(item.getAttribute4());
                    } else if("CT06".equals(item.getExpandType()) && deliveryHolder != null && (DepartmentRules.canReceiveDelivery(targetDepartment, sourceDepartment))){
                        deliveryHolder.mCbDelivery.setChecked(true);
                        deliveryHolder.mEtDeliveryFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT11".equals(item.getExpandType()) && matShippingHolder != null && DepartmentRules.canSendMatShipping(sourceDepartment, targetDepartment)){
                        // The saved mat-shipping fee is restored only when the current payment
                        // type is still "2".
                        String type = host.getPaymentType();
                        if(type != null && "2".equals(type)){
                            matShippingHolder.mCbMatShipping.setChecked(true);
                            matShippingHolder.mEtMatShippingFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                        }
                    } else if("CT09".equals(item.getExpandType()) && notificationHolder != null){
                        notificationHolder.mCbNotification.setChecked(true);
                        notificationHolder.mEtNotificationFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT16".equals(item.getExpandType()) && forkliftHolder != null){
                        forkliftHolder.mCbForklift.setChecked(true);
                        forkliftHolder.mEtForkliftFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT10".equals(item.getExpandType()) && rebateHolder != null){
                        rebateHolder.mCbRebate.setChecked(true);
                        rebateHolder.mEtRebate.setText(String.format("%s%s", item.getServiceFee(), fee));
                        rebateHolder.mCbRebated.setChecked("1".equals(item.getAttribute2()));
                    } else if("CT13".equals(item.getExpandType()) && doorDeliveryHolder != null){
                        doorDeliveryHolder.mCbDoorDelivery.setChecked(true);
                        doorDeliveryHolder.mEtDoorDelivery.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT19".equals(item.getExpandType()) && singleFeeHolder != null){
                        // The single-fee and SMS boxes are already ticked, so only the saved
                        // amount is written.
                        singleFeeHolder.mEtSingleFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT15".equals(item.getExpandType()) && handFeeHolder != null){
                        handFeeHolder.mCbHandlingFee.setChecked(true);
                        handFeeHolder.mEtHandlingFee.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT14".equals(item.getExpandType()) && upstairsHolder != null){
                        upstairsHolder.mCbUpstairs.setChecked(true);
                        upstairsHolder.mEtUpstairs.setText(String.format("%s%s", item.getServiceFee(), fee));
                    } else if("CT21".equals(item.getExpandType()) && smsHolder != null){
                        smsHolder.mEtSms.setText(String.format("%s%s", item.getServiceFee(), fee));
                    }
                }
            }
        }
        refreshFeeViews();
    }

    /**
     * Strips the unit when an amount field gains focus so the user edits a bare number, and adds
     * the unit back on blur when the field is not empty. For example, "120" plus the unit becomes
     * "120" while editing and gets the unit again afterwards. Each setText also fires any watcher
     * on that field.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String fee = getString(R.string.taskFreightUnit);
            switch (v.getId()) {
                case R.id.et_collection_money:
                    collectionHolder.mEtCollectionMoney.setText(StringUtils.replace(collectionHolder.mEtCollectionMoney.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_copy:
                    signedReceiptHolder.mEtCopy.setText(StringUtils.replace(signedReceiptHolder.mEtCopy.getText().toString(),
                            getString(R.string.stub_copy), ""));
                    break;
                case R.id.et_flat_things:
                    signedReceiptHolder.mEtFlatThings.setText(StringUtils.replace(signedReceiptHolder.mEtFlatThings.getText().toString(),
                            getString(R.string.stub_flat_things), ""));
                    break;
                case R.id.et_forwarding_fee:
                    forwardingHolder.mEtForwardingFee.setText(StringUtils.replace(forwardingHolder.mEtForwardingFee.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_forklift_fee:
                    forkliftHolder.mEtForkliftFee.setText(StringUtils.replace(forkliftHolder.mEtForkliftFee.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_package_money:
                    packageHolder.mEtPackageMoney.setText(StringUtils.replace(packageHolder.mEtPackageMoney.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_door_delivery:
                    doorDeliveryHolder.mEtDoorDelivery.setText(StringUtils.replace(doorDeliveryHolder.mEtDoorDelivery.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_handling_fee:
                    handFeeHolder.mEtHandlingFee.setText(StringUtils.replace(handFeeHolder.mEtHandlingFee.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_upstairs:
                    upstairsHolder.mEtUpstairs.setText(StringUtils.replace(upstairsHolder.mEtUpstairs.getText().toString(),
                            fee, ""));
                    break;
                case R.id.et_claiming_value:
                    // The flag is set before the unit is stripped, so the watcher treats this
                    // rewrite as a user edit.
                    claimingFocused = true;
                    insuredHolder.mEtClaimingValue.setText(StringUtils.replace(insuredHolder.mEtClaimingValue.getText().toString(),
                            fee, ""));
                    break;
            }
        } else {
            String fee = getString(R.string.taskFreightUnit);
            switch (v.getId()) {
                case R.id.et_collection_money:
                    if (!TextUtils.isEmpty(collectionHolder.mEtCollectionMoney.getText())) {
                        // Only the collection amount announces its blur with a broadcast, and only
                        // when it holds text.
                        sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.FOCUS_CHANGE_COLLECTION_BROADCAST");
                        collectionHolder.mEtCollectionMoney.setText(String.format("%s%s",
                                collectionHolder.mEtCollectionMoney.getText().toString(), fee));
                    }
                    break;
                case R.id.et_copy:
                    if (!TextUtils.isEmpty(signedReceiptHolder.mEtCopy.getText())) {
                        signedReceiptHolder.mEtCopy.setText(String.format("%s%s",
                                signedReceiptHolder.mEtCopy.getText().toString(), getString(R.string.stub_copy)));
                    }
                    break;
                case R.id.et_flat_things:
                    if (!TextUtils.isEmpty(signedReceiptHolder.mEtFlatThings.getText())) {
                        signedReceiptHolder.mEtFlatThings.setText(String.format("%s%s",
                                signedReceiptHolder.mEtFlatThings.getText().toString(), getString(R.string.stub_flat_things)));
                    }
                    break;
                case R.id.et_forwarding_fee:
                    if (!TextUtils.isEmpty(forwardingHolder.mEtForwardingFee.getText())) {
                        forwardingHolder.mEtForwardingFee.setText(String.format("%s%s",
                                forwardingHolder.mEtForwardingFee.getText().toString(), fee));
                    }
                    break;
                case R.id.et_forklift_fee:
                    if (!TextUtils.isEmpty(forkliftHolder.mEtForkliftFee.getText())) {
                        forkliftHolder.mEtForkliftFee.setText(String.format("%s%s",
                                forkliftHolder.mEtForkliftFee.getText().toString(), fee));
                    }
                    break;
                case R.id.et_package_money:
                    if (!TextUtils.isEmpty(packageHolder.mEtPackageMoney.getText())) {
                        packageHolder.mEtPackageMoney.setText(String.format("%s%s",
                                packageHolder.mEtPackageMoney.getText().toString(), fee));
                    }
                    break;
                case R.id.et_door_delivery:
                    if (!TextUtils.isEmpty(doorDeliveryHolder.mEtDoorDelivery.getText())) {
                        doorDeliveryHolder.mEtDoorDelivery.setText(String.format("%s%s",
                                doorDeliveryHolder.mEtDoorDelivery.getText().toString(), fee));
                    }
                    break;
                case R.id.et_handling_fee:
                    if (!TextUtils.isEmpty(handFeeHolder.mEtHandlingFee.getText())) {
                        handFeeHolder.mEtHandlingFee.setText(String.format("%s%s",
                                handFeeHolder.mEtHandlingFee.getText().toString(), fee));
                    }
                    break;
                case R.id.et_upstairs:
                    if (!TextUtils.isEmpty(upstairsHolder.mEtUpstairs.getText())) {
                        upstairsHolder.mEtUpstairs.setText(String.format("%s%s",
                                upstairsHolder.mEtUpstairs.getText().toString(), fee));
                    }
                    break;
                case R.id.et_claiming_value:
                    // Cleared before re-adding the unit, so that rewrite does not count as an
                    // edit.
                    claimingFocused = false;
                    if (!TextUtils.isEmpty(insuredHolder.mEtClaimingValue.getText())) {
                        insuredHolder.mEtClaimingValue.setText(String.format("%s%s",
                                insuredHolder.mEtClaimingValue.getText().toString(), fee));
                    }
                    break;
            }
        }
    }

    /**
     * Keeps each section's inputs in step with its checkbox. Ticking enables the inputs and, for
     * most sections, asks the model for a fee. Unticking clears values and restores dictionary
     * defaults. Code-driven setChecked calls reach this too, but only when the state actually
     * changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_collection:
                collectionHolder.mEtFailureTime.setEnabled(isChecked);
                collectionHolder.mEtBankName.setEnabled(isChecked);
                collectionHolder.mEtBackCard.setEnabled(isChecked);
                collectionHolder.mEtCollectionMoney.setEnabled(isChecked);
                collectionHolder.mEtAccount.setEnabled(isChecked);
                collectionHolder.ivCardName.setEnabled(isChecked);
                // Auto-fills from the sender's stored cards. With none, the card number can be
                // typed, the account takes the default name and is locked. With exactly one, card,
                // account and bank are filled and locked. With two, everything stays editable and
                // the picker offers both.
                if (isChecked) {
                    List<BankCardBean> bankCardBeans = loadBankCards(false);
                    if (bankCardBeans.isEmpty()) {
                        collectionHolder.ivCardName.setEnabled(true);
                        collectionHolder.mEtBackCard.setEnabled(true);
                        collectionHolder.mEtAccount.setText(defaultAccount);
                        collectionHolder.mEtAccount.setEnabled(false);
                    } else if (bankCardBeans.size() == 1) {
                        collectionHolder.ivCardName.setEnabled(false);
                        collectionHolder.mEtBackCard.setEnabled(false);
                        collectionHolder.mEtAccount.setEnabled(false);
                        collectionHolder.mEtBackCard.setText(bankCardBeans.get(0).getBankNumber());
                        collectionHolder.mEtAccount.setText(bankCardBeans.get(0).getAccount());
                        collectionHolder.mEtBankName.setText(bankCardBeans.get(0).getBankName());
                        collectionHolder.mEtBankName.setTag(bankCardBeans.get(0).getBankType());
                    }
                }
                // Unticking tells the host that collection payment changed, then clears the
                // section and restores the default failure time.
                if (!isChecked) {
                    sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_PAYMENT_COLLECTION_BROADCAST");
                    collectionHolder.mEtCollectionMoney.setText("");
                    collectionHolder.mEtServiceMoney.setText("");
                    collectionHolder.mEtBackCard.setText("");
                    collectionHolder.mEtBankName.setText("");
                    collectionHolder.mEtAccount.setText("");
                    loadFailureTimeOptions();
                }
                break;

            case R.id.cb_insured:
                insuredHolder.mEtGoodsType.setEnabled(isChecked);
                insuredHolder.mEtClaimingValue.setEnabled(isChecked);
                // Ticking insured starts no calculation here. The fee is computed when a claiming
                // value is entered or a goods type is picked.
                if (!isChecked) {
                    insuredHolder.mEtClaimingValue.setText("");
                    insuredHolder.mEtServiceMoney.setText("");
                    loadGoodsTypeOptions();
                }
                break;

            case R.id.cb_signed_receipt:
                signedReceiptHolder.mEtCopy.setEnabled(isChecked);
                signedReceiptHolder.mEtFlatThings.setEnabled(isChecked);
                signedReceiptHolder.mCbSign.setEnabled(isChecked);
                signedReceiptHolder.mCbIdCard.setEnabled(isChecked);
                signedReceiptHolder.mCbSignedSealed.setEnabled(isChecked);
                signedReceiptHolder.mEtSingleType.setEnabled(isChecked);
                if (!isChecked) {
                    sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_PAYMENT_SIGNEDRECEIPT_BROADCAST");
                    signedReceiptHolder.mEtSrServiceMoney.setText("");
                    signedReceiptHolder.mEtCopy.setText("");
                    signedReceiptHolder.mEtFlatThings.setText("");
                    signedReceiptHolder.mCbSign.setChecked(false);
                    signedReceiptHolder.mCbIdCard.setChecked(false);
                    signedReceiptHolder.mCbSignedSealed.setChecked(false);
                    loadSingleTypeOptions();
                }
                // Uses the current signback_type key, or "" when no tag is set. A restore ticks
                // this box before it sets the tag, so that calculation uses the tag already
                // present.
                if (isChecked) {
                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateSignedReceiptFee(String.valueOf(signedReceiptHolder.mEtSingleType.getTag() == null ? "" : signedReceiptHolder.mEtSingleType.getTag()),
                            new FeeQueryCallbacks.DecimalCallback() {
                                @Override
                                public void onFeeCalculated(BigDecimal data) {
                                    signedReceiptHolder.mEtSrServiceMoney.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                                }
                            }, host.getFeeContext());
                }
                break;

            case R.id.cb_forwarding:
                forwardingHolder.mCbIsFull.setEnabled(isChecked);
                // The hint depends on whether the full option is ticked, not on the forwarding box
                // itself.
                forwardingHolder.mEtForwardingFee.setHint(forwardingHolder.mCbIsFull
                        .isChecked() ? getString(R.string.please_enter_the_amount) : "");

                ForwardZoneBean forwardZoneBean = host.getForwardZone();
                if (forwardZoneBean != null) {
                    // When ticked, service type 1 makes the fee editable according to the zone's
                    // enterprise switch, and other types according to its outside-the-enterprise
                    // flag. In both cases the value must equal 1.
                    int serviceType = ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getServiceType();
                    if (isChecked && serviceType == 1) {
                        forwardingHolder.mEtForwardingFee.setEnabled(forwardZoneBean.getEnterpriseSwitch() == 1);
                    } else if (isChecked) {
                        forwardingHolder.mEtForwardingFee.setEnabled(forwardZoneBean.getOutsideTheEnterprise() == 1);
                    }
                    String volume = host.getVolume();
                    String goodsName = host.getGoodsCategory();
                    String freightNumber = host.getPieces();
                    boolean volumeExempt = host.isVolumeExempt();
                    String freight = host.getFreight();
                    if (isChecked) {
                        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateForwardingFee(forwardZoneBean, goodsName, new FeeQueryCallbacks.DecimalCallback() {
                            @Override
                            public void onFeeCalculated(BigDecimal data) {
                                forwardingHolder.mEtForwardingFee.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                            }
                        }, volume, freightNumber, volumeExempt, freight);
                    } else {
                        forwardingHolder.mCbIsFull.setChecked(false);
                        forwardingHolder.mEtForwardingFee.setText("");
                    }
                } else {
                    forwardingHolder.mCbIsFull.setChecked(false);
                    forwardingHolder.mEtForwardingFee.setText("");
                }
                break;
            case R.id.cb_delivery:
                deliveryHolder.mCbSuperArea.setEnabled(isChecked);
                deliveryHolder.mEtDeliveryFee.setEnabled(isChecked);
                deliveryHolder.mEtDeliveryFee.setHint(isChecked ? getString(R.string.please_enter_the_amount) : "");
                // Broadcast on both tick and untick, before the fee is calculated or cleared.
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERY_BROADCAST");
                if (!isChecked) {
                    deliveryHolder.mEtDeliveryFee.setText("");
                } else {
                    String freight = host.getWeight();
                    String volume = host.getVolume();
                    boolean volumeExempt = host.isVolumeExempt();
                    // As in claimingValueWatcher, "freight" holds the weight. A missing volume
                    // (unless exempt) or an empty weight returns with a toast and leaves the box
                    // ticked with no fee, so validateInputs will block the bill.
                    if (("").equals(volume) && !volumeExempt) {
                        ToastUtils.show("请输入体积");
                        return;
                    }
                    if (("").equals(freight)) {
                        ToastUtils.show("请输入重量");
                        return;
                    }

                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateDeliveryFee(freight, volume,
                            host.getDeliveryArea(), new FeeQueryCallbacks.DecimalCallback() {
                                @Override
                                public void onFeeCalculated(BigDecimal data) {
                                    deliveryHolder.mEtDeliveryFee.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                                }
                            }, host.getFeeContext());
                }
                break;
            case R.id.cb_package:
                // Package has no calculation. The user types the amount and picks the type from
                // the bz_type dropdown.
                packageHolder.mEtPackageType.setEnabled(isChecked);
                packageHolder.mEtPackageMoney.setEnabled(isChecked);
                packageHolder.mEtPackageRemark.setEnabled(isChecked);
                packageHolder.mEtPackageMoney.setHint(isChecked ? getString(R.string.please_enter_the_amount) : "");
                if (!isChecked) {
                    packageHolder.mEtPackageMoney.setText("");
                    packageHolder.mEtPackageRemark.setText("");
                    packageHolder.mEtPackageType.setText("");
                }
                break;
            case R.id.cb_handling_fee:
                handFeeHolder.mEtHandlingFee.setEnabled(isChecked);
                handFeeHolder.mEtHandlingFee.setHint(isChecked ? getString(R.string.please_enter_the_amount) : "");
                if (!isChecked) {
                    handFeeHolder.mEtHandlingFee.setText("");
                }
                break;
            case R.id.cb_upstairs:
                upstairsHolder.mEtUpstairs.setEnabled(isChecked);
                upstairsHolder.mEtUpstairs.setHint(isChecked ? getString(R.string.please_enter_the_amount) : "");
                if (!isChecked) {
                    upstairsHolder.mEtUpstairs.setText("");
                }
                break;
            case R.id.cb_mat_shipping:
                matShippingHolder.mCbMatShipped.setEnabled(isChecked);
                if (isChecked) {
                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateMatShippingFee(host
                           .getFreight(), new FeeQueryCallbacks.DecimalCallback() {
                        @Override
                        public void onFeeCalculated(BigDecimal data) {
                            // A null result leaves the field empty with an amount hint, so the
                            // user enters the fee. A non-null result becomes both the text and the
                            // cap stored in the tag.
                            if (data != null) {
                                matShippingHolder.mEtMatShippingFee.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                                matShippingHolder.mEtMatShippingFee.setTag(data);
                            } else {
                                matShippingHolder.mEtMatShippingFee.setHint(getString(R.string.please_enter_the_amount));
                            }

                        }
                    }, host.getFeeContext());
                    // The fee becomes editable only when the departments allow mat shipping.
                    if (DepartmentRules.canSendMatShipping(sourceDepartment, targetDepartment)) {
                        matShippingHolder.mEtMatShippingFee.setEnabled(true);
                    }
                } else {
                    matShippingHolder.mEtMatShippingFee.setText("");
                    matShippingHolder.mEtMatShippingFee.setTag(null);
                    matShippingHolder.mEtMatShippingFee.setEnabled(false);
                }
                break;
            case R.id.cb_notification:
                if (isChecked) {
                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateNotificationFee(new FeeQueryCallbacks.DecimalCallback() {
                        @Override
                        public void onFeeCalculated(BigDecimal data) {
                            notificationHolder.mEtNotificationFee.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                        }
                    }, host.getFeeContext());
                } else {
                    notificationHolder.mEtNotificationFee.setText("");
                }
                break;
            case R.id.cb_forklift:
                forkliftHolder.mEtForkliftFee.setEnabled(isChecked);
                forkliftHolder.mEtForkliftFee.setHint(isChecked ? getString(R.string.please_enter_the_amount) : "");
                if (!isChecked) {
                    forkliftHolder.mEtForkliftFee.setText("");
                }
                break;
            case R.id.cb_rebate:
                rebateHolder.mCbRebated.setEnabled(isChecked);
                if (isChecked) {
                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateRebateFee(host
                                    .getFreight(),
                            new FeeQueryCallbacks.DecimalCallback() {
                                @Override
                                public void onFeeCalculated(BigDecimal data) {
                                    // The computed rebate is also stored in the tag, where
                                    // TagLimitWatcher uses it as the upper limit for manual edits.
                                    rebateHolder.mEtRebate.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                                    rebateHolder.mEtRebate.setTag(data);
                                }
                            }, host.getFeeContext());
                    rebateHolder.mEtRebate.setEnabled(true);
                } else {
                    rebateHolder.mEtRebate.setText("");
                    rebateHolder.mEtRebate.setTag(null);
                    rebateHolder.mEtRebate.setEnabled(false);
                    rebateHolder.mCbRebated.setChecked(false);
                }
                break;
            case R.id.cb_door_delivery:
                doorDeliveryHolder.mEtDoorDelivery.setEnabled(isChecked);
                doorDeliveryHolder.mEtDoorDelivery.setHint(isChecked ? getString(R.string.please_enter_the_amount) : "");
                // Door delivery announces its change with the same delivery broadcast as the
                // delivery box.
                sendBroadcastAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERY_BROADCAST");
                if (!isChecked) {
                    doorDeliveryHolder.mEtDoorDelivery.setText("");
                }
                break;
            case R.id.cb_single_fee:
                if (isChecked) {
                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateSingleFee(new FeeQueryCallbacks.DecimalCallback() {
                        @Override
                        public void onFeeCalculated(BigDecimal data) {
                            singleFeeHolder.mEtSingleFee.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                        }
                    }, host.getFeeContext());
                } else {
                    singleFeeHolder.mEtSingleFee.setText("");
                }
                break;
            case R.id.cb_sms:
                if (isChecked) {
                    ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateSmsFee(
                            new FeeQueryCallbacks.DecimalCallback() {
                                @Override
                                public void onFeeCalculated(BigDecimal data) {
                                    smsHolder.mEtSms.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                                }
                            }, host.getFeeContext());
                } else {
                    smsHolder.mEtSms.setText("");
                }
                break;
        }
    }

    /**
     * Sends an implicit broadcast carrying only the action. None of the actions this fragment
     * sends is in the filter registered in onAttach, so its own receiver does not react to them.
     */
    private void sendBroadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        getContext().sendBroadcast(intent);
    }

    /**
     * Opens a dropdown built from the current dictionary values below the tapped field. A pick
     * writes the display value as text and the dictionary key as the tag, and for failure time,
     * signed-receipt type and goods type it also recalculates the related fee.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_failure_time:
                failureTimeAdapter = new DropDownAdapter(
                        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("return_prescription",
                                sharedPrefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int holdPosition) {
                        collectionHolder.mEtFailureTime.setText(dictionaryValue.getDictValue());
                        collectionHolder.mEtFailureTime.setTag(dictionaryValue.getDictKey());
                        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateCollectionFee(collectionHolder.mEtCollectionMoney.getText().toString().replace(getString(R.string.taskFreightUnit), ""),
                                collectionHolder.mEtFailureTime.getTag() == null ? "" : collectionHolder.mEtFailureTime.getTag().toString(),
                                new FeeQueryCallbacks.DecimalCallback() {
                                    @Override
                                    public void onFeeCalculated(BigDecimal data) {
                                        collectionHolder.mEtServiceMoney.setText(data.toString());
                                    }
                                }, new FeeQueryCallbacks.ErrorCallback() {
                                    @Override
                                    public void onError(String msg) {
                                        collectionHolder.mEtCollectionMoney.setText("0");
                                    }
                                }, host.getFeeContext());
                    }
                });
                DropDownPopupManager.getInstance()
                        .create(getContext(), failureTimeAdapter)
                        .showAsDropDown(collectionHolder.mEtFailureTime);
                break;
            case R.id.et_single_type:
                singleTypeAdapter = new DropDownAdapter(
                        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("signback_type",
                                sharedPrefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int holdPosition) {
                        signedReceiptHolder.mEtSingleType.setText(dictionaryValue.getDictValue());
                        signedReceiptHolder.mEtSingleType.setTag(dictionaryValue.getDictKey());
                        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateSignedReceiptFee(String.valueOf(dictionaryValue.getDictKey()), new FeeQueryCallbacks.DecimalCallback() {
                            @Override
                            public void onFeeCalculated(BigDecimal data) {
                                signedReceiptHolder.mEtSrServiceMoney.setText(String.format("%s%s", data.toString(), getString(R.string.taskFreightUnit)));
                            }
                        }, host.getFeeContext());
                    }
                });
                DropDownPopupManager.getInstance()
                        .create(getContext(), singleTypeAdapter)
                        .showAsDropDown(signedReceiptHolder.mEtSingleType);
                break;
            case R.id.et_goods_type:
                goodsTypeAdapter = new DropDownAdapter(((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("special_items",
                        sharedPrefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int holdPosition) {
                        insuredHolder.mEtGoodsType.setText(dictionaryValue.getDictValue());
                        insuredHolder.mEtGoodsType.setTag(dictionaryValue.getDictKey());
                        // Recalculates only when a claiming value exists, with the same volume and
                        // weight checks as claimingValueWatcher. With no value, the service money
                        // is cleared.
                        if (!TextUtils.isEmpty(insuredHolder.mEtClaimingValue.getText())) {
                            String freight = host.getWeight();
                            String volume = host.getVolume();
                            boolean volumeExempt = host.isVolumeExempt();
                            if (("").equals(volume) && !volumeExempt) {
                                ToastUtils.show("请输入体积");
                                return;
                            }
                            BigDecimal freightDecimal = null;
                            if (freight == null) {
                                freightDecimal = null;
                            } else {
                                if (("").equals(freight)) {
                                    ToastUtils.show("请输入重量");
                                    return;
                                }
                                freightDecimal = new BigDecimal(freight);
                            }
                            ((BillContract2.Model) ((BillPresenter) presenter).getModel()).calculateInsuredFee(insuredHolder.mEtClaimingValue.getText().toString().replace(getString(R.string.taskFreightUnit), ""),
                                    insuredHolder.mEtGoodsType.getTag() == null ? "" : insuredHolder.mEtGoodsType.getTag().toString(),
                                    new FeeQueryCallbacks.FeeEntityCallback() {
                                        @Override
                                        public void onFeeEntity(FeeEntity data) {
                                            insuredHolder.mEtServiceMoney.setText(String.format("%s%s", data.getFeeValue().toString(), getString(R.string.taskFreightUnit)));
                                            feeType = data.getType();
                                        }
                                    }, new FeeQueryCallbacks.ErrorCallback() {
                                        @Override
                                        public void onError(String msg) {
                                            insuredHolder.mEtClaimingValue.setText("0");
                                        }
                                    }, host.getFeeContext(), freightDecimal);
                        } else {
                            insuredHolder.mEtServiceMoney.setText("");
                        }
                    }
                });
                DropDownPopupManager.getInstance()
                        .create(getContext(), goodsTypeAdapter)
                        .showAsDropDown(insuredHolder.mEtGoodsType);
                break;
            case R.id.et_package_type:
                packageTypeAdapter = new DropDownAdapter(((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("bz_type",
                        sharedPrefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int holdPosition) {
                        packageHolder.mEtPackageType.setText(dictionaryValue.getDictValue());
                        packageHolder.mEtPackageType.setTag(dictionaryValue.getDictKey());
                    }
                });
                DropDownPopupManager.getInstance()
                        .create(getContext(), packageTypeAdapter)
                        .showAsDropDown(packageHolder.mEtPackageType);
                break;
            case R.id.et_bank_name:
                bankNameAdapter = new DropDownAdapter(
                        ((BillContract2.Model) ((BillPresenter) presenter).getModel()).getDictValues("bank_type",
                                sharedPrefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int holdPosition) {
                        collectionHolder.mEtBankName.setText(dictionaryValue.getDictValue());
                        collectionHolder.mEtBankName.setTag(dictionaryValue.getDictKey());
                    }
                });
                DropDownPopupManager.getInstance()
                        .create(getContext(), bankNameAdapter)
                        .showAsDropDown(collectionHolder.mEtBankName);
                break;
            // loadBankCards(true) shows a toast when the sender has no usable card. The picker
            // opens only for more than one card, and a pick fills the card number and account but
            // not the bank name.
            case R.id.iv_card_name:
                List<BankCardBean> bankCardBeans = loadBankCards(true);
                if (bankCardBeans.size() > 1) {
                    BankCardAdapter bankCardAdapter = new BankCardAdapter(bankCardBeans,
                            new BankCardAdapter.OnItemSelectListener() {
                                @Override
                                public void onItemSelect(BankCardBean bankCardBean, int holdPosition) {
                                    collectionHolder.mEtBackCard.setText(bankCardBean.getBankNumber());
                                    collectionHolder.mEtAccount.setText(bankCardBean.getAccount());
                                }
                            });
                    DropDownPopupManager.getInstance()
                            .create(getContext(), bankCardAdapter)
                            .showAsDropDown(collectionHolder.mEtAccount);
                }
                break;
        }
    }

    /**
     * Unregisters before calling super and marks the fragment detached, so later watcher callbacks
     * skip the insured calculation.
     */
    @Override
    public void onDestroyView() {
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
        }
        attached = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing with StatService. onPause ends it under the same page name, so the
        // two names must stay identical.
        StatService.onPageStart(getActivity(), "增值与特价");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "增值与特价");
    }
}
