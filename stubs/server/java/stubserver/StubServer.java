/*
 * Stand-in for the app's server (the endpoints in net/Url.java). It answers on 127.0.0.1 with
 * replies computed from each request, keeps users, points, coupons, comments, orders and face
 * reports in memory, and never marks an order paid (billing answers unpaid).
 * Started from a test with StubServer.start(), or on its own with main([port]).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

public class StubServer {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final String APP_VERSION = "1.3.0";

    /** One signed-in user and what the server keeps for it. */
    public static class User {
        public String uid;
        public String mobile;
        public final Set<String> sessions = new HashSet<>();
        public int points;
        public final List<JsonObject> scoreHistory = new ArrayList<>();   // {score, type, reason, time}
        public final List<Coupon> coupons = new ArrayList<>();
        public final Set<Integer> claimedChannelCoupons = new HashSet<>();
        public final Map<Integer, String> readings = new HashMap<>();     // productId -> latest reading reply
        public final List<JsonObject> reports = new ArrayList<>();        // face reports {name, time, faceImageUrl, beauty, json}
    }

    /** A coupon a user holds: status 0 unused, 1 used; dcedt before today reads as expired (2). */
    public static class Coupon {
        public int id;
        public int dcType;
        public int dcMoney;
        public String dcedt;
        public int status;
    }

    /** An order; only test code may set paid. json is the reading reply the order is for. */
    public static class Order {
        public String orderId;
        public String uid;
        public int productId;
        public double price;
        public String time;
        public boolean paid;
        public String json;
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    public static final Set<String> codesSent = new HashSet<>();
    public static final List<Order> orders = new ArrayList<>();
    public static final List<JsonObject> comments = new ArrayList<>();    // {productId, mobile, time, comment}
    public static final List<JsonObject> feedback = new ArrayList<>();    // {uid, content, number, time}
    public static final List<byte[]> uploads = new ArrayList<>();

    static JsonObject data;
    private static String baseUrl;
    private static int nextUid = 10001;
    private static int nextId = 1000;

    private static final Set<String> OPEN = new HashSet<>(List.of("fortunetelling/index", "user/sendCode",
            "user/login", "help/updateVersion", "upload/uploadImage"));
    private static final Map<String, BiFunction<JsonObject, User, JsonObject>> HANDLERS = new HashMap<>();

    public static synchronized String start() {
        return start(0);
    }

    static synchronized String start(int port) {
        if (baseUrl != null) return baseUrl;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement c : data.getAsJsonArray("comments")) {
                JsonObject row = c.getAsJsonObject().deepCopy();
                row.addProperty("time", now());
                comments.add(row);
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        register();
        System.setProperty("divinate.baseUrl", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                synchronized (StubServer.class) {
                    get(ex, path);
                }
                return;
            }
            JsonObject req;
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                req = new JsonObject();
            }
            JsonObject reply;
            synchronized (StubServer.class) {
                BiFunction<JsonObject, User, JsonObject> h = HANDLERS.get(path);
                User user = signedIn(req);
                if (h == null) reply = fail(404, "接口不存在");
                else if (user == null && !OPEN.contains(path)) reply = fail(313, "登录已失效，请重新登录");
                else reply = h.apply(req, user);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void get(HttpExchange ex, String path) throws Exception {
        if (path.equals("resource/images/online.txt")) {
            send(ex, 200, "text/plain; charset=utf-8", "{\"platform\":{\"xiaomi\":1}}".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("download/divinate.apk")) {
            String v = System.getProperty("divinate.server.version", APP_VERSION);
            send(ex, 200, "application/vnd.android.package-archive",
                    ("PK\u0003\u0004 stand-in package " + v).getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("uploads/\\d+\\.jpg") && Integer.parseInt(path.replaceAll("\\D", "")) < uploads.size()) {
            send(ex, 200, "image/jpeg", uploads.get(Integer.parseInt(path.replaceAll("\\D", ""))));
        } else if (path.matches("images/qian_\\d+\\.png")) {
            send(ex, 200, "image/png", Readings.png(Integer.parseInt(path.replaceAll("\\D", ""))));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static User signedIn(JsonObject req) {
        JsonObject base = req.has("baseParam") && req.get("baseParam").isJsonObject() ? req.getAsJsonObject("baseParam") : null;
        if (base == null) return null;
        User u = users.get(str(base, "uid"));
        return u != null && u.sessions.contains(str(base, "session")) ? u : null;
    }

    // ---- reply helpers ----

    static JsonObject ok(JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "成功");
        r.add("data", d == null ? new JsonObject() : d);
        return r;
    }

    static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject list(String key, List<?> items) {
        return obj(key, items);
    }

    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    static String productName(int productId) {
        for (JsonElement p : data.getAsJsonArray("prices")) {
            if (p.getAsJsonObject().get("productId").getAsInt() == productId) return str(p.getAsJsonObject(), "productName");
        }
        return productId == 118 ? "AI面相" : "测算";
    }

    static int price(int productId) {
        for (JsonElement p : data.getAsJsonArray("prices")) {
            if (p.getAsJsonObject().get("productId").getAsInt() == productId) return p.getAsJsonObject().get("price").getAsInt();
        }
        return 0;
    }

    /** A reading reply: kept as the user's latest reading for productId (copied into the next order). */
    static JsonObject reading(User u, int productId, JsonElement d) {
        JsonObject r = ok(d);
        if (u != null) u.readings.put(productId, GSON.toJson(r));
        return r;
    }

    static void addScore(User u, int score, String reason) {
        u.points += score;
        u.scoreHistory.add(0, obj("score", score, "type", score >= 0 ? 1 : 2, "reason", reason, "time", now()));
    }

    static int couponStatus(Coupon c) {
        return c.status == 0 && c.dcedt.compareTo(day(0)) < 0 ? 2 : c.status;
    }

    // ---- endpoints ----

    private static void on(String path, BiFunction<JsonObject, User, JsonObject> h) {
        HANDLERS.put(path, h);
    }

    private static void register() {
        on("user/sendCode", (q, u) -> {
            String mobile = str(q, "mobile");
            if (!mobile.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
            codesSent.add(mobile);
            return ok(obj("mobile", mobile));
        });
        on("user/login", (q, u) -> {
            String mobile = str(q, "mobile");
            if (!codesSent.contains(mobile)) return fail(400, "请先获取验证码");
            if (str(q, "securityCode").isEmpty()) return fail(400, "验证码错误");
            User user = null;
            for (User x : users.values()) if (x.mobile.equals(mobile)) user = x;
            if (user == null) {
                user = new User();
                user.uid = String.valueOf(nextUid++);
                user.mobile = mobile;
                Coupon old = new Coupon();               // a welcome coupon that has already run out
                old.id = nextId++;
                old.dcType = 1;
                old.dcMoney = 3;
                old.dcedt = day(-1);
                user.coupons.add(old);
                users.put(user.uid, user);
            }
            String session = UUID.randomUUID().toString().replace("-", "");
            user.sessions.add(session);
            return ok(obj("uid", user.uid, "mobile", mobile, "session", session));
        });
        on("help/updateVersion", (q, u) -> {
            String offered = System.getProperty("divinate.server.version");
            if (offered == null || Readings.compareVersion(offered, APP_VERSION) <= 0) return ok(new JsonObject());
            return ok(obj("updateApkVersion", obj("version", offered, "packageName", str(q, "packageName"),
                    "downLoadUrl", baseUrl + "download/divinate.apk")));
        });
        on("upload/uploadImage", (q, u) -> {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(str(q, "image"));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) return fail(400, "图片为空");
            uploads.add(bytes);
            return ok(obj("url", baseUrl + "uploads/" + (uploads.size() - 1) + ".jpg"));
        });
        on("baiDu/faceRecognition", (q, u) -> {
            String url = str(q, "image");
            String name = str(q, "name");
            byte[] bytes = null;
            if (url.startsWith(baseUrl + "uploads/") && url.matches(".*/\\d+\\.jpg")) {
                int n = Integer.parseInt(url.substring(url.lastIndexOf('/') + 1).replace(".jpg", ""));
                if (n < uploads.size()) bytes = uploads.get(n);
            }
            if (bytes == null) return fail(400, "未找到上传的图片");
            if (name.isEmpty()) return fail(400, "请输入姓名");
            JsonObject ai = Readings.face(name, url, bytes);
            JsonObject r = reading(u, 118, ai);
            u.reports.add(0, obj("name", name, "time", now(), "faceImageUrl", url,
                    "beauty", ai.get("beauty").getAsDouble(), "productId", 118, "json", GSON.toJson(r)));
            return r;
        });
        on("baiDu/facesTheReport", (q, u) -> ok(list("list", page(u.reports, num(q, "start", 0), 10))));

        on("user/getUserScore", (q, u) -> ok(obj("currentScore", u.points)));
        on("user/getUserScoreHistory", (q, u) -> ok(list("list", page(u.scoreHistory, num(q, "start", 1) - 1, 10))));
        on("share/linked", (q, u) -> {
            int points = num(q, "shareType", 0);
            addScore(u, points, "分享奖励");
            return ok(obj("score", points, "currentScore", u.points));
        });

        on("fortunetelling/channelDiscountCoupon", (q, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            int[][] channel = {{1, 1, 5}, {2, 2, 10}, {3, 4, 8}, {4, 5, 10}, {5, 3, 5}};   // id, type, money
            for (int[] c : channel) {
                rows.add(obj("id", c[0], "type", c[1], "money", c[2], "status", u.claimedChannelCoupons.contains(c[0]) ? 1 : 0,
                        "endDiscountTime", day(30)));
            }
            return ok(list("list", rows));
        });
        on("fortunetelling/discountCoupon", (q, u) -> {
            int dcid = num(q, "dcid", 0);
            int[][] channel = {{1, 1, 5}, {2, 2, 10}, {3, 4, 8}, {4, 5, 10}, {5, 3, 5}};
            for (int[] c : channel) {
                if (c[0] != dcid) continue;
                if (!u.claimedChannelCoupons.add(dcid)) return fail(400, "已领取过该优惠券");
                Coupon coupon = new Coupon();
                coupon.id = nextId++;
                coupon.dcType = c[1];
                coupon.dcMoney = c[2];
                coupon.dcedt = day(30);
                u.coupons.add(0, coupon);
                return ok(GSON.toJsonTree(coupon));
            }
            return fail(400, "优惠券不存在");
        });
        on("fortunetelling/findDiscountCoupon", (q, u) -> {
            int status = num(q, "status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (Coupon c : u.coupons) {
                if (couponStatus(c) != status) continue;
                JsonObject row = GSON.toJsonTree(c).getAsJsonObject();
                row.addProperty("status", couponStatus(c));
                rows.add(row);
            }
            return ok(list("list", rows));
        });

        on("fortunetelling/comment", (q, u) -> {
            String content = str(q, "content");
            comments.add(obj("productId", num(q, "productId", 101), "mobile", u.mobile, "time", now(), "comment", content));
            return ok(new JsonObject());
        });
        on("fortunetelling/commentRoll", (q, u) -> {
            int productId = num(q, "productId", 101);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments) {
                if (c.get("productId").getAsInt() != productId) continue;
                rows.add(0, obj("mobile", mask(str(c, "mobile")), "time", str(c, "time"), "comment", str(c, "comment")));
            }
            return ok(list("commentList", rows));
        });
        on("help/feedback", (q, u) -> {
            if (str(q, "content").isEmpty()) return fail(400, "请输入反馈内容");
            feedback.add(obj("uid", u.uid, "content", str(q, "content"), "number", str(q, "number"), "time", now()));
            return ok(new JsonObject());
        });
        on("help/priceList", (q, u) -> ok(obj("list", data.getAsJsonArray("prices"))));
        on("roll/data", (q, u) -> {
            int productId = num(q, "productId", 101);
            String name = productName(productId);
            int seen = 20000 + Readings.pick(day(0) + productId, 80000);
            List<String> buyers = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                buyers.add("用户1" + (3 + Readings.pick(day(0) + i, 6)) + "*****" + (1000 + Readings.pick(name + i + day(0), 9000))
                        + " " + (1 + Readings.pick(name + i, 59)) + "分钟前购买了" + name);
            }
            return ok(obj("rollData", "已有" + seen + "人使用" + name, "originalPrice", "原价￥" + price(productId) * 2,
                    "buyData", "已有" + seen / 7 + "人购买", "list", buyers));
        });

        on("order/createOrder", (q, u) -> {
            int productId = num(q, "productId", 0);
            if (price(productId) == 0) return fail(400, "产品不存在");
            int changeScore = Math.max(0, num(q, "changeScore", 0));
            if (changeScore > u.points) return fail(400, "积分不足");
            Coupon coupon = null;
            if (num(q, "isUseCoupon", 0) == 1) {
                for (Coupon c : u.coupons) if (c.id == num(q, "userDiscountId", -1) && couponStatus(c) == 0) coupon = c;
                if (coupon == null) return fail(400, "优惠券不可用");
                coupon.status = 1;
            }
            if (changeScore > 0) addScore(u, -changeScore, "订单抵扣");
            Order o = new Order();
            o.orderId = "D" + System.currentTimeMillis() + (nextId++);
            o.uid = u.uid;
            o.productId = productId;
            o.price = Math.max(0.01, price(productId) - (coupon == null ? 0 : coupon.dcMoney) - changeScore / 10.0);
            o.time = now();
            o.json = u.readings.get(productId);
            orders.add(o);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + Readings.hex(o.orderId).substring(0, 28);
            JsonObject sign = obj("appid", "wxstandin", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", timestamp,
                    "sign", Readings.hex(prepay + nonce + timestamp).substring(0, 32).toUpperCase());
            return ok(obj("orderId", o.orderId, "price", o.price, "tenpayAppSignInfo", sign));
        });
        on("order/historyOrder", (q, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : orders) {
                if (!o.paid || !o.uid.equals(u.uid)) continue;
                rows.add(0, obj("orderId", o.orderId, "productId", o.productId, "productName", productName(o.productId),
                        "price", o.price, "time", o.time, "json", o.json == null ? "" : o.json));
            }
            return ok(list("list", page(rows, num(q, "start", 1) - 1, 10)));
        });

        on("fortunetelling/index", (q, u) -> Readings.index());
        on("fortunetelling/newBazi", (q, u) -> {
            JsonObject d = Readings.bazi(str(q, "birthdate"), num(q, "sex", 1));
            if (d == null) return fail(400, "出生日期有误");
            d.addProperty("name", str(q, "name"));
            return reading(u, 101, d);
        });
        on("fortunetelling/bzhh", (q, u) -> {
            JsonObject d = Readings.merry(str(q, "mbirthDay"), str(q, "wbirthDay"));
            return d == null ? fail(400, "出生日期有误") : reading(u, 105, d);
        });
        on("fortunetelling/qiMing", (q, u) -> {
            String xing = str(q, "xing");
            if (xing.isEmpty()) return fail(400, "请输入姓氏");
            JsonObject view = Readings.bazi(str(q, "birthdate"), num(q, "sex", 1));
            if (view == null) return fail(400, "出生日期有误");
            view.addProperty("xing", xing);
            view.addProperty("name", xing);
            return ok(obj("qiMingView", view, "list", Readings.names(xing, num(q, "sex", 1), num(q, "hs", 2),
                    Math.max(1, num(q, "start", 1)), str(q, "birthdate"))));
        });
        on("fortunetelling/xingMing", (q, u) -> {
            String xing = str(q, "xing"), ming = str(q, "ming");
            if (xing.isEmpty() || ming.isEmpty()) return fail(400, "请输入姓名");
            return reading(u, 104, Readings.xingMing(xing, ming));
        });
        on("fortunetelling/theNameTest", (q, u) -> {
            String w = str(q, "wname"), m = str(q, "mname");
            if (w.isEmpty() || m.isEmpty()) return fail(400, "请输入双方姓名");
            return ok(Readings.nameTest(w, m));
        });
        on("constellation/luck", (q, u) -> {
            JsonObject d = Readings.luck(str(q, "consName"), str(q, "day"));
            return d == null ? fail(400, "星座不存在") : ok(d);
        });
        on("constellation/pair", (q, u) -> {
            JsonObject d = Readings.pair(str(q, "xingzuo1"), str(q, "xingzuo2"));
            return d == null ? fail(400, "星座不存在") : ok(d);
        });
        on("fortunetelling/zodiacLuck", (q, u) -> {
            JsonObject d = Readings.zodiacLuck(str(q, "dateTime"), str(q, "zodiacLuck"));
            return d == null ? fail(400, "生肖或日期有误") : ok(d);
        });

        on("fortunetelling/dreamMType", (q, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("dreamTypes")) rows.add(obj("id", t.getAsJsonObject().get("id"), "name", str(t.getAsJsonObject(), "name")));
            return ok(list("mlist", rows));
        });
        on("fortunetelling/dreamCType", (q, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("dreamTypes")) {
                if (t.getAsJsonObject().get("id").getAsInt() != num(q, "mid", 0)) continue;
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("sub")) {
                    rows.add(obj("id", c.getAsJsonObject().get("id"), "name", str(c.getAsJsonObject(), "name")));
                }
            }
            return ok(list("mlist", page(rows, num(q, "start", 1) - 1, 20)));
        });
        on("fortunetelling/dreamList", (q, u) -> {
            String search = str(q, "search");
            int cid = num(q, "cid", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : dreams()) {
                boolean match = search.isEmpty() ? d.get("cid").getAsInt() == cid : str(d, "title").contains(search);
                if (match) rows.add(obj("id", d.get("id"), "title", str(d, "title")));
            }
            return ok(list("list", page(rows, num(q, "start", 1) - 1, 20)));
        });
        on("fortunetelling/dreamContent", (q, u) -> {
            for (JsonObject d : dreams()) {
                if (d.get("id").getAsInt() != num(q, "id", 0)) continue;
                String content = str(d, "content");
                return ok(obj("dreamModel", obj("id", d.get("id"), "title", str(d, "title"),
                        "introduction", content.substring(0, content.indexOf('，') + 1) + "详见解析。", "content", content)));
            }
            return fail(400, "梦境不存在");
        });
        on("fortunetelling/fengshuiArticleMType", (q, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("fengshuiTypes")) rows.add(obj("id", t.getAsJsonObject().get("id"), "name", str(t.getAsJsonObject(), "name")));
            return ok(list("mlist", rows));
        });
        on("fortunetelling/fengshuiArticleCType", (q, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("fengshuiTypes")) {
                if (t.getAsJsonObject().get("id").getAsInt() != num(q, "mid", 0)) continue;
                for (JsonElement a : t.getAsJsonObject().getAsJsonArray("articles")) {
                    rows.add(obj("id", a.getAsJsonObject().get("id"), "title", str(a.getAsJsonObject(), "title")));
                }
            }
            return ok(list("list", page(rows, num(q, "start", 1) - 1, 20)));
        });
        on("fortunetelling/fengshuiArticleContent", (q, u) -> {
            for (JsonElement t : data.getAsJsonArray("fengshuiTypes")) {
                for (JsonElement a : t.getAsJsonObject().getAsJsonArray("articles")) {
                    JsonObject art = a.getAsJsonObject();
                    if (art.get("id").getAsInt() == num(q, "id", 0)) {
                        return ok(obj("id", art.get("id"), "title", str(art, "title"), "content", art.get("content")));
                    }
                }
            }
            return fail(400, "文章不存在");
        });
        on("fortunetelling/chouQian", (q, u) -> {
            int tid = num(q, "tid", 0);
            for (JsonElement k : data.getAsJsonArray("qian")) {
                if (k.getAsJsonObject().get("tid").getAsInt() != tid) continue;
                JsonArray signs = k.getAsJsonObject().getAsJsonArray("signs");
                JsonObject sign = signs.get(Readings.pick(u.uid + tid + System.nanoTime(), signs.size())).getAsJsonObject().deepCopy();
                JsonArray content = sign.getAsJsonArray("content");
                content.add(baseUrl + "images/qian_" + tid + ".png");   // the content ends with the sign's image
                sign.addProperty("tid", tid);
                return reading(u, chouQianProduct(tid), sign);
            }
            return fail(400, "签类不存在");
        });
    }

    /** tid 14 is the first 抽签 kind in the price list (productId above 105), 15 the next, and so on. */
    static int chouQianProduct(int tid) {
        int i = 14;
        for (JsonElement p : data.getAsJsonArray("prices")) {
            int id = p.getAsJsonObject().get("productId").getAsInt();
            if (id > 105 && i++ == tid) return id;
        }
        return 0;
    }

    static List<JsonObject> dreams() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("dreamTypes")) {
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("sub")) {
                int cid = c.getAsJsonObject().get("id").getAsInt();
                JsonArray ds = c.getAsJsonObject().getAsJsonArray("dreams");
                for (int i = 0; i < ds.size(); i++) {
                    JsonArray d = ds.get(i).getAsJsonArray();
                    all.add(obj("id", cid * 10 + i + 1, "cid", cid, "title", d.get(0).getAsString(), "content", d.get(1).getAsString()));
                }
            }
        }
        return all;
    }
}
