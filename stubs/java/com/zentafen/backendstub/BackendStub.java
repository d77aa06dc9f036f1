/*
 * Stand-in for the app's own backend (its API host and web host), which can't be had here.
 * A plain HTTP server on this machine's loopback address only (JDK com.sun.net.httpserver) that
 * answers the endpoints the app calls with the JSON envelope its parsing code reads
 * ({"ret_code", "ret_msg", "result"}). It checks what the app sends: the bearer token it issued
 * (else ret_code 401, so the app fetches a new one through login/login) and the request "sign" the
 * network layer computes (else ret_code 403). Orders, addresses, contacts and collected or blocked
 * drivers are kept from earlier requests; data only the server owns (drivers, cars, prices) comes
 * from backend/data.json beside it. Payments always answer "unpaid". Creating an order answers the
 * risk-control codes the app handles: 12001 while an ended trip is unpaid, and, for a number
 * data.json's assure_cellphones holds, the guarantee code its assure_products gives for the product
 * (the order then waits for /order/confirm). A path it doesn't serve answers HTTP 404.
 *
 * Use: String url = BackendStub.start(); it listens on 127.0.0.1 on a free port and sets the system
 * property WebUrls.BASE_URL_PROPERTY ("zentafen.base_url") that WebUrls.init reads, so the app
 * started afterwards talks to it; it also starts the push server beside it (PushStub) and sets
 * PushService.SERVER_PROPERTY ("zentafen.push_server") to its address. stop() ends it.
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

/**
 * Each request goes through handle, which merges the query, form or multipart fields into one map
 * and checks any sent sign against expectedSign. An OAuth header then goes to classic, and a
 * Bearer token is looked up in tokens before route runs; /files/ and picture paths are answered
 * directly. The maps tokens, users, orders, lists and classicOrders are read and changed under the
 * class lock, which route, classic and the push methods take. Trips move on only when read:
 * orderAnswer, orderStatus, homeNotification and pushMessages call advance, which steps the status
 * by the time elapsed. start must run before the app reads the base URL property.
 */
public final class BackendStub {

    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject data;

    /** uploaded files by id, served at /files/<id> */
    private static final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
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
        System.setProperty(com.zentafen.component.groundhog.push.PushService.SERVER_PROPERTY, PushStub.start());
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
            } else if (!"GET".equals(method) && !"DELETE".equals(method) && !contentType.startsWith("application/json")) {
                // a JSON body (the analytics batches) is no form: a '%' in it is no escape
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
                send(exchange, answer.equals(UNKNOWN) ? 404 : 200, answer, "application/json; charset=utf-8");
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

            byte[] file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
            if (path.startsWith("/files/")) {
                // a file never uploaded is not found
                send(exchange, file != null ? 200 : 404, file != null ? file : new byte[0], "application/octet-stream");
                return;
            }
            if (path.endsWith("/login/captcha/picture") || path.endsWith("/user/captcha") || path.startsWith("/images/")) {
                send(exchange, 200, PNG, "image/png");
                return;
            }
            String answer;
            synchronized (BackendStub.class) {
                answer = route(method, path, params, userId == null ? "" : userId);
            }
            send(exchange, answer.equals(UNKNOWN) ? 404 : answer.startsWith("{\"ret_code\":201,") ? 201 : 200, answer, "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, String.valueOf(e), JsonNull.INSTANCE).toString(), "application/json");
        }
    }

    /** The answer to a path this server doesn't serve (HTTP 404). */
    private static final String UNKNOWN = envelope(404, "no such path", JsonNull.INSTANCE).toString();

    private static boolean isLogin(String path) {
        return path.startsWith("/login");
    }

    private static String route(String method, String path, Map<String, String> p, String userId) {
        boolean get = "GET".equals(method);
        switch (path) {
            // ---- the app's version: no forced update (304), as the update check reads it
            case "/version/forceinfo":
                return envelope(304, "no update", JsonNull.INSTANCE).toString();
            // ---- the hot patch of this version (data.json's), offered while the app names another patch code
            case "/version/check": {
                JsonObject patch = data.getAsJsonObject("patch").deepCopy();
                String code = patch.get("patchcode").getAsString();
                files.put("patch" + code + ".apk", ("patch " + code).getBytes(StandardCharsets.UTF_8));
                patch.addProperty("patch", !code.equals(p.get("patchcode")));
                patch.addProperty("url", baseUrl + "/files/patch" + code + ".apk");
                return ok(patch);
            }
            // ---- the app's config: the business screens keep its entries (cities served, with airports and stations)
            case "/config":
                return ok(appConfig());
            // ---- tokens and users
            case "/login/login":
            case "/login/password/setpassword":
            case "/login/thirdpartybindcheck":
            case "/user/login":
                return login(p);
            case "/login/existpassword":
                return existPassword(p.get("cellphone"));
            case "/login/updatecellphone/update":
                return changePhone(userId, text(p, "cellphone"));
            case "/user/register": {
                // the older sign-up: the number's user gets the name and gender given
                JsonObject user = userByPhone(p.get("cellphone"));
                user.addProperty("name", text(p, "name"));
                user.addProperty("gender", text(p, "gender"));
                return ok(JsonNull.INSTANCE);
            }
            case "/ad/register.xml": {
                // the older sign-up's advertisement line (data.json's), in the XML its first step parses
                JsonObject ad = data.getAsJsonObject("register_ad");
                return "<root><thumb>" + baseUrl + ad.get("thumb").getAsString() + "</thumb><test>" + ad.get("text").getAsString() + "</test></root>";
            }
            case "/user/reset_password":
                // the older screens' new password, kept as typed (after an SMS code, which any value passes)
                userByPhone(p.get("cellphone")).addProperty("password", p.get("password"));
                return ok(JsonNull.INSTANCE);
            case "/order/quick":
                if ("DELETE".equals(method)) {
                    return delete(userId, "quick", p.get("short_id"));
                }
                return get ? ok(list(userId, "quick")) : save(userId, "quick", "order_short_id", p);
            case "/receipt/contents":
            case "/receipt/types":
                return ok(data.get("invoice_contents"));
            case "/receipt/apply":
                return receiptApply(userId, p);
            case "/receipt/history": {
                // ten a page, the page the list asks for
                JsonArray all = list(userId, "receipt"), page = new JsonArray();
                int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * 10;
                for (int i = from; i < Math.min(all.size(), from + 10); i++) {
                    page.add(all.get(i));
                }
                return ok(page);
            }
            case "/user/receipt/personal":
                return ok(lastReceipt(userId));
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
                    // the older password sign-up posts here before any login: the number's user
                    JsonObject user = userId.isEmpty() && p.containsKey("cellphone") ? userByPhone(p.get("cellphone")) : userById(userId);
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        user.addProperty(e.getKey(), e.getValue());
                    }
                    return ok(JsonNull.INSTANCE);
                }
                return ok(userWithLevel(userId));
            case "/user/level":
                return userLevel(userId);
            case "/user/svip_invite":
                return svipInvite(userId, text(p, "cellphone"));
            case "/user/image":
                return ok(new com.google.gson.JsonPrimitive(baseUrl + "/images/head.png"));
            case "/user/favor":
                return get ? userFavors(userId) : saveFavors(userId, text(p, "favor"));
            case "/user/card": {
                // no card is ever bound here: binding runs through the bank's page, which the stand-in never completes
                JsonObject card = new JsonObject();
                card.addProperty("status", "0");
                card.addProperty("bound_id", "");
                card.addProperty("bound_type", "0");
                card.addProperty("card_no", "");
                return ok(card);
            }
            case "/creditcard/bind_abroad": {
                // a foreign card binds when its number passes the Luhn check; kept for the status poll
                String no = text(p, "card_no");
                int sum = 0;
                for (int i = 0; i < no.length(); i++) {
                    int d = no.charAt(no.length() - 1 - i) - '0';
                    sum += i % 2 == 0 ? d : d * 2 - (d > 4 ? 9 : 0);
                }
                if (!no.matches("\\d{13,19}") || sum % 10 != 0) {
                    return envelope(400, "卡号无效，请核对后重试", JsonNull.INSTANCE).toString();
                }
                JsonObject card = new JsonObject();
                card.addProperty("bank_code", text(p, "bank_code"));
                card.addProperty("card_no", no.substring(no.length() - 4));
                card.addProperty("status", 2);
                store(userId, "abroad_card").put("card", card);
                return ok(card);
            }
            case "/creditcard/bind_status": {
                JsonObject card = store(userId, "abroad_card").get("card");
                JsonObject status = new JsonObject();
                status.addProperty("status", card == null ? 0 : card.get("status").getAsInt());
                return ok(status);
            }
            case "/user/coupon":
                return userCoupons(userId);
            case "/user/coupon/exchange":
                return exchangeCoupon(userId, text(p, "code"));

            // ---- addresses, contacts, drivers the user keeps
            case "/user/address":
                return get ? ok(addresses(userId)) : save(userId, "address", "user_address_id", p);
            case "/user/common_address":
                return get ? commonAddresses(userId) : save(userId, "address", "user_address_id", p);
            case "/user/address/update":
                return save(userId, "address", "user_address_id", p);
            case "/user/address/delete":
                return delete(userId, "address", p.get("user_address_id"));
            case "/user/address/recommend":
                // no places are recommended
                return ok(new JsonArray());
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
                        : "/driver/collect".equals(path) ? created(saveDriver(userId, "collect", p.get("driver_id")))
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
                return ok(data.get("comment_tags"));
            case "/order/comment_tags":
                return ok(commentTags());
            case "/order/commenttag":
                return ok(commentStarTags());
            case "/order/comment":
                return orderComment(p);
            case "/order/cancel_reasons":
                return ok(data.get("cancel_reasons"));
            // ---- broadcast: the anchor and programs of data.json, the user's favourite programs (replays)
            case "/Broadcast/GetTags":
                return ok(data.getAsJsonObject("broadcast").get("tags"));
            case "/Broadcast/GetAlbumList":
            case "/Broadcast/GetRecommendAlbum":
                return ok(albums(p.get("tag_id"), path.endsWith("GetRecommendAlbum")));
            case "/Broadcast/Anchor": {
                JsonObject anchor = data.getAsJsonObject("broadcast").getAsJsonObject("anchor").deepCopy();
                anchor.addProperty("live_path", baseUrl + anchor.get("live_path").getAsString());
                return ok(anchor);
            }
            case "/Broadcast/Program":
                return ok(programs(userId, false));
            case "/Broadcast/Programfavoritelist":
                return ok(programs(userId, true));
            case "/Broadcast/Addprogramfavorite":
            case "/Broadcast/Addprogramfavorites":
            case "/Broadcast/Cancelprogramfavorite":
                return favoritePrograms(userId, path, p);

            // ---- drivers, cars, prices, map
            case "/driver":
            case "/driver/info":
            case "/driver/detail":
                return driverInfo(userId, p.get("driver_id"));
            case "/driver/location":
                return driverLocation(p.get("order_id"));
            case "/driver/comment":
            case "/driver/comments":
                return driverComments(p);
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
            // ---- a chat message is answered with what was sent (a file as the address it is served from)
            case "/order/chat":
                return ok(new com.google.gson.Gson().toJsonTree(p));

            // ---- orders
            case "/order":
                return get ? orderAnswer(p.get("order_id")) : createOrder(userId, p);
            case "/order/detail":
                return orderAnswer(p.get("order_id"));
            case "/order/list":
                return orderList(userId);
            // ---- the home page's journey card: the user's trips under way (or ended or cancelled with money owed)
            case "/home/notification":
                return homeNotification(userId);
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
                // the order list deletes several at once (order_ids, comma separated)
                for (String id : (p.containsKey("order_ids") ? p.get("order_ids") : text(p, "order_id")).split(",")) {
                    orders.remove(id);
                }
                return ok(JsonNull.INSTANCE);
            case "/order/payment_doubt":
                // a bill doubt is no payment: accepted like the other order notes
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
            case "/order/pay/confirm":
                return payConfirm(p.get("order_id"));
            case "/payment/Getchannel":
                return payChannels(p.get("order_id"));
            case "/order/realtimecharge":
                return realtimeCharge(p.get("service_order_id"));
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

            // ---- the home page's gift box and the discovery pages in it (data.json "market_center", pictures served here)
            case "/home/discovery": {
                JsonObject center = data.getAsJsonObject("market_center").deepCopy();
                center.addProperty("icon_url", baseUrl + center.get("icon_url").getAsString());
                for (JsonElement page : center.getAsJsonObject("market_content").getAsJsonArray("list")) {
                    page.getAsJsonObject().addProperty("images", baseUrl + page.getAsJsonObject().get("images").getAsString());
                }
                JsonObject result = new JsonObject();
                result.add("market_center", center);
                return ok(result);
            }
            // ---- the new-user offer on the home page: a guest (type 1) gets the picture that invites to sign in,
            // a signed-in user (type 2) the coupons of data.json, issued once
            case "/coupon": {
                JsonObject offer = data.getAsJsonObject("new_people_coupon").deepCopy();
                offer.addProperty("image", baseUrl + offer.get("image").getAsString());
                if (!"2".equals(p.get("type")) || store(userId, "new_people").containsKey("issued")) {
                    offer.remove("coupon_list");
                } else {
                    store(userId, "new_people").put("issued", offer);
                }
                return ok(offer);
            }
            // ---- the radio tab's daily tasks (data.json "broadcast" "tasks") and the coins their rewards gave
            case "/broadcast/task/GetClientDayTaskList":
                return ok(dayTasks(userId));
            case "/broadcast/task/getUserCoin": {
                JsonObject coin = new JsonObject();
                int coins = 0;
                for (JsonObject taken : store(userId, "coin").values()) {
                    coins += taken.get("coin").getAsInt();
                }
                coin.addProperty("coin", coins);
                return ok(coin);
            }
            case "/broadcast/task/EarnTaskReward":
                return earnTaskReward(userId, text(p, "taskId"), text(p, "subTaskId"));
            case "/broadcast/task/UpdateShare":
                // a share done today finishes the tasks done by sharing
                store(userId, "task_done").put(java.time.LocalDate.now() + "/share", new JsonObject());
                return ok(JsonNull.INSTANCE);
            // ---- a red envelope: the first claim gets the amount in data.json, later ones "already claimed" (3)
            case "/broadcast/task/GetRedEnvelope": {
                JsonObject claim = new JsonObject();
                boolean claimed = store(userId, "envelope").containsKey("claimed");
                claim.addProperty("status", claimed ? "3" : "1");
                claim.addProperty("luckNum", data.get("red_envelope_amount").getAsString());
                store(userId, "envelope").put("claimed", claim);
                return ok(claim);
            }
            // ---- the start-up data the app ships with: the client's version is the newest (304); no start picture
            case "/config/price":
            case "/config/cityOrderShort":
                return envelope(304, "not modified", JsonNull.INSTANCE).toString();
            case "/coverimage":
                return ok(new JsonObject());
            // ---- the app's switches (data.json "config_switch") and its newest version (the one it ships, none to show)
            case "/config/switch":
                return ok(data.get("config_switch"));
            case "/config/version": {
                JsonObject version = new JsonObject();
                version.add("min_version", data.getAsJsonObject("classic_app_version").get("version"));
                version.add("max_version", data.getAsJsonObject("classic_app_version").get("version"));
                version.addProperty("url", "");
                version.addProperty("upgrade_text", "");
                version.addProperty("is_force", false);
                version.addProperty("is_show", false);
                return ok(version);
            }
            // ---- the user agreement (data.json "protocol"): to be signed while the app's or user's signed version is another
            case "/config/protocol":
                return ok(protocol(!data.getAsJsonObject("protocol").get("protocol_version").getAsString().equals(p.get("protocol_version"))));
            case "/user/protocol":
                if (get) {
                    return ok(protocol(!store(userId, "protocol").containsKey(data.getAsJsonObject("protocol").get("protocol_version").getAsString())));
                }
                store(userId, "protocol").put(data.getAsJsonObject("protocol").get("protocol_version").getAsString(), new JsonObject());
                return ok(JsonNull.INSTANCE);
            // ---- no operations are run: the home page's bottom activities, the trip page's upload offer, promotions for a trip
            case "/home/bottomactivity":
            case "/config/clickreport":
            case "/user/promotions":
                return ok(new JsonObject());
            // ---- analytics events: accepted
            case "/eganalytics/track":
                return ok(JsonNull.INSTANCE);
            // ---- the SMS code: no SMS goes out here, so any code typed passes (an empty one is wrong)
            case "/login/captcha/code":
                return ok(JsonNull.INSTANCE);
            case "/login/captcha/verifycode":
                return text(p, "code").isEmpty() ? envelope(400, "验证码错误", JsonNull.INSTANCE).toString() : ok(JsonNull.INSTANCE);
            case "/user/send_code":
                return ok(JsonNull.INSTANCE);
            case "/user/verify_code":
                return text(p, "verify_code").isEmpty() && text(p, "code").isEmpty() ? envelope(400, "验证码错误", JsonNull.INSTANCE).toString() : ok(JsonNull.INSTANCE);
            case "/user/invite_code": {
                // no code, a code of data.json's invite_codes, or a member's share code (SV and his user id, as /user/svip_invite gives it)
                String code = text(p, "invite_code");
                return code.isEmpty() || data.getAsJsonArray("invite_codes").contains(new com.google.gson.JsonPrimitive(code))
                        || code.startsWith("SV") && userById(code.substring(2)).has("cellphone")
                        ? ok(JsonNull.INSTANCE) : envelope(400, "邀请码不存在", JsonNull.INSTANCE).toString();
            }
            // ---- a passenger's name with a word of data.json's sensitive_words is refused (501)
            case "/user/checkword":
                for (JsonElement word : data.getAsJsonArray("sensitive_words")) {
                    if (text(p, "word").contains(word.getAsString())) {
                        return envelope(501, "乘车人姓名含有敏感词", JsonNull.INSTANCE).toString();
                    }
                }
                return ok(JsonNull.INSTANCE);
            // ---- a signed-in user may move to another number (/login/updatecellphone/update checks it)
            case "/login/updatecellphone/canupdate":
                return userById(userId).has("cellphone") ? ok(new JsonObject()) : envelope(401, "token expired", JsonNull.INSTANCE).toString();
            // ---- the wallet: the debt page's token for the user; no travel-card product is offered
            case "/user/index/debtUserInfo": {
                JsonObject token = new JsonObject();
                token.addProperty("token", "dc" + userId);
                return ok(token);
            }
            case "/user/Ydt": {
                JsonObject ydt = new JsonObject();
                ydt.addProperty("is_show", "0");
                return ok(ydt);
            }
            // ---- the user's feedback and why he cancelled a trip are kept
            case "/user/feedback":
                return save(userId, "feedback", "feedback_id", p);
            case "/feedback/recommendaddr":
            case "/order/feedback":
                return save(userId, "feedback", "feedback_id", p);
            case "/order/cancel_reason":
            case "/order/cancelreason":
                // why the user cancelled, by order (the classic screens' name and the newer one)
                return save(userId, "cancel_reason", "order_id", p);
            case "/order/abnormal": {
                // a doubt about a trip's fee, one per order (asked again, 400)
                JsonObject order = orders.get(p.get("order_id"));
                if (order == null) {
                    return envelope(404, "no such order", JsonNull.INSTANCE).toString();
                }
                if (order.has("abnormal")) {
                    return envelope(400, "该行程的费用疑问已提交", JsonNull.INSTANCE).toString();
                }
                if (!get) {
                    order.add("abnormal", new com.google.gson.Gson().toJsonTree(p));
                }
                return ok(JsonNull.INSTANCE);
            }
            // ---- the drawer's videos (data.json "videos", pictures served here), as {code: 0, result}
            case "/video/list": {
                JsonArray videos = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("videos")) {
                    JsonObject video = e.getAsJsonObject().deepCopy();
                    video.addProperty("img", baseUrl + video.get("img").getAsString());
                    videos.add(video);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.add("result", videos);
                return answer.toString();
            }
            // ---- uploads answer their own JSON (not the envelope)
            case "/greencar/ajax/upload.php": {
                // the address of the kept file part (multipartFields put it in the part's field)
                String kept = baseUrl + "/files/f" + ids.incrementAndGet();
                for (String v : p.values()) {
                    kept = v != null && v.startsWith(baseUrl + "/files/") ? v : kept;
                }
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.addProperty("msg", "ok");
                o.addProperty("file_id", kept.substring(kept.lastIndexOf('/') + 1));
                o.addProperty("url", kept);
                return o.toString();
            }
            default:
                break;
        }
        if (path.equals("/user/charge") && "16".equals(p.get("method"))) {
            // the order string of an Alipay charge, which the Alipay stand-in never completes
            return ok(new com.google.gson.JsonPrimitive("out_trade_no=\"" + ids.incrementAndGet() + "\"&total_fee=\"" + text(p, "amount") + "\""));
        }
        if (path.equals("/order/pay/channel") && "alipay".equals(p.get("channel")) && orders.containsKey(p.get("order_id"))) {
            // the Alipay order string for paying a trip, which the Alipay stand-in never completes
            JsonObject charge = new JsonObject();
            charge.addProperty("recharge_transaction_id", ids.incrementAndGet());
            charge.addProperty("result", "out_trade_no=\"" + ids.get() + "\"&total_fee=\""
                    + orders.get(p.get("order_id")).get("pay_amount").getAsString() + "\"");
            return ok(charge);
        }
        if (path.startsWith("/payment") || path.startsWith("/order/pay") || path.equals("/h5/balancepay")
                || path.equals("/user/balance") || path.equals("/user/charge")) {
            return envelope(400, "unpaid", JsonNull.INSTANCE).toString();
        }
        return UNKNOWN;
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
        if (p.containsKey("receipt_detail")) {
            // several invoices in one request: their titles and contents, the sum of their amounts
            JsonArray items = com.google.gson.JsonParser.parseString(p.get("receipt_detail")).getAsJsonArray();
            List<String> titles = new ArrayList<>(), contents = new ArrayList<>();
            double sum = 0;
            for (JsonElement item : items) {
                titles.add(item.getAsJsonObject().get("title").getAsString());
                contents.add(item.getAsJsonObject().get("content").getAsString());
                sum += Double.parseDouble(item.getAsJsonObject().get("amount").getAsString());
            }
            receipt.addProperty("heading", String.join("、", titles));
            receipt.addProperty("amount", String.format(java.util.Locale.US, "%.2f", sum));
            receipt.addProperty("content", String.join("、", contents));
            receipt.addProperty("count", String.valueOf(items.size()));
        }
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

    /** The user's invoice details as last given (none before the first request). */
    private static JsonObject lastReceipt(String userId) {
        JsonObject last = new JsonObject();
        for (JsonObject receipt : store(userId, "receipt").values()) {
            last = receipt;
        }
        return last;
    }

    /** What the user may still ask invoices for: the fares of his ended trips less the invoices asked. */
    private static String invoiceable(String userId) {
        double sum = 0;
        for (JsonObject order : orders.values()) {
            if (userId.equals(order.get("user_id").getAsString()) && order.get("status").getAsInt() == 7) {
                sum += Double.parseDouble(order.get("amount").getAsString());
            }
        }
        for (JsonObject receipt : store(userId, "receipt").values()) {
            sum -= Double.parseDouble(receipt.get("amount").getAsString());
        }
        return String.format(java.util.Locale.US, "%.2f", Math.max(sum, 0));
    }

    /** Whether the number has a password, and the key the app encrypts passwords with. */
    private static String existPassword(String phone) {
        JsonObject user = phone == null ? null : users.get(phone);
        JsonObject result = new JsonObject();
        result.addProperty("has_password", user != null && user.has("password") ? 1 : 0);
        result.addProperty("public_key", java.util.Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded()));
        return ok(result);
    }

    /** Moves the signed-in user to a new number that no one else has. */
    private static String changePhone(String userId, String phone) {
        if (phone.isEmpty() || users.containsKey(phone)) {
            return envelope(400, "该手机号已被使用", JsonNull.INSTANCE).toString();
        }
        JsonObject user = userById(userId);
        if (!user.has("cellphone")) {
            return envelope(401, "token expired", JsonNull.INSTANCE).toString();
        }
        users.remove(user.get("cellphone").getAsString());
        user.addProperty("cellphone", phone);
        users.put(phone, user);
        return envelope(200, "手机号修改成功", JsonNull.INSTANCE).toString();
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

    /** The key the push server hands out (PushStub). */
    static synchronized java.security.PublicKey pushKey() {
        return keyPair().getPublic();
    }

    /**
     * The user (his id, "" for the app's own token) of the access token a push connection sent
     * encrypted with pushKey() (PushStub); null for a token not issued here.
     */
    static synchronized String pushUser(String encryptedToken) {
        return tokens.get(decryptPassword(encryptedToken));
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
            if ("pwd".equals(p.get("vdtype")) && !"pwd".equals(p.get("login_type"))
                    && (!user.has("password") || !user.get("password").getAsString().equals(p.get("password")))) {
                // the older password screen sends the password as typed
                return envelope(400, "密码错误", JsonNull.INSTANCE).toString();
            }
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
        result.addProperty("device_id", Math.abs((long) access.hashCode()));
        result.addProperty("is_new_device", 0);
        result.addProperty("needValid", 0);
        if (!userId.isEmpty()) {
            result.add("user_info", userWithLevel(userId));
        }
        JsonObject answer = envelope(200, "ok", result);
        // the older login screens read the token pair and the user at the top of the answer
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", userId.isEmpty() ? "" : refresh);
        answer.addProperty("user_id", userId);
        return answer.toString();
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
        right.addProperty("title", "积分");
        right.addProperty("subtitle", "行程得积分");
        right.addProperty("desc_url", baseUrl + "/h5/points");
        JsonArray rights = new JsonArray();
        rights.add(right);
        level.add("level_flag_desc", rights);
        // a guest is shown the rights of membership
        level.add("rights_list", rights);
        return ok(level);
    }

    /**
     * The club invite: asked with the user's own number, his share code and the texts of data.json
     * (naming him) for the SMS, QR code and each channel; asked with other numbers, those of them
     * that are no user yet (comma-joined).
     */
    private static String svipInvite(String userId, String cellphone) {
        JsonObject user = userById(userId);
        JsonObject result = new JsonObject();
        if (!cellphone.equals(user.has("cellphone") ? user.get("cellphone").getAsString() : null)) {
            StringBuilder free = new StringBuilder();
            for (String number : cellphone.split(",")) {
                if (!number.isEmpty() && !users.containsKey(number)) {
                    free.append(free.length() == 0 ? "" : ",").append(number);
                }
            }
            result.addProperty("cellphone", free.toString());
            return ok(result);
        }
        JsonObject texts = data.getAsJsonObject("svip_invite");
        String name = user.get("name").getAsString().isEmpty() ? user.get("cellphone").getAsString() : user.get("name").getAsString();
        result.addProperty("share_code", "SV" + userId);
        result.addProperty("share_title", texts.get("title").getAsString());
        result.addProperty("share_prefix", String.format(texts.get("content").getAsString(), name));
        result.addProperty("qrcode_tip", texts.get("qrcode_tip").getAsString());
        for (String channel : new String[] {"wechat", "friends", "weibo"}) {
            JsonObject share = new JsonObject();
            share.addProperty("title", texts.get("title").getAsString());
            share.addProperty("content", String.format(texts.get("content").getAsString(), name));
            share.addProperty("image", "");
            result.add(channel, share);
        }
        return ok(result);
    }

    /** The preference choices of data.json, each marked with whether this user picked it. */
    private static String userFavors(String userId) {
        JsonObject picked = store(userId, "favor").get("picked");
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("favors")) {
            JsonObject favor = e.getAsJsonObject().deepCopy();
            String key = favor.get("favor_key").getAsString();
            favor.addProperty("selected", picked != null && picked.has(key) ? picked.get(key).getAsInt() : 0);
            all.add(favor);
        }
        return ok(all);
    }

    /** Keeps the picks sent as a JSON map of favour key to 1 or 0. */
    private static String saveFavors(String userId, String favor) {
        store(userId, "favor").put("picked", com.google.gson.JsonParser.parseString(favor.isEmpty() ? "{}" : favor).getAsJsonObject());
        return ok(JsonNull.INSTANCE);
    }

    /** The user's coupons with their count, as the coupon list reads them. */
    private static String userCoupons(String userId) {
        JsonObject page = new JsonObject();
        JsonArray all = list(userId, "coupon");
        page.add("list", all);
        JsonObject count = new JsonObject();
        int total = 0;
        for (JsonElement c : all) {
            total += c.getAsJsonObject().get("facevalue").getAsInt();
        }
        count.addProperty("coupon_cnt", String.valueOf(all.size()));
        count.addProperty("coupon_amount", String.valueOf(total));
        page.add("coupon", count);
        return ok(page);
    }

    /** A code of data.json's "coupon_codes" gives the user that coupon once; any other code is refused. */
    private static String exchangeCoupon(String userId, String code) {
        JsonObject coupon = data.getAsJsonObject("coupon_codes").getAsJsonObject(code.trim().toUpperCase());
        if (coupon == null || store(userId, "coupon").containsKey(code.trim().toUpperCase())) {
            return envelope(400, "兑换码无效或已使用", JsonNull.INSTANCE).toString();
        }
        coupon = coupon.deepCopy();
        coupon.addProperty("id", ids.incrementAndGet());
        store(userId, "coupon").put(code.trim().toUpperCase(), coupon);
        return envelope(200, "", JsonNull.INSTANCE).toString();
    }

    /** The user with the member level the wallet and my page read under "memberInfo", his coupons' count and the preference flags he saved. */
    private static JsonObject userWithLevel(String userId) {
        JsonObject user = userById(userId).deepCopy();
        user.add("memberInfo", com.google.gson.JsonParser.parseString(userLevel(userId)).getAsJsonObject().get("result"));
        user.addProperty("invoiceable_amount", invoiceable(userId));
        user.addProperty("coupon_cnt", String.valueOf(store(userId, "coupon").size()));
        JsonObject picked = store(userId, "favor").get("picked");
        user.add("favor", picked == null ? new JsonObject() : picked);
        return user;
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
            user.addProperty("invoiceable_amount", "0.00");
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

    /** The user's addresses under the names the older screens read (address_name) and those the newer ones read (addressName, addressId). */
    private static JsonArray addresses(String userId) {
        JsonArray all = list(userId, "address");
        for (JsonElement e : all) {
            JsonObject address = e.getAsJsonObject();
            for (String key : new ArrayList<>(address.keySet())) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("_([a-z])").matcher(key);
                StringBuffer camel = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(camel, m.group(1).toUpperCase());
                }
                address.add(m.appendTail(camel).toString(), address.get(key));
            }
            address.add("addressId", address.get("user_address_id"));
        }
        return all;
    }

    /** The classic address picker reads the user's addresses under data.common_info. */
    private static String commonAddresses(String userId) {
        JsonObject data = new JsonObject();
        data.add("common_info", list(userId, "address"));
        JsonObject o = envelope(200, "ok", data);
        o.add("data", data);
        return o.toString();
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

    /** A record made by a POST that answers 201 Created (in the HTTP status and the envelope). */
    private static String created(String answer) {
        return answer.replaceFirst("^\\{\"ret_code\":200,", "{\"ret_code\":201,");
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

    private static String driverInfo(String userId, String driverId) {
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
        // what the driver page shares: data.json's texts, with the driver's page on this host
        JsonObject texts = data.getAsJsonObject("driver_share"), share = new JsonObject();
        share.addProperty("share_title", String.format(texts.get("title").getAsString(), d.get("name").getAsString()));
        share.addProperty("share_desc", texts.get("desc").getAsString());
        share.addProperty("share_url", baseUrl + "/driver/share?driver_id=" + driverId);
        info.add("share_info", share);
        // the asking passenger's marks on the driver, and how many passengers keep him collected
        int collectTimes = 0;
        for (Map.Entry<String, Map<String, JsonObject>> e : lists.entrySet()) {
            collectTimes += e.getKey().endsWith("/collect") && e.getValue().containsKey(driverId) ? 1 : 0;
        }
        boolean collected = store(userId, "collect").containsKey(driverId);
        info.addProperty("is_collected", collected ? 1 : 0);
        info.addProperty("is_blacked", store(userId, "black").containsKey(driverId) ? 1 : 0);
        info.addProperty("collect_times", collectTimes);
        // the newer pages read the driver under "result", the classic driver page reads it in place
        JsonObject answer = envelope(200, "ok", info);
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            answer.add(e.getKey(), e.getValue());
        }
        answer.addProperty("is_collected", collected); // a true/false there
        return answer.toString();
    }

    /** A page (limit, offset) of the driver's comments: those kept on his orders, newest first, then his comments in data.json. */
    private static String driverComments(Map<String, String> p) {
        java.util.List<JsonElement> all = new java.util.ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.has("comment_score") && order.has("driverId") && order.get("driverId").getAsString().equals(p.get("driver_id"))) {
                JsonObject user = userById(order.get("user_id").getAsString());
                JsonObject c = new JsonObject();
                c.addProperty("order_id", order.get("serviceOrderId").getAsLong());
                c.addProperty("create_time", order.get("comment_time").getAsLong());
                c.addProperty("name", user.has("name") ? user.get("name").getAsString() : "");
                c.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "");
                c.addProperty("city", order.get("city").getAsString());
                c.addProperty("content", order.get("comment_content").getAsString());
                c.addProperty("score", order.get("comment_score").getAsInt());
                StringBuilder tags = new StringBuilder();
                for (JsonElement tag : order.getAsJsonArray("comment_tags")) {
                    tags.append(tags.length() == 0 ? "" : " ").append(tag.getAsJsonObject().get("tagText").getAsString());
                }
                c.addProperty("tag_content", tags.toString());
                all.add(0, c);
            }
        }
        JsonObject d = driver(p.get("driver_id"));
        if (d != null && d.has("comments")) {
            d.getAsJsonArray("comments").forEach(all::add);
        }
        int offset = (int) number(p, "offset");
        int limit = p.containsKey("limit") ? (int) number(p, "limit") : all.size();
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", all.size());
        page.add("list", list);
        return ok(page);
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

    /** A coordinate of the request under its short name (start_lat) or its long one (start_latitude). */
    private static double coordinate(Map<String, String> p, String shortName, String longName) {
        return p.containsKey(shortName) ? number(p, shortName) : number(p, longName);
    }

    /** Straight-line distance in km between the request's start and end; 0 without an end (0,0). */
    private static double km(Map<String, String> p) {
        double startLat = coordinate(p, "start_lat", "start_latitude"), startLng = coordinate(p, "start_lng", "start_longitude");
        double endLat = coordinate(p, "end_lat", "end_latitude"), endLng = coordinate(p, "end_lng", "end_longitude");
        if (endLat == 0 && endLng == 0) {
            return 0;
        }
        double lat1 = Math.toRadians(startLat), lat2 = Math.toRadians(endLat);
        double dLat = lat2 - lat1, dLng = Math.toRadians(endLng - startLng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String price(JsonObject car, double km, double minutes) {
        double fare = 0;
        // the sum of the fee lines as the bill shows them (endFees), each to the cent
        for (double line : new double[]{car.get("base_price").getAsDouble(), km * car.get("price_per_km").getAsDouble(),
                minutes * car.get("price_per_minute").getAsDouble()}) {
            fare += Double.parseDouble(String.format(java.util.Locale.US, "%.2f", line));
        }
        return String.format(java.util.Locale.US, "%.2f", fare);
    }

    private static String estimate(Map<String, String> p) {
        double km = km(p);
        double minutes = km / data.get("speed_km_per_hour").getAsDouble() * 60;
        JsonObject result = new JsonObject();
        // the way in metres and seconds, as the home page's route label and the estimate pop-up read them
        result.addProperty("distance", Math.round(km * 1000));
        result.addProperty("time_length", Math.round(minutes * 60));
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
        route.add(point(number(p, "in_lat"), number(p, "in_lng")));
        route.add(point(number(p, "out_lat"), number(p, "out_lng")));
        result.add("route", route);
        return ok(result);
    }

    private static String location(Map<String, String> p) {
        double lat = number(p, "lat"), lng = number(p, "lng");
        JsonObject info = point(lat, lng);
        info.addProperty("city", "");
        info.addProperty("formatted_address", String.format(java.util.Locale.US, "%.5f,%.5f", lat, lng));
        // the address of the nearest known place, and the service city it lies in (data.json "cities")
        java.util.List<com.baidu.mapapi.search.core.PlaceBook.Place> near = com.baidu.mapapi.search.core.PlaceBook.near(
                new com.baidu.mapapi.model.LatLng(lat, lng), 50000, 1);
        if (!near.isEmpty()) {
            com.baidu.mapapi.search.core.PlaceBook.Place place = near.get(0);
            info.addProperty("province", place.province);
            info.addProperty("city", place.city);
            info.addProperty("district", place.district);
            info.addProperty("street", place.street);
            info.addProperty("street_number", place.streetNumber);
            info.addProperty("formatted_address", place.address);
            info.addProperty("building_name", place.name);
            JsonObject city = data.getAsJsonObject("cities").getAsJsonObject(place.city);
            if (city != null) {
                info.addProperty("short", city.get("short").getAsString());
                info.addProperty("en", city.get("en").getAsString());
            }
        }
        JsonObject result = new JsonObject();
        JsonObject dataBean = new JsonObject();
        dataBean.add("location_info", info);
        java.util.List<JsonObject> nearest = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject c = point(d.get("lat").getAsDouble(), d.get("lng").getAsDouble());
            c.addProperty("driver_id", d.get("id").getAsString());
            c.addProperty("car_type_id", d.get("car_type_id").getAsInt());
            // how far the car is and how many minutes it needs at the data's speed
            double metres = com.baidu.mapapi.utils.DistanceUtil.getDistance(new com.baidu.mapapi.model.LatLng(lat, lng),
                    new com.baidu.mapapi.model.LatLng(d.get("lat").getAsDouble(), d.get("lng").getAsDouble()));
            c.addProperty("distance", Math.round(metres));
            c.addProperty("duration", (int) Math.ceil(metres / 1000 / data.get("speed_km_per_hour").getAsDouble() * 60));
            nearest.add(c);
        }
        nearest.sort(java.util.Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
        JsonArray cars = new JsonArray();
        for (JsonObject c : nearest) {
            cars.add(c);
        }
        dataBean.add("car_list", cars);
        if (cars.size() > 0) {
            dataBean.add("duration", cars.get(0).getAsJsonObject().get("duration"));
        }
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
        if (!p.containsKey("car_type_id")) {
            // no car type named (the classic form): the server dispatches its first car type
            carTypeId = data.getAsJsonArray("cars").get(0).getAsJsonObject().get("car_type_id").getAsInt();
        }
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
        order.addProperty("business_type", 10);
        order.addProperty("told_status", 1);
        // a number of data.json's prepay_cellphones prepays its orders (prepay_amount, unpaid);
        // one of fast_payment_cellphones has one-click pay on
        JsonElement phone = userById(userId).get("cellphone");
        boolean prepay = data.getAsJsonArray("prepay_cellphones").contains(phone);
        order.addProperty("is_prepayment", prepay ? 1 : 0);
        order.addProperty("prepayment_amount", prepay ? data.get("prepay_amount").getAsString() : "0");
        order.addProperty("fast_payment_switch", data.getAsJsonArray("fast_payment_cellphones").contains(phone) ? 1 : 0);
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
        if (assure != null && data.getAsJsonArray("assure_cellphones").contains(userById(userId).get("cellphone"))) {
            // a user the risk control holds (no credit record) gets these products only against a
            // guarantee: the order waits for /order/confirm (no credit card is bound here)
            order.addProperty("status", 0);
            JsonArray pending = new JsonArray();
            pending.add(id);
            return wind(userId, assure.getAsInt(), "该行程需要担保后才能用车", data.get("assure_amount").getAsString(), pending);
        }
        // the newer screens read the order under "orderinfo", the classic form reads it in place
        JsonObject result = orderInfo(order);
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

    /** A guaranteed order is taken on (status 2, past 1 as the app's guarantee poll waits for) and goes on to dispatch. */
    private static String confirm(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        order.addProperty("status", 2);
        JsonObject result = new JsonObject();
        result.addProperty("order_id", orderId);
        result.addProperty("account_amount", "0");
        return ok(result);
    }

    /** The bill is confirmed; nothing is taken from a balance here, so all of it is left to pay online. */
    private static String payConfirm(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || !order.has("pay_amount")) {
            return envelope(404, "no such ended order", JsonNull.INSTANCE).toString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("pay_amount", order.get("pay_amount").getAsString());
        return ok(result);
    }

    /** The fare of a trip in service so far: its fee lines over the way, as the billing detail shows them. */
    private static String realtimeCharge(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        JsonObject priced = order.deepCopy();
        endFees(priced);
        JsonObject info = new JsonObject();
        info.add("detail", priced.getAsJsonObject("fee_data").get("detail"));
        JsonObject result = new JsonObject();
        result.addProperty("fee", order.get("amount").getAsString());
        result.add("info", info);
        return ok(result);
    }

    /** The ways an ended trip can be paid (Alipay first), for the one-step pay page. */
    private static String payChannels(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || !order.has("pay_amount")) {
            return envelope(404, "no such ended order", JsonNull.INSTANCE).toString();
        }
        JsonObject result = new JsonObject();
        result.addProperty("pay_amount", order.get("pay_amount").getAsFloat());
        result.addProperty("all_cash_amount", order.get("pay_amount").getAsFloat());
        result.addProperty("other_pay", order.get("pay_amount").getAsFloat());
        result.addProperty("is_show_balance", 0);
        JsonArray list = new JsonArray();
        String[][] channels = {{"alipay", "支付宝支付"}, {"wechat", "微信支付"}, {"unionpay", "银联支付"}};
        for (String[] c : channels) {
            JsonObject channel = new JsonObject();
            channel.addProperty("channel", c[0]);
            channel.addProperty("channel_name", c[1]);
            channel.addProperty("is_recommend", list.size() == 0 ? 1 : 0);
            list.add(channel);
        }
        result.add("pay_list", list);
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
        if (order != null) {
            advance(order);
        }
        return order == null ? envelope(404, "no such order", JsonNull.INSTANCE).toString() : ok(orderInfo(order));
    }

    /**
     * The programs of today's schedule, an hour each from the last full hour (the first one on air),
     * with the user's favourites marked; only the favourites, with their recordings, for the replays.
     */
    private static JsonObject programs(String userId, boolean favouritesOnly) {
        JsonObject broadcast = data.getAsJsonObject("broadcast");
        long now = System.currentTimeMillis() / 1000;
        long start = now - now % 3600;
        JsonArray list = new JsonArray();
        for (JsonElement e : broadcast.getAsJsonArray("programs")) {
            JsonObject program = e.getAsJsonObject().deepCopy();
            String id = program.get("program_id").getAsString();
            boolean favourite = store(userId, "program").containsKey(id);
            program.addProperty("anchor_id", broadcast.getAsJsonObject("anchor").get("anchor_id").getAsInt());
            program.addProperty("anchor_name", broadcast.getAsJsonObject("anchor").get("user_nickname").getAsString());
            program.addProperty("start_time", start);
            program.addProperty("end_time", start + 3600);
            program.addProperty("is_favorite", favourite ? 1 : 0);
            program.addProperty("material_path", baseUrl + program.get("material_path").getAsString());
            program.addProperty("material_image", baseUrl + program.get("material_image").getAsString());
            start += 3600;
            if (!favouritesOnly || favourite) {
                list.add(program);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", list.size());
        page.addProperty("systemTime", now);
        page.add("list", list);
        return page;
    }

    /** The albums of data.json under the tag (the recommended ones, or the tag's list), as {code, data}; covers served here. */
    private static JsonObject albums(String tagId, boolean recommended) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("broadcast").getAsJsonArray("albums")) {
            JsonObject album = e.getAsJsonObject().deepCopy();
            album.addProperty("cover_url", baseUrl + album.get("cover_url").getAsString());
            for (JsonElement track : album.getAsJsonArray("audio_list")) {
                track.getAsJsonObject().addProperty("cover_url", baseUrl + track.getAsJsonObject().get("cover_url").getAsString());
            }
            if (album.get("tag_id").getAsString().equals(tagId) && album.get("recommend").getAsBoolean() == recommended) {
                list.add(album);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", list);
        return answer;
    }

    /** The user agreement of data.json, marked to be signed or not. */
    private static JsonObject protocol(boolean needSign) {
        JsonObject protocol = data.getAsJsonObject("protocol").deepCopy();
        protocol.addProperty("protocol_url", baseUrl + protocol.get("protocol_url").getAsString());
        protocol.addProperty("is_need_sign", needSign ? 1 : 0);
        return protocol;
    }

    /**
     * Today's daily tasks of data.json for the user, each with its status: 0 not done, 1 done with its
     * coins to take, 2 coins taken. A "sign_in" task is done by any signed-in user, a "share" one by a share today.
     */
    private static JsonArray dayTasks(String userId) {
        String today = java.time.LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("broadcast").getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            String doneBy = task.remove("done_by").getAsString();
            boolean done = "sign_in".equals(doneBy) ? !userId.isEmpty() : store(userId, "task_done").containsKey(today + "/" + doneBy);
            String key = today + "/" + task.get("task_id").getAsString() + "/" + task.get("sub_type").getAsString();
            task.addProperty("status", store(userId, "coin").containsKey(key) ? 2 : done ? 1 : 0);
            list.add(task);
        }
        return list;
    }

    /** Takes a done task's coins once a day (status "1"); else status "0" and why. */
    private static String earnTaskReward(String userId, String taskId, String subTaskId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("msg", "没有该任务");
        for (JsonElement e : dayTasks(userId)) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("task_id").getAsString().equals(taskId) && task.get("sub_type").getAsString().equals(subTaskId)) {
                int status = task.get("status").getAsInt();
                if (status == 1) {
                    store(userId, "coin").put(java.time.LocalDate.now() + "/" + taskId + "/" + subTaskId, task);
                }
                answer.addProperty("status", status == 1 ? "1" : "0");
                answer.addProperty("msg", status == 0 ? "任务还未完成" : status == 2 ? "今天已领取过" : "");
            }
        }
        return ok(answer);
    }

    /** Adds one program (program_id) or all of an anchor's (anchor_id) to the favourites, or cancels one. */
    private static String favoritePrograms(String userId, String path, Map<String, String> p) {
        if (userId.isEmpty()) {
            return envelope(401, "请先登录", JsonNull.INSTANCE).toString();
        }
        for (JsonElement e : data.getAsJsonObject("broadcast").getAsJsonArray("programs")) {
            String id = e.getAsJsonObject().get("program_id").getAsString();
            if (path.endsWith("Addprogramfavorites") || id.equals(p.get("program_id"))) {
                if (path.endsWith("Cancelprogramfavorite")) {
                    store(userId, "program").remove(id);
                } else {
                    store(userId, "program").put(id, e.getAsJsonObject());
                }
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** Keeps a comment on the order: its score, text and tag ids; the order is commented from then on. */
    private static String orderComment(Map<String, String> p) {
        JsonObject order = orders.get(p.get("order_id"));
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        order.addProperty("is_commented", true);
        order.addProperty("comment_score", (int) number(p, "score"));
        order.addProperty("comment_content", text(p, "content"));
        order.addProperty("comment_time", System.currentTimeMillis() / 1000);
        JsonArray chosen = new JsonArray();
        for (Map.Entry<String, JsonElement> level : commentStarTags().getAsJsonObject("comment_tag").getAsJsonObject("data").entrySet()) {
            for (JsonElement tag : level.getValue().getAsJsonArray()) {
                if (("," + text(p, "comment_tag_id") + ",").contains("," + tag.getAsJsonObject().get("commentTagId").getAsString() + ",")) {
                    chosen.add(tag);
                }
            }
        }
        order.add("comment_tags", chosen);
        return ok(JsonNull.INSTANCE);
    }

    /** The comment tags of data.json for each star level (1-2 stars the faults, 3-5 the praise) and each level's tip. */
    private static JsonObject commentStarTags() {
        JsonObject tags = new JsonObject();
        JsonArray names = data.getAsJsonArray("comment_tags");
        for (int level = 1; level <= 5; level++) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < names.size(); i++) {
                JsonObject tag = new JsonObject();
                tag.addProperty("commentTagId", level * 100 + i);
                tag.addProperty("conflictTagId", -1);
                tag.addProperty("tagText", (level < 3 ? "Not " : "") + names.get(i).getAsString());
                tag.addProperty("type", level < 3 ? -1 : 1);
                list.add(tag);
            }
            tags.add(String.valueOf(level), list);
        }
        JsonObject answer = new JsonObject();
        answer.add("comment_tag", new JsonObject());
        answer.getAsJsonObject("comment_tag").add("data", tags);
        answer.add("comment_text", new JsonObject());
        answer.getAsJsonObject("comment_text").add("data", data.get("comment_texts"));
        return answer;
    }

    /** The classic screen's tag list: the 5-star praise and the 1-star faults, under the names its parsing reads. */
    private static JsonArray commentTags() {
        JsonArray list = new JsonArray();
        JsonObject levels = commentStarTags().getAsJsonObject("comment_tag").getAsJsonObject("data");
        for (String level : new String[]{"5", "1"}) {
            for (JsonElement e : levels.getAsJsonArray(level)) {
                JsonObject tag = e.getAsJsonObject(), out = new JsonObject();
                out.add("comment_tag_id", tag.get("commentTagId"));
                out.add("conflict_tag_id", tag.get("conflictTagId"));
                out.add("tag_text", tag.get("tagText"));
                out.add("type", tag.get("type"));
                out.addProperty("rank", list.size());
                out.addProperty("flag", 3);
                list.add(out);
            }
        }
        return list;
    }

    /** The kept order under the names the app's order detail reads (order_id, driver_id, ...). */
    private static JsonObject orderInfo(JsonObject order) {
        JsonObject info = order.deepCopy();
        String[][] names = {{"serviceOrderId", "order_id"}, {"serviceOrderId", "service_order_id"}, {"carTypeId", "car_type_id"},
                {"productTypeId", "product_type_id"}, {"isAsap", "is_asap"}, {"startPosition", "start_position"},
                {"endPosition", "end_position"}, {"expectStartTime", "expect_start_time"}, {"startTime", "start_time"}, {"endTime", "end_time"},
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
        info.add("booking_info", bookingInfo(order));
        return info;
    }

    /** The booking as the order detail page lists it: time and way, passenger, service. */
    private static JsonObject bookingInfo(JsonObject order) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        JsonObject car = car(order.get("carTypeId").getAsInt());
        String[][][] groups = {
                {{"用车时间", format.format(new java.util.Date(order.get("expectStartTime").getAsLong() * 1000))},
                        {"上车地点", order.get("startPosition").getAsString()}, {"下车地点", order.get("endPosition").getAsString()}},
                {{"乘车人", (order.get("passengerName").getAsString() + " " + order.get("passengerPhone").getAsString()).trim()}},
                {{"车型", car == null ? "" : car.get("name").getAsString()}}};
        JsonArray data = new JsonArray();
        for (String[][] group : groups) {
            JsonArray rows = new JsonArray();
            for (String[] row : group) {
                JsonObject o = new JsonObject();
                o.addProperty("title", row[0]);
                o.addProperty("content", row[1]);
                rows.add(o);
            }
            data.add(rows);
        }
        JsonObject booking = new JsonObject();
        booking.add("data", data);
        return booking;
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
            (status == 8 || status == 9 || status == 7 ? history : unfinished).add(orderInfo(order));
        }
        JsonObject result = new JsonObject();
        result.add("unfinished", unfinished);
        result.add("history", history);
        return ok(result);
    }

    private static String homeNotification(String userId) {
        JsonArray journeys = new JsonArray();
        List<JsonObject> all = new ArrayList<>(orders.values());
        Collections.reverse(all);
        for (JsonObject order : all) {
            int status = order.get("status").getAsInt();
            boolean owed = order.has("pay_amount") && Double.parseDouble(order.get("pay_amount").getAsString()) > 0
                    && order.get("payStatus").getAsInt() != 3;
            if (userId.equals(order.get("user_id").getAsString()) && (status >= 2 && status <= 6 || status >= 7 && owed)) {
                advance(order);
                journeys.add(orderInfo(order));
            }
        }
        return ok(journeys);
    }

    private static String orderStatus(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        advance(order);
        dispatchWhenDue(order);
        JsonObject result = new JsonObject();
        result.addProperty("status", order.get("status").getAsInt());
        result.addProperty("user_id", order.get("user_id").getAsString());
        result.addProperty("driver_id", order.has("driverId") ? order.get("driverId").getAsLong() : 0);
        return ok(result);
    }

    /**
     * An order the server dispatches itself (its status polled while it waits, status 1) gets the
     * first driver of its car type one step after the first poll.
     */
    private static void dispatchWhenDue(JsonObject order) {
        if (order.get("status").getAsInt() != 1 || order.has("driverId")) {
            return;
        }
        if (!order.has("polled_since")) {
            order.addProperty("polled_since", System.currentTimeMillis());
        }
        if (System.currentTimeMillis() - order.get("polled_since").getAsLong() >= stepSeconds() * 1000) {
            dispatch(order.get("serviceOrderId").getAsString());
        }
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
                assignDriver(order, d);
                break;
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The order gets the driver and his car; the trip then moves on by itself (see advance). */
    private static void assignDriver(JsonObject order, JsonObject d) {
        order.addProperty("driverId", d.get("id").getAsLong());
        order.addProperty("driverName", d.get("name").getAsString());
        order.addProperty("driverPhone", d.get("cellphone").getAsString());
        order.addProperty("vehicle_number", d.get("vehicle_number").getAsString());
        order.addProperty("driver_photo_id", d.get("photo_id").getAsString());
        order.addProperty("car_brand", d.get("brand").getAsString());
        order.addProperty("color", d.get("color_name").getAsString());
        order.addProperty("car_type", car(d.get("car_type_id").getAsInt()).get("name").getAsString());
        order.addProperty("status", 4);
        order.addProperty("is_departed", 1);
        order.addProperty("step_at", System.currentTimeMillis());
    }

    /** Seconds between the steps of a trip: data.json's trip_step_seconds, or the setting backend.trip_step_seconds. */
    private static double stepSeconds() {
        return Double.parseDouble(System.getProperty("backend.trip_step_seconds", data.get("trip_step_seconds").getAsString()));
    }

    /**
     * A trip with a driver moves on one step when it is read stepSeconds after the last step, as
     * the driver reports it: the car arrives (5), the service starts (6), the trip ends (7) with
     * its cost to pay. Each step is stored with its time.
     */
    private static void advance(JsonObject order) {
        int status = order.get("status").getAsInt();
        long now = System.currentTimeMillis();
        if (!order.has("step_at") || status < 4 || status >= 7
                || now - order.get("step_at").getAsLong() < stepSeconds() * 1000) {
            return;
        }
        order.addProperty("status", status + 1);
        order.addProperty(status == 4 ? "arrival_time" : status == 5 ? "startTime" : "endTime", now / 1000);
        order.addProperty("step_at", now);
        order.addProperty("is_fee_computed", status + 1 == 7 ? 1 : 0);
        if (status + 1 == 7) {
            endFees(order);
        }
    }

    /**
     * What the push server tells the connected users (PushStub): their trips move on as the driver
     * reports them (advance), and each change of an order's status since they were last told is one
     * message of the app's push array: the order message (class 1, by type), and while the trip runs
     * the system line of the trip's chat that has the trip screen read the order again (class 2,
     * message_class 1). While the driver drives (4, 6) his position goes every two seconds (class 100;
     * the setting backend.position_seconds, 0 for none), on his way from his place to the start, then
     * from the start to the end.
     */
    static synchronized Map<Long, JsonArray> pushMessages(java.util.Set<Long> userIds) {
        Map<Long, JsonArray> out = new HashMap<>();
        long now = System.currentTimeMillis();
        for (JsonObject order : orders.values()) {
            long user = order.get("user_id").getAsString().isEmpty() ? 0 : Long.parseLong(order.get("user_id").getAsString());
            if (!order.has("told_status") || !userIds.contains(user)) {
                continue;
            }
            advance(order);
            JsonArray messages = new JsonArray();
            int status = order.get("status").getAsInt();
            String id = order.get("serviceOrderId").getAsString();
            String[] told = {null, null, null, null, "RECEPTION_DRIVER:司机已接单，车辆正在赶来", "DRIVER_ARRIVE:司机已到达上车地点",
                    "SERVICE_START:行程开始", "SERVICE_DONE:行程已结束，请支付车费", "SERVICE_CANCEL:行程已取消"};
            if (status != order.get("told_status").getAsInt() && status < told.length && told[status] != null) {
                String[] t = told[status].split(":");
                JsonObject content = new JsonObject();
                content.addProperty("order_id", id);
                JsonObject message = new JsonObject();
                message.addProperty("class", 1);
                message.addProperty("id", "m" + ids.incrementAndGet());
                message.addProperty("type", t[0]);
                message.addProperty("summary", t[1]);
                message.addProperty("create_time", now / 1000);
                message.add("content", content);
                messages.add(message);
                if (status <= 6) {
                    JsonObject title = new JsonObject();
                    title.addProperty("title", t[1]);
                    JsonObject line = new JsonObject();
                    line.addProperty("session_id", id);
                    line.addProperty("message_id", "m" + ids.incrementAndGet());
                    line.addProperty("insert_at", now / 1000);
                    line.addProperty("message_type", "6");
                    line.addProperty("chat_type", "2");
                    line.addProperty("topic", id);
                    line.addProperty("user_type", 10);
                    line.addProperty("content", title.toString());
                    line.addProperty("message_class", "1");
                    JsonObject chat = new JsonObject();
                    chat.addProperty("class", 2);
                    chat.addProperty("summary", t[1]);
                    chat.add("content", line);
                    messages.add(chat);
                }
            }
            order.addProperty("told_status", status);
            double every = Double.parseDouble(System.getProperty("backend.position_seconds", "2"));
            if ((status == 4 || status == 6) && every > 0 && now - (order.has("located_at") ? order.get("located_at").getAsLong() : 0) >= every * 1000) {
                JsonObject d = driver(order.get("driverId").getAsString());
                double[] from = status == 4 ? new double[]{d.get("lat").getAsDouble(), d.get("lng").getAsDouble()}
                        : new double[]{order.get("start_lat").getAsDouble(), order.get("start_lng").getAsDouble()};
                double[] to = status == 4 ? new double[]{order.get("start_lat").getAsDouble(), order.get("start_lng").getAsDouble()}
                        : new double[]{order.get("end_lat").getAsDouble(), order.get("end_lng").getAsDouble()};
                double part = Math.min(1, (now - order.get("step_at").getAsLong()) / Math.max(1, stepSeconds() * 1000));
                JsonObject where = new JsonObject();
                where.addProperty("in_coord_type", "baidu");
                where.addProperty("latitude", from[0] + (to[0] - from[0]) * part);
                where.addProperty("longitude", from[1] + (to[1] - from[1]) * part);
                where.addProperty("accuracy", 10);
                where.addProperty("provider", "gps");
                JsonObject position = new JsonObject();
                position.addProperty("class", 100);
                position.add("content", where);
                messages.add(position);
                order.addProperty("located_at", now);
            }
            if (messages.size() > 0) {
                out.computeIfAbsent(user, u -> new JsonArray()).addAll(messages);
            }
        }
        return out;
    }

    /** The cost of an ended trip, by the car type's prices over its way: the lines the end screens show. */
    private static void endFees(JsonObject order) {
        Map<String, String> way = new HashMap<>();
        for (String key : new String[]{"start_lat", "start_lng", "end_lat", "end_lng"}) {
            way.put(key, order.get(key).getAsString());
        }
        JsonObject car = car(order.get("carTypeId").getAsInt());
        double km = km(way), minutes = km / data.get("speed_km_per_hour").getAsDouble() * 60;
        String[][] lines = {{"起步价", String.format(java.util.Locale.US, "%.2f", car.get("base_price").getAsDouble())},
                {String.format(java.util.Locale.US, "里程费(%.1f公里)", km), String.format(java.util.Locale.US, "%.2f", km * car.get("price_per_km").getAsDouble())},
                {String.format(java.util.Locale.US, "时长费(%.0f分钟)", minutes), String.format(java.util.Locale.US, "%.2f", minutes * car.get("price_per_minute").getAsDouble())}};
        JsonArray main = new JsonArray(), detail = new JsonArray(), realPay = new JsonArray();
        for (String[] line : lines) {
            JsonObject m = new JsonObject();
            m.addProperty("title", line[0]);
            m.addProperty("value", line[1] + "元");
            main.add(m);
            JsonObject d = new JsonObject();
            d.addProperty("title", line[0]);
            d.addProperty("fee", line[1]);
            d.addProperty("unit", "元");
            detail.add(d);
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("title", "实付");
        paid.addProperty("fee", order.get("amount").getAsString());
        paid.addProperty("unit", "元");
        realPay.add(paid);
        JsonObject feeData = new JsonObject();
        feeData.add("detail", detail);
        feeData.add("realPay", realPay);
        order.add("main_fee_data", main);
        order.add("fee_data", feeData);
        order.addProperty("pay_amount", order.get("amount").getAsString());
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
                JsonObject price = new JsonObject();
                price.addProperty("content", "约" + order.get("amount").getAsString() + "元");
                price.addProperty("let_it_red_and_big", order.get("amount").getAsString());
                c.add("show_price_desc", price);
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
        assignDriver(order, d);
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
        if (quit && status == 6) {
            return envelope(400, "行程已开始，无法取消", JsonNull.INSTANCE).toString();
        }
        order.addProperty("status", 8);
        // once the car has arrived (5) the cancel fee is owed, kept as the order's amount to pay
        String fee = quit && status == 5 ? data.get("cancel_fee").getAsString() : "0";
        order.addProperty("pay_amount", fee);
        if (fee.equals("0")) {
            order.addProperty("payStatus", 3);
        }
        if (!quit) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "cancelled");
        result.addProperty("msg_color", "");
        result.addProperty("money", fee);
        result.addProperty("pay_amount", Float.parseFloat(fee));
        return ok(result);
    }

    private static String preQuit(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            return envelope(404, "no such order", JsonNull.INSTANCE).toString();
        }
        // the cancel rules: free (1001, asked in a dialog) until the car arrives; once it has
        // arrived (5) a cancel fee (1005, shown on the cancel screen); no cancel once in service
        int status = order.get("status").getAsInt();
        if (status >= 6) {
            return envelope(400, "行程已开始，无法取消", JsonNull.INSTANCE).toString();
        }
        String fee = data.get("cancel_fee").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("code", status == 5 ? 1005 : 1001);
        result.addProperty("msg", status == 5 ? "司机已到达上车地点，现在取消需支付取消费" : "司机正在赶来，确定取消行程吗？");
        result.addProperty("msg_color", status == 5 ? fee + "元 取消费" : "");
        result.addProperty("money", status == 5 ? fee : "0");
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
                if (!get) {
                    // the account page sends the user's name
                    user.addProperty("name", text(p, "name"));
                    o.addProperty("code", 200);
                    return o.toString();
                }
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
            case "/order/track": {
                // the classic route screen's track: the order's start and end, as a top-level array
                JsonObject order = classicOrders.get(p.get("order_id"));
                JsonArray track = new JsonArray();
                if (order != null) {
                    track.add(point(order.get("expect_start_latitude").getAsDouble(), order.get("expect_start_longitude").getAsDouble()));
                    track.add(point(order.get("expect_end_latitude").getAsDouble(), order.get("expect_end_longitude").getAsDouble()));
                }
                return track.toString();
            }
            // ---- the classic screens' start data: config version, cities, prices, the city of a point
            case "/app":
            case "/config":
                // both carry the versioned config: the app's two requests share one callback state
                o = classicConfig();
                o.add("config_version", data.get("classic_config_version"));
                // the version check reads the newest version off the same answer
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("classic_app_version").entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
                return o.toString();
            case "/v1/price":
                return classicPrices().toString();
            case "/map/reverse":
                return classicReverse(number(p, "lat"), number(p, "lng")).toString();
            case "/map/poibycenter": {
                // the known places (the map stand-in's) within data.json's nearby_km of the point, nearest first
                com.baidu.mapapi.model.LatLng center = new com.baidu.mapapi.model.LatLng(number(p, "lat"), number(p, "lng"));
                JsonArray pois = new JsonArray();
                for (com.baidu.mapapi.search.core.PlaceBook.Place place : com.baidu.mapapi.search.core.PlaceBook.near(center, data.get("nearby_km").getAsDouble() * 1000, 10)) {
                    JsonObject poi = new JsonObject();
                    poi.addProperty("title", place.name);
                    poi.addProperty("address", place.address);
                    poi.addProperty("city", place.city);
                    poi.addProperty("lat", place.location.latitude);
                    poi.addProperty("lon", place.location.longitude);
                    poi.addProperty("distance", Math.round(com.baidu.mapapi.utils.DistanceUtil.getDistance(center, place.location)));
                    pois.add(poi);
                }
                JsonObject geo = new JsonObject();
                geo.addProperty("lat", center.latitude);
                geo.addProperty("lon", center.longitude);
                o.add("geo", geo);
                o.addProperty("total_number", pois.size());
                o.add("pois", pois);
                return o.toString();
            }
            case "/v1/map": {
                // the known places of the city (by its short name) whose name or address holds the words
                String city = "";
                for (JsonElement e : data.getAsJsonArray("classic_cities")) {
                    city = e.getAsJsonObject().get("short").getAsString().equals(text(p, "city")) ? e.getAsJsonObject().get("city").getAsString() : city;
                }
                JsonArray found = new JsonArray();
                for (com.baidu.mapapi.search.core.PlaceBook.Place place : com.baidu.mapapi.search.core.PlaceBook.find(city, text(p, "address"), 10)) {
                    JsonObject poi = new JsonObject();
                    poi.addProperty("name", place.name);
                    poi.addProperty("address", place.address);
                    poi.addProperty("x", String.valueOf(place.location.longitude));
                    poi.addProperty("y", String.valueOf(place.location.latitude));
                    found.add(poi);
                }
                o.addProperty("status", found.size() > 0 ? "ok" : "not found");
                o.add("poilist", found);
                return o.toString();
            }
            case "/car/nearest":
            case "/car/available": {
                // the drivers (of the car type, when one is named) within nearby_km of the point, nearest first
                List<JsonObject> near = new ArrayList<>();
                com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(number(p, "lat"), number(p, "lng"));
                for (JsonElement e : data.getAsJsonArray("drivers")) {
                    JsonObject d = e.getAsJsonObject(), car = new JsonObject();
                    double metres = com.baidu.mapapi.utils.DistanceUtil.getDistance(point,
                            new com.baidu.mapapi.model.LatLng(d.get("lat").getAsDouble(), d.get("lng").getAsDouble()));
                    if (metres <= data.get("nearby_km").getAsDouble() * 1000
                            && (!p.containsKey("car_type_id") || d.get("car_type_id").getAsString().equals(p.get("car_type_id")))) {
                        car.add("car_id", d.get("id"));
                        car.add("car_type_id", d.get("car_type_id"));
                        car.add("latitude", d.get("lat"));
                        car.add("longitude", d.get("lng"));
                        car.addProperty("line_distance", Math.round(metres));
                        car.addProperty("route_distance", Math.round(metres));
                        car.addProperty("route_time", Math.round(metres / 1000 / data.get("speed_km_per_hour").getAsDouble() * 3600));
                        near.add(car);
                    }
                }
                near.sort(java.util.Comparator.comparingDouble(c -> c.get("line_distance").getAsDouble()));
                if (path.endsWith("nearest")) {
                    return (near.isEmpty() ? o : near.get(0)).toString();
                }
                o.addProperty("code", 200);
                o.addProperty("msg", near.isEmpty() ? "" : "附近有" + near.size() + "辆车可为您服务");
                return o.toString();
            }
            case "/user/location": {
                // the places the user's classic orders started from, newest first
                JsonArray places = new JsonArray();
                List<JsonObject> all = new ArrayList<>(classicOrders.values());
                Collections.reverse(all);
                for (JsonObject order : all) {
                    if (userId.equals(order.get("user_id").getAsString()) && !order.get("start_position").getAsString().isEmpty()) {
                        JsonObject place = new JsonObject();
                        place.add("address", order.get("start_position"));
                        place.addProperty("latlng", order.get("expect_start_latitude").getAsString() + "," + order.get("expect_start_longitude").getAsString());
                        place.add("city", order.get("city"));
                        places.add(place);
                    }
                }
                return places.toString();
            }
            case "/order/deadhead":
                return deadhead(p).toString();
            case "/user/invoice":
                // the user's invoice details: read, or given (added or changed) as one record
                if (!get) {
                    store(userId, "classic_invoice").put("invoice", new com.google.gson.Gson().toJsonTree(p).getAsJsonObject());
                    o.addProperty("code", 200);
                    return o.toString();
                }
                o.add("data", list(userId, "classic_invoice"));
                return o.toString();
            case "/price/airport":
                return airportPrice(text(p, "airport_code"), (int) number(p, "car_type_id")).toString();
            case "/message":
            case "/message/public":
                o.add("data", data.get("classic_messages"));
                return o.toString();
            case "/message/new": {
                // the message service's poll: the same messages, flat, as its parser reads them
                JsonArray news = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("classic_messages")) {
                    JsonObject m = e.getAsJsonObject(), n = new JsonObject();
                    n.add("mid", m.get("id"));
                    n.add("created", m.get("create_time"));
                    n.add("content", m.getAsJsonObject("content").get("content"));
                    n.add("url", m.getAsJsonObject("content").get("url"));
                    news.add(n);
                }
                o.add("data", news);
                return o.toString();
            }
            case "/v1/flight":
                return classicFlight(text(p, "number"), text(p, "date")).toString();
            case "/car":
                for (JsonElement e : data.getAsJsonArray("drivers")) {
                    JsonObject driver = e.getAsJsonObject(), car = new JsonObject();
                    car.add("id", driver.get("id"));
                    car.add("type", driver.get("car_type_id"));
                    car.add("lat", driver.get("lat"));
                    car.add("lng", driver.get("lng"));
                    o.add(driver.get("id").getAsString(), car);
                }
                return o.toString();
            default:
                break;
        }
        if (path.startsWith("/pay") || path.startsWith("/order/pay") || path.startsWith("/user/charge")) {
            o.addProperty("code", 400);
            o.addProperty("msg", "unpaid");
            return o.toString();
        }
        return UNKNOWN;
    }

    /** The config the classic screens keep: the cities served, the cancel reasons by id, car tips by city, airports served. */
    private static JsonObject classicConfig() {
        JsonObject config = new JsonObject();
        config.add("city", data.get("classic_cities"));
        JsonArray reasons = new JsonArray();
        JsonArray names = data.getAsJsonArray("cancel_reasons");
        for (int i = 0; i < names.size(); i++) {
            JsonObject reason = new JsonObject();
            reason.add(String.valueOf(i + 1), names.get(i));
            reasons.add(reason);
        }
        JsonObject order = new JsonObject();
        order.add("reason", reasons);
        config.add("order", order);
        JsonObject tips = new JsonObject();
        for (JsonElement city : data.getAsJsonArray("classic_cities")) {
            JsonObject cars = new JsonObject();
            for (JsonElement e : data.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                cars.addProperty(car.get("car_type_id").getAsString(), car.get("name").getAsString() + " " + car.get("seat_num").getAsInt() + "座");
            }
            JsonObject byCity = new JsonObject();
            byCity.add("cars", cars);
            byCity.add("services", data.get("classic_service_tips"));
            tips.add(city.getAsJsonObject().get("short").getAsString(), byCity);
        }
        config.add("tips", tips);
        JsonObject airportCode = new JsonObject();
        for (JsonElement city : data.getAsJsonArray("classic_cities")) {
            for (JsonElement e : city.getAsJsonObject().getAsJsonArray("airport_list")) {
                JsonObject airport = new JsonObject();
                airport.add("city", e.getAsJsonObject().get("city"));
                airport.addProperty("name", e.getAsJsonObject().get("name").getAsString().replaceAll("T\\d$", ""));
                airportCode.add(e.getAsJsonObject().get("code").getAsString(), airport);
            }
        }
        config.add("airportCode", airportCode);
        config.add("invoice", data.get("invoice_contents"));
        JsonArray bankOrder = new JsonArray();
        for (String code : data.getAsJsonObject("banks").keySet()) {
            bankOrder.add(code);
        }
        config.add("bankIndex", data.get("banks"));
        config.add("bankOrder", bankOrder);
        return config;
    }

    /** The app config's entries the business screens read: the version, the cities by short name, their airports and stations by code. */
    private static JsonObject appConfig() {
        JsonObject cities = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("classic_cities")) {
            JsonObject city = e.getAsJsonObject().deepCopy();
            city.add("airport_list", byCode(city.getAsJsonArray("airport_list")));
            city.add("station_list", byCode(city.getAsJsonArray("station_list")));
            cities.add(city.get("short").getAsString(), city);
        }
        JsonObject config = new JsonObject();
        config.add("version", data.get("classic_config_version"));
        config.add("city_list", cities);
        config.add("designated_driving_city_list", new JsonArray());
        config.add("coupon_region_list", data.get("coupon_regions"));
        return config;
    }

    private static JsonObject byCode(JsonArray places) {
        JsonObject byCode = new JsonObject();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            place.add("position", point(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
            byCode.add(place.get("code").getAsString(), place);
        }
        return byCode;
    }

    /** Prices by city short name, then by car type id, from the cars of data.json. */
    private static JsonObject classicPrices() {
        JsonObject prices = new JsonObject();
        for (JsonElement city : data.getAsJsonArray("classic_cities")) {
            JsonObject ranks = new JsonObject();
            for (JsonElement e : data.getAsJsonArray("cars")) {
                JsonObject car = e.getAsJsonObject();
                JsonObject rank = new JsonObject();
                rank.add("id", car.get("car_type_id"));
                rank.add("order_id", car.get("car_type_id"));
                rank.add("name", car.get("name"));
                rank.addProperty("status", 1);
                rank.addProperty("amount", car.get("base_price").getAsInt());
                // fees per kilometre in cents; airport trips priced for 30 km and an hour
                rank.addProperty("fee_per_kilometer", (int) Math.round(car.get("price_per_km").getAsDouble() * 100));
                rank.add("person_number", car.get("seat_num"));
                rank.addProperty("lowest_price", car.get("base_price").getAsInt());
                rank.addProperty("fd_fee_per_kilometer", (int) Math.round(car.get("price_per_km").getAsDouble() * 100));
                rank.addProperty("fd_fee_per_hour", (int) (car.get("price_per_minute").getAsDouble() * 60));
                int airport = (int) Math.round(car.get("base_price").getAsDouble() + 30 * car.get("price_per_km").getAsDouble());
                for (String way : new String[]{"airport", "to_airport"}) {
                    rank.addProperty("lowest_" + way + "_fee", airport);
                    rank.addProperty("lowest_" + way + "_distance", 30000);
                    rank.addProperty("lowest_" + way + "_time_length", 3600);
                }
                ranks.add(car.get("car_type_id").getAsString(), rank);
            }
            prices.add(city.getAsJsonObject().get("short").getAsString(), ranks);
        }
        return prices;
    }

    /** A flight of data.json by number on a day (yyyy-MM-dd), in the older flight fields; {} when there is none. */
    private static JsonObject classicFlight(String number, String day) {
        JsonObject o = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("flight_number").getAsString().equalsIgnoreCase(number)) {
                java.time.ZoneId zone = java.time.ZoneId.of(f.get("flight_arr_timezone").getAsString());
                java.time.LocalDate date = day.isEmpty() ? java.time.LocalDate.now(zone) : java.time.LocalDate.parse(day.substring(0, 10));
                o.addProperty("FlightNo", f.get("flight_number").getAsString());
                o.addProperty("FlightDep", f.get("flight_dep").getAsString());
                o.addProperty("FlightArr", f.get("flight_arr").getAsString());
                o.addProperty("FlightArrcode", f.get("flight_arr_code").getAsString());
                o.addProperty("FlightTerminal", "T2");
                o.addProperty("FlightEtd", date.atTime(java.time.LocalTime.parse(f.get("dep").getAsString())).atZone(zone).toEpochSecond());
                o.addProperty("FlightEta", date.atTime(java.time.LocalTime.parse(f.get("arr").getAsString())).atZone(zone).toEpochSecond());
                o.addProperty("FlightArrtimeReady", f.get("arr").getAsString());
            }
        }
        return o;
    }

    /**
     * The fare of the car type between the airport and its city's centre, either way: min_fee in
     * cents, time_length in seconds, distance in metres; code 404 for an airport or car not served.
     */
    private static JsonObject airportPrice(String code, int carTypeId) {
        JsonObject o = new JsonObject();
        JsonObject car = car(carTypeId);
        for (JsonElement city : data.getAsJsonArray("classic_cities")) {
            for (JsonElement e : city.getAsJsonObject().getAsJsonArray("airport_list")) {
                JsonObject airport = e.getAsJsonObject(), center = city.getAsJsonObject().getAsJsonObject("position");
                if (car == null || !airport.get("code").getAsString().equals(code)) {
                    continue;
                }
                Map<String, String> way = new HashMap<>();
                way.put("start_lat", airport.get("lat").getAsString());
                way.put("start_lng", airport.get("lng").getAsString());
                way.put("end_lat", center.get("lat").getAsString());
                way.put("end_lng", center.get("lng").getAsString());
                double km = km(way), minutes = km / data.get("speed_km_per_hour").getAsDouble() * 60;
                JsonObject fare = new JsonObject();
                fare.addProperty("min_fee", Math.round(Double.parseDouble(price(car, km, minutes)) * 100));
                fare.addProperty("time_length", Math.round(minutes * 60));
                fare.addProperty("distance", Math.round(km * 1000));
                o.add("from_airport", fare);
                o.add("to_airport", fare);
                return o;
            }
        }
        o.addProperty("code", 404);
        o.addProperty("msg", "airport or car type not served");
        return o;
    }

    /**
     * The way outside the city's service area (data.json's service_radius_km around the city's centre)
     * to the start and from the end, and its fee at the car type's price per km.
     */
    private static JsonObject deadhead(Map<String, String> p) {
        JsonObject o = new JsonObject(), detail = new JsonObject(), center = null;
        for (JsonElement city : data.getAsJsonArray("classic_cities")) {
            center = city.getAsJsonObject().get("short").getAsString().equals(text(p, "city")) ? city.getAsJsonObject().getAsJsonObject("position") : center;
        }
        JsonObject car = car((int) number(p, "car_type_id"));
        if (center == null || car == null) {
            o.addProperty("code", 404);
            o.addProperty("msg", "city or car type not served");
            return o;
        }
        double total = 0;
        for (String end : new String[]{"start", "end"}) {
            if (!p.containsKey(end + "_latitude")) {
                continue;
            }
            Map<String, String> way = new HashMap<>();
            way.put("start_lat", center.get("lat").getAsString());
            way.put("start_lng", center.get("lng").getAsString());
            way.put("end_lat", p.get(end + "_latitude"));
            way.put("end_lng", p.get(end + "_longitude"));
            double km = Math.max(0, km(way) - data.get("service_radius_km").getAsDouble());
            JsonObject point = new JsonObject();
            point.addProperty("deadhead_distance", Math.round(km * 10) / 10.0);
            point.addProperty("deadhead_distance_fee", Math.round(km * car.get("price_per_km").getAsDouble()));
            detail.add(end + "_point", point);
            total += km;
        }
        o.addProperty("code", 200);
        o.addProperty("deadhead_distance", Math.round(total * 10) / 10.0);
        o.addProperty("deadhead_distance_fee", Math.round(total * car.get("price_per_km").getAsDouble()));
        o.addProperty("detail", detail.toString());
        return o;
    }

    /** The province and city of the served city nearest to a point. */
    private static JsonObject classicReverse(double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("classic_cities")) {
            JsonObject position = e.getAsJsonObject().getAsJsonObject("position");
            double d = Math.hypot(position.get("lat").getAsDouble() - lat, position.get("lng").getAsDouble() - lng);
            if (d < best) {
                best = d;
                nearest = e.getAsJsonObject();
            }
        }
        JsonObject provice = new JsonObject();
        provice.add("code", nearest.get("code"));
        provice.add("name", nearest.get("provice"));
        JsonObject city = new JsonObject();
        city.add("code", nearest.get("code"));
        city.add("telnum", nearest.get("telnum"));
        city.add("name", nearest.get("city"));
        JsonObject o = new JsonObject();
        o.add("provice", provice);
        o.add("city", city);
        return o;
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
        order.addProperty("product_type_id", classicProductType(p));
        order.addProperty("car_type_id", car.get("car_type_id").getAsInt());
        order.addProperty("city", text(p, "city"));
        // the places as the app sends them (from_pos, to_pos); start_address and end_address are the notes
        order.addProperty("start_position", text(p, "from_pos"));
        order.addProperty("end_position", text(p, "to_pos"));
        order.addProperty("expect_start_latitude", number(p, "start_lat"));
        order.addProperty("expect_start_longitude", number(p, "start_lng"));
        order.addProperty("expect_end_latitude", number(p, "end_lat"));
        order.addProperty("expect_end_longitude", number(p, "end_lng"));
        long now = System.currentTimeMillis() / 1000;
        // the classic screens read times in milliseconds (the_date comes in seconds, time_length in hours)
        order.addProperty("expect_start_time", 1000 * (p.containsKey("the_date") && number(p, "the_date") > 0 ? (long) number(p, "the_date") : now));
        order.addProperty("time_length", (long) (number(p, "time_length") * 3600 * 1000));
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

    /** The product of a classic order from its "type" name: on call and hourly share "one_day", told apart by is_asap. */
    private static int classicProductType(Map<String, String> p) {
        switch (text(p, "type")) {
            case "from_airport":
                return 2;
            case "airport":
                return 3;
            default:
                return "1".equals(p.get("is_asap")) ? 1 : 4;
        }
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
            if (headerEnd < 0) {
                continue;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (m.find()) {
                String value = part.substring(headerEnd + 4).replaceAll("\r\n$", "");
                if (part.substring(0, headerEnd).contains("filename=")) {
                    // a file part is kept, and its field carries the address it is served from
                    String id = "f" + ids.incrementAndGet();
                    files.put(id, value.getBytes(StandardCharsets.ISO_8859_1));
                    fields.put(m.group(1), baseUrl + "/files/" + id);
                } else {
                    fields.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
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
