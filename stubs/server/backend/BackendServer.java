/*
 * Stand-in for the app's backend, which cannot be had here: a small HTTP server (JDK httpserver +
 * Gson) that answers every ApiStore call from the seed data in stubs/server/seed.json, keeps
 * users, tokens, applications and requirements in memory, writes uploads to a temporary folder,
 * and serves the images and the uploads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class BackendServer {

    private static final File DIR = new File("stubs/server");
    private static BackendServer sServer;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final File uploads;
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<JsonObject> applications = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> requirements = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts the server on the port once; later calls return the running one.
     */
    public static synchronized BackendServer start(int port) throws IOException {
        if (sServer == null) {
            sServer = new BackendServer(port);
        }
        return sServer;
    }

    private BackendServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(DIR, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("account").getAsString(), user.getAsJsonObject());
        }
        uploads = Files.createTempDirectory("uploads").toFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("common/file/getImage")) {
                image(exchange, query.get("path"));
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object answer;
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (path.equals("front/file/uploadImage")) {
                answer = upload(contentType, body);
            } else {
                // Form fields, such as the login's, are read like query parameters.
                boolean form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
                if (form) {
                    query.putAll(query(new String(body, StandardCharsets.UTF_8)));
                }
                JsonObject json = body.length == 0 || form ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                answer = answer(path, query, json, exchange.getRequestHeaders().getFirst("token"));
            }
            send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> query, JsonObject body, String token) {
        switch (path) {
            case "front/slideshow/slideshowList": {
                JsonElement banners = seed.getAsJsonObject("banners").get(query.get("effectModule"));
                return ok(banners == null ? new JsonArray() : banners);
            }
            case "front/classify/page":
                return ok(page(seed.getAsJsonArray("classifies"), query,
                        c -> c.get("effectModule").getAsInt() == integer(body, "effectModule")));
            case "front/essay/page": {
                String classifyId = string(body, "classifyId");
                String module = string(body, "effectModule");
                return ok(page(seed.getAsJsonArray("essays"), query, e -> classifyId != null
                        ? classifyId.equals(e.get("classifyId").getAsString())
                        : module == null || module.equals(e.get("effectModule").getAsString())));
            }
            case "front/user/register":
                return register(body);
            case "front/user/login": {
                JsonObject user = users.get(String.valueOf(query.get("username")));
                if (user == null || !user.get("password").getAsString().equals(query.get("password"))) {
                    return fail("用户名或密码错误");
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, user.get("account").getAsString());
                return ok(newToken);
            }
            case "front/user/getUserInfo": {
                JsonObject user = user(token);
                if (user == null) {
                    return fail("请先登录");
                }
                JsonObject info = user.deepCopy();
                info.remove("password");
                return ok(info);
            }
            case "front/essayApply/submit":
                if (essay(string(body, "essayId")) == null) {
                    return fail("报名的文章不存在");
                }
                if (string(body, "name") == null || string(body, "phone") == null) {
                    return fail("请填写姓名和手机号");
                }
                applications.add(body);
                return ok(null);
            case "front/userRequirements/add": {
                JsonObject user = user(token);
                if (user == null) {
                    return fail("请先登录");
                }
                if (string(body, "content") == null) {
                    return fail("请填写需求内容");
                }
                body.addProperty("account", user.get("account").getAsString());
                requirements.add(body);
                return ok(null);
            }
            default:
                if (path.startsWith("front/essay/")) {
                    JsonObject essay = essay(path.substring("front/essay/".length()));
                    return essay == null ? fail("文章不存在") : ok(essay);
                }
                return fail("未知的接口: " + path);
        }
    }

    private synchronized Object register(JsonObject body) {
        String account = string(body, "account");
        if (account == null || string(body, "password") == null) {
            return fail("用户名和密码不能为空");
        }
        if (users.containsKey(account)) {
            return fail("该用户名已被注册");
        }
        users.put(account, body);
        return ok(null);
    }

    private JsonObject user(String token) {
        String account = token == null ? null : tokens.get(token);
        return account == null ? null : users.get(account);
    }

    private JsonObject essay(String id) {
        for (JsonElement essay : seed.getAsJsonArray("essays")) {
            if (essay.getAsJsonObject().get("id").getAsString().equals(id)) {
                return essay.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The records that pass the filter, cut to page "current" of "size" records.
     */
    private Map<String, Object> page(JsonArray all, Map<String, String> query, Predicate<JsonObject> filter) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : all) {
            if (filter.test(element.getAsJsonObject())) {
                records.add(element.getAsJsonObject());
            }
        }
        int size = query.containsKey("size") ? Integer.parseInt(query.get("size")) : records.size();
        int current = query.containsKey("current") ? Integer.parseInt(query.get("current")) : 1;
        int from = Math.min(records.size(), Math.max(0, (current - 1) * size));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", records.subList(from, Math.min(records.size(), from + size)));
        page.put("total", records.size());
        page.put("size", size);
        page.put("current", current);
        return page;
    }

    /**
     * Stores the multipart part named "file" and answers the path that getImage serves it at.
     */
    private Object upload(String contentType, byte[] body) throws IOException {
        String boundary = contentType == null ? null : contentType.replaceFirst(".*boundary=", "");
        if (boundary == null || !contentType.startsWith("multipart/form-data")) {
            return fail("请上传文件");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = "upload/" + UUID.randomUUID() + ".jpg";
            File file = new File(uploads, name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
            return ok(name);
        }
        return fail("请上传文件");
    }

    private void image(HttpExchange exchange, String path) throws IOException {
        File file = path == null || path.contains("..") ? null
                : new File(path.startsWith("upload/") ? uploads : new File(DIR, "images"), path);
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("mesg", "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("mesg", message);
        return answer;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private static int integer(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
