// Stand-in for the app's backend: serves every ApiService endpoint on loopback from in-memory state
// (users, tokens, SMS codes, questions, orders, feedback, push reports) plus the object storage the
// OBS SDK uploads to. Seed data comes from seed.json beside this file.
// In-process: BackendServer.start(0).baseUrl(); standalone: main(port), default 8099.
package com.renvivo.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {
    static final String BUCKET = "unicorn-media";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CAPACITY = 1L << 30;

    interface Handler { Object handle(Req r) throws Exception; }
    private static final Pattern IMAGE_WORK = Pattern.compile(".*/ques-collections/(ques-cut|writing-erase)");
    record Route(String method, Pattern path, boolean auth, Handler handler) {}
    /** A non-JSON answer (storage objects and OBS XML). */
    record Raw(String type, byte[] body, Map<String, String> headers) {}

    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    static final class User {
        long id; String mobile, reCode, nickname, avatar = "", school = "", grade = "", createTime, updateTime;
        List<String> subjects; int appPush = 1, pdfCompress = 1, eraseWatermark = 0;
    }
    static final class Collect { String id, title, subjectId, gradeId, term, thumb, createTime; long userId; int quesCnt; }
    static final class Ques {
        String id, collectId, subjectId, gradeId, imageUrl, originalImageUrl, answer = "", createTime;
        String incorrectLabelId, familiarLabelId, sourceLabelId;
        List<String> knowledgePointIds = new ArrayList<>(); JsonArray pos; long userId;
    }
    static final class Order { String id, orderNo, packageId, amount, createTime, payTime; long userId; int autoRenewal, payMethod, status; }
    record Code(String code, long expires) {}
    record Credential(long userId, String ak, String sk, long expiresAt) {}

    final class Req {
        final HttpExchange ex; final Matcher m; final Map<String, List<String>> query = new HashMap<>(); User user;
        private JsonObject json;

        Req(HttpExchange ex, Matcher m) {
            this.ex = ex;
            this.m = m;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        String q(String k, String def) { List<String> v = query.get(k); return v == null || v.get(0).isEmpty() ? def : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        int qi(String k, int def) { return Integer.parseInt(q(k, String.valueOf(def))); }
        byte[] bytes() throws IOException { try (InputStream in = ex.getRequestBody()) { return in.readAllBytes(); } }
        JsonObject json() throws IOException {
            if (json == null) {
                JsonElement e = JsonParser.parseString(new String(bytes(), StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }
        String s(String k) throws IOException { JsonElement e = json().get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        String need(String k) throws IOException {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Fail(400, k + " is required");
            return v;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private long nextId = 1;
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Credential> credentials = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, Long> objectOwners = new HashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> multipart = new HashMap<>();
    private final Map<String, Collect> collects = new LinkedHashMap<>();
    private final Map<String, Ques> questions = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, String> pushCids = new HashMap<>();
    final Map<String, Integer> pushClicks = new HashMap<>();

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Path.of(System.getProperty("renvivo.seed", "stubs/server/com/renvivo/stub/server/seed.json")));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { seed = JsonParser.parseReader(r).getAsJsonObject(); }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        routes();
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The code the SMS to this mobile carried (it is also printed to the log), or null. */
    public synchronized String sentCode(String mobile) { Code c = codes.get(mobile); return c == null ? null : c.code; }

    /** The push client id last reported for this user id ("" when reported signed out, by accId), or null. */
    public synchronized String pushCid(String userKey) { return pushCids.get(userKey); }

    /** How many notification clicks were reported for this push task. */
    public synchronized int pushClicks(String taskId) { return pushClicks.getOrDefault(taskId, 0); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), auth, h));
    }

    private void routes() {
        route("POST", "/common/v1/sms/verify-code", false, this::verifyCode);
        route("POST", "/app/v1/login", false, this::login);
        route("POST", "/app/v1/login-by-sim", false, r -> { throw new Fail(400, "一键登录不可用，请使用验证码登录"); });
        route("GET", "/app/v1/user/info", true, r -> userInfo(r.user));
        route("PATCH", "/app/v1/user/info", true, this::patchUser);
        route("PATCH", "/app/v1/user/mobile", true, this::changeMobile);
        route("DELETE", "/app/v1/user", true, this::deleteUser);
        route("GET", "/app/v1/user/setting", true, r -> Map.of("appPush", r.user.appPush, "pdfCompress", r.user.pdfCompress, "eraseWatermark", r.user.eraseWatermark));
        route("GET", "/app/v1/subjects", false, this::subjects);
        route("POST", "/app/v1/subjects/my", true, this::saveSubjects);
        route("GET", "/app/v1/grades", false, r -> page(list("grades"), 1, Integer.MAX_VALUE));
        route("GET", "/app/v1/labels", false, this::labels);
        route("GET", "/app/v1/knowledge-points", false, this::knowledgePoints);
        route("GET", "/app/v1/ques", true, this::ques);
        route("GET", "/app/v1/ques/{quesId}/similar", true, this::similar);
        route("GET", "/app/v1/ques-stat/today", true, this::todayStat);
        route("POST", "/app/v1/ques-collections", true, this::saveCollection);
        route("POST", "/app/v1/ques-collections/ques-cut", true, r -> Map.of("positions", questionBoxes(image(r.need("imageUrl")))));
        route("POST", "/app/v1/ques-collections/writing-erase", true, this::writingErase);
        route("GET", "/app/v1/practises", true, this::practises);
        route("POST", "/app/v1/feedback", true, this::feedback);
        route("GET", "/content/(.+)", false, this::page);
        route("POST", "/app/v1/order/vip-orders", true, this::createOrder);
        route("GET", "/app/v1/order/vip-orders", true, r -> page(mine(orders.values(), r.user, o -> o.status == r.qi("status", 0))
                .stream().map(this::order).toList(), r.qi("page", 1), r.qi("perPage", 10)));
        route("POST", "/app/v1/payment/pay", true, this::pay);
        route("GET", "/app/v1/payment/pay-status", true, r -> Map.of("isPaid", order(r.user, r.q("orderId", "")).status == 1 ? 1 : 0));
        route("GET", "/common/v1/storage/temporary-credential", true, this::credential);
        route("POST", "/v1/toolkit/push/cid", false, this::pushCid);
        route("POST", "/v1/toolkit/push/click", false, r -> { pushClicks.merge(r.need("taskId"), 1, Integer::sum); return Map.of(); });
        route("POST", "/" + BUCKET + "/(.+)", false, this::obsPost);
        route("PUT", "/" + BUCKET + "/(.+)", false, this::obsPut);
        route("DELETE", "/" + BUCKET + "/(.+)", false, r -> {
            signed(r);
            // Aborting an unknown upload id succeeds silently here, where S3 answers 404
            // NoSuchUpload; both kinds of delete answer 200 with no body, where S3 answers 204.
            if (r.query.containsKey("uploadId")) multipart.remove(r.q("uploadId", ""));
            else if (objects.remove(dec(r.m.group(1))) != null) objectOwners.remove(dec(r.m.group(1)));
            return new Raw("application/xml", new byte[0], Map.of());
        });
        route("GET", "/" + BUCKET + "/(.+)", false, this::obsGet);
        route("HEAD", "/" + BUCKET + "/(.+)", false, this::obsGet);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        String path = ex.getRequestURI().getRawPath();
        try {
            Route found = null;
            Matcher m = null;
            for (Route rt : routes) {
                m = rt.path.matcher(path);
                if (rt.method.equals(ex.getRequestMethod()) && m.matches()) { found = rt; break; }
            }
            if (found == null) throw new Fail(404, "no endpoint " + ex.getRequestMethod() + " " + path);
            Req r = new Req(ex, m);
            synchronized (this) {
                r.user = usersByToken.get(Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Authorization"), ""));
            }
            if (found.auth && r.user == null) throw new Fail(401, "登录已过期，请重新登录");
            // Picture work (erase, question boxes) runs outside the lock, so other requests are answered meanwhile.
            if (IMAGE_WORK.matcher(path).matches()) result = found.handler.handle(r);
            else synchronized (this) { result = found.handler.handle(r); }
        } catch (Fail f) {
            status = f.status;
            // Only three error codes are written: a 404 always says NoSuchKey and a 403 always
            // says AccessDenied, with S3's own code name (NoSuchUpload, SignatureDoesNotMatch)
            // moved into Message, while S3 puts those names in Code.
            result = path.startsWith("/" + BUCKET + "/")
                    ? new Raw("application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + (status == 403 ? "AccessDenied" : status == 404 ? "NoSuchKey" : "InvalidRequest")
                            + "</Code><Message>" + f.getMessage() + "</Message></Error>").getBytes(StandardCharsets.UTF_8), Map.of())
                    : Map.of("code", status, "message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = Map.of("code", 500, "message", String.valueOf(e));
        }
        Raw raw = result instanceof Raw x ? x : new Raw("application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8), Map.of());
        ex.getResponseHeaders().set("Content-Type", raw.type);
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(raw.body.length));
        ex.sendResponseHeaders(status, head || raw.body.length == 0 ? -1 : raw.body.length);
        if (!head) ex.getResponseBody().write(raw.body);
        ex.close();
    }

    // ---- account ----

    private Object verifyCode(Req r) throws IOException {
        String mobile = r.need("mobile"), code = String.format("%04d", random.nextInt(10_000));
        codes.put(mobile, new Code(code, System.currentTimeMillis() + 5 * 60_000));
        System.out.println("[sms] +" + Objects.requireNonNullElse(r.s("countryCode"), "86") + " " + mobile + ": 验证码 " + code + "，5分钟内有效");
        return Map.of();
    }

    private void checkCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) throw new Fail(400, "验证码错误或已过期");
        codes.remove(mobile);
    }

    private Object login(Req r) throws IOException {
        String mobile = r.need("mobile");
        checkCode(mobile, r.need("code"));
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.mobile = mobile;
            u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            u.createTime = u.updateTime = now();
            u.subjects = list("subjects").stream().filter(s -> s.get("isDefault").getAsInt() == 1).map(s -> s.get("subjectId").getAsString()).collect(Collectors.toList());
            usersByMobile.put(mobile, u);
        }
        u.reCode = Objects.requireNonNullElse(r.s("countryCode"), "86");
        String token = hex(16);
        usersByToken.put(token, u);
        return Map.of("token", token);
    }

    private Map<String, Object> userInfo(User u) {
        long used = used(u), capacity = capacity(u);
        LocalDate vipUntil = vipUntil(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id); m.put("userId", String.valueOf(u.id)); m.put("mobile", u.mobile); m.put("reCode", u.reCode);
        m.put("nickname", u.nickname); m.put("avatar", u.avatar); m.put("school", u.school); m.put("grade", u.grade);
        m.put("appPush", u.appPush); m.put("autoRenewal", 0); m.put("capacity", capacity); m.put("capacityInMiB", capacity >> 20);
        m.put("useCapacity", used); m.put("useCapacityInMiB", used >> 20); m.put("createTime", u.createTime); m.put("updateTime", u.updateTime);
        m.put("delFlag", 0); m.put("eraseWatermark", u.eraseWatermark); m.put("exportTimes", 0); m.put("isCancel", 0);
        m.put("isVip", vipUntil != null); m.put("vipExpireDate", vipUntil == null ? null : vipUntil.toString()); m.put("pdfCompress", u.pdfCompress); m.put("source", 1); m.put("status", 1);
        return m;
    }

    // ---- home: cloud-space quota and membership, from what each user stored and paid ----

    /** Bytes of storage a user who is not a member gets (standalone: -Drenvivo.capacity=bytes); a member gets ten times as much. */
    public volatile long capacity = Long.getLong("renvivo.capacity", CAPACITY);

    /** Bytes stored for the user: objects under the user's folder (the app files uploads under app/<mobile>/), else those their credential stored. */
    private long used(User u) {
        return objectOwners.entrySet().stream().filter(e -> {
            Matcher m = FOLDER.matcher(e.getKey());
            return m.find() ? m.group(1).equals(u.mobile) : e.getValue() == u.id;
        }).mapToLong(e -> objects.get(e.getKey()).length).sum();
    }

    private static final Pattern FOLDER = Pattern.compile("(?:^|/)app/([^/]+)/");

    private long capacity(User u) { return vipUntil(u) != null ? capacity * 10 : capacity; }

    /** Last day of membership, or null: each paid order adds its package's months from its payment or the previous end, whichever is later. */
    private LocalDate vipUntil(User u) {
        LocalDate until = null;
        for (Order o : mine(orders.values(), u, o -> o.status == 1).stream().sorted(Comparator.comparing((Order o) -> o.payTime)).toList()) {
            LocalDate from = LocalDate.parse(o.payTime.substring(0, 10));
            until = (until == null || until.isBefore(from) ? from : until).plusMonths(byId("vipPackages", "packageId", o.packageId).get("months").getAsInt());
        }
        return until == null || until.isBefore(LocalDate.now()) ? null : until;
    }

    /** What the payment provider's notice of a completed payment does: the order is paid. Nothing in the app's runs pays; only tests call this. */
    public synchronized void paid(String orderNo) {
        Order o = orders.values().stream().filter(x -> x.orderNo.equals(orderNo)).findFirst().orElseThrow();
        o.status = 1;
        o.payTime = now();
    }

    /** The orders of the user with this mobile, oldest first, as the order list serves them. */
    public synchronized List<Map<String, Object>> orders(String mobile) {
        User u = usersByMobile.get(mobile);
        return u == null ? List.of() : mine(orders.values(), u, o -> true).stream().map(this::order).toList();
    }

    private Object patchUser(Req r) throws IOException {
        User u = r.user;
        if (r.s("avatar") != null) u.avatar = r.s("avatar");
        if (r.s("nickname") != null) u.nickname = r.s("nickname");
        if (r.s("school") != null) u.school = r.s("school");
        if (r.s("grade") != null) u.grade = r.s("grade");
        u.updateTime = now();
        return Map.of();
    }

    private Object changeMobile(Req r) throws IOException {
        String mobile = r.need("mobile");
        checkCode(mobile, r.need("code"));
        if (usersByMobile.containsKey(mobile)) throw new Fail(400, "该手机号已被使用");
        usersByMobile.remove(r.user.mobile);
        r.user.mobile = mobile;
        r.user.reCode = Objects.requireNonNullElse(r.s("countryCode"), "86");
        usersByMobile.put(mobile, r.user);
        return Map.of();
    }

    private Object deleteUser(Req r) {
        long id = r.user.id;
        usersByMobile.values().removeIf(u -> u.id == id);
        usersByToken.values().removeIf(u -> u.id == id);
        questions.values().removeIf(q -> q.userId == id);
        collects.values().removeIf(c -> c.userId == id);
        orders.values().removeIf(o -> o.userId == id);
        credentials.values().removeIf(c -> c.userId == id);
        objectOwners.entrySet().removeIf(e -> e.getValue() == id && objects.remove(e.getKey()) != null);
        return Map.of();
    }

    // ---- catalogue ----

    private Object subjects(Req r) {
        User u = r.user;
        boolean own = "user".equals(r.q("filterBy", "")), counts = "1".equals(r.q("withQuesCnt", "0"));
        if (own && u == null) throw new Fail(401, "登录已过期，请重新登录");
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("subjects")) {
            String id = s.get("subjectId").getAsString();
            boolean checked = u != null && u.subjects.contains(id);
            if (own && !checked) continue;
            JsonObject o = s.deepCopy();
            o.addProperty("checked", checked);
            List<Ques> qs = u == null ? List.of() : mine(questions.values(), u, q -> id.equals(q.subjectId));
            o.addProperty("quesCnt", counts ? qs.size() : 0);
            o.addProperty("newQuesCnt", counts ? (int) qs.stream().filter(q -> q.createTime.startsWith(today())).count() : 0);
            out.add(o);
        }
        return page(out, 1, Integer.MAX_VALUE);
    }

    private Object saveSubjects(Req r) throws IOException {
        JsonElement ids = r.json().get("subjectId");
        if (ids == null || !ids.isJsonArray()) throw new Fail(400, "subjectId is required");
        List<String> known = list("subjects").stream().map(s -> s.get("subjectId").getAsString()).toList(), chosen = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            if (!known.contains(e.getAsString())) throw new Fail(400, "unknown subject " + e.getAsString());
            chosen.add(e.getAsString());
        }
        r.user.subjects = chosen;
        return Map.of();
    }

    private Object labels(Req r) {
        String type = r.q("labelType", ""), subject = r.q("subjectId", "");
        return page(list("labels").stream().filter(l -> l.get("labelType").getAsString().equals(type))
                .filter(l -> l.get("subjectId").getAsString().isEmpty() || l.get("subjectId").getAsString().equals(subject)).map(l -> {
                    JsonObject o = l.deepCopy();
                    o.addProperty("isDefault", l.get("subjectId").getAsString().isEmpty());
                    o.addProperty("userId", "");
                    return o;
                }).toList(), 1, Integer.MAX_VALUE);
    }

    private Object knowledgePoints(Req r) {
        List<String> subjects = r.qs("subjectId[]"), grades = r.qs("gradeId[]");
        return page(list("knowledgePoints").stream()
                .filter(k -> subjects.isEmpty() || subjects.contains(k.get("subjectId").getAsString()))
                .filter(k -> grades.isEmpty() || grades.contains(k.get("gradeId").getAsString()))
                .map(k -> Map.of("id", k.get("id").getAsString(), "name", k.get("name").getAsString(), "userId", "")).toList(),
                r.qi("page", 1), r.qi("perPage", 100000));
    }

    // ---- questions ----

    private Object saveCollection(Req r) throws IOException {
        JsonObject b = r.json();
        String term = Objects.requireNonNullElse(r.s("term"), "0");
        if (list("terms").stream().noneMatch(t -> t.get("term").getAsString().equals(term))) throw new Fail(400, "unknown term " + term);
        JsonArray imgs = b.has("img") ? b.getAsJsonArray("img") : new JsonArray(), ques = b.has("ques") ? b.getAsJsonArray("ques") : new JsonArray();
        if (ques.isEmpty()) throw new Fail(400, "ques is required");
        Collect c = new Collect();
        c.id = String.valueOf(nextId++);
        c.userId = r.user.id;
        c.title = Objects.requireNonNullElse(r.s("title"), "");
        c.subjectId = r.need("subjectId");
        c.gradeId = Objects.requireNonNullElse(r.s("gradeId"), "");
        c.term = term;
        c.createTime = now();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : ques) {
            JsonObject qo = e.getAsJsonObject();
            int index = qo.has("index") && !qo.get("index").isJsonNull() ? qo.get("index").getAsInt() : 0;
            if (index < 0 || index >= imgs.size()) throw new Fail(400, "ques index " + index + " has no img");
            JsonObject img = imgs.get(index).getAsJsonObject();
            Ques q = new Ques();
            q.id = String.valueOf(nextId++);
            q.userId = c.userId; q.collectId = c.id; q.subjectId = c.subjectId; q.gradeId = c.gradeId; q.createTime = c.createTime;
            q.imageUrl = str(qo, "imageUrl", str(img, "imageUrl", null));
            if (q.imageUrl == null) throw new Fail(400, "ques " + index + " has no imageUrl");
            q.originalImageUrl = str(qo, "originalImageUrl", str(img, "originalImageUrl", q.imageUrl));
            q.pos = qo.has("pos") ? qo.getAsJsonArray("pos") : new JsonArray();
            quesFields(q, qo);
            questions.put(q.id, q);
            ids.add(q.id);
        }
        c.thumb = imgs.isEmpty() ? "" : str(imgs.get(0).getAsJsonObject(), "imageUrl", "");
        c.quesCnt = ids.size();
        collects.put(c.id, c);
        return Map.of("quesCollectId", c.id, "quesIds", ids);
    }

    /** What the save screen sends per question besides its picture: answer, labels, knowledge point ids. */
    private static void quesFields(Ques q, JsonObject qo) {
        q.answer = str(qo, "answer", "");
        q.incorrectLabelId = str(qo, "incorrectLabelId", null);
        q.familiarLabelId = str(qo, "familiarLabelId", null);
        q.sourceLabelId = str(qo, "sourceLabelId", null);
        if (qo.has("knowledgePoints") && qo.get("knowledgePoints").isJsonArray()) qo.getAsJsonArray("knowledgePoints").forEach(k -> q.knowledgePointIds.add(k.getAsString()));
    }

    private Object ques(Req r) {
        String subject = r.q("subjectId", null), keyword = r.q("keyword", null);
        List<String> time = r.qs("createTime[]");
        Predicate<Ques> p = q -> subject == null || subject.equals(q.subjectId);
        p = p.and(q -> r.qs("gradeId").isEmpty() || r.qs("gradeId").contains(q.gradeId));
        p = p.and(q -> r.qs("term").isEmpty() || r.qs("term").contains(collects.get(q.collectId).term));
        p = p.and(q -> r.qs("knowledgePointId[]").isEmpty() || q.knowledgePointIds.stream().anyMatch(r.qs("knowledgePointId[]")::contains));
        p = p.and(q -> r.qs("incorrectLabelId[]").isEmpty() || r.qs("incorrectLabelId[]").contains(q.incorrectLabelId));
        p = p.and(q -> r.qs("familiarLabelId[]").isEmpty() || r.qs("familiarLabelId[]").contains(q.familiarLabelId));
        p = p.and(q -> r.qs("sourceLabelId[]").isEmpty() || r.qs("sourceLabelId[]").contains(q.sourceLabelId));
        p = p.and(q -> time.size() < 2 || (q.createTime.compareTo(time.get(0)) >= 0 && q.createTime.compareTo(time.get(time.size() - 1)) <= 0));
        p = p.and(q -> keyword == null || (collects.get(q.collectId).title + "\n" + q.answer).toLowerCase().contains(keyword.toLowerCase()));
        List<Ques> found = mine(questions.values(), r.user, p);
        Comparator<Ques> byTime = Comparator.comparing((Ques q) -> q.createTime).thenComparing(q -> Long.parseLong(q.id));
        found.sort(r.qi("sort", 1) == 2 ? byTime : byTime.reversed());
        return page(found.stream().map(this::quesData).toList(), r.qi("page", 1), r.qi("perPage", 10));
    }

    private Map<String, Object> quesData(Ques q) {
        Collect c = collects.get(q.collectId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("quesId", q.id); m.put("quesCollectId", q.collectId); m.put("subjectId", q.subjectId); m.put("gradeId", q.gradeId);
        m.put("imageUrl", q.imageUrl); m.put("originalImageUrl", q.originalImageUrl); m.put("answer", q.answer);
        m.put("answerFontColor", ""); m.put("answerImage", ""); m.put("createTime", q.createTime);
        m.put("subject", byId("subjects", "subjectId", q.subjectId)); m.put("grade", byId("grades", "gradeId", q.gradeId));
        m.put("incorrectLabelId", q.incorrectLabelId); m.put("incorrectLabel", byId("labels", "labelId", q.incorrectLabelId));
        m.put("familiarLabelId", q.familiarLabelId); m.put("familiarLabel", byId("labels", "labelId", q.familiarLabelId));
        m.put("sourceLabelId", q.sourceLabelId); m.put("sourceLabel", byId("labels", "labelId", q.sourceLabelId));
        m.put("knowledgePoints", q.knowledgePointIds.stream().map(id -> byId("knowledgePoints", "id", id)).filter(Objects::nonNull).toList());
        m.put("quesCollect", Map.of("quesCollectId", c.id, "term", Long.parseLong(c.term), "thumb", c.thumb, "title", c.title));
        return m;
    }

    /** Other questions of the same subject, those sharing a knowledge point first. */
    private Object similar(Req r) {
        Ques q = questions.get(r.m.group(1));
        if (q == null || q.userId != r.user.id) throw new Fail(404, "题目不存在");
        List<Ques> others = mine(questions.values(), r.user, o -> o != q && o.subjectId.equals(q.subjectId));
        others.sort(Comparator.comparingLong((Ques o) -> -o.knowledgePointIds.stream().filter(q.knowledgePointIds::contains).count()));
        return Map.of("channel", r.q("channel", ""), "similarQuestions", others.stream().limit(3).map(o -> Map.of(
                "stem", "<img src=\"" + o.imageUrl + "\" style=\"max-width:100%\"/>", "answer", o.answer, "explanation", "",
                "knowledge", o.knowledgePointIds.stream().map(id -> byId("knowledgePoints", "id", id)).filter(Objects::nonNull)
                        .map(k -> k.get("name").getAsString()).collect(Collectors.joining("，")))).toList());
    }

    /** Each saved question collection is one practise (a set of wrong questions, not yet marked). */
    private Object practises(Req r) {
        String keyword = r.q("keyword", "");
        List<Collect> found = mine(collects.values(), r.user, c -> c.title.contains(keyword));
        found.sort(Comparator.comparing((Collect c) -> c.createTime).thenComparing(c -> Long.parseLong(c.id)).reversed());
        return page(found.stream().map(c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("practiseId", c.id); m.put("name", c.title); m.put("subjectId", c.subjectId);
            m.put("subject", byId("subjects", "subjectId", c.subjectId)); m.put("totalCnt", c.quesCnt);
            m.put("incorrectCnt", 0); m.put("correctCnt", 0); m.put("markStatus", 0); m.put("times", 0);
            m.put("isNew", c.createTime.startsWith(today()) ? 1 : 0); m.put("createTime", c.createTime); m.put("updateTime", c.createTime);
            return m;
        }).toList(), r.qi("page", 1), r.qi("perPage", 20));
    }

    private Object todayStat(Req r) {
        List<Collect> today = mine(collects.values(), r.user, c -> c.createTime.startsWith(today()));
        int quesCnt = today.stream().mapToInt(c -> c.quesCnt).sum(), correct = 0;
        return Map.of("quesCnt", String.valueOf(quesCnt), "practiseCnt", String.valueOf(today.size()), "correctCnt", String.valueOf(correct),
                "totalCnt", String.valueOf(mine(questions.values(), r.user, q -> true).size()),
                "correctRate", String.valueOf(quesCnt == 0 ? 0 : correct * 100 / quesCnt));
    }

    // ---- image services: answer from the uploaded image itself ----

    private BufferedImage image(String url) throws IOException {
        String key = url.startsWith(domain() + "/") ? dec(url.substring(domain().length() + 1)) : null;
        byte[] data;
        synchronized (this) { data = key == null ? null : objects.get(key); }
        BufferedImage img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) throw new Fail(400, "图片不存在或无法识别: " + url);
        return img;
    }

    /**
     * Writing-erase: the handwriting (coloured ink) of the uploaded image is painted over with white and the result
     * stored beside it; with quesCnt "1" the question boxes found on the erased image come back too.
     */
    private Object writingErase(Req r) throws Exception {
        String url = r.need("imageUrl");
        BufferedImage erased = erase(image(url));
        String key = dec(url.substring(domain().length() + 1)).replaceAll("\\.\\w+$", "") + "_erased.png";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(erased, "png", out);
        synchronized (this) {
            objects.put(key, out.toByteArray());
            objectOwners.put(key, r.user.id);
        }
        boolean cut = "1".equals(r.s("quesCnt"));
        return Map.of("imageUrl", domain() + "/" + key, "enableQuesCut", cut, "positions", cut ? questionBoxes(erased) : List.of());
    }

    private static boolean coloured(int rgb) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 50;
    }

    /** Coloured ink and the two pixels around it (its blurred edge) become white. */
    private static BufferedImage erase(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) out.setRGB(x, y, img.getRGB(x, y));
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                if (coloured(img.getRGB(x, y)))
                    for (int dy = -2; dy <= 2; dy++)
                        for (int dx = -2; dx <= 2; dx++)
                            if (x + dx >= 0 && x + dx < w && y + dy >= 0 && y + dy < h) out.setRGB(x + dx, y + dy, 0xFFFFFF);
        return out;
    }

    /**
     * Question boxes (corners top-left, top-right, bottom-right, bottom-left): runs of rows holding dark print,
     * closer than a twentieth of the height to each other, each boxed around its print with a small margin.
     * Rows dark over most of their width (the desk around a page) and a border a thirtieth wide (desk left at a
     * page's edge) hold no print.
     */
    private static List<List<Map<String, Integer>>> questionBoxes(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), gap = Math.max(8, h / 20), pad = 6, mx = w / 30, my = h / 30;
        int[] left = new int[h], right = new int[h];
        for (int y = 0; y < h; y++) {
            int n = 0;
            left[y] = w;
            right[y] = -1;
            for (int x = mx; x < w - mx && y >= my && y < h - my; x++) {
                int rgb = img.getRGB(x, y);
                int gray = ((rgb >> 16 & 255) * 30 + (rgb >> 8 & 255) * 59 + (rgb & 255) * 11) / 100;
                if (gray < 110 && !coloured(rgb)) { n++; left[y] = Math.min(left[y], x); right[y] = x; }
            }
            if (n > w * 6 / 10) right[y] = -1;
        }
        List<List<Map<String, Integer>>> boxes = new ArrayList<>();
        for (int y = 0; y < h; y++) {
            if (right[y] < 0) continue;
            int top = y, bottom = y, x0 = left[y], x1 = right[y];
            for (int last = y; y < h && y - last <= gap; y++)
                if (right[y] >= 0) { last = bottom = y; x0 = Math.min(x0, left[y]); x1 = Math.max(x1, right[y]); }
            y = bottom + gap;
            if (bottom - top < 3 || x1 - x0 < w / 8) continue;
            x0 = Math.max(0, x0 - pad); top = Math.max(0, top - pad); x1 = Math.min(w, x1 + pad); bottom = Math.min(h, bottom + pad);
            boxes.add(List.of(Map.of("x", x0, "y", top), Map.of("x", x1, "y", top), Map.of("x", x1, "y", bottom), Map.of("x", x0, "y", bottom)));
        }
        return boxes;
    }

    // ---- feedback, push ----

    private Object feedback(Req r) throws IOException {
        feedback.add(Map.of("userId", r.user.id, "content", r.need("content"), "contactWay", Objects.requireNonNullElse(r.s("contactWay"), ""), "createTime", now()));
        return Map.of();
    }

    // ---- H5 pages (agreements, opened in the app's web page) ----

    /** The page named in the path, from seed.json "pages", as HTML carrying its title. */
    private Object page(Req r) {
        JsonObject p = seed.getAsJsonObject("pages").getAsJsonObject(r.m.group(1));
        if (p == null) throw new Fail(404, "no page " + r.m.group(1));
        String title = str(p, "title", ""), html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + str(p, "body", "") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private Object pushCid(Req r) throws IOException {
        String cid = r.need("cid");
        pushCids.put(r.user != null ? String.valueOf(r.user.id) : Objects.requireNonNullElse(r.s("accId"), ""), cid);
        return Map.of();
    }

    // ---- VIP orders and payment: orders are created, nothing is ever paid ----

    private Object createOrder(Req r) throws IOException {
        String pid = Objects.requireNonNullElse(r.s("packageId"), "");
        JsonObject pkg = list("vipPackages").stream().filter(p -> pid.isEmpty() || p.get("packageId").getAsString().equals(pid)).findFirst()
                .orElseThrow(() -> new Fail(400, "套餐不存在"));
        Order o = new Order();
        o.id = String.valueOf(nextId++);
        o.orderNo = "VIP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.packageId = pkg.get("packageId").getAsString();
        o.amount = pkg.get("orderAmount").getAsString();
        o.autoRenewal = pkg.get("autoRenewal").getAsInt();
        o.userId = r.user.id;
        o.createTime = now();
        orders.put(o.id, o);
        return order(o);
    }

    private Map<String, Object> order(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id); m.put("orderNo", o.orderNo); m.put("packageId", o.packageId); m.put("orderAmount", o.amount);
        m.put("autoRenewal", o.autoRenewal); m.put("payMethod", o.payMethod); m.put("status", o.status); m.put("type", 1);
        m.put("createTime", o.createTime); m.put("userId", String.valueOf(o.userId));
        return m;
    }

    private Order order(User u, String id) {
        Order o = orders.get(id);
        if (o == null || o.userId != u.id) throw new Fail(404, "订单不存在");
        return o;
    }

    private Object pay(Req r) throws IOException {
        Order o = order(r.user, r.need("orderId"));
        String method = r.need("payMethod");
        if (!method.equals("1") && !method.equals("2")) throw new Fail(400, "不支持的支付方式");
        o.payMethod = Integer.parseInt(method);
        // The WeChat parameters leave appid, partnerid and sign empty and use the order number as
        // prepayid, and the Alipay string is unsigned, whereas the real WeChat and Alipay app SDKs
        // need filled, signed parameters to complete a payment.
        String payParams = method.equals("1")
                ? gson.toJson(Map.of("appid", "", "partnerid", "", "prepayid", o.orderNo, "package", "Sign=WXPay",
                        "noncestr", hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""))
                : "out_trade_no=" + o.orderNo + "&total_amount=" + o.amount + "&subject=VIP";
        return Map.of("attach", o.id, "payOrderNo", o.orderNo, "resultCode", "SUCCESS", "resultMsg", "", "errCode", "", "errCodeDesc", "", "payParams", payParams);
    }

    // ---- storage: credentials and the OBS object API ----

    private String domain() { return baseUrl() + BUCKET; }

    private Object credential(Req r) {
        long expiresAt = System.currentTimeMillis() / 1000 + 3600;
        String token = hex(24);
        Credential c = new Credential(r.user.id, hex(10).toUpperCase(), hex(20), expiresAt);
        credentials.put(token, c);
        return Map.of("ak", c.ak, "sk", c.sk, "securityToken", token, "domain", domain(), "bucket", BUCKET,
                "endpoint", baseUrl().substring(0, baseUrl().length() - 1), "expiresAt", String.valueOf(expiresAt));
    }

    /** The issued, unexpired credential whose security token the OBS request carries and whose key signed it. */
    private Credential signed(Req r) throws Exception {
        var h = r.ex.getRequestHeaders();
        Credential c = credentials.get(Objects.requireNonNullElse(h.getFirst("x-amz-security-token"), ""));
        // Only the credential's own expiry is checked: Date or x-amz-date is signed but never
        // compared with the clock, whereas S3 refuses requests more than fifteen minutes off with
        // RequestTimeTooSkewed.
        if (c == null || c.expiresAt < System.currentTimeMillis() / 1000) throw new Fail(403, "credential invalid or expired");
        StringBuilder s = new StringBuilder(r.ex.getRequestMethod()).append('\n');
        for (String k : List.of("Content-MD5", "Content-Type")) s.append(Objects.requireNonNullElse(h.getFirst(k), "")).append('\n');
        s.append(h.containsKey("x-amz-date") ? "" : Objects.requireNonNullElse(h.getFirst("Date"), "")).append('\n');
        new TreeMap<>(h).forEach((k, v) -> { if (k.toLowerCase().startsWith("x-amz-")) s.append(k.toLowerCase()).append(':').append(String.join(",", v)).append('\n'); });
        s.append(r.ex.getRequestURI().getRawPath());
        // Only uploads, uploadId and partNumber join the signed resource; S3's signature version 2
        // also signs other subresources such as acl, versionId and the response-* overrides, so a
        // request carrying those fails here with SignatureDoesNotMatch.
        String sub = new TreeMap<>(r.query).entrySet().stream().filter(e -> List.of("uploads", "uploadId", "partNumber").contains(e.getKey()))
                .map(e -> e.getValue().get(0).isEmpty() ? e.getKey() : e.getKey() + "=" + e.getValue().get(0)).collect(Collectors.joining("&"));
        if (!sub.isEmpty()) s.append('?').append(sub);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(c.sk.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String sig = Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
        // Only the signature version 2 header form "AWS ak:signature" is accepted; S3 also takes
        // version 4 signatures and presigned query strings, which get 403 here.
        if (!("AWS " + c.ak + ":" + sig).equals(h.getFirst("Authorization"))) throw new Fail(403, "SignatureDoesNotMatch");
        return c;
    }

    private static Raw xml(String root, String body, Map<String, String> headers) {
        return new Raw("application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + " xmlns=\"http://obs.myhwclouds.com/doc/2015-06-30/\">"
                + body + "</" + root + ">").getBytes(StandardCharsets.UTF_8), headers);
    }

    private static String etag(byte[] data) throws Exception {
        return "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)) + "\"";
    }

    private Object obsPost(Req r) throws Exception {
        Credential c = signed(r);
        String key = dec(r.m.group(1));
        String keyXml = "<Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key>";
        // No key is kept with the new upload id, so parts and the completion sent under another
        // key are accepted, while S3 ties an upload to its key and answers NoSuchUpload otherwise.
        if (r.query.containsKey("uploads")) {
            String id = hex(16);
            multipart.put(id, new TreeMap<>());
            return xml("InitiateMultipartUploadResult", keyXml + "<UploadId>" + id + "</UploadId>", Map.of());
        }
        TreeMap<Integer, byte[]> parts = multipart.get(r.q("uploadId", ""));
        if (parts == null) throw new Fail(404, "NoSuchUpload");
        // Only the PartNumber elements of the completion body are read, in the order given: part
        // ETags are not compared, ascending order is not required and parts under 5 MiB are
        // accepted, where S3 answers InvalidPart, InvalidPartOrder or EntityTooSmall.
        Matcher pm = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(r.bytes(), StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (pm.find()) {
            byte[] part = parts.get(Integer.parseInt(pm.group(1)));
            if (part == null) throw new Fail(400, "InvalidPart " + pm.group(1));
            out.write(part);
        }
        multipart.remove(r.q("uploadId", ""));
        // The ETag is the MD5 of the joined object, whereas S3 gives a multipart object the MD5 of
        // its parts' MD5s followed by a dash and the part count.
        String etag = store(key, out.toByteArray(), c);
        return xml("CompleteMultipartUploadResult", "<Location>" + domain() + "/" + key + "</Location>" + keyXml + "<ETag>" + etag + "</ETag>", Map.of("ETag", etag));
    }

    private Object obsPut(Req r) throws Exception {
        Credential c = signed(r);
        byte[] data = r.bytes();
        if (r.query.containsKey("uploadId")) {
            TreeMap<Integer, byte[]> parts = multipart.get(r.q("uploadId", ""));
            if (parts == null) throw new Fail(404, "NoSuchUpload");
            // A part number missing from the query defaults to 1 and is not range-checked; S3
            // requires partNumber between 1 and 10000.
            parts.put(r.qi("partNumber", 1), data);
            return new Raw("application/xml", new byte[0], Map.of("ETag", etag(data)));
        }
        // Content-MD5 is only signed, never checked against the body, and the Content-Type sent is
        // not kept; S3 refuses a digest mismatch with BadDigest.
        return new Raw("application/xml", new byte[0], Map.of("ETag", store(dec(r.m.group(1)), data, c)));
    }

    private String store(String key, byte[] data, Credential c) throws Exception {
        objects.put(key, data);
        objectOwners.put(key, c.userId);
        return etag(data);
    }

    private Object obsGet(Req r) throws Exception {
        String key = dec(r.m.group(1));
        byte[] data = objects.get(key);
        if (data == null) throw new Fail(404, "NoSuchKey");
        // The type is guessed from the key's extension rather than taken from the upload as S3
        // does, and a Range header is ignored, so the whole object comes back with 200 where S3
        // sends 206 partial content.
        String type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(key), "application/octet-stream");
        return new Raw(type, data, Map.of("ETag", etag(data)));
    }

    // ---- helpers ----

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject byId(String name, String field, String id) {
        return id == null ? null : list(name).stream().filter(o -> o.get(field).getAsString().equals(id)).findFirst().orElse(null);
    }

    private static <T> List<T> mine(java.util.Collection<T> all, User u, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            long owner = t instanceof Ques q ? q.userId : t instanceof Collect c ? c.userId : ((Order) t).userId;
            if (owner == u.id && p.test(t)) out.add(t);
        }
        return out;
    }

    private static Map<String, Object> page(List<?> all, int page, int perPage) {
        int from = (int) Math.min(all.size(), (long) Math.max(page - 1, 0) * Math.max(perPage, 1));
        return Map.of("data", all.subList(from, (int) Math.min(all.size(), (long) from + Math.max(perPage, 1))), "total", all.size());
    }

    private static String str(JsonObject o, String k, String def) { JsonElement e = o.get(k); return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsString(); }
    private static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
    private String hex(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); return HexFormat.of().formatHex(b); }
    private static String now() { return LocalDateTime.now().format(TIME); }
    private static String today() { return LocalDate.now().toString(); }
}
