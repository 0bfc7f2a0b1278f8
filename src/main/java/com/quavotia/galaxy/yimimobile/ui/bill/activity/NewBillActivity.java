package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.NewBillContract;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BillAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContactAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DepartmentAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for entering a new bill. It serves as its own click, focus and checkbox listener and as
 * the view side of NewBillContract.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, NewBillContract.BillView {

    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.layout_container)
    ConstraintLayout mLayoutContainer;
    @BindView(R.id.layout_deliver_area)
    LinearLayout layoutDeliverArea;
    @BindView(R.id.line_deliver_area)
    View lineDeliverArea;
    @BindView(R.id.et_via_site)
    EditText mEtViaSite;
    @BindView(R.id.et_arrive_site)
    TextView mEtArriveSite;
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;
    @BindView(R.id.btn_card_receive)
    Button cardReceiveRead;
    @BindView(R.id.btn_card_send)
    Button cardSendRead;
    @BindView(R.id.vertical_line)
    View verticalLine;

    @BindView(R.id.hand_bill_no)
    EditText mEtHandWaybill;
    @BindView(R.id.waybill_scan)
    ImageView waybillScan;
    @BindView(R.id.et_single_type)
    EditText etSingleType;
    @BindView(R.id.et_single_fee)
    EditText etSingleFee;
    @BindView(R.id.et_car_or_dept)
    EditText etCarOrDept;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;
    @BindView(R.id.et_collecting_freight)
    EditText etCollectingFreight;
    @BindView(R.id.et_notification_fee)
    EditText etNotificationFee;
    @BindView(R.id.et_upstairs)
    EditText etUpstairs;
    @BindView(R.id.et_recipient_id)
    EditText etRecipientId;
    @BindView(R.id.et_sender_id)
    EditText etSenderId;
    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;
    @BindView(R.id.market_text)
    TextView marketText;
    @BindView(R.id.hand_flag)
    ImageView handFlag;
    @BindView(R.id.hand_bill_text)
    TextView handBillText;
    @BindView(R.id.image_bill)
    ImageView imageBill;
    @BindView(R.id.bill_text)
    TextView billText;
    @BindView(R.id.image_market)
    ImageView imageMarket;
    @BindView(R.id.et_failure_time)
    TextView etFailureTime;
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery;
    @BindView(R.id.et_force_fee)
    EditText etForceFee;
    @BindView(R.id.cb_full)
    AppCompatCheckBox cbFull;
    @BindView(R.id.cb_sign_id)
    AppCompatCheckBox cbSignId;
    @BindView(R.id.cb_sign_paper)
    AppCompatCheckBox cbSignPaper;
    @BindView(R.id.cb_mat_shipped)
    AppCompatCheckBox cbMatShipped;
    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee;
    @BindView(R.id.et_handling_fee)
    EditText etHandlingFee;
    @BindView(R.id.et_package_money)
    EditText etPackageMoney;
    @BindView(R.id.et_package_type)
    TextView etPackageType;
    @BindView(R.id.et_goods_type)
    TextView etGoodsType;
    @BindView(R.id.et_forklift_fee)
    EditText etForkliftFee;
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;
    @BindView(R.id.et_warehouse_fee)
    EditText etWarehouseFee;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_rebate)
    EditText etRebate;
    @BindView(R.id.et_return_fee)
    EditText etReturnFee;
    @BindView(R.id.et_transit_freight_fee)
    EditText etTransitFreightFee;
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney;
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    @BindView(R.id.et_cost_price)
    EditText mEtCostPrice;
    @BindView(R.id.cb_rebated)
    AppCompatCheckBox cbRebated;
    @BindView(R.id.cb_notification)
    AppCompatCheckBox cbNotification;
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;
    @BindView(R.id.cb_sign_stamp)
    AppCompatCheckBox cbSignStamp;

    @BindView(R.id.more_layout)
    ConstraintLayout moreLayout;

    @BindView(R.id.show_more_text)
    TextView showMoreText;

    @BindView(R.id.show_more_icon)
    ImageView showMoreIcon;

    @BindView(R.id.btn_save_print)
    Button mBtnSavePrint;

    @BindView(R.id.btn_print)
    Button mBtnPrint;

    @BindView(R.id.btn_container)
    View btnContainer;


    @BindView(R.id.et_market)
    EditText etRemake;

    @BindView(R.id.btn_summation)
    Button mBtSummation;

    @BindView(R.id.btn_cost_price)
    Button mBtCostPrice;


    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;
    @BindView(R.id.et_recipient)
    EditText mEtRecipient;
    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress;
    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone;
    @BindView(R.id.et_sender)
    EditText mEtSender;
    @BindView(R.id.cb_write_message)
    AppCompatCheckBox mCbWriteMessage;
    @BindView(R.id.et_sender_address)
    NoEmojiEditText mEtSenderAddress;
    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;
    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;
    @BindView(R.id.et_product_type)
    TextView mEtProductType;

    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_goods_num)
    EditText mEtGoodsNum;
    @BindView(R.id.et_unit)
    EditText mEtUnit;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.chargeable_weight)
    TextView mChargeWeight;

    @BindView(R.id.et_parts)
    EditText mEtParts;
    @BindView(R.id.et_volume)
    EditText mEtVolume;
    @BindView(R.id.et_freight)
    EditText mEtFreight;
    @BindView(R.id.et_service_mode)
    EditText mEtServiceMode;
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.et_coupon_money)
    EditText mEtCouponMoney;
    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;
    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods;

    @BindView(R.id.et_copy)
    EditText etCopy;
    Map<String, String> billParams;
    private DepartmentBean currentDepartment = null;
    private List<DictionaryValue> dictionaryValues;
    private DropDownAdapter dropDownAdapter;
    private ForwardZoneBean forwardZone = null;
    private DepartmentService dataService = null;
    private DepartmentBean currentDept = null;
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean district;
    private ResContactInfo.DataBean senderContact;
    private ContactAdapter contactAdapter;
    private String billNo;

    private String billTime1;
    private String deliveryArea;
    private String currentAgencyStyle;

    private BillAdapter forwardZoneAdapter;
    private DepartmentAdapter departmentAdapter;
    private List<ProductTimeBean> productTimes = null;
    private SharedPrefs cacheManager;
    private boolean canSubmit = false;
    private boolean billSaved = false;
    private boolean accountFlag = false;

    private Integer serviceType = 1;


    private boolean isSenderSet;
    private boolean hasDeclaredValue;

    private ResRouting.RouteBean routeBean = null;

    private String businessType = null;

    private String billType;
    private DropDownAdapter areaDropDownAdapter;
    private String cityName = null;
    private String districtName = null;
    private DropDownAdapter bankAdapter;
    private BigDecimal amount;
    private DropDownAdapter serviceDropAdapter;
    private DropDownAdapter deptDropAdapter;
    private DropDownAdapter areaDropAdapter;
    private List<ResServiceMode.serviceMode> serviceModes;

    private BigDecimal freightAmount = null;
    private BigDecimal baseFreight = null;
    private BigDecimal insuranceFee = null;
    private BigDecimal serviceFee = null;
    private BigDecimal extraFee = null;
    private boolean autoCalculate = true;
    private BigDecimal discountRatio = new BigDecimal(1);
    private SharedPrefs prefs;
    private long billTime = 0L;

    private boolean includeTax = false;
    private String remark = "";
    private int pendingCount = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    private List<ExpandBean> expandBeans = new ArrayList<>();
    private int selectedIndex = -1;
    boolean hasFreightUnit = false;
    private String lastSenderId = "";

    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;
    private boolean collectionChanged = false;
    private boolean collectionFocused = false;
    private boolean claimValueDirty = false;
    private boolean expandReady = false;

    List<ResAreaListCode.DataBean.DispatchBigAreaListBean> bigAreaList = new ArrayList<>();
    List<List<ResAreaListCode.DataBean.DispatchAreaListBean>> dispatchAreaLists = new ArrayList<>();
    List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaList = new ArrayList<>();
    int bigAreaIndex = 0;
    int dispatchAreaCount = 0;
    private List<ResBillSetting.DataBean.MvsBean> billSettingList = new ArrayList<>();
    private List<ResBillSetting.DataBean.MvsBean> defaultSettingList = new ArrayList<>();

    private String deliveryNote = "";

    private boolean isCouponApplied = false;

    /**
     * Fires on every edit of the goods count, including text set from code, so each change re-runs
     * the derivation below.
     */
    TextWatcher goodsCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The goods bean is read from a tag on the goods-name field. With no tag set, the else
            // branch runs and the count drives nothing but a freight recalculation.
            GoodsApplyBean goodsApplyBean = (GoodsApplyBean) mEtGoodsName.getTag(R.id.goods_bean);
            // Goods of type 2 derive weight, parts and volume from the entered count
            if (goodsApplyBean != null && goodsApplyBean.getType() == 2) {
                resetGoodsFields();
                // The weight, parts and volume watchers are detached while those fields are
                // written from code, so the writes below do not set them off. They are reattached
                // at the end on both paths.
                mEtWeight.removeTextChangedListener(weightWatcher);
                mEtParts.removeTextChangedListener(partsWatcher);
                mEtVolume.removeTextChangedListener(volumeWatcher);
                // A missing charge unit or standard weight counts as 1. A count that does not
                // parse counts as 0 and so falls into the clearing branch.
                BigDecimal chargeUnit = DecimalUtils.toBigDecimal(goodsApplyBean.getChargeUnit(), "1");
                BigDecimal parse = DecimalUtils.toBigDecimal(editable.toString(), "0");
                BigDecimal standardWeight = DecimalUtils.toBigDecimal(goodsApplyBean.getStandardWeight(), "1");
                // Worked example: count 3 with standard weight 2.5 and no charge unit gives weight
                // 7.5 and parts 3.
                if (parse.doubleValue() > 0) {
                    mEtWeight.setText(standardWeight.multiply(parse).toString());
                    mEtParts.setText(chargeUnit.multiply(parse).toString());
                    // Volume is written only when the bean has a standard square. Otherwise the
                    // volume field keeps whatever resetGoodsFields left in it.
                    if (!StringUtils.isEmpty(goodsApplyBean.getStandardSquare())) {
                        BigDecimal standardSquare = DecimalUtils.toBigDecimal(goodsApplyBean.getStandardSquare(), "0");
                        mEtVolume.setText(standardSquare.multiply(parse).toString());
                    }
                    // Freight is recalculated only once a base freight is known.
                    if (baseFreight != null) {
                        recalculateFreight();
                    }
                } else {
                    // A zero or negative count clears the derived fields and the freight too, so
                    // no stale freight stays behind.
                    mEtWeight.setText("");
                    mEtParts.setText("");
                    mEtVolume.setText("");
                    mEtFreight.setText("");

                }
                mEtWeight.addTextChangedListener(weightWatcher);
                mEtParts.addTextChangedListener(partsWatcher);
                mEtVolume.addTextChangedListener(volumeWatcher);
                // With the super-area box checked, the delivery note is rebuilt for the new weight
                // and volume.
                if (cbSuperArea.isChecked()) {
                    refreshDeliveryNote();
                }
            } else {
                // For any other goods type, the three fields are editable again and freight
                // follows the count directly.
                mEtVolume.setEnabled(true);
                mEtWeight.setEnabled(true);
                mEtParts.setEnabled(true);
                recalculateFreight();
            }
        }
    };
    /**
     * Compares the text before and after each edit. The old value is kept in watchedView.
     */
    private TextWatcher couponWatcher = new TextWatcher() {
        String watchedView;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            watchedView = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // Reject a second decimal point
            if (watchedView.contains(".") && text.length() > watchedView.length() && ".".equals(String.valueOf(text.charAt(start)))) {
                // The earlier text is written back to the freight field.
                mEtFreight.setText(watchedView);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The coupon field is enabled only while this field has text.
            mEtCoupon.setEnabled(!StringUtils.isEmpty(s.toString()));
            String unit = NewBillActivity.this.getString(R.string.spot);
            // The R.string.spot text is stripped from both sides first, so adding or removing only
            // that text does not count as a change.
            if (!watchedView.replace(unit, "").equals(s.toString().replace(unit, ""))) {
                mEtCouponMoney.setText("");
                mEtCoupon.setText("");
                // Any real change drops the entered coupon and its money, resets the fields with
                // codes 5, 8 and 11, and rebuilds the expand list.
                resetFieldsByCodes(new Integer[]{5, 8, 11});
                setExpandBeans(getExpandList());
            }
        }
    };

    /**
     * Every edit of the recipient phone, even one that leaves the text the same, resets the form
     * in mode 2.
     */
    private TextWatcher recipientPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            resetFormByMode(2);
        }
    };

    /**
     * Like insuranceWatcher, this keeps the text from before each edit and resets the form only
     * when the text really changed.
     */
    private TextWatcher freightWatcher = new TextWatcher() {
        String watchedView;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            watchedView = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // React only to small edits, not to text filled in at once
            if (!text.equals(watchedView) && (watchedView.length() - text.length()) <= 2 && !(text.length() > 2 && "".equals(watchedView))) {
                // Worked examples: "12" to "125" or "1" to "12345" resets. "" to "120" does not,
                // since more than two characters arrived into an empty field. "1200" to "1" does
                // not, since three characters went at once.
                resetFormByMode(1);
            }
        }
    };

    /**
     * Applies the same change rule as freightWatcher, but resets the form in mode 3.
     */
    private TextWatcher insuranceWatcher = new TextWatcher() {
        String watchedView;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            watchedView = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Text that is unchanged, that shrank by more than two characters, or that went from
            // empty to over two characters does not reset the form.
            if (!text.equals(watchedView)
                    && (watchedView.length() - text.length()) <= 2
                    && !(text.length() > 2
                    && "".equals(watchedView))) {
                resetFormByMode(3);
            }
        }
    };
}
