package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.AppUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.DropDownPopupManager;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BankCardAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.BillAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.ContactAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DepartmentAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DictItemSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.listener.OnGoodsSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.NewGoodsNameDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.dialog.PaymentDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity;
import com.quavotia.library.pickerview.OptionsPicker;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill-entry screen that acts as its own click, focus and checked-change listener and as the
 * BillView of BillContract3, so all view events and presenter callbacks land on this one class.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    /**
     * The waybill scanner and the department list both start with this same request code, so a
     * result cannot be told apart by the code alone.
     */
    private static final int REQUEST_CODE = 256;
    /**
     * V2 and V3 are mode values passed to resetFormByMode and queryProductTime.
     */
    private static final int V2 = 2;
    private static final int V3 = 3;
    /**
     * Passed as the first argument of checkCoupon when saving with a coupon applied.
     */
    private static final int SUMMATION_TYPE = 4;

    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_member_no)
    EditText mEtMemberNo;
    @BindView(R.id.et_recipient_phone)
    EditText mEtRecipientPhone;
    @BindView(R.id.et_product_type)
    TextView mEtProductType;
    @BindView(R.id.et_arrive_site)
    TextView mEtArriveSite;
    @BindView(R.id.et_sender_phone)
    EditText mEtSenderPhone;
    @BindView(R.id.et_recipient_address)
    TextView mEtRecipientAddress;
    @BindView(R.id.et_freight)
    EditText mEtFreight;
    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;
    @BindView(R.id.et_service_mode)
    EditText mEtServiceMode;
    @BindView(R.id.et_payment_methods)
    EditText mEtPaymentMethods;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_car_or_dept)
    EditText etCarOrDept;
    @BindView(R.id.et_back_card)
    EditText etBackCard;
    @BindView(R.id.et_bigarea_or_smallarea)
    EditText etBigAreaOrSmallArea;
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;

    private String pendingCode;
    private List<ResServiceMode.serviceMode> serviceModes;
    private BigDecimal pendingAmount;
    private ContactAdapter contactAdapter;
    private BillAdapter forwardZoneAdapter;
    private DepartmentAdapter departmentAdapter;
    private List<DictionaryValue> dictionaryValues;
    private DropDownAdapter dropDownAdapter;
    private DistrictBean province, city, district;
    private boolean hasDeclaredValue;
    private SharedPrefs prefs;
    private String billNo, billType;
    /**
     * 当前所选目的网点
     */
    private DepartmentBean currentDepartment = null;
    private DepartmentBean currentDept = null;

    /**
     * 产品时效数据
     */
    private List<ProductTimeBean> productTimes = null;
    private boolean canSubmit = false;
    private boolean billSaved = false;
    private boolean accountFlag = false;

    private String businessType = null;
    private BigDecimal declaredFee = null;

    private boolean autoCalculate = true;

    private BigDecimal discountRatio = new BigDecimal(1);

    private long billTime = 0;
    private boolean includeTax = false;

    private int districtIndex = 0;
    private List<ExpandBean> expandBeans = new ArrayList<>();

    private int selectedIndex = -1;
    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;
    private boolean collectionChanged = false;
    private boolean collectionFocused = false;
    private boolean expandReady = false;

    /*
     * 大小区下拉框数据
     * */
    List<ResAreaListCode.DataBean.DispatchBigAreaListBean> bigAreaList = new ArrayList<>();
    List<List<ResAreaListCode.DataBean.DispatchAreaListBean>> dispatchAreaLists = new ArrayList<>();
    List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaList = new ArrayList<>();
    /*
    * 下拉框默认选中位置
    * */

    int bigAreaIndex = 0;
    int dispatchAreaCount = 0;

    private boolean isCouponApplied = false;

    /**
     * Any edit to the recipient phone resets the form with mode V2. The watcher is detached when a
     * recipient lookup is started from iv_recipient_phone.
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
            resetFormByMode(V2);
        }
    };


    @Override
    @OnClick({2131296377, 2131296632, 2131296823, 2131296819, 2131296638, 2131296587, 2131296652, 2131296767,
            2131296387, 2131296396, 2131296370, 2131296805, 2131296641, 2131296809, 2131296404, 2131297624, 2131296664,
            2131296595, 2131296591, 2131296406})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.waybill_scan:
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("activity_type", "waybill_page");
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.image_package_remark:
                // The dictionary scope comes from both departments, so the list cannot be built
                // until a destination department is chosen.
                if (currentDepartment == null) {
                    showInputError(19);
                    break;
                }
                final MaterialDialog bzBuilder = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                dropDownAdapter = new DropDownAdapter(((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .getDictionaryValues("bz_type", DepartmentRules.getDictScope(currentDept, currentDepartment),
                                prefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue bean, int position) {
                        bzBuilder.dismiss();
                        mEtPackageRemark.setText(bean.getDictValue());
                        // The tag keeps the dictionary key as an Integer, so Integer.valueOf
                        // throws NumberFormatException if a key is not numeric.
                        mEtPackageRemark.setTag(Integer.valueOf(bean.getDictKey()));
                        mEtPackageRemark.setSelection(mEtPackageRemark.length());
                        onPackageRemarkChanged(bean.getDictValue());
                    }
                });

                EmptyRecyclerView rcvBzDialog = ((EmptyRecyclerView) bzBuilder.h().findViewById(R.id.rcv_dialog));
                rcvBzDialog.setAdapter(dropDownAdapter);
                rcvBzDialog.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false));
                DividerItemDecoration bzdividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                bzdividerItemDecoration.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvBzDialog.addDecoration(bzdividerItemDecoration);
                ((TextView) bzBuilder.h().findViewById(R.id.tv_dialog_title)).
                        setText("包装信息");
                bzBuilder.show();

                break;
            case R.id.et_payment_methods:
                // Freight must be entered and a destination chosen before the dialog opens,
                // because it is given the amounts and both departments.
                if (TextUtils.isEmpty(mEtFreight.getText())) {
                    ToastUtils.show(getString(R.string.input_freight));
                    return;
                }
                if (currentDepartment == null) {
                    showInputError(19);
                    return;
                }
                dictionaryValues = ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel()).getDictionaryValues("pay_type",
                        DepartmentRules.getDictScope(currentDept, currentDepartment), prefs.getString("company_code", ""));
                PaymentDialog.getInstance()
                        .setAmounts(DecimalUtils.toBigDecimal(getTotalMoney(), "0"), getCodFee(), getInsuranceServiceFee())
                        .setDepartment(currentDepartment)
                        .setDestDepartment(currentDept)
                        .setPaymentType(mEtPaymentMethods.getTag() == null ? "" : mEtPaymentMethods.getTag().toString())
                        .setPrepayText(billNo)
                        .setDeliveryText(billType)
                        .setCollectEnabled(checkExpandFees(getExpandList()))
                        .setPaymentMethods(dictionaryValues)
                        .setMonthlyEnabled(canSubmit)
                        .setArrearsEnabled(billSaved)
                        .setReceiptEnabled(isInputValid())
                        .setThirdPartyEnabled(accountFlag)
                        .setOnConfirmListener(new PaymentDialog.PaymentConfirmListener() {
                            @Override
                            public void onConfirm(String payName, String payType, String payValue, String payExtra) {
                                // The pay type is kept in the default tag and the name in the
                                // paymentmethodname tag; both are read back elsewhere.
                                mEtPaymentMethods.setTag(payType);
                                mEtPaymentMethods.setTag(R.id.paymentmethodname, payName); // 支付方式名称
                                // Type "6" carries two extra values, shown as "name：value | extra"
                                // and kept in billNo and billType. Every other type clears them,
                                // so the next opening of the dialog does not get stale values
                                // through setPrepayText and setDeliveryText.
                                if ("6".equals(payType)) {
                                    billNo = payValue;
                                    billType = payExtra;
                                    mEtPaymentMethods.setText(String.format("%s：%s | %s", payName, payValue, payExtra));
                                } else {
                                    mEtPaymentMethods.setText(String.format("%s：%s%s", payName,
                                            payValue, getString(R.string.taskFreightUnit)));
                                    billNo = null;
                                    billType = null;
                                }
                                // The mat shipping fee is editable only for payment code "2" when
                                // DepartmentRules allows it for this department pair. Otherwise
                                // field code 8 is reset before the field is disabled, and the
                                // expand fees are recomputed so an old fee is not carried over.
                                String paymentMethodCode = getPaymentMethodCode();
                                if (null != paymentMethodCode && "2".equals(paymentMethodCode) &&
                                        DepartmentRules.isMatShippingAllowed(currentDept, currentDepartment)) {
                                    etMatShippingFee.setEnabled(true);
                                } else {
                                    resetFieldsByCodes(new Integer[]{8});
                                    etMatShippingFee.setEnabled(false);
                                    refreshExpandFees(getExpandList());
                                }
                            }
                        })
                        .show(getContext())
                        .setTitle(getString(R.string.payment_methods))
                        .show();
                break;
            case R.id.et_product_type:
                final MaterialDialog builderProductType = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();

                forwardZoneAdapter = new BillAdapter(productTimes, new BillAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ProductTimeBean bean, int position) {
                        builderProductType.dismiss();
                        mEtProductType.setText(bean.getProductName());
                        mEtProductType.setTag(bean.getProductCode());
                        // Product time is queried again only once an arrival site is chosen, since
                        // both codes are needed. The mode is V3.
                        if (null != mEtArriveSite.getTag()) {
                            queryProductTime(mEtProductType.getTag().toString(),
                                    mEtArriveSite.getTag().toString(),
                                    V3);
                        }

                    }
                });
                EmptyRecyclerView rcvProductType = ((EmptyRecyclerView) builderProductType.h().findViewById(R.id.rcv_dialog));
                rcvProductType.setAdapter(forwardZoneAdapter);
                rcvProductType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false));
                DividerItemDecoration productTypeDivider = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                productTypeDivider.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvProductType.addDecoration(productTypeDivider);
                ((TextView) builderProductType.h().findViewById(R.id.tv_dialog_title)).
                        setText(getString(R.string.productTypeCode));
                builderProductType.show();
                break;
            case R.id.iv_sender_phone:
                if (StringUtils.isEmpty(mEtSenderPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.input_phone_number));
                    return;
                }
                // Lookup by sender phone: the member number is sent empty. Both watchers are
                // detached so that filling fields from the result does not fire them.
                mEtSenderPhone.removeTextChangedListener(freightWatcher);
                mEtMemberNo.removeTextChangedListener(insuranceWatcher);

                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .queryCustomer(mEtSenderPhone.getText().toString(), "", currentDept.getDeptCode());

                break;

            case R.id.iv_recipient_phone:
                if (StringUtils.isEmpty(mEtRecipientPhone.getText().toString())) {
                    ToastUtils.show(getString(R.string.input_phone_number));
                    return;
                }
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel()).queryRecipient(mEtRecipientPhone.getText().toString());
                mEtRecipientPhone.removeTextChangedListener(recipientPhoneWatcher);

                break;

            case R.id.iv_member_no:
                if (TextUtils.isEmpty(mEtMemberNo.getText())) {
                    ToastUtils.show(getString(R.string.not_null_member_no));
                    return;
                }
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .queryCustomer("", mEtMemberNo.getText().toString(), currentDept.getDeptCode());

                mEtSenderPhone.removeTextChangedListener(freightWatcher);
                mEtMemberNo.removeTextChangedListener(insuranceWatcher);
                break;
            case R.id.et_recipient_address:
                AppUtils.hideSoftKeyboard(this);
                // The address field stays disabled while the region list is queried, so repeated
                // taps do not start repeated queries.
                mEtRecipientAddress.setEnabled(false);
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel()).queryRegionList();
                break;

            case R.id.et_service_mode:
                if (currentDepartment == null) {
                    showInputError(19);
                    break;
                }
                final MaterialDialog builder = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                contactAdapter = new ContactAdapter(((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .getDictionaryValues("service_type", DepartmentRules.getDictScope(currentDept, currentDepartment),
                                prefs.getString("company_code", "")), new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue bean, int position) {
                        builder.dismiss();
                        // The order matters. Old service-mode state and field code 6 are cleared
                        // and auto calculation is turned back on before the new mode is stored.
                        // The fees are refreshed last so they use the new mode.
                        resetServiceModeState();
                        resetFieldsByCodes(new Integer[]{6});
                        autoCalculate = true;
                        mEtServiceMode.setTag(Integer.valueOf(bean.getDictKey()));
                        mEtServiceMode.setText(bean.getDictValue());
                        refreshExpandFees(getExpandList());
                    }
                });

                EmptyRecyclerView rcv = ((EmptyRecyclerView) builder.h().findViewById(R.id.rcv_dialog));
                rcv.setAdapter(contactAdapter);
                rcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                        false));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
                dividerItemDecoration.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcv.addDecoration(dividerItemDecoration);
                ((TextView) builder.h().findViewById(R.id.tv_dialog_title)).
                        setText(getString(R.string.taskServiceMode));
                builder.show();

                break;

            case R.id.et_arrive_site:
            // Arrival and via sites open the same department list, and the prefilled name is
            // always the arrival site text.
            case R.id.et_via_site:
                Intent deptListIntent = new Intent(getContext(), DepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deptName", mEtArriveSite.getText().toString());

                // City code and full region name are sent only when province, city and district
                // are all chosen. The code sent is the district code.
                if (city != null && province != null && district != null) {
                    bundle.putString("cityCode", String.valueOf(district.getCode()));
                    bundle.putString("cityName", (province.getName() + city.getName() + district.getName()));
                }
                deptListIntent.putExtras(bundle);
                startActivityForResult(deptListIntent, REQUEST_CODE);

                break;

            case R.id.et_bigarea_or_smallarea:
                // The picker indexes bigAreaList and dispatchAreaLists with the same first option,
                // so both must be non-empty and in the same order.
                if (bigAreaList.size() == 0 || dispatchAreaLists.size() == 0) {
                    ToastUtils.show("无可选大小区");
                    return;
                }
                OptionsPicker pv = new OptionsPicker.Builder(getContext(), new OptionsPicker.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The tag holds "bigAreaCode/areaCode" and the text holds the matching
                        // names joined the same way.
                        etBigAreaOrSmallArea.setTag(bigAreaList.get(options1).getDispatchBigAreaCode() + "/" + dispatchAreaLists.get(options1).get(options2).getDispatchAreaCode());
                        etBigAreaOrSmallArea.setText(bigAreaList.get(options1).getPickerViewText() + "/" + dispatchAreaLists.get(options1).get(options2).getPickerViewText());
                        bigAreaIndex = options1;
                        dispatchAreaCount = options2;

                    }
                }).setSubmitText(getString(R.string.determine)).setCancelText(getString(R.string.cancel))
                        .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setOutsideCancelable(isPickerCancelable())
                        .setCyclic(false, false, false).setSelectOptions(bigAreaIndex, dispatchAreaCount)
                        .setLinkage(false).build();
                pv.setPicker(bigAreaList, dispatchAreaLists);
                pv.show();
                break;
            case R.id.et_car_or_dept:
                final MaterialSimpleListAdapter adapterCarOrDept = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int pos, MaterialSimpleListItem item) {
                        etCarOrDept.setText(item.b());
                        etCarOrDept.setTag(item.e());
                        // The chosen area is matched by name across every big area. Each match
                        // overwrites the picker fields, so the last match wins. With no match, the
                        // earlier big/small area values stay as they were.
                        for (int i = 0; i < dispatchAreaLists.size(); i++) {
                            List<ResAreaListCode.DataBean.DispatchAreaListBean> dispatchAreaLists1 = dispatchAreaLists.get(i);
                            for (int j = 0; j < dispatchAreaLists1.size(); j++) {
                                if (dispatchAreaLists1.get(j).getDispatchAreaName().equals(item.b())) {
                                    bigAreaIndex = i;
                                    dispatchAreaCount = j;
                                    etBigAreaOrSmallArea.setTag(bigAreaList.get(i).getDispatchBigAreaCode() + "/" + dispatchAreaLists.get(i).get(j).getDispatchAreaCode());
                                    etBigAreaOrSmallArea.setText(bigAreaList.get(i).getDispatchBigAreaName() + "/" + dispatchAreaLists.get(i).get(j).getDispatchAreaName());

                                }
                            }
                        }

                        dialog.dismiss();
                    }
                });

                // The list is filled from the flat dispatchAreaList, not from the grouped
                // dispatchAreaLists that the match loop above searches.
                for (ResAreaListCode.DataBean.DispatchAreaListBean dispatchAreaListBean : dispatchAreaList) {
                    adapterCarOrDept.add(new MaterialSimpleListItem.Builder(getContext())
                            .a(dispatchAreaListBean.getDispatchAreaName())
                            .a((Object) dispatchAreaListBean.getDispatchAreaCode())
                            .a());
                }

                new MaterialDialog.Builder(getContext())
                        .adapter(adapterCarOrDept, null)
                        .a("选择区域")
                        .e();

                break;
            case R.id.btn_gis_area:
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .queryGisArea(province, city, mEtGisArea.getText().toString());
                break;
            case R.id.btn_cost_price: // 成本价
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .calculateCostPrice(businessType, getBillBean(), getExpandList(), isSelfPickup());
                break;
            case R.id.btn_temp_save:
                // A draft is refused while hasDeclaredValue is set (error 46) or while the
                // recipient phone is empty (error 47).
                if (hasDeclaredValue) {
                    showInputError(46);
                    break;
                }

                if ("".equals(mEtRecipientPhone.getText().toString())) {
                    showInputError(47);
                    return;
                }

                List<ExpandBean> expands;

                // The current expand list is used when it has entries; otherwise the stored
                // expandBeans are saved.
                if (null != getExpandList() && !getExpandList().isEmpty()) {
                    expands = getExpandList();
                } else {
                    expands = expandBeans;
                }

                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel()).saveDraft(getBillBean(), expands);
                break;

            case R.id.btn_summation: // 当天合计
                if ("".equals(mEtSenderPhone.getText().toString())) {
                    ToastUtils.show("输入正确的手机号");
                    return;
                }
                // The daily total is asked for by user account, company code and sender phone, and
                // it is only shown in a toast.
                ToastUtils.show("当天合计: " + ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .getDailyTotal(prefs.getString("user_account", ""), prefs.getString("company_code", ""),
                                mEtSenderPhone.getText().toString()).toString());
                break;

            case R.id.btn_save_print: // 保存打印按钮
                // These flags are set before any branch, so every path below starts with the
                // change flags cleared.
                expandReady = true;
                claimValueChanged = false;
                collectionChanged = false;
                // Only one check runs per tap, in this order: coupon, collection, claim, then a
                // direct save. The coupon flag is cleared once its check is sent, so the next tap
                // moves on to the later branches.
                if (isCouponApplied) {
                    // The coupon check needs the destination department code as well as the
                    // current one.
                    if (currentDepartment == null) {
                        ToastUtils.show("请选择目的网点");
                        return;
                    }
                    ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel()).checkCoupon(SUMMATION_TYPE,
                            currentDepartment.getDeptCode(),
                            currentDept.getDeptCode(),
                            updateChargeWeight());
                    isCouponApplied = false;
                } else if (collectionFocused) {
                    saveAfterCollectionCheck();
                } else if (claimingFocused) {
                    saveAfterClaimCheck();
                } else {
                    List<ExpandBean> $expandBeans;

                    if (null != getExpandList() && !getExpandList().isEmpty()) {
                        $expandBeans = getExpandList();
                    } else {
                        $expandBeans = expandBeans;
                    }

                    ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                            .saveAndPrint(getBillBean(), $expandBeans, updateChargeWeight());
                }
                break;

            case R.id.btn_print:
                ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                        .printBill(prefs.getString("user_account", ""), prefs.getString("company_code", ""));
                break;

            case R.id.iv_card_name:
                List<BankCardBean> bankCardBeans = getBankCards(true);
                // The card list opens only when there is more than one card. With one card or
                // none, this tap does nothing.
                if (bankCardBeans.size() > 1) {
                    BankCardAdapter bankCardAdapter = new BankCardAdapter(bankCardBeans, new BankCardAdapter.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(BankCardBean bean, int position) {
                            etBackCard.setText(bean.getBankNumber());
                            etAccount.setText(bean.getAccount());
                        }
                    });
                    DropDownPopupManager.getInstance().init(getContext(), bankCardAdapter).showAsDropDown(etAccount);
                }
                break;

            case R.id.iv_goods_name:
                // The adapter is built once and reused. Its query parameters are set again on
                // every opening, so a changed arrival site or department is picked up.
                if (null == departmentAdapter) {
                    departmentAdapter = new DepartmentAdapter(new OnGoodsSelectListener() {

                        @Override
                        public void onItemSelected(GoodsApplyBean bean, int position) {
                            mEtGoodsName.setText(bean.getTypeName());
                            NewGoodsNameDialog.getInstance().dismiss();
                        }
                    }, (BillPresenter3) presenter);
                }

                // With no arrival site chosen, an empty mark is sent.
                String arrive_mark = mEtArriveSite.getTag() != null ? mEtArriveSite.getTag().toString() : "";
                departmentAdapter.setQueryParams(arrive_mark, "", prefs.getString("company_code", ""),
                        prefs.getString("department_code", ""));

                NewGoodsNameDialog.getInstance().show(getContext(), departmentAdapter)
                        .setTitle(getString(R.string.taskGoodsName)).show();
                break;
            default:
                break;
        }
    }

}
