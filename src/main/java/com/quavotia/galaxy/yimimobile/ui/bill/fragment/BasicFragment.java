/*
 * Drives the basic-information page of a waybill form: bound input fields feed a
 * BillContract.Model reached through the BillPresenter, which queries contacts, locations, routes
 * and fees and saves or prints the bill. Answers come back through the BillContract.View callbacks
 * (showSenderContacts, onRouting, onWaybillFee, showOrder and others), which fill the fields and
 * the fee state the fragment shares among its methods: freight, basePrice, discount, the delivery,
 * manage and service fees, arriveDepartment and the chosen region. calculateTotal rebuilds the
 * CT06, CT19 and CT21 fee items and the total whenever an input changes. Text watchers are
 * detached around programmatic writes so that filling a field does not clear related data. Sibling
 * pages are told of changes through broadcasts with fixed action strings, received by
 * ActionReceiver between onAttach and onDestroyView, while the host activity, cast to BillHost,
 * holds the shared list of extra fee items.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.AppUtils;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.PhoneUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.dialog.DialogCallback;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.AddressActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.AppGisActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.DepartmentActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BillAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ConsignerAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContactAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DictItemSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.GoodsNameAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.PackageAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.listener.OnGoodsSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.Callbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillHost;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.ContactDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.GoodsNameDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.PaymentDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.Location;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.library.pickerview.OptionsPickerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BasicFragment extends BaseFragment implements View.OnFocusChangeListener, View.OnLayoutChangeListener, BillContract.View {

    /**
     * Per-bill scratch store named "billcache": package counts under "remark_args" plus value plus
     * key, the free package remark under "remark_customize" and the chosen sender as JSON under
     * "sender_contact". It is cleared in onAttach, in startNextBill and in onDestroyView, so
     * nothing in it outlives one bill.
     */
    private SharedPrefs billCache;

    //选中的到达网点
    private DepartmentBean arriveDepartment = null;
    /**
     * Transit zone picked through result code 514; it is cleared whenever a department is picked
     * directly in onDepartmentSelected or resetBill(2) runs.
     */
    private ForwardZoneBean forwardZone = null;

    /**
     * Created in onAttach; used to find the user's own department from the saved department code
     * and the destination department of a chosen transit zone.
     */
    private DepartmentService departmentService = null;

    //当前用户所属网点
    private DepartmentBean currentDepartment = null;

    /**
     * City-specific product list loaded in locateDepartment; the product picker merges it into the
     * general list. setDefaultProduct sets it back to null, so a new arrival site must be located
     * again before it is filled.
     */
    private List<ProductTimeBean> productTimes = null;

    /**
     * The three customer flags below come from the sender's customer type (2 monthly, 3 special, a
     * superior customer of type 2 for superiorMonthly) and only unlock payment choices in
     * PaymentDialog; clearContact and startNextBill set all three back to false.
     */
    private boolean monthlyCustomer = false;
    private boolean specialCustomer = false;
    private boolean superiorMonthly = false;

    /**
     * Receipt flag of the chosen sender, 1 when the contact has none; while it is 1 a payment
     * method tagged "4" is removed.
     */
    private Integer receiptFlag = 1;
    /**
     * Route from the last onRouting answer; requestFreight needs it to ask for the fee again and
     * buildBill copies its code and name into the bill.
     */
    private ResRouting.RouteBean route = null;
    /**
     * Business type as a string; onBusinessType stores "1" when the answer is null, and
     * resetBill(2) and startNextBill set it back to null.
     */
    private String businessType = null;
    /**
     * Storage code and name from onStorage; both are null when the answer or its data is missing,
     * and buildBill passes them through unchanged.
     */
    private String storageCode = null;
    private String storageName = null;

    /*目前运费*/
    private BigDecimal freight = null;

    /*接口返回的运费*/
    private BigDecimal basePrice = null;

    /*计费单位数量*/
    private BigDecimal unitCount = null;

    /*CT21 费用*/
    private BigDecimal serviceFee = null;

    /*CT19 费用*/
    private BigDecimal manageFee = null;

    /*查询到的派送费下限*/
    private BigDecimal minDeliveryFee = null;

    /*派送费（CT06）*/
    private BigDecimal deliveryFee = null;

    /*费用项中是否已有派送费*/
    private boolean hasDeliveryExpand = false;

    /*是否需要送货上门*/
    private boolean doorDelivery = false;

    /**
     * Multiplier for the fetched fee, taken from the selected sender and set back to ONE whenever
     * the sender is cleared or is blacklisted. For example a base price of 100 with discount 0.85
     * gives a freight of 85.00.
     */
    private BigDecimal discount = BigDecimal.ONE;

    /**
     * Sequence part of the generated goods number: the model's bill count plus one, computed in
     * onViewCreated and again in startNextBill.
     */
    private long goodsSerial = 0;

    /**
     * Set by goodsNumWatcher on any edit of the goods number; once true, updateGoodsNum stops
     * regenerating it until startNextBill clears the flag.
     */
    private boolean goodsNumEdited = false;

    /**
     * Remark box inside the package dialog, kept in a field so the dialog's positive-button
     * callback can read what was typed.
     */
    EditText packageRemarkInput = null;

    /**
     * Host activity cast in onAttach; it owns the shared list of extra fee items and also answers
     * the payment flag, modified data and collection-check queries.
     */
    private BillHost billHost;

    /**
     * Receiver for the broadcast actions listed in onAttach; registered on the context there and
     * unregistered in onDestroyView.
     */
    private ActionReceiver actionReceiver;

    /**
     * Prefs named "user", read for user_account, company_code, department_code, department_name,
     * work_num and handwork_switch.
     */
    private SharedPrefs userPrefs;

    /**
     * Order number from the fragment arguments. A non-empty value means an existing order is being
     * edited: resetFreight then keeps the field texts, resetBill keeps goods and payment data, and
     * onBillSaved skips the sender snapshot.
     */
    private String orderNo;

    /**
     * Adapters below are rebuilt each time their dialog opens, except goodsNameAdapter, which is
     * created once and only gets new query parameters.
     */
    private BillAdapter productAdapter;

    private GoodsNameAdapter goodsNameAdapter;

    private ContactAdapter serviceModeAdapter;

    private PackageAdapter packageAdapter;

    /**
     * Payment dictionary values for the current business model, reloaded each time the payment
     * dialog opens.
     */
    private List<DictionaryValue> paymentTypes;

    /**
     * True only while applyGoods runs, so that the weight and volume watchers skip
     * updateServiceMode for the values applyGoods writes; updateServiceMode itself sets it back to
     * false.
     */
    private boolean applyingGoods;

    /**
     * Recipient region chosen in the picker or found by locateDepartment; openGisAddress and the
     * department screen get these beans or their codes.
     */
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean area;

    /**
     * Picker positions of the region above, passed to setSelectOptions so the picker reopens on
     * the last choice.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int areaIndex = 0;

    /**
     * Last fee-item list produced by calculateTotal; saving falls back to it when the host has no
     * list of its own.
     */
    private List<ExpandBean> expandList = new ArrayList<>();

    /**
     * Analytics parameters filled in onBillNo when a bill number arrives and sent with the end
     * event in onBillSaved.
     */
    Map<String, String> statParams;

    /**
     * Collection and payment parts of a split payment (payment code "6"); both are null or empty
     * for any other method.
     */
    private String sendMoney;
    private String payMoney;

    /**
     * The views below are bound by ButterKnife in onCreateView. Several texts carry a unit suffix
     * (weight, volume, pieces, money) that the focus handler adds and strips, and the getters
     * remove it before values are used.
     */
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;

    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;

    @BindView(R.id.btn_cost_price)
    Button mBtCostPrice;

    @BindView(R.id.et_cost_price)
    EditText mEtCostPrice;

    @BindView(R.id.et_recipient_address)
    EditText mEtRecipientAddress;

    @BindView(R.id.et_recipient)
    EditText mEtRecipient;

    @BindView(R.id.btn_save)
    Button mBtnSave;

    @BindView(R.id.btn_save_print)
    Button mBtnSavePrint;

    @BindView(R.id.btn_print)

    Button mBtnPrint;

    @BindView(R.id.btn_summation)
    Button mBtSummation;

    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone;

    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;

    @BindView(R.id.et_gis_area)
    EditText mEtGisArea;

    @BindView(R.id.et_via_site)
    EditText mEtViaSite;

    /**
     * Tag holds the arrival department code; the region picker sets it to an empty string rather
     * than null when the region changes.
     */
    @BindView(R.id.et_arrive_site)
    EditText mEtArriveSite;

    /**
     * Tag holds the product code, which routing and the department screen require before they run.
     */
    @BindView(R.id.et_product_type)
    EditText mEtProductType;

    @BindView(R.id.et_sender_address)
    EditText mEtSenderAddress;

    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;

    @BindView(R.id.et_unit)
    EditText mEtUnit;

    @BindView(R.id.et_service_mode)
    EditText mEtServiceMode;

    /**
     * Tag holds the payment code and the R.id.paymentmethodname tag the method name;
     * calculateTotal rewrites the text only while both tags are set.
     */
    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods;

    /**
     * Tag holds the goods code, the R.id.mailing tag the goods type and the R.id.goods_bean tag
     * the matched bean; goodsNameWatcher drops all three on any edit.
     */
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;

    @BindView(R.id.et_freight)
    EditText mEtFreight;

    @BindView(R.id.et_volume)
    EditText mEtVolume;

    @BindView(R.id.et_weight)
    EditText mEtWeight;

    @BindView(R.id.et_parts)
    EditText mEtParts;

    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;

    @BindView(R.id.et_goods_num)
    EditText mEtGoodsNum;

    @BindView(R.id.et_sender)
    EditText mEtSender;


    @BindView(R.id.sv_container)
    ScrollView svContainer;

    @BindView(R.id.waybill_layout)
    LinearLayout mWaybillLayout;

    @BindView(R.id.vertical_line)
    View verticalLine;

    @BindView(R.id.ll_bill_upLayout)
    LinearLayout mUpLayout;

    @BindView(R.id.viewstub_special_dadao)
    ViewStub mViewStubSpecialDadao;

    /**
     * Manual waybill number, shown instead of the generated one when the handwork switch is on;
     * scanning fills it through result code 516.
     */
    @BindView(R.id.hand_bill_no)
    EditText mEtHandWaybill;

    @BindView(R.id.hand_waybill_layout)
    LinearLayout mHandWaybillLayout;

    @BindView(R.id.linear_address)
    LinearLayout linearAddress;

    @BindView(R.id.btn_container)
    View btnContainer;

    /*判定软键盘弹起的布局高度差阈值*/
    private int keyboardThreshold = 0;

    /*上一次记录的布局底部位置*/
    private int lastBottom = 0;

    /**
     * Read from userPrefs in onViewCreated; when true the bill number is typed by hand, no number
     * is requested and the goods number is not generated.
     */
    private boolean handworkSwitch;

    /**
     * Channel from the arguments, passed to requestBillNo. While it is non-null, onRouting fills a
     * default payment method and service mode once and then sets it to null; locateDepartment also
     * sets it to null when it cannot route.
     */
    private String channel;
    /**
     * Source of the last recipient address: -1 none, 201 department with a detail address, 202
     * transit zone, 205 department only, 206 a stored recipient address. With 201 or 206,
     * locateDepartment leaves the typed region text alone.
     */
    private int addressType = -1;

    /**
     * Rebuilt in onBillSaved from the form and the cached contact JSON, then replayed into the
     * form by restoreSenderContact.
     */
    private ResContactInfo.DataBean senderContact;//发件人信息封装对象

    /**
     * Set once a new bill has been saved. Before that, senders of a special company whose customer
     * type is not 0 get their name blanked when chosen; afterwards the name is filled.
     */
    private boolean billSaved;

    /**
     * @title 根据最小屏幕宽度确定选择器字体大小
     */
    private int getPickerTextSize() {
        // A smallest width of 600 dp or more (600, 720) gives 20, anything narrower 16;
        // showDistrictPicker uses the result as its content text size.
        int smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
        if (smallestScreenWidthDp >= 600) {
            return 20;
        } else {
            return 16;
        }
    }


    /*计费单位数量变化监听*/
    TextWatcher unitWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs on every change of the unit count, including the "1" that applyGoods writes and the
        // clearing done by goodsNameWatcher.
        @Override
        public void afterTextChanged(Editable s) {

            // The service mode is blanked on every unit change; only the type 2 branch below fills
            // it again through updateServiceMode.
            mEtServiceMode.setText("");
            mEtServiceMode.setTag(null);

            // Only goods of type 2, whose weight, pieces and volume follow from a standard
            // per-unit value, derive the other fields from the count.
            GoodsApplyBean goodsApplyBean = (GoodsApplyBean) mEtGoodsName.getTag(R.id.goods_bean);
            if (goodsApplyBean != null && goodsApplyBean.getType() == 2) {

                updateServiceMode();
                // The three measure watchers are detached while the derived values are written, so
                // those writes do not reset freight, broadcast changes or recompute; they are
                // attached again after the branch.
                mEtWeight.removeTextChangedListener(weightWatcher);
                mEtParts.removeTextChangedListener(partsWatcher);
                mEtVolume.removeTextChangedListener(volumeWatcher);
                // Missing standard values default to a charge unit of 1, a weight of 1 and a count
                // of 0. For example a standard weight of 2.5 and a count of 3 write a weight of
                // 7.5, and a charge unit of 2 writes 6 pieces.
                BigDecimal unit = DecimalUtils.toBigDecimal(goodsApplyBean.getChargeUnit(), "1");
                BigDecimal unitNum = DecimalUtils.toBigDecimal(s.toString(), "0");
                BigDecimal weight = DecimalUtils.toBigDecimal(goodsApplyBean.getStandardWeight(), "1");

                // A count of zero, negative or unparsable (read as 0) takes the else branch, which
                // blanks the weight, pieces, volume and freight.
                if (unitNum.doubleValue() > 0) {
                    mEtWeight.setText(String.format("%s%s", weight.multiply(unitNum).toString(), getString(R.string.weight_unit)));
                    mEtParts.setText(String.format("%s%s", unit.multiply(unitNum).toString(), getString(R.string.piece)));
                    if (!StringUtils.isEmpty(goodsApplyBean.getStandardSquare())) {
                        BigDecimal volume = DecimalUtils.toBigDecimal(goodsApplyBean.getStandardSquare(), "0");

                        mEtVolume.setText(String.format("%s%s", volume.multiply(unitNum).toString(), getString(R.string.star_volume_unit)));
                    }

                    // The freight is rescaled from the fetched price: price per unit is basePrice
                    // divided by unitCount (the unit count when the fee arrived), rounded to 2
                    // places, then times discount times the new count. Example: basePrice 60
                    // fetched at count 2, discount 0.9, new count 3 gives 30.00 and a freight of
                    // 81.00.
                    if (basePrice != null) {
                        BigDecimal price = DecimalUtils.round(DecimalUtils.divide(basePrice, unitCount), 2);

                        freight = DecimalUtils.round(price.multiply(discount).multiply(unitNum), 2);

                        mEtFreight.setText(String.format("%s%s", String.valueOf(freight), getString(R.string.taskFreightUnit)));
                    }
                } else {
                    mEtWeight.setText("");
                    mEtParts.setText("");
                    mEtVolume.setText("");
                    mEtFreight.setText("");
                }
                mEtWeight.addTextChangedListener(weightWatcher);
                mEtParts.addTextChangedListener(partsWatcher);
                mEtVolume.addTextChangedListener(volumeWatcher);

            } else {
                // Goods that are not type 2 simply drop the fetched freight; a new fee comes only
                // from routing or requestFreight.
                resetFreight();
            }

        }
    };

    /**
     * Recomputes the total only when the freight number itself changed; the unit string removed
     * from both sides means adding or stripping the suffix on focus changes does not recompute or
     * broadcast.
     */
    private TextWatcher freightWatcher = new TextWatcher() {

        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String freight_unit = getString(R.string.spot);
            if (!previousText.replace(freight_unit, "").equals(s.toString().replace(freight_unit, ""))) {
                calculateTotal(billHost.getExpandList());
                broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_FREIGHT_BROADCAST");
            }

        }
    };

    private TextWatcher receivePhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit of the recipient phone blanks the recipient name and GIS address. The
            // watcher is detached during a lookup and attached again by addContactWatchers(2) once
            // the result has been shown.
            clearContact(2);
        }
    };


    /**
     * Same rule as memberNoWatcher but clears with type 1, which also blanks the member number.
     */
    private TextWatcher senderPhoneWatcher = new TextWatcher() {

        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            LogUtils.d("-----PhoneByChangeWatcher", s.toString());
            String currentText = s.toString();
            if (!currentText.equals(previousText)) {

                //一次删除超过两个字符时不触发
                int differ = previousText.length() - currentText.length();
                // Pasting a full number into an empty field does not clear: previous "" and new
                // "13800138000" fail both tests. Typing the first one or two characters, or
                // deleting one or two at a time from a filled field, does clear.
                if (differ <= 2 && (currentText.length() <= 2 || !"".equals(previousText))) {
                    clearContact(1);
                }
            }
        }
    };

    /**
     * Clears the sender data with type 3 when the member number is edited by hand; type 3 also
     * blanks the sender phone.
     */
    private TextWatcher memberNoWatcher = new TextWatcher() {

        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            LogUtils.d("-----MemberNumberByChangeWatcher", editable.toString());

            String currentText = editable.toString();
            if (!currentText.equals(previousText)) {

                //一次删除超过两个字符时不触发
                int differ = previousText.length() - currentText.length();
                // The tests mirror the sender phone watcher: removing more than two characters at
                // once or pasting into an empty field keeps the sender data.
                if (differ <= 2 && (currentText.length() <= 2 || !"".equals(previousText))) {
                    clearContact(3);
                }
            }


        }
    };

    private TextWatcher totalMoneyWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a split payment (tag "6") depends on the total; other methods are rewritten by
            // calculateTotal instead.
            if (!StringUtils.isEmpty(mEtPaymentMethods.getText()) && mEtPaymentMethods.getTag() != null && "6".equals(mEtPaymentMethods.getTag().toString())) {
                // For payment tag "6" the split is kept only while collection plus payment equals
                // the total. For example, 30 + 70 against a new total of 120 clears the payment
                // method and both amounts. The comparison uses decimal values.
                if (!StringUtils.isEmpty(mEtTotalMoney.getText()) && !StringUtils.isEmpty(payMoney) && !StringUtils.isEmpty(sendMoney) && new BigDecimal(payMoney.trim()).add(new BigDecimal(sendMoney.trim())).compareTo(new BigDecimal(DecimalUtils.removeUnit(mEtTotalMoney.getText(), getString(R.string.taskFreightUnit), "").trim())) != 0) {
                    // Both tags are cleared with the text, so calculateTotal stops writing a
                    // payment text until a method is chosen again.
                    mEtPaymentMethods.setText("");
                    mEtPaymentMethods.setTag(null);
                    mEtPaymentMethods.setTag(R.id.paymentmethodname, null);
                    payMoney = "";
                    sendMoney = "";
                }
            }
        }
    };

    /**
     * Typing in the goods name drops the matched goods, so isMailingGoods becomes false and
     * getGoodsCode falls back to "1" until matchGoods or applyGoods sets the tags again.
     */
    private TextWatcher goodsNameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mEtGoodsName.setTag(null);
            mEtGoodsName.setTag(R.id.mailing, null);
            mEtGoodsName.setTag(R.id.goods_bean, null);

            // The unit is cleared only when it holds text, since writing an empty unit again would
            // still run unitWatcher and blank the service mode.
            if (!StringUtils.isEmpty(mEtUnit.getText().toString())) {
                mEtUnit.setText("");
                mEtUnit.setEnabled(false);
            }
            resetFreight();
            // Sibling pages are told the goods changed after the fee state has been reset.
            broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_GOODS_BROADCAST");
        }
    };

    /**
     * Piece count changes recompute the total; an emptied count also tells siblings the delivery
     * fee changed, and the goods number is rebuilt on every change since it ends with the count.
     */
    private TextWatcher partsWatcher = new TextWatcher() {

        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String scanProduct = getString(R.string.piece);

            // isValueChanged strips the piece unit first and, when the numbers differ, also resets
            // the freight as a side effect.
            if (isValueChanged(previousText, s.toString(), scanProduct)) {
                calculateTotal(billHost.getExpandList());
                if ("".equals(s.toString())) {
                    broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERFEE__BROADCAST");
                }
            }
            updateGoodsNum();
        }
    };


    /**
     * Weight changes reset freight, broadcast, and then either recompute the total or re-derive
     * the service mode; see the branch below.
     */
    private TextWatcher weightWatcher = new TextWatcher() {

        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An edit that only adds a dot to a number that already has one is undone by writing
            // the old text back. Example: "1.5" becoming "1.5." leaves "." once "1.5" is removed,
            // so "1.5" is restored.
            if (!"".equals(previousText) && previousText.contains(".") && s.toString().length() > previousText.length() && (".".equals(s.toString().replace(previousText, "")) || "".equals(s.toString().replace(previousText, "")))) {
                mEtWeight.setText(previousText);
            } else {
                String scanProduct = getString(R.string.weight_unit);

                if (isValueChanged(previousText, s.toString(), scanProduct)) {
                    broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_WEIGHT_BROADCAST");
                    // While applyGoods runs nothing more happens; mailing goods only recompute the
                    // total; all other goods re-derive the service mode, which also recomputes the
                    // total.
                    if (applyingGoods || isMailingGoods()) {
                        if (!applyingGoods && isMailingGoods()) {
                            calculateTotal(billHost.getExpandList());
                        }
                    } else {
                        updateServiceMode();
                    }
                    // An emptied weight also tells siblings the delivery fee changed, since
                    // calculateTotal adds the delivery fee only with volume, billing weight and
                    // pieces present.
                    if ("".equals(s.toString())) {
                        broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERFEE__BROADCAST");
                    }
                }
            }


        }
    };

    /**
     * Same rules as weightWatcher, applied to the volume field with the volume unit and the volume
     * broadcast.
     */
    private TextWatcher volumeWatcher = new TextWatcher() {
        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A second decimal point appended to a value that already has one is rejected by
            // restoring the previous text, as for weight.
            if (!"".equals(previousText) && previousText.contains(".") && s.toString().length() > previousText.length() && (".".equals(s.toString().replace(previousText, "")) || "".equals(s.toString().replace(previousText, "")))) {
                mEtVolume.setText(previousText);
            } else {

                String scanProduct = getString(R.string.volume_unit);

                if (isValueChanged(previousText, s.toString(), scanProduct)) {
                    broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_VOLUME_BROADCAST");

                    // Goods applied by applyGoods skip the service-mode update; mailing goods
                    // recompute the total directly.
                    if (applyingGoods || isMailingGoods()) {
                        if (!applyingGoods && isMailingGoods()) {
                            calculateTotal(billHost.getExpandList());
                        }
                    } else {
                        updateServiceMode();
                    }
                    if ("".equals(s.toString())) {
                        broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERFEE__BROADCAST");
                    }
                }
            }
        }
    };
    TextWatcher goodsNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any change, including clearing by startNextBill, marks the goods number as
            // user-edited; updateGoodsNum detaches this watcher around its own writes so generated
            // text does not count.
            goodsNumEdited = true;
            System.out.println(s.toString());
        }
    };

    /**
     * Single handler for all clickable views; most branches call the model through the presenter,
     * and its answers return through the View callbacks below.
     */
    @OnClick({R.id.btn_gis_area, R.id.iv_goods_name, R.id.iv_recipient_phone, R.id.et_product_type, R.id.et_recipient_address, R.id.et_payment_methods, R.id.waybill_scan, R.id.et_arrive_site, R.id.et_package_remark, R.id.et_via_site, R.id.btn_print, R.id.btn_save, R.id.btn_save_print, R.id.et_service_mode, R.id.btn_cost_price, R.id.btn_summation, R.id.iv_member_no, R.id.iv_sender_phone})
    public void onClick(View view) {


        // Moving focus to the goods number and dropping it makes the field that had focus lose it
        // first, so its onFocusChange work (units, goods matching, fee request) runs before the
        // click is handled.
        mEtGoodsNum.requestFocus();
        mEtGoodsNum.clearFocus();

        switch (view.getId()) {

            /*单据流水条码扫描*/
            case R.id.waybill_scan:
                // Every screen started here uses request code 256; onActivityResult tells the
                // answers apart by result code, and the scanner's number comes back as 516.
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("activity_type", "waybill_page");
                startActivityForResult(intent, 256);
                break;

            /*查询成本价*/
            case R.id.btn_cost_price:
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).calculateCostPrice(businessType, buildBill(), billHost.getExpandList(), isMailingGoods());
                break;

            /*选择到达网点*/
            case R.id.et_via_site:
            case R.id.et_arrive_site:
                // A product type is required before a department can be chosen, because routing
                // needs the product code.
                if (mEtProductType.getTag() != null && !StringUtils.isEmpty(mEtProductType.getTag().toString())) {
                    Intent addressIntent = new Intent(getContext(), DepartmentActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("deptName", mEtArriveSite.getText().toString());

                    // The area code and the joined region name are passed only when province, city
                    // and area are all known.
                    if (city != null && province != null && area != null) {
                        bundle.putString("cityCode", String.valueOf(area.getCode()));
                        bundle.putString("cityName", province.getName() + city.getName() + area.getName());
                    }

                    addressIntent.putExtras(bundle);
                    startActivityForResult(addressIntent, 256);
                } else {
                    ToastUtils.show(getString(R.string.select_product_type));
                }
                break;

            /*选择部门--GIS地址选点*/
            case R.id.btn_gis_area:
                // The GIS lookup also needs a product type and searches with the current province,
                // city and typed address.
                if (mEtProductType.getTag() == null || StringUtils.isEmpty(mEtProductType.getTag().toString())) {
                    ToastUtils.show(getString(R.string.select_product_type));
                } else {
                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryGisArea(province, city, mEtGisArea.getText().toString());
                }
                break;


            /*下单*/
            case R.id.btn_save_print:
            case R.id.btn_save:
                // The host's fee items are saved when it has any; otherwise the list last built by
                // calculateTotal is used.
                List<ExpandBean> changeList = billHost.getExpandList();
                if (changeList == null || changeList.isEmpty()) {
                    changeList = expandList;
                }
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).saveBill(buildBill(), changeList, getBillingWeight());
                break;

            /*打印*/
            case R.id.btn_print:
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).printBill(userPrefs.getString("user_account", ""), userPrefs.getString("company_code", ""));
                break;


            /*计算当天合计*/
            case R.id.btn_summation:

                // Only an empty sender phone is rejected; the daily total is fetched for the user,
                // company and phone and shown as a toast.
                if ("".equals(mEtSenderPhone.getText().toString())) {
                    ToastUtils.show("输入正确的手机号");
                } else {
                    ToastUtils.show("当天合计: " + ((BillContract.Model) ((BillPresenter) presenter).getModel()).getDailyTotal(userPrefs.getString("user_account", ""), userPrefs.getString("company_code", ""), mEtSenderPhone.getText().toString()).toString());
                }
                break;

            /*包装信息*/
            case R.id.et_package_remark:
                // The package types depend on the business model of the two departments, so an
                // arrival department must be chosen first (message 19).
                if (arriveDepartment == null) {
                    showValidationError(19);
                } else {

                    int businessModel = DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment);

                    // Package choices come from the "bz_type" dictionary for the current business
                    // model and company.
                    packageAdapter = new PackageAdapter(((BillContract.Model) ((BillPresenter) presenter).getModel()).getDictionaryValues("bz_type", businessModel, userPrefs.getString("company_code", "")), getContext());


                    /*创建Dialog构建器*/
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    AppUtils.hideKeyboard(dialog.getWindow());
                                    dialog.dismiss();

                                    // Counted packages become "value:count;" entries, each count
                                    // cached under its package name. Example: carton 2 and bag 1
                                    // with no remark give "carton:2;bag:1" (trailing ";" dropped);
                                    // with remark "fragile" they give "carton:2;bag:1;fragile".
                                    String remark = packageRemarkInput.getText().toString();

                                    StringBuilder spNumbers = new StringBuilder();

                                    List<DictionaryValue> list = packageAdapter.getPackages();

                                    for (DictionaryValue dictionaryValue : list) {

                                        String packageName = dictionaryValue.getDictValue() + dictionaryValue.getDictKey();

                                        if (!StringUtils.isEmpty(dictionaryValue.getCount())) {
                                            spNumbers.append(dictionaryValue.getDictValue());
                                            spNumbers.append(":");
                                            spNumbers.append(dictionaryValue.getCount());
                                            spNumbers.append(";");
                                            billCache.put("remark_args" + packageName, dictionaryValue.getCount());

                                        } else {
                                            billCache.put("remark_args" + packageName, "");
                                        }
                                    }
                                    if (!StringUtils.isEmpty(remark)) {
                                        spNumbers.append(remark);
                                    } else {
                                        if (spNumbers.length() > 0)
                                            spNumbers.deleteCharAt(spNumbers.length() - 1);
                                    }

                                    // The free remark is cached separately because buildBill
                                    // strips it back out of the package text and stores it as the
                                    // bill remark.
                                    billCache.put("remark_customize", remark);
                                    mEtPackageRemark.setText(spNumbers.toString());
                                }
                            })
                            .negativeText("取消")
                            .customView(R.layout.dialog_package, false);
                    /*创建Dialog*/
                    MaterialDialog dialog = builder.build();
                    // The dialog's custom views exist only after build(), so the grid, title and
                    // remark box are looked up here, before show().
                    GridView gvDialog = (GridView) dialog.getCustomView().findViewById(R.id.gv_dialog);
                    gvDialog.setAdapter(packageAdapter);
                    TextView tvDialogTitle = (TextView) dialog.getCustomView().findViewById(R.id.tv_dialog_title);
                    tvDialogTitle.setText("包装信息");
                    // The remark box is prefilled with the cached free remark from the last
                    // confirm.
                    String packageRemark = billCache.getString("remark_customize", "");
                    packageRemarkInput = (EditText) dialog.getCustomView().findViewById(R.id.et_package_remark);
                    packageRemarkInput.setText(packageRemark);
                    dialog.show();

                }
                break;


            /*服务类型*/
            case R.id.et_service_mode:
                if (arriveDepartment == null) {
                    showValidationError(19);
                } else {

                    // The model can refuse the choice when the weight is over the forced delivery
                    // weight; message 28 then shows the limit for the current business model.
                    if (((BillContract.Model) ((BillPresenter) presenter).getModel()).isOverForceDeliveryWeight()) {
                        showValidationError(28);
                        break;
                    }

                    /*创建Dialog构建器*/
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                            .negativeText("取消")
                            .customView(R.layout.dialog_row_single, false);

                    /*创建Dialog*/
                    MaterialDialog dialog = builder.build();
                    // Service types come from the "service_type" dictionary for the current
                    // business model.
                    int businessModel = DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment);
                    serviceModeAdapter = new ContactAdapter(((BillContract.Model) ((BillPresenter) presenter).getModel()).getDictionaryValues("service_type", businessModel, userPrefs.getString("company_code", "")), new DictItemSelectListener() {
                        @Override
                        public void onItemSelected(DictionaryValue data, int position) {
                            dialog.dismiss();


                            mEtServiceMode.setText(data.getDictValue());


                            // The tag keeps the dictionary key; calculateTotal compares it with
                            // "1" to "4" when it decides on door delivery.
                            mEtServiceMode.setTag(data.getDictKey());

                            /*派送费重新计算*/
                            minDeliveryFee = null;
                            // Both delivery fee values are cleared so calculateTotal queries the
                            // delivery fee again for the new mode, and the freight is reset so a
                            // new fee must arrive.
                            deliveryFee = null;
                            resetFreight();


                            calculateTotal(billHost.getExpandList());
                            broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERFEE__BROADCAST");


                        }
                    });
                    EmptyRecyclerView rcvDialog = (EmptyRecyclerView) dialog.getCustomView().findViewById(R.id.rcv_dialog);
                    rcvDialog.setAdapter(serviceModeAdapter);
                    rcvDialog.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
                    DividerItemDecoration dividerItem = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                    dividerItem.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                    rcvDialog.addItemDecoration(dividerItem);
                    TextView tvDialogTitle = (TextView) dialog.getCustomView().findViewById(R.id.tv_dialog_title);
                    tvDialogTitle.setText(getString(R.string.taskServiceMode));
                    dialog.show();
                }
                break;

            /*手机号码搜索*/
            case R.id.iv_recipient_phone:
                // Type 2 asks for recipient contacts; the watcher is detached so filling the
                // answer does not blank the recipient data, and showRecipientAddresses attaches it
                // again.
                if (StringUtils.isEmpty(mEtRecipientPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.input_phone_number));
                } else {

                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryContact(mEtRecipientPhone.getText().toString(), 2);
                    mEtRecipientPhone.removeTextChangedListener(receivePhoneWatcher);
                }
                break;
            case R.id.iv_sender_phone:
                if (StringUtils.isEmpty(mEtSenderPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.input_phone_number));
                } else {
                    // Both sender watchers are detached before a type 1 lookup; showSenderContacts
                    // attaches them again after filling the form.
                    mEtSenderPhone.removeTextChangedListener(senderPhoneWatcher);
                    mEtMemberNo.removeTextChangedListener(memberNoWatcher);
                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryContact(mEtSenderPhone.getText().toString(), 1);
                }
                break;
            case R.id.iv_member_no:
                // Type 3 looks the sender up by member number, with the same watcher handling as
                // the phone lookup.
                if (!TextUtils.isEmpty(mEtMemberNo.getText())) {
                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryContact(mEtMemberNo.getText().toString(), 3);
                    mEtSenderPhone.removeTextChangedListener(senderPhoneWatcher);
                    mEtMemberNo.removeTextChangedListener(memberNoWatcher);
                } else {
                    ToastUtils.show(getString(R.string.not_null_member_no));
                }
                break;
            /*货物联动*/
            case R.id.iv_goods_name:
                // The goods adapter is built once; choosing an item applies the goods and closes
                // the shared dialog.
                if (goodsNameAdapter == null) {
                    goodsNameAdapter = new GoodsNameAdapter(new OnGoodsSelectListener() {
                        @Override
                        public void onItemSelected(GoodsApplyBean data, int position) {
                            applyGoods(data);
                            GoodsNameDialog.getInstance().dismiss();
                        }
                    });
                }
                // The arrival code limits the goods list; it is empty when no arrival site is set.
                String arriveCode = mEtArriveSite.getTag() != null ? mEtArriveSite.getTag().toString() : "";
                goodsNameAdapter.setQueryParams(arriveCode, "", userPrefs.getString("company_code", ""), userPrefs.getString("department_code", ""));
                GoodsNameDialog.getInstance().show(getContext(), goodsNameAdapter).setTitle(getString(R.string.taskGoodsName)).show();


                break;

            /*收件省市区选择*/
            case R.id.et_recipient_address:
                // The field is disabled while the region list loads and showDistrictPicker enables
                // it again, so a second tap does nothing in between.
                AppUtils.hideKeyboard(getActivity().getWindow());
                mEtRecipientAddress.setEnabled(false);
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryRegionList();
                break;

            /*类别*/
            case R.id.et_product_type:

                // The general product list and the city-specific one are merged by product code in
                // a map; a later duplicate replaces an earlier one, so a city entry wins over a
                // general entry with the same code. Map order is lost, hence the sort by the model
                // afterwards.
                List<ProductTimeBean> allProductList = ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryProductTimes("", "");
                if (productTimes != null && !productTimes.isEmpty()) {
                    allProductList.addAll(productTimes);
                }
                HashMap<String, ProductTimeBean> map = new HashMap<>();
                for (int i = 0; i < allProductList.size(); i++) {
                    map.put(allProductList.get(i).getProductCode(), allProductList.get(i));
                }
                allProductList.clear();
                Set<String> keySet = map.keySet();
                for (String key : keySet) {
                    allProductList.add(map.get(key));
                }
                List<ProductTimeBean> list = ((BillContract.Model) ((BillPresenter) presenter).getModel()).sortProducts(allProductList);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false);

                /*创建Dialog*/
                MaterialDialog dialog = builder.build();
                // Picking a product stores its code as the tag and, when an arrival site is set,
                // asks for a route with type 3, which keeps goods and payment data in resetBill.
                productAdapter = new BillAdapter(list, new BillAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ProductTimeBean data, int position) {
                        dialog.dismiss();
                        mEtProductType.setText(data.getProductName());

                        mEtProductType.setTag(data.getProductCode());

                        // After a region change the arrival tag is an empty string, which passes
                        // this check but is then ignored by requestRouting.
                        if (mEtArriveSite.getTag() != null) {
                            requestRouting(mEtProductType.getTag().toString(), mEtArriveSite.getTag().toString(), 3);
                        }
                    }
                });
                EmptyRecyclerView rcvDialog = (EmptyRecyclerView) dialog.getCustomView().findViewById(R.id.rcv_dialog);
                rcvDialog.setAdapter(productAdapter);
                rcvDialog.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
                DividerItemDecoration dividerItem = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                dividerItem.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialog.addItemDecoration(dividerItem);
                TextView tvDialogTitle = (TextView) dialog.getCustomView().findViewById(R.id.tv_dialog_title);
                tvDialogTitle.setText(getString(R.string.productTypeCode));


                dialog.show();
                break;


            /*付款方式选择*/
            case R.id.et_payment_methods:

                // A payment method can be chosen only with a freight and an arrival department,
                // since the dialog works on the total and department rules.
                if (TextUtils.isEmpty(mEtFreight.getText())) {
                    ToastUtils.show(getString(R.string.input_freight));
                    break;
                }

                if (arriveDepartment == null) {
                    showValidationError(19);
                } else {
                    // Payment types come from the "pay_type" dictionary for the current business
                    // model.
                    paymentTypes = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getDictionaryValues("pay_type", DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment), userPrefs.getString("company_code", ""));

                    // The dialog gets the total, the collection amount (first CT02 item) and the
                    // CT11 fee, the departments, the current method and split amounts, and flags
                    // that enable each method: collection when it exceeds the fees, monthly,
                    // arrears, receipt and third-party payment.
                    PaymentDialog.getInstance().setAmounts(DecimalUtils.toBigDecimal(getTotalMoney(), "0"), getCollectionAmount(), getCt11Fee()).setDestDepartment(arriveDepartment).setDepartment(currentDepartment).setPaymentType(mEtPaymentMethods.getTag() == null ? "" : mEtPaymentMethods.getTag().toString()).setPrepayText(sendMoney).setDeliveryText(payMoney).setCollectEnabled(isCollectionExceeded(billHost.getExpandList())).setPaymentMethods(paymentTypes).setMonthlyEnabled(monthlyCustomer).setArrearsEnabled(specialCustomer).setReceiptEnabled(billHost.getPaymentFlag()).setThirdPartyEnabled(superiorMonthly).setCallback(new PaymentDialog.PaymentConfirmListener() {
                        @Override
                        public void onConfirm(String paymentName, String paymentCode, String collectionAmount, String paymentMoney) {


                            mEtPaymentMethods.setTag(paymentCode);
                            mEtPaymentMethods.setTag(R.id.paymentmethodname, paymentName);

                            // A split payment (code "6") keeps both amounts and shows
                            // "name：collection | payment"; any other method shows one amount with
                            // the money unit and drops the split amounts.
                            if ("6".equals(paymentCode)) {
                                sendMoney = collectionAmount;
                                payMoney = paymentMoney;
                                mEtPaymentMethods.setText(String.format("%s：%s | %s", paymentName, collectionAmount, paymentMoney));
                            } else {
                                mEtPaymentMethods.setText(String.format("%s：%s%s", paymentName, collectionAmount, getString(R.string.taskFreightUnit)));
                                sendMoney = null;
                                payMoney = null;
                            }

                            // Sibling pages hear of the new payment method through this broadcast.
                            broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_PANMENT__BROADCAST");

                        }
                    }).show(getContext()).setTitle(getString(R.string.payment_methods)).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends an action-only broadcast; other pages of the bill, and ActionReceiver here for the
     * actions it registers, react to it.
     */
    private void broadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        getContext().sendBroadcast(intent);
    }


    public BillPresenter createPresenter() {
        return new BillPresenter();
    }

    /**
     * Builds a new presenter on each call rather than returning the one held in presenter.
     */
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Reacts to changes made on sibling pages: collection, signed receipt, collection focus,
     * freight recalculation, door or delivery changes and clearing.
     */
    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_PAYMENT_COLLECTION_BROADCAST".equals(intent.getAction())) {
                // A changed collection drops a payment method tagged "5" or one whose text equals
                // a fixed label.
                if (!TextUtils.isEmpty(mEtPaymentMethods.getText()) && mEtPaymentMethods.getTag() != null && ("代收扣".equals(mEtPaymentMethods.getText().toString()) || "5".equals(mEtPaymentMethods.getTag().toString()))) {
                    mEtPaymentMethods.setText("");
                    mEtPaymentMethods.setTag(null);
                    mEtPaymentMethods.setTag(R.id.paymentmethodname, null);
                }
            } else if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_PAYMENT_SIGNEDRECEIPT_BROADCAST".equals(intent.getAction())) {
                // A changed signed-receipt setting drops a payment method tagged "4".
                clearPaymentMethod(4);
            } else if ("com.quavotia.galaxy.yimimobile.constant.FOCUS_CHANGE_COLLECTION_BROADCAST".equals(intent.getAction())) {
                // Leaving the collection input keeps payment method "5" only while the collection
                // still exceeds the fees.
                if (!isCollectionExceeded(billHost.getExpandList())) {
                    clearPaymentMethod(5);
                }
            } else if ("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST".equals(intent.getAction())) {
                calculateTotal(billHost.getExpandList());
            } else {
                // Door and delivery changes re-derive the service mode only for special companies,
                // and the clear action resets the bill only for other companies; each action is
                // ignored in the other case.
                if (CompanyTypeUtil.isSpecialCompany(currentDepartment.getCompCode())) {
                    if ("com.quavotia.galaxy.yimimobile.constant.CHANGE_DOOR_BROADCAST".equals(intent.getAction()) || "com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERY_BROADCAST".equals(intent.getAction())) {
                        updateServiceMode();
                    }
                } else {
                    if ("com.quavotia.galaxy.yimimobile.constant.CLEAR_DATA_BROADCAST".equals(intent.getAction())) {
                        resetBill(1);
                    }
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must carry "orderNo" (empty or absent for a new bill) and "channel".
        orderNo = getArguments().getString("orderNo");
        channel = getArguments().getString("channel");
        departmentService = new DepartmentService();
        userPrefs = new SharedPrefs.Builder().name("user").build(context);
        billCache = new SharedPrefs.Builder().name("billcache").build(context);
        // The bill cache is cleared on attach so counts, remarks and the sender from an earlier
        // bill are not used again.
        billCache.clear();
        // The host activity must implement BillHost; otherwise the cast throws a
        // ClassCastException here.
        billHost = (BillHost) context;
        actionReceiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter("com.quavotia.galaxy.yimimobile.constant.CHANGE_PAYMENT_COLLECTION_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_PAYMENT_SIGNEDRECEIPT_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.FOCUS_CHANGE_COLLECTION_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_DELIVERY_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CHANGE_DOOR_BROADCAST");
        intentFilter.addAction("com.quavotia.galaxy.yimimobile.constant.CLEAR_DATA_BROADCAST");
        // The receiver is registered on the attach context and unregistered in onDestroyView
        // through getContext().
        context.registerReceiver(actionReceiver, intentFilter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        // Binding must happen before onViewCreated, which uses the bound views at once.
        ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For a new bill the base data is synced on a background thread; the calls below do not
        // wait for it.
        if (StringUtils.isEmpty(orderNo)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).syncBaseData();
                }
            }).start();
        }
        // The user's own department is required: without it a toast reports the failure and the
        // activity finishes.
        currentDepartment = departmentService.findByDeptCode(userPrefs.getString("department_code", ""));

        if (currentDepartment == null) {
            ToastUtils.show("网点数据获取失败!");
            getActivity().finish();
        } else {


            // Manual mode shows the hand number field and sets the product or loads the order now;
            // otherwise a bill number is requested and onBillNo does that work when the number
            // arrives.
            handworkSwitch = userPrefs.getBoolean("handwork_switch", false);
            if (handworkSwitch) {
                mHandWaybillLayout.setVisibility(View.VISIBLE);
                mWaybillLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(orderNo)) {
                    setDefaultProduct();
                } else {
                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).loadOrder(orderNo);
                }
            } else {
                mHandWaybillLayout.setVisibility(View.GONE);
                mWaybillLayout.setVisibility(View.VISIBLE);
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).requestBillNo(channel);
            }


            // A new bill shows the button group and a default payment, while an edited order shows
            // only the save button.
            if (StringUtils.isEmpty(orderNo)) {
                btnContainer.setVisibility(View.VISIBLE);
                mBtnSave.setVisibility(View.GONE);
                setDefaultPaymentMethod();
                refreshFee();
                billSaved = false;
            } else {
                btnContainer.setVisibility(View.GONE);
                mBtnSave.setVisibility(View.VISIBLE);
            }
            mBtSummation.setVisibility(View.VISIBLE);
            // The serial for the generated goods number is the stored bill count plus one.
            goodsSerial = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getBillCount() + 1;


            // Watchers are attached after the default product and payment are written, so those
            // writes run no watcher code.
            mEtGoodsName.addTextChangedListener(goodsNameWatcher);
            mEtVolume.addTextChangedListener(volumeWatcher);
            mEtWeight.addTextChangedListener(weightWatcher);
            mEtParts.addTextChangedListener(partsWatcher);

            // Type 2 attaches the recipient phone watcher; type 3 (any value other than 2)
            // attaches both sender watchers.
            addContactWatchers(2);
            addContactWatchers(3);

            /*监听焦点改变*/
            mEtParts.setOnFocusChangeListener(this);
            mEtWeight.setOnFocusChangeListener(this);
            mEtVolume.setOnFocusChangeListener(this);
            mEtFreight.setOnFocusChangeListener(this);
            mEtGoodsName.setOnFocusChangeListener(this);
            mEtUnit.setOnFocusChangeListener(this);
            mEtSenderPhone.setOnFocusChangeListener(this);
            mEtSender.setOnFocusChangeListener(this);
            mEtSenderAddress.setOnFocusChangeListener(this);
            svContainer.addOnLayoutChangeListener(this);

            // The unit, freight, total and goods-number watchers start listening from here on.
            mEtUnit.addTextChangedListener(unitWatcher);
            mEtFreight.addTextChangedListener(freightWatcher);
            mEtTotalMoney.addTextChangedListener(totalMoneyWatcher);
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);

            // Freight starts empty and disabled until onWaybillFee supplies or allows a value.
            resetFreight();
            initRecipientPhoneAction();
        }
    }

    /*电话回车监听*/
    private void initRecipientPhoneAction() {
        // The keyboard's search action on the recipient phone runs the same lookup as the search
        // icon, after an emptiness and a format check.
        mEtRecipientPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Returning true on an empty or invalid number consumes the action; a
                        // lookup falls through and returns false.
                        if (StringUtils.isEmpty(mEtRecipientPhone.getText().toString())) {
                            ToastUtils.show(getString(R.string.input_phone_number));
                            return true;
                        } else {
                            if (PhoneUtils.isInvalidPhone(mEtRecipientPhone.getText().toString())) {
                                ToastUtils.show(getString(R.string.receive_phone_error));
                                return true;
                            } else {
                                ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryContact(mEtRecipientPhone.getText().toString(), 2);
                                mEtRecipientPhone.removeTextChangedListener(receivePhoneWatcher);

                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Editing an order drops the fetched fee first (texts stay); a new bill only recomputes the
     * total.
     */
    private void refreshFee() {


        if (!StringUtils.isEmpty(orderNo)) {
            resetFreight();
        }
        calculateTotal(billHost.getExpandList());

    }

    private void requestRouting(String productType, String address, int type) {
        String companyCode;
        // Both product type and address must be non-empty; otherwise no route is asked for and
        // onRouting does not run.
        if (!StringUtils.isEmpty(productType) && !StringUtils.isEmpty(address)) {
            // The department code from prefs is sent in the slot that the local variable names
            // companyCode.
            companyCode = userPrefs.getString("department_code", "");
            ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryRouting(companyCode, address, productType, type);
        }
    }

    /**
     * A weight or volume change has dropped the freight: it is asked for again on the route already
     * found, as onRouting asks for it.
     */
    private void requestFreight() {
        if (freight == null && route != null && arriveDepartment != null) {
            // Unlike onRouting, no receiving-province code is sent with this fee request.
            String deptCode = userPrefs.getString("department_code", "");
            ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryWaybillFee(deptCode, null, deptCode, arriveDepartment.getDeptCode(), route.getRoute());
        }
    }

    /**
     * Sets the fetched fee state to null and disables the freight field until onWaybillFee
     * answers.
     */
    private void resetFreight() {
        freight = null;
        basePrice = null;
        mEtFreight.setEnabled(false);
        // Only a new bill blanks the cost price and freight texts; an edited order keeps its
        // loaded values on screen.
        if (StringUtils.isEmpty(orderNo)) {
            mEtCostPrice.setText("");
            mEtFreight.setText("");
        }
    }

    /**
     * Also ends the applyGoods phase, since it sets applyingGoods back to false.
     */
    private void updateServiceMode() {
        applyingGoods = false;


        // The service mode is looked up by the product type name shown in the field.
        DictionaryValue dictionaryValue = ((BillContract.Model) ((BillPresenter) presenter).getModel()).findServiceMode(mEtProductType.getText().toString());
        if (dictionaryValue != null) {
            mEtServiceMode.setText(dictionaryValue.getDictValue());
            mEtServiceMode.setTag(dictionaryValue.getDictKey());
        } else {
            // With no match, only mailing goods clear the service mode; other goods keep what was
            // there.
            if (isMailingGoods()) {
                mEtServiceMode.setText("");
                mEtServiceMode.setTag(null);
            }
        }
        calculateTotal(billHost.getExpandList());
    }

    private void setDefaultPaymentMethod() {
        DictionaryValue dictionaryValue = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getDefaultPaymentMethod();

        if (dictionaryValue != null) {
            // The default method shows its name with a zero amount; calculateTotal later writes
            // the real amount because both tags are set.
            mEtPaymentMethods.setText(String.format("%s：%s", dictionaryValue.getDictValue(), getString(R.string.zero_yuan)));
            mEtPaymentMethods.setTag(dictionaryValue.getDictKey());
            mEtPaymentMethods.setTag(R.id.paymentmethodname, dictionaryValue.getDictValue());
        }
    }

    /**
     * The product type goes back to the model's default, and the city-specific product list is
     * dropped.
     */
    private void setDefaultProduct() {
        productTimes = null;
        ProductBean bean = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getDefaultProduct();

        mEtProductType.setText(bean.getProductName());
        mEtProductType.setTag(bean.getProductCode());

    }

    private void matchGoods() {
        String arriveCode = mEtArriveSite.getTag() != null ? mEtArriveSite.getTag().toString() : "";

        List<GoodsApplyBean> goodsApplyBean = ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryGoodsApply(arriveCode, mEtGoodsName.getText().toString(), userPrefs.getString("company_code", ""), userPrefs.getString("department_code", ""));

        // Only the first match is applied; no match clears the goods tags and re-enables the
        // measure fields.
        if (goodsApplyBean == null || goodsApplyBean.isEmpty()) {
            applyGoods(null);
        } else {
            applyGoods(goodsApplyBean.get(0));
        }
    }

    /**
     * DepartmentRules decides from both departments whether the fetched freight may be edited.
     */
    private void updateFreightEditable(DepartmentBean currentDepartment, DepartmentBean bizDepartment) {
        boolean freightFixed = DepartmentRules.isFreightFixed(currentDepartment, bizDepartment);
        mEtFreight.setEnabled(!freightFixed);
    }


    public DepartmentBean getCurrentDepartment() {
        return currentDepartment;
    }

    private void applyGoods(GoodsApplyBean data) {
        // The flag stays set while the fields are written, so the weight and volume watchers leave
        // the service mode alone.
        applyingGoods = true;
        // The total is recomputed before the goods values change; the watchers recompute again as
        // the fields are written.
        calculateTotal(billHost.getExpandList());
        if (data == null) {
            mEtVolume.setEnabled(true);
            mEtWeight.setEnabled(true);
            mEtParts.setEnabled(true);
            mEtGoodsName.setTag(null);
            mEtGoodsName.setTag(R.id.mailing, null);
            mEtGoodsName.setTag(R.id.goods_bean, null);
            mEtUnit.setEnabled(false);
            // Writing the empty unit again would blank the service mode through unitWatcher.
            if (!StringUtils.isEmpty(mEtUnit.getText().toString())) {
                mEtUnit.setText("");
            }
            applyingGoods = false;
        } else {

            // The previous bean is read before setText, because goodsNameWatcher removes all goods
            // tags when the name is written.
            GoodsApplyBean previousGoods = (GoodsApplyBean) mEtGoodsName.getTag(R.id.goods_bean);
            // Writing the name runs goodsNameWatcher, which clears the tags; they are set again
            // right after.
            mEtGoodsName.setText(data.getTypeName());
            mEtGoodsName.setTag(data.getTypeCode());
            mEtGoodsName.setTag(R.id.mailing, data.getType());
            // Type 2 goods lock weight, volume and pieces and fill them from standard values; the
            // unit count starts at "1".
            if (data.getType() == 2) {

                mEtUnit.setEnabled(true);
                // The goods_bean tag is not set yet at this point, so unitWatcher takes its
                // resetFreight branch for this write.
                mEtUnit.setText("1");

                mEtVolume.setEnabled(false);
                mEtWeight.setEnabled(false);
                mEtParts.setEnabled(false);
                // A missing standard volume is shown as "0".
                String volume = data.getStandardSquare() == null ? "0" : data.getStandardSquare();
                mEtWeight.setText(String.format("%s%s", data.getStandardWeight(), getString(R.string.weight_unit)));
                mEtVolume.setText(String.format("%s%s", volume, getString(R.string.star_volume_unit)));
                mEtParts.setText(String.format("%s%s", data.getChargeUnit(), getString(R.string.piece)));
            } else {
                mEtVolume.setEnabled(true);
                mEtWeight.setEnabled(true);
                mEtParts.setEnabled(true);

                GoodsApplyBean goodsApplyBean = previousGoods;
                // Switching away from type 2 goods clears the values derived from the old goods
                // and locks the unit count again.
                if (goodsApplyBean != null && goodsApplyBean.getType() == 2) {
                    mEtVolume.setText("");
                    mEtWeight.setText("");
                    mEtParts.setText("");
                    mEtUnit.setEnabled(false);
                    mEtUnit.setText("");
                }
            }
            // The bean is stored last, after the writes that clear tags, so unitWatcher can use it
            // on later count changes.
            mEtGoodsName.setTag(R.id.goods_bean, data);
            applyingGoods = false;
        }
    }

    /**
     * True only when a goods code is set and the goods type tag parses to 2; Integer.parseInt
     * throws on a non-numeric type tag.
     */
    public boolean isMailingGoods() {
        return mEtGoodsName.getTag() != null && mEtGoodsName.getTag(R.id.mailing) != null && Integer.parseInt(mEtGoodsName.getTag(R.id.mailing).toString()) == 2;
    }

    public DepartmentBean getArriveDepartment() {
        return arriveDepartment;
    }

    public ForwardZoneBean getForwardZone() {
        return forwardZone;
    }

    /**
     * Compares two texts after removing the unit and resets the freight when they differ. Example:
     * "3件" and "3" count as equal, "3" and "4" as changed.
     */
    private boolean isValueChanged(String previousText, String textNow, String scanProduct) {
        previousText = previousText.replace(scanProduct, "");
        textNow = textNow.replace(scanProduct, "");

        if (!previousText.equals(textNow)) {
            resetFreight();
            return true;
        }
        return false;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_goods_name:

                // Leaving a non-empty goods name matches it against the goods list.
                if (mEtGoodsName != null && !StringUtils.isEmpty(mEtGoodsName.getText().toString()) && !hasFocus) {
                    matchGoods();
                }
                scrollToBottom(hasFocus);
                break;

            case R.id.et_weight:
                // Leaving the weight field appends the unit and asks for the fee again; entering
                // it strips the unit for editing. The watcher sees no change from the unit alone.
                if (mEtWeight != null && !StringUtils.isEmpty(mEtWeight.getText().toString()) && !hasFocus) {
                    mEtWeight.setText(String.format("%s%s", mEtWeight.getText().toString(), getString(R.string.weight_unit)));
                    requestFreight();
                } else {
                    if (mEtWeight != null && !StringUtils.isEmpty(mEtWeight.getText().toString()) && hasFocus) {
                        mEtWeight.setText(mEtWeight.getText().toString().replace(getString(R.string.weight_unit), ""));
                    }
                }
                scrollToBottom(hasFocus);
                break;

            case R.id.et_volume:
                if (mEtVolume != null && !StringUtils.isEmpty(mEtVolume.getText().toString()) && !hasFocus) {
                    mEtVolume.setText(String.format("%s%s", mEtVolume.getText().toString(), getString(R.string.star_volume_unit)));
                    requestFreight();
                } else {
                    if (mEtVolume != null && !StringUtils.isEmpty(mEtVolume.getText().toString()) && hasFocus) {
                        mEtVolume.setText(mEtVolume.getText().toString().replace(getString(R.string.star_volume_unit), ""));
                    }
                }
                scrollToBottom(hasFocus);
                break;

            case R.id.et_parts:
                // Pieces get the same unit handling as weight, but leaving the field does not ask
                // for a fee.
                if (mEtParts != null && !StringUtils.isEmpty(mEtParts.getText().toString()) && !hasFocus) {
                    mEtParts.setText(String.format("%s%s", mEtParts.getText().toString(), getString(R.string.piece)));
                } else {
                    if (mEtParts != null && !StringUtils.isEmpty(mEtParts.getText().toString()) && hasFocus) {
                        mEtParts.setText(mEtParts.getText().toString().replace(getString(R.string.piece), ""));
                    }
                }
                scrollToBottom(hasFocus);
                break;
            // Leaving the freight field drops payment method "5" unless the collection exceeds the
            // fees; entering it strips the money unit.
            case R.id.et_freight:
                if (mEtFreight != null && !StringUtils.isEmpty(mEtFreight.getText().toString()) && !hasFocus) {
                    if (!isCollectionExceeded(billHost.getExpandList())) {
                        clearPaymentMethod(5);
                    }
                } else {
                    if (mEtFreight != null && !StringUtils.isEmpty(mEtFreight.getText().toString()) && hasFocus) {
                        mEtFreight.setText(mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
                    }
                }
                scrollToBottom(hasFocus);

                break;

            // Sender fields scroll the form so that the part below the upper layout starts at the
            // top.
            case R.id.et_sender_phone:
            case R.id.et_sender_address:
            case R.id.et_sender:
                svContainer.scrollTo(0, mUpLayout.getMeasuredHeight());
                break;
            default:
                scrollToBottom(hasFocus);
                break;
        }
    }

    /**
     * The scroll waits 300 ms so the layout can settle once the keyboard has appeared.
     */
    private void scrollToBottom(final boolean hasFocus) {
        if (hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    svContainer.scrollTo(0, svContainer.getHeight());
                }
            }, 300);
        }
    }


    /**
     * @param paramClickType 2为收件人电话，1为发件人电话，3为会员号，4不处理
     * @title 联系人输入变化时清空相关信息
     */
    @Override
    public void clearContact(int paramClickType) {

        // Recipient changes (type 2) clear only the name and GIS address; type 4 changes nothing.
        if (paramClickType == 2) {
            mEtRecipient.setText("");
            mEtGisArea.setText("");
        } else {

            if (paramClickType != 4) {

                // Sender changes drop the cached contact, the customer flags, the discount and the
                // payment methods 3, 4, 7 and 8 that those flags allow.
                billCache.put("sender_contact", "");
                mEtSender.setText("");
                mEtSender.setTag("");
                mEtSenderAddress.setText("");
                monthlyCustomer = false;
                superiorMonthly = false;
                specialCustomer = false;
                receiptFlag = 1;
                discount = BigDecimal.ONE;
                // The total is recomputed with a discount of ONE now that no sender is chosen.
                refreshFee();
                clearPaymentMethod(4);
                clearPaymentMethod(3);
                clearPaymentMethod(7);
                clearPaymentMethod(8);

                // The other sender key is cleared: a phone edit clears the member number and a
                // member-number edit clears the phone. That write can run the other field's
                // watcher too.
                if (paramClickType == 1) {
                    mEtMemberNo.setText("");
                } else {

                    mEtSenderPhone.setText("");
                }
                // Sibling pages are told that the sender phone or member number changed.
                broadcast("com.quavotia.galaxy.yimimobile.constant.PHONE_MEMBER_NUMBER_CHANGE_BROADCAST");
            }
        }
    }

    private void locateDepartment(String paramPhone, String paramId, int paramClickType) {

        // The loading dialog is shown only for type 2, the order-load path.
        if (paramClickType == 2) {
            LoadingDialog.show(getContext());
        }

        ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryLocation(paramPhone, paramId, new Callbacks.LocationCallback() {
            @Override
            public void onLocated(Location location) {

                // An arrival department is taken over only when the location returns one;
                // otherwise the earlier one stays.
                if (location.getDepartmentBean() != null) {
                    arriveDepartment = location.getDepartmentBean();
                    mEtArriveSite.setText(String.format("%s[%s]", arriveDepartment.getDeptName(), arriveDepartment.getDeptCode()));
                    mEtArriveSite.setTag(arriveDepartment.getDeptCode());
                }
                city = location.getCityBean();
                area = location.getAreaBean();
                // Province and city are both needed to build the address; city and area are stored
                // even when this check fails.
                if (location.getProvinceBean() != null && location.getCityBean() != null) {
                    province = location.getProvinceBean();

                    provinceIndex = location.getOption1();
                    cityIndex = location.getOption2();
                    areaIndex = location.getOption3();

                    String receiveAddress = province.getPickerViewText() + city.getPickerViewText();
                    if (area != null) {
                        receiveAddress += area.getPickerViewText();
                    }
                    /*改变收件地址*/
                    if (addressType != 201 && addressType != 206) {
                        // The region text is written unless the address came from a department
                        // with detail (201) or a stored recipient (206).
                        mEtRecipientAddress.setText(receiveAddress);
                    }

                    if (currentDepartment.getDistrictCode() != null) {
                        // The user's district code is cut to a city-level code: "440305" becomes
                        // "440300"; with the located city code it selects the city's product list.
                        String districtCode = currentDepartment.getDistrictCode().substring(0, 4) + "00";

                        productTimes = ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryProductTimes(districtCode, "" + city.getCode());
                    }

                    // With a product type and an arrival department a route is asked for, passing
                    // the click type on to onRouting.
                    if (mEtProductType.getTag() != null && arriveDepartment != null) {
                        requestRouting(mEtProductType.getTag().toString(), arriveDepartment.getDeptCode(), paramClickType);
                    } else {
                        // Without routing the channel is cleared, so onRouting's one-time default
                        // filling will not run for it.
                        channel = null;
                        LoadingDialog.dismiss(getContext());
                    }

                } else {

                    // A location without province or city clears the region, via site and arrival
                    // site.
                    LoadingDialog.dismiss(getContext());
                    ToastUtils.show("网点地理位置获取失败");

                    province = null;
                    city = null;
                    mEtRecipientAddress.setText("");
                    mEtViaSite.setText("");
                    mEtViaSite.setTag(null);
                    verticalLine.setVisibility(View.GONE);

                    mEtArriveSite.setText("");
                    mEtArriveSite.setTag(null);
                }
            }
        });
    }


    public BigDecimal getManageFee() {
        return manageFee;
    }


    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public BigDecimal getMinDeliveryFee() {
        return minDeliveryFee;
    }


    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    /**
     * The service mode code is the dictionary key kept in the tag, "" when none is chosen.
     */
    public String getServiceMode() {
        return mEtServiceMode.getTag() == null ? "" : mEtServiceMode.getTag().toString();
    }

    public String getArriveDeptCode() {
        return arriveDepartment != null ? arriveDepartment.getDeptCode() : "";
    }

    public String getArriveDistrictCode() {
        return arriveDepartment != null ? arriveDepartment.getDistrictCode() : "";
    }

    public boolean hasViaSite() {
        return mEtViaSite.getTag() != null && !TextUtils.isEmpty(mEtViaSite.getText());
    }


    public Integer getReceiptFlag() {
        return receiptFlag;
    }


    public String getMemberNo() {
        return mEtMemberNo.getText().toString();
    }

    /**
     * The weight without its unit; a lone "." counts as empty so numeric parsing elsewhere does
     * not see it.
     */
    public String getWeight() {
        String weight = mEtWeight.getText().toString().replace(getString(R.string.weight_unit), "");
        return ".".equals(weight) ? "" : weight;
    }

    public String getVolume() {
        String volume = mEtVolume.getText().toString().replace(getString(R.string.star_volume_unit), "");
        return ".".equals(volume) ? "" : volume;
    }

    /**
     * Unlike weight and volume, a lone "." is returned as it is.
     */
    public String getParts() {
        return mEtParts.getText().toString().replace(getString(R.string.piece), "");
    }

    public String getFreightText() {
        return mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), "");
    }

    public String getTotalMoney() {
        return mEtTotalMoney.getText().toString().replace(getString(R.string.taskFreightUnit), "");
    }

    /**
     * The collection amount is attribute1 of the first CT02 item, read as 0 when unparsable; null
     * when the host list is null, empty or has no CT02 item.
     */
    public BigDecimal getCollectionAmount() {
        List<ExpandBean> expandBeanList = billHost.getExpandList();

        if (expandBeanList != null && !expandBeanList.isEmpty()) {
            for (ExpandBean expandBean : expandBeanList) {
                if ("CT02".equals(expandBean.getExpandType())) {
                    return DecimalUtils.toBigDecimal(expandBean.getAttribute1(), "0");
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * The service fee of the first CT11 item, or null when there is no list or no such item.
     */
    public BigDecimal getCt11Fee() {
        List<ExpandBean> expandBeanList = billHost.getExpandList();

        if (expandBeanList != null && !expandBeanList.isEmpty()) {
            for (ExpandBean expandBean : expandBeanList) {
                if ("CT11".equals(expandBean.getExpandType())) {
                    return DecimalUtils.toBigDecimal(expandBean.getServiceFee(), "0");

                }
            }
        } else {
            return null;
        }
        return null;
    }

    public String getBillingWeight() {
        String weight;

        // An empty or zero weight gives an empty billing weight; an empty or zero volume gives the
        // actual weight.
        if ("".equals(getWeight()) || Double.valueOf(getWeight()) == 0) {
            weight = "";
        } else {
            if ("".equals(getVolume()) || Double.valueOf(getVolume()) == 0) {
                weight = getWeight();
            } else {
                // The per-cube value is looked up for the goods code and, failing that, for goods
                // code "1"; with neither the actual weight is used.
                BigDecimal density = ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryWeightPerCube(userPrefs.getString("department_code", ""), getArriveDeptCode(), getVolume(), getGoodsCode());
                if (density == null) {
                    density = ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryWeightPerCube(userPrefs.getString("department_code", ""), getArriveDeptCode(), getVolume(), "1");
                }


                if (density == null) {
                    weight = getWeight();
                } else {
                    // Volume times one million divided by the looked-up value, to 4 places with
                    // HALF_EVEN. Example: volume 0.5 and value 6000 give 83.3333; with an actual
                    // weight of 50 the result is 83.33, with 100 it is 100.
                    density = new BigDecimal(Double.parseDouble(getVolume()) * 1E06).divide(density, 4, BigDecimal.ROUND_HALF_EVEN);

                    if (DecimalUtils.isGreater(density, new BigDecimal(getWeight()))) {
                        density = DecimalUtils.round(density, 2);
                    } else {
                        density = new BigDecimal(getWeight());

                    }
                    LogUtils.d("weight", density + "");
                    weight = density.toString();
                }
            }
        }

        return weight;
    }


    public String getPaymentType() {
        return mEtPaymentMethods.getTag() == null ? null : mEtPaymentMethods.getTag().toString();
    }

    public BigDecimal getFreight() {
        return freight;
    }

    /**
     * Any goods type other than 1 is billed as goods code "1"; type 1, or a missing type, uses the
     * tag, or "1" when there is no tag.
     */
    public String getGoodsCode() {
        if (mEtGoodsName.getTag() != null && mEtGoodsName.getTag(R.id.mailing) != null && Integer.parseInt(mEtGoodsName.getTag(R.id.mailing).toString()) != 1) {
            return "1";
        } else {

            return mEtGoodsName.getTag() != null ? mEtGoodsName.getTag().toString() : "1";
        }
    }

    public boolean isMonthlyCustomer() {
        return monthlyCustomer;
    }


    public String getGoodsName() {
        return mEtGoodsName.getText().toString();
    }


    /**
     * The JSON of the sender last chosen, or "" once the sender has been cleared.
     */
    public String getSenderContactCache() {
        return billCache.getString("sender_contact", "");
    }

    public String getSenderName() {
        return mEtSender.getText().toString();
    }


    public String getSenderPhone() {
        return mEtSenderPhone.getText().toString();
    }

    public String getSenderAddress() {
        return mEtSenderAddress.getText().toString();
    }

    /**
     * Replays the sender saved by onBillSaved into the form as a single type 3 result.
     */
    public void restoreSenderContact() {

        if (senderContact != null) {

            List<IContactInfoSender> list = new ArrayList<>();

            // A missing customer type becomes 0, since showSenderContacts calls intValue on it.
            if (senderContact.getCustomerType() == null) {
                senderContact.setCustomerType(0);
            }

            list.add(senderContact);

            // The watchers are detached first because showSenderContacts attaches them again at
            // the end.
            mEtSenderPhone.removeTextChangedListener(senderPhoneWatcher);
            mEtMemberNo.removeTextChangedListener(memberNoWatcher);
            showSenderContacts(list, 3);
            // The cache is refreshed with the replayed contact after the form is filled.
            billCache.put("sender_contact", JsonParser.toJson(senderContact));
        }
    }

    /**
     * Blanking the phone runs the sender phone watcher, and clearContact(1) then clears the rest
     * of the sender data.
     */
    public void clearSenderPhone() {
        mEtSenderPhone.setText("");
        clearContact(1);
    }

    public String getRecipientPhone() {
        return mEtRecipientPhone.getText().toString();
    }

    public String getRecipientName() {
        return mEtRecipient.getText().toString();
    }

    public String getRecipientDistrict() {
        return mEtRecipientAddress.getText().toString();
    }

    public String getGisAddress() {
        return mEtGisArea.getText().toString();
    }

    /**
     * Clears the payment method only when its tag equals the given code. Example: with tag "4",
     * clearPaymentMethod(4) clears it and clearPaymentMethod(3) does nothing.
     */
    private void clearPaymentMethod(int paymentType) {
        if (!TextUtils.isEmpty(mEtPaymentMethods.getText()) && mEtPaymentMethods.getTag() != null && String.valueOf(paymentType).equals(mEtPaymentMethods.getTag().toString())) {
            mEtPaymentMethods.setText("");
            mEtPaymentMethods.setTag(null);
            mEtPaymentMethods.setTag(R.id.paymentmethodname, null);
        }
    }

    @Override
    public void onDepartmentSelected(DepartmentBean department, String detailAddress, String districtCode) {
        // Either a department or a non-empty district code is needed; otherwise nothing changes.
        if (department != null || !"".equals(districtCode)) {
            // A department that may not receive from the user's department is refused with a
            // toast.
            if (department != null && !DepartmentRules.canArrive(department, currentDepartment)) {
                ToastUtils.show("选择网点不支持到件");
            } else {
                // A detail address from the map screen replaces the GIS address; an empty one
                // keeps it.
                if (detailAddress != null && !"".equals(detailAddress)) {
                    mEtGisArea.setText(detailAddress);
                }
                if (department != null) {
                    arriveDepartment = department;
                }
                mEtViaSite.setText("");
                mEtViaSite.setTag(null);
                forwardZone = null;
                verticalLine.setVisibility(View.GONE);
                setDefaultProduct();
                // Without a district code the department's own district is located; otherwise the
                // given district is, with the department code when there is one.
                if ("".equals(districtCode)) {
                    locateDepartment(department.getDeptCode(), department.getDistrictCode(), 1);
                } else {
                    locateDepartment(department != null ? department.getDeptCode() : null, districtCode, 1);
                }
            }
        }
    }

    @Override
    public void showOrder(BillBean bean, List<ExpandBean> list, DepartmentBean department) {
        arriveDepartment = department;
        // The arrival text is written only when code and name are both present, but the tag is set
        // in any case, even to null.
        if (bean.getDestinationAddressCode() != null && bean.getDestinationAddress() != null) {
            mEtArriveSite.setText(String.format("%s[%s]", bean.getDestinationAddress(), bean.getDestinationAddressCode()));
        }
        mEtArriveSite.setTag(bean.getDestinationAddressCode());
        mEtProductType.setText(bean.getProductTypeName());
        mEtProductType.setTag(bean.getProductType());
        mEtGoodsName.setText(bean.getGoodsName());
        mEtGoodsName.setTag(bean.getGoodsCode());
        mEtGisArea.setText("");
        mEtSenderPhone.setText(bean.getSenderPhone());
        mEtRecipientPhone.setText(bean.getRecipientPhone());
        mEtMemberNo.setText(bean.getMemberNo());
        mEtUnit.setText(bean.getFreightUnit());
        mEtRecipient.setText(bean.getRecipientName());
        mEtRecipientAddress.setText("");
        // The GIS field is first cleared and then set to the order's recipient address.
        mEtGisArea.setText(bean.getRecipientAddress());
        mEtSender.setText(bean.getSenderName());
        mEtSenderAddress.setText(bean.getSenderAddress());
        if (!StringUtils.isEmpty(bean.getGoodsCount())) {
            mEtParts.setText(String.format("%s%s", bean.getGoodsCount(), getString(R.string.piece)));
        }
        if (!StringUtils.isEmpty(bean.getGoodsWeight())) {
            mEtWeight.setText(String.format("%s%s", bean.getGoodsWeight(), getString(R.string.weight_unit)));
        }
        if (!StringUtils.isEmpty(bean.getVolume())) {
            mEtVolume.setText(String.format("%s%s", bean.getVolume(), getString(R.string.star_volume_unit)));
        }
        if (TextUtils.isEmpty(bean.getPackageNotes())) {
            mEtPackageRemark.setText(bean.getRemark());
        } else if (TextUtils.isEmpty(bean.getRemark())) {
            mEtPackageRemark.setText(bean.getPackageNotes());
        } else {
            mEtPackageRemark.setText(String.format("%s%s%s", bean.getPackageNotes(), ";", bean.getRemark()));
        }
        mEtCostPrice.setText(bean.getLastCosts());
        mEtServiceMode.setText(bean.getServiceModeName());
        mEtServiceMode.setTag(bean.getServiceMode());
        if (!StringUtils.isEmpty(bean.getFreight())) {
            mEtFreight.setText(String.format("%s%s", bean.getFreight(), getString(R.string.taskFreightUnit)));
        }
        // Departments with a fixed code string are located by the order's consignee address code
        // instead of the department district.
        if (department != null && !"yimidida".equals(department.getDeptCode())) {
            locateDepartment(department.getDeptCode(), department.getDistrictCode(), 2);
        } else if (department != null) {
            locateDepartment(department.getDeptCode(), bean.getConsigneeAddressCode(), 2);
        } else {
            locateDepartment(null, bean.getConsigneeAddressCode(), 2);
        }
        // The freight text is written again after locateDepartment, which can lead to routing and
        // fee requests.
        if (!StringUtils.isEmpty(bean.getFreight())) {
            mEtFreight.setText(String.format("%s%s", bean.getFreight(), getString(R.string.taskFreightUnit)));
        }
        // Both payment tags are set, so the calculateTotal call below writes the amount into the
        // payment text.
        if (!StringUtils.isEmpty(bean.getPaymentType())) {
            mEtPaymentMethods.setText(bean.getPaymentName());
            mEtPaymentMethods.setTag(R.id.paymentmethodname, bean.getPaymentName());
            mEtPaymentMethods.setTag(bean.getPaymentType());
        }
        calculateTotal(list);
    }

    /**
     * Types 1 and 3 fill the sender from a phone or member lookup; type 4 answers the
     * superior-customer lookup.
     */
    public void showSenderContacts(List<IContactInfoSender> list, int type) {
        switch (type) {
            case 1:
            case 3:
                // More than one contact opens a chooser; the choice runs the same filling as the
                // single-contact path below.
                if (list.size() > 1) {
                    ConsignerAdapter adapter = new ConsignerAdapter(R.layout.item_consigner, list, type);
                    adapter.setOnItemSelectListener(new ConsignerAdapter.OnConsignerSelectListener() {
                        @Override
                        public void onConsignerSelect(IContactInfoSender sender, int position) {
                            // Customer type 4 is refused with a toast: the sender fields are
                            // blanked, the discount set back to ONE and the freight reset.
                            if (sender.getCustomerType().intValue() == 4) {
                                ToastUtils.show("当前用户是黑名单客户，不允许开单");
                                mEtSenderPhone.setText("");
                                mEtSender.setText("");
                                mEtSender.setTag(null);
                                mEtSenderAddress.setText("");
                                mEtMemberNo.setText("");
                                discount = BigDecimal.ONE;
                                resetFreight();
                            } else {
                                mEtSenderPhone.setText(sender.getPhoneNumber());
                                // For special companies a non-zero customer type keeps the sender
                                // name blank until a bill has been saved.
                                if (CompanyTypeUtil.isSpecialCompany(userPrefs.getString("company_code", ""))
                                        && sender.getCustomerType().intValue() != 0 && !billSaved) {
                                    mEtSender.setText("");
                                    mEtSender.setTag(null);
                                } else {
                                    mEtSender.setText(sender.getCustomerName());
                                    mEtSender.setTag(sender.getCustomerCode());
                                }
                                mEtSenderAddress.setText(sender.getDetailedAddress());
                                mEtMemberNo.setText(sender.getCustomerCode());
                                billCache.put("sender_contact", JsonParser.toJson(sender));
                                // Each customer flag enables a payment method; losing a flag
                                // removes its method (3 for monthly, 8 for special, 4 while
                                // receipt flag is 1, 7 for third party).
                                if (sender.getCustomerType().intValue() == 2) {
                                    monthlyCustomer = true;
                                } else {
                                    monthlyCustomer = false;
                                    clearPaymentMethod(3);
                                }
                                if (sender.getCustomerType().intValue() == 3) {
                                    specialCustomer = true;
                                } else {
                                    specialCustomer = false;
                                    clearPaymentMethod(8);
                                }
                                // A missing receipt flag counts as 1.
                                receiptFlag = sender.getIsReceipt() == null ? 1 : sender.getIsReceipt().intValue();
                                if (receiptFlag.intValue() == 1) {
                                    clearPaymentMethod(4);
                                }
                                // A superior customer is looked up with type 4, whose answer sets
                                // superiorMonthly; without one the flag is cleared.
                                if (sender.getSuperiorCustomer() != null && !"".equals(sender.getSuperiorCustomer())) {
                                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryContact(sender.getSuperiorCustomer(), 4);
                                } else {
                                    superiorMonthly = false;
                                    clearPaymentMethod(7);
                                }
                                // The sender's discount replaces the current one, and refreshFee
                                // then recomputes the total with it.
                                discount = sender.getDiscount();
                                ContactDialog.getInstance().dismiss();
                                refreshFee();
                                // The sender watchers are attached again now that the form holds
                                // the chosen contact.
                                addContactWatchers(type);
                            }
                        }
                    });
                    ContactDialog.getInstance().show(getContext(), adapter).show();
                    break;
                }
                // The single-contact path applies the same blacklist rule and stops before filling
                // anything.
                if (list.get(0).getCustomerType().intValue() == 4) {
                    ToastUtils.show("当前用户是黑名单客户，不允许开单");
                    mEtSenderPhone.setText("");
                    mEtSender.setText("");
                    mEtSender.setTag(null);
                    mEtSenderAddress.setText("");
                    mEtMemberNo.setText("");
                    discount = BigDecimal.ONE;
                    resetFreight();
                    break;
                }
                // The first contact fills the form with the same rules as a choice from the
                // dialog.
                mEtSenderPhone.setText(list.get(0).getPhoneNumber());
                if (CompanyTypeUtil.isSpecialCompany(userPrefs.getString("company_code", ""))
                        && list.get(0).getCustomerType().intValue() != 0 && !billSaved) {
                    mEtSender.setText("");
                    mEtSender.setTag(null);
                } else {
                    mEtSender.setText(list.get(0).getCustomerName());
                    mEtSender.setTag(list.get(0).getCustomerCode());
                }
                mEtSenderAddress.setText(list.get(0).getDetailedAddress());
                mEtMemberNo.setText(list.get(0).getCustomerCode());
                if (list.get(0).getCustomerType().intValue() == 2) {
                    monthlyCustomer = true;
                } else {
                    monthlyCustomer = false;
                    clearPaymentMethod(3);
                }
                if (list.get(0).getCustomerType().intValue() == 3) {
                    specialCustomer = true;
                } else {
                    specialCustomer = false;
                    clearPaymentMethod(8);
                }
                receiptFlag = list.get(0).getIsReceipt() == null ? 1 : list.get(0).getIsReceipt().intValue();
                if (receiptFlag.intValue() == 1) {
                    clearPaymentMethod(4);
                }
                if (list.get(0).getSuperiorCustomer() != null && !"".equals(list.get(0).getSuperiorCustomer())) {
                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryContact(list.get(0).getSuperiorCustomer(), 4);
                } else {
                    superiorMonthly = false;
                    clearPaymentMethod(7);
                }
                // The discount is stored before the cache and the fee refresh, as in the chooser
                // path.
                discount = list.get(0).getDiscount();
                billCache.put("sender_contact", JsonParser.toJson(list.get(0)));
                refreshFee();
                addContactWatchers(type);
                break;
            // The superior customer must be of type 2 for third-party payment; otherwise method 7
            // is removed.
            case 4:
                if (list.get(0).getCustomerType().intValue() == 2) {
                    superiorMonthly = true;
                    break;
                }
                superiorMonthly = false;
                clearPaymentMethod(7);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRecipientAddresses(List<ResContactInfoReceive.DataBean.RecordsBean> licaddressBeans, String provincesName, String cityName, String districtsName) {
        // Several addresses open a chooser whose answer arrives as result code 518; a single
        // address is applied here.
        if (licaddressBeans.size() > 1) {
            Intent intent = new Intent(getContext(), AddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bundle", (Serializable) licaddressBeans);
            intent.putExtras(bundle);
            startActivityForResult(intent, 256);
        } else {

            // Marked as a stored recipient address, so locateDepartment keeps the region text just
            // written.
            addressType = 206;
            String detailedAddress = licaddressBeans.get(0).getDetailedAddress();
            String address = licaddressBeans.get(0).getCustomerAddress();
            String name = licaddressBeans.get(0).getCustomerName();

            mEtRecipient.setText(name);
            mEtGisArea.setText(detailedAddress);
            mEtRecipientAddress.setText(provincesName + cityName + districtsName);

            ((BillContract.Model) ((BillPresenter) presenter).getModel()).locateRecipient(address, provincesName, cityName, districtsName, detailedAddress);
        }
        // The recipient watcher is attached again on both paths, after the fields are filled.
        addContactWatchers(2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All screens started here use request code 256, so only the result code decides the
        // branch.
        if (requestCode == 256) {
            switch (resultCode) {
                // 517 brings a department only and 513 a department with a detail address; both go
                // through onDepartmentSelected.
                case 517:
                    addressType = 205;
                    DepartmentBean departmentBean = data.getParcelableExtra("response_department");

                    onDepartmentSelected(departmentBean, "", "");

                    break;
                case 513:

                    addressType = 201;

                    DepartmentBean department = data.getParcelableExtra("response_department");

                    onDepartmentSelected(department, data.getStringExtra("detail_address"), "");

                    break;

                // 516 brings a scanned waybill number into the manual number field.
                case 516:
                    mEtHandWaybill.setText(data.getStringExtra("way_bill_no"));
                    break;
                // 518 brings a chosen recipient address with its region names, which is shown and
                // then located.
                case 518:
                    addressType = 206;
                    String areaCode = data.getStringExtra("detail_address");
                    String name = data.getStringExtra("customer_name");
                    String code = data.getStringExtra("areaCode");

                    String provincesName = data.getStringExtra("provincesName");
                    String cityName = data.getStringExtra("cityName");
                    String districtsName = data.getStringExtra("districtsName");

                    mEtRecipient.setText(name);
                    mEtGisArea.setText(areaCode);


                    mEtRecipientAddress.setText(provincesName + cityName + districtsName);

                    ((BillContract.Model) ((BillPresenter) presenter).getModel()).locateRecipient(code, provincesName, cityName, districtsName, areaCode);
                    break;
                // 514 brings a transit zone; its destination department must accept the user's
                // department before it is shown and located.
                case 514:
                    addressType = 202;

                    ForwardZoneBean forwardZoneBean = data.getParcelableExtra("response_transit");
                    if (forwardZoneBean != null) {
                        DepartmentBean departmentBeanRes = departmentService.findByDeptCode(forwardZoneBean.getDestZoneCode());
                        if (DepartmentRules.canArrive(departmentBeanRes, currentDepartment)) {
                            mEtViaSite.setText(String.format("%s", forwardZoneBean.getForwardZoneName()));
                            mEtViaSite.setTag(forwardZoneBean.getForwardZoneCode());
                            forwardZone = forwardZoneBean;
                            verticalLine.setVisibility(View.VISIBLE);


                            setDefaultProduct();

                            locateDepartment(departmentBeanRes.getDeptCode(), departmentBeanRes.getDistrictCode(), 1);
                        } else {
                            ToastUtils.show("选择网点不支持到件");
                        }

                    }
                    break;

                // 515 drops the fetched freight.
                case 515:
                    resetFreight();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRouting(ResRouting.RouteBean data, int type) {
        // The route is stored before the fee request, since requestFreight and buildBill read it
        // later.
        route = data;

        String deptCode = userPrefs.getString("department_code", "");
        // The receiving province is sent as its first two digits plus "0000": a province code
        // 440000 or 441234 gives "440000".
        String receiveCity = String.valueOf(province.getCode());
        if (receiveCity.length() >= 2) {
            receiveCity = receiveCity.substring(0, 2) + "0000";
        }

        ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryWaybillFee(deptCode, receiveCity, deptCode, arriveDepartment.getDeptCode(), route.getRoute());
        ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryDepartmentInfo(arriveDepartment);
        // The goods number includes the arrival department code, so it is rebuilt once a route
        // exists.
        updateGoodsNum();

        // Routes asked for by a department pick (1) or a product pick (3) reset dependent data,
        // unless a channel is being served.
        if ((type == 1 || type == 3) && channel == null) {
            // When editing an order with no modified data, the CT06 delivery item is removed from
            // the host list; if several exist, the last one found is removed.
            if (!StringUtils.isEmpty(orderNo) && billHost.getModifiedData() == null) {
                List<ExpandBean> changeList = billHost.getExpandList();

                if (changeList != null && !changeList.isEmpty()) {

                    ExpandBean deData = null;

                    for (ExpandBean bean : changeList) {
                        if (bean.getExpandType().equals("CT06")) {
                            deData = bean;
                        }
                    }

                    if (deData != null) {
                        changeList.remove(deData);
                    }
                    billHost.setExpandList(changeList);
                }
            }

            // Both delivery fee values are cleared so the next total asks for them again.
            minDeliveryFee = null;
            deliveryFee = null;

            // Without modified data the bill is reset for this type; with it, siblings are told
            // the department changed instead.
            if (billHost.getModifiedData() == null) {
                resetBill(type);
            } else {
                broadcast("com.quavotia.galaxy.yimimobile.constant.CHANGE_DEPARTMENT_BROADCAST");
            }
        }
        // The first route after a channel fills an empty payment method and service mode, then
        // clears the channel so this runs once.
        if (channel != null) {
            minDeliveryFee = null;
            deliveryFee = null;
            if ("".equals(mEtPaymentMethods.getText().toString())) {
                setDefaultPaymentMethod();
            }
            if ("".equals(mEtServiceMode.getText().toString())) {
                updateServiceMode();
            }
            channel = null;
        }
    }

    /**
     * A missing answer or data clears both storage values.
     */
    @Override
    public void onStorage(ResStorage data) {
        if (data == null || data.getData() == null) {
            storageCode = null;
            storageName = null;
        } else {
            storageCode = data.getData().getStorageCode();
            storageName = data.getData().getStorageName();
        }
    }

    /**
     * Maps validation codes from the model to toast messages; codes 20, 21, 35 and 36 and any
     * unknown code fall to the generic required-field message.
     */
    @Override
    public void showValidationError(int type) {
        switch (type) {
            case 1:
                ToastUtils.show(getString(R.string.please_enter_the_waybill_number));

                break;
            case 2:
                ToastUtils.show(getString(R.string.please_enter_the_recipient_is_mobile_number));
                break;
            case 3:
                ToastUtils.show(getString(R.string.please_enter_the_product_type));
                break;
            case 4:
                ToastUtils.show(getString(R.string.please_enter_the_recipient_is_name));
                break;
            case 5:
                ToastUtils.show(getString(R.string.please_enter_the_recipient_province));
                break;
            case 6:
                ToastUtils.show(getString(R.string.please_enter_the_recipient_is_full_address));
                break;
            case 7:
                ToastUtils.show(getString(R.string.please_enter_the_sender_is_phone));
                break;
            case 8:
                ToastUtils.show(getString(R.string.please_enter_the_sender_is_name));
                break;
            case 9:
                ToastUtils.show(getString(R.string.please_enter_the_sender_is_address));
                break;
            case 10:
                ToastUtils.show(getString(R.string.please_enter_the_number_of_pieces));
                break;
            case 11:
                ToastUtils.show(getString(R.string.please_enter_the_weight));
                break;
            case 12:
                ToastUtils.show(getString(R.string.please_enter_the_volume));
                break;
            case 13:
                ToastUtils.show(getString(R.string.please_enter_the_name_of_the_goods));
                break;
            case 14:
                ToastUtils.show(getString(R.string.please_enter_a_packing_note));
                break;
            case 15:
                ToastUtils.show(getString(R.string.please_enter_the_service_mode));
                break;
            case 16:
                ToastUtils.show(getString(R.string.please_enter_your_billing_method));
                break;
            case 17:
                ToastUtils.show(getString(R.string.please_enter_shipping_charges));
                break;

            case 18:
                ToastUtils.show(getString(R.string.please_enter_freight_unit));
                break;
            case 19:
                ToastUtils.show(getString(R.string.please_select_the_arrival_point));
                break;
            case 22:
                ToastUtils.show(getString(R.string.please_enter_the_number_of_pieces_zero));
                break;
            case 23:
                ToastUtils.show(getString(R.string.please_enter_the_weight_zero));
                break;
            case 24:
                ToastUtils.show(getString(R.string.please_enter_the_volume_zero));
                break;
            case 25:
                ToastUtils.show(getString(R.string.please_enter_the_number_of_pieces));
                break;
            case 26:
                ToastUtils.show(getString(R.string.please_enter_the_weight));
                break;
            case 27:
                ToastUtils.show(getString(R.string.please_enter_the_volume));
                break;
            case 28:
                // Business model 1 shows the department's first forced delivery weight, any other
                // model its second.
                if (arriveDepartment != null) {
                    ToastUtils.show(getString(R.string.delivery_weight_enable) + String.format("%s%s", DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment) == 1 ? arriveDepartment.getForceDeliveryWeight1() : arriveDepartment.getForceDeliveryWeight2(), getString(R.string.weight_unit)));
                }
                break;
            case 29:
                ToastUtils.show(getString(R.string.custom_num_and_name_not_the_same));
                break;
            case 30:
                ToastUtils.show(getString(R.string.sender_phone_error));
                break;
            case 31:
                ToastUtils.show(getString(R.string.receive_phone_error));
                break;
            case 32:
                ToastUtils.show(getString(R.string.please_enter_the_recipient_is_full_address_expand_1));
                break;
            case 33:

                ToastUtils.show(getString(R.string.please_enter_the_sender_is_address_expand_1));
                break;


            case 34:
                ToastUtils.show("开户人和发件人不一致");
                break;
            case 37:
                ToastUtils.show("请输入保价费");
                break;
            case 38:
                // getMinDeliveryFee must be non-null when the model reports code 38.
                ToastUtils.show("派送费不能小于:" + getMinDeliveryFee().toString());
                break;
            case 39:
                ToastUtils.show("手工单不规范!");
                break;
            case 40:
                ToastUtils.show("请完善代收款信息!");
                break;
            case 41:
                ToastUtils.show("请完善保价信息!");
                break;
            default:
                ToastUtils.show(getString(R.string.please_enter_a_required_field));
                break;
        }
    }

    @Override
    public void showCityError(int type) {
        switch (type) {
            case 1:
                ToastUtils.show(getString(R.string.select_recipient_city));
                break;
            case 2:
                ToastUtils.show(getString(R.string.input_recipient_area));
                break;
            default:
                ToastUtils.show(getString(R.string.select_recipient_city));
                break;
        }
    }

    /**
     * A null business type is stored as "1".
     */
    @Override
    public void onBusinessType(Integer businessType) {
        this.businessType = businessType == null ? "1" : String.valueOf(businessType);
    }

    @Override
    public void onWaybillFee(ResWaybillFee data) {
        // Without a fee the freight becomes editable so it can be typed by hand.
        if (data == null) {
            freight = null;
            basePrice = null;
            mEtFreight.setEnabled(true);
        } else {
            // The unit count at fee time is kept so unitWatcher can scale the price to a new
            // count.
            if (!StringUtils.isEmpty(mEtUnit.getText().toString())) {
                unitCount = new BigDecimal(mEtUnit.getText().toString());
            } else {
                unitCount = null;
            }

            // The fee is taken through its double value into the base price, then multiplied by
            // the discount.
            basePrice = new BigDecimal(data.getData().doubleValue());


            // Example: a base price of 100 and a discount of 0.85 give a freight of 85.00.
            freight = DecimalUtils.round(basePrice.multiply(discount), 2);
            mEtFreight.setText(String.format("%s%s", String.valueOf(freight), getString(R.string.taskFreightUnit)));

            // Whether the fetched freight may be edited is then decided by the department rules.
            updateFreightEditable(currentDepartment, arriveDepartment);

        }
    }

    /**
     * Without a bill number the page cannot go on; confirming the dialog finishes the activity.
     */
    @Override
    public void onBillNoError() {
        ToastUtils.showDialog(getString(R.string.number_get_error), new DialogCallback() {
            @Override
            public void onConfirm() {
                getActivity().finish();
            }
        });
    }

    /**
     * Both branches finish the activity; showMessage only decides whether a dialog is confirmed
     * first.
     */
    @Override
    public void onOrderLoadFailed(boolean showMessage) {
        if (showMessage) {
            ToastUtils.showDialog("订单信息获取失败", new DialogCallback() {
                @Override
                public void onConfirm() {
                    getActivity().finish();
                }
            });
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onBillNo(String billNo) {
        // The analytics timing event starts when a bill number arrives and ends in onBillSaved.
        StatService.onEventStart(getContext(), "A1", "开单时间");
        statParams = new HashMap<>();
        statParams.put("deptName", currentDepartment.getDeptName());
        statParams.put("wayBillNo", billNo);
        statParams.put("userCode", userPrefs.getString("work_num", ""));


        mEtBillNo.setText(billNo);
        // A new bill gets the default product; an edited order is loaded and its number replaces
        // the bill number in the analytics data.
        if (StringUtils.isEmpty(orderNo)) {
            setDefaultProduct();
        }

        if (!StringUtils.isEmpty(orderNo)) {
            ((BillContract.Model) ((BillPresenter) presenter).getModel()).loadOrder(orderNo);
            statParams.put("wayBillNo", orderNo);
        }
    }

    /**
     * Tells whether the collection amount is larger than all fees plus freight; a list of null is
     * treated as empty.
     */
    public boolean isCollectionExceeded(List<ExpandBean> expandBeans) {
        if (expandBeans == null || expandBeans.isEmpty()) {
            expandBeans = new ArrayList<>();
        }
        /*费用合计*/
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal recipt = BigDecimal.ZERO;
        /*代收款金额*/
        BigDecimal collectionMoney = BigDecimal.ZERO;


        // CT00 fees are subtracted, all other service fees added, and CT02 collection amounts
        // summed apart. Example: freight 20, CT02 fee 2 with collection 100, CT00 5 give fees of
        // 17, so 100 exceeds them.
        for (ExpandBean expandBean : expandBeans) {
            if ("CT00".equals(expandBean.getExpandType())) {
                total = total.subtract(DecimalUtils.toBigDecimal(expandBean.getServiceFee(), "0"));
            } else if ("CT02".equals(expandBean.getExpandType())) {

                /*this is collection!*/
                total = total.add(DecimalUtils.toBigDecimal(expandBean.getServiceFee(), "0"));

                collectionMoney = collectionMoney.add(DecimalUtils.toBigDecimal(expandBean.getAttribute1(), "0"));
            } else {
                total = total.add(DecimalUtils.toBigDecimal(expandBean.getServiceFee(), "0"));
            }
        }

        // Freight text that is not a number makes new BigDecimal throw here.
        if (!StringUtils.isEmpty(getFreightText())) {
            total = total.add(new BigDecimal(getFreightText()));
        }

        // No collection amount means nothing can be exceeded.
        if (collectionMoney.equals(BigDecimal.ZERO)) {
            return false;
        }
        return DecimalUtils.isGreater(collectionMoney, total);
    }

    /**
     * Type 2 attaches the recipient watcher; any other type attaches both sender watchers.
     */
    @Override
    public void addContactWatchers(int type) {
        if (type == 2) {
            mEtRecipientPhone.addTextChangedListener(receivePhoneWatcher);
        } else {
            mEtMemberNo.addTextChangedListener(memberNoWatcher);
            mEtSenderPhone.addTextChangedListener(senderPhoneWatcher);
        }
    }

    /*重新计算附加费用与合计金额*/
    private void calculateTotal(List<ExpandBean> expandBeans) {
        hasDeliveryExpand = false;
        doorDelivery = false;
        Object serviceModeTag = mEtServiceMode.getTag();
        // Door delivery is read from the "door_delivery_flag" dictionary: no entries mean no, two
        // mean yes, and a single key 1 or 2 means yes only for service modes 1 or 3, or 2 or 4.
        int businessModel = DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment);
        List<DictionaryValue> doorFlags = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getDictionaryValues("door_delivery_flag", businessModel, currentDepartment.getCompCode());
        if (doorFlags.isEmpty()) {
            doorDelivery = false;
        } else if (doorFlags.size() == 2) {
            doorDelivery = true;
        } else if (serviceModeTag != null && doorFlags.get(0).getDictKey() == 1) {
            if ("1".equals(serviceModeTag.toString()) || "3".equals(serviceModeTag.toString())) {
                doorDelivery = true;
            }
        } else if (serviceModeTag != null && doorFlags.get(0).getDictKey() == 2
                && ("2".equals(serviceModeTag.toString()) || "4".equals(serviceModeTag.toString()))) {
            doorDelivery = true;
        }
        // With no fee items, a CT06 item is created holding the current minimum delivery fee, or
        // "0"; for door delivery to a department whose company code differs from a fixed code
        // string, the delivery fee is queried first.
        if (expandBeans == null || expandBeans.isEmpty()) {
            expandBeans = new ArrayList<>();
            if (doorDelivery && arriveDepartment != null && !"yimidida".equals(arriveDepartment.getCompCode())) {
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryDeliveryFee(new FeeQueryCallbacks.FeeCallback() {
                    @Override
                    public void onResult(BigDecimal fee) {
                        minDeliveryFee = fee;
                        deliveryFee = fee;
                    }
                }, monthlyCustomer, DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment), mEtMemberNo.getText().toString());
            } else {
                minDeliveryFee = null;
                deliveryFee = null;
            }
            ExpandBean deliveryExpand = new ExpandBean();
            deliveryExpand.setExpandType("CT06");
            deliveryExpand.setServiceFee(minDeliveryFee == null ? "0" : minDeliveryFee.toString());
            expandBeans.add(deliveryExpand);
        }
        /*费用合计*/
        BigDecimal total = BigDecimal.ZERO;
        /*付款金额中扣除的部分*/
        BigDecimal excluded = BigDecimal.ZERO;
        /*CT00 费用*/
        BigDecimal ct00Total = BigDecimal.ZERO;
        // CT00 fees are summed apart, CT02 adds its collection amount, CT19 and CT21 are skipped
        // because they are rebuilt below, CT06 only sets deliveryFee, and every other item adds
        // its service fee.
        for (ExpandBean bean : expandBeans) {
            if ("CT00".equals(bean.getExpandType())) {
                ct00Total = ct00Total.add(DecimalUtils.toBigDecimal(bean.getServiceFee(), "0"));
            } else if ("CT02".equals(bean.getExpandType())) {
                total = total.add(DecimalUtils.toBigDecimal(bean.getAttribute1(), "0"));
            } else {
                if ("CT19".equals(bean.getExpandType()) || "CT21".equals(bean.getExpandType())) {
                    continue;
                }
                if ("CT06".equals(bean.getExpandType())) {
                    deliveryFee = DecimalUtils.toBigDecimal(bean.getServiceFee(), "0");
                    hasDeliveryExpand = true;
                } else {
                    total = total.add(DecimalUtils.toBigDecimal(bean.getServiceFee(), "0"));
                }
            }
            // The excluded part, taken off the payment amount, holds the CT02 collection amounts
            // plus CT12 fees.
            if ("CT02".equals(bean.getExpandType())) {
                excluded = excluded.add(DecimalUtils.toBigDecimal(bean.getAttribute1(), "0"));
            }
            excluded = "CT12".equals(bean.getExpandType()) ? excluded.add(DecimalUtils.toBigDecimal(bean.getServiceFee(), "0")) : excluded;
        }
        /*移除旧的 CT06、CT19、CT21 费用项，下面重新计算后再加入*/
        ExpandBean deliveryBean = null;
        // The last CT06, CT19 and CT21 items found are removed so the new ones below are not
        // counted twice.
        ExpandBean manageBean = null;
        ExpandBean serviceBean = null;
        for (ExpandBean bean : expandBeans) {
            if (bean.getExpandType().equals("CT06")) {
                deliveryBean = bean;
            } else if (bean.getExpandType().equals("CT19")) {
                manageBean = bean;
            } else if (bean.getExpandType().equals("CT21")) {
                serviceBean = bean;
            }
        }
        if (deliveryBean != null) {
            expandBeans.remove(deliveryBean);
        }
        if (manageBean != null) {
            expandBeans.remove(manageBean);
        }
        if (serviceBean != null) {
            expandBeans.remove(serviceBean);
        }
        ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryManageFee(new FeeQueryCallbacks.FeeCallback() {
            @Override
            public void onResult(BigDecimal fee) {
                manageFee = fee;
            }
        }, monthlyCustomer, DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment), mEtMemberNo.getText().toString());
        // The manage fee is read right after its query, so the total uses whatever value the
        // callback has stored by then.
        BigDecimal withManageFee = total.add(manageFee == null ? BigDecimal.ZERO : manageFee);
        ExpandBean manageExpand = new ExpandBean();
        manageExpand.setExpandType("CT19");
        manageExpand.setServiceFee(manageFee == null ? "0" : manageFee.toString());
        // A CT19 item is added only for a non-null, non-zero manage fee; the CT21 item below
        // follows the same rule.
        if (manageFee != null && !BigDecimal.ZERO.equals(manageFee)) {
            expandBeans.add(manageExpand);
        }
        ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryServiceFee(new FeeQueryCallbacks.FeeCallback() {
            @Override
            public void onResult(BigDecimal fee) {
                serviceFee = fee;
            }
        }, monthlyCustomer, DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment), mEtMemberNo.getText().toString());
        // The service fee is added the same way as the manage fee.
        BigDecimal sum = withManageFee.add(serviceFee == null ? BigDecimal.ZERO : serviceFee);
        ExpandBean serviceExpand = new ExpandBean();
        serviceExpand.setExpandType("CT21");
        serviceExpand.setServiceFee(serviceFee == null ? "0" : serviceFee.toString());
        if (serviceFee != null && !BigDecimal.ZERO.equals(serviceFee)) {
            expandBeans.add(serviceExpand);
        }
        if (doorDelivery && arriveDepartment != null && !"yimidida".equals(arriveDepartment.getCompCode())) {
            // With door delivery and no delivery fee yet, the fee is queried and added; an
            // existing one is added only when volume, billing weight and pieces are all present.
            if (!hasDeliveryExpand && (minDeliveryFee == null || BigDecimal.ZERO.equals(minDeliveryFee))) {
                ((BillContract.Model) ((BillPresenter) presenter).getModel()).queryDeliveryFee(new FeeQueryCallbacks.FeeCallback() {
                    @Override
                    public void onResult(BigDecimal fee) {
                        minDeliveryFee = fee;
                        deliveryFee = fee;
                    }
                }, monthlyCustomer, DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment), mEtMemberNo.getText().toString());
                sum = sum.add(deliveryFee == null ? BigDecimal.ZERO : deliveryFee);
            } else if (!"".equals(getVolume()) && !"".equals(getBillingWeight()) && !"".equals(getParts())) {
                // All three measures must be present for the delivery fee to count; otherwise both
                // delivery values are cleared.
                sum = sum.add(deliveryFee == null ? BigDecimal.ZERO : deliveryFee);
            } else {
                minDeliveryFee = null;
                deliveryFee = null;
            }
        } else if (hasDeliveryExpand && !"".equals(getVolume()) && !"".equals(getBillingWeight()) && !"".equals(getParts())) {
            // Without door delivery, a delivery fee from a CT06 item still counts when the
            // measures are complete.
            sum = sum.add(deliveryFee == null ? BigDecimal.ZERO : deliveryFee);
        } else {
            minDeliveryFee = null;
            deliveryFee = null;
        }
        // A non-zero delivery fee is put back as a new CT06 item.
        ExpandBean deliveryFeeExpand = new ExpandBean();
        deliveryFeeExpand.setExpandType("CT06");
        deliveryFeeExpand.setServiceFee(deliveryFee == null ? "0" : deliveryFee.toString());
        if (deliveryFee != null && !BigDecimal.ZERO.equals(deliveryFee)) {
            expandBeans.add(deliveryFeeExpand);
        }
        // The new list is kept for saving, and also given to the host when an order is being
        // edited.
        expandList = expandBeans;
        if (!StringUtils.isEmpty(orderNo)) {
            billHost.setExpandList(expandBeans);
        }
        // Freight is added only beyond the CT00 amount. Example: freight 50 and CT00 10 add 40;
        // freight 8 and CT00 10 add nothing.
        if (!StringUtils.isEmpty(getFreightText()) && new BigDecimal(getFreightText()).compareTo(ct00Total) == 1) {
            sum = sum.add(new BigDecimal(getFreightText())).subtract(ct00Total);
        }
        // The total is shown with the money unit; totalMoneyWatcher may then drop a split payment
        // that no longer adds up.
        mEtTotalMoney.setText(String.format("%s%s", sum.toString(), getString(R.string.taskFreightUnit)));
        // A split shows both parts, method "2" shows the full sum, and any other method shows the
        // sum minus the excluded part. Example: sum 150, collection 100 and CT12 5 show 45.
        if (mEtPaymentMethods.getTag() != null && mEtPaymentMethods.getTag(R.id.paymentmethodname) != null) {
            if ("6".equals(mEtPaymentMethods.getTag().toString())) {
                mEtPaymentMethods.setText(String.format("%s：%s | %s", mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(), sendMoney, payMoney));
            } else if (!"2".equals(mEtPaymentMethods.getTag().toString())) {
                mEtPaymentMethods.setText(String.format("%s：%s元", mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(), sum.subtract(excluded).toString()));
            } else {
                mEtPaymentMethods.setText(String.format("%s：%s元", mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(), sum.toString()));
            }
        }
    }

    /*生成货号：网点编码 + 到达网点编码 + 日期 + 序号 + 件数*/
    private void updateGoodsNum() {

        // Generated only when bill numbers are not manual and the goods number has not been edited
        // by hand.
        if (!handworkSwitch && !goodsNumEdited) {
            // The watcher is detached so this write is not taken as a manual edit.
            mEtGoodsNum.removeTextChangedListener(goodsNumWatcher);
            StringBuilder stringBuilder = new StringBuilder(userPrefs.getString("department_code", ""));

            if (arriveDepartment != null) {
                stringBuilder.append(arriveDepartment.getDeptCode());
            }

            // The number joins the department code, the arrival code, today's MMdd, the serial and
            // the piece count. Example: "D01", "A02", MMdd, serial 8 and 3 pieces give "D01A02"
            // plus MMdd plus "83".
            String date = DateUtils.format(new Date(), "MMdd");

            stringBuilder.append(date);
            stringBuilder.append(goodsSerial);

            if (!TextUtils.isEmpty(mEtParts.getText())) {
                stringBuilder.append(mEtParts.getText().toString().replace(getString(R.string.piece), ""));
            }
            mEtGoodsNum.setText(stringBuilder.toString());
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
        }
    }

    /**
     * The map screen gets the typed address and region beans; it answers with result code 513.
     */
    @Override
    public void openGisAddress() {
        Intent intent = new Intent(getContext(), AppGisActivity.class);
        intent.putExtra("address", mEtGisArea.getText().toString());
        intent.putExtra("biz_type", 2);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        startActivityForResult(intent, 256);
    }

    @Override
    public void showDistrictPicker(List<DistrictBean> options1Items, List<List<DistrictBean>> options2Items, List<List<List<DistrictBean>>> options3Items) {
        // Picking a region different from the shown one clears the arrival and via sites and the
        // freight before the new region is stored.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                // The address is the three picker texts joined without separators.
                String address = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2).getPickerViewText() + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                if (!TextUtils.equals(mEtRecipientAddress.getText(), address)) {

                    mEtArriveSite.setText("");
                    // The tags become empty strings rather than null.
                    mEtArriveSite.setTag("");
                    mEtViaSite.setText("");
                    mEtViaSite.setTag("");
                    verticalLine.setVisibility(View.GONE);
                    resetFreight();
                }

                mEtRecipientAddress.setText(address);
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                provinceIndex = options1;
                cityIndex = option2;
                areaIndex = options3;
            }
        }).setSubmitText(getString(R.string.determine)).setCancelText(getString(R.string.cancel)).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setContentTextSize(getPickerTextSize()).setCyclic(false, false, false).setSelectOptions(provinceIndex, cityIndex, areaIndex).setOutSideCancelable(false).build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
        // The field is enabled again once the picker is shown.
        mEtRecipientAddress.setEnabled(true);
    }


    /**
     * Only a non-null cost is shown; the model is told the query finished in either case.
     */
    @Override
    public void showCost(ResCost cost) {
        if (cost.getData() != null) {
            mEtCostPrice.setText(String.format("%s%s", cost.getData().toString(), getString(R.string.taskFreightUnit)));
        }
        ((BillContract.Model) ((BillPresenter) presenter).getModel()).completeCostQuery();
    }

    @Override
    public void confirmQuantityMismatch() {
        new MaterialDialog.Builder(getActivity())
                .positiveText(getString(R.string.yes))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        List<ExpandBean> changeList;

                        // After confirming a quantity mismatch the bill is saved with the host
                        // list, or with the local one when the host has none.
                        if (billHost.getExpandList() == null || billHost.getExpandList().isEmpty()) {
                            changeList = expandList;
                        } else {
                            changeList = billHost.getExpandList();
                        }

                        ((BillContract.Model) ((BillPresenter) presenter).getModel()).confirmSaveBill(buildBill(), changeList, getBillingWeight());
                    }
                })
                .negativeText(getString(R.string.no))
                .title(getString(R.string.system_dialog_title))
                .content(getString(R.string.quantity_no_equals_string)).show();
    }

    public BillBean buildBill() {
        BillBean bean = new BillBean();
        bean.setUserCode(userPrefs.getString("user_account", ""));
        bean.setCompanyCode(userPrefs.getString("company_code", ""));
        bean.setUserName(userPrefs.getString("user_account", "") + "@" + userPrefs.getString("company_code", ""));
        String handBillNo = mEtHandWaybill.getText().toString();
        // The bill number comes from the generated field or, in manual mode, the hand-entered one.
        if (!handworkSwitch) {
            bean.setBillNo(mEtBillNo.getText().toString());
        } else {
            bean.setBillNo(handBillNo);
        }
        bean.setPaymentName(mEtPaymentMethods.getText().toString());
        if (mEtPaymentMethods.getTag() != null) {
            bean.setPaymentType(mEtPaymentMethods.getTag().toString());
        }
        if (mEtArriveSite.getTag() != null) {
            bean.setDestinationAddressCode(mEtArriveSite.getTag().toString());
        }
        bean.setForwardName(mEtViaSite.getText().toString());
        if (mEtViaSite.getTag() != null) {
            bean.setForwardCode(mEtViaSite.getTag().toString());
        }
        if (city != null) {
            bean.setRecipientCityName(city.getName());
            bean.setRecipientCityCode(String.valueOf(city.getCode()));
        }
        // An arrival department overrides the city code set above with its own district code.
        if (arriveDepartment != null) {
            bean.setToCompCode(arriveDepartment.getCompCode());
            bean.setRecipientCityCode(arriveDepartment.getDistrictCode());
            bean.setDestinationAddress(arriveDepartment.getDeptName());
        }
        if (province != null) {
            bean.setRecipientProvinceName(province.getName());
            bean.setRecipientProvinceCode(String.valueOf(province.getCode()));
        }
        bean.setFreightUnit(mEtUnit.getText().toString());
        bean.setGoodsName(mEtGoodsName.getText().toString());
        if (mEtGoodsName.getTag() != null) {
            bean.setGoodsCode(mEtGoodsName.getTag().toString());
        } else {
            // Without a goods tag the goods code is "1".
            bean.setGoodsCode("1");
        }
        if (mEtGoodsName.getTag() != null && mEtGoodsName.getTag(R.id.mailing) != null) {
            bean.setGoodsType(mEtGoodsName.getTag(R.id.mailing).toString());
        }
        if (route != null) {
            bean.setRouteCode(route.getRoute());
            bean.setRouteName(route.getRouteName());
        }
        bean.setBusinessType(businessType);
        // The unit is stripped from the cost price, which is empty when none was queried.
        bean.setLastCosts(mEtCostPrice.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
        bean.setMemberNo(mEtMemberNo.getText().toString());
        bean.setRemark(billCache.getString("remark_customize", ""));
        // The package notes are the package text minus the free remark, which is stored as the
        // remark instead.
        bean.setPackageNotes(mEtPackageRemark.getText().toString().replace(bean.getRemark(), ""));
        String viaSite = mEtViaSite.getText().toString();
        // A via site is written in front of the free remark.
        if (!"".equals(viaSite)) {
            bean.setRemark("转寄地:" + viaSite + "," + billCache.getString("remark_customize", ""));
        }
        bean.setPathway(mEtViaSite.getText().toString());
        if (mEtProductType.getTag() != null) {
            bean.setProductType(mEtProductType.getTag().toString());
            bean.setProductTypeName(mEtProductType.getText().toString());
        }
        bean.setRecipientAddress(mEtGisArea.getText().toString());
        bean.setRecipientDistrictName(mEtRecipientAddress.getText().toString());
        // The district code field gets the same region text as the district name.
        bean.setRecipientDistrictCode(mEtRecipientAddress.getText().toString());
        bean.setRecipientName(mEtRecipient.getText().toString());
        bean.setRecipientPhone(mEtRecipientPhone.getText().toString());
        bean.setSenderAddress(mEtSenderAddress.getText().toString());
        bean.setSenderPhone(mEtSenderPhone.getText().toString());
        bean.setServiceCharge("0");
        bean.setSendDestinationAddressCode(userPrefs.getString("department_code", ""));
        bean.setSendDestinationAddress(userPrefs.getString("department_name", ""));
        // A tag holding the string "null" is not sent as a service mode.
        if (mEtServiceMode.getTag() != null && !"null".equals(mEtServiceMode.getTag())) {
            bean.setServiceMode(mEtServiceMode.getTag().toString());
        }
        bean.setServiceModeName(mEtServiceMode.getText().toString());
        bean.setFreight(mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
        bean.setVolume(getVolume());
        bean.setGoodsWeight(getWeight());
        bean.setGoodsCount(mEtParts.getText().toString().replace(getString(R.string.piece), ""));
        bean.setTotalMoney(mEtTotalMoney.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
        bean.setGoodsNo(mEtGoodsNum.getText().toString());
        bean.setSenderName(mEtSender.getText().toString());
        bean.setOrderNo(orderNo);
        bean.setSendMoney(sendMoney);
        bean.setPayMoney(payMoney);
        bean.setStorageName(storageName);
        bean.setStorageCode(storageCode);
        bean.setBusinessModel(DepartmentRules.getBusinessModel(currentDepartment, arriveDepartment));
        // An empty cost is sent as ZERO; otherwise "元" is removed and the rest parsed.
        bean.setWaybillCost("".equals(mEtCostPrice.getText().toString()) ? BigDecimal.ZERO
                : new BigDecimal(mEtCostPrice.getText().toString().replace("元", "")));
        return bean;
    }

    /*开单成功后开始下一单*/
    public void startNextBill() {
        // Resets the form for the next bill after a save.
        ToastUtils.show(getString(R.string.continue_work));

        /*清空开单缓存*/
        billCache.clear();
        mEtBillNo.setText("");
        mEtHandWaybill.setText("");
        setDefaultPaymentMethod();
        mEtArriveSite.setText("");
        mEtArriveSite.setTag(null);
        mEtViaSite.setText(null);
        mEtViaSite.setTag(null);
        verticalLine.setVisibility(View.GONE);
        mEtUnit.setText("");
        mEtGoodsName.setText("");
        mEtCostPrice.setText("");
        mEtMemberNo.setText("");
        mEtPackageRemark.setText("");
        mEtProductType.setTag("");
        mEtProductType.setText("");
        mEtGisArea.setText("");
        mEtRecipientAddress.setText("");
        mEtRecipient.setText("");
        mEtRecipientPhone.setText("");
        mEtSenderAddress.setText("");
        mEtSenderPhone.setText("");
        mEtServiceMode.setTag(null);
        mEtServiceMode.setText("");
        mEtFreight.setText("");
        mEtVolume.setText("");
        mEtWeight.setText("");
        mEtParts.setText("");
        mEtTotalMoney.setText("");
        mEtGoodsNum.setText("");
        mEtSender.setText("");
        // Fields are blanked first, then the state they depended on is cleared.
        orderNo = null;
        sendMoney = null;
        payMoney = null;
        arriveDepartment = null;
        route = null;
        businessType = null;
        storageCode = null;
        storageName = null;
        province = null;
        city = null;
        productTimes = null;
        monthlyCustomer = false;
        specialCustomer = false;
        superiorMonthly = false;
        receiptFlag = 1;
        // The total is recomputed before the discount goes back to ONE.
        refreshFee();
        discount = BigDecimal.ONE;
        goodsNumEdited = false;
        // The serial is taken from the stored bill count again, so the new goods number follows on
        // from the saved bill.
        goodsSerial = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getBillCount() + 1;
        // A new number is requested, or in manual mode the default product is set.
        if (!handworkSwitch) {

            ((BillContract.Model) ((BillPresenter) presenter).getModel()).requestBillNo(channel);
        } else {
            if (StringUtils.isEmpty(orderNo)) {
                setDefaultProduct();
            }
        }
        addressType = -1;
    }


    @Override
    public void onBillSaved(List<ExpandBean> expandList) {

        // Only new bills keep a sender snapshot for restoreSenderContact.
        if (StringUtils.isEmpty(orderNo)) {
            billSaved = true;

            // With a member number and a cached contact, the cached JSON is the base; otherwise an
            // empty contact is filled from the form.
            if (!"".equals(mEtMemberNo.getText().toString()) && !"".equals(getSenderContactCache())) {
                senderContact = JsonParser.parse(getSenderContactCache(), ResContactInfo.DataBean.class);
            } else {
                senderContact = new ResContactInfo.DataBean();
            }
            senderContact.setCustomerCode(mEtMemberNo.getText().toString());
            senderContact.setCustomerName(mEtSender.getText().toString());
            senderContact.setPhoneNumber(mEtSenderPhone.getText().toString());
            senderContact.setCustomerAddress(mEtSenderAddress.getText().toString());
            senderContact.setDetailedAddress(mEtSenderAddress.getText().toString());


            /*修改代收款信息*/
            List<ExpandBean> list = billHost.getExpandList();

            // Collection details of a CT02 item (bank name, account number, holder, failure time)
            // are copied into the snapshot.
            if (list != null && !list.isEmpty()) {

                for (ExpandBean bean : list) {
                    if ("CT02".equals(bean.getExpandType())) {
                        senderContact.setCollectionCheck(billHost.getCollectionCheck());
                        senderContact.setEtBankName(bean.getAttribute5());
                        senderContact.setEtBankNumber(bean.getAttribute7());
                        senderContact.setEtAccountHolder(bean.getAttribute6());
                        senderContact.setEtFailureTime(bean.getAttribute3());
                    }
                }
            }

        }

        // The analytics event is ended only if onBillNo started it.
        if (statParams != null) {
            StatService.onEventEnd(getContext(), "A1", "开单时间", statParams);
            LogUtils.d("百度统计", statParams.toString());
        }
        billHost.notifyBillSaved();

    }


    @Override
    public void onDestroyView() {
        // The receiver registered in onAttach is removed here, and the bill cache is cleared.
        if (actionReceiver != null) {
            getContext().unregisterReceiver(actionReceiver);
        }
        billCache.clear();
        super.onDestroyView();
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Scrolling is skipped while any of these fields has focus.
        if (!mEtGoodsNum.hasFocus() && !mEtMemberNo.hasFocus() && !mEtRecipientPhone.hasFocus() && !mEtRecipient.hasFocus() && !mEtGisArea.hasFocus() && !mEtHandWaybill.hasFocus()) {
            // A layout that shrank by more than keyboardThreshold (0, so any shrink) scrolls past
            // the upper layout after 300 ms.
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {

                lastBottom = bottom;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svContainer.scrollTo(0, mUpLayout.getMeasuredHeight());
                    }
                }, 300);

            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
                // 布局变高（软键盘收起）时不滚动

            } else {
                // Any other new bottom position scrolls at once; repeated layouts at the same
                // bottom do nothing.
                if (lastBottom != bottom) {
                    lastBottom = bottom;
                    svContainer.scrollTo(0, mUpLayout.getMeasuredHeight());

                }
            }
        }
    }

    /**
     * Page timing for analytics ends on pause and starts again on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "收件开单-基本信息");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "收件开单-基本信息");
    }

    @Override
    public void resetBill(int t) {

        // Type 2 also clears the arrival and via sites, transit zone, storage and business type,
        // then rebuilds the goods number and default product.
        if (t == 2) {
            mEtArriveSite.setText("");
            mEtArriveSite.setTag(null);
            mEtViaSite.setText("");
            mEtViaSite.setTag(null);
            verticalLine.setVisibility(View.GONE);
            forwardZone = null;
            arriveDepartment = null;
            storageCode = null;
            storageName = null;
            businessType = null;
            updateGoodsNum();
            setDefaultProduct();
        }


        /*编辑已有订单时不清空*/
        if (orderNo == null) {

            // Types other than 3 clear goods, package counts, remark, service mode and payment;
            // type 3 keeps them because only the product changed.
            if (t != 3) {
                mEtGoodsName.setText("");
                mEtGoodsName.setTag(null);

                // Package counts are cleared for the "bz_type" values of business model 0.
                List<DictionaryValue> packageList = ((BillContract.Model) ((BillPresenter) presenter).getModel()).getDictionaryValues("bz_type", 0, userPrefs.getString("company_code", ""));
                if (!packageList.isEmpty()) {
                    for (int i = 0; i < packageList.size(); i++) {
                        DictionaryValue dictionaryValue = packageList.get(i);
                        String packageName = dictionaryValue.getDictValue() + dictionaryValue.getDictKey();

                        billCache.put("remark_args" + packageName, "");
                    }
                }

                billCache.put("remark_customize", "");
                mEtPackageRemark.setText("");
                mEtServiceMode.setTag(null);
                setDefaultPaymentMethod();
            }
            // For new bills the service mode is derived again in every case.
            updateServiceMode();
        }


        // Types other than 3 also clear the unit count.
        if (t != 3) {
            mEtUnit.setText("");
        }

        // The total is recomputed last, after all clearing.
        refreshFee();
    }


}
