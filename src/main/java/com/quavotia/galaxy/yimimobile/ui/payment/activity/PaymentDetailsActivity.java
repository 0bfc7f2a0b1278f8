/*
 * Screen for signing for a delivery and recording its payment, or for viewing a signing already
 * made. onCreate reads the "paymentBean" parcelable from the intent. With paymentState 1, which is
 * also the default, it is a DispatchSoonExtend that is still to be signed and the form stays
 * editable; with any other value it is a PaymentListBean that fillPaymentInfo shows read-only. The
 * payment type and sign type are chosen from dialogs built on string arrays, and a label's
 * position in its array becomes the code sent. On save, validateSignInput checks the form, then
 * submitPayment builds a DeliveryOperateDispatchDto and passes it to the presenter.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.LogUtils;
import com.quavotia.galaxy.utils.PhoneUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.ui.payment.adapter.OptionListAdapter;
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentDetailsContract;
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.PaymentDetailsPresenter;
import com.quavotia.galaxy.yimimobile.ui.payment.dialog.PaymentDialog;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean;
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.DeliveryOperateDispatchDto;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailsActivity extends BaseActivity implements PaymentDetailsContract.PaymentView {
    @BindView(R.id.tv_payment_num) TextView tvPaymentNum;//单号
    @BindView(R.id.tv_payment_sign_type) TextView tvPaymentSignType;//签收类型
    @BindView(R.id.iv_payment_sign_type) ImageView ivPaymentSignType;  //签收类型
    @BindView(R.id.tv_payment_consignor) TextView tvPaymentConsignor;//收货单位
    @BindView(R.id.tv_payment_consignor_phone) TextView tvPaymentConSignorPhone;//收货单位电话
    @BindView(R.id.et_payment_good_num) EditText etPaymentGoodNum;//收货数量
    @BindView(R.id.et_payment_good_msg) EditText etPaymentGoodMsg;//收货信息
    @BindView(R.id.tv_payment_should_pay) TextView tvPaymentShouldPay;//应收合计
    @BindView(R.id.tv_payment_type) TextView tvPaymentType;//收款类型
    @BindView(R.id.iv_payment_type) ImageView ivPaymentType;//收款类型
    @BindView(R.id.et_payment_signer) EditText etPaymentSigner;//签字人
    @BindView(R.id.et_payment_signer_phone) EditText etPaymentSignerPhone;//签字人电话
    @BindView(R.id.et_payment_id_num) EditText etPaymentIdNum;//身份证
    @BindView(R.id.btn_payment_save) Button btnPaymentSave;//保存
    /**
     * Created anew on each save that passes validation.
     */
    DeliveryOperateDispatchDto deliveryOperateDto;
    String[] payTypes;//付款类型
    String[] signTypes;//签单类型
    /**
     * Upper limit for the received count; the abnormal count sent is quantity minus the entered
     * count.
     */
    int quantity; //总件数（最大数）
    PaymentListBean paymentListBean;
    DispatchSoonExtend dispatchSoonExtend;
    /**
     * 1 means the waybill is still to be signed; any other value means an existing record is only
     * viewed.
     */
    int paymentState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arrays are loaded before anything reads them; the fillPaymentInfo and submitPayment
        // code mappings depend on the order of their entries.
        payTypes = getResources().getStringArray(R.array.payType);
        signTypes = getResources().getStringArray(R.array.signType);
        setTitleText(R.string.payment_update);
        Intent intent = getIntent();

        // With no "paymentBean" extra, no field is filled and dispatchSoonExtend stays null.
        if (intent.getParcelableExtra("paymentBean") != null) {
            paymentState = intent.getIntExtra("paymentState", 1);
            if (paymentState == 1) {
                dispatchSoonExtend = intent.getParcelableExtra("paymentBean");
                quantity = dispatchSoonExtend.getQuantity();
                // The count and goods fields start locked; the sign-type dialog unlocks the count
                // only when a sign type other than the first is picked.
                etPaymentGoodNum.setEnabled(false);
                etPaymentGoodMsg.setEnabled(false);
                tvPaymentNum.setText(StringUtils.toText(dispatchSoonExtend.getWaybillNo()));
                tvPaymentConsignor.setText(StringUtils.nullToEmpty(dispatchSoonExtend.getConsigneeName()));
                tvPaymentConSignorPhone.setText(StringUtils.nullToEmpty(dispatchSoonExtend.getConsigneeMobile()));
                etPaymentGoodNum.setText(StringUtils.nullToEmpty(StringUtils.toText(dispatchSoonExtend.getQuantity())));
                etPaymentGoodMsg.setText(StringUtils.nullToEmpty(dispatchSoonExtend.getPackageName()));
                tvPaymentShouldPay.setText(StringUtils.toText(dispatchSoonExtend.getYingshouheji()));
                // The signer name and phone default to the consignee's, so the usual case needs no
                // typing.
                etPaymentSigner.setText(StringUtils.nullToEmpty(dispatchSoonExtend.getConsigneeName()));
                etPaymentSignerPhone.setText(StringUtils.nullToEmpty(dispatchSoonExtend.getConsigneeMobile()));
            } else {
                paymentListBean = intent.getParcelableExtra("paymentBean");
                quantity = paymentListBean.getQuantity();
                etPaymentGoodNum.setEnabled(false);
                etPaymentGoodMsg.setEnabled(false);
                tvPaymentNum.setText(StringUtils.toText(paymentListBean.getWaybillNo()));
                tvPaymentConsignor.setText(StringUtils.nullToEmpty(paymentListBean.getConsigneeName()));
                tvPaymentConSignorPhone.setText(StringUtils.nullToEmpty(paymentListBean.getConsigneePhone()));
                etPaymentGoodNum.setText(StringUtils.nullToEmpty(StringUtils.toText(paymentListBean.getNormalQuantity())));
                etPaymentGoodMsg.setText(StringUtils.nullToEmpty(StringUtils.nullToEmpty(paymentListBean.getPackingSpecification())));
                tvPaymentShouldPay.setText(StringUtils.toText(paymentListBean.getYingshouheji()));
                etPaymentSigner.setText(StringUtils.nullToEmpty(paymentListBean.getSignerName()));
                etPaymentSignerPhone.setText(StringUtils.nullToEmpty(paymentListBean.getSignerMobile()));
                // Locks every input, hides save, and shows the stored payment type, sign type and
                // ID number; the title then changes to the viewing title.
                fillPaymentInfo();
                setTitleText(R.string.payment_message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Turns the screen read-only by disabling each input and hiding the save button, then maps the
     * stored codes back to labels.
     */
    private void fillPaymentInfo() {
        ivPaymentType.setEnabled(false);
        ivPaymentSignType.setEnabled(false);
        tvPaymentSignType.setEnabled(false);
        tvPaymentType.setEnabled(false);
        etPaymentSigner.setEnabled(false);
        etPaymentSignerPhone.setEnabled(false);
        etPaymentIdNum.setEnabled(false);
        btnPaymentSave.setVisibility(View.GONE);
        // A payment code c from 1 to payTypes.length shows payTypes[c - 1]; for example, code 2
        // shows payTypes[1]. Any other code leaves the label as it was.
        if (paymentListBean.getPaymentTypeCode() <= payTypes.length && paymentListBean.getPaymentTypeCode() >= 1) {
            tvPaymentType.setText(payTypes[paymentListBean.getPaymentTypeCode() - 1]);
        }
        // Reverses the sign-code mapping in submitPayment: code 1 shows signTypes[0] and any other
        // code c shows signTypes[c - 2]. For example, code 3 shows signTypes[1]. The upper bound
        // length + 1 lets the largest code reach the last entry.
        if (paymentListBean.getSignType() <= signTypes.length + 1 && paymentListBean.getSignType() >= 1) {
            if (paymentListBean.getSignType() == 1) {
                tvPaymentSignType.setText(signTypes[paymentListBean.getSignType() - 1]);
            } else {
                tvPaymentSignType.setText(signTypes[paymentListBean.getSignType() - 2]);
            }
        }
        // Also fills the signer's ID number, which onCreate does not set.
        etPaymentGoodNum.setText(StringUtils.toText(paymentListBean.getNormalQuantity()));
        etPaymentSigner.setText(StringUtils.nullToEmpty(paymentListBean.getSignerName()));
        etPaymentSignerPhone.setText(StringUtils.nullToEmpty(paymentListBean.getSignerMobile()));
        etPaymentIdNum.setText(StringUtils.nullToEmpty(paymentListBean.getSignerIdentity()));

    }

    /**
     * The text and the icon of each option row open the same dialog, so both ids share a case.
     */
    @OnClick({R.id.iv_payment_type, R.id.tv_payment_type, R.id.tv_payment_sign_type, R.id.iv_payment_sign_type, R.id.btn_payment_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_type:
            case R.id.iv_payment_type:
                PaymentDialog.getInstance().showList(getContext(), new OptionListAdapter(payTypes, new OptionListAdapter.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(String menu, int p) {
                        tvPaymentType.setText(payTypes[p]);
                        // Options at index 1 and 2 also try to open an external app by package
                        // name once the label is set.
                        if (p == 1) {
                            launchAppByPackage("com.tencent.mm");
                        } else if (p == 2) {
                            launchAppByPackage("com.eg.android.AlipayGphone");
                        }
                        PaymentDialog.getInstance().dismiss();
                    }
                })).setTitleText(getString(R.string.pay_type)).show();
                break;
            case R.id.tv_payment_sign_type:
            case R.id.iv_payment_sign_type:
                PaymentDialog.getInstance().showList(getContext(), new OptionListAdapter(signTypes, new OptionListAdapter.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(String menu, int p) {
                        tvPaymentSignType.setText(menu);
                        // The first sign type records a full receipt, so the count resets to the
                        // total and locks. Any other type unlocks it so a smaller normal count can
                        // be entered, and validateSignInput rejects a count equal to the total for
                        // such types.
                        if (p == 0) {
                            etPaymentGoodNum.setText(StringUtils.toText(quantity));
                            etPaymentGoodNum.setEnabled(false);
                        } else {
                            etPaymentGoodNum.setEnabled(true);
                        }
                        tvPaymentSignType.setText(signTypes[p]);
                        PaymentDialog.getInstance().dismiss();
                    }
                })).setTitleText(getString(R.string.sign_type)).show();
                break;
            case R.id.btn_payment_save:
                submitPayment();
                break;
        }
    }

    /**
     * 根据包名打开应用
     */
    public void launchAppByPackage(String packageName) {
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            // Starts the app in its own task, clearing activities above its root and resetting the
            // task if needed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.error(getLogTag(),e.getMessage());
            tvPaymentType.setText(payTypes[0]);
            ToastUtils.show(getString(R.string.app_no_found));
        }
    }

    /**
     * 去签单
     */

    private void submitPayment() {
        if (validateSignInput()) {
            deliveryOperateDto = new DeliveryOperateDispatchDto();
            List<DispatchSoonExtend> dispatchSoonExtendList = new ArrayList<>();
            dispatchSoonExtendList.add(dispatchSoonExtend);
            deliveryOperateDto.setDelDisSoonEntityList(dispatchSoonExtendList);
            new SharedPrefs.Builder().name("user").build(getContext());
            deliveryOperateDto.setQuantity(quantity);
            deliveryOperateDto.setNormalQuantity(StringUtils.toInt(etPaymentGoodNum.getText().toString()));
            // Normal and abnormal counts always add up to the total; for example, a total of 10
            // with 7 entered sends normal 7 and abnormal 3.
            deliveryOperateDto.setAbnormalQuantity(quantity - StringUtils.toInt(etPaymentGoodNum.getText().toString()));
            // The payment method code is the position of the shown label plus one. If the label
            // matches no entry, for example when nothing was picked, no method is set on the
            // request.
            for (int i = 0; i < payTypes.length; i++) {
                if (payTypes[i].equals(tvPaymentType.getText().toString())) {
                    deliveryOperateDto.setPaymentMethodType(i + 1);
                    break;
                }
            }
            // Sign code is 1 for the first entry and index + 2 for the others; for example, index
            // 1 sends 3. fillPaymentInfo reverses this mapping when showing a saved record.
            for (int i = 0; i < signTypes.length; i++) {
                if (signTypes[i].equals(tvPaymentSignType.getText().toString())) {
                    if (i == 0) {
                        deliveryOperateDto.setSignType(i + 1);
                    } else {
                        deliveryOperateDto.setSignType(i + 2);
                    }
                    break;
                }
            }
            deliveryOperateDto.setSignerName(etPaymentSigner.getText().toString());
            deliveryOperateDto.setSignerMobile(etPaymentSignerPhone.getText().toString());
            deliveryOperateDto.setSignerIdentity(etPaymentIdNum.getText().toString());
            ((PaymentDetailsPresenter) presenter).submit(deliveryOperateDto);
        }
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing only its toast and
     * returning false; it returns true only when every check passes. The ID number is optional but
     * must be valid if entered. A waybill type of 5, option statuses 1 to 5 and an inventory
     * status of 2 each block signing with their own message.
     */
    private boolean validateSignInput() {
        if (StringUtils.isEmpty(etPaymentGoodNum.getText().toString())) {
            ToastUtils.show(getString(R.string.quality_can_not_be_null));
        } else if (StringUtils.toInt(etPaymentGoodNum.getText().toString()) > quantity) {
            ToastUtils.show(getString(R.string.quality_can_not_be_over));
            // A count above the total is reset to the total as well as being rejected.
            etPaymentGoodNum.setText("" + quantity);
        } else if (!(tvPaymentSignType.getText().equals(signTypes[0])) && StringUtils.toInt(etPaymentGoodNum.getText().toString()) == quantity) {
            ToastUtils.show(getString(R.string.abquality_can_not_be_equal_quality));
        } else if (StringUtils.isEmpty(etPaymentSigner.getText().toString())) {
            ToastUtils.show(getString(R.string.signer_can_not_be_null));
        } else if (PhoneUtils.isInvalidPhone(etPaymentSignerPhone.getText().toString())) {
            ToastUtils.show(getString(R.string.signer_phone_number_is_wrong));
        } else if (!StringUtils.isEmpty(etPaymentIdNum.getText().toString()) && !StringUtils.isIdNumber(etPaymentIdNum.getText().toString())) {
            ToastUtils.show(getString(R.string.signer_id_number_is_wrong));
        } else if (dispatchSoonExtend.getWaybillType() != null && dispatchSoonExtend.getWaybillType() == 5) {
            ToastUtils.show(getString(R.string.reject_can_not_sign));
        } else if (dispatchSoonExtend.getOptionStatus() != null && dispatchSoonExtend.getOptionStatus() == 1) {
            ToastUtils.show(getString(R.string.option_status1_not_sign));
        } else if (dispatchSoonExtend.getOptionStatus() != null && dispatchSoonExtend.getOptionStatus() == 2) {
            ToastUtils.show(getString(R.string.option_status2_not_sign));
        } else if (dispatchSoonExtend.getOptionStatus() != null && dispatchSoonExtend.getOptionStatus() == 3) {
            ToastUtils.show(getString(R.string.option_status3_not_sign));
        }else if (dispatchSoonExtend.getOptionStatus() != null && dispatchSoonExtend.getOptionStatus() == 4) {
            ToastUtils.show(getString(R.string.option_status4_not_sign));
        }else if (dispatchSoonExtend.getOptionStatus() != null && dispatchSoonExtend.getOptionStatus() == 5) {
            ToastUtils.show(getString(R.string.option_status5_not_sign));
        }else if(dispatchSoonExtend.getInventoryStatus()==2){
            ToastUtils.show("部分在库不允许APP签收");
        }else {
            return true;
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Ends the page-statistics session that onResume starts, using the same page label.
        StatService.onPageEnd(PaymentDetailsActivity.this, getString(R.string.payment_message));

    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onPageStart(PaymentDetailsActivity.this, getString(R.string.payment_message));

    }

    @Override
    public void finishWithResult() {
        // Result code 512 lets the calling screen tell that a signing was submitted before this
        // screen closed.
        setResult(512);
        finish();
    }

    /**
     * Supplies the PaymentDetailsPresenter that submitPayment casts the presenter field to.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    public PaymentDetailsPresenter newPresenter() {
        return new PaymentDetailsPresenter();
    }
    /**
     * Dismisses the loading dialog; it does nothing to the keyboard itself.
     */
    @Override
    public void hideKeyboard() {
        LoadingDialog.dismiss(this);
    }

}
