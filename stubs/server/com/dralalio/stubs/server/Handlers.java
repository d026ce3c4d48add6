package com.dralalio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import static com.dralalio.stubs.server.Store.integer;
import static com.dralalio.stubs.server.Store.num;
import static com.dralalio.stubs.server.Store.str;

/**
 * The table of API method names to handlers, with the helpers they share (paging, lookup by id,
 * collect and follow toggles, cart and order totals). Each answer is computed from the store and
 * the request; writes change the store.
 */
final class Handlers {
    /** Order status bits, as the app's order.getList sends them summed in {@code status}. */
    static final int NOT_PAID = 1, NOT_SHIPPED = 2, SHIPPED = 4, RECEIVED = 8, CANCELLED = 16, REFUND = 32;

    /** One API method. */
    interface Handler {
        JsonElement handle(Call c);
    }

    /** The parameters of one request and the caller's user id (null when anonymous). */
    static final class Call {
        final Map<String, String> p;
        final String uid;

        Call(Map<String, String> p, String uid) {
            this.p = p;
            this.uid = uid;
        }

        String opt(String key) {
            String v = p.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String req(String key) {
            String v = opt(key);
            if (v == null) {
                throw new ApiServer.ApiError(ApiServer.RESULT_ERROR, "缺少参数 " + key);
            }
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p.get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Indexed fields {@code name[i][field]} as one map per index, in index order. */
        List<Map<String, String>> rows(String name) {
            TreeMap<Integer, Map<String, String>> rows = new TreeMap<>();
            String prefix = name + "[";
            for (Map.Entry<String, String> e : p.entrySet()) {
                String k = e.getKey();
                if (!k.startsWith(prefix)) {
                    continue;
                }
                int close = k.indexOf(']', prefix.length());
                if (close < 0 || close + 2 > k.length() || k.charAt(close + 1) != '[') {
                    continue;
                }
                try {
                    int i = Integer.parseInt(k.substring(prefix.length(), close));
                    String field = k.substring(close + 2, k.length() - 1);
                    rows.computeIfAbsent(i, x -> new LinkedHashMap<>()).put(field, e.getValue());
                } catch (NumberFormatException ignored) {
                    // not an indexed row
                }
            }
            return new ArrayList<>(rows.values());
        }
    }

    final Map<String, Handler> table = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Store s;
    private final SecureRandom random = new SecureRandom();

    Handlers(Store store) {
        this.s = store;
        for (JsonObject u : s.all("users")) {
            if (str(u, "session") != null) {
                sessions.put(str(u, "session"), str(u, "userId"));
            }
        }
        startAndMain();
        account();
        goods();
        cartAndOrders();
        addressesAndCoupons();
        suitsAndSocial();
        articles();
        search();
    }

    // ---------------------------------------------------------------- start and main screen

    private void startAndMain() {
        table.put("app.start", c -> {
            JsonObject d = new JsonObject();
            d.add("binding", copy(s.obj("app").get("binding"), new JsonObject()));
            d.addProperty("serverTime", now());
            return d;
        });
        table.put("app.getInfo", c -> copy(s.obj("app"), null));
        table.put("app.getSSLMethods", c -> {
            JsonObject d = new JsonObject();
            d.add("methods", toObject(arr(s.obj("config").get("sslMethods"))));
            return d;
        });
        table.put("user.preLoginInit", c -> {
            JsonObject app = s.obj("app");
            JsonObject d = new JsonObject();
            String client = c.opt("clientVersion");
            JsonObject latest = app.has("latest") ? app.getAsJsonObject("latest") : new JsonObject();
            d.add("latestApp", latest);
            d.addProperty("forceUpdate", client != null && str(app, "minVersion") != null
                    && compareVersions(client, str(app, "minVersion")) < 0);
            d.addProperty("isThirdPartyUpdate", false);
            return d;
        });
        table.put("user.init", c -> {
            JsonObject d = copy(s.obj("config"), null).getAsJsonObject();
            d.remove("sslMethods");
            d.remove("hotfix");
            JsonObject u = user(c.uid);
            d.addProperty("isAnonymousUser", integer(u, "isAnonymous"));
            d.addProperty("hasBindPhone", str(u, "phoneNumber") != null);
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("customsuit.isTest", c -> {
            JsonObject u = user(c.uid);
            JsonObject d = new JsonObject();
            d.addProperty("isTest", u.has("customSuitTest") ? 1 : 0);
            d.addProperty("reportLink", u.has("customSuitTest") ? "cyzs://customsuitreport?userId=" + c.uid : "");
            return d;
        });
        table.put("customsuit.test", c -> {
            JsonObject u = user(c.uid);
            JsonObject t = new JsonObject();
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (e.getKey().startsWith("answer") || e.getKey().startsWith("style")) {
                    t.addProperty(e.getKey(), e.getValue());
                }
            }
            u.add("customSuitTest", t);
            return ok();
        });
        table.put("menu.getTabs", c -> {
            JsonObject d = new JsonObject();
            d.add("tabs", toObject(s.coll("tabs")));
            return d;
        });
        table.put("menu.getHomePageCfg", c -> {
            JsonObject d = new JsonObject();
            JsonObject counts = new JsonObject();
            List<JsonObject> mine = s.where("orders", o -> c.uid.equals(str(o, "userId")));
            counts.addProperty("notPaid", count(mine, o -> integer(o, "status") == NOT_PAID));
            counts.addProperty("notShipped", count(mine, o -> integer(o, "status") == NOT_SHIPPED));
            counts.addProperty("shipped", count(mine, o -> integer(o, "status") == SHIPPED));
            counts.addProperty("refund", count(mine, o -> integer(o, "status") == REFUND));
            counts.addProperty("canComment", count(mine, o -> integer(o, "status") == RECEIVED
                    && !o.has("comments")));
            d.add("orderStatusCounts", counts);
            d.add("funcEntry", s.coll("funcEntry"));
            d.add("myAdvertisement", new JsonArray());
            JsonArray gifts = new JsonArray();
            for (JsonObject coupon : s.where("coupons", k -> str(k, "userId") == null && integer(k, "isNewGift") == 1)) {
                gifts.add(coupon);
            }
            d.add("newGiftCouponList", gifts);
            d.addProperty("newGiftCouponLink", "cyzs://coupon");
            return d;
        });
        table.put("main.getHome", c -> {
            int preview = c.num("previewTime", 0);
            JsonObject d = new JsonObject();
            JsonArray tabs = new JsonArray();
            for (JsonObject t : s.all("homeTabs")) {
                tabs.add(t);
            }
            d.add("tabs", tabs);
            JsonObject topic = copy(s.obj("home").get("topicModule"), null) == null ? null
                    : s.obj("home").getAsJsonObject("topicModule").deepCopy();
            if (topic != null) {
                JsonArray items = new JsonArray();
                for (JsonObject t : published("topics", preview)) {
                    items.add(t);
                }
                topic.add("list", items);
                d.add("topicModule", topic);
            }
            JsonObject ad = s.obj("home").has("adModule") ? s.obj("home").getAsJsonObject("adModule").deepCopy() : null;
            if (ad != null) {
                JsonArray items = new JsonArray();
                for (JsonObject b : published("banners", preview)) {
                    items.add(b);
                }
                ad.add("list", items);
                d.add("adModule", ad);
            }
            return d;
        });
        table.put("main.getArticleList", c -> {
            int tabType = c.num("tabType", 0);
            List<JsonObject> items = published("articles", c.num("previewTime", 0));
            items.removeIf(a -> integer(a, "tabType") != tabType);
            items.sort(Comparator.comparingInt((JsonObject a) -> integer(a, "publishTime")).reversed());
            JsonObject d = pageArray(items, c);
            for (JsonObject t : s.all("homeTabs")) {
                if (integer(t, "tabType") == tabType) {
                    d.addProperty("tagName", str(t, "name"));
                    d.addProperty("tagLink", "cyzs://article_tag?tabType=" + tabType);
                }
            }
            return d;
        });
        table.put("market.getHome", c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> banners = published("banners", c.num("previewTime", 0));
            if (!banners.isEmpty()) {
                JsonObject hot = module(0, "");
                JsonArray items = new JsonArray();
                for (JsonObject b : banners) {
                    JsonObject it = new JsonObject();
                    it.addProperty("title", str(b, "title"));
                    it.add("image", b.get("image"));
                    it.add("hotZone", new JsonArray());
                    items.add(it);
                }
                hot.add("list", items);
                list.add(hot);
            }
            JsonObject scroll = module(1, "新品");
            JsonArray items = new JsonArray();
            for (JsonObject g : s.where("goods", g -> !g.has("isSoldOut") || !g.get("isSoldOut").getAsBoolean())) {
                JsonObject it = new JsonObject();
                it.addProperty("title", str(g, "name"));
                it.add("image", image(g));
                it.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                it.addProperty("linkId", integer(g, "goodsId"));
                items.add(it);
            }
            scroll.add("list", items);
            list.add(scroll);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        table.put("discovery.getHome", c -> {
            JsonArray list = new JsonArray();
            JsonObject notes = module(6, "笔记");
            JsonArray items = new JsonArray();
            for (JsonObject post : s.all("posts")) {
                items.add(post);
            }
            notes.add("list", items);
            list.add(notes);
            JsonObject d = new JsonObject();
            d.add("list", list);
            List<JsonObject> suits = s.all("suits");
            if (!suits.isEmpty()) {
                // refreshRecommend turns through the suits, one batch of up to 4 per refresh
                int from = Math.floorMod(c.num("refreshRecommend", 0) * 4, suits.size());
                JsonArray rec = new JsonArray();
                for (int i = 0; i < Math.min(4, suits.size()); i++) {
                    rec.add(suits.get((from + i) % suits.size()));
                }
                JsonObject recommend = new JsonObject();
                recommend.add("list", rec);
                d.add("recommend", recommend);
            }
            return d;
        });
        table.put("app.duration", c -> ok());
        table.put("statistics.click", c -> ok());
        table.put("statistics.stat", c -> ok());
        table.put("user.setDevice", c -> ok());
    }

    // ---------------------------------------------------------------- account

    private void account() {
        table.put("mobile.getValidateCode", c -> {
            String phone = c.req("phoneNumber");
            if (!phone.matches("\\d{11}")) {
                throw error("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            JsonObject d = new JsonObject();
            d.addProperty("success", true);
            return d;
        });
        table.put("user.register", c -> {
            String phone = c.opt("phoneNumber");
            JsonObject u;
            if (phone != null) {
                checkCode(phone, c.req("validateCode"));
                u = s.find("users", "phoneNumber", phone);
                if (u == null) {
                    u = newUser(c.opt("username") != null ? c.opt("username") : "用户" + phone.substring(7), 0);
                    u.addProperty("phoneNumber", phone);
                    if (c.opt("password") != null) {
                        u.addProperty("password", c.opt("password"));
                    }
                }
            } else {
                String name = c.req("username");
                c.req("password");
                if (s.find("users", "username", name) != null) {
                    throw error("用户名已被使用");
                }
                u = newUser(name, "1".equals(c.opt("isAutoRegister")) ? 1 : 0);
                u.addProperty("email", c.opt("email"));
                u.addProperty("password", c.req("password"));
            }
            return login(u);
        });
        table.put("user.login", c -> {
            String id = c.req("loginId");
            String password = c.req("password");
            JsonObject u = s.find("users", "username", id);
            if (u == null) {
                u = s.find("users", "phoneNumber", id);
            }
            if (u == null) {
                u = s.find("users", "email", id);
            }
            if (u == null || !password.equals(str(u, "password"))) {
                throw error("用户名或密码错误");
            }
            return login(u);
        });
        table.put("user.resetPassword", c -> {
            String phone = c.req("phoneNumber");
            checkCode(phone, c.req("validateCode"));
            JsonObject u = s.find("users", "phoneNumber", phone);
            if (u == null) {
                u = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)), 0);
                u.addProperty("phoneNumber", phone);
            }
            u.addProperty("password", c.req("password"));
            return login(u);
        });
        table.put("user.changeUserPassword", c -> {
            JsonObject u = user(c.uid);
            if (str(u, "password") != null && !str(u, "password").equals(c.opt("oldPassword"))) {
                throw error("原密码错误");
            }
            u.addProperty("password", c.req("newPassword"));
            return ok();
        });
        table.put("user.logout", c -> {
            sessions.remove(c.p.get("session"));
            return ok();
        });
        table.put("user.getUserInfo", c -> {
            JsonObject u = user(c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid);
            return publicUser(u, c.uid);
        });
        table.put("user.modifyInfo", c -> {
            JsonObject u = user(c.uid);
            String nick = c.opt("nickName") != null ? c.opt("nickName") : c.opt("username");
            if (nick != null) {
                JsonObject other = s.find("users", "username", nick);
                if (other != null && other != u) {
                    throw error("用户名已被使用");
                }
                u.addProperty("username", nick);
                u.addProperty("isAnonymous", 0);
            }
            for (String k : new String[]{"signature", "location", "homepage", "birthday", "gender"}) {
                if (c.opt(k) != null) {
                    u.addProperty(k, c.opt(k));
                }
            }
            return publicUser(u, c.uid);
        });
        table.put("notify.getList", c -> {
            List<JsonObject> mine = s.where("notices", n -> c.uid.equals(str(n, "userId")));
            mine.sort(Comparator.comparingInt((JsonObject n) -> integer(n, "created")).reversed());
            return pageObject(mine, c);
        });
        table.put("notify.read", c -> {
            for (JsonObject n : s.where("notices", n -> c.uid.equals(str(n, "userId")))) {
                if (c.opt("noticeId") == null || c.opt("noticeId").equals(str(n, "noticeId"))) {
                    n.addProperty("isRead", 1);
                }
            }
            return ok();
        });
        Handler unread = c -> {
            JsonObject d = new JsonObject();
            d.addProperty("count", count(s.where("notices", n -> c.uid.equals(str(n, "userId"))),
                    n -> integer(n, "isRead") == 0));
            return d;
        };
        table.put("notify.getUnreadCount", unread);
        table.put("notify.getMessageUnreadCount", unread);
    }

    // ---------------------------------------------------------------- goods

    private void goods() {
        table.put("goods.getInfo", c -> {
            JsonObject g = goodsById(c.req("goodsId"));
            JsonObject d = goodsView(g, c.uid);
            JsonObject owner = s.find("users", "userId", str(g, "userId"));
            if (owner != null) {
                d.add("ownerInfo", publicUser(owner, c.uid));
            }
            JsonArray comments = new JsonArray();
            for (JsonObject k : s.where("comments", k -> str(g, "goodsId").equals(str(k, "goodsId")))) {
                comments.add(k);
            }
            d.add("commentList", comments);
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("goods.getSkuInfo", c -> {
            JsonObject g = goodsById(c.req("goodsId"));
            JsonObject d = new JsonObject();
            d.add("sku", copy(g.get("sku"), new JsonArray()));
            return d;
        });
        table.put("goods.getList", c -> goodsList(c, g -> true));
        table.put("goods.getListByCategory", c -> goodsList(c, g -> c.opt("categoryId") == null
                || c.opt("categoryId").equals(str(g, "categoryId"))));
        table.put("goods.getListByTag", c -> goodsList(c, g -> hasTag(g, c.opt("tag"))));
        table.put("goods.getListByUserId", c -> goodsList(c, g -> str(g, "userId") != null
                && str(g, "userId").equals(c.opt("viewUserId"))));
        table.put("goods.search", c -> searchGoods(c, g -> true));
        table.put("goods.getCollectList", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            return goodsList(c, g -> collected(owner, "goods", str(g, "goodsId")));
        });
        table.put("goods.getCommentList", c -> pageObject(
                s.where("comments", k -> c.req("goodsId").equals(str(k, "goodsId"))), c));
        table.put("goods.collect", c -> toggleCollect(c.uid, "goods", goodsById(c.req("outerGoodsId")), "goodsId", true));
        table.put("goods.decollect", c -> toggleCollect(c.uid, "goods", goodsById(c.req("outerGoodsId")), "goodsId", false));
    }

    // ---------------------------------------------------------------- cart and orders

    private void cartAndOrders() {
        table.put("cart.get", c -> {
            JsonObject d = new JsonObject();
            d.add("groups", groupsBySeller(s.where("carts", i -> c.uid.equals(str(i, "userId")))));
            d.add("promotions", new JsonObject());
            d.addProperty("priceComputeDescription", "");
            return d;
        });
        table.put("cart.getCount", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("count", cartCount(c.uid));
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("cart.add", c -> {
            List<Map<String, String>> rows = c.rows("goods");
            if (rows.isEmpty()) {
                throw error("缺少参数 goods");
            }
            for (Map<String, String> r : rows) {
                JsonObject sku = sku(goodsById(r.get("goodsId")), r.get("skuId"));
                int count = parseCount(r.get("count"));
                JsonObject item = cartItem(c.uid, r.get("goodsId"), str(sku, "skuId"));
                int total = count + (item == null ? 0 : integer(item, "count"));
                if (total > integer(sku, "stock")) {
                    throw error("库存不足");
                }
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("userId", c.uid);
                    item.addProperty("goodsId", r.get("goodsId"));
                    item.addProperty("skuId", str(sku, "skuId"));
                    s.coll("carts").add(item);
                }
                item.addProperty("count", total);
            }
            JsonObject d = ok();
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("cart.edit", c -> {
            String goodsId = c.req("goodsId");
            String old = c.opt("oldSkuId") != null ? c.opt("oldSkuId") : c.req("skuId");
            JsonObject item = cartItem(c.uid, goodsId, old);
            if (item == null) {
                throw error("购物车中没有该商品");
            }
            JsonObject sku = sku(goodsById(goodsId), c.req("skuId"));
            int count = parseCount(c.p.getOrDefault("count", str(item, "count")));
            if (count > integer(sku, "stock")) {
                throw error("库存不足");
            }
            item.addProperty("skuId", str(sku, "skuId"));
            item.addProperty("count", count);
            JsonObject d = ok();
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("cart.delete", c -> {
            for (Map<String, String> r : c.rows("goods")) {
                JsonObject item = cartItem(c.uid, r.get("goodsId"), r.get("skuId"));
                if (item != null) {
                    s.remove("carts", item);
                }
            }
            JsonObject d = ok();
            d.addProperty("count", cartCount(c.uid));
            return d;
        });
        table.put("cart.computePrice", c -> {
            JsonObject list = new JsonObject();
            double total = 0;
            int i = 0;
            for (Map<String, String> g : c.rows("groups")) {
                double groupTotal = 0;
                for (int k = 0; ; k++) {
                    String goodsId = c.p.get("groups[" + i + "][goods][" + k + "][goodsId]");
                    if (goodsId == null) {
                        break;
                    }
                    JsonObject sku = sku(goodsById(goodsId), c.p.get("groups[" + i + "][goods][" + k + "][skuId]"));
                    groupTotal += price(sku) * parseCount(c.p.get("groups[" + i + "][goods][" + k + "][count]"));
                }
                JsonObject group = new JsonObject();
                group.addProperty("id", g.get("id"));
                group.addProperty("type", parseCount(g.getOrDefault("type", "0")));
                group.addProperty("totalPrice", round(groupTotal));
                list.add(String.valueOf(i), group);
                total += groupTotal;
                i++;
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("totalPrice", round(total));
            return d;
        });
        table.put("order.preview", c -> {
            if (c.opt("orderId") != null) {
                return orderView(order(c, c.opt("orderId")));
            }
            JsonObject o = draftOrder(c);
            return orderView(o);
        });
        table.put("order.set", c -> {
            JsonObject o = c.opt("orderId") != null ? order(c, c.opt("orderId")) : draftOrder(c);
            if (!o.has("orderId")) {
                if (!o.has("shippingInfo")) {
                    throw error("请填写收货地址");
                }
                o.addProperty("orderId", s.nextId("orders", "orderId"));
                o.addProperty("status", NOT_PAID);
                o.addProperty("created", now());
                o.addProperty("paymentType", c.num("paymentType", 0));
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject sku = sku(goodsById(str(it, "goodsId")), str(it, "skuId"));
                    sku.addProperty("stock", integer(sku, "stock") - integer(it, "count"));
                    JsonObject inCart = cartItem(c.uid, str(it, "goodsId"), str(it, "skuId"));
                    if (inCart != null) {
                        s.remove("carts", inCart);
                    }
                }
                if (o.has("couponId")) {
                    s.find("coupons", "couponId", str(o, "couponId")).addProperty("status", 1);
                }
                s.coll("orders").add(o);
            }
            JsonObject d = orderView(o);
            d.addProperty("orderId", str(o, "orderId"));
            return d;
        });
        table.put("order.getList", c -> {
            int mask = c.num("status", 0);
            List<JsonObject> mine = s.where("orders", o -> c.uid.equals(str(o, "userId"))
                    && (mask == 0 || (integer(o, "status") & mask) != 0));
            mine.sort(Comparator.comparingInt((JsonObject o) -> integer(o, "created")).reversed());
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject o : mine) {
                views.add(orderView(o));
            }
            return pageObject(views, c);
        });
        table.put("order.getInfo", c -> orderView(order(c, c.req("orderId"))));
        table.put("order.cancel", c -> setStatus(order(c, c.req("orderId")), NOT_PAID, CANCELLED));
        table.put("order.receiveGoods", c -> setStatus(order(c, c.req("orderId")), SHIPPED, RECEIVED));
        table.put("order.selectPaymentType", c -> {
            JsonObject o = order(c, c.req("orderId"));
            o.addProperty("paymentType", c.num("paymentType", 0));
            return ok();
        });
        table.put("order.pay", c -> {
            JsonObject o = order(c, c.req("orderId"));
            if (integer(o, "status") != NOT_PAID) {
                throw error("订单状态已改变");
            }
            o.addProperty("paymentType", c.num("paymentType", 0));
            // No payment gateway here: the order stays unpaid until a test marks it paid.
            JsonObject d = new JsonObject();
            d.addProperty("result", false);
            d.addProperty("orderId", str(o, "orderId"));
            d.addProperty("payUrl", "");
            d.addProperty("payInfo", "");
            return d;
        });
        table.put("order.getPayResult", c -> {
            JsonObject o = order(c, c.req("orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("payResult", integer(o, "status") == NOT_PAID || integer(o, "status") == CANCELLED ? 2 : 1);
            return d;
        });
    }

    // ---------------------------------------------------------------- addresses and coupons

    private void addressesAndCoupons() {
        table.put("address.getList", c -> {
            JsonObject d = new JsonObject();
            d.add("addresses", toObject(s.where("addresses", a -> c.uid.equals(str(a, "userId")))));
            return d;
        });
        table.put("address.set", c -> {
            String id = c.opt("id");
            JsonObject a = id == null ? null : s.find("addresses", "id", id);
            if (id != null && (a == null || !c.uid.equals(str(a, "userId")))) {
                throw error("地址不存在");
            }
            String name = c.req("name");
            String phone = c.req("phone");
            String address = c.req("address");
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", s.nextId("addresses", "id"));
                a.addProperty("userId", c.uid);
                s.coll("addresses").add(a);
            }
            a.addProperty("name", name);
            a.addProperty("phone", phone);
            a.addProperty("address", address);
            a.addProperty("zipCode", c.p.getOrDefault("zipCode", ""));
            for (String k : new String[]{"provinceId", "cityId", "countyId"}) {
                a.addProperty(k, c.num(k, 0));
            }
            boolean isDefault = "1".equals(c.opt("isDefault"))
                    || s.where("addresses", x -> c.uid.equals(str(x, "userId"))).size() == 1;
            if (isDefault) {
                for (JsonObject x : s.where("addresses", x -> c.uid.equals(str(x, "userId")))) {
                    x.addProperty("isDefault", false);
                }
            }
            a.addProperty("isDefault", isDefault);
            JsonObject d = a.deepCopy();
            d.addProperty("result", true);
            return d;
        });
        table.put("address.delete", c -> {
            JsonObject a = s.find("addresses", "id", c.req("id"));
            if (a == null || !c.uid.equals(str(a, "userId"))) {
                throw error("地址不存在");
            }
            s.remove("addresses", a);
            return ok();
        });
        table.put("coupon.getList", c -> {
            int type = c.num("type", 0);
            int t = now();
            List<JsonObject> mine = s.where("coupons", k -> c.uid.equals(str(k, "userId")));
            // type 0 usable, 1 used, 2 expired
            mine.removeIf(k -> {
                boolean used = integer(k, "status") == 1;
                boolean expired = integer(k, "endTime") > 0 && integer(k, "endTime") < t;
                return type == 0 ? used || expired : type == 1 ? !used : !expired || used;
            });
            JsonObject d = pageObject(mine, c);
            d.addProperty("willOverTimeTip", "");
            return d;
        });
        table.put("coupon.getCoupon", c -> {
            String def = c.opt("couponDefinitionId") != null ? c.opt("couponDefinitionId") : c.req("definitionId");
            JsonObject template = s.find("couponDefinitions", "definitionId", def);
            if (template == null) {
                throw error("优惠券不存在");
            }
            if (!s.where("coupons", k -> c.uid.equals(str(k, "userId")) && def.equals(str(k, "definitionId"))).isEmpty()) {
                throw error("已经领取过了");
            }
            JsonObject k = template.deepCopy();
            k.addProperty("couponId", s.nextId("coupons", "couponId"));
            k.addProperty("userId", c.uid);
            k.addProperty("status", 0);
            s.coll("coupons").add(k);
            return ok();
        });
    }

    // ---------------------------------------------------------------- suits, forum, social

    private void suitsAndSocial() {
        table.put("suit.getInfo", c -> {
            JsonObject suit = s.find("suits", "suitId", c.req("suitId"));
            if (suit == null) {
                throw error("搭配不存在");
            }
            JsonObject d = suit.deepCopy();
            d.addProperty("isCollected", collected(c.uid, "suit", str(suit, "suitId")));
            JsonArray goods = new JsonArray();
            for (JsonElement id : arr(suit.get("goodsIds"))) {
                JsonObject g = s.find("goods", "goodsId", id.getAsString());
                if (g != null) {
                    goods.add(goodsView(g, c.uid));
                }
            }
            d.add("goods", goods);
            JsonObject owner = s.find("users", "userId", str(suit, "userId"));
            if (owner != null) {
                d.add("user", publicUser(owner, c.uid));
            }
            return d;
        });
        table.put("suit.getList", c -> pageObject(s.where("suits", x -> c.opt("viewUserId") == null
                || c.opt("viewUserId").equals(str(x, "userId"))), c));
        table.put("suit.getListByTag", c -> pageObject(s.where("suits", x -> hasTag(x, c.opt("tag"))), c));
        table.put("suit.search", c -> pageObject(s.where("suits", x -> matches(x, c.opt("keyword"), "title", "description")), c));
        table.put("suit.getCollectSuitList", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            return pageObject(s.where("suits", x -> collected(owner, "suit", str(x, "suitId"))), c);
        });
        table.put("suit.collectSuit", c -> toggleCollect(c.uid, "suit", suitById(c.req("suitId")), "suitId", true));
        table.put("suit.decollectSuit", c -> toggleCollect(c.uid, "suit", suitById(c.req("suitId")), "suitId", false));
        table.put("suit.getCommentList", c -> pageObject(
                s.where("comments", k -> c.req("suitId").equals(str(k, "suitId"))), c));
        table.put("suit.comment", c -> {
            suitById(c.req("suitId"));
            return addComment(c, "suitId", c.req("suitId"));
        });
        table.put("forum.getThreadList", c -> {
            List<JsonObject> posts = s.where("posts", x -> c.opt("boardId") == null
                    || c.opt("boardId").equals(str(x, "boardId")));
            if ("1".equals(c.opt("isRefined"))) {
                posts.removeIf(x -> integer(x, "isRefined") != 1);
            }
            posts.sort(Comparator.comparingInt((JsonObject x) -> integer(x, "created")).reversed());
            return pageObject(posts, c);
        });
        table.put("forum.getMineThread", c -> pageObject(s.where("posts", x -> c.uid.equals(str(x, "userId"))), c));
        table.put("forum.sendThread", c -> {
            String title = c.req("title");
            String content = c.req("content");
            JsonObject post = new JsonObject();
            post.addProperty("threadId", s.nextId("posts", "threadId"));
            post.addProperty("userId", c.uid);
            post.addProperty("boardId", c.p.getOrDefault("boardId", "1"));
            post.addProperty("title", title);
            post.addProperty("content", content);
            post.addProperty("created", now());
            post.addProperty("replyCount", 0);
            s.coll("posts").add(post);
            JsonObject d = ok();
            d.addProperty("threadId", str(post, "threadId"));
            return d;
        });
        table.put("forum.deleteThread", c -> {
            JsonObject post = s.find("posts", "threadId", c.req("threadId"));
            if (post == null || !c.uid.equals(str(post, "userId"))) {
                throw error("帖子不存在");
            }
            s.remove("posts", post);
            return ok();
        });
        table.put("forum.sendReply", c -> {
            JsonObject post = s.find("posts", "threadId", c.req("threadId"));
            if (post == null) {
                throw error("帖子不存在");
            }
            post.addProperty("replyCount", integer(post, "replyCount") + 1);
            return addComment(c, "threadId", str(post, "threadId"));
        });
        table.put("forum.getReplyList", c -> pageObject(
                s.where("comments", k -> c.req("threadId").equals(str(k, "threadId"))), c));
        table.put("social.follow", c -> follow(c, true));
        table.put("social.unfollow", c -> follow(c, false));
        table.put("social.getFollowList", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            return pageObject(users(s.where("follows", f -> owner.equals(str(f, "userId"))), "targetUserId", c.uid), c);
        });
        table.put("social.getFansList", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            return pageObject(users(s.where("follows", f -> owner.equals(str(f, "targetUserId"))), "userId", c.uid), c);
        });
        table.put("user.search", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> integer(u, "isAnonymous") == 0
                    && str(u, "username").startsWith(c.req("prefixUsername")))) {
                found.add(publicUser(u, c.uid));
            }
            return pageObject(found, c);
        });
        table.put("search.getKeywords", c -> {
            JsonObject d = new JsonObject();
            d.add("keywords", toObject(arr(s.obj("shop").get("hotKeywords"))));
            return d;
        });
        table.put("chat.getList", c -> {
            String other = c.req("targetUserId");
            List<JsonObject> msgs = s.where("chats", m -> pair(m, c.uid, other));
            return pageObject(msgs, c);
        });
        table.put("chat.doSend", c -> {
            String other = c.req("targetUserId");
            user(other);
            JsonObject m = new JsonObject();
            m.addProperty("chatId", s.nextId("chats", "chatId"));
            m.addProperty("fromUserId", c.uid);
            m.addProperty("toUserId", other);
            m.addProperty("content", c.req("content"));
            m.addProperty("created", now());
            m.addProperty("isRead", 0);
            s.coll("chats").add(m);
            JsonObject d = ok();
            d.add("chat", m);
            return d;
        });
        table.put("chat.setRead", c -> {
            for (JsonObject m : s.where("chats", m -> c.uid.equals(str(m, "toUserId"))
                    && (c.opt("targetUserId") == null || c.opt("targetUserId").equals(str(m, "fromUserId"))))) {
                m.addProperty("isRead", 1);
            }
            return ok();
        });
    }

    // ---------------------------------------------------------------- articles, topics, bloggers

    private void articles() {
        table.put("media.getNextPrev", c -> {
            JsonObject m = mediaById(c.req("mediaId"));
            List<JsonObject> same = s.where("medias", x -> String.valueOf(str(m, "topicId")).equals(String.valueOf(str(x, "topicId"))));
            int i = same.indexOf(m);
            List<JsonObject> out = new ArrayList<>();
            for (int k = Math.max(0, i - 1); k <= Math.min(same.size() - 1, i + 1); k++) {
                JsonObject v = same.get(k).deepCopy();
                v.addProperty("link", str(v, "webLink"));
                out.add(v);
            }
            return toObject(out);
        });
        table.put("media.getMedia", c -> {
            JsonObject d = new JsonObject();
            d.add("media", mediaView(mediaById(c.req("mediaId")), c.uid));
            return d;
        });
        table.put("media.collect", c -> toggleCollect(c.uid, "media", mediaById(c.req("mediaId")), "mediaId", true));
        table.put("media.decollect", c -> toggleCollect(c.uid, "media", mediaById(c.req("mediaId")), "mediaId", false));
        table.put("broadcast.getCategoryList", c -> {
            JsonObject d = new JsonObject();
            d.add("list", toObject(s.coll("broadcastCategories")));
            return d;
        });
        table.put("broadcast.getList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.where("broadcasts", b -> (c.opt("viewUserId") == null || c.opt("viewUserId").equals(str(b, "userId")))
                    && (c.opt("categoryId") == null || "0".equals(c.opt("categoryId")) || c.opt("categoryId").equals(str(b, "categoryId"))))) {
                list.add(broadcastView(b, c.uid));
            }
            list.sort(Comparator.comparingInt((JsonObject b) -> integer(b, "publishTime")).reversed());
            return pageObject(list, c);
        });
        table.put("broadcast.getInfo", c -> broadcastView(broadcastById(c.req("broadcastId")), c.uid));
        table.put("broadcast.getCommentList", c -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject k : s.where("comments", k -> c.req("broadcastId").equals(str(k, "broadcastId")))) {
                JsonObject v = new JsonObject();
                v.addProperty("commentId", integer(k, "commentId"));
                v.addProperty("userId", str(k, "userId"));
                v.addProperty("username", str(k, "username"));
                v.addProperty("avatar", str(user(str(k, "userId")), "avatar"));
                v.addProperty("comment", str(k, "content"));
                v.addProperty("createTime", integer(k, "created"));
                views.add(0, v);
            }
            JsonObject d = new JsonObject();
            d.add("commentList", toObject(page(views, c, d)));
            return d;
        });
        table.put("broadcast.comment", c -> {
            JsonObject b = broadcastById(c.req("broadcastId"));
            JsonObject k = new JsonObject();
            k.addProperty("commentId", s.nextId("comments", "commentId"));
            k.addProperty("broadcastId", str(b, "broadcastId"));
            k.addProperty("userId", c.uid);
            k.addProperty("username", str(user(c.uid), "username"));
            k.addProperty("content", c.req("comment"));
            if (c.opt("replyCommentId") != null) {
                k.addProperty("replyCommentId", c.opt("replyCommentId"));
            }
            k.addProperty("created", now());
            s.coll("comments").add(k);
            JsonObject d = ok();
            d.add("comment", k);
            return d;
        });
        table.put("fashion.getTopicList", c -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject t : s.all("fashionTopics")) {
                views.add(fashionTopicView(t, c.uid));
            }
            JsonObject d = new JsonObject();
            List<JsonObject> pageItems = page(views, c, d);
            int i = 0;
            for (JsonObject t : pageItems) {
                d.add(String.valueOf(i++), t);
            }
            return d;
        });
        table.put("fashion.getTopic", c -> {
            JsonObject t = s.find("fashionTopics", "topicId", c.req("topicId"));
            if (t == null) {
                throw error("专题不存在");
            }
            JsonObject d = fashionTopicView(t, c.uid);
            JsonArray medias = new JsonArray();
            page(s.where("medias", m -> str(t, "topicId").equals(str(m, "topicId"))), c, d).forEach(medias::add);
            d.add("mediaList", medias);
            return d;
        });
        table.put("fashion.collectTopic", c -> {
            JsonObject t = s.find("fashionTopics", "topicId", c.req("topicId"));
            if (t == null) {
                throw error("专题不存在");
            }
            return toggleCollect(c.uid, "fashionTopic", t, "topicId", !"0".equals(c.opt("type")));
        });
        table.put("fashion.getOfficialAccounts", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.all("officialAccounts")) {
                JsonObject u = user(str(a, "userId"));
                JsonObject v = new JsonObject();
                v.addProperty("userId", integer(u, "userId"));
                v.addProperty("username", str(u, "username"));
                v.addProperty("avatar", str(u, "avatar"));
                v.addProperty("content", str(a, "content"));
                v.addProperty("updateCount", officialThreads(null).size());
                v.addProperty("link", "cyzs://officialAccountUserDetail?viewUserId=" + str(u, "userId"));
                list.add(v);
            }
            JsonObject d = pageArray(list, c);
            d.addProperty("title", "官方号");
            return d;
        });
        table.put("fashion.getOfficialAccountThreads", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : officialThreads(null)) {
                JsonObject u = user(str(p, "userId"));
                JsonObject v = new JsonObject();
                v.addProperty("threadId", str(p, "threadId"));
                v.addProperty("username", str(u, "username"));
                v.addProperty("avatar", str(u, "avatar"));
                v.addProperty("title", str(p, "title"));
                JsonArray images = arr(p.get("images"));
                v.add("image", images.size() > 0 ? images.get(0).deepCopy() : new JsonObject());
                v.addProperty("link", "cyzs://post?threadId=" + str(p, "threadId"));
                list.add(v);
            }
            JsonObject d = pageArray(list, c);
            d.addProperty("title", "最新动态");
            return d;
        });
        table.put("fashion.getOfficialAccountDetail", c -> {
            JsonObject u = user(c.req("viewUserId"));
            if (s.find("officialAccounts", "userId", str(u, "userId")) == null) {
                throw error("官方号不存在");
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : officialThreads(str(u, "userId"))) {
                JsonObject v = p.deepCopy();
                v.addProperty("username", str(u, "username"));
                v.addProperty("updateTime", integer(p, "created"));
                posts.add(v);
            }
            JsonObject d = pageObject(posts, c);
            JsonObject account = new JsonObject();
            account.addProperty("channelId", integer(u, "userId"));
            account.addProperty("name", str(u, "username"));
            account.addProperty("image", str(u, "avatar"));
            d.add("officialAccount", account);
            d.addProperty("shareTitle", str(u, "username"));
            return d;
        });
        table.put("fashion.dressManual", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("title", "穿搭手册");
            JsonObject medias = new JsonObject();
            medias.addProperty("title", "穿搭文章");
            JsonArray mediaList = new JsonArray();
            for (JsonObject m : s.all("medias")) {
                JsonObject v = image(m);
                v.addProperty("mediaId", integer(m, "mediaId"));
                mediaList.add(v);
            }
            medias.add("list", mediaList);
            d.add("medias", medias);
            JsonObject topics = new JsonObject();
            topics.addProperty("title", "专题");
            JsonArray topicList = new JsonArray();
            for (JsonObject t : s.all("fashionTopics")) {
                JsonObject v = image(t);
                v.addProperty("topicId", integer(t, "topicId"));
                topicList.add(v);
            }
            topics.add("list", topicList);
            d.add("topics", topics);
            return d;
        });
        table.put("pictureUnion.getListByCard", c -> {
            JsonObject card = s.find("pictureCards", "cardId", c.req("cardId"));
            if (card == null) {
                throw error("卡片不存在");
            }
            JsonObject d = card.deepCopy();
            JsonArray list = new JsonArray();
            page(s.where("pictureGroups", g -> str(card, "cardId").equals(str(g, "cardId"))), c, d)
                    .forEach(g -> list.add(pictureGroupView(g)));
            d.add("list", list);
            JsonArray tags = new JsonArray();
            for (JsonObject g : s.where("pictureGroups", g -> str(card, "cardId").equals(str(g, "cardId")))) {
                for (JsonElement t : arr(g.get("tags"))) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tag", t.getAsString());
                    tag.addProperty("link", "cyzs://tagPicGroups?tag=" + t.getAsString());
                    if (!tags.contains(tag)) {
                        tags.add(tag);
                    }
                }
            }
            d.add("pictureGroupTags", tags);
            return d;
        });
        table.put("content.getPictureGroupsByTag", c -> {
            String tag = c.req("tag");
            JsonObject d = new JsonObject();
            d.addProperty("title", tag);
            JsonArray list = new JsonArray();
            page(s.where("pictureGroups", g -> hasTag(g, tag)), c, d).forEach(g -> list.add(pictureGroupView(g)));
            d.add("list", list);
            return d;
        });
        table.put("content.getPictureGroup", c -> {
            JsonObject g = s.find("pictureGroups", "pictureGroupId", c.req("pictureGroupId"));
            if (g == null) {
                throw error("图集不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("content", str(g, "content"));
            d.add("list", arr(g.get("images")).deepCopy());
            return d;
        });
        table.put("blogger.getList", c -> {
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject cat : s.all("bloggerCategories")) {
                JsonObject v = new JsonObject();
                v.addProperty("categoryName", str(cat, "name"));
                v.addProperty("moreLink", "cyzs://blogger_category?categoryId=" + str(cat, "categoryId"));
                JsonArray list = new JsonArray();
                for (JsonObject b : s.where("bloggers", b -> str(cat, "categoryId").equals(str(b, "categoryId")))) {
                    list.add(bloggerView(b, c.uid));
                }
                v.add("list", list);
                cats.add(v);
            }
            return pageArray(cats, c);
        });
        table.put("blogger.getListByCategory", c -> {
            JsonObject cat = s.find("bloggerCategories", "categoryId", c.req("categoryId"));
            if (cat == null) {
                throw error("分类不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("categoryName", str(cat, "name"));
            JsonArray list = new JsonArray();
            for (JsonObject b : s.where("bloggers", b -> str(cat, "categoryId").equals(str(b, "categoryId")))) {
                list.add(bloggerView(b, c.uid));
            }
            d.add("list", list);
            return d;
        });
        table.put("blogger.getProfile", c -> {
            JsonObject b = bloggerById(c.req("bloggerId"));
            JsonObject d = bloggerView(b, c.uid);
            d.add("banner", copy(b.get("banner"), new JsonObject()));
            d.addProperty("attitudeCount", integer(b, "attitudeCount"));
            JsonArray tabs = new JsonArray();
            JsonObject tab = new JsonObject();
            tab.addProperty("name", "动态");
            tab.addProperty("tabType", 1);
            tabs.add(tab);
            d.add("tabs", tabs);
            return d;
        });
        table.put("blogger.getInfo", c -> {
            JsonObject b = bloggerById(c.req("bloggerId"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"name", "identity", "brief", "location", "iconCategory"}) {
                if (b.has(k)) {
                    d.add(k, b.get(k));
                }
            }
            return d;
        });
        table.put("blogger.getTab", c -> {
            JsonObject b = bloggerById(c.req("bloggerId"));
            return pageArray(articleViews(s.where("articles", a -> str(b, "name").equals(str(a, "name"))), c.uid), c);
        });
        table.put("blogger.follow", c -> {
            JsonObject b = bloggerById(c.req("bloggerId"));
            boolean on = "0".equals(c.opt("actionType"));
            String id = str(b, "bloggerId");
            List<JsonObject> existing = s.where("bloggerFollows", f -> c.uid.equals(str(f, "userId")) && id.equals(str(f, "bloggerId")));
            if (on && existing.isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", c.uid);
                f.addProperty("bloggerId", id);
                s.coll("bloggerFollows").add(f);
            } else if (!on) {
                existing.forEach(f -> s.remove("bloggerFollows", f));
            }
            JsonObject d = successOne(ok());
            d.addProperty("isFollowed", on ? 1 : 0);
            return d;
        });
        table.put("blogger.like", c -> {
            JsonObject b = bloggerById(c.req("bloggerId"));
            b.addProperty("attitudeCount", integer(b, "attitudeCount") + 1);
            JsonObject d = successOne(ok());
            d.addProperty("attitudeCount", integer(b, "attitudeCount"));
            return d;
        });
        table.put("blogger.getTopicList", c -> {
            String cat = c.opt("categoryId");
            boolean all = cat == null || "0".equals(cat);
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : s.all("topics")) {
                JsonObject info = s.find("topicInfo", "topicId", str(t, "topicId"));
                if (all || info != null && cat.equals(str(info, "categoryId"))) {
                    topics.add(bloggerTopicView(t, info, c.uid));
                }
            }
            JsonObject d = pageArray(topics, c);
            if (all && c.num("page", 1) <= 1) {
                JsonArray cats = new JsonArray();
                for (JsonObject k : s.all("topicCategories")) {
                    JsonObject v = new JsonObject();
                    v.add("image", copy(k.get("image"), new JsonObject()));
                    v.addProperty("link", "cyzs://topic_category?categoryId=" + str(k, "categoryId"));
                    cats.add(v);
                }
                d.add("categoryList", cats);
            } else if (!all) {
                JsonObject k = s.find("topicCategories", "categoryId", cat);
                d.addProperty("categoryName", str(k, "name"));
            }
            return d;
        });
        table.put("blogger.getTopic", c -> {
            JsonObject t = s.find("topics", "topicId", c.req("topicId"));
            if (t == null) {
                throw error("专题不存在");
            }
            JsonObject d = bloggerTopicView(t, s.find("topicInfo", "topicId", str(t, "topicId")), c.uid);
            d.addProperty("description", str(t, "description"));
            JsonArray tabs = new JsonArray();
            JsonObject tab = new JsonObject();
            tab.addProperty("name", "文章");
            tab.addProperty("tabType", 1);
            tabs.add(tab);
            d.add("tabs", tabs);
            return d;
        });
        table.put("blogger.getTopicDetail", c -> {
            JsonObject info = s.find("topicInfo", "topicId", c.req("topicId"));
            List<JsonObject> list = new ArrayList<>();
            if (info != null) {
                for (JsonElement id : arr(info.get("articleIds"))) {
                    JsonObject a = s.find("articles", "articleId", id.getAsString());
                    if (a != null) {
                        list.add(a);
                    }
                }
            }
            return pageArray(articleViews(list, c.uid), c);
        });
        table.put("topic.collect", c -> {
            JsonObject t = s.find("topics", "topicId", c.req("topicId"));
            if (t == null) {
                throw error("专题不存在");
            }
            return successOne(toggleCollect(c.uid, "topic", t, "topicId", !"1".equals(c.opt("type"))));
        });
        table.put("blogger.getArticle", c -> {
            JsonObject a = s.find("articles", "articleId", c.req("articleId"));
            if (a == null) {
                throw error("文章不存在");
            }
            JsonObject d = articleViews(java.util.Collections.singletonList(a), c.uid).get(0);
            JsonObject b = s.find("bloggers", "name", str(a, "name"));
            if (b != null) {
                d.addProperty("bloggerId", integer(b, "bloggerId"));
                d.addProperty("isFollowed", bloggerFollowed(c.uid, b) ? 1 : 0);
            }
            return d;
        });
        table.put("fashion.collectArticle", c -> {
            JsonObject a = s.find("articles", "articleId", c.req("articleId"));
            if (a == null) {
                throw error("文章不存在");
            }
            return successOne(toggleCollect(c.uid, "article", a, "articleId", "0".equals(c.opt("actionType"))));
        });
        table.put("fashion.getArticleListByTag", c -> {
            String tag = c.req("tag");
            JsonObject d = pageArray(articleViews(s.where("articles", a -> hasTag(articleTags(a), tag)), c.uid), c);
            d.addProperty("tagName", tag);
            return d;
        });
        table.put("fashion.vote", c -> {
            JsonObject v = s.find("votes", "voteId", c.req("voteId"));
            if (v == null) {
                throw error("投票不存在");
            }
            List<String> picked = new ArrayList<>();
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (e.getKey().startsWith("optionIds[")) {
                    picked.add(e.getValue());
                }
            }
            if (picked.isEmpty()) {
                throw error("请选择选项");
            }
            for (String o : picked) {
                JsonObject r = new JsonObject();
                r.addProperty("voteId", str(v, "voteId"));
                r.addProperty("optionId", o);
                r.addProperty("userId", c.uid);
                s.coll("voteRecords").add(r);
            }
            return voteView(v, c.uid);
        });
    }

    private JsonObject broadcastById(String id) {
        JsonObject b = s.find("broadcasts", "broadcastId", id);
        if (b == null) {
            throw error("快报不存在");
        }
        return b;
    }

    /** A broadcast as ShopkeeperBroadcast reads it: its shop's name and avatar, counts, content parts. */
    private JsonObject broadcastView(JsonObject b, String viewer) {
        JsonObject d = b.deepCopy();
        JsonObject u = user(str(b, "userId"));
        d.addProperty("username", str(u, "username"));
        d.addProperty("avatar", str(u, "avatar"));
        d.addProperty("userType", integer(u, "userType"));
        d.addProperty("isFollowed", viewer != null && following(viewer, str(u, "userId")));
        JsonObject cat = s.find("broadcastCategories", "categoryId", str(b, "categoryId"));
        d.addProperty("categoryName", cat == null ? "" : str(cat, "name"));
        d.addProperty("commentCount", s.where("comments", k -> str(b, "broadcastId").equals(str(k, "broadcastId"))).size());
        JsonArray parts = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("type", 1);
        text.addProperty("value", str(b, "text"));
        parts.add(text);
        d.add("content", toObject(parts));
        d.add("banner", image(b));
        d.remove("text");
        return d;
    }

    /** The answer with success as the number 1, as the Gson bean CYZSModel reads it. */
    private static JsonObject successOne(JsonObject d) {
        d.addProperty("success", 1);
        return d;
    }

    private JsonObject mediaById(String id) {
        JsonObject m = s.find("medias", "mediaId", id);
        if (m == null) {
            throw error("内容不存在");
        }
        return m;
    }

    private JsonObject mediaView(JsonObject m, String viewer) {
        JsonObject d = m.deepCopy();
        d.addProperty("isCollected", collected(viewer, "media", str(m, "mediaId")) ? 1 : 0);
        d.addProperty("collectCount", s.where("collects", k -> "media".equals(str(k, "type"))
                && str(m, "mediaId").equals(str(k, "itemId"))).size());
        d.addProperty("commentCount", s.where("comments", k -> str(m, "mediaId").equals(str(k, "mediaId"))).size());
        return d;
    }

    private JsonObject fashionTopicView(JsonObject t, String viewer) {
        JsonObject d = t.deepCopy();
        String id = str(t, "topicId");
        d.addProperty("isCollected", collected(viewer, "fashionTopic", id) ? 1 : 0);
        d.addProperty("collectCount", s.where("collects", k -> "fashionTopic".equals(str(k, "type")) && id.equals(str(k, "itemId"))).size());
        d.addProperty("mediaCount", s.where("medias", m -> id.equals(str(m, "topicId"))).size());
        d.addProperty("link", "cyzs://mediaTopic?topicId=" + id);
        return d;
    }

    /** Posts of the official accounts (of one, when userId is given), newest first. */
    private List<JsonObject> officialThreads(String userId) {
        List<JsonObject> out = s.where("posts", p -> s.find("officialAccounts", "userId", str(p, "userId")) != null
                && (userId == null || userId.equals(str(p, "userId"))));
        out.sort(Comparator.comparingInt((JsonObject x) -> integer(x, "created")).reversed());
        return out;
    }

    private JsonObject pictureGroupView(JsonObject g) {
        JsonObject d = new JsonObject();
        d.addProperty("pictureGroupId", integer(g, "pictureGroupId"));
        d.addProperty("content", str(g, "content"));
        JsonArray images = arr(g.get("images"));
        d.addProperty("pictureCount", images.size());
        if (images.size() > 0) {
            JsonObject first = images.get(0).getAsJsonObject();
            d.addProperty("image", str(first, "image"));
            d.addProperty("width", integer(first, "width"));
            d.addProperty("height", integer(first, "height"));
        }
        return d;
    }

    private JsonObject bloggerById(String id) {
        JsonObject b = s.find("bloggers", "bloggerId", id);
        if (b == null) {
            throw error("博主不存在");
        }
        return b;
    }

    private boolean bloggerFollowed(String viewer, JsonObject b) {
        return viewer != null && !s.where("bloggerFollows", f -> viewer.equals(str(f, "userId"))
                && str(b, "bloggerId").equals(str(f, "bloggerId"))).isEmpty();
    }

    private JsonObject bloggerView(JsonObject b, String viewer) {
        JsonObject d = new JsonObject();
        d.addProperty("bloggerId", integer(b, "bloggerId"));
        d.addProperty("name", str(b, "name"));
        d.addProperty("identity", str(b, "identity"));
        d.add("avatar", copy(b.get("avatar"), new JsonObject()));
        d.addProperty("link", "cyzs://blogger?bloggerId=" + str(b, "bloggerId"));
        d.addProperty("isFollowed", bloggerFollowed(viewer, b) ? 1 : 0);
        return d;
    }

    private JsonObject bloggerTopicView(JsonObject t, JsonObject info, String viewer) {
        JsonObject d = new JsonObject();
        d.addProperty("topicId", integer(t, "topicId"));
        d.addProperty("title", str(t, "title"));
        d.addProperty("brief", str(t, "description"));
        d.addProperty("color", str(t, "color"));
        d.addProperty("isShowTitle", integer(t, "isShowTitle"));
        d.add("topBanner", copy(t.get("image"), new JsonObject()));
        d.addProperty("articleCount", info == null ? 0 : arr(info.get("articleIds")).size());
        d.addProperty("link", str(t, "link"));
        d.addProperty("isCollected", collected(viewer, "topic", str(t, "topicId")) ? 1 : 0);
        return d;
    }

    /** Articles as BloggerContentModel reads them, with tags, collect state and vote. */
    private List<JsonObject> articleViews(List<JsonObject> articles, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles) {
            JsonObject d = a.deepCopy();
            String id = str(a, "articleId");
            JsonArray tags = new JsonArray();
            for (JsonElement t : arr(articleTags(a).get("tags"))) {
                JsonObject tag = new JsonObject();
                tag.addProperty("tagName", t.getAsString());
                tag.addProperty("tagLink", "cyzs://article_tag?tag=" + t.getAsString());
                tags.add(tag);
            }
            d.add("tags", tags);
            d.addProperty("isCollected", collected(viewer, "article", id) ? 1 : 0);
            JsonObject v = s.find("votes", "articleId", id);
            if (v != null) {
                d.addProperty("isVote", 1);
                d.add("voteInfo", voteView(v, viewer));
            }
            out.add(d);
        }
        return out;
    }

    /** The article's tag entry ({@code tags}); an empty one when it has none. */
    private JsonObject articleTags(JsonObject a) {
        JsonObject t = s.find("articleTags", "articleId", str(a, "articleId"));
        return t == null ? new JsonObject() : t;
    }

    /** A vote with its options' counts and rates and the viewer's choices. */
    private JsonObject voteView(JsonObject v, String viewer) {
        String voteId = str(v, "voteId");
        List<JsonObject> records = s.where("voteRecords", r -> voteId.equals(str(r, "voteId")));
        JsonObject d = new JsonObject();
        d.addProperty("voteId", integer(v, "voteId"));
        d.addProperty("title", str(v, "title"));
        d.addProperty("type", integer(v, "type"));
        d.addProperty("selectCount", Math.max(1, integer(v, "selectCount")));
        long users = records.stream().map(r -> str(r, "userId")).distinct().count();
        d.addProperty("userCount", users);
        boolean voted = false;
        JsonArray options = new JsonArray();
        for (JsonElement e : arr(v.get("options"))) {
            JsonObject o = e.getAsJsonObject();
            String optionId = str(o, "optionId");
            int count = count(records, r -> optionId.equals(str(r, "optionId")));
            boolean mine = viewer != null && count(records, r -> optionId.equals(str(r, "optionId"))
                    && viewer.equals(str(r, "userId"))) > 0;
            voted |= mine;
            JsonObject ov = new JsonObject();
            ov.addProperty("optionId", integer(o, "optionId"));
            ov.addProperty("name", str(o, "name"));
            ov.addProperty("voteCount", count);
            ov.addProperty("rate", records.isEmpty() ? 0 : Math.round(count * 100f / records.size()));
            ov.addProperty("isSelected", mine ? 1 : 0);
            options.add(ov);
        }
        d.addProperty("isVoted", voted ? 1 : 0);
        d.add("options", options);
        return d;
    }

    // ---------------------------------------------------------------- search

    private void search() {
        table.put("search.getKeywords", c -> {
            JsonObject d = new JsonObject();
            JsonArray hot = arr(s.obj("shop").get("hotKeywords"));
            d.add("keywords", toObject(hot));
            d.add("goods", toObject(hot));
            JsonArray suitTags = new JsonArray();
            for (JsonObject x : s.all("suits")) {
                for (JsonElement t : arr(x.get("tags"))) {
                    if (!suitTags.contains(t)) {
                        suitTags.add(t);
                    }
                }
            }
            d.add("suit", toObject(suitTags));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> integer(u, "userType") > 0)) {
                JsonObject v = publicUser(u, c.uid);
                v.addProperty("desc", str(u, "signature"));
                v.addProperty("link", "cyzs://user?userId=" + str(u, "userId"));
                users.add(v);
            }
            d.add("user", toObject(users));
            JsonArray words = new JsonArray();
            for (JsonObject t : s.all("articleTags")) {
                for (JsonElement w : arr(t.get("tags"))) {
                    if (!words.contains(w)) {
                        words.add(w);
                    }
                }
            }
            d.add("fashionArticle", toObject(words));
            d.add("content", toObject(words));
            return d;
        });
        table.put("search.getCustomLinkKeywords", c -> {
            JsonObject d = new JsonObject();
            d.add("customLinkKeywords", s.coll("searchLinks").deepCopy());
            return d;
        });
        table.put("search.getDefaultTips", c -> {
            JsonObject d = new JsonObject();
            d.add("tips", toObject(arr(s.obj("shop").get("hotKeywords"))));
            return d;
        });
        table.put("search.getTip", c -> {
            String k = c.req("keyword");
            List<JsonObject> tips = new ArrayList<>();
            switch (c.num("type", 1)) {
                case 2:
                    s.where("suits", x -> matches(x, k, "title", "description"))
                            .forEach(x -> tips.add(tip(str(x, "title"), "cyzs://suit?suitId=" + str(x, "suitId"), k)));
                    break;
                case 3:
                    s.where("users", u -> integer(u, "userType") == 3 && matches(u, k, "username"))
                            .forEach(u -> tips.add(tip(str(u, "username"), "cyzs://searchShopGoods?viewUserId=" + str(u, "userId"), k)));
                    break;
                case 5:
                    s.where("bloggers", b -> matches(b, k, "name", "identity"))
                            .forEach(b -> tips.add(tip(str(b, "name"), "cyzs://blogger?bloggerId=" + str(b, "bloggerId"), k)));
                    break;
                case 6:
                    s.where("topics", t -> matches(t, k, "title", "description"))
                            .forEach(t -> tips.add(tip(str(t, "title"), str(t, "link"), k)));
                    break;
                default:
                    s.where("goods", g -> matches(g, k, "name", "description"))
                            .forEach(g -> tips.add(tip(str(g, "name"), "cyzs://searchGoods?keyword=" + str(g, "name"), k)));
            }
            return toObject(tips);
        });
        table.put("search.getCombineDefine", c -> {
            JsonObject d = new JsonObject();
            d.add("keywords", toObject(arr(s.obj("shop").get("hotKeywords"))));
            return d;
        });
        table.put("search.getCombineResult", c -> {
            String k = c.req("keyword");
            int types = c.num("types", 1);
            JsonObject sections = new JsonObject();
            if ((types & 1) != 0) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : s.where("goods", g -> matches(g, k, "name", "description"))) {
                    JsonObject v = goodsView(g, c.uid);
                    v.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                    goods.add(v);
                }
                sections.add("1", combineSection(1, "商品", goods, "cyzs://searchGoods?keyword=" + k));
            }
            if ((types & 2) != 0) {
                List<JsonObject> suits = new ArrayList<>();
                for (JsonObject x : s.where("suits", x -> matches(x, k, "title", "description"))) {
                    JsonObject v = x.deepCopy();
                    v.addProperty("name", str(x, "title"));
                    v.addProperty("link", "cyzs://suit?suitId=" + str(x, "suitId"));
                    suits.add(v);
                }
                sections.add("2", combineSection(2, "搭配", suits, "cyzs://searchSuit?keyword=" + k));
            }
            if ((types & 4) != 0) {
                List<JsonObject> medias = new ArrayList<>();
                for (JsonObject m : s.where("medias", m -> matches(m, k, "subject", "brief"))) {
                    JsonObject v = mediaView(m, c.uid);
                    v.addProperty("title", str(m, "subject"));
                    v.addProperty("link", "cyzs://media?mediaId=" + str(m, "mediaId"));
                    medias.add(v);
                }
                sections.add("4", combineSection(4, "时尚", medias, ""));
            }
            if ((types & 8) != 0) {
                List<JsonObject> shops = new ArrayList<>();
                for (JsonObject u : s.where("users", u -> integer(u, "userType") == 3 && matches(u, k, "username", "signature"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("name", str(u, "username"));
                    v.addProperty("image", str(u, "avatar"));
                    v.addProperty("description", str(u, "signature"));
                    v.addProperty("link", "cyzs://searchShopGoods?viewUserId=" + str(u, "userId"));
                    shops.add(v);
                }
                sections.add("8", combineSection(8, "品牌", shops, "cyzs://searchUser?keyword=" + k));
            }
            if ((types & 16) != 0) {
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject p : s.where("posts", p -> matches(p, k, "title", "content"))) {
                    JsonObject v = p.deepCopy();
                    v.addProperty("link", "cyzs://post?threadId=" + str(p, "threadId"));
                    posts.add(v);
                }
                sections.add("16", combineSection(16, "社区", posts, ""));
            }
            JsonObject d = new JsonObject();
            d.add("types", sections);
            return d;
        });
        table.put("goods.getPropertiesByTags", c -> {
            JsonObject d = new JsonObject();
            JsonArray sizes = new JsonArray();
            for (JsonObject g : s.where("goods", g -> keywords(c).stream().allMatch(k -> matches(g, k, "name", "description")))) {
                for (JsonElement z : arr(g.get("sizes"))) {
                    if (!sizes.contains(z)) {
                        sizes.add(z);
                    }
                }
            }
            d.add("sizeArray", toObject(sizes));
            return d;
        });
        table.put("shop.goodsSearch", c -> {
            String shop = c.req("viewUserId");
            return searchGoods(c, g -> shop.equals(str(g, "userId")));
        });
        table.put("shop.getHotSearch", c -> {
            String shop = c.req("viewUserId");
            JsonArray words = new JsonArray();
            for (JsonObject g : s.where("goods", g -> shop.equals(str(g, "userId")))) {
                for (JsonElement t : arr(g.get("tags"))) {
                    if (!words.contains(t)) {
                        words.add(t);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", words);
            return d;
        });
        table.put("topic.getHotSearch", c -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : s.all("topics")) {
                topics.add(bloggerTopicView(t, s.find("topicInfo", "topicId", str(t, "topicId")), c.uid));
            }
            topics.sort(Comparator.comparingInt((JsonObject t) -> integer(t, "articleCount")).reversed());
            JsonObject d = new JsonObject();
            JsonArray a = new JsonArray();
            topics.forEach(a::add);
            d.add("topics", a);
            return d;
        });
        table.put("topic.search", c -> {
            String k = c.req("keyword");
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : s.where("topics", t -> matches(t, k, "title", "description"))) {
                topics.add(bloggerTopicView(t, s.find("topicInfo", "topicId", str(t, "topicId")), c.uid));
            }
            return pageArray(topics, c);
        });
        table.put("blogger.search", c -> {
            List<String> ks = keywords(c);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : s.where("bloggers", b -> ks.stream().allMatch(k -> matches(b, k, "name", "identity")))) {
                found.add(bloggerView(b, c.uid));
            }
            return pageArray(found, c);
        });
        table.put("fashion.articleSearch", c -> {
            String k = c.req("keywords");
            return pageArray(articleViews(s.where("articles", a -> matches(a, k, "content", "name")
                    || hasTag(articleTags(a), k)), c.uid), c);
        });
        table.put("article.getSearchTip", c -> {
            String k = c.req("keyword");
            JsonArray list = new JsonArray();
            for (JsonObject m : s.where("medias", m -> matches(m, k, "subject"))) {
                list.add(tip(str(m, "subject"), "cyzs://media?mediaId=" + str(m, "mediaId"), k));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.add("links", new JsonArray());
            return d;
        });
        table.put("article.search", c -> {
            String k = c.req("keyword");
            JsonArray list = new JsonArray();
            for (JsonObject m : page(s.where("medias", m -> matches(m, k, "subject", "brief")), c, new JsonObject())) {
                JsonObject v = new JsonObject();
                v.addProperty("title", str(m, "subject"));
                v.addProperty("desc", str(m, "brief"));
                v.addProperty("clickCount", integer(m, "readCount"));
                v.addProperty("link", "cyzs://media?mediaId=" + str(m, "mediaId"));
                v.add("image", image(m));
                list.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("type", list.size() == 0 ? 0 : 1);
            return d;
        });
    }

    /** The search words of a request: indexed keywords[i], else the keyword field split at spaces. */
    private static List<String> keywords(Call c) {
        List<String> out = new ArrayList<>();
        for (int i = 0; c.opt("keywords[" + i + "]") != null; i++) {
            out.add(c.opt("keywords[" + i + "]"));
        }
        if (out.isEmpty() && c.opt("keyword") != null) {
            for (String k : c.opt("keyword").trim().split("\\s+")) {
                out.add(k);
            }
        }
        return out;
    }

    /**
     * Goods passing {@code base} and matching every search word and the filters the search screens send: price range
     * (lowerPrice, topperPrice; 0 is open), sizes (sizeArray[i]) and order (sortType 1 most
     * collected first, 2 price up, 3 price down).
     */
    private JsonObject searchGoods(Call c, Predicate<JsonObject> base) {
        List<String> words = keywords(c);
        List<String> sizes = new ArrayList<>();
        for (int i = 0; c.opt("sizeArray[" + i + "]") != null; i++) {
            sizes.add(c.opt("sizeArray[" + i + "]"));
        }
        double low = c.num("lowerPrice", 0);
        double top = c.num("topperPrice", 0);
        Predicate<JsonObject> filter = g -> base.test(g)
                && words.stream().allMatch(k -> matches(g, k, "name", "description") || hasTag(g, k))
                && (low <= 0 || num(g, "price") >= low) && (top <= 0 || num(g, "price") <= top)
                && (sizes.isEmpty() || sizes.stream().anyMatch(z -> arr(g.get("sizes")).contains(new JsonPrimitive(z))));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : s.where("goods", filter)) {
            views.add(goodsView(g, c.uid));
        }
        switch (c.num("sortType", 0)) {
            case 1:
                views.sort(Comparator.comparingInt((JsonObject g) -> integer(g, "collectCount")).reversed());
                break;
            case 2:
                views.sort(Comparator.comparingDouble(g -> num(g, "price")));
                break;
            case 3:
                views.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "price")).reversed());
                break;
            default:
                break;
        }
        JsonObject d = pageObject(views, c);
        d.add("goodsList", d.get("list"));
        return d;
    }

    private static JsonObject tip(String title, String link, String keyword) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("keywords", title);
        t.addProperty("link", link);
        t.addProperty("highlight", keyword);
        return t;
    }

    private static JsonObject combineSection(int type, String title, List<JsonObject> items, String moreLink) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("title", title);
        d.add("list", toObject(items.subList(0, Math.min(3, items.size()))));
        d.addProperty("more", items.size() > 3 ? "查看更多" : "");
        d.addProperty("moreLink", moreLink);
        return d;
    }

    // ---------------------------------------------------------------- shared helpers

    boolean markPaid(String orderId) {
        JsonObject o = s.find("orders", "orderId", orderId);
        if (o == null || integer(o, "status") != NOT_PAID) {
            return false;
        }
        o.addProperty("status", NOT_SHIPPED);
        o.addProperty("paid", now());
        return true;
    }

    private static ApiServer.ApiError error(String message) {
        return new ApiServer.ApiError(ApiServer.RESULT_ERROR, message);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static JsonObject ok() {
        JsonObject d = new JsonObject();
        d.addProperty("result", true);
        d.addProperty("success", true);
        return d;
    }

    private static JsonElement copy(JsonElement e, JsonElement def) {
        return e == null || e.isJsonNull() ? def : e.deepCopy();
    }

    private static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The app's older beans read lists as objects keyed "0", "1", ... */
    private static JsonObject toObject(Iterable<? extends JsonElement> items) {
        JsonObject o = new JsonObject();
        int i = 0;
        for (JsonElement e : items) {
            o.add(String.valueOf(i++), e);
        }
        return o;
    }

    private static List<JsonObject> page(List<JsonObject> items, Call c, JsonObject into) {
        int page = Math.max(1, c.num("page", 1));
        int size = c.num("pageSize", 20);
        size = size < 1 ? 20 : size;
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        into.addProperty("page", page);
        into.addProperty("pageSize", size);
        into.addProperty("total", items.size());
        into.addProperty("returnNum", to - from);
        into.addProperty("hasMore", to < items.size());
        return items.subList(from, to);
    }

    /** One page of items under "list" as an object keyed by position (older beans). */
    private static JsonObject pageObject(List<JsonObject> items, Call c) {
        JsonObject d = new JsonObject();
        d.add("list", toObject(page(items, c, d)));
        return d;
    }

    /** One page of items under "list" as an array (Gson beans). */
    private static JsonObject pageArray(List<JsonObject> items, Call c) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        page(items, c, d).forEach(a::add);
        d.add("list", a);
        return d;
    }

    private static int count(List<JsonObject> items, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : items) {
            if (test.test(o)) {
                n++;
            }
        }
        return n;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int parseCount(String v) {
        try {
            int n = Integer.parseInt(v);
            if (n < 0) {
                throw error("数量不正确");
            }
            return n;
        } catch (NumberFormatException e) {
            throw error("数量不正确");
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i]) : 0;
            int q = i < y.length ? parseIntOr(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseIntOr(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean hasTag(JsonObject o, String tag) {
        if (tag == null) {
            return true;
        }
        for (JsonElement t : arr(o.get("tags"))) {
            if (tag.equals(t.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static boolean pair(JsonObject m, String a, String b) {
        return a.equals(str(m, "fromUserId")) && b.equals(str(m, "toUserId"))
                || b.equals(str(m, "fromUserId")) && a.equals(str(m, "toUserId"));
    }

    /** Items whose publishTime is not after the preview time (now when none is given). */
    private List<JsonObject> published(String coll, int previewTime) {
        int limit = previewTime > 0 ? previewTime : now();
        return s.where(coll, o -> integer(o, "publishTime") <= limit);
    }

    private static JsonObject module(int type, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("moduleType", type);
        m.addProperty("moduleId", type + 1);
        m.addProperty("title", title);
        m.addProperty("isShowTitle", title.isEmpty() ? 0 : 1);
        return m;
    }

    private static JsonObject image(JsonObject g) {
        JsonObject img = new JsonObject();
        img.addProperty("image", str(g, "image"));
        img.addProperty("width", integer(g, "width"));
        img.addProperty("height", integer(g, "height"));
        return img;
    }

    private JsonObject user(String userId) {
        JsonObject u = s.find("users", "userId", userId);
        if (u == null) {
            throw error("用户不存在");
        }
        return u;
    }

    private JsonObject newUser(String name, int anonymous) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", s.nextId("users", "userId"));
        u.addProperty("username", name);
        u.addProperty("isAnonymous", anonymous);
        u.addProperty("created", now());
        u.addProperty("userType", 0);
        s.coll("users").add(u);
        return u;
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) {
            throw error("验证码错误");
        }
        codes.remove(phone);
    }

    /** Issues a new session for the user and answers with the user as the app's login reads it. */
    private JsonObject login(JsonObject u) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, str(u, "userId"));
        JsonObject d = publicUser(u, str(u, "userId"));
        d.addProperty("session", session);
        d.addProperty("supportPhone", str(s.obj("app"), "supportPhone"));
        d.addProperty("supportTime", str(s.obj("app"), "supportTime"));
        return d;
    }

    /** The user without secrets, with counts and follow state computed for the viewer. */
    private JsonObject publicUser(JsonObject u, String viewer) {
        JsonObject d = u.deepCopy();
        d.remove("password");
        d.remove("session");
        d.remove("customSuitTest");
        String id = str(u, "userId");
        d.addProperty("fansCount", s.where("follows", f -> id.equals(str(f, "targetUserId"))).size());
        d.addProperty("followCount", s.where("follows", f -> id.equals(str(f, "userId"))).size());
        d.addProperty("collectCount", s.where("collects", f -> id.equals(str(f, "userId"))).size());
        d.addProperty("cartCount", cartCount(id));
        d.addProperty("orderCount", s.where("orders", o -> id.equals(str(o, "userId"))).size());
        d.addProperty("hadPhoneNumber", str(u, "phoneNumber") != null);
        d.addProperty("isFollowed", viewer != null && following(viewer, id));
        d.addProperty("isFans", viewer != null && following(id, viewer));
        return d;
    }

    private List<JsonObject> users(List<JsonObject> follows, String key, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : follows) {
            JsonObject u = s.find("users", "userId", str(f, key));
            if (u != null) {
                out.add(publicUser(u, viewer));
            }
        }
        return out;
    }

    private boolean following(String userId, String target) {
        return !s.where("follows", f -> userId.equals(str(f, "userId")) && target.equals(str(f, "targetUserId"))).isEmpty();
    }

    private JsonObject follow(Call c, boolean on) {
        String target = c.req("targetUserId");
        user(target);
        if (target.equals(c.uid)) {
            throw error("不能关注自己");
        }
        List<JsonObject> existing = s.where("follows", f -> c.uid.equals(str(f, "userId")) && target.equals(str(f, "targetUserId")));
        if (on && existing.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", c.uid);
            f.addProperty("targetUserId", target);
            s.coll("follows").add(f);
        } else if (!on) {
            existing.forEach(f -> s.remove("follows", f));
        }
        JsonObject d = ok();
        d.addProperty("isFollowed", on);
        d.addProperty("fansCount", s.where("follows", f -> target.equals(str(f, "targetUserId"))).size());
        return d;
    }

    private boolean collected(String userId, String type, String itemId) {
        return userId != null && !s.where("collects", k -> userId.equals(str(k, "userId"))
                && type.equals(str(k, "type")) && itemId.equals(str(k, "itemId"))).isEmpty();
    }

    private JsonObject toggleCollect(String userId, String type, JsonObject item, String idKey, boolean on) {
        String itemId = str(item, idKey);
        List<JsonObject> existing = s.where("collects", k -> userId.equals(str(k, "userId"))
                && type.equals(str(k, "type")) && itemId.equals(str(k, "itemId")));
        if (on && existing.isEmpty()) {
            JsonObject k = new JsonObject();
            k.addProperty("userId", userId);
            k.addProperty("type", type);
            k.addProperty("itemId", itemId);
            k.addProperty("created", now());
            s.coll("collects").add(k);
        } else if (!on) {
            existing.forEach(k -> s.remove("collects", k));
        }
        int total = s.where("collects", k -> type.equals(str(k, "type")) && itemId.equals(str(k, "itemId"))).size();
        item.addProperty("collectCount", total);
        JsonObject d = ok();
        d.addProperty("successed", true);
        d.addProperty("isCollected", on);
        d.addProperty("collectCount", total);
        return d;
    }

    private JsonObject addComment(Call c, String key, String id) {
        JsonObject k = new JsonObject();
        k.addProperty("commentId", s.nextId("comments", "commentId"));
        k.addProperty(key, id);
        k.addProperty("userId", c.uid);
        k.addProperty("username", str(user(c.uid), "username"));
        k.addProperty("content", c.req("content"));
        k.addProperty("created", now());
        s.coll("comments").add(k);
        JsonObject d = ok();
        d.add("comment", k);
        return d;
    }

    private JsonObject goodsById(String id) {
        JsonObject g = s.find("goods", "goodsId", id);
        if (g == null) {
            throw error("商品不存在");
        }
        return g;
    }

    private JsonObject suitById(String id) {
        JsonObject x = s.find("suits", "suitId", id);
        if (x == null) {
            throw error("搭配不存在");
        }
        return x;
    }

    private JsonObject goodsView(JsonObject g, String viewer) {
        JsonObject d = g.deepCopy();
        d.addProperty("isCollected", collected(viewer, "goods", str(g, "goodsId")));
        boolean soldOut = true;
        for (JsonElement e : arr(g.get("sku"))) {
            soldOut &= integer(e.getAsJsonObject(), "stock") <= 0;
        }
        d.addProperty("isSoldOut", soldOut);
        d.addProperty("id", str(g, "goodsId"));
        return d;
    }

    private JsonObject goodsList(Call c, Predicate<JsonObject> filter) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : s.where("goods", filter)) {
            views.add(goodsView(g, c.uid));
        }
        if ("1".equals(c.opt("sort")) || "price".equals(c.opt("sortType"))) {
            views.sort(Comparator.comparingDouble(g -> num(g, "price")));
        }
        JsonObject d = pageObject(views, c);
        d.add("goodsList", d.get("list"));
        return d;
    }

    private JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement e : arr(goods.get("sku"))) {
            JsonObject sku = e.getAsJsonObject();
            if (skuId == null || skuId.equals(str(sku, "skuId"))) {
                return sku;
            }
        }
        throw error("商品规格不存在");
    }

    private static double price(JsonObject sku) {
        return num(sku, "price");
    }

    private JsonObject cartItem(String userId, String goodsId, String skuId) {
        for (JsonObject i : s.all("carts")) {
            if (userId.equals(str(i, "userId")) && goodsId.equals(str(i, "goodsId"))
                    && (skuId == null || skuId.equals(str(i, "skuId")))) {
                return i;
            }
        }
        return null;
    }

    private int cartCount(String userId) {
        int n = 0;
        for (JsonObject i : s.where("carts", i -> userId != null && userId.equals(str(i, "userId")))) {
            n += integer(i, "count");
        }
        return n;
    }

    /** An order line as OrderSKU reads it: goods name and image, the sku's colour, size, price. */
    private JsonObject line(String goodsId, String skuId, int count) {
        JsonObject g = goodsById(goodsId);
        JsonObject sku = sku(g, skuId);
        JsonObject d = new JsonObject();
        d.addProperty("goodsId", goodsId);
        d.addProperty("skuId", str(sku, "skuId"));
        d.addProperty("id", goodsId + "_" + str(sku, "skuId"));
        d.addProperty("name", str(g, "name"));
        d.addProperty("image", str(g, "image"));
        d.addProperty("color", str(sku, "color"));
        d.addProperty("size", str(sku, "size"));
        d.addProperty("price", price(sku));
        d.addProperty("originalPrice", num(g, "originalPrice"));
        d.addProperty("stock", integer(sku, "stock"));
        d.addProperty("isSoldOut", integer(sku, "stock") <= 0);
        d.addProperty("count", count);
        d.addProperty("sellerId", str(g, "userId"));
        return d;
    }

    /** Lines (cart items or order items) grouped by seller, as "groups" of goodsList objects. */
    private JsonObject groupsBySeller(List<JsonObject> items) {
        Map<String, List<JsonObject>> bySeller = new LinkedHashMap<>();
        for (JsonObject i : items) {
            JsonObject l = line(str(i, "goodsId"), str(i, "skuId"), integer(i, "count"));
            bySeller.computeIfAbsent(str(l, "sellerId"), k -> new ArrayList<>()).add(l);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : bySeller.entrySet()) {
            JsonObject seller = s.find("users", "userId", e.getKey());
            JsonObject grp = new JsonObject();
            grp.addProperty("userId", e.getKey());
            grp.addProperty("username", str(seller, "username"));
            grp.addProperty("avatar", str(seller, "avatar"));
            grp.addProperty("userType", integer(seller, "userType"));
            double total = 0;
            double original = 0;
            for (JsonObject l : e.getValue()) {
                total += num(l, "price") * integer(l, "count");
                original += num(l, "originalPrice") * integer(l, "count");
            }
            double shipping = total >= num(s.obj("shop"), "freeShippingPrice") ? 0 : num(s.obj("shop"), "shippingPrice");
            grp.addProperty("totalPrice", round(total));
            grp.addProperty("originalPrice", round(original));
            grp.addProperty("shippingPrice", round(shipping));
            grp.add("goodsList", toObject(e.getValue()));
            groups.add(grp);
        }
        return toObject(groups);
    }

    /** A new, unsaved order from the request's goods rows and address. */
    private JsonObject draftOrder(Call c) {
        List<Map<String, String>> rows = c.rows("goods");
        if (rows.isEmpty()) {
            throw error("缺少参数 goods");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", c.uid);
        JsonArray items = new JsonArray();
        for (Map<String, String> r : rows) {
            int count = parseCount(r.get("count"));
            JsonObject sku = sku(goodsById(r.get("goodsId")), r.get("skuId"));
            if (count < 1 || count > integer(sku, "stock")) {
                throw error("库存不足");
            }
            JsonObject it = new JsonObject();
            it.addProperty("goodsId", r.get("goodsId"));
            it.addProperty("skuId", str(sku, "skuId"));
            it.addProperty("count", count);
            items.add(it);
        }
        o.add("items", items);
        JsonObject address = null;
        if (c.opt("addressId") != null) {
            address = s.find("addresses", "id", c.opt("addressId"));
        } else if (c.opt("address[address]") != null) {
            address = new JsonObject();
            for (String k : new String[]{"address", "phone", "name", "provinceId", "cityId", "countyId", "zipCode"}) {
                address.addProperty(k, c.p.getOrDefault("address[" + k + "]", ""));
            }
        } else {
            for (JsonObject a : s.where("addresses", a -> c.uid.equals(str(a, "userId")))) {
                if (address == null || a.has("isDefault") && a.get("isDefault").getAsBoolean()) {
                    address = a;
                }
            }
        }
        if (address != null) {
            o.add("shippingInfo", address.deepCopy());
        }
        String couponId = c.opt("platformCouponId");
        if (couponId != null) {
            JsonObject k = s.find("coupons", "couponId", couponId);
            if (k == null || !c.uid.equals(str(k, "userId")) || integer(k, "status") != 0) {
                throw error("优惠券不可用");
            }
            o.addProperty("couponId", couponId);
        }
        return o;
    }

    /** An order as CYZSOrder reads it, with its totals computed from its lines. */
    private JsonObject orderView(JsonObject o) {
        JsonObject d = new JsonObject();
        if (o.has("orderId")) {
            d.addProperty("orderId", str(o, "orderId"));
        }
        int status = integer(o, "status");
        d.addProperty("status", status);
        d.addProperty("statusDescription", statusText(status));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : arr(o.get("items"))) {
            items.add(e.getAsJsonObject());
        }
        JsonObject groups = groupsBySeller(items);
        double total = 0;
        for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
            JsonObject g = e.getValue().getAsJsonObject();
            total += num(g, "totalPrice") + num(g, "shippingPrice");
        }
        JsonObject coupon = o.has("couponId") ? s.find("coupons", "couponId", str(o, "couponId")) : null;
        if (coupon != null && total >= num(coupon, "reachPrice")) {
            total -= num(coupon, "price");
            d.addProperty("discountTip", "-" + num(coupon, "price"));
        }
        d.add("groups", groups);
        d.addProperty("price", round(Math.max(0, total)));
        if (o.has("shippingInfo")) {
            d.add("shippingInfo", o.get("shippingInfo"));
        }
        d.add("paymentTypes", toObject(arr(s.obj("shop").get("paymentTypes"))));
        d.addProperty("canComment", status == RECEIVED && !o.has("comments"));
        d.addProperty("isComment", o.has("comments"));
        d.addProperty("created", integer(o, "created"));
        return d;
    }

    private static String statusText(int status) {
        switch (status) {
            case NOT_PAID: return "待付款";
            case NOT_SHIPPED: return "待发货";
            case SHIPPED: return "已发货";
            case RECEIVED: return "已收货";
            case CANCELLED: return "已取消";
            case REFUND: return "退款中";
            default: return "";
        }
    }

    private JsonObject order(Call c, String orderId) {
        JsonObject o = s.find("orders", "orderId", orderId);
        if (o == null || !c.uid.equals(str(o, "userId"))) {
            throw error("订单不存在");
        }
        return o;
    }

    private JsonObject setStatus(JsonObject o, int from, int to) {
        if (integer(o, "status") != from) {
            throw error("订单状态已改变");
        }
        o.addProperty("status", to);
        if (to == CANCELLED) {
            JsonObject coupon = o.has("couponId") ? s.find("coupons", "couponId", str(o, "couponId")) : null;
            if (coupon != null) {
                coupon.addProperty("status", 0);
            }
            for (JsonElement e : arr(o.get("items"))) {
                JsonObject it = e.getAsJsonObject();
                JsonObject sku = sku(goodsById(str(it, "goodsId")), str(it, "skuId"));
                sku.addProperty("stock", integer(sku, "stock") + integer(it, "count"));
            }
        }
        return ok();
    }
}
