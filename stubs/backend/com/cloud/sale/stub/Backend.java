/*
 * Stand-in for the vendor's backend: the PHP role scripts (/YXBSV1/BossV1.php/, KeeperV1.php/,
 * SellV1.php/ and the others the *ApiCall classes name) that every *ApiService endpoint and the
 * UploadService post to. It listens on loopback, speaks the app's wire format
 * ({"resultCode":1,"message":"…","result":…}, lists as a PageList) and keeps what the app sends:
 * records added, edited, shown, listed and deleted per entity, a login against the accounts of
 * stubs/backend/accounts.json (or what register/reset password made of them), uploaded files.
 * Nothing it answers is canned: every answer is computed from what it holds.
 */
package com.cloud.sale.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Endpoints are "Controller/action" (the last two path parts). The action's verb picks the work:
 * insert/add/create/save/bind… adds a record, update/edit/set/use… merges into the record its
 * params name (or into the entity's one settings object when they name none), del/de… removes it,
 * get…List/count…List lists, get…Sum/Count/Profit and count… sum up, other get… show one record
 * (or the settings object), any other verb is kept as a record of its own ("Controller/action").
 * The entity is the controller, or for reads the kind the action's noun ends with (…Commodity,
 * …Merchant, …Staff, …), or ENTITY's entry. An empty param sent to an update clears that field.
 */
public class Backend {
    private static final Gson GSON = new Gson();
    /** Params that say who asks or which page, never record fields. */
    private static final Set<String> CONTEXT = Set.of("key", "firstRow", "listRows", "staff_id", "user_id", "jpush_id");
    /** Params that search rather than match a field exactly. */
    private static final Set<String> SEARCH = Set.of("name", "keyword", "merchant_name", "staffName", "title");
    private static final String[] KINDS = {"Commodity", "Merchant", "Staff", "Factory", "Order", "Brand", "Warehouse"};
    /** Endpoints whose entity the name rules get wrong. */
    private static final Map<String, String> ENTITY = Map.ofEntries(
            Map.entry("Warehouse/addRepairInfo", "CarRepair"), Map.entry("Warehouse/getRepairList", "CarRepair"),
            Map.entry("Warehouse/getCarRepairList", "Warehouse"), Map.entry("Checking/checking", "Kaoqing"),
            Map.entry("StaffChecking/getStaffCheckingList", "Kaoqing"), Map.entry("StaffChecking/getCheckingList", "Staff"),
            Map.entry("Purchase/addFactory", "PurchaseFactory"), Map.entry("Purchase/updateInfo", "PurchaseFactory"),
            Map.entry("Purchase/delFactory", "PurchaseFactory"), Map.entry("Purchase/getFactoryList", "PurchaseFactory"),
            Map.entry("Purchase/getFactoryContent", "PurchaseFactory"), Map.entry("Factory/getAccountList", "Purchase"),
            Map.entry("Path/getPathMerchanList", "Merchant"), Map.entry("Salary/getStaffSalaryList", "Staff"),
            Map.entry("PathChecking/getCheckMerchantList", "PathChecking"), Map.entry("PathChecking/getMerchantList", "PathChecking"),
            Map.entry("MerchantCompany/getMerchantContent", "MerchantCompany"),
            Map.entry("MerchantCompany/getWeChatMerchantList", "MerchantCompany"), Map.entry("StaffTrack/getMerchantList", "StaffTrack"),
            Map.entry("Account/getShareList", "RedPackage"), Map.entry("Commodity/getFactoryContent", "Commodity"),
            Map.entry("Merchant/getPayInfo", "CompanyConfig"), Map.entry("Advertising/getTypeList", "AdvertisingType"),
            Map.entry("PathChecking/outMerchant", "PathChecking"), Map.entry("Merchant/getOrderList", "Merchant"),
            Map.entry("Commodity/getProfit", "OrderCommodity"), Map.entry("Merchant/getProfit", "OrderCommodity"),
            Map.entry("StaffChecking/getCountInfo", "Kaoqing"), Map.entry("WarehouseLog/getOrdersCommodityList", "OrderCommodity"),
            Map.entry("FactoryOrder/getCommodityList", "FactoryOrderCommodity"),
            Map.entry("Path/choosePath", "Staff"), Map.entry("API/getAddress", "Area"),
            Map.entry("MerchantAccount/getDisplayList", "ReturnDisplay"), Map.entry("MerchantAccount/getPayDebtList", "MerchantAccount/PayDebt"),
            Map.entry("MerchantAccount/getPayMoneyList", "MerchantAccount/PayMoney"));
    /** Endpoints whose verb the name rules get wrong. */
    private static final Map<String, String> VERB = Map.ofEntries(
            Map.entry("Staff/getSellStaff", "list"), Map.entry("Salary/getMerchantType", "list"),
            Map.entry("News/getNewType", "list"), Map.entry("Staff/countSellInfo", "list"),
            Map.entry("Merchant/countSellInfo", "list"), Map.entry("API/getCommodityBrand", "list"),
            Map.entry("API/getVIPPrice", "list"), Map.entry("API/getSharePrice", "list"),
            Map.entry("Warehouse/getALLCommodity", "list"), Map.entry("OrderCommodity/getMerchantSellCommodityInfo", "list"),
            Map.entry("API/getbubbleInfo", "sum"), Map.entry("API/getHomeInfo", "sum"), Map.entry("Path/getStaffHomeInfo", "sum"),
            Map.entry("OrderCommodity/getPayCommoditys", "list"), Map.entry("StaffTrack/getMerchantList", "get"),
            Map.entry("PathChecking/loginMerchant", "add"), Map.entry("PathChecking/outMerchant", "update"), Map.entry("CommodityType/isDelete", "refs"),
            Map.entry("Commodity/insertFactoryInfo", "act"), Map.entry("FactoryOrder/getOrder", "act"), Map.entry("FactoryOrder/addIntoLog", "act"),
            Map.entry("Order/checkOrderStatus", "get"), Map.entry("Order/payOrders", "update"),
            Map.entry("Account/shareStaff", "add"), Map.entry("Account/shareCommodity", "add"), Map.entry("MerchantAccount/userMoney", "add"),
            Map.entry("Path/choosePath", "update"));
    /** Fields naming a record (a type, a unit) whose name view() adds under another field than "x_name". */
    private static final Map<String, String> NAMES = Map.of("big_type", "type_big", "little_type", "type_little",
            "big_unit", "big_name", "centre_unit", "centre_name", "little_unit", "little_name");
    /** Endpoints that answer a plain list instead of a PageList. */
    private static final Set<String> PLAIN = Set.of("API/getBanner", "API/getBanktype", "API/getAddress",
            "PathChecking/getStaffList", "StaffTrack/getLastInfo");

    private final Path accounts;
    private final Map<String, Map<String, JsonObject>> store = new LinkedHashMap<>();
    private final Map<String, JsonObject> byId = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> replaced = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1000;
    private HttpServer server;
    private String url;

    public Backend() {
        this(Path.of(System.getProperty("sale.backend.accounts", "stubs/backend/accounts.json")));
    }

    public Backend(Path accounts) {
        this.accounts = accounts;
    }

    /** Loads the accounts, listens on a free loopback port and returns the base URL. */
    public synchronized String start() throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String url() {
        return url;
    }

    /** Test hook: copies of what the server holds for an entity, e.g. "Merchant". */
    public synchronized List<JsonObject> records(String entity) {
        return of(entity).values().stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** Test hook: a record that exists before the app asks; returns its id. */
    public synchronized String put(String entity, JsonObject fields) {
        return add(entity, fields.deepCopy()).get("id").getAsString();
    }

    /** Test hook: the settings object of an entity without ids ("Company", "CompanyConfig", "Checking", …), to read or seed. */
    public synchronized JsonObject setting(String entity) {
        return settings.computeIfAbsent(entity, k -> new JsonObject());
    }

    /** Test hook: fields the server keeps in an entity's settings object (shown by its get, and beside its sums). */
    public synchronized void setting(String entity, JsonObject fields) {
        JsonObject s = settings.computeIfAbsent(entity, k -> new JsonObject());
        fields.deepCopy().entrySet().forEach(e -> s.add(e.getKey(), e.getValue()));
    }

    /** Test hook: the SMS code last sent to a phone number (the stand-in sends no SMS). */
    public synchronized String code(String tel) {
        return codes.get(tel);
    }

    private void load() throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(accounts)).getAsJsonObject();
        settings.put("Company", data.getAsJsonObject("company"));
        settings.put("CompanyConfig", data.getAsJsonObject("config"));
        settings.put("API", data.getAsJsonObject("recommend"));
        settings.put("Account", data.getAsJsonObject("share"));
        settings.put("Activity", data.getAsJsonObject("activity"));
        Map<String, String> wid = new HashMap<>();
        for (JsonElement w : data.getAsJsonArray("warehouses"))
            wid.put(w.getAsJsonObject().get("name").getAsString(), put("Warehouse", w.getAsJsonObject()));
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject u = a.getAsJsonObject().deepCopy();
            u.addProperty("passwd", md5(u.remove("password").getAsString()));
            u.addProperty("company", data.getAsJsonObject("company").get("id").getAsString());
            List<String> ws = new ArrayList<>();
            for (JsonElement w : u.getAsJsonArray("warehouse")) ws.add(wid.get(w.getAsString()));
            u.addProperty("warehouse", String.join(",", ws));
            add("Staff", u);
        }
        for (JsonElement f : data.getAsJsonArray("factories")) put("VendorFactory", f.getAsJsonObject()); // bound by their code
        areas(data.getAsJsonArray("areas"), "1");
    }

    /** The provinces, their cities and districts, each under its parent's id ("1" for the provinces, as the app asks). */
    private void areas(JsonArray list, String pid) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonElement subs = a.remove("areas");
            a.addProperty("pid", pid);
            String id = put("Area", a);
            if (subs != null) areas(subs.getAsJsonArray(), id);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        byte[] file;
        synchronized (this) {
            file = files.get(path.replaceFirst("^/images/", "/").replace("_S.", ".")); // on the image host's path
        }
        if (file != null) {
            out = file;
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = form(body.startsWith("{") ? "" : body);
            if (body.startsWith("{")) // a @Body map comes as JSON
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
            if (ex.getRequestURI().getRawQuery() != null) p.putAll(form(ex.getRequestURI().getRawQuery()));
            String[] parts = path.split("/");
            String ep = parts.length < 2 ? path : parts[parts.length - 2] + "/" + parts[parts.length - 1];
            JsonObject answer;
            synchronized (this) {
                try {
                    answer = answer(ep, p);
                } catch (RuntimeException e) {
                    answer = refuse(0, "服务器错误: " + e);
                }
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String ep, Map<String, String> p) {
        switch (ep) {
            case "Sys/login": {
                JsonObject u = account(p.get("username"));
                if (u == null || !u.get("passwd").getAsString().equalsIgnoreCase(p.getOrDefault("passwd", "")))
                    return refuse(0, "账号或密码错误");
                return ok(session(u));
            }
            case "Sys/getVerify":
                codes.put(p.get("tel"), String.format("%04d", random.nextInt(10000)));
                return ok(null);
            case "Sys/register": {
                if (!checkCode(p)) return refuse(0, "验证码错误");
                if (account(p.get("username")) != null) return refuse(0, "该账号已注册");
                JsonObject u = new JsonObject();
                u.addProperty("username", p.get("username"));
                u.addProperty("tel", p.get("username"));
                u.addProperty("name", p.get("username"));
                u.addProperty("passwd", p.get("passwd"));
                u.addProperty("type", 1);
                u.addProperty("company", settings.get("Company").get("id").getAsString());
                return ok(session(add("Staff", u)));
            }
            case "Sys/setPasswd": {
                if (!checkCode(p)) return refuse(0, "验证码错误");
                JsonObject u = account(p.get("username"));
                if (u == null) return refuse(0, "账号不存在");
                u.addProperty("passwd", p.get("passwd"));
                return ok(null);
            }
            case "APIFiles/uploadFiles": {
                String path = "/uploads/" + p.getOrDefault("model", "file") + "/" + (++seq) + ".jpg";
                files.put(path, Base64.getMimeDecoder().decode(p.getOrDefault("base64", "").replaceFirst("^data:[^,]*,", "")));
                JsonObject r = new JsonObject();
                r.addProperty("url", path);
                return ok(r);
            }
            default:
        }
        String key = p.get("key");
        JsonObject me = null;
        if (key != null) {
            if (replaced.contains(key)) return refuse(507, "账号已在别处登录");
            if (!sessions.containsKey(key)) return refuse(508, "登录已过期，请重新登录");
            me = byId.get(sessions.get(key));
        }
        if (ep.equals("User/loginout")) {
            sessions.remove(key);
            return ok(null);
        }
        if (ep.equals("Sys/getkey") || ep.equals("Staff/getUserInfo")) return ok(me == null ? null : user(me, key));
        if (ep.equals("MerchantAccount/PayDebt")) { // what was paid comes off the debts chosen, in turn; a debt paid up leaves the list
            double left = paid(fields(p));
            for (String id : p.getOrDefault("pay_id", "").split(",")) {
                JsonObject d = of("MerchantAccount").get(id);
                if (d == null) continue;
                double owes = dbl(str(d, "debt")), off = Math.min(left, owes);
                left -= off;
                if (owes - off < 0.005) remove("MerchantAccount", id);
                else d.addProperty("debt", owes - off);
            }
        }
        if (ep.matches("Order/(pay|paySend|assign)Orders") && p.containsKey("merchant_id")) { // a sale's unpaid part is its customer's debt (type 3, 订单欠款); the prepayments it used come off their brands
            JsonObject debt = fields(p);
            debt.keySet().retainAll(Set.of("merchant_id", "staff_id", "order_id", "debt"));
            debt.addProperty("type", "3");
            if (dbl(str(debt, "debt")) != 0) add("MerchantAccount", debt);
            for (JsonElement b : p.containsKey("moneys") ? JsonParser.parseString(p.get("moneys")).getAsJsonArray() : new JsonArray())
                if (dbl(str(b.getAsJsonObject(), "pay")) != 0)
                    add("MerchantAccount", fields(Map.of("merchant_id", p.get("merchant_id"), "brand_id", str(b.getAsJsonObject(), "id"), "pay", str(b.getAsJsonObject(), "pay"))));
        }
        if (ep.equals("StaffAccount/handDateMoney")) // the contract receipts named are collected
            for (String id : p.getOrDefault("ids", "").split(","))
                if (of("StaffAccount").containsKey(id)) of("StaffAccount").get(id).addProperty("is_hand", "1");
        String ctrl = ep.substring(0, ep.indexOf('/')), act = ep.substring(ep.indexOf('/') + 1);
        if (ep.equals("CommodityUnit/getNameIDs")) return ok(unitIds(p.getOrDefault("names", "")));
        // A customer's links are its fields: its mini-program merchant ("mer_id") and its deliverer ("send_staff").
        if (ep.matches("MerchantCompany/(add|del)Merchant|Staff/(add|del)SendStaff")) {
            JsonObject m = of("Merchant").get(p.get("merchant_id"));
            if (m == null) return refuse(0, "记录不存在");
            String field = ctrl.equals("Staff") ? "send_staff" : "mer_id";
            if (act.startsWith("add")) m.addProperty(field, p.get(field));
            else m.remove(field);
            return ok(null);
        }
        // A staff's group buy: the one last started for it (short of members, open for a day), over the settings all groups share.
        if (ep.equals("Activity/getActivityInfo")) {
            JsonObject v = setting("Activity").deepCopy();
            of("Activity").values().stream().filter(r -> p.get("staff_id").equals(str(r, "staff_id"))).reduce((a, b) -> b)
                    .ifPresent(r -> r.entrySet().forEach(e -> v.add(e.getKey(), e.getValue())));
            return ok(v);
        }
        if (ep.equals("Activity/addActivity")) {
            JsonObject group = add("Activity", fields(Map.of("status", "1", "users", "[]")));
            group.addProperty("staff_id", p.get("staff_id"));
            group.addProperty("limit_time", System.currentTimeMillis() / 1000 + 86400);
            return ok(view(group));
        }
        if (ep.equals("Factory/bindingFactory")) { // binds the factory the vendor holds under the code sent
            JsonObject f = of("VendorFactory").values().stream().filter(r -> p.getOrDefault("code", "").equals(str(r, "code"))).findFirst().orElse(null);
            if (f == null) return refuse(0, "绑定码不存在");
            JsonObject bound = f.deepCopy();
            bound.remove("create_time");
            return ok(view(add("Factory", bound)));
        }
        if (ep.equals("MerchantCompany/getMerchantList"))
            return ok(page(list("Merchant", p).stream().filter(r -> p.get("mer_id").equals(str(r, "mer_id"))).collect(Collectors.toList()), p, me));
        if (ep.equals("MerchantAccount/getDateMoney")) return ok(dayMoney(p));
        if (ep.equals("OrderCommodity/getDayPrint")) return ok(dayPrint(p));
        String verb = verb(ep, act), entity = entity(ep, ctrl, act, verb);
        JsonObject rec = find(entity, p), sent = fields(p);
        if (rec != null && !verb.equals("add")) sent.entrySet().removeIf(e -> e.getValue().equals(rec.get("id")));
        if (entity.equals("CommodityType") && p.containsKey("names")) categories(rec, sent, p);
        if (ep.equals("Checking/checking") && me != null) return ok(view(clockIn(sent, me)));
        if (ep.equals("Salary/getMerchantType")) return ok(page(merchantTypes(rec), p, me));
        if (ep.equals("Account/addMoney") || ep.endsWith("/activation")) return ok(prepay(add(entity, sent)));
        switch (verb) {
            case "add":
                return ok(view(add(entity, sent)));
            case "update": {
                JsonObject target = rec != null ? rec : settings.computeIfAbsent(entity, k -> new JsonObject());
                if (ep.equals("Order/payOrders")) { // the paid amounts also as the list reads them; the payer is not the order's salesman
                    for (String k : List.of("wechat", "alipay")) if (sent.has(k)) sent.add("pay_" + k, sent.get(k));
                    sent.remove("staff_id");
                }
                sent.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
                if (ep.equals("Order/setTransport")) target.addProperty("status", "4"); // given a deliverer: assigned
                if (ep.equals("PathChecking/outMerchant") && rec != null) { // the shop left: when, and the seconds stayed
                    target.addProperty("out_time", System.currentTimeMillis() / 1000);
                    target.addProperty("stay_time", String.valueOf(System.currentTimeMillis() / 1000 - (long) dbl(str(target, "login_time"))));
                }
                p.forEach((k, v) -> { if (v.isEmpty() && !k.equals("id")) target.remove(k); });
                return ok(view(target));
            }
            case "del":
                if (rec == null) return refuse(0, "记录不存在");
                remove(entity, rec.get("id").getAsString());
                return ok(null);
            case "list": {
                if (ep.equals("OrderCommodity/getStaffSellList")) p.remove("type"); // the staff's type, not the lines'
                if (ep.equals("Staff/getSellStaff")) p.put("type", "24"); // the salesmen
                if (ep.equals("OrderCommodity/getSendCommoditys")) p.remove("staff_id"); // the deliverer, not the lines' salesman
                if (ep.matches("Path/get(Send)?MerchantList")) // the asker and the device's place are no filter of the shops
                    for (String k : List.of("staff_id", "latitude", "longitude")) p.remove(k);
                List<JsonObject> list = list(entity, p), lines = list;
                JsonObject asker = me;
                if (ep.equals("Path/getMerchantList") && byId.containsKey(str(asker, "path_id"))) // visit tasks: the shops of the route the asker chose
                    list.removeIf(r -> !("," + str(byId.get(str(asker, "path_id")), "merchant_ids") + ",").contains("," + str(r, "id") + ","));
                if (ep.equals("Path/getSendMerchantList")) // delivery tasks: the shops of the orders the asker delivers
                    list.removeIf(r -> of("Order").values().stream().noneMatch(o -> str(r, "id").equals(str(o, "merchant_id")) && str(asker, "id").equals(str(o, "transport_id"))));
                if (ep.equals("Path/getList")) // each route's staff: those who chose it; to a staff asking, the route he chose (is_use 1) and the others (2)
                    for (JsonObject r : list) {
                        r.addProperty("num", of("Staff").values().stream().filter(st -> str(r, "id").equals(str(st, "path_id"))).count());
                        if (p.containsKey("staff_id")) r.addProperty("is_use", str(r, "id").equals(str(byId.getOrDefault(p.get("staff_id"), new JsonObject()), "path_id")) ? 1 : 2);
                    }
                if (ep.equals("Path/getMerchantList")) // each shop's sales: the price total of its orders
                    for (JsonObject r : list) r.addProperty("price", owed("Order", str(r, "id"), o -> true, o -> dbl(str(o, "price"))));
                if (ep.matches("OrderCommodity/getNeedCommditys|WarehouseLog/getOrdersCommodityList")) // the goods orders ask for, in little units
                    for (JsonObject l : list) if (!l.has("order_units")) l.addProperty("order_units", littleUnits(l));
                if (ep.matches("OrderCommodity/get(SellList|NeedCommditys)|WarehouseLog/getOrdersCommodityList")) list = byCommodity(list);
                if (ep.equals("Warehouse/getALLCommodity")) // each commodity's stock and its value: none, as the stand-in keeps no stock
                    for (JsonObject r : list) {
                        for (String k : List.of("units", "second_units")) if (!r.has(k)) r.add(k, new JsonObject());
                        if (!r.has("all_price")) r.addProperty("all_price", "0.00");
                    }
                if (ep.equals("Order/getPayList")) // the orders whose payments fall short of the price at its discount
                    list.removeIf(r -> Stream.of("pay_alipay", "pay_wechat", "bank", "cash", "pay", "debt").mapToDouble(f -> dbl(str(r, f))).sum()
                            >= dbl(str(r, "price")) * (r.has("discounts_rate") ? dbl(str(r, "discounts_rate")) : 1) - dbl(str(r, "discounts")) - 0.005);
                if (ep.equals("MerchantAccount/getDebtList")) list.removeIf(r -> !debt(r)); // the debts alone
                if (ep.matches("MerchantAccount/getPay(Debt|Money)List")) for (JsonObject r : list) r.addProperty("money", paid(r)); // each payment's total
                if (ep.equals("MerchantAccount/getBrandList")) // each brand with the customer's prepayment
                    for (JsonObject r : list) r.addProperty("money", prepaid(p.getOrDefault("merchant_id", ""), str(r, "id")));
                if (ep.equals("Cost/getList")) { // 费用查询: one row per expense type, its money summed
                    Map<String, JsonObject> rows = new LinkedHashMap<>();
                    for (JsonObject c : list) rows.merge(String.valueOf(str(c, "type")), c, (a, b) -> {
                        a.addProperty("money", dbl(str(a, "money")) + dbl(str(b, "money")));
                        return a;
                    });
                    list = new ArrayList<>(rows.values());
                }
                if (act.equals("countSellInfo")) // each customer's or staff's sales: the sum of its order lines
                    for (JsonObject r : list) r.addProperty("all_price", of("OrderCommodity").values().stream()
                            .filter(l -> str(r, "id").equals(str(l, ctrl.toLowerCase() + "_id"))).mapToDouble(l -> dbl(str(l, "all_price"))).sum());
                if (ep.matches("MerchantCompany/getWeChatMerchantList|Staff/getSellStaff")) // each one's customers: linked (mer_id) or delivered to (send_staff)
                    for (JsonObject r : list) r.addProperty("num", of("Merchant").values().stream()
                            .filter(m -> str(r, "id").equals(str(m, ctrl.equals("Staff") ? "send_staff" : "mer_id"))).count());
                if (ep.equals("StaffChecking/getCheckingList")) // each staff's days clocked
                    for (JsonObject r : list) r.addProperty("day", of("Kaoqing").values().stream().filter(k -> str(r, "id").equals(str(k, "staff_id"))).count());
                if (ep.equals("Salary/getCommodityList")) // each commodity with the template's prices for it
                    for (JsonObject r : list) {
                        JsonArray prices = new JsonArray();
                        JsonElement set = byId.getOrDefault(p.get("salary_id"), new JsonObject()).get("commoditys");
                        for (JsonElement e : set != null && set.isJsonArray() ? set.getAsJsonArray() : new JsonArray())
                            if (str(r, "id").equals(str(e.getAsJsonObject(), "commodity"))) prices.add(e);
                        r.add("prices", prices);
                    }
                if (ep.equals("WarehouseLog/getOrdersCommodityList")) { // the lines orders ask of the warehouse, and those orders
                    JsonObject pl = page(list, p, me);
                    pl.add("ids", GSON.toJsonTree(lines.stream().map(r -> str(r, "order_id")).distinct().collect(Collectors.toList())));
                    return ok(pl);
                }
                return ok(PLAIN.contains(ep) ? GSON.toJsonTree(list) : page(list, p, me));
            }
            case "sum": {
                String field = ep.equals("Merchant/getSum") ? p.remove("type") : null; // the field to total, not the customers' type
                List<JsonObject> held = list(entity, p);
                JsonObject s = sum(held);
                if (field != null) s.addProperty("sum", total(held, field)); // 合计 of money, debt or order_money
                if (entity.equals("Kaoqing")) { // a staff's days late and left early, and the staff's name
                    s.addProperty("late", held.stream().filter(k -> "2".equals(str(k, "up_status"))).count());
                    s.addProperty("early", held.stream().filter(k -> "3".equals(str(k, "down_status"))).count());
                    s.add("name", byId.getOrDefault(p.getOrDefault("staff_id", ""), new JsonObject()).get("name"));
                }
                if (ep.equals("Company/getCountInfo")) { // the home counts: sales, orders and visits held
                    s.add("sell", sum(list("Order", Map.of())).get("price"));
                    s.addProperty("order_sell", of("Order").size());
                    s.addProperty("cheching", of("PathChecking").size());
                }
                if (ep.equals("Order/getSum")) s.add("sum", s.get("price")); // 跑单查询's 总计: the orders' price total
                settings.getOrDefault(entity, new JsonObject()).entrySet().forEach(e -> { if (!s.has(e.getKey())) s.add(e.getKey(), e.getValue()); });
                return ok(s);
            }
            case "refs": {
                String id = p.getOrDefault("id", "");
                JsonObject n = new JsonObject();
                n.addProperty("num", byId.values().stream().filter(r -> !id.equals(str(r, "id")) && r.entrySet().stream()
                        .anyMatch(e -> e.getValue().isJsonPrimitive() && id.equals(e.getValue().getAsString()))).count());
                return ok(n);
            }
            case "get": {
                JsonObject v = view(rec != null ? rec : settings.computeIfAbsent(entity, k -> new JsonObject()));
                // The mini-program pictures are saved as "imgs" and shown as "img".
                if (ep.matches("Commodity/get(WC|Share)Content")) v.add("img", v.has("imgs") ? v.get("imgs") : new JsonArray());
                if (ep.equals("API/getRecommendInfo")) { // the recommendations held for the asker's company
                    String company = me == null ? "" : str(me, "company");
                    v.addProperty("num", of("API").values().stream().filter(r -> company.equals(str(r, "company"))).count());
                }
                if (ep.equals("Merchant/getPayInfo") && of("Merchant").containsKey(p.get("merchant_id"))) { // beside the pay settings, the customer's debt and prepayments
                    String m = p.get("merchant_id");
                    JsonObject c = view(of("Merchant").get(m));
                    v.add("debt", c.get("debt"));
                    v.add("money", c.get("money"));
                    JsonArray moneys = new JsonArray(); // each brand it holds a prepayment of, and what this sale (acc_id) has of its goods
                    for (JsonObject b : of("Brand").values()) {
                        JsonObject row = view(b);
                        row.addProperty("money", String.format("%.2f", prepaid(m, str(b, "id"))));
                        row.addProperty("pay", String.format("%.2f", owed("OrderCommodity", m, l -> String.valueOf(p.get("acc_id")).equals(str(l, "acc_id")) && "sell".equals(str(l, "kind"))
                                && str(b, "id").equals(str(byId.getOrDefault(str(l, "commodity"), new JsonObject()), "brand_id")), l -> dbl(str(l, "all_price")))));
                        if (dbl(str(row, "money")) > 0) moneys.add(row);
                    }
                    v.add("moneys", moneys);
                }
                if (ep.equals("Account/getAccountConf")) // the share balance: the top-ups paid (pay_status 1) less the shares' money
                    v.addProperty("money", String.format("%.2f", of("Account").values().stream().mapToDouble(r -> dbl(str(r, "money"))
                            * (!"1".equals(str(r, "type")) ? -1 : "1".equals(str(r, "pay_status")) ? 1 : 0)).sum()));
                return ok(v);
            }
            default: {
                JsonObject done = add(entity, sent);
                if (byId.containsKey(p.get("id"))) done.addProperty("id", p.get("id")); // an action on a record the params name keeps its id
                return ok(view(done));
            }
        }
    }

    private static String verb(String ep, String act) {
        if (VERB.containsKey(ep)) return VERB.get(ep);
        if (PLAIN.contains(ep)) return "list";
        if (act.matches("(get|count)\\w*(List|s)")) return "list";
        if (act.matches("get\\w*(Sum|CountInfo|Profit)|count\\w*")) return "sum";
        if (act.startsWith("get")) return "get";
        if (act.matches("(insert|add|create|save|bind)\\w*")) return "add";
        if (act.matches("(update|edit|set|use)\\w*")) return "update";
        if (act.matches("(delete|del|de)[A-Z]\\w*")) return "del";
        return "act";
    }

    private static String entity(String ep, String ctrl, String act, String verb) {
        if (ENTITY.containsKey(ep)) return ENTITY.get(ep);
        if (verb.equals("act")) return ep;
        if (!verb.matches("list|get|sum")) return ctrl;
        String noun = act.replaceFirst("^(get|count)", "")
                .replaceFirst("(List|Content|Contnet|Info|Detail|s)+$", "").toLowerCase();
        for (String k : KINDS) if (noun.endsWith(k.toLowerCase()) && !ctrl.endsWith(k)) return k;
        return ctrl;
    }

    /** The record the params name: by "id", "<entity>_id", or any other param holding one of its ids. */
    private JsonObject find(String entity, Map<String, String> p) {
        Map<String, JsonObject> recs = of(entity);
        String own = entity.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() + "_id";
        for (String k : List.of("id", own)) if (recs.containsKey(p.get(k))) return recs.get(p.get(k));
        for (Map.Entry<String, String> e : p.entrySet())
            if (!e.getKey().equals("key") && recs.containsKey(e.getValue())) return recs.get(e.getValue());
        for (Map.Entry<String, String> e : p.entrySet()) // a commodity asked for by its bar code
            for (JsonObject r : recs.values()) if (e.getKey().endsWith("_code") && e.getValue().equals(str(r, e.getKey()))) return r;
        return null;
    }

    private Map<String, JsonObject> of(String entity) {
        return store.getOrDefault(entity, Collections.emptyMap());
    }

    private void remove(String entity, String id) {
        store.get(entity).remove(id);
        byId.remove(id);
    }

    private JsonObject add(String entity, JsonObject rec) {
        String id = String.valueOf(++seq);
        rec.addProperty("id", id);
        if (!rec.has("create_time")) rec.addProperty("create_time", System.currentTimeMillis() / 1000);
        store.computeIfAbsent(entity, k -> new LinkedHashMap<>()).put(id, rec);
        byId.put(id, rec);
        if (entity.equals("PathChecking")) rec.addProperty("check_id", id); // a shop visit, named again when leaving
        if (entity.equals("PathChecking") && !rec.has("login_time")) rec.add("login_time", rec.get("create_time")); // entered now
        if (entity.equals("Factory") && !rec.has("factory")) rec.addProperty("factory", id); // a bound factory's number
        if (entity.equals("FactoryOrder") && !rec.has("status")) rec.addProperty("status", "2"); // placed: 已下单
        if (entity.equals("FactoryOrder") && rec.has("commodity") && rec.get("commodity").isJsonArray()) { // its lines: the commodity with its counts, at its cost and price per big unit
            double cost = 0, price = 0;
            for (JsonElement line : rec.getAsJsonArray("commodity")) {
                JsonObject l = view(byId.getOrDefault(str(line.getAsJsonObject(), "commodity"), new JsonObject()));
                line.getAsJsonObject().entrySet().forEach(e -> l.add(e.getKey(), e.getValue()));
                l.addProperty("order_id", id);
                double bc = Math.max(1, dbl(str(l, "big_centre"))), n = dbl(str(l, "big_unit")) + dbl(str(l, "centre_unit")) / bc
                        + dbl(str(l, "little_unit")) / bc / Math.max(1, dbl(str(l, "centre_little")));
                l.addProperty("all_cost", String.format("%.2f", n * dbl(str(l, "cost"))));
                l.addProperty("all_price", String.format("%.2f", n * dbl(str(l, "price"))));
                cost += n * dbl(str(l, "cost"));
                price += n * dbl(str(l, "price"));
                add("FactoryOrderCommodity", l);
            }
            if (!rec.has("cost")) rec.addProperty("cost", String.format("%.2f", cost));
            if (!rec.has("price")) rec.addProperty("price", String.format("%.2f", price));
        }
        if (entity.equals("MerchantCompany")) rec.addProperty("mer_id", id); // a mini-program merchant
        if (entity.equals("Merchant")) rec.addProperty("merchant_id", id); // a customer, as its accounts name it
        if (entity.equals("Account")) rec.addProperty("account_id", id); // a top-up or a share, named in its link
        if (entity.equals("Activity")) rec.addProperty("activity_id", id); // a group buy
        if (entity.equals("Order")) {
            if (!rec.has("order_id")) rec.addProperty("order_id", id); // a delivery or return names the order it serves
            rec.addProperty("acc_id", id);
            // its lines ("commodity", "commodity_sell", "commodity_back", …) are OrderCommodity records too
            double total = 0;
            for (String k : List.copyOf(rec.keySet()))
                if (k.startsWith("commodity") && rec.get(k).isJsonArray())
                    for (JsonElement line : rec.getAsJsonArray(k)) {
                        if (!line.isJsonObject()) continue;
                        JsonObject l = line.getAsJsonObject().deepCopy();
                        for (String c : List.of("merchant_id", "warehouse_id", "staff_id"))
                            if (rec.has(c) && !l.has(c)) l.add(c, rec.get(c));
                        l.addProperty("order_id", id);
                        l.addProperty("acc_id", id);
                        l.addProperty("kind", k.equals("commodity") ? "sell" : k.substring("commodity_".length()));
                        // the line's and the order's price: its units at the big-unit price
                        JsonObject c = byId.getOrDefault(str(l, "commodity"), new JsonObject());
                        double bc = Math.max(1, dbl(str(c, "big_centre"))), big = bc * Math.max(1, dbl(str(c, "centre_little")));
                        double money = dbl(str(l, "price")) * (dbl(str(l, "big_unit")) + dbl(str(l, "centre_unit")) / bc + dbl(str(l, "little_unit")) / big);
                        if (!l.has("all_price")) l.addProperty("all_price", String.format("%.2f", money));
                        add("OrderCommodity", l);
                        if (k.matches("commodity(_sell)?")) total += money;
                    }
            if (!rec.has("price")) rec.addProperty("price", String.format("%.2f", total));
            if (!rec.has("money")) rec.add("money", rec.get("price")); // what is to be paid
        }
        return rec;
    }

    /**
     * Records of the entity that match the params: equal fields, search text, "id" as any field
     * holding it, a "type" or "status" of several digits as a set of them ("24": 2 or 4), a "type"
     * such as "20" as its tens (21…29), a staff "type" "2X" as the roles from X to 送货 (User.UserType:
     * "23" keeper and salesmen, "24" salesmen, "26" deliverers), "staff_id" for the records that name a staff, a customer's "merchant_type",
     * "begin_time"/"end_time" as the first and last day made in.
     */
    private List<JsonObject> list(String entity, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : of(entity).values()) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                String k = e.getKey(), v = e.getValue();
                if (v.isEmpty() || CONTEXT.contains(k) && !(k.equals("staff_id") && r.has(k))) continue;
                if (SEARCH.contains(k)) {
                    if (!view(r).toString().contains(v)) continue next; // names too, as the app reads them
                } else if (k.matches("begin_time|end_time") && !r.has(k)) { // a range of days the record was made in
                    long t = (long) dbl(str(r, "create_time")), day = (long) dbl(v);
                    if (k.equals("begin_time") ? t < day : t >= day + 86400) continue next;
                } else if (k.equals("merchant_type") && entity.equals("Merchant")) { // a customer's type, big or little; 0 for all
                    if (!v.equals("0") && !v.equals(str(r, "big_type")) && !v.equals(str(r, "little_type"))) continue next;
                } else if (k.equals("id")) {
                    if (r.entrySet().stream().noneMatch(f -> f.getValue().isJsonPrimitive()
                            && f.getValue().getAsString().equals(v))) continue next;
                } else if (r.has(k) && r.get(k).isJsonPrimitive()) {
                    String have = r.get(k).getAsString();
                    boolean roles = entity.equals("Staff") && k.equals("type") && v.matches("2[1-6]");
                    boolean digits = !roles && (k.equals("type") || k.equals("status")) && v.length() > 1 && have.length() == 1 && v.matches("\\d+");
                    boolean decade = k.equals("type") && v.matches("[1-9]0") && have.length() == 2 && have.charAt(0) == v.charAt(0);
                    boolean each = k.equals("order_id") && List.of(v.split(";")).contains(have); // orders chosen together: "a;b"
                    if (!(have.equals(v) || digits && v.contains(have) || decade || each || roles && have.matches("[" + v.charAt(1) + "-6]"))) continue next;
                }
            }
            out.add(view(r));
        }
        return out;
    }

    private JsonObject page(List<JsonObject> list, Map<String, String> p, JsonObject me) {
        int rows = num(p.get("listRows")), first = num(p.get("firstRow"));
        List<JsonObject> info = rows <= 0 ? list
                : list.subList((int) Math.min(list.size(), (long) first * rows),
                (int) Math.min(list.size(), (long) first * rows + rows));
        JsonObject pl = new JsonObject();
        pl.add("info", GSON.toJsonTree(info));
        pl.addProperty("sum", list.size());
        pl.addProperty("all", total(list, "money")); // 合计: the money total
        for (String kind : List.of("sell", "back", "change"))
            if (list.stream().anyMatch(r -> r.has("kind")))
                pl.add(kind, GSON.toJsonTree(list.stream().filter(r -> kind.equals(str(r, "kind")))
                        .collect(Collectors.toList())));
        JsonObject conf = settings.getOrDefault("CompanyConfig", new JsonObject());
        pl.addProperty("show_price", conf.has("show_price") ? num(conf.get("show_price").getAsString()) : 0);
        pl.addProperty("sell_min", conf.has("sell_min") ? num(conf.get("sell_min").getAsString()) : 0);
        pl.addProperty("contract", me != null && me.has("contract") ? num(me.get("contract").getAsString()) : 0);
        return pl;
    }

    /** An order line's count in its commodity's little units (the line's own ratios first). */
    private long littleUnits(JsonObject l) {
        JsonObject c = byId.getOrDefault(str(l, "commodity"), new JsonObject()).deepCopy();
        l.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        double cl = Math.max(1, dbl(str(c, "centre_little"))), bl = Math.max(1, dbl(str(c, "big_centre"))) * cl;
        return Math.round(dbl(str(l, "big_unit")) * bl + dbl(str(l, "centre_unit")) * cl + dbl(str(l, "little_unit")));
    }

    /** Sales lines summed per commodity, each row named by the commodity's id. */
    private static List<JsonObject> byCommodity(List<JsonObject> lines) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            String key = l.has("commodity") ? str(l, "commodity") : str(l, "name");
            JsonObject r = rows.get(key);
            if (r == null) {
                rows.put(key, r = l.deepCopy());
                if (l.has("commodity")) r.add("id", l.get("commodity"));
            } else for (String f : List.of("big_unit", "centre_unit", "little_unit", "all_price", "order_units")) {
                double t = dbl(str(r, f)) + dbl(str(l, f));
                if (f.contains("unit")) r.addProperty(f, Math.round(t));
                else r.addProperty(f, String.format("%.2f", t));
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * 日结: the staff's day (the params' staff and days): its sales and returns, what it took by
     * channel for orders ("money_"), debts ("debt_") and prepayments ("pay_"), and their total.
     */
    private JsonObject dayMoney(Map<String, String> p) {
        JsonObject s = new JsonObject();
        List<JsonObject> lines = list("OrderCommodity", p), orders = list("Order", p);
        for (String kind : List.of("sell", "back"))
            s.addProperty("order_" + kind, total(lines.stream().filter(l -> kind.equals(str(l, "kind"))).collect(Collectors.toList()), "all_price"));
        double all = 0;
        for (String[] t : new String[][]{{"Order", "money"}, {"MerchantAccount/PayDebt", "debt"}, {"MerchantAccount/PayMoney", "pay"}}) {
            List<JsonObject> held = list(t[0], p);
            double took = 0;
            for (String way : List.of("cash", "wechat", "alipay", "bank")) {
                s.addProperty(t[1] + "_" + way, total(held, way));
                took += total(held, way);
            }
            s.addProperty("all_" + t[1], took);
            all += took;
        }
        s.add("paybank", s.get("pay_bank"));
        s.addProperty("money_debt", total(orders, "debt"));
        s.addProperty("money_pay", total(orders, "pay"));
        s.addProperty("discounts", total(orders, "discounts"));
        s.addProperty("display_money", total(list("ReturnDisplay", p), "money"));
        s.addProperty("all", all);
        return s;
    }

    /** 日结打印: the staff's sales of the day per commodity and per customer. */
    private JsonObject dayPrint(Map<String, String> p) {
        JsonObject d = new JsonObject();
        List<JsonObject> sold = byCommodity(list("OrderCommodity", p).stream().filter(l -> "sell".equals(str(l, "kind"))).collect(Collectors.toList()));
        sold.forEach(r -> r.add("all_prices", r.get("all_price")));
        d.add("day_commodity", GSON.toJsonTree(sold));
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject o : list("Order", p)) {
            JsonObject c = shops.computeIfAbsent(String.valueOf(str(o, "merchant_name")), n -> fields(Map.of("name", n)));
            c.addProperty("all_price", String.format("%.2f", dbl(str(c, "all_price")) + dbl(str(o, "price"))));
        }
        d.add("day_merchant", GSON.toJsonTree(shops.values()));
        return d;
    }

    private static double total(List<JsonObject> list, String field) {
        return list.stream().mapToDouble(r -> dbl(str(r, field))).sum();
    }

    /** Counts of every entity held, and of paths, orders and customers ("order", "order_num", …, 0 when none), and the count and money totals of the asked one. */
    private JsonObject sum(List<JsonObject> list) {
        JsonObject s = new JsonObject();
        for (String k : Stream.concat(Stream.of("Path", "Order", "Merchant"), store.keySet().stream()).collect(Collectors.toSet())) {
            s.addProperty(k.toLowerCase(), of(k).size());
            s.addProperty(k.toLowerCase() + "_num", of(k).size());
        }
        for (String k : List.of("sum", "num", "count", "all")) s.addProperty(k, list.size());
        for (String f : List.of("price", "all_price", "money", "cost", "profit", "debt")) s.addProperty(f, total(list, f));
        return s;
    }

    /**
     * The record as the app reads it: a staff's warehouse ids become its warehouses, "x_id" (or
     * "commodity", "type", "province", …) naming a record adds "x_name" (or NAMES' field).
     */
    private JsonObject view(JsonObject rec) {
        JsonObject v = rec.deepCopy();
        if (v.has("passwd") && v.has("warehouse") && v.get("warehouse").isJsonPrimitive()) {
            JsonArray ws = new JsonArray();
            for (String id : v.get("warehouse").getAsString().split(","))
                if (byId.containsKey(id)) {
                    JsonObject w = byId.get(id).deepCopy();
                    w.addProperty("warehouse_id", id); // the staff's own warehouse (car), as login names it
                    ws.add(w);
                }
            v.add("warehouse", ws);
        }
        for (String k : rec.keySet()) {
            String base = k.endsWith("_id") ? k.substring(0, k.length() - 3) : k, name = NAMES.getOrDefault(k, base + "_name");
            boolean names = k.endsWith("_id") || NAMES.containsKey(k) || Set.of("commodity", "merchant", "warehouse", "factory", "type", "province", "city", "district").contains(k);
            JsonObject ref = names && rec.get(k).isJsonPrimitive() ? byId.get(rec.get(k).getAsString()) : null;
            if (ref == null || !ref.has("name")) continue;
            if (!v.has(name)) v.add(name, ref.get("name"));
            if (k.equals("commodity") && !v.has("name")) v.add("name", ref.get("name"));
        }
        if (of("Merchant").get(str(rec, "id")) == rec) { // a customer's accounts: its open debts, its prepayments, its order-fair orders less what was used plus what was paid in
            String m = str(rec, "id");
            v.addProperty("debt", owed("MerchantAccount", m, Backend::debt, r -> dbl(str(r, "debt"))));
            v.addProperty("money", prepaid(m, null));
            v.addProperty("order_money", owed("Order", m, o -> List.of("7", "8").contains(String.valueOf(str(o, "order_type"))), o -> dbl(str(o, "price")))
                    - owed("MerchantAccount", m, r -> "6".equals(str(r, "type")), r -> dbl(str(r, "money"))) + owed("MerchantAccount/PayOrderMoney", m, r -> true, Backend::paid));
        }
        if (of("Commodity").get(str(rec, "id")) == rec) { // a commodity's unit sizes: 1 for a level it lacks, a centre unit's little ones from big_little
            if (!v.has("big_centre")) v.addProperty("big_centre", "1");
            if (!v.has("centre_little")) v.addProperty("centre_little", String.valueOf(Math.max(1, num(str(rec, "big_little")) / Math.max(1, num(str(v, "big_centre"))))));
        }
        return v;
    }

    /** What a customer's records of an entity come to: the amount of each one that passes the test. */
    private double owed(String entity, String merchant, Predicate<JsonObject> which, ToDoubleFunction<JsonObject> amount) {
        return of(entity).values().stream().filter(r -> merchant.equals(str(r, "merchant_id")) && which.test(r)).mapToDouble(amount).sum();
    }

    /** A customer's prepayment of a brand (of all brands for null): its top-ups less what was taken off or paid with. */
    private double prepaid(String merchant, String brand) {
        Predicate<JsonObject> of = r -> brand == null || brand.equals(str(r, "brand_id"));
        return owed("MerchantAccount/PayMoney", merchant, of, Backend::paid) - owed("MerchantAccount", merchant, r -> r.has("pay") && of.test(r), r -> dbl(str(r, "pay")));
    }

    /** A debt: added (type 4), a sale's (type 3) or held before, not a use of order money (type 6, which also sends "debt"). */
    private static boolean debt(JsonObject r) {
        return r.has("debt") && !"6".equals(str(r, "type"));
    }

    /** What a payment took by its channels. */
    private static double paid(JsonObject r) {
        return Stream.of("cash", "wechat", "alipay", "bank").mapToDouble(f -> dbl(str(r, f))).sum();
    }

    /** A clock-in (type 1) or clock-out: the asking staff's record of the day, its time and its status against the attendance setting. */
    private JsonObject clockIn(JsonObject sent, JsonObject me) {
        String day = java.time.LocalDate.now().toString(), hm = java.time.LocalTime.now().toString().substring(0, 5);
        String kind = "1".equals(str(sent, "type")) ? "up" : "down", limit = str(setting("Checking"), kind + "_time");
        JsonObject rec = of("Kaoqing").values().stream().filter(r -> day.equals(str(r, "checking_date"))
                && str(me, "id").equals(str(r, "staff_id"))).findFirst().orElse(null);
        if (rec == null) {
            sent.addProperty("staff_id", str(me, "id"));
            sent.addProperty("checking_date", day);
            sent.addProperty(kind.equals("up") ? "down_status" : "up_status", "0");
            rec = add("Kaoqing", sent);
        }
        boolean off = limit != null && (kind.equals("up") ? hm.compareTo(limit) > 0 : hm.compareTo(limit) < 0);
        rec.addProperty(kind + "_time", System.currentTimeMillis() / 1000);
        rec.addProperty(kind + "_status", !off ? "1" : kind.equals("up") ? "2" : "3");
        return rec;
    }

    /** The customer types, each with the ratio the salary template gives it. */
    private List<JsonObject> merchantTypes(JsonObject salary) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray set = salary != null && salary.has("merchant_types") ? salary.getAsJsonArray("merchant_types") : new JsonArray();
        for (JsonObject t : of("MerchantType").values()) {
            JsonObject r = new JsonObject();
            r.add("merchant_type", t.get("id"));
            r.add("title", t.get("name"));
            for (JsonElement e : set)
                if (t.get("id").getAsString().equals(str(e.getAsJsonObject(), "merchant_type"))) r.add("ratio", e.getAsJsonObject().get("ratio"));
            out.add(r);
        }
        return out;
    }

    /** A category and its subcategories come as "names", on edit with "actions" (1 kept, 2 deleted, 3 renamed, 4 new). */
    private void categories(JsonObject old, JsonObject sent, Map<String, String> p) {
        String[] names = p.get("names").split(",", -1), acts = p.getOrDefault("actions", "").split(",");
        JsonArray was = old != null && old.has("categories") ? old.getAsJsonArray("categories") : new JsonArray();
        JsonArray subs = new JsonArray();
        sent.remove("names");
        sent.remove("actions");
        sent.addProperty("name", names[0]);
        for (int i = 1; i < names.length; i++) {
            String a = i < acts.length ? acts[i] : "4";
            if (a.equals("2")) continue;
            JsonObject c = new JsonObject();
            boolean kept = !a.equals("4") && i <= was.size();
            c.addProperty("id", kept ? str(was.get(i - 1).getAsJsonObject(), "id") : String.valueOf(++seq));
            c.addProperty("name", names[i]);
            subs.add(c);
        }
        sent.add("categories", subs);
    }

    /** The ids of units named "big,centre,little" ("-1" for none); a name not held yet becomes a unit. */
    private JsonObject unitIds(String names) {
        List<String> ids = new ArrayList<>();
        for (String n : names.split(",")) {
            JsonObject u = of("CommodityUnit").values().stream()
                    .filter(r -> n.equals(str(r, "name"))).findFirst().orElse(null);
            if (u == null && !n.equals("-1")) {
                u = new JsonObject();
                u.addProperty("name", n);
                add("CommodityUnit", u);
            }
            ids.add(u == null ? "-1" : u.get("id").getAsString());
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", String.join(",", ids));
        return r;
    }

    private JsonObject session(JsonObject user) {
        String id = user.get("id").getAsString();
        sessions.entrySet().removeIf(e -> e.getValue().equals(id) && replaced.add(e.getKey()));
        String key = md5(id + System.nanoTime() + random.nextLong());
        sessions.put(key, id);
        return user(user, key);
    }

    /** The user as login answers it: the account with its key, warehouses and company name. */
    private JsonObject user(JsonObject user, String key) {
        String id = user.get("id").getAsString();
        JsonObject u = view(user);
        u.addProperty("key", key);
        u.addProperty("user_id", id);
        JsonObject company = settings.get("Company");
        if (company != null && company.has("name")) u.add("companyname", company.get("name"));
        return u;
    }

    private JsonObject account(String name) {
        for (JsonObject s : of("Staff").values())
            if (name != null && s.has("passwd") && (name.equals(str(s, "username")) || name.equals(str(s, "tel"))))
                return s;
        return null;
    }

    private boolean checkCode(Map<String, String> p) {
        String c = codes.get(p.get("username"));
        return c != null && c.equals(p.get("verify"));
    }

    /** The params a record keeps: all but the context ones (a staff_id stays: it names the record's staff); JSON text is kept as JSON, empty values are left out. */
    private static JsonObject fields(Map<String, String> p) {
        JsonObject r = new JsonObject();
        p.forEach((k, v) -> {
            if (CONTEXT.contains(k) && !k.equals("staff_id") || v.isEmpty()) return;
            JsonElement val = new JsonPrimitive(v);
            if (v.startsWith("[") || v.startsWith("{")) {
                try {
                    val = JsonParser.parseString(v);
                } catch (RuntimeException notJson) {
                    // kept as text
                }
            }
            r.add(k, val);
        });
        return r;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = refuse(1, "成功");
        o.add("result", result);
        return o;
    }

    private static JsonObject refuse(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("message", message);
        return o;
    }

    /** The prepay order of a payment record: Alipay's order string (pay_type 2), else WeChat's request fields. */
    private static JsonObject prepay(JsonObject rec) {
        JsonObject v = rec.deepCopy();
        String id = str(rec, "id");
        if ("2".equals(str(rec, "pay_type"))) {
            v.addProperty("info", "out_trade_no=" + id);
        } else {
            for (String k : List.of("appid", "partnerid", "noncestr")) v.addProperty(k, k + "-" + id);
            v.addProperty("prepayid", "wx" + id);
            v.addProperty("timestamp", str(rec, "create_time"));
            v.addProperty("package", "Sign=WXPay");
        }
        return v;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
