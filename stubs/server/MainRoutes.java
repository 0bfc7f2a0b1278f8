// Stand-in for the company backend's main-screen endpoints (part of StubServer): messages, settings, statistics, app update.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub-server endpoints for the main screen, messages, settings, statistics, update.
 * Store members: signRecords (seed-main.json; a delivery sign-off: waybillNo, dispatchEmpCode,
 * deptCode, normalQuantity, abnormalQuantity, signType, paymentMethodType, signTime), downloads
 * (a log of app package downloads); waybills are read from the search area's seed.
 */
final class MainRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private MainRoutes() {
    }

    static void register(StubServer server) {
        seed(server);
        server.route("/page/management/primary", (body, q, ex) -> page(server, ex, "management", "primary"));
        server.route("/page/management/secondary", (body, q, ex) -> page(server, ex, "management", "secondary"));
        server.route("/page/bi", (body, q, ex) -> page(server, ex, "bi", "index"));
        server.route("/statistics/inBill", (body, q, ex) -> inBill(server, body));
        server.route("/statistics/signBill", (body, q, ex) -> signBill(server, body));
        server.route("/download/app.apk", (body, q, ex) -> download(server));
    }

    /**
     * Loads seed-main.json; sign records other areas put into the store before stay. A record's
     * "daysAgo" becomes its sign time, so the seeded signs fall into the last days.
     */
    private static void seed(StubServer server) {
        JsonObject store = server.store();
        JsonArray before = store.has("signRecords") ? store.getAsJsonArray("signRecords") : null;
        server.seed("seed-main.json");
        if (before != null) {
            store.getAsJsonArray("signRecords").addAll(before);
        }
        for (JsonObject sign : objects(store, "signRecords")) {
            if (sign.has("daysAgo")) {
                long time = System.currentTimeMillis() - sign.get("daysAgo").getAsLong() * 86400000L;
                sign.remove("daysAgo");
                sign.addProperty("signTime", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(time)));
            }
        }
    }

    // ---- web pages ----

    /** A web page of the app, for the user of the session cookie; without a session it is refused. */
    private static JsonElement page(StubServer server, HttpExchange ex, String name, String variant) {
        JsonObject user = server.sessionUser(sessionToken(ex));
        if (user == null) {
            throw new StubServer.Refused("请先登录");
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", name);
        page.addProperty("variant", variant);
        page.addProperty("title", "bi".equals(name) ? "经营报表" : "管理");
        page.addProperty("userName", StubServer.str(user, "name"));
        page.addProperty("compName", StubServer.str(user, "compName"));
        page.addProperty("deptName", StubServer.str(user, "deptName"));
        return page;
    }

    private static String sessionToken(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && "SESSION".equals(pair[0])) {
                return pair[1];
            }
        }
        return null;
    }

    // ---- statistics ----

    /**
     * Waybills entered in the department (source zone) by the employee (creater, "" for all)
     * between the two days, one row per employee and day: tickets, pieces and freight per
     * payment type. Answered as InBillResponseBean {success, symbol, data}.
     */
    private static JsonElement inBill(StubServer server, JsonObject body) {
        String start = StubServer.str(body, "startTime");
        String end = StubServer.str(body, "endTime");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            return outcome(false, 1, new JsonArray());
        }
        String dept = StubServer.str(body, "dept_Code");
        String emp = StubServer.str(body, "emp_Code");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject waybill : objects(server.store(), "waybills")) {
            String day = day(StubServer.str(waybill, "createrTime"));
            String creater = StubServer.str(waybill, "creater");
            if (!inRange(day, start, end) || (!dept.isEmpty() && !dept.equals(StubServer.str(waybill, "sourceZoneCode")))
                    || (!emp.isEmpty() && !emp.equals(creater))) {
                continue;
            }
            JsonObject row = rows.get(creater + " " + day);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("creater", creater);
                row.addProperty("creater_date", day);
                row.addProperty("source_zone_code", StubServer.str(waybill, "sourceZoneCode"));
                for (String fee : new String[]{"srcpayment_fee", "destpayment_fee", "monthly_settlement_fee", "back_fee",
                        "deduction_settlement_fee", "trdpayment_fee"}) {
                    row.addProperty(fee, BigDecimal.ZERO);
                }
                row.addProperty("price_num", 0);
                row.addProperty("prices_num", 0);
                rows.put(creater + " " + day, row);
            }
            row.addProperty("price_num", row.get("price_num").getAsInt() + 1);
            row.addProperty("prices_num", row.get("prices_num").getAsInt() + (int) StubServer.amount(waybill, "quantity").longValue());
            BigDecimal total = StubServer.amount(waybill, "totalFreight");
            switch (StubServer.str(waybill, "paymentType")) {
                case "1":
                case "8":
                    add(row, "srcpayment_fee", total);
                    break;
                case "2":
                    add(row, "destpayment_fee", total);
                    break;
                case "6":
                    // 寄付 and 到付 together: the prepaid part and the rest.
                    BigDecimal prepaid = StubServer.amount(waybill, "donationPaymentAmount");
                    add(row, "srcpayment_fee", prepaid);
                    add(row, "destpayment_fee", total.subtract(prepaid));
                    break;
                case "3":
                    add(row, "monthly_settlement_fee", total);
                    break;
                case "4":
                    add(row, "back_fee", total);
                    break;
                case "5":
                    add(row, "deduction_settlement_fee", total);
                    break;
                case "7":
                    add(row, "trdpayment_fee", total);
                    break;
                default:
                    break;
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.values()) {
            data.add(row);
        }
        return outcome(true, 0, data);
    }

    /**
     * Sign-offs in the department by the dispatcher ("" for all) between the two days, one row per
     * dispatcher and day: normal and abnormal tickets, goods charges, and what was collected (the
     * waybill's to-pay amount plus goods charge) by payment method (1 微信, 2 支付宝, else 现金).
     * Answered as SignBillResponseBean {success, symbol, data}.
     */
    private static JsonElement signBill(StubServer server, JsonObject body) {
        String start = StubServer.str(body, "startTime");
        String end = StubServer.str(body, "endTime");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            return outcome(false, 1, new JsonArray());
        }
        String dept = StubServer.str(body, "dept_Code");
        String emp = StubServer.str(body, "emp_Code");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject sign : objects(server.store(), "signRecords")) {
            JsonObject waybill = waybill(server, StubServer.str(sign, "waybillNo"));
            String signDept = StubServer.str(sign, "deptCode");
            if (signDept.isEmpty() && waybill != null) {
                signDept = StubServer.str(waybill, "destZoneCode");
            }
            String day = day(StubServer.str(sign, "signTime"));
            String dispatcher = StubServer.str(sign, "dispatchEmpCode");
            if (!inRange(day, start, end) || (!dept.isEmpty() && !dept.equals(signDept))
                    || (!emp.isEmpty() && !emp.equals(dispatcher))) {
                continue;
            }
            JsonObject row = rows.get(dispatcher + " " + day);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("dispatch_emp_code", dispatcher);
                row.addProperty("sign_date", day);
                row.addProperty("dest_zone_code", signDept);
                row.addProperty("normal_sum", 0);
                row.addProperty("abnormal_sum", 0);
                for (String fee : new String[]{"goodsChargeFee", "cash_fee", "alipay_fee", "wechat_fee"}) {
                    row.addProperty(fee, BigDecimal.ZERO);
                }
                rows.put(dispatcher + " " + day, row);
            }
            String sum = StubServer.amount(sign, "abnormalQuantity").signum() > 0 ? "abnormal_sum" : "normal_sum";
            row.addProperty(sum, row.get(sum).getAsInt() + 1);
            if (waybill != null) {
                BigDecimal goodsCharge = StubServer.amount(waybill, "goodsChargeFee");
                add(row, "goodsChargeFee", goodsCharge);
                BigDecimal collected = StubServer.amount(waybill, "paidPaymentAmount").add(goodsCharge);
                String method = StubServer.str(sign, "paymentMethodType");
                add(row, "1".equals(method) ? "wechat_fee" : "2".equals(method) ? "alipay_fee" : "cash_fee", collected);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.values()) {
            data.add(row);
        }
        return outcome(true, 0, data);
    }

    // ---- update ----

    /** The app package of the newest version; the download is recorded. */
    private static JsonElement download(StubServer server) {
        JsonObject store = server.store();
        if (!store.has("downloads")) {
            store.add("downloads", new JsonArray());
        }
        JsonObject version = store.getAsJsonObject("appVersion");
        JsonObject record = new JsonObject();
        record.addProperty("versionName", version == null ? "" : StubServer.str(version, "versionName"));
        record.addProperty("time", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
        store.getAsJsonArray("downloads").add(record);
        return record;
    }

    // ---- helpers ----

    private static JsonObject outcome(boolean success, int symbol, JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("symbol", symbol);
        answer.add("data", data);
        return StubServer.raw(answer);
    }

    private static JsonObject waybill(StubServer server, String waybillNo) {
        for (JsonObject waybill : objects(server.store(), "waybills")) {
            if (StubServer.str(waybill, "waybillNo").equals(waybillNo)) {
                return waybill;
            }
        }
        return null;
    }

    /** The day of a "yyyy-MM-dd HH:mm:ss" time. */
    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** Whether the day lies between the two (either may be "" for no bound). */
    private static boolean inRange(String day, String start, String end) {
        return !day.isEmpty() && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static void add(JsonObject row, String key, BigDecimal value) {
        row.addProperty(key, row.get(key).getAsBigDecimal().add(value));
    }

    private static List<JsonObject> objects(JsonObject store, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (store.has(key) && store.get(key).isJsonArray()) {
            for (JsonElement e : store.getAsJsonArray(key)) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }
}
