/*
 * Presenter of one bill tab. It wires an OrderBillModel to the attached view, and the model turns
 * tab actions into posts to the bill endpoints and into local lookups of departments, districts
 * and products. Answers go back through basicView() or the callbacks the caller passes in. Every
 * network callback checks view for null before touching it, because the tab can go away before the
 * answer arrives. The value-added tab must call queryDepartment before its fee requests for them
 * to use that route; otherwise each request falls back to the bill's own codes. saving is split in
 * two: saveBill validates and may stop to ask for confirmation, and confirmSaveBill posts the
 * bill.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavotia.galaxy.net.JsonParser;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.DateUtils;
import com.quavotia.galaxy.utils.DecimalUtils;
import com.quavotia.galaxy.utils.DepartmentRules;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.ProductTypeRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ForwardZoneBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;
import com.quavotia.galaxy.yimimobile.ui.bill.callback.fee.FeeQueryCallbacks;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillContract2;
import com.quavotia.galaxy.yimimobile.ui.bill.contract.BillHost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.BillBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.ExpandBean;
import com.quavotia.galaxy.yimimobile.ui.bill.model.FeeEntity;
import com.quavotia.galaxy.yimimobile.ui.bill.model.request.ReqSalServiceFeeApi;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCost;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResCoupon;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResDepartmentInfo;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResRouting;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResSalServiceFee;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResWaybillFee;
import com.quavotia.galaxy.yimimobile.ui.setting.data.ServiceConfigLoader;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order bill screen's tabs (BasicFragment, ExtendFragment): the new-bill presenter's lookups,
 * fee queries and saving, answered to the tab it is attached to. Each tab has its own instance.
 */
public class BillPresenter extends BillPresenter3 {

    /**
     * Local lookups used to turn codes from the server into beans. Each presenter creates its own
     * instances.
     */
    private final DepartmentService departmentService = new DepartmentService();
    private final DistrictDataService districtService = new DistrictDataService();

    /**
     * The model is an inner class, so its callbacks read the presenter's current view field when
     * an answer arrives, not the view that was attached when the request was sent.
     */
    public BillPresenter() {
        model = new OrderBillModel();
    }

    /**
     * The attached view must implement BillContract.View. Any model method that reaches
     * basicView() fails with a ClassCastException when a different kind of view is attached.
     */
    private BillContract.View basicView() {
        return (BillContract.View) view;
    }

    /**
     * Builds a new preferences accessor on every call, so each read sees the current stored
     * values. Both company_code and department_code read as "" when they are missing.
     */
    private static SharedPrefs userPrefs() {
        return new SharedPrefs.Builder().name("user").build(YmApp.getAppContext());
    }

    /**
     * The loading dialog is dismissed through the view's context, so nothing is dismissed once the
     * view is gone.
     */
    private void hideLoading() {
        if (view != null) {
            LoadingDialog.dismiss(basicView().getContext());
        }
    }

    /**
     * Implements both the basic-tab and the value-added-tab contracts. The route and fee fields
     * below are set by some calls and read by others within the same instance.
     */
    class OrderBillModel extends BillModelImpl implements BillContract.Model, BillContract2.Model {

        /** Pieces of the loaded order, checked against the bill on save. */
        private String orderQuantity;

        /** Route of the value-added fees, from queryDepartment. */
        private String feeDeptCode;
        /**
         * Null or empty until queryDepartment sets them. serviceFeeRequest then falls back to the
         * bill's own destination code and recipient city code.
         */
        private String feeDestCode;
        private String feeArea;
        /**
         * Stays SAME_COMPANY until queryDepartment sets it. getServiceType and
         * calculateForwardingFee read it.
         */
        private int businessModel = DepartmentRules.SAME_COMPANY;

        /** Last answer per fee request of the basic tab (CT06, CT19, CT21), so a total can use it at once. */
        private final Map<String, BigDecimal> fees = new HashMap<>();

        /**
         * Posts company, department and channel. response.data is handed to onBillNo as it is. On
         * failure the message is dropped and only onBillNoError is called.
         */
        @Override
        public void requestBillNo(String channel) {
            ReqBillNo request = new ReqBillNo();
            request.compCode = userPrefs().getString("company_code", "");
            request.deptCode = userPrefs().getString("department_code", "");
            request.channel = channel;
            post(UrlConfig.BILL_NUMBER, request, BillNoResponse.class, new Callback<BillNoResponse>() {
                @Override
                public void onSuccess(BillNoResponse response) {
                    if (view != null) {
                        basicView().onBillNo(response.data);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        basicView().onBillNoError();
                    }
                }
            });
        }

        /**
         * On success it remembers the order's goods count for the later check in saveBill, fills
         * in any missing names, and resolves the destination department from the local store.
         */
        @Override
        public void loadOrder(String orderNo) {
            ReqCode request = new ReqCode();
            request.orderNo = orderNo;
            request.compCode = userPrefs().getString("company_code", "");
            post(UrlConfig.BILL_ORDER, request, OrderResponse.class, new Callback<OrderResponse>() {
                @Override
                public void onSuccess(OrderResponse response) {
                    if (view == null) {
                        return;
                    }
                    // A response with no data or no bill is handled exactly like a failed request.
                    if (response.data == null || response.data.bill == null) {
                        basicView().onOrderLoadFailed(true);
                        return;
                    }
                    BillBean bill = response.data.bill;
                    orderQuantity = bill.getGoodsCount();
                    nameCodes(bill);
                    // An empty destination code gives a null destination instead of a lookup.
                    DepartmentBean destination = StringUtils.isEmpty(bill.getDestinationAddressCode()) ? null
                            : departmentService.findByDeptCode(bill.getDestinationAddressCode());
                    // Null service lists become an empty list, so showOrder never receives null.
                    List<ExpandBean> expands = response.data.expands == null ? new ArrayList<ExpandBean>() : response.data.expands;
                    basicView().showOrder(bill, expands, destination);
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        basicView().onOrderLoadFailed(true);
                    }
                }
            });
        }

        /** The names of the order's product, service mode and payment, which the order gives by code only. */
        private void nameCodes(BillBean bill) {
            // Only missing names are filled, and a name already sent by the server is kept. The
            // product name comes from ProductTypeRepository.
            if (StringUtils.isEmpty(bill.getProductTypeName()) && !StringUtils.isEmpty(bill.getProductType())) {
                bill.setProductTypeName(new ProductTypeRepository().getNameByCode(bill.getProductType()));
            }
            // The dictionary lookup runs only when the name is empty. A null lookup result leaves
            // the name unset.
            DictionaryValue mode = StringUtils.isEmpty(bill.getServiceModeName()) ? getDictionaryValue(bill.getServiceMode(), "service_type") : null;
            if (mode != null) {
                bill.setServiceModeName(mode.getDictValue());
            }
            DictionaryValue payment = StringUtils.isEmpty(bill.getPaymentName()) ? getDictionaryValue(bill.getPaymentType(), "pay_type") : null;
            if (payment != null) {
                bill.setPaymentName(payment.getDictValue());
            }
        }

        @Override
        String productTypeOnScreen() {
            return basicView().buildBill().getProductType();
        }

        @Override
        public ProductBean getDefaultProduct() {
            return new ProductTypeRepository().findDefault();
        }

        @Override
        public List<ProductTimeBean> queryProductTimes(String districtCode, String cityCode) {
            return new ProductTypeRepository().listProductTimes(districtCode, cityCode);
        }

        /**
         * Sorts the given list in place by ascending sortNo and returns that same list. For
         * example, sortNo values 3, 1, 2 come back as 1, 2, 3.
         */
        @Override
        public List<ProductTimeBean> sortProducts(List<ProductTimeBean> products) {
            Collections.sort(products, new Comparator<ProductTimeBean>() {
                @Override
                public int compare(ProductTimeBean first, ProductTimeBean second) {
                    return first.getSortNo() - second.getSortNo();
                }
            });
            return products;
        }

        /**
         * Business model 1 uses the arrival department's first force-delivery weight; any other
         * model uses the second. A limit of 0 or below turns the check off. An empty billing
         * weight reads as 0. For example, a limit of 50 with a weight of "60" gives true.
         */
        @Override
        public boolean isOverForceDeliveryWeight() {
            DepartmentBean arrive = basicView().getArriveDepartment();
            if (arrive == null) {
                return false;
            }
            int limit = DepartmentRules.getBusinessModel(basicView().getCurrentDepartment(), arrive) == 1
                    ? arrive.getForceDeliveryWeight1() : arrive.getForceDeliveryWeight2();
            return limit > 0 && DecimalUtils.isGreater(DecimalUtils.toBigDecimal(basicView().getBillingWeight(), "0"), new BigDecimal(limit));
        }

        /**
         * Builds three parallel nested lists synchronously, querying the children once for each
         * province and once for each city. cities.get(i) holds the cities of province i, and
         * districts.get(i).get(j) holds the areas of city j in province i. These are the indexes
         * that the picker positions refer to.
         */
        @Override
        public void queryRegionList() {
            List<DistrictBean> provinces = districtService.listProvinces();
            List<List<DistrictBean>> cities = new ArrayList<>();
            List<List<List<DistrictBean>>> districts = new ArrayList<>();
            for (DistrictBean province : provinces) {
                List<DistrictBean> provinceCities = districtService.listChildren(province.getCode());
                List<List<DistrictBean>> provinceDistricts = new ArrayList<>();
                for (DistrictBean city : provinceCities) {
                    provinceDistricts.add(districtService.listChildren(city.getCode()));
                }
                cities.add(provinceCities);
                districts.add(provinceDistricts);
            }
            basicView().showDistrictPicker(provinces, cities, districts);
        }

        /**
         * Only checks the input and sends no request. Error 1 is for a missing province or city
         * and is checked before error 2, which is for an empty street. Only input that passes both
         * opens the GIS screen.
         */
        @Override
        public void queryGisArea(DistrictBean province, DistrictBean city, String street) {
            if (province == null || city == null) {
                basicView().showCityError(1);
            } else if (StringUtils.isEmpty(street)) {
                basicView().showCityError(2);
            } else {
                basicView().openGisAddress();
            }
        }

        /** The department serving the address becomes the destination; without one the district alone is located. */
        @Override
        public void locateRecipient(final String areaCode, String provinceName, String cityName, String districtName, final String detailAddress) {
            ReqAddress request = new ReqAddress();
            request.districtCode = areaCode;
            request.provinceName = provinceName;
            request.cityName = cityName;
            request.districtName = districtName;
            request.address = detailAddress;
            request.compCode = userPrefs().getString("company_code", "");
            post(UrlConfig.BILL_ADDRESS_AREA, request, ResDepartmentInfo.class, new Callback<ResDepartmentInfo>() {
                @Override
                public void onSuccess(ResDepartmentInfo response) {
                    if (view == null) {
                        return;
                    }
                    ResDepartmentInfo.DataBean data = response.getData();
                    DepartmentBean target = data == null || StringUtils.isEmpty(data.getTargetDeptCode()) ? null
                            : departmentService.findByDeptCode(data.getTargetDeptCode());
                    basicView().onDepartmentSelected(target, detailAddress, areaCode == null ? "" : areaCode);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        /**
         * Type 2 looks up a recipient by phone on BILL_RECIPIENT. Type 1 looks up a customer by
         * phone within the user's department. Any other type looks up by customer code. The
         * loading dialog shown here is hidden in every callback.
         */
        @Override
        public void queryContact(String key, final int type) {
            LoadingDialog.show(basicView().getContext());
            ReqContact request = new ReqContact();
            request.compCode = userPrefs().getString("company_code", "");
            if (type == 2) {
                request.phoneNumber = key;
                post(UrlConfig.BILL_RECIPIENT, request, ResContactInfoReceive.class, new Callback<ResContactInfoReceive>() {
                    @Override
                    public void onSuccess(ResContactInfoReceive response) {
                        hideLoading();
                        if (view == null) {
                            return;
                        }
                        List<ResContactInfoReceive.DataBean.RecordsBean> records = response.getData() == null ? null
                                : response.getData().getRecords();
                        if (records == null || records.isEmpty()) {
                            ToastUtils.show("未查询到收件人信息");
                            // After a miss, the tab is asked to attach its field watchers again
                            // for that contact type.
                            basicView().addContactWatchers(2);
                            return;
                        }
                        // The region names come from the first record's customerAddress only.
                        // Levels it cannot resolve become "".
                        List<DistrictBean> region = districtService.getDistrictsByCode(records.get(0).getCustomerAddress());
                        basicView().showRecipientAddresses(records, regionName(region, 0), regionName(region, 1), regionName(region, 2));
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        ToastUtils.show(message);
                        if (view != null) {
                            basicView().addContactWatchers(2);
                        }
                    }
                });
                // Returns here so that the recipient lookup does not also run the customer query
                // below.
                return;
            }
            if (type == 1) {
                request.phoneNumber = key;
                request.deptCode = userPrefs().getString("department_code", "");
            } else {
                request.customerCode = key;
            }
            post(UrlConfig.BILL_CUSTOMER, request, ResContactInfo.class, new Callback<ResContactInfo>() {
                @Override
                public void onSuccess(ResContactInfo response) {
                    hideLoading();
                    if (view == null) {
                        return;
                    }
                    if (response.getData() == null || response.getData().isEmpty()) {
                        // Type 4 is a quiet lookup: an empty result gives no toast and no
                        // watchers. A failure message is still toasted for it, as shown below.
                        if (type != 4) {
                            ToastUtils.show("未查询到客户信息");
                            basicView().addContactWatchers(type);
                        }
                        return;
                    }
                    // Copied into a list of the interface type to match the showSenderContacts
                    // parameter.
                    basicView().showSenderContacts(new ArrayList<IContactInfoSender>(response.getData()), type);
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    ToastUtils.show(message);
                    if (view != null && type != 4) {
                        basicView().addContactWatchers(type);
                    }
                }
            });
        }

        /**
         * Level 0 is the province, 1 the city and 2 the district, in the order the lookup above
         * returns them. A null list or a level out of range gives "".
         */
        private String regionName(List<DistrictBean> region, int level) {
            return region != null && region.size() > level ? region.get(level).getName() : "";
        }

        @Override
        public void queryRouting(String deptCode, String arriveDeptCode, String productType, final int type) {
            ReqRoute request = new ReqRoute();
            request.sourceDeptCode = deptCode;
            request.destDeptCode = arriveDeptCode;
            request.productType = productType;
            request.compCode = userPrefs().getString("company_code", "");
            post(UrlConfig.BILL_ROUTE, request, ResRouting.class, new Callback<ResRouting>() {
                @Override
                public void onSuccess(ResRouting response) {
                    hideLoading();
                    if (view == null) {
                        return;
                    }
                    // The view gets onRouting only for a usable route. A null data block toasts a
                    // not-found message, and a route flagged as an exception toasts its own
                    // message instead.
                    if (response.getData() == null || response.getData().isException()) {
                        ToastUtils.show(response.getData() == null ? "未查询到路由" : response.getData().getExceptionMsg());
                        return;
                    }
                    basicView().onRouting(response.getData(), type);
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    ToastUtils.show(message);
                }
            });
        }

        /** The freight of the bill on screen between the two departments, by the route found. */
        @Override
        public void queryWaybillFee(String deptCode, String receiveProvince, String sourceDeptCode, String arriveDeptCode, String route) {
            // The bill is rebuilt from the screen and then given the route's two department codes
            // and the route code, so the freight is priced on the route that was just found.
            BillBean bill = basicView().buildBill();
            bill.setSendDestinationAddressCode(sourceDeptCode);
            bill.setDestinationAddressCode(arriveDeptCode);
            bill.setRouteCode(route);
            String weight = basicView().getBillingWeight();
            if (StringUtils.isEmpty(bill.getProductType()) || StringUtils.isEmpty(weight)) {
                // Nothing to price yet: the freight is typed in.
                basicView().onWaybillFee(null);
                return;
            }
            calculateWaybillFee(bill, null, weight);
        }

        /**
         * The freight request is built from the bill and the weight. The view gets the response
         * only when it carries data; it gets null otherwise and on failure, and null means no
         * freight.
         */
        @Override
        public void calculateWaybillFee(BillBean bill, List<ExpandBean> expands, String chargeWeight) {
            post(UrlConfig.BILL_FREIGHT, feeRequest(bill, chargeWeight), ResWaybillFee.class, new Callback<ResWaybillFee>() {
                @Override
                public void onSuccess(ResWaybillFee response) {
                    if (view != null) {
                        basicView().onWaybillFee(response.getData() == null ? null : response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    if (view != null) {
                        basicView().onWaybillFee(null);
                    }
                }
            });
        }

        /** Business type and storage of the destination department. */
        @Override
        public void queryDepartmentInfo(DepartmentBean department) {
            // The business-type query and the storage query are separate posts, so their answers
            // can reach the view in either order. Each one reports null to the view on failure.
            ReqRoute route = new ReqRoute();
            route.compCode = userPrefs().getString("company_code", "");
            route.sourceDeptCode = userPrefs().getString("department_code", "");
            route.destDeptCode = department.getDeptCode();
            post(UrlConfig.BILL_BUSINESS_TYPE, route, TypeResponse.class, new Callback<TypeResponse>() {
                @Override
                public void onSuccess(TypeResponse response) {
                    if (view != null) {
                        basicView().onBusinessType(response.data);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        basicView().onBusinessType(null);
                    }
                }
            });
            ReqCode storage = new ReqCode();
            storage.deptCode = department.getDeptCode();
            post(UrlConfig.STORAGE_QUERY, storage, ResStorage.class, new Callback<ResStorage>() {
                @Override
                public void onSuccess(ResStorage response) {
                    if (view != null) {
                        basicView().onStorage(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        basicView().onStorage(null);
                    }
                }
            });
        }

        /**
         * These three wrappers differ only in the service code they send: CT06, CT19 or CT21.
         */
        @Override
        public void queryDeliveryFee(FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo) {
            queryBillFee("CT06", callback, monthly, businessModel, memberNo);
        }

        @Override
        public void queryManageFee(FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo) {
            queryBillFee("CT19", callback, monthly, businessModel, memberNo);
        }

        @Override
        public void queryServiceFee(FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo) {
            queryBillFee("CT21", callback, monthly, businessModel, memberNo);
        }

        /**
         * Answers at once with the last fee of the same request (null before the first answer), since
         * the total is summed right after; a new request is asked of the server, and a fee that comes
         * back different is handed over and the total recalculated.
         */
        private void queryBillFee(String code, final FeeQueryCallbacks.FeeCallback callback, boolean monthly, int businessModel, String memberNo) {
            BillBean bill = basicView().buildBill();
            bill.setChargeableWeight(basicView().getBillingWeight());
            bill.setMemberNo(memberNo);
            bill.setBusinessModel(businessModel);
            ReqSalServiceFeeApi request = serviceFeeRequest(code, bill);
            request.setManageAttr(monthly ? 1 : 0);
            // The cache key is taken before the waybill time is set. That way, the same inputs
            // asked at different moments map to the same entry.
            final String key = JsonParser.toJson(request);
            request.setWaybillTime(DateUtils.getCurrentTime());
            // Answers at once with the cached fee, or null when there is none yet.
            callback.onResult(fees.get(key));
            if (fees.containsKey(key)) {
                return;
            }
            // A null entry marks the request as in flight. A repeat call with the same key answers
            // null and posts nothing until the answer arrives. Removing the key on failure lets
            // the next call try again.
            fees.put(key, null);
            post(UrlConfig.BILL_SERVICE_FEE, request, ResSalServiceFee.class, new Callback<ResSalServiceFee>() {
                @Override
                public void onSuccess(ResSalServiceFee response) {
                    // A null fee from the server is cached as well, and it is not handed to the
                    // callback.
                    fees.put(key, response.getData());
                    if (view != null && response.getData() != null) {
                        callback.onResult(response.getData());
                        // The broadcast asks the screen to add up the freight again now that the
                        // fee has changed.
                        basicView().getContext().sendBroadcast(new Intent("com.quavotia.galaxy.yimimobile.constant.CALCULATE_FREIGHT_BROADCAST"));
                    }
                }

                @Override
                public void onFailure(String message) {
                    fees.remove(key);
                }
            });
        }

        @Override
        public void calculateCostPrice(String businessType, BillBean bill, List<ExpandBean> expands, boolean selfPickup) {
            // A bill needs both a destination and a product type before its cost can be asked;
            // without them the view shows validation error 19.
            if (StringUtils.isEmpty(bill.getDestinationAddressCode()) || StringUtils.isEmpty(bill.getProductType())) {
                basicView().showValidationError(19);
                return;
            }
            LoadingDialog.show(basicView().getContext());
            post(UrlConfig.BILL_COST, feeRequest(bill, basicView().getBillingWeight()), ResCost.class, new Callback<ResCost>() {
                @Override
                public void onSuccess(ResCost response) {
                    // The loading dialog stays up after success until the view calls
                    // completeCostQuery. A failure hides it right away.
                    if (view != null) {
                        basicView().showCost(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void completeCostQuery() {
            hideLoading();
        }

        /** Checks the bill; an order's bill whose pieces differ from the order's is confirmed first. */
        @Override
        public void saveBill(BillBean bill, List<ExpandBean> expandList, String chargeableWeight) {
            bill.setChargeableWeight(chargeableWeight);
            // handwork_switch defaults to false when it is not stored. Any nonzero code from
            // findInputError stops the save and is shown to the user.
            int error = findInputError(bill, expandList, userPrefs().getBoolean("handwork_switch", false));
            if (error != 0) {
                basicView().showValidationError(error);
                return;
            }
            // Runs only for a bill from an order whose goods count was remembered. The counts are
            // compared as numbers, so "5" and "5.0" match. An order of 5 with a bill of 4 asks for
            // confirmation, and the view must then call confirmSaveBill itself to go on.
            if (!StringUtils.isEmpty(bill.getOrderNo()) && !StringUtils.isEmpty(orderQuantity)
                    && DecimalUtils.toBigDecimal(orderQuantity, "0").compareTo(DecimalUtils.toBigDecimal(bill.getGoodsCount(), "0")) != 0) {
                basicView().confirmQuantityMismatch();
                return;
            }
            confirmSaveBill(bill, expandList, chargeableWeight);
        }

        /** Saves the bill on the server and keeps it in the local history; a new bill is printed. */
        @Override
        public void confirmSaveBill(final BillBean bill, final List<ExpandBean> expandList, String chargeableWeight) {
            // The weight is set again because the confirmation path calls this method directly,
            // without going through saveBill.
            bill.setChargeableWeight(chargeableWeight);
            LoadingDialog.show("保存中...", basicView().getContext());
            post(UrlConfig.BILL_SAVE, saveRequest(bill, expandList), ResModel.class, new Callback<ResModel>() {
                @Override
                public void onSuccess(ResModel response) {
                    hideLoading();
                    // The local history and the toast happen even when the view has gone. Only a
                    // bill without an order number is printed.
                    keepSavedBill(bill, expandList);
                    ToastUtils.show("保存成功");
                    if (StringUtils.isEmpty(bill.getOrderNo())) {
                        print(bill, expandList);
                    }
                    if (view != null) {
                        basicView().onBillSaved(expandList);
                    }
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    ToastUtils.show(message);
                }
            });
        }

        // ---- value-added tab ----

        @Override
        public ServiceConfigBean queryServiceConfig(String userAccount, String compCode) {
            return new ServiceConfigLoader().getServiceConfig(userAccount, compCode);
        }

        /**
         * Sends no request; it only stores the route. The values last for the model's lifetime and
         * override the bill's codes in every later fee request.
         */
        @Override
        public void queryDepartment(String destination, String deptCode, String destinationCode, int destinationType) {
            feeArea = destination;
            feeDeptCode = deptCode;
            feeDestCode = destinationCode;
            businessModel = destinationType;
        }

        @Override
        public int getServiceType() {
            return businessModel;
        }

        @Override
        public void queryCoupon(String couponNo, String compCode) {
            ReqCode request = new ReqCode();
            request.code = couponNo;
            request.compCode = compCode;
            post(UrlConfig.BILL_COUPON, request, ResCoupon.class, new Callback<ResCoupon>() {
                @Override
                public void onSuccess(ResCoupon response) {
                    // The view must also implement BillCouponListener. A response without data is
                    // dropped with no message.
                    if (view != null && response.getData() != null) {
                        ((BillContract2.BillCouponListener) view).onCouponLoaded(response.getData());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void calculateCollectionFee(String amount, String failureTime, FeeQueryCallbacks.DecimalCallback callback,
                                           FeeQueryCallbacks.ErrorCallback errorCallback, BillBean feeContext) {
            // An empty or zero amount gives a fee of 0 with no request. The failure time is sent
            // as an int.
            BigDecimal value = DecimalUtils.toBigDecimal(amount, "0");
            if (value.signum() == 0) {
                callback.onFeeCalculated(BigDecimal.ZERO);
                return;
            }
            ReqSalServiceFeeApi request = serviceFeeRequest("CT02", feeContext);
            request.setSectionVal(value);
            request.setReturnPrescription(StringUtils.toInt(failureTime));
            askFee(request, callback, errorCallback);
        }

        @Override
        public void calculateInsuredFee(String declaredValue, String goodsType, final FeeQueryCallbacks.FeeEntityCallback callback,
                                        FeeQueryCallbacks.ErrorCallback errorCallback, BillBean feeContext, BigDecimal weight) {
            ReqSalServiceFeeApi request = serviceFeeRequest("CT03", feeContext);
            request.setSectionVal(DecimalUtils.toBigDecimal(declaredValue, "0"));
            request.setSpecialGoodsType(StringUtils.toInt(goodsType));
            // When no weight is given, the request keeps the weight that serviceFeeRequest took
            // from the bill.
            if (weight != null) {
                request.setWeight(weight);
            }
            askFee(request, new FeeQueryCallbacks.DecimalCallback() {
                @Override
                public void onFeeCalculated(BigDecimal fee) {
                    // The declared-value fee is a share of the value (type 1), not of the weight (type 2).
                    FeeEntity entity = new FeeEntity();
                    entity.setFeeValue(fee);
                    entity.setType("1");
                    callback.onFeeEntity(entity);
                }
            }, errorCallback);
        }

        @Override
        public void calculateSignedReceiptFee(String signBackType, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            ReqSalServiceFeeApi request = serviceFeeRequest("CT04", feeContext);
            request.setSignReceiptType(StringUtils.toInt(signBackType));
            // There is no error callback here, so a failure only shows a toast.
            askFee(request, callback, null);
        }

        @Override
        public void calculateForwardingFee(ForwardZoneBean forwardZone, String goodsCategory, FeeQueryCallbacks.DecimalCallback callback,
                                           String volume, String pieces, boolean volumeExempt, String freight) {
            // Built from scratch rather than through serviceFeeRequest. The company comes from
            // preferences and no source company is set. The department is the one from
            // queryDepartment, or the user's own when none was stored.
            ReqSalServiceFeeApi request = new ReqSalServiceFeeApi();
            request.setServiceType("CT08");
            request.setCompCode(userPrefs().getString("company_code", ""));
            request.setDeptCode(StringUtils.isEmpty(feeDeptCode) ? userPrefs().getString("department_code", "") : feeDeptCode);
            request.setDestCode(forwardZone.getDestZoneCode());
            request.setAreaCode(forwardZone.getForwardZoneCode());
            request.setGoodsType(goodsCategory);
            // When the goods are exempt from volume, the volume is sent as null and not as 0.
            request.setVolume(volumeExempt ? null : DecimalUtils.toBigDecimal(volume, "0"));
            request.setNum(DecimalUtils.toBigDecimal(pieces, "0").intValue());
            request.setFreight(DecimalUtils.toBigDecimal(freight, "0"));
            // The forwarding fee goes by weight, which the tab's host has.
            BillHost host = view instanceof Fragment ? (BillHost) ((Fragment) view).getActivity() : null;
            request.setWeight(host == null ? BigDecimal.ZERO : DecimalUtils.toBigDecimal(host.getWeight(), "0"));
            request.setBusinessType(businessModel);
            request.setWaybillTime(DateUtils.getCurrentTime());
            askFee(request, callback, null);
        }

        @Override
        public void calculateDeliveryFee(String weight, String volume, String deliveryArea, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            // Weight, volume and delivery area come from the arguments and replace the ones taken
            // from the bill.
            ReqSalServiceFeeApi request = serviceFeeRequest("CT06", feeContext);
            request.setWeight(DecimalUtils.toBigDecimal(weight, "0"));
            request.setVolume(DecimalUtils.toBigDecimal(volume, "0"));
            request.setAreaCode(deliveryArea);
            askFee(request, callback, null);
        }

        @Override
        public void calculateMatShippingFee(String freight, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            ReqSalServiceFeeApi request = serviceFeeRequest("CT11", feeContext);
            request.setFreight(DecimalUtils.toBigDecimal(freight, "0"));
            askFee(request, callback, null);
        }

        @Override
        public void calculateRebateFee(String freight, FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            ReqSalServiceFeeApi request = serviceFeeRequest("CT10", feeContext);
            request.setFreight(DecimalUtils.toBigDecimal(freight, "0"));
            askFee(request, callback, null);
        }

        @Override
        public void calculateNotificationFee(FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            // CT09, CT19 and CT21 are priced from the bill alone, with no extra parameters.
            askFee(serviceFeeRequest("CT09", feeContext), callback, null);
        }

        @Override
        public void calculateSingleFee(FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            askFee(serviceFeeRequest("CT19", feeContext), callback, null);
        }

        @Override
        public void calculateSmsFee(FeeQueryCallbacks.DecimalCallback callback, BillBean feeContext) {
            askFee(serviceFeeRequest("CT21", feeContext), callback, null);
        }

        /** A fee request for a bill: the route of queryDepartment when known, else the bill's own. */
        private ReqSalServiceFeeApi serviceFeeRequest(String code, BillBean bill) {
            ReqSalServiceFeeApi request = new ReqSalServiceFeeApi();
            request.setServiceType(code);
            request.setCompCode(bill.getCompanyCode());
            request.setSourceCompCode(bill.getCompanyCode());
            // Each route field prefers what queryDepartment stored and falls back to the bill.
            // Both company fields take the bill's company code.
            request.setDeptCode(StringUtils.isEmpty(feeDeptCode) ? bill.getSendDestinationAddressCode() : feeDeptCode);
            request.setDestCode(StringUtils.isEmpty(feeDestCode) ? bill.getDestinationAddressCode() : feeDestCode);
            request.setDestCompCode(bill.getToCompCode());
            request.setAreaCode(StringUtils.isEmpty(feeArea) ? bill.getRecipientCityCode() : feeArea);
            // Comes from the bill and not from the businessModel field. queryBillFee sets it on
            // the bill before building the request.
            request.setBusinessType(bill.getBusinessModel());
            request.setCustCode(bill.getMemberNo());
            request.setGoodsType(bill.getGoodsCode());
            request.setFreight(DecimalUtils.toBigDecimal(bill.getFreight(), "0"));
            // The chargeable weight is used when present, and the goods weight otherwise. For
            // example, a chargeable weight of "" with a goods weight of "12.5" sends 12.5.
            request.setWeight(DecimalUtils.toBigDecimal(StringUtils.isEmpty(bill.getChargeableWeight()) ? bill.getGoodsWeight() : bill.getChargeableWeight(), "0"));
            request.setVolume(DecimalUtils.toBigDecimal(bill.getVolume(), "0"));
            // The goods count is cut down to an int, so "3.7" is sent as 3.
            request.setNum(DecimalUtils.toBigDecimal(bill.getGoodsCount(), "0").intValue());
            return request;
        }

        private void askFee(ReqSalServiceFeeApi request, final FeeQueryCallbacks.DecimalCallback callback,
                            final FeeQueryCallbacks.ErrorCallback errorCallback) {
            // Only sets the time when the caller has not; the forwarding fee sets its own before
            // calling.
            if (request.getWaybillTime() == null) {
                request.setWaybillTime(DateUtils.getCurrentTime());
            }
            post(UrlConfig.BILL_SERVICE_FEE, request, ResSalServiceFee.class, new Callback<ResSalServiceFee>() {
                @Override
                public void onSuccess(ResSalServiceFee response) {
                    // A fee with no data never reaches the callback, and the caller's field keeps
                    // its previous value.
                    if (view != null && response.getData() != null) {
                        callback.onFeeCalculated(response.getData());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                    // The error callback runs only while the view is attached and only when the
                    // caller passed one. The toast is shown either way.
                    if (view != null && errorCallback != null) {
                        errorCallback.onError(message);
                    }
                }
            });
        }
    }
}
