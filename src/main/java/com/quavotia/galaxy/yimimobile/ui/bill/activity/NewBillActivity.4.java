package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContactAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener, BillContract3.BillView {
    private String waybillNo;
    private String orderNo;
    private ResContactInfo.DataBean contactInfo;
    private String contactCode;
    private ContactAdapter contactAdapter;
    private List<DictionaryValue> dictionaryValues;
    private DropDownAdapter dropDownAdapter;
    private SharedPrefs cacheManager;
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean district;
    private SharedPrefs prefs;

    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;

    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;

    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;//声明价值

    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;

    @BindView(R.id.et_failure_time)
    TextView etFailureTime;

    @BindView(R.id.et_goods_type)
    TextView etGoodsType;

    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;

    @BindView(R.id.et_single_type)
    EditText etSingleType;

    @BindView(R.id.chargeable_weight)
    TextView mChargeWeight;

    @BindView(R.id.et_freight)
    EditText mEtFreight;

    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;

    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;

    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;

    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods;

    @BindView(R.id.et_recipient)
    EditText mEtRecipient;

    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress;

    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone;

    @BindView(R.id.et_sender)
    EditText mEtSender;

    @BindView(R.id.et_sender_address)
    NoEmojiEditText mEtSenderAddress;

    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;

    @BindView(R.id.et_via_site)
    EditText mEtViaSite;

    @BindView(R.id.vertical_line)
    View verticalLine;

    private DepartmentBean currentDepartment = null;
    private ForwardZoneBean forwardZone = null;
    private DepartmentService departmentService = null;
    private DepartmentBean currentDept = null;
    private List<ProductTimeBean> productTimes = null;
    private boolean senderChecked = false;
    private boolean billSaved = false;
    private boolean accountFlag = false;
    private Integer serviceType = 1;
    private ResRouting.RouteBean route = null;
    private String businessType = null;
    private String senderDeptCode = null;
    private String receiverDeptCode = null;
    private BigDecimal freightAmount = null;
    private BigDecimal baseFreight = null;
    private BigDecimal minFreight = null;
    private BigDecimal maxFreight = null;
    private BigDecimal surchargeFee = null;
    private boolean firstLoad = true;
    private BigDecimal discountRatio = new BigDecimal(1);
    private long lastClickTime = 0L;
    private boolean editMode = false;
    private String remarkText = "";
    private int selectedIndex = 0;
    private int selectedPosition = -1;
    private boolean claimingFocused = false;
    private boolean collectionFocused = false;
    private boolean viaSiteSelected = false;
    int pageIndex = 0;
    private List<ResBillSetting.DataBean.MvsBean> billSettingList = new ArrayList<>();
    private List<ResBillSetting.DataBean.MvsBean> defaultSettingList = new ArrayList<>();
    private String deliveryNote = "";

    /**
     * Only modes 1 and 2 change any hint; any other mode leaves the hints as they are.
     */
    private void updateHintsByMode(int mode) {
        switch (mode) {
            case 1:
                // The asterisk marks the area field as required, and only for department code
                // "027K". Any other department, or none, gets the plain hint.
                if (currentDepartment != null && currentDepartment.getDeptCode().equals("027K")) {
                    etBigAreaOrSmallArea.setHint("*"+getString(R.string.bigarea_or_smallarea));
                } else {
                    etBigAreaOrSmallArea.setHint(getString(R.string.bigarea_or_smallarea));
                }
                break;
            case 2:
                // Which settings list drives the hints depends on whether
                // DepartmentRules.compareDepartments returns 1. If the chosen list has no entry
                // for a column, that field keeps its earlier hint.
                if (DepartmentRules.compareDepartments(currentDept, currentDepartment) == 1) {
                    for (ResBillSetting.DataBean.MvsBean mvsBean : billSettingList) {
                        if (mvsBean.getPageColumnCode().equals(ResBillSetting.PageColumnCode.ConsigneeAddress)) {
                            // An isNotNull value of 1 means the column is required, so the hint
                            // gets the starred variant. Any other value gets the plain one.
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
        // Fields that a business code does not use are still sent, as empty strings rather than
        // null.
        String serviceFee = "";
        String freight = "";
        String expandValue = "";
        // Without a current department no request is sent at all.
        if (getCurrentDepartment() != null) {
            // The parameter businessType holds the service code, such as "CT02". The field
            // this.businessType holds a numeric string that defaults to 1 when unset. A
            // non-numeric field value makes parseInt throw.
            int bizType = this.businessType == null ? 1 : Integer.parseInt(this.businessType);
            // Each code sends its own inputs: CT02 sends the collection amount, CT03 the declared
            // value, CT11 and CT10 the freight, and DF11 the freight plus the shipping fee. The
            // unit suffix is stripped so only the number goes out.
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

            // This flag is true while either the collection field or the claiming field has focus.
            boolean weightZhiZhi = false;
            if (collectionFocused || claimingFocused) {
                weightZhiZhi = true;
            }
            ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel()).requestServiceFee(bizType,
                    businessType, serviceFee, expandValue, canSubmit(), getMemberNo(), freight, weightZhiZhi);
        }
    }

    /**
     * 当前支付方式与给定编码相同时清空支付方式
     */
    private void clearPaymentMethodByCode(int paymentMethodCode) {
        // Clearing happens only when a payment method is shown and its tag equals the code. The
        // text, tag and name tag are always cleared together so they never disagree.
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
        Intent intent = new Intent(getContext(), AppGisActivity.class);
        intent.putExtra("address", mEtGisArea.getText().toString());
        intent.putExtra("biz_type", 2);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", district);
        // The result comes back in onActivityResult under request code 256, so the handler there
        // has to test for the same value.
        startActivityForResult(intent, 256);
    }

    @Override
    public void applyFreightPrice() {
        // The displayed freight is reset to the base freight before the department state is
        // refreshed.
        freightAmount = baseFreight;
        mEtFreight.setText(String.format("%s%s", String.valueOf(freightAmount), getString(R.string.taskFreightUnit)));
        updateDepartments(currentDept, currentDepartment);
    }

    @Override
    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public ForwardZoneBean getForwardZone() {
        return forwardZone;
    }

    /**
     * The result is "1" when a mailing tag exists and is not 1. Otherwise it is the goods tag, or
     * "1" when there is no goods tag. For example, goods tag "3" with mailing tag 2 gives "1",
     * while mailing tag 1 or no mailing tag gives "3".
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

    @Override
    public String getSenderContact() {
        return cacheManager.get("sender_contact", "");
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

    public boolean hasViaSite() {
        return mEtViaSite.getTag() != null && !TextUtils.isEmpty(mEtViaSite.getText());
    }

    public Integer getServiceType() {
        return serviceType;
    }

    @Override
    public BigDecimal getCodFee() {
        // Only the first CT02 entry is read. The result is null when there are no expands or none
        // is CT02.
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

    public BigDecimal getInsuranceServiceFee() {
        List<ExpandBean> expandList = getExpandList();
        if (expandList == null || expandList.isEmpty()) {
            return null;
        }
        // Only the first CT11 entry is read. The result is null when there are no expands or none
        // is CT11.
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
        // An empty weight or a weight of zero clears the charge weight and returns "". A
        // non-numeric weight makes Double.valueOf throw.
        if ("".equals(getWeight()) || Double.valueOf(getWeight()) == 0) {
            mChargeWeight.setText("");
        } else {
            if (!"".equals(getVolume())
                    && Double.valueOf(getVolume()) != 0) {
                // The lookup is tried first with the current mailing type and then again with type
                // "1". If both return null, the entered weight is used unchanged.
                BigDecimal perCubeWeight = ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .queryWeightPerCube(prefs.get("department_code", ""),
                                getCurrentDeptCode(), getVolume(), getMailingType());
                if (perCubeWeight == null) {
                    perCubeWeight = ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                            .queryWeightPerCube(prefs.get("department_code", ""),
                                    getCurrentDeptCode(), getVolume(), "1");
                }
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
        // Self pickup requires both a goods tag and a mailing tag of 2.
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
        // Mode 2 clears only the recipient and the GIS area. Mode 4 changes nothing. Every other
        // mode resets the sender side.
        if (mode == 2) {
            mEtRecipient.setText("");
            mEtGisArea.setText("");
        } else if (mode != 4) {
            cacheManager.put("sender_contact", "");
            mEtSender.setText("");
            mEtSender.setTag("");

            // The sender flags, the service type and the discount ratio of 1 are reset here,
            // before refreshSenderViews runs.
            deliveryNote = "";
            mEtSenderAddress.setText("");

            senderChecked = false;
            accountFlag = false;
            billSaved = false;
            serviceType = 1;
            discountRatio = new BigDecimal(1);

            // Payment methods 4, 3, 7 and 8 are cleared only if one of them is the current
            // selection. Any other method stays.
            clearPaymentMethodByCode(4);
            clearPaymentMethodByCode(3);
            clearPaymentMethodByCode(7);
            clearPaymentMethodByCode(8);
            // Mode 1 clears the member number. The remaining sender-reset modes clear the sender
            // phone instead.
            if (mode == 1) {
                this.mEtMemberNo.setText("");
            } else {
                mEtSenderPhone.setText("");
            }
            resetFieldsByCodes(new Integer[]{2, 3, 4, 9, 8, 11, 13, 16});

            // The super-area refresh runs only while its checkbox is checked.
            if (cbSuperArea.isChecked()) {
                refreshSuperArea();
            }
            refreshSenderViews();
            /*清空当前增值*/
            clearExpands(getExpandList());
        }
    }

    @Override
    public void selectViaSite(DepartmentBean departmentBean, String excludeDeptDistrict, String districtCode) {
        // Nothing happens when there is neither a department nor a district code.
        if (departmentBean == null && "".equals(districtCode)) {
            return;
        }
        // A department that fails supportsArrival is rejected with a toast, and all earlier
        // selections are kept.
        if (departmentBean != null && !DepartmentRules.supportsArrival(departmentBean, currentDept)) {
            ToastUtils.show("选择网点不支持到件");
            return;
        }
        if (excludeDeptDistrict != null && !"".equals(excludeDeptDistrict)) {
            mEtGisArea.setText(excludeDeptDistrict);

        }
        // A null department keeps the current one, and only the district changes.
        if (departmentBean != null) {
            currentDepartment = departmentBean;
        }
        // The via site and forward zone are cleared before refreshForwardZone, so the old zone is
        // never shown for the new destination.
        mEtViaSite.setText("");
        mEtViaSite.setTag(null);
        forwardZone = null;
        refreshForwardZone();
        verticalLine.setVisibility(View.GONE);
        // An empty district code here implies a non-null department, because of the early return
        // above. A null district code takes the else branch and is passed on as null.
        if ("".equals(districtCode)) {
            loadRouting(departmentBean.getDeptCode(), departmentBean.getDistrictCode(), 1);
        } else {
            String deptCode = null;
            if (departmentBean != null) {
                deptCode = departmentBean.getDeptCode();
            }
            loadRouting(deptCode, districtCode, 1);
        }

    }
}
