// Stand-in for the company backend's sign-off and load endpoints (part of StubServer): deliveries, quick pay, collections, load/unload tasks and scans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stub-server endpoints for delivery sign-off, quick pay, collections; load and unload tasks and scans.
 * Store members (seed-payment.json): deliveries (DispatchSoonExtend plus deliveryState "giveMe" =
 * dispatched to dispatchEmpCode, "noGiveMe" = not dispatched yet), signedDeliveries (PaymentListBean;
 * "hoursAgo" becomes signTime), waybills (TaskWayBillBean, joined to the search area's), paymentFeeRates
 * (compCode, serviceType, rate, minFee), paymentOrders (PaymentOrderEntity plus orderNo, status),
 * stowages (QueryLoadTask fields, loadStatus/unloadStatus 0 open 1 finished, waybills: QueryLoadScan
 * with childList of child numbers), scans (ScanWaybill records as uploaded). A sign-off also adds a
 * signRecord (the main area's statistics).
 */
final class PaymentRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] SEED_ARRAYS = {"deliveries", "signedDeliveries", "waybills", "paymentFeeRates",
            "paymentOrders", "stowages", "scans"};

    private PaymentRoutes() {
    }

    static void register(StubServer server) {
        seed(server);
        server.route("/delivery/giveme/list", (body, q, ex) -> deliveries(server, body, ex, "giveMe"));
        server.route("/delivery/uncollected/list", (body, q, ex) -> deliveries(server, body, ex, "noGiveMe"));
        server.route("/delivery/received/list", (body, q, ex) -> received(server, body));
        server.route("/delivery/waybill/details", (body, q, ex) -> waybillDetails(server, body));
        server.route("/delivery/sign/outbound", (body, q, ex) -> sign(server, body, ex, "giveMe"));
        server.route("/delivery/sign/dispatch", (body, q, ex) -> sign(server, body, ex, "noGiveMe"));
        server.route("/payment/fee", (body, q, ex) -> paymentFee(server, body));
        server.route("/payment/order", (body, q, ex) -> paymentOrder(server, body));
        server.route("/load/task/list", (body, q, ex) -> loadTasks(server, body));
        server.route("/load/scan/list", (body, q, ex) -> scanList(server, strings(body, "stowageNo"), 1));
        server.route("/unload/scan/list", (body, q, ex) -> scanList(server, strings(body, "stowageNos"), 2));
        server.route("/unload/task/query", (body, q, ex) -> unloadTask(server, body));
        server.route("/scan/upload", (body, q, ex) -> uploadScans(server, body));
        server.route("/scan/cancel", (body, q, ex) -> cancelScans(server, body));
        server.route("/scan/finish", (body, q, ex) -> finish(server, body));
    }

    /**
     * Loads seed-payment.json; entries other areas put into the same arrays before stay (waybills
     * of the search area). Signed records' "hoursAgo" becomes their sign time.
     */
    private static void seed(StubServer server) {
        JsonObject store = server.store();
        JsonObject before = new JsonObject();
        for (String key : SEED_ARRAYS) {
            if (store.has(key)) {
                before.add(key, store.get(key));
            }
        }
        server.seed("seed-payment.json");
        for (String key : SEED_ARRAYS) {
            if (before.has(key)) {
                JsonArray mine = store.getAsJsonArray(key);
                store.add(key, before.get(key));
                store.getAsJsonArray(key).addAll(mine);
            }
        }
        for (JsonObject signed : objects(store, "signedDeliveries")) {
            if (signed.has("hoursAgo")) {
                long time = System.currentTimeMillis() - signed.get("hoursAgo").getAsLong() * 3600000L;
                signed.remove("hoursAgo");
                signed.addProperty("signTime", format(new Date(time)));
            }
        }
    }

    // ---- sign-off ----

    /**
     * Waybills awaiting delivery at the user's department in the given state; "giveMe" only those
     * dispatched to the user. A waybillNo narrows to numbers containing it.
     */
    private static JsonElement deliveries(StubServer server, JsonObject body, HttpExchange ex, String state) {
        JsonObject user = server.sessionUser(sessionToken(ex));
        String no = StubServer.str(body, "waybillNo");
        JsonArray list = new JsonArray();
        for (JsonObject delivery : objects(server.store(), "deliveries")) {
            if (!state.equals(StubServer.str(delivery, "deliveryState"))
                    || !StubServer.str(delivery, "waybillNo").contains(no)) {
                continue;
            }
            if (user != null && !StubServer.str(user, "deptCode").equals(StubServer.str(delivery, "destZoneCode"))) {
                continue;
            }
            if (user != null && "giveMe".equals(state)
                    && !StubServer.str(user, "userCode").equals(StubServer.str(delivery, "dispatchEmpCode"))) {
                continue;
            }
            list.add(delivery);
        }
        return list;
    }

    /** Waybills signed by userCode (all, when empty) within the last {@code days} days (any time, when 0). */
    private static JsonElement received(StubServer server, JsonObject body) {
        String userCode = StubServer.str(body, "userCode");
        int days = body.has("days") && !body.get("days").isJsonNull() ? body.get("days").getAsInt() : 0;
        String no = StubServer.str(body, "waybillNo");
        long since = System.currentTimeMillis() - days * 86400000L;
        JsonArray list = new JsonArray();
        for (JsonObject signed : objects(server.store(), "signedDeliveries")) {
            if ((!userCode.isEmpty() && !userCode.equals(StubServer.str(signed, "dispatchEmpCode")))
                    || !StubServer.str(signed, "waybillNo").contains(no)
                    || (days > 0 && parse(StubServer.str(signed, "signTime")) < since)) {
                continue;
            }
            list.add(signed);
        }
        JsonObject data = new JsonObject();
        data.add("deliveryDispatchAppList", list);
        return data;
    }

    /** The waybills (TaskWayBillBean) of the given numbers, for stub copies and sign-back details. */
    private static JsonElement waybillDetails(StubServer server, JsonObject body) {
        JsonArray list = new JsonArray();
        for (String no : strings(body, "waybillNos")) {
            JsonObject waybill = find(server.store(), "waybills", "waybillNo", no);
            if (waybill != null) {
                list.add(waybill);
            }
        }
        if (list.size() == 0) {
            throw new StubServer.Refused("运单不存在");
        }
        JsonObject data = new JsonObject();
        data.add("waybillExtendList", list);
        return data;
    }

    /**
     * Signs a waybill of the given list (DeliveryOperateDispatchDto): the counts must add up to the
     * waybill's pieces, a signer is required, returns and waybills under review are refused. The
     * waybill moves to the signed records.
     */
    private static JsonElement sign(StubServer server, JsonObject dto, HttpExchange ex, String state) {
        String no = StubServer.str(dto, "waybillNo");
        JsonElement items = dto.get("delDisSoonEntityList");
        if (no.isEmpty() && items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0
                && items.getAsJsonArray().get(0).isJsonObject()) {
            no = StubServer.str(items.getAsJsonArray().get(0).getAsJsonObject(), "waybillNo");
        }
        JsonObject delivery = find(server.store(), "deliveries", "waybillNo", no);
        if (delivery == null || !state.equals(StubServer.str(delivery, "deliveryState"))) {
            throw new StubServer.Refused("giveMe".equals(state) ? "该运单不在派送列表中" : "该运单不在待派送列表中");
        }
        if ("5".equals(StubServer.str(delivery, "waybillType"))) {
            throw new StubServer.Refused("退货单不能签收");
        }
        String option = StubServer.str(delivery, "optionStatus");
        if (!option.isEmpty() && !"0".equals(option)) {
            throw new StubServer.Refused("运单审核中，不能签收");
        }
        if (StubServer.str(dto, "signerName").trim().isEmpty()) {
            throw new StubServer.Refused("签收人不能为空");
        }
        int quantity = integer(delivery, "quantity");
        int normal = integer(dto, "normalQuantity");
        int abnormal = integer(dto, "abnormalQuantity");
        if (normal < 0 || abnormal < 0 || normal + abnormal != quantity) {
            throw new StubServer.Refused("签收件数与开单件数不符");
        }
        JsonObject user = server.sessionUser(sessionToken(ex));
        String emp = StubServer.str(dto, "dispatchEmpCode");
        if (emp.isEmpty()) {
            emp = user != null ? StubServer.str(user, "userCode") : StubServer.str(delivery, "dispatchEmpCode");
        }
        String now = format(new Date());
        JsonObject signed = new JsonObject();
        signed.add("waybillNo", delivery.get("waybillNo"));
        signed.addProperty("dispatchEmpCode", emp);
        signed.addProperty("quantity", quantity);
        signed.addProperty("signQuantity", normal);
        signed.addProperty("normalQuantity", normal);
        signed.addProperty("abnormalQuantity", abnormal);
        copy(delivery, signed, "sourceZoneCode", "destZoneCode", "waybillType", "consigneeName", "createrTime",
                "compCode", "daofuheji", "yingshouheji", "goodsChargeFee");
        signed.add("consigneePhone", delivery.get("consigneeMobile"));
        signed.add("deptCode", delivery.get("destZoneCode"));
        signed.add("paidPaymentAmount", delivery.get("daofuheji"));
        signed.add("consigneeAddress", delivery.get("consigneeAddressInfo"));
        signed.add("packingSpecification", delivery.get("packageName"));
        signed.addProperty("isSingBack", "true".equals(StubServer.str(delivery, "isSingBack")) ? 1 : 0);
        signed.addProperty("signStatus", 1);
        signed.addProperty("signTime", now);
        signed.addProperty("signType", integer(dto, "signType"));
        signed.addProperty("paymentTypeCode", integer(dto, "paymentMethodType"));
        copy(dto, signed, "signerName", "signerMobile", "signerIdentity");
        server.store().getAsJsonArray("deliveries").remove(delivery);
        server.store().getAsJsonArray("signedDeliveries").add(signed);

        JsonObject record = new JsonObject();
        record.addProperty("waybillNo", no);
        record.addProperty("dispatchEmpCode", emp);
        record.add("deptCode", delivery.get("destZoneCode"));
        record.addProperty("quantity", quantity);
        record.addProperty("normalQuantity", normal);
        record.addProperty("abnormalQuantity", abnormal);
        record.addProperty("signType", StubServer.str(dto, "signType"));
        record.addProperty("paymentMethodType", StubServer.str(dto, "paymentMethodType"));
        record.addProperty("signer", StubServer.str(dto, "signerName"));
        record.addProperty("signTime", now);
        if (!server.store().has("signRecords")) {
            server.store().add("signRecords", new JsonArray());
        }
        server.store().getAsJsonArray("signRecords").add(record);
        return null;
    }

    // ---- quick pay ----

    /** The fee of a quick payment: amount times the company's rate, at least its minimum, to the cent. */
    private static JsonElement paymentFee(StubServer server, JsonObject body) {
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        BigDecimal amount = StubServer.amount(body, "amount");
        JsonObject rate = null;
        for (JsonObject r : objects(server.store(), "paymentFeeRates")) {
            if (StubServer.str(r, "compCode").equals(StubServer.str(body, "compCode"))
                    && StubServer.str(r, "serviceType").equals(StubServer.str(body, "serviceType"))) {
                rate = r;
            }
        }
        answer.addProperty("success", rate != null && amount.signum() > 0);
        if (rate != null && amount.signum() > 0) {
            BigDecimal fee = amount.multiply(StubServer.amount(rate, "rate")).max(StubServer.amount(rate, "minFee"))
                    .setScale(2, RoundingMode.HALF_UP);
            JsonObject entry = new JsonObject();
            entry.addProperty("paymentFee", fee);
            data.add(entry);
        }
        answer.add("data", data);
        return StubServer.raw(answer);
    }

    /** Records a quick-payment order (PaymentOrderEntity) as unpaid and answers its number. */
    private static JsonElement paymentOrder(StubServer server, JsonObject order) {
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        JsonElement waybill = order.get("waybillDto");
        String no = waybill != null && waybill.isJsonObject() ? StubServer.str(waybill.getAsJsonObject(), "waybillNo") : "";
        boolean valid = StubServer.amount(order, "amount").signum() > 0 && find(server.store(), "deliveries", "waybillNo", no) != null;
        answer.addProperty("success", valid);
        if (valid) {
            JsonArray orders = server.store().getAsJsonArray("paymentOrders");
            String orderNo = "PO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + String.format(Locale.ROOT, "%04d", orders.size() + 1);
            JsonObject saved = order.deepCopy();
            saved.addProperty("orderNo", orderNo);
            saved.addProperty("status", "unpaid");
            orders.add(saved);
            JsonObject entry = new JsonObject();
            entry.addProperty("orderNo", orderNo);
            data.add(entry);
        }
        answer.add("data", data);
        return StubServer.raw(answer);
    }

    // ---- load and unload ----

    /** Open stowages leaving the department (LoadTaskRequest.srcDeptCode), as QueryLoadTask. */
    private static JsonElement loadTasks(StubServer server, JsonObject body) {
        String dept = StubServer.str(body, "srcDeptCode");
        JsonArray list = new JsonArray();
        for (JsonObject stowage : objects(server.store(), "stowages")) {
            if (dept.equals(StubServer.str(stowage, "srcDeptCode")) && integer(stowage, "loadStatus") == 0) {
                list.add(task(stowage, 1));
            }
        }
        return list;
    }

    /** A stowage looked up by its number without "P" (QueryUnloadTaskResponse: own outcome fields). */
    private static JsonElement unloadTask(StubServer server, JsonObject body) {
        String no = StubServer.str(body, "stowageNo").replace("P", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", 0);
        answer.addProperty("success", true);
        answer.add("errorMessages", new JsonArray());
        for (JsonObject stowage : objects(server.store(), "stowages")) {
            if (StubServer.str(stowage, "stowageNo").replace("P", "").equals(no)) {
                answer.add("data", task(stowage, 2));
            }
        }
        return StubServer.raw(answer);
    }

    /** The waybills of the stowages, each child flagged 1 when a scan of that operation is recorded. */
    private static JsonElement scanList(StubServer server, List<String> stowageNos, int operTypeCode) {
        JsonArray list = new JsonArray();
        for (String no : stowageNos) {
            JsonObject stowage = requireStowage(server, no);
            for (JsonObject waybill : objects(stowage, "waybills")) {
                JsonObject row = waybill.deepCopy();
                row.add("stowageNo", stowage.get("stowageNo"));
                row.add("carNo", stowage.get("carNo"));
                JsonArray children = new JsonArray();
                for (JsonElement child : waybill.getAsJsonArray("childList")) {
                    JsonObject c = new JsonObject();
                    c.add("childWaybillNo", child);
                    c.addProperty("flag", findScan(server, no, child.getAsString(), operTypeCode) != null ? 1 : 0);
                    children.add(c);
                }
                row.add("childList", children);
                list.add(row);
            }
        }
        return list;
    }

    /**
     * Records scans (LoadUploadRequest.records): each child must belong to a waybill of its stowage;
     * a child already scanned for the same operation is recorded once.
     */
    private static JsonElement uploadScans(StubServer server, JsonObject body) {
        List<JsonObject> records = records(body);
        for (JsonObject record : records) {
            JsonObject stowage = requireStowage(server, StubServer.str(record, "stowageNo"));
            String child = StubServer.str(record, "childWaybillNo");
            if (waybillOfChild(stowage, child) == null) {
                throw new StubServer.Refused("子单号不在配载单内：" + child);
            }
            int type = integer(record, "operTypeCode");
            if (type != 1 && type != 2) {
                throw new StubServer.Refused("操作类型错误");
            }
        }
        JsonArray scans = server.store().getAsJsonArray("scans");
        int added = 0;
        for (JsonObject record : records) {
            if (findScan(server, StubServer.str(record, "stowageNo"), StubServer.str(record, "childWaybillNo"),
                    integer(record, "operTypeCode")) == null) {
                JsonObject scan = record.deepCopy();
                scan.addProperty("operTime", format(new Date()));
                scans.add(scan);
                added++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", added);
        return data;
    }

    /** Undoes scans (CancleScanLoadRequest.records): the latest scan of each child in its stowage. */
    private static JsonElement cancelScans(StubServer server, JsonObject body) {
        JsonArray scans = server.store().getAsJsonArray("scans");
        for (JsonObject record : records(body)) {
            JsonObject latest = null;
            for (JsonObject scan : objects(server.store(), "scans")) {
                if (StubServer.str(scan, "stowageNo").equals(StubServer.str(record, "stowageNo"))
                        && StubServer.str(scan, "childWaybillNo").equals(StubServer.str(record, "childWaybillNo"))) {
                    latest = scan;
                }
            }
            if (latest == null) {
                throw new StubServer.Refused(StubServer.str(record, "childWaybillNo") + "未扫描");
            }
            scans.remove(latest);
        }
        return null;
    }

    /**
     * Finishes the load (operTypeCode 1) or unload (2) of stowages (FinishTaskUploadRequest); a
     * finished load leaves the load tasks. Answers LoadScanCompleteResponse.
     */
    private static JsonElement finish(StubServer server, JsonObject body) {
        int type = integer(body, "operTypeCode");
        String key = type == 1 ? "loadStatus" : type == 2 ? "unloadStatus" : null;
        if (key == null) {
            throw new StubServer.Refused("操作类型错误");
        }
        List<String> nos = strings(body, "stowageNos");
        if (nos.isEmpty()) {
            throw new StubServer.Refused("配载单号不能为空");
        }
        for (String no : nos) {
            JsonObject stowage = requireStowage(server, no);
            stowage.addProperty(key, 1);
            stowage.addProperty(type == 1 ? "loadEmpCode" : "unloadEmpCode", StubServer.str(body, "operEmpCode"));
            stowage.addProperty(type == 1 ? "loadTime" : "unloadTime", format(new Date()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "成功");
        answer.addProperty("StorageNo", nos.get(0));
        return StubServer.raw(answer);
    }

    /** A stowage as a QueryLoadTask: pieces and tickets summed over its waybills. */
    private static JsonObject task(JsonObject stowage, int operTypeCode) {
        JsonObject task = new JsonObject();
        copy(stowage, task, "stowageNo", "srcDeptCode", "srcDeptName", "destDeptCode", "destDeptName", "carNo");
        int pieces = 0;
        List<JsonObject> waybills = objects(stowage, "waybills");
        for (JsonObject waybill : waybills) {
            pieces += integer(waybill, "piecesNum");
        }
        task.addProperty("piecesNum", pieces);
        task.addProperty("priceNum", waybills.size());
        task.addProperty("operTypeCode", operTypeCode);
        return task;
    }

    private static JsonObject requireStowage(StubServer server, String no) {
        JsonObject stowage = find(server.store(), "stowages", "stowageNo", no);
        if (stowage == null) {
            throw new StubServer.Refused("配载单不存在");
        }
        return stowage;
    }

    private static JsonObject waybillOfChild(JsonObject stowage, String child) {
        for (JsonObject waybill : objects(stowage, "waybills")) {
            for (JsonElement c : waybill.getAsJsonArray("childList")) {
                if (c.getAsString().equals(child)) {
                    return waybill;
                }
            }
        }
        return null;
    }

    private static JsonObject findScan(StubServer server, String stowageNo, String child, int operTypeCode) {
        for (JsonObject scan : objects(server.store(), "scans")) {
            if (stowageNo.equals(StubServer.str(scan, "stowageNo")) && child.equals(StubServer.str(scan, "childWaybillNo"))
                    && integer(scan, "operTypeCode") == operTypeCode) {
                return scan;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static List<JsonObject> records(JsonObject body) {
        List<JsonObject> records = objects(body, "records");
        if (records.isEmpty()) {
            throw new StubServer.Refused("没有扫描记录");
        }
        return records;
    }

    /** A member that is one string or an array of strings, as a list. */
    private static List<String> strings(JsonObject body, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonPrimitive()) {
                    list.add(item.getAsString());
                }
            }
        } else if (e != null && e.isJsonPrimitive()) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static JsonObject find(JsonObject store, String key, String field, String value) {
        for (JsonObject o : objects(store, key)) {
            if (!value.isEmpty() && value.equals(StubServer.str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    private static int integer(JsonObject o, String key) {
        String s = StubServer.str(o, key);
        try {
            return s.isEmpty() ? 0 : new BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(date);
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String sessionToken(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("SESSION=")) {
                return p.substring("SESSION=".length());
            }
        }
        return null;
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
}
