// Stand-in for the company backend's basic-data endpoints (part of StubServer): departments, districts, dictionaries, goods and more, from its store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Stub-server endpoints for basic data: departments, districts, dictionaries, goods, employees,
 * product types, print config, weight ratios, forward zones, QC problem types.
 * Every endpoint takes BaseDataRequest {compCode, deptCode, lastModifiedTime} and answers the
 * records changed after lastModifiedTime (all when it is empty): records of other companies are
 * left out, except departments and their coordinates, which every company needs as destinations.
 * Store members (seed-basic.json): departments, departmentCoordinates, departmentFinances,
 * districts, dictionaryValues, dictionaryApplies, goods {listPtvo, listPtavo}, forwardZones,
 * printConfigs, weightRatios, employees, products, productTimes, qcTypes.
 */
final class BasicDataRoutes {

    private BasicDataRoutes() {
    }

    static void register(StubServer server) {
        server.seed("seed-basic.json");
        list(server, "/basicdata/department", "departments", false);
        list(server, "/basicdata/departmentCoordinate", "departmentCoordinates", false);
        list(server, "/basicdata/departmentFinance", "departmentFinances", true);
        list(server, "/basicdata/district", "districts", true);
        list(server, "/basicdata/dictionaryValue", "dictionaryValues", true);
        list(server, "/basicdata/dictionaryApply", "dictionaryApplies", true);
        list(server, "/basicdata/forwardZone", "forwardZones", true);
        list(server, "/basicdata/weightRatio", "weightRatios", true);
        list(server, "/basicdata/employee", "employees", true);
        list(server, "/basicdata/product", "products", true);
        list(server, "/basicdata/productTime", "productTimes", true);
        list(server, "/basicdata/qcType", "qcTypes", true);
        server.route("/basicdata/goods", (body, q, ex) -> goods(server, body));
        server.route("/basicdata/printConfig", (body, q, ex) -> printConfig(server, body));
    }

    /** An endpoint answering the changed records of one store array. */
    private static void list(StubServer server, String path, String member, boolean ownCompanyOnly) {
        server.route(path, (body, q, ex) -> changed(server.store().getAsJsonArray(member), body, ownCompanyOnly));
    }

    /** {listPtvo: goods of every company, listPtavo: the company's goods}, both changed since the time asked. */
    private static JsonElement goods(StubServer server, JsonObject body) {
        JsonObject goods = server.store().getAsJsonObject("goods");
        JsonObject data = new JsonObject();
        data.add("listPtavo", changed(goods.getAsJsonArray("listPtavo"), body, true));
        data.add("listPtvo", changed(goods.getAsJsonArray("listPtvo"), body, true));
        return data;
    }

    /** The company's print configuration, or null when there is none or it has not changed. */
    private static JsonElement printConfig(StubServer server, JsonObject body) {
        JsonArray found = changed(server.store().getAsJsonArray("printConfigs"), body, true);
        for (JsonElement config : found) {
            if (company(body).equals(StubServer.str(config.getAsJsonObject(), "compCode"))) {
                return config;
            }
        }
        return JsonNull.INSTANCE;
    }

    private static JsonArray changed(JsonArray records, JsonObject body, boolean ownCompanyOnly) {
        String compCode = company(body);
        String since = StubServer.str(body, "lastModifiedTime");
        JsonArray result = new JsonArray();
        if (records == null) {
            return result;
        }
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            String owner = StubServer.str(record, "compCode");
            if (ownCompanyOnly && !owner.isEmpty() && !owner.equals(compCode)) {
                continue;
            }
            // Times are "yyyy-MM-dd HH:mm:ss", so text order is time order.
            if (since.isEmpty() || StubServer.str(record, "latestTime").compareTo(since) > 0) {
                result.add(record);
            }
        }
        return result;
    }

    private static String company(JsonObject body) {
        String compCode = StubServer.str(body, "compCode");
        if (compCode.isEmpty()) {
            throw new StubServer.Refused("缺少公司编码");
        }
        return compCode;
    }
}
