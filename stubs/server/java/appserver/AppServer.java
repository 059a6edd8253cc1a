/*
 * Stand-in for the app's back end (HttpUrls), which can't be had: a small HTTP server on
 * 127.0.0.1 answering every URL the app calls with {"code":0,"desc":…,"result":…}, over the
 * in-memory Store seeded from data/seed.json, and serving upload/… files at /upload/….
 * SMS codes are written to the log in place of an SMS gateway; billing always answers unpaid.
 * The data folder is stubs/server, relative to the working directory.
 * Start: java appserver.AppServer [port] (default 8090); tests: AppServer.start(0).
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

public class AppServer {
    // 需要登录的接口: an unknown Authorization token gets code 9 (登录已过期)
    private static final List<String> USER_URLS = List.of("/app/login/logout/", "/app/login/delete/",
            "/app/caMembership/", "/app/padLastStudy/", "/app/padMemberCard/", "/app/selfPadMyCard/", "/app/wxpay/");
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "mp4", "video/mp4",
            "mp3", "audio/mpeg", "html", "text/html;charset=utf-8");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final Path uploadDir;

    /** A failed call: its code and desc go into the reply. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private AppServer(int port) throws IOException {
        Path dir = Paths.get("stubs/server");
        store = new Store(dir.resolve("data/seed.json"));
        uploadDir = dir.resolve("upload");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/upload/", this::serveFile);
        server.createContext("/", this::serveApi);
        server.start();
    }

    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public static void main(String[] args) throws IOException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[server] listening on " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Tests only: the code the log shows for that phone. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Tests only: the order is paid, as the billing stand-in never says. */
    public void markOrderPaid(String orderNo) {
        synchronized (store) {
            store.markOrderPaid(orderNo);
        }
    }

    private void serveFile(HttpExchange ex) throws IOException {
        Path file = uploadDir.resolve(ex.getRequestURI().getPath().substring("/upload/".length()));
        boolean found = Files.isRegularFile(file);
        System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + (found ? 200 : 404));
        if (!found) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String name = file.getFileName().toString();
        ex.getResponseHeaders().set("Content-Type", TYPES.get(name.substring(name.lastIndexOf('.') + 1)));
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonObject reply = new JsonObject();
        try {
            JsonElement parsed = JsonParser.parseString(text), result;
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            synchronized (store) {
                result = handle(path, body, ex.getRequestHeaders().getFirst("Authorization"), host);
            }
            reply.addProperty("code", 0);
            reply.addProperty("desc", "ok");
            reply.add("result", result);
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("desc", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 1);
            reply.addProperty("desc", "参数错误: " + e);
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " code " + reply.get("code"));
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement handle(String path, JsonObject b, String token, String host) {
        // 路径里的 id, e.g. /app/login/logout/1001
        String url = path.replaceAll("/\\d+$", "/");
        int pathId = url.equals(path) ? 0 : Integer.parseInt(path.substring(url.length()));
        if (USER_URLS.stream().anyMatch(url::startsWith) && (token == null || !store.tokens.containsKey(token))) {
            throw new Fail(9, "登录已过期，请重新登录！");
        }
        switch (url) {
            case "/app/aliyun/sendSms": {
                String phone = b.get("phoneNo").getAsString();
                // 短信网关的替身: the code goes to the log
                System.out.println("[sms] code for " + phone + ": " + store.sendSms(phone));
                return JsonNull.INSTANCE;
            }
            case "/app/login/doLoginByPhone": {
                JsonObject result = store.login(b.get("phoneNo").getAsString(), str(b, "verifyCode"), host);
                if (result == null) throw new Fail(1, "验证码错误");
                return result;
            }
            case "/app/login/logout/":
                store.tokens.remove(token);
                return JsonNull.INSTANCE;
            case "/app/login/delete/":
                store.deleteMember(pathId);
                return JsonNull.INSTANCE;
            case "/app/caMembership/getVO":
                return Store.pick(member(num(b, "id")), "id", "nickname", "imgUrl", "phone", "birthday", "sex",
                        "memberStatus", "memberEndTime");
            case "/app/caMembership/update": {
                JsonObject m = member(num(b, "id"));
                for (String k : new String[]{"nickname", "birthday", "sex"}) {
                    if (str(b, k) != null) m.addProperty(k, str(b, k));
                }
                return JsonNull.INSTANCE;
            }
            case "/app/padTabs/list/all":
                return store.tabs;
            case "/app/padLastStudy/addStudyRecord":
                store.addRecord(num(b, "memId"), num(b, "topicId"), num(b, "videoId"), num(b, "watchedSeconds"));
                return JsonNull.INSTANCE;
            case "/app/padLastStudy/getStudyRecord": {
                JsonObject r = store.findRecord(num(b, "memId"), num(b, "topicId"));
                return r == null ? JsonNull.INSTANCE : r;
            }
            case "/app/padLastStudy/selectStudyRecordForTab/":
                return store.studiedTopics(pathId);
            case "/app/selfPadVideo/getList":
                return store.videos.getOrDefault(num(b, "topicId"), new JsonArray());
            case "/app/selfPadVideoQues/getList":
                return store.questions.getOrDefault(num(b, "id"), new JsonArray());
            case "/app/padVideoCard/getList": {
                JsonArray list = new JsonArray();
                JsonObject card = store.cards.get(num(b, "videoId"));
                if (card != null) list.add(Store.pick(card, "id", "cardLabel", "remark", "smallImg", "smallImgGray", "videoId"));
                return list;
            }
            case "/app/padMemberCard/getCard":
                store.collectCard(num(b, "memId"), num(b, "cardId"));
                return JsonNull.INSTANCE;
            case "/app/padVideoTopic/getPage": {
                int size = num(b, "pageSize"), from = (num(b, "pageNum") - 1) * size;
                JsonArray page = new JsonArray();
                store.topics.values().stream().skip(Math.max(0, from)).limit(size)
                        .forEach(t -> page.add(Store.pick(t, "id", "name", "coverImgH")));
                return page;
            }
            case "/app/selfPadMyCard/getList":
                return store.topicCards(num(b, "memId"), num(b, "videoTopicId"));
            case "/app/caMemberSale/getList":
                return store.seed.getAsJsonArray("sales");
            case "/app/wxpay/unifiedOrder": {
                JsonObject order = store.createOrder(num(b, "memId"), num(b, "productId"));
                if (order == null) throw new Fail(1, "商品不存在");
                JsonObject result = new JsonObject();
                result.addProperty("code_url", "weixin://wxpay/bizpayurl?pr=" + order.get("orderNo").getAsString());
                result.add("orderNo", order.get("orderNo"));
                return result;
            }
            case "/app/wxpay/queryOrder": {
                JsonObject order = store.orders.get(str(b, "orderNo"));
                if (order == null) throw new Fail(1, "订单不存在");
                return Store.pick(order, "trade_state");
            }
            case "/app/selfPadVerification/getRandomList":
                return store.parentVerification();
            case "/app/caAppVersion/check/update/": {
                JsonObject v = store.seed.getAsJsonObject("version").deepCopy();
                v.addProperty("downloadUrl", host + "/upload" + v.get("downloadUrl").getAsString());
                return v;
            }
            default:
                throw new Fail(404, "no such url");
        }
    }

    private JsonObject member(int id) {
        JsonObject m = store.members.get(id);
        if (m == null) throw new Fail(1, "用户不存在");
        return m;
    }

    private static int num(JsonObject b, String key) {
        return b.get(key).getAsInt();
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
