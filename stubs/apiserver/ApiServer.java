// The backend API's stand-in (the real server cannot be had): a small HTTP server on loopback
// (JDK HttpServer + Gson). A POST whose JSON body names a "method" is answered by the handler of
// that name in the shape of the app's model/response class ({statusCode, message, data}), computed
// from the seed data (seed.json beside this file) and from what earlier requests changed.
// Also: POSTs under /report/ are stored (reports()); OSS PUTs are kept as objects (objects()) and a GET of /<key>
// serves one; /getTmpInfo and /getOssTmpInfo give the
// play and OSS STS tokens that the app fetches from its fixed https://*.example/ addresses; GET
// /files/<name> serves stubs/apiserver/files/<name> (-Dapiserver.files=dir picks another folder), the seed's pictures
// among them (replies name https://img.example/<name> there); a POST to
// /notify/alipay is Alipay's payment notice (what its servers post to the order's notify_url once it is paid).
// Adding a method: put a handler into METHODS, e.g. in your area's own XxxMethods.register(map),
// called from the static block below.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Answers one method: gets the posted JSON and the data (locked), returns the whole reply. */
    public interface Method {
        JsonObject handle(JsonObject request, JsonObject db) throws Exception;
    }

    /** One POST under /report/. */
    public static final class Report {
        public final String path;
        public final String contentType;
        public final byte[] body;

        Report(String path, String contentType, byte[] body) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static final Map<String, Method> METHODS = new LinkedHashMap<>();

    static {
        CoreMethods.register(METHODS);
        ExamMethods.register(METHODS);
        VideoMethods.register(METHODS);
        LiveMethods.register(METHODS);
        PersonMethods.register(METHODS);
        CircleMethods.register(METHODS);
    }

    static final Gson GSON = new Gson();

    /** The address that the request being answered came to (its Host): where this server's files and notices are. */
    private static final ThreadLocal<String> BASE = new ThreadLocal<>();

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject db;
    private final List<Report> reports = new ArrayList<>();
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    private ApiServer(HttpServer http, JsonObject db) {
        this.http = http;
        this.db = db;
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "apiserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with fresh seed data. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, loadSeed());
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API address to give the app (system property livezhengren.api.url). */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    /** The OSS endpoint to give the app (system property livezhengren.oss.url): PUTs are kept as objects. */
    public String ossUrl() {
        return "http://localhost:" + port();
    }

    /** The keys of the objects put so far, in order. */
    public List<String> objects() {
        synchronized (objects) {
            return new ArrayList<>(objects.keySet());
        }
    }

    private byte[] object(String key) {
        synchronized (objects) {
            return objects.get(key);
        }
    }

    public List<Report> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** The SMS code last sent to this phone (what a phone login accepts), or null. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            String code = null;
            for (JsonObject sms : where(db, "smsCodes", "phone", phone)) {
                code = str(sms, "code");
            }
            return code;
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + server.apiUrl());
    }

    /** The seed: -Dapiserver.seed=path, else the resource /apiserver/seed.json, else stubs/apiserver/seed.json. */
    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("apiserver.seed");
        InputStream in = path != null ? null : ApiServer.class.getResourceAsStream("/apiserver/seed.json");
        if (in == null) {
            in = Files.newInputStream(new File(path != null ? path : "stubs/apiserver/seed.json").toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String host = exchange.getRequestHeaders().getFirst("Host");
            BASE.set("http://" + (host != null ? host : "127.0.0.1:" + port()));
            if (path.startsWith("/report/")) {
                synchronized (reports) {
                    reports.add(new Report(path, exchange.getRequestHeaders().getFirst("Content-Type"), body));
                }
                send(exchange, 200, new JsonObject());
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                // an OSS PutObject: the object is kept under its key (the path; the SDK may send "//key")
                synchronized (objects) {
                    objects.put(exchange.getRequestURI().toString().replaceAll("^/+|\\?.*$", ""), body);
                    exchange.getResponseHeaders().set("x-oss-request-id", String.valueOf(objects.size()));
                }
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if (path.startsWith("/files/") && "GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path.substring("/files/".length()));
            } else if ("GET".equals(exchange.getRequestMethod()) && object(path.substring(1)) != null) {
                byte[] object = object(path.substring(1));
                exchange.sendResponseHeaders(200, object.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(object);
                }
            } else if (path.equals("/notify/alipay")) {
                Map<String, String> form = new HashMap<>();
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
                byte[] answer;
                synchronized (db) {
                    answer = VideoMethods.alipayNotice(db, form).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            } else if (path.endsWith("/getTmpInfo") || path.endsWith("/getOssTmpInfo")) {
                synchronized (db) {
                    send(exchange, 200, db.getAsJsonObject(path.endsWith("/getTmpInfo") ? "playSts" : "ossSts"));
                }
            } else {
                dispatch(exchange, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, fail(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        File dir = new File(System.getProperty("apiserver.files", "stubs/apiserver/files"));
        File file = new File(dir, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, fail(404, "文件不存在"));
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void dispatch(HttpExchange exchange, String text) throws Exception {
        JsonObject request;
        try {
            request = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, fail(400, "请求不是JSON对象"));
            return;
        }
        String name = str(request, "method");
        Method method = METHODS.get(name);
        if (method == null) {
            send(exchange, 404, fail(404, "未知的method: " + name));
            return;
        }
        JsonObject reply;
        synchronized (db) {
            reply = method.handle(request, db);
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int status, JsonElement reply) throws IOException {
        // the seed's pictures (https://img.example/<name>) are the files under /files/ at the address that the app reached
        byte[] bytes = GSON.toJson(reply).replace("https://img.example/", base() + "/files/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers for the handlers ----

    /** This server's address as the app reached it (e.g. http://127.0.0.1:8089), for the addresses that replies name. */
    public static String base() {
        return BASE.get();
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 200);
        reply.addProperty("message", "成功");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    public static JsonObject ok(String data) {
        JsonObject reply = ok((JsonElement) null);
        reply.addProperty("data", data);
        return reply;
    }

    public static JsonObject fail(int statusCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", statusCode);
        reply.addProperty("message", message);
        return reply;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** The array db[key], made if missing. */
    public static JsonArray list(JsonObject db, String key) {
        if (!db.has(key)) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    /** The first object in db[key] whose field equals value (numbers and text compared as text). */
    public static JsonObject find(JsonObject db, String key, String field, Object value) {
        for (JsonObject o : where(db, key, field, value)) {
            return o;
        }
        return null;
    }

    public static List<JsonObject> where(JsonObject db, String key, String field, Object value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list(db, key)) {
            if (e.isJsonObject() && String.valueOf(value).equals(str(e.getAsJsonObject(), field))) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    /** A new id, larger than any used before. */
    public static int nextId(JsonObject db) {
        int id = num(db, "nextId") + 1;
        db.addProperty("nextId", id);
        return id;
    }
}
