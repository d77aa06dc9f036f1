/*
 * Stand-in for the app's own backend (its API host and web host), which can't be had here.
 * A plain HTTP server on this machine's loopback address only (JDK com.sun.net.httpserver) that
 * answers the endpoints the app calls with the JSON envelope its parsing code reads
 * ({"ret_code", "ret_msg", "result"}). It checks what the app sends: the bearer token it issued
 * (else ret_code 401, so the app fetches a new one through login/login) and the request "sign" the
 * network layer computes (else ret_code 403). Orders, addresses, contacts and collected or blocked
 * drivers are kept from earlier requests; data only the server owns (drivers, cars, prices) comes
 * from backend/data.json beside it. Payments always answer "unpaid". Creating an order answers the
 * risk-control codes the app handles: 12001 while an ended trip is unpaid, and the guarantee code
 * data.json's assure_products gives for the product (the order then waits for /order/confirm).
 *
 * Use: String url = BackendStub.start(); it listens on 127.0.0.1 on a free port and sets the system
 * property WebUrls.BASE_URL_PROPERTY ("zentafen.base_url") that WebUrls.init reads, so the app
 * started afterwards talks to it. stop() ends it.
 */
package com.zentafen.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zentafen.android.config.WebUrls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStub {

    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject data;

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000);
    /** access token -> user id ("" for a token of the app itself, before login) */
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> refreshTokens = new HashMap<>();
    /** cellphone -> user */
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static final Map<String, Map<String, JsonObject>> lists = new HashMap<>();

    private BackendStub() {
    }

    /**
     * Starts the server once per process and points the app at it; returns its base URL.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            data = loadData();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendStub::handle);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(WebUrls.BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(WebUrls.BASE_URL_PROPERTY);
        }
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendStub.class.getClassLoader().getResourceAsStream("backend/data.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/resources/backend/data.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- request handling

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            boolean multipart = contentType.startsWith("multipart/");
            String rawForm = multipart ? null : new String(body, StandardCharsets.UTF_8);

            Map<String, String> params = new HashMap<>();
            putEncoded(params, rawQuery);
            if (multipart) {
                params.putAll(multipartFields(body, contentType));
            } else if (!"GET".equals(method) && !"DELETE".equals(method)) {
                putEncoded(params, rawForm);
            }

            String sign = exchange.getRequestHeaders().getFirst("sign");
            if (sign != null && !multipart && params.containsKey("nonce")) {
                boolean query = "GET".equals(method) || "DELETE".equals(method);
                boolean form = contentType.startsWith("application/x-www-form-urlencoded");
                if (!sign.equals(expectedSign(query ? rawQuery : rawForm, !query && form))) {
                    send(exchange, 200, envelope(403, "sign mismatch", JsonNull.INSTANCE).toString(), "application/json");
                    return;
                }
            }

            params.remove("nonce");

            String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (auth.startsWith("OAuth ")) {
                String answer;
                synchronized (BackendStub.class) {
                    answer = classic(method, path, params, oauthUser(auth));
                }
                send(exchange, 200, answer, "application/json; charset=utf-8");
                return;
            }
            String userId = null;
            if (auth.startsWith("Bearer ")) {
                synchronized (BackendStub.class) {
                    userId = tokens.get(auth.substring(7));
                }
                if (userId == null && !isLogin(path)) {
                    send(exchange, 200, envelope(401, "token expired", JsonNull.INSTANCE).toString(), "application/json");
                    return;
                }
            }

            if (path.endsWith("/login/captcha/picture") || path.endsWith("/user/captcha")) {
                send(exchange, 200, PNG, "image/png");
                return;
            }
            String answer;
            synchronized (BackendStub.class) {
                answer = route(method, path, params, userId == null ? "" : userId);
            }
            send(exchange, 200, answer, "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, String.valueOf(e), JsonNull.INSTANCE).toString(), "application/json");
        }
    }

    private static boolean isLogin(String path) {
        return path.startsWith("/login");
    }

    private static String route(String method, String path, Map<String, String> p, String userId) {
        boolean get = "GET".equals(method);
        switch (path) {
            // ---- the app's version: no forced update (304), as the update check reads it
            case "/version/forceinfo":
                return envelope(304, "no update", JsonNull.INSTANCE).toString();
            // ---- tokens and users
            case "/login/login":
            case "/login/password/setpassword":
            case "/login/thirdpartybindcheck":
                return login(p);
            case "/login/existpassword":
                return existPassword(p.get("cellphone"));
            case "/order/quick":
                if ("DELETE".equals(method)) {
                    return delete(userId, "quick", p.get("short_id"));
                }
                return get ? ok(list(userId, "quick")) : save(userId, "quick", "order_short_id", p);
            case "/receipt/contents":
            case "/receipt/types": {
                JsonArray contents = new JsonArray();
                contents.add("客运服务费");
                contents.add("交通费");
                return ok(contents);
            }
            case "/receipt/apply":
                return receiptApply(userId, p);
            case "/receipt/history":
                return ok(list(userId, "receipt"));
            case "/receipt/detail": {
                JsonObject receipt = store(userId, "receipt").get(String.valueOf(p.get("receipt_job_id")));
                return receipt == null ? envelope(404, "not found", JsonNull.INSTANCE).toString() : ok(receipt);
            }
            case "/user/myinfo": {
                JsonObject info = new JsonObject();
                info.addProperty("session", userId.isEmpty() ? null : userId);
                JsonObject my = new JsonObject();
                my.add("items", new JsonArray());
                info.add("my", my);
                info.add("order_pay_info", new JsonObject());
                return ok(info);
            }
            case "/user":
            case "/user/info":
                if (!get) {
                    JsonObject user = userById(userId);
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        user.addProperty(e.getKey(), e.getValue());
                    }
                    return ok(JsonNull.INSTANCE);
                }
                return ok(userById(userId));
            case "/user/level":
                return userLevel(userId);
            case "/user/image":
                return ok(new com.google.gson.JsonPrimitive(baseUrl + "/images/head.png"));

            // ---- addresses, contacts, drivers the user keeps
            case "/user/address":
            case "/user/common_address":
                return get ? ok(list(userId, "address")) : save(userId, "address", "user_address_id", p);
            case "/user/address/update":
                return save(userId, "address", "user_address_id", p);
            case "/user/address/delete":
                return delete(userId, "address", p.get("user_address_id"));
            case "/user/address/history":
            case "/user/location_history":
                return ok(addressHistory(userId));
            case "/user/emergencycontact":
                return ok(list(userId, "contact"));
            case "/user/emergencycontact/save":
                return save(userId, "contact", "contact_id", p);
            case "/user/emergencycontact/delete":
                return delete(userId, "contact", p.get("contact_id"));
            case "/user/commonword":
                return get ? ok(words(userId)) : save(userId, "word", "word_id", p);
            case "/user/commonword/delete":
                return delete(userId, "word", p.get("word_id"));
            case "/user/collectdriver":
            case "/driver/collect":
            case "/driver/favorite":
                if (get) {
                    JsonObject page = new JsonObject();
                    page.add("list", list(userId, "collect"));
                    return ok(page);
                }
                return "DELETE".equals(method) ? delete(userId, "collect", p.get("driver_id"))
                        : saveDriver(userId, "collect", p.get("driver_id"));
            case "/user/collectdriver/delete":
                return delete(userId, "collect", p.get("driver_id"));
            case "/user/blackdriver":
            case "/driver/blacklist":
                if (get) {
                    JsonObject page = new JsonObject();
                    JsonArray all = list(userId, "black");
                    page.addProperty("count", all.size());
                    page.add("list", all);
                    return ok(page);
                }
                return saveDriver(userId, "black", p.get("driver_id"));
            case "/user/blackdriver/delete":
            case "/driver/blacklist/delete":
                return delete(userId, "black", p.get("driver_id"));
            case "/user/tags":
            case "/order/commenttag":
            case "/order/comment_tags":
                return ok(data.get("comment_tags"));
            case "/order/cancel_reasons":
                return ok(data.get("cancel_reasons"));

            // ---- drivers, cars, prices, map
            case "/driver":
            case "/driver/info":
            case "/driver/detail":
                return driverInfo(p.get("driver_id"));
            case "/driver/location":
                return driverLocation(p.get("order_id"));
            case "/driver/comment":
            case "/driver/comments": {
                JsonObject page = new JsonObject();
                page.addProperty("count", 0);
                page.add("list", new JsonArray());
                return ok(page);
            }
            case "/order/estimate":
            case "/order/price":
            case "/price/estimate":
                return estimate(p);
            case "/estimate/route":
                return route(p);
            case "/map/location":
            case "/map/geocodelocation":
                return location(p);
            case "/driver/dispatch":
                return dispatchCars();

            // ---- orders
            case "/order":
                return get ? orderAnswer(p.get("order_id")) : createOrder(userId, p);
            case "/order/detail":
                return orderAnswer(p.get("order_id"));
            case "/order/list":
                return orderList(userId);
            case "/order/status":
            case "/order/state":
                return orderStatus(p.get("order_id"));
            case "/order/dispatch":
                return dispatch(p.get("order_id"));
            case "/order/cancel":
            case "/order/quit":
                return cancel(p.get("order_id"), path.endsWith("quit"));
            case "/order/prequit":
                return preQuit(p.get("order_id"));
            case "/order/delete":
                orders.remove(p.get("order_id"));
                return ok(JsonNull.INSTANCE);
            case "/order/track":
                return track(p.get("order_id"));
            case "/order/acceptcar":
            case "/order/cars":
                return acceptCars(p.get("order_id"));
            case "/order/decisiondriver":
                return decideDriver(p.get("order_id"), p.get("driver_id"));
            case "/order/confirm":
                return confirm(p.get("order_id"));
            case "/order/arrangelist":
                return ok(debts(userId));

            // ---- what order creation picks: passengers and flights
            case "/user/passenger":
                return ok(list(userId, "passenger"));
            case "/user/passenger/delete":
                return delete(userId, "passenger", p.get("user_passenger_id"));
            case "/user/flighthistory":
                return ok(flightNames(store(userId, "flight").keySet(), ""));
            case "/flight/complete":
                return ok(flightNames(flightNumbers(), text(p, "q")));
            case "/flight":
            case "/flight/info":
                return flight(text(p, "flight_number"), text(p, "dep_date"));

            // ---- the older flight screens: history numbers under "ret_list", flights under "ret"
            case "/flight/history": {
                JsonObject o = new JsonObject();
                o.add("ret_list", flightNames(store(userId, "flight").keySet(), "").get("flight_history_name"));
                return ok(o);
            }
            case "/flight/search": {
                JsonArray found = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("flights")) {
                    if (e.getAsJsonObject().get("flight_number").getAsString().toUpperCase().startsWith(text(p, "q").toUpperCase())) {
                        found.add(e);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("ret", found);
                return ok(o);
            }

            // ---- uploads answer their own JSON (not the envelope)
            case "/greencar/ajax/upload.php": {
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.addProperty("msg", "ok");
                o.addProperty("file_id", "f" + ids.incrementAndGet());
                o.addProperty("url", baseUrl + "/files/f" + ids.get());
                return o.toString();
            }
            default:
                break;
        }
        if (path.equals("/user/charge") && "16".equals(p.get("method"))) {
            // the order string of an Alipay charge, which the Alipay stand-in never completes
            return ok(new com.google.gson.JsonPrimitive("out_trade_no=\"" + ids.incrementAndGet() + "\"&total_fee=\"" + text(p, "amount") + "\""));
        }
        if (path.startsWith("/payment") || path.startsWith("/order/pay") || path.equals("/h5/balancepay")
                || path.equals("/user/balance") || path.equals("/user/charge")) {
            return envelope(400, "unpaid", JsonNull.INSTANCE).toString();
        }
        // Endpoints that keep nothing: accepted, with no data.
        return ok(JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- users and tokens

    /** Keeps an invoice request under the names the invoice pages read. */
    private static String receiptApply(String userId, Map<String, String> p) {
        JsonObject receipt = new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        receipt.addProperty("id", id);
        receipt.addProperty("heading", p.get("receipt_title"));
        receipt.addProperty("amount", p.get("receipt_amount"));
        receipt.addProperty("content", p.get("receipt_content"));
        receipt.addProperty("name", p.get("receipt_name"));
        receipt.addProperty("cellphone", p.get("receipt_cellphone"));
        receipt.addProperty("address", p.get("receipt_address"));
        receipt.addProperty("postalcode", p.get("receipt_postcode"));
        receipt.addProperty("email", p.get("receipt_email"));
        receipt.addProperty("status", "已提交");
        receipt.addProperty("date", System.currentTimeMillis() / 1000);
        store(userId, "receipt").put(id, receipt);
        return ok(new com.google.gson.JsonPrimitive(id));
    }

    /** Whether the number has a password, and the key the app encrypts passwords with. */
    private static String existPassword(String phone) {
        JsonObject user = phone == null ? null : users.get(phone);
        JsonObject result = new JsonObject();
        result.addProperty("has_password", user != null && user.has("password") ? 1 : 0);
        result.addProperty("public_key", java.util.Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded()));
        return ok(result);
    }

    private static java.security.KeyPair keyPair;

    private static java.security.KeyPair keyPair() {
        if (keyPair == null) {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keyPair = generator.generateKeyPair();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keyPair;
    }

    /** Decrypts a password the app encrypted in 100-byte chunks (one key-sized block each); null if it can't. */
    private static String decryptPassword(String base64) {
        try {
            byte[] data = java.util.Base64.getMimeDecoder().decode(base64);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keyPair().getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                out.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String login(Map<String, String> p) {
        String grant = p.get("grant_type");
        String userId = "";
        if ("refresh_token".equals(grant)) {
            userId = refreshTokens.get(p.get("refresh_token"));
            if (userId == null) {
                return envelope(401, "refresh token unknown", JsonNull.INSTANCE).toString();
            }
        } else if (p.containsKey("cellphone") || p.containsKey("username")) {
            String phone = p.containsKey("cellphone") ? p.get("cellphone") : p.get("username");
            if (phone == null || phone.isEmpty()) {
                return envelope(400, "cellphone missing", JsonNull.INSTANCE).toString();
            }
            JsonObject user = userByPhone(phone);
            if ("pwd".equals(p.get("login_type"))) {
                String password = decryptPassword(String.valueOf(p.get("password")));
                if (password == null || password.length() < 8) {
                    return envelope(400, "密码格式不正确", JsonNull.INSTANCE).toString();
                }
                if (p.containsKey("old_password")) {
                    user.addProperty("password", password);
                } else if (!user.has("password") || !password.equals(user.get("password").getAsString())) {
                    return envelope(400, "密码错误", JsonNull.INSTANCE).toString();
                }
            }
            userId = user.get("user_id").getAsString();
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, userId);
        if (!userId.isEmpty()) {
            refreshTokens.put(refresh, userId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("access_token", access);
        result.addProperty("refresh_token", userId.isEmpty() ? "" : refresh);
        result.addProperty("device_id", "d" + Math.abs(access.hashCode()));
        result.addProperty("is_new_device", 0);
        result.addProperty("needValid", 0);
        if (!userId.isEmpty()) {
            JsonObject info = new JsonObject();
            info.addProperty("user_id", Long.parseLong(userId));
            result.add("user_info", info);
        }
        return ok(result);
    }

    /** The one starting level; its growth points count the user's ended trips (status 7). */
    private static String userLevel(String userId) {
        int trips = 0;
        for (JsonObject order : orders.values()) {
            if (userId.equals(order.get("user_id").getAsString()) && order.get("status").getAsInt() == 7) {
                trips++;
            }
        }
        JsonObject level = new JsonObject();
        if (!userId.isEmpty()) {
            level.addProperty("user_id", Long.parseLong(userId));
        }
        level.addProperty("level_id", 1);
        level.addProperty("level_name", "普通会员");
        level.addProperty("level_en_name", "Member");
        level.addProperty("growth_points", trips * 10);
        level.addProperty("growth_points_desc", "每完成一次行程成长值加10");
        JsonObject right = new JsonObject();
        right.addProperty("level_flag_id", 1);
        right.addProperty("name", "积分");
        right.addProperty("is_has", true);
        JsonArray rights = new JsonArray();
        rights.add(right);
        level.add("level_flag_desc", rights);
        return ok(level);
    }

    private static JsonObject userByPhone(String phone) {
        JsonObject user = users.get(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(ids.incrementAndGet()));
            user.addProperty("cellphone", phone);
            user.addProperty("countryshort", "CN");
            user.addProperty("countrycode", "86");
            user.addProperty("name", "");
            user.addProperty("status", 0);
            user.addProperty("amount", "0.00");
            user.addProperty("coupon_amount", "0.00");
            user.addProperty("coupon_cnt", "0");
            users.put(phone, user);
        }
        return user;
    }

    private static JsonObject userById(String userId) {
        for (JsonObject user : users.values()) {
            if (user.get("user_id").getAsString().equals(userId)) {
                return user;
            }
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- kept lists

    private static Map<String, JsonObject> store(String userId, String kind) {
        String key = userId + "/" + kind;
        Map<String, JsonObject> m = lists.get(key);
        if (m == null) {
            m = new LinkedHashMap<>();
            lists.put(key, m);
        }
        return m;
    }

    private static JsonArray list(String userId, String kind) {
        JsonArray array = new JsonArray();
        for (JsonObject o : store(userId, kind).values()) {
            array.add(o);
        }
        return array;
    }

    /** Stores the request's fields under idKey (a new id when none is given); answers the id. */
    private static String save(String userId, String kind, String idKey, Map<String, String> p) {
        String id = p.get(idKey);
        JsonObject o = id == null ? null : store(userId, kind).get(id);
        if (o == null) {
            id = id == null || id.isEmpty() ? String.valueOf(ids.incrementAndGet()) : id;
            o = new JsonObject();
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty(idKey, id);
        String latlng = p.get("latlng");
        if (latlng != null && latlng.contains(",")) {
            o.addProperty("lat", Double.parseDouble(latlng.split(",")[0]));
            o.addProperty("lng", Double.parseDouble(latlng.split(",")[1]));
        }
        store(userId, kind).put(id, o);
        return ok(new com.google.gson.JsonPrimitive(id));
    }

    private static String saveDriver(String userId, String kind, String driverId) {
        JsonObject driver = driver(driverId);
        if (driver == null) {
            return envelope(404, "no such driver", JsonNull.INSTANCE).toString();
        }
        JsonObject o = driver.deepCopy();
        o.addProperty("driver_id", driverId);
        store(userId, kind).put(driverId, o);
        return ok(new com.google.gson.JsonPrimitive(driverId));
    }

    private static String delete(String userId, String kind, String id) {
        if (id == null || store(userId, kind).remove(id) == null) {
            return envelope(404, "not found", JsonNull.INSTANCE).toString();
        }
        return ok(JsonNull.INSTANCE);
    }

    private static JsonArray words(String userId) {
        JsonArray array = new JsonArray();
        for (JsonObject o : store(userId, "word").values()) {
            array.add(o.has("word") ? o.get("word") : o.get("content"));
        }
        return array;
    }

    private static JsonArray addressHistory(String userId) {
        JsonArray array = new JsonArray();
        for (JsonObject order : orders.values()) {
            if (userId.equals(order.get("user_id").getAsString())) {
                JsonObject a = new JsonObject();
                a.addProperty("address", order.get("endPosition").getAsString());
                a.addProperty("address_name", order.get("endPosition").getAsString());
                a.addProperty("lat", order.get("end_lat").getAsDouble());
                a.addProperty("lng", order.get("end_lng").getAsDouble());
                array.add(a);
            }
        }
        return array;
    }

    // ---------------------------------------------------------------- drivers, cars, prices

    private static JsonObject driver(String driverId) {
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(driverId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject car(int carTypeId) {
        for (JsonElement e : data.getAsJsonArray("cars")) {
            if (e.getAsJsonObject().get("car_type_id").getAsInt() == carTypeId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String driverInfo(String driverId) {
        JsonObject d = driver(driverId);
        if (d == null) {
            return envelope(404, "no such driver", JsonNull.INSTANCE).toString();
        }
        JsonObject info = d.deepCopy();
        info.addProperty("latitude", d.get("lat").getAsDouble());
        info.addProperty("longitude", d.get("lng").getAsDouble());
        JsonObject car = car(d.get("car_type_id").getAsInt());
        info.addProperty("car_type", car == null ? "" : car.get("name").getAsString());
        info.addProperty("seat_num", car == null ? 4 : car.get("seat_num").getAsInt());
        return ok(info);
    }

    private static String driverLocation(String orderId) {
        JsonObject order = orders.get(orderId);
        JsonObject d = order == null || !order.has("driverId") ? null : driver(order.get("driverId").getAsString());
        JsonObject result = new JsonObject();
        JsonArray coords = new JsonArray();
        if (d != null) {
            coords.add(point(d.get("lat").getAsDouble(), d.get("lng").getAsDouble()));
        }
        result.add("coords", coords);
        return ok(result);
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    private static double number(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    /** Straight-line distance in km between the request's start and end. */
    private static double km(Map<String, String> p) {
        double lat1 = Math.toRadians(number(p, "start_lat")), lat2 = Math.toRadians(number(p, "end_lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(number(p, "end_lng") - number(p, "start_lng"));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String price(JsonObject car, double km, double minutes) {
        double fare = car.get("base_price").getAsDouble() + km * car.get("price_per_km").getAsDouble()
                + minutes * car.get("price_per_minute").getAsDouble();
        return String.format(java.util.Locale.US, "%.2f", fare);
    }

    private static String estimate(Map<String, String> p) {
        double km = km(p);
        double minutes = km / data.get("speed_km_per_hour").getAsDouble() * 60;
        JsonObject result = new JsonObject();
        result.addProperty("distance", Math.round(km * 10) / 10.0);
        result.addProperty("time_length", Math.round(minutes));
        result.addProperty("fee_desc", "");
        JsonArray prices = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("car_type_id", car.get("car_type_id").getAsString());
            entry.addProperty("estimated_price", price(car, km, minutes));
            entry.addProperty("after_rebate_price", price(car, km, minutes));
            prices.add(entry);
        }
        result.add("price", prices);
        return ok(result);
    }

    private static String route(Map<String, String> p) {
        JsonObject result = new JsonObject();
        JsonArray route = new JsonArray();
        route.add(point(number(p, "start_lat"), number(p, "start_lng")));
        route.add(point(number(p, "end_lat"), number(p, "end_lng")));
        result.add("route", route);
        return ok(result);
    }

    private static String location(Map<String, String> p) {
        double lat = number(p, "lat"), lng = number(p, "lng");
        JsonObject info = point(lat, lng);
        info.addProperty("city", "");
        info.addProperty("formatted_address", String.format(java.util.Locale.US, "%.5f,%.5f", lat, lng));
        JsonObject result = new JsonObject();
        JsonObject dataBean = new JsonObject();
        dataBean.add("location_info", info);
        JsonArray cars = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject c = point(d.get("lat").getAsDouble(), d.get("lng").getAsDouble());
            c.addProperty("driver_id", d.get("id").getAsString());
            c.addProperty("car_type_id", d.get("car_type_id").getAsInt());
            cars.add(c);
        }
        dataBean.add("car_list", cars);
        dataBean.addProperty("count", cars.size());
        dataBean.addProperty("max_show_near_car_num", cars.size());
        if (cars.size() > 0) {
            dataBean.add("nearest_car", cars.get(0));
        }
        dataBean.add("recommend_startaddr_list", new JsonArray());
        result.add("data", dataBean);
        return ok(result);
    }

    private static String dispatchCars() {
        JsonObject result = new JsonObject();
        JsonArray cars = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            cars.add(point(d.get("lat").getAsDouble(), d.get("lng").getAsDouble()));
        }
        result.add("car_list", cars);
        JsonObject wait = new JsonObject();
        wait.addProperty("dispatch_driver_num", cars.size());
        wait.addProperty("car_image_url", "");
        wait.addProperty("waitfordispatcher_popup_desc", "");
        result.add("wait_for_dispatchar", wait);
        return ok(result);
    }

    // ---------------------------------------------------------------- orders

    private static String createOrder(String userId, Map<String, String> p) {
        int carTypeId = (int) number(p, "car_type_id");
        JsonObject car = car(carTypeId);
        if (car == null) {
            return envelope(400, "car type not served", JsonNull.INSTANCE).toString();
        }
        JsonArray unpaid = unpaidOrderIds(userId);
        if (unpaid.size() > 0) {
            // 12001: an ended trip is still unpaid; the app opens its debt screen
            return wind(userId, 12001, "您有未支付的行程，请先支付欠款", debtAmount(unpaid), unpaid);
        }
        String id = String.valueOf(ids.incrementAndGet());
        JsonObject order = new JsonObject();
        order.addProperty("serviceOrderId", id);
        order.addProperty("user_id", userId);
        order.addProperty("status", 1);
        order.addProperty("carTypeId", carTypeId);
        order.addProperty("productTypeId", (int) number(p, "product_type_id"));
        order.addProperty("isAsap", (int) number(p, "is_asap"));
        order.addProperty("city", text(p, "city"));
        order.addProperty("startPosition", text(p, "start_address"));
        order.addProperty("endPosition", text(p, "end_address"));
        order.addProperty("start_lat", number(p, "start_lat"));
        order.addProperty("start_lng", number(p, "start_lng"));
        order.addProperty("end_lat", number(p, "end_lat"));
        order.addProperty("end_lng", number(p, "end_lng"));
        long now = System.currentTimeMillis() / 1000;
        order.addProperty("expectStartTime", p.containsKey("start_time") ? (long) number(p, "start_time") : now);
        order.addProperty("startTime", 0);
        order.addProperty("passengerName", text(p, "passenger_name"));
        order.addProperty("passengerPhone", text(p, "passenger_phone"));
        double km = km(p);
        order.addProperty("amount", price(car, km, km / data.get("speed_km_per_hour").getAsDouble() * 60));
        order.addProperty("payStatus", 1);
        orders.put(id, order);
        if (!text(p, "passenger_phone").isEmpty()) {
            JsonObject passenger = new JsonObject();
            passenger.addProperty("user_passenger_history_id", text(p, "passenger_phone"));
            passenger.addProperty("passenger_name", text(p, "passenger_name"));
            passenger.addProperty("passenger_phone", text(p, "passenger_phone"));
            store(userId, "passenger").put(text(p, "passenger_phone"), passenger);
        }
        if (!text(p, "flight_number").isEmpty()) {
            store(userId, "flight").put(text(p, "flight_number"), new JsonObject());
        }
        JsonElement assure = data.getAsJsonObject("assure_products").get(text(p, "product_type_id"));
        if (assure != null) {
            // products the server lets go only against a guarantee: the order waits for
            // /order/confirm (the user has no credit card bound here)
            order.addProperty("status", 0);
            JsonArray pending = new JsonArray();
            pending.add(id);
            return wind(userId, assure.getAsInt(), "该行程需要担保后才能用车", data.get("assure_amount").getAsString(), pending);
        }
        JsonObject result = new JsonObject();
        result.add("orderinfo", orderInfo(order));
        return ok(result);
    }

    private static String wind(String userId, int code, String hint, String amount, JsonArray orderIds) {
        JsonObject wind = new JsonObject();
        wind.addProperty("hint", hint);
        wind.addProperty("footer", "");
        wind.addProperty("measure_unit", "元");
        wind.addProperty("pay_amount", amount);
        JsonElement balance = userById(userId).get("amount");
        wind.addProperty("account_amount", balance == null ? "0" : balance.getAsString());
        wind.add("order_ids", orderIds);
        JsonObject card = new JsonObject();
        card.addProperty("card_no", "");
        card.addProperty("card_status", "0");
        wind.add("card_info", card);
        wind.addProperty("unpaid_order_count", String.valueOf(code == 12001 ? orderIds.size() : 0));
        JsonObject result = new JsonObject();
        result.add("wind", wind);
        return envelope(code, hint, result).toString();
    }

    /** Ended trips (status 7) the user has not paid for (pay status other than 0 and 3). */
    private static JsonArray unpaidOrderIds(String userId) {
        JsonArray ids = new JsonArray();
        for (JsonObject order : orders.values()) {
            int payStatus = order.get("payStatus").getAsInt();
            if (userId.equals(order.get("user_id").getAsString()) && order.get("status").getAsInt() == 7
                    && payStatus != 0 && payStatus != 3) {
                ids.add(order.get("serviceOrderId").getAsString());
            }
        }
        return ids;
    }

    private static String debtAmount(JsonArray orderIds) {
        double sum = 0;
        for (JsonElement id : orderIds) {
            sum += Double.parseDouble(orders.get(id.getAsString()).get("amount").getAsString());
        }
        return String.format(java.util.Locale.US, "%.2f", sum);
    }

    private static JsonArray debts(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement id : unpaidOrderIds(userId)) {
            JsonObject order = orders.get(id.getAsString());
            JsonObject debt = new JsonObject();
            debt.addProperty("startTime", order.get("expectStartTime").getAsLong() * 1000);
            debt.addProperty("endTime", order.get("expectStartTime").getAsLong() * 1000);
            debt.addProperty("payAmount", order.get("amount").getAsString());
            debt.addProperty("startPosition", order.get("startPosition").getAsString());
            debt.addProperty("endPosition", order.get("endPosition").getAsString());
            debt.addProperty("city", order.get("city").getAsString());
            debt.addProperty("typedef", order.get("productTypeId").getAsInt());
            debt.addProperty("timezone", "");
            list.add(debt);
        }
        return list;
    }

    /** A guaranteed order goes on to dispatch. */
    private static String confirm(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        order.addProperty("status", 1);
        JsonObject result = new JsonObject();
        result.addProperty("order_id", orderId);
        result.addProperty("account_amount", "0");
        return ok(result);
    }

    // ---------------------------------------------------------------- flights

    private static List<String> flightNumbers() {
        List<String> numbers = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            numbers.add(e.getAsJsonObject().get("flight_number").getAsString());
        }
        return numbers;
    }

    private static JsonObject flightNames(Iterable<String> numbers, String prefix) {
        JsonArray names = new JsonArray();
        for (String number : numbers) {
            if (number.toUpperCase().startsWith(prefix.toUpperCase())) {
                names.add(number);
            }
        }
        JsonObject result = new JsonObject();
        result.add("flight_history_name", names);
        return result;
    }

    /** The flight on that day (yyyy-M-d), its times in seconds in the arrival city's time zone. */
    private static String flight(String number, String date) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("flight_number").getAsString().equalsIgnoreCase(number)) {
                continue;
            }
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-M-d HH:mm");
            format.setTimeZone(java.util.TimeZone.getTimeZone(f.get("flight_arr_timezone").getAsString()));
            try {
                JsonObject info = f.deepCopy();
                info.addProperty("flight_std", format.parse(date + " " + f.get("dep").getAsString()).getTime() / 1000 + "");
                info.addProperty("flight_sta", format.parse(date + " " + f.get("arr").getAsString()).getTime() / 1000 + "");
                info.addProperty("flight_data_id", number + "_" + date);
                info.addProperty("is_support", true);
                found.add(info);
            } catch (java.text.ParseException ex) {
                return envelope(400, "bad date", JsonNull.INSTANCE).toString();
            }
        }
        return ok(found);
    }

    private static String orderAnswer(String orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? envelope(404, "no such order", JsonNull.INSTANCE).toString() : ok(orderInfo(order));
    }

    /** The kept order under the names the app's order detail reads (order_id, driver_id, ...). */
    private static JsonObject orderInfo(JsonObject order) {
        JsonObject info = order.deepCopy();
        String[][] names = {{"serviceOrderId", "order_id"}, {"carTypeId", "car_type_id"},
                {"productTypeId", "product_type_id"}, {"isAsap", "is_asap"}, {"startPosition", "start_position"},
                {"endPosition", "end_position"}, {"expectStartTime", "expect_start_time"}, {"startTime", "start_time"},
                {"passengerName", "passenger_name"}, {"passengerPhone", "passenger_phone"}, {"amount", "total_amount"},
                {"payStatus", "pay_status"}, {"driverId", "driver_id"}, {"driverName", "driver_name"},
                {"driverPhone", "driver_phone"}, {"start_lat", "expect_start_latitude"},
                {"start_lng", "expect_start_longitude"}, {"end_lat", "expect_end_latitude"},
                {"end_lng", "expect_end_longitude"}};
        for (String[] n : names) {
            if (order.has(n[0])) {
                info.add(n[1], order.get(n[0]));
            }
        }
        return info;
    }

    private static String orderList(String userId) {
        JsonArray unfinished = new JsonArray();
        JsonArray history = new JsonArray();
        List<JsonObject> all = new ArrayList<>(orders.values());
        Collections.reverse(all);
        for (JsonObject order : all) {
            if (!userId.equals(order.get("user_id").getAsString())) {
                continue;
            }
            int status = order.get("status").getAsInt();
            (status == 8 || status == 9 || status == 7 ? history : unfinished).add(order);
        }
        JsonObject result = new JsonObject();
        result.add("unfinished", unfinished);
        result.add("history", history);
        return ok(result);
    }

    private static String orderStatus(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", order.get("status").getAsInt());
        result.addProperty("user_id", order.get("user_id").getAsString());
        result.addProperty("driver_id", order.has("driverId") ? order.get("driverId").getAsLong() : 0);
        return ok(result);
    }

    /** Gives the order the first driver of its car type. */
    private static String dispatch(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("car_type_id").getAsInt() == order.get("carTypeId").getAsInt()) {
                order.addProperty("driverId", d.get("id").getAsLong());
                order.addProperty("driverName", d.get("name").getAsString());
                order.addProperty("driverPhone", d.get("cellphone").getAsString());
                order.addProperty("vehicle_number", d.get("vehicle_number").getAsString());
                order.addProperty("status", 4);
                break;
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The drivers of the order's car type who took it. Drivers are taken for 30 s from the first
     * ask; the seconds left of that go back, then the passenger has 60 s to choose.
     */
    private static String acceptCars(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        long now = System.currentTimeMillis() / 1000;
        if (!order.has("accept_since")) {
            order.addProperty("accept_since", now);
        }
        JsonArray cars = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            String id = d.get("id").getAsString();
            if (d.get("car_type_id").getAsInt() == order.get("carTypeId").getAsInt()) {
                JsonObject c = new JsonObject();
                c.addProperty("driver_id", id);
                c.addProperty("car_id", Integer.parseInt(id));
                c.addProperty("name", d.get("name").getAsString());
                c.addProperty("score", d.get("score").getAsString());
                c.addProperty("photo_id", d.get("photo_id").getAsString());
                c.addProperty("latitude", d.get("lat").getAsDouble());
                c.addProperty("longitude", d.get("lng").getAsDouble());
                c.addProperty("brand", d.get("brand").getAsString());
                c.addProperty("car_type", car(d.get("car_type_id").getAsInt()).get("name").getAsString());
                c.addProperty("car_type_id", d.get("car_type_id").getAsInt());
                c.addProperty("vehicle_number", d.get("vehicle_number").getAsString());
                cars.add(c);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("wait_driver_time_length", Math.max(0, 30 - (now - order.get("accept_since").getAsLong())));
        result.addProperty("wait_user_time_length", 60);
        result.add("car_list", cars);
        return ok(result);
    }

    /** The passenger's choice of driver: the order gets that driver. */
    private static String decideDriver(String orderId, String driverId) {
        JsonObject order = orders.get(orderId);
        JsonObject d = driver(driverId);
        if (order == null || d == null) {
            return envelope(404, "no such order or driver", JsonNull.INSTANCE).toString();
        }
        order.addProperty("driverId", d.get("id").getAsLong());
        order.addProperty("driverName", d.get("name").getAsString());
        order.addProperty("driverPhone", d.get("cellphone").getAsString());
        order.addProperty("vehicle_number", d.get("vehicle_number").getAsString());
        order.addProperty("status", 4);
        return ok(JsonNull.INSTANCE);
    }

    private static String cancel(String orderId, boolean quit) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        int status = order.get("status").getAsInt();
        if (status == 8 || status >= 7) {
            return envelope(400, "order can no longer be cancelled", JsonNull.INSTANCE).toString();
        }
        order.addProperty("status", 8);
        if (!quit) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "cancelled");
        result.addProperty("msg_color", "");
        result.addProperty("money", "0");
        result.addProperty("pay_amount", 0);
        return ok(result);
    }

    private static String preQuit(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "Cancel this order?");
        result.addProperty("msg_color", "");
        result.addProperty("money", "0");
        return ok(result);
    }

    private static String track(String orderId) {
        JsonObject order = orders.get(orderId);
        JsonArray track = new JsonArray();
        if (order != null) {
            track.add(point(order.get("start_lat").getAsDouble(), order.get("start_lng").getAsDouble()));
            track.add(point(order.get("end_lat").getAsDouble(), order.get("end_lng").getAsDouble()));
        }
        return ok(track);
    }

    // ---------------------------------------------------------------- the classic screens' API

    /** Orders of the classic screens, in their own field names. */
    private static final Map<String, JsonObject> classicOrders = new LinkedHashMap<>();

    /** The user of an OAuth header's oauth_token ("" when there is none or it is unknown). */
    private static String oauthUser(String auth) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(auth);
        synchronized (BackendStub.class) {
            String userId = m.find() ? tokens.get(URLDecoder.decode(m.group(1), StandardCharsets.UTF_8)) : null;
            return userId == null ? "" : userId;
        }
    }

    /**
     * The older API the classic screens call with OAuth-signed requests: plain JSON objects or
     * arrays, with "code" (200 for done) where the screens check one.
     */
    private static String classic(String method, String path, Map<String, String> p, String userId) {
        boolean get = "GET".equals(method);
        JsonObject o = new JsonObject();
        switch (path) {
            case "/user": {
                JsonObject user = userById(userId);
                o.addProperty("cellphone", user.has("cellphone") ? user.get("cellphone").getAsString() : "");
                o.addProperty("name", user.has("name") ? user.get("name").getAsString() : "");
                o.addProperty("amount", "0.00");
                o.addProperty("coupon_count", 0);
                return o.toString();
            }
            case "/user/coupon":
            case "/user/contact":
            case "/user/address":
                return "[]";
            case "/user/card":
                if (get) {
                    o.addProperty("ret_code", 404);
                    o.addProperty("ret_msg", "no card");
                    return o.toString();
                }
                o.addProperty("code", "DELETE".equals(method) ? 450 : 400);
                o.addProperty("msg", "信用卡验证未通过");
                return o.toString();
            case "/order/list": {
                JsonArray array = new JsonArray();
                List<JsonObject> all = new ArrayList<>(classicOrders.values());
                Collections.reverse(all);
                for (JsonObject order : all) {
                    boolean done = order.get("status").getAsInt() >= 7;
                    if (userId.equals(order.get("user_id").getAsString())
                            && !("inprogress".equals(p.get("type")) && done)) {
                        array.add(order);
                    }
                }
                return array.toString();
            }
            case "/v1/order/count": {
                int n = 0;
                for (JsonObject order : classicOrders.values()) {
                    n += userId.equals(order.get("user_id").getAsString()) ? 1 : 0;
                }
                o.addProperty("all", n);
                return o.toString();
            }
            case "/v1/order":
                if (get) {
                    JsonObject order = classicOrders.get(p.get("order_id"));
                    if (order == null) {
                        o.addProperty("code", 404);
                        return o.toString();
                    }
                    return order.toString();
                }
                return classicCreate(userId, p);
            case "/order/cancel": {
                JsonObject order = classicOrders.get(p.get("order_id"));
                boolean open = order != null && order.get("status").getAsInt() < 6;
                if (open) {
                    order.addProperty("status", 8);
                }
                o.addProperty("code", open ? 200 : 400);
                return o.toString();
            }
            case "/order/driver":
                return get ? classicDrivers(p.get("order_id")) : classicChoose(p);
            default:
                break;
        }
        if (path.startsWith("/pay") || path.startsWith("/order/pay") || path.startsWith("/user/charge")) {
            o.addProperty("code", 400);
            o.addProperty("msg", "unpaid");
            return o.toString();
        }
        o.addProperty("code", 200);
        return o.toString();
    }

    private static String classicCreate(String userId, Map<String, String> p) {
        JsonObject o = new JsonObject();
        int carTypeId = (int) number(p, "rent_rate_id");
        JsonObject car = car(carTypeId == 0 ? 2 : carTypeId);
        if (car == null) {
            o.addProperty("code", 506);
            o.addProperty("msg", "car type not served");
            return o.toString();
        }
        String id = String.valueOf(ids.incrementAndGet());
        JsonObject order = new JsonObject();
        order.addProperty("service_order_id", Long.parseLong(id));
        order.addProperty("user_id", userId);
        order.addProperty("status", 1);
        order.addProperty("product_type_id", (int) number(p, "type"));
        order.addProperty("car_type_id", car.get("car_type_id").getAsInt());
        order.addProperty("city", text(p, "city"));
        order.addProperty("start_position", text(p, "start_address"));
        order.addProperty("end_position", text(p, "end_address"));
        order.addProperty("expect_start_latitude", number(p, "start_lat"));
        order.addProperty("expect_start_longitude", number(p, "start_lng"));
        order.addProperty("expect_end_latitude", number(p, "end_lat"));
        order.addProperty("expect_end_longitude", number(p, "end_lng"));
        long now = System.currentTimeMillis() / 1000;
        order.addProperty("expect_start_time", p.containsKey("the_date") && number(p, "the_date") > 0 ? (long) number(p, "the_date") : now);
        order.addProperty("create_time", now);
        order.addProperty("passenger_name", text(p, "passenger_name"));
        order.addProperty("passenger_phone", text(p, "passenger_phone"));
        double km = km(p);
        order.addProperty("total_amount", price(car, km, km / data.get("speed_km_per_hour").getAsDouble() * 60));
        classicOrders.put(id, order);
        JsonObject result = new JsonObject();
        result.addProperty("order_id", Long.parseLong(id));
        result.addProperty("preparation", 60);
        result.addProperty("decision_response", 120);
        result.addProperty("min_amount", car.get("base_price").getAsString());
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("result", result);
        return o.toString();
    }

    /** The drivers who took the order, for the user to choose from. */
    private static String classicDrivers(String orderId) {
        JsonObject order = classicOrders.get(orderId);
        JsonObject o = new JsonObject();
        if (order == null) {
            o.addProperty("code", 404);
            return o.toString();
        }
        JsonArray cars = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("driver_id", d.get("id").getAsInt());
            c.addProperty("car_id", d.get("id").getAsInt());
            c.addProperty("name", d.get("name").getAsString());
            c.addProperty("score", (int) Math.round(d.get("score").getAsDouble()));
            c.addProperty("brand", d.get("brand").getAsString());
            c.addProperty("car_type_id", d.get("car_type_id").getAsInt());
            c.addProperty("latitude", d.get("lat").getAsDouble());
            c.addProperty("longitude", d.get("lng").getAsDouble());
            c.addProperty("city", order.get("city").getAsString());
            cars.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("ret_code", 200);
        result.addProperty("wait_driver_time_length", 60);
        result.addProperty("wait_user_time_length", 120);
        result.add("car_list", cars);
        o.addProperty("code", 200);
        o.add("result", result);
        return o.toString();
    }

    /** The user picks a driver: the order is theirs. */
    private static String classicChoose(Map<String, String> p) {
        JsonObject order = classicOrders.get(p.get("order_id"));
        JsonObject d = driver(p.get("driver_id"));
        JsonObject o = new JsonObject();
        JsonObject result = new JsonObject();
        if (order == null || d == null) {
            result.addProperty("ret_code", 404);
        } else {
            order.addProperty("status", 4);
            order.addProperty("driver_name", d.get("name").getAsString());
            order.addProperty("driver_phone", d.get("cellphone").getAsString());
            order.addProperty("vehicle_number", d.get("vehicle_number").getAsString());
            order.addProperty("car_brand", d.get("brand").getAsString());
            result.addProperty("ret_code", 200);
        }
        o.addProperty("code", 200);
        o.add("result", result);
        return o.toString();
    }

    // ---------------------------------------------------------------- envelope and wire

    private static JsonObject envelope(int code, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_code", code);
        o.addProperty("ret_msg", msg);
        o.add("result", result);
        o.addProperty("is_encrypt", 0);
        return o;
    }

    private static String ok(JsonElement result) {
        return envelope(200, "ok", result).toString();
    }

    /**
     * The sign the network layer sends: the pairs sorted by name, those with a value joined as
     * "k=v" with "&" after every pair but the last, URL-decoded, plus "&key=" and the key; then MD5 in
     * upper-case hex. A form keeps its empty pairs in the count, a query drops them.
     */
    private static String expectedSign(String raw, boolean form) {
        Map<String, String> pairs = new TreeMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=");
                String value = kv.length > 1 ? kv[1] : "";
                if (form || (!kv[0].isEmpty() && !value.isEmpty())) {
                    pairs.put(kv[0], value);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, String> e : pairs.entrySet()) {
            if (!e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue());
                if (i < pairs.size() - 1) {
                    sb.append('&');
                }
            }
            i++;
        }
        String text;
        try {
            text = URLDecoder.decode(sb.toString(), "UTF-8") + "&key=" + data.get("sign_key").getAsString();
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putEncoded(Map<String, String> params, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The text fields of a multipart form (file parts are skipped). */
    private static Map<String, String> multipartFields(byte[] body, String contentType) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || part.substring(0, headerEnd).contains("filename=")) {
                continue;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (m.find()) {
                String value = part.substring(headerEnd + 4).replaceAll("\r\n$", "");
                fields.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String text, String type) throws IOException {
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 1x1 white PNG, the captcha picture. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");
}
