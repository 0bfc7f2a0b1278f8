// Stand-in for the company backend's waybill-entry endpoints (part of StubServer): bill numbers, rates and fees, contacts, orders as bills, saving bills.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub-server endpoints for waybill entry and order bill editing: bill numbers, fees, contacts, saving bills.
 * Store members (seed-bill.json): billNumbers (next number per company), freightRates (the rate table per
 * route and product: first weight and fee, fee per further kg, fee per m³, minimum, delivery fee, cost ratio),
 * serviceFeeRates (value-added services CT02 … CT21, DF11), serviceModes (with the productTypes they serve),
 * coupons, customers (senders), recipients, addressAreas (district → dispatch area and serving department),
 * dispatchBigAreas, dispatchAreas, pageSettings; saving adds to waybills (shape of seed-search.json), their
 * billing events to waybillRoutes, and bills (the requests as sent).
 */
final class BillRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** The waybill field that holds each service's fee, as the app's waybill (TaskWayBillBean) reads them. */
    private static final Map<String, String> FEE_FIELDS = new HashMap<>();

    static {
        String[] pairs = {"CT02", "chargeAgentFee", "CT03", "insuranceAgentFee", "CT04", "signBackFee", "CT05", "packageFee",
                "CT06", "deliverFee", "CT08", "forwardFee", "CT09", "noticeFee", "CT10", "kickBackFee", "CT11", "deboursWayFee",
                "CT13", "doorFee", "CT14", "upstairsFee", "CT15", "loadingFee", "CT16", "carFee", "CT19", "voucherFee", "CT21", "smsFee"};
        for (int i = 0; i < pairs.length; i += 2) {
            FEE_FIELDS.put(pairs[i], pairs[i + 1]);
        }
    }

    private BillRoutes() {
    }

    static void register(StubServer server) {
        server.seed("seed-bill.json");
        JsonObject store = server.store();
        server.route("/bill/number", (body, q, ex) -> billNumber(store, body));
        server.route("/bill/customer", (body, q, ex) -> customers(store, body));
        server.route("/bill/recipient", (body, q, ex) -> recipients(store, body));
        server.route("/bill/route", (body, q, ex) -> route(store, body));
        server.route("/bill/deliveryFee", (body, q, ex) -> deliveryFee(store, body));
        server.route("/bill/businessType", (body, q, ex) -> new JsonPrimitive(rate(store, body).get("businessType").getAsInt()));
        server.route("/bill/serviceMode", (body, q, ex) -> serviceModes(store, body));
        server.route("/bill/freight", (body, q, ex) -> new JsonPrimitive(freight(store, body)));
        server.route("/bill/cost", (body, q, ex) -> new JsonPrimitive(cost(store, body)));
        server.route("/bill/serviceFee", (body, q, ex) -> new JsonPrimitive(serviceFee(store, body)));
        server.route("/bill/coupon", (body, q, ex) -> coupon(store, body));
        server.route("/bill/dispatchArea", (body, q, ex) -> dispatchAreas(store, body));
        server.route("/bill/addressArea", (body, q, ex) -> addressArea(store, body));
        server.route("/bill/gisArea", (body, q, ex) -> gisArea(store, body));
        server.route("/bill/pageSetting", (body, q, ex) -> pageSetting(store, body));
        server.route("/bill/order", (body, q, ex) -> order(store, body));
        server.route("/bill/save", (body, q, ex) -> save(server, body));
        server.route("/bill/gisDepartments", (body, q, ex) -> gisDepartments(store, body));
        server.rawRoute("/galaxy-gis-business/map/searchNetwork", ex -> gisPage(store, ex));
    }

    // ---- numbers and contacts ----

    /** The next 12-digit bill number of the company, skipping numbers already used. */
    private static JsonElement billNumber(JsonObject store, JsonObject body) {
        String compCode = StubServer.str(body, "compCode");
        for (JsonObject counter : objects(store, "billNumbers")) {
            if (compCode.equals(StubServer.str(counter, "compCode"))) {
                long next = counter.get("next").getAsLong();
                while (findWaybill(store, String.valueOf(next)) != null) {
                    next++;
                }
                counter.addProperty("next", next + 1);
                return new JsonPrimitive(String.valueOf(next));
            }
        }
        throw new StubServer.Refused("公司未开通运单号段");
    }

    /** Senders of the company by phone, or by customer (member) number. */
    private static JsonElement customers(JsonObject store, JsonObject body) {
        String compCode = StubServer.str(body, "compCode");
        String phone = StubServer.str(body, "phoneNumber").trim();
        String code = StubServer.str(body, "customerCode").trim();
        if (phone.isEmpty() && code.isEmpty()) {
            throw new StubServer.Refused("请输入手机号或会员号");
        }
        JsonArray found = new JsonArray();
        for (JsonObject customer : objects(store, "customers")) {
            if (compCode.equals(StubServer.str(customer, "compCode"))
                    && (phone.isEmpty() || phone.equals(StubServer.str(customer, "phoneNumber")))
                    && (code.isEmpty() || code.equals(StubServer.str(customer, "customerCode")))) {
                found.add(customer);
            }
        }
        return found;
    }

    /** Addresses known for a recipient phone, as one page of records. */
    private static JsonElement recipients(JsonObject store, JsonObject body) {
        String phone = StubServer.str(body, "phoneNumber").trim();
        String compCode = StubServer.str(body, "compCode");
        if (phone.isEmpty()) {
            throw new StubServer.Refused("请输入手机号");
        }
        JsonArray records = new JsonArray();
        for (JsonObject recipient : objects(store, "recipients")) {
            if (phone.equals(StubServer.str(recipient, "phoneNumber")) && compCode.equals(StubServer.str(recipient, "compCode"))) {
                records.add(recipient);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", 1);
        page.addProperty("pageSize", records.size());
        page.addProperty("totalPage", 1);
        page.addProperty("totalRecord", records.size());
        page.add("records", records);
        return page;
    }

    // ---- route, freight and fees ----

    /** The rate of the route body.sourceDeptCode (or sourceZoneCode) → destDeptCode (or destZoneCode) for the product. */
    private static JsonObject rate(JsonObject store, JsonObject body) {
        String source = first(body, "sourceDeptCode", "sourceZoneCode", "deptCode");
        String dest = first(body, "destDeptCode", "destZoneCode", "destCode");
        String product = StubServer.str(body, "productType");
        for (JsonObject rate : objects(store, "freightRates")) {
            if (source.equals(StubServer.str(rate, "sourceDeptCode")) && dest.equals(StubServer.str(rate, "destDeptCode"))
                    && (product.isEmpty() || product.equals(StubServer.str(rate, "productType")))) {
                return rate;
            }
        }
        throw new StubServer.Refused("无可用路由");
    }

    private static JsonElement route(JsonObject store, JsonObject body) {
        JsonObject rate = rate(store, body);
        JsonObject line = new JsonObject();
        line.addProperty("sourceZoneCode", StubServer.str(rate, "sourceDeptCode"));
        line.addProperty("destZoneCode", StubServer.str(rate, "destDeptCode"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject route = new JsonObject();
        route.addProperty("exception", false);
        route.addProperty("exceptionMsg", "");
        route.addProperty("route", StubServer.str(rate, "route"));
        route.addProperty("routeName", StubServer.str(rate, "routeName"));
        route.add("lineVoList", lines);
        return route;
    }

    /** The service modes (ReqServiceMode) of the route's product: those whose productTypes name it. */
    private static JsonElement serviceModes(JsonObject store, JsonObject body) {
        String product = StubServer.str(rate(store, body), "productType");
        JsonArray modes = new JsonArray();
        for (JsonObject mode : objects(store, "serviceModes")) {
            if (Arrays.asList(StubServer.str(mode, "productTypes").split(",")).contains(product)) {
                modes.add(mode);
            }
        }
        return modes;
    }

    /** The route's minimum freight (fee) and delivery fee. */
    private static JsonElement deliveryFee(JsonObject store, JsonObject body) {
        JsonObject rate = rate(store, body);
        JsonObject data = new JsonObject();
        data.addProperty("fee", rate.get("minFee").getAsBigDecimal());
        data.addProperty("deliveryFee", rate.get("deliveryFee").getAsBigDecimal());
        data.addProperty("feeZeroForDerate", false);
        return data;
    }

    /**
     * Freight from the rate table: first fee for the first weight plus the fee per further kg (started
     * kg count in full), or the volume fee when that is higher, and never below the minimum; weight is
     * the chargeable weight (body.weight), else the real weight.
     */
    static BigDecimal freight(JsonObject store, JsonObject body) {
        JsonObject rate = rate(store, body);
        BigDecimal weight = number(body, "weight");
        if (weight == null) {
            weight = number(body, "realWeight");
        }
        if (weight == null || weight.signum() <= 0) {
            throw new StubServer.Refused("请输入重量");
        }
        BigDecimal firstWeight = rate.get("firstWeight").getAsBigDecimal();
        BigDecimal byWeight = rate.get("firstFee").getAsBigDecimal();
        if (weight.compareTo(firstWeight) > 0) {
            BigDecimal further = weight.subtract(firstWeight).setScale(0, RoundingMode.CEILING);
            byWeight = byWeight.add(further.multiply(rate.get("nextFee").getAsBigDecimal()));
        }
        BigDecimal volume = number(body, "volume");
        BigDecimal byVolume = volume == null ? BigDecimal.ZERO : volume.multiply(rate.get("volumeFee").getAsBigDecimal());
        BigDecimal freight = byWeight.max(byVolume).max(rate.get("minFee").getAsBigDecimal());
        return freight.setScale(2, RoundingMode.HALF_UP);
    }

    /** The back-end cost of a bill: its freight times the route's cost ratio. */
    private static BigDecimal cost(JsonObject store, JsonObject body) {
        BigDecimal ratio = rate(store, body).get("costRatio").getAsBigDecimal();
        return freight(store, body).multiply(ratio).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Fee of a value-added service (body.serviceType): fixed, or a rate of the declared amount
     * (sectionVal), the chargeable weight or the freight, not below its minimum; rounded to cents.
     */
    static BigDecimal serviceFee(JsonObject store, JsonObject body) {
        String code = StubServer.str(body, "serviceType");
        for (JsonObject rate : objects(store, "serviceFeeRates")) {
            if (!code.equals(StubServer.str(rate, "code"))) {
                continue;
            }
            if (rate.has("fixed")) {
                return rate.get("fixed").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            }
            String base = StubServer.str(rate, "base");
            BigDecimal value = "amount".equals(base) ? number(body, "sectionVal")
                    : "weight".equals(base) ? number(body, "weight") : number(body, "freight");
            if (value == null) {
                throw new StubServer.Refused("amount".equals(base) ? "请输入金额" : "weight".equals(base) ? "请输入重量" : "请输入运费");
            }
            BigDecimal fee = value.multiply(rate.get("rate").getAsBigDecimal()).max(rate.get("min").getAsBigDecimal());
            return fee.setScale(2, RoundingMode.HALF_UP);
        }
        throw new StubServer.Refused("不支持的增值服务：" + code);
    }

    /** A usable coupon (status 1) of the company by its code. */
    private static JsonElement coupon(JsonObject store, JsonObject body) {
        String code = StubServer.str(body, "code").trim();
        for (JsonObject coupon : objects(store, "coupons")) {
            if (code.equals(StubServer.str(coupon, "code")) && StubServer.str(body, "compCode").equals(StubServer.str(coupon, "compCode"))) {
                if (coupon.get("status").getAsInt() != 1) {
                    throw new StubServer.Refused("优惠券已使用或已失效");
                }
                return coupon;
            }
        }
        throw new StubServer.Refused("优惠券不存在");
    }

    // ---- areas and settings ----

    /** The dispatch big and small areas of a department: {success, data: {deptCode, dispatchBigAreaList, dispatchAreaList}}. */
    private static JsonElement dispatchAreas(JsonObject store, JsonObject body) {
        String deptCode = StubServer.str(body, "deptCode");
        JsonArray bigAreas = new JsonArray();
        for (JsonObject area : objects(store, "dispatchBigAreas")) {
            if (deptCode.equals(StubServer.str(area, "deptCode"))) {
                bigAreas.add(area);
            }
        }
        JsonArray areas = new JsonArray();
        for (JsonObject area : objects(store, "dispatchAreas")) {
            if (deptCode.equals(StubServer.str(area, "deptCode"))) {
                areas.add(area);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("deptCode", deptCode);
        data.add("dispatchBigAreaList", bigAreas);
        data.add("dispatchAreaList", areas);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return StubServer.raw(answer);
    }

    /** Dispatch area and serving department of an address, found by its district code or name; null when unknown. */
    private static JsonElement addressArea(JsonObject store, JsonObject body) {
        String districtCode = StubServer.str(body, "districtCode");
        String districtName = StubServer.str(body, "districtName");
        for (JsonObject area : objects(store, "addressAreas")) {
            if ((!districtCode.isEmpty() && districtCode.equals(StubServer.str(area, "districtCode")))
                    || (!districtName.isEmpty() && districtName.equals(StubServer.str(area, "districtName")))) {
                return area;
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * The dispatch area of a department that an address falls in: the first area one of whose
     * keywords the address contains, else the department's first common area.
     */
    private static JsonElement gisArea(JsonObject store, JsonObject body) {
        String deptCode = StubServer.str(body, "deptCode");
        String address = StubServer.str(body, "address");
        JsonObject chosen = null;
        for (JsonObject area : objects(store, "dispatchAreas")) {
            if (!deptCode.equals(StubServer.str(area, "deptCode"))) {
                continue;
            }
            for (String keyword : StubServer.str(area, "keywords").split(",")) {
                if (!keyword.isEmpty() && address.contains(keyword)) {
                    return gisAnswer(store, area);
                }
            }
            if (chosen == null && area.get("isCommon").getAsInt() == 1) {
                chosen = area;
            }
        }
        return chosen == null ? JsonNull.INSTANCE : gisAnswer(store, chosen);
    }

    private static JsonObject gisAnswer(JsonObject store, JsonObject area) {
        JsonObject data = new JsonObject();
        data.addProperty("areaCode", StubServer.str(area, "dispatchAreaCode"));
        data.addProperty("areaName", StubServer.str(area, "dispatchAreaName"));
        String bigCode = StubServer.str(area, "dispatchBigAreaCode");
        data.addProperty("bigAreaCode", bigCode);
        for (JsonObject big : objects(store, "dispatchBigAreas")) {
            if (bigCode.equals(StubServer.str(big, "dispatchBigAreaCode"))) {
                data.addProperty("bigAreaName", StubServer.str(big, "dispatchBigAreaName"));
            }
        }
        return data;
    }

    /** Column settings of a department's bill page (deptCode "" for the defaults): {success, data: {mvs}}. */
    private static JsonElement pageSetting(JsonObject store, JsonObject body) {
        String deptCode = StubServer.str(body, "deptCode");
        JsonArray mvs = new JsonArray();
        for (JsonObject setting : objects(store, "pageSettings")) {
            if (deptCode.equals(StubServer.str(setting, "deptCode"))) {
                mvs.add(setting);
            }
        }
        JsonObject data = new JsonObject();
        data.add("mvs", mvs);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return StubServer.raw(answer);
    }

    // ---- orders and saving ----

    /** An order of the store as a bill (BillBean fields) with its services: {bill, expands}. */
    private static JsonElement order(JsonObject store, JsonObject body) {
        String orderNo = StubServer.str(body, "orderNo");
        JsonObject order = null;
        for (JsonObject candidate : objects(store, "orders")) {
            if (orderNo.equals(StubServer.str(candidate, "orderNo"))) {
                order = candidate;
            }
        }
        if (order == null) {
            throw new StubServer.Refused("订单不存在");
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("orderNo", orderNo);
        bill.addProperty("destinationAddressCode", StubServer.str(order, "destZoneCode"));
        bill.addProperty("destinationAddress", StubServer.str(order, "destZone"));
        bill.addProperty("productType", StubServer.str(order, "productType"));
        bill.addProperty("goodsName", StubServer.str(order, "consignName"));
        bill.addProperty("goodsCode", goodsCode(store, StubServer.str(order, "consignName")));
        bill.addProperty("senderName", StubServer.str(order, "sender"));
        bill.addProperty("senderPhone", StubServer.str(order, "sendPhone"));
        bill.addProperty("senderAddress", StubServer.str(order, "senderAddress"));
        bill.addProperty("recipientName", StubServer.str(order, "consignee"));
        bill.addProperty("recipientPhone", StubServer.str(order, "consigneePhone"));
        bill.addProperty("recipientAddress", StubServer.str(order, "consigneeAddress"));
        bill.addProperty("goodsCount", StubServer.str(order, "quantity"));
        bill.addProperty("goodsWeight", StubServer.str(order, "weight"));
        bill.addProperty("volume", StubServer.str(order, "volume"));
        bill.addProperty("packageNotes", StubServer.str(order, "packName"));
        bill.addProperty("remark", StubServer.str(order, "remark"));
        bill.addProperty("paymentType", StubServer.str(order, "paymentType"));
        bill.addProperty("serviceMode", StubServer.str(order, "serviceType"));
        // The goods number as the stored waybills have it: the order's running number and its pieces.
        bill.addProperty("goodsNo", StubServer.str(order, "orderId") + "-" + StubServer.str(order, "quantity"));
        JsonArray expands = new JsonArray();
        BigDecimal collection = number(order, "collectGoodsAmount");
        if (collection != null && collection.signum() > 0) {
            JsonObject expand = new JsonObject();
            expand.addProperty("expandType", "CT02");
            expand.addProperty("attribute1", collection.toPlainString());
            expands.add(expand);
        }
        JsonObject data = new JsonObject();
        data.add("bill", bill);
        data.add("expands", expands);
        return data;
    }

    /** The code of the goods type of this name (basic data goods.listPtvo), or null for none. */
    private static String goodsCode(JsonObject store, String name) {
        for (JsonObject type : objects(store.getAsJsonObject("goods"), "listPtvo")) {
            if (name.equals(StubServer.str(type, "typeName"))) {
                return StubServer.str(type, "typeCode");
            }
        }
        return null;
    }

    /**
     * Saves a bill (ReqBillBean): the number must be new, sender, recipient, destination and freight
     * given. The request is kept in bills, the waybill joins waybills (as the search screens read it)
     * with its billing event in waybillRoutes, and an order it came from gets its waybill number and
     * is billed (status 3). The answer is the waybill number.
     */
    private static JsonElement save(StubServer server, JsonObject body) {
        JsonObject store = server.store();
        JsonObject entity = body.has("waybillEntity") && body.get("waybillEntity").isJsonObject()
                ? body.getAsJsonObject("waybillEntity") : new JsonObject();
        JsonObject address = body.has("receiveAddress") && body.get("receiveAddress").isJsonObject()
                ? body.getAsJsonObject("receiveAddress") : new JsonObject();
        String waybillNo = StubServer.str(entity, "waybillNo");
        if (!waybillNo.matches("\\d{12}")) {
            throw new StubServer.Refused("运单号不正确");
        }
        if (findWaybill(store, waybillNo) != null) {
            throw new StubServer.Refused("运单号已存在");
        }
        if (StubServer.str(address, "sender").isEmpty() || StubServer.str(address, "consignee").isEmpty()) {
            throw new StubServer.Refused("请填写寄件人和收件人");
        }
        if (StubServer.str(entity, "destZoneCode").isEmpty()) {
            throw new StubServer.Refused("请选择到达网点");
        }
        BigDecimal freight = number(entity, "totalFreight");
        if (freight == null || freight.signum() <= 0) {
            throw new StubServer.Refused("运费不能为0");
        }
        BigDecimal serviceFee = BigDecimal.ZERO;
        BigDecimal goodsCharge = BigDecimal.ZERO;
        JsonObject fees = new JsonObject();
        boolean signBack = false;
        JsonArray services = body.has("serviceList") && body.get("serviceList").isJsonArray()
                ? body.getAsJsonArray("serviceList") : new JsonArray();
        for (JsonElement element : services) {
            JsonObject service = element.getAsJsonObject();
            String code = StubServer.str(service, "serviceTypeCode");
            BigDecimal fee = StubServer.amount(service, "outFeeAmt");
            if ("CT00".equals(code)) {
                continue;
            }
            serviceFee = serviceFee.add(fee);
            if (FEE_FIELDS.containsKey(code)) {
                fees.addProperty(FEE_FIELDS.get(code), fee);
            }
            if ("CT02".equals(code)) {
                BigDecimal amount = number(service, "attribute1");
                goodsCharge = amount == null ? goodsCharge : goodsCharge.add(amount);
            } else if ("CT03".equals(code)) {
                fees.addProperty("insuranceFee", number(service, "attribute1"));
            } else if ("CT04".equals(code)) {
                signBack = true;
            }
        }
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillNo", Long.parseLong(waybillNo));
        waybill.addProperty("waybillType", 1);
        waybill.addProperty("waybillStatus", 1);
        waybill.addProperty("waybillFlag", 0);
        waybill.addProperty("bizType", number(entity, "bizType") == null ? 1 : entity.get("bizType").getAsInt());
        waybill.addProperty("businessModel", number(entity, "businessModel") == null ? 1 : entity.get("businessModel").getAsInt());
        waybill.addProperty("paymentType", StubServer.str(entity, "paymentType"));
        waybill.addProperty("settlementType", "1");
        waybill.addProperty("createrTime", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
        waybill.addProperty("singBack", signBack);
        waybill.addProperty("forwardCode", StubServer.str(entity, "forwardCode"));
        waybill.addProperty("forwardName", StubServer.str(entity, "forwardName"));
        waybill.addProperty("routeCode", StubServer.str(entity, "routeCode"));
        waybill.addProperty("goodsNo", StubServer.str(entity, "goodsNo"));
        waybill.addProperty("productType", StubServer.str(entity, "productType"));
        waybill.addProperty("destZoneCode", StubServer.str(entity, "destZoneCode"));
        waybill.addProperty("destZoneName", StubServer.str(entity, "destZoneName"));
        waybill.addProperty("sourceZoneCode", StubServer.str(entity, "sourceZoneCode"));
        waybill.addProperty("consignee", StubServer.str(address, "consignee"));
        waybill.addProperty("consigneePhone", StubServer.str(address, "consigneePhone"));
        waybill.addProperty("consigneeAddress", StubServer.str(address, "consigneeAddress"));
        waybill.addProperty("sender", StubServer.str(address, "sender"));
        waybill.addProperty("sendPhone", StubServer.str(address, "sendPhone"));
        waybill.addProperty("senderAddress", StubServer.str(address, "senderAddress"));
        waybill.addProperty("cardNo", StubServer.str(address, "idCardNumber"));
        waybill.addProperty("quantity", number(entity, "quantity") == null ? 0 : entity.get("quantity").getAsInt());
        waybill.addProperty("consignName", StubServer.str(entity, "consignName"));
        waybill.add("realWeight", entity.get("realWeight"));
        waybill.add("chargeableWeight", entity.get("chargeableWeight"));
        waybill.add("volume", entity.get("volume"));
        waybill.addProperty("packingSpecification", StubServer.str(entity, "packingSpecification"));
        waybill.addProperty("memo", StubServer.str(entity, "memo"));
        waybill.addProperty("serviceType", number(entity, "serviceType") == null ? 1 : entity.get("serviceType").getAsInt());
        waybill.addProperty("chargeableUnit", 1);
        waybill.addProperty("totalFreight", freight);
        waybill.addProperty("expressFee", freight);
        waybill.addProperty("serviceFee", serviceFee);
        waybill.addProperty("goodsChargeFee", goodsCharge);
        for (Map.Entry<String, JsonElement> fee : fees.entrySet()) {
            waybill.add(fee.getKey(), fee.getValue());
        }
        waybill.addProperty("paymentAmount", StubServer.amount(entity, "paymentAmount"));
        waybill.addProperty("donationPaymentAmount", StubServer.amount(entity, "donationPaymentAmount"));
        waybill.addProperty("paidPaymentAmount", StubServer.amount(entity, "paidPaymentAmount"));
        waybill.add("couponCode", entity.get("couponCode"));
        waybill.add("couponAmount", entity.get("couponAmount"));
        waybill.addProperty("creater", StubServer.str(entity, "creater"));
        waybill.addProperty("compCode", StubServer.str(entity, "compCode"));
        waybill.addProperty("isBigGoods", 0);
        waybill.addProperty("orderNo", StubServer.str(entity, "orderNo"));
        waybill.add("serviceList", services);
        array(store, "waybills").add(waybill);
        array(store, "waybillRoutes").add(SearchRoutes.billingEvent(server, waybill));
        array(store, "bills").add(body);
        String orderNo = StubServer.str(entity, "orderNo");
        if (!orderNo.isEmpty()) {
            for (JsonObject order : objects(store, "orders")) {
                if (orderNo.equals(StubServer.str(order, "orderNo"))) {
                    order.addProperty("waybillNo", waybillNo);
                    order.addProperty("orderStatus", 3);
                }
            }
        }
        String couponCode = StubServer.str(entity, "couponCode");
        for (JsonObject coupon : objects(store, "coupons")) {
            if (!couponCode.isEmpty() && couponCode.equals(StubServer.str(coupon, "code"))) {
                coupon.addProperty("status", 2);
            }
        }
        return new JsonPrimitive(waybillNo);
    }

    /**
     * Departments around an address for the map (DepartmentCoordinateBean fields): those of the
     * basic data's departmentCoordinates in the city (body.cityCode, first four digits of the
     * district), else all of them.
     */
    private static JsonElement gisDepartments(JsonObject store, JsonObject body) {
        String cityCode = StubServer.str(body, "cityCode");
        String prefix = cityCode.length() >= 4 ? cityCode.substring(0, 4) : "";
        JsonArray near = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject coordinate : objects(store, "departmentCoordinates")) {
            all.add(coordinate);
            if (!prefix.isEmpty() && StubServer.str(coordinate, "districtCode").startsWith(prefix)) {
                near.add(coordinate);
            }
        }
        return near.size() > 0 ? near : all;
    }

    /**
     * The web map of GisActivity: the departments of the city (query cityCode), each a link that hands
     * its code and name to the page's host through the JS bridge android.departmentListener.
     */
    private static void gisPage(JsonObject store, HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("cityCode", query.containsKey("cityCode") ? query.get("cityCode") : "");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>网点地图</title></head><body>");
        html.append("<p>").append(escape(query.containsKey("addressName") ? query.get("addressName") : ""))
                .append(escape(query.containsKey("addressInfo") ? query.get("addressInfo") : "")).append("</p><ul>");
        for (JsonElement element : gisDepartments(store, body).getAsJsonArray()) {
            JsonObject dept = element.getAsJsonObject();
            String code = escape(StubServer.str(dept, "deptCode"));
            String name = escape(StubServer.str(dept, "deptName"));
            html.append("<li><a href=\"#\" id=\"").append(code).append("\" onclick=\"android.departmentListener('")
                    .append(code).append("','").append(name).append("');return false;\">").append(name).append("</a> ")
                    .append(escape(StubServer.str(dept, "deptAddress"))).append("</li>");
        }
        html.append("</ul></body></html>");
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    // ---- plumbing ----

    private static JsonObject findWaybill(JsonObject store, String waybillNo) {
        for (JsonObject waybill : objects(store, "waybills")) {
            if (waybillNo.equals(StubServer.str(waybill, "waybillNo"))) {
                return waybill;
            }
        }
        return null;
    }

    private static String first(JsonObject body, String... keys) {
        for (String key : keys) {
            if (!StubServer.str(body, key).isEmpty()) {
                return StubServer.str(body, key);
            }
        }
        return "";
    }

    /** A numeric field, or null when missing, empty or no number. */
    private static BigDecimal number(JsonObject o, String key) {
        String text = StubServer.str(o, key).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonArray array(JsonObject store, String key) {
        if (!store.has(key) || !store.get(key).isJsonArray()) {
            store.add(key, new JsonArray());
        }
        return store.getAsJsonArray(key);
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
