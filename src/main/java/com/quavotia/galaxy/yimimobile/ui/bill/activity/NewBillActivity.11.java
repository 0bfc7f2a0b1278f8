package com.quavotia.galaxy.yimimobile.ui.bill.activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.widget.NoEmojiEditText;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import java.math.BigDecimal;
import java.util.List;

/**
 * Screen for entering a new bill. Money fields show a unit suffix only while unfocused, and
 * leaving certain fields re-triggers fee, price and address lookups.
 */
public class NewBillActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {

    private DepartmentBean currentDepartment = null;
    private DepartmentBean currentDept = null;

    @BindView(R.id.et_delivery_fee)
    EditText etDeliveryFee;//配送费用
    @BindView(R.id.et_upstairs)
    EditText etUpstairs; //上楼费用
    @BindView(R.id.et_door_delivery)
    EditText etDoorDelivery; //上门费用
    @BindView(R.id.et_package_money)
    EditText etPackageMoney; //超包费用

    @BindView(R.id.et_forwarding_fee)
    EditText etForwardingFee; //转单费
    @BindView(R.id.et_handling_fee)
    EditText etHandlingFee; //操作费
    @BindView(R.id.et_forklift_fee)
    EditText etForkliftFee; //叉车费用

    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;//垫货运费
    @BindView(R.id.et_service_money)
    EditText etServiceMoney;// 保价服务费
    @BindView(R.id.collection_service_money)
    EditText collectionServiceMoney;//代收服务费
    @BindView(R.id.et_rebate)
    EditText etRebate;//返利费用
    @BindView(R.id.et_freight)
    EditText mEtFreight; //总运费
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;  //搬运费
    @BindView(R.id.et_gis_area)
    NoEmojiEditText mEtGisArea;//gis编码
    @BindView(R.id.et_failure_time)
    TextView etFailureTime; //回单时效
    @BindView(R.id.et_bank_name)
    TextView etBankName; // 开户银行
    @BindView(R.id.et_account)
    EditText etAccount; //开户名称
    @BindView(R.id.et_back_card)
    EditText etBackCard; //银行卡
    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;//代收费
    @BindView(R.id.et_copy)
    EditText etCopy;//存根联页数
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;//声明价值
    private boolean hasDeclaredValue;


    private List<ResServiceMode.serviceMode> serviceModes;//服务方式

    private BigDecimal feeAmount;

    private DistrictBean province, city, district;
    private boolean billSaved = false;

    private boolean accountFlag = false;

    private long billTime = 0l;

    private int cityIndex = 0;
    private String cachedText;

    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;
    private boolean collectionChanged = false;
    private boolean collectionFocused = false;

    int index = 0;

    private boolean isCouponApplied = false;

    /**
     * 挂载的view焦点发生改变时的响应事件
     *
     * @param v        view
     * @param hasFocus 是否获得焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The shared suffix is looked up once per focus change and reused by most fee fields.
        String taskFreightUnit = getString(R.string.taskFreightUnit);
        switch (v.getId()) {
            case R.id.et_upstairs: {
                if (hasFocus) {
                    // Focus strips the unit so the user edits a bare number. The return skips the
                    // blur branch below.
                    etUpstairs.setText(StringUtils.replace(etUpstairs.getText().toString(), taskFreightUnit, ""));
                    return;
                }
                if (!StringUtils.isEmpty(etUpstairs.getText())) {
                    // On blur a non-empty value gets the unit back. For example, "30" is shown as
                    // "30" followed by the unit.
                    etUpstairs.setText(String.format("%s%s", etUpstairs.getText().toString(), taskFreightUnit));
                }
                break;
            }
            case R.id.et_copy: {
                if (hasFocus) {
                    // The page-count field uses its own suffix string, with the same
                    // strip-on-focus and append-on-blur rule.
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
                    // The carrying fee uses its own suffix string, following the same rule.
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
            case R.id.et_gis_area: {
                // The address is only looked up on blur, and only once province, city and district
                // are all chosen. The typed text is passed as it stands.
                if (!hasFocus) {
                    if (district != null && city != null && province != null) {
                        ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).queryAddress(district.getCode(), province.getName(), city.getName(), district.getName(),
                                (mEtGisArea.getText().toString()));
                    }
                }
                break;
            }
            case R.id.et_freight: {
                // An empty freight is left alone both ways, so it never gains a bare suffix.
                if (mEtFreight != null) {
                    if (!StringUtils.isEmpty(mEtFreight.getText().toString())) {
                        if (!hasFocus) {
                            mEtFreight.setText(String.format("%s%s", mEtFreight.getText().toString(), getString(R.string.taskFreightUnit)));
                            // Appending the suffix comes first, then the extra fees are
                            // re-checked. A failed check clears payment method 5.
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
            case R.id.et_rebate: {
                // On focus, an empty rebate with a freight present asks for a price instead of
                // stripping anything, since empty text has no suffix to strip.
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
            case R.id.et_mat_shipping_fee: {
                // Same rule as the rebate field, with the price type CT11.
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
                // Both focus flags are updated on every focus change. The changed flag restarts as
                // false for each new focus session.
                claimingFocused = hasFocus;
                claimValueChanged = false;
                if (hasFocus) {
                    etClaimingValue.setText(StringUtils.replace(etClaimingValue.getText().toString(), taskFreightUnit, ""));
                } else {
                    if (StringUtils.isEmpty(etClaimingValue.getText())) {
                        clearClaimingFields();
                    } else {
                        etClaimingValue.setText(String.format("%s%s", etClaimingValue.getText().toString(), taskFreightUnit));
                    }
                    // By now a non-empty value carries the unit suffix, so emptiness is tested on
                    // the bare number. An empty value blanks the insurance service fee, and
                    // anything else recomputes it.
                    if (StringUtils.isEmpty(StringUtils.replace(etClaimingValue.getText().toString(), taskFreightUnit, ""))) {
                        etServiceMoney.setText("");

                    } else {
                        updateClaimingServiceFee();
                    }
                }
                break;
            }
            case R.id.et_collection_money: {
                collectionFocused = hasFocus;
                collectionChanged = false;
                if (hasFocus) {
                    etCollectionMoney.setText(StringUtils.replace(etCollectionMoney.getText().toString(), taskFreightUnit, ""));
                    // The card count decides the bank fields. With no card, the account defaults
                    // to the sender name and is locked while the card number stays editable. With
                    // exactly one card, its details are filled in and locked. With more than one,
                    // the fields are left as they were.
                    List<BankCardBean> banks = getBankCards(false);
                    ResContactInfo.DataBean contactBean = JsonParser.fromJson(getSenderContact(), ResContactInfo.DataBean.class);
                    if (contactBean != null) {
                        // Customer types 2 and 5 take the second branch, which fills the return
                        // time from the dictionary. All other types take this branch.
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

                            if (DepartmentRules.getRelationType(currentDept, currentDepartment) == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode()) || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
                                // Tag 7 is the same value the aging check below treats as clearing
                                // the bank fields.
                                etFailureTime.setText("现金发款");
                                etFailureTime.setTag(7);
                                etFailureTime.setClickable(false);
                            } else {
                                etFailureTime.setClickable(true);
                            }

                            // This check reads the contact's own aging, not the tag set just
                            // above. When it is 7, the bank fields are cleared and locked.
                            // Otherwise all three are unlocked again, which also undoes the lock
                            // from the single-card branch, so this step must stay after the card
                            // fill.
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

                            DictionaryRepository repository = new DictionaryRepository();
                            List<DictionaryValue> quidcoAgingList = repository.loadDictionary("return_prescription");
                            // The return time is filled only when a dictionary key equals the
                            // contact's aging. If nothing matches, or the aging is null, the field
                            // keeps its previous text and tag.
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
                            // This runs after the aging block, so for matching departments it
                            // relocks the bank fields whatever the aging was. The time field stays
                            // clickable only when the contact has no aging.
                            if (DepartmentRules.getRelationType(currentDept, currentDepartment) == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode()) || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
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
                        // With no parsed contact, the department rule alone can force tag 7. It
                        // then clears every bank field, including the account name, and locks
                        // them.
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
                        if (DepartmentRules.getRelationType(currentDept, currentDepartment) == 1 && (CompanyTypeUtil.isTypeB(currentDept.getCompCode()) || CompanyTypeUtil.isTypeG(currentDept.getCompCode()))) {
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
                    // As on the freight field, losing focus re-checks the extra fees and clears
                    // payment method 5 when the check fails.
                    if (!checkExpandFees(getExpandList())) {
                        clearPaymentMethodByCode(5);
                    }
                    // An emptied collection amount also wipes the card, bank and account fields
                    // and locks the card field.
                    if (StringUtils.isEmpty(etCollectionMoney.getText())) {
                        etBackCard.setText("");
                        etBackCard.setEnabled(false);
                        etBankName.setText("");
                        etAccount.setText("");
                        clearCollectionFields();
                    } else {
                        etCollectionMoney.setText(String.format("%s%s", etCollectionMoney.getText().toString(), taskFreightUnit));
                    }
                    // Same rule as for the declared value: the suffix is stripped before testing.
                    // An empty amount blanks the collection service fee, and anything else
                    // recomputes it.
                    if (StringUtils.isEmpty(StringUtils.replace(etCollectionMoney.getText().toString(), taskFreightUnit, ""))) {
                        collectionServiceMoney.setText("");
                    } else {
                        updateCollectionServiceFee();
                    }
                }
                break;
            }
            case R.id.et_volume:
            case R.id.et_weight:
            case R.id.et_unit: {
                // The flag mirrors focus on the volume, weight and unit fields. The fee is
                // re-queried on blur only, and only when a department is set.
                isCouponApplied = hasFocus;
                if (!isCouponApplied) {
                    if (currentDepartment != null) {
                        ((BillContract3.Model) ((BillPresenter3) mPresenter).getModel()).queryFee(4, currentDepartment.getDeptCode(), currentDept.getDeptCode(), updateChargeWeight());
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
        // The page name must match the one passed to onPageStart so the two calls pair up.
        StatService.onPageEnd(this, "收件开单-基本信息");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        StatService.onPageStart(this, "收件开单-基本信息");
    }
}
