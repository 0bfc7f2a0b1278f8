/*
 * Shows the stored details of one waybill, named by the "way_bill_no" intent extra, and lets the
 * user re-upload it. onCreate reads that number and asks the presenter's model to query the bill.
 * The BillDetailView callbacks then either fill every field (showBillDetail) or report failure
 * (showQueryFailure). The reprint button is enabled only by a successful detail load, and is
 * disabled again on failure or after a successful re-upload. A second, collapsible section is
 * toggled by clicks, with rotating arrow animations whose shared state is checkOtherExpanded and
 * the two Animation fields.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.BillHistoryContract.BillDetailView;
import com.quavotia.galaxy.yimimobile.ui.setting.presenter.BillHistoryPresenter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 历史运单详情
 */
public class BillHistoryDetailActivity extends BaseActivity implements BillDetailView {

    /**
     * Both animations are loaded once in onCreate. startArrowAnimation tells them apart by
     * reference, so these exact instances must be the ones passed to it.
     */
    Animation arrowUpAnimation;
    Animation arrowDownAnimation;
    @BindView(R.id.way_bill_num)
    TextView wayBillNum;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.productTypeCode)
    TextView productTypeCode;
    @BindView(R.id.arriveSite)
    TextView arriveSite;
    @BindView(R.id.viaSite)
    TextView viaSite;
    @BindView(R.id.consignee_name)
    TextView consigneeName;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;
    @BindView(R.id.consignor_name)
    TextView consignorName;
    @BindView(R.id.consignorPhone)
    TextView consignorPhone;
    @BindView(R.id.consignorAddress)
    TextView consignorAddress;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.taskGoodsName)
    TextView taskGoodsName;
    @BindView(R.id.count_unit)
    TextView countUnit;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.taskServiceMode)
    TextView taskServiceMode;
    @BindView(R.id.taskFreight)
    TextView taskFreight;
    @BindView(R.id.countFeeUnit)
    TextView countFeeUnit;
    @BindView(R.id.forwardFee)
    TextView forwardFee;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.couponFee)
    TextView couponFee;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankNo)
    TextView bankNo;
    @BindView(R.id.goodsChargeFee)
    TextView goodsChargeFee;
    @BindView(R.id.chargeAgentFee)
    TextView chargeAgentFee;
    @BindView(R.id.insuranceFee)
    TextView insuranceFee;
    @BindView(R.id.insuranceAgentFee)
    TextView insuranceAgentFee;
    @BindView(R.id.signBackFee)
    TextView signBackFee;
    @BindView(R.id.deliverFee)
    TextView deliverFee;
    @BindView(R.id.packageFee)
    TextView packageFee;
    @BindView(R.id.deboursWayFee)
    TextView deboursWayFee;
    @BindView(R.id.noticeFee)
    TextView noticeFee;
    @BindView(R.id.carFee)
    TextView carFee;
    @BindView(R.id.kickBackFee)
    TextView kickBackFee;
    @BindView(R.id.doorFee)
    TextView doorFee;
    @BindView(R.id.voucherFee)
    TextView voucherFee;
    @BindView(R.id.loadingFee)
    TextView loadingFee;
    @BindView(R.id.upstairsFee)
    TextView upstairsFee;
    @BindView(R.id.smsFee)
    TextView smsFee;
    @BindView(R.id.serviceFee)
    TextView serviceFee;
    @BindView(R.id.seedPay)
    TextView seedPay;
    @BindView(R.id.recievePay)
    TextView recievePay;
    @BindView(R.id.rl_otherPay)
    LinearLayout rlOtherPay;
    @BindView(R.id.otherPayText)
    TextView otherPayText;
    @BindView(R.id.otherPay)
    TextView otherPay;
    @BindView(R.id.line_otherPay)
    View lineOtherPay;
    @BindView(R.id.btn_reprint)
    Button btnReprint;
    @BindView(R.id.checkOther)
    LinearLayout mLLCheckOther;
    @BindView(R.id.iv_arrows_down)
    ImageView mIvArrowsDown;
    /**
     * True while the extra section is shown. Each toggle click flips it and uses the old value to
     * pick which animation to run.
     */
    boolean checkOtherExpanded = false;
    /**
     * Set from the intent in onCreate and reused by the re-upload click, so the query and the
     * upload target the same bill. It is null if the extra is absent.
     */
    private String wayBillNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_history_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.title_search_result);
        // The animations are loaded before the query starts, so they exist before any toggle click
        // can use them.
        this.arrowDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_arrows_rotate);
        this.arrowUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_arrows_rotate_reverse);
        // The model is reached through a cast of mPresenter, which holds only because
        // createPresenter returns a BillHistoryPresenter.
        wayBillNo = getIntent().getStringExtra("way_bill_no");
        ((BillHistoryPresenter) mPresenter).getModel().queryBillHistory(wayBillNo);
    }

    @Override
    protected void onPause() {
        // The page end here pairs with the page start in onResume. Both use the same page name so
        // the statistics service can match them.
        super.onPause();
        //BD统计
        StatService.onPageEnd(this, "历史运单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //BD统计
        StatService.onPageStart(this, "历史运单详情");
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, whose concrete BillHistoryPresenter type the casts in
        // onCreate and onClick depend on.
        return newPresenter();
    }

    public BillHistoryPresenter newPresenter() {
        return new BillHistoryPresenter();
    }

    @Override
    public void showQueryFailure() {
        ToastUtils.show(getString(R.string.query_local_history_detail_failure));
        // Keeps re-upload disabled when no detail could be loaded.
        btnReprint.setEnabled(false);
    }

    @Override
    public void showBillDetail(BillBean data, List<ExpandBean> list) {
        //基本信息
        wayBillNum.setText(data.getBillNo());//运单编号
        goodNum.setText(data.getGoodsNo());//货品编号
        productTypeCode.setText(data.getProductTypeName());//产品类型
        arriveSite.setText(data.getDestinationAddress());//到达网点
        viaSite.setText(data.getForwardName());//经由中转
        consigneeName.setText(data.getRecipientName());//收货人
        consigneePhone.setText(data.getRecipientPhone());//收货电话
        DistrictDataService districtDataService = new DistrictDataService();
        // The recipient district text is built only when a city code exists; otherwise the view
        // keeps its layout text. The names of all districts returned for the code are joined with
        // no separator, and null names count as empty.
        if (data.getRecipientCityCode() != null) {
            List<DistrictBean> districtBean = districtDataService.getDistrictsByCode(data.getRecipientCityCode());
            String districtName = "";
            for (DistrictBean bean : districtBean) {
                districtName += bean.getName() != null ? bean.getName() : "";
            }
            district.setText(districtName);//收货人地区
        }
        consigneeAddress.setText(data.getRecipientAddress());//详细地址
        consignorName.setText(data.getSenderName());//发货人姓名
        consignorPhone.setText(data.getSenderPhone());//发货人电话
        consignorAddress.setText(data.getSenderAddress());//发货人地址
        cardNum.setText(data.getMemberNo());//会员卡号
        taskGoodsName.setText(data.getGoodsName());//货品名称
        countFeeUnit.setText(data.getFreightUnit());//计费单位
        countUnit.setText(data.getGoodsCount());//数量
        weight.setText(String.format("%s%s", data.getGoodsWeight(), "kg"));//重量
        volume.setText(String.format("%s%s", data.getVolume(), "m³"));//体积
        StringBuilder builder = new StringBuilder();
        // Package notes and remark are concatenated with no separator. Each is skipped when empty,
        // so either may appear alone.
        if (!StringUtils.isEmpty(data.getPackageNotes()))
            builder.append(data.getPackageNotes());
        if (!StringUtils.isEmpty(data.getRemark()))
            builder.append(data.getRemark());
        remark.setText(builder.toString());//备注
        taskServiceMode.setText(data.getServiceModeName());//服务方式
        //费用明细
        taskFreight.setText(data.getFreight());//运输费
        // The service fee starts as total minus freight, e.g. total 150 and freight 80 give 70.
        // The CT00 and CT02 branches below read this text back and adjust it, so it must be set
        // before the loop. "0" is the fallback passed to each decimal conversion.
        serviceFee.setText(String.format("%s", (DecimalUtils.toBigDecimal(data.getTotalMoney(), "0")
                .subtract(DecimalUtils.toBigDecimal(data.getFreight(), "0"))).toString()));//服务费（总额）
        // The sent and collected amounts first take the bill's own sendMoney and payMoney. The
        // payment-type checks below may replace one of them with the total.
        seedPay.setText(String.format("%s", DecimalUtils.toBigDecimal(data.getSendMoney(), "0").toString()));//寄付运费
        recievePay.setText(String.format("%s", DecimalUtils.toBigDecimal(data.getPayMoney(), "0").toString()));//到付运费
        String paymentType = data.getPaymentType();
        // Payment types "1" and "8" put the whole total under sent pay, and "2" puts it under
        // collected pay. Type "6" matches neither branch and leaves both amounts as set above.
        if ("1".equals(paymentType) || "8".equals(paymentType))
            seedPay.setText(String.format("%s", DecimalUtils.toBigDecimal(data.getTotalMoney(), "0").toString()));//寄付运费
        if ("2".equals(paymentType))
            recievePay.setText(String.format("%s", DecimalUtils.toBigDecimal(data.getTotalMoney(), "0").toString()));//到付运费
        // Any type other than "1", "2", "6" or "8" reveals the other-payment row, labelled with
        // the payment name and showing the freight.
        if (!("1".equals(paymentType) || "2".equals(paymentType) || "6".equals(paymentType) || "8".equals(paymentType))) {
            rlOtherPay.setVisibility(View.VISIBLE);
            lineOtherPay.setVisibility(View.VISIBLE);
            otherPayText.setText(data.getPaymentName());
            otherPay.setText(data.getFreight());
        }

        // A null or empty list leaves every fee field as laid out. Unrecognised expand types are
        // ignored. A later bean of the same type overwrites the earlier text, but the CT00 and
        // CT02 adjustments to the service fee accumulate.
        if (list != null && !list.isEmpty()) {
            for (ExpandBean bean : list) {
                // Each expand bean is stamped with this bill's number, which changes the objects
                // in the list passed in.
                bean.setBillNo(data.getBillNo());
                if ("CT08".equals(bean.getExpandType())) {
                    forwardFee.setText(bean.getServiceFee());//中转费
                } else if ("CT00".equals(bean.getExpandType())) {
                    coupon.setText(bean.getAttribute1());//优惠券
                    couponFee.setText(bean.getServiceFee());//优惠券费用
                    // The coupon's service fee is added to the running service fee shown on
                    // screen, e.g. 70 + 5 = 75.
                    serviceFee.setText(String.format("%s", (DecimalUtils.toBigDecimal(serviceFee.getText().toString(), "0")).add(DecimalUtils
                            .toBigDecimal(bean.getServiceFee(), "0")).toString()));//服务费（总额）
                } else if ("CT02".equals(bean.getExpandType())) {
                    bankName.setText(bean.getAttribute5());//开户行
                    bankNo.setText(bean.getAttribute7());//开户行账号
                    goodsChargeFee.setText(bean.getAttribute1());//货款费用
                    chargeAgentFee.setText(bean.getServiceFee());//货款代收手续费
                    // The goods charge in attribute1 is subtracted from the running service fee,
                    // e.g. 70 - 30 = 40, so the service total excludes the goods amount.
                    BigDecimal bankExpandSub = DecimalUtils.toBigDecimal(bean.getAttribute1(), "0");    //货款费用
                    serviceFee.setText(String.format("%s", DecimalUtils.toBigDecimal(serviceFee.getText()
                            .toString(), "0").subtract(bankExpandSub).toString()));//服务费（总额）
                    //根据支付方式将货款从总额中拆出，计入到付
                    if ("1".equals(paymentType) || "8".equals(paymentType)) {
                        // For types "1" and "8" this overrides the sent amount set earlier. With
                        // total 150 and goods charge 30, it shows 120 sent and 30 collected.
                        seedPay.setText(String.format("%s", (DecimalUtils.toBigDecimal(data.getTotalMoney(), "0").subtract(bankExpandSub).toString())));//寄付运费
                        recievePay.setText(String.format("%s", bankExpandSub.toString()));   //到付运费
                    } else if ("2".equals(paymentType) || "6".equals(paymentType)) {
                        //不做处理,到付不变
                    } else {   //不是寄付到付等支付方式
                        // For the other types the goods charge is moved out in the same way. The
                        // freight shown earlier in the other-payment row is replaced by total
                        // minus goods charge, and the goods charge shows as collected.
                        otherPay.setText(String.format("%s", (DecimalUtils.toBigDecimal(data.getTotalMoney(), "0").subtract(bankExpandSub).toString())));//其他方式支付运费
                        recievePay.setText(String.format("%s", bankExpandSub.toString()));   //到付运费
                    }
                } else if ("CT03".equals(bean.getExpandType())) {
                    insuranceFee.setText(bean.getAttribute1());//保险费
                    insuranceAgentFee.setText(bean.getServiceFee());//保险手续费
                } else if ("CT04".equals(bean.getExpandType())) {
                    signBackFee.setText(bean.getServiceFee());//签回单
                } else if ("CT06".equals(bean.getExpandType())) {
                    deliverFee.setText(bean.getServiceFee());//送货费
                } else if ("CT05".equals(bean.getExpandType())) {
                    packageFee.setText(bean.getServiceFee());//包装费
                } else if ("CT11".equals(bean.getExpandType())) {
                    deboursWayFee.setText(bean.getServiceFee());//垫付中转费
                } else if ("CT09".equals(bean.getExpandType())) {
                    noticeFee.setText(bean.getServiceFee());//通知人费
                } else if ("CT16".equals(bean.getExpandType())) {
                    carFee.setText(bean.getServiceFee());//车辆调度费
                } else if ("CT10".equals(bean.getExpandType())) {
                    kickBackFee.setText(bean.getServiceFee());//回扣费
                } else if ("CT13".equals(bean.getExpandType())) {
                    doorFee.setText(bean.getServiceFee());//上门提货费
                } else if ("CT19".equals(bean.getExpandType())) {
                    voucherFee.setText(bean.getServiceFee());//回执费
                } else if ("CT15".equals(bean.getExpandType())) {
                    loadingFee.setText(bean.getServiceFee());//装卸费
                } else if ("CT14".equals(bean.getExpandType())) {
                    upstairsFee.setText(bean.getServiceFee());//上楼费
                } else if ("CT21".equals(bean.getExpandType())) {
                    smsFee.setText(bean.getServiceFee());//短信费
                }
            }
        }
        // Enabled only after every field is filled, so re-upload is offered only for a bill that
        // loaded.
        btnReprint.setEnabled(true);
    }

    /**
     * checkOther is bound here but has no case below, so clicks on it fall to the default branch
     * and do nothing.
     */
    @OnClick({R.id.btn_reprint, R.id.v_look_more, R.id.iv_arrows_down, R.id.checkOther})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reprint:  //重新上传
                ((BillHistoryPresenter) mPresenter).getModel().reuploadBill(wayBillNo);
                break;
            case R.id.v_look_more:
            case R.id.iv_arrows_down:
                // Expanding shows the section and plays the down rotation. Collapsing hides it
                // with GONE, so it takes no layout space, and plays the reverse rotation.
                if (!checkOtherExpanded) {
                    mLLCheckOther.setVisibility(View.VISIBLE);
                    checkOtherExpanded = !checkOtherExpanded;
                    startArrowAnimation(mIvArrowsDown, arrowDownAnimation);
                } else {
                    mLLCheckOther.setVisibility(View.GONE);
                    checkOtherExpanded = !checkOtherExpanded;
                    startArrowAnimation(mIvArrowsDown, arrowUpAnimation);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The choice is made by reference against arrowDownAnimation, and the parameter receives the
     * arrow field from onClick. Only the down animation gets fill-after set, so the arrow keeps
     * its rotated pose after expanding. The reverse animation ends as its own resource defines.
     */
    private void startArrowAnimation(ImageView mIvArrowsDown, Animation animation) {
        if (arrowDownAnimation == animation) {
            mIvArrowsDown.startAnimation(arrowDownAnimation);
            arrowDownAnimation.setFillAfter(true);
        } else {
            mIvArrowsDown.startAnimation(arrowUpAnimation);
        }

    }

    @Override
    public void showReprintSuccess() {
        ToastUtils.show("重新上传成功");
        // Disabling the button after success stops the same bill from being re-uploaded again from
        // this screen.
        btnReprint.setEnabled(false);
    }
}
