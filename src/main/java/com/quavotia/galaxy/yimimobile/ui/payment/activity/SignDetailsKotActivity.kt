/*
 * Shows a waybill's sign-off form and submits it, in some cases after a quick payment through
 * DHJTManager. onCreate loads the payment type names and the sign_type dictionary entries.
 * initByMode then builds either a read-only view from a PaymentListBean or an editable form from a
 * DispatchSoonExtend, and a waybill detail request fills in the sign-back row. The chosen sign
 * type and payment type are kept as tags on their TextViews, and submitSign reads those tags back.
 * For payment type tag 4, a fee request and a permission request come first; the View callbacks
 * then supply poundage, totalAmount and orderNo, which the fee dialog and payByQuickPay need
 * before the sign request is sent.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem
import com.chinaums.commondhjt.model.ClientCallback
import com.chinaums.commondhjt.model.DHJTCallBack
import com.chinaums.commondhjt.model.LoggingTimeout
import com.chinaums.commondhjt.service.DHJTManager
import com.card.reader.CardInfo
import com.speedata.libid2.IDInfor
import com.quavotia.galaxy.utils.AppManager
import com.quavotia.galaxy.utils.PhoneUtils
import com.quavotia.galaxy.utils.StringUtils
import com.quavotia.galaxy.utils.ui.LoadingDialog
import com.quavotia.galaxy.utils.toast.ToastUtils
import com.quavotia.galaxy.yimimobile.R
import com.quavotia.galaxy.yimimobile.common.CompanyTypeUtil
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs
import com.quavotia.galaxy.yimimobile.base.BaseActivity
import com.quavotia.galaxy.yimimobile.base.callback.CardReadCallback
import com.quavotia.galaxy.yimimobile.base.callback.IdCardReadCallback
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentContract
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.PaymentPresenter
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.DeliveryOperateDispatchDto
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.PaymentOrderEntity
import com.quavotia.galaxy.yimimobile.ui.payment.model.request.WaybillDto
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.PaymentFeeBean
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.PaymentOrderNoBean
import com.quavotia.galaxy.yimimobile.ui.search.activity.SearchBillResultActivity
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean
import com.quavotia.library.permission.PermissionCallback
import com.quavotia.library.permission.PermissionConstants
import com.quavotia.library.permission.PermissionDenied
import com.quavotia.library.permission.PermissionGranted
import com.quavotia.library.permission.PermissionRationale
import com.quavotia.library.permission.PermissionRequest

import kotterknife.bindView

import java.math.BigDecimal

/**
 * Implements PaymentContract.View, so presenter results come back through the override methods at
 * the top. Every clickable view registers this class as its listener and is handled in the single
 * onClick.
 */
class SignDetailsKotActivity: BaseActivity<PaymentPresenter>(), View.OnClickListener, PaymentContract.View {
    /**
     * Builds the payment order for the fee request. As a side effect it stores poundage and
     * totalAmount and shows the fee, which showFeeDetailDialog and payByQuickPay read later. For
     * example, a receivable of 100.00 with a fee of 0.6 gives totalAmount 100.6.
     */
    override fun buildPaymentOrder(paymentFeeBean: PaymentFeeBean): PaymentOrderEntity {
        val waybill = WaybillDto()
        waybill.amount = dispatchExtend?.getYingshouheji()
        waybill.bizType = "" + dispatchExtend?.getBizTypeCode()
        waybill.businessModel = "" + dispatchExtend?.getBusinessType()
        waybill.waybillNo = "" + dispatchExtend?.getWaybillNo()
        waybill.waybillType = "" + dispatchExtend?.getWaybillType()

        val paymentOrder = PaymentOrderEntity()
        paymentOrder.amount = dispatchExtend?.getYingshouheji()
        paymentOrder.compCode = userInfo?.getString("company_code", "")!!
        paymentOrder.deptCode =  userInfo?.getString("department_code", "")!!
        paymentOrder.mchId = "YOUR_MERCHANT_ID"
        paymentOrder.employeeNo = userInfo?.getString("user_code", "")!!
        paymentOrder.termId = "00000001"
        // Only the first fee entry is used, both for serviceFee here and for poundage below.
        paymentOrder.serviceFee = BigDecimal.valueOf(paymentFeeBean.getData().get(0).getPaymentFee())
        paymentOrder.serviceType = 3
        paymentOrder.useOfPayment = 2
        paymentOrder.waybillDto = waybill
        poundage = paymentFeeBean.getData().get(0)!!.getPaymentFee()
        // The total is the receivable plus the fee, computed in BigDecimal and then converted to
        // Double for display and for the payment call.
        totalAmount = dispatchExtend?.getYingshouheji()?.add(BigDecimal.valueOf(poundage!!))?.toDouble()
        tvPoundage.text = getString(R.string.poundage_fee) + " ¥" + poundage
        return  paymentOrder
    }

    /**
     * orderNo stays null until this callback runs; payByQuickPay refuses to pay while it is null,
     * and fetchPaymentFee asks for the fee again.
     */
    override fun onOrderNoLoaded(paymentOrderNoBean: PaymentOrderNoBean) {
        orderNo = paymentOrderNoBean.getData().get(0).getOrderNo()
    }

    override fun onWayBillDetailsLoaded(wayBillDetailsResponseBean: WayBillDetailsResponseBean) {
        // Only the first waybill extend entry is read; an empty list shows nothing.
        val taskWayBillBean = wayBillDetailsResponseBean.getData()?.getWaybillExtendList()?.firstOrNull()
        taskWayBillBean?.let {
            // The sign-back row is shown only when singBack is exactly true; null or false leaves
            // it hidden.
            if (it.getSingBack() != null && it.getSingBack() == true) {
                vSignback.visibility = View.VISIBLE
                llSignback.visibility = View.VISIBLE
                // Joins copies, sheets and the dictionary name of the sign-back type, leaving out
                // any missing part. For example, 2 copies, 3 sheets and a known type show
                // "2份/3张/<type name>".
                tvSignback.text = ((if (it.getSingBackFs() == null) "" else "${it.getSingBackFs()}份/")
                        + (if (it.getSingBackZs() == null) "" else "${it.getSingBackZs()}张/")
                        + (if (dicDao.findValue("signback_type", it.getSingBackType()) == null)
                    ""
                else
                    dicDao.findValue("signback_type", it.getSingBackType())?.getDictValue()))
            }

        }
    }

    /**
     * Result code 512 tells the calling screen that signing succeeded. Progress is hidden before
     * finish so no dialog outlives the activity.
     */
    override fun onSignSuccess() {
        ToastUtils.show("签收成功")
        hideProgress()
        setResult(512)
        finish()
    }

    override fun showProgress() {
        LoadingDialog.show(this)
    }

    override fun createPresenter(): PaymentPresenter {
        return PaymentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_details_kot
    }

    /**
     * Intent extra key for the entry mode that is read into signMode.
     */
    private val paymentStateKey = "paymentState"
    /**
     * Intent extra key that holds a PaymentListBean in mode 3 and a DispatchSoonExtend in modes 1
     * and 2.
     */
    private val paymentBeanKey = "paymentBean"
    private val wechatPackage = "com.tencent.mm"
    private val alipayPackage = "com.eg.android.AlipayGphone"
    /**
     * Rebuilt from scratch on each call to submitSign.
     */
    private var dispatchDto: DeliveryOperateDispatchDto? = null
    /**
     * Set only in modes 1 and 2. In mode 3 it stays null, so the checks in validateSignInput that
     * depend on it pass.
     */
    var dispatchExtend: DispatchSoonExtend? = null
    private var paymentBean: PaymentListBean? = null
    /**
     * Entry mode taken from the intent, defaulting to 1. Modes 1 and 2 build the editable form,
     * mode 3 the read-only view, and mode 1 alone submits through signOutBound.
     */
    private var signMode: Int = 0
    /**
     * Number of pieces on the bill. It is the upper bound for the normal count and the total from
     * which the abnormal count is derived.
     */
    var quantity: Int = 0
    private var waybillNo: String? = null
    private var dicDao = DictionaryRepository()
    private var userInfo: SharedPrefs? = null
    /**
     * Stays null until a sign type is picked. The normal-count watcher treats null like any type
     * other than 1.
     */
    var selectedSignType: Int? = null
    /**
     * Filled from a string array in onCreate. A list position plus one is the payment type code
     * used as a tag and as a stored code.
     */
    private val payTypeNames: MutableList<String> = mutableListOf()
    /**
     * Sign-type dictionary entries that the sign-type dialog offers, filtered in onClick.
     */
    private val signTypeValues: MutableList<DictionaryValue> = mutableListOf()

    /**
     * 手续费
     */
    private var poundage: Double? = null
    /**
     * Order number from onOrderNoLoaded; together with totalAmount it decides whether the fee is
     * requested again.
     */
    private var orderNo: String? = null
    private var totalAmount: Double? = null
    /**
     * Counts payment successes so that a repeated success callback cannot submit the sign-off
     * twice.
     */
    var paidCount: Int = 0

    val tvPaymentSignType: TextView by bindView(R.id.tv_payment_sign_type)
    val ivPaymentSignType: ImageView by bindView(R.id.iv_payment_sign_type)
    val tvPaymentConsignor: TextView by bindView(R.id.tv_payment_consignor)
    val tvPaymentConsignorAddress: TextView by bindView(R.id.tv_payment_address)
    val tvGoodsCharge: TextView by bindView(R.id.tv_payment_goods_charge)
    val tvPaidAmount: TextView by bindView(R.id.tv_paid_payment_amount)
    val tvNomalSign: EditText by bindView(R.id.tv_nomal_sign_num)
    val tvAbNomalSign: EditText by bindView(R.id.tv_abnomal_sign_num)
    val etPaymentGoodMsg: TextView by bindView(R.id.et_payment_good_msg)
    val tvPaymentShouldPay: TextView by bindView(R.id.tv_payment_should_pay)
    val tvPoundage: TextView by bindView(R.id.tv_poundage)
    val tvPaymentType: TextView by bindView(R.id.tv_payment_type)
    val ivPaymentType: ImageView by bindView(R.id.iv_payment_type)
    val etPaymentSigner: EditText by bindView(R.id.et_payment_signer)
    val etPaymentSignerPhone: EditText by bindView(R.id.et_payment_signer_phone)
    val etPaymentIdNum: EditText by bindView(R.id.et_payment_id_num)
    val btnPaymentSave: Button by bindView(R.id.btn_payment_save)
    val tvRightText: TextView by bindView(R.id.tv_right_text)
    val tvSignTime: TextView by bindView(R.id.tv_sign_time)
    val ivPhone: ImageView by bindView(R.id.iv_phone)
    val vNoaml: View by bindView(R.id.v_nomal)
    val llNoaml: LinearLayout by bindView(R.id.ll_nomal)
    val vAbNoaml: View by bindView(R.id.v_ab_nomal)
    val llAbNoaml: LinearLayout by bindView(R.id.ll_ab_nomal)
    val btnLikeRecieve: Button by bindView(R.id.btn_like_recieve)
    val tvSignback: TextView by bindView(R.id.tv_signback_num)
    val vSignback: View by bindView(R.id.v_signback)
    val llSignback: LinearLayout by bindView(R.id.ll_signback)
    val btnScanId: Button by bindView(R.id.btn_scan_id)

    /**
     * 设置签收状态
     */
    private fun setSignState(signType: Any?) {
        // Type 1 signs every piece as normal: the count rows are hidden and fixed at quantity and
        // 0. The cast throws if the tag is not an Int.
        when (signType as Int) {
            1 -> {
                vAbNoaml.visibility = View.GONE
                vNoaml.visibility = View.GONE
                llAbNoaml.visibility = View.GONE
                llNoaml.visibility = View.GONE
                tvNomalSign.setText(quantity.toString())
                tvAbNomalSign.setText("0")
                tvNomalSign.isEnabled = false
                tvAbNomalSign.isEnabled = false
            }

            else -> {
                // For any other type, the rows are shown and cleared, and only the normal count
                // can be edited. The abnormal count is filled by the watcher set up in
                // initWithDispatchExtend.
                vAbNoaml.visibility = View.VISIBLE
                vNoaml.visibility = View.VISIBLE
                llAbNoaml.visibility = View.VISIBLE
                llNoaml.visibility = View.VISIBLE
                tvNomalSign.isEnabled = true
                tvAbNomalSign.isEnabled = false
                tvNomalSign.setText("")
                tvAbNomalSign.setText("")
            }
        }
    }

    /**
     * 请求运单单签收回单信息
     */
    private fun requestWayBillDetail() {
        ((presenter as PaymentPresenter).getModel() as PaymentContract.Presenter).queryWayBillDetail(waybillNo!!)
    }

    /**
     * 根据进入方式，进行初始化
     */
    private fun initByMode() {
        // Modes 1 and 2 run the same editable setup, and mode 3 runs the read-only one; any other
        // value runs no initializer. The waybill-detail shortcut is wired in every case.
        if (signMode == 1) {
            initDispatchMode()
        } else if (signMode == 2) {
            initWithDispatchExtend()
        } else if (signMode == 3) {
            initWithPaymentBean()
        }
        tvRightText.setOnClickListener(this)
    }

    /**
     * 用 PaymentListBean 初始化只读的签收详情
     */
    private fun initWithPaymentBean() {
        // Read-only branch: fields are filled from the stored record, every input is disabled, and
        // the save, scan and copy buttons are hidden.
        paymentBean = intent.getParcelableExtra<PaymentListBean>(paymentBeanKey)
        quantity = paymentBean?.getQuantity()!!

        etPaymentGoodMsg.isEnabled = false
        tvPaymentConsignor.text = "" + paymentBean?.getConsigneeName() + " | " + paymentBean?.getConsigneePhone()
        // Shows "packing spec | N件", or just "N件" when there is no packing spec.
        etPaymentGoodMsg.text = (if (paymentBean?.getPackingSpecification() == null) "" else (paymentBean?.getPackingSpecification() + " | ")) + "" + paymentBean?.getQuantity() + "件"
        tvPaymentShouldPay.text = "" + getString(R.string.payment_should_pay) + "¥" + paymentBean?.getYingshouheji()
        etPaymentSigner.setText(paymentBean?.getSignerName() ?: "-")
        etPaymentSignerPhone.setText(paymentBean?.getSignerMobile() ?: "-")
        tvGoodsCharge.text = "¥${paymentBean?.getGoodsChargeFee()}"
        tvPaidAmount.text = "¥${paymentBean?.getDaofuheji()}"
        tvPaymentConsignorAddress.text = StringUtils.nullToEmpty(paymentBean?.getConsigneeAddress())
        tvNomalSign.isEnabled = false
        tvAbNomalSign.isEnabled = false
        etPaymentSigner.isEnabled = false
        etPaymentSignerPhone.isEnabled = false
        etPaymentIdNum.isEnabled = false

        // The count rows start hidden and appear only for sign types other than 1, matching
        // setSignState.
        if (paymentBean?.getSignType() != 1) {
            llNoaml.visibility = View.VISIBLE
            llAbNoaml.visibility = View.VISIBLE
            vNoaml.visibility = View.VISIBLE
            vAbNoaml.visibility = View.VISIBLE
        }
        tvNomalSign.setText(StringUtils.toText(paymentBean?.getNormalQuantity()))
        tvAbNomalSign.setText(StringUtils.toText(paymentBean?.getAbnormalQuantity()))

        tvPaymentSignType.text = dicDao.findValue("sign_type", paymentBean?.getSignType()!!.toString()).getDictValue()
        // The stored payment code is 1-based, so code 1 picks the first name. This relies on
        // onCreate having filled payTypeNames before initByMode.
        tvPaymentType.text = payTypeNames[paymentBean?.getPaymentTypeCode()!! - 1]
        etPaymentIdNum.setText(paymentBean?.getSignerIdentity() ?: "-")

        ivPaymentType.visibility = View.GONE
        ivPaymentSignType.visibility = View.GONE
        btnLikeRecieve.visibility = View.GONE
        btnPaymentSave.visibility = View.GONE
        btnScanId.visibility = View.GONE
        tvSignTime.visibility = View.VISIBLE
        // Keeps the first 11 characters of the sign time string.
        tvSignTime.text = "签收时间：" + paymentBean?.getSignTime()?.take(11)
        ivPhone.setOnClickListener(this)
        waybillNo = "" + paymentBean?.getWaybillNo()
        bindWaybillNo(paymentBean?.getWaybillNo()?.toString())
    }

    /**
     * 用 DispatchSoonExtend 初始化可签收的详情
     */
    private fun initWithDispatchExtend() {
        // Editable branch: it fills the summary, sets the default payment type and wires every
        // input that signing needs.
        dispatchExtend = intent.getParcelableExtra<DispatchSoonExtend>(paymentBeanKey)
        quantity = dispatchExtend?.getQuantity()!!

        etPaymentGoodMsg.isEnabled = false
        tvPaymentConsignor.text = "" + dispatchExtend?.getConsigneeName() + " | " + dispatchExtend?.getConsigneeMobile()
        etPaymentGoodMsg.text = (if (dispatchExtend?.getPackageName() == null) "" else dispatchExtend?.getPackageName() + " | ") + "" + dispatchExtend?.getQuantity() + "件"
        // Null receivable, goods charge and paid amounts are shown as 0.0 rather than as null.
        tvPaymentShouldPay.text = "${dispatchExtend?.getPickDispatchTypeName()} | " + getString(R.string.payment_should_pay) + "¥" + "" + (dispatchExtend?.getYingshouheji()
                ?: 0.0)
        tvGoodsCharge.text = "¥${dispatchExtend?.getGoodsChargeFee() ?: 0.0}"
        tvPaidAmount.text = "¥${dispatchExtend?.getDaofuheji() ?: 0.0}"
        tvPaymentConsignorAddress.text =  StringUtils.nullToEmpty(dispatchExtend?.getConsigneeAddressInfo())

        waybillNo = "" + dispatchExtend?.getWaybillNo()
        // The default payment type tag 1 matches the first dialog entry, whose tag is list index 0
        // plus 1. It lets btn_payment_save submit directly without opening the payment dialog.
        tvPaymentType.tag = 1

        tvPaymentSignType.setOnClickListener(this)
        tvPaymentType.setOnClickListener(this)
        ivPaymentSignType.setOnClickListener(this)
        ivPaymentType.setOnClickListener(this)
        btnPaymentSave.setOnClickListener(this)
        btnLikeRecieve.setOnClickListener(this)
        btnScanId.setOnClickListener(this)
        ivPhone.setOnClickListener(this)
        tvNomalSign.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With quantity 10 and no sign type or a type other than 1, entering 10 or more
                // clears both counts and shows a toast. This keeps at least one abnormal piece.
                if ((selectedSignType == null || selectedSignType != 1) && StringUtils.toInt(s.toString()) >= quantity) {
                    tvAbNomalSign.setText("")
                    tvNomalSign.setText("")
                    ToastUtils.show("该签收类型，正常件数不能大于等于开单件数")
                } else if ("" != s.toString()) {
                    if (selectedSignType == null || selectedSignType != 2) {
                        // The abnormal count is the remainder, so quantity 10 with normal 7 gives
                        // 3. Sign type 2 forces it to 0 instead.
                        tvAbNomalSign.setText("${quantity - StringUtils.toInt(s.toString())}")
                    } else {
                        tvAbNomalSign.setText("0")
                    }
                }
            }
        })
        bindWaybillNo("${dispatchExtend?.getWaybillNo()}")
    }

    /**
     * 模式同系统推单
     */
    private fun initDispatchMode() {
       // Mode 1 shows the same form as mode 2 and differs only in the submit call chosen in
       // submitSign.
       initWithDispatchExtend()
    }

    /**
     * 显示费用明细弹窗
     */
    private fun showFeeDetailDialog() {
        // The dialog opens only after the form validates, so payment cannot start on a sign-off
        // that would be rejected. It uses AppManager's current activity as its context.
        if (validateSignInput()) {
            MaterialDialog.Builder(AppManager.getInstance().currentActivity()!!)
                    .positiveText("确定")
                    .negativeText("取消")
                    .title("费用明细：")
                    .content("应收款：${dispatchExtend?.getYingshouheji()}\n手续费：${poundage}\n合计：${totalAmount}")
                    .cancelable(false)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            // Confirming starts the payment; signing waits for the payment success
                            // callback.
                            payByQuickPay()
                            dialog.dismiss()
                        }
                    }).show()
        }
    }

    /**
     * 通过快捷支付完成支付
     */
    private fun payByQuickPay() {
        // Both values come from presenter callbacks after fetchPaymentFee, so pressing before they
        // arrive only shows a toast.
        if (orderNo == null || totalAmount == null) {
            ToastUtils.show("支付信息获取失败，不能扫描支付")
            return
        }
        // The amount is passed as the text of totalAmount, which includes the fee.
        DHJTManager.getInstance().payInQuick(88, orderNo, "" + totalAmount, object : DHJTCallBack {
            override fun onNetError() {
            }

            override fun onFail(result: String) {
                ToastUtils.show("支付失败：" + result)
            }

            override fun onSuccess(result: Bundle) {
                // Only the first success submits the sign-off and raises the counter; later
                // success callbacks do nothing.
                if (paidCount == 0) {
                    ToastUtils.show("支付成功")
                    submitSign()
                    paidCount = paidCount + 1
                }
            }

            override fun queryFail(result: String) {
            }

            override fun querySuccess(result: String) {
            }

        })
    }

    /**
     * 提交签收
     */
    private fun submitSign() {
        // Validation runs again here because this method is also reached from the payment success
        // callback.
        if (validateSignInput()) {
            dispatchDto = DeliveryOperateDispatchDto()
            val list = ArrayList<DispatchSoonExtend?>()
            // A missing destination zone is filled with the user's department code before the
            // entry is sent as a one-element list.
            if (dispatchExtend?.getDestZoneCode() == null && dispatchExtend != null) {
                dispatchExtend?.setDestZoneCode(userInfo?.getString("department_code", ""))
            }
            list.add(dispatchExtend)
            dispatchDto?.dispatchEmpCode = userInfo?.getString("user_code", "")
            dispatchDto?.delDisSoonEntityList = list
            dispatchDto?.waybillNo = dispatchExtend?.getWaybillNo()
            // The sign-type tag is set only when a type is picked from the dialog;
            // validateSignInput reads the same tag.
            dispatchDto?.signType = tvPaymentSignType.tag as Int
            dispatchDto?.quantity = quantity
            dispatchDto?.normalQuantity = StringUtils.toInt(tvNomalSign.text.toString())
            dispatchDto?.abnormalQuantity = StringUtils.toInt(tvAbNomalSign.text.toString())
            // The tag is 1 by default or the picked entry's list index plus 1, converted through
            // text to an Int.
            dispatchDto?.paymentMethodType = StringUtils.toInt(tvPaymentType.tag.toString())
            dispatchDto?.signerName = etPaymentSigner.text.toString()
            dispatchDto?.signerMobile = etPaymentSignerPhone.text.toString()
            dispatchDto?.signerIdentity = etPaymentIdNum.text.toString()
            // Mode 1 goes to signOutBound and every other mode to signDispatch; onSignSuccess
            // handles the result.
            if (signMode == 1)
                ((presenter as PaymentPresenter).getModel() as PaymentContract.Presenter).signOutBound(dispatchDto)
            else
                ((presenter as PaymentPresenter).getModel() as PaymentContract.Presenter).signDispatch(dispatchDto)
        }
    }

    /**
     * 验证签收表单输入
     */
    private fun validateSignInput(): Boolean {
        // The checks run in order and stop at the first failure, each showing its own toast.
        if (StringUtils.isEmpty(tvPaymentSignType.text.toString())) {
            ToastUtils.show("请选择签收类型")
            return false
        }
        if (StringUtils.isEmpty(tvNomalSign.text.toString())) {
            ToastUtils.show(getString(R.string.quality_can_not_be_null))
            return false
        }
        // With quantity 10, entering 12 is rejected and the field is reset to 10.
        if (StringUtils.toInt(tvNomalSign.text.toString()) > quantity) {
            ToastUtils.show(getString(R.string.quality_can_not_be_over))
            tvNomalSign.setText("" + quantity.toString())
            return false
        }

        // For any sign type other than 1, a normal count equal to quantity is rejected. For
        // example, quantity 10 with normal 10 fails here.
        if (tvPaymentSignType.tag as Int != 1 && StringUtils.toInt(tvNomalSign.text.toString()) == quantity) {
            ToastUtils.show(getString(R.string.abquality_can_not_be_equal_quality))
            return false
        }
        if (StringUtils.isEmpty(etPaymentSigner.text.toString())) {
            ToastUtils.show("请输入签收人姓名")
            return false
        }
        if (StringUtils.isEmpty(etPaymentSignerPhone.text.toString())) {
            ToastUtils.show("请输入签收人手机号")
            return false
        }
        if (PhoneUtils.isInvalidPhone(etPaymentSignerPhone.text.toString())) {
            ToastUtils.show(getString(R.string.signer_phone_number_is_wrong))
            return false
        }
        // The ID number is optional, but if one is given it must pass the ID format check.
        if (!StringUtils.isEmpty(etPaymentIdNum.text.toString()) && !StringUtils.isIdNumber(etPaymentIdNum.text.toString())) {
            ToastUtils.show(getString(R.string.signer_id_number_is_wrong))
            return false
        }
        if (dispatchExtend?.getWaybillType() != null) {
            // Waybill type 5 cannot be signed.
            if (dispatchExtend?.getWaybillType() != null && dispatchExtend?.getWaybillType() == 5) {
                ToastUtils.show(getString(R.string.reject_can_not_sign))
                return false
            }
        }
        // Option statuses 1 to 5 each block signing with their own message; any other status
        // passes.
        if (dispatchExtend?.getOptionStatus() == 1) {
            ToastUtils.show(getString(R.string.option_status1_not_sign))
            return false
        } else if (dispatchExtend?.getOptionStatus() == 2) {
            ToastUtils.show(getString(R.string.option_status2_not_sign))
            return false
        } else if (dispatchExtend?.getOptionStatus() == 3) {
            ToastUtils.show(getString(R.string.option_status3_not_sign))
            return false
        } else if (dispatchExtend?.getOptionStatus() == 4) {
            ToastUtils.show(getString(R.string.option_status4_not_sign))
            return false
        } else if (dispatchExtend?.getOptionStatus() == 5) {
            ToastUtils.show(getString(R.string.option_status5_not_sign))
            return false
        }
        return true
    }

    /**
     * 获取服务费
     */
    private fun fetchPaymentFee() {
        // The fee is requested only while orderNo or totalAmount is still missing. The permission
        // request runs every time, and its grant handler sets up DHJTManager.
        if (orderNo == null || totalAmount == null) {
            ((presenter as PaymentPresenter).getModel() as PaymentContract.Presenter).fetchPaymentFee(dispatchExtend?.getYingshouheji()!!, userInfo?.getString("company_code", "")!!, 3)
        }
        requestPermissions()
    }

    private fun requestPermissions() {
        // Request code 100 connects this request to the @PermissionDenied and @PermissionGranted
        // handlers below.
        PermissionRequest.with(getContext())
                .requestCode(100)
                .permission(
                        PermissionConstants.CAMERA,
                        PermissionConstants.LOCATION,
                        PermissionConstants.STORAGE
                ).callback(this).rationale(object : PermissionCallback {
                    override fun showRationale(requestCode: Int, rationale: PermissionRationale) {
                        PermissionRequest.rationaleDialog(getContext(), rationale).show()
                    }
                })
                .start()
    }

    @PermissionDenied(100)
    private fun getSingleNo(list: List<String>) {
        // If any permission was denied for good, a dialog sends the user to the settings page with
        // request code 300. Otherwise the request is simply repeated.
        if (PermissionRequest.hasAlwaysDeniedPermission(this, list)) {
            PermissionRequest.defaultSettingDialog(this, 300)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("好，去设置")
                    .show()
        } else {
            requestPermissions()
        }
    }

    @PermissionGranted(100)
    private fun getSingleYes(list: List<String>) {
        // Starts DHJTManager once camera, location and storage are granted, with a timeout handler
        // that logs in again.
        DHJTManager.getInstance().init(applicationContext, PosLoginOnTimeout())
    }

    override fun onClick(v: View?) {
        // Handles every clickable view of both modes, dispatched by view id.
        when (v?.id) {
            R.id.tv_right_text -> {
                val intent = Intent(this, SearchBillResultActivity::class.java)
                intent.putExtra("way_bill_no", waybillNo)
                startActivity(intent)
            }
            R.id.tv_payment_type, R.id.iv_payment_type -> {
                val adapter = MaterialSimpleListAdapter(object : MaterialSimpleListAdapter.Callback {
                    override fun onMaterialListItemSelected(dialog: MaterialDialog, index: Int, item: MaterialSimpleListItem) {
                        // If the receivable is zero, the second entry cannot be chosen. That entry
                        // is the tag-4 type when it is listed.
                        if ((dispatchExtend?.yingshouheji?.toDouble() == 0.0) && index == 1) {
                            ToastUtils.show("应收款为0，不能二维码支付")
                        } else {
                            tvPaymentType.text = item.content
                            tvPaymentType.tag = item.tag
                            // Index 1 is the fee-based payment type, so it shows the fee, relabels
                            // the save button and requests the fee. Index 0 hides the fee again.
                            if (index == 1) {
                                tvPoundage.visibility = View.VISIBLE
                                btnPaymentSave.text = getString(R.string.go_sign_click)
                                fetchPaymentFee()
                            } else {
                                tvPoundage.visibility = View.GONE
                                btnPaymentSave.text = getString(R.string.sign_click)
                            }
                        }
                        dialog.dismiss()
                    }

                })
                // Only the names at positions 0 and 3 can be listed. Position 3 appears only for a
                // target company with business type 1, so the tags offered are 1 and, possibly, 4.
                for (name in payTypeNames) {
                    if (payTypeNames.indexOf(name) != 0) {

                        if (payTypeNames.indexOf(name) == 3) {
                            val companyCode = userInfo?.getString("company_code", "")!!
                            if (!CompanyTypeUtil.isTargetCompany(companyCode) || dispatchExtend?.getBusinessType() != 1)
                                continue
                        } else
                            continue
                    }
                    adapter.add(MaterialSimpleListItem.Builder(this).content(name).tag(payTypeNames.indexOf(name) + 1).build())
                }
                MaterialDialog.Builder(this).adapter(adapter, null).title(R.string.pay_type).show()

            }
            R.id.tv_payment_sign_type, R.id.iv_payment_sign_type -> {
                val adapter = MaterialSimpleListAdapter(object : MaterialSimpleListAdapter.Callback {
                    override fun onMaterialListItemSelected(dialog: MaterialDialog, index: Int, item: MaterialSimpleListItem) {
                        tvPaymentSignType.text = item.content
                        tvPaymentSignType.tag = item.tag
                        // selectedSignType must be set before setSignState. Setting the normal
                        // count to quantity triggers the watcher, and with type 1 already stored
                        // the watcher derives an abnormal count of 0 instead of clearing both
                        // fields.
                        selectedSignType = item.tag as Int
                        setSignState(item.tag)
                        dialog.dismiss()
                    }
                })
                for (dic in signTypeValues) {
                    // Key 2 is skipped before the inventory check, so it is never offered.
                    if (dic.getDictKey() == 2)
                        continue
                    // When inventory status is 2, only keys 7 and 8 can be added; otherwise every
                    // key except 2 is offered.
                    if (dispatchExtend?.getInventoryStatus() == 2 && (dic.getDictKey() == 2 || dic.getDictKey() == 7 || dic.getDictKey() == 8)) {
                        adapter.add(MaterialSimpleListItem.Builder(this).content(dic.getDictValue()).tag(dic.getDictKey()).build())
                        continue
                    } else if (dispatchExtend?.getInventoryStatus() == 2){
                        continue
                    }else {
                        adapter.add(MaterialSimpleListItem.Builder(this).content(dic.getDictValue()).tag(dic.getDictKey()).build())
                    }
                }
                MaterialDialog.Builder(this).adapter(adapter, null).title(R.string.sign_type).show()
            }
            R.id.btn_payment_save -> {
                // Payment type tag 4 goes through the fee dialog and payment first; every other
                // type submits at once.
                if (tvPaymentType.tag as Int == 4) {
                    showFeeDetailDialog()
                } else {
                    submitSign()
                }
            }
            R.id.iv_phone -> {
                // Mode 3 calls the phone number stored on the record, the other modes the
                // consignee's mobile.
                if (signMode == 3) {
                    callPhone(paymentBean?.getConsigneePhone())
                } else
                    callPhone(dispatchExtend?.getConsigneeMobile())
            }
            R.id.btn_like_recieve -> {
                // Copies the consignee's name and phone into the signer fields.
                etPaymentSigner.setText(StringUtils.nullToEmpty(dispatchExtend?.getConsigneeName()))
                etPaymentSignerPhone.setText(StringUtils.nullToEmpty(dispatchExtend?.getConsigneeMobile()))
            }
            R.id.btn_scan_id -> {
                // The button stays disabled while a card is read and is enabled again on each
                // result callback of both readers.
                btnScanId.isEnabled = false
                readCard(object : CardReadCallback{
                    override fun onFail() {
                        btnScanId.isEnabled = true
                    }

                    override fun onSuccess(result: CardInfo?) {
                        btnScanId.isEnabled = true
                        etPaymentSigner.setText(result?.name)
                        etPaymentIdNum.setText(result?.idNumber)
                        // Places the cursor at the end of the inserted name and ID number.
                        etPaymentSigner.setSelection(result?.name?.length!!)
                        etPaymentIdNum.setSelection(result?.idNumber?.length!!)
                    }
                }, object : IdCardReadCallback {
                    override fun onFail() {
                        btnScanId.isEnabled = true
                    }

                    override fun onCancel() {
                        btnScanId.isEnabled = true
                    }

                    override fun onSuccess(idInfor: IDInfor?) {
                        etPaymentIdNum.setText(idInfor?.num)
                        etPaymentSigner.setText(idInfor?.name)
                        btnScanId.isEnabled = true
                    }
                })
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvRightText.visibility = View.VISIBLE
        tvRightText.text = "运单详情"
        // Both lists are filled before initByMode, because the read-only setup indexes
        // payTypeNames.
        payTypeNames.addAll(resources.getStringArray(R.array.payType).toList())
        signTypeValues.addAll(dicDao.findByType("sign_type"))
        val intent = intent
        // Without the record extra the screen stops here: no mode setup, no user prefs and no
        // requests.
        if (intent.getParcelableExtra<Parcelable>(paymentBeanKey) == null) return
        signMode = intent.getIntExtra(paymentStateKey, 1)
        // The user prefs supply company, department and user codes for the fee request, payment
        // order and sign DTO.
        userInfo = SharedPrefs.Builder().name("user").build(getContext())
        initByMode()
        // Must run after initByMode, which sets waybillNo, because the detail request uses it with
        // a non-null assertion.
        requestWayBillDetail()
        loadData()
    }


    override fun onDestroy() {
        // Hides any loading dialog still showing before the activity is destroyed.
        hideProgress()
        super.onDestroy()
    }

    /**
     * Asks for confirmation before dialing; a null or empty number only shows a toast.
     */
    fun callPhone(phone: String?) {
        if (phone != null && phone != "") {
            MaterialDialog.Builder(getContext()).cancelable(false).content(phone).positiveText("拨打").onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_CALL
                    // Builds a tel: URI for ACTION_CALL, which dials directly instead of opening
                    // the dialer.
                    intent.data = Uri.parse("tel:$phone")
                    getContext().startActivity(intent)
                }
            }).negativeText("取消").show()
        } else {
            ToastUtils.show("无电话号码！")
        }
    }

    /**
     * Timeout handler given to DHJTManager.init. Only outTime acts, logging in again; inTime does
     * nothing.
     */
    private class PosLoginOnTimeout: LoggingTimeout{
        override fun inTime() {
        }

        override fun outTime() {
            //超时后重新登录
            val account = "YOUR_MERCHANT_ID" //商户账号
            // The login values are a shop name and the merchant account, passed to loginSZ.
            val values = ContentValues()
            values.put("shopname", "example_shop")
            values.put("account", account)
            DHJTManager.getInstance().loginSZ(values, PosLoginCallback())
        }

        /**
         * Login result callback whose methods all do nothing, so the outcome of the new login is
         * ignored.
         */
        class PosLoginCallback : ClientCallback {
            override fun onNetError() {
            }

            override fun fail(result: String) {
            }

            override fun success(result: String) {
            }

        }
    }
}
