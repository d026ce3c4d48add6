package com.dralalio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's HTTP API server ({@code api.php} and {@code shopping.php}). Answers the
 * methods the app sends (form field {@code method}) from the data file given at start, in the
 * envelope {@code {"result", "method", "msg": {"message"}, "data"}} that
 * {@code controller/JsonResponseTask} and {@code controller/RequestManager} read. Payments stay
 * unpaid unless a test calls {@link #markPaid(String)}; {@code cmb/pay} stands in for the CMB bank's
 * payment page, which pays nothing, and serves as the page a friend pays an order on ({@code agentpay}) too.
 */
public final class ApiServer {
    /** Result code of a failed call (bad field, unknown id, wrong password, ...). */
    static final int RESULT_ERROR = 1;
    /** Result code of a missing or stale session; the app logs out on 2 to 4. */
    static final int RESULT_SESSION = 2;

    /** Methods whose names contain one of these go without session, as in BaseController. */
    private static final String[] SESSION_FREE = {"preLoginInit", "register", "login", "checkEmail",
            "checkNickname", "sendPasswordToEmail", "start", "getValidateCode", "resetPassword",
            "getCaptcha", "getPreRegImage", "initByAccessToken"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    final Store store;
    final Handlers handlers;
    /** Methods whose next call a test made fail, each with the message it answers. */
    private final Map<String, String> failing = new LinkedHashMap<>();
    private final CometServer comet;

    private ApiServer(Store store, int port) throws IOException {
        this.store = store;
        this.handlers = new Handlers(store);
        comet = new CometServer(this::sessionUser);
        handlers.comet = comet;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        handlers.base = baseUrl();
    }

    /** Loads the data file and starts listening on 127.0.0.1 ({@code port} 0 picks a free one). */
    public static ApiServer start(File dataFile, int port) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            return new ApiServer(new Store(r), port);
        }
    }

    /** Same as {@link #start(File, int)} with the data given as JSON text. */
    public static ApiServer start(String dataJson, int port) throws IOException {
        return new ApiServer(new Store(new StringReader(dataJson)), port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's {@code api.base.url} setting takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        comet.stop();
    }

    private synchronized String sessionUser(String session) {
        return handlers.sessions.get(session);
    }

    /** Test hook: marks an order paid, the only way a payment succeeds. */
    public synchronized boolean markPaid(String orderId) {
        return handlers.markPaid(orderId);
    }

    /** Test hook: publishes a newer release with its package (the server has no admin method for it). */
    public synchronized void publishRelease(String versionCode, byte[] apk) {
        handlers.publishRelease(versionCode, apk);
    }

    /** Test hook: the next call of the method is refused with the message, as a server that fails once. */
    public synchronized void failNext(String method, String message) {
        failing.put(method, message);
    }

    /** Test hook: the last SMS code sent to a phone number (there is no SMS gateway). */
    public synchronized String validateCode(String phoneNumber) {
        return handlers.codes.get(phoneNumber);
    }

    /** Test hook: the quarter turns that solve the captcha last drawn for a phone number (no one reads the picture). */
    public synchronized int[] captchaAnswer(String phoneNumber) {
        return handlers.captchas.get(phoneNumber);
    }

    /** A file sent with an API call (as user.modifyInfo's avatar) is stored; its field then holds the image's URL. */
    private synchronized void store(Map<String, byte[]> files, Map<String, String> params) {
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            if (e.getValue().length > 0) {
                params.put(e.getKey(), handlers.store(e.getValue()));
            }
        }
    }

    /** The answer of a method that answers with an image (as user.getCaptcha), else null. */
    private synchronized byte[] image(Map<String, String> params) {
        Handlers.ImageHandler h = handlers.images.get(params.getOrDefault("method", ""));
        return h == null ? null : h.handle(new Handlers.Call(params, null));
    }

    /** Answers one API call given its parameters; used by the HTTP handler. */
    synchronized JsonObject call(Map<String, String> params) {
        String method = params.getOrDefault("method", "");
        JsonObject out = new JsonObject();
        out.addProperty("method", method);
        int result = 0;
        String message = "";
        JsonElement data = null;
        try {
            Handlers.Handler h = handlers.table.get(method);
            if (h == null) {
                throw new ApiError(RESULT_ERROR, "unknown method: " + method);
            }
            Handlers.Call call = new Handlers.Call(params, checkSession(method, params));
            String refusal = failing.remove(method);
            if (refusal != null) {
                throw new ApiError(RESULT_ERROR, refusal);
            }
            data = h.handle(call);
        } catch (ApiError e) {
            result = e.code;
            message = e.getMessage();
        }
        out.addProperty("result", result);
        JsonObject msg = new JsonObject();
        msg.addProperty("message", message);
        msg.addProperty("title", "");
        out.add("msg", msg);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    /**
     * Returns the caller's user id: the session's user for session methods, else the userId the
     * request carries with a valid session, else null.
     */
    private String checkSession(String method, Map<String, String> params) {
        String session = params.get("session");
        String userId = params.get("userId");
        String owner = session == null ? null : handlers.sessions.get(session);
        boolean valid = owner != null && owner.equals(userId);
        String lower = method.toLowerCase(Locale.ROOT);
        for (String free : SESSION_FREE) {
            if (lower.contains(free.toLowerCase(Locale.ROOT))) {
                return valid ? owner : null;
            }
        }
        if (!valid) {
            throw new ApiError(RESULT_SESSION, "登录已过期，请重新登录");
        }
        return owner;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/upload") || path.contains("/img/")) {
                files(ex, path);
                return;
            }
            if (path.endsWith("/cmb/pay") || path.endsWith("/agentpay")) {
                Map<String, String> query = new LinkedHashMap<>();
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
                byte[] page;
                synchronized (this) {
                    page = handlers.bankPage(query.get("orderId")).getBytes(StandardCharsets.UTF_8);
                }
                send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            if (!path.endsWith("/api.php") && !path.endsWith("/shopping.php")) {
                send(ex, 404, "{\"error\":\"not found\"}");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                Map<String, byte[]> files = new LinkedHashMap<>();
                parseMultipart(body, type, params, files);
                store(files, params);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
            byte[] image = image(params);
            if (image != null) {
                send(ex, 200, "image/png", image);
                return;
            }
            send(ex, 200, gson.toJson(call(params)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"error\":\"server error\"}");
        }
    }

    /**
     * The image upload the app's QiNiuController posts (multipart token, key, file; answered as
     * Qiniu does, errors as HTTP status and {@code error}) and the stored images under img/.
     */
    private void files(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        if (path.endsWith("/upload")) {
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseMultipart(readAll(ex.getRequestBody()), String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")),
                    fields, files);
            try {
                synchronized (this) {
                    bytes = gson.toJson(handlers.upload(fields, files.get("file"))).getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiError e) {
                JsonObject error = new JsonObject();
                error.addProperty("error", e.getMessage());
                send(ex, e.code, gson.toJson(error));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", bytes);
            return;
        }
        synchronized (this) {
            String key = path.substring(path.indexOf("/img/") + 5);
            bytes = handlers.files.containsKey(key) ? handlers.files.get(key) : handlers.namedFile(key);
        }
        if (bytes == null) {
            send(ex, 404, "{\"error\":\"not found\"}");
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(bytes));
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Reads the text fields of a multipart body; a file part is recorded by its file name only. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        parseMultipart(body, contentType, into, null);
    }

    /** As above; the bytes of each file part also go to {@code files} (when given) under the part's name. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> into, Map<String, byte[]> files) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (files != null && head.contains("filename=")) {
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            }
            into.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** An answer with a non-zero result code. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Usage: {@code ApiServer DATA_JSON_FILE [PORT]}; port 0 (the default) picks a free port. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer DATA_JSON_FILE [PORT]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ApiServer server = start(new File(args[0]), port);
        System.out.println("API server listening on " + server.baseUrl());
    }
}
