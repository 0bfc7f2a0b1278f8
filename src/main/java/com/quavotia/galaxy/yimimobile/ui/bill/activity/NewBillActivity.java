/*
 * Drives the bill entry screen. The activity binds the form views and listens to their edits,
 * focus changes and checkboxes. It sends lookups and fee requests to the model of a
 * BillPresenter3, and the BillView methods below take the results and fill the form. Text watchers
 * keep derived values in step: a change to goods, pieces, weight, volume or sender clears the
 * freight and the fees that depend on it, and most edits end in calculateTotals, which adds the
 * freight and the service fees built by getExpandList into the total and the payment text.
 * Choosing a destination runs loadLocation, then queryRoute, then showRoute, which loads dispatch
 * areas, cost and delivery fee. A save goes through getBillBean and getExpandList, and
 * afterBillSaved then returns the order to its caller or clears the form for the next bill. Shared
 * state is kept in fields, in view tags (codes, while the texts hold display names) and in the
 * billcache preferences, which hold the sender as JSON.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.baidu.mobstat.StatService;
import com.card.reader.CardInfo;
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
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.widget.DropDownPopupManager;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.callback.CardReadCallback;
import com.quavotia.galaxy.yimimobile.base.callback.IdCardReadCallback;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BankCardAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BillAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ConsignerAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContactAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DictItemSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.GoodsNameAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.listener.OnGoodsSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.Callbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDao;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDataSource;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.ContactDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.NewGoodsNameDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.PaymentDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.Location;
import com.quavotia.galaxy.yimimobile.ui.bill.model.QueryAreaByGisBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentDis;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResSalServiceFee;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.library.pickerview.OptionsPickerView;
import com.speedata.libid2.IDInfor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新开单: the bill entry screen. It serves as its own click, focus and checkbox listener and as the
 * BillView of BillContract3, so all view events and presenter callbacks land on this one class.
 * With no "orderNo" extra it opens as a new bill (or a draft, extra "tempBillNo"); with one, it opens
 * for that order, hides printing and returns 512 with the order number once saved.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener, BillContract3.BillView {


    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.layout_container)
    ConstraintLayout mLayoutContainer;
    /**
     * Row holding the dispatch area field. loadAreaList and showRoute show it only when the
     * destination has dispatch areas or collects deliveries, and clearBillForm hides it again.
     */
    @BindView(R.id.layout_deliver_area)
    LinearLayout layoutDeliverArea;
    @BindView(R.id.line_deliver_area)
    View lineDeliverArea;
    /**
     * Via site picked through result 514. Its tag holds the forward zone code, and hasViaSite
     * needs both the tag and non-empty text before forwarding can be turned on.
     */
    @BindView(R.id.et_via_site)
    EditText mEtViaSite;
    /**
     * Destination site, shown as name[code]. The tag holds the department code that
     * loadGoodsApply, the goods name dialog and the product type dialog read, and that getBillBean
     * sends as the destination code.
     */
    @BindView(R.id.et_arrive_site)
    TextView mEtArriveSite;
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;
    /**
     * Dispatch area field. The tag holds the big and small area codes joined by "/" and the text
     * holds their names in the same form; getBillBean and getSmallAreaCode split both on "/".
     */
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;
    @BindView(R.id.btn_card_receive)
    Button cardReceiveRead;
    @BindView(R.id.btn_card_send)
    Button cardSendRead;
    @BindView(R.id.vertical_line)
    View verticalLine;

    /**
     * Hand-typed bill number, visible only in manual mode. While isHandWaybill is set, getBillBean
     * sends this text as the bill number in place of mEtBillNo.
     */
    @BindView(R.id.hand_bill_no)
    EditText mEtHandWaybill;
    @BindView(R.id.waybill_scan)
    ImageView waybillScan;
    /**
     * Sign-back type. Its tag holds the dictionary key that requestPrice sends as the CT04 expand
     * value, and AmountTextWatcher asks for a new CT04 price whenever the text becomes non-empty.
     */
    @BindView(R.id.et_single_type)
    EditText etSingleType;
    @BindView(R.id.et_single_fee)
    EditText etSingleFee;
    @BindView(R.id.et_car_or_dept)
    EditText etCarOrDept;
    /**
     * Bank for the collection payout. The tag holds the bank type key, which getExpandList stores
     * as attribute4 of the CT02 expand and the text as attribute5.
     */
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_account)
    EditText etAccount;

    /**
     * Delivery fee (CT06). onCreate disables it, and it becomes editable only while cbSuperArea is
     * checked.
     */
    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;
    /**
     * Return shipping fee (CT11). Its tag holds the price from the last CT11 answer, which
     * AmountTextWatcher uses as an upper limit on what can be typed.
     */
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
    /**
     * Delivery checkbox. Checking it asks for the CT06 fee. Unchecking it by hand clears that fee
     * and sets autoCalculate to false, so BillTextWatcher does not tick it again on the next
     * service mode change.
     */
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
    /**
     * Payout time for the collection. The tag holds its dictionary key, sent as attribute2 of the
     * CT02 expand and as the expand value of a CT02 price request.
     */
    @BindView(R.id.et_failure_time)
    TextView etFailureTime;
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery;
    @BindView(R.id.et_force_fee)
    EditText etForceFee;
    /**
     * Full forwarding checkbox. updateForwardingState keeps it disabled and unchecked until a via
     * site is set, and its handler in onCheckedChanged fills or clears etForwardingFee.
     */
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
    /**
     * Package type. The tag holds the bz_type key picked in its dialog, sent as attribute2 of the
     * CT05 expand.
     */
    @BindView(R.id.et_package_type)
    TextView etPackageType;
    /**
     * Special goods type for the declared value. The tag holds its key, sent with CT03 price
     * requests and stored as attribute2 of the CT03 expand.
     */
    @BindView(R.id.et_goods_type)
    TextView etGoodsType;
    @BindView(R.id.et_forklift_fee)
    EditText etForkliftFee;
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;
    @BindView(R.id.et_warehouse_fee)
    EditText etWarehouseFee;
    /**
     * Read-only display of the CT21 fee kept in insuranceFee; calculateTotals writes it and adds
     * the amount to the total.
     */
    @BindView(R.id.et_sms)
    EditText etSms;
    /**
     * Rebate (CT10). Its tag holds the raw CT10 price, which AmountTextWatcher uses as an upper
     * limit on the typed rebate.
     */
    @BindView(R.id.et_rebate)
    EditText etRebate;
    @BindView(R.id.et_return_fee)
    EditText etReturnFee;
    @BindView(R.id.et_transit_freight_fee)
    EditText etTransitFreightFee;
    /**
     * Declared value. Its CT03 service fee goes to etServiceMoney, and losing focus requests that
     * fee when a value is present.
     */
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;
    /**
     * Service fee of the collection (CT02), filled by applyServiceFee and stored as the CT02
     * expand's service fee.
     */
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney;
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;
    /**
     * Cost price, shown with the money unit. getBillBean strips the unit and sends it as the
     * waybill cost.
     */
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


    /**
     * Free remark. applyPackaging keeps one "包装:" entry in it, and getBillBean prefixes the via
     * site to it.
     */
    @BindView(R.id.et_market)
    EditText etRemake;

    @BindView(R.id.btn_summation)
    Button mBtSummation;

    @BindView(R.id.btn_cost_price)
    Button mBtCostPrice;


    /**
     * Package note. Picking a bz_type value writes its name here and its key into the tag, and
     * AmountTextWatcher copies any change into the remark through applyPackaging.
     */
    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;
    /**
     * Member number of the sender. Typing in it reaches resetFormByMode(3) through
     * insuranceWatcher, and the side button looks the customer up by this number.
     */
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;
    /**
     * Street-level recipient address. Losing focus asks the model to resolve it within the chosen
     * province, city and district.
     */
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;
    @BindView(R.id.et_recipient)
    EditText mEtRecipient;
    /**
     * Recipient province, city and district as one text, written by the region picker and by
     * loadLocation. getBillBean sends this same text as both district name and district code.
     */
    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress;
    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone;
    @BindView(R.id.et_sender)
    EditText mEtSender;
    /**
     * Sender-retention checkbox, shown only for new bills. Checked clears the sender through
     * clearSenderPhone; unchecked refills the last saved sender through restoreCollectionInfo.
     */
    @BindView(R.id.cb_write_message)
    AppCompatCheckBox mCbWriteMessage;
    @BindView(R.id.et_sender_address)
    NoEmojiEditText mEtSenderAddress;
    /**
     * Sender phone. Typing in it reaches resetFormByMode(1) through freightWatcher, and the side
     * button looks the customer up by this phone.
     */
    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;
    /**
     * Generated bill number from onBillNoLoaded, or the draft number when a draft is reopened.
     */
    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;
    /**
     * Product type. The tag holds the product code, which queryRoute, calculateFreight and
     * getBillBean read.
     */
    @BindView(R.id.et_product_type)
    TextView mEtProductType;

    /**
     * Goods name. The default tag holds the goods type code, R.id.mailing holds the goods type
     * number and R.id.goods_bean holds the matched GoodsApplyBean; applyGoods and goodsNameWatcher
     * keep all three in step.
     */
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_goods_num)
    EditText mEtGoodsNum;
    /**
     * Goods count. It is enabled only for goods of type 2, where goodsCountWatcher turns the count
     * into weight, pieces and volume.
     */
    @BindView(R.id.et_unit)
    EditText mEtUnit;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    /**
     * Chargeable weight written by updateChargeWeight: the larger of the entered weight and the
     * weight derived from volume.
     */
    @BindView(R.id.chargeable_weight)
    TextView mChargeWeight;

    @BindView(R.id.et_parts)
    EditText mEtParts;
    @BindView(R.id.et_volume)
    EditText mEtVolume;
    @BindView(R.id.et_freight)
    EditText mEtFreight;
    /**
     * Service mode. The tag holds its dictionary key; BillTextWatcher reacts to changes here by
     * deciding whether delivery is ticked automatically.
     */
    @BindView(R.id.et_service_mode)
    EditText mEtServiceMode;
    /**
     * Coupon number. Once it has 12 characters after spaces are removed, AmountTextWatcher asks
     * for the coupon, and checkCoupon fills mEtCouponMoney.
     */
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.et_coupon_money)
    EditText mEtCouponMoney;
    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;
    /**
     * Payment method. The default tag holds the payment code and R.id.paymentmethodname holds its
     * display name; calculateTotals rewrites the text with the current amount.
     */
    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods;

    /**
     * Number of sign-back copies, shown with its own unit. Emptying it disables the sign
     * checkboxes and clears the sign-back type.
     */
    @BindView(R.id.et_copy)
    EditText etCopy;
    /**
     * Parameters of the bill-time statistics event; onBillNoLoaded also stores the same map in
     * statEventParams.
     */
    Map<String, String> billParams;
    /**
     * 当前所选目的网点
     */
    private DepartmentBean currentDepartment = null;
    private List<DictionaryValue> dictionaryValues;
    private DropDownAdapter dropDownAdapter;
    private ForwardZoneBean forwardZone = null;
    private DepartmentService dataService = null;
    /**
     * Both department fields go to DepartmentRules.getBusinessModel, but the company code for the
     * card lock is read from currentDept only.
     */
    private DepartmentBean currentDept = null;
    /**
     * Recipient region chosen in the picker or found by loadLocation. showRoute, getBillBean and
     * the GIS queries read these three beans.
     */
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean district;
    /**
     * Snapshot of the sender taken by applyExpandList before the form is cleared, so
     * restoreCollectionInfo can refill the sender and collection details on the next bill.
     */
    private ResContactInfo.DataBean senderContact;
    private ContactAdapter contactAdapter;
    /**
     * For payment code "6", the first of the two amounts from the payment dialog; payMoney holds
     * the second. Both are cleared for every other payment code.
     */
    private String sendMoney;

    private String billTime1;
    /**
     * Holds the "tempBillNo" extra. When set, onCreate reopens that draft through loadBillByNo and
     * then sets it to "".
     */
    private String deliveryArea;
    private String currentAgencyStyle;

    private BillAdapter forwardZoneAdapter;
    private GoodsNameAdapter goodsNameAdapter;

    /**
     * 产品时效数据
     */
    private List<ProductTimeBean> productTimes = null;

    /**
     * The "billcache" preferences. They hold the sender as JSON under "sender_contact" and the
     * "remark_args" keys that onModeChanged blanks. onCreate, onDestroy and clearBillForm clear
     * them.
     */
    private SharedPrefs cacheManager;
    /**
     * True when the sender is a customer of type 2. It enables payment code 3 in the payment
     * dialog and is returned by canSubmit.
     */
    private boolean monthlyCustomer = false;
    /**
     * True for a sender of customer type 3; feeds setArrearsEnabled of the payment dialog, and
     * payment code 8 is cleared when it turns false.
     */
    private boolean specialCustomer = false;
    /**
     * True when the superior customer found through showContactChoice(…, 4) is of type 2; feeds
     * setThirdPartyEnabled, and payment code 7 is cleared when it turns false.
     */
    private boolean accountFlag = false;

    /**
     * The sender's isReceipt value, 1 when unset. isInputValid needs it to be 2, and fillSender
     * clears payment code 4 when it is 1.
     */
    private Integer serviceType = 1;


    /**
     * False until the first bill of this screen is saved. While false, fillSender leaves the
     * sender name blank for a customer of a special company whose type is not 0.
     */
    private boolean isSenderSet;
    /**
     * The "handwork_switch" preference. When set, bills are numbered by hand, no bill number is
     * requested after a save, and drafts are refused.
     */
    private boolean handworkSwitch;

    /**
     * Route of the last showRoute; calculateFreight, queryDeliveryFee and getBillBean read its
     * route code.
     */
    private ResRouting.RouteBean routeBean = null;

    /**
     * Business type as text, set by applyServiceType. requestPrice parses it to an int, treating
     * null as 1.
     */
    private String businessType = null;

    private String payMoney;
    private DropDownAdapter areaDropDownAdapter;
    /**
     * cityName receives the storage code and districtName the storage name from applyStorage;
     * getBillBean sends them as the bill's storage code and name.
     */
    private String cityName = null;
    private String districtName = null;
    private DropDownAdapter bankAdapter;
    /**
     * Result of the last DF11 price, stored as attribute3 of the CT11 expand ("0" while null).
     */
    private BigDecimal amount;
    private DropDownAdapter serviceDropAdapter;
    private DropDownAdapter deptDropAdapter;
    private DropDownAdapter areaDropAdapter;
    private List<ResServiceMode.serviceMode> serviceModes;

    /**
     * Freight currently shown, after any discount. baseFreight is the undiscounted amount from
     * applyWaybillFee; resetFreight sets both to null.
     */
    private BigDecimal freightAmount = null;
    private BigDecimal baseFreight = null;
    /**
     * CT21 fee from applyServiceFee. calculateTotals adds it to the total, shows it in etSms and
     * keeps one CT21 expand for it.
     */
    private BigDecimal insuranceFee = null;
    private BigDecimal serviceFee = null;
    /**
     * While true, BillTextWatcher may tick the delivery checkbox when the service mode changes. A
     * manual untick sets it false, and choosing a service mode or resetting code 6 sets it true
     * again.
     */
    private boolean autoCalculate = true;
    /**
     * Sender discount as a ratio; 1 means no discount. applyWaybillFee multiplies the base freight
     * by it when it differs from 1.
     */
    private BigDecimal discountRatio = BigDecimal.ONE;
    /**
     * The "user" preferences holding the logged-in department, company, user account and the next
     * sequential goods number.
     */
    private SharedPrefs prefs;
    /**
     * Serial placed inside generated goods numbers; it is one more than the model's getBillCount.
     */
    private long billSerial = 0L;

    /**
     * Set by goodsNumWatcher when the goods number is typed. Once true, generateGoodsNum stops
     * overwriting it; clearBillForm sets it false again.
     */
    private boolean goodsNumEdited = false;
    /**
     * Next sequential goods number, read from the "goods_number" preference and advanced after
     * each save. getCustomerId returns it.
     */
    private String remark = "";
    /**
     * Picker positions of the recipient region, passed back to setSelectOptions so the picker
     * reopens where it was left.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    /**
     * Expand list last passed through calculateTotals. Save, draft and fee recalculation use it
     * when getExpandList returns an empty list.
     */
    private List<ExpandBean> expandBeans = new ArrayList<>();

    /**
     * Source of the current destination: 201 via site result, 202 transit, 205 arrival site, 206
     * address lookup, -1 after a clear. loadLocation keeps the chosen region only when it is 201.
     */
    private int selectedIndex = -1;
    /**
     * When true, getExpandList strips the money unit from amounts. It is set in onCreate and
     * cleared in onDestroy; requestClaimServiceFee only requests while it is true.
     */
    boolean hasFreightUnit = false;
    private String lastSenderId = "";

    /**
     * Focus flags of the declared value and collection fields, written by onFocusChange. With
     * claimValueChanged and collectionChanged they decide whether a CT02 or CT03 answer triggers
     * calculateWaybillFee.
     */
    private boolean claimingFocused = false;

    private boolean claimValueChanged = false;
    private boolean collectionChanged = false;
    private boolean collectionFocused = false;

    /**
     * Set once the declared value is typed while it has focus. After that, a CT02 answer no longer
     * copies the collection amount into the declared value.
     */
    private boolean claimValueDirty = false;
    /**
     * Set when save is tapped and cleared by showInputError and reset code 0. While it is set with
     * collection focus, a CT03 answer recalculates the waybill fee.
     */
    private boolean expandReady = false;

    /**
     * Dispatch big areas of the destination. dispatchAreaLists holds, at the same index, the small
     * areas of each big area, and dispatchAreaList holds only the common small areas for the
     * car-or-department list.
     */
    List<ResAreaListCode.DataBean.DispatchBigAreaListBean> bigAreaList = new ArrayList<>();
    List<List<ResAreaListCode.DataBean.DispatchAreaListBean>> dispatchAreaLists = new ArrayList<>();
    List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaList = new ArrayList<>();
    int bigAreaIndex = 0;
    int dispatchAreaIndex = 0;
    /**
     * Settings of the form columns; updateHintsByMode chooses between this list and
     * defaultSettingList by the business model.
     */
    private List<ResBillSetting.DataBean.MvsBean> billSettingList = new ArrayList<>();
    private List<ResBillSetting.DataBean.MvsBean> defaultSettingList = new ArrayList<>();

    /**
     * Customer name of the last filled sender, returned by getProductCode2.
     */
    private String senderCustomerName = "";

    /**
     * True while weight, volume or count has focus. Save checks it first and then only sends the
     * fee query instead of saving.
     */
    private boolean measureFieldFocused = false;

    /**
     * Watches the goods count in mEtUnit. For goods of type 2 it derives weight, pieces and volume
     * from the count; for other goods it unlocks those fields and resets the freight.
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
            GoodsApplyBean goodsApplyBean = (GoodsApplyBean) mEtGoodsName.getTag(R.id.goods_bean);
            // Goods of type 2 derive weight, parts and volume from the entered count
            if (goodsApplyBean != null && goodsApplyBean.getType() == 2) {
                syncServiceMode();
                // The measure watchers are detached while the derived values are written, so each
                // write does not reset the freight or call applyMode; they are attached again
                // below.
                mEtWeight.removeTextChangedListener(weightWatcher);
                mEtParts.removeTextChangedListener(pieceWatcher);
                mEtVolume.removeTextChangedListener(volumeWatcher);
                // Example: standard weight 2.5, charge unit 1, standard square 0.01 and count 4
                // give weight 10.0, pieces 4 and volume 0.04. A missing charge unit or standard
                // weight counts as 1.
                BigDecimal chargeUnit = DecimalUtils.toBigDecimal(goodsApplyBean.getChargeUnit(), "1");
                BigDecimal parse = DecimalUtils.toBigDecimal(editable.toString(), "0");
                BigDecimal standardWeight = DecimalUtils.toBigDecimal(goodsApplyBean.getStandardWeight(), "1");
                if (parse.doubleValue() > 0) {
                    mEtWeight.setText(standardWeight.multiply(parse).toString());
                    mEtParts.setText(chargeUnit.multiply(parse).toString());
                    if (!StringUtils.isEmpty(goodsApplyBean.getStandardSquare())) {
                        BigDecimal standardSquare = DecimalUtils.toBigDecimal(goodsApplyBean.getStandardSquare(), "0");
                        mEtVolume.setText(standardSquare.multiply(parse).toString());
                    }
                    // The freight is reset only when a base freight exists, so a first entry does
                    // not clear a freight that was never priced.
                    if (baseFreight != null) {
                        resetFreight();
                    }
                } else {
                    // A count of zero or less, or text that is not a number, clears the three
                    // measures and the freight.
                    mEtWeight.setText("");
                    mEtParts.setText("");
                    mEtVolume.setText("");
                    mEtFreight.setText("");

                }
                mEtWeight.addTextChangedListener(weightWatcher);
                mEtParts.addTextChangedListener(pieceWatcher);
                mEtVolume.addTextChangedListener(volumeWatcher);
                // Pieces and weight changed, so a delivery fee already asked for is asked for
                // again.
                if (cbSuperArea.isChecked()) {
                    requestDeliveryFee();
                }
            } else {
                // With no type 2 goods matched, the measures are typed by hand, so they are
                // enabled again.
                mEtVolume.setEnabled(true);
                mEtWeight.setEnabled(true);
                mEtParts.setEnabled(true);
                resetFreight();
            }
        }
    };
    /**
     * Compares the text before and after each edit. The old value is kept in textBefore.
     */
    private TextWatcher couponWatcher = new TextWatcher() {
        // Text of the freight field before the edit; onCreate attaches this watcher to mEtFreight.
        String textBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // Reject a second decimal point
            if (textBefore.contains(".") && text.length() > textBefore.length() && ".".equals(String.valueOf(text.charAt(start)))) {
                mEtFreight.setText(textBefore);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A coupon can be entered only while a freight is shown.
            mEtCoupon.setEnabled(!StringUtils.isEmpty(s.toString()));
            String unit = NewBillActivity.this.getString(R.string.spot);
            // Example: "50" plus the money unit and "50" count as the same freight and keep the
            // coupon; "50" to "55" clears the coupon, the forwarding fee, the return shipping fee
            // and the rebate, then recomputes the totals.
            if (!textBefore.replace(unit, "").equals(s.toString().replace(unit, ""))) {
                mEtCouponMoney.setText("");
                mEtCoupon.setText("");
                resetFieldsByCodes(new Integer[]{5, 8, 11});
                calculateTotals(getExpandList());
            }
        }
    };

    /**
     * Watches the recipient phone. Any change clears the recipient name and street address through
     * resetFormByMode(2). The lookup paths detach it, and bindWatchers(2) attaches it again.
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
     * Attached to mEtSenderPhone by bindWatchers. Small edits of the sender phone drop the current
     * sender through resetFormByMode(1).
     */
    private TextWatcher freightWatcher = new TextWatcher() {
        String textBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // React only to small edits, not to text filled in at once
            if (!text.equals(textBefore) && (textBefore.length() - text.length()) <= 2 && !(text.length() > 2 && "".equals(textBefore))) {
                // Example: typing one digit, or deleting up to two at once, resets the sender.
                // Writing an 11-digit number into an empty field, or deleting five characters at
                // once, does not.
                resetFormByMode(1);
            }
        }
    };

    /**
     * Attached to mEtMemberNo by bindWatchers. Small edits of the member number drop the sender
     * through resetFormByMode(3), with the same size test as the sender phone.
     */
    private TextWatcher insuranceWatcher = new TextWatcher() {
        String textBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textBefore = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (!text.equals(textBefore)
                    && (textBefore.length() - text.length()) <= 2
                    && !(text.length() > 2
                    && "".equals(textBefore))) {
                resetFormByMode(3);
            }
        }
    };

    private BigDecimal freightDiscount = null;

    //配送费用
    private BigDecimal deliveryFeeAmount = null;
    /**
     * The "channel" extra. It is passed when a bill number is requested, and showRoute fills the
     * default payment method and service mode once while it is non-null, then sets it to null.
     */
    private String channel;

    private String freightSource;

    private String costPriceSource;

    private boolean goodsNumLocked;

    private DropDownAdapter primaryAdapter;

    private DropDownAdapter secondaryAdapter;

    private String claimingInfo = "";

    private boolean settingsLoaded = false;

    private boolean servicesLoaded = false;

    private boolean paymentLoaded = false;

    private boolean goodsLoaded = false;

    /**
     * Watches the goods number. It limits the length for companies with sequential goods numbers
     * and records that the number was typed.
     */
    TextWatcher goodsNumWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Example: with sequential goods numbers, typing "123456" is cut back to "12345".
            if (CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode()) && s.toString().length() > 5) {
                mEtGoodsNum.setText(s.toString().substring(0, 5));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text that reaches here, typed or set while the watcher is attached, blocks
            // generateGoodsNum until clearBillForm.
            goodsNumEdited = true;
            System.out.println(s.toString());
        }
    };


    /**
     * Watches the total. For payment code "6" it checks that the two split amounts still add up to
     * the new total.
     */
    private TextWatcher paymentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: split amounts 30 and 20 with a total that becomes 60 no longer match, so
            // the payment method and both amounts are cleared and must be chosen again.
            if (!StringUtils.isEmpty(mEtPaymentMethods.getText()) && mEtPaymentMethods.getTag() != null && "6".equals(mEtPaymentMethods.getTag().toString()) &&
                    !StringUtils.isEmpty(mEtTotalMoney.getText()) && !StringUtils.isEmpty(payMoney) && !StringUtils.isEmpty(sendMoney) &&
                    BigDecimal.valueOf(Double.parseDouble(payMoney)).add(BigDecimal.valueOf(Double.parseDouble(sendMoney)))
                            .compareTo(BigDecimal.valueOf(Double.parseDouble(DecimalUtils.removeUnit(mEtTotalMoney.getText(), getString(R.string.taskFreightUnit), "")))) != 0) {
                mEtPaymentMethods.setText("");
                mEtPaymentMethods.setTag(null);
                mEtPaymentMethods.setTag(R.id.paymentmethodname, null);
                payMoney = "";
                sendMoney = "";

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

        // Each goods name change clears the measures, matches the goods again, and drops the
        // freight, coupon, forwarding fee and declared value priced for the old goods.
        @Override
        public void afterTextChanged(Editable name) {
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
                // The first matching goods record decides through applyGoods whether measures are
                // derived from the count.
                loadGoodsApply();
            }
            resetFreight();
            resetCoupon();
            resetFieldsByCodes(new Integer[]{5});
            resetFieldsByCodes(new Integer[]{3});
            calculateTotals(getExpandList());
        }
    };

    /**
     * 件数
     */
    private TextWatcher pieceWatcher = new TextWatcher() {
        // Watches the pieces. hasValueChanged ignores the piece unit, and only a real change
        // resets the freight and the delivery fee.
        String chars;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            chars = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (hasValueChanged(chars, s.toString(), getString(R.string.piece))) {
                // Emptied pieces clear the delivery fee; otherwise the delivery fee is asked for
                // again while delivery is ticked.
                if ("".equals(s.toString())) {
                    clearDeliveryFee();
                } else if (cbSuperArea.isChecked()) {
                    requestDeliveryFee();
                }
                calculateTotals(getExpandList());
            }
            //请求件数后刷新货号
            generateGoodsNum();
        }
    };

    /**
     * 重量
     */
    private TextWatcher weightWatcher = new TextWatcher() {

        // Watches the weight. onTextChanged rejects a second "."; afterTextChanged runs applyMode
        // on any real change.
        String chars;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String chars = s.toString();
            // A second "." puts back the text from before the edit.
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
            // The weight unit is ignored, so adding or removing the unit alone changes nothing.
            if (hasValueChanged(chars, s.toString(), getString(R.string.weight_unit))) {
                applyMode(s.toString());
            }
        }
    };

    /**
     * 体积
     */
    private TextWatcher volumeWatcher = new TextWatcher() {
        // Watches the volume in the same way as weightWatcher, with the volume unit.
        String chars;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                applyMode(s.toString());
            }
        }
    };

    /**
     * Order number from the "orderNo" extra. While set, the screen opens for that order, does not
     * ask to confirm leaving, and returns the order to its caller after a save.
     */
    private String orderNo;
    /**
     * Set from the CT19 answer and cleared by onExpandCodeChanged("CT19"); calculateTotals adds it
     * to the total.
     */
    private BigDecimal singleFee = null; // 单票
    private DropDownAdapter dropDownAdapter2;
    private String waybillNo;
    private ResContactInfo.DataBean contactInfo;
    private String contactCode;
    private DepartmentService departmentService = null;
    private boolean senderChecked = false;
    private ResRouting.RouteBean route = null;
    private String senderDeptCode = null;
    private String receiverDeptCode = null;
    private BigDecimal minFreight = null;
    private BigDecimal maxFreight = null;
    private BigDecimal surchargeFee = null;
    private boolean firstLoad = true;
    private long lastClickTime = 0L;
    private boolean editMode = false;
    private String remarkText = "";
    private int selectedPosition = -1;
    private boolean viaSiteSelected = false;
    int pageIndex = 0;
    Map<String, String> statEventParams;

    private BillAdapter billAdapter;
    private DropDownAdapter siteDropDownAdapter;
    private DropDownAdapter goodsDropDownAdapter;
    private String routeCode = null;
    private BigDecimal basicFreight = null;
    private int goodsPosition = 0;
    private int unitPosition = 0;
    private String lastInput = "";
    int inputMode = 0;
    private String lastKeyword = "";

    /**
     * Request code for every screen started here; onActivityResult tells the answers apart by
     * result code.
     */
    private static final int REQUEST_CODE = 256;
    private static final int V2 = 2;
    /**
     * Mode passed to queryRoute when the product type is chosen in its dialog.
     */
    private static final int V3 = 3;
    /**
     * Type passed to queryFee when a measure field loses focus or save is tapped while one has it.
     */
    private static final int SUMMATION_TYPE = 4;

    private String pendingCode;
    private BigDecimal pendingAmount;
    private BigDecimal declaredFee = null;

    private BigDecimal feeAmount;

    int index = 0;
    private BigDecimal insuranceAmount = null;
    /**
     * Set by enableHandwork. getBillBean then takes the bill number from mEtHandWaybill.
     */
    private boolean isHandWaybill;
    int bigAreaPosition = 0;
    int smallAreaPosition = 0;


    /**
     * The freight field is editable only when DepartmentRules does not fix the freight for this
     * pair of departments.
     */
    private void updateFreightEditable(final DepartmentBean department, final DepartmentBean departmentToCompare) {
        boolean fixed = DepartmentRules.isFreightFixed(department, departmentToCompare);
        mEtFreight.setEnabled(!fixed);
    }

    /**
     * Applies the matched goods record. Null unlocks the measures and clears every goods tag. Type
     * 2 locks the measures and fills them from the standard values. Any other type unlocks them
     * and clears values left by a type 2 record.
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
            // The goods_bean tag is set before the count is written, so goodsCountWatcher already
            // sees type 2 goods when the count "1" arrives.
            mEtGoodsName.setTag(addition.getTypeCode());
            mEtGoodsName.setTag(R.id.mailing, addition.getType());
            if (addition.getType() == 2) {
                mEtGoodsName.setTag(R.id.goods_bean, addition);
                mEtUnit.setEnabled(true);
                mEtUnit.setText("1");
                mEtVolume.setEnabled(false);
                mEtWeight.setEnabled(false);
                mEtParts.setEnabled(false);
                // A missing standard square shows as volume "0", while the count watcher leaves
                // the volume untouched in that case.
                String order = addition.getStandardSquare() == null ? "0" : addition.getStandardSquare();
                mEtWeight.setText(addition.getStandardWeight());
                mEtVolume.setText(order);
                mEtParts.setText(addition.getChargeUnit());
            } else {

                mEtVolume.setEnabled(true);
                mEtWeight.setEnabled(true);
                mEtParts.setEnabled(true);
                // The previous record is read before it is replaced, to know whether the measures
                // were derived from a type 2 record and must be cleared.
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
            calculateTotals(getExpandList());
        }
    }


    /**
     * Fills the sender from a customer record and sets the flags that gate payment codes.
     * contactMode is passed on to bindWatchers at the end, which attaches again the watchers the
     * lookup removed.
     */
    private void fillSender(IContactInfoSender customer, int contactMode) {
        // Customer type 4 is refused: the sender fields are emptied, the default payment method is
        // restored and the discount goes back to 1.
        if (customer.getCustomerType() == 4) {
            applyPaymentMethod();
            ToastUtils.show("当前用户是黑名单客户，不允许开单");
            mEtSenderPhone.setText("");
            mEtSender.setText("");
            mEtSender.setTag(null);
            mEtSenderAddress.setText("");
            mEtMemberNo.setText("");
            discountRatio = BigDecimal.ONE;
            resetFreight();
            calculateTotals(getExpandList());
        } else {

            senderCustomerName = customer.getCustomerName();
            // For a special company, a customer whose type is not 0 gets no sender name until a
            // first bill has been saved (isSenderSet).
            if (CompanyTypeUtil.isSpecialCompany(prefs.getString("company_code", "")) && customer.getCustomerType() != 0 && !isSenderSet) {
                mEtSender.setText("");
                mEtSender.setTag(null);
            } else {
                mEtSender.setText(customer.getCustomerName());
                mEtSender.setTag(customer.getCustomerCode());
            }
            mEtSenderPhone.setText(customer.getPhoneNumber());
            mEtSenderAddress.setText(customer.getDetailedAddress());
            mEtMemberNo.setText(customer.getCustomerCode());

            // Type 2 sets the monthly flag and applies the default payment method; any other type
            // clears payment code 3.
            if (customer.getCustomerType() == 2) {
                monthlyCustomer = true;
                applyPaymentMethod();
            } else {
                monthlyCustomer = false;
                clearPaymentMethodByCode(3);
            }
            // Type 3 sets the special flag; any other type clears payment code 8.
            if (customer.getCustomerType() == 3) {
                specialCustomer = true;
            } else {
                specialCustomer = false;
                clearPaymentMethodByCode(8);
            }

            // A missing receipt flag counts as 1, and 1 clears payment code 4.
            serviceType = customer.getIsReceipt() == null ? 1 : customer.getIsReceipt();
            if (serviceType == 1) {
                clearPaymentMethodByCode(4);
            }

            // With a superior customer, accountFlag is decided later by showContactChoice(…, 4);
            // without one it is false and payment code 7 is cleared.
            if (customer.getSuperiorCustomer() != null && !"".equals(customer.getSuperiorCustomer())) {
                ((BillPresenter3) presenter).getModel()
                        .querySuperiorCustomer(customer.getSuperiorCustomer(), 4);
            } else {
                accountFlag = false;
                clearPaymentMethodByCode(7);
            }

            // 折扣为百分数，getDiscount 已转为比例 (85 gives 0.85)
            discountRatio = customer.getDiscount();


            // The sender is kept as JSON under "sender_contact"; loadBankCards and the collection
            // focus handler read it back.
            cacheManager.put("sender_contact", JsonParser.toJson(customer));


            if (cbSuperArea.isChecked()) {
                requestDeliveryFee();
            }

            resetFreight();
            calculateTotals(getExpandList());

            // The watchers are attached only after the sender texts are written, so those writes
            // do not reset the sender they fill in.
            bindWatchers(contactMode);
        }
    }

    /**
     * 车线运费
     *
     * @param deliveryArea 车线编号
     * @param deliveryCode 最后一起行部门编号
     */
    private void requestLineFreight(String deliveryCode, String deliveryArea, int contactMode) {

        // Nothing is asked for unless both the line and the last department code are present.
        if (!StringUtils.isEmpty(deliveryArea) && !StringUtils.isEmpty(deliveryCode)) {
            ((BillPresenter3) presenter).getModel()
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

        // Changing the value resets the freight as a side effect, so callers only decide what else
        // to refresh. Example: "12" before and "12" plus the unit after count as unchanged; "12"
        // to "13" resets and returns true.
        if (before.replace(target, "").equals(after.replace(target, ""))) {
            return false;
        } else {
            resetFreight();
            return true;
        }
    }

    /**
     * Builds an automatic goods number only when it is not locked, the company does not use
     * sequential numbers, and the user has not typed one.
     */
    private void generateGoodsNum() {
        if (!goodsNumLocked && !CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode()) && !goodsNumEdited) {
            // The watcher is detached so this automatic text does not set goodsNumEdited, which
            // would stop later generation.
            mEtGoodsNum.removeTextChangedListener(goodsNumWatcher);
            // The number starts with the logged-in department code, then adds the destination code
            // when a destination is set.
            StringBuilder builder = new StringBuilder(prefs.getString("department_code", ""));
            if (currentDepartment != null) {
                builder.append(currentDepartment.getDeptCode());
            }
            // Example: department "A01", current department "B02", 15 March, billSerial 0 and pieces
            // "3" give "A01B02031503".
            builder.append(DateUtils.format(new Date(), "MMdd"));
            builder.append(billSerial);
            if (!TextUtils.isEmpty(mEtParts.getText())) {
                builder.append(mEtParts.getText().toString().replace(getString(R.string.piece), ""));
            }
            mEtGoodsNum.setText(builder.toString());
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
        }
    }

    /**
     * Shows the stored sequential number with the watcher detached, so goodsNumEdited stays false.
     */
    private void restoreGoodsNum() {
        if (!"".equals(remark)) {
            mEtGoodsNum.removeTextChangedListener(goodsNumWatcher);
            mEtGoodsNum.setText(remark);
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
        }
    }

    /**
     * Runs after a save. Sequential companies store and show the next number; other companies
     * clear the field so generateGoodsNum builds a new one.
     */
    private void advanceGoodsNum() {
        if (CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode())) {
            String goodsNum = mEtGoodsNum.getText().toString();
            if ("".equals(goodsNum)) {
                prefs.put("goods_number", "");
            } else {
                // Example: "00123" becomes 124, stored as "124" under "goods_number" and shown at
                // once. goodsNumWatcher keeps these numbers at five characters or fewer.
                int parseInt = Integer.parseInt(goodsNum);
                prefs.put("goods_number", String.valueOf(parseInt + 1));
                remark = String.valueOf(parseInt + 1);
                restoreGoodsNum();
            }
        } else {
            mEtGoodsNum.setText("");
        }
    }

    /**
     * Without a via site, forwarding is switched off and its fee cleared; with one, only the
     * checkbox is enabled, and the fee waits for onCheckedChanged.
     */
    private void updateForwardingState() {
        if (!hasViaSite()) {
            cbFull.setChecked(false);
            cbFull.setEnabled(false);
            etForwardingFee.setText("");
            etForwardingFee.setEnabled(false);
        } else {
            cbFull.setEnabled(true);
        }
    }

    /**
     * Clears the collection amount, its fee and the payout bank, restores the default payout time,
     * then enables the amount only when DepartmentRules allows collection in either of its two
     * forms for this pair of departments.
     */
    private void resetCollection() {
        etCollectionMoney.setText("");
        collectionServiceMoney.setText("");
        etBankName.setText("");
        etBackCard.setText("");
        etAccount.setText("");
        loadDefaultFailureTime();
        // Collection needs send and receive rights for one of two rule pairs; either pair is
        // enough.
        if (DepartmentRules.canSendCollection(currentDept, currentDepartment) && DepartmentRules.canReceiveCollection(currentDepartment, currentDept)
                || DepartmentRules.canSendCollectionAlternative(currentDept, currentDepartment) && DepartmentRules.canReceiveCollectionAlternative(currentDepartment, currentDept)) {
            etCollectionMoney.setEnabled(true);
        } else {
            etCollectionMoney.setEnabled(false);
        }
    }

    /**
     * Clears the declared value and its fee, enables the field only when insured sending is
     * allowed, and reloads the default special goods type.
     */
    private void resetClaimingValue() {
        etClaimingValue.setText("");
        etServiceMoney.setText("");
        claimingInfo = "";
        etClaimingValue.setEnabled(DepartmentRules.canSendInsured(currentDept, currentDepartment));
        loadDefaultGoodsType();
    }

    private void clearDeliveryFee() {
        // Only a non-empty fee is cleared, so an already empty field causes no text event.
        if (!StringUtils.isEmpty(etDeliveryFee.getText())) {
            deliveryFeeAmount = null;
            etDeliveryFee.setText("");
        }
    }

    private void requestCollectionServiceFee() {
        // The fee is cleared first, so an old fee never stays next to a new amount while the
        // answer is pending.
        collectionServiceMoney.setText("");
        requestPrice("CT02");
    }

    private void requestClaimServiceFee() {
        // A CT03 fee is asked for only when a declared value exists and hasFreightUnit is set;
        // otherwise the fee is just cleared.
        if (!TextUtils.isEmpty(etClaimingValue.getText()) && hasFreightUnit) {
            etServiceMoney.setText("");
            requestPrice("CT03");
        } else {
            etServiceMoney.setText("");
        }
    }

    private void requestDeliveryFee() {
        requestPrice("CT06");
    }

    // 8 = GONE, 0 = VISIBLE
    private void showHandWaybill() {
        // Hides the generated bill number and its copy icon, and shows the hand-typed number field
        // and its scan button.
        billText.setVisibility(View.GONE);
        imageBill.setVisibility(View.GONE);
        mEtBillNo.setVisibility(View.GONE);
        handFlag.setVisibility(View.VISIBLE);
        handBillText.setVisibility(View.VISIBLE);
        waybillScan.setVisibility(View.VISIBLE);
        mEtHandWaybill.setVisibility(View.VISIBLE);
    }

    /**
     * The payout time default comes from the "return_prescription" dictionary of the company; the
     * key becomes the tag and the value the text.
     */
    private void loadDefaultFailureTime() {
        ((BillPresenter3) presenter).getModel()
                .queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue value) {
                etFailureTime.setText(value.getDictValue());
                etFailureTime.setTag(Integer.valueOf(value.getDictKey()));
            }
        }, "return_prescription", prefs.getString("company_code", ""));
    }

    /**
     * The special goods type default comes from the "special_items" dictionary of the company.
     */
    private void loadDefaultGoodsType() {
        ((BillPresenter3) presenter).getModel()
                .queryDefaultDictionary(new FeeQueryCallbacks.DictionaryCallback() {
            @Override
            public void onDictionaryLoaded(DictionaryValue value) {
                etGoodsType.setText(value.getDictValue());
                etGoodsType.setTag(Integer.valueOf(value.getDictKey()));
            }
        }, "special_items", prefs.getString("company_code", ""));
    }

    /**
     * Drops the computed freight and locks the field until a new price arrives through
     * applyWaybillFee or showDeliveryFee.
     */
    private void resetFreight() {
        freightAmount = null;
        baseFreight = null;
        mEtFreight.setEnabled(false);
        // The texts are kept when freightSource or costPriceSource is set.
        if (StringUtils.isEmpty(freightSource) && StringUtils.isEmpty(costPriceSource)) {
            mEtCostPrice.setText("");
            mEtFreight.setText("");
        }
    }

    private void resetCoupon() {
        mEtCouponMoney.setText("");
        mEtCoupon.setText("");
    }

    /**
     * With "product_type_check" configured, the product type is checked by the model; otherwise
     * the service mode is matched to it at once.
     */
    private void verifyProductType() {
        if (isOnlineCheckEnabled()) {
            ((BillPresenter3) presenter).getModel()
                    .checkProductType(mEtProductType.getText().toString());
        } else {
            syncServiceMode();
        }
    }

    /**
     * Takes the service mode the model links to the product type. With none and self-pickup goods,
     * the service mode is cleared; otherwise the current one stays. Then the totals are
     * recomputed.
     */
    private void syncServiceMode() {
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        DictionaryValue value = model.findServiceMode(mEtProductType.getText().toString());
        if (value != null) {
            mEtServiceMode.setTag(Integer.valueOf(value.getDictKey()));
            mEtServiceMode.setText(value.getDictValue());
        } else if (isSelfPickup()) {
            mEtServiceMode.setTag(null);
            mEtServiceMode.setText("");
        }
        calculateTotals(getExpandList());
    }

    /**
     * Writes the model's default payment method with a zero amount; calculateTotals later replaces
     * the amount with the real one.
     */
    private void applyPaymentMethod() {
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        DictionaryValue value = model.getDefaultPaymentMethod();
        if (value != null) {
            mEtPaymentMethods.setText(String.format("%s：%s", value.getDictValue(), getString(R.string.zero_yuan)));
            mEtPaymentMethods.setTag(Integer.valueOf(value.getDictKey()));
            mEtPaymentMethods.setTag(R.id.paymentmethodname, value.getDictValue());
        }
        // Payment code "2" is the code that enables the return shipping fee, here and in the
        // payment dialog, when DepartmentRules allows it.
        if ("2".equals(getPaymentMethodCode()) && DepartmentRules.canSendMatShipping(currentDept, currentDepartment)) {
            etMatShippingFee.setEnabled(true);
        }
    }

    private void clearProductType() {
        productTimes = null;
        mEtProductType.setText("");
        mEtProductType.setTag(null);
    }

    /**
     * Matches goods by destination, name, company and department; only the first match is used.
     */
    private void loadGoodsApply() {
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        String arriveSiteCode = mEtArriveSite.getTag() != null ? mEtArriveSite.getTag().toString() : "";
        List<GoodsApplyBean> goodsApplyList = model.queryGoodsApply(arriveSiteCode, mEtGoodsName.getText().toString(), prefs.getString("company_code", ""), prefs.getString("department_code", ""));
        if (goodsApplyList != null && !goodsApplyList.isEmpty()) {
            applyGoods(goodsApplyList.get(0));
        } else {
            applyGoods(null);
        }
    }

    private void resetSelection() {
        resetFreight();
        calculateTotals(getExpandList());
    }

    // 收件人手机回车查询
    private void setupRecipientPhoneListener() {
        // The search action on the recipient phone keyboard checks the number before asking for
        // the recipient's addresses.
        mEtRecipientPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true keeps the keyboard action handled when the phone is empty or
                // invalid; after a lookup is sent, false lets the default handling continue.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        if (StringUtils.isEmpty(mEtRecipientPhone.getText().toString())) {
                            ToastUtils.show(getString(R.string.input_phone_number));
                            return true;
                        } else if (PhoneUtils.isInvalidPhone(mEtRecipientPhone.getText().toString())) {
                            ToastUtils.show(getString(R.string.receive_phone_error));
                            return true;
                        }
                        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
                        model.queryContactInfo(mEtRecipientPhone.getText().toString(), 2);
                        // The watcher stays off until showReceiverAddresses attaches it again, so
                        // filling the recipient does not clear it.
                        mEtRecipientPhone.removeTextChangedListener(recipientPhoneWatcher);
                        return false;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    /**
     * Larger picker text on screens at least 600dp wide.
     */
    private int getTextSizeSp() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 20 : 16;
    }

    /**
     * Finds the department and region for a post code or district. When both are known it asks for
     * the route, whose answer comes back to showRoute with the same mode. Mode 2 shows a loading
     * dialog that the answer or a failure closes.
     */
    private void loadLocation(String postCode, String departCode, final int mode) {
        if (mode == 2) {
            LoadingDialog.show(getContext());
        }
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        Callbacks.LocationCallback callback = new Callbacks.LocationCallback() {
            @Override
            public void onLocated(Location data) {
                if (data.getDepartmentBean() != null) {
                    currentDepartment = data.getDepartmentBean();
                    mEtArriveSite.setText(String.format("%s[%s]", currentDepartment.getDeptName(), currentDepartment.getDeptCode()));
                    mEtArriveSite.setTag(currentDepartment.getDeptCode());
                }
                if (data.getProvinceBean() != null && data.getCityBean() != null) {
                    // After result 201 the region the user already chose is kept; other sources
                    // take the region of the location.
                    if (selectedIndex != 201 || province == null) {
                        city = data.getCityBean();
                        district = data.getAreaBean();
                        province = data.getProvinceBean();
                        String result = province.getPickerViewText() + city.getPickerViewText();
                        if (district != null) {
                            result += district.getPickerViewText();
                        }
                        mEtRecipientAddress.setText(result);
                        // The picker positions are saved so showAreaPicker reopens on this region.
                        provinceIndex = data.getOption1();
                        cityIndex = data.getOption2();
                        districtIndex = data.getOption3();
                    }
                    // queryRoute is the only step that leads on to showRoute, so it runs only with
                    // a destination set.
                    if (currentDepartment != null) {
                        ((BillPresenter3) presenter).getModel().queryRoute(mode, currentDepartment.getDeptCode(), currentDept.getDeptCode(), "");
                    } else {
                        // Without a destination, channel is cleared so showRoute does not later
                        // apply the one-time defaults.
                        channel = null;
                        LoadingDialog.dismiss(getContext());
                    }
                } else {
                    // Without a province and city, the destination and via site are dropped so no
                    // bill is priced for an unknown region.
                    LoadingDialog.dismiss(getContext());
                    ToastUtils.show("网点地理位置获取失败");
                    province = null;
                    city = null;
                    mEtViaSite.setText("");
                    mEtViaSite.setTag(null);
                    updateForwardingState();
                    verticalLine.setVisibility(View.GONE);
                    mEtArriveSite.setText("");
                    mEtArriveSite.setTag(null);
                }
            }
        };
        model.queryLocation(postCode, departCode, callback);
    }

    /*查询本地银行卡*/
    private List<BankCardBean> loadBankCards(boolean showToast) {
        // Builds up to two cards, A then B, from the cached sender; an empty list means no sender,
        // bad JSON or no account holder. showToast decides whether the reason is shown.
        List<BankCardBean> list = new ArrayList<>();
        if (StringUtils.isEmpty(getSenderContact())) {
            if (showToast) {
                ToastUtils.show("没有查询发件人信息");
            }
        } else {
            ResContactInfo.DataBean contact = JsonParser.parse(getSenderContact(), ResContactInfo.DataBean.class);
            if (contact == null) {
                if (showToast) {
                    ToastUtils.show("发件人信息缓存错误");
                }
            } else if (StringUtils.isEmpty(contact.getAccountholderA()) && StringUtils.isEmpty(contact.getAccountholderB())) {
                if (showToast) {
                    ToastUtils.show("发件人没有维护银行卡号");
                }
            } else if (!StringUtils.isEmpty(contact.getAccountholderA())) {
                BankCardBean card = new BankCardBean();
                card.setAccount(contact.getAccountholderA());
                card.setBankNumber(contact.getBankNumberA());
                card.setBankType(contact.getBankTypeA());
                BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
                DictionaryValue value = model.getDictionaryValue(String.valueOf(contact.getBankTypeA()), "bank_type");
                if (value != null) {
                    card.setBankName(value.getDictValue());
                }
                list.add(card);
            }
            // Card B is added even when card A is missing, so a list of one can hold either card.
            if (contact != null && !StringUtils.isEmpty(contact.getAccountholderB())) {
                BankCardBean card = new BankCardBean();
                card.setAccount(contact.getAccountholderB());
                card.setBankNumber(contact.getBankNumberB());
                card.setBankType(contact.getBankTypeB());
                BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
                DictionaryValue value = model.getDictionaryValue(String.valueOf(contact.getBankTypeB()), "bank_type");
                if (value != null) {
                    card.setBankName(value.getDictValue());
                }
                list.add(card);
            }
        }
        return list;
    }

    /**
     * Adds the freight and all expands into the total, keeps exactly one CT19 and one CT21 entry
     * from the fields singleFee and insuranceFee, stores the list in expandBeans and rewrites the
     * total and payment texts.
     */
    private void calculateTotals(List<ExpandBean> expandBeans) {
        if (expandBeans == null || expandBeans.isEmpty()) {
            expandBeans = new ArrayList<>();
        }
        BigDecimal totalMoney = BigDecimal.ZERO;
        BigDecimal claimValue = BigDecimal.ZERO;
        BigDecimal totalCollect = BigDecimal.ZERO;
        BigDecimal inputFeight = BigDecimal.ZERO; // 录入运费
        // Example: coupon 5 (CT00), collection 1000 with fee 10 (CT02), declared fee 3 (CT03) and
        // freight 50 give 1000 + 3 + 50 − 5 = 1048. The CT02 collection amount is summed, not its
        // fee.
        for (ExpandBean expand : expandBeans) {
            if ("CT00".equals(expand.getExpandType())) {
                inputFeight = inputFeight.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
            } else if ("CT02".equals(expand.getExpandType())) {
                totalMoney = totalMoney.add(DecimalUtils.toBigDecimal(expand.getAttribute1(), "0"));
            } else if ("CT19".equals(expand.getExpandType()) || "CT21".equals(expand.getExpandType())) {
                // CT19 and CT21 are left out here because they are added once below from their
                // fields, whatever the list holds.
                continue;
            } else {
                totalMoney = totalMoney.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
            }
            if ("CT02".equals(expand.getExpandType())) {
                totalCollect = totalCollect.add(DecimalUtils.toBigDecimal(expand.getAttribute1(), "0"));
            }
            // CT12 amounts also count toward totalCollect, which the payment text subtracts for
            // most payment codes.
            totalCollect = "CT12".equals(expand.getExpandType()) ? totalCollect.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0")) : totalCollect;
        }

        ExpandBean expandFee = null; // 单票费用状态
        ExpandBean expandSms = null; // 短信费用状态
        // The old CT19 and CT21 entries are found and removed, then added back only for non-zero
        // fees, so repeated runs never double them.
        for (ExpandBean expandBean : expandBeans) {
            if (expandBean.getExpandType().equals("CT19")) {
                expandFee = expandBean;
            } else if (expandBean.getExpandType().equals("CT21")) {
                expandSms = expandBean;
            }
        }

        if (expandFee != null) {
            expandBeans.remove(expandFee);
        }
        if (expandSms != null) {
            expandBeans.remove(expandSms);
        }

        String unit = getString(R.string.taskFreightUnit); // 添加单位
        // With a single-ticket fee of 2, the example total becomes 1050.
        totalMoney = totalMoney.add((singleFee == null ? BigDecimal.ZERO : singleFee)); // 总计费用加上单票
        ExpandBean expand = new ExpandBean(); // 单票
        expand.setExpandType("CT19");
        String fee = singleFee == null ? "0" : singleFee.toString();
        expand.setServiceFee(fee);
        if (singleFee != null && !BigDecimal.ZERO.equals(singleFee)) {
            expandBeans.add(expand);
            etSingleFee.setText(String.format("%s%s", singleFee.toString(), unit));
        } else {
            etSingleFee.setText("");
        }

        // The CT21 fee is added in the same way and shown in etSms.
        totalMoney = totalMoney.add((insuranceFee == null ? BigDecimal.ZERO : insuranceFee));
        ExpandBean smsExpand = new ExpandBean(); // 短信
        smsExpand.setExpandType("CT21");
        String smsFee = insuranceFee == null ? "0" : insuranceFee.toString();
        smsExpand.setServiceFee(smsFee);
        if (insuranceFee != null && !BigDecimal.ZERO.equals(insuranceFee)) {
            expandBeans.add(smsExpand);
            etSms.setText(String.format("%s%s", insuranceFee.toString(), unit));
        } else {
            etSms.setText("");
        }

        // This list is changed in place and kept for save, draft and fee recalculation when
        // getExpandList later comes back empty.
        this.expandBeans = expandBeans;
        if (!StringUtils.isEmpty(getFreight())) {
            // The freight counts only beyond the coupon: with freight 3 and coupon 5 nothing is
            // added, so the coupon can never push the total below the other fees.
            if (new BigDecimal(getFreight()).compareTo(inputFeight) == 1) {
                totalMoney = (totalMoney.add(new BigDecimal(getFreight()))).subtract(inputFeight);
            }
        }

        mEtTotalMoney.setText(String.format("%s%s", totalMoney.toString(), getString(R.string.taskFreightUnit)));
        // The payment text is rewritten only when both a payment code and its name are set.
        if (mEtPaymentMethods.getTag() != null && mEtPaymentMethods.getTag(R.id.paymentmethodname) != null) {
            // Code "6" shows its two split amounts, code "2" the whole total, and every other code
            // the total less the collected amounts (1050 − 1000 = 50 in the example).
            if ("6".equals(mEtPaymentMethods.getTag().toString())) {
                mEtPaymentMethods.setText(String.format(
                        "%s：%s | %s",
                        mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(),
                        sendMoney,
                        payMoney));
            } else if ("2".equals(mEtPaymentMethods.getTag().toString())) {
                mEtPaymentMethods.setText(String.format(
                        "%s：%s元",
                        mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(),
                        totalMoney.toString()));
            } else {
                mEtPaymentMethods.setText(String.format(
                        "%s：%s元",
                        mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(),
                        totalMoney.subtract(totalCollect).toString()));
            }
        }
    }

    /**
     * Runs after a real change of weight or volume; the argument is the new text of that field. It
     * drops the coupon and forwarding fee, syncs the service mode unless the goods are
     * self-pickup, then prices again or clears.
     */
    private void applyMode(String phone) {
        resetCoupon();
        resetFieldsByCodes(new Integer[]{5});
        if (!isSelfPickup()) {
            syncServiceMode();
        }
        // An empty measure clears the delivery fee and the declared value; otherwise the delivery
        // and declared value fees are asked for again.
        if ("".equals(phone)) {
            clearDeliveryFee();
            resetFieldsByCodes(new Integer[]{3});
        } else {
            if (cbSuperArea.isChecked()) {
                requestDeliveryFee();
            }
            requestClaimServiceFee();
        }
        calculateTotals(getExpandList());
    }

    /**
     * Reopens a draft from the local store with its expands, and finds its destination department
     * by the stored destination code.
     */
    private void loadBillByNo(String billNo) {
        BillingDataSource localDataSource = new BillingDataSource();
        BillingDao localDao = new BillingDao(localDataSource);

        BillBean billBean = localDao.getBill(billNo);
        List<ExpandBean> expands = localDataSource.getExpands(billNo);
        DepartmentBean departmentBean = null;
        String receivePostCode = billBean.getDestinationAddressCode();
        if (receivePostCode != null) {
            departmentBean = dataService.findByDeptCode(receivePostCode);
        }
        fillBill(billBean, expands, departmentBean);
    }

    /**
     * Keeps one "包装:" entry at the front of the comma-separated remark. Example: "易碎,包装:木箱," with
     * input "纸箱" becomes "易碎,包装:纸箱,"; "易碎" becomes "包装:纸箱,易碎"; an empty remark becomes "包装:纸箱,".
     * An empty input drops the entry.
     */
    private void applyPackaging(String input) {
        String data = etRemake.getText().toString().trim();
        String[] temp = data.split(",");
        // An empty remark gets only the new entry, and nothing at all when the input is empty too.
        if (data.length() > 0) {
            if (data.contains("包装")) {
                data = "";
                for (int i = 0; i < temp.length; i++) {
                    if (temp[i].contains("包装")) {
                        if (input.equals("")) {
                            temp[i] = "";
                        } else {
                            temp[i] = "包装:" + input + ",";
                        }
                        data += temp[i];
                    } else {
                        data += temp[i] + ",";
                    }
                }
            } else {
                // A remark without a package entry gets the new one at the front.
                data = "包装:" + input + "," + data;
            }
        } else {
            if (!input.equals("")) {
                data += "包装:" + input + ",";
            }
        }

        etRemake.setText(data);
        etRemake.setSelection(etRemake.getText().length());
    }

    /**
     * Mode 1 sets the hint of the dispatch area field; mode 2 marks required address and declared
     * value fields from the column settings.
     */
    private void updateHintsByMode(int mode) {
        switch (mode) {
            case 1:
                // A leading "*" marks the dispatch area as required only for the department code
                // tested here.
                if (currentDepartment != null && currentDepartment.getDeptCode().equals("027K")) {
                    etBigAreaOrSmallArea.setHint("*"+getString(R.string.bigarea_or_smallarea));
                } else {
                    etBigAreaOrSmallArea.setHint(getString(R.string.bigarea_or_smallarea));
                }
                break;
            case 2:
                // Which settings list drives the hints depends on whether
                // DepartmentRules.getBusinessModel returns 1. If the chosen list has no entry
                // for a column, that field keeps its earlier hint.
                if (DepartmentRules.getBusinessModel(currentDept, currentDepartment) == 1) {
                    for (ResBillSetting.DataBean.MvsBean mvsBean : billSettingList) {
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.ConsigneeAddress)) {
                            if (mvsBean.getIsNotNull() == 1) {
                                mEtGisArea.setHint(getString(R.string.star_input_address));
                            } else {
                                mEtGisArea.setHint(getString(R.string.input_address));
                            }
                        }
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.SenderAddress)) {
                            if (mvsBean.getIsNotNull() == 1) {
                                mEtSenderAddress.setHint(getString(R.string.star_input_address));
                            } else {
                                mEtSenderAddress.setHint(getString(R.string.input_address));
                            }
                        }
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.Valuation)) {
                            if (mvsBean.getIsNotNull() == 1) {
                                etClaimingValue.setHint(getString(R.string.star_please_input));
                            } else {
                                etClaimingValue.setHint(getString(R.string.please_input));
                            }

                        }
                    }
                } else {
                    for (ResBillSetting.DataBean.MvsBean mvsBean : defaultSettingList) {
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.ConsigneeAddress)) {
                            if (mvsBean.getIsNotNull() == 1) {
                                mEtGisArea.setHint(getString(R.string.star_input_address));
                            } else {
                                mEtGisArea.setHint(getString(R.string.input_address));
                            }
                        }
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.SenderAddress)) {
                            if (mvsBean.getIsNotNull() == 1) {
                                mEtSenderAddress.setHint(getString(R.string.star_input_address));
                            } else {
                                mEtSenderAddress.setHint(getString(R.string.input_address));
                            }
                        }
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.Valuation)) {
                            if (mvsBean.getIsNotNull() == 1) {
                                etClaimingValue.setHint(getString(R.string.star_please_input));
                            } else {
                                etClaimingValue.setHint(getString(R.string.please_input));
                            }

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据业务不同发一个价格请求
     */
    private void requestPrice(String businessType) {
        String serviceFee = "";
        String freight = "";
        String expandValue = "";
        if (getCurrentDepartment() != null) {
            // The business type from applyServiceType is sent as an int, 1 when not yet known.
            int bizType = this.businessType == null ? 1 : Integer.parseInt(this.businessType);
            // Each fee type sends its own inputs: CT02 the collection amount and payout time, CT03
            // the declared value and goods type, CT11 and CT10 the freight, DF11 the freight and
            // return shipping fee, CT04 the sign-back type; others send only the type.
            if ("CT02".equals(businessType)) {
                serviceFee = DecimalUtils.removeUnit(etCollectionMoney.getText(),
                        getString(R.string.taskFreightUnit), "");
                expandValue = etFailureTime.getTag() == null ? "" : etFailureTime.getTag().toString();
            } else if ("CT03".equals(businessType)) {
                serviceFee = etClaimingValue.getText().toString().replace(getString(R.string.taskFreightUnit), "");
                expandValue = etGoodsType.getTag() == null ? "" : etGoodsType.getTag().toString();
            } else if ("CT11".equals(businessType)) {
                freight = getFreight();
                expandValue = "";
            } else if ("DF11".equals(businessType)) {
                freight = getFreight();
                serviceFee = DecimalUtils.removeUnit(etMatShippingFee.getText(),
                        getString(R.string.taskFreightUnit), "");
                expandValue = "";
            } else if ("CT04".equals(businessType)) {
                expandValue = String.valueOf(etSingleType.getTag() == null ? "" : etSingleType.getTag());
            } else if ("CT10".equals(businessType)) {
                freight = getFreight();
                expandValue = "";
            } else {
                expandValue = "";
            }

            // The request is marked as coming from a focused fee field while the collection or
            // declared value field has focus.
            boolean feeFieldFocused = false;
            if (collectionFocused || claimingFocused) {
                feeFieldFocused = true;
            }
            ((BillPresenter3) presenter).getModel().requestServiceFee(bizType,
                    businessType, serviceFee, expandValue, canSubmit(), getMemberNo(), freight, feeFieldFocused);
        }
    }

    /**
     * 当前支付方式与给定编码相同时清空支付方式
     */
    private void clearPaymentMethodByCode(int paymentMethodCode) {
        // Only a method whose tag equals the given code is cleared, so callers can clear codes
        // that became invalid without touching another choice.
        boolean isSameMethodCode = (!TextUtils.isEmpty(mEtPaymentMethods.getText()))
                && mEtPaymentMethods.getTag() != null
                && String.valueOf(paymentMethodCode).equals(mEtPaymentMethods.getTag().toString());
        if (isSameMethodCode) {
            mEtPaymentMethods.setText("");
            mEtPaymentMethods.setTag(null);
            mEtPaymentMethods.setTag(R.id.paymentmethodname, null);
        }
    }

    @Override
    public void openGisActivity() {
        // Opens the GIS address screen with the current street and region; its answer comes back
        // through onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(getContext(), AppGisActivity.class);
        intent.putExtra("address", mEtGisArea.getText().toString());
        intent.putExtra("biz_type", 2);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", district);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void applyFreightPrice() {
        // The undiscounted base freight is shown as is.
        freightAmount = baseFreight;
        mEtFreight.setText(String.format("%s%s", String.valueOf(freightAmount), getString(R.string.taskFreightUnit)));
        updateFreightEditable(currentDept, currentDepartment);
    }

    @Override
    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public ForwardZoneBean getForwardZone() {
        return forwardZone;
    }

    /**
     * Example: goods tag "G01" with mailing type 2 gives "1"; mailing type 1 gives "G01"; no goods
     * tag gives "1".
     */
    public String getMailingType() {
        return mEtGoodsName.getTag() != null && mEtGoodsName.getTag(R.id.mailing) != null
                && Integer.parseInt(mEtGoodsName.getTag(R.id.mailing).toString()) != 1 ? "1"
                : mEtGoodsName.getTag() != null ? mEtGoodsName.getTag().toString() : "1";
    }

    @Override
    public String getGoodsTypeCode() {
        return mEtGoodsName.getTag() == null ? "" : mEtGoodsName.getTag().toString();
    }

    @Override
    public String getGoodsName() {
        return mEtGoodsName.getText().toString();
    }

    /**
     * The cached sender JSON, or "" when none is stored.
     */
    @Override
    public String getSenderContact() {
        return cacheManager.getString("sender_contact", "");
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

    public String getRecipientPhone() {
        return mEtRecipientPhone.getText().toString();
    }

    public String getRecipientName() {
        return mEtRecipient.getText().toString();
    }

    public String getRecipientAddress() {
        return mEtRecipientAddress.getText().toString();
    }

    public String getGisAddress() {
        return mEtGisArea.getText().toString();
    }

    public String getMemberNo() {
        return mEtMemberNo.getText().toString();
    }

    @Override
    public BigDecimal getSurchargeFee() {
        return surchargeFee;
    }

    /**
     * Both the zone code tag and the visible name are needed before a via site counts.
     */
    public boolean hasViaSite() {
        return mEtViaSite.getTag() != null && !TextUtils.isEmpty(mEtViaSite.getText());
    }

    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * The first CT02 expand's collection amount, or null when the form holds no collection.
     */
    @Override
    public BigDecimal getCodFee() {
        List<ExpandBean> expandList = getExpandList();
        if (expandList == null || expandList.isEmpty()) {
            return null;
        }
        for (ExpandBean expandBean : expandList) {
            if ("CT02".equals(expandBean.getExpandType())) {
                return DecimalUtils.toBigDecimal(expandBean.getAttribute1(), "0");
            }
        }
        return null;
    }

    /**
     * Returns the service fee of the first CT11 expand, or null when there is none.
     */
    public BigDecimal getInsuranceServiceFee() {
        List<ExpandBean> expandList = getExpandList();
        if (expandList == null || expandList.isEmpty()) {
            return null;
        }
        for (ExpandBean expandBean : expandList) {
            if ("CT11".equals(expandBean.getExpandType())) {
                return DecimalUtils.toBigDecimal(expandBean.getServiceFee(), "0");
            }
        }
        return null;
    }

    @Override
    public String updateChargeWeight() {
        String weight = "";
        if ("".equals(getWeight()) || Double.valueOf(getWeight()) == 0) {
            mChargeWeight.setText("");
        } else {
            if (!"".equals(getVolume())
                    && Double.valueOf(getVolume()) != 0) {
                // The weight per cube is looked up for the goods' mailing type first, then for
                // type "1" when that gives nothing.
                BigDecimal perCubeWeight = ((BillPresenter3) presenter).getModel()
                        .queryWeightPerCube(prefs.getString("department_code", ""),
                                getCurrentDeptCode(), getVolume(), getMailingType());
                if (perCubeWeight == null) {
                    perCubeWeight = ((BillPresenter3) presenter).getModel()
                            .queryWeightPerCube(prefs.getString("department_code", ""),
                                    getCurrentDeptCode(), getVolume(), "1");
                }
                // Example: volume 0.5 and per-cube value 6000 give 0.5 × 1000000 / 6000 = 83.3333;
                // against weight 50 that yields 83.33. A weight of 100 would be returned unchanged
                // as "100".
                if (perCubeWeight == null) {
                    mChargeWeight.setText(getWeight());
                    weight = getWeight();
                } else {
                    // 体积换算出的重量
                    BigDecimal volumeToWeight = new BigDecimal(
                            Double.parseDouble(getVolume()) * 1000000)
                            .divide(perCubeWeight, 4, BigDecimal.ROUND_HALF_EVEN);
                    // 取较大值
                    BigDecimal maxWeight = DecimalUtils.isGreater(volumeToWeight, new BigDecimal(getWeight()))
                            ? DecimalUtils.round(volumeToWeight, 2) : new BigDecimal(getWeight());
                    LogUtils.d("weight", "" + maxWeight);
                    mChargeWeight.setText(String.valueOf(maxWeight));
                    weight = maxWeight.toString();
                }
            } else {
                mChargeWeight.setText(getWeight());
                weight = getWeight();
            }
        }
        return weight;
    }

    @Override
    public boolean isSelfPickup() {
        // Goods count as self-pickup only when their mailing type tag is 2.
        return (mEtGoodsName.getTag() != null && mEtGoodsName.getTag(R.id.mailing) != null)
                && Integer.parseInt(mEtGoodsName.getTag(R.id.mailing).toString()) == 2;
    }

    @Override
    public DepartmentBean getOriginDepartment() {
        return currentDept;
    }

    @Override
    public DepartmentBean getCurrentDepartment() {
        return currentDepartment;
    }

    public String getPaymentMethodCode() {
        return mEtPaymentMethods.getTag() == null ? null : mEtPaymentMethods.getTag().toString();
    }

    @Override
    public void resetFormByMode(int mode) {
        // Mode 2 clears the recipient; mode 4 clears nothing; any other mode drops the sender,
        // clears its flags and payment codes 3, 4, 7 and 8, and resets the fees that depend on the
        // sender.
        if (mode == 2) {
            mEtRecipient.setText("");
            mEtGisArea.setText("");
        } else if (mode != 4) {
            cacheManager.put("sender_contact", "");
            mEtSender.setText("");
            mEtSender.setTag("");

            // The sender flags, the service type and the discount ratio of 1 are reset here,
            // before resetSelection runs.
            senderCustomerName = "";
            mEtSenderAddress.setText("");

            senderChecked = false;
            accountFlag = false;
            specialCustomer = false;
            serviceType = 1;
            discountRatio = BigDecimal.ONE;

            clearPaymentMethodByCode(4);
            clearPaymentMethodByCode(3);
            clearPaymentMethodByCode(7);
            clearPaymentMethodByCode(8);
            // Mode 1 comes from a sender phone edit and clears the member number; mode 3 comes
            // from a member number edit and clears the sender phone, so the field being typed in
            // keeps its text.
            if (mode == 1) {
                this.mEtMemberNo.setText("");
            } else {
                mEtSenderPhone.setText("");
            }
            // Collection, declared value, sign-back, notification, return shipping and rebate
            // depend on the sender and are reset with it.
            resetFieldsByCodes(new Integer[]{2, 3, 4, 9, 8, 11, 13, 16});

            if (cbSuperArea.isChecked()) {
                requestDeliveryFee();
            }
            resetSelection();
            /*清空当前增值*/
            calculateTotals(getExpandList());
        }
    }

    @Override
    public void selectViaSite(DepartmentBean departmentBean, String excludeDeptDistrict, String districtCode) {
        // With neither a department nor a district code there is nothing to locate, so the current
        // destination stays.
        if (departmentBean == null && "".equals(districtCode)) {
            return;
        }
        // A department that cannot receive from the logged-in department is refused and the
        // current destination stays.
        if (departmentBean != null && !DepartmentRules.canArrive(departmentBean, currentDept)) {
            ToastUtils.show("选择网点不支持到件");
            return;
        }
        // A detail address from the department screen replaces the street address.
        if (excludeDeptDistrict != null && !"".equals(excludeDeptDistrict)) {
            mEtGisArea.setText(excludeDeptDistrict);

        }
        if (departmentBean != null) {
            currentDepartment = departmentBean;
        }
        // The via site and forward zone are cleared before updateForwardingState, so the old zone is
        // never shown for the new destination.
        mEtViaSite.setText("");
        mEtViaSite.setTag(null);
        forwardZone = null;
        updateForwardingState();
        verticalLine.setVisibility(View.GONE);
        // The first check ensures a department here, so the location is looked up by its own
        // district; otherwise the given district code is used.
        if ("".equals(districtCode)) {
            loadLocation(departmentBean.getDeptCode(), departmentBean.getDistrictCode(), 1);
        } else {
            String deptCode = null;
            if (departmentBean != null) {
                deptCode = departmentBean.getDeptCode();
            }
            loadLocation(deptCode, districtCode, 1);
        }

    }
    
    @Override
    public void fillBill(BillBean bill, List<ExpandBean> expands, DepartmentBean crd) {
        // Fills the form from a stored bill and its expands. Plain fields are written first, the
        // location lookup is started, the expands fill their fee fields, and the totals are
        // computed last from the stored expands.
        currentDepartment = crd;
        if (bill.getDestinationAddressCode() != null && bill.getDestinationAddress() != null) {
            mEtArriveSite.setText(String.format("%s[%s]", bill.getDestinationAddress(), bill.getDestinationAddressCode()));
        }
        // The dispatch area is restored as "code/code" in the tag and "name/name" in the text, the
        // form the area picker writes.
        if (bill.getDispatch_big_area_code() != null) {
            etBigAreaOrSmallArea.setTag(bill.getDispatch_big_area_code() + "/" + bill.getDispatch_small_area_code());
            etBigAreaOrSmallArea.setText(bill.getDispatch_big_area_name() + "/" + bill.getDispatch_small_area_name());
        }
        mEtArriveSite.setTag(bill.getDestinationAddressCode());
        mEtProductType.setText(bill.getProductTypeName());
        mEtProductType.setTag(bill.getProductType());
        mEtGoodsName.setText(bill.getGoodsName());
        mEtGoodsName.setTag(bill.getGoodsCode());
        // The street field is cleared and then given the stored recipient address, and the region
        // text is left empty until loadLocation fills it.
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
        // Stored measures are written only when present, so empty values do not overwrite what the
        // screen holds.
        if (!StringUtils.isEmpty(bill.getGoodsCount())) {
            mEtParts.setText(bill.getGoodsCount());
        }
        if (!StringUtils.isEmpty(bill.getGoodsWeight())) {
            mEtWeight.setText(bill.getGoodsWeight());
        }
        if (!StringUtils.isEmpty(bill.getVolume())) {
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
        // The location is looked up by the department's own district, except for the department
        // code tested here and for a bill without destination department, which use the consignee
        // address code instead.
        if (crd != null && !"yimidida".equals(crd.getDeptCode())){
            loadLocation(crd.getDeptCode(), crd.getDistrictCode(), 2);
        } else if(crd != null ) {
            loadLocation(crd.getDeptCode(),bill.getConsigneeAddressCode(), 2);
        } else {
            loadLocation(null,bill.getConsigneeAddressCode(), 2);
        }

        // The payment name goes to both the text and the name tag, so calculateTotals can rebuild
        // the text with the amount.
        if (!StringUtils.isEmpty(bill.getPaymentType())) {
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
            // Each expand is written back to its field only when the department rules still allow
            // that service; a skipped expand is not shown.
            for (ExpandBean expand : expands) {
                // Collection is restored only under the same rule pairs that resetCollection
                // checks.
                if ("CT02".equals(expand.getExpandType()) && (DepartmentRules.canSendCollection(currentDept, crd) && DepartmentRules.canReceiveCollection(crd, currentDept) ||
                        DepartmentRules.canSendCollectionAlternative(currentDept, crd) && DepartmentRules.canReceiveCollectionAlternative(crd,currentDept))) {
                    if (expand.getServiceFee() != null && !"".equals(expand.getServiceFee())) {
                        collectionServiceMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    }
                    if (expand.getAttribute1() != null && !"".equals(expand.getAttribute1())) {
                        etCollectionMoney.setText(String.format("%s%s", expand.getAttribute1(), freightUnit));
                    }
                    // The payout time and bank come back from attributes 2 to 7 in the same order
                    // getExpandList writes them.
                    etFailureTime.setTag(expand.getAttribute2());
                    etFailureTime.setText(expand.getAttribute3());
                    etBankName.setTag(expand.getAttribute4());
                    etBankName.setText(expand.getAttribute5());
                    etAccount.setText(expand.getAttribute6());
                    etBackCard.setText(expand.getAttribute7());

                } else if ("CT03".equals(expand.getExpandType())) {
                    etServiceMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    etClaimingValue.setText(String.format("%s%s", expand.getAttribute1(), freightUnit));
                    etGoodsType.setTag(expand.getAttribute2());
                    etGoodsType.setText(expand.getAttribute3());

                } else if ("CT04".equals(expand.getExpandType())) {
                    etSrServiceMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    // Copies and flat-thing counts are shown with their own units only when
                    // stored.
                    if (!"".equals(expand.getAttribute2()))
                        etCopy.setText(String.format("%s%s", expand.getAttribute2(), getString(R.string.stub_copy)));
                    if (!"".equals(expand.getAttribute4()))
                        etFlatThings.setText(String.format("%s%s", expand.getAttribute4(), getString(R.string.stub_flat_things)));
                    etSingleType.setTag(expand.getAttribute10());
                    etSingleType.setText(expand.getAttribute11());
                    // The three sign checkboxes come back from the "1"/"0" flags in attributes 6
                    // to 8.
                    cbSignPaper.setChecked("1".equals(expand.getAttribute6()));
                    cbSignStamp.setChecked("1".equals(expand.getAttribute7()));
                    cbSignId.setChecked("1".equals(expand.getAttribute8()));

                }  else if ("CT08".equals(expand.getExpandType())) {
                    cbFull.setChecked(true);
                    etForwardingFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                } else if ("CT05".equals(expand.getExpandType())) {
                    etPackageMoney.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    etPackageType.setTag(expand.getAttribute2());
                    etPackageType.setText(expand.getAttribute3());
                } else if ("CT06".equals(expand.getExpandType()) && DepartmentRules.canReceiveDelivery(crd, currentDept)) {
                    etDeliveryFee.setText(String.format("%s%s", expand.getServiceFee(), freightUnit));
                    cbSuperArea.setChecked(true);
                } else if ("CT11".equals(expand.getExpandType()) && DepartmentRules.canSendMatShipping(currentDept,crd)) {
                    // The return shipping fee is restored only when the restored payment code is
                    // "2".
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

        // Freight is filled after the expands, and the totals are computed last.
        if (!StringUtils.isEmpty(bill.getFreight())) {
            mEtFreight.setText(String.format("%s%s", bill.getFreight(), getString(R.string.taskFreightUnit)));
        }
        calculateTotals(expands);
    }

    @Override
    public void loadAreaList(ResAreaListCode.DataBean dispatchList) {
        // Rebuilds the three area lists from scratch for the new destination.
        bigAreaList.clear();
        dispatchAreaLists.clear();
        dispatchAreaList.clear();
        List<ResAreaListCode.DataBean.DispatchBigAreaListBean> bigAreaListTemp = dispatchList.getDispatchBigAreaList();
        List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaListTemp = dispatchList.getDispatchAreaList();
        // The dispatch area row is hidden when the destination has no big areas.
        if (bigAreaListTemp.size() == 0) {
            layoutDeliverArea.setVisibility(View.GONE);
            lineDeliverArea.setVisibility(View.GONE);
        } else {
            layoutDeliverArea.setVisibility(View.VISIBLE);
            lineDeliverArea.setVisibility(View.VISIBLE);
        }
        // 小件服务区域  默认 为通用
        for (ResAreaListCode.DataBean.DispatchAreaListBean bean : dispatchAreaListTemp) {
            // Only common small areas go to the car-or-department list.
            if (bean.getIsCommon() == 1) {
                dispatchAreaList.add(bean);
            }
        }
        bigAreaList.addAll(bigAreaListTemp);


        // Small areas are grouped by big area code, so dispatchAreaLists.get(i) holds the small
        // areas of bigAreaList.get(i). Example: big areas B1 and B2 with small areas S1(B1),
        // S2(B2), S3(B1) give [[S1, S3], [S2]].
        for (ResAreaListCode.DataBean.DispatchBigAreaListBean bigAreaBean : bigAreaList) {
            List<ResAreaListCode.DataBean.DispatchAreaListBean> tempList = new ArrayList<>();
            for (ResAreaListCode.DataBean.DispatchAreaListBean smallAreaBean : dispatchAreaListTemp) {
                if (bigAreaBean.getDispatchBigAreaCode().equals(smallAreaBean.getDispatchBigAreaCode())) {
                    tempList.add(smallAreaBean);
                }
            }
            dispatchAreaLists.add(tempList);
        }
    }


    @Override
    public void showCost(ResCost cost) {
        // The cost is shown when present, and the waybill fee is recalculated after it either way.
        if (cost.getData() != null) {
            mEtCostPrice.setText(String.format("%s%s", cost.getData().toString(), getString(R.string.taskFreightUnit)));
        }
        ((BillPresenter3) presenter).getModel().calculateWaybillFee(getBillBean(), getExpandList(), updateChargeWeight());
    }

    @Override
    public void checkCoupon(ResCoupon.CouponBean coupon) {
        // Checks a coupon against volume, lowest freight, goods name and minimum weight, in that
        // order, and shows its value only when all pass; the first failing check is the one
        // reported.
        String totalbillfee = getFreight();
        String goodsName = getGoodsName();
        String weight = updateChargeWeight();
        String volume = getVolume();
        boolean isSelfPickUp = isSelfPickup();
        // A volume is required unless the goods are self-pickup.
        if (!"".equals(volume) && Double.parseDouble(volume) != 0.0 || isSelfPickUp) {
            // Example: a coupon with lowest freight 100 is refused for freight 80.
            if (coupon.getLowestFreight() != null && DecimalUtils.toBigDecimal(totalbillfee, "0").compareTo(new BigDecimal
                    (coupon.getLowestFreight().doubleValue())) == -1) {
                ToastUtils.show(String.format(getString(R.string.coupon_freight_super_can_use), String.valueOf(coupon
                        .getLowestFreight())));
            } else if (coupon.getCommodity() != null && !goodsName.equals(coupon.getCommodity())) {
                ToastUtils.show(String.format(getString(R.string.coupon_goods_name_can_use), coupon.getCommodity())
                );
            } else if (coupon.getMinWt() != null  && weight != null ) {
                // A minimum weight needs a weight; without one the user is asked for it and
                // nothing is filled.
                if ("".equals(weight)) {
                    ToastUtils.show("请输入重量");
                    return;
                }
                if ( DecimalUtils.toBigDecimal(weight, "0").compareTo(new BigDecimal
                        (coupon.getMinWt().doubleValue())) == -1) {
                    ToastUtils.show(String.format(getString(R.string.coupon_weight_super_can_use), String.valueOf(coupon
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
            ToastUtils.show("请输入体积");
        }
    }

    @Override
    public void showDeliveryFee(ResDepartmentDis resArea) {
        // The freight from the answer is rounded to two places and the delivery fee to none.
        freightAmount = DecimalUtils.round(new BigDecimal(resArea.getData().getFee()), 2);
        BigDecimal deliveryFee = DecimalUtils.round(new BigDecimal(resArea.getData().getDeliveryFee()), 0);
        // The delivery fee text is updated only when the field already holds a fee.
        if (!"".equals(etDeliveryFee.getText().toString())) {
            etDeliveryFee.setText(String.format("%s%s", deliveryFee, getString(R.string.taskFreightUnit)));
        }
        mEtFreight.setText(String.format("%s%s", String.valueOf(freightAmount), getString(R.string.taskFreightUnit)));
        updateFreightEditable(currentDept, currentDepartment);
    }

    @Override
    public void showRoute(ResRouting.RouteBean route, int s) {
        // Applies a route: shows or hides the dispatch area row, sets required hints, asks for the
        // cost price, the goods number and the delivery fee. It reads currentDepartment, province
        // and the route without null checks, so it must run only after a destination and region
        // are set.
        routeBean = route;
        etCollectionMoney.clearFocus();
        // Departments that collect deliveries show the dispatch area row and load their areas;
        // loadAreaList may then hide the row again when there are none.
        if (currentDepartment.getIsCollectDelivery() == 1) {
            updateHintsByMode(1);
            layoutDeliverArea.setVisibility(View.VISIBLE);
            lineDeliverArea.setVisibility(View.VISIBLE);
            ((BillPresenter3) presenter).getModel().requestDispatchAreas(currentDepartment.getDeptCode());
        } else {
            updateHintsByMode(1);
            layoutDeliverArea.setVisibility(View.GONE);
            lineDeliverArea.setVisibility(View.GONE);
        }
        // Hints from the column settings follow the dispatch hint, since the business model
        // depends on the new destination.
        updateHintsByMode(2);
        ((BillPresenter3) presenter).getModel().calculateCostPrice(businessType, getBillBean(), getExpandList(), isSelfPickup());
        generateGoodsNum();
        // A new destination from mode 1 without a channel resets all fees tied to the old
        // destination and clears the goods through onModeChanged.
        if (s == 1 && channel == null) {
            resetFieldsByCodes(new Integer[]{2, 3, 4, 9, 8, 11, 13, 16, 6, 5, 15});
            onModeChanged(s);
        }
        // 若未选择过付款方式，自动询问
        if (channel != null) {
            // Prompts for payment method and service mode only when they are still empty. Clearing
            // channel makes this prompt happen once.
            deliveryFeeAmount = null;
            if ("".equals(mEtPaymentMethods.getText().toString()))
                applyPaymentMethod();
            if ("".equals(mEtServiceMode.getText().toString()))
                syncServiceMode();
            channel = null;
        }
        // The department code of the logged-in user is sent as both origin values of the delivery
        // fee query.
        String currentDistCode = prefs.getString("department_code", "");
        // The consignee code keeps the first two digits of the province code and fills the rest
        // with zeros: 123456 becomes "120000".
        String consigneeDistCode = String.valueOf(province.getCode());
        if (consigneeDistCode.length() >= 2)
            consigneeDistCode = consigneeDistCode.substring(0, 2) + "0000";
        ((BillPresenter3) presenter).getModel().queryDeliveryFee(currentDistCode,
                consigneeDistCode, currentDistCode, currentDepartment.getDeptCode(), routeBean.getRoute());
    }


    @Override
    public void applyServiceFee(ResSalServiceFee feeRes, String feeType) {
        // Every fee is rounded by DecimalUtils.round to zero places before use.
        BigDecimal bd = DecimalUtils.round(new BigDecimal(feeRes.getData().doubleValue()), 0);
        // CT19 and CT21 are kept in fields and shown by calculateTotals; the other types are
        // written straight into their fields.
        if ("CT19".equals(feeType)) {
            singleFee = bd;
            calculateTotals(getExpandList());
        } else if ("CT02".equals(feeType)) { // 代收货款手续费
            collectionServiceMoney.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));

            String tempString = etCollectionMoney.getText().toString();
            String tempColMoney = StringUtils.replace(tempString, getString(R.string.taskFreightUnit), "");

            // On a new bill with "cod_valuation_flag" configured, the collection amount is copied
            // into the declared value and its CT03 fee asked for, unless the user typed a declared
            // value.
            if (!claimValueDirty && orderNo == null &&
                    !((BillPresenter3) mPresenter).getModel().queryConfig("cod_valuation_flag", prefs.getString("company_code", ""))
                            .isEmpty()) {
                etClaimingValue.setText(tempColMoney + getString(R.string.taskFreightUnit));

                //请求保价服务费
                requestPrice("CT03");

            } else {
                // While the collection field keeps focus and the payout time was not just changed,
                // the waybill fee is recalculated with the new collection fee.
                if (collectionFocused && !collectionChanged) {
                    List<ExpandBean> tempList = getExpandList() != null && !getExpandList().isEmpty() ? getExpandList() : this.expandBeans;
                    ((BillPresenter3) mPresenter).getModel().calculateWaybillFee(getBillBean(), tempList, updateChargeWeight());
                }
            }

        } else if ("CT03".equals(feeType)) { // 保价
            etServiceMoney.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));

            // The waybill fee is recalculated when save is pending with collection focus, or when
            // the declared value keeps focus and its goods type was not just changed.
            if ((collectionFocused && expandReady) || (claimingFocused && !claimValueChanged)) {
                List<ExpandBean> tempList = getExpandList() != null && !getExpandList().isEmpty() ? getExpandList() : this.expandBeans;
                ((BillPresenter3) mPresenter).getModel().calculateWaybillFee(getBillBean(), tempList, updateChargeWeight());
            }
        } else if ("CT11".equals(feeType)) { // 物品运回费
            // The CT11 price is stored in the tag as well, where it caps what can be typed.
            etMatShippingFee.setText(String.format("%s", bd.toString()));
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
            // The CT21 fee goes to insuranceFee; calculateTotals shows it in etSms.
            insuranceFee = bd;
            calculateTotals(getExpandList());
        } else if ("CT10".equals(feeType)) { // 扣率
            // The CT10 tag keeps the unrounded price as the rebate's upper limit.
            etRebate.setText(String.format("%s", bd.toString()));
            etRebate.setTag(feeRes.getData().toString());
        } else if ("CT08".equals(feeType)) { // 转单加价费
            etForwardingFee.setText(String.format("%s%s", bd.toString(), getString(R.string.taskFreightUnit)));
        }
    }

    @Override
    public void applyServiceModes(ResServiceMode modes) {
        // An empty list is stored as null.
        if (modes.getData() != null && modes.getData().size() != 0) {
            serviceModes = modes.getData();
        } else {
            serviceModes = null;
        }
        syncServiceMode();
    }

    @Override
    public void applyStorage(ResStorage storageBean) {
        // A missing storage clears both values, so getBillBean sends null storage.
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
        // No fee drops the freight; the field stays as updateFreightEditable decides until a new
        // price arrives.
        if (feeBean == null) {
            freightAmount = null;
            baseFreight = null;
            updateFreightEditable(currentDept, currentDepartment);
        } else {
            // The base freight is kept with two places, the value the discount is applied to.
            baseFreight = DecimalUtils.round(new BigDecimal(feeBean.getData().doubleValue()), 2);

            // With no discount, the model computes the freight from base freight, delivery fee,
            // goods type, product type, route and chargeable weight; this needs a product type tag
            // and a route.
            if (discountRatio == null || discountRatio.equals(BigDecimal.ONE)) {//只有默认1 没有相应的折扣
                String deliveryFeeString = etDeliveryFee.getText().toString().replace(getString(R.string.taskFreightUnit), "");
                ((BillPresenter3) mPresenter).getModel().calculateFreight(prefs.getString("company_code",""),
                        deliveryFeeString, baseFreight + "", getGoodsTypeCode(),
                        mEtProductType.getTag().toString(), routeBean.getRoute(), updateChargeWeight());

            } else {
                LoadingDialog.dismiss(getContext());
                // Example: base 100.00 with discount 0.85 gives freight 85.00.
                freightAmount = DecimalUtils.round(baseFreight.multiply(discountRatio), 2);
                mEtFreight.setText(String.format("%s%s", String.valueOf(freightAmount), getString(R.string.taskFreightUnit)));
                updateFreightEditable(currentDept, currentDepartment);
            }
        }
    }

    @Override
    public void applyServiceType(Integer type) {
        // The CT19 and CT21 fees depend on the business type, so both are asked for again whenever
        // it changes.
        businessType = type == null ? "1" : String.valueOf(type);
        requestPrice("CT19");
        requestPrice("CT21");
    }

    @Override
    public void applyDepartmentOrArea(Object object) {// 填写收件财务大区/小区，网点信息没有时按 GIS 地址查询
        // Fills the dispatch area from department info or from a GIS lookup; department info
        // without area codes falls back to the GIS lookup when the region is complete.
        if (object instanceof ResDepartmentInfo.DataBean) {
            ResDepartmentInfo.DataBean data = (ResDepartmentInfo.DataBean) object;
            if (data != null
                    && data.getSendAreaCode() != null
                    && data.getDeliveryAreaCode() != null) {
                etBigAreaOrSmallArea.setTag(data.getSendAreaCode() + "/" + data.getDeliveryAreaCode());
                etBigAreaOrSmallArea.setText(data.getSendAreaName() + "/" + data.getDeliveryAreaName());
            } else if (currentDepartment != null) {
                // The old area is cleared before the GIS answer arrives.
                etBigAreaOrSmallArea.setTag("");
                etBigAreaOrSmallArea.setText("");
                if (district != null && city != null && province != null) {
                    ((BillPresenter3) mPresenter).getModel().queryAreaByGis(mEtGisArea.getText().toString(), district.getName(), city.getName(), province.getName(), currentDepartment.getDeptCode());
                }
            }
        } else if (object instanceof QueryAreaByGisBean) {
            // A GIS answer without both codes leaves the dispatch area empty.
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
        // Runs the post-save steps. For a new bill it first stores the current sender, with its
        // collection details, in senderContact for restoreCollectionInfo.
        if (StringUtils.isEmpty(orderNo)) {
            isSenderSet = true;
            // 记录发件人信息
            senderContact = "".equals(mEtMemberNo.getText().toString()) || "".equals(getSenderContact()) ?
                    new ResContactInfo.DataBean() : JsonParser.parse(getSenderContact(), ResContactInfo.DataBean.class);

            senderContact.setCustomerCode(mEtMemberNo.getText().toString());
            senderContact.setCustomerName(mEtSender.getText().toString());
            senderContact.setPhoneNumber(mEtSenderPhone.getText().toString());
            senderContact.setCustomerAddress(mEtSenderAddress.getText().toString());
            senderContact.setDetailedAddress(mEtSenderAddress.getText().toString());
            // The collection details come from the CT02 expand, with a flag telling whether all of
            // them were filled.
            List<ExpandBean> eb = getExpandList();
            if (eb != null && !eb.isEmpty()) {
                for (ExpandBean i : eb) {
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
        // Ends the bill-time event started in onBillNoLoaded.
        if (statEventParams != null) {
            StatService.onEventEnd(getContext(), "A1", "开单时间", statEventParams);
            LogUtils.d("百度统计", statEventParams.toString());
        }
        afterBillSaved();
    }

    @Override
    public void showContactChoice(List<IContactInfoSender> contact, int identify) {
        // Identify 1 and 3 fill the sender; 4 answers the superior customer query of fillSender.
        switch (identify) {
            case 3:
            case 1:
                // More than one match opens a chooser; a single match is applied at once.
                if (contact.size() > 1) {
                    ConsignerAdapter adapter = new ConsignerAdapter(R.layout.item_consigner, contact, identify);
                    adapter.setOnItemSelectListener(new ConsignerAdapter.OnConsignerSelectListener() {
                        @Override
                        public void onConsignerSelect(IContactInfoSender contact, int position) {
                            fillSender(contact, identify);
                            ContactDialog.getInstance().dismiss();
                        }
                    });
                    ContactDialog.getInstance().show(getContext(), adapter).show();
                } else {
                    fillSender(contact.get(0), identify);
                }
                break;
            // A superior customer of type 2 enables payment code 7; any other type clears it.
            case 4:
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
        // Several addresses open AddressActivity; a single one fills the recipient and asks the
        // model to resolve it.
        if (results.size() > 1) {
            Intent intent = new Intent(getContext(), AddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bundle", (Serializable) results);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // Marks the destination as coming from an address lookup.
            selectedIndex = 206;

            String detailedAddress = results.get(0).getDetailedAddress();
            String customerAddress = results.get(0).getCustomerAddress();

            mEtRecipient.setText(results.get(0).getCustomerName());
            mEtGisArea.setText(detailedAddress);

            ((BillPresenter3) mPresenter).getModel().queryAddress(customerAddress, provinceName, cityName, districtName, detailedAddress);
        }
        // The recipient phone watcher, detached before the lookup, is attached again here.
        bindWatchers(2);
    }

    @Override
    public void setMvsLists(List<ResBillSetting.DataBean.MvsBean> billSettingList, List<ResBillSetting.DataBean.MvsBean> defaultSettingList) {
        // Both lists are kept for updateHintsByMode, which picks one by business model.
        this.billSettingList = billSettingList;
        this.defaultSettingList = defaultSettingList;
    }


    @Override
    public void showAreaPicker(List<DistrictBean> options1Items, List<List<DistrictBean>> options2Items, List<List<List<DistrictBean>>> options3Items) {
        // Three-level region picker. A choice sets the region text, the three beans and the
        // positions for the next opening.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();

                mEtRecipientAddress.setText(tx);
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);
                provinceIndex = options1;
                cityIndex = options2;
                districtIndex = options3;
            }
        }).setSubmitText(getString(R.string.determine))
                .setCancelText(getString(R.string.cancel))
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(getTextSizeSp())
                .setCyclic(false, false, false)
                .setSelectOptions(provinceIndex, cityIndex, districtIndex)
                .setOutSideCancelable(false)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
        // Enabled again here, after clicking it disabled it while the regions were loading.
        mEtRecipientAddress.setEnabled(true);
    }

    public void resetFieldsByCodes(Integer[] codes) {
        // Clears fee groups by code: 1 coupon, 2 collection, 3 declared value, 4 sign-back, 5
        // forwarding, 6 delivery, 7 packaging, 8 return shipping, 9 notification, 10 forklift, 11
        // rebate, 12 door pickup, 14 handling, 15 upstairs; 0 clears all of them and the focus
        // flags. Each group is re-enabled from DepartmentRules for the current departments.
        List<Integer> list = Arrays.asList(codes);
        //优惠券
        if (list.contains(1) || list.contains(0)) {
            mEtCoupon.setText("");
            mEtCouponMoney.setText("");
        }
        if (list.contains(2) || list.contains(0)) {
            resetCollection();
        }
        if (list.contains(3) || list.contains(0)) {
            resetClaimingValue();
        }
        if (list.contains(4) || list.contains(0)) {
            etSrServiceMoney.setText("");
            etCopy.setText("");
            etFlatThings.setText("");
            etSingleType.setText("");
            // Sign-back copies are allowed only when both send and receive rights exist.
            if (DepartmentRules.canSendSignedReceipt(currentDept, currentDepartment) && DepartmentRules.canReceiveSignedReceipt(currentDepartment, currentDept)) {
                etCopy.setEnabled(true);
                etFlatThings.setEnabled(true);
            } else {
                etCopy.setEnabled(false);
                etFlatThings.setEnabled(false);
            }
        }
        //转单加价
        if (!StringUtils.isEmpty(etForwardingFee.getText()) && (list.contains(5) || list.contains(0))) {
            // Forwarding, packaging, forklift and handling are cleared only when they hold a
            // value.
            cbFull.setChecked(false);
            etForwardingFee.setText("");
        }
        //送货费
        if (list.contains(6) || list.contains(0)) {
            // Resetting delivery also turns automatic ticking back on, and enables the checkbox
            // only when the destination may deliver.
            deliveryFeeAmount = null;
            etDeliveryFee.setText("");
            cbSuperArea.setChecked(false);
            autoCalculate = true;
            cbSuperArea.setEnabled(DepartmentRules.canReceiveDelivery(currentDepartment, currentDept));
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
            // The return shipping fee stays enabled only for payment code "2" where
            // DepartmentRules allow it.
            String tempString = getPaymentMethodCode();
            if (tempString != null && "2".equals(tempString)
                    && DepartmentRules.canSendMatShipping(currentDept, currentDepartment)) {
                etMatShippingFee.setEnabled(true);
            } else {
                etMatShippingFee.setEnabled(false);
            }
        }
        //通知放货费
        if (list.contains(9) || list.contains(0)) {
            etNotificationFee.setText("");
            cbNotification.setChecked(false);
            if (DepartmentRules.canSendNotification(currentDept, currentDepartment) && DepartmentRules.canReceiveNotification(currentDepartment, currentDept)) {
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
            etRebate.setEnabled(DepartmentRules.canSendRebate(currentDept, currentDepartment));
        }
        //上门接货费
        if (list.contains(12) || list.contains(0)) {
            etDoorDelivery.setText("");
            etDoorDelivery.setEnabled(DepartmentRules.canSendDoorDelivery(currentDept, currentDepartment));
        }
        //装卸费
        if (!StringUtils.isEmpty(etHandlingFee.getText()) && (list.contains(14) || list.contains(0))) {
            etHandlingFee.setText("");
        }
        //上楼费
        if (list.contains(15) || list.contains(0)) {
            etUpstairs.setText("");
            etUpstairs.setEnabled(DepartmentRules.canReceiveUpstairs(currentDepartment, currentDept));
        }
        // Only a full reset clears the focus and edit flags, which prepares the form for the next
        // bill.
        if (list.contains(0)) {
            claimValueDirty = false;
            claimingFocused = false;
            lastSenderId = "";
            collectionFocused = false;
            expandReady = false;
        }
    }

    @Override
    public boolean canSubmit() {
        // Returns the monthly customer flag, which requestPrice also sends with every fee request.
        return monthlyCustomer;
    }

    public void restoreCollectionInfo() {
        // Refills the last saved sender through showContactChoice(…, 3) and stores it as the
        // cached sender again, since clearBillForm cleared the cache.
        if (senderContact != null) {
            List<IContactInfoSender> listSender = new ArrayList<>();
            // A missing type becomes 0, so the type tests in fillSender have a value.
            if (senderContact.getCustomerType() == null) {
                senderContact.setCustomerType(0);
            }
            listSender.add(senderContact);
            showContactChoice(listSender, 3);
            cacheManager.put("sender_contact", JsonParser.toJson(senderContact));
        }
        // The collection details are restored only when the destination allows collection and the
        // saved sender had them all filled.
        ResContactInfo.DataBean collectionBean = JsonParser.parse(getSenderContact(), ResContactInfo.DataBean.class);

        if (collectionBean != null
                && (DepartmentRules.canSendCollection(currentDept, currentDepartment) && DepartmentRules.canReceiveCollection(currentDepartment, currentDept)
                || DepartmentRules.canSendCollectionAlternative(currentDept, currentDepartment) && DepartmentRules.canReceiveCollectionAlternative(currentDepartment, currentDept))
                && collectionBean.isCollectionCheck()) {
            // The failure time and the bank below are both matched on the display value. Both
            // then store the key as an Integer tag, so dictionary keys must be numeric strings or
            // Integer.valueOf throws.
            for (DictionaryValue value : ((BillPresenter3) mPresenter).getModel()
                    .getDictValues("return_prescription", prefs.getString("company_code", ""))) {
                if (collectionBean.getEtFailureTime().equals(value.getDictValue())) {
                    etFailureTime.setText(value.getDictValue());
                    etFailureTime.setTag(Integer.valueOf(value.getDictKey()));
                }
            }
            for (DictionaryValue value : ((BillPresenter3) mPresenter).getModel()
                    .getDictValues("bank_type", prefs.getString("company_code", ""))) {
                if (collectionBean.getEtBankName().equals(value.getDictValue())) {
                    etBankName.setText(value.getDictValue());
                    etBankName.setTag(Integer.valueOf(value.getDictKey()));
                }
            }

            etAccount.setText(collectionBean.getEtAccountHolder());
            etBackCard.setText(collectionBean.getEtBankNumber());
        }

    }

    public void clearSenderPhone() {
        // Drops the sender when the sender-retention box is ticked; resetFormByMode(1) also clears
        // the member number.
        mEtSenderPhone.setText("");
        resetFormByMode(1);
        resetSelection();
    }

    public String getCurrentDeptCode() {
        if (currentDepartment != null) {
            return currentDepartment.getDeptCode();
        } else {
            return "";
        }
    }

    public String getWeight() {
        // A lone "." counts as empty, so callers never parse it.
        String weight = mEtWeight.getText().toString().replace(getString(R.string.weight_unit), "");
        if (".".equals(weight)) {
            return "";
        } else {
            return weight;
        }
    }

    @Override
    public String getVolume() {
        String volume = mEtVolume.getText().toString().replace(getString(R.string.star_volume_unit), "");
        if (".".equals(volume)) {
            return "";
        } else {
            return volume;
        }
    }

    @Override
    public String getParts() {
        return mEtParts.getText().toString().replace(getString(R.string.piece), "");
    }

    public String getFreight() {
        // Freight text without the money unit; "" when no freight is shown.
        return mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), "");
    }

    public String getTotalMoney() {
        return mEtTotalMoney.getText().toString().replace(getString(R.string.taskFreightUnit), "");
    }


    public void clearBillForm() {
        // Clears the form for the next bill: texts, destination, sender flags and fee state. It
        // recounts the bill serial and asks for a new bill number unless manual numbering is on.
        ToastUtils.show(getString(R.string.continue_work));
        // Dropping the cache also drops the cached sender; restoreCollectionInfo puts it back if
        // the retention box is unticked.
        cacheManager.clear();
        mEtBillNo.setText("");
        mEtHandWaybill.setText("");
        layoutDeliverArea.setVisibility(View.GONE);
        etBigAreaOrSmallArea.setTag(null);
        etBigAreaOrSmallArea.setText("");
        etCarOrDept.setText("");
        // The default payment method is written before the total is cleared, and calculateTotals
        // fills in its amount later.
        applyPaymentMethod();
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
        etRemake.setText("");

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
        mEtSender.setText("");
        etRecipientId.setText("");
        etSenderId.setText("");
        // Clearing orderNo makes a screen opened for an order behave as a new bill from here on.
        orderNo = null;
        sendMoney = null;
        payMoney = null;
        currentDepartment = null;
        routeBean = null;
        businessType = null;
        cityName = null;
        districtName = null;
        province = null;
        city = null;
        productTimes = null;
        monthlyCustomer = false;
        specialCustomer = false;
        accountFlag = false;
        // Service type goes back to 1 before resetSelection runs, so the defaults are
        // computed for that type.
        serviceType = 1;
        resetSelection();
        discountRatio = BigDecimal.ONE;
        goodsNumEdited = false;
        // The bill serial is one more than the number of bills this user saved today.
        billSerial = ((BillPresenter3) mPresenter).getModel().getBillCount() + 1L;
        // A bill number is requested only while the manual-number switch is off.
        if (!handworkSwitch) {
            ((BillPresenter3) mPresenter).getModel().requestBillNo(channel);
        }
        // The area lists and picker positions of the old destination are dropped with it.
        resetAreaSelection();
        selectedIndex = -1;
        autoCalculate = true;
        serviceModes = null;
        // The CT19, CT21 and delivery fees of the last bill are dropped, so calculateTotals does
        // not add them again.
        resetExpandState();
        amount = null;
        senderCustomerName = "";
        claimValueChanged = false;
        collectionChanged = false;
        measureFieldFocused = false;

    }

    @Override
    public List<ResServiceMode.serviceMode> getServiceModes() {
        return serviceModes;
    }

    @Override
    public String getCustomerId() {
        // Returns the stored next goods number kept in remark.
        return remark;
    }

    @Override
    public String getProductCode2() {
        return senderCustomerName;
    }

    @Override
    public String getSmallAreaCode() {
        // Example: tag "B01/S03" gives "S03"; a tag without exactly one "/" gives "".
        if (etBigAreaOrSmallArea.getTag() != null) {
            String[] codes = StringUtils.split((String) etBigAreaOrSmallArea.getTag(), "/");
            if (codes.length == 2) {
                return codes[1];
            }
        }
        return "";
    }

    // 填充信息不完整！ 请补充！
    @Override
    public void showInputError(int errorCode) {
        // Any input error cancels the pending save, so the next CT03 answer does not recalculate
        // as if save were still pending.
        expandReady = false;
        switch (errorCode) {
            case 64:
                ToastUtils.show("收件人身份证号不正确!");
                break;
            case 65:
                ToastUtils.show("发件人身份证号不正确!");
                break;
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
                // The shown limit depends on the business model: model 1 uses the first forced
                // delivery weight of the destination, others the second.
                if (currentDepartment != null) {
                    ToastUtils.show(getString(R.string.delivery_weight_enable) + String.format("%s%s", DepartmentRules.getBusinessModel(currentDept, currentDepartment) == 1 ? currentDepartment.getForceDeliveryWeight1() : currentDepartment.getForceDeliveryWeight2(), getString(R.string.weight_unit)));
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
                // The surcharge limit is read from getSurchargeFee.
                ToastUtils.show("派送费不能小于:" + getSurchargeFee().toString());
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
            case 42:
                ToastUtils.show("请完善签回单信息!");
                break;
            case 43:
                ToastUtils.show("代收款服务费不能为0!");
                break;
            case 44:
                ToastUtils.show("保价服务费不能为0!");
                break;
            case 45:
                ToastUtils.show("请选择大小区");
                break;
            case 46:
                ToastUtils.show("手工单不能暂存");
                break;
            case 47:
                ToastUtils.show("需填写收件人手机才能暂存");
                break;
            case 48:
                ToastUtils.show("签回单服务费不能为0!");
                break;
            case 49:
                ToastUtils.show("转寄费不能为0!");
                break;
            case 50:
                ToastUtils.show("派送费不能为0!");
                break;
            case 51:
                ToastUtils.show("包装费不能为0!");
                break;
            case 52:
                ToastUtils.show("垫运费不能为0!");
                break;
            case 53:
                ToastUtils.show("等通知费不能为0!");
                break;
            case 54:
                ToastUtils.show("叉车费不能为0!");
                break;
            case 55:
                ToastUtils.show("回扣不能为0!");
                break;
            case 56:
                ToastUtils.show("接货费不能为0!");
                break;
            case 57:
                ToastUtils.show("制单费不能为0!");
                break;
            case 58:
                ToastUtils.show("装卸费不能为0!");
                break;
            case 59:
                ToastUtils.show("上楼费不能为0!");
                break;
            case 60:
                ToastUtils.show("短信费不能为0!");
                break;
            case 61:
                ToastUtils.show("请输入5位的货单号!");
                break;
            case 66:
                ToastUtils.show("货单号不能为空");
                break;
            case 67:
                ToastUtils.show("发件人名字不正确！");
                break;
            case 68:
                ToastUtils.show(" 运费不能低于后端成本！");
                break;
            case 62:
                ToastUtils.show("收件人身份证号不为空!");
                break;
            case 63:
                ToastUtils.show("发件人身份证号不为空!");
                break;
            default:
                ToastUtils.show(getString(R.string.please_enter_a_required_field));
                break;
        }
    }

    @Override
    public void onProductTimesLoaded(List<ProductTimeBean> productTimes, int errorCode) {
        // The first product is chosen by default and its route asked for, when a destination with
        // a code exists.
        this.productTimes = productTimes;
        if (productTimes == null) {
            mEtProductType.setText("");
            mEtProductType.setTag(null);
        } else if (!productTimes.isEmpty()) {
            mEtProductType.setText(productTimes.get(0).getProductName());
            mEtProductType.setTag(productTimes.get(0).getProductCode());
            if (currentDepartment != null && currentDepartment.getDeptCode() != null) {
                queryProductTime(mEtProductType.getTag().toString(), currentDepartment.getDeptCode(), errorCode);
            }
        } else {
            mEtProductType.setText("");
            mEtProductType.setTag(null);
            ToastUtils.show("无可用的产品类型");
        }
    }

    /**
     * 订单信息获取失败时关闭此界面，showReason 为 true 时先提示
     */
    @Override
    public void showOrderLoadError(boolean showReason) {
        // With a reason, the screen closes only after the dialog is confirmed; without one it
        // closes at once.
        if (showReason) {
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
        // Sums all expand fees and the freight, minus the coupon, and reports whether the
        // collected amount is larger than that sum. Example: collection 1000 with fee 10, freight
        // 50 and coupon 5 give a sum of 55, and 1000 > 55 gives true.
        if (expandList == null || expandList.isEmpty()) {
            expandList = new ArrayList<>();
        }
        BigDecimal totalExpandFee = BigDecimal.ZERO;// 所有增值费用的总和
        BigDecimal reportValue = BigDecimal.ZERO;
        BigDecimal collectFee = BigDecimal.ZERO;    // CT02 的 attribute1 合计
        // Only the CT02 attribute1 counts as collected; its service fee goes into the sum like any
        // other fee.
        for (ExpandBean expand : expandList) {
            if ("CT00".equals(expand.getExpandType())) {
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
            totalExpandFee = totalExpandFee.add(new BigDecimal(getFreight()));
        }
        // A bill without a collection amount returns false.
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


        // Starts the bill-time event that applyExpandList ends after a save.
        StatService.onEventStart(getContext(), "A1", "开单时间");

        billParams = new HashMap<>();
        statEventParams = billParams;
        billParams.put("deptName", currentDept.getDeptName());
        billParams.put("wayBillNo", billNo);
        billParams.put("userCode", prefs.getString("work_num", ""));
        mEtBillNo.setText(billNo);

        // For an order, the order is loaded and the event is tagged with the order number instead
        // of the bill number.
        if (!StringUtils.isEmpty(orderNo)) {
            ((BillPresenter3) mPresenter).getModel().loadOrder(orderNo);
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
        // Clears the fee of the given type. For CT02 and CT03 it may then copy the collection
        // amount or recalculate the waybill fee, following the same rules as applyServiceFee.
        if ("CT19".equals(code)) {

            singleFee = null;

        } else if ("CT02".equals(code)) {   // 代收货款手续费

            // 刷新手续费
            collectionServiceMoney.setText("");

            String billMoney = StringUtils.replace(etCollectionMoney.getText().toString(), getString(R.string.taskFreightUnit), "");
            // A declared value the user typed, or any order, keeps the declared value; only a
            // focused, unchanged collection triggers recalculation.
            if (claimValueDirty || orderNo != null) {
                if (collectionFocused && !collectionChanged) {
                    List<ExpandBean> list = getExpandList() == null || getExpandList().isEmpty() ? expandBeans : getExpandList();
                    ((BillPresenter3) mPresenter).getModel().calculateWaybillFee(getBillBean(), list, updateChargeWeight());
                }
            } else {
                // On a new bill with "cod_valuation_flag" configured, the declared value follows
                // the collection amount and is priced again.
                if (!((BillPresenter3) mPresenter).getModel().queryConfig("cod_valuation_flag", prefs.getString("company_code", "")).isEmpty()) {
                    etClaimingValue.setText(billMoney + getString(R.string.taskFreightUnit));
                    requestPrice("CT03");
                } else if (collectionFocused && !collectionChanged) {
                    List<ExpandBean> list = getExpandList() == null || getExpandList().isEmpty() ? expandBeans : getExpandList();
                    ((BillPresenter3) mPresenter).getModel().calculateWaybillFee(getBillBean(), list, updateChargeWeight());
                }
            }

        } else if ("CT03".equals(code)) {

            etServiceMoney.setText("");

            // Recalculates under the same condition as a CT03 answer.
            if ((collectionFocused && expandReady) || (claimingFocused && !claimValueChanged)) {
                List<ExpandBean> list = getExpandList() == null || getExpandList().isEmpty() ? expandBeans : getExpandList();
                ((BillPresenter3) mPresenter).getModel().calculateWaybillFee(getBillBean(), list, updateChargeWeight());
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
        // Mode 2 drops the destination, via site, product type and everything priced from them.
        if (billMode == 2) {
            mEtArriveSite.setText("");
            mEtArriveSite.setTag(null);
            mEtViaSite.setText("");
            mEtViaSite.setTag(null);
            updateForwardingState();
            verticalLine.setVisibility(View.GONE);

            forwardZone = null;
            currentDepartment = null;
            districtName = null;

            businessType = null;
            routeCode = null;
            clearProductType();
        }

        // For new bills, modes other than 3 also clear the goods, the package note and its cached
        // keys, and reapply the default payment method; the service mode is cleared and synced in
        // every mode.
        if (orderNo == null) {

            if (!(billMode == 3)) {
                mEtGoodsName.setText("");
                mEtGoodsName.setTag(null);
                mEtGoodsName.setTag(R.id.mailing, null);
                mEtGoodsName.setTag(R.id.goods_bean, null);

                // Blanks the "remark_args" cache key of each bz_type entry; the key is the entry's
                // value followed by its key.
                List<DictionaryValue> diList =  ((BillPresenter3) mPresenter).getModel().getDictionaryValues("bz_type", 0, prefs.getString("company_code", ""));
                if (!diList.isEmpty()) {
                    for (int i = 0; i < diList.size(); i++) {
                        DictionaryValue d  = diList.get(i);
                        String remarkKey = d.getDictValue() + d.getDictKey();
                        cacheManager.put("remark_args" + remarkKey, "");
                    }
                }
                mEtPackageRemark.setText("");

                applyPaymentMethod();
            }
            mEtServiceMode.setTag(null);
            mEtServiceMode.setText("");

            syncServiceMode();
        }
        // Mode 3 keeps the goods count; other modes clear it.
        if (!(billMode == 3)) {
            mEtUnit.setText("");
        }

        // The delivery fee is asked for again when delivery is ticked, then the freight is reset
        // and the totals recomputed.
        if (cbSuperArea.isChecked()) {
            requestDeliveryFee();
        }



        resetSelection();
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
        // sender phone. Each watcher is removed before it is added, so a repeated call never
        // attaches a second copy.
        if (mode == 2) {
            mEtRecipientPhone.removeTextChangedListener(recipientPhoneWatcher);
            mEtRecipientPhone.addTextChangedListener(recipientPhoneWatcher);
        } else {
            mEtMemberNo.removeTextChangedListener(insuranceWatcher);
            mEtSenderPhone.removeTextChangedListener(freightWatcher);
            mEtMemberNo.addTextChangedListener(insuranceWatcher);
            mEtSenderPhone.addTextChangedListener(freightWatcher);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_new_bill;
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Results from the department, transit, scan and address screens all come back with
        // REQUEST_CODE and are told apart by result code.
        if (reqCode == REQUEST_CODE) {
            switch (resCode) {
                // 513 sets a new destination from the department list. An incomplete region just
                // selects it; the same or no previous destination also resolves the street
                // address; a different destination first asks for its dispatch area by GIS.
                case 513:      // 选择派送网点
                    selectedIndex = 201;
                    DepartmentBean department = data.getParcelableExtra("response_department");
                    String detailAddress = data.getStringExtra("detail_address");
                    if (district == null || city == null || province == null || "".equals(mEtGisArea.getText().toString())) {
                        selectViaSite(department, detailAddress, "");
                    } else if (currentDepartment == null || currentDepartment.getDeptName().equals(department.getDeptName())) {
                        selectViaSite(department, detailAddress,"");
                        if (district != null && city != null && province != null && !"".equals(mEtGisArea.getText().toString())) {
                            ((BillPresenter3) mPresenter).getModel().queryAddress(district.getCode(), province.getName(), city.getName(), district.getName(), mEtGisArea.getText().toString());
                        }
                    } else {
                        ((BillPresenter3) mPresenter).getModel().queryAreaByGis(mEtGisArea.getText().toString(), district.getName(), city.getName(), province.getName(), department.getDeptCode());
                        selectViaSite(department, detailAddress, "");
                    }
                    break;
                case 514:             // 选择中转站
                    // 514 sets a transit zone. Its destination department must accept arrivals
                    // from the logged-in department.
                    selectedIndex = 202;
                    ForwardZoneBean tableModel = data.getParcelableExtra("response_transit");

                    if (tableModel != null) {
                        DepartmentBean temp = dataService.findByDeptCode(tableModel.getDestZoneCode());
                        // A refused department leaves the via site unchanged.
                        if (!DepartmentRules.canArrive(temp, currentDept)) {
                            ToastUtils.show("选择网点不支持到件");
                            break;
                        }
                        mEtViaSite.setText(String.format("%s", tableModel.getForwardZoneName()));
                        mEtViaSite.setTag(tableModel.getForwardZoneCode());
                        updateForwardingState();
                        forwardZone = tableModel;
                        verticalLine.setVisibility(View.VISIBLE);

                        // The destination becomes the zone's department, located through its
                        // district.
                        loadLocation(temp.getDeptCode(), temp.getDistrictCode(), 1);
                    }
                    break;
                // 515 only resets the freight.
                case 515:
                    resetFreight();
                    break;
                case 516:         // 选择手工单
                    mEtHandWaybill.setText(data.getStringExtra("way_bill_no"));
                    break;
                case 517:          // 选择到件网点/到达城市
                    // 517 sets the arrival site with the same three cases as 513, without a detail
                    // address.
                    selectedIndex = 205;
                    DepartmentBean arriveSite = data.getParcelableExtra("response_department");

                    if (district == null || city == null || province == null || "".equals(mEtGisArea.getText().toString())) {
                        selectViaSite(arriveSite, "", "");
                    }else if (currentDepartment == null || currentDepartment.getDeptName().equals(arriveSite.getDeptName())) {
                        selectViaSite(arriveSite, "", "");
                        if (district != null && city != null && province != null && !"".equals(mEtGisArea.getText().toString())) {
                            ((BillPresenter3) mPresenter).getModel().queryAddress(district.getCode(), province.getName(), city.getName(), district.getName(), mEtGisArea.getText().toString());
                        }
                    } else {
                        ((BillPresenter3) mPresenter).getModel().queryAreaByGis(mEtGisArea.getText().toString(), district.getName(), city.getName(), province.getName(), arriveSite.getDeptCode());
                        selectViaSite(arriveSite, "","");
                    }
                    break;

                case 518:           // 智能识别的地址

                    // 518 carries a recognized address; the name and street are written and the
                    // model resolves the region from the district code.
                    selectedIndex = 206;
                    String streetStr = data.getStringExtra("detail_address");
                    String recipientName = data.getStringExtra("customer_name");
                    String districtCode = data.getStringExtra("areaCode");
                    String provinceName = data.getStringExtra("provincesName");
                    String cityName = data.getStringExtra("cityName");
                    String districtName = data.getStringExtra("districtsName");

                       mEtRecipient.setText(recipientName); // 收件人
                        mEtGisArea.setText(streetStr); // 街道

                    ((BillPresenter3) mPresenter).getModel().queryAddress(districtCode, provinceName, cityName, districtName, streetStr);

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
        // True when any of the main fields holds data or a destination is set.
        boolean isEmptyData = false;
        if (!"".equals(getMemberNo()) || currentDepartment != null || !"".equals(getRecipientPhone()) || !"".equals(getRecipientName())
                || !"".equals(getRecipientAddress()) || !"".equals(getGisAddress()) || !"".equals(getSenderName()) || !"".equals(getSenderPhone())
                || !"".equals(getSenderAddress())
                || !"".equals(getParts()) || !"".equals(getWeight()) || !"".equals(getVolume())
                || !"".equals(getGoodsName())) {

            isEmptyData = true;
        }

        // Only a new bill with data asks before leaving; an order or an empty form leaves at once.
        if (StringUtils.isEmpty(orderNo) && isEmptyData) {

            new MaterialDialog.Builder(this)
                    .positiveText(getString(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // The parent's onBackPressed is called directly, so this override does
                            // not ask again.
                            NewBillActivity.super.onBackPressed();
                        }
                    })
                    .negativeText(getString(R.string.no))
                    .title(getString(R.string.system_dialog_title))
                    .content(getString(R.string.system_dialog_toast)).show();


        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Handles the delivery, full forwarding, sender-retention and notification checkboxes.
        switch (buttonView.getId()) {
            case R.id.cb_super_area:

                // Ticking delivery enables its fee field and asks for the CT06 fee.
                if (isChecked) {
                    etDeliveryFee.setEnabled(true);

                    requestDeliveryFee();

                } else {
                    // A manual untick stops BillTextWatcher from ticking it again until
                    // autoCalculate is set back.
                    autoCalculate = false;
                    deliveryFeeAmount = null;
                    etDeliveryFee.setText("");
                    etDeliveryFee.setEnabled(false);
                }

                if (CompanyTypeUtil.isSpecialCompany(currentDept.getCompCode())) {
                }

                break;

            case R.id.cb_full:              // 中转费

                // Forwarding needs a transit zone; without one the fee is just cleared.
                ForwardZoneBean forwardZone = getForwardZone();
                if (forwardZone != null) {
                    int companyType = ((BillPresenter3) mPresenter).getModel().getCompanyType();
                    // For company type 1 the fee is editable per the zone's enterprise switch,
                    // otherwise per its outside-the-enterprise switch.
                    if (isChecked && companyType == 1) {
                        etForwardingFee.setEnabled(forwardZone.getEnterpriseSwitch() == 1);
                    } else if (isChecked) {
                        etForwardingFee.setEnabled(forwardZone.getOutsideTheEnterprise() == 1);
                    }
                    if (isChecked) {
                        // With calcLock 1 the fee is typed by hand; otherwise the CT08 price is
                        // asked for, which needs a freight.
                        if (forwardZone.getCalcLock() == 1) {
                            etForwardingFee.setEnabled(true);
                        } else {
                            if ("".equals(getFreight())) {
                                ToastUtils.show("请输入运费后计算");
                                return;
                            }
                            ((BillPresenter3) mPresenter).getModel().calculatePrice("CT08", getWeight(), updateChargeWeight(), getFreight(), this.currentDepartment.getDeptCode(), forwardZone.getForwardZoneCode(), getVolume());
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

                // Ticked clears the sender for a new one; unticked restores the last saved sender.
                if (isChecked) {
                    clearSenderPhone();
                } else {
                    restoreCollectionInfo();
                }
                break;

            case R.id.cb_notification:      // 通知费

                // 只有勾选时才主动计算
                if (isChecked) {
                    // The notification fee is priced only when ticked; unticking clears it.
                    requestPrice("CT09");
                } else {
                    etNotificationFee.setText("");
                }
                break;
            default:
                break;
        }
    }


    @Override
    @OnClick({2131296377, 2131296632, 2131296823, 2131296819, 2131296638, 2131296587, 2131296652, 2131296767,
            2131296387, 2131296396, 2131296370, 2131296805, 2131296641, 2131296809, 2131296404, 2131297624, 2131296664,
            2131296595, 2131296591, 2131296406, R.id.iv_member_no})
    public void onClick(View v) {
        // Handles the buttons and clickable fields of the form; most open a picker dialog whose
        // choice writes a text and a key tag.
        switch (v.getId()) {
            case R.id.waybill_scan:
                // The scan screen answers through onActivityResult.
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("activity_type", "waybill_page");
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.image_package_remark:
                // Package notes depend on the destination's business model, so a destination is
                // required first.
                if (currentDepartment == null) {
                    showInputError(19);
                    break;
                }
                final MaterialDialog bzBuilder = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                // The bz_type values shown depend on the business model of the two departments.
                dropDownAdapter = new DropDownAdapter(((BillPresenter3) presenter).getModel()
                        .getDictionaryValues("bz_type", DepartmentRules.getBusinessModel(currentDept, currentDepartment),
                                prefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue bean, int position) {
                        bzBuilder.dismiss();
                        mEtPackageRemark.setText(bean.getDictValue());
                        // The picked key goes to the tag, and the remark gets the matching package
                        // entry.
                        mEtPackageRemark.setTag(Integer.valueOf(bean.getDictKey()));
                        mEtPackageRemark.setSelection(mEtPackageRemark.length());
                        applyPackaging(bean.getDictValue());
                    }
                });

                EmptyRecyclerView rcvBzDialog = ((EmptyRecyclerView) bzBuilder.getCustomView().findViewById(R.id.rcv_dialog));
                rcvBzDialog.setAdapter(dropDownAdapter);
                rcvBzDialog.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false));
                DividerItemDecoration bzdividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                bzdividerItemDecoration.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvBzDialog.addItemDecoration(bzdividerItemDecoration);
                ((TextView) bzBuilder.getCustomView().findViewById(R.id.tv_dialog_title)).
                        setText("包装信息");
                bzBuilder.show();

                break;
            case R.id.et_payment_methods:
                // Payment needs a freight and a destination.
                if (TextUtils.isEmpty(mEtFreight.getText())) {
                    ToastUtils.show(getString(R.string.input_freight));
                    return;
                }
                if (currentDepartment == null) {
                    showInputError(19);
                    return;
                }
                dictionaryValues = ((BillPresenter3) presenter).getModel().getDictionaryValues("pay_type",
                        DepartmentRules.getBusinessModel(currentDept, currentDepartment), prefs.getString("company_code", ""));
                // Opens the payment dialog with the total, collection and CT11 amounts, the
                // current choice and split amounts, and one enable flag per restricted method:
                // collect, monthly, arrears, receipt and third party.
                PaymentDialog.getInstance()
                        .setAmounts(DecimalUtils.toBigDecimal(getTotalMoney(), "0"), getCodFee(), getInsuranceServiceFee())
                        .setDepartment(currentDepartment)
                        .setDestDepartment(currentDept)
                        .setPaymentType(mEtPaymentMethods.getTag() == null ? "" : mEtPaymentMethods.getTag().toString())
                        .setPrepayText(sendMoney)
                        .setDeliveryText(payMoney)
                        .setCollectEnabled(checkExpandFees(getExpandList()))
                        .setPaymentMethods(dictionaryValues)
                        .setMonthlyEnabled(monthlyCustomer)
                        .setArrearsEnabled(specialCustomer)
                        .setReceiptEnabled(isInputValid())
                        .setThirdPartyEnabled(accountFlag)
                        .setCallback(new PaymentDialog.PaymentConfirmListener() {
                            @Override
                            public void onConfirm(String payName, String payType, String payValue, String payExtra) {
                                mEtPaymentMethods.setTag(payType);
                                mEtPaymentMethods.setTag(R.id.paymentmethodname, payName); // 支付方式名称
                                // Type "6" carries two extra values, shown as "name：value | extra"
                                // and kept in sendMoney and payMoney. Every other type clears them,
                                // so the next opening of the dialog does not get stale values
                                // through setPrepayText and setDeliveryText.
                                if ("6".equals(payType)) {
                                    sendMoney = payValue;
                                    payMoney = payExtra;
                                    mEtPaymentMethods.setText(String.format("%s：%s | %s", payName, payValue, payExtra));
                                } else {
                                    mEtPaymentMethods.setText(String.format("%s：%s%s", payName,
                                            payValue, getString(R.string.taskFreightUnit)));
                                    sendMoney = null;
                                    payMoney = null;
                                }
                                // Any method other than "2" resets the return shipping fee and
                                // recomputes the totals.
                                String paymentMethodCode = getPaymentMethodCode();
                                if (null != paymentMethodCode && "2".equals(paymentMethodCode) &&
                                        DepartmentRules.canSendMatShipping(currentDept, currentDepartment)) {
                                    etMatShippingFee.setEnabled(true);
                                } else {
                                    resetFieldsByCodes(new Integer[]{8});
                                    etMatShippingFee.setEnabled(false);
                                    calculateTotals(getExpandList());
                                }
                            }
                        })
                        .show(getContext())
                        .setTitle(getString(R.string.payment_methods))
                        .show();
                break;
            case R.id.et_product_type:
                final MaterialDialog builderProductType = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();

                // The product type dialog lists the product times from onProductTimesLoaded.
                forwardZoneAdapter = new BillAdapter(productTimes, new BillAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ProductTimeBean bean, int position) {
                        builderProductType.dismiss();
                        mEtProductType.setText(bean.getProductName());
                        mEtProductType.setTag(bean.getProductCode());
                        // A new product type asks for the route again when a destination is set,
                        // with mode V3.
                        if (null != mEtArriveSite.getTag()) {
                            queryProductTime(mEtProductType.getTag().toString(),
                                    mEtArriveSite.getTag().toString(),
                                    V3);
                        }

                    }
                });
                EmptyRecyclerView rcvProductType = ((EmptyRecyclerView) builderProductType.getCustomView().findViewById(R.id.rcv_dialog));
                rcvProductType.setAdapter(forwardZoneAdapter);
                rcvProductType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false));
                DividerItemDecoration productTypeDivider = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                productTypeDivider.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvProductType.addItemDecoration(productTypeDivider);
                ((TextView) builderProductType.getCustomView().findViewById(R.id.tv_dialog_title)).
                        setText(getString(R.string.productTypeCode));
                builderProductType.show();
                break;
            case R.id.iv_sender_phone:
                if (StringUtils.isEmpty(mEtSenderPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.input_phone_number));
                    return;
                }
                // The sender watchers are detached before the lookup, and fillSender attaches them
                // again after writing the customer.
                mEtSenderPhone.removeTextChangedListener(freightWatcher);
                mEtMemberNo.removeTextChangedListener(insuranceWatcher);

                ((BillPresenter3) presenter).getModel()
                        .queryCustomer(mEtSenderPhone.getText().toString(), "", currentDept.getDeptCode());

                break;

            case R.id.iv_recipient_phone:
                if (StringUtils.isEmpty(mEtRecipientPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.input_phone_number));
                    return;
                }
                ((BillPresenter3) presenter).getModel().queryContactInfo(mEtRecipientPhone.getText().toString(), 2);
                // Detached until showReceiverAddresses attaches it again.
                mEtRecipientPhone.removeTextChangedListener(recipientPhoneWatcher);

                break;

            case R.id.iv_member_no:
                if (TextUtils.isEmpty(mEtMemberNo.getText())) {
                    ToastUtils.show(getString(R.string.not_null_member_no));
                    return;
                }
                ((BillPresenter3) presenter).getModel()
                        .queryCustomer("", mEtMemberNo.getText().toString(), currentDept.getDeptCode());

                // Detached here as in the phone lookup, after the query is sent.
                mEtSenderPhone.removeTextChangedListener(freightWatcher);
                mEtMemberNo.removeTextChangedListener(insuranceWatcher);
                break;
            case R.id.et_recipient_address:
                AppUtils.hideKeyboard(getWindow());
                // Disabled until showAreaPicker opens the regions, which blocks a second tap while
                // they load.
                mEtRecipientAddress.setEnabled(false);
                ((BillPresenter3) presenter).getModel().queryRegionList();
                break;

            case R.id.et_service_mode:
                if (currentDepartment == null) {
                    showInputError(19);
                    break;
                }
                final MaterialDialog builder = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                // Service modes depend on the business model. A choice resets the freight and
                // delivery and turns automatic delivery ticking back on before the new mode is
                // written, so BillTextWatcher may tick delivery for it.
                contactAdapter = new ContactAdapter(((BillPresenter3) presenter).getModel()
                        .getDictionaryValues("service_type", DepartmentRules.getBusinessModel(currentDept, currentDepartment),
                                prefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue bean, int position) {
                        builder.dismiss();
                        resetFreight();
                        resetFieldsByCodes(new Integer[]{6});
                        autoCalculate = true;
                        mEtServiceMode.setTag(Integer.valueOf(bean.getDictKey()));
                        mEtServiceMode.setText(bean.getDictValue());
                        calculateTotals(getExpandList());
                    }
                });

                EmptyRecyclerView rcv = ((EmptyRecyclerView) builder.getCustomView().findViewById(R.id.rcv_dialog));
                rcv.setAdapter(contactAdapter);
                rcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                dividerItemDecoration.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcv.addItemDecoration(dividerItemDecoration);
                ((TextView) builder.getCustomView().findViewById(R.id.tv_dialog_title)).
                        setText(getString(R.string.taskServiceMode));
                builder.show();

                break;

            case R.id.et_arrive_site:
            case R.id.et_via_site:
                // Both fields open the department list; its answer comes back as 513, 514 or 517.
                Intent deptListIntent = new Intent(getContext(), DepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deptName", mEtArriveSite.getText().toString());

                // The region is passed only when all three levels are known.
                if (city != null && province != null && district != null) {
                    bundle.putString("cityCode", String.valueOf(district.getCode()));
                    bundle.putString("cityName", (province.getName() + city.getName() + district.getName()));
                }
                deptListIntent.putExtras(bundle);
                startActivityForResult(deptListIntent, REQUEST_CODE);

                break;

            case R.id.et_bigarea_or_smallarea:
                // The picker needs at least one big area with its small areas.
                if (bigAreaList.size() == 0 || dispatchAreaLists.size() == 0) {
                    ToastUtils.show("无可选大小区");
                    return;
                }
                // A choice writes the codes and names as "big/small" and keeps the positions for
                // the next opening.
                OptionsPickerView pv = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        etBigAreaOrSmallArea.setTag(bigAreaList.get(options1).getDispatchBigAreaCode() + "/" + dispatchAreaLists.get(options1).get(options2).getDispatchAreaCode());
                        etBigAreaOrSmallArea.setText(bigAreaList.get(options1).getPickerViewText() + "/" + dispatchAreaLists.get(options1).get(options2).getPickerViewText());
                        bigAreaIndex = options1;
                        dispatchAreaIndex = options2;

                    }
                }).setSubmitText(getString(R.string.determine)).setCancelText(getString(R.string.cancel))
                        .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setOutSideCancelable(isPickerCancelable())
                        .setCyclic(false, false, false).setSelectOptions(bigAreaIndex, dispatchAreaIndex)
                        .setLinkage(false).build();
                // Two levels: big areas and the small areas grouped under each.
                pv.setPicker(bigAreaList, dispatchAreaLists);
                pv.show();
                break;
            case R.id.et_car_or_dept:
                // Choosing a common small area also sets the big/small area field to where that
                // area sits in the grouped lists.
                final MaterialSimpleListAdapter adapterCarOrDept = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int pos, MaterialSimpleListItem item) {
                        etCarOrDept.setText(item.getContent());
                        etCarOrDept.setTag(item.getTag());
                        // Every group is searched, so when a name appears in several groups the
                        // last match is kept.
                        for (int i = 0; i < dispatchAreaLists.size(); i++) {
                            List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaLists1 = dispatchAreaLists.get(i);
                            for (int j = 0; j < dispatchAreaLists1.size(); j++) {
                                if (dispatchAreaLists1.get(j).getDispatchAreaName().equals(item.getContent())) {
                                    bigAreaIndex = i;
                                    dispatchAreaIndex = j;
                                    etBigAreaOrSmallArea.setTag(bigAreaList.get(i).getDispatchBigAreaCode() + "/" + dispatchAreaLists.get(i).get(j).getDispatchAreaCode());
                                    etBigAreaOrSmallArea.setText(bigAreaList.get(i).getDispatchBigAreaName() + "/" + dispatchAreaLists.get(i).get(j).getDispatchAreaName());

                                }
                            }
                        }

                        dialog.dismiss();
                    }
                });

                // The list offers only common small areas, as loadAreaList collected them.
                for (ResAreaListCode.DataBean.DispatchAreaListBean dispatchAreaListBean : dispatchAreaList) {
                    adapterCarOrDept.add(new MaterialSimpleListItem.Builder(getContext())
                            .content(dispatchAreaListBean.getDispatchAreaName())
                            .tag(dispatchAreaListBean.getDispatchAreaCode())
                            .build());
                }

                new MaterialDialog.Builder(getContext())
                        .adapter(adapterCarOrDept, null)
                        .title("选择区域")
                        .show();

                break;
            case R.id.btn_gis_area:
                ((BillPresenter3) presenter).getModel()
                        .queryGisArea(province, city, mEtGisArea.getText().toString());
                break;
            case R.id.btn_cost_price: // 成本价
                ((BillPresenter3) presenter).getModel()
                        .calculateCostPrice(businessType, getBillBean(), getExpandList(), isSelfPickup());
                break;
            case R.id.btn_temp_save:
                // A draft is refused while handworkSwitch is set (error 46) or while the
                // recipient phone is empty (error 47).
                if (handworkSwitch) {
                    showInputError(46);
                    break;
                }

                if ("".equals(mEtRecipientPhone.getText().toString())) {
                    showInputError(47);
                    return;
                }

                List<ExpandBean> expands;

                // Falls back to the list last stored by calculateTotals when the form yields no
                // expands.
                if (null != getExpandList() && !getExpandList().isEmpty()) {
                    expands = getExpandList();
                } else {
                    expands = expandBeans;
                }

                ((BillPresenter3) presenter).getModel().saveDraft(getBillBean(), expands);
                break;

            case R.id.btn_summation: // 当天合计
                if ("".equals(mEtSenderPhone.getText().toString())) {
                    ToastUtils.show("输入正确的手机号");
                    return;
                }
                ToastUtils.show("当天合计: " + ((BillPresenter3) presenter).getModel()
                        .getDailyTotal(prefs.getString("user_account", ""), prefs.getString("company_code", ""),
                                mEtSenderPhone.getText().toString()).toString());
                break;

            case R.id.btn_save_print: // 保存打印按钮
                // The pending-save flags are set before the checks below run.
                expandReady = true;
                claimValueChanged = false;
                collectionChanged = false;
                // Only one check runs per tap, in this order: weight, volume or unit, collection,
                // claim, then a direct save. The measure flag is cleared once its check is sent, so
                // the next tap moves on to the later branches.
                if (measureFieldFocused) {
                    // The measure check needs a destination.
                    if (currentDepartment == null) {
                        ToastUtils.show("请选择目的网点");
                        return;
                    }
                    ((BillPresenter3) presenter).getModel().queryFee(SUMMATION_TYPE,
                            currentDepartment.getDeptCode(),
                            currentDept.getDeptCode(),
                            updateChargeWeight());
                    measureFieldFocused = false;
                } else if (collectionFocused) {
                    saveAfterCollectionCheck();
                } else if (claimingFocused) {
                    saveAfterClaimCheck();
                } else {
                    // No field is being edited, so the bill is saved and printed with the current
                    // expands.
                    List<ExpandBean> $expandBeans;

                    if (null != getExpandList() && !getExpandList().isEmpty()) {
                        $expandBeans = getExpandList();
                    } else {
                        $expandBeans = expandBeans;
                    }

                    ((BillPresenter3) presenter).getModel()
                            .saveAndPrint(getBillBean(), $expandBeans, updateChargeWeight());
                }
                break;

            case R.id.btn_print:
                ((BillPresenter3) presenter).getModel()
                        .printBill(prefs.getString("user_account", ""), prefs.getString("company_code", ""));
                break;

            case R.id.iv_card_name:
                // The card list pops up only with two cards; with one, the collection focus
                // handler has already filled it.
                List<BankCardBean> bankCardBeans = loadBankCards(true);
                if (bankCardBeans.size() > 1) {
                    BankCardAdapter bankCardAdapter = new BankCardAdapter(bankCardBeans, new BankCardAdapter.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(BankCardBean bean, int position) {
                            etBackCard.setText(bean.getBankNumber());
                            etAccount.setText(bean.getAccount());
                        }
                    });
                    DropDownPopupManager.getInstance().create(getContext(), bankCardAdapter).showAsDropDown(etAccount);
                }
                break;

            case R.id.iv_goods_name:
                // The adapter is made once and only its query parameters change between openings.
                if (null == goodsNameAdapter) {
                    goodsNameAdapter = new GoodsNameAdapter(new OnGoodsSelectListener() {

                        @Override
                        public void onItemSelected(GoodsApplyBean bean, int position) {
                            mEtGoodsName.setText(bean.getTypeName());
                            NewGoodsNameDialog.getInstance().dismiss();
                        }
                    });
                }

                // Goods are filtered by the destination code when one is set.
                String arrive_mark = mEtArriveSite.getTag() != null ? mEtArriveSite.getTag().toString() : "";
                goodsNameAdapter.setQueryParams(arrive_mark, "", prefs.getString("company_code", ""),
                        prefs.getString("department_code", ""));

                NewGoodsNameDialog.getInstance().show(getContext(), goodsNameAdapter)
                        .setTitle(getString(R.string.taskGoodsName)).show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the screen: reads the extras, opens the preferences, finds the logged-in
        // department, loads the bill number or draft, then attaches the watchers and enables
        // fields by DepartmentRules.
        super.onCreate(savedInstanceState);
        hasFreightUnit = true;
        // The extras come in a bundle stored under "NewBillActivity": "orderNo", "channel" and
        // "tempBillNo".
        Bundle bundle = getIntent().getBundleExtra("NewBillActivity");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", null);
            channel = bundle.getString("channel", null);
            deliveryArea = bundle.getString("tempBillNo", null);
        }
        // Only a new bill shows the sender-retention box, ticked, with this activity as its
        // listener.
        if (StringUtils.isEmpty(orderNo)) {
            setTitleText(R.string.title_bill);
            mCbWriteMessage.setVisibility(View.VISIBLE);
            mCbWriteMessage.setChecked(true);
            mCbWriteMessage.setOnCheckedChangeListener(this);
        } else {
            setTitleText(R.string.title_orders);
        }
        dataService = new DepartmentService();
        prefs = new SharedPrefs.Builder().name("user").build(this);
        // The bill cache is cleared on start, so no sender from an earlier screen remains.
        cacheManager = new SharedPrefs.Builder().name("billcache").build(this);
        cacheManager.clear();

        // Base data syncs on a background thread for new bills only.
        if (StringUtils.isEmpty(orderNo)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ((BillPresenter3) NewBillActivity.this.mPresenter).getModel().syncBaseData();
                }
            }).start();

        }
        // Without the logged-in department the screen closes at once.
        currentDept = dataService.findByDeptCode(prefs.getString("department_code", ""));
        if (currentDept == null) {
            ToastUtils.show("网点数据获取失败!");
            finish();
        } else {
            updateForwardingState();
            // Manual numbering shows the hand-typed number field; an order is loaded here as well.
            handworkSwitch = prefs.getBoolean("handwork_switch", false);
            if (handworkSwitch) {
                enableHandwork();
                if (!StringUtils.isEmpty(orderNo)) {
                    ((BillPresenter3) mPresenter).getModel().loadOrder(orderNo);
                }
            }
            resetFreight();

            // A draft is loaded before the watchers below are attached, so the values fillBill
            // writes directly do not reset the freight.
            if (deliveryArea != null) {
                loadBillByNo(deliveryArea);
                mEtBillNo.setText(deliveryArea);
                deliveryArea = "";
            } else {
                ((BillPresenter3) mPresenter).getModel().requestBillNo(channel);
            }
            mBtSummation.setVisibility(View.VISIBLE);
            // The serial goes into generated goods numbers.
            billSerial = ((BillPresenter3) mPresenter).getModel().getBillCount() + 1L;
            mEtFreight.setOnFocusChangeListener(this);
            mEtGoodsName.setOnFocusChangeListener(this);
            mEtGoodsName.addTextChangedListener(goodsNameWatcher);
            mEtVolume.addTextChangedListener(volumeWatcher);
            mEtWeight.addTextChangedListener(weightWatcher);
            mEtParts.addTextChangedListener(pieceWatcher);
            mEtVolume.setOnFocusChangeListener(this);
            mEtWeight.setOnFocusChangeListener(this);
            // Both sets of sender and recipient watchers are attached.
            bindWatchers(2);
            bindWatchers(3);
            mEtUnit.addTextChangedListener(goodsCountWatcher);
            mEtUnit.setOnFocusChangeListener(this);
            // This watcher on the freight controls the coupon and clears freight-based fees.
            mEtFreight.addTextChangedListener(couponWatcher);
            // This watcher on the total keeps the split payment consistent with it.
            mEtTotalMoney.addTextChangedListener(paymentWatcher);
            mEtGoodsNum.addTextChangedListener(goodsNumWatcher);
            // Sequential companies show the stored next number and allow digits only.
            remark = prefs.getString("goods_number", "");
            if (CompanyTypeUtil.usesSequentialGoodsNumber(currentDept.getCompCode())) {
                mEtGoodsNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                restoreGoodsNum();
            }
            // A sender name change fills the account holder when no bank card exists; a service
            // mode change decides on delivery.
            mEtSender.addTextChangedListener(new BillTextWatcher(mEtSender));
            mEtServiceMode.addTextChangedListener(new BillTextWatcher(mEtServiceMode));
            resetCollection();
            DepartmentRules.checkDepartment(currentDept);
            mEtCoupon.addTextChangedListener(new AmountTextWatcher(mEtCoupon));
            mEtCouponMoney.addTextChangedListener(new AmountTextWatcher(mEtCouponMoney));
            etCollectionMoney.addTextChangedListener(new AmountTextWatcher(etCollectionMoney));
            etCollectionMoney.setOnFocusChangeListener(this);
            etBackCard.setEnabled(false);
            // Enables collection by the same rule pairs as resetCollection.
            if (DepartmentRules.canSendCollection(currentDept, currentDepartment) && DepartmentRules.canReceiveCollection(currentDepartment, currentDept) || DepartmentRules.canSendCollectionAlternative(currentDept, currentDepartment) && DepartmentRules.canReceiveCollectionAlternative(currentDepartment, currentDept)) {
                etCollectionMoney.setEnabled(true);
            } else {
                etCollectionMoney.setEnabled(false);
            }
            etClaimingValue.addTextChangedListener(new AmountTextWatcher(etClaimingValue));
            etClaimingValue.setOnFocusChangeListener(this);
            etServiceMoney.addTextChangedListener(new AmountTextWatcher(etServiceMoney));
            resetClaimingValue();
            if (DepartmentRules.canSendInsured(currentDept, currentDepartment)) {
                etClaimingValue.setEnabled(true);
            } else {
                etClaimingValue.setEnabled(false);
            }
            etSrServiceMoney.addTextChangedListener(new AmountTextWatcher(etSrServiceMoney));
            etCopy.setOnFocusChangeListener(this);
            etFlatThings.setOnFocusChangeListener(this);
            etCopy.addTextChangedListener(new AmountTextWatcher(etCopy));
            etSingleType.addTextChangedListener(new AmountTextWatcher(etSingleType));
            if (DepartmentRules.canSendSignedReceipt(currentDept, currentDepartment) && DepartmentRules.canReceiveSignedReceipt(currentDepartment, currentDept)) {
                etCopy.setEnabled(true);
                etFlatThings.setEnabled(true);
                // The sign-back type is enabled only when copies are filled in.
                if (!"".equals(etCopy.getText().toString())) {
                    etSingleType.setEnabled(true);
                }
            } else {
                etCopy.setEnabled(false);
                etFlatThings.setEnabled(false);
            }
            etForwardingFee.addTextChangedListener(new AmountTextWatcher(etForwardingFee));
            cbFull.setOnCheckedChangeListener(this);

            // The delivery fee field starts disabled and is enabled by the delivery checkbox.
            etDeliveryFee.setEnabled(false);
            etDeliveryFee.addTextChangedListener(new AmountTextWatcher(etDeliveryFee));
            etDeliveryFee.setOnFocusChangeListener(this);

            cbSuperArea.setOnCheckedChangeListener(this);
            cbSuperArea.setEnabled(DepartmentRules.canReceiveDelivery(currentDepartment, currentDept));
            etPackageMoney.addTextChangedListener(new AmountTextWatcher(etPackageMoney));
            etPackageMoney.setOnFocusChangeListener(this);
            etMatShippingFee.addTextChangedListener(new AmountTextWatcher(etMatShippingFee));
            etMatShippingFee.setOnFocusChangeListener(this);
            etMatShippingFee.setEnabled(false);
            cbMatShipped.setEnabled(false);
            etNotificationFee.addTextChangedListener(new AmountTextWatcher(etNotificationFee));
            cbNotification.setOnCheckedChangeListener(this);

            if (DepartmentRules.canSendNotification(currentDept, currentDepartment) && DepartmentRules.canReceiveNotification(currentDepartment, currentDept)) {
                cbNotification.setEnabled(true);
            } else {
                cbNotification.setEnabled(false);
            }
            etForkliftFee.addTextChangedListener(new AmountTextWatcher(etForkliftFee));
            etForkliftFee.setOnFocusChangeListener(this);
            etRebate.addTextChangedListener(new AmountTextWatcher(etRebate));
            etRebate.setOnFocusChangeListener(this);
            etRebate.setEnabled(DepartmentRules.canSendRebate(currentDept, currentDepartment));
            cbRebated.setEnabled(false);
            etDoorDelivery.addTextChangedListener(new AmountTextWatcher(etDoorDelivery));
            etDoorDelivery.setOnFocusChangeListener(this);
            etDoorDelivery.setEnabled(DepartmentRules.canSendDoorDelivery(currentDept, currentDepartment));
            etHandlingFee.addTextChangedListener(new AmountTextWatcher(etHandlingFee));
            etHandlingFee.setOnFocusChangeListener(this);
            etUpstairs.addTextChangedListener(new AmountTextWatcher(etUpstairs));
            etUpstairs.setEnabled(DepartmentRules.canReceiveUpstairs(currentDepartment, currentDept));
            etUpstairs.setOnFocusChangeListener(this);
            mEtPackageRemark.addTextChangedListener(new AmountTextWatcher(mEtPackageRemark));
            etSingleFee.setEnabled(false);

            etSms.setEnabled(false);

            // A new bill gets the default payment method and empty sender state; an order hides
            // the print button.
            if (StringUtils.isEmpty(orderNo)) {
                applyPaymentMethod();
                resetSelection();
                isSenderSet = false;
            } else {
                mBtnPrint.setVisibility(View.GONE);
            }
            // The keyboard search action on the recipient phone starts the address lookup.
            setupRecipientPhoneListener();
            mEtGisArea.setOnFocusChangeListener(this);
            ((BillPresenter3) mPresenter).getModel().loadDepartment(currentDept.getDeptCode());
            // The freight is locked or unlocked for the logged-in department before any
            // destination is chosen.
            updateFreightEditable(currentDept, currentDepartment);
            etBigAreaOrSmallArea.addTextChangedListener(new BillTextWatcher(etBigAreaOrSmallArea));
        }

    }

    @Override
    protected void onDestroy() {
        // The bill cache does not outlive the screen.
        cacheManager.clear();
        // Cleared so getExpandList no longer strips the money unit.
        hasFreightUnit = false;
        releaseResources();
        super.onDestroy();
    }

    /**
     * 挂载的view焦点发生改变时的响应事件
     *
     * @param v        view
     * @param hasFocus 是否获得焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus, fields holding amounts or counts drop their unit for editing; on blur they get
        // it back and, where needed, ask for fees.
        String taskFreightUnit = getString(R.string.taskFreightUnit);
        switch (v.getId()) {
            // Example: "20" plus the unit becomes "20" while editing and gets the unit back when
            // left, unless it is empty.
            case R.id.et_upstairs: {
                if (hasFocus) {
                    etUpstairs.setText(StringUtils.replace(etUpstairs.getText().toString(), taskFreightUnit, ""));
                    return;
                }
                if (!StringUtils.isEmpty(etUpstairs.getText())) {
                    etUpstairs.setText(String.format("%s%s", etUpstairs.getText().toString(), taskFreightUnit));
                }
                break;
            }
            case R.id.et_copy: {
                if (hasFocus) {
                    etCopy.setText(StringUtils.replace(etCopy.getText().toString(), getString(R.string.stub_copy), ""));
                    return;
                }
                if (!StringUtils.isEmpty(etCopy.getText())) {
                    etCopy.setText(String.format("%s%s", etCopy.getText().toString(), getString(R.string.stub_copy)));
                }
                break;
            }
            case R.id.et_flat_things: {
                if (hasFocus) {
                    etFlatThings.setText(StringUtils.replace(etFlatThings.getText().toString(), getString(R.string.stub_flat_things), ""));
                    return;
                }
                if (!StringUtils.isEmpty(etFlatThings.getText())) {
                    etFlatThings.setText(String.format("%s%s", etFlatThings.getText().toString(), getString(R.string.stub_flat_things)));
                }
                break;
            }

            case R.id.et_door_delivery: {
                if (hasFocus) {
                    etDoorDelivery.setText(StringUtils.replace(etDoorDelivery.getText().toString(), taskFreightUnit, ""));
                } else if (!StringUtils.isEmpty(etDoorDelivery.getText())) {
                    etDoorDelivery.setText(String.format("%s%s", etDoorDelivery.getText().toString(), taskFreightUnit));
                }
                if (CompanyTypeUtil.isTypeA(currentDept.getCompCode())) {
                }
                break;
            }
            // Leaving the street address resolves it within the known region.
            case R.id.et_gis_area: {
                if (!hasFocus) {
                    if (district != null && city != null && province != null) {
                        ((BillPresenter3) mPresenter).getModel().queryAddress(district.getCode(), province.getName(), city.getName(), district.getName(),
                                (mEtGisArea.getText().toString()));
                    }
                }
                break;
            }
            // The freight gets its unit when left, and the collection payment is cleared when the
            // collection no longer exceeds the fees.
            case R.id.et_freight: {
                if (mEtFreight != null) {
                    if (!StringUtils.isEmpty(mEtFreight.getText().toString())) {
                        if (!hasFocus) {
                            mEtFreight.setText(String.format("%s%s", mEtFreight.getText().toString(), getString(R.string.taskFreightUnit)));
                            if (!checkExpandFees(getExpandList())) {
                                clearPaymentMethodByCode(5);
                            }
                        } else {
                            mEtFreight.setText(mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), ""));
                        }
                    }
                }
                break;
            }
            // An empty rebate with a freight asks for the CT10 price on focus; otherwise focus
            // only strips the unit.
            case R.id.et_rebate: {
                if (hasFocus && StringUtils.isEmpty(etRebate.getText().toString()) && !StringUtils.isEmpty(getFreight())) {
                    requestPrice("CT10");
                } else if (hasFocus) {
                    etRebate.setText(StringUtils.replace(etRebate.getText().toString(), taskFreightUnit, ""));
                }
                if (!hasFocus && !StringUtils.isEmpty(etRebate.getText().toString())) {
                    etRebate.setText(String.format("%s%s", etRebate.getText().toString(), taskFreightUnit));
                }
                break;
            }
            // The return shipping fee is priced in the same way with CT11.
            case R.id.et_mat_shipping_fee: {
                if (hasFocus && StringUtils.isEmpty(etMatShippingFee.getText().toString()) && !StringUtils.isEmpty(getFreight())) {
                    requestPrice("CT11");
                } else if (hasFocus) {
                    etMatShippingFee.setText(StringUtils.replace(etMatShippingFee.getText().toString(), taskFreightUnit, ""));
                }
                if (!hasFocus && !StringUtils.isEmpty(etMatShippingFee.getText().toString())) {
                    etMatShippingFee.setText(String.format("%s%s", etMatShippingFee.getText().toString(), taskFreightUnit));
                }
                break;
            }
            // The unit is added on blur only when it is missing.
            case R.id.et_delivery_fee: {
                if (hasFocus) {
                    etDeliveryFee.setText(StringUtils.replace(etDeliveryFee.getText().toString(), taskFreightUnit, ""));
                } else if (!StringUtils.isEmpty(etDeliveryFee.getText()) && !etDeliveryFee.getText().toString().contains(taskFreightUnit)) {
                    etDeliveryFee.setText(String.format("%s%s", etDeliveryFee.getText().toString(), taskFreightUnit));
                }
                if (CompanyTypeUtil.isTypeA(currentDept.getCompCode())) {
                }
                break;
            }
            case R.id.et_package_money: {
                if (hasFocus) {
                    etPackageMoney.setText(StringUtils.replace(etPackageMoney.getText().toString(), taskFreightUnit, ""));
                } else if (!StringUtils.isEmpty(etPackageMoney.getText())) {
                    etPackageMoney.setText(String.format("%s%s", etPackageMoney.getText().toString(), taskFreightUnit));
                }
                break;
            }

            case R.id.et_forwarding_fee: {
                if (hasFocus) {
                    etForwardingFee.setText(StringUtils.replace(etForwardingFee.getText().toString(), taskFreightUnit, ""));
                } else if (!StringUtils.isEmpty(etForwardingFee.getText())) {
                    etForwardingFee.setText(String.format("%s%s", etForwardingFee.getText().toString(), taskFreightUnit));
                }
                break;
            }
            case R.id.et_forklift_fee: {
                if (hasFocus) {
                    etForkliftFee.setText(StringUtils.replace(etForkliftFee.getText().toString(), taskFreightUnit, ""));
                } else if (!StringUtils.isEmpty(etForkliftFee.getText())) {
                    etForkliftFee.setText(String.format("%s%s", etForkliftFee.getText().toString(), taskFreightUnit));
                }
                break;
            }
            case R.id.et_handling_fee: {
                if (hasFocus) {
                    etHandlingFee.setText(StringUtils.replace(etHandlingFee.getText().toString(), taskFreightUnit, ""));
                } else if (!StringUtils.isEmpty(etHandlingFee.getText())) {
                    etHandlingFee.setText(String.format("%s%s", etHandlingFee.getText().toString(), taskFreightUnit));
                }
                break;
            }
            case R.id.et_claiming_value: {
                // Focus state is recorded for the CT02 and CT03 answers, and a new focus clears
                // the goods-type change flag.
                claimingFocused = hasFocus;
                claimValueChanged = false;
                if (hasFocus) {
                    etClaimingValue.setText(StringUtils.replace(etClaimingValue.getText().toString(), taskFreightUnit, ""));
                } else {
                    // An emptied declared value resets the whole declared value group; otherwise
                    // its fee is asked for.
                    if (StringUtils.isEmpty(etClaimingValue.getText())) {
                        resetClaimingValue();
                    } else {
                        etClaimingValue.setText(String.format("%s%s", etClaimingValue.getText().toString(), taskFreightUnit));
                    }
                    if (StringUtils.isEmpty(StringUtils.replace(etClaimingValue.getText().toString(), taskFreightUnit, ""))) {
                        etServiceMoney.setText("");

                    } else {
                        requestClaimServiceFee();
                    }
                }
                break;
            }
            // On focus, the payout fields are prepared from the cached sender and its bank cards;
            // on blur, the amount gets its unit and its fee is asked for.
            case R.id.et_collection_money: {
                collectionFocused = hasFocus;
                collectionChanged = false;
                if (hasFocus) {
                    etCollectionMoney.setText(StringUtils.replace(etCollectionMoney.getText().toString(), taskFreightUnit, ""));
                    // No card enables typing a card with the sender as holder; one card fills and
                    // locks the payout.
                    List<BankCardBean> banks = loadBankCards(false);
                    ResContactInfo.DataBean contactBean = JsonParser.parse(getSenderContact(), ResContactInfo.DataBean.class);
                    if (contactBean != null) {
                        // Customer types other than 2 and 5 pick the payout time by hand.
                        if (contactBean.getCustomerType() != 2 && contactBean.getCustomerType() != 5) {
                            if (banks.isEmpty()) {
                                etBackCard.setEnabled(true);
                                etAccount.setText(getSenderName());
                                etAccount.setEnabled(false);
                                etBankName.setClickable(true);
                            } else if (banks.size() == 1) {
                                etBankName.setClickable(false);
                                etBackCard.setEnabled(false);
                                etAccount.setEnabled(false);
                                etBackCard.setText(banks.get(0).getBankNumber());
                                etAccount.setText(banks.get(0).getAccount());
                                etBankName.setText(banks.get(0).getBankName());
                                etBankName.setTag(banks.get(0).getBankType());
                            }

                            // Business model 1 with company type B or G fixes the payout time to
                            // key 7 with the text "现金发款".
                            if (DepartmentRules.getBusinessModel(currentDept, currentDepartment) == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode()) || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
                                etFailureTime.setText("现金发款");
                                etFailureTime.setTag(7);
                                etFailureTime.setClickable(false);
                            } else {
                                etFailureTime.setClickable(true);
                            }

                            // A customer payout time of 7 clears and locks the bank card.
                            if (contactBean.getQuidcoAging() != null && contactBean.getQuidcoAging() == 7) {
                                etBackCard.setText("");
                                etBackCard.setTag(null);
                                etBackCard.setEnabled(false);
                                etAccount.setEnabled(false);
                                etBankName.setText("");
                                etBankName.setTag("");
                                etBankName.setClickable(false);
                            } else {
                                etBackCard.setEnabled(true);
                                etAccount.setEnabled(true);
                                etBankName.setClickable(true);
                            }
                        } else {
                            // Customer types 2 and 5 take the payout time from the customer's
                            // quidcoAging, matched by key in the "return_prescription" dictionary.
                            if (banks.isEmpty()) {
                                etBackCard.setEnabled(true);
                                etAccount.setText(getSenderName());
                                etAccount.setEnabled(false);
                                etBankName.setClickable(true);
                            } else if (banks.size() == 1) {
                                etBankName.setClickable(false);
                                etBackCard.setEnabled(false);
                                etAccount.setEnabled(false);
                                etBackCard.setText(banks.get(0).getBankNumber());
                                etAccount.setText(banks.get(0).getAccount());
                                etBankName.setText(banks.get(0).getBankName());
                                etBankName.setTag(banks.get(0).getBankType());
                            }

                            // The dictionary is read directly from the local repository here.
                            DictionaryRepository repository = new DictionaryRepository();
                            List<DictionaryValue> quidcoAgingList = repository.findByType("return_prescription");
                            for (DictionaryValue aging : quidcoAgingList) {
                                if (contactBean.getQuidcoAging() != null && contactBean.getQuidcoAging() == aging.getDictKey()) {
                                    etFailureTime.setText(aging.getDictValue());
                                    etFailureTime.setTag(aging.getDictKey());
                                }
                            }
                            if (contactBean.getQuidcoAging() != null && contactBean.getQuidcoAging() == 7) {
                                etBackCard.setText("");
                                etBackCard.setTag(null);
                                etBackCard.setEnabled(false);
                                etAccount.setEnabled(false);
                                etBankName.setText("");
                                etBankName.setTag("");
                                etBankName.setClickable(false);
                            } else {
                                etBackCard.setEnabled(true);
                                etAccount.setEnabled(true);
                                etBankName.setClickable(true);
                            }
                            // Model 1 with company type B or G locks the card; the payout time is
                            // locked only when the customer has one.
                            if (DepartmentRules.getBusinessModel(currentDept, currentDepartment) == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode()) || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
                                etBackCard.setEnabled(false);
                                etBankName.setClickable(false);
                                etAccount.setEnabled(false);
                                if (contactBean.getQuidcoAging() != null) {
                                    etFailureTime.setClickable(false);
                                } else {
                                    etFailureTime.setClickable(true);
                                }
                            } else {
                                etFailureTime.setClickable(true);
                            }
                        }
                    } else {
                        // Without a cached sender only the bank cards and the company rule apply.
                        if (banks.isEmpty()) {
                            etBackCard.setEnabled(true);
                            etAccount.setText(getSenderName());
                            etAccount.setEnabled(false);
                            etBankName.setClickable(true);
                        } else if (banks.size() == 1) {
                            etBankName.setClickable(false);
                            etBackCard.setEnabled(false);
                            etAccount.setEnabled(false);
                            etBackCard.setText(banks.get(0).getBankNumber());
                            etAccount.setText(banks.get(0).getAccount());
                            etBankName.setText(banks.get(0).getBankName());
                            etBankName.setTag(banks.get(0).getBankType());
                        }
                        // Model 1 with company type B or G fixes the payout time to key 7 and
                        // clears the card.
                        if (DepartmentRules.getBusinessModel(currentDept, currentDepartment) == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode()) || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
                            etFailureTime.setText("现金发款");
                            etFailureTime.setTag(7);
                            etFailureTime.setClickable(false);
                            etBackCard.setText("");
                            etBackCard.setTag(null);
                            etBackCard.setEnabled(false);
                            etAccount.setEnabled(false);
                            etAccount.setText("");
                            etBankName.setText("");
                            etBankName.setClickable(false);
                        } else {
                            etFailureTime.setClickable(true);
                        }
                    }
                } else {
                    // The collection payment is cleared once the collection no longer exceeds the
                    // fees.
                    if (!checkExpandFees(getExpandList())) {
                        clearPaymentMethodByCode(5);
                    }
                    // An emptied amount clears the payout details and resets collection.
                    if (StringUtils.isEmpty(etCollectionMoney.getText())) {
                        etBackCard.setText("");
                        etBackCard.setEnabled(false);
                        etBankName.setText("");
                        etAccount.setText("");
                        resetCollection();
                    } else {
                        etCollectionMoney.setText(String.format("%s%s", etCollectionMoney.getText().toString(), taskFreightUnit));
                    }
                    if (StringUtils.isEmpty(StringUtils.replace(etCollectionMoney.getText().toString(), taskFreightUnit, ""))) {
                        collectionServiceMoney.setText("");
                    } else {
                        requestCollectionServiceFee();
                    }
                }
                break;
            }
            // Leaving weight, volume or count asks for the fee with the chargeable weight when a
            // destination exists.
            case R.id.et_volume:
            case R.id.et_weight:
            case R.id.et_unit: {
                // Save reads this flag to decide whether to only send this query.
                measureFieldFocused = hasFocus;
                if (!measureFieldFocused) {
                    if (currentDepartment != null) {
                        ((BillPresenter3) mPresenter).getModel().queryFee(SUMMATION_TYPE, currentDepartment.getDeptCode(), currentDept.getDeptCode(), updateChargeWeight());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume.
        StatService.onPageEnd(this, "收件开单-基本信息");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "收件开单-基本信息");
    }


    @OnClick({R.id.btn_card_receive, R.id.btn_card_send, R.id.et_failure_time, R.id.et_package_type, R.id.et_goods_type,
            R.id.et_bank_name, R.id.et_single_type, R.id.image_market, R.id.show_more, R.id.show_more_bottom, R.id.image_bill})
    public void onViewClicked(View view) {
        // Handles the card readers, the dictionary pickers, the remark list, the "show more"
        // toggle and copying the bill number.
        switch (view.getId()) {
            case R.id.btn_card_receive:
                // Both read buttons stay disabled until a callback reports success, failure or
                // cancel.
                cardReceiveRead.setEnabled(false);
                cardSendRead.setEnabled(false);
                // Two callbacks cover the two kinds of reader: CardInfo fills name and ID from
                // one, IDInfor from the other.
                readCard(new CardReadCallback() {
                    @Override
                    public void onFail() {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(CardInfo cardInfo) {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                        mEtRecipient.setText(cardInfo.getName());
                        etRecipientId.setText(cardInfo.getIdNumber());
                    }
                }, new IdCardReadCallback() {
                    @Override
                    public void onFail() {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(IDInfor idInfor) {
                        etRecipientId.setText(idInfor.getNum());
                        mEtRecipient.setText(idInfor.getName());
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }

                    @Override
                    public void onCancel() {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }
                });
                break;
            case R.id.btn_card_send:
                cardReceiveRead.setEnabled(false);
                cardSendRead.setEnabled(false);
                readCard(new CardReadCallback() {
                    @Override
                    public void onFail() {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(CardInfo cardInfo) {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                        mEtSender.setText(cardInfo.getName());
                        etSenderId.setText(cardInfo.getIdNumber());
                    }
                }, new IdCardReadCallback() {
                    @Override
                    public void onFail() {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(IDInfor idInfor) {
                        etSenderId.setText(idInfor.getNum());
                        mEtSender.setText(idInfor.getName());
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }

                    @Override
                    public void onCancel() {
                        cardReceiveRead.setEnabled(true);
                        cardSendRead.setEnabled(true);
                    }
                });
                break;
            case R.id.et_bank_name:
                // Picks the payout bank from the company's "bank_type" dictionary.
                MaterialDialog singleChoice = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                bankAdapter = new DropDownAdapter(
                        ((BillPresenter3) presenter).getModel()
                                .getDictValues("bank_type", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {

                        singleChoice.dismiss();
                        etBankName.setText(dictionaryValue.getDictValue());
                        etBankName.setTag(dictionaryValue.getDictKey());
                    }
                });
                EmptyRecyclerView rcvDialog = (EmptyRecyclerView) singleChoice.getCustomView().findViewById(R.id.rcv_dialog);
                //设置适配器
                rcvDialog.setAdapter(bankAdapter);
                rcvDialog.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerBank = new DividerItemDecoration(1);
                dividerBank.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialog.addItemDecoration(dividerBank);
                TextView tvDialogTitle = (TextView) singleChoice.getCustomView().findViewById(R.id.tv_dialog_title);
                tvDialogTitle.setText(R.string.selectBank);
                singleChoice.show();
                break;
            case R.id.et_failure_time:
                MaterialDialog failureTime = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                // Picks the payout time; the choice sets the bank card state and asks for the
                // collection fee again.
                areaDropDownAdapter = new DropDownAdapter(
                        ((BillPresenter3) presenter).getModel()
                                .getDictValues("return_prescription", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {

                        failureTime.dismiss();
                        etFailureTime.setText(dictionaryValue.getDictValue());
                        etFailureTime.setTag(dictionaryValue.getDictKey());
                        // Key 7, the same key that onFocusChange sets with the text "现金发款", clears
                        // and locks the bank card.
                        if (dictionaryValue.getDictKey() == 7) {
                            etBackCard.setText("");
                            etBankName.setClickable(false);
                            etAccount.setText("");
                            etBankName.setText("");
                            etBankName.setTag(null);
                            etBackCard.setEnabled(false);
                            etAccount.setEnabled(false);
                        } else {
                            // Other keys fill from the sender's cards as on focus.
                            List<BankCardBean> bankCardBeans = loadBankCards(false);
                            if (bankCardBeans.isEmpty()) {
                                etBackCard.setEnabled(true);
                                etBankName.setClickable(true);
                                etAccount.setText(getSenderName());
                                etAccount.setEnabled(false);
                            } else if (bankCardBeans.size() == 1) {
                                etBackCard.setEnabled(false);
                                etBankName.setClickable(false);
                                etAccount.setEnabled(false);
                                etBackCard.setText(bankCardBeans.get(0).getBankNumber());
                                etAccount.setText(bankCardBeans.get(0).getAccount());
                                etBankName.setText(bankCardBeans.get(0).getBankName());
                                etBankName.setTag(bankCardBeans.get(0).getBankType());
                            }
                            //满足部门与公司条件时回款卡信息不可修改
                            int directlyDt = DepartmentRules.getBusinessModel(currentDept, currentDepartment);
                            if (directlyDt == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode())
                                    || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
                                etBackCard.setEnabled(false);
                                etBankName.setClickable(false);
                                etAccount.setEnabled(false);
                            }
                        }
                        // The flag is set before requestCollectionServiceFee, so it already reads true when the
                        // fees are recomputed.
                        collectionChanged = true;
                        requestCollectionServiceFee();
                    }
                });

                EmptyRecyclerView rcvDialogAll = (EmptyRecyclerView) failureTime.getCustomView().findViewById(R.id.rcv_dialog);
                //设置适配器
                rcvDialogAll.setAdapter(areaDropDownAdapter);
                rcvDialogAll.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerItemAll = new DividerItemDecoration(1);
                dividerItemAll.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogAll.addItemDecoration(dividerItemAll);
                TextView tvFailureTime = (TextView) failureTime.getCustomView().findViewById(R.id.tv_dialog_title);
                tvFailureTime.setText(R.string.failureTime);
                failureTime.show();
                break;
            case R.id.et_package_type://包装类型
                MaterialDialog singleChoicePackage = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                // Picks the package type from the company's bz_type values.
                deptDropAdapter = new DropDownAdapter(
                        ((BillPresenter3) presenter).getModel()
                                .getDictValues("bz_type", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {
                        singleChoicePackage.dismiss();
                        etPackageType.setText(dictionaryValue.getDictValue());
                        etPackageType.setTag(dictionaryValue.getDictKey());

                    }
                });
                EmptyRecyclerView rcvDialogPackage = (EmptyRecyclerView) singleChoicePackage.getCustomView().findViewById(R.id.rcv_dialog);
                rcvDialogPackage.setAdapter(deptDropAdapter);
                rcvDialogPackage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerPackage = new DividerItemDecoration(1);
                dividerPackage.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogPackage.addItemDecoration(dividerPackage);
                TextView tvDialogTitlePackage = (TextView) singleChoicePackage.getCustomView().findViewById(R.id.tv_dialog_title);
                tvDialogTitlePackage.setText(getString(R.string.packageType));
                singleChoicePackage.show();
                break;
            case R.id.et_goods_type://物品类型
                MaterialDialog singleChoiceType = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                // Picks the special goods type, which changes the declared value fee.
                dropDownAdapter2 = new DropDownAdapter(
                        ((BillPresenter3) presenter).getModel()
                                .getDictValues("special_items", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {
                        singleChoiceType.dismiss();
                        etGoodsType.setText(dictionaryValue.getDictValue());
                        etGoodsType.setTag(dictionaryValue.getDictKey());
                        // The flag is set before requestClaimServiceFee, so it already reads true during
                        // that refresh.
                        claimValueChanged = true;
                        requestClaimServiceFee();
                    }
                });
                EmptyRecyclerView rcvDialogGoodstype = (EmptyRecyclerView) singleChoiceType.getCustomView().findViewById(R.id.rcv_dialog);
                rcvDialogGoodstype.setAdapter(dropDownAdapter2);
                rcvDialogGoodstype.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerGoodstype = new DividerItemDecoration(1);
                dividerGoodstype.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogGoodstype.addItemDecoration(dividerGoodstype);
                TextView tvDialogTitleGoodstype = (TextView) singleChoiceType.getCustomView().findViewById(R.id.tv_dialog_title);
                tvDialogTitleGoodstype.setText(R.string.goodsType);
                singleChoiceType.show();
                break;
            case R.id.et_single_type:
                MaterialDialog allAreaDialog = new MaterialDialog.Builder(getContext())
                        .negativeText("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .build();
                // Picks the sign-back type; AmountTextWatcher then asks for its CT04 price.
                areaDropAdapter = new DropDownAdapter(
                        ((BillPresenter3) presenter).getModel()
                                .getDictValues("signback_type", prefs.getString("company_code", "")),//获取签收类型弹框数据
                        new DictItemSelectListener() {
                            @Override
                            public void onItemSelected(DictionaryValue dictionaryValue, int tag) {
                                allAreaDialog.dismiss();
                                etSingleType.setTag(dictionaryValue.getDictKey());
                                etSingleType.setText(dictionaryValue.getDictValue());
                            }
                        });

                EmptyRecyclerView rcvDialogSingleType = (EmptyRecyclerView) allAreaDialog.getCustomView().findViewById(R.id.rcv_dialog);
                //设置适配器
                rcvDialogSingleType.setAdapter(areaDropAdapter);
                rcvDialogSingleType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerSingleType = new DividerItemDecoration(1);
                dividerSingleType.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogSingleType.addItemDecoration(dividerSingleType);
                TextView tvDialogTitleSingleType = (TextView) allAreaDialog.getCustomView().findViewById(R.id.tv_dialog_title);
                tvDialogTitleSingleType.setText(R.string.singleType);
                allAreaDialog.show();
                break;
            case R.id.image_market:
                // Picked remarks are appended with a trailing comma, in the form applyPackaging
                // splits.
                String[] items = getResources().getStringArray(R.array.remark);
                final MaterialSimpleListAdapter remarkAdapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int position, MaterialSimpleListItem item) {
                        etRemake.setText(etRemake.getText().toString() + item.getContent() + ",");
                        etRemake.setSelection(etRemake.getText().length());
                        dialog.dismiss();

                    }
                });
                for (String remark : items) {
                    remarkAdapter.add(new MaterialSimpleListItem.Builder(this).content(remark).build());
                }
                new MaterialDialog.Builder(this).adapter(remarkAdapter, null).title("选择备注").negativeText("取消").show();
                break;
            case R.id.show_more:
                // Toggles the extra fee section and flips its arrow and text.
                int visibility = moreLayout.getVisibility();
                moreLayout.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
                showMoreIcon.setImageResource(visibility == View.GONE ? R.mipmap.ic_white_down : R.mipmap.ic_white_up);
                showMoreText.setText(visibility == View.GONE ? "隐藏更多" : "查看更多");
                break;
            case R.id.show_more_bottom:
                moreLayout.setVisibility(View.GONE);
                showMoreIcon.setImageResource(R.mipmap.ic_white_up);
                showMoreText.setText("查看更多");
                break;
            case R.id.image_bill:
                // Copies the generated bill number.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mEtBillNo.getText());
                ToastUtils.show("复制运单号成功");
                break;
            default:
                break;
        }
    }

    /**
     * 份数、件数、签收类型、签收服务费均已填写且服务类型为 2 时返回 true
     */
    public boolean isInputValid() {

        // Feeds setReceiptEnabled of the payment dialog.
        boolean goodsTypeValid = !StringUtils.isEmpty(etCopy.getText()) && !StringUtils.isEmpty(etFlatThings.getText()) && !StringUtils.isEmpty(etSingleType.getText()) && !StringUtils.isEmpty(etSrServiceMoney.getText());
        boolean serviceValid = getServiceType().intValue() == 2;

        return goodsTypeValid && serviceValid;
    }

    /**
     * 代收信息是否全部填写
     */
    public boolean isCollectionInfoComplete() {
        // Used by applyExpandList to record whether the sender's collection details can be
        // restored.
        return !(TextUtils.isEmpty(etCollectionMoney.getText().toString())
                || TextUtils.isEmpty(etFailureTime.getText().toString()) ||
                TextUtils.isEmpty(collectionServiceMoney.getText().toString()) ||
                TextUtils.isEmpty(etBankName.getText().toString()) ||
                TextUtils.isEmpty(etAccount.getText().toString()) ||
                TextUtils.isEmpty(etBackCard.getText().toString()));
    }

    public void returnOrderOrSave() {
        // An order returns 512 with its number; a new bill keeps the retention box ticked, clears
        // the form and resets every fee group.
        if (!StringUtils.isEmpty(orderNo)) {
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderNo);
            setResult(512, intent);
            finish();
        } else {
            // Ticking the box here runs clearSenderPhone through onCheckedChanged only if it was
            // unticked.
            mCbWriteMessage.setChecked(true);
            clearBillForm();
            resetFieldsByCodes(new Integer[]{0});
        }
    }

    @Override
    public List<ExpandBean> getExpandList() {
        // Builds one expand per filled fee field, in a fixed order; amounts lose their units while
        // hasFreightUnit is set.
        String collection = hasFreightUnit ? getString(R.string.taskFreightUnit) : "";
        List<ExpandBean> list = new ArrayList<>();
        // A coupon counts only with both its number and its value.
        if (mEtCoupon != null && !StringUtils.isEmpty(mEtCoupon.getText().toString()) && !StringUtils.isEmpty(mEtCouponMoney.getText().toString())) {
            ExpandBean bean = new ExpandBean();
            bean.setAttribute1(mEtCoupon.getText().toString());
            bean.setServiceFee(DecimalUtils.removeUnit(mEtCouponMoney.getText(), collection, ""));
            bean.setExpandType("CT00");
            list.add(bean);
        }
        // Collection attributes: 1 amount, 2 payout time key, 3 its text, 4 bank key, 5 bank name,
        // 6 holder, 7 card number; fillBill reads them back in the same order.
        if (!StringUtils.isEmpty(etCollectionMoney.getText())) {
            ExpandBean bean = new ExpandBean();
            bean.setExpandType("CT02");
            bean.setServiceFee(DecimalUtils.removeUnit(collectionServiceMoney.getText(), collection, ""));
            bean.setAttribute1(DecimalUtils.removeUnit(etCollectionMoney.getText(), collection, ""));
            bean.setAttribute2(String.valueOf(etFailureTime.getTag()));
            bean.setAttribute3(etFailureTime.getText().toString());
            bean.setAttribute4(etBankName.getTag() == null ? "" : String.valueOf(etBankName.getTag()));
            bean.setAttribute5(etBankName.getText().toString());
            bean.setAttribute6(etAccount.getText().toString());
            bean.setAttribute7(etBackCard.getText().toString());
            list.add(bean);
        }
        // The declared value counts only once its fee has arrived.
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
        // Sign-back attributes: 2 copies, 4 flat things, 6 to 8 the sign flags, 10 and 11 the
        // sign-back type key and name.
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

        // Attribute2 records whether full forwarding is ticked.
        if (!StringUtils.isEmpty(etForwardingFee.getText())) {
            ExpandBean forwarding = new ExpandBean();
            forwarding.setExpandType("CT08");
            forwarding.setServiceFee(DecimalUtils.removeUnit(etForwardingFee.getText(), collection, ""));
            forwarding.setAttribute2(cbFull.isChecked() ? "1" : "0");
            list.add(forwarding);
        }
        // Delivery attribute2 is always "0".
        if (!StringUtils.isEmpty(etDeliveryFee.getText())) {
            ExpandBean forwarding = new ExpandBean();
            forwarding.setExpandType("CT06");
            forwarding.setServiceFee(DecimalUtils.removeUnit(etDeliveryFee.getText(), collection, ""));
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
        // Attribute3 carries the DF11 amount, "0" when none.
        if (!StringUtils.isEmpty(etMatShippingFee.getText())) {
            ExpandBean shipped = new ExpandBean();
            shipped.setExpandType("CT11");
            shipped.setServiceFee(DecimalUtils.removeUnit(etMatShippingFee.getText(), collection, ""));
            shipped.setAttribute2(cbMatShipped.isChecked() ? "1" : "0");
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

        // The single-ticket and SMS expands come from the read-only fields that calculateTotals
        // writes.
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

        return list;
    }

    /**
     * The presenter used through presenter and mPresenter casts throughout.
     */
    public BillPresenter3 createPresenter() {
        return new BillPresenter3();
    }

    @Override
    public BillBean getBillBean() {
        // Builds the bill to save from the form, the user preferences and the chosen departments;
        // amounts lose their units.
        BillBean bill = new BillBean();
        bill.setUserCode(prefs.getString("user_account", ""));
        bill.setCompanyCode(prefs.getString("company_code", ""));
        bill.setUserName(prefs.getString("user_account", "") + "@"
                + prefs.getString("company_code", ""));
        String handWaybillNumber = mEtHandWaybill.getText().toString();
        // Manual mode takes the bill number from the hand-typed field.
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
        if (currentDepartment != null) {
            bill.setToCompCode(currentDepartment.getCompCode());
            bill.setDestinationAddress(currentDepartment.getDeptName());
        }
        if (province != null) {
            bill.setRecipientProvinceName(province.getName());
            bill.setRecipientProvinceCode(String.valueOf(province.getCode()));
        }
        bill.setFreightUnit(mEtUnit.getText().toString());
        bill.setGoodsName(mEtGoodsName.getText().toString());
        // Without a goods tag the goods code defaults to "1".
        if (mEtGoodsName.getTag() != null) {
            bill.setGoodsCode(mEtGoodsName.getTag().toString());
        } else {
            bill.setGoodsCode("1");
        }
        // The goods type is sent only with both goods tags.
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
        // The package note is sent without the remark text.
        bill.setPackageNotes(mEtPackageRemark.getText().toString().replace(bill.getRemark(), ""));
        String viaSite = mEtViaSite.getText().toString();
        // Example: via site "X站" and remark "易碎," give "转寄地:X站,易碎,".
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
        bill.setRecipientDistrictCode(mEtRecipientAddress.getText().toString());
        bill.setRecipientName(mEtRecipient.getText().toString());
        bill.setRecipientPhone(mEtRecipientPhone.getText().toString());
        bill.setSenderAddress(mEtSenderAddress.getText().toString());
        bill.setSenderPhone(mEtSenderPhone.getText().toString());
        bill.setServiceCharge("0");
        bill.setSendDestinationAddressCode(prefs.getString("department_code", ""));
        bill.setSendDestinationAddress(prefs.getString("department_name", ""));
        // A service mode tag equal to the text "null" is not sent.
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
        // 两边付 (payment 6): sendMoney holds the 寄付 amount and payMoney the 到付 amount.
        bill.setSendMoney(sendMoney);
        bill.setPayMoney(payMoney);
        bill.setStorageName(districtName);
        bill.setStorageCode(cityName);
        // The business model is computed even without a destination, passing null.
        bill.setBusinessModel(DepartmentRules.getBusinessModel(currentDept, currentDepartment == null ? null : currentDepartment));
        // The cost is sent without "元"; an empty field sends zero.
        bill.setWaybillCost("".equals(mEtCostPrice.getText().toString()) ? BigDecimal.ZERO : new BigDecimal(mEtCostPrice.getText().toString().replace("元", "")));

        // 派送大小区：标签存编码，文本存名称，均以"/"分隔
        if (null != currentDepartment) {
            // Dispatch areas are sent only for destinations that collect deliveries. Example: tag
            // "B01/S03" with text "北区/一区" give codes B01 and S03 and names 北区 and 一区; parts are
            // skipped unless both halves exist.
            if (currentDepartment.getIsCollectDelivery() == 1) {
                if (etBigAreaOrSmallArea.getTag() != null) {
                    String bigAreaTag = (String) etBigAreaOrSmallArea.getTag();
                    String smallAreaText = etBigAreaOrSmallArea.getText().toString();
                    String[] bigAreaArray = StringUtils.split(bigAreaTag, "/");
                    String[] smallAreaArray = StringUtils.split(smallAreaText, "/");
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
        // Without a bill number the screen cannot continue, so it closes once the dialog is
        // confirmed.
        ToastUtils.showDialog(getString(R.string.number_get_error), new DialogCallback() {
            @Override
            public void onConfirm() {
                NewBillActivity.this.finish();
            }
        });
    }

    /**
     * Manual mode (pref handwork_switch): the bill number is typed into the hand waybill field and
     * the bill is saved under it.
     */
    private void enableHandwork() {
        // Hides the generated bill number and shows the hand-typed field.
        isHandWaybill = true;
        showHandWaybill();
    }

    /**
     * Asks for the route of this product type to the destination; the answer comes back to
     * showRoute with the same mode.
     */
    private void queryProductTime(String productType, String destDeptCode, int mode) {
        ((BillPresenter3) presenter).getModel()
                .queryRoute(mode, destDeptCode, currentDept.getDeptCode(), productType);
    }

    /**
     * The product type is checked on the server when the company has the "product_type_check"
     * setting.
     */
    private boolean isOnlineCheckEnabled() {
        // Any value configured under "product_type_check" turns the check on.
        return !((BillPresenter3) presenter).getModel()
                .queryConfig("product_type_check", prefs.getString("company_code", "")).isEmpty();
    }

    /**
     * The dispatch area picker closes when touched outside it.
     */
    private boolean isPickerCancelable() {
        return true;
    }

    /**
     * After a save the goods number moves on; then an order goes back to its caller, and a new
     * bill clears the form for the next one.
     */
    private void afterBillSaved() {
        // The goods number is advanced before the form is cleared.
        advanceGoodsNum();
        returnOrderOrSave();
    }

    /**
     * Save tapped while the collection amount is being edited: the field is left, so its amount
     * gets its unit and its service fee is asked for; the next tap saves.
     */
    private void saveAfterCollectionCheck() {
        // Losing focus runs the collection blur handling in onFocusChange.
        etCollectionMoney.clearFocus();
    }

    /**
     * Save tapped while the declared value is being edited: as for the collection amount.
     */
    private void saveAfterClaimCheck() {
        etClaimingValue.clearFocus();
    }

    /**
     * Forgets the dispatch areas and picker positions of the last destination.
     */
    private void resetAreaSelection() {
        // Positions go back to the first entry for the next bill.
        bigAreaList.clear();
        dispatchAreaLists.clear();
        dispatchAreaList.clear();
        bigAreaIndex = 0;
        dispatchAreaIndex = 0;
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
        district = null;
    }

    /**
     * Drops the service fees kept for the last bill (single-ticket, SMS, delivery).
     */
    private void resetExpandState() {
        // A fresh list, so nothing from the last bill is added to the next total.
        expandBeans = new ArrayList<>();
        singleFee = null;
        insuranceFee = null;
        deliveryFeeAmount = null;
    }

    /**
     * Closes the dialogs the screen may still show when it goes away.
     */
    private void releaseResources() {
        // The loading dialog and the shared dialogs are dismissed so none stays open after the
        // screen.
        LoadingDialog.dismiss(getContext());
        ContactDialog.getInstance().dismiss();
        PaymentDialog.getInstance().dismiss();
        NewGoodsNameDialog.getInstance().dismiss();
    }

    /**
     * Reacts to three fields: the sender name fills the account holder, the service mode decides
     * on delivery, and the dispatch area asks for the delivery fee again.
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
            // With no saved bank card, the account holder follows the sender name.
            if (watchedView == mEtSender && loadBankCards(false).isEmpty())
                etAccount.setText(getSenderName());
            else if (watchedView == mEtServiceMode) {

                // The service mode key decides whether delivery is ticked, using the
                // "door_delivery_flag" dictionary of the business model.
                Object door_delivery_flag_code = mEtServiceMode.getTag();

                int departmentDicCode = DepartmentRules.getBusinessModel(currentDept, currentDepartment);
                boolean isNeedBigAreaOrSmallArea = DepartmentRules.canReceiveDelivery(currentDepartment, currentDept);

                List<DictionaryValue> dictionaryValueList = ((BillPresenter3) mPresenter).getModel()
                        .getDictionaryValues("door_delivery_flag", departmentDicCode, currentDept.getCompCode());

                // Nothing changes unless automatic ticking is on, the destination may deliver and
                // the dictionary has entries.
                if (autoCalculate && isNeedBigAreaOrSmallArea && dictionaryValueList.size() != 0) {
                    cbSuperArea.setEnabled(true);

                    // Two entries: keys "1" and "3" tick delivery and ask for its fee, and the box
                    // stays changeable.
                    if (door_delivery_flag_code != null && dictionaryValueList.size() == 2) {
                        String nowCode = door_delivery_flag_code.toString();
                        if ("1".equals(nowCode) || "3".equals(nowCode)) {
                            cbSuperArea.setChecked(true);
                            requestDeliveryFee();
                        }
                    } else if (door_delivery_flag_code != null && dictionaryValueList.get(0).getDictKey() == 1) {
                        // A single entry with key 1: keys "1" and "3" tick delivery and lock it;
                        // other keys only lock it.
                        String nowCode = door_delivery_flag_code.toString();
                        if ("1".equals(nowCode) || "3".equals(nowCode)) {
                            cbSuperArea.setChecked(true);
                            cbSuperArea.setEnabled(false);
                            requestDeliveryFee();
                        } else {
                            cbSuperArea.setEnabled(false);
                        }
                    } else if (door_delivery_flag_code != null && dictionaryValueList.get(0).getDictKey() == 2) {
                        // A single entry with key 2 locks the box for keys "1" and "3" without
                        // ticking it.
                        String nowCode = door_delivery_flag_code.toString();
                        if ("1".equals(nowCode) || "3".equals(nowCode)) {
                            cbSuperArea.setEnabled(false);
                        }
                    }
                }
            } else if (watchedView == etBigAreaOrSmallArea) {
                // A new dispatch area changes the delivery fee when delivery is ticked.
                if (cbSuperArea.isChecked()) {
                    requestDeliveryFee();
                }
            }
        }
    }


    /**
     * Watches amount fields. It rejects stray dots, asks for the coupon or dependent fees, caps
     * capped fields and recomputes the totals after most edits.
     */
    class AmountTextWatcher implements TextWatcher {
        String oldS;
        EditText watchView;

        public AmountTextWatcher(EditText view) {
            watchView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldS = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A changed coupon number drops the value of the old coupon.
            if (watchView == mEtCoupon) {
                mEtCouponMoney.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A "." typed into an empty field is undone.
            if (("").equals(oldS) && (".").equals(s.toString())) {
                watchView.setText(oldS);
            } else if (oldS.contains(".") && (".").equals(s.toString().replace(oldS, ""))) {
                // A "." added after text that already has one is undone; example: "1.5" to "1.5."
                // goes back to "1.5".
                watchView.setText(oldS);
            } else if (watchView == mEtCoupon) {
                // Spaces are ignored; exactly 12 characters ask for the coupon.
                String couponNo = StringUtils.replace(s.toString(), " ", "");
                if (couponNo.length() == 12) {
                    //请求优惠金额
                    ((BillPresenter3) presenter).getModel()
                            .queryCoupon(couponNo, prefs.getString("company_code", ""));
                }
            } else {
                // Collection and declared value changes need no extra step beyond the totals; a
                // typed declared value is marked as set by the user.
                if (watchView == etCollectionMoney || watchView == etClaimingValue) {
                    if (watchView == etClaimingValue) {
                        claimValueChanged = false;
                        // Set only while the field has focus, so copying the collection amount
                        // into it does not count as a user value.
                        if (claimingFocused && !claimValueDirty)
                            claimValueDirty = true;

                    }
                } else if (watchView == etSingleType) {
                    // A new sign-back type asks for the CT04 fee again.
                    if (!StringUtils.isEmpty(s.toString())) {
                        etSrServiceMoney.setText("");
                        requestPrice("CT04");
                    }
                } else if (watchView == etCopy) {
                    // No copies: the sign options, type and fee are cleared, and payment code 4
                    // with them.
                    if (StringUtils.isEmpty(s.toString())) {
                        cbSignPaper.setEnabled(false);
                        cbSignStamp.setEnabled(false);
                        cbSignId.setEnabled(false);
                        cbSignPaper.setChecked(false);
                        cbSignStamp.setChecked(false);
                        cbSignId.setChecked(false);

                        etSingleType.setTag(null);
                        etSingleType.setText("");
                        etSingleType.setEnabled(false);
                        etSrServiceMoney.setText("");
                        clearPaymentMethodByCode(4);
                    } else if (etSingleType.getTag() == null) {
                        // The first copies enable the sign options, tick the stamp and set
                        // sign-back type key 1 with its default text.
                        cbSignPaper.setEnabled(true);
                        cbSignStamp.setEnabled(true);
                        cbSignId.setEnabled(true);
                        etSingleType.setEnabled(true);

                        cbSignStamp.setChecked(true);
                        etSingleType.setTag(1);
                        etSingleType.setText("\u539f\u4ef6\u8fd4\u56de");
                    }
                } else if (watchView == etMatShippingFee) {
                    // The returned-flag checkbox is usable only with a fee.
                    cbMatShipped.setEnabled(!StringUtils.isEmpty(s.toString()));
                    if (watchView.getTag() != null) {
                        // Example: cap "30" with input "45" writes "30" back; a cap of 0 or an
                        // empty value imposes no limit.
                        String maxV = watchView.getTag().toString();
                        String input = s.toString().replace("元", "");
                        if (!"".equals(maxV) && !"".equals(input) && Double.valueOf(maxV) != 0 && Double.valueOf(input) > Double.valueOf(maxV)) {
                            watchView.setText(maxV);
                        }
                    }

                    // A cleared fee drops the DF11 amount; any other value asks for DF11 again.
                    if (StringUtils.isEmpty(s.toString())) {
                        amount = null;
                    } else {
                        requestPrice("DF11");
                    }
                } else if (watchView == etRebate) {
                    // The rebate is capped by the CT10 price in the same way.
                    cbRebated.setEnabled(!StringUtils.isEmpty(s.toString()));
                    if (watchView.getTag() != null) {
                        String maxV = watchView.getTag().toString();
                        String input = s.toString().replace("元", "");
                        if (!"".equals(maxV) && !"".equals(input) && Double.valueOf(maxV) != 0 && Double.valueOf(input) > Double.valueOf(maxV)) {
                            watchView.setText(maxV);
                        }
                    }
                } else if (watchView == mEtPackageRemark) {
                    // The package note is mirrored into the remark as its "包装:" entry.
                    applyPackaging(watchView.getText().toString().trim());
                }

                // Every accepted change except a coupon number ends in a recomputed total.
                calculateTotals(getExpandList());
            }
        }
    }
}
