/*
 * Runs the bill-entry screen as two tabs, a basic-info fragment and an extended-info fragment,
 * swapped in one container by check boxes that act as tab buttons. Most host and view getters
 * forward to the basic fragment, or to the extended fragment once it exists, so the presenter
 * reads the form through this activity. onCreate reads an optional order number and channel, which
 * select new bill or existing order and go to each fragment on creation, then shows the basic tab.
 * Tab switches are gated by validation, and notifyBillSaved either returns to the caller or resets
 * the form.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.utils.AppUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillHost;
import com.quavotia.galaxy.yimimobile.ui.bill.presenter.BillPresenter;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.BasicFragment;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.ExtendFragment;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 开单界面
 */
public class BillActivity extends BaseActivity<BillPresenter> implements CompoundButton.OnCheckedChangeListener, BillContract.BillView, BillHost {
    @BindView(R.id.cb_basic_info)
    AppCompatCheckBox mCbBasicInfo;
    @BindView(R.id.cb_expand)
    AppCompatCheckBox mCbExpand;
    @BindView(R.id.cb_write_message)
    AppCompatCheckBox mCbWriteMessage;


    /**
     * Expand items cached by setExpandList and returned by getExpandList when an existing
     * order is saved before the extend tab is opened.
     */
    List<ExpandBean> expandList = null;

    /**
     * Set by getFragment when onCreate first shows the basic tab; the getters below dereference it
     * without a check, so they rely on onCreate having run.
     */
    private BasicFragment basicFragment = null;

    /**
     * Stays null until the user first opens the extended tab, so getExtendFragment can return null
     * and the other uses here check it first.
     */
    private ExtendFragment extendFragment = null;

    private FragmentManager fragmentManager = null;

    /**
     * Pending transaction shared by showTab's steps; it is non-null only between beginTransaction
     * and commitTransaction.
     */
    private FragmentTransaction fragmentTransaction = null;

    /**
     * Empty or null means a new bill. Otherwise an existing order: different title, no discard
     * prompt on back, and notifyBillSaved returns to the caller.
     */
    private String orderNo = null;

    /**
     * Passed unchanged to each fragment in its arguments.
     */
    private String channel = null;

    //切换显示的Fragment
    private void showTab(int sign) {
        // Must run first: hideOtherFragments and attachFragment queue their operations on the
        // field this sets, which is null otherwise.
        beginTransaction();
        //隐藏其他Fragment
        hideOtherFragments(sign);
        Fragment fragment = getFragment(sign);
        attachFragment(R.id.fragment, fragment, sign);
        commitTransaction();
    }

    private void attachFragment(int layout, Fragment f, int position) {
        if (null != f) {
            // Only the first matching state is handled: a hidden fragment is shown, a detached one
            // reattached, and one never added is added. An added, visible fragment queues nothing.
            if (f.isHidden()) {
                fragmentTransaction.show(f);
            } else if (f.isDetached()) {
                fragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                // The tag is the tab's label text, which getFragment and hideOtherFragments later
                // look up through the same getString call.
                fragmentTransaction.add(layout, f, getString(position));
            }
        }
    }

    private FragmentTransaction beginTransaction() {
        // Reuses a pending transaction so several steps go into one commit.
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            //淡入淡出的切换动画
            fragmentTransaction.setTransition(4099);
        }
        return fragmentTransaction;
    }

    private void commitTransaction() {
        // Empty transactions are skipped; for example, tapping the basic tab while it is already
        // the only visible fragment queues no hide or show. The field is reset either way so the
        // next showTab starts afresh.
        if (fragmentTransaction != null && !fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
        }
        fragmentTransaction = null;
    }

    private Fragment getFragment(int sign) {
        Fragment fragment = null;
        // The arguments are built on every call but attached only to a newly created fragment; a
        // reused one keeps the values it was given first.
        Bundle data = new Bundle();
        data.putString("orderNo", orderNo);
        data.putString("channel", channel);
        switch (sign) {
            case R.string.extend_info: {
                if (extendFragment == null) {
                    // After the activity is recreated the fragment manager may already hold this
                    // tab under its tag; that instance is reused instead of adding a second one.
                    extendFragment = (ExtendFragment) fragmentManager.findFragmentByTag(getString(sign));
                }
                fragment = extendFragment;
                if (extendFragment == null) {
                    extendFragment = new ExtendFragment();
                    fragment = extendFragment;
                    fragment.setArguments(data);
                }
            }
            break;
            // Any sign other than the extended tab, including the basic-info string, selects the
            // basic fragment.
            default: {
                if (basicFragment == null) {
                    basicFragment = (BasicFragment) fragmentManager.findFragmentByTag(getString(sign));
                }
                fragment = basicFragment;

                if (basicFragment == null) {
                    basicFragment = new BasicFragment();
                    fragment = basicFragment;
                    fragment.setArguments(data);
                }
            }
            break;
        }
        return fragment;
    }

    private void hideOtherFragments(int currentPosition) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                String tag = fragment.getTag();
                // A fragment whose tag differs from the current tab's, including one with no tag,
                // is hidden if it is attached and visible.
                if (!TextUtils.equals(tag, getString(currentPosition))) {
                    if (!fragment.isDetached() && fragment.isVisible()) {
                        fragmentTransaction.hide(fragment);
                    }
                }
            }
        }
    }

    /**
     * Like the getters that follow, this reads one value straight from the basic fragment; which
     * value comes back is set by the fragment method called, here the member number.
     */
    @Override
    public String getCustomerName() {
        return basicFragment.getMemberNo();
    }

    @Override
    public String getCustomerPhone() {
        return basicFragment.getWeight();
    }

    @Override
    public String getVolume() {
        return basicFragment.getVolume();
    }

    @Override
    public String getPieces() {
        return basicFragment.getParts();
    }

    @Override
    public String getFreight() {
        return basicFragment.getFreightText();
    }

    @Override
    public String getDeliveryArea() {
        return basicFragment.getArriveDistrictCode();
    }

    @Override
    public ForwardZoneBean getForwardZone() {
        return basicFragment.getForwardZone();
    }

    @Override
    public String getGoodsName() {
        return basicFragment.getGoodsName();
    }

    @Override
    public String getPaymentType() {
        return basicFragment.getPaymentType();
    }

    @Override
    public boolean isVolumeExempt() {
        return basicFragment.isMailingGoods();
    }

    @Override
    public boolean getCollectionCheck() {
        // False when the extended tab was never opened, since its collection box does not exist
        // yet.
        if (extendFragment != null) {
            return extendFragment.isCollectionChecked();
        }
        return false;
    }

    @Override
    public boolean getPaymentFlag() {
        // True only when the extended fragment exists with its signed-receipt box checked and the
        // basic fragment's receipt flag equals 2; a checked box with flag 1 gives false.
        boolean isSignedReceiptChecked = false;
        boolean isReceiptTypeMatched = false;
        if (extendFragment != null) {
            isSignedReceiptChecked = extendFragment.isSignedReceiptChecked();
        }
        if (basicFragment != null) {
            isReceiptTypeMatched = basicFragment.getReceiptFlag().intValue() == 2;
        }
        return isSignedReceiptChecked && isReceiptTypeMatched;
    }

    @Override
    public boolean isForwardingAvailable() {
        return basicFragment.hasViaSite();
    }

    @Override
    public String getSenderInfo() {
        return basicFragment.getSenderContactCache();
    }

    @Override
    public String getWeight() {
        return basicFragment.getBillingWeight();
    }

    @Override
    public boolean isDelivery() {
        return basicFragment.isMonthlyCustomer();
    }

    @Override
    public BigDecimal getSmsFee() {
        return basicFragment.getServiceFee();
    }

    @Override
    public BigDecimal getCollectionFee() {
        return basicFragment.getCollectionAmount();
    }

    @Override
    public String getDeliveryType() {
        return basicFragment.getServiceMode();
    }

    public String getSenderName() {
        return basicFragment.getSenderPhone();
    }

    public String getSenderPhone() {
        return basicFragment.getSenderName();
    }

    public String getSenderAddress() {
        return basicFragment.getSenderAddress();
    }

    public String getReceiverName() {
        return basicFragment.getRecipientPhone();
    }

    public String getReceiverPhone() {
        return basicFragment.getRecipientName();
    }

    public String getReceiverAddress() {
        return basicFragment.getGisAddress();
    }

    @Override
    public String getDefaultAccount() {
        return basicFragment.getSenderName();
    }

    @Override
    public String getDestination() {
        return basicFragment.getArriveDistrictCode();
    }

    @Override
    public int getDestinationType() {
        // Derived from the current and arrival departments, both read from the basic fragment.
        return DepartmentRules.getBusinessModel(getSourceDepartment(), getTargetDepartment());
    }

    @Override
    public List<ExpandBean> getExpandItems() {
        // Returns an empty list, not null, when the extend tab was never opened.
        // getExpandList returns null in that case.
        return (extendFragment != null) ? extendFragment.buildExpandList() : new ArrayList<>();
    }

    @Override
    public void setExpandList(List<ExpandBean> expandList) {
        this.expandList = expandList;
    }
    /**
     * 是否代填
     *
     * @return true：代填
     * false：默认
     */
    @Override
    public boolean isWriteMessageChecked() {
        return mCbWriteMessage.isChecked();
    }

    @Override
    public boolean isCollectionPreset() {
        // Collection counts as preset only when the write-message box is unchecked.
        return !isWriteMessageChecked();
    }

    @Override
    public BigDecimal getCouponInfo() {
        return basicFragment.getFreight();
    }

    /**
     * 获得全部的信息
     *
     * @return 开单的数据
     */
    @Override
    public BillBean getFeeContext() {
        // Built by the basic fragment alone; the extended fragment is not consulted here.
        return basicFragment.buildBill();
    }

    @Override
    public String getRemarkCode() {
        return basicFragment.getRecipientDistrict();
    }

    @Override
    public BigDecimal getSingleFee() {
        return basicFragment.getManageFee();
    }

    @Override
    public BigDecimal getDeliveryFee() {
        return basicFragment.getDeliveryFee();
    }

    /**
     * 返回扩展项的fragment
     *
     * @return 扩展项的fragment
     */
    @Override
    public ExtendFragment getExtendFragment() {
        return extendFragment;
    }

    @Override
    public String getGoodsCategory() {
        return basicFragment.getGoodsCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void onBack(View v) {
        // Routes the base screen's back control through onBackPressed so both paths get the same
        // discard prompt.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //是否有已填写的内容
        boolean isNoSubmit = !"".equals(getCustomerName()) || getTargetDepartment() != null
                || !"".equals(getSenderAddress()) || !"".equals(getReceiverName())
                || !"".equals(getReceiverPhone()) || !"".equals(getReceiverAddress())
                || !"".equals(getRemarkCode()) || !"".equals(getSenderName())
                || !"".equals(getSenderPhone()) || !"".equals(getPieces())
                || !"".equals(getCustomerPhone()) || !"".equals(getVolume())
                || !"".equals(getGoodsName());
        // Any non-empty field or a chosen arrival department counts as entered content, and a
        // getter returning null also counts because "".equals(null) is false. The prompt appears
        // only for a new bill; an existing order or an untouched form goes straight back.
        if (StringUtils.isEmpty(orderNo) && isNoSubmit) {
            new MaterialDialog.Builder(BillActivity.this)
                    .positiveText(getString(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // Calling the superclass directly bypasses this override, so
                            // confirming does not prompt again; the negative button has no
                            // callback and leaves the screen open.
                            BillActivity.super.onBackPressed();
                        }
                    })
                    .negativeText(getString(R.string.no))
                    .title(getString(R.string.system_dialog_title))
                    .content(getString(R.string.system_dialog_toast))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the write-message box is handled; onCreate registers this listener on it for new
        // bills only.
        switch (compoundButton.getId()) {
            case R.id.cb_write_message:   //代填
                // Checking clears the sender phone and unchecks collection; unchecking restores
                // the sender contact and reloads collection info. The extended fragment may not
                // exist yet, hence the checks.
                if (b) {   //选中
                    basicFragment.clearSenderPhone();
                    if (extendFragment != null) {
                        extendFragment.uncheckCollection();
                    }
                } else {  //默认 false
                    basicFragment.restoreSenderContact();
                    if (extendFragment != null) {
                        extendFragment.loadCollectionInfo();
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.cb_basic_info, R.id.cb_expand})
    public void onClick(View v) {
        // Runs before either tab action so the coupon field loses focus even when the switch is
        // refused.
        if (extendFragment != null) {
            extendFragment.clearCouponFocus();
        }
        switch (v.getId()) {
            // Leaving the extended tab requires its inputs to validate, and there is nothing to
            // check if it was never opened. On failure both boxes are set back explicitly because
            // the tapped box has already toggled itself.
            case R.id.cb_basic_info: {  //基本信息
                //扩展项信息验证
                if (extendFragment == null || extendFragment.validateInputs()) {
                    showTab(R.string.basic_info);
                    mCbExpand.setChecked(false);
                    mCbBasicInfo.setChecked(true);

                    //通知重新计算运费
                    Intent intent = new Intent("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST");
                    sendBroadcast(intent);

                    AppUtils.hideKeyboard(getWindow());
                } else {
                    mCbExpand.setChecked(true);
                    mCbBasicInfo.setChecked(false);
                }
            }
            break;
            case R.id.cb_expand: {    //扩展信息

                // Entering the extended tab needs both an arrival district code and an arrival
                // department code, then a freight value; each failure shows a toast and keeps the
                // basic tab selected.
                if (StringUtils.isEmpty(basicFragment.getArriveDistrictCode()) || StringUtils.isEmpty(basicFragment.getArriveDeptCode())) {
                    //校验目的地是否选择
                    ToastUtils.show(getString(R.string.please_select_the_arrival_point));
                    mCbExpand.setChecked(false);
                    mCbBasicInfo.setChecked(true);
                } else if (StringUtils.isEmpty(basicFragment.getFreightText())) {
                    //校验运费是否为空
                    ToastUtils.show(getString(R.string.please_enter_shipping_charges));
                    mCbExpand.setChecked(false);
                    mCbBasicInfo.setChecked(true);
                } else {
                    showTab(R.string.extend_info);

                    mCbExpand.setChecked(true);
                    mCbBasicInfo.setChecked(false);

                    AppUtils.hideKeyboard(getWindow());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras arrive inside a nested bundle under the key "BillActivity"; without it the screen
        // opens as a new bill.
        Bundle bundle = getIntent().getBundleExtra("BillActivity");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", null);
            channel = bundle.getString("channel", null);
        }

        //设置标题的名字
        if (StringUtils.isEmpty(orderNo)) {
            setTitleText(R.string.title_bill);
            mCbWriteMessage.setVisibility(View.VISIBLE);
            // The box is checked before the listener is attached, so this initial state does not
            // call onCheckedChanged, which would dereference basicFragment before it exists.
            mCbWriteMessage.setChecked(true);
            mCbWriteMessage.setOnCheckedChangeListener(this);
        } else {
            setTitleText(R.string.title_orders);
        }

        // Must be assigned before showTab, whose beginTransaction uses it.
        fragmentManager = getSupportFragmentManager();
        showTab(R.string.basic_info);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space drops focus from the coupon field.
        if (extendFragment != null) {
            extendFragment.clearCouponFocus();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public BillPresenter createPresenter() {
        return newPresenter();
    }

    public BillPresenter newPresenter() {
        return new BillPresenter();
    }

    /**
     * 返回扩展项保存数据
     *
     * @return 扩展项的保存数据
     */
    @Override
    public List<ExpandBean> getExpandList() {
        // Three cases: a new bill without the extended tab gives null, any bill with the tab
        // opened gives freshly built items, and an existing order whose tab was never opened gives
        // the list cached by setExpandList, which may itself be null.
        if (StringUtils.isEmpty(orderNo) || extendFragment != null) {
            return extendFragment == null ? null : extendFragment.buildExpandList();
        } else {
            //有订单号且扩展项未加载时,使用缓存的数据
            return getModifiedData();
        }
    }
    @Override
    public List<ExpandBean> getModifiedData() {
        return expandList;
    }

    /**
     * 提交或者重置
     */
    @Override
    public void notifyBillSaved() {
        if (!StringUtils.isEmpty(orderNo)) {
            // An existing order hands its number back with result code 512 and closes the screen.
            Intent intent = new Intent();
            intent.putExtra("orderNo", orderNo);
            setResult(512, intent);
            finish();
        } else {
            // Rechecking fires onCheckedChanged if the box was unchecked, so the basic tab is
            // notified before startNextBill runs.
            mCbWriteMessage.setChecked(true);   //重置代填默认选中
            basicFragment.startNextBill();
            if (extendFragment != null) {
                extendFragment.resetFeeFields(new Integer[]{0});
            }
        }
    }

    /**
     * Both departments come from the basic fragment; getDestinationType and the back-press check
     * depend on them.
     */
    @Override
    public DepartmentBean getSourceDepartment() {
        return basicFragment.getCurrentDepartment();
    }

    @Override
    public DepartmentBean getTargetDepartment() {
        return basicFragment.getArriveDepartment();
    }

    @Override
    public String getDestinationCode() {
        return basicFragment.getArriveDeptCode();
    }
}
