/*
 * Lets the user search the waybills of three lists, copied from SignListKotActivity when the
 * screen opens, by typing or scanning a number, then tick results and print them. Typing filters
 * allList into displayList, which the adapter shows, and the selection state lives in the isCheck
 * flag of each bean. Printing reads the ticked numbers and asks for confirmation. It then calls
 * queryWayBillDetails on the presenter's model, and onWayBillDetailsLoaded passes the returned
 * details to PrintService. A scan result is written into the search field, which runs the same
 * filter.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.quavotia.galaxy.utils.toast.ToastUtils
import com.quavotia.galaxy.utils.DateUtils
import com.quavotia.galaxy.utils.StringUtils
import com.quavotia.galaxy.widget.EmptyRecyclerView
import com.quavotia.galaxy.yimimobile.R
import com.quavotia.galaxy.yimimobile.base.BaseActivity
import com.quavotia.galaxy.yimimobile.print.PrintService
import com.quavotia.galaxy.yimimobile.ui.payment.contract.SignContract
import com.quavotia.galaxy.yimimobile.ui.payment.adapter.SignSearchAdapter
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.SignPresenter
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean
import com.quavotia.galaxy.yimimobile.ui.qrcode.activity.CaptureActivity
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean
import kotterknife.bindView

/**
 * @description  搜索
 */
class SignSearchActivity : BaseActivity<SignPresenter>(), View.OnClickListener, SignContract.View {
    /**
     * Each list is filled once in onCreate from SignListKotActivity, so later changes to those
     * lists are not seen here.
     */
    private var giveMeList: MutableList<DispatchSoonExtend> = mutableListOf()
    private var noGiveMeList: MutableList<DispatchSoonExtend> = mutableListOf()
    private var receivedList: MutableList<PaymentListBean> = mutableListOf()

    /**
     * Holds both DispatchSoonExtend and PaymentListBean items. Every item helper tests for
     * PaymentListBean and casts anything else to DispatchSoonExtend, so adding a third type would
     * throw ClassCastException.
     */
    private var allList: MutableList<Any> = mutableListOf()
    /**
     * The adapter holds this same list instance. It must be changed in place with clear and addAll
     * followed by notifyDataSetChanged, never reassigned, or the adapter would keep showing the
     * old list.
     */
    private var displayList: MutableList<Any> = mutableListOf()

    val rvSearch: EmptyRecyclerView by bindView(R.id.lv_search)
    val etWaybillNum: EditText by bindView(R.id.et_waybill_num)
    val tvCancelText: TextView by bindView(R.id.tv_search_cancel)
    val llBtn: LinearLayout by bindView(R.id.ll_btn)
    val btnPrint: Button by bindView(R.id.btn_print)
    val btnSellect: Button by bindView(R.id.btn_all_select)
    val rlContent: RelativeLayout by bindView(R.id.rl_content)
    val ivScan: ImageView by bindView(R.id.iv_scan)

    override fun createPresenter(): SignPresenter {
        return SignPresenter()
    }

    private var adapter: SignSearchAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        giveMeList.addAll(SignListKotActivity.GiveMeList)
        noGiveMeList.addAll(SignListKotActivity.NoGiveMeList)
        receivedList.addAll(SignListKotActivity.ReceivedList)

        // Order is give-me, then no-give-me, then received, and search results keep this order.
        allList.addAll(giveMeList)
        allList.addAll(noGiveMeList)
        allList.addAll(receivedList)

        adapter = SignSearchAdapter(this, displayList)
        // The adapter starts with an empty displayList, so this empty layout is what shows until a
        // search matches.
        rvSearch.setEmptyView(LayoutInflater.from(this).inflate(R.layout.fragment_sign_empty, null))
        rvSearch.layoutManager = LinearLayoutManager(context)
        rvSearch.adapter = adapter

        tvCancelText.setOnClickListener(this@SignSearchActivity)
        btnSellect.setOnClickListener(this)
        btnPrint.setOnClickListener(this)
        ivScan.setOnClickListener(this)

        etWaybillNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field only hides the results and buttons. displayList and its check
                // flags stay as they were until the next non-empty search.
                if ("" == s.toString()) {
                    rlContent.visibility = View.GONE
                    llBtn.visibility = View.GONE
                } else {
                    // Matching is a substring test, so typing "1234" matches a waybill such as
                    // 501234000001 as well as one starting with 1234.
                    val searchList = ArrayList<Any>()

                    for (paymentListBean in allList) {
                        if (paymentListBean is PaymentListBean) {
                            if (paymentListBean.waybillNo.toString().contains(s.toString())) {
                                searchList.add(paymentListBean)
                            }
                        } else {
                            paymentListBean as DispatchSoonExtend
                            // The number goes through toLong() before it is compared.
                            // selectedWaybillNos uses the same conversion, so the text searched
                            // and the number sent for printing agree.
                            if (paymentListBean.waybillNo.toLong().toString().contains(s.toString())) {
                                searchList.add(paymentListBean)
                            }
                        }
                    }

                    // With no matches the content area stays visible so the empty view shows, but
                    // the select and print buttons are hidden.
                    when (searchList.size) {
                        0 -> {
                            rlContent.visibility = View.VISIBLE
                            llBtn.visibility = View.GONE
                        }
                        else -> {
                            rlContent.visibility = View.VISIBLE
                            llBtn.visibility = View.VISIBLE
                        }
                    }

                    // Unticks every previously shown item before replacing the results, so a
                    // selection never carries over into a new search.
                    for (any in displayList) {
                        setItemChecked(any, false)
                        updateSelectAllText()
                    }
                    displayList.clear()
                    displayList.addAll(searchList)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_scan -> {
                // On the KT55 model, when the process named here is running, the camera is not
                // opened and the user is told to use the hardware scan head.
                if (Build.MODEL == "KT55" && isServiceRunning("com.geomobile.oemscanservice")) {
                    ToastUtils.show("扫描服务已启动，相机无法使用，请使用扫描头扫描运单")
                } else {
                    val intent: Intent
                    intent = Intent(this, CaptureActivity::class.java)
                    intent.putExtra("activity_type", "payment_list")
                    // Request code 0x100 is the one onActivityResult checks for.
                    startActivityForResult(intent, 0x100)
                }
            }

            //取消
            R.id.tv_search_cancel -> {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                // The soft keyboard is hidden first using the view's window token, then the screen
                // closes.
                finish()
            }

            //全选
            R.id.btn_all_select -> {

                // Counts the ticked items among those shown, the same way updateSelectAllText
                // does.
                val checkList = ArrayList<Any>()
                for (displayBean in displayList) {
                    if (isItemChecked(displayBean)) {
                        checkList.add(displayBean)
                    }
                }
                val selectCount = checkList.size

                // If every shown item is ticked, a press unticks them all; otherwise it ticks all.
                // For example, 2 of 5 ticked becomes 5 of 5. With nothing shown, 0 equals 0 and
                // the untick branch runs over an empty list.
                if (selectCount == displayList.size) {
                    for (displayBean in displayList) {
                        setItemChecked(displayBean, false)
                    }
                } else {
                    for (displayBean in displayList) {
                        setItemChecked(displayBean, true)
                    }
                }
                adapter?.notifyDataSetChanged()
                updateSelectAllText()
            }

            //打印
            R.id.btn_print -> {
                showPrintDialog()
            }
            else -> {
            }
        }
    }

    /**
     * 更新显示全选按钮的文字
     */
    fun updateSelectAllText() {
        // Sets the label from the tick count. With 3 shown: 3 ticked gives "cancel(3)", 1 ticked
        // gives "all_select(1)", and 0 ticked gives the plain all_select text. With nothing shown,
        // 0 equals 0 and the label becomes "cancel(0)".
        val checkList = ArrayList<Any>()
        for (displayBean in displayList) {
            if (isItemChecked(displayBean)) {
                checkList.add(displayBean)
            }
        }
        val selectCount = checkList.size

        if (selectCount == displayList.size) {
            btnSellect.text = getString(R.string.cancel) + "(" + selectCount + ")"
        } else {
            if (selectCount == 0) {
                btnSellect.setText(R.string.all_select)
            } else {
                btnSellect.text = getString(R.string.all_select) + "(" + selectCount + ")"
            }
        }
    }

    /**
     * 判断服务是否正在运行。
     *
     * @return true 正在运行  false 服务已停止运行
     */
    private fun isServiceRunning(str: String): Boolean {
        var isRunning = false
        //从ActivityManager中获取正在运行的service信息
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Checks at most 100 running services and matches when the service's process name equals
        // str exactly.
        val serviceList = activityManager.getRunningServices(100)
        for (info in serviceList) {
            if (info.process == str) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    /**
     * 打印运单
     */
    private fun printWaybills(type: Int, paymentBeanList: ArrayList<TaskWayBillBean>) {

        for (bean in paymentBeanList) {
            // Rewrites each bean's createrTime in place into the yyyy-MM-dd HH:mm:ss form before
            // the list is put into the parcel.
            bean.createrTime = DateUtils.format(bean.createrTime, "yyyy-MM-dd HH:mm:ss")
        }
        val intent = Intent(this@SignSearchActivity, PrintService::class.java)
        val bundle = Bundle()
        //arrayList的传值方式
        bundle.putParcelableArrayList("paymentList", paymentBeanList)
        // The print type is sent as text under the key "type", next to the list under
        // "paymentList".
        bundle.putString("type", StringUtils.toText(type))
        intent.putExtras(bundle)
        // Printing happens in PrintService; this method only starts it and returns.
        this@SignSearchActivity.startService(intent)
    }


    /**
     * 打印选中的收款单运单
     */
    private fun showPrintDialog() {

        val selectedWaybillNos = selectedWaybillNos()

        // With nothing ticked the user gets a toast and no dialog appears.
        if (selectedWaybillNos?.size == 0) {
            ToastUtils.show("请选择运单")
            return
        }
        // The dialog cannot be dismissed by tapping outside it. On confirm, the ticked numbers are
        // collected again and passed to the model, and the reply arrives in
        // onWayBillDetailsLoaded.
        MaterialDialog.Builder(context).cancelable(false).content("打印存根联共" + selectedWaybillNos()?.size + "件").positiveText("确认打印")
                .onPositive { dialog, which ->
                    presenter.getModel().queryWayBillDetails(selectedWaybillNos())
                }.negativeText("取消").show()
    }

    //获取选中的运单编号
    private fun selectedWaybillNos(): Array<String> {
        // Reads only displayList, so the result covers just the items in the current search.
        val paymentList = ArrayList<Any>()
        for (displayBean in displayList) {
            if (isItemChecked(displayBean)) {
                paymentList.add(displayBean)
            }
        }
        val paymentNoList = ArrayList<String>()
        for (payment in paymentList) {
            // Each number is made into text the same way the search filter does it, so the values
            // sent match what was searched.
            paymentNoList.add(if (payment is PaymentListBean) {
                payment.waybillNo.toString()
            } else {
                payment as DispatchSoonExtend
                payment.waybillNo.toLong().toString()
            })
        }
        return paymentNoList.toTypedArray()
    }

    /**
     * Writes the flag on the bean itself, which the adapter reads when it redraws.
     */
    private fun setItemChecked(any: Any, checked: Boolean) {
        if (any is PaymentListBean) {
            any.isCheck = checked
        } else {
            any as DispatchSoonExtend
            any.isCheck = checked
        }
    }

    private fun isItemChecked(any: Any?): Boolean {
        if (any is PaymentListBean) {
            return any.isCheck
        } else {
            any as DispatchSoonExtend
            return any.isCheck
        }
    }

    override fun onWayBillDetailsLoaded(result: WayBillDetailsResponseBean) {
        // Nothing is printed when the list is null or empty. Otherwise print type 4 is used.
        val paymentBeanList = result.data?.waybillExtendList as ArrayList<TaskWayBillBean>?
        if (paymentBeanList != null && !paymentBeanList.isEmpty()) {
            printWaybills(4, paymentBeanList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0x100 && resultCode == Activity.RESULT_OK) {
            val qr_text = data?.getStringExtra("way_bill_no")
            // A scanned value needs at least 12 characters, and only the first 12 are kept. For
            // example, "123456789012ABCD" becomes "123456789012". setText fires the TextWatcher,
            // so the search runs at once, and the cursor is then moved to the end.
            if (qr_text != null && qr_text.length >= 12) {
                val search_no = qr_text.substring(0, 12)
                etWaybillNum.setText(search_no)
                etWaybillNum.setSelection(etWaybillNum.text.toString().length)
            } else {
                ToastUtils.show("运单号不规范")
            }
        }
    }

    companion object {

        private val GIVE_ME_LIST = "give_me_list"
        private val NO_GIVE_ME_LIST = "no_give_me_list"
        private val RECEIVED_LIST = "received_list"
    }
}
