package com.telvavex.hbb.backend;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend and its file storage, which can't be had here: a local HTTP
 * server (loopback only) that answers the app's API calls ("/sb/..."), file uploads ("/upload")
 * and downloads ("/files/key") from the state of a Store seeded from seed.json and changed by the
 * app's writes. Each area's rules are in its *Routes class. Membership, package purchase and paid
 * features answer unpaid. The app reaches it through the system property hbb.server.url; run it
 * alone with main (port as the argument, 8080 without one).
 */
public class Backend {
    /** One call's work: a JSON reply (a plain string: the stored file of that key), or a Refusal thrown. */
    public interface Route {
        JsonElement answer(Call call) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private HttpServer server;

    public Backend(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        TeachingRoutes.register(this);
        SchoolLifeRoutes.register(this);
        MomentRoutes.register(this);
        NoticeRoutes.register(this);
    }

    /** Starts a backend with the seeded state on this loopback port (0: a free one). */
    public static Backend start(int port) throws Exception {
        Backend backend = new Backend(Store.seeded());
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.serve(exchange);
            }
        });
        backend.server.start();
        log("serving at " + backend.url());
        return backend;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** The address to give hbb.server.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Answers "METHOD /path"; a path that ends with "/*" takes every path below it. */
    public void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    public static void log(String message) {
        System.out.println("[backend] " + message);
    }

    /** The reply of a call that went well: return_code "0". */
    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("return_code", "0");
        return reply;
    }

    /** A reply that went well, with its data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] bytes = readAll(exchange.getRequestBody());
            if ("GET".equals(method) && path.startsWith("/files/")) {
                String key = path.substring("/files/".length());
                byte[] file = store.file(key);
                if (file == null) {
                    throw new Refusal(404, "404", "no such file: " + key);
                }
                send(exchange, 200, store.fileType(key), file);
                return;
            }
            Call call = new Call(this, method, path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), bytes);
            JsonElement reply = "POST".equals(method) && "/upload".equals(path) ? upload(call) : routeOf(method, path).answer(call);
            NoticeRoutes.award(call);
            if (reply.isJsonPrimitive()) {
                // a route that answers with a plain string answers with the stored file of that key
                send(exchange, 200, store.fileType(reply.getAsString()), store.file(reply.getAsString()));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Refusal refusal) {
            JsonObject reply = new JsonObject();
            reply.addProperty("return_code", refusal.code);
            reply.addProperty("error_msg", refusal.getMessage());
            log(method + " " + path + " refused: " + refusal.code + " " + refusal.getMessage());
            send(exchange, refusal.status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log(method + " " + path + " failed: " + e);
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Route routeOf(String method, String path) throws Refusal {
        Route route = routes.get(method + " " + path);
        for (String prefix = path; route == null && prefix.lastIndexOf('/') > 0; ) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            route = routes.get(method + " " + prefix + "/*");
        }
        if (route == null) {
            throw new Refusal(404, "404", "no such call: " + method + " " + path);
        }
        return route;
    }

    /**
     * The file storage: the key must be the one the app derives from the time with the upload
     * secret; the bytes are kept under their md5, which the reply hands back as the file's path.
     */
    private JsonElement upload(Call call) throws Exception {
        JsonObject reply = new JsonObject();
        String time = call.param("time");
        if (time == null || !DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time).equals(call.param("key"))) {
            reply.addProperty("ret", false);
            reply.addProperty("error", "bad key");
            return reply;
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(call.bytes)) {
            md5.append(String.format("%02x", b & 0xff));
        }
        store.putFile(md5.toString(), call.contentType, call.bytes);
        JsonObject info = new JsonObject();
        info.addProperty("md5", md5.toString());
        reply.addProperty("ret", true);
        reply.add("info", info);
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A call's refusal: the return code and message the app's screens check, on an HTTP status. */
    public static class Refusal extends Exception {
        final int status;
        final String code;

        /** A refusal in a normal reply (HTTP 200), as the repositories read return codes. */
        public Refusal(String code, String message) {
            this(200, code, message);
        }

        public Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: its parameters from the query, a form body or a JSON body, and its user. */
    public static class Call {
        public final String method;
        public final String path;
        public final String contentType;
        public final byte[] bytes;
        private final Backend backend;
        private final Map<String, String> params = new HashMap<>();
        private JsonElement json;

        Call(Backend backend, String method, String path, String rawQuery, String contentType, byte[] bytes) throws Exception {
            this.backend = backend;
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.bytes = bytes;
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            } else if (contentType != null && contentType.startsWith("application/json") && text.trim().length() > 0) {
                json = new JsonParser().parse(text);
            }
            parseForm(rawQuery);
        }

        private void parseForm(String form) throws Exception {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        public Store store() {
            return backend.store;
        }

        /** The JSON body, or null. */
        public JsonElement body() {
            return json;
        }

        /** A parameter of the query or form, else a plain field of the JSON body; null when absent. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (json != null && json.isJsonObject()) {
                JsonElement value = json.getAsJsonObject().get(name);
                if (value != null && value.isJsonPrimitive()) {
                    return value.getAsString();
                }
            }
            return null;
        }

        /**
         * The teacher whose access token the call carries. A call without a token is refused in a
         * normal reply; a token of no session (ended, or replaced by another login) gets HTTP 401,
         * the login conflict the app handles.
         */
        public JsonObject user() throws Refusal {
            String token = param("access_token");
            if (token == null) {
                throw new Refusal("401", "未登录");
            }
            JsonObject session = store().get("sessions", "access_token", token);
            JsonObject user = session == null ? null : store().get("teachers", "user_id", session.get("user_id").getAsString());
            if (user == null) {
                throw new Refusal(401, "401", "登录已失效，请重新登录");
            }
            return user;
        }
    }
}
