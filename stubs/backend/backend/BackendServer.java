// Stand-in for the company's backend API (the endpoints that ApiService calls), which can't be had here:
// an HTTP server on 127.0.0.1 and a free port, doing the real work on its own data file
// (backend/data.json). There is no SMS gateway, so getCode prints the code it makes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * One server per JVM ({@link #start()}); it points the app at itself through the system property
 * "operatingsystem.api.host". Every JSON answer is HTTP 200 with an integer "result" (1 = ok) and a
 * "message"; endpoints other than getCode and the two logins need a valid "token" header, else
 * result 401. Request handling is serialized on the server object.
 */
public final class BackendServer {

    private static final String APK_PATH = "/download/app.apk";
    private static final String ICON_PATH = "/icons/";
    private static BackendServer instance;

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] apk = new byte[8 * 1024];
    private final Random random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private final Map<String, String> codes = new HashMap<>();                  // phone -> last code sent
    private final Path stateFile;   // -Dbackend.stateFile, or null
    private final State state;
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> lastBodies = new HashMap<>();
    private final Set<String> failing = new HashSet<>();

    /**
     * What the server holds per user. With -Dbackend.stateFile=FILE (the launcher's) it is read from
     * that file at the start and written back after each request; without it, it stays in memory.
     */
    private static final class State {
        Map<String, Integer> sessions = new HashMap<>();                    // token -> user id
        Map<Integer, Map<Integer, Integer>> hiddenMenus = new HashMap<>();  // user id -> menu id -> hidden
        Map<Integer, String> cardSettings = new HashMap<>();                // user id -> settings content
    }

    private BackendServer() throws IOException {
        data = loadData();
        String stateFileName = System.getProperty("backend.stateFile");
        stateFile = stateFileName == null ? null : Paths.get(stateFileName);
        if (stateFile != null && Files.exists(stateFile)) {
            try (Reader reader = Files.newBufferedReader(stateFile, StandardCharsets.UTF_8)) {
                state = gson.fromJson(reader, State.class);
            }
        } else {
            state = new State();
        }
        // -Dbackend.latestVersionCode=N offers version N instead of the data file's (e.g. 2 for an update).
        String latestVersionCode = System.getProperty("backend.latestVersionCode");
        if (latestVersionCode != null) {
            data.getAsJsonObject("latestVersion").addProperty("versionCode", Integer.parseInt(latestVersionCode));
        }
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("operatingsystem.api.host", instance.baseUrl());
            System.out.println("backend: listening on " + instance.baseUrl());
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The code getCode last made for this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Changes the version that updateLog/lately/get offers. */
    public synchronized void setLatestVersion(int versionCode, int mustUpdate) {
        data.getAsJsonObject("latestVersion").addProperty("versionCode", versionCode);
        data.getAsJsonObject("latestVersion").addProperty("mustUpdate", mustUpdate);
    }

    /** Every request so far, as "METHOD /path?query". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The body of the last request to this path, or null. */
    public synchronized String lastBody(String path) {
        return lastBodies.get(path);
    }

    /** The next request to this path gets HTTP 500. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** A menu icon: a filled circle in a colour of its own. */
    private static byte[] icon(int seed) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(seed * 0.13f % 1f, 0.6f, 0.85f));
        graphics.fillOval(4, 4, 40, 40);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/backend/backend/data.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String line = exchange.getRequestMethod() + " " + uri;
        System.out.println("backend: " + line);
        requests.add(line);
        lastBodies.put(path, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));

        if (failing.remove(path)) {
            send(exchange, 500, "text/plain", new byte[0]);
        } else if (APK_PATH.equals(path)) {
            send(exchange, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith(ICON_PATH)) {
            send(exchange, 200, "image/png", icon(path.chars().sum()));
        } else {
            JsonObject answer;
            try {
                answer = answer(exchange.getRequestMethod(), path, query(uri.getRawQuery()),
                        lastBodies.get(path), exchange.getRequestHeaders().getFirst("token"));
            } catch (RuntimeException e) {
                System.out.println("backend: bad request: " + e);
                answer = envelope(400, "请求参数错误");
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            if (stateFile != null) {
                Files.write(stateFile, gson.toJson(state).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> query, String body, String token) {
        switch (path) {
            case "/mobile/getCode":
                return getCode(query.get("phone"));
            case "/mobile/loginByCode": {
                JsonObject account = accountWhere("phone", query.get("phone"));
                if (account == null) {
                    return envelope(40014, "用户名无效！");
                }
                String code = codes.get(query.get("phone"));
                if (code == null || !code.equals(query.get("code"))) {
                    return envelope(40016, "错误的验证码！");
                }
                return login(account);
            }
            case "/mobile/loginByWx": {
                JsonObject account = accountWhere("wxUserId", query.get("code"));
                return account == null ? envelope(40014, "用户名无效！") : login(account);
            }
        }

        Integer sessionUserId = token == null ? null : state.sessions.get(token);
        JsonObject account = sessionUserId == null ? null : accountWhere("id", String.valueOf(sessionUserId));
        if (account == null) {
            return envelope(401, "登录已失效，请重新登录");
        }
        int userId = account.getAsJsonObject("user").get("id").getAsInt();
        switch (path) {
            case "/mobile/pub/homePage/salesMan/performanceStatInfo": {
                JsonArray list = new JsonArray();
                JsonElement figures = account.getAsJsonObject("salesMan").get(query.get("type"));
                if (figures != null) {
                    list.add(figures);
                }
                return withData(envelope(1, "ok"), list);
            }
            case "/mobile/pub/homePage/serverManage/performanceStatInfo":
                return withData(envelope(1, "ok"), account.getAsJsonObject("serverManage").get(query.get("type")));
            case "/mobile/sys/app/menu/listAll":
                return withData(envelope(1, "ok"), menusOf(account, userId));
            case "/mobile/sys/app/menu/menuSetting": {
                Map<Integer, Integer> hidden = state.hiddenMenus.computeIfAbsent(userId, k -> new HashMap<>());
                for (JsonElement item : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject setting = item.getAsJsonObject();
                    hidden.put(setting.get("sysAppMenuId").getAsInt(), setting.get("hidden").getAsInt());
                }
                return withData(envelope(1, "ok"), null);
            }
            case "/mobile/sys/app/menu/userSetting":
                if ("POST".equals(method)) {
                    state.cardSettings.put(userId, JsonParser.parseString(body).getAsJsonObject().get("content").getAsString());
                    return withData(envelope(1, "ok"), null);
                }
                String content = state.cardSettings.get(userId);
                return withData(envelope(1, "ok"), content == null ? null : gson.toJsonTree(content));
            case "/mobile/sys/updateLog/lately/get": {
                JsonObject latest = data.getAsJsonObject("latestVersion");
                if (!latest.get("platform").getAsString().equals(query.get("platform"))) {
                    return withData(envelope(1, "ok"), null);
                }
                JsonObject info = latest.deepCopy();
                info.addProperty("downloadUrl", baseUrl() + APK_PATH.substring(1));
                return withData(envelope(1, "ok"), info);
            }
            default:
                return envelope(404, "接口不存在");
        }
    }

    private JsonObject getCode(String phone) {
        if (accountWhere("phone", phone) == null) {
            return envelope(40014, "用户名无效！");
        }
        StringBuilder code = new StringBuilder();
        for (int i = "13000000000".equals(phone) ? 8 : 4; i > 0; i--) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, code.toString());
        System.out.println("backend: SMS code for " + phone + ": " + code);
        return withData(envelope(1, "发送成功"), null);
    }

    private JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(token, account.getAsJsonObject("user").get("id").getAsInt());
        JsonObject user = account.getAsJsonObject("user").deepCopy();
        user.addProperty("token", token);
        user.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return withData(envelope(1, "登录成功"), user);
    }

    /** The account's menus in data-file order, each with the user's own hidden flag (0 = shown). */
    private JsonArray menusOf(JsonObject account, int userId) {
        Map<Integer, Integer> hidden = state.hiddenMenus.getOrDefault(userId, Collections.emptyMap());
        Set<Integer> ids = new HashSet<>();
        for (JsonElement id : account.getAsJsonArray("menuIds")) {
            ids.add(id.getAsInt());
        }
        JsonArray menus = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("menus")) {
            int id = element.getAsJsonObject().get("id").getAsInt();
            if (ids.contains(id)) {
                JsonObject menu = element.getAsJsonObject().deepCopy();
                menu.addProperty("hidden", hidden.getOrDefault(id, 0));
                if (menu.get("iconUrl").getAsString().isEmpty()) {
                    menu.addProperty("iconUrl", baseUrl() + ICON_PATH.substring(1) + id + ".png");
                }
                menus.add(menu);
            }
        }
        return menus;
    }

    private JsonObject accountWhere(String userField, String value) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonElement field = account.getAsJsonObject().getAsJsonObject("user").get(userField);
            if (value != null && !field.isJsonNull() && value.equals(field.getAsString())) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject envelope(int result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject withData(JsonObject answer, JsonElement data) {
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return answer;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }
}
