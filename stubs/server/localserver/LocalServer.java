// Part of the local stand-in for the app's server: starts the HTTP server (REST API of MainService,
// push service, Tencent COS stand-in, update check, generated media) and the in-process MQTT
// broker, and offers a small Java API for tests to read and drive the server's side.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {

    public static final String SEED_MOBILE = "13800000000";
    public static final String SEED_PASSWORD = "123456";
    static final String HOST = "127.0.0.1";
    static final String COS_TOKEN_PATH = "user/file/get-upload-chat-file-token";
    static final String UPDATE_PATH = "filemanager/twzsconfig.json";

    static {
        System.setProperty("java.awt.headless", "true");
        quietLogs();
    }

    /** Shows only the broker's warnings when nothing else has set up log4j. */
    private static void quietLogs() {
        try {
            org.apache.log4j.Logger root = org.apache.log4j.Logger.getRootLogger();
            if (!root.getAllAppenders().hasMoreElements()) {
                org.apache.log4j.BasicConfigurator.configure();
                root.setLevel(org.apache.log4j.Level.WARN);
            }
        } catch (Throwable t) {
            // another logging backend: leave it as it is
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final String base;
    private final Data data;
    private final Media media = new Media();
    private final MainApi api;
    private final PushService push;
    /** Prints one line per request when set (main does). */
    volatile boolean verbose;

    private LocalServer(int httpPort, int mqttPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 64);
        base = "http://" + HOST + ":" + http.getAddress().getPort() + "/";
        data = new Data(base);
        api = new MainApi(data, media);
        push = new PushService(data);
        push.start(HOST, mqttPort > 0 ? mqttPort : freePort());
        http.createContext("/", ex -> {
            try {
                handle(new Req(ex));
            } catch (Throwable t) {
                t.printStackTrace();
                try {
                    byte[] b = "{\"code\":500,\"message\":\"服务器内部错误\"}".getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                    ex.sendResponseHeaders(500, b.length);
                    ex.getResponseBody().write(b);
                } catch (IOException ignored) {
                    // the reply was already under way
                }
                ex.close();
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the HTTP server and the MQTT broker on free ports of 127.0.0.1. */
    public static LocalServer start() throws IOException {
        return new LocalServer(0, 0);
    }

    public static LocalServer start(int httpPort, int mqttPort) throws IOException {
        return new LocalServer(httpPort, mqttPort);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        push.stop();
    }

    /** The REST base (BaseUrl.baseUrl / testUrl), e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return base;
    }

    /** Config.pushService: the same server; the app appends "push/push", "push/pull", ... */
    public String pushServiceUrl() {
        return base;
    }

    /** Config.mqttHost as MqttCilent passes it to MQTT.setHost, e.g. "tcp://127.0.0.1:PORT". */
    public String mqttHost() {
        return "tcp://" + HOST + ":" + push.port();
    }

    /** UpdateManager.setUpdateUrl. */
    public String updateUrl() {
        return base + UPDATE_PATH;
    }

    /** TencentCloudUtils.tokenUrl; uploads go to the same host under /cos/. */
    public String cosTokenUrl() {
        return base + COS_TOKEN_PATH;
    }

    // ---------------------------------------------------------------- Java API for tests

    /** Stored visitor reports: {mobile, content, images: [url], time}. */
    public List<JsonObject> feedbackReports() {
        synchronized (data) {
            return copies(data.feedback);
        }
    }

    /** Recorded shares: {agentId, idType, houseId, shareTo, time}. */
    public List<JsonObject> shares() {
        synchronized (data) {
            return copies(data.shares);
        }
    }

    /**
     * Pushes a message from a visitor to an agent exactly as push/push does (a "house" push adds a
     * visit-log entry, a "call" push a call-log entry) and returns its messageId.
     */
    public long publishAsVisitor(String visitorOpenId, String agentMobile, String category, String type, String message) {
        JsonObject msg = new JsonObject();
        msg.addProperty("from", visitorOpenId);
        msg.addProperty("to", agentMobile);
        msg.addProperty("category", category);
        JsonObject content = new JsonObject();
        content.addProperty("type", type);
        content.addProperty("message", message);
        msg.add("content", content);
        msg.addProperty("state", String.valueOf(System.currentTimeMillis()));
        synchronized (data) {
            return push.push(msg).get("messageId").getAsLong();
        }
    }

    /**
     * The message a visitor's view carries: TwHouseEntity JSON of a listing ("second_hand", "rent",
     * "new"), an article ("article") or the agent's card ("card", refId unused).
     */
    public String visitMessage(String type, String refId, String agentMobile) {
        synchronized (data) {
            return data.visitMessage(type, refId, agentMobile);
        }
    }

    /**
     * The message of a visitor's call-me-back request: {"info": TwHouseEntity JSON, "moblie": ...}
     * for listings, the article JSON plus "moblie" for "article", {"content", "moblie"} for
     * "trust_agent" (refId is then the content text).
     */
    public String callMessage(String type, String refId, String agentMobile, String visitorMobile) {
        synchronized (data) {
            JsonObject o;
            if ("trust_agent".equals(type)) {
                o = new JsonObject();
                o.addProperty("content", refId);
            } else if ("article".equals(type)) {
                String m = data.visitMessage(type, refId, agentMobile);
                o = m == null ? new JsonObject() : JsonParser.parseString(m).getAsJsonObject();
            } else {
                o = new JsonObject();
                o.addProperty("info", data.visitMessage(type, refId, agentMobile));
            }
            o.addProperty("moblie", visitorMobile);
            return Data.GSON.toJson(o);
        }
    }

    /** Every pushed message in wire form: {messageId, from, to, category, content, state, time, source}. */
    public List<JsonObject> messages() {
        synchronized (data) {
            return copies(push.messages);
        }
    }

    public boolean isDelivered(long messageId) {
        synchronized (data) {
            return push.delivered.contains(messageId);
        }
    }

    /** Whether a connected MQTT client has subscribed to the topic (e.g. push/<mobile>). */
    public boolean isSubscribed(String topic) {
        synchronized (data) {
            return push.subscriptions.values().stream().anyMatch(topics -> topics.contains(topic));
        }
    }

    /** The version the update JSON announces (starts at the app's own, "1.3.8"). */
    public void setAppVersion(String versionName) {
        synchronized (data) {
            data.appVersion = versionName;
        }
    }

    /** The stored agent account, password and settings included, or null. */
    public JsonObject agent(String mobile) {
        synchronized (data) {
            JsonObject a = data.agentByMobile(mobile);
            return a == null ? null : a.deepCopy();
        }
    }

    /** The agent's stored card with labelIds, workerMobiles and shows, or null. */
    public JsonObject card(String mobile) {
        synchronized (data) {
            JsonObject a = data.agentByMobile(mobile);
            JsonObject c = a == null ? null : data.cardOf(a);
            return c == null ? null : c.deepCopy();
        }
    }

    /** The agent's customers as stored. */
    public List<JsonObject> clients(String agentMobile) {
        synchronized (data) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : data.clients) {
                if (agentMobile.equals(Data.s(e.getAsJsonObject(), "agentMobile"))) {
                    out.add(e.getAsJsonObject().deepCopy());
                }
            }
            return out;
        }
    }

    /** The agent's visit log as the visit log endpoint answers it, newest first. */
    public List<JsonObject> visitLog(String agentMobile) {
        synchronized (data) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : data.visitLogs) {
                if (agentMobile.equals(Data.s(log, "agentMobile"))) {
                    out.add(0, data.visitEntity(log));
                }
            }
            out.sort((a, b) -> Data.s(b, "sendTime").compareTo(Data.s(a, "sendTime")));
            return out;
        }
    }

    public JsonObject entrust(String id) {
        synchronized (data) {
            JsonObject e = data.entrust(id);
            return e == null ? null : e.deepCopy();
        }
    }

    /** Orders by order number: status stays "NEW" or "NOTPAY". */
    public List<JsonObject> orders() {
        synchronized (data) {
            return copies(data.orders.values());
        }
    }

    /** The last SMS code sent to a mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (data) {
            JsonObject sms = data.smsCodes.get(mobile);
            return sms == null ? null : Data.s(sms, "code");
        }
    }

    /** Whether the agent has collected ("collect") or featured ("selected") a listing. */
    public boolean isMarked(String agentMobile, String kind, String houseId, String type) {
        synchronized (data) {
            JsonObject a = data.agentByMobile(agentMobile);
            return a != null && "1".equals(Listings.mark(data, Data.s(a, "id"), kind, houseId, type));
        }
    }

    /** Makes every login token of the agent invalid, so his next call gets code 401. */
    public void expireTokens(String agentMobile) {
        synchronized (data) {
            JsonObject a = data.agentByMobile(agentMobile);
            if (a != null) {
                data.tokens.values().removeIf(id -> id.equals(Data.s(a, "id")));
            }
        }
    }

    /** The bytes of a file this server stores (uploads, avatars, COS objects) by its URL, or null. */
    public byte[] storedFile(String url) {
        return url.startsWith(base) ? media.get(url.substring(base.length())) : null;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(Req r) throws IOException {
        String path = r.path;
        if (verbose) {
            System.out.println("[localserver] " + r.method + " " + path + (r.params.isEmpty() ? "" : " " + r.params.keySet()));
        }
        if (path.equals("push/push") || path.equals("push/pull")) {
            pushCall(r);
        } else if (path.equals("house/share/weapp/wxacode")) {
            houseQr(r);
        } else if (path.equals("house/share/weapp/evaluate/wxcode")) {
            cardQr(r);
        } else if (path.equals(COS_TOKEN_PATH)) {
            cosToken(r);
        } else if (path.startsWith("cos/")) {
            cos(r);
        } else if (path.equals(UPDATE_PATH)) {
            updateJson(r);
        } else if (path.startsWith("filemanager/visitors-") && path.endsWith(".apk")) {
            String version = path.substring("filemanager/visitors-".length(), path.length() - 4);
            String current;
            synchronized (data) {
                current = data.appVersion;
            }
            if (version.equals(current)) {
                r.send(200, Media.contentType(path), media.apk(version));
            } else {
                r.sendJson(404, "{\"message\":\"文件不存在\"}");
            }
        } else if (path.startsWith("img/")) {
            byte[] img = media.image(path);
            if (img == null) {
                r.sendJson(404, "{\"message\":\"文件不存在\"}");
            } else {
                r.send(200, Media.contentType(path), img);
            }
        } else if (path.startsWith("qr/")) {
            r.send(200, "image/jpeg", Media.qr(path));
        } else if (path.startsWith("media/")) {
            r.send(200, "video/mp4", Media.video());
        } else if (path.startsWith("vr/")) {
            r.send(200, "text/html;charset=UTF-8", Media.vrPage(path.substring(3).replace(".html", "")));
        } else if (path.startsWith("files/")) {
            byte[] b = media.get(path);
            if (b == null) {
                r.sendJson(404, "{\"message\":\"文件不存在\"}");
            } else {
                r.send(200, Media.contentType(path), b);
            }
        } else {
            apiCall(r);
        }
    }

    /** A MainService call in the {code, message, data} envelope. */
    private void apiCall(Req r) throws IOException {
        MainApi.Handler h = api.routes.get(r.path);
        if (h == null) {
            r.sendJson(404, "{\"code\":404,\"message\":\"接口不存在：" + r.path.replace("\"", "") + "\"}");
            return;
        }
        JsonObject env = new JsonObject();
        synchronized (data) {
            try {
                JsonObject me = null;
                if (!MainApi.PUBLIC.contains(r.path)) {
                    String token = r.header("token");
                    String agentId = token == null ? null : data.tokens.get(token);
                    me = agentId == null ? null : data.agentById(agentId);
                    if (me == null) {
                        throw new MainApi.Fail(401, "登录已失效，请重新登录");
                    }
                }
                Object result = h.handle(r, me);
                env.addProperty("code", 200);
                env.addProperty("message", "ok");
                env.add("data", result instanceof JsonElement ? (JsonElement) result : Data.GSON.toJsonTree(result));
            } catch (MainApi.Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("message", f.getMessage());
            }
        }
        if (verbose) {
            System.out.println("[localserver]   -> " + env.get("code") + " " + env.get("message").getAsString());
        }
        r.sendJson(200, Data.GSON.toJson(env));
    }

    /** push/push and push/pull in the {success, data, timestamp} envelope. */
    private void pushCall(Req r) throws IOException {
        JsonObject env = new JsonObject();
        synchronized (data) {
            try {
                JsonObject in;
                try {
                    in = JsonParser.parseString(r.bodyText()).getAsJsonObject();
                } catch (Exception e) {
                    throw new MainApi.Fail("请求格式错误");
                }
                if (r.path.equals("push/push")) {
                    JsonObject wire = push.push(in);
                    JsonObject res = new JsonObject();
                    res.addProperty("id", String.valueOf(wire.get("messageId").getAsLong()));
                    res.addProperty("state", Data.s(wire, "state"));
                    env.addProperty("success", true);
                    env.add("data", res);
                } else {
                    String to = Data.s(in, "to");
                    if (to.isEmpty()) {
                        throw new MainApi.Fail("接收方为空");
                    }
                    JsonArray list = new JsonArray();
                    push.pull(to).forEach(list::add);
                    env.addProperty("success", true);
                    env.add("data", list);
                }
            } catch (MainApi.Fail f) {
                env.addProperty("success", false);
                env.addProperty("message", f.getMessage());
            }
        }
        env.addProperty("timestamp", System.currentTimeMillis());
        r.sendJson(200, Data.GSON.toJson(env));
    }

    /** The mini-program code of a listing: a JPEG, or {"message"} for an unknown one. */
    private void houseQr(Req r) throws IOException {
        String type = r.p("type"), id = r.p("originId");
        boolean known;
        synchronized (data) {
            known = (type.equals("second") || type.equals("rent")) && data.house(type, id) != null
                    && (r.p("mobile").isEmpty() || data.agentByMobile(r.p("mobile")) != null);
        }
        if (!known) {
            r.sendJson(200, "{\"message\":\"房源不存在，无法生成小程序码\"}");
            return;
        }
        r.send(200, "image/jpeg", Media.qr("house/" + type + "/" + id + "/" + r.p("mobile")));
    }

    /** The mini-program code of an agent's card: a JPEG, or {"message"} for an unknown agent. */
    private void cardQr(Req r) throws IOException {
        boolean known;
        synchronized (data) {
            known = data.agentByMobile(r.p("shareMobile")) != null;
        }
        if (!known) {
            r.sendJson(200, "{\"message\":\"经纪人不存在，无法生成小程序码\"}");
            return;
        }
        r.send(200, "image/jpeg", Media.qr("card/" + r.p("shareMobile")));
    }

    /** Tencent COS STS stand-in: a fresh session token valid for 30 minutes. */
    private void cosToken(Req r) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expired = System.currentTimeMillis() / 1000 + 1800;
        synchronized (data) {
            data.cosTokens.put(token, expired);
        }
        JsonObject o = new JsonObject();
        JsonObject credentials = new JsonObject();
        credentials.addProperty("sessionToken", token);
        o.add("credentials", credentials);
        o.addProperty("expiredTime", expired);
        r.sendJson(200, Data.GSON.toJson(o));
    }

    /** PUT stores an object (with a token this server issued), GET serves it back. */
    private void cos(Req r) throws IOException {
        if ("PUT".equals(r.method) || "POST".equals(r.method)) {
            String token = r.header("x-cos-security-token");
            boolean valid;
            synchronized (data) {
                Long expiry = token == null ? null : data.cosTokens.get(token);
                valid = expiry != null && expiry > System.currentTimeMillis() / 1000;
            }
            if (!valid) {
                r.send(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                        + "<Message>invalid x-cos-security-token</Message></Error>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            media.put(r.path, r.body);
            r.ex.getResponseHeaders().set("ETag", "\"" + Media.md5(r.body) + "\"");
            r.send(200, "application/xml", new byte[0]);
            return;
        }
        byte[] b = media.get(r.path);
        if (b == null) {
            r.send(404, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code></Error>"
                    .getBytes(StandardCharsets.UTF_8));
        } else {
            r.send(200, Media.contentType(r.path), b);
        }
    }

    private void updateJson(Req r) throws IOException {
        String version;
        synchronized (data) {
            version = data.appVersion;
        }
        byte[] apk = media.apk(version);
        JsonObject o = new JsonObject();
        o.addProperty("versionName", version);
        o.addProperty("downloadUrl", base + "filemanager/visitors-versionName.apk");
        o.addProperty("fileSize", String.valueOf(apk.length));
        o.addProperty("description", "版本 " + version + "\n1. 修复已知问题\n2. 优化使用体验");
        o.addProperty("md5", Media.md5(apk));
        r.sendJson(200, Data.GSON.toJson(o));
    }

    private static List<JsonObject> copies(Iterable<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName(HOST))) {
            return s.getLocalPort();
        }
    }

    /** Runs the server alone: java localserver.LocalServer [httpPort [mqttPort]]. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        LocalServer s = start(httpPort, mqttPort);
        s.verbose = true;
        System.out.println("[localserver] baseUrl        " + s.baseUrl());
        System.out.println("[localserver] pushServiceUrl " + s.pushServiceUrl());
        System.out.println("[localserver] mqttHost       " + s.mqttHost());
        System.out.println("[localserver] updateUrl      " + s.updateUrl());
        System.out.println("[localserver] cosTokenUrl    " + s.cosTokenUrl());
        System.out.println("[localserver] account        " + SEED_MOBILE + " / " + SEED_PASSWORD);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
