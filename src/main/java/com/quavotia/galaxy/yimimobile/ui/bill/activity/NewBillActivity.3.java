package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.PhoneUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.db.BillingDao;
import com.quavotia.galaxy.yimimobile.ui.bill.db.BillingDataSource;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.repository.BillRepository;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.Location;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    private String orderNo;
    private DepartmentBean currentDepartment = null;
    private DepartmentService dataService = null;
    private DepartmentBean currentDept = null;

    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName; // 物品名称
    @BindView(R.id.et_single_fee)
    EditText etSingleFee;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_arrive_site)
    TextView mEtArriveSite; // 到达网点
    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone; // 收件人手机
    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress; // 收件人地址
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee; // 物料发货费
    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods; // 付款方式
    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;
    @BindView(R.id.et_product_type)
    TextView mEtProductType; // 产品类型
    @BindView(R.id.et_via_site)
    EditText mEtViaSite; // 途经站点
    @BindView(R.id.et_service_mode)
    EditText mEtServiceMode;
    @BindView(R.id.et_market)
    EditText etRemake;
    @BindView(R.id.vertical_line)
    View verticalLine;
    @BindView(R.id.cb_super_area)
    AppCompatCheckBox cbSuperArea;
    private boolean billSaved = false;
    private BigDecimal insuranceFee = null; // 短信
    private BigDecimal singleFee = null; // 单票
    private boolean includeTax = false;
    private String cachedText;
    private List<ProductTimeBean> productTimes = null;
    private String billNo;
    private String billType;
    private SharedPrefs prefs;
    private int pendingCount = 0; // 收件人地址选择位置
    private DistrictBean province;
    private DistrictBean city;
    private DistrictBean district;
    private int cityIndex = 0;
    private int districtIndex = 0;
    private DropDownAdapter dropDownAdapter2;
    private DropDownAdapter deptDropAdapter;
    private DropDownAdapter areaDropAdapter;
    private DropDownAdapter areaDropDownAdapter;
    private List<ExpandBean> expandBeans = new ArrayList<>();
    private int selectedIndex = -1;
    private String deliveryArea;

    private String lastSenderId = "";
    private BigDecimal amount;
    private DropDownAdapter bankAdapter;
    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;
    private boolean expandReady = false;

    int dispatchAreaCount = 0;
    private String deliveryNote = "";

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
        // Recomputed because the service mode can change which fees apply.
        calculateTotals(getExpandList());
    }

    private void applyPaymentMethod() {
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        DictionaryValue value = model.getDefaultPaymentMethod();
        if (value != null) {
            mEtPaymentMethods.setText(String.format("%s：%s", value.getDictValue(), getString(R.string.zero_yuan)));
            mEtPaymentMethods.setTag(Integer.valueOf(value.getDictKey()));
            mEtPaymentMethods.setTag(R.id.paymentmethodname, value.getDictValue());
        }
        // The material shipping fee field is enabled only for payment code 2 when DepartmentRules
        // allows it; this method never disables it.
        if ("2".equals(getPaymentMethodCode()) && DepartmentRules.allowsMatShippingFee(currentDept, currentDepartment)) {
            etMatShippingFee.setEnabled(true);
        }
    }

    private void clearProductType() {
        productTimes = null;
        mEtProductType.setText("");
        mEtProductType.setTag(null);
    }

    private void loadGoodsApply() {
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        // The arrival site code is an empty string when no site has been chosen.
        String arriveSiteCode = mEtArriveSite.getTag() != null ? mEtArriveSite.getTag().toString() : "";
        List<GoodsApplyBean> goodsApplyList = model.queryGoodsApply(arriveSiteCode, mEtGoodsName.getText().toString(), prefs.getString("company_code", ""), prefs.getString("department_code", ""));
        if (goodsApplyList != null && !goodsApplyList.isEmpty()) {
            // Only the first matching entry is applied; an empty or null result passes null so
            // earlier values are cleared.
            GoodsApplyBean item = goodsApplyList.get(0);
            applyGoodsApply(item);
        } else {
            applyGoodsApply((GoodsApplyBean) null);
        }
    }

    private void resetSelection() {
        // Totals are recomputed right after clearing so the shown amounts drop the old selection.
        clearSelection();
        calculateTotals(getExpandList());
    }

    private TextWatcher recipientPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit of the recipient phone resets the form for mode 2 until the watcher is
            // removed after a search.
            resetFormByMode(2);
        }
    };

    // 收件人手机回车查询
    private void setupRecipientPhoneListener() {
        mEtRecipientPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        // Returning true consumes the search action when the number is empty or
                        // invalid, so no query is sent.
                        if (StringUtils.isEmpty(mEtRecipientPhone.getText().toString())) {
                            ToastUtils.show(getString(R.string.input_phone_number));
                            return true;
                        } else if (PhoneUtils.isInvalidPhone(mEtRecipientPhone.getText().toString())) {
                            ToastUtils.show(getString(R.string.receive_phone_error));
                            return true;
                        }
                        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
                        model.queryContactInfo(mEtRecipientPhone.getText().toString(), 2);
                        // After a valid search the watcher is detached, so later edits of this
                        // field no longer call resetFormByMode(2).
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

    private int getTextSizeSp() {
        // A smallest width of 600dp or more gives 20sp; smaller screens get 16sp.
        return getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 20 : 16;
    }

    private void loadLocation(String postCode, String departCode, final int mode) {
        // The loading dialog is shown only for mode 2, but the failure paths dismiss it for every
        // mode.
        if (mode == 2) {
            LoadingDialog.show(getContext());
        }
        BillContract3.BillModel model = ((BillPresenter3) presenter).getModel();
        BillRepository.LocationCallback callback = new BillRepository.LocationCallback() {
            @Override
            public void onLocation(Location data) {
                // If the result has no department, the previous currentDepartment stays and is
                // still used for the route query below.
                if (data.getDepartmentBean() != null) {
                    currentDepartment = data.getDepartmentBean();
                    mEtArriveSite.setText(String.format("%s[%s]", currentDepartment.getDeptName(), currentDepartment.getDeptCode()));
                    mEtArriveSite.setTag(currentDepartment.getDeptCode());
                }
                if (data.getProvinceBean() != null && data.getCityBean() != null) {
                    // When selectedIndex is 201, the address already picked is kept; only the
                    // arrival site and the route are refreshed.
                    if (selectedIndex != 201) {
                        city = data.getCityBean();
                        district = data.getAreaBean();
                        province = data.getProvinceBean();
                        String result = province.getPickerViewText() + city.getPickerViewText();
                        if (district != null) {
                            result += district.getPickerViewText();
                        }
                        mEtRecipientAddress.setText(result);
                        pendingCount = data.getOption1();
                        cityIndex = data.getOption2();
                        districtIndex = data.getOption3();
                    }
                    // The route is queried only when an arrival department is known; otherwise the
                    // cached text is dropped and the dialog closed here.
                    if (currentDepartment != null) {
                        ((BillPresenter3) presenter).getModel().queryRoute(mode, currentDepartment.getDeptCode(), currentDept.getDeptCode(), "");
                    } else {
                        cachedText = null;
                        LoadingDialog.dismiss(getContext());
                    }
                } else {
                    // If the province or city is missing, the arrival site, via-site and expansion
                    // state are all cleared so no stale route stays on screen.
                    LoadingDialog.dismiss(getContext());
                    ToastUtils.show("网点地理位置获取失败");
                    province = null;
                    city = null;
                    mEtViaSite.setText("");
                    mEtViaSite.setTag(null);
                    clearExpandState();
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
        List<BankCardBean> list = new ArrayList<>();
        // Every failure returns an empty list; showToast only decides whether the reason is shown.
        if (StringUtils.isEmpty(getSenderContact())) {
            if (showToast) {
                ToastUtils.show("没有查询发件人信息");
            }
        } else {
            ResContactInfo.DataBean contact = JsonParser.fromJson(getSenderContact(), ResContactInfo.DataBean.class);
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
                // The bank name stays unset when the bank type has no "bank_type" dictionary
                // entry.
                if (value != null) {
                    card.setBankName(value.getDictValue());
                }
                list.add(card);
            } else if (!StringUtils.isEmpty(contact.getAccountholderB())) {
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
     * Totals every expansion item, then rebuilds the single-ticket (CT19) and SMS (CT21) items
     * from singleFee and insuranceFee, and writes the total and the payment text.
     */
    private void calculateTotals(List<ExpandBean> expandBeans) {
        // A null or empty input is replaced by a new list, which then becomes this.expandBeans.
        if (expandBeans == null || expandBeans.isEmpty()) {
            expandBeans = new ArrayList<>();
        }
        BigDecimal totalMoney = new BigDecimal("0");
        BigDecimal claimValue = new BigDecimal("0");
        BigDecimal totalCollect = new BigDecimal("0");
        BigDecimal inputFeight = new BigDecimal("0"); // 录入运费
        for (ExpandBean expand : expandBeans) {
            // CT00 only sums the entered freight and is not added to the total here; it is
            // compared with getFreight() further down.
            if ("CT00".equals(expand.getExpandType())) {
                inputFeight = inputFeight.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
            } else if ("CT02".equals(expand.getExpandType())) {
                totalMoney = totalMoney.add(DecimalUtils.toBigDecimal(expand.getAttribute1(), "0"));
            } else if ("CT19".equals(expand.getExpandType()) || "CT21".equals(expand.getExpandType())) {
                continue;
            } else {
                totalMoney = totalMoney.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
            }
            if ("CT02".equals(expand.getExpandType())) {
                totalCollect = totalCollect.add(DecimalUtils.toBigDecimal(expand.getAttribute1(), "0"));
            }
            // CT12 already went into totalMoney through the else branch; its fee is also added to
            // totalCollect, so most payment methods show it subtracted.
            totalCollect = "CT12".equals(expand.getExpandType()) ? totalCollect.add(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0")) : totalCollect;
        }

        ExpandBean expandFee = null; // 单票费用状态
        ExpandBean expandSms = null; // 短信费用状态
        for (ExpandBean expandBean : expandBeans) {
            if (expandBean.getExpandType().equals("CT19")) {
                expandFee = expandBean;
            } else if (expandBean.getExpandType().equals("CT21")) {
                expandSms = expandBean;
            }
        }

        // Old CT19 and CT21 entries are removed and rebuilt below, so repeated calls never stack
        // duplicates. A non-empty list passed in is changed in place and kept as this.expandBeans.
        if (expandFee != null) {
            expandBeans.remove(expandFee);
        }
        if (expandSms != null) {
            expandBeans.remove(expandSms);
        }

        String unit = getString(R.string.taskFreightUnit); // 添加单位
        totalMoney = totalMoney.add((singleFee == null ? BigDecimal.ZERO : singleFee)); // 总计费用加上单票
        ExpandBean expand = new ExpandBean(); // 单票
        expand.setExpandType("CT19");
        String fee = singleFee == null ? "0" : singleFee.toString();
        expand.setServiceFee(fee);
        // A null or zero fee leaves no CT19 item and an empty field; only a nonzero fee is listed
        // and shown with the unit.
        if (singleFee != null && !BigDecimal.ZERO.equals(singleFee)) {
            expandBeans.add(expand);
            etSingleFee.setText(String.format("%s%s", singleFee.toString(), unit));
        } else {
            etSingleFee.setText("");
        }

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

        this.expandBeans = expandBeans;
        // Only freight above the entered CT00 freight is added. For example, freight 50 with CT00
        // entries of 30 raises the total by 20, and a freight of 30 or less adds nothing.
        if (!StringUtils.isEmpty(getFreight())) {
            if (new BigDecimal(getFreight()).compareTo(inputFeight) == 1) {
                totalMoney = (totalMoney.add(new BigDecimal(getFreight()))).subtract(inputFeight);
            }
        }

        mEtTotalMoney.setText(String.format("%s%s", totalMoney.toString(), getString(R.string.taskFreightUnit)));
        // The payment text is rewritten only when both the method key and its name tag are set.
        // Code 6 shows the bill number and type instead of an amount, and code 2 shows the full
        // total. Any other code shows the total minus collected amounts, so a total of 120 with 20
        // collected shows 100元.
        if (mEtPaymentMethods.getTag() != null && mEtPaymentMethods.getTag(R.id.paymentmethodname) != null) {
            if ("6".equals(mEtPaymentMethods.getTag().toString())) {
                mEtPaymentMethods.setText(String.format(
                        "%s：%s | %s",
                        mEtPaymentMethods.getTag(R.id.paymentmethodname).toString(),
                        billNo,
                        billType));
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

    private void applyMode(String phone) {
        clearDeliveryFields();
        resetFieldsByCodes(new Integer[]{5});
        // The bank adapter is left as is for self-pickup.
        if (!isSelfPickup()) {
            resetBankAdapter();
        }
        // An empty phone clears the delivery note and the code-3 fields. Otherwise the super area
        // is reapplied when checked and the amount is shown.
        if ("".equals(phone)) {
            clearDeliveryNote();
            resetFieldsByCodes(new Integer[]{3});
        } else {
            if (cbSuperArea.isChecked()) {
                applySuperArea();
            }
            showAmount();
        }
        // Totals come last so they reflect the fields cleared above.
        calculateTotals(getExpandList());
    }

    private void loadBillByNo(String billNo) {
        BillingDataSource localDataSource = new BillingDataSource();
        BillingDao localDao = new BillingDao(localDataSource);

        BillBean billBean = localDao.getBill(billNo);
        List<ExpandBean> expands = localDataSource.getExpands(billNo);
        DepartmentBean departmentBean = null;
        String receivePostCode = billBean.getDestinationAddressCode();
        // The department is looked up only when the bill has a destination address code; otherwise
        // fillBill gets null.
        if (receivePostCode != null) {
            departmentBean = dataService.findByAddressCode(receivePostCode);
        }
        fillBill(billBean, expands, departmentBean);
    }

    /**
     * The remark is a comma-separated list. The entry containing 包装 is replaced in place, removed
     * when input is empty, or prepended when missing. For example, "A,包装:纸箱,B" with input 木箱
     * becomes "A,包装:木箱,B,", and with empty input it becomes "A,B,".
     */
    private void applyPackaging(String input) {
        String data = etRemake.getText().toString().trim();
        String[] temp = data.split(",");
        if (data.length() > 0) {
            if (data.contains("包装")) {
                data = "";
                // Every entry is rejoined with a trailing comma, so the rebuilt text always ends
                // with ",".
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
                // When there is no 包装 entry yet, it is put in front. Empty input still adds
                // "包装:,".
                data = "包装:" + input + "," + data;
            }
        } else {
            if (!input.equals("")) {
                data += "包装:" + input + ",";
            }
        }

        etRemake.setText(data);
        // Moves the cursor to the end, since setText would otherwise leave it at the start.
        etRemake.setSelection(etRemake.getText().length());
    }
}
