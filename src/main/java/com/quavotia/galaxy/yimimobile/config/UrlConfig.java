package com.quavotia.galaxy.yimimobile.config;

/**
 * Server addresses. requestUrl and checkVersionUrl come from the server entry chosen at login
 * (res/raw/server_config.json); the paths below are relative to requestUrl.
 */
public class UrlConfig {

    public static String requestUrl;
    public static String checkVersionUrl;

    public static final String COMPANY_LIST = "/company/list";
    public static final String LOGIN = "/user/login";

    // basic data
    /**
     * Basic data, one kind per path: the body is BaseDataRequest (company, department, and the
     * latest modification time already downloaded, empty for everything); the answer lists what
     * changed since then, deleted records flagged isDelete 1.
     */
    public static final String BASIC_DEPARTMENT = "/basicdata/department";
    public static final String BASIC_DEPARTMENT_COORDINATE = "/basicdata/departmentCoordinate";
    public static final String BASIC_DEPARTMENT_FINANCE = "/basicdata/departmentFinance";
    public static final String BASIC_DICTIONARY_APPLY = "/basicdata/dictionaryApply";
    public static final String BASIC_DICTIONARY_VALUE = "/basicdata/dictionaryValue";
    public static final String BASIC_DISTRICT = "/basicdata/district";
    public static final String BASIC_FORWARD_ZONE = "/basicdata/forwardZone";
    public static final String BASIC_GOODS = "/basicdata/goods";
    public static final String BASIC_PRINT_CONFIG = "/basicdata/printConfig";
    public static final String BASIC_WEIGHT_RATIO = "/basicdata/weightRatio";
    public static final String BASIC_EMPLOYEE = "/basicdata/employee";
    public static final String BASIC_PRODUCT = "/basicdata/product";
    public static final String BASIC_PRODUCT_TIME = "/basicdata/productTime";
    public static final String BASIC_QC_TYPE = "/basicdata/qcType";

    // main screen, messages, settings, statistics
    /** Web pages, appended to the host of requestUrl (requestUrl without "/app"). */
    public static final String MANAGEMENT_PAGE_PRIMARY = "/app/page/management/primary";
    public static final String MANAGEMENT_PAGE_SECONDARY = "/app/page/management/secondary";
    public static final String biPath = "/app/page/bi";
    /** Waybills entered, summed per employee and day (InBillResponseBean). */
    public static final String STATISTICS_IN_BILL = "/statistics/inBill";
    /** Waybills signed for, summed per employee and day (SignBillResponseBean). */
    public static final String STATISTICS_SIGN_BILL = "/statistics/signBill";

    // waybill entry and order bills
    /** A new bill number (data: the number). */
    public static final String BILL_NUMBER = "/bill/number";
    /** Senders by phone or member number (ResContactInfo). */
    public static final String BILL_CUSTOMER = "/bill/customer";
    /** Recipient addresses by phone (ResContactInfoReceive). */
    public static final String BILL_RECIPIENT = "/bill/recipient";
    /** The route between two departments for a product type (ResRouting). */
    public static final String BILL_ROUTE = "/bill/route";
    /** Minimum freight and delivery fee of a route (ResDepartmentDis). */
    public static final String BILL_DELIVERY_FEE = "/bill/deliveryFee";
    /** Business type of a route (data: the type). */
    public static final String BILL_BUSINESS_TYPE = "/bill/businessType";
    /** Service modes of a route and product (ResServiceMode). */
    public static final String BILL_SERVICE_MODE = "/bill/serviceMode";
    /** Freight from the rate table (ResWaybillFee). */
    public static final String BILL_FREIGHT = "/bill/freight";
    /** Cost price of a bill (ResCost). */
    public static final String BILL_COST = "/bill/cost";
    /** Fee of a value-added service CT02 … CT21, DF11 (ResSalServiceFee). */
    public static final String BILL_SERVICE_FEE = "/bill/serviceFee";
    /** A coupon by its code (ResCoupon). */
    public static final String BILL_COUPON = "/bill/coupon";
    /** Dispatch big and small areas of a department (ResAreaListCode). */
    public static final String BILL_DISPATCH_AREA = "/bill/dispatchArea";
    /** Dispatch area and target department of an address (ResDepartmentInfo). */
    public static final String BILL_ADDRESS_AREA = "/bill/addressArea";
    /** Dispatch area of an address in a department's GIS (QueryAreaByGisBean). */
    public static final String BILL_GIS_AREA = "/bill/gisArea";
    /** Page settings of a department's bill screen (ResBillSetting). */
    public static final String BILL_PAGE_SETTING = "/bill/pageSetting";
    /** An order as a bill with its services (data: bill, expands). */
    public static final String BILL_ORDER = "/bill/order";
    /** Saves a bill (ReqBillBean). */
    public static final String BILL_SAVE = "/bill/save";
    /** Departments near an address, with coordinates (DepartmentCoordinateBean list). */
    public static final String BILL_GIS_DEPARTMENTS = "/bill/gisDepartments";

    // search and orders
    /** The user's waybills, paged, or one waybill by number. */
    public static final String WAYBILL_LIST = "/waybill/list";
    /** One waybill with all its fields (WayBillDetailsResponseBean). */
    public static final String WAYBILL_DETAILS = "/waybill/details";
    /** The route events of a waybill. */
    public static final String WAYBILL_ROUTES = "/waybill/routes";
    /** The coupon used on a waybill. */
    public static final String WAYBILL_COUPON = "/waybill/coupon";
    /** An application to cancel a waybill. */
    public static final String WAYBILL_CANCEL_APPLY = "/waybill/cancel/apply";
    /** One department's information (contact phone). */
    public static final String DEPARTMENT_INFO = "/department/info";
    /** The storage (warehouse) of a destination department. */
    public static final String STORAGE_QUERY = "/storage/query";
    /** Orders of a department by keyword, paged. */
    public static final String ORDER_SEARCH = "/order/search";
    /** Orders awaiting acceptance in a time window, paged. */
    public static final String ORDER_LIST = "/order/list";
    /** An operation on orders: accept (5), pickup success (2), pickup failure (6), refuse (11). */
    public static final String ORDER_OPERATE = "/order/operate";

    // sign-off, payment, load and unload
    /** Waybills dispatched to the user, awaiting sign-off (GiveMe tab). */
    public static final String SIGN_GIVE_ME_LIST = "/delivery/giveme/list";
    /** Waybills awaiting delivery not yet dispatched to anyone (NoGiveMe tab, collections list). */
    public static final String SIGN_UNCOLLECTED_LIST = "/delivery/uncollected/list";
    /** Signed waybills of the user (Received tab). */
    public static final String SIGN_RECEIVED_LIST = "/delivery/received/list";
    /** Details (TaskWayBillBean) of the given waybill numbers, for the stub copy and sign-back info. */
    public static final String SIGN_WAYBILL_DETAILS = "/delivery/waybill/details";
    /** Signs a waybill dispatched to the user. */
    public static final String SIGN_OUT_BOUND = "/delivery/sign/outbound";
    /** Signs a waybill not dispatched to anyone yet. */
    public static final String SIGN_DISPATCH = "/delivery/sign/dispatch";
    /** Service fee of a quick payment. */
    public static final String PAYMENT_FEE = "/payment/fee";
    /** Creates a quick-payment order and answers its number. */
    public static final String PAYMENT_ORDER = "/payment/order";
    /** Stowage (load) tasks of the user's department. */
    public static final String LOAD_TASK_LIST = "/load/task/list";
    /** Waybills of one stowage, with their child numbers and scan flags. */
    public static final String LOAD_SCAN_LIST = "/load/scan/list";
    /** Waybills of stowages to unload, with their child numbers and scan flags. */
    public static final String UNLOAD_SCAN_LIST = "/unload/scan/list";
    /** One stowage looked up as an unload task. */
    public static final String UNLOAD_TASK_QUERY = "/unload/task/query";
    /** Records scans (ScanWaybill) of a load or unload. */
    public static final String SCAN_UPLOAD = "/scan/upload";
    /** Undoes scans of child waybills. */
    public static final String SCAN_CANCEL = "/scan/cancel";
    /** Finishes the load or unload of stowages. */
    public static final String SCAN_FINISH = "/scan/finish";

    // scanning, problem reports, no-ledger cargo, feedback, printing
    /** Photo upload: files as {name, content (Base64)}; answers ImageInfoResponse. */
    public static final String IMAGE_UPLOAD = "/file/upload";
    /** A problem waybill report (ProblemBillRequestBean). */
    public static final String PROBLEM_UPLOAD = "/problem/upload";
    /** A report of cargo found without a ledger (NoTitleRequestBean). */
    public static final String NO_TITLE_UPLOAD = "/notitle/upload";
    /** A message to the CEO (FeedbackRequest). */
    public static final String FEEDBACK_COMMIT = "/feedback/commit";
    /** Web page of the user's own messages, under the server root (requestUrl without "/app"), + user code. */
    public static final String MY_FEEDBACK_PATH = "/guestbook/list?userCode=";

    /** OSS endpoint of the feedback photos: scheme, host and port of the chosen server (requestUrl). */
    public static String ossEndpoint() {
        java.net.URI uri = java.net.URI.create(requestUrl);
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
