package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.card.reader.CardInfo;
import com.speedata.libid2.IDInfor;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.base.callback.CardReadCallback;
import com.quavotia.galaxy.yimimobile.base.callback.IdCardReadCallback;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DictItemSelectListener;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.DropDownAdapter;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter3;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for entering a new bill. Sender and recipient can be filled from a card reader, dictionary
 * fields are chosen from single-choice dialogs, and changes to the return option or goods type
 * trigger fee and goods-type refreshes.
 */
public class NewBillActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, BillContract3.BillView, View.OnClickListener {

    private List<ResServiceMode.serviceMode> serviceModes;
    private SharedPrefs prefs;
    private DepartmentBean currentDepartment = null;
    /**
     * Both department fields go to DepartmentRules.getDirectType, but the company code for the
     * card lock is read from currentDept only.
     */
    private DepartmentBean currentDept = null;
    private boolean accountFlag = false;
    private BigDecimal amount;
    private BigDecimal insuranceAmount = null;
    private BigDecimal deliveryFeeAmount = null;
    List<List<ResAreaListCode.DataBean.DispatchAreaListBean>> dispatchAreaLists = new ArrayList<>();

    @BindView(R.id.et_copy)
    EditText etCopy;//份数
    @BindView(R.id.et_flat_things)
    EditText etFlatThings;//件数
    @BindView(R.id.et_single_type)
    EditText etSingleType;//签收类型
    @BindView(R.id.et_sr_service_money)
    EditText etSrServiceMoney;//签收服务费
    @BindView(R.id.et_bill_no)
    EditText mEtBillNo;//运单编号
    @BindView(R.id.et_recipient)
    EditText mEtRecipient;//收件人

    @BindView(R.id.et_failure_time)
    TextView etFailureTime;//逾期退回处方

    @BindView(R.id.et_sender)
    EditText mEtSender;//寄件人

    @BindView(R.id.btn_card_receive)
    Button cardReceiveRead;//收件人证件按钮

    @BindView(R.id.btn_card_send)
    Button cardSendRead;//寄件人证件按钮

    @BindView(R.id.et_recipient_id)
    EditText etRecipientId;//收件人证件号
    @BindView(R.id.et_sender_id)
    EditText etSenderId;//寄件人证件号

    @BindView(R.id.et_package_type)
    TextView etPackageType;//包装类型

    @BindView(R.id.et_goods_type)
    TextView etGoodsType;//物品类型

    @BindView(R.id.et_back_card)
    EditText etBackCard; // 回款银行卡号
    @BindView(R.id.et_bank_name)
    TextView etBankName; // 开户银行
    @BindView(R.id.et_account)
    EditText etAccount; // 户名

    @BindView(R.id.et_market)
    EditText etRemake;
    @BindView(R.id.show_more_icon)
    ImageView showMoreIcon;
    @BindView(R.id.show_more_text)
    TextView showMoreText;
    @BindView(R.id.more_layout)
    ConstraintLayout moreLayout;

    /**
     * Nothing in this class sets these back to false once a goods type or return option has been
     * picked.
     */
    private boolean claimValueChanged = false;
    private boolean collectionChanged = false;

    private DropDownAdapter deptDropAdapter;
    private DropDownAdapter dropDownAdapter2;

    private DropDownAdapter areaDropAdapter;

    //开户银行选择
    private DropDownAdapter bankAdapter;

    //逾期退回处方选择
    private DropDownAdapter areaDropDownAdapter;


    @Override
    public BasePresenter createPresenter() {
        return createPresenter2();
    }

    @OnClick({R.id.btn_card_receive, R.id.btn_card_send, R.id.et_failure_time, R.id.et_package_type, R.id.et_goods_type,
            R.id.et_bank_name, R.id.et_single_type, R.id.image_market, R.id.show_more, R.id.show_more_bottom, R.id.image_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_card_receive:
                // Both read buttons are disabled before reading, so a second read cannot start
                // while one is running. Every callback path (fail, success, cancel) on both
                // callback types turns them back on. A new callback path must do the same, or the
                // buttons stay disabled.
                cardReceiveRead.setEnabled(false);
                cardSendRead.setEnabled(false);
                // Two callbacks are passed, one for each card reader type. Both fill the same name
                // and ID fields, so the result is the same whichever reader answers.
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
                // Each click builds a new dialog and a new adapter, and the dictionary values are
                // read again for the company code stored in prefs. A change of company in prefs
                // shows up the next time the dialog opens.
                MaterialDialog singleChoice = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                bankAdapter = new DropDownAdapter(
                        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                                .getDictValues("bank_type", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {

                        singleChoice.dismiss();
                        etBankName.setText(dictionaryValue.getDictValue());
                        // The tag keeps the dictionary key next to the displayed value, so the
                        // text and the tag must be set and cleared together.
                        etBankName.setTag(dictionaryValue.getDictKey());
                    }
                });
                // dialog_row_single must contain both rcv_dialog and tv_dialog_title, because
                // every picker dialog here looks them up in the custom view.
                EmptyRecyclerView rcvDialog = (EmptyRecyclerView) singleChoice.h().findViewById(R.id.rcv_dialog);
                //设置适配器
                rcvDialog.setAdapter(bankAdapter);
                rcvDialog.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerBank = new DividerItemDecoration(1);
                dividerBank.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialog.addItemDecoration(dividerBank);
                TextView tvDialogTitle = (TextView) singleChoice.h().findViewById(R.id.tv_dialog_title);
                tvDialogTitle.setText(R.string.selectBank);
                singleChoice.show();
                break;
            case R.id.et_failure_time:
                MaterialDialog failureTime = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                // Chosen keys are stored as view tags, so selections are read back from the tags,
                // not from the displayed text.
                areaDropDownAdapter = new DropDownAdapter(
                        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                                .getDictValues("return_prescription", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {

                        failureTime.dismiss();
                        etFailureTime.setText(dictionaryValue.getDictValue());
                        etFailureTime.setTag(dictionaryValue.getDictKey());
                        // Key 7 clears and locks all three remittance fields, and also nulls the
                        // bank tag so no earlier bank key stays behind the blank text. Any other
                        // key fills or unlocks them from the sender's cards instead. The meaning
                        // of 7 comes from the return_prescription dictionary.
                        if (dictionaryValue.getDictKey() == 7) {
                            etBackCard.setText("");
                            etBankName.setClickable(false);
                            etAccount.setText("");
                            etBankName.setText("");
                            etBankName.setTag(null);
                            etBackCard.setEnabled(false);
                            etAccount.setEnabled(false);
                        } else {
                            // An empty card list lets the user type a card number and pick a bank,
                            // but the account name is forced to the sender's name and stays
                            // read-only. Exactly one card fills all three fields and locks them.
                            // With two or more cards neither branch runs, so the fields keep
                            // whatever text and enabled state they already had.
                            List<BankCardBean> bankCardBeans = getBankCards(false);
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
                            int directlyDt = DepartmentRules.getDirectType(currentDept, currentDepartment);
                            if (directlyDt == 1 && (CompanyTypeUtil.isCardLockedCompany(currentDept.getCompCode())
                                    || CompanyTypeUtil.isCardLockedAgency(currentDept.getCompCode()))) {
                                etBackCard.setEnabled(false);
                                etBankName.setClickable(false);
                                etAccount.setEnabled(false);
                            }
                        }
                        // The flag is set before refreshFees, so it already reads true when the
                        // fees are recomputed.
                        collectionChanged = true;
                        refreshFees();
                    }
                });

                EmptyRecyclerView rcvDialogAll = (EmptyRecyclerView) failureTime.h().findViewById(R.id.rcv_dialog);
                //设置适配器
                rcvDialogAll.setAdapter(areaDropDownAdapter);
                rcvDialogAll.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerItemAll = new DividerItemDecoration(1);
                dividerItemAll.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogAll.addItemDecoration(dividerItemAll);
                TextView tvFailureTime = (TextView) failureTime.h().findViewById(R.id.tv_dialog_title);
                tvFailureTime.setText(R.string.failureTime);
                failureTime.show();
                break;
            case R.id.et_package_type://包装类型
                MaterialDialog singleChoicePackage = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                // Like the other pickers, this one differs only in its dictionary type, target
                // field and title. Those three must stay matched when a case is copied.
                deptDropAdapter = new DropDownAdapter(
                        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                                .getDictValues("bz_type", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {
                        singleChoicePackage.dismiss();
                        etPackageType.setText(dictionaryValue.getDictValue());
                        etPackageType.setTag(dictionaryValue.getDictKey());

                    }
                });
                EmptyRecyclerView rcvDialogPackage = (EmptyRecyclerView) singleChoicePackage.h().findViewById(R.id.rcv_dialog);
                rcvDialogPackage.setAdapter(deptDropAdapter);
                rcvDialogPackage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerPackage = new DividerItemDecoration(1);
                dividerPackage.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogPackage.addItemDecoration(dividerPackage);
                TextView tvDialogTitlePackage = (TextView) singleChoicePackage.h().findViewById(R.id.tv_dialog_title);
                tvDialogTitlePackage.setText(getString(R.string.packageType));
                singleChoicePackage.show();
                break;
            case R.id.et_goods_type://物品类型
                MaterialDialog singleChoiceType = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                dropDownAdapter2 = new DropDownAdapter(
                        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                                .getDictValues("special_items", prefs.getString("company_code", ""))
                        , new DictItemSelectListener() {
                    @Override
                    public void onItemSelected(DictionaryValue dictionaryValue, int tag) {
                        singleChoiceType.dismiss();
                        etGoodsType.setText(dictionaryValue.getDictValue());
                        etGoodsType.setTag(dictionaryValue.getDictKey());
                        // The flag is set before refreshGoodsType, so it already reads true during
                        // that refresh.
                        claimValueChanged = true;
                        refreshGoodsType();
                    }
                });
                EmptyRecyclerView rcvDialogGoodstype = (EmptyRecyclerView) singleChoiceType.h().findViewById(R.id.rcv_dialog);
                rcvDialogGoodstype.setAdapter(dropDownAdapter2);
                rcvDialogGoodstype.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerGoodstype = new DividerItemDecoration(1);
                dividerGoodstype.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogGoodstype.addItemDecoration(dividerGoodstype);
                TextView tvDialogTitleGoodstype = (TextView) singleChoiceType.h().findViewById(R.id.tv_dialog_title);
                tvDialogTitleGoodstype.setText(R.string.goodsType);
                singleChoiceType.show();
                break;
            case R.id.et_single_type:
                MaterialDialog allAreaDialog = new MaterialDialog.Builder(getContext())
                        .d("取消")
                        .customView(R.layout.dialog_row_single, false)
                        .d();
                areaDropAdapter = new DropDownAdapter(
                        ((BillContract3.BillModel) ((BillPresenter3) presenter).getModel())
                                .getDictValues("signback_type", prefs.getString("company_code", "")),//获取签收类型弹框数据
                        new DictItemSelectListener() {
                            @Override
                            public void onItemSelected(DictionaryValue dictionaryValue, int tag) {
                                allAreaDialog.dismiss();
                                etSingleType.setTag(dictionaryValue.getDictKey());
                                etSingleType.setText(dictionaryValue.getDictValue());
                            }
                        });

                EmptyRecyclerView rcvDialogSingleType = (EmptyRecyclerView) allAreaDialog.h().findViewById(R.id.rcv_dialog);
                //设置适配器
                rcvDialogSingleType.setAdapter(areaDropAdapter);
                rcvDialogSingleType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                //添加分割线
                DividerItemDecoration dividerSingleType = new DividerItemDecoration(1);
                dividerSingleType.setColor(getContext().getResources().getColor(R.color.colore3e3e3));
                rcvDialogSingleType.addItemDecoration(dividerSingleType);
                TextView tvDialogTitleSingleType = (TextView) allAreaDialog.h().findViewById(R.id.tv_dialog_title);
                tvDialogTitleSingleType.setText(R.string.singleType);
                allAreaDialog.show();
                break;
            case R.id.image_market:
                String[] items = getResources().getStringArray(R.array.remark);
                final MaterialSimpleListAdapter remarkAdapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int position, MaterialSimpleListItem item) {
                        // Each pick is appended with a trailing comma, so "A," plus "B" gives
                        // "A,B,". The cursor then moves to the end, so typing continues after the
                        // new text.
                        etRemake.setText(etRemake.getText().toString() + item.getContent() + ",");
                        etRemake.setSelection(etRemake.getText().length());
                        dialog.dismiss();

                    }
                });
                for (String remark : items) {
                    remarkAdapter.add(new MaterialSimpleListItem.Builder(this).content(remark).build());
                }
                new MaterialDialog.Builder(this).adapter(remarkAdapter, null).a("选择备注").d("取消").e();
                break;
            case R.id.show_more:
                // The toggle depends on the visibility before the change: GONE opens the panel,
                // and any other value, including INVISIBLE, closes it. Icon and text follow the
                // same test, so GONE gives a down icon and "隐藏更多".
                int visibility = moreLayout.getVisibility();
                moreLayout.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
                showMoreIcon.setImageResource(visibility == View.GONE ? R.mipmap.ic_white_down : R.mipmap.ic_white_up);
                showMoreText.setText(visibility == View.GONE ? "隐藏更多" : "查看更多");
                break;
            // Unlike the top toggle, the bottom button only ever collapses the panel.
            case R.id.show_more_bottom:
                moreLayout.setVisibility(View.GONE);
                showMoreIcon.setImageResource(R.mipmap.ic_white_up);
                showMoreText.setText("查看更多");
                break;
            case R.id.image_bill:
                // Copies whatever the bill number field holds, even when it is empty, and always
                // shows the success toast.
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

        boolean goodsTypeValid = !StringUtils.isEmpty(etCopy.getText()) && !StringUtils.isEmpty(etFlatThings.getText()) && !StringUtils.isEmpty(etSingleType.getText()) && !StringUtils.isEmpty(etSrServiceMoney.getText());
        // getServiceType() is called even when the text checks already failed, because both
        // booleans are computed before they are combined.
        boolean serviceValid = getServiceType().intValue() == 2;

        return goodsTypeValid && serviceValid;
    }
}
