/*
 * Shows one waybill's full details inside the search result screen and offers reprint and cancel
 * actions for it. onCreateView binds the views, loads the arrow animations and keeps the host
 * activity. showWayBill must come after that, because it writes into those views. It fills them
 * from a TaskWayBillBean and turns codes into display names through the product type, department,
 * district and dictionary lookups. setHideActions only has an effect when called before
 * onCreateView. Clicks reprint the bill, send a cancel request through the host activity's
 * presenter model, or expand and collapse an extra section with a rotating arrow.
 */
package com.quavotia.galaxy.yimimobile.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.ProductTypeRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.search.contract.WayBillDetailsContract;
import com.quavotia.galaxy.yimimobile.ui.search.activity.RePrintActivity;
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity;
import com.quavotia.galaxy.yimimobile.ui.search.presenter.WayBillDetailsPresenter;
import com.quavotia.galaxy.yimimobile.ui.search.dialog.WayBillCancelDialog;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.request.CancelApplyRequestBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.CouponResponseBean;

/**
 * The presenter comes from createPresenter, which delegates to newPresenter, so each call returns
 * a fresh WayBillDetailsPresenter.
 */
public class WayBillDetailsFragment extends BaseFragment
		implements WayBillDetailsContract.View2 {

	/**
	 * The section that the look-more view and the arrow show and hide, and whose state the
	 * expanded flag tracks.
	 */
	@BindView(R.id.checkOther)
	LinearLayout mLLCheckOther;

	//some numbers
	@BindView(R.id.way_bill_num)
	TextView wayBillNum;
	@BindView(R.id.good_num)
	TextView goodNum;
	@BindView(R.id.coupon)
	TextView coupon;
	@BindView(R.id.couponFee)
	TextView couponFee;
	@BindView(R.id.bankName)
	TextView bankName;
	@BindView(R.id.bankNo)
	TextView bankNo;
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
	// 服务类型
	@BindView(R.id.taskServiceMode)
	TextView taskServiceMode;
	@BindView(R.id.taskFreight)
	TextView taskFreight;
	@BindView(R.id.serviceFee)
	TextView serviceFee;
	@BindView(R.id.seedPay)
	TextView seedPay;
	@BindView(R.id.recievePay)
	TextView recievePay;
	//	<!-- 其他支付行 -->
	@BindView(R.id.rl_otherPay)
	LinearLayout rlOtherPay;
	@BindView(R.id.otherPayText)
	TextView otherPayText;
	@BindView(R.id.otherPay)
	TextView otherPay;
	@BindView(R.id.line_otherPay)
	View lineOtherPay;

	// 费用信息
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
	@BindView(R.id.forwardFee)
	TextView forwardFee;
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

	/**
	 * Stays null until showWayBill receives a non-null bill, and the reprint and cancel handlers
	 * both read it.
	 */
	TaskWayBillBean waybill;

	/**
	 * Only showWayBill changes this button's state, and it only ever enables it, when the cancel
	 * rules pass.
	 */
	@BindView(R.id.btn_waybill_cancel)
	Button btnWaybillCancel;
	@BindView(R.id.btn_reprint)
	Button btnReprint;

	@BindView(R.id.iv_arrows_down)
	ImageView mIvArrowsDown;
	@BindView(R.id.v_look_more)
	View vLookMore;
	/**
	 * True while mLLCheckOther is visible; each click on the arrow or the look-more view flips it
	 * and picks which rotation to play.
	 */
	boolean expanded = false;

	/**
	 * Both are loaded in onCreateView, and rotateArrow tells them apart by reference, not by
	 * content.
	 */
	Animation arrowsDownAnim;
	Animation arrowsUpAnim;

	/**
	 * Any animation other than arrowsDownAnim plays arrowsUpAnim, whatever object was passed. Only
	 * the down rotation gets fillAfter, so the arrow stays turned after it ends.
	 */
	private void rotateArrow(ImageView ivArrow, Animation anim) {
		if (arrowsDownAnim == anim) {
			ivArrow.startAnimation(arrowsDownAnim);
			arrowsDownAnim.setFillAfter(true);
		} else {
			ivArrow.startAnimation(arrowsUpAnim);
		}

	}

	/**
	 * Cast from the host in onCreateView, so hosting this fragment in any other activity throws
	 * ClassCastException. The cancel confirmation relies on its isResultReady and
	 * getBillPresenter.
	 */
	SearchBillResultActivity searchActivity;
	//申请取消运单
	CancelApplyRequestBean cancelRequest;

	//隐藏搜索结果页面的按钮
	int hideActions = 0;

	public WayBillDetailsPresenter newPresenter() {
		return new WayBillDetailsPresenter();
	}

	public WayBillDetailsFragment() {

	}

	/**
	 * Any non-zero value hides both action buttons. It is read only in onCreateView, so it must be
	 * set before the view is created.
	 */
	public void setHideActions(int hide) {
		this.hideActions = hide;
	}

	/**
	 * A null bill is ignored and leaves the views as they were. Otherwise the bean is kept, and
	 * its creater time is overwritten in place with the formatted string; the same object is later
	 * handed to the reprint screen.
	 */
	public void showWayBill(TaskWayBillBean bill) {
		if(null != bill) {
			this.waybill = bill;
			waybill.setCreaterTime(DateUtils.format(waybill.getCreaterTime(), "yyyy-MM-dd HH:mm:ss"));
			//运单编号
			wayBillNum.setText(StringUtils.toText(waybill.getWaybillNo()));

			//goodno:任务单号
			goodNum.setText(StringUtils.nullToEmpty(waybill.getGoodsNo()));

			//运单类型
			String productTypeName = "";

			// If the code has no product type name, the view shows an empty string.
			ProductTypeRepository productTypeRepository = new ProductTypeRepository();
			if (null != productTypeRepository.getNameByCode(StringUtils.nullToEmpty(waybill.getProductType()))) {
				productTypeName = productTypeRepository.getNameByCode(StringUtils.nullToEmpty(waybill.getProductType()));
			}
			productTypeCode.setText(StringUtils.nullToEmpty(productTypeName));

			DepartmentService service = new DepartmentService();
			//到达部门
			DepartmentBean arriveDept = service.findByDeptCode(StringUtils.nullToEmpty(waybill.getDestZoneCode()));
			// When no department matches the destination code, the arrival view keeps whatever
			// text it had.
			if (null != arriveDept) {
				arriveSite.setText(StringUtils.nullToEmpty(arriveDept.getDeptName()));
			}

			//中转部门
			if ("".equals(StringUtils.nullToEmpty(waybill.getForwardName()))) {
				// A transfer point name on the bill is shown as is. Only when that name is null or
				// empty is it looked up from the forward code.
				DepartmentBean viaDept = service.findByDeptCode(StringUtils.nullToEmpty(waybill.getForwardCode()));
				if (null != viaDept) {
					viaSite.setText(StringUtils.nullToEmpty(viaDept.getDeptName()));
				}
			} else {
				viaSite.setText(StringUtils.nullToEmpty(waybill.getForwardName()));
			}

			//收货方信息 姓名
			consigneeName.setText(StringUtils.nullToEmpty(waybill.getConsignee()));
			//手机号码
			consigneePhone.setText(StringUtils.nullToEmpty(waybill.getConsigneePhone()));
			DistrictDataService districtService = new DistrictDataService();

			// The region text joins the name of each DistrictBean with no separator, skipping null
			// names. For example "A", "B" and "C" give "ABC". A null address code leaves the view
			// unchanged.
			if (waybill.getConsigneeAddressCode() != null) {
				String distric = "";
				List<DistrictBean> list = districtService.getDistrictsByCode(waybill.getConsigneeAddressCode());
				for (DistrictBean bean : list) {
					distric = distric + (bean.getName() != null ? bean.getName() : "");
				}
				district.setText(distric);
			}
			//详细地址
			consigneeAddress.setText(StringUtils.nullToEmpty(waybill.getConsigneeAddress()));

			//发货方信息 姓名
			consignorName.setText(StringUtils.nullToEmpty(waybill.getSender()));
			//手机号码
			consignorPhone.setText(StringUtils.nullToEmpty(waybill.getSendPhone()));
			//详细地址
			consignorAddress.setText(StringUtils.nullToEmpty(waybill.getSenderAddress()));

			//居民身份证
			cardNum.setText(StringUtils.nullToEmpty(waybill.getCardNo()));

			//货物名称
			taskGoodsName.setText(StringUtils.nullToEmpty(waybill.getConsignName()));

			//计费单位
			countFeeUnit.setText(StringUtils.toText(waybill.getChargeableUnit()));
			//件数
			countUnit.setText(StringUtils.toText(waybill.getQuantity()));
			//重量
			weight.setText(StringUtils.toText(waybill.getRealWeight()) + " kg");
			//体积
			volume.setText(StringUtils.toText(waybill.getVolume()) + " m³");

			//	<!-- 备注 -->
			String packingSpec = StringUtils.nullToEmpty(waybill.getPackingSpecification());
			String memo = StringUtils.nullToEmpty(waybill.getMemo());
			//拼接字符串
			String remarkInfo = packingSpec + ("".equals(packingSpec) ? "" : ("".equals(memo) ? "" : "\n")) + memo;
			// A newline is added only when both parts are non-empty. "box" and "fragile" give
			// "box\nfragile", while "" and "fragile" give just "fragile".
			remark.setText(remarkInfo);

			// 服务类型
			DictionaryValue serviceData = new DictionaryRepository().findValue("service_type", waybill.getServiceType() + "");

			// The lookup key is built with + "", so a null service type becomes the text "null".
			// The null check keeps any match for that key from being shown.
			if (waybill.getServiceType() != null && serviceData != null) {

				taskServiceMode.setText(serviceData.getDictValue());
			}

			//	运费
			taskFreight.setText(StringUtils.toText(waybill.getExpressFee()));
			//	服务费
			serviceFee.setText(StringUtils.toText(waybill.getServiceFee()));
			//代垫付
			seedPay.setText(StringUtils.toText(waybill.getDetailsDonationPaymentAmount()));
			recievePay.setText(StringUtils.toText(waybill.getDetailsPaidPaymentAmount()));

			// 支付信息
			DictionaryValue settlementData = new DictionaryRepository().findValue("settlement_type", waybill.getSettlementType() + "");

			// The other-payment row and its divider are shown only for settlement types 2, 3 or 4
			// that have a dictionary entry. Otherwise their visibility stays as the layout set it.
			if (settlementData != null && isSettlementShown(waybill.getPaymentType(), waybill.getSettlementType())) {
				String strServiceType = settlementData.getDictValue();
				// 显示其他支付
				rlOtherPay.setVisibility(View.VISIBLE);
				lineOtherPay.setVisibility(View.VISIBLE);
				// Payment type 7 with settlement type 2 gets a fixed third-party label in place of
				// the dictionary text.
				if ("7".equals(waybill.getPaymentType())
						&& "2".equals(waybill.getSettlementType())) {
					otherPayText.setText("第三方付");
				} else {
					otherPayText.setText(strServiceType);
				}
				otherPay.setText(StringUtils.toText(waybill.getPaymentAmount()));
			}

			// These come from the bill, and showCoupon can overwrite them later.
			coupon.setText(StringUtils.toText(waybill.getCoupon()));
			couponFee.setText(StringUtils.toText(waybill.getCouponFee()));

			//获取银行卡
			DictionaryValue bankData = new DictionaryRepository().findValue("bank_type", waybill.getBankType());
			// The bank name is set only when the dictionary has an entry with a non-null value.
			// Otherwise the view keeps its previous text.
			if (bankData != null) {
				if (bankData.getDictValue() != null) {
					bankName.setText(bankData.getDictValue());
				}
			}
			bankNo.setText(StringUtils.nullToEmpty(waybill.getBankNo()));
			//	费用信息
			//	货款手续费
			goodsChargeFee.setText(StringUtils.toText(waybill.getGoodsChargeFee()));
			//	保价费
			chargeAgentFee.setText(StringUtils.toText(waybill.getChargeAgentFee()));
			//	保险费
			insuranceFee.setText(StringUtils.toText(waybill.getInsuranceFee()));
			//	保险手续费
			insuranceAgentFee.setText(StringUtils.toText(waybill.getInsuranceAgentFee()));
			//	签单返回费
			signBackFee.setText(StringUtils.toText(waybill.getSignBackFee()));
			//	中转费
			forwardFee.setText(StringUtils.toText(waybill.getForwardFee()));
			//	接货费
			deliverFee.setText(StringUtils.toText(waybill.getDeliverFee()));
			//	打包费
			packageFee.setText(StringUtils.toText(waybill.getPackageFee()));
			//	垫付费
			deboursWayFee.setText(StringUtils.toText(waybill.getDeboursWayFee()));
			//通知费
			noticeFee.setText(StringUtils.toText(waybill.getNoticeFee()));
			//	车补费
			carFee.setText(StringUtils.toText(waybill.getCarFee()));
			//	回扣
			kickBackFee.setText(StringUtils.toText(waybill.getKickBackFee()));
			//	入户费
			doorFee.setText(StringUtils.toText(waybill.getDoorFee()));
			//	回单费
			voucherFee.setText(StringUtils.toText(waybill.getVoucherFee()));
			//	装卸费
			loadingFee.setText(StringUtils.toText(waybill.getLoadingFee()));
			//	上楼费
			upstairsFee.setText(StringUtils.toText(waybill.getUpstairsFee()));
			//短信费
			smsFee.setText(StringUtils.toText(waybill.getSmsFee()));
			btnReprint.setEnabled(true);

			boolean canApplyForCancel;
			// The user's department code is read from the "user" preferences, defaulting to "".
			String userDepartmentCode = new SharedPrefs.Builder()
					.name("user")
					.build(getActivity()).getString(
							"department_code", "");
			Integer wayBillflag = waybill.getWaybillFlag();
			Integer wayBillStatus = waybill.getWaybillStatus();
			// Flag 2 relabels the cancel button as canceled. The rule below then leaves it
			// unenabled.
			if (wayBillflag != null && wayBillflag == 2) {
				btnWaybillCancel.setText(getString(R.string.canceled));
			}
			// Cancel is allowed when the flag is null or not 1 or 2, the status is non-null and
			// not 4 or 5, and the bill's source zone equals the user's department. For example,
			// flag 0, status 3 and matching departments enable the button, while status 5 does
			// not.
			canApplyForCancel =
					(wayBillflag == null || (wayBillflag != null && wayBillflag != 1 && wayBillflag != 2)) && (
							wayBillStatus != null && wayBillStatus != 5 && wayBillStatus != 4) &&
							(// 本部门运单
							userDepartmentCode != null && userDepartmentCode.equals(waybill.getSourceZoneCode()));

			if (canApplyForCancel) {
				btnWaybillCancel.setEnabled(true);
			}
		}
	}

	// 结算类型为2、3、4时显示其他支付行
	private boolean isSettlementShown(String paymentType, String settlementType) {
		return "2".equals(settlementType)
				|| "3".equals(settlementType)
				|| "4".equals(settlementType);
	}

	/**
	 * couponBean must be non-null. A denomination of 0 is passed to toText as null instead of 0.
	 */
	public void showCoupon(CouponResponseBean.DataBean couponBean) {
		coupon.setText(StringUtils.nullToEmpty(couponBean.getCode()));
		couponFee.setText(StringUtils.toText(couponBean.getDenomination() != 0? couponBean.getDenomination() : null));
	}

	@Override
	public BasePresenter createPresenter() {
		return newPresenter();
	}

	@OnClick({R.id.btn_reprint, R.id.btn_waybill_cancel, R.id.v_look_more, R.id.tv_use_voucher, R.id.iv_arrows_down})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_reprint:
				// The bill goes to the reprint screen under the "wayBill" extra.
				Intent intent = new Intent(getActivity(), RePrintActivity.class);
				intent.putExtra("wayBill", waybill);
				startActivity(intent);
				break;
			case R.id.btn_waybill_cancel:
				// The dialog is a shared instance, so its cancel message box is read back from
				// getInstance when confirming. Dismissing the dialog does nothing.
				WayBillCancelDialog.getInstance().show(getActivity(), new WayBillCancelDialog.WayBillCancelListener() {
					@Override
					public void onCancel() {
//								取消
					}

					@Override
					public void onConfirm() {
						// If the host reports a result is ready, the user only sees an
						// already-canceled toast. Otherwise a request is built with opt type,
						// apply type and audit status fixed at 1, and the bill's optional fields
						// are copied only when non-null.
						if (!searchActivity.isResultReady()) {
							//				申请取消
							cancelRequest = new CancelApplyRequestBean();
							if (waybill.getWaybillNo() != null) {
								cancelRequest.setWaybillNo(waybill.getWaybillNo());
							}
							if (waybill.getSourceZoneCode() != null) {
								cancelRequest.setSourceZoneCode(waybill.getSourceZoneCode());
							}
							cancelRequest.setOptType(1);
							cancelRequest.setApplyType(1);
							cancelRequest.setApplyMemo(WayBillCancelDialog.getInstance().getCancelMessageEdit().getText().toString());
							if (waybill.getWaybillStatus() != null) {
								cancelRequest.setWaybillStatus(waybill.getWaybillStatus());
							}
							cancelRequest.setAuditStatus(1);
							if (waybill.getCreater() != null) {
								cancelRequest.setCreater(waybill.getCreater());
							}
							// Only an exactly empty reason is rejected: a reason of only spaces is
							// still sent. An empty reason leaves the built request unsent.
							if ("".equals(WayBillCancelDialog.getInstance().getCancelMessageEdit().getText().toString())) {
								ToastUtils.show(getString(R.string.waybill_cancel_reason_not_null));
							} else {
								// The request goes through the host activity's bill presenter
								// model, not through this fragment's own presenter.
								searchActivity.getBillPresenter().getModel().applyCancel(cancelRequest);
							}
						} else {
							ToastUtils.show(getString(R.string.waybill_have_cancel));
						}

					}
				}).setDialogTitle(getString(R.string.cancel_reason)).show();
				break;

			// Both controls share one toggle, so clicking either one expands or collapses the same
			// section.
			case R.id.iv_arrows_down:
			case R.id.v_look_more:
				if (!expanded) {
					mLLCheckOther.setVisibility(View.VISIBLE);
					expanded = !expanded;
					rotateArrow(mIvArrowsDown, arrowsDownAnim);
				} else {
					mLLCheckOther.setVisibility(View.GONE);
					expanded = !expanded;
					rotateArrow(mIvArrowsDown, arrowsUpAnim);
				}
				break;
		}
	}

	/**
	 * Filled by showWayBill with the chargeable unit.
	 */
	@BindView(R.id.countFeeUnit)
	TextView countFeeUnit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_way_bill_details, container, false);
		ButterKnife.bind(this, view);
		arrowsDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_arrows_rotate);
		arrowsUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_arrows_rotate_reverse);
		searchActivity = (SearchBillResultActivity) this.getActivity();
		// This runs after ButterKnife.bind, because the buttons are null until binding.
		if (hideActions != 0) {
			btnWaybillCancel.setVisibility(View.GONE);
			btnReprint.setVisibility(View.GONE);
		}
		return view;
	}
	//	启动分析

	@Override
	public void onPause() {
		super.onPause();
		// The page name matches the one in onResume, so the statistics service can pair each start
		// with its end.
		StatService.onPageEnd(getActivity(), "查询结果-运单详情");
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(getActivity(), "查询结果-运单详情");
	}
}
