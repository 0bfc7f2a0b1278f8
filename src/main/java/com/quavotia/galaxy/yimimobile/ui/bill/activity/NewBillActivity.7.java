package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BillAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContactAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DepartmentAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill entry screen. Most fields are cleared in clearBillForm, and the presenter reads values back
 * through the getters, which strip display units and return "" rather than null where the code
 * allows.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;
    @BindView(R.id.hand_bill_no)
    EditText mEtHandWaybill;
    @BindView(R.id.et_car_or_dept)
    EditText etCarOrDept;
    @BindView(R.id.et_arrive_site)
    TextView mEtArriveSite;
    @BindView(R.id.et_via_site)
    EditText mEtViaSite;
    @BindView(R.id.et_unit)
    EditText mEtUnit;
    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;

    @BindView(R.id.et_product_type)
    TextView mEtProductType;
    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress;
    @BindView(R.id.et_service_mode)
    EditText mEtServiceMode;
    @BindView(R.id.et_volume)
    EditText mEtVolume;
    @BindView(R.id.et_weight)
    EditText mEtWeight;
    @BindView(R.id.et_parts)
    EditText mEtParts;
    @BindView(R.id.et_sender)
    EditText mEtSender;
    @BindView(R.id.et_recipient)
    EditText mEtRecipient;
    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone;
    @BindView(R.id.et_recipient_id)
    EditText etRecipientId;
    @BindView(R.id.et_sender_address)
    NoEmojiEditText mEtSenderAddress;
    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;
    @BindView(R.id.layout_deliver_area)
    LinearLayout layoutDeliverArea;
    @BindView(R.id.et_sender_id)
    EditText etSenderId;
    @BindView(R.id.et_cost_price)
    EditText mEtCostPrice;
    @BindView(R.id.et_freight)
    EditText mEtFreight;
    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;
    @BindView(R.id.et_failure_time)
    TextView etFailureTime;
    @BindView(R.id.et_market)
    EditText etRemake;
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;
    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;


    private ResContactInfo.DataBean senderContact;

    private DepartmentBean currentDepartment = null;
    private DepartmentBean currentDept = null;

    private String orderNo;
    private String billNo;
    private String billType;
    /**
     * Cleared to false by clearBillForm and read through canSubmit().
     */
    private boolean canSubmit = false;
    private boolean billSaved = false;

    private int pendingCount = 0;

    private BillAdapter forwardZoneAdapter;

    private String cachedText;

    private SharedPrefs cacheManager;
    private int cityIndex = 0;
    private int districtIndex = 0;
    private List<ResBillSetting.DataBean.MvsBean> billSettingList = new ArrayList<>();

    private boolean hasDeclaredValue;
    private List<ResServiceMode.serviceMode> serviceModes;
    private DistrictBean province;
    private DistrictBean city;
    private DepartmentAdapter departmentAdapter;
    private BigDecimal amount;
    private SharedPrefs prefs;

    private ContactAdapter contactAdapter;

    private List<DictionaryValue> dictionaryValues;
    private DropDownAdapter dropDownAdapter;

    private DropDownAdapter areaDropAdapter;
    private DropDownAdapter deptDropAdapter;

    @Override
    public boolean canSubmit() {
        return canSubmit;
    }

    public void restoreCollectionInfo() {
        if (senderContact != null) {
            List<IContactInfoSender> listSender = new ArrayList<>();
            // A missing customer type is set to 0 before the contact is shown and cached, so the
            // cached JSON always carries a type.
            if (senderContact.getCustomerType() == null) {
                senderContact.setCustomerType(0);
            }
            listSender.add(senderContact);
            showContactChoice(listSender, 3);
            // The sender is cached as JSON under "sender_contact"; clearBillForm wipes it through
            // cacheManager.clear().
            cacheManager.put("sender_contact", (Object) JsonParser.toJson(senderContact));
        }
        ResContactInfo.DataBean collectionBean = JsonParser.fromJson(getSenderContact(), ResContactInfo.DataBean.class);

        // Because && binds tighter than ||, this reads as: bean present AND ((same dept AND child
        // dept) OR (parent dept AND same area)) AND collection checked. Add parentheses before
        // changing any one clause.
        if (collectionBean != null
                && (DepartmentRules.isSameDept(currentDept, currentDepartment) && DepartmentRules.isChildDept(currentDepartment, currentDept)
                || DepartmentRules.isParentDept(currentDept, currentDepartment) && DepartmentRules.isSameArea(currentDepartment, currentDept))
                && collectionBean.isCollectionCheck()) {
            // The failure time is matched on the dictionary key, while the bank below is matched
            // on the display value. Both then store the key as an Integer tag, so dictionary keys
            // must be numeric strings or Integer.valueOf throws.
            for (DictionaryValue value : ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel())
                    .queryDictionary("return_prescription", prefs.getString("company_code", ""))) {
                if (collectionBean.getEtFailureTime().equals(value.getDictKey())) {
                    etFailureTime.setText(value.getDictValue());
                    etFailureTime.setTag(Integer.valueOf(value.getDictKey()));
                }
            }
            // If several entries share the same value, the last match wins the text and the tag.
            for (DictionaryValue value : ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel())
                    .queryDictionary("bank_type", prefs.getString("company_code", ""))) {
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
        mEtSenderPhone.setText("");
        // The form is reset in mode 1 before bill settings are reloaded.
        resetFormByMode(1);
        reloadBillSettings();
    }

    /**
     * Returns "" rather than null when no department is selected.
     */
    public String getCurrentDeptCode() {
        if (currentDepartment != null) {
            return currentDepartment.getDeptCode();
        } else {
            return "";
        }
    }

    public String getWeight() {
        // The field shows the number with the weight unit text appended, so the unit is removed
        // here. Input of just "." is treated as empty so it never reaches number parsing.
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
        // Unlike weight and volume, a lone "." is not filtered here.
        return mEtParts.getText().toString().replace(getString(R.string.piece), "");
    }

    public String getFreight() {
        // Freight and total money use the same unit string, so both are cleaned the same way.
        return mEtFreight.getText().toString().replace(getString(R.string.taskFreightUnit), "");
    }

    public String getTotalMoney() {
        return mEtTotalMoney.getText().toString().replace(getString(R.string.taskFreightUnit), "");
    }


    public void clearBillForm() {
        ToastUtils.show(getString(R.string.continue_work));
        // Cached entries are dropped first, including the sender contact saved by
        // restoreCollectionInfo.
        cacheManager.clear();
        mEtBillNo.setText("");
        mEtHandWaybill.setText("");
        layoutDeliverArea.setVisibility(View.GONE);
        etBigAreaOrSmallArea.setTag(null);
        etBigAreaOrSmallArea.setText("");
        etCarOrDept.setText("");
        resetRouteInfo();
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

        // The product type tag becomes "" here but null in onProductTimesLoaded, so readers of
        // this tag must handle both.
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
        orderNo = null;
        billNo = null;
        billType = null;
        currentDepartment = null;
        routeBean = null;
        businessType = null;
        cityName = null;
        districtName = null;
        province = null;
        city = null;
        productTimes = null;
        canSubmit = false;
        billSaved = false;
        accountFlag = false;
        // Service type goes back to 1 before resetServiceDefaults runs, so the defaults are
        // computed for that type.
        serviceType = 1;
        resetServiceDefaults();
        // A ratio of 1 leaves amounts unchanged until a discount is set again.
        discountRatio = new BigDecimal(1);
        includeTax = false;
        // The new bill time is one more than the model's server time, not the device clock.
        billTime = ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).getServerTime() + 1L;
        // Cached text is reloaded only when hasDeclaredValue is false.
        if (!hasDeclaredValue) {
            ((BillContract3.BillModel) ((BillPresenter3) mPresenter).getModel()).loadCachedText(cachedText);
        }
        resetAreaSelection();
        // -1 means no entry is selected.
        selectedIndex = -1;
        autoCalculate = true;
        serviceModes = null;
        resetExpandState();
        amount = null;
        deliveryNote = "";
        claimValueChanged = false;
        collectionChanged = false;
        isCouponApplied = false;

    }

    @Override
    public List<ResServiceMode.serviceMode> getServiceModes() {
        return serviceModes;
    }

    @Override
    public String getCustomerId() {
        return remark;
    }

    @Override
    public String getProductCode2() {
        return deliveryNote;
    }

    @Override
    public String getSmallAreaCode() {
        if (etBigAreaOrSmallArea.getTag() != null) {
            // The tag must be a String in the form "big/small", for example "A01/B02" gives "B02".
            // A null tag, no slash, or more than one slash all give "".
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
        // Every error, known or not, clears expandReady before its message is shown.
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
            // Codes 25 to 27 show the same messages as 10 to 12.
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
                // Without a department nothing is shown. Delivery level 1 uses forced weight 1;
                // any other level uses forced weight 2.
                if (currentDepartment != null) {
                    ToastUtils.show(getString(R.string.delivery_weight_enable) + String.format("%s%s", DepartmentRules.getDeliveryLevel(currentDept, currentDepartment) == 1 ? currentDepartment.getForceDeliveryWeight1() : currentDepartment.getForceDeliveryWeight2(), getString(R.string.weight_unit)));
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
                // getSurchargeFee() must not be null here, or toString throws.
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
            // Any unlisted code gets the generic required field message.
            default:
                ToastUtils.show(getString(R.string.please_enter_a_required_field));
                break;
        }
    }

    @Override
    public void onProductTimesLoaded(List<ProductTimeBean> productTimes, int errorCode) {
        this.productTimes = productTimes;
        // Null and empty lists both clear the product type, but only an empty list tells the user
        // that no product type is available.
        if (productTimes == null) {
            mEtProductType.setText("");
            mEtProductType.setTag(null);
        } else if (!productTimes.isEmpty()) {
            // The first product is taken as the default, and its code becomes the tag that is
            // passed on to fee loading.
            mEtProductType.setText(productTimes.get(0).getProductName());
            mEtProductType.setTag(productTimes.get(0).getProductCode());
            // Fees are loaded only when a department with a code is set. The caller's errorCode is
            // passed through unchanged.
            if (currentDepartment != null && currentDepartment.getDeptCode() != null) {
                loadProductFees(mEtProductType.getTag().toString(), currentDepartment.getDeptCode(), errorCode);
            }
        } else {
            mEtProductType.setText("");
            mEtProductType.setTag(null);
            ToastUtils.show("无可用的产品类型");
        }
    }

}
