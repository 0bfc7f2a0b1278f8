/*
 * Shows three tabs of waybill lists in one fragment container, lets the user tick items and sends
 * the ticked ones to printing. The data lives in the companion object's three static lists. A load
 * runs as a chain through the presenter's model: loadGiveMeList, then onDataLoaded type 1,
 * loadUncollectedList, type 2, loadReceivedList and type 3. Only after type 3 are the fragments
 * refilled and the loading UI dismissed. Selection lives in each item's isCheck flag, which
 * select-all, the button label and printing all read for CurrentTab. Printing asks the model for
 * waybill details, and onWayBillDetailsLoaded hands them to PrintService.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.baidu.mobstat.StatService
import com.quavotia.galaxy.utils.DateUtils
import com.quavotia.galaxy.utils.StringUtils
import com.quavotia.galaxy.utils.ui.LoadingDialog
import com.quavotia.galaxy.utils.toast.ToastUtils
import com.quavotia.galaxy.yimimobile.R
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs
import com.quavotia.galaxy.yimimobile.base.BaseActivity
import com.quavotia.galaxy.yimimobile.print.PrintService
import com.quavotia.galaxy.yimimobile.ui.login.dao.LoginInfoFetcher
import com.quavotia.galaxy.yimimobile.ui.payment.contract.PaymentContract3
import com.quavotia.galaxy.yimimobile.ui.payment.presenter.PaymentPresenter
import com.quavotia.galaxy.yimimobile.ui.payment.fragment.GiveMeFragment
import com.quavotia.galaxy.yimimobile.ui.payment.fragment.NoGiveMeFragment
import com.quavotia.galaxy.yimimobile.ui.payment.fragment.ReceivedFragment2
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend
import com.quavotia.galaxy.yimimobile.ui.payment.model.PaymentListBean
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.GiveMeListResponseBean
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.ReceivedListResponseBean
import com.quavotia.galaxy.yimimobile.ui.payment.model.response.UncollectedListResponseBean
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean

import kotterknife.bindView

import java.util.ArrayList

class SignListKotActivity : BaseActivity<PaymentPresenter>(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PaymentContract3.View {
    /**
     * Pull-to-refresh restarts the whole chain from the first list. Type 1 clears all three lists,
     * and the spinner stops only in hideLoading after type 3.
     */
    override fun onRefresh() {
        (presenter as PaymentPresenter?)?.model?.loadGiveMeList("")
    }

    /**
     * kotterknife resolves each view on first access, so these must not be read before the layout
     * is set.
     */
    val btGiveMe: RadioButton by bindView(R.id.btn_give_me)
    val btNoGiveME: RadioButton by bindView(R.id.btn_no_give_me)
    val btReceived: RadioButton by bindView(R.id.btn_received)
    val tvRightText: TextView by bindView(R.id.tv_right_text)
    val refeshList: SwipeRefreshLayout by bindView(R.id.refresh_signlist)

    val btnPrint: Button by bindView(R.id.btn_print)
    val btnSellect: Button by bindView(R.id.btn_all_select)
    /**
     * This row is hidden by updateEmptyState when the shown tab's list is empty.
     */
    val llBtn: LinearLayout by bindView(R.id.ll_btn)
    val ivSearch: ImageView by bindView(R.id.iv_search)

    /**
     * These are created lazily by switchTab or recovered by tag in onCreate, so each tab has at
     * most one fragment in the container.
     */
    private var giveMeFragment: GiveMeFragment? = null
    private var noGiveMeFragment: NoGiveMeFragment? = null
    private var receivedFragment: ReceivedFragment2? = null

    private var fragmentManager: FragmentManager = supportFragmentManager
    /**
     * switchTab replaces this with a fresh transaction on every call and commits it there.
     */
    private var transaction: FragmentTransaction? = null
    var userCode: String? = null
    /**
     * This is separate from CurrentTab, which is what onClick, printing and select-all read.
     */
    private var currentTab = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_list_kot
    }

    override fun newPresenter(): PaymentPresenter {
        return PaymentPresenter()
    }

    /** Remembers which tab this screen shows. */
    private fun setTabIndex(index: Int) {
        currentTab = index
    }

    private fun setupViews() {
        setTitleText(R.string.payment_sign)

        setTabIndex(0)
        btGiveMe.setOnClickListener(this)
        btNoGiveME.setOnClickListener(this)
        btReceived.setOnClickListener(this)
        refeshList.setOnRefreshListener(this)

        btnSellect.setOnClickListener(this)
        btnPrint.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
    }

    private fun loadUserInfo() {
        // Account and company code default to empty strings. If the query returns null, userCode
        // stays null and is passed as is to loadReceivedList.
        val prefs = SharedPrefs.Builder().name("user").build(context)
        val info = LoginInfoFetcher().query(prefs.getString("user_account", ""),
                prefs.getString("company_code", ""))
        userCode = info?.userCode
        // Shows the first tab before any data arrives. The lists are still empty, so the button
        // row stays hidden until refreshLists calls switchTab again.
        CurrentTab = TabGiveMe
        switchTab(CurrentTab)
        // The dialog stays up until the type 3 result reaches hideLoading.
        LoadingDialog.show(context)
        currentTab = 1
        (presenter as PaymentPresenter?)?.model?.loadGiveMeList("")
    }

    /**
     * These are static, so they are shared by every instance of this activity and outlive it. The
     * tab ids 1 to 3 match the onDataLoaded type codes for the same lists.
     */
    companion object {
        var TabGiveMe = 1
        var TabNoGiveMe = 2
        var TabReceived = 3

        var CurrentTab = 1
        /**
         * Fragments receive the same item objects via addAll, so setCheck on an item here is seen
         * by the fragment's adapter after notifyDataSetChanged.
         */
        var GiveMeList: MutableList<DispatchSoonExtend> = ArrayList()
        var NoGiveMeList: MutableList<DispatchSoonExtend> = ArrayList()
        var ReceivedList: MutableList<PaymentListBean> = ArrayList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // switchTab works from its argument, so setting CurrentTab afterwards does not change
            // what it shows.
            R.id.btn_give_me -> {
                switchTab(TabGiveMe)
                CurrentTab = TabGiveMe
            }
            R.id.btn_no_give_me -> {
                switchTab(TabNoGiveMe)
                CurrentTab = TabNoGiveMe
            }
            R.id.btn_received -> {
                switchTab(TabReceived)
                CurrentTab = TabReceived
            }
            R.id.iv_search -> {
                startActivity(Intent(this, SignSearchActivity::class.java))
            }
            R.id.btn_all_select -> {
                toggleSelectAll(CurrentTab)
            }
            R.id.btn_print -> {
                showPrintConfirm()
            }
        }
    }

    //处理打印事件
    private fun showPrintConfirm() {
        // An empty array means nothing is ticked, so only a toast appears. The list is recomputed
        // for the dialog's count and again on confirm, so the request uses the ticks present at
        // confirm time. The dialog cannot be cancelled by tapping outside, so the user must choose
        // one of its two buttons.
        val checked = getCheckedWaybillNos(CurrentTab)
        if (checked != null && checked.isEmpty()) {
            ToastUtils.show("请选择运单")
        } else {
            //点击确认打印后再执行任务
            MaterialDialog.Builder(context).cancelable(false)
                    .content("打印存根联共" + getCheckedWaybillNos(CurrentTab)?.size + "件")
                    .positiveText("确认打印")
                    .onPositive { dialog, which ->
                        (presenter as PaymentPresenter).model.queryWayBillDetails(getCheckedWaybillNos(CurrentTab))
                    }.negativeText("取消")
                    .show()
        }
    }

    private fun refreshLists() {
        // switchTab runs first so the button row and label match the current tab. Each fragment's
        // list is then replaced with the shared list's items and its adapter notified. Fragments
        // not yet created are skipped by the safe calls.
        switchTab(CurrentTab)
        giveMeFragment?.dataList?.clear()
        giveMeFragment?.dataList?.addAll(GiveMeList)
        giveMeFragment?.adapter?.notifyDataSetChanged()
        noGiveMeFragment?.dataList?.clear()
        noGiveMeFragment?.dataList?.addAll(NoGiveMeList)
        noGiveMeFragment?.adapter?.notifyDataSetChanged()
        receivedFragment?.dataList?.clear()
        receivedFragment?.dataList?.addAll(ReceivedList)
        receivedFragment?.adapter?.notifyDataSetChanged()
    }

    private fun printWayBills(type: Int, data: ArrayList<TaskWayBillBean>) {
        for (item in data) {
            // Each creation time is rewritten in place to year-month-day hour:minute:second form
            // before the list is parcelled.
            item.createrTime = DateUtils.format(item.createrTime, "yyyy-MM-dd HH:mm:ss")
        }

        val intent = Intent(this, PrintService::class.java)
        val bundle = Bundle()
        // PrintService receives the list under "paymentList" and the type as text under "type".
        bundle.putParcelableArrayList("paymentList", data)
        bundle.putString("type", StringUtils.toText(type))
        intent.putExtras(bundle)
        startService(intent)
    }

    //type 1、2、3依次为三个列表的加载结果，加载完一个再请求下一个
    override fun onDataLoaded(data: Any?, type: Int) {
        // Type 1 clears all three lists because the later steps only append. A new chain therefore
        // never mixes with rows from an earlier one.
        if (type == 1) {
            GiveMeList.clear()
            NoGiveMeList.clear()
            ReceivedList.clear()
            // A result of another class here would throw ClassCastException.
            val giveMeResult = data as GiveMeListResponseBean
            GiveMeList.addAll(giveMeResult.data)
            (presenter as PaymentPresenter).model.loadUncollectedList("")
        } else if (type == 2) {
            val uncollectedResult = data as UncollectedListResponseBean
            NoGiveMeList.addAll(uncollectedResult.data)
            (presenter as PaymentPresenter).model.loadReceivedList("", userCode, 4)
        } else if (type == 3) {
            val receivedResult = data as ReceivedListResponseBean
            // When this list is null, ReceivedList stays empty, but the screen is still refreshed
            // and the loading UI dismissed.
            if (receivedResult.data.deliveryDispatchAppList != null) {
                ReceivedList.addAll(receivedResult.data.deliveryDispatchAppList)
            }
            refreshLists()
            hideLoading()
        }
    }

    override fun onWayBillDetailsLoaded(result: WayBillDetailsResponseBean) {
        //打印运单回调
        val list = result.data?.waybillExtendList as ArrayList<TaskWayBillBean>?
        if (list != null && list.isNotEmpty()) {
            printWayBills(4, list)
        }
    }

    /**
     * Fragments are hidden, not removed, so their views and state survive tab switches. Fragments
     * not yet created are skipped.
     */
    private fun detachFragments(transaction: FragmentTransaction?) {
        if (receivedFragment != null && transaction != null) {
            transaction.hide(receivedFragment!!)
        }
        if (giveMeFragment != null && transaction != null) {
            transaction.hide(giveMeFragment!!)
        }
        if (noGiveMeFragment != null && transaction != null) {
            transaction.hide(noGiveMeFragment!!)
        }
    }


    /**
     * This ends both the loading dialog and the swipe spinner, so it serves the initial load,
     * pull-to-refresh and reloads from onActivityResult.
     */
    override fun hideLoading() {
        LoadingDialog.dismiss(this)
        refeshList.isRefreshing = false
    }

    fun getCheckedWaybillNos(type: Int?): Array<String>? {
        return when (type) {
            // The first two tabs parse waybillNo to Long and back, so "000123" becomes "123", and
            // a non-numeric number throws NumberFormatException. The received tab uses the value's
            // own text unchanged.
            TabGiveMe -> GiveMeList.filter { it.isCheck }.map { it.waybillNo.toLong().toString() }.toTypedArray()
            TabNoGiveMe -> NoGiveMeList.filter { it.isCheck }.map { it.waybillNo.toLong().toString() }.toTypedArray()
            TabReceived -> ReceivedList.filter { it.isCheck }.map { it.waybillNo.toString() }.toTypedArray()
            else -> null
        }
    }

    /**
     * If every item is ticked, all are cleared; otherwise all are ticked. With 3 of 5 ticked, all
     * 5 become ticked. An empty list counts as all ticked, since 0 == 0. The button label is left
     * to updateSelectAllText.
     */
    fun toggleSelectAll(type: Int?) {
        when (type) {
            TabGiveMe -> {
                if (GiveMeList.filter { it.isCheck }.size == GiveMeList.size) {
                    GiveMeList.forEach { it.setCheck(false) }
                } else {
                    GiveMeList.forEach { it.setCheck(true) }
                }
                giveMeFragment?.adapter?.notifyDataSetChanged()
            }
            TabNoGiveMe -> {
                if (NoGiveMeList.filter { it.isCheck }.size == NoGiveMeList.size) {
                    NoGiveMeList.forEach { it.setCheck(false) }
                } else {
                    NoGiveMeList.forEach { it.setCheck(true) }
                }
                noGiveMeFragment?.adapter?.notifyDataSetChanged()
            }
            TabReceived -> {
                if (ReceivedList.filter { it.isCheck }.size == ReceivedList.size) {
                    ReceivedList.forEach { it.setCheck(false) }
                } else {
                    ReceivedList.forEach { it.setCheck(true) }
                }
                receivedFragment?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * With 5 of 5 ticked the label is the cancel text plus "(5)". With 2 of 5 it is the select-all
     * text plus "(2)". With none it is the plain select-all text. An empty list matches the first
     * branch and gives "(0)", but updateEmptyState hides the row then.
     */
    fun updateSelectAllText(type: Int?) {
        when (type) {
            TabGiveMe -> {
                val size = GiveMeList.filter { it.isCheck }.size
                if (size == GiveMeList.size) {
                    btnSellect.text = getString(R.string.cancel) + "($size)"
                } else if (size == 0) {
                    btnSellect.setText(R.string.all_select)
                } else {
                    btnSellect.text = getString(R.string.all_select) + "($size)"
                }
            }
            TabNoGiveMe -> {
                val size = NoGiveMeList.filter { it.isCheck }.size
                if (size == NoGiveMeList.size) {
                    btnSellect.text = getString(R.string.cancel) + "($size)"
                } else if (size == 0) {
                    btnSellect.setText(R.string.all_select)
                } else {
                    btnSellect.text = getString(R.string.all_select) + "($size)"
                }
            }
            TabReceived -> {
                val size = ReceivedList.filter { it.isCheck }.size
                if (size == ReceivedList.size) {
                    btnSellect.text = getString(R.string.cancel) + "($size)"
                } else if (size == 0) {
                    btnSellect.setText(R.string.all_select)
                } else {
                    btnSellect.text = getString(R.string.all_select) + "($size)"
                }
            }
        }
    }

    /**
     * Every fragment is hidden, then the target is shown or added under the tag that onCreate
     * looks up. An unknown index leaves all fragments hidden. The commit comes before
     * updateEmptyState, which only touches activity views.
     */
    private fun switchTab(tabIndex: Int) {
        transaction = fragmentManager.beginTransaction()
        detachFragments(transaction)
        if (tabIndex == TabGiveMe) {
            if (giveMeFragment != null) {
                transaction?.show(giveMeFragment!!)
            } else {
                giveMeFragment = GiveMeFragment()
                transaction?.add(R.id.fragment_payment_list, giveMeFragment!!, "giveMe")
            }
        } else if (tabIndex == TabNoGiveMe) {
            if (noGiveMeFragment != null) {
                transaction?.show(noGiveMeFragment!!)
            } else {
                noGiveMeFragment = NoGiveMeFragment()
                transaction?.add(R.id.fragment_payment_list, noGiveMeFragment!!, "noGiveMe")
            }
        } else if (tabIndex == TabReceived) {
            if (receivedFragment != null) {
                transaction?.show(receivedFragment!!)
            } else {
                receivedFragment = ReceivedFragment2()
                transaction?.add(R.id.fragment_payment_list, receivedFragment!!, "received")
            }
        }
        updateSelectAllText(tabIndex)
        transaction?.commit()
        updateEmptyState(tabIndex)
    }

    private fun updateEmptyState(tabIndex: Int) {
        // An empty list hides the button row. Any index other than the three tabs leaves the row
        // visible.
        when (tabIndex) {
            TabGiveMe -> {
                if (GiveMeList.isEmpty()) {
                    updateSelectAllText(tabIndex)
                    llBtn.visibility = View.GONE
                } else {
                    llBtn.visibility = View.VISIBLE
                }
            }
            TabNoGiveMe -> {
                if (NoGiveMeList.isEmpty()) {
                    updateSelectAllText(tabIndex)
                    llBtn.visibility = View.GONE
                } else {
                    llBtn.visibility = View.VISIBLE
                }
            }
            TabReceived -> {
                if (ReceivedList.isEmpty()) {
                    updateSelectAllText(tabIndex)
                    llBtn.visibility = View.GONE
                } else {
                    llBtn.visibility = View.VISIBLE
                }
            }
            else -> {
                llBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair triggers a reload. It runs the full three-step
        // chain with the loading dialog shown.
        if (requestCode == 256 && resultCode == 512) {
            LoadingDialog.show(context)
            (presenter as PaymentPresenter).model.loadGiveMeList("")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores fragments itself. Finding them by tag
        // before loadUserInfo calls switchTab stops a second copy of each from being added.
        giveMeFragment = fragmentManager.findFragmentByTag("giveMe") as GiveMeFragment?
        noGiveMeFragment = fragmentManager.findFragmentByTag("noGiveMe") as NoGiveMeFragment?
        receivedFragment = fragmentManager.findFragmentByTag("received") as ReceivedFragment2?
        setupViews()
        loadUserInfo()
    }

    override fun onPause() {
        super.onPause()
        // Page statistics are ended here and started in onResume under the same page name, so the
        // two calls stay paired.
        StatService.onPageEnd(context, "派送签收")
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(context, "派送签收")
    }

}
