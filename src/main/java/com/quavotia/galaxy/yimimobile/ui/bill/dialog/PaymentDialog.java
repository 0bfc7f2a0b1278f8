/*
 * Builds a payment-method chooser dialog from a dictionary list. Callers set amounts, methods,
 * enable flags, departments and preset texts through chained setters and then call show, which
 * inflates one checkbox-plus-amount row per method, tagged by its dict value. onCheckedChanged
 * keeps the checkboxes exclusive, except that 寄付 and 到付 may be checked together, and refills the
 * inputs from totalAmount, balanceAmount and collectAdvanceTotal. The two TextWatchers write
 * totalAmount minus the edited amount into the other field. Save validates the choice and reports
 * to PaymentConfirmListener. getInstance returns one shared object, so every field keeps its last
 * value until a setter changes it.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is itself the checked-change listener, so show and onCheckedChanged can attach and
 * detach the same object on every row.
 */
public class PaymentDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    private PaymentConfirmListener callback;
    /**
     * Source of the rows in list order. Save looks each row up again by its dict value, so entries
     * sharing a dict value resolve to the first matching view.
     */
    private List<DictionaryValue> paymentMethods;
    /**
     * Preselected method key as a decimal string. show passes a non-empty value to
     * Integer.parseInt, so non-numeric text throws there. The value 6 selects the mode that checks
     * both 寄付 and 到付.
     */
    private String paymentType;

    /**
     * Set only by setAmounts, which must run before show because show reads collectAdvanceTotal
     * and balanceAmount.
     */
    private BigDecimal totalAmount;
    private BigDecimal collectAdvanceTotal;
    private BigDecimal balanceAmount;

    /**
     * Parallel lists filled by show in row order. The listener and both watchers walk these lists
     * instead of searching the layout.
     */
    private List<AppCompatCheckBox> checkBoxes = new ArrayList<>();
    private List<EditText> amountInputs = new ArrayList<>();

    /**
     * Preset input texts, used by show only when paymentType is 6.
     */
    private String prepayText;
    private String deliveryText;

    /**
     * Each flag enables the row matched by its key or dict value in show.
     */
    private boolean monthlyEnabled;
    private boolean collectEnabled;
    private boolean receiptEnabled;
    private boolean arrearsEnabled;
    private boolean thirdPartyEnabled;
    /**
     * Origin and destination passed to DepartmentRules.canPayOnArrival to enable the 到付 row.
     */
    private DepartmentBean department;
    private DepartmentBean destDepartment;

    /**
     * The holder class is initialised on first access, so the single instance is created on the
     * first call.
     */
    public static PaymentDialog getInstance() {
        return PaymentDialog.InstanceHolder.instance;
    }

    @Override
    public BaseDialog setTitle(String title) {
        // mTvDialogTitle is bound inside show, so this must be called after show.
        mTvDialogTitle.setText(title);
        return this;
    }

    public PaymentDialog setDepartment(DepartmentBean department) {
        this.department = department;
        return this;
    }

    public PaymentDialog setCallback(PaymentConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Null collect or prepay amounts count as zero, and totalAmount must be non-null. With total
     * 100, collect 30 and prepay null, collectAdvanceTotal is 30 and balanceAmount is 70.
     */
    public PaymentDialog setAmounts(BigDecimal totalAmount, BigDecimal collectAmount, BigDecimal prepayAmount) {
        collectAdvanceTotal = BigDecimal.ZERO;
        if (collectAmount != null) {
            collectAdvanceTotal = collectAdvanceTotal.add(collectAmount);
        }
        if (prepayAmount != null) {
            collectAdvanceTotal = collectAdvanceTotal.add(prepayAmount);
        }
        this.totalAmount = totalAmount;
        this.balanceAmount = totalAmount.subtract(collectAdvanceTotal);
        return this;
    }

    public PaymentDialog setPaymentMethods(List<DictionaryValue> paymentMethods) {
        this.paymentMethods = paymentMethods;
        return this;
    }

    public PaymentDialog setThirdPartyEnabled(boolean thirdPartyEnabled) {
        this.thirdPartyEnabled = thirdPartyEnabled;
        return this;
    }

    public BaseDialog show(Context context) {
        init(context);
        // Rows are rebuilt on every show, so the lists are emptied before the new layout is
        // inflated and bound.
        checkBoxes.clear();
        amountInputs.clear();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_payment_methods, null);
        ButterKnife.bind(this, view);

        dialog.setContentView(view);
        ImageView ivClose = view.findViewById(R.id.iv_dialog_close);
        // The close icon is hidden, leaving the cancel and save buttons handled by onClick.
        ivClose.setVisibility(View.INVISIBLE);

        for (int i = 0, size = paymentMethods.size(); i < size; i++) {
            View viewLayout = inflater.inflate(R.layout.item_input_payment_methods, mLayoutContainer, false);
            AppCompatCheckBox cbPayment = viewLayout.findViewById(R.id.cb_payment_methods);
            EditText etMoney = viewLayout.findViewById(R.id.et_money);

            // A row starts checked when paymentType parses to its dict key; with paymentType 3,
            // only the row keyed 3 is checked.
            cbPayment.setChecked(!StringUtils.isEmpty(paymentType) && Integer.parseInt(paymentType) == paymentMethods.get(i).getDictKey());
            // Tags are cb or et followed by the dict value, so the 到付 row's box is cb到付 and its
            // input et到付. Later lookups depend on this pattern.
            cbPayment.setTag(String.format("%s%s", "cb", paymentMethods.get(i).getDictValue()));
            etMoney.setTag(String.format("%s%s", "et", paymentMethods.get(i).getDictValue()));

            cbPayment.setText(paymentMethods.get(i).getDictValue());
            // A row is matched by numeric key or by dict value text, and only the first matching
            // branch sets its enabled state.
            if (1 == paymentMethods.get(i).getDictKey() || "寄付".equals(paymentMethods.get(i).getDictValue())) {
                // 寄付 keeps its default enabled state
            } else if (2 == paymentMethods.get(i).getDictKey() || "到付".equals(paymentMethods.get(i).getDictValue())) {
                // 到付 启用条件
                cbPayment.setEnabled(DepartmentRules.canPayOnArrival(department, destDepartment));
                // Outside mode 6, a positive collectAdvanceTotal is pre-filled into the 到付 input
                // even when that row is unchecked.
                if (!"6".equals(paymentType) && collectAdvanceTotal.doubleValue() > 0) {
                    etMoney.setText(String.format("%s", collectAdvanceTotal.toString()));
                }
            } else if (3 == paymentMethods.get(i).getDictKey() || "月结".equals(paymentMethods.get(i).getDictValue())) {
                cbPayment.setEnabled(monthlyEnabled);
            } else if (4 == paymentMethods.get(i).getDictKey() || "回单付".equals(paymentMethods.get(i).getDictValue())) {
                cbPayment.setEnabled(receiptEnabled);
            } else if (5 == paymentMethods.get(i).getDictKey() || "代收扣".equals(paymentMethods.get(i).getDictValue())) {
                cbPayment.setEnabled(collectEnabled);
            } else if (7 == paymentMethods.get(i).getDictKey() || "第三方付".equals(paymentMethods.get(i).getDictValue())) {
                cbPayment.setEnabled(thirdPartyEnabled);
            } else if (8 == paymentMethods.get(i).getDictKey() || "寄付欠款".equals(paymentMethods.get(i).getDictValue())) {
                cbPayment.setEnabled(arrearsEnabled);
            }
            // Mode 6 checks both 寄付 and 到付, fills them from the preset texts and makes both inputs
            // editable.
            if ("6".equals(paymentType)) {
                if (1 == paymentMethods.get(i).getDictKey() || "寄付".equals(paymentMethods.get(i).getDictValue())) {
                    etMoney.setText(String.format("%s", prepayText));
                    cbPayment.setChecked(true);
                    etMoney.setEnabled(true);
                } else if (2 == paymentMethods.get(i).getDictKey() || "到付".equals(paymentMethods.get(i).getDictValue())) {
                    etMoney.setText(String.format("%s", deliveryText));
                    cbPayment.setChecked(true);
                    etMoney.setEnabled(true);
                }
            } else if (cbPayment.isChecked() && !"cb到付".equals(cbPayment.getTag().toString())) {
                etMoney.setText(String.format("%s", balanceAmount.toString()));
            } else if (cbPayment.isChecked() && "cb到付".equals(cbPayment.getTag().toString())) {
                etMoney.setText(String.format("%s", balanceAmount.add(collectAdvanceTotal).toString()));
            }
            // The listener is attached after the preselection above, so setChecked there does not
            // run onCheckedChanged.
            cbPayment.setOnCheckedChangeListener(this);

            mLayoutContainer.addView(viewLayout);
            // A one-pixel, full-width divider follows each row and is not tracked in the row
            // lists.
            View divider = new View(context);
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(context.getResources().getColor(R.color.colore3e3e3));
            mLayoutContainer.addView(divider);

            checkBoxes.add(cbPayment);
            amountInputs.add(etMoney);
        }
        // Watchers are attached only when the 寄付 and 到付 rows exist.
        if (mLayoutContainer.findViewWithTag("et寄付") != null) {
            ((EditText) mLayoutContainer.findViewWithTag("et寄付")).addTextChangedListener(prepayWatcher);
        }
        if (mLayoutContainer.findViewWithTag("et到付") != null) {
            ((EditText) mLayoutContainer.findViewWithTag("et到付")).addTextChangedListener(deliveryWatcher);
        }
        return this;
    }

    public PaymentDialog setDestDepartment(DepartmentBean destDepartment) {
        this.destDepartment = destDepartment;
        return this;
    }

    public PaymentDialog setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public PaymentDialog setMonthlyEnabled(boolean monthlyEnabled) {
        this.monthlyEnabled = monthlyEnabled;
        return this;
    }

    public PaymentDialog setPrepayText(String prepayText) {
        this.prepayText = prepayText;
        return this;
    }

    public PaymentDialog setCollectEnabled(boolean collectEnabled) {
        this.collectEnabled = collectEnabled;
        return this;
    }

    public PaymentDialog setDeliveryText(String deliveryText) {
        this.deliveryText = deliveryText;
        return this;
    }

    public PaymentDialog setReceiptEnabled(boolean receiptEnabled) {
        this.receiptEnabled = receiptEnabled;
        return this;
    }

    public PaymentDialog setArrearsEnabled(boolean arrearsEnabled) {
        this.arrearsEnabled = arrearsEnabled;
        return this;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onClick(View view) {
        // Cancel only dismisses. Save with no callback dismisses without validation; otherwise a
        // failed check breaks out before dismiss, leaving the dialog open.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                if (callback != null) {
                    boolean isSelectPayment = false;
                    // Stops at the first checked row. If none is checked, a message is shown and
                    // the dialog stays open.
                    for (DictionaryValue value : paymentMethods) {
                        AppCompatCheckBox cbPayment = (AppCompatCheckBox) mLayoutContainer.findViewWithTag(String.format("%s%s", "cb", value.getDictValue()));
                        if (cbPayment.isChecked()) {
                            isSelectPayment = cbPayment.isChecked();
                            break;
                        }
                    }
                    if (!isSelectPayment) {
                        ToastUtils.show("请选择支付方式");
                        break;
                    }
                    // These four lookups are dereferenced directly, so save needs both the 寄付 and
                    // 到付 rows in the method list.
                    AppCompatCheckBox cbPayment = (AppCompatCheckBox) mLayoutContainer.findViewWithTag("cb到付");
                    AppCompatCheckBox cbSendOff = (AppCompatCheckBox) mLayoutContainer.findViewWithTag("cb寄付");
                    EditText etAdvance = (EditText) mLayoutContainer.findViewWithTag("et寄付");
                    EditText etPayment = (EditText) mLayoutContainer.findViewWithTag("et到付");
                    String paymentKey = "";
                    String advanceAmount = etAdvance.getText().toString();
                    String deliveryAmount = etPayment.getText().toString();
                    // Empty inputs count as 0. Other text goes straight to new BigDecimal, which
                    // throws NumberFormatException if it is not numeric.
                    if (StringUtils.isEmpty(advanceAmount)) {
                        advanceAmount = "0";
                    }
                    if (StringUtils.isEmpty(deliveryAmount)) {
                        deliveryAmount = "0";
                    }
                    String paymentAmount = advanceAmount;
                    BigDecimal bigDecAdvanceAmount = new BigDecimal(advanceAmount);
                    BigDecimal bigDecDeliveryAmount = new BigDecimal(deliveryAmount);
                    String paymentName = "";
                    // Both 寄付 and 到付 checked gives key 6. Each amount must be positive, 到付 must be
                    // at least collectAdvanceTotal, and the two must sum to totalAmount.
                    if (cbPayment.isChecked() && cbSendOff.isChecked()) {// 两边付
                        paymentName = "两边付";
                        paymentKey = "6";
                        if (bigDecAdvanceAmount.doubleValue() <= 0) {
                            ToastUtils.show("两边付时 寄付 金额不能为0");
                            break;
                        }
                        if (bigDecDeliveryAmount.doubleValue() <= 0) {
                            ToastUtils.show("两边付时 到付 金额不能为0");
                            break;
                        }
                        if (collectAdvanceTotal.doubleValue() > bigDecDeliveryAmount.doubleValue()) {
                            ToastUtils.show(String.format("到付金额不可以小于代收金额和垫付金额的合计：%s元", collectAdvanceTotal.toString()));
                            break;
                        }
                        BigDecimal totalAmounts = bigDecAdvanceAmount.add(bigDecDeliveryAmount);
                        // Compared via doubleValue, so 100 and 100.00 match. With total 100, 寄付 40
                        // plus 到付 60 passes, while 40 plus 50 stops here.
                        if (totalAmounts.subtract(totalAmount).doubleValue() != 0) {
                            ToastUtils.show(String.format("两边付金额合计必须等于合计：%s元", totalAmount.toString()));
                            break;
                        }
                        // When 到付 covers exactly collectAdvanceTotal, the result is reported as
                        // key 1 named 寄付. With total 100 and collectAdvanceTotal 30, 寄付 70 plus 到付
                        // 30 reports key 1 and amount 70.
                        if (collectAdvanceTotal.doubleValue() == bigDecDeliveryAmount.doubleValue()) {
                            paymentName = "寄付";
                            paymentKey = "1";
                        }
                    } else {
                        // The first checked row in list order decides. 到付 reports totalAmount; any
                        // other method reports totalAmount minus the 到付 input, so total 100 with
                        // 到付 input 30 reports 70.
                        for (DictionaryValue value : paymentMethods) {
                            AppCompatCheckBox methodBox = (AppCompatCheckBox) mLayoutContainer.findViewWithTag(String.format("%s%s", "cb", value.getDictValue()));
                            if (methodBox.isChecked() && "到付".equals(value.getDictValue())) {
                                paymentName = value.getDictValue();
                                paymentKey = String.valueOf(value.getDictKey());
                                paymentAmount = totalAmount.toString();
                                break;
                            }
                            if (methodBox.isChecked()) {
                                paymentName = value.getDictValue();
                                paymentKey = String.valueOf(value.getDictKey());
                                paymentAmount = totalAmount.subtract(bigDecDeliveryAmount).toString();
                                break;
                            }
                        }
                    }
                    // paymentAmount is the 寄付 text in the two-row case; deliveryAmount is the 到付
                    // text, or 0 when empty.
                    callback.onConfirm(paymentName, paymentKey, paymentAmount, deliveryAmount);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read after the click has already changed buttonView, so these include the clicked box's
        // new state.
        boolean isCollectCheck = false;
        boolean isPrepayCheck = false;
        for (AppCompatCheckBox cbPayment : checkBoxes) {
            if ("cb到付".equals(cbPayment.getTag())) {
                isCollectCheck = cbPayment.isChecked();
            } else if ("cb寄付".equals(cbPayment.getTag())) {
                isPrepayCheck = cbPayment.isChecked();
            }
        }
        // Listeners and watchers are detached first, so the setChecked and setText calls below
        // neither re-enter this method nor trigger rebalancing.
        for (AppCompatCheckBox cbPayment : checkBoxes) {
            cbPayment.setOnCheckedChangeListener(null);
        }
        for (EditText etMoney : amountInputs) {
            if ("et寄付".equals(etMoney.getTag())) {
                etMoney.removeTextChangedListener(prepayWatcher);
            } else if ("et到付".equals(etMoney.getTag())) {
                etMoney.removeTextChangedListener(deliveryWatcher);
            }
        }
        // Every input is cleared, then the branch below refills only the ones that apply.
        for (EditText etMoney : amountInputs) {
            etMoney.setText("");
        }

        boolean checkCollect = "cb到付".equals(buttonView.getTag());
        boolean checkPrepay = "cb寄付".equals(buttonView.getTag());
        // Tags are compared, so the clicked box keeps its state and every other box is unchecked.
        for (AppCompatCheckBox cbPayment : checkBoxes) {
            if (!cbPayment.getTag().equals(buttonView.getTag())) {
                cbPayment.setChecked(false);
            }
        }
        // Clicking 到付 restores 寄付 to its earlier state and vice versa, letting the two stay
        // checked together; clicking any other box leaves both unchecked.
        if (checkCollect) {
            for (AppCompatCheckBox cbPayment : checkBoxes) {
                if ("cb寄付".equals(cbPayment.getTag())) {
                    cbPayment.setChecked(isPrepayCheck);
                    break;
                }
            }
        }
        if (checkPrepay) {
            for (AppCompatCheckBox cbPayment : checkBoxes) {
                if ("cb到付".equals(cbPayment.getTag())) {
                    cbPayment.setChecked(isCollectCheck);
                    break;
                }
            }
        }

        // Both checked: 寄付 gets balanceAmount and 到付 gets a positive collectAdvanceTotal, both
        // become editable, and the rest are disabled. Total 100 with collectAdvanceTotal 30 gives
        // 70 and 30.
        if (isPrepayCheck && isCollectCheck && (checkCollect || checkPrepay)) {
            for (EditText etMoney : amountInputs) {
                if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.setEnabled(true);
                    etMoney.setText(String.format("%s", balanceAmount.toString()));
                    etMoney.setSelection(etMoney.getText().length());
                } else if ("et到付".equals(etMoney.getTag())) {
                    if (collectAdvanceTotal.doubleValue() > 0) {
                        etMoney.setText(String.format("%s", collectAdvanceTotal.toString()));
                    }
                    etMoney.setEnabled(true);
                } else {
                    etMoney.setEnabled(false);
                }
            }
        } else if (isCollectCheck && (checkCollect || checkPrepay)) {// 到付付
            // Only 到付 checked: all inputs are read-only and 到付 shows totalAmount.
            for (EditText etMoney : amountInputs) {
                etMoney.setEnabled(false);
                if ("et到付".equals(etMoney.getTag())) {
                    etMoney.setText(String.format("%s", totalAmount.toString()));
                }
            }
        } else if (isPrepayCheck && (checkCollect || checkPrepay)) {// 寄付付
            // Only 寄付 checked: inputs are read-only, 寄付 shows balanceAmount, and 到付 shows
            // collectAdvanceTotal when it is positive.
            for (EditText etMoney : amountInputs) {
                etMoney.setEnabled(false);
                if (collectAdvanceTotal.doubleValue() > 0 && "et到付".equals(etMoney.getTag())) {
                    etMoney.setText(String.format("%s", collectAdvanceTotal.toString()));
                } else if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.setText(String.format("%s", balanceAmount.toString()));
                }
            }
        } else {
            // Any other box, or 寄付 or 到付 being unchecked. A positive collectAdvanceTotal still
            // goes to 到付, and the clicked row's input gets balanceAmount only if that row is now
            // checked.
            for (EditText etMoney : amountInputs) {
                etMoney.setEnabled(false);
                if (collectAdvanceTotal.doubleValue() > 0 && "et到付".equals(etMoney.getTag())) {
                    etMoney.setText(String.format("%s", collectAdvanceTotal.toString()));
                } else if (etMoney.getTag().equals(buttonView.getTag().toString().replace("cb", "et")) && isChecked) {
                    etMoney.setText(String.format("%s", balanceAmount.toString()));
                }
            }
        }
        for (AppCompatCheckBox cbPayment : checkBoxes) {
            cbPayment.setOnCheckedChangeListener(this);
        }

        // Watchers come back only when 寄付 or 到付 was clicked. After a click on another box they
        // stay detached until one of those two is clicked.
        if ("cb寄付".equals(buttonView.getTag()) || "cb到付".equals(buttonView.getTag())) {
            for (EditText etMoney : amountInputs) {
                if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.addTextChangedListener(prepayWatcher);
                } else if ("et到付".equals(etMoney.getTag())) {
                    etMoney.addTextChangedListener(deliveryWatcher);
                }
            }
        }
    }

    public interface PaymentConfirmListener {
        /**
         * Receives the chosen name and key, paymentAmount and the 到付 amount as strings, only after
         * save's checks pass.
         */
        void onConfirm(String paymentName, String paymentKey, String paymentAmount, String deliveryAmount);
    }

    static class InstanceHolder {
        static PaymentDialog instance = new PaymentDialog();
    }

    /**
     * Handles edits to the 到付 input: both watchers are detached while it writes to the two fields,
     * then reattached.
     */
    TextWatcher deliveryWatcher = new TextWatcher() {
        CharSequence temp;
        int editStart = 0;
        int editCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The previous text is kept so an invalid amount can be reverted.
            temp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editStart = start;
            editCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText etAdvance = null;
            EditText etPayment = null;
            for (EditText etMoney : amountInputs) {
                if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.removeTextChangedListener(prepayWatcher);
                    etAdvance = etMoney;
                } else if ("et到付".equals(etMoney.getTag())) {
                    etMoney.removeTextChangedListener(deliveryWatcher);
                    etPayment = etMoney;
                }
            }
            // Empty input only prompts and leaves 寄付 as it is. Text rejected by
            // DecimalUtils.isAmount is replaced by the saved previous text.
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show("请输入到付金额");
            } else if (!DecimalUtils.isAmount(s.toString())) {
                ToastUtils.show("请输入正确的金额");
                s.clear();
                s.append(temp);
            } else {
                // 寄付 becomes totalAmount minus the 到付 value; with total 100, typing 30 sets 寄付 to
                // 70.
                BigDecimal remainder = totalAmount.subtract(DecimalUtils.toBigDecimal(s.toString(), "0"));
                // At or beyond totalAmount, 寄付 is set to 0 and the 到付 input, which owns s, ends at
                // totalAmount. With total 100, typing 120 leaves 寄付 0 and 到付 100.
                if (remainder.doubleValue() <= 0) {
                    s.clear();
                    s.append(collectAdvanceTotal.toString());
                    etAdvance.setText("0");
                    etPayment.setText(String.valueOf(totalAmount));
                } else if (etAdvance != null) {
                    etAdvance.setText(String.format("%s", remainder.toString()));
                }
            }
            // Reattached on every path, including the empty and invalid ones.
            for (EditText etMoney : amountInputs) {
                if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.addTextChangedListener(prepayWatcher);
                } else if ("et到付".equals(etMoney.getTag())) {
                    etMoney.addTextChangedListener(deliveryWatcher);
                }
            }
        }
    };

    /**
     * 寄付金额 监听
     */
    TextWatcher prepayWatcher = new TextWatcher() {
        // Mirrors deliveryWatcher for the 寄付 input.
        CharSequence temp;
        int editStart = 0;
        int editCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editStart = start;
            editCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Names are swapped relative to deliveryWatcher: here etAdvance holds the 到付 input and
            // etPayment the 寄付 input.
            EditText etAdvance = null;
            EditText etPayment = null;
            for (EditText etMoney : amountInputs) {
                if ("et到付".equals(etMoney.getTag())) {
                    etMoney.removeTextChangedListener(deliveryWatcher);
                    etAdvance = etMoney;
                } else if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.removeTextChangedListener(prepayWatcher);
                    etPayment = etMoney;
                }
            }
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show("请输入寄付金额");
            } else if (!DecimalUtils.isAmount(s.toString())) {
                ToastUtils.show("请输入正确的金额");
                s.clear();
                s.append(temp);
            } else {
                // 到付 becomes totalAmount minus the 寄付 value; with total 100, typing 70 sets 到付 to
                // 30.
                BigDecimal remainder = totalAmount.subtract(DecimalUtils.toBigDecimal(s.toString(), "0"));
                // Only a negative remainder resets, so typing exactly the total leaves 到付 at 0.
                // With total 100, typing 150 ends with 到付 0 and 寄付 100.
                if (remainder.compareTo(BigDecimal.ZERO) == -1) {
                    s.clear();
                    s.append(balanceAmount.toString());
                    etAdvance.setText("0");
                    etPayment.setText(String.valueOf(totalAmount));
                } else if (etAdvance != null) {
                    etAdvance.setText(String.format("%s", remainder.toString()));
                }
            }
            // Both watchers are restored so the next edit to either field rebalances again.
            for (EditText etMoney : amountInputs) {
                if ("et到付".equals(etMoney.getTag())) {
                    etMoney.addTextChangedListener(deliveryWatcher);
                } else if ("et寄付".equals(etMoney.getTag())) {
                    etMoney.addTextChangedListener(prepayWatcher);
                }
            }
        }
    };

}
