/*
 * Drives the waybill entry screen. The inner BillModelImpl answers the screen's calls in two ways:
 * it posts small request bodies to server endpoints and hands each reply back through BillView
 * methods, or it reads local basic-data, dictionary and bill tables through ORMLite and returns
 * the result directly. Most request bodies carry the company code read from the "user"
 * preferences. The usual chain runs from the bill number and department settings, through sender
 * and recipient lookups and address-to-department resolution, to route, service modes and storage,
 * and then to delivery fee, freight, cost and service fees. Saving validates the bill with
 * findInputError, posts the body built by saveRequest, keeps the bill locally with save_type 2,
 * and prints it when it has no order number. Each reply callback that touches the screen checks
 * view for null first.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.PhoneUtils;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.print.PrintService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.ProductTypeRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.WeightRatioBean;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.Callbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract3;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDao;
import com.quavotia.galaxy.yimimobile.ui.bill.dao.BillingDataSource;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.Location;
import com.quavotia.galaxy.yimimobile.ui.bill.model.QueryAreaByGisBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.request.ReqBillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.request.ReqSalServiceFeeApi;
import com.quavotia.galaxy.yimimobile.ui.bill.model.request.ReqServiceMode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.request.ReqWaybillFee;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResAreaListCode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResBillSetting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentDis;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResSalServiceFee;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResServiceMode;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * New waybill entry: the bill number, sender and recipient lookups, route, fees and freight from the
 * server, local drafts and basic data, and saving the bill.
 */
public class BillPresenter3 extends BasePresenter<BillContract3.BillModel> {

    /** save_type of a bill saved to the server and kept as history. */
    static final int SAVE_TYPE_SAVED = 2;

    /** A new bill number. */
    static class BillNoResponse extends ResModel {
        /**
         * Passed to onBillNoLoaded unchecked, so the screen receives null if the answer carries no
         * number.
         */
        String data;
    }

    /** The business type of a route. */
    static class TypeResponse extends ResModel {
        /**
         * Handed to applyServiceType exactly as received, null included.
         */
        Integer data;
    }

    /** An order as a bill with its services. */
    static class OrderResponse extends ResModel {
        /**
         * loadOrder treats a null here, or a null bill inside it, as a failed load and calls
         * showOrderLoadError.
         */
        OrderData data;
    }

    /**
     * Body of an order answer. expands goes to fillBill unchecked and may be null.
     */
    static class OrderData {
        BillBean bill;
        List<ExpandBean> expands;
    }

    /**
     * Answer of the GIS area query. When data is null, queryAreaByGis passes an empty
     * QueryAreaByGisBean to the screen instead.
     */
    static class GisAreaResponse extends ResModel {
        QueryAreaByGisBean data;
    }

    /**
     * Each data helper is created once per presenter and shared by all model methods.
     * departmentService resolves department codes to beans, and districtService turns district
     * codes into province, city and district chains.
     */
    private final DepartmentService departmentService = new DepartmentService();
    private final DictionaryRepository dictionaryRepository = new DictionaryRepository();
    private final DistrictDataService districtService = new DistrictDataService();
    /**
     * Local store of drafts and saved bills, used by keepSavedBill, saveDraft and printBill.
     */
    private final BillingDataSource billingDataSource = new BillingDataSource();

    /**
     * The model is an inner class so that its callbacks can reach this presenter's view, post and
     * request.
     */
    public BillPresenter3() {
        model = new BillModelImpl();
    }

    private BillContract3.BillView billView() {
        // The cast assumes the attached view is a BillView. Synchronous model methods call this
        // without a null check, so the screen must be attached when they run.
        return (BillContract3.BillView) view;
    }

    private static SharedPrefs userPrefs() {
        // Built anew from the application context on every call, so the presenter keeps no copy of
        // the user settings.
        return new SharedPrefs.Builder().name("user").build(YmApp.getAppContext());
    }

    private static String companyCode() {
        // Empty string, not null, when no company is stored. Most request bodies below carry this
        // value.
        return userPrefs().getString("company_code", "");
    }

    private static String deptCode() {
        // Empty string when absent. calculatePrice sends it as the department of its fee query.
        return userPrefs().getString("department_code", "");
    }

    private void dismissLoading() {
        // The dialog needs the view's context, so nothing is dismissed once the screen has gone.
        if (view != null) {
            LoadingDialog.dismiss(billView().getContext());
        }
    }

    /** The number of the text, or null when it is empty or no number. */
    private static BigDecimal decimal(String text) {
        // Blank text and unparseable text both give null, so callers handle a single case. For
        // example, "12.5 " gives 12.5 after trimming, and "abc" gives null.
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isZero(BigDecimal value) {
        // Null counts as zero, so an unparseable count or weight fails the zero checks in
        // findInputError. A goods count of "x" is not empty, parses to null and yields code 22.
        return value == null || value.compareTo(BigDecimal.ZERO) == 0;
    }

    private static ExpandBean findExpand(List<ExpandBean> expands, String type) {
        // Returns the first service of the given type. A null list or no match gives null. type
        // must not be null, since equals is called on it.
        if (expands != null) {
            for (ExpandBean expand : expands) {
                if (type.equals(expand.getExpandType())) {
                    return expand;
                }
            }
        }
        return null;
    }

    /**
     * The product types offered from one department to another; without transit times recorded for
     * the pair, every product of the basic data.
     */
    private static List<ProductTimeBean> productTimes(String srcDeptCode, String destDeptCode) {
        // A fresh repository is made on every call, so nothing is cached between route queries.
        ProductTypeRepository repository = new ProductTypeRepository();
        List<ProductTimeBean> times = repository.listProductTimes(srcDeptCode, destDeptCode);
        // With no transit times for the pair, each product becomes an entry carrying only its
        // code, its name and the two department codes. These entries are added to the list the
        // repository returned, so the screen still gets a choice.
        if (times.isEmpty()) {
            for (ProductBean product : repository.listProducts()) {
                ProductTimeBean time = new ProductTimeBean();
                time.setProductCode(product.getProductCode());
                time.setProductName(product.getProductName());
                time.setSourceZoneCode(srcDeptCode);
                time.setDestZoneCode(destDeptCode);
                times.add(time);
            }
        }
        return times;
    }

    /** The fee request of a bill: route, product, goods, weight and volume. */
    static ReqWaybillFee feeRequest(BillBean bill, String chargeWeight) {
        // Codes are copied as they are. Numeric fields go through decimal, so a blank or
        // unparseable weight or volume is sent as null rather than zero.
        ReqWaybillFee request = new ReqWaybillFee();
        request.setCompCode(bill.getCompanyCode());
        request.setSourceZoneCode(bill.getSendDestinationAddressCode());
        request.setDestZoneCode(bill.getDestinationAddressCode());
        request.setProductType(bill.getProductType());
        request.setGoodsType(bill.getGoodsCode());
        request.setServiceMode(bill.getServiceMode());
        request.setRealWeight(decimal(bill.getGoodsWeight()));
        request.setWeight(decimal(chargeWeight));
        request.setVolume(decimal(bill.getVolume()));
        BigDecimal count = decimal(bill.getGoodsCount());
        // The count is truncated to an int: "2.7" gives 2, and a blank count gives null.
        request.setGoodsNumber(count == null ? null : count.intValue());
        return request;
    }

    /**
     * The first input error of a bill about to be saved, as a showInputError code; 0 when there is
     * none.
     */
    int findInputError(BillBean bill, List<ExpandBean> expands, boolean handwork) {
        // Checks run in a fixed order and the first failure wins. A bill missing both the sender
        // phone and the recipient phone reports 7, the sender's code.
        if (StringUtils.isEmpty(bill.getBillNo())) {
            return 1;
        }
        // The number must pass isWaybillNo only when handwork is true; saveAndPrint reads that
        // flag from the user preferences.
        if (handwork && !StringUtils.isWaybillNo(bill.getBillNo())) {
            return 39;
        }
        if (StringUtils.isEmpty(bill.getSenderPhone())) {
            return 7;
        }
        if (PhoneUtils.isInvalidPhone(bill.getSenderPhone())) {
            return 30;
        }
        if (StringUtils.isEmpty(bill.getSenderName())) {
            return 8;
        }
        if (StringUtils.isEmpty(bill.getRecipientPhone())) {
            return 2;
        }
        if (PhoneUtils.isInvalidPhone(bill.getRecipientPhone())) {
            return 31;
        }
        if (StringUtils.isEmpty(bill.getRecipientName())) {
            return 4;
        }
        if (StringUtils.isEmpty(bill.getRecipientDistrictName())) {
            return 5;
        }
        if (StringUtils.isEmpty(bill.getRecipientAddress())) {
            return 6;
        }
        if (StringUtils.isEmpty(bill.getDestinationAddressCode())) {
            return 19;
        }
        if (StringUtils.isEmpty(bill.getProductType())) {
            return 3;
        }
        if (StringUtils.isEmpty(bill.getGoodsName())) {
            return 13;
        }
        if (StringUtils.isEmpty(bill.getGoodsCount())) {
            return 10;
        }
        // Count and weight are each checked twice: 10 or 11 when blank, then 22 or 23 when they
        // parse to zero or fail to parse.
        if (isZero(decimal(bill.getGoodsCount()))) {
            return 22;
        }
        if (StringUtils.isEmpty(bill.getGoodsWeight())) {
            return 11;
        }
        if (isZero(decimal(bill.getGoodsWeight()))) {
            return 23;
        }
        if (StringUtils.isEmpty(bill.getServiceMode())) {
            return 15;
        }
        if (StringUtils.isEmpty(bill.getPaymentType())) {
            return 16;
        }
        if (StringUtils.isEmpty(bill.getFreight())) {
            return 17;
        }
        // ID numbers are optional. Only a non-empty one must pass isIdNumber, and the sender's
        // (65) is checked before the consignee's (64).
        if (!StringUtils.isEmpty(bill.getIdCardNumber()) && !StringUtils.isIdNumber(bill.getIdCardNumber())) {
            return 65;
        }
        if (!StringUtils.isEmpty(bill.getConsigneeIdCardNumber()) && !StringUtils.isIdNumber(bill.getConsigneeIdCardNumber())) {
            return 64;
        }
        // A CT02 service needs attributes 3, 5, 6 and 7 to be non-empty, a fee that parses to a
        // non-zero number, and attribute6 equal to the sender name by exact, case-sensitive
        // String.equals.
        ExpandBean collection = findExpand(expands, "CT02");
        if (collection != null) {
            if (StringUtils.isEmpty(collection.getAttribute3()) || StringUtils.isEmpty(collection.getAttribute5())
                    || StringUtils.isEmpty(collection.getAttribute6()) || StringUtils.isEmpty(collection.getAttribute7())) {
                return 40;
            }
            if (isZero(decimal(collection.getServiceFee()))) {
                return 43;
            }
            if (!collection.getAttribute6().equals(bill.getSenderName())) {
                return 34;
            }
        }
        ExpandBean declared = findExpand(expands, "CT03");
        // CT03 and CT04 services only need a fee that parses to a non-zero number.
        if (declared != null && isZero(decimal(declared.getServiceFee()))) {
            return 44;
        }
        ExpandBean signBack = findExpand(expands, "CT04");
        if (signBack != null && isZero(decimal(signBack.getServiceFee()))) {
            return 48;
        }
        // Freight below the waybill cost fails with 68: a cost of 12 with freight "10" gives 68,
        // while freight "12" passes. If either value is missing, the comparison is skipped and the
        // bill passes.
        BigDecimal cost = bill.getWaybillCost();
        BigDecimal freight = decimal(bill.getFreight());
        if (cost != null && freight != null && freight.compareTo(cost) < 0) {
            return 68;
        }
        return 0;
    }

    /** The save request of a bill and its services. */
    public static ReqBillBean saveRequest(BillBean bill, List<ExpandBean> expands) {
        // Long.valueOf needs integer text, so a bill number with any other character throws
        // NumberFormatException here, before anything is built. The parsed value is reused as the
        // waybill number of every service entry below.
        Long waybillNo = Long.valueOf(bill.getBillNo());
        ReqBillBean request = new ReqBillBean();
        request.setWaybillNo(waybillNo);

        ReqBillBean.WaybillEntity entity = new ReqBillBean.WaybillEntity();
        entity.setWaybillNo(bill.getBillNo());
        // Entries are sent with waybill type 1 and status 1, and the consignor time is the moment
        // this request is built.
        entity.setWaybillType(1);
        entity.setWaybillStatus(1);
        entity.setCompCode(bill.getCompanyCode());
        entity.setCreater(bill.getUserName());
        entity.setConsignor(bill.getUserCode());
        entity.setConsignorTime(System.currentTimeMillis());
        entity.setSourceZoneCode(bill.getSendDestinationAddressCode());
        entity.setSourceZoneName(bill.getSendDestinationAddress());
        entity.setDestZoneCode(bill.getDestinationAddressCode());
        entity.setDestZoneName(bill.getDestinationAddress());
        entity.setToCompCode(bill.getToCompCode());
        entity.setRouteCode(bill.getRouteCode());
        entity.setRouteName(bill.getRouteName());
        entity.setProductType(bill.getProductType());
        entity.setConsignCode(bill.getGoodsCode());
        entity.setConsignName(bill.getGoodsName());
        entity.setPackingSpecification(bill.getPackageNotes());
        entity.setGoodsNo(bill.getGoodsNo());
        // The quantity is truncated by intValue. The chargeable weight passes the goods weight as
        // its second argument, where the other amounts pass "0".
        entity.setQuantity(DecimalUtils.toBigDecimal(bill.getGoodsCount(), "0").intValue());
        entity.setRealWeight(DecimalUtils.toBigDecimal(bill.getGoodsWeight(), "0"));
        entity.setChargeableWeight(DecimalUtils.toBigDecimal(bill.getChargeableWeight(), bill.getGoodsWeight()));
        entity.setVolume(DecimalUtils.toBigDecimal(bill.getVolume(), "0"));
        // Service mode and payment type must be integer text when present. Blank values are sent
        // as null, and non-numeric text throws NumberFormatException.
        entity.setServiceType(StringUtils.isEmpty(bill.getServiceMode()) ? null : Integer.valueOf(bill.getServiceMode()));
        entity.setPaymentType(StringUtils.isEmpty(bill.getPaymentType()) ? null : Integer.valueOf(bill.getPaymentType()));
        entity.setTotalFreight(DecimalUtils.toBigDecimal(bill.getFreight(), "0"));
        entity.setPaymentAmount(DecimalUtils.toBigDecimal(bill.getTotalMoney(), "0"));
        entity.setDonationPaymentAmount(DecimalUtils.toBigDecimal(bill.getSendMoney(), "0"));
        entity.setPaidPaymentAmount(DecimalUtils.toBigDecimal(bill.getPayMoney(), "0"));
        // What each side pays, split by payment type and goods charge as the waybill of the bill has it;
        // a bill too incomplete for a waybill (no business type) sends its own amounts.
        try {
            TaskWayBillBean amounts = new TaskWayBillBean(bill, expands);
            entity.setPaymentAmount(amounts.getPaymentAmount());
            entity.setDonationPaymentAmount(amounts.getDetailsDonationPaymentAmount());
            entity.setPaidPaymentAmount(amounts.getDetailsPaidPaymentAmount());
        } catch (NumberFormatException e) {
            // The amounts above stay.
        }
        entity.setWaybillCost(bill.getWaybillCost());
        entity.setForwardCode(bill.getForwardCode());
        entity.setForwardName(bill.getForwardName());
        // isForward is derived rather than read from the bill: 1 when a forward code is set,
        // otherwise 0.
        entity.setIsForward(StringUtils.isEmpty(bill.getForwardCode()) ? 0 : 1);
        entity.setBusinessModel(bill.getBusinessModel());
        // A blank business type is sent as 1; any other value must be integer text.
        entity.setBizType(StringUtils.isEmpty(bill.getBusinessType()) ? 1 : Integer.valueOf(bill.getBusinessType()));
        entity.setOrderNo(bill.getOrderNo());
        entity.setMemo(bill.getRemark());
        // When present, the CT00 service supplies the coupon code from attribute1 and the coupon
        // amount from its fee. It also goes into the service list below like every other service.
        ExpandBean coupon = findExpand(expands, "CT00");
        if (coupon != null) {
            entity.setCouponCode(coupon.getAttribute1());
            entity.setCouponAmount(DecimalUtils.toBigDecimal(coupon.getServiceFee(), "0"));
        }
        request.setWaybillEntity(entity);

        ReqBillBean.ReceiveAddress address = new ReqBillBean.ReceiveAddress();
        address.setWaybillNo(bill.getBillNo());
        address.setCompCode(bill.getCompanyCode());
        address.setCreater(bill.getUserName());
        address.setSender(bill.getSenderName());
        address.setSendPhone(bill.getSenderPhone());
        address.setSenderAddress(bill.getSenderAddress());
        address.setSendCustCode(bill.getMemberNo());
        address.setIdCardNumber(bill.getIdCardNumber());
        address.setConsignee(bill.getRecipientName());
        address.setConsigneePhone(bill.getRecipientPhone());
        // The district name and the street text are joined with no separator, so "Haidian" and "5
        // Road" become "Haidian5 Road".
        address.setConsigneeAddress(bill.getRecipientDistrictName() + bill.getRecipientAddress());
        address.setConsigneeAddressCode(bill.getConsigneeAddressCode());
        address.setProvinceCode(bill.getRecipientProvinceCode());
        address.setConsigneeIdCardNumber(bill.getConsigneeIdCardNumber());
        address.setDispatchBigAreaCode(bill.getDispatch_big_area_code());
        address.setDispatchSmallAreaCode(bill.getDispatch_small_area_code());
        request.setReceiveAddress(address);

        // Every service, CT00 included, becomes one fee entry with its type, its fee and all ten
        // attributes. A null list gives an empty service list, not null.
        List<ReqBillBean.ServiceFee> services = new ArrayList<>();
        if (expands != null) {
            for (ExpandBean expand : expands) {
                ReqBillBean.ServiceFee fee = new ReqBillBean.ServiceFee();
                fee.setWaybillNo(waybillNo);
                fee.setCompCode(bill.getCompanyCode());
                fee.setCreater(bill.getUserName());
                fee.setServiceTypeCode(expand.getExpandType());
                fee.setOutFeeAmt(DecimalUtils.toBigDecimal(expand.getServiceFee(), "0"));
                fee.setAttribute1(expand.getAttribute1());
                fee.setAttribute2(expand.getAttribute2());
                fee.setAttribute3(expand.getAttribute3());
                fee.setAttribute4(expand.getAttribute4());
                fee.setAttribute5(expand.getAttribute5());
                fee.setAttribute6(expand.getAttribute6());
                fee.setAttribute7(expand.getAttribute7());
                fee.setAttribute8(expand.getAttribute8());
                fee.setAttribute9(expand.getAttribute9());
                fee.setAttribute10(expand.getAttribute10());
                services.add(fee);
            }
        }
        request.setServiceList(services);
        return request;
    }

    /** Keeps a saved bill and its services in the local history (table "bill", save_type 2). */
    void keepSavedBill(BillBean bill, List<ExpandBean> expands) {
        // The bill is deleted by number and written again as a draft, then read back and marked
        // with save_type 2. The write goes through the data source and the mark through the
        // ORMLite DAO.
        billingDataSource.delete(bill.getBillNo());
        billingDataSource.saveDraft(bill, expands);
        try {
            Dao<BillBean, Integer> billDao = DbHelper.dao(BillBean.class);
            // ORMLite's update matches rows by id, so the row read back, which carries the stored
            // id, is updated rather than the bill passed in.
            BillBean stored = billingDataSource.getBill(bill.getBillNo());
            stored.setSaveType(SAVE_TYPE_SAVED);
            billDao.update(stored);
        } catch (SQLException e) {
            // Database errors surface as an unchecked IllegalStateException, as in the other DAO
            // helpers of this class.
            throw new IllegalStateException(e);
        }
    }

    /** Saved bills of this account and company since the start of today. */
    private List<BillBean> savedToday(String userAccount, String compCode) {
        // Start of today in the device's default time zone. create_time is compared in epoch
        // milliseconds, so a bill saved at 23:59 yesterday is left out.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        try {
            Dao<BillBean, Integer> billDao = DbHelper.dao(BillBean.class);
            // All four conditions must hold: saved (save_type 2), created since midnight, same
            // account and same company. Drafts never count.
            return billDao.queryBuilder().where().eq("save_type", SAVE_TYPE_SAVED)
                    .and().ge("create_time", calendar.getTimeInMillis())
                    .and().eq("user_account", userAccount)
                    .and().eq("company_code", compCode)
                    .query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a bill to the print service. */
    void print(BillBean bill, List<ExpandBean> expands) {
        TaskWayBillBean wayBill;
        try {
            // TaskWayBillBean throws NumberFormatException for a bill too incomplete to print. The
            // user then gets a toast and nothing is sent to the print service.
            wayBill = new TaskWayBillBean(bill, expands);
        } catch (NumberFormatException e) {
            ToastUtils.show("运单信息不完整，无法打印");
            return;
        }
        // A bill entered on the phone is never marked as big goods; the print service reads the mark.
        if (wayBill.getIsBigGoods() == null) {
            wayBill.setIsBigGoods(0);
        }
        Context context = YmApp.getAppContext();
        // The application context is used, not the screen's, because print runs from the save
        // callback even after the view has gone. PrintService receives the type "0" and the
        // parcelable waybill as extras.
        Intent intent = new Intent(context, PrintService.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putParcelable("wayBill", wayBill);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    /**
     * Network methods return at once and report later through BillView callbacks. The count,
     * ratio, goods and dictionary methods read local tables and return their result directly.
     */
    class BillModelImpl implements BillContract3.BillModel {

        @Override
        public void requestBillNo(String channel) {
            // The channel comes from the caller. On failure onNumberGetError is called without the
            // server's message.
            ReqBillNo request = new ReqBillNo();
            request.compCode = companyCode();
            request.deptCode = deptCode();
            request.channel = channel;
            post(UrlConfig.BILL_NUMBER, request, BillNoResponse.class, new Callback<BillNoResponse>() {
                @Override
                public void onSuccess(BillNoResponse response) {
                    if (view != null) {
                        billView().onBillNoLoaded(response.data);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        billView().onNumberGetError();
                    }
                }
            });
        }

        @Override
        public void syncBaseData() {
            // Loads basic data for the stored user code, or an empty code when none is stored.
            // This method neither waits for nor reports the result.
            new BasicDataLoader().load(userPrefs().getString("user_code", ""));
        }

        @Override
        public void loadOrder(final String orderNo) {
            // Only the order number and the company go in the body; the other ReqCode fields stay
            // null.
            ReqCode request = new ReqCode();
            request.orderNo = orderNo;
            request.compCode = companyCode();
            post(UrlConfig.BILL_ORDER, request, OrderResponse.class, new Callback<OrderResponse>() {
                @Override
                public void onSuccess(OrderResponse response) {
                    if (view == null) {
                        return;
                    }
                    if (response.data == null || response.data.bill == null) {
                        billView().showOrderLoadError(true);
                        return;
                    }
                    BillBean bill = response.data.bill;
                    // The destination department is resolved from local basic data; a blank
                    // destination code gives null to fillBill.
                    DepartmentBean destination = StringUtils.isEmpty(bill.getDestinationAddressCode()) ? null
                            : departmentService.findByDeptCode(bill.getDestinationAddressCode());
                    billView().fillBill(bill, response.data.expands, destination);
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        billView().showOrderLoadError(true);
                    }
                }
            });
        }

        @Override
        public void loadDepartment(String deptCode) {
            // Two calls run in sequence: first the department's own page settings, then, from
            // inside that reply, the company-wide settings sent with no department code. The
            // screen receives both mvs lists in one setMvsLists call.
            final ReqCode request = new ReqCode();
            request.deptCode = deptCode;
            request.compCode = companyCode();
            request(UrlConfig.BILL_PAGE_SETTING, request, ResBillSetting.class, new Callback<ResBillSetting>() {
                @Override
                public void onSuccess(final ResBillSetting own) {
                    ReqCode defaults = new ReqCode();
                    defaults.compCode = request.compCode;
                    request(UrlConfig.BILL_PAGE_SETTING, defaults, ResBillSetting.class, new Callback<ResBillSetting>() {
                        @Override
                        public void onSuccess(ResBillSetting general) {
                            if (view != null) {
                                billView().setMvsLists(mvs(own), mvs(general));
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // A failed company-wide call still delivers the department's own list,
                            // paired with an empty general list.
                            if (view != null) {
                                billView().setMvsLists(mvs(own), new ArrayList<ResBillSetting.DataBean.MvsBean>());
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    // If the department's own call fails, only a toast is shown and setMvsLists is
                    // never called.
                    ToastUtils.show(message);
                }
            });
        }

        private List<ResBillSetting.DataBean.MvsBean> mvs(ResBillSetting setting) {
            // A missing level, or an answer not marked successful, yields a new empty list, so
            // setMvsLists never receives null.
            if (setting == null || !setting.isSuccess() || setting.getData() == null || setting.getData().getMvs() == null) {
                return new ArrayList<>();
            }
            return setting.getData().getMvs();
        }

        @Override
        public long getBillCount() {
            // Counts today's saved bills for the stored account and company; drafts are not
            // included.
            return savedToday(userPrefs().getString("user_account", ""), companyCode()).size();
        }

        @Override
        public int getCompanyType() {
            CompanyInfoBean company = new CompanyInfoDao().getCompanyInfo(companyCode());
            // Gives 0 when no company info is stored locally for the code.
            return company == null ? 0 : company.getCompType();
        }

        @Override
        public void queryCustomer(String phone, String memberNo, String deptCode) {
            ReqContact request = new ReqContact();
            request.phoneNumber = phone;
            request.customerCode = memberNo;
            request.deptCode = deptCode;
            request.compCode = companyCode();
            // identify is 3 for a lookup by member number alone (blank phone) and 1 for a lookup
            // by phone. queryContacts hands it back to the screen unchanged.
            queryContacts(request, StringUtils.isEmpty(phone) ? 3 : 1);
        }

        @Override
        public void querySuperiorCustomer(String customerCode, int identify) {
            ReqContact request = new ReqContact();
            request.customerCode = customerCode;
            request.compCode = companyCode();
            queryContacts(request, identify);
        }

        private void queryContacts(ReqContact request, final int identify) {
            // The loading dialog needs the view's context, so the screen must be attached when a
            // lookup starts.
            LoadingDialog.show(billView().getContext());
            post(UrlConfig.BILL_CUSTOMER, request, ResContactInfo.class, new Callback<ResContactInfo>() {
                @Override
                public void onSuccess(ResContactInfo response) {
                    dismissLoading();
                    if (view == null) {
                        return;
                    }
                    if (response.getData() == null || response.getData().isEmpty()) {
                        // identify 4 is silent on an empty answer: no toast and no bindWatchers
                        // call. Every other value gets both.
                        if (identify != 4) {
                            ToastUtils.show("未查询到客户信息");
                            billView().bindWatchers(identify);
                        }
                        return;
                    }
                    // The records are wrapped in a new list typed as IContactInfoSender, the
                    // element type showContactChoice takes.
                    billView().showContactChoice(new ArrayList<IContactInfoSender>(response.getData()), identify);
                }

                @Override
                public void onFailure(String message) {
                    dismissLoading();
                    ToastUtils.show(message);
                    // On failure the toast appears for every identify, 4 included, but watchers
                    // are rebound only for values other than 4.
                    if (view != null && identify != 4) {
                        billView().bindWatchers(identify);
                    }
                }
            });
        }

        @Override
        public void queryContactInfo(String phone, int identify) {
            ReqContact request = new ReqContact();
            request.phoneNumber = phone;
            // Recipient lookup by phone and company only. Both the empty and the failed case
            // rebind watchers with identify 2.
            request.compCode = companyCode();
            LoadingDialog.show(billView().getContext());
            post(UrlConfig.BILL_RECIPIENT, request, ResContactInfoReceive.class, new Callback<ResContactInfoReceive>() {
                @Override
                public void onSuccess(ResContactInfoReceive response) {
                    dismissLoading();
                    if (view == null) {
                        return;
                    }
                    List<ResContactInfoReceive.DataBean.RecordsBean> records = response.getData() == null ? null
                            : response.getData().getRecords();
                    if (records == null || records.isEmpty()) {
                        ToastUtils.show("未查询到收件人信息");
                        billView().bindWatchers(2);
                        return;
                    }
                    // The first record's customer address is read as a district code. Its chain
                    // supplies the province, city and district names, each empty when the chain is
                    // too short, so a two-level chain gives an empty district.
                    List<DistrictBean> region = districtService.getDistrictsByCode(records.get(0).getCustomerAddress());
                    String province = region != null && region.size() > 0 ? region.get(0).getName() : "";
                    String city = region != null && region.size() > 1 ? region.get(1).getName() : "";
                    String district = region != null && region.size() > 2 ? region.get(2).getName() : "";
                    billView().showReceiverAddresses(records, province, city, district);
                }

                @Override
                public void onFailure(String message) {
                    dismissLoading();
                    ToastUtils.show(message);
                    if (view != null) {
                        billView().bindWatchers(2);
                    }
                }
            });
        }

        @Override
        public void queryLocation(String deptCode, String districtCode, Callbacks.LocationCallback callback) {
            // Runs synchronously on local data and calls back in every case, with a Location
            // holding nothing when neither code resolves.
            Location location = new Location();
            if (!StringUtils.isEmpty(deptCode)) {
                location.setDepartmentBean(departmentService.findByDeptCode(deptCode));
            }
            String code = districtCode;
            // An explicit district code wins; otherwise the department's own district code is
            // used.
            if (StringUtils.isEmpty(code) && location.getDepartmentBean() != null) {
                code = location.getDepartmentBean().getDistrictCode();
            }
            List<DistrictBean> region = StringUtils.isEmpty(code) ? null : districtService.getDistrictsByCode(code);
            // At least a province and a city are needed. The options are positions within the
            // province list, within that province's cities and within that city's districts.
            if (region != null && region.size() >= 2) {
                List<DistrictBean> provinces = districtService.listProvinces();
                location.setProvinceBean(region.get(0));
                location.setCityBean(region.get(1));
                location.setOption1(indexOf(provinces, region.get(0)));
                List<DistrictBean> cities = districtService.listChildren(region.get(0).getCode());
                location.setOption2(indexOf(cities, region.get(1)));
                if (region.size() > 2) {
                    location.setAreaBean(region.get(2));
                    location.setOption3(indexOf(districtService.listChildren(region.get(1).getCode()), region.get(2)));
                }
            }
            callback.onLocated(location);
        }

        private int indexOf(List<DistrictBean> list, DistrictBean bean) {
            // Matches by code. A null list or no match gives 0, the first position, rather than
            // -1.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCode().equals(bean.getCode())) {
                        return i;
                    }
                }
            }
            return 0;
        }

        @Override
        public void queryRoute(final int mode, final String destDeptCode, final String srcDeptCode, final String productType) {
            if (StringUtils.isEmpty(productType)) {
                // The product types offered between the two departments come first; the screen
                // picks one and asks for its route.
                dismissLoading();
                if (view != null) {
                    billView().onProductTimesLoaded(productTimes(srcDeptCode, destDeptCode), mode);
                }
                return;
            }
            // This body also drives queryRouteDetails once the route arrives, so all four fields
            // feed those follow-up calls.
            ReqRoute request = new ReqRoute();
            request.sourceDeptCode = srcDeptCode;
            request.destDeptCode = destDeptCode;
            request.productType = productType;
            request.compCode = companyCode();
            post(UrlConfig.BILL_ROUTE, request, ResRouting.class, new Callback<ResRouting>() {
                @Override
                public void onSuccess(ResRouting response) {
                    dismissLoading();
                    if (view == null) {
                        return;
                    }
                    // A missing route, or one flagged as an exception, stops here with a toast.
                    // The follow-up queries run only after a route has been shown.
                    if (response.getData() == null || response.getData().isException()) {
                        ToastUtils.show(response.getData() == null ? "未查询到路由" : response.getData().getExceptionMsg());
                        return;
                    }
                    billView().showRoute(response.getData(), mode);
                    queryRouteDetails(request);
                }

                @Override
                public void onFailure(String message) {
                    dismissLoading();
                    ToastUtils.show(message);
                }
            });
        }

        /** Business type, service modes and storage of the destination, once its route is known. */
        private void queryRouteDetails(ReqRoute route) {
            // Three independent requests go out together. Their replies may arrive in any order,
            // and the failure of one does not stop the others.
            post(UrlConfig.BILL_BUSINESS_TYPE, route, TypeResponse.class, new Callback<TypeResponse>() {
                @Override
                public void onSuccess(TypeResponse response) {
                    if (view != null) {
                        billView().applyServiceType(response.data);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
            ReqServiceMode modes = new ReqServiceMode();
            modes.setCompCode(route.compCode);
            modes.setSourceDeptCode(route.sourceDeptCode);
            modes.setDestDeptCode(route.destDeptCode);
            modes.setProductType(route.productType);
            // Service modes are requested for the device's current time.
            modes.setWaybillTime(DateUtils.getCurrentTime());
            post(UrlConfig.BILL_SERVICE_MODE, modes, ResServiceMode.class, new Callback<ResServiceMode>() {
                @Override
                public void onSuccess(ResServiceMode response) {
                    if (view != null) {
                        billView().applyServiceModes(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
            ReqCode storage = new ReqCode();
            storage.deptCode = route.destDeptCode;
            // Storage is requested for the destination department only. On failure applyStorage
            // gets null, while the other two requests only toast.
            post(UrlConfig.STORAGE_QUERY, storage, ResStorage.class, new Callback<ResStorage>() {
                @Override
                public void onSuccess(ResStorage response) {
                    if (view != null) {
                        billView().applyStorage(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        billView().applyStorage(null);
                    }
                }
            });
        }

        @Override
        public void queryRegionList() {
            // The three-level picker data is built locally and shown at once, so the view must be
            // attached.
            Regions regions = new Regions(districtService);
            billView().showAreaPicker(regions.provinces, regions.cities, regions.districts);
        }

        @Override
        public void queryGisArea(DistrictBean province, DistrictBean city, String street) {
            // No request is sent here: hint 1 when the province or city is missing, hint 2 when
            // the street is blank, otherwise the GIS screen opens.
            if (province == null || city == null) {
                billView().showRecipientHint(1);
            } else if (StringUtils.isEmpty(street)) {
                billView().showRecipientHint(2);
            } else {
                billView().openGisActivity();
            }
        }

        @Override
        public void queryAddress(String districtCode, String provinceName, String cityName, String districtName, final String street) {
            ReqAddress request = new ReqAddress();
            request.districtCode = districtCode;
            request.provinceName = provinceName;
            request.cityName = cityName;
            request.districtName = districtName;
            request.address = street;
            request.compCode = companyCode();
            // Copied to a final local for the callback; a null code is passed on as an empty
            // string.
            final String code = districtCode;
            post(UrlConfig.BILL_ADDRESS_AREA, request, ResDepartmentInfo.class, new Callback<ResDepartmentInfo>() {
                @Override
                public void onSuccess(ResDepartmentInfo response) {
                    if (view == null) {
                        return;
                    }
                    ResDepartmentInfo.DataBean data = response.getData();
                    // Without a destination yet, the department serving the address becomes it.
                    if (data != null && billView().getCurrentDepartment() == null && !StringUtils.isEmpty(data.getTargetDeptCode())) {
                        DepartmentBean target = departmentService.findByDeptCode(data.getTargetDeptCode());
                        if (target != null) {
                            billView().selectViaSite(target, street, code == null ? "" : code);
                        }
                    }
                    // The screen always receives a bean: an empty DataBean is passed when the
                    // answer has no data.
                    billView().applyDepartmentOrArea(data == null ? new ResDepartmentInfo.DataBean() : data);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void queryAreaByGis(String street, String districtName, String cityName, String provinceName, String deptCode) {
            // The same address body as queryAddress, but with a department code in place of a
            // district code.
            ReqAddress request = new ReqAddress();
            request.address = street;
            request.districtName = districtName;
            request.cityName = cityName;
            request.provinceName = provinceName;
            request.deptCode = deptCode;
            request.compCode = companyCode();
            post(UrlConfig.BILL_GIS_AREA, request, GisAreaResponse.class, new Callback<GisAreaResponse>() {
                @Override
                public void onSuccess(GisAreaResponse response) {
                    if (view != null) {
                        billView().applyDepartmentOrArea(response.data == null ? new QueryAreaByGisBean() : response.data);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void requestDispatchAreas(String destDeptCode) {
            ReqCode request = new ReqCode();
            request.deptCode = destDeptCode;
            request.compCode = companyCode();
            // loadAreaList runs only for an answer that is marked successful and carries data. Any
            // other answer is dropped without a toast.
            request(UrlConfig.BILL_DISPATCH_AREA, request, ResAreaListCode.class, new Callback<ResAreaListCode>() {
                @Override
                public void onSuccess(ResAreaListCode response) {
                    if (view != null && response.isSuccess() && response.getData() != null) {
                        billView().loadAreaList(response.getData());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void queryDeliveryFee(String srcDeptCode, String consigneeProvinceCode, String deptCode, String destDeptCode, String route) {
            // The body carries the source department, consignee province, destination department,
            // route and company; no product type is sent.
            ReqRoute request = new ReqRoute();
            request.sourceDeptCode = srcDeptCode;
            request.consigneeProvinceCode = consigneeProvinceCode;
            request.destDeptCode = destDeptCode;
            request.route = route;
            request.compCode = companyCode();
            post(UrlConfig.BILL_DELIVERY_FEE, request, ResDepartmentDis.class, new Callback<ResDepartmentDis>() {
                @Override
                public void onSuccess(ResDepartmentDis response) {
                    if (view != null && response.getData() != null) {
                        billView().showDeliveryFee(response);
                        // The screen shows the answer's fee (the route's floor) as freight, and this answer
                        // may come after the freight of a weight already on the form (a reopened draft or
                        // order): that freight is asked again after it. Without a weight nothing is asked.
                        calculateWaybillFee(billView().getBillBean(), billView().getExpandList(), billView().updateChargeWeight());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void requestServiceFee(int bizType, final String feeCode, String fee, String expandValue, boolean monthly,
                                      String memberNo, String freight, boolean focused) {
            // Bill fields come from the view's current bill, while fee, freight, expandValue and
            // the member number come from the caller.
            BillBean bill = billView().getBillBean();
            // No fee without a destination, as on the form; a form being cleared after a save has none.
            if (StringUtils.isEmpty(bill.getDestinationAddressCode())) {
                return;
            }
            ReqSalServiceFeeApi request = new ReqSalServiceFeeApi();
            request.setBusinessType(bizType);
            request.setServiceType(feeCode);
            request.setCompCode(companyCode());
            request.setSourceCompCode(companyCode());
            request.setDeptCode(bill.getSendDestinationAddressCode());
            request.setDestCode(bill.getDestinationAddressCode());
            request.setDestCompCode(bill.getToCompCode());
            request.setCustCode(memberNo);
            request.setGoodsType(bill.getGoodsCode());
            request.setSectionVal(decimal(fee));
            request.setFreight(decimal(freight));
            request.setWeight(decimal(billView().updateChargeWeight()));
            request.setVolume(decimal(bill.getVolume()));
            BigDecimal count = decimal(bill.getGoodsCount());
            // A blank count is sent as 0 here, where feeRequest sends null.
            request.setNum(count == null ? 0 : count.intValue());
            // manageAttr is 1 when monthly is true, otherwise 0.
            request.setManageAttr(monthly ? 1 : 0);
            request.setWaybillTime(DateUtils.getCurrentTime());
            // expandValue goes into exactly one field, chosen by fee code: CT02, CT03 or CT04. Any
            // other code sends none of the three.
            int value = StringUtils.toInt(expandValue);
            if ("CT02".equals(feeCode)) {
                request.setReturnPrescription(value);
            } else if ("CT03".equals(feeCode)) {
                request.setSpecialGoodsType(value);
            } else if ("CT04".equals(feeCode)) {
                request.setSignReceiptType(value);
            }
            post(UrlConfig.BILL_SERVICE_FEE, request, ResSalServiceFee.class, new Callback<ResSalServiceFee>() {
                @Override
                public void onSuccess(ResSalServiceFee response) {
                    if (view != null && response.getData() != null) {
                        billView().applyServiceFee(response, feeCode);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    // onExpandCodeChanged is called with the same fee code on failure, and never
                    // on success.
                    if (view != null) {
                        billView().onExpandCodeChanged(feeCode);
                    }
                }
            });
        }

        @Override
        public void calculatePrice(final String feeCode, String weight, String chargeWeight, String freight,
                                   String destDeptCode, String forwardZoneCode, String volume) {
            ReqSalServiceFeeApi request = new ReqSalServiceFeeApi();
            request.setServiceType(feeCode);
            request.setCompCode(companyCode());
            // The department is the stored department of the logged-in user, not one taken from
            // the bill.
            request.setDeptCode(deptCode());
            request.setDestCode(destDeptCode);
            request.setAreaCode(forwardZoneCode);
            // The charge weight wins when present; null or empty falls back to the weight. For
            // example, chargeWeight "" with weight "3.5" sends 3.5.
            request.setWeight(decimal(chargeWeight == null || chargeWeight.isEmpty() ? weight : chargeWeight));
            request.setVolume(decimal(volume));
            request.setFreight(decimal(freight));
            request.setWaybillTime(DateUtils.getCurrentTime());
            post(UrlConfig.BILL_SERVICE_FEE, request, ResSalServiceFee.class, new Callback<ResSalServiceFee>() {
                @Override
                public void onSuccess(ResSalServiceFee response) {
                    if (view != null && response.getData() != null) {
                        billView().applyServiceFee(response, feeCode);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    if (view != null) {
                        billView().onExpandCodeChanged(feeCode);
                    }
                }
            });
        }

        @Override
        public void queryLineFreight(String deptCode, String deliveryArea, String deliveryCode, int contactMode) {
            // The three codes are written onto the bill the view returns. The same bill is passed
            // on, so feeRequest reads its source and destination codes from it.
            BillBean bill = billView().getBillBean();
            bill.setSendDestinationAddressCode(deptCode);
            bill.setDestinationAddressCode(deliveryCode);
            bill.setRouteCode(deliveryArea);
            calculateWaybillFee(bill, billView().getExpandList(), billView().updateChargeWeight());
        }

        @Override
        public void queryFee(int type, String destDeptCode, String srcDeptCode, String chargeWeight) {
            BillBean bill = billView().getBillBean();
            // The caller's chargeWeight is used as given, not taken from the view.
            bill.setDestinationAddressCode(destDeptCode);
            bill.setSendDestinationAddressCode(srcDeptCode);
            calculateWaybillFee(bill, billView().getExpandList(), chargeWeight);
        }

        @Override
        public void calculateWaybillFee(BillBean bill, List<ExpandBean> expands, String chargeWeight) {
            // The rate table needs a destination, a product and a weight.
            if (StringUtils.isEmpty(bill.getDestinationAddressCode()) || StringUtils.isEmpty(bill.getProductType())
                    || StringUtils.isEmpty(chargeWeight)) {
                return;
            }
            // The body comes from feeRequest. An answer without data is passed as null, the same
            // as a failure, so the screen has a single case for no freight.
            post(UrlConfig.BILL_FREIGHT, feeRequest(bill, chargeWeight), ResWaybillFee.class, new Callback<ResWaybillFee>() {
                @Override
                public void onSuccess(ResWaybillFee response) {
                    if (view != null) {
                        billView().applyWaybillFee(response.getData() == null ? null : response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    if (view != null) {
                        billView().applyWaybillFee(null);
                    }
                }
            });
        }

        @Override
        public void calculateFreight(String compCode, String deliveryFee, String baseFreight, String goodsType,
                                     String productType, String route, String chargeWeight) {
            // Without a customer discount the freight is the base freight of the rate table.
            dismissLoading();
            if (view != null) {
                billView().applyFreightPrice();
            }
        }

        @Override
        public void calculateCostPrice(String businessType, BillBean bill, List<ExpandBean> expands, boolean selfPickup) {
            // Uses the same guard as calculateWaybillFee, with the charge weight taken from the
            // view. A failure only toasts, and showCost is not called.
            String chargeWeight = billView().updateChargeWeight();
            if (StringUtils.isEmpty(bill.getDestinationAddressCode()) || StringUtils.isEmpty(bill.getProductType())
                    || StringUtils.isEmpty(chargeWeight)) {
                return;
            }
            post(UrlConfig.BILL_COST, feeRequest(bill, chargeWeight), ResCost.class, new Callback<ResCost>() {
                @Override
                public void onSuccess(ResCost response) {
                    if (view != null) {
                        billView().showCost(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void queryCoupon(String couponNo, String compCode) {
            ReqCode request = new ReqCode();
            request.code = couponNo;
            request.compCode = compCode;
            post(UrlConfig.BILL_COUPON, request, ResCoupon.class, new Callback<ResCoupon>() {
                @Override
                public void onSuccess(ResCoupon response) {
                    if (view != null && response.getData() != null) {
                        billView().checkCoupon(response.getData());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void checkProductType(String productName) {
            // Both departments must be on screen. The name must exactly equal a product offered
            // between origin and destination; otherwise input error 3 is shown, the same code
            // findInputError uses for a missing product type.
            DepartmentBean destination = billView().getCurrentDepartment();
            DepartmentBean origin = billView().getOriginDepartment();
            if (destination == null || origin == null) {
                return;
            }
            for (ProductTimeBean productTime : productTimes(origin.getDeptCode(), destination.getDeptCode())) {
                if (productTime.getProductName().equals(productName)) {
                    return;
                }
            }
            billView().showInputError(3);
        }

        @Override
        public BigDecimal queryWeightPerCube(String srcDeptCode, String destDeptCode, String volume, String mailingType) {
            // The company's weight ratio (kg per m³) of the bill's product, else of all its products,
            // given as the volume in cm³ that weighs one kilogram.
            String productType = StringUtils.nullToEmpty(productTypeOnScreen());
            try {
                Dao<WeightRatioBean, String> dao = DbHelper.dao(WeightRatioBean.class);
                WeightRatioBean ratio = null;
                // The bill's product is tried first, then an empty product code. Once a row is
                // found, no further query is made.
                for (String product : new String[]{productType, ""}) {
                    if (ratio == null) {
                        ratio = dao.queryBuilder().where().eq("comp_code", companyCode())
                                .and().eq("product_code", product).and().eq("is_delete", 0).queryForFirst();
                    }
                }
                // A missing, blank, unparseable or zero ratio gives null instead of dividing by
                // zero.
                BigDecimal kilogramsPerCube = ratio == null ? null : decimal(ratio.getWeightRatio());
                if (isZero(kilogramsPerCube)) {
                    return null;
                }
                // One m³ is 1,000,000 cm³, so a ratio of 200 kg per m³ gives 1000000 / 200 =
                // 5000.0000 cm³ per kilogram. Results keep four decimals rounded half up, so a
                // ratio of 6 gives 166666.6667.
                return new BigDecimal(1000000).divide(kilogramsPerCube, 4, BigDecimal.ROUND_HALF_UP);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The product type chosen on the screen this presenter serves. */
        String productTypeOnScreen() {
            return billView().getBillBean().getProductType();
        }

        @Override
        public List<GoodsApplyBean> queryGoodsApply(String arriveDeptCode, String goodsName, String compCode, String deptCode) {
            try {
                Dao<GoodsApplyBean, String> dao = DbHelper.dao(GoodsApplyBean.class);
                // Returns rows of the given company whose type name equals the goods name and
                // whose is_delete is 0.
                return dao.queryBuilder().where().eq("comp_code", compCode).and().eq("type_name", goodsName)
                        .and().eq("is_delete", 0).query();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public DictionaryValue findServiceMode(String productName) {
            List<DictionaryValue> modes = dictionaryRepository.findByType("service_type");
            // Returns the first service_type value in the repository's order, or null when there
            // is none.
            return modes == null || modes.isEmpty() ? null : modes.get(0);
        }

        @Override
        public DictionaryValue getDefaultPaymentMethod() {
            List<DictionaryValue> methods = dictionaryRepository.findByType("pay_type");
            // Returns the first pay_type value in the repository's order, or null when there is
            // none.
            return methods == null || methods.isEmpty() ? null : methods.get(0);
        }

        @Override
        public void queryDefaultDictionary(FeeQueryCallbacks.DictionaryCallback callback, String dictType, String compCode) {
            List<DictionaryValue> values = getDictValues(dictType, compCode);
            // The callback is not called at all when no value applies to the company.
            if (!values.isEmpty()) {
                callback.onDictionaryLoaded(values.get(0));
            }
        }

        @Override
        public DictionaryValue getDictionaryValue(String dictKey, String dictType) {
            return dictionaryRepository.findValue(dictType, dictKey);
        }

        @Override
        public List<DictionaryValue> getDictValues(String dictType, String compCode) {
            List<DictionaryValue> values = new ArrayList<>();
            for (DictionaryValue value : dictionaryRepository.findByType(dictType)) {
                // Values without a company code apply to every company; the others apply only on
                // an exact match. Repository order is kept, so callers taking element 0 get the
                // first value that applies.
                if (StringUtils.isEmpty(value.getCompCode()) || value.getCompCode().equals(compCode)) {
                    values.add(value);
                }
            }
            return values;
        }

        @Override
        public List<DictionaryValue> getDictionaryValues(String dictType, int scope, String compCode) {
            return dictionaryRepository.findByType(dictType, scope, compCode);
        }

        @Override
        public String queryConfig(String key, String compCode) {
            List<DictionaryValue> values = getDictValues(key, compCode);
            // Returns an empty string both when no value applies and when the first value has
            // none.
            return values.isEmpty() ? "" : StringUtils.nullToEmpty(values.get(0).getDictValue());
        }

        @Override
        public BigDecimal getDailyTotal(String userAccount, String compCode, String senderPhone) {
            BigDecimal total = BigDecimal.ZERO;
            for (BillBean bill : savedToday(userAccount, compCode)) {
                // senderPhone must not be null. Bills match only by exact phone text, and their
                // total money is summed.
                if (senderPhone.equals(bill.getSenderPhone())) {
                    total = total.add(DecimalUtils.toBigDecimal(bill.getTotalMoney(), "0"));
                }
            }
            return total;
        }

        @Override
        public void saveDraft(BillBean bill, List<ExpandBean> expands) {
            // Only a bill number is required for a draft; error 1 is the same code findInputError
            // gives for it.
            if (StringUtils.isEmpty(bill.getBillNo())) {
                billView().showInputError(1);
                return;
            }
            new BillingDao(billingDataSource).saveDraft(bill, expands);
            ToastUtils.show("暂存成功");
        }

        @Override
        public void saveAndPrint(final BillBean bill, final List<ExpandBean> expands, String chargeWeight) {
            // The charge weight is stored on the bill before validation, so saveRequest sends it
            // as the chargeable weight.
            bill.setChargeableWeight(chargeWeight);
            // Handwork mode is off when the preference is missing.
            int error = findInputError(bill, expands, userPrefs().getBoolean("handwork_switch", false));
            if (error != 0) {
                billView().showInputError(error);
                return;
            }
            LoadingDialog.show("保存中...", billView().getContext());
            post(UrlConfig.BILL_SAVE, saveRequest(bill, expands), ResModel.class, new Callback<ResModel>() {
                @Override
                public void onSuccess(ResModel response) {
                    dismissLoading();
                    // The local copy and the print happen only after the server accepts the bill,
                    // even if the screen has gone. Bills with an order number are saved but not
                    // printed.
                    keepSavedBill(bill, expands);
                    ToastUtils.show("保存成功");
                    if (StringUtils.isEmpty(bill.getOrderNo())) {
                        print(bill, expands);
                    }
                    if (view != null) {
                        billView().applyExpandList(expands);
                    }
                }

                @Override
                public void onFailure(String message) {
                    dismissLoading();
                    // A failed save stores nothing locally and leaves the form untouched.
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void printBill(String userAccount, String compCode) {
            // Reprints the latest of today's saved bills. The highest create_time wins, and among
            // equal times the first in query order stays.
            List<BillBean> bills = savedToday(userAccount, compCode);
            if (bills.isEmpty()) {
                ToastUtils.show("没有可补打的运单");
                return;
            }
            BillBean last = bills.get(0);
            for (BillBean bill : bills) {
                if (bill.getCreateTime() > last.getCreateTime()) {
                    last = bill;
                }
            }
            // The services come from the local store by bill number, as keepSavedBill wrote them.
            print(last, billingDataSource.getExpands(last.getBillNo()));
        }
    }

    // ---- request bodies ----

    static class ReqBillNo {
        /**
         * Fields are package-private and set directly by the model methods above.
         */
        String compCode;
        String deptCode;
        String channel;
    }

    /**
     * A body shared by several queries. Each caller fills only what it needs (order number,
     * department, or a coupon number in code) and leaves the rest null.
     */
    static class ReqCode {
        String compCode;
        String deptCode;
        String orderNo;
        String code;
    }

    static class ReqContact {
        /**
         * Customer lookups fill the customer code, with phone and department for queryCustomer.
         * Recipient lookups fill only the phone and the company.
         */
        String phoneNumber;
        String customerCode;
        String deptCode;
        String compCode;
    }

    static class ReqRoute {
        /**
         * queryRoute fills the product type. queryDeliveryFee fills the consignee province and
         * route instead, and leaves the product type null.
         */
        String compCode;
        String sourceDeptCode;
        String destDeptCode;
        String productType;
        String consigneeProvinceCode;
        String route;
    }

    static class ReqAddress {
        /**
         * queryAddress fills the district code and queryAreaByGis the department code. Both fill
         * the names and the street.
         */
        String compCode;
        String deptCode;
        String districtCode;
        String provinceName;
        String cityName;
        String districtName;
        String address;
    }
}
