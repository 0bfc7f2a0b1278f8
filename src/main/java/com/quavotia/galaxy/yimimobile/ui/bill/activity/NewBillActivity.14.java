package com.quavotia.galaxy.yimimobile.ui.bill.activity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import java.math.BigDecimal;

public class NewBillActivity extends BaseActivity
        implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, BillContract3.BillView {
    @BindView(R.id.cb_sign_paper)
    AppCompatCheckBox cbSignPaper;
    @BindView(R.id.cb_sign_stamp)
    AppCompatCheckBox cbSignStamp;
    @BindView(R.id.cb_sign_id)
    AppCompatCheckBox cbSignId;

    @BindView(R.id.et_collection_money)
    EditText etCollectionMoney;
    @BindView(R.id.et_claiming_value)
    EditText etClaimingValue;
    @BindView(R.id.et_copy)
    EditText etCopy;
    @BindView(R.id.cb_mat_shipped)
    AppCompatCheckBox cbMatShipped;
    @BindView(R.id.et_mat_shipping_fee)
    EditText etMatShippingFee;
    @BindView(R.id.cb_rebated)
    AppCompatCheckBox cbRebated;
    @BindView(R.id.et_rebate)
    EditText etRebate;
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;
    @BindView(R.id.et_single_type)
    EditText etSingleType;
    @BindView(R.id.et_coupon)
    EditText mEtCoupon;
    @BindView(R.id.et_coupon_money)
    EditText mEtCouponMoney;

    @BindView(R.id.et_package_remark)
    EditText mEtPackageRemark;

    private SharedPrefs prefs;

    private BigDecimal amount;

    private DepartmentBean currentDepartment = null;

    private boolean claimingFocused = false;
    private boolean claimValueChanged = false;
    private boolean claimValueDirty = false;

    int dispatchAreaCount = 0;


    /**
     * One instance is attached per field, and behaviour is chosen by comparing watchView with the
     * bound fields by identity, so the same class serves every amount input.
     */
    class AmountTextWatcher implements TextWatcher {
        String oldS;
        EditText watchView;

        public AmountTextWatcher(EditText view) {
            watchView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot of the text before the edit, used afterwards to undo a rejected dot.
            oldS = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (watchView == mEtCoupon) {
                // Any edit to the coupon number clears the coupon amount, so a value from an
                // earlier lookup never stays next to a changed number.
                mEtCouponMoney.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A dot typed into an empty field is undone. The setText call re-enters this watcher
            // with the restored text.
            if (("").equals(oldS) && (".").equals(s.toString())) {
                watchView.setText(oldS);
            } else if (oldS.contains(".") && (".").equals(s.toString().replace(oldS, ""))) {
                watchView.setText(oldS);
            } else if (watchView == mEtCoupon) {
                // Spaces are ignored, so "1234 5678 9012" counts as 12 characters and triggers the
                // lookup.
                String couponNo = StringUtils.replace(s.toString(), " ", "");
                if (couponNo.length() == 12) {
                    //请求优惠金额
                    ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                            .queryCoupon(couponNo, prefs.get("company_code", ""));
                }
            } else {
                if (watchView == etCollectionMoney || watchView == etClaimingValue) {
                    if (watchView == etClaimingValue) {
                        // Only edits made while the field has focus mark the claim value as dirty.
                        // Changes made while it is unfocused leave the flag as it is.
                        claimValueChanged = false;
                        if (claimingFocused && !claimValueDirty)
                            claimValueDirty = true;

                    }
                } else if (watchView == etSingleType) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        etSrServiceMoney.setText("");
                        requestPrice("CT04");
                    }
                } else if (watchView == etCopy) {
                    // Clearing the copy count disables and unchecks every sign option, clears the
                    // single type and its tag, and removes payment method 4.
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
                        cbSignPaper.setEnabled(true);
                        cbSignStamp.setEnabled(true);
                        cbSignId.setEnabled(true);
                        etSingleType.setEnabled(true);

                        cbSignStamp.setChecked(true);
                        etSingleType.setTag(Integer.valueOf(1));
                        etSingleType.setText("\u539f\u4ef6\u8fd4\u56de");
                    }
                } else if (watchView == etMatShippingFee) {
                    cbMatShipped.setEnabled(!StringUtils.isEmpty(s.toString()));
                    // The tag holds the upper limit. An empty or zero limit means no clamp. For
                    // example, with a limit of "50", an input of "80元" is reset to "50". Both the
                    // tag and the input must parse as numbers.
                    if (watchView.getTag() != null) {
                        String maxV = watchView.getTag().toString();
                        String input = s.toString().replace("元", "");
                        if (!"".equals(maxV) && !"".equals(input) && Double.valueOf(maxV) != 0 && Double.valueOf(input) > Double.valueOf(maxV)) {
                            watchView.setText(maxV);
                        }
                    }

                    if (StringUtils.isEmpty(s.toString())) {
                        amount = null;
                    } else {
                        requestPrice("DF11");
                    }
                } else if (watchView == etRebate) {
                    cbRebated.setEnabled(!StringUtils.isEmpty(s.toString()));
                    if (watchView.getTag() != null) {
                        String maxV = watchView.getTag().toString();
                        String input = s.toString().replace("元", "");
                        if (!"".equals(maxV) && !"".equals(input) && Double.valueOf(maxV) != 0 && Double.valueOf(input) > Double.valueOf(maxV)) {
                            watchView.setText(maxV);
                        }
                    }
                } else if (watchView == mEtPackageRemark) {
                    updatePackageRemark(watchView.getText().toString().trim());
                }

                // Every branch in this block refreshes the expand list. The dot-revert and coupon
                // paths do not.
                updateExpandList(getExpandList());
            }
        }
    }
}
