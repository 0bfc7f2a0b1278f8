// Stand-in for the company backend, which cannot be had: an in-memory JSON server on loopback seeded from seed.json; it does the real work on its store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One API endpoint: returns the "data" of a success envelope, or throws {@link Refused}. */
    public interface Handler {
        JsonElement handle(JsonObject body, Map<String, String> query, HttpExchange ex);
    }

    /** An endpoint that reads the request and writes the whole answer itself (binary uploads, web pages). */
    public interface RawHandler {
        void handle(HttpExchange ex) throws IOException;
    }

    /** A refused request: answered with HTTP 200 and {"code":500,"message":reason}. */
    public static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public Refused(String reason) { super(reason); }
    }

    public static final String PREFIX = "/app";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject store = loadSeed("seed.json");
    private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
    private final Map<String, RawHandler> rawRoutes = new LinkedHashMap<String, RawHandler>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<String, JsonObject>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        routes.put(PREFIX + "/company/list", (body, q, ex) -> store.getAsJsonArray("companies"));
        routes.put(PREFIX + "/user/login", this::login);
        routes.put(PREFIX + "/version/check", (body, q, ex) -> version(ex));
        BasicDataRoutes.register(this);
        MainRoutes.register(this);
        BillRoutes.register(this);
        SearchRoutes.register(this);
        PaymentRoutes.register(this);
        ProblemRoutes.register(this);
    }

    /** Adds an endpoint at PREFIX + path. */
    public void route(String path, Handler handler) {
        routes.put(PREFIX + path, handler);
    }

    /** Adds an endpoint for every path that starts with pathPrefix (taken as it is, not under PREFIX). */
    public void rawRoute(String pathPrefix, RawHandler handler) {
        rawRoutes.put(pathPrefix, handler);
    }

    /** Reads another seed file of this folder (e.g. "seed-bill.json") and adds its members to the store. */
    public void seed(String file) {
        for (Map.Entry<String, JsonElement> e : loadSeed(file).entrySet()) {
            store.add(e.getKey(), e.getValue());
        }
    }

    /** An answer sent as it is, for endpoints whose shape is not the {code, message, data} envelope. */
    public static JsonObject raw(JsonObject whole) {
        whole.addProperty(RAW, true);
        return whole;
    }

    private static final String RAW = "__raw__";

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::dispatch);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The port actually bound (useful when started on port 0). */
    public int port() { return http.getAddress().getPort(); }

    /** The live store (seed.json as parsed); changes are seen by later requests. */
    public JsonObject store() { return store; }

    /** The user logged in with this session token, or null. */
    public JsonObject sessionUser(String token) { return token == null ? null : sessions.get(token); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + PREFIX);
        Thread.currentThread().join();
    }

    // ---- endpoints ----

    private JsonElement login(JsonObject body, Map<String, String> q, HttpExchange ex) {
        String compCode = str(body, "compCode").trim();
        String workNum = str(body, "workNum").trim();
        String password = str(body, "password");
        if (workNum.isEmpty() || password.isEmpty()) throw new Refused("用户名或密码不能为空");
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (compCode.equals(str(u, "compCode")) && workNum.equals(str(u, "workNum"))) {
                if (!password.equals(str(u, "password"))) break;
                JsonObject data = u.deepCopy();
                data.remove("password");
                data.addProperty("accessFlag", str(u, "noAccess").isEmpty() ? "0" : str(u, "noAccess"));
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
                return data;
            }
        }
        throw new Refused("用户名或密码错误");
    }

    /** The newest version; a download url given as a path (seed.json) is on this server, at the address and port it runs on. */
    private JsonElement version(HttpExchange ex) {
        JsonObject version = store.getAsJsonObject("appVersion").deepCopy();
        String url = str(version, "url");
        if (url.startsWith("/")) {
            InetSocketAddress here = ex.getLocalAddress();
            version.addProperty("url", "http://" + here.getHostString() + ":" + here.getPort() + PREFIX + url);
        }
        return version;
    }

    // ---- plumbing ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (Map.Entry<String, RawHandler> raw : rawRoutes.entrySet()) {
                if (path.startsWith(raw.getKey())) {
                    synchronized (store) { raw.getValue().handle(ex); }
                    return;
                }
            }
            Handler h = routes.get(path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            if (h == null) {
                send(ex, 404, envelope(404, "not found: " + path, null));
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonObject reply;
            try {
                JsonObject body = parseBody(ex.getRequestBody());
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (!body.has(e.getKey())) body.addProperty(e.getKey(), e.getValue());
                }
                JsonElement data;
                synchronized (store) { data = h.handle(body, query, ex); }
                if (data != null && data.isJsonObject() && data.getAsJsonObject().has(RAW)) {
                    reply = data.getAsJsonObject();
                    reply.remove(RAW);
                } else {
                    reply = envelope(200, "成功", data == null ? JsonNull.INSTANCE : data);
                }
            } catch (Refused r) {
                reply = envelope(500, r.getMessage(), null);
            }
            send(ex, 200, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "internal error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) buf.write(chunk, 0, n);
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (text.isEmpty()) return body;
        JsonElement e;
        try {
            e = new JsonParser().parse(text);
        } catch (RuntimeException bad) {
            throw new Refused("请求格式错误");
        }
        if (e.isJsonObject()) return e.getAsJsonObject();
        body.add("_body", e);
        return body;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    /** A field as a string: "" when missing or null, the JSON text when not a primitive. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as an amount: zero when missing, empty or no number. */
    static BigDecimal amount(JsonObject o, String key) {
        String text = str(o, key);
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private JsonObject loadSeed(String file) {
        InputStream in = StubServer.class.getResourceAsStream("/server/" + file);
        try {
            if (in == null) {
                File f = new File("stubs/server/" + file);
                if (!f.isFile()) throw new IllegalStateException(file + " not on class path nor at " + f.getAbsolutePath());
                in = new FileInputStream(f);
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
