// Stand-in for the company backend's search endpoints (part of StubServer): waybill search, details, tracking, cancel; orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stub-server endpoints for waybill search, details, tracking, cancel, reprint; orders.
 * Store members (seed-search.json): waybills (TaskWayBillBean fields; the bill area adds saved bills),
 * waybillRoutes (RoutesBean), waybillCoupons (CouponResponseBean.DataBean plus waybillNo), cancelApplies
 * (recorded applications), storages (deptCode, storageCode, storageName), orders (OrderDetail; the
 * bill area bills an order: its waybill number and status 3), orderOperations (a log).
 */
final class SearchRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** How the order screens send times: the device's wall clock followed by a literal Z. */
    private static final String APP_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String[] SEED_ARRAYS = {"waybills", "waybillRoutes", "waybillCoupons", "cancelApplies",
            "storages", "orders", "orderOperations"};

    private SearchRoutes() {
    }

    static void register(StubServer server) {
        seed(server);
        server.route("/waybill/list", (body, q, ex) -> waybillList(server, body));
        server.route("/waybill/details", (body, q, ex) -> waybillDetails(server, body));
        server.route("/waybill/routes", (body, q, ex) -> waybillRoutes(server, body));
        server.route("/waybill/coupon", (body, q, ex) -> waybillCoupon(server, body));
        server.route("/waybill/cancel/apply", (body, q, ex) -> cancelApply(server, body, ex));
        server.route("/department/info", (body, q, ex) -> departmentInfo(server, body));
        server.route("/storage/query", (body, q, ex) -> storage(server, body));
        server.route("/order/search", (body, q, ex) -> orderSearch(server, body));
        server.route("/order/list", (body, q, ex) -> orderList(server, body));
        server.route("/order/operate", (body, q, ex) -> orderOperate(server, body, ex));
    }

    /**
     * Loads seed-search.json; entries other areas put into the same arrays before stay. Orders'
     * "minutesAgo" becomes their order and dispatch times, so the last day's orders stay recent.
     */
    private static void seed(StubServer server) {
        JsonObject store = server.store();
        JsonObject before = new JsonObject();
        for (String key : SEED_ARRAYS) {
            if (store.has(key)) {
                before.add(key, store.get(key));
            }
        }
        server.seed("seed-search.json");
        for (String key : SEED_ARRAYS) {
            if (before.has(key)) {
                store.getAsJsonArray(key).addAll(before.getAsJsonArray(key));
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject order : objects(store, "orders")) {
            if (order.has("minutesAgo")) {
                long dispatched = now - order.get("minutesAgo").getAsLong() * 60000L;
                order.remove("minutesAgo");
                order.addProperty("orderTime", format(new Date(dispatched - 5 * 60000L)));
                order.addProperty("orderDispatchTime", format(new Date(dispatched)));
            }
        }
    }

    // ---- waybills ----

    /**
     * One page of the user's waybills (made by the user or in the user's department), newest first;
     * with a waybillNo, the waybill of that number only. An empty page has no records.
     */
    private static JsonElement waybillList(StubServer server, JsonObject body) {
        String no = number(StubServer.str(body, "waybillNo"));
        List<JsonObject> found = new ArrayList<>();
        if (!no.isEmpty()) {
            JsonObject waybill = findWaybill(server, no);
            if (waybill != null) {
                found.add(waybill);
            }
        } else {
            String userCode = StubServer.str(body, "userCode");
            if (userCode.isEmpty()) {
                throw new StubServer.Refused("用户编码不能为空");
            }
            JsonObject user = userByCode(server, userCode);
            String deptCode = user == null ? "" : StubServer.str(user, "deptCode");
            for (JsonObject waybill : objects(server.store(), "waybills")) {
                if (userCode.equals(StubServer.str(waybill, "creater"))
                        || (!deptCode.isEmpty() && deptCode.equals(StubServer.str(waybill, "sourceZoneCode")))) {
                    found.add(waybill);
                }
            }
            sortDescending(found, "createrTime");
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject waybill : found) {
            rows.add(listRow(waybill));
        }
        return page(rows, body);
    }

    /** A waybill as a row of the search list (QueryWayBillBean). */
    private static JsonObject listRow(JsonObject waybill) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"waybillNo", "consignee", "consigneePhone", "consigneeAddress", "sender",
                "sendPhone", "senderAddress", "quantity", "realWeight", "chargeableWeight", "volume",
                "waybillStatus", "consignName"}) {
            if (waybill.has(key)) {
                row.add(key, waybill.get(key));
            }
        }
        row.addProperty("consignorTime", StubServer.str(waybill, "createrTime"));
        return row;
    }

    /** The waybill with all its fields, as data.waybillExtendList[0]. */
    private static JsonElement waybillDetails(StubServer server, JsonObject body) {
        JsonObject waybill = requireWaybill(server, StubServer.str(body, "waybillNo"));
        JsonArray list = new JsonArray();
        list.add(waybill);
        JsonObject data = new JsonObject();
        data.add("waybillExtendList", list);
        return data;
    }

    /**
     * The route events of the waybill, newest first; a waybill without recorded events has its
     * billing event, made from the waybill.
     */
    private static JsonElement waybillRoutes(StubServer server, JsonObject body) {
        JsonElement nos = body.get("waybillNos");
        String no = nos != null && nos.isJsonArray() && nos.getAsJsonArray().size() > 0
                ? nos.getAsJsonArray().get(0).getAsString() : StubServer.str(body, "waybillNo");
        JsonObject waybill = requireWaybill(server, no);
        String waybillNo = StubServer.str(waybill, "waybillNo");
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject route : objects(server.store(), "waybillRoutes")) {
            if (waybillNo.equals(StubServer.str(route, "waybillNo"))) {
                events.add(route);
            }
        }
        if (events.isEmpty()) {
            events.add(billingEvent(server, waybill));
        }
        sortDescending(events, "operateTime");
        JsonArray data = new JsonArray();
        for (JsonObject event : events) {
            data.add(event);
        }
        return data;
    }

    /** The billing (开单) event of a waybill, made from it. */
    static JsonObject billingEvent(StubServer server, JsonObject waybill) {
        String deptCode = StubServer.str(waybill, "sourceZoneCode");
        String creater = StubServer.str(waybill, "creater");
        JsonObject user = userByCode(server, creater);
        JsonObject event = new JsonObject();
        event.addProperty("waybillNo", StubServer.str(waybill, "waybillNo"));
        event.addProperty("compCode", StubServer.str(waybill, "compCode"));
        event.addProperty("operTypeCode", 1);
        event.addProperty("operDeptCode", deptCode);
        event.addProperty("operDeptName", deptName(server, deptCode) + "[" + deptCode + "]");
        event.addProperty("operateTime", StubServer.str(waybill, "createrTime"));
        event.addProperty("operator", creater);
        event.addProperty("operatorName", user == null ? creater : StubServer.str(user, "name") + "[" + StubServer.str(user, "workNum") + "]");
        event.addProperty("piceNum", 0);
        return event;
    }

    /** The coupon used on the waybill, in a {success, symbol, data} answer; data is null without one. */
    private static JsonElement waybillCoupon(StubServer server, JsonObject body) {
        JsonObject waybill = requireWaybill(server, StubServer.str(body, "waybillNo"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("symbol", "");
        for (JsonObject coupon : objects(server.store(), "waybillCoupons")) {
            if (StubServer.str(waybill, "waybillNo").equals(StubServer.str(coupon, "waybillNo"))) {
                answer.add("data", coupon);
            }
        }
        if (!answer.has("data") && !StubServer.str(waybill, "couponCode").isEmpty()) {
            // A waybill saved through the bill screen names its coupon and amount.
            JsonObject coupon = new JsonObject();
            coupon.add("waybillNo", waybill.get("waybillNo"));
            coupon.addProperty("code", StubServer.str(waybill, "couponCode"));
            coupon.addProperty("compCode", StubServer.str(waybill, "compCode"));
            String amount = StubServer.str(waybill, "couponAmount");
            coupon.addProperty("denomination", amount.isEmpty() ? 0 : new java.math.BigDecimal(amount).intValue());
            answer.add("data", coupon);
        }
        return StubServer.raw(answer);
    }

    /**
     * Records an application to cancel a waybill: it needs a reason, a waybill that is neither
     * applied for nor cancelled (flag 1, 2), neither out for delivery nor signed (status 4, 5), and
     * that was made in the applicant's department. The waybill is then flagged 1 (applied for).
     */
    private static JsonElement cancelApply(StubServer server, JsonObject body, HttpExchange ex) {
        JsonObject waybill = requireWaybill(server, StubServer.str(body, "waybillNo"));
        if (StubServer.str(body, "applyMemo").trim().isEmpty()) {
            throw new StubServer.Refused("取消原因不能为空");
        }
        String flag = StubServer.str(waybill, "waybillFlag");
        if ("1".equals(flag) || "2".equals(flag)) {
            throw new StubServer.Refused("该运单已申请取消");
        }
        String status = StubServer.str(waybill, "waybillStatus");
        if ("4".equals(status) || "5".equals(status)) {
            throw new StubServer.Refused("运单已派送或已签收，不能取消");
        }
        JsonObject user = sessionUser(server, ex);
        if (user != null && !StubServer.str(user, "deptCode").equals(StubServer.str(waybill, "sourceZoneCode"))) {
            throw new StubServer.Refused("只能申请取消本部门的运单");
        }
        JsonArray applies = server.store().getAsJsonArray("cancelApplies");
        JsonObject apply = body.deepCopy();
        apply.addProperty("applyId", applies.size() + 1);
        apply.addProperty("applyNo", "QX" + StubServer.str(waybill, "waybillNo"));
        apply.addProperty("applyTime", format(new Date()));
        if (user != null) {
            apply.addProperty("compCode", StubServer.str(user, "compCode"));
            apply.addProperty("deptCode", StubServer.str(user, "deptCode"));
            apply.addProperty("creater", StubServer.str(user, "userCode"));
        }
        applies.add(apply);
        waybill.addProperty("waybillFlag", 1);
        // The answer's data is read as CancelApplyRequestBean, whose times are Dates: they are left out.
        JsonObject data = apply.deepCopy();
        data.remove("applyTime");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return StubServer.raw(answer);
    }

    // ---- departments and storages ----

    /** One department of the basic data ("departments"), with its contact phone. */
    private static JsonElement departmentInfo(StubServer server, JsonObject body) {
        JsonObject dept = department(server, StubServer.str(body, "deptCode"));
        if (dept == null) {
            throw new StubServer.Refused("网点不存在");
        }
        JsonObject data = dept.deepCopy();
        if (StubServer.str(data, "contactPhone").isEmpty()) {
            for (String key : new String[]{"phone", "telephone", "servicePhone", "mobile"}) {
                if (!StubServer.str(dept, key).isEmpty()) {
                    data.addProperty("contactPhone", StubServer.str(dept, key));
                    break;
                }
            }
        }
        return data;
    }

    /** The storage (warehouse) of a department. */
    private static JsonElement storage(StubServer server, JsonObject body) {
        String deptCode = StubServer.str(body, "deptCode");
        for (JsonObject storage : objects(server.store(), "storages")) {
            if (deptCode.equals(StubServer.str(storage, "deptCode"))) {
                return storage;
            }
        }
        throw new StubServer.Refused("未找到库区");
    }

    // ---- orders ----

    /**
     * One page of a department's orders whose number, waybill number, sender or consignee (name or
     * phone) contains the keyword, newest first.
     */
    private static JsonElement orderSearch(StubServer server, JsonObject body) {
        String deptCode = StubServer.str(body, "deptCode");
        String keyword = StubServer.str(body, "keyword").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : objects(server.store(), "orders")) {
            if (!deptCode.isEmpty() && !deptCode.equals(StubServer.str(order, "sourceZoneCode"))) {
                continue;
            }
            if (keyword.isEmpty() || contains(order, keyword, "orderNo", "waybillNo", "sender", "sendPhone",
                    "consignee", "consigneePhone")) {
                found.add(order);
            }
        }
        sortDescending(found, "orderTime");
        return page(new ArrayList<JsonElement>(found), body);
    }

    /**
     * One page of the orders awaiting acceptance (status 4) of the department, dispatched between
     * startTime and endTime, newest first.
     */
    private static JsonElement orderList(StubServer server, JsonObject body) {
        String deptCode = StubServer.str(body, "deptCode");
        Date start = parse(StubServer.str(body, "startTime"));
        Date end = parse(StubServer.str(body, "endTime"));
        if (start == null || end == null) {
            throw new StubServer.Refused("时间格式错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : objects(server.store(), "orders")) {
            Date dispatched = parse(StubServer.str(order, "orderDispatchTime"));
            if ("4".equals(StubServer.str(order, "orderStatus"))
                    && (deptCode.isEmpty() || deptCode.equals(StubServer.str(order, "sourceZoneCode")))
                    && dispatched != null && !dispatched.before(start) && !dispatched.after(end)) {
                found.add(order);
            }
        }
        sortDescending(found, "orderDispatchTime");
        return page(new ArrayList<JsonElement>(found), body);
    }

    /**
     * An operation on orders. 5 accepts an order awaiting acceptance (4) with a driver: status 5.
     * 2 confirms the pickup of an accepted order (5): status 2. 6 records a failed pickup of an
     * accepted order, with its reason: status 6. 11 refuses an order awaiting acceptance, with its
     * reason: status 11. Every order of the request is checked before any is changed.
     */
    private static JsonElement orderOperate(StubServer server, JsonObject body, HttpExchange ex) {
        JsonElement nos = body.get("orderNoArray");
        if (nos == null || !nos.isJsonArray() || nos.getAsJsonArray().size() == 0) {
            throw new StubServer.Refused("订单号不能为空");
        }
        int operType = body.has("operType") ? body.get("operType").getAsInt() : 0;
        String required;
        String from;
        switch (operType) {
            case 5:
                from = "4";
                required = "";
                for (String key : new String[]{"driverName", "driverPhone", "carNumber", "claimGoodsTime"}) {
                    if (StubServer.str(body, key).trim().isEmpty()) {
                        throw new StubServer.Refused("请填写揽货员信息和揽货时间");
                    }
                }
                break;
            case 2:
                from = "5";
                required = "";
                break;
            case 6:
                from = "5";
                required = "reason";
                break;
            case 11:
                from = "4";
                required = "acceptFailureReason";
                break;
            default:
                throw new StubServer.Refused("不支持的操作类型");
        }
        if (!required.isEmpty() && StubServer.str(body, required).trim().isEmpty()) {
            throw new StubServer.Refused("原因不能为空");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement no : nos.getAsJsonArray()) {
            JsonObject order = findOrder(server, no.getAsString());
            if (order == null) {
                throw new StubServer.Refused("订单不存在：" + no.getAsString());
            }
            if (!from.equals(StubServer.str(order, "orderStatus"))) {
                throw new StubServer.Refused("订单状态已变更：" + no.getAsString());
            }
            orders.add(order);
        }
        String now = format(new Date());
        for (JsonObject order : orders) {
            order.addProperty("orderStatus", operType);
            switch (operType) {
                case 5:
                    order.addProperty("driverName", StubServer.str(body, "driverName"));
                    order.addProperty("driverPhone", StubServer.str(body, "driverPhone"));
                    order.addProperty("carNumber", StubServer.str(body, "carNumber"));
                    Date claim = parse(StubServer.str(body, "claimGoodsTime"));
                    order.addProperty("claimGoodsTime", claim == null ? StubServer.str(body, "claimGoodsTime") : format(claim));
                    break;
                case 2:
                    order.addProperty("lanshouTime", now);
                    break;
                case 6:
                    order.addProperty("lanshouFailureReason", StubServer.str(body, "reason"));
                    break;
                default:
                    order.addProperty("acceptFailureReason", StubServer.str(body, "acceptFailureReason"));
                    break;
            }
        }
        JsonObject record = body.deepCopy();
        record.addProperty("operateTime", now);
        JsonObject user = sessionUser(server, ex);
        if (user != null) {
            record.addProperty("operator", StubServer.str(user, "userCode"));
        }
        server.store().getAsJsonArray("orderOperations").add(record);
        return new JsonPrimitive("操作成功");
    }

    // ---- helpers ----

    /** The 12-digit waybill number of a number, a child label number or "" for none. */
    private static String number(String text) {
        String no = text.trim();
        return no.length() > 12 ? no.substring(0, 12) : no;
    }

    private static JsonObject findWaybill(StubServer server, String no) {
        String waybillNo = number(no);
        for (JsonObject waybill : objects(server.store(), "waybills")) {
            if (!waybillNo.isEmpty() && waybillNo.equals(StubServer.str(waybill, "waybillNo"))) {
                return waybill;
            }
        }
        return null;
    }

    private static JsonObject requireWaybill(StubServer server, String no) {
        JsonObject waybill = findWaybill(server, no);
        if (waybill == null) {
            throw new StubServer.Refused("运单不存在");
        }
        return waybill;
    }

    private static JsonObject findOrder(StubServer server, String orderNo) {
        for (JsonObject order : objects(server.store(), "orders")) {
            if (orderNo.equals(StubServer.str(order, "orderNo"))) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject userByCode(StubServer server, String userCode) {
        for (JsonObject user : objects(server.store(), "users")) {
            if (userCode.equals(StubServer.str(user, "userCode"))) {
                return user;
            }
        }
        return null;
    }

    /** The user of the request's session cookie, or null. */
    private static JsonObject sessionUser(StubServer server, HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && "SESSION".equals(pair[0])) {
                return server.sessionUser(pair[1]);
            }
        }
        return null;
    }

    /** A department of the basic data, or null. */
    private static JsonObject department(StubServer server, String deptCode) {
        for (JsonObject dept : objects(server.store(), "departments")) {
            if (deptCode.equals(StubServer.str(dept, "deptCode"))) {
                return dept;
            }
        }
        return null;
    }

    /** A department's name from the basic data, else from a user of it, else its code. */
    private static String deptName(StubServer server, String deptCode) {
        JsonObject dept = department(server, deptCode);
        if (dept != null && !StubServer.str(dept, "deptName").isEmpty()) {
            return StubServer.str(dept, "deptName");
        }
        for (JsonObject user : objects(server.store(), "users")) {
            if (deptCode.equals(StubServer.str(user, "deptCode"))) {
                return StubServer.str(user, "deptName");
            }
        }
        return deptCode;
    }

    private static boolean contains(JsonObject o, String text, String... keys) {
        for (String key : keys) {
            if (StubServer.str(o, key).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page body.currentPage (from 1) of body.pageSize rows (10 when not given):
     * {currentPage, pageSize, totalPage (at least 1), totalRecord, records}; records is left out
     * when the page is empty.
     */
    private static JsonObject page(List<JsonElement> rows, JsonObject body) {
        int current = Math.max(1, body.has("currentPage") ? body.get("currentPage").getAsInt() : 1);
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        if (size <= 0) {
            size = 10;
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", current);
        data.addProperty("pageSize", size);
        data.addProperty("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        data.addProperty("totalRecord", rows.size());
        int from = (current - 1) * size;
        if (from < rows.size()) {
            JsonArray records = new JsonArray();
            for (JsonElement row : rows.subList(from, Math.min(rows.size(), from + size))) {
                records.add(row);
            }
            data.add("records", records);
        }
        return data;
    }

    private static List<JsonObject> objects(JsonObject store, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement array = store.get(key);
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** Sorts by a time field, latest first (times as "yyyy-MM-dd HH:mm:ss" sort as text). */
    private static void sortDescending(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return StubServer.str(b, key).compareTo(StubServer.str(a, key));
            }
        });
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(date);
    }

    /** A time as the app sends it ("…'T'…'Z'") or as stored ("yyyy-MM-dd HH:mm:ss"); else null. */
    private static Date parse(String text) {
        for (String layout : new String[]{APP_TIME, TIME}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(layout, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException e) {
                // next layout
            }
        }
        return null;
    }
}
