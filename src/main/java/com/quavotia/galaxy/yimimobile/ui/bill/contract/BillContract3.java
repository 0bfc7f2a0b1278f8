package com.quavotia.galaxy.yimimobile.ui.bill.contract;

import android.content.Context;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.Callbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentDis;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResSalServiceFee;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;

import java.math.BigDecimal;
import java.util.List;

/**
 * New waybill entry (NewBillActivity): what the screen shows and hands over (BillView) and the
 * lookups, fee queries and saving behind it (BillModel).
 */
public interface BillContract3 {

    interface BillView {
        Context getContext();

        void openGisActivity();

        void applyFreightPrice();

        BigDecimal getFreightAmount();

        String getGoodsTypeCode();

        String getGoodsName();

        /** The sender contact last looked up, as JSON ("" when none). */
        String getSenderContact();

        BigDecimal getSurchargeFee();

        BigDecimal getCodFee();

        /** Shows and returns the chargeable weight ("" when no weight is entered). */
        String updateChargeWeight();

        boolean isSelfPickup();

        DepartmentBean getOriginDepartment();

        DepartmentBean getCurrentDepartment();

        void resetFormByMode(int mode);

        void selectViaSite(DepartmentBean departmentBean, String excludeDeptDistrict, String districtCode);

        void fillBill(BillBean bill, List<ExpandBean> expands, DepartmentBean crd);

        void loadAreaList(ResAreaListCode.DataBean dispatchList);

        void showCost(ResCost cost);

        void checkCoupon(ResCoupon.CouponBean coupon);

        void showDeliveryFee(ResDepartmentDis resArea);

        void showRoute(ResRouting.RouteBean route, int s);

        void applyServiceFee(ResSalServiceFee feeRes, String feeType);

        void applyServiceModes(ResServiceMode modes);

        void applyStorage(ResStorage storageBean);

        void applyWaybillFee(ResWaybillFee feeBean);

        void applyServiceType(Integer type);

        /** A ResDepartmentInfo.DataBean or a QueryAreaByGisBean for the recipient address. */
        void applyDepartmentOrArea(Object object);

        /** The bill was saved with these services. */
        void applyExpandList(List<ExpandBean> expandBeans);

        /** identify: 1 sender by phone, 3 sender by member number, 4 superior customer. */
        void showContactChoice(List<IContactInfoSender> contact, int identify);

        void showReceiverAddresses(List<ResContactInfoReceive.DataBean.RecordsBean> results, String provinceName, String cityName, String districtName);

        void setMvsLists(List<ResBillSetting.DataBean.MvsBean> billSettingList, List<ResBillSetting.DataBean.MvsBean> defaultSettingList);

        void showAreaPicker(List<DistrictBean> options1Items, List<List<DistrictBean>> options2Items, List<List<List<DistrictBean>>> options3Items);

        boolean canSubmit();

        String getWeight();

        String getVolume();

        String getParts();

        String getFreight();

        List<ResServiceMode.serviceMode> getServiceModes();

        String getCustomerId();

        String getProductCode2();

        String getSmallAreaCode();

        void showInputError(int errorCode);

        void onProductTimesLoaded(List<ProductTimeBean> productTimes, int errorCode);

        void showOrderLoadError(boolean showReason);

        void onBillNoLoaded(String billNo);

        /** The fee query of this service code failed: its fee is cleared. */
        void onExpandCodeChanged(String code);

        void onModeChanged(int billMode);

        /** 1: pick the recipient's province, city and district; 2: enter the street address. */
        void showRecipientHint(int type);

        void bindWatchers(int mode);

        List<ExpandBean> getExpandList();

        BillBean getBillBean();

        void onNumberGetError();
    }

    interface BillModel {
        /** Fetches a new bill number (channel: the order channel, or null) for onBillNoLoaded. */
        void requestBillNo(String channel);

        /** Refreshes the basic data the screen looks up. */
        void syncBaseData();

        /** Loads an order into the form (fillBill), or showOrderLoadError. */
        void loadOrder(String orderNo);

        /** Loads the page settings of a department (setMvsLists). */
        void loadDepartment(String deptCode);

        /** Bills saved today by this user (the goods-number sequence). */
        long getBillCount();

        int getCompanyType();

        void queryCustomer(String phone, String memberNo, String deptCode);

        void querySuperiorCustomer(String customerCode, int identify);

        /** Recipient lookup by phone (identify 2): showReceiverAddresses. */
        void queryContactInfo(String phone, int identify);

        void queryLocation(String deptCode, String districtCode, Callbacks.LocationCallback callback);

        /** Product times for the destination first when productType is empty, then the route (showRoute). */
        void queryRoute(int mode, String destDeptCode, String srcDeptCode, String productType);

        void queryRegionList();

        /** Checks the recipient region and street, then opens the map. */
        void queryGisArea(DistrictBean province, DistrictBean city, String street);

        /** Dispatch area and target department of a recipient address (applyDepartmentOrArea). */
        void queryAddress(String districtCode, String provinceName, String cityName, String districtName, String street);

        /** Dispatch area of an address as the GIS of a department sees it (applyDepartmentOrArea). */
        void queryAreaByGis(String street, String districtName, String cityName, String provinceName, String deptCode);

        void requestDispatchAreas(String destDeptCode);

        void queryDeliveryFee(String srcDeptCode, String consigneeProvinceCode, String deptCode, String destDeptCode, String route);

        void requestServiceFee(int bizType, String feeCode, String fee, String expandValue, boolean monthly, String memberNo, String freight, boolean focused);

        void calculatePrice(String feeCode, String weight, String chargeWeight, String freight, String destDeptCode, String forwardZoneCode, String volume);

        void queryLineFreight(String deptCode, String deliveryArea, String deliveryCode, int contactMode);

        /** Freight of the bill on the screen between these departments, for this chargeable weight. */
        void queryFee(int type, String destDeptCode, String srcDeptCode, String chargeWeight);

        /** Freight of the bill from the rate table (applyWaybillFee). */
        void calculateWaybillFee(BillBean bill, List<ExpandBean> expands, String chargeWeight);

        /** Final freight when no customer discount applies (applyFreightPrice). */
        void calculateFreight(String compCode, String deliveryFee, String baseFreight, String goodsType, String productType, String route, String chargeWeight);

        void calculateCostPrice(String businessType, BillBean bill, List<ExpandBean> expands, boolean selfPickup);

        void queryCoupon(String couponNo, String compCode);

        void checkProductType(String productName);

        BigDecimal queryWeightPerCube(String srcDeptCode, String destDeptCode, String volume, String mailingType);

        List<GoodsApplyBean> queryGoodsApply(String arriveDeptCode, String goodsName, String compCode, String deptCode);

        DictionaryValue findServiceMode(String productName);

        DictionaryValue getDefaultPaymentMethod();

        void queryDefaultDictionary(FeeQueryCallbacks.DictionaryCallback callback, String dictType, String compCode);

        DictionaryValue getDictionaryValue(String dictKey, String dictType);

        List<DictionaryValue> getDictValues(String dictType, String compCode);

        List<DictionaryValue> getDictionaryValues(String dictType, int scope, String compCode);

        /** A company setting ("" when not set). */
        String queryConfig(String key, String compCode);

        BigDecimal getDailyTotal(String userAccount, String compCode, String senderPhone);

        void saveDraft(BillBean bill, List<ExpandBean> expands);

        void saveAndPrint(BillBean bill, List<ExpandBean> expands, String chargeWeight);

        void printBill(String userAccount, String compCode);
    }
}
