/*
 * Declares the order bill screen's three sides: BillView for what the activity exposes, View for
 * what the basic tab shows, and Model for the lookups, fee queries and saving. Model methods that
 * return values answer at once. The void ones return nothing, so any answer reaches the tab
 * through View methods or through the callback passed in. The View's getters (buildBill,
 * getBillingWeight and the departments) let the model read the form back.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import android.content.Context;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.Callbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.fragment.ExtendFragment;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;

import java.math.BigDecimal;
import java.util.List;

/**
 * The order bill screen (BillActivity) and its basic tab (BasicFragment): what the tab shows and
 * what it asks of the model.
 */
public interface BillContract {

    /** BillActivity beyond what it offers its tabs as BillHost. */
    interface BillView {
        String getCustomerName();

        String getCustomerPhone();

        boolean isDelivery();

        BigDecimal getCollectionFee();

        List<ExpandBean> getExpandItems();

        String getRemarkCode();

        /**
         * Hands out the value-added tab itself, so its state can be read directly as well as
         * through the expand items and collection fee given here.
         */
        ExtendFragment getExtendFragment();
    }

    /** The basic tab. */
    interface View {
        /**
         * Same shape as BillContract3's fillBill: the bill, its fee items and a department.
         */
        void showOrder(BillBean bean, List<ExpandBean> list, DepartmentBean department);

        /**
         * showMessage tells whether to show a reason for the failure.
         */
        void onOrderLoadFailed(boolean showMessage);

        void onBillNo(String billNo);

        void onBillNoError();

        void onRouting(ResRouting.RouteBean data, int type);

        void onWaybillFee(ResWaybillFee data);

        void onStorage(ResStorage data);

        void onBusinessType(Integer businessType);

        void showCost(ResCost cost);

        /**
         * type uses the lookup codes listed on Model.queryContact.
         */
        void showSenderContacts(List<IContactInfoSender> list, int type);

        void showRecipientAddresses(List<ResContactInfoReceive.DataBean.RecordsBean> records, String provincesName, String cityName, String districtsName);

        void clearContact(int type);

        void addContactWatchers(int type);

        void onDepartmentSelected(DepartmentBean department, String detailAddress, String districtCode);

        void openGisAddress();

        /**
         * The lists are nested by level: the second holds one list per first-level entry, and the
         * third holds one list per first- and second-level pair.
         */
        void showDistrictPicker(List<DistrictBean> options1Items, List<List<DistrictBean>> options2Items, List<List<List<DistrictBean>>> options3Items);

        void showValidationError(int type);

        void showCityError(int type);

        void confirmQuantityMismatch();

        void onBillSaved(List<ExpandBean> expandList);

        void resetBill(int t);

        Context getContext();

        /**
         * Gives queries that need the form's current values the bill as entered; the getters below
         * add the billing weight and the departments.
         */
        BillBean buildBill();

        String getBillingWeight();

        DepartmentBean getCurrentDepartment();

        DepartmentBean getArriveDepartment();
    }

    /**
     * Lookups, fee queries and saving for the basic tab. The members named as in
     * BillContract3.BillModel are the new-bill model's own (local data) or answer this tab.
     */
    interface Model {
        /**
         * channel is the order channel, or null, as for BillContract3.BillModel.requestBillNo.
         */
        void requestBillNo(String channel);

        void loadOrder(String orderNo);

        void syncBaseData();

        long getBillCount();

        ProductBean getDefaultProduct();

        DictionaryValue getDefaultPaymentMethod();

        DictionaryValue findServiceMode(String productName);

        List<DictionaryValue> getDictionaryValues(String dictType, int scope, String compCode);

        /**
         * Product types with transit times for a destination district and city. sortProducts takes
         * and returns such a list, and BillAdapter shows its rows.
         */
        List<ProductTimeBean> queryProductTimes(String districtCode, String cityCode);

        List<ProductTimeBean> sortProducts(List<ProductTimeBean> products);

        /**
         * Takes the same four arguments, in the same order, as GoodsNameAdapter.setQueryParams.
         */
        List<GoodsApplyBean> queryGoodsApply(String arriveDeptCode, String goodsName, String compCode, String deptCode);

        /**
         * Answers through its return value, so the caller waits for as long as the lookup takes.
         */
        BigDecimal queryWeightPerCube(String srcDeptCode, String destDeptCode, String volume, String mailingType);

        boolean isOverForceDeliveryWeight();

        void queryRegionList();

        /**
         * The department, region and picker positions come back through the callback, not a return
         * value.
         */
        void queryLocation(String deptCode, String districtCode, Callbacks.LocationCallback callback);

        void locateRecipient(String areaCode, String provinceName, String cityName, String districtName, String detailAddress);

        void queryGisArea(DistrictBean province, DistrictBean city, String street);

        /** type 1 sender by phone, 2 recipient by phone, 3 sender by member number, 4 superior customer. */
        void queryContact(String key, int type);

        void queryRouting(String deptCode, String arriveDeptCode, String productType, int type);

        void queryWaybillFee(String deptCode, String receiveProvince, String sourceDeptCode, String arriveDeptCode, String route);

        void queryDepartmentInfo(DepartmentBean department);

        /**
         * The delivery, management and service fee queries share one parameter list; each hands
         * its fee to the FeeCallback it is given.
         */
        void queryDeliveryFee(FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo);

        void queryManageFee(FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo);

        void queryServiceFee(FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo);

        /**
         * Takes the same arguments as BillContract3.BillModel.calculateCostPrice; View.showCost is
         * the tab's method that takes a ResCost.
         */
        void calculateCostPrice(String businessType, BillBean bill, List<ExpandBean> expands, boolean selfPickup);

        void completeCostQuery();

        BigDecimal getDailyTotal(String userAccount, String compCode, String senderPhone);

        void saveBill(BillBean bill, List<ExpandBean> expandList, String chargeableWeight);

        /**
         * Takes the same arguments as saveBill (the bill, its fee items and the chargeable weight)
         * as a separate entry point for saving.
         */
        void confirmSaveBill(BillBean bill, List<ExpandBean> expandList, String chargeableWeight);

        void printBill(String userAccount, String compCode);
    }
}
