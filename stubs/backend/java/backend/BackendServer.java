package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Working replacement of the app's REST server, on 127.0.0.1. Every answer is the envelope that
 * ApiDataMapFunction reads ({code: 1 = success, message, data}) and comes from the request and the
 * in-memory {@link Store}. Routes are "METHOD path" (no leading slash; a last segment "*" takes any
 * value into {@link Req#tail}); all but the open ones need a valid lng-token, else HTTP 401.
 */
public final class BackendServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    /** Uploaded files by id. */
    final Map<String, Reply> files = new HashMap<>();
    /** Last SMS code issued per phone. */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Random random = new Random();
    private HttpServer server;

    private BackendServer(Store store) {
        this.store = store;
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(Store.load());
        SystemApi.register(s);
        MonitorApi.register(s);
        InspectApi.register(s);
        MessageApi.register(s);
        CarApi.register(s);
        MapApi.register(s);
        DistributeApi.register(s);
        ManagerStationApi.register(s);
        ManagerBoxApi.register(s);
        ManagerMonitorApi.register(s);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::dispatch);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last issued for this phone (it is never sent back to the app). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] 验证码 " + phone + ": " + code);
        return code;
    }

    /** A route that needs a logged-in user. */
    public void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** A route that needs no token. */
    public void open(String method, String path, Handler h) {
        on(method, path, h);
        open.add(method + " " + path);
    }

    public static JsonObject ok(Object data) {
        return envelope(1, "操作成功", data);
    }

    public static JsonObject fail(String message) {
        return envelope(0, message, null);
    }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** One page of rows: pageId (or pageNum) from 1, pageSize 15 unless given. */
    public static <T> List<T> page(List<T> rows, Req r) {
        int size = r.num("pageSize", 15), from = (Math.max(1, r.num("pageId", r.num("pageNum", 1))) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** Rows whose field equals the request parameter of the same name, for each given parameter. */
    public static List<JsonObject> filter(List<JsonObject> rows, Req r, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (String f : fields) {
                String v = r.p(f);
                keep &= v == null || v.isEmpty() || v.equals(Store.str(row, f));
            }
            if (keep) out.add(row);
        }
        return out;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            String key = r.method + " " + r.path;
            if (!routes.containsKey(key) && r.path.contains("/")) {
                r.tail = r.path.substring(r.path.lastIndexOf('/') + 1);
                key = r.method + " " + r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*";
            }
            String token = ex.getRequestHeaders().getFirst("lng-token");
            if (!routes.containsKey(key)) {
                reply = Reply.json(404, fail("接口不存在: " + r.path));
            } else if (!open.contains(key) && (token == null || token.isEmpty()
                    || (r.user = store.find("users", "token", token)) == null)) {
                reply = Reply.json(401, fail("登录已失效，请重新登录"));
            } else {
                Object o = routes.get(key).handle(r);
                reply = o instanceof Reply ? (Reply) o : Reply.json(200, o);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, fail(String.valueOf(e)));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    /** A raw answer: status, content type and bytes. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        public Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, Object envelope) {
            return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The request: method, path, query and form parameters, body, and the logged-in user. */
    public static final class Req {
        public final String method, path;
        public final byte[] body;
        /** The value matched by a route's last "*" segment. */
        public String tail;
        /** The store's row of the token's user (null on open routes). */
        public JsonObject user;
        private final String type;
        private final Map<String, String> params = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            body = buf.toByteArray();
            parse(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        /** A query or form parameter. */
        public String p(String name) {
            return params.get(name);
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonElement jsonBody() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        public JsonObject json() {
            return jsonBody().getAsJsonObject();
        }

        /** A multipart part by field name, as a Reply that can serve it back; null when absent. */
        public Reply part(String name) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) return null;
            for (String p : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int h = p.indexOf("\r\n\r\n");
                if (h < 0 || !p.substring(0, h).contains("; name=\"" + name + "\"")) continue;
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(p.substring(0, h));
                return new Reply(200, t.find() ? t.group(1) : "application/octet-stream",
                        p.substring(h + 4, p.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
            return null;
        }
    }
}
