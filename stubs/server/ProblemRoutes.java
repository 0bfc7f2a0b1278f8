// Stand-in for the company backend's problem-report endpoints (part of StubServer): reports, photo uploads, feedback and its OSS bucket.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub-server endpoints for problem reports, no-ledger cargo, photo uploads, feedback and its
 * OSS bucket. (Scan uploads of the scan screens go to /scan/upload of the load area.)
 * Store members (seed-problem.json): problemImages (fileKey, name, size, content in Base64),
 * problemReports (ProblemBillRequestBean plus abnormalId, abnormalCode, createrTime), noTitleReports
 * (NoTitleRequestBean plus id, createTime), ossObjects (bucket, key, contentType, size, etag,
 * content), feedbacks (FeedbackRequest plus guestBookId, createTime, reply, replyTime).
 */
final class ProblemRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** The feedback photos' bucket, addressed path-style: /app-images/&lt;key&gt;. */
    private static final String OSS_BUCKET = "app-images";
    private static final String[] SEED_ARRAYS = {"problemImages", "problemReports", "noTitleReports", "ossObjects", "feedbacks"};

    private ProblemRoutes() {
    }

    static void register(StubServer server) {
        seed(server);
        server.route("/file/upload", (body, q, ex) -> fileUpload(server, body));
        server.route("/problem/upload", (body, q, ex) -> problemUpload(server, body));
        server.route("/notitle/upload", (body, q, ex) -> noTitleUpload(server, body));
        server.route("/feedback/commit", (body, q, ex) -> feedbackCommit(server, body));
        server.rawRoute("/" + OSS_BUCKET + "/", ex -> ossObject(server, ex));
        server.rawRoute("/guestbook/", ex -> guestbook(server, ex));
    }

    /** Loads seed-problem.json; entries other areas put into the same arrays before stay. */
    private static void seed(StubServer server) {
        JsonObject store = server.store();
        JsonObject before = new JsonObject();
        for (String key : SEED_ARRAYS) {
            if (store.has(key)) {
                before.add(key, store.get(key));
            }
        }
        server.seed("seed-problem.json");
        for (String key : SEED_ARRAYS) {
            if (before.has(key)) {
                store.getAsJsonArray(key).addAll(before.getAsJsonArray(key));
            }
        }
    }

    // ---- photo upload (problem waybills, no-ledger cargo) ----

    /**
     * Stores each file {name, content (Base64)} under a new file key; answers ImageInfoResponse
     * {success, errorCode, errorMessages, data: [ImageInfo]}.
     */
    private static JsonElement fileUpload(StubServer server, JsonObject body) {
        JsonArray files = body.has("files") && body.get("files").isJsonArray() ? body.getAsJsonArray("files") : new JsonArray();
        if (files.size() == 0) {
            return imageOutcome(false, 1, "没有要上传的图片", null);
        }
        JsonArray images = server.store().getAsJsonArray("problemImages");
        JsonArray data = new JsonArray();
        List<JsonObject> stored = new ArrayList<>();
        for (JsonElement e : files) {
            JsonObject file = e.getAsJsonObject();
            String name = StubServer.str(file, "name");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(StubServer.str(file, "content"));
            } catch (IllegalArgumentException bad) {
                return imageOutcome(false, 2, "图片内容无法读取: " + name, null);
            }
            if (bytes.length == 0) {
                return imageOutcome(false, 2, "图片内容为空: " + name, null);
            }
            String key = "problem/" + (images.size() + stored.size() + 1) + "_" + name;
            String etag = md5(bytes);
            JsonObject image = new JsonObject();
            image.addProperty("fileKey", key);
            image.addProperty("name", name);
            image.addProperty("size", bytes.length);
            image.addProperty("etag", etag);
            image.addProperty("content", StubServer.str(file, "content"));
            stored.add(image);

            JsonObject info = new JsonObject();
            info.addProperty("cloudFileUrl", "/files/" + key);
            info.addProperty("etag", etag);
            info.addProperty("fileKey", key);
            info.addProperty("largeThumbnailEtag", etag);
            info.addProperty("largeThumbnailUrl", "/files/" + key);
            info.addProperty("name", name);
            info.addProperty("smallThumbnailEtag", etag);
            info.addProperty("smallThumbnailUrl", "/files/" + key);
            data.add(info);
        }
        for (JsonObject image : stored) {
            images.add(image);
        }
        return imageOutcome(true, 0, null, data);
    }

    private static JsonObject imageOutcome(boolean success, int errorCode, String message, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("errorCode", errorCode);
        JsonArray messages = new JsonArray();
        if (message != null) {
            messages.add(message);
        }
        o.add("errorMessages", messages);
        if (data != null) {
            o.add("data", data);
        }
        return StubServer.raw(o);
    }

    /** The comma-separated keys must all be stored photos; refused naming the first that is not. */
    private static void requireImages(StubServer server, String keys) {
        for (String key : keys.split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            if (find(server.store().getAsJsonArray("problemImages"), "fileKey", key.trim()) == null) {
                throw new StubServer.Refused("图片不存在: " + key.trim());
            }
        }
    }

    private static int count(String keys) {
        int n = 0;
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                n++;
            }
        }
        return n;
    }

    // ---- problem waybill ----

    /** Records a ProblemBillRequestBean; answers ProblemResponseBean.DataBean. */
    private static JsonElement problemUpload(StubServer server, JsonObject body) {
        String waybillNo = StubServer.str(body, "waybillNo").trim();
        if (waybillNo.isEmpty()) {
            throw new StubServer.Refused("运单号不能为空");
        }
        JsonObject waybill = find(server.store().getAsJsonArray("waybills"), "waybillNo", waybillNo);
        if (waybill == null) {
            throw new StubServer.Refused("运单号不存在");
        }
        if (StubServer.str(body, "abnormalType").isEmpty() || StubServer.str(body, "abnormalCategory").isEmpty()) {
            throw new StubServer.Refused("请选择问题类别");
        }
        if (StubServer.str(body, "receiveDepartCode").isEmpty()) {
            throw new StubServer.Refused("请选择接收部门");
        }
        if (number(body, "errorNum") <= 0) {
            throw new StubServer.Refused("异常件数不能小于等于0！");
        }
        if (StubServer.str(body, "abnormalDetail").trim().isEmpty()) {
            throw new StubServer.Refused("请详细描述问题件情况！");
        }
        requireImages(server, StubServer.str(body, "fileIds"));

        JsonArray reports = server.store().getAsJsonArray("problemReports");
        int id = reports.size() + 1;
        JsonObject report = body.deepCopy();
        report.addProperty("abnormalId", String.valueOf(id));
        report.addProperty("abnormalCode", "YC" + waybillNo + String.format(Locale.ROOT, "%03d", id));
        report.addProperty("createrTime", now());
        report.addProperty("creater", StubServer.str(body, "reportEmpCode"));
        report.addProperty("endDepartCode", StubServer.str(waybill, "destZoneCode"));
        report.addProperty("endDepartName", StubServer.str(waybill, "destZoneName"));
        reports.add(report);
        return report;
    }

    // ---- no-ledger cargo ----

    /** Records a NoTitleRequestBean whose photos (image, comma-separated keys) were uploaded. */
    private static JsonElement noTitleUpload(StubServer server, JsonObject body) {
        if (StubServer.str(body, "detail").trim().isEmpty()) {
            throw new StubServer.Refused("请描述托寄物特征");
        }
        if (StubServer.str(body, "mailCarrier").trim().isEmpty()) {
            throw new StubServer.Refused("请填写托寄物");
        }
        if (number(body, "num") <= 0) {
            throw new StubServer.Refused("请填写件数");
        }
        if (StubServer.str(body, "packType").trim().isEmpty()) {
            throw new StubServer.Refused("请选择包装类型");
        }
        int findLink = (int) number(body, "findLink");
        if (findLink == 1) {
            if (StubServer.str(body, "parentDeptCode").isEmpty()) {
                throw new StubServer.Refused("请选择上一环节");
            }
            if (StubServer.str(body, "carCode").trim().isEmpty()) {
                throw new StubServer.Refused("请输入配载单号");
            }
        } else if (findLink == 2) {
            if (StubServer.str(body, "findReservoirArea").trim().isEmpty()) {
                throw new StubServer.Refused("请填写发现库区");
            }
        } else {
            throw new StubServer.Refused("请选择发现环节");
        }
        String image = StubServer.str(body, "image");
        if (count(image) < 2) {
            throw new StubServer.Refused("请上传货物照片，图片必须大于两张");
        }
        requireImages(server, image);

        JsonArray reports = server.store().getAsJsonArray("noTitleReports");
        JsonObject report = body.deepCopy();
        report.addProperty("id", reports.size() + 1);
        report.addProperty("createTime", now());
        reports.add(report);
        return report;
    }

    // ---- feedback and its OSS bucket ----

    /** Records a FeedbackRequest; its imageUrls must be objects of the bucket. Answers {guestBookId}. */
    private static JsonElement feedbackCommit(StubServer server, JsonObject body) {
        if (StubServer.str(body, "msgType").isEmpty()) {
            throw new StubServer.Refused("请选择留言信息类型");
        }
        if (StubServer.str(body, "content").trim().isEmpty()) {
            throw new StubServer.Refused("请填写留言内容");
        }
        if (StubServer.str(body, "contactName").trim().isEmpty()) {
            throw new StubServer.Refused("请填写姓名");
        }
        if (!StubServer.str(body, "contactPhone").matches("1\\d{10}")) {
            throw new StubServer.Refused("请输入正确的手机号码");
        }
        JsonArray urls = body.has("imageUrls") && body.get("imageUrls").isJsonArray() ? body.getAsJsonArray("imageUrls") : new JsonArray();
        for (JsonElement url : urls) {
            if (find(server.store().getAsJsonArray("ossObjects"), "key", url.getAsString()) == null) {
                throw new StubServer.Refused("图片不存在: " + url.getAsString());
            }
        }
        JsonArray feedbacks = server.store().getAsJsonArray("feedbacks");
        JsonObject feedback = body.deepCopy();
        feedback.add("imageUrls", urls);
        feedback.addProperty("guestBookId", feedbacks.size() + 1);
        feedback.addProperty("createTime", now());
        feedbacks.add(feedback);
        JsonObject data = new JsonObject();
        data.addProperty("guestBookId", feedbacks.size());
        return data;
    }

    /**
     * OSS objects of the bucket, path-style: PutObject (PUT) stores the bytes and answers with their
     * ETag; GetObject (GET) gives them back.
     */
    private static void ossObject(StubServer server, HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(OSS_BUCKET.length() + 2);
        JsonArray objects = server.store().getAsJsonArray("ossObjects");
        String requestId = Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT);
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        if ("PUT".equals(ex.getRequestMethod())) {
            if (key.isEmpty()) {
                sendText(ex, 400, "application/xml", ossError("InvalidObjectName", "The object name is empty.", requestId));
                return;
            }
            // This stub never checks the Authorization signature or a Content-MD5 header before
            // storing the body, unlike OSS, which rejects unsigned requests unless the bucket's
            // ACL allows anonymous access, and rejects a body whose MD5 does not match a given
            // Content-MD5.
            byte[] bytes = readAll(ex.getRequestBody());
            String etag = md5(bytes).toUpperCase(Locale.ROOT);
            JsonObject object = find(objects, "key", key);
            if (object == null) {
                object = new JsonObject();
                objects.add(object);
            }
            object.addProperty("bucket", OSS_BUCKET);
            object.addProperty("key", key);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            object.addProperty("contentType", type == null ? "application/octet-stream" : type);
            object.addProperty("size", bytes.length);
            object.addProperty("etag", etag);
            object.addProperty("content", Base64.getEncoder().encodeToString(bytes));
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            ex.sendResponseHeaders(200, -1);
        } else if ("GET".equals(ex.getRequestMethod())) {
            JsonObject object = find(objects, "key", key);
            if (object == null) {
                sendText(ex, 404, "application/xml", ossError("NoSuchKey", "The specified key does not exist.", requestId));
                return;
            }
            byte[] bytes = Base64.getDecoder().decode(StubServer.str(object, "content"));
            ex.getResponseHeaders().set("ETag", "\"" + StubServer.str(object, "etag") + "\"");
            ex.getResponseHeaders().set("Content-Type", StubServer.str(object, "contentType"));
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            // Only PUT and GET are served in this stub, so HEAD and DELETE get 405
            // MethodNotAllowed, whereas OSS answers them as HeadObject and DeleteObject.
            sendText(ex, 405, "application/xml", ossError("MethodNotAllowed", "The specified method is not allowed.", requestId));
        }
    }

    private static String ossError(String code, String message, String requestId) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId></Error>";
    }

    /**
     * The web pages of the user's messages: /guestbook/list?userCode=… lists them (newest first),
     * /guestbook/detail?guestBookId=… shows one with its reply. The pages call the app's bridge
     * "android": openPage (write a message), closePage, backIndexPage.
     */
    private static void guestbook(StubServer server, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonArray feedbacks = server.store().getAsJsonArray("feedbacks");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        if (path.endsWith("/list")) {
            String userCode = query.containsKey("userCode") ? query.get("userCode") : "";
            html.append("<title>我的留言</title></head><body>");
            html.append("<p><a href=\"#\" onclick=\"android.closePage();return false;\">返回</a> ")
                    .append("<a href=\"#\" onclick=\"android.openPage();return false;\">我要留言</a></p><ul>");
            int shown = 0;
            for (int i = feedbacks.size() - 1; i >= 0; i--) {
                JsonObject feedback = feedbacks.get(i).getAsJsonObject();
                if (!userCode.equals(StubServer.str(feedback, "userCode"))) {
                    continue;
                }
                shown++;
                html.append("<li class=\"message\"><a href=\"detail?guestBookId=").append(StubServer.str(feedback, "guestBookId"))
                        .append("\">[").append(escape(StubServer.str(feedback, "msgType"))).append("] ")
                        .append(escape(StubServer.str(feedback, "content"))).append("</a> <span>")
                        .append(escape(StubServer.str(feedback, "createTime"))).append("</span> <span>")
                        .append(StubServer.str(feedback, "reply").isEmpty() ? "待回复" : "已回复").append("</span></li>");
            }
            html.append("</ul>");
            if (shown == 0) {
                html.append("<p class=\"empty\">暂无留言</p>");
            }
        } else if (path.endsWith("/detail")) {
            JsonObject feedback = find(feedbacks, "guestBookId", query.containsKey("guestBookId") ? query.get("guestBookId") : "");
            if (feedback == null) {
                sendText(ex, 404, "text/html; charset=utf-8", html.append("<title>404</title></head><body>留言不存在</body></html>").toString());
                return;
            }
            html.append("<title>留言详情</title></head><body>");
            html.append("<p><a href=\"#\" onclick=\"android.backIndexPage();return false;\">返回列表</a></p>");
            html.append("<h3>").append(escape(StubServer.str(feedback, "msgType"))).append("</h3>");
            html.append("<p class=\"content\">").append(escape(StubServer.str(feedback, "content"))).append("</p>");
            html.append("<p>").append(escape(StubServer.str(feedback, "contactName"))).append(" ")
                    .append(escape(StubServer.str(feedback, "contactPhone"))).append(" ")
                    .append(escape(StubServer.str(feedback, "createTime"))).append("</p>");
            if (feedback.has("imageUrls")) {
                for (JsonElement url : feedback.getAsJsonArray("imageUrls")) {
                    html.append("<img width=\"80\" src=\"/").append(OSS_BUCKET).append("/").append(escape(url.getAsString())).append("\">");
                }
            }
            String reply = StubServer.str(feedback, "reply");
            html.append("<p class=\"reply\">").append(reply.isEmpty() ? "待回复" : "回复：" + escape(reply)).append("</p>");
        } else {
            sendText(ex, 404, "text/html; charset=utf-8", html.append("<title>404</title></head><body>页面不存在</body></html>").toString());
            return;
        }
        sendText(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    // ---- helpers ----

    private static JsonObject find(JsonArray array, String field, String value) {
        if (array == null) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(StubServer.str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(StubServer.str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new java.util.HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
