package com.dralalio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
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
    /** Order status bits (CYZSOrder's constants), as the app's order.getList sends them summed in {@code status}. */
    static final int NOT_PAID = 1, NOT_SHIPPED = 2, SHIPPED = 4, RECEIVED = 8, CANCELLED = 32, REFUND = 64,
            EVALUATED = 128;
    /** The payment type paid on the bank's web page (CMB). */
    static final int CMB_PAY = 4096;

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

    /** One API method that answers with image bytes instead of the JSON envelope. */
    interface ImageHandler {
        byte[] handle(Call c);
    }

    /** Result code that asks the app for the captcha (SendCodeCallback shows it on 7906). */
    static final int CAPTCHA_NEEDED = 7906;
    /** Code requests for one phone that go without captcha within {@link #CODE_WINDOW_MS}. */
    static final int FREE_CODE_REQUESTS = 3;
    static final long CODE_WINDOW_MS = 10 * 60 * 1000L;

    final Map<String, Handler> table = new HashMap<>();
    final Map<String, ImageHandler> images = new HashMap<>();
    /** The captcha last drawn for a phone (or "user:" id): the quarter turns each of its four tiles needs. */
    final Map<String, int[]> captchas = new HashMap<>();
    /** Times of the codes sent to each phone, within the window. */
    private final Map<String, List<Long>> codeRequests = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded images by key, served back under img/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Upload tokens user.init handed out, with the user each was given to. */
    private final Map<String, String> uploadTokens = new HashMap<>();
    /** The push connections (GoIM) that a new chat message is sent to. */
    CometServer comet;
    /** This server's base URL (set once it listens); the upload URL and the image URL base hang off it. */
    String base = "http://127.0.0.1/";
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
        shop();
        orders();
        forum();
        suits();
        articles();
        search();
        userPart();
        home();
        browse();
        stylist();
        suitManual();
        whatToWear();
        uploads();
        collocation();
        assistant();
        detectImage();
        webPages();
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
            JsonObject latest = app.has("latest") ? app.getAsJsonObject("latest").deepCopy() : new JsonObject();
            if (app.has("latest")) {
                // its package, as this server serves it
                latest.addProperty("updateLink", base + "img/" + releaseKey(latest));
            }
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
            d.addProperty("goimKeepAliveHost", comet == null ? "" : comet.host());
            // The birthday popup is offered on the user's birthday while the data holds a gift.
            d.addProperty("isShowBirthdayPop", bornToday(u) && s.obj("birthdayGift").size() > 0 ? 1 : 0);
            // The start popup is the latest published popup banner.
            List<JsonObject> popups = published("popupBanners", 0);
            popups.sort(Comparator.comparingInt((JsonObject b) -> integer(b, "publishTime")));
            if (!popups.isEmpty()) {
                d.add("popupBanner", popups.get(popups.size() - 1));
            }
            // The new-user gift is the user's while it holds unused new-gift coupons; status 0 once reset.
            if (s.obj("newGift").size() > 0 && !newGiftCoupons(c.uid).isEmpty()) {
                JsonObject gift = s.obj("newGift").deepCopy();
                gift.add("image", servedImage(gift.getAsJsonObject("image")));
                gift.add("beginnerCouponIcon", servedImage(gift.getAsJsonObject("beginnerCouponIcon")));
                if (integer(u, "newGiftReset") == 1) {
                    gift.addProperty("status", 0);
                }
                d.add("newGift", gift);
            }
            return d;
        });
        table.put("user.resetNewGiftPop", c -> {
            user(c.uid).addProperty("newGiftReset", 1);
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
            // the new-gift coupons the user holds unused (a new user is given them: newUser)
            for (JsonObject coupon : newGiftCoupons(c.uid)) {
                // the popup's model reads a full-cut coupon's amount as favorablePrice (Coupon.parse
                // takes it from price, as the data holds it)
                JsonObject gift = coupon.deepCopy();
                gift.addProperty("favorablePrice", integer(coupon, "price"));
                gifts.add(gift);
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
                    // HomePageADModuleItem: its rect is a string (the market's tap areas read the object)
                    JsonObject it = b.deepCopy();
                    it.addProperty("rect", str(b, "rect") == null ? "" : str(b, "rect"));
                    items.add(it);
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
                    it.add("hotZone", hotZone(b));
                    items.add(it);
                }
                hot.add("list", items);
                list.add(hot);
            }
            JsonObject scroll = module(1, "新品");
            copy(s.obj("home").get("scrollModule"), new JsonObject()).getAsJsonObject().entrySet()
                    .forEach(e -> scroll.add(e.getKey(), e.getValue()));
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
                JsonObject it = post.deepCopy();
                it.addProperty("link", "cyzs://forumThread?threadId=" + str(post, "threadId"));
                items.add(it);
            }
            notes.add("list", items);
            list.add(notes);
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.add("recommend", recommendSuits(c));
            return d;
        });
        table.put("app.duration", c -> ok());
        table.put("statistics.click", c -> ok());
        table.put("statistics.stat", c -> ok());
    }

    // ---------------------------------------------------------------- home: onboarding, tabs, followed feed

    private void home() {
        table.put("blogger.getRecommend", c -> {
            JsonObject d = new JsonObject();
            JsonArray bloggers = new JsonArray();
            for (JsonObject b : s.all("bloggers")) {
                JsonObject it = new JsonObject();
                it.addProperty("bloggerId", integer(b, "bloggerId"));
                it.addProperty("name", str(b, "name"));
                it.addProperty("identity", str(b, "identity"));
                it.add("avatar", b.get("avatar"));
                it.addProperty("link", "cyzs://blogger?bloggerId=" + str(b, "bloggerId"));
                it.addProperty("isFollowed", bloggerFollowed(c.uid, str(b, "bloggerId")) ? 1 : 0);
                bloggers.add(it);
            }
            d.add("bloggers", bloggers);
            JsonArray picked = arr(user(c.uid).get("interestTagIds"));
            JsonArray tags = new JsonArray();
            for (JsonObject t : s.all("interestTags")) {
                JsonObject it = t.deepCopy();
                it.addProperty("isSelected", picked.contains(t.get("id")) ? 1 : 0);
                tags.add(it);
            }
            d.add("tagTopics", tags);
            return d;
        });
        table.put("blogger.saveRecommend", c -> {
            JsonObject u = user(c.uid);
            for (String id : c.p.keySet().stream().filter(k -> k.startsWith("bloggerIds[")).map(c.p::get).toArray(String[]::new)) {
                if (s.find("bloggers", "bloggerId", id) != null && !bloggerFollowed(c.uid, id)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", c.uid);
                    f.addProperty("bloggerId", id);
                    s.coll("bloggerFollows").add(f);
                }
            }
            JsonArray picked = new JsonArray();
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (e.getKey().startsWith("topicIds[") || e.getKey().startsWith("tagIds[")) {
                    JsonObject t = s.find("interestTags", "id", e.getValue());
                    if (t != null) {
                        picked.add(t.get("id"));
                    }
                }
            }
            u.add("interestTagIds", picked);
            JsonObject d = ok();
            d.addProperty("success", 1);
            return d;
        });
        table.put("select.get", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject sel : s.all("selects")) {
                JsonObject it = sel.deepCopy();
                it.remove("goodsIds");
                JsonArray goods = new JsonArray();
                for (JsonElement id : arr(sel.get("goodsIds"))) {
                    JsonObject g = s.find("goods", "goodsId", id.getAsString());
                    if (g != null) {
                        JsonObject v = new JsonObject();
                        v.addProperty("goodsId", str(g, "goodsId"));
                        v.addProperty("name", str(g, "name"));
                        v.addProperty("price", num(g, "price"));
                        v.addProperty("originalPrice", num(g, "originalPrice"));
                        JsonObject img = image(g);
                        img.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                        v.add("image", img);
                        v.addProperty("link", str(img, "link"));
                        goods.add(v);
                    }
                }
                it.add("goodsList", goods);
                items.add(it);
            }
            JsonObject d = pageArray(items, c);
            // the discovery tab's suit rows (HomeSuitDataSource) read the same page's suits, keyed
            List<JsonObject> suits = new ArrayList<>();
            for (JsonObject st : page(s.all("suits"), c, new JsonObject())) {
                JsonObject v = suitView(st, c.uid);
                v.addProperty("title", str(st, "title"));
                v.addProperty("link", "cyzs://suit?suitId=" + str(st, "suitId") + "&userId=" + str(st, "userId"));
                suits.add(v);
            }
            d.add("suits", toObject(suits));
            return d;
        });
        table.put("recommend.getSuit", this::recommendSuits);
        table.put("app.getRecommendApp", c -> toObject(s.coll("recommendApps")));
        table.put("app.getApps", c -> {
            // the recommended apps page by page in their order, keyed by position (FriendlyAppInfo.parseListFromJSON)
            List<JsonObject> apps = s.all("recommendApps");
            apps.sort(Comparator.comparingInt(a -> integer(a, "sort")));
            return toObject(page(apps, c, new JsonObject()));
        });
        table.put("social.getFollowFeed", c -> {
            List<JsonObject> cards = followFeed(c.uid);
            JsonObject d = pageObject(cards, c);
            if (c.num("page", 1) == 1) {
                // the first page marks every card as seen, so the unread count drops to 0
                JsonArray seen = new JsonArray();
                cards.forEach(k -> seen.add(str(k, "cardId")));
                user(c.uid).add("seenFeedCards", seen);
            }
            JsonArray shops = new JsonArray();
            for (JsonObject f : s.where("follows", f -> c.uid.equals(str(f, "userId")))) {
                JsonObject u = s.find("users", "userId", str(f, "targetUserId"));
                if (u != null && integer(u, "userType") == 3) {
                    shops.add(publicUser(u, c.uid));
                }
            }
            if (shops.size() > 0) {
                d.add("followUsers", toObject(shops));
                d.addProperty("followUserMoreLink", "cyzs://followedlist");
            }
            return d;
        });
        table.put("user.getGuideBehaviours", c -> {
            // the asked guide bits that the user has not clicked through yet (guide.click)
            int asked = c.num("type", 0);
            int done = integer(user(c.uid), "guidesDone");
            JsonArray types = new JsonArray();
            for (int bit = 1; bit > 0 && bit <= asked; bit <<= 1) {
                if ((asked & bit) != 0 && (done & bit) == 0) {
                    types.add(bit);
                }
            }
            JsonObject d = new JsonObject();
            d.add("types", types);
            return d;
        });
        table.put("guide.click", c -> {
            JsonObject u = user(c.uid);
            u.addProperty("guidesDone", integer(u, "guidesDone") | c.num("type", 0));
            return ok();
        });
        table.put("user.getBirthdayBanner", c -> {
            JsonObject u = user(c.uid);
            if (!bornToday(u)) {
                throw error("今天不是你的生日");
            }
            JsonObject gift = s.obj("birthdayGift");
            JsonObject d = new JsonObject();
            d.addProperty("username", str(u, "username"));
            d.addProperty("tip", str(gift, "tip"));
            d.addProperty("getLink", str(gift, "getLink"));
            return d;
        });
        table.put("pfeed.getUnreadFollowCount", c -> {
            JsonArray seen = arr(user(c.uid).get("seenFeedCards"));
            JsonObject d = new JsonObject();
            d.addProperty("unreadCount", count(followFeed(c.uid), k -> !seen.contains(k.get("cardId"))));
            return d;
        });
    }

    private boolean bloggerFollowed(String userId, String bloggerId) {
        return userId != null && !s.where("bloggerFollows", f -> userId.equals(str(f, "userId"))
                && bloggerId.equals(str(f, "bloggerId"))).isEmpty();
    }

    /**
     * The followed feed: one card per followed user with what they show (goods and suits), newest
     * first. The card id changes when their content changes, which makes it unread again.
     */
    private List<JsonObject> followFeed(String userId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject f : s.where("follows", f -> userId.equals(str(f, "userId")))) {
            JsonObject u = s.find("users", "userId", str(f, "targetUserId"));
            if (u == null) {
                continue;
            }
            String id = str(u, "userId");
            JsonArray images = new JsonArray();
            int time = 0;
            for (JsonObject g : s.where("goods", g -> id.equals(str(g, "userId")))) {
                JsonObject img = image(g);
                img.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                img.addProperty("title", str(g, "name"));
                images.add(img);
                time = Math.max(time, integer(g, "created"));
            }
            for (JsonObject st : s.where("suits", st -> id.equals(str(st, "userId")))) {
                JsonObject img = image(st);
                img.addProperty("link", "cyzs://suit?suitId=" + str(st, "suitId") + "&userId=" + id);
                img.addProperty("title", str(st, "title"));
                img.addProperty("suitId", str(st, "suitId"));
                images.add(img);
                time = Math.max(time, integer(st, "created"));
            }
            if (images.size() == 0) {
                continue;
            }
            JsonObject k = new JsonObject();
            k.addProperty("feedType", 2);
            k.addProperty("cardId", id + "-" + images.size() + "-" + time);
            k.addProperty("time", time);
            k.addProperty("userId", id);
            k.addProperty("userType", integer(u, "userType"));
            k.addProperty("icon", str(u, "avatar") == null ? "" : str(u, "avatar"));
            k.addProperty("name", str(u, "username"));
            k.addProperty("tag", str(u, "username"));
            k.addProperty("count", String.valueOf(images.size()));
            k.addProperty("title", "{tag} 上新了 {count} 件");
            k.addProperty("link", "cyzs://profile?userId=" + id);
            k.addProperty("isFollowed", 1);
            k.add("images", toObject(images));
            cards.add(k);
        }
        cards.sort(Comparator.comparingInt((JsonObject k) -> integer(k, "time")).reversed());
        return cards;
    }

    /** The recommend batch each user (by id) is at: 换一组 sends refreshRecommend=1 each time. */
    private final Map<String, Integer> recommendBatches = new HashMap<>();

    /**
     * Suits for the weather of the asked city (discovery's recommend block): each refresh
     * (refreshRecommend set) turns the caller to the next batch of up to 2, today's and tomorrow's
     * cards (DiscoveryRecommendItemVH names card 0 今天, the others 明天).
     */
    private JsonObject recommendSuits(Call c) {
        String city = c.opt("location") != null ? c.opt("location") : "上海";
        // A picked city comes as "province city" (LocationLookupHandler, the city picker).
        JsonObject weather = s.find("weather", "city", city.substring(city.lastIndexOf(' ') + 1));
        List<JsonObject> suits = s.all("suits");
        JsonObject d = new JsonObject();
        d.addProperty("title", "今日穿搭");
        d.addProperty("location", city);
        d.addProperty("moreLink", "cyzs://dressplanning");
        d.addProperty("content", weather == null ? city : city + " " + str(weather, "desc") + " " + str(weather, "temperature"));
        JsonArray list = new JsonArray();
        if (!suits.isEmpty()) {
            int batch = recommendBatches.merge(String.valueOf(c.uid), c.num("refreshRecommend", 0) != 0 ? 1 : 0, Integer::sum);
            int from = Math.floorMod(batch * 2, suits.size());
            for (int i = 0; i < Math.min(2, suits.size()); i++) {
                JsonObject st = suits.get((from + i) % suits.size());
                JsonObject it = new JsonObject();
                it.add("image", image(st));
                it.addProperty("link", "cyzs://suit?suitId=" + str(st, "suitId") + "&userId=" + str(st, "userId"));
                it.addProperty("temperature", weather == null ? "" : str(weather, "temperature"));
                it.addProperty("cladIndexText", weather == null ? "" : str(weather, "cladIndexText"));
                if (weather != null) {
                    JsonObject w = new JsonObject();
                    w.addProperty("code", integer(weather, "code"));
                    w.addProperty("desc", str(weather, "desc"));
                    it.add("weather", w);
                }
                list.add(it);
            }
        }
        d.add("list", list);
        return d;
    }

    // ---------------------------------------------------------------- uploads and captcha

    /**
     * user.init's answer also carries the image upload URL and a token, as AppContext.doUserInit
     * reads them; SMS codes past the free requests for a phone need the captcha (user.getCaptcha).
     */
    private void uploads() {
        Handler init = table.get("user.init");
        table.put("user.init", c -> {
            JsonObject d = init.handle(c).getAsJsonObject();
            String token = UUID.randomUUID().toString().replace("-", "");
            uploadTokens.put(token, c.uid);
            d.addProperty("QBoxUploadUrl", base + "upload");
            d.addProperty("QBoxUploadToken", token);
            return d;
        });

        // Past the free requests for a phone, a code goes out only with the captcha solved (captCode "t0_t1_t2_t3").
        Handler sendCode = table.get("mobile.getValidateCode");
        table.put("mobile.getValidateCode", c -> {
            String phone = c.req("phoneNumber");
            long now = System.currentTimeMillis();
            List<Long> sent = codeRequests.computeIfAbsent(phone, k -> new ArrayList<>());
            sent.removeIf(t -> now - t > CODE_WINDOW_MS);
            if (sent.size() >= FREE_CODE_REQUESTS && !solved(phone, c.opt("captCode"))) {
                throw new ApiServer.ApiError(CAPTCHA_NEEDED, "请先完成图形验证");
            }
            JsonElement d = sendCode.handle(c);
            sent.add(now);
            return d;
        });
        // The avatar and background files sent along (stored by the server) become the user's pictures.
        Handler modify = table.get("user.modifyInfo");
        table.put("user.modifyInfo", c -> {
            JsonObject u = user(c.uid);
            String[][] pictures = {{"userAvatar", "avatar"}, {"userAvatarBackground", "background"}};
            for (String[] p : pictures) {
                if (c.opt(p[0]) != null && c.opt(p[0]).startsWith(base + "img/")) {
                    u.addProperty(p[1], c.opt(p[0]));
                }
            }
            return modify.handle(c);
        });
        images.put("user.getCaptcha", c -> captcha(c.opt("phoneNumber") != null ? c.opt("phoneNumber")
                : "user:" + c.opt("userId")));
        table.put("user.verifyCaptcha", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("result", solved("user:" + c.uid, c.opt("captCode")) ? 1 : 0);
            return d;
        });
    }

    /**
     * Draws a captcha for the key: four tiles side by side, each an arrow turned back by a random
     * number of quarter turns (not all zero), which the user turns upright by tapping (one tap a
     * quarter turn clockwise). PNG bytes.
     */
    private byte[] captcha(String key) {
        int[] turns = new int[4];
        while (turns[0] + turns[1] + turns[2] + turns[3] == 0) {
            for (int i = 0; i < 4; i++) {
                turns[i] = random.nextInt(4);
            }
        }
        captchas.put(key, turns);
        int side = 80;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4 * side, side,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 4 * side, side);
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        for (int i = 0; i < 4; i++) {
            java.awt.geom.AffineTransform saved = g.getTransform();
            g.translate(i * side + side / 2.0, side / 2.0);
            g.rotate(-Math.PI / 2 * turns[i]);
            g.setColor(java.awt.Color.getHSBColor(random.nextFloat(), 0.7f, 0.6f));
            g.fillPolygon(new int[] {0, 22, 8, 8, -8, -8, -22}, new int[] {-30, -6, -6, 30, 30, -6, -6}, 7);
            g.setTransform(saved);
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Stores a file sent with an API call under upload/ and its content hash; answers its URL under img/. */
    String store(byte[] file) {
        String key = "upload/" + sha1(file);
        files.put(key, file);
        return base + "img/" + key;
    }

    /** Publishes a release: its package is served under img/release/ and user.preLoginInit offers it as the latest. */
    void publishRelease(String versionCode, byte[] apk) {
        String key = "release/cyzs_" + versionCode + ".apk";
        files.put(key, apk);
        JsonObject latest = s.obj("app").getAsJsonObject("latest");
        latest.addProperty("version", versionCode);
        latest.addProperty("updateLink", base + "img/" + key);
    }

    /**
     * A file under img/ that no upload or published release holds but the data names: the package of the data's
     * latest release (the build's target/resources.ap_, an archive holding the app's compiled manifest) or a picture
     * (the placeholder of that name in stubs/server/img/, else a plain grey square); null for a name the data does not hold.
     */
    byte[] namedFile(String key) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            if (key.equals(releaseKey(s.obj("app").getAsJsonObject("latest")))) {
                return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/resources.ap_"));
            }
            if (!s.root.toString().contains("/img/" + key + "\"")) {
                return null;
            }
            java.io.File placeholder = new java.io.File("stubs/server/img", key);
            if (!key.contains("/") && !key.contains("\\") && placeholder.isFile()) {
                return java.nio.file.Files.readAllBytes(placeholder.toPath());
            }
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0xDDDDDD));
            g.fillRect(0, 0, 200, 200);
            g.dispose();
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Where under img/ a release's package is served: the file its updateLink names, else release/cyzs_VERSION.apk. */
    private static String releaseKey(JsonObject release) {
        String link = str(release, "updateLink");
        return link != null && link.contains("/img/") ? link.substring(link.indexOf("/img/") + 5)
                : "release/cyzs_" + str(release, "version") + ".apk";
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether captCode gives the turns of the key's captcha; a captcha answers one attempt only. */
    private boolean solved(String key, String captCode) {
        int[] turns = captchas.remove(key);
        if (turns == null || captCode == null) {
            return false;
        }
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < turns.length; i++) {
            expected.append(i == 0 ? "" : "_").append(turns[i]);
        }
        return expected.toString().equals(captCode);
    }

    /**
     * Stores an uploaded image under its key (the uploader's own, else the content hash) and answers
     * key, hash and the image's size, the fields the uploaders' callbacks read. An unknown token is
     * refused with 401, a missing file with 400, as Qiniu does.
     */
    JsonObject upload(Map<String, String> fields, byte[] file) {
        if (!uploadTokens.containsKey(fields.get("token"))) {
            throw new ApiServer.ApiError(401, "bad token");
        }
        if (file == null || file.length == 0) {
            throw new ApiServer.ApiError(400, "file is empty");
        }
        String hash = sha1(file);
        String key = fields.get("key") == null || fields.get("key").isEmpty() ? hash : fields.get("key");
        files.put(key, file);
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        d.addProperty("hash", hash);
        java.awt.image.BufferedImage image = null;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
        } catch (java.io.IOException ignored) {
            // not an image the JDK reads: no size
        }
        d.addProperty("width", image == null ? 0 : image.getWidth());
        d.addProperty("height", image == null ? 0 : image.getHeight());
        return d;
    }

    // ---------------------------------------------------------------- account

    private void account() {
        table.put("mobile.getValidateCode", c -> {
            String phone = c.req("phoneNumber");
            if (!phone.matches("\\d{11}")) {
                throw error("手机号格式不正确");
            }
            // the code the data names for the phone (smsCodes), else a random one
            String code = str(s.obj("smsCodes"), phone);
            if (code == null) {
                code = String.format("%06d", random.nextInt(1_000_000));
            }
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
            if (str(u, "password") != null && !str(u, "password").equals(c.opt("oldUserPassword"))) {
                throw error("原密码错误");
            }
            u.addProperty("password", c.req("newUserPassword"));
            return login(u);
        });
        table.put("user.logout", c -> {
            sessions.remove(c.p.get("session"));
            return ok();
        });
        table.put("user.getUserInfo", c -> {
            JsonObject u = user(c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid);
            JsonObject d = publicUser(u, c.uid);
            d.addProperty("supportPhone", str(s.obj("app"), "supportPhone"));
            d.addProperty("supportTime", str(s.obj("app"), "supportTime"));
            return d;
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
    }

    // ---------------------------------------------------------------- goods

    private void goods() {
        table.put("goods.getSkuInfo", c -> {
            JsonObject g = goodsById(c.req("goodsId"));
            JsonObject d = new JsonObject();
            // the goods card the cart's size dialog reads: skus, colours and sizes keyed "0", "1", ...
            d.add("sku", toObject(arr(g.get("sku")).deepCopy()));
            d.add("colors", toObject(arr(g.get("colors"))));
            d.add("sizes", toObject(arr(g.get("sizes"))));
            d.addProperty("goodsBuyLimit", integer(s.obj("shop"), "goodsBuyLimit"));
            return d;
        });
        table.put("goods.getListByGoodsId", c -> goodsLike(c, List.of(c.req("goodsId"))));
        table.put("goods.getList", c -> goodsList(c, g -> true));
        table.put("goods.getListByCategory", c -> goodsList(c, g -> c.opt("categoryId") == null
                || c.opt("categoryId").equals(str(g, "categoryId"))));
        table.put("goods.getListByTag", c -> goodsList(c, g -> hasTag(g, c.opt("tag"))));
        // The tag table of the all-categories page: each category with the tags its goods carry (first goods' picture).
        table.put("tag.getList", c -> {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject cat : s.all("categories")) {
                Map<String, JsonObject> tags = new LinkedHashMap<>();
                for (JsonObject g : s.where("goods", g -> Objects.equals(str(cat, "categoryId"), str(g, "categoryId")))) {
                    for (JsonElement name : arr(g.get("tags"))) {
                        JsonObject tag = tags.computeIfAbsent(name.getAsString(), k -> new JsonObject());
                        tag.addProperty("name", name.getAsString());
                        tag.addProperty("pic", tag.has("pic") ? str(tag, "pic") : str(g, "image"));
                    }
                }
                JsonObject fixed = new JsonObject();
                fixed.add("fixedTags", toObject(tags.values()));
                JsonObject category = new JsonObject();
                category.addProperty("name", str(cat, "name"));
                category.addProperty("categoryId", str(cat, "categoryId"));
                category.add("tags", fixed);
                categories.add(category);
            }
            JsonObject d = new JsonObject();
            d.add("tags", toObject(categories));
            return d;
        });
        table.put("goods.getListByUserId", c -> goodsList(c, g -> str(g, "userId") != null
                && str(g, "userId").equals(c.opt("viewUserId"))));
        // the goods search's and the category page's tabs: 1 sales, 2 price up, 3 price down; the category page sends
        // its category as sourceType and no keywords (the search screens always send keywords)
        table.put("goods.search", c -> {
            List<String> words = keywords(c);
            JsonObject d = searchGoods(c, g -> !words.isEmpty() || str(g, "categoryId").equals(c.opt("sourceType")),
                    ",sold,up,down");
            if (c.opt("operator") != null && !words.isEmpty() && integer(d, "total") == 0) {
                // no match: operator 1 (SearchGoodsCallback), and the search screen's grid lists the hot keywords' goods
                List<String> hot = new ArrayList<>();
                arr(s.obj("shop").get("hotKeywords")).forEach(k -> hot.add(k.getAsString()));
                List<JsonObject> views = new ArrayList<>();
                for (JsonObject g : s.where("goods", g -> hot.stream().anyMatch(k -> hasTag(g, k)))) {
                    views.add(goodsView(g, c.uid));
                }
                d = goodsPage(views, c);
                d.addProperty("operator", 1);
            }
            return d;
        });
        table.put("goods.getCollectList", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            return goodsList(c, g -> collected(owner, "goods", str(g, "goodsId")));
        });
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
            d.addProperty("count", cartCount(c.uid));
            d.addProperty("cartCount", cartCount(c.uid));
            // Goods in a cart activity: the rules the user's cart now reaches and has not drawn yet.
            for (JsonObject a : s.where("cartActivities", a -> hasValue(a.get("goodsIds"), rows.get(0).get("goodsId")))) {
                JsonArray rules = new JsonArray();
                for (JsonElement e : arr(a.get("rules"))) {
                    if (drawRefused(c.uid, a, e.getAsJsonObject()) == null) {
                        JsonObject r = new JsonObject();
                        r.add("ruleId", e.getAsJsonObject().get("ruleId"));
                        r.add("image", e.getAsJsonObject().get("image"));
                        rules.add(r);
                    }
                }
                d.addProperty("activityId", integer(a, "activityId"));
                d.add("rules", rules);
            }
            return d;
        });
        table.put("cart.getPrizeDraw", c -> {
            JsonObject a = s.find("cartActivities", "activityId", c.req("activityId"));
            JsonObject rule = null;
            for (JsonElement e : arr(a == null ? null : a.get("rules"))) {
                if (c.req("ruleId").equals(str(e.getAsJsonObject(), "ruleId"))) {
                    rule = e.getAsJsonObject();
                }
            }
            if (rule == null) {
                throw error("活动已结束");
            }
            String refused = drawRefused(c.uid, a, rule);
            if (refused != null) {
                throw error(refused);
            }
            JsonObject draw = new JsonObject();
            draw.addProperty("userId", c.uid);
            draw.addProperty("activityId", str(a, "activityId"));
            draw.addProperty("ruleId", str(rule, "ruleId"));
            draw.addProperty("created", now());
            s.coll("prizeDraws").add(draw);
            JsonObject d = new JsonObject();
            d.addProperty("activityId", integer(a, "activityId"));
            d.add("image", rule.get("prize"));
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
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("shopCoupons").entrySet()) {
                    s.find("coupons", "couponId", e.getValue().getAsString()).addProperty("status", 1);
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
        table.put("order.selectPaymentType", c -> {
            JsonObject o = order(c, c.req("orderId"));
            o.addProperty("paymentType", c.num("paymentType", 0));
            // The pay page reloads the order from this answer.
            return orderView(o);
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
            // CMB (4096) pays on the bank's web page, which this server stands in for (bankPage); paying for
            // another (64) hands the friend the order's page on this server (bankPage too: it pays nothing).
            int type = c.num("paymentType", 0);
            d.addProperty("payUrl", type == CMB_PAY ? base + "cmb/pay?orderId=" + str(o, "orderId")
                    : type == 64 ? base + "agentpay?orderId=" + str(o, "orderId") : "");
            // What the payment SDK is handed: the order, its amount and the chosen payment type.
            d.addProperty("payInfo", "out_trade_no=" + str(o, "orderId") + "&total_fee="
                    + num(orderView(o), "price") + "&payment_type=" + c.num("paymentType", 0));
            return d;
        });
        table.put("order.getPayResult", c -> {
            JsonObject o = order(c, c.req("orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("payResult", integer(o, "status") == NOT_PAID || integer(o, "status") == CANCELLED ? 2 : 1);
            return d;
        });
        table.put("order.getRecommendGoodsList", c -> {
            List<String> held = new ArrayList<>();
            for (JsonElement e : arr(order(c, c.req("orderId")).get("items"))) {
                held.add(str(e.getAsJsonObject(), "goodsId"));
            }
            return goodsLike(c, held);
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
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject k : mine) {
                // a shop's coupon names its shop (CouponAdapter: "from" the user, else the app); a
                // platform one an empty user, whose tap opens the hot list (CouponListFragment)
                JsonObject v = k.deepCopy();
                JsonObject seller = couponSeller(k) == null ? null : s.find("users", "userId", couponSeller(k));
                JsonObject u = new JsonObject();
                u.addProperty("userId", seller == null ? "" : str(seller, "userId"));
                u.addProperty("username", seller == null ? "" : str(seller, "username"));
                u.addProperty("avatarLink", seller == null ? "" : "cyzs://profile?userId=" + str(seller, "userId"));
                u.addProperty("userType", integer(seller, "userType"));
                v.add("user", u);
                views.add(v);
            }
            JsonObject d = pageObject(views, c);
            d.addProperty("willOverTimeTip", "");
            return d;
        });
        table.put("coupon.getCoupon", c -> {
            String def = c.opt("couponDefinitionId") != null ? c.opt("couponDefinitionId") : c.req("definitionId");
            JsonObject template = found("couponDefinitions", "definitionId", def, "优惠券不存在");
            if (!s.where("coupons", k -> c.uid.equals(str(k, "userId")) && def.equals(str(k, "definitionId"))).isEmpty()) {
                throw error("已经领取过了");
            }
            JsonObject k = template.deepCopy();
            k.addProperty("couponId", s.nextId("coupons", "couponId"));
            k.addProperty("userId", c.uid);
            k.addProperty("status", 0);
            // one whose definition has no end date runs from now, as it was offered
            if (integer(template, "endTime") <= 0) {
                JsonObject offered = offeredCoupon(template, null);
                k.add("startTime", offered.get("startTime"));
                k.add("endTime", offered.get("endTime"));
            }
            s.coll("coupons").add(k);
            JsonObject d = ok();
            d.addProperty("status", 2); // the coupon as the taker now sees it: taken
            return d;
        });
    }

    // ---------------------------------------------------------------- suits, forum, social

    private void suitsAndSocial() {
        table.put("suit.getInfo", c -> suitView(suitById(c.req("suitId")), c.uid));
        table.put("suit.getList", c -> pageObject(suitViews(s.where("suits", x -> c.opt("viewUserId") == null
                || c.opt("viewUserId").equals(str(x, "userId"))), c.uid), c));
        table.put("suit.search", c -> pageObject(suitViews(s.where("suits", x -> matches(x, c.opt("keyword"), "title",
                "description")), c.uid), c));
        table.put("suit.getCollectSuitList", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            List<JsonObject> suits = new ArrayList<>();
            for (JsonObject x : s.where("suits", x -> collected(owner, "suit", str(x, "suitId")))) {
                // each suit with its collects counted, as suit.search counts them
                JsonObject v = x.deepCopy();
                v.addProperty("collectCount", s.where("collects", k -> "suit".equals(str(k, "type"))
                        && str(x, "suitId").equals(str(k, "itemId"))).size());
                suits.add(v);
            }
            return pageObject(suits, c);
        });
        table.put("suit.getCollectSuitAppendList", c -> {
            // the guesses below one's suit collections: suits the user has not collected, with their owners
            String owner = c.opt("userId") != null ? c.opt("userId") : c.uid;
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject x : page(s.where("suits", x -> !collected(owner, "suit", str(x, "suitId"))), c, d)) {
                JsonObject v = suitItem(x, c.uid);
                JsonObject u = s.find("users", "userId", str(x, "userId"));
                v.addProperty("username", str(u, "username"));
                v.addProperty("avatar", str(u, "avatar"));
                v.addProperty("userType", integer(u, "userType"));
                list.add(v);
            }
            d.add("suitList", list);
            return d;
        });
        table.put("suit.collectSuit", c -> toggleCollect(c.uid, "suit", suitById(c.req("suitId")), "suitId", true));
        table.put("suit.decollectSuit", c -> toggleCollect(c.uid, "suit", suitById(c.req("suitId")), "suitId", false));
        table.put("suit.getCommentList", c -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject k : suitComments(c.req("suitId"))) {
                views.add(commentView(k));
            }
            JsonObject d = pageObject(views, c);
            d.add("commentList", d.get("list")); // as CommentListLoader's ServerOrderCallback reads it
            d.addProperty("commentCount", views.size());
            return d;
        });
        table.put("suit.comment", c -> {
            suitById(c.req("suitId"));
            return addComment(c, "suitId", c.req("suitId"));
        });
        table.put("social.follow", c -> follow(c, true));
        table.put("social.unfollow", c -> follow(c, false));
        table.put("user.search", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> integer(u, "isAnonymous") == 0
                    && str(u, "username").startsWith(c.req("prefixUsername")))) {
                found.add(publicUser(u, c.uid));
            }
            return pageObject(found, c);
        });
    }


    // ---------------------------------------------------------------- forum, comments, chat, messages

    private void forum() {
        table.put("forum.getStickers", c -> {
            // the photo editor's stickers, keyed by position; their pictures are the files stored under img/
            List<JsonObject> stickers = new ArrayList<>();
            for (JsonElement e : s.coll("stickers")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.addProperty("image", base + "img/" + str(k, "image"));
                stickers.add(k);
            }
            return toObject(stickers);
        });
        table.put("forum.getThreadList", c -> {
            String boardId = c.opt("boardId");
            // board "0" (the refined list) is every board
            boolean all = boardId == null || "0".equals(boardId);
            List<JsonObject> posts = s.where("posts", x -> all || boardId.equals(str(x, "boardId")));
            if ("1".equals(c.opt("isRefined"))) {
                posts.removeIf(x -> integer(x, "isRefined") != 1);
            }
            JsonObject d = threadPage(posts, c);
            if (boardId != null) {
                d.add("board", boardView(boardId));
            }
            return d;
        });
        table.put("content.getColumn", c -> {
            JsonObject column = found("columns", "columnId", c.req("columnId"), "专栏不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : s.where("posts", x -> str(column, "columnId").equals(str(x, "columnId")))) {
                JsonObject v = new JsonObject();
                JsonObject author = s.find("users", "userId", str(x, "userId"));
                v.addProperty("type", 2);
                v.addProperty("relatedId", Integer.parseInt(str(x, "threadId")));
                v.addProperty("title", str(x, "title"));
                v.addProperty("brief", str(x, "content"));
                v.addProperty("author", author == null ? "" : str(author, "username"));
                v.addProperty("columnId", str(column, "columnId"));
                v.addProperty("columnName", str(column, "title"));
                v.addProperty("link", "cyzs://forumThread?threadId=" + str(x, "threadId"));
                items.add(v);
            }
            JsonObject d = new JsonObject();
            d.addProperty("title", str(column, "title"));
            JsonArray list = new JsonArray();
            page(items, c, d).forEach(list::add);
            d.add("list", list);
            return d;
        });
        table.put("forum.getThreadListByChannel", c -> {
            JsonObject channel = found("forumChannels", "channelId", c.req("channelId"), "频道不存在");
            JsonObject d = threadPage(s.where("posts", x -> str(channel, "channelId").equals(str(x, "channelId"))), c);
            d.add("channel", channelView(channel, c.uid));
            d.addProperty("shareTitle", str(channel, "name"));
            d.addProperty("shareLink", "cyzs://forumChannel?channelId=" + str(channel, "channelId"));
            return d;
        });
        table.put("forum.collectChannel", c -> {
            JsonObject channel = found("forumChannels", "channelId", c.req("channelId"), "频道不存在");
            JsonObject d = toggleCollect(c.uid, "channel", channel, "channelId", "1".equals(c.opt("type")));
            d.addProperty("success", 1); // its readers take success as an int
            return d;
        });
        table.put("forum.getThreadListByTags", c -> {
            List<String> tags = new ArrayList<>();
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (e.getKey().startsWith("tagIds")) {
                    tags.add(e.getValue());
                }
            }
            JsonObject d = threadPage(s.where("posts", x -> tags.stream().anyMatch(t -> hasValue(x.get("tagIds"), t))), c);
            d.add("threadList", d.remove("list")); // as ManualListLoader's PostListCallback reads it
            return d;
        });
        table.put("forum.getTopThread", c -> threadPage(s.where("posts", x -> integer(x, "isOnTop") == 1), c));
        table.put("forum.getTopUsers", c -> {
            // the users with the most threads and replies, each with its threads newest first
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject u : s.all("users")) {
                String id = str(u, "userId");
                List<JsonObject> threads = s.where("posts", x -> id.equals(str(x, "userId")));
                int replies = s.where("comments", k -> k.has("threadId") && id.equals(str(k, "userId"))).size();
                if (threads.isEmpty() && replies == 0) {
                    continue;
                }
                JsonObject d = publicUser(u, c.uid);
                d.addProperty("threadCount", threads.size());
                d.addProperty("replyCount", replies);
                threads.sort(Comparator.comparingInt((JsonObject x) -> integer(x, "created")).reversed());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject x : threads) {
                    JsonObject item = new JsonObject();
                    item.addProperty("threadId", str(x, "threadId"));
                    item.addProperty("title", str(x, "title"));
                    JsonObject images = x.has("images") ? x.getAsJsonObject("images") : new JsonObject();
                    if (images.has("0")) {
                        for (String k : new String[]{"image", "width", "height"}) {
                            item.add(k, images.getAsJsonObject("0").get(k));
                        }
                    }
                    list.add(item);
                }
                d.add("threadList", toObject(list));
                top.add(d);
            }
            top.sort(Comparator.comparingInt((JsonObject d) -> integer(d, "threadCount") + integer(d, "replyCount")).reversed());
            JsonObject d = new JsonObject();
            d.add("users", toObject(top));
            return d;
        });
        table.put("forum.getMineThread", c -> threadPage(s.where("posts", x -> c.uid.equals(str(x, "userId"))), c));
        table.put("forum.getThreadByViewUserId", c -> threadPage(
                s.where("posts", x -> c.req("viewUserId").equals(str(x, "userId"))), c));
        table.put("forum.getCollectThreadList", c -> threadPage(
                s.where("posts", x -> collected(c.uid, "thread", str(x, "threadId"))), c));
        table.put("forum.getMineReply", c -> replyPage(c.uid, c));
        table.put("forum.getReplyByViewUserId", c -> replyPage(c.req("viewUserId"), c));
        table.put("forum.getSummary", c -> {
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            JsonObject d = publicUser(user(owner), c.uid);
            d.addProperty("threadCount", s.where("posts", x -> owner.equals(str(x, "userId"))).size());
            d.addProperty("replyCount", s.where("comments", k -> k.has("threadId") && owner.equals(str(k, "userId"))).size());
            return d;
        });
        table.put("forum.getThreadDetail", c -> {
            JsonObject post = thread(c.req("threadId"));
            JsonObject info = threadView(post, c.uid);
            JsonObject body = new JsonObject();
            body.addProperty("type", 10);
            body.addProperty("text", str(post, "content"));
            info.add("body", toObject(List.of(body)));
            info.addProperty("time", integer(post, "created"));
            info.addProperty("isReplied", s.where("comments", k -> str(post, "threadId").equals(str(k, "threadId"))
                    && c.uid != null && c.uid.equals(str(k, "userId"))).isEmpty() ? 0 : 1);
            info.addProperty("operationEnable", str(post, "userId").equals(c.uid) ? 1 : 0);
            JsonObject d = new JsonObject();
            d.add("threadInfo", info);
            d.addProperty("showAllComment", 1);
            d.addProperty("source", str(boardView(str(post, "boardId")), "name"));
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement t : arr(post.get("tagIds"))) {
                JsonObject tag = s.find("forumTags", "tagId", t.getAsString());
                if (tag != null) {
                    JsonObject v = new JsonObject();
                    v.addProperty("tag", str(tag, "tag"));
                    v.addProperty("link", "cyzs://forumTag?tagIds=" + str(tag, "tagId"));
                    tags.add(v);
                }
            }
            d.add("tags", toObject(tags));
            return d;
        });
        table.put("forum.getRecommend", c -> {
            JsonObject post = thread(c.req("threadId"));
            List<JsonObject> same = s.where("posts", x -> !str(post, "threadId").equals(str(x, "threadId"))
                    && str(post, "boardId").equals(str(x, "boardId")));
            JsonArray list = new JsonArray();
            for (JsonObject x : same) {
                JsonObject r = threadView(x, c.uid);
                r.addProperty("link", "cyzs://forumThread?threadId=" + str(x, "threadId"));
                if (r.has("images")) {
                    // ForumPostRecommendModel reads the pictures as a list
                    JsonArray images = new JsonArray();
                    r.getAsJsonObject("images").entrySet().forEach(e -> images.add(e.getValue()));
                    r.add("images", images);
                }
                list.add(r);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        table.put("forum.getReplyList", c -> {
            JsonObject post = thread(c.req("threadId"));
            List<JsonObject> replies = new ArrayList<>();
            int floor = 0;
            for (JsonObject k : s.where("comments", k -> str(post, "threadId").equals(str(k, "threadId")))) {
                replies.add(replyView(k, post, ++floor, c.uid));
            }
            if ("1".equals(c.opt("forward")) || "1".equals(c.opt("sortType"))) {
                replies.sort(Comparator.comparingInt((JsonObject k) -> integer(k, "praiseCount")).reversed());
            }
            if (c.opt("pageSize") == null && c.opt("limit") != null) {
                c.p.put("pageSize", c.opt("limit"));
            }
            return pageObject(replies, c);
        });
        table.put("forum.sendThread", c -> {
            String title = c.opt("title") == null ? "" : c.opt("title");
            String content = c.req("content");
            JsonObject post = new JsonObject();
            post.addProperty("threadId", s.nextId("posts", "threadId"));
            post.addProperty("userId", c.uid);
            post.addProperty("boardId", c.p.getOrDefault("boardId", "1"));
            post.addProperty("title", title);
            post.addProperty("content", content);
            post.addProperty("created", now());
            post.addProperty("replyCount", 0);
            // its pictures: keys the upload stand-in gave (images[i][image]), or files sent along (imageFiles[i])
            JsonArray images = new JsonArray();
            for (Map<String, String> r : c.rows("images")) {
                JsonObject img = new JsonObject();
                img.addProperty("image", base + "img/" + r.get("image"));
                img.addProperty("width", Integer.parseInt(r.getOrDefault("width", "0")));
                img.addProperty("height", Integer.parseInt(r.getOrDefault("height", "0")));
                images.add(img);
            }
            for (int i = 0; i < 20; i++) {
                if (c.opt("imageFiles[" + i + "]") != null) {
                    JsonObject img = new JsonObject();
                    img.addProperty("image", c.opt("imageFiles[" + i + "]"));
                    images.add(img);
                }
            }
            if (images.size() > 0) {
                post.add("images", toObject(images));
            }
            s.coll("posts").add(post);
            JsonObject d = ok();
            d.addProperty("threadId", str(post, "threadId"));
            d.add("thread", threadView(post, c.uid));
            return d;
        });
        table.put("forum.deleteThread", c -> {
            JsonObject post = thread(c.req("threadId"));
            if (!str(post, "userId").equals(c.uid)) {
                throw error("不能删除别人的帖子");
            }
            s.remove("posts", post);
            return ok();
        });
        table.put("forum.sendReply", c -> {
            JsonObject post = thread(c.req("threadId"));
            post.addProperty("replyCount", integer(post, "replyCount") + 1);
            JsonObject d = addComment(c, "threadId", str(post, "threadId"));
            if (c.opt("referenceReplyId") != null) {
                d.getAsJsonObject("comment").addProperty("referenceReplyId", c.opt("referenceReplyId"));
            }
            d.addProperty("replyId", str(d.getAsJsonObject("comment"), "commentId"));
            // as PostReplyCallback reads it: the reply's id and its floor, its place among the thread's replies
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", str(d.getAsJsonObject("comment"), "commentId"));
            reply.addProperty("floor", s.where("comments", k -> str(post, "threadId").equals(str(k, "threadId"))).size());
            d.add("reply", reply);
            return d;
        });
        table.put("forum.deleteReply", c -> {
            JsonObject post = thread(c.req("threadId"));
            JsonObject k = s.find("comments", "commentId", c.req("replyId"));
            if (k == null || !str(post, "threadId").equals(str(k, "threadId"))) {
                throw error("回复不存在");
            }
            if (!c.uid.equals(str(k, "userId")) && !c.uid.equals(str(post, "userId"))) {
                throw error("不能删除别人的回复");
            }
            s.remove("comments", k);
            post.addProperty("replyCount", Math.max(0, integer(post, "replyCount") - 1));
            return ok();
        });
        table.put("forum.praise", c -> {
            JsonObject post = thread(c.req("threadId"));
            String replyId = c.opt("replyId") == null ? "0" : c.opt("replyId");
            Predicate<JsonObject> mine = k -> c.uid.equals(str(k, "userId"))
                    && str(post, "threadId").equals(str(k, "threadId")) && replyId.equals(str(k, "replyId"));
            List<JsonObject> existing = s.where("praises", mine);
            boolean on = !"0".equals(c.opt("status")) && !"2".equals(c.opt("status"));
            if (on && existing.isEmpty()) {
                JsonObject k = new JsonObject();
                k.addProperty("userId", c.uid);
                k.addProperty("threadId", str(post, "threadId"));
                k.addProperty("replyId", replyId);
                s.coll("praises").add(k);
            } else if (!on) {
                existing.forEach(k -> s.remove("praises", k));
            }
            JsonObject d = ok();
            d.addProperty("praiseCount", praiseCount(str(post, "threadId"), replyId));
            return d;
        });
        table.put("forum.collectThread", c -> {
            JsonObject post = thread(c.req("threadId"));
            return toggleCollect(c.uid, "thread", post, "threadId", !"1".equals(c.opt("unCollect")));
        });
        table.put("forum.report", c -> {
            JsonObject post = thread(c.req("threadId"));
            JsonObject k = new JsonObject();
            k.addProperty("userId", c.uid);
            k.addProperty("threadId", str(post, "threadId"));
            k.addProperty("replyId", c.opt("replyId") == null ? "0" : c.opt("replyId"));
            k.addProperty("type", c.opt("type"));
            s.coll("reports").add(k);
            JsonObject d = ok();
            d.addProperty("success", 1); // its readers take success as an int
            return d;
        });
        table.put("forum.cancelReport", c -> {
            String replyId = c.opt("replyId") == null ? "0" : c.opt("replyId");
            for (JsonObject k : s.where("reports", k -> c.uid.equals(str(k, "userId"))
                    && c.req("threadId").equals(str(k, "threadId")) && replyId.equals(str(k, "replyId")))) {
                s.remove("reports", k);
            }
            JsonObject d = ok();
            d.addProperty("success", 1); // its readers take success as an int
            return d;
        });
        table.put("chat.getList", c -> {
            JsonObject other = user(c.req("viewUserId"));
            String otherId = str(other, "userId");
            List<JsonObject> msgs = s.where("chats", m -> pair(m, c.uid, otherId));
            if (c.opt("fromChatId") != null) {
                long from = Long.parseLong(c.opt("fromChatId"));
                msgs.removeIf(m -> Long.parseLong(str(m, "chatId")) >= from);
            }
            // the talk is read: its messages to the user count no longer as unread
            msgs.stream().filter(m -> c.uid.equals(str(m, "toUserId"))).forEach(m -> m.addProperty("isRead", 1));
            int size = c.num("pageSize", 20);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject m : msgs.subList(Math.max(0, msgs.size() - size), msgs.size())) {
                views.add(chatView(m));
            }
            JsonObject d = new JsonObject();
            d.addProperty("title", str(other, "username"));
            d.add("list", toObject(views));
            return d;
        });
        table.put("chat.doSend", c -> {
            String other = str(user(c.req("viewUserId")), "userId");
            String text = messageText(c);
            int type = c.num("dataType", 0);
            JsonObject m = new JsonObject();
            m.addProperty("chatId", s.nextId("chats", "chatId"));
            m.addProperty("fromUserId", c.uid);
            m.addProperty("toUserId", other);
            m.addProperty("message", text);
            m.addProperty("created", now());
            m.addProperty("isRead", 0);
            if (type > 0) {
                JsonObject card = chatCard(type, subData(c));
                m.add("card", card);
            }
            s.coll("chats").add(m);
            if (comet != null) {
                // the receiver's push connections are told who wrote (PushClient's type 1)
                JsonObject news = new JsonObject();
                news.addProperty("type", 1);
                JsonObject from = new JsonObject();
                from.addProperty("fromUserId", c.uid);
                news.add("data", from);
                comet.push(other, news.toString());
            }
            return chatView(m);
        });
        table.put("chat.setRead", c -> {
            for (JsonObject m : s.where("chats", m -> c.uid.equals(str(m, "toUserId"))
                    && (c.opt("viewUserId") == null || c.opt("viewUserId").equals(str(m, "fromUserId"))))) {
                m.addProperty("isRead", 1);
            }
            return ok();
        });
        table.put("chat.getUserList", c -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : s.where("chats", m -> c.uid.equals(str(m, "fromUserId")) || c.uid.equals(str(m, "toUserId")))) {
                String other = c.uid.equals(str(m, "fromUserId")) ? str(m, "toUserId") : str(m, "fromUserId");
                last.remove(other);
                last.put(other, m);
            }
            List<JsonObject> groups = new ArrayList<>();
            int unreadTotal = 0;
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                JsonObject u = s.find("users", "userId", e.getKey());
                String other = e.getKey();
                int unread = count(s.where("chats", m -> other.equals(str(m, "fromUserId")) && c.uid.equals(str(m, "toUserId"))),
                        m -> integer(m, "isRead") == 0);
                unreadTotal += unread;
                JsonObject g = new JsonObject();
                g.addProperty("userId", other);
                g.addProperty("username", u == null ? "" : str(u, "username"));
                g.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                g.addProperty("userType", u == null ? 0 : integer(u, "userType"));
                g.addProperty("lastMessage", str(e.getValue(), "message"));
                g.addProperty("lastMessageTime", integer(e.getValue(), "created"));
                g.addProperty("unreadCount", unread);
                groups.add(0, g);
            }
            JsonObject d = pageObject(groups, c);
            d.addProperty("unreadCount", unreadTotal);
            return d;
        });
        // A seller's own quick replies, keyed by id in their order.
        table.put("chat.getQuickReplyList", c -> {
            JsonObject messages = new JsonObject();
            for (JsonObject r : s.where("quickReplies", r -> c.uid.equals(str(r, "userId")))) {
                messages.addProperty(str(r, "replyId"), str(r, "name"));
            }
            JsonObject d = new JsonObject();
            d.add("messages", messages);
            return d;
        });
        // The status the seller gave the talk with a user (4: done), one per pair.
        table.put("chat.doSetTaskStatus", c -> {
            String other = str(user(c.req("viewUserId")), "userId");
            JsonObject task = s.where("chatTasks", t -> c.uid.equals(str(t, "sellerId")) && other.equals(str(t, "userId")))
                    .stream().findFirst().orElse(null);
            if (task == null) {
                task = new JsonObject();
                task.addProperty("sellerId", c.uid);
                task.addProperty("userId", other);
                s.coll("chatTasks").add(task);
            }
            task.addProperty("status", c.num("status", 0));
            return ok();
        });
        table.put("feedback.getList", c -> {
            List<JsonObject> msgs = s.where("feedbacks", m -> c.uid.equals(str(m, "userId"))
                    && c.p.getOrDefault("isRightOrService", "1").equals(str(m, "isRightOrService")));
            int size = c.num("pageSize", 20);
            int page = Math.max(1, c.num("page", 1));
            int to = Math.max(0, msgs.size() - (page - 1) * size);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject m : msgs.subList(Math.max(0, to - size), to)) {
                views.add(chatView(m));
            }
            JsonObject d = new JsonObject();
            d.add("list", toObject(views));
            return d;
        });
        table.put("feedback.send", c -> {
            String text = messageText(c);
            int type = c.num("dataType", 0);
            JsonObject m = new JsonObject();
            m.addProperty("chatId", s.nextId("feedbacks", "chatId"));
            m.addProperty("userId", c.uid);
            m.addProperty("fromUserId", c.uid);
            m.addProperty("isRightOrService", c.p.getOrDefault("isRightOrService", "1"));
            m.addProperty("message", text);
            m.addProperty("created", now());
            if (type > 0) {
                m.add("card", chatCard(type, subData(c)));
            }
            s.coll("feedbacks").add(m);
            return chatView(m);
        });
        table.put("media.getCommentList", c -> {
            JsonObject d = new JsonObject();
            d.add("commentList", commentPage("mediaId", c.req("mediaId"), c, d));
            return d;
        });
        table.put("media.commentMedia", c -> saveComment(c, "mediaId", c.req("mediaId")));
        table.put("user.getCommentList", c -> {
            JsonObject d = new JsonObject();
            d.add("list", commentPage("profileUserId", str(user(c.req("viewUserId")), "userId"), c, d));
            return d;
        });
        table.put("user.comment", c -> saveComment(c, "profileUserId", str(user(c.req("viewUserId")), "userId")));
        table.put("smartservice.getSuitList", c -> {
            JsonObject context = found("smartContexts", "userContextId", c.req("userContextId"), "推荐已过期");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : arr(context.get("suitIds"))) {
                JsonObject x = suitById(id.getAsString());
                JsonObject v = new JsonObject();
                v.addProperty("suitId", str(x, "suitId"));
                v.addProperty("userId", str(x, "userId"));
                v.addProperty("name", str(x, "title"));
                v.addProperty("content", str(x, "description"));
                v.addProperty("image", str(x, "image"));
                v.addProperty("width", integer(x, "width"));
                v.addProperty("height", integer(x, "height"));
                v.addProperty("goodsCount", arr(x.get("goodsIds")).size());
                JsonObject full = suitView(x, c.uid);
                v.add("price", full.get("price"));
                v.add("collectCount", full.get("collectCount"));
                v.addProperty("isCollected", collected(c.uid, "suit", str(x, "suitId")));
                items.add(v);
            }
            return pageArray(items, c);
        });
        table.put("smartservice.getGoodsList", c -> {
            JsonObject context = found("smartContexts", "userContextId", c.req("userContextId"), "推荐已过期");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : arr(context.get("goodsIds"))) {
                JsonObject g = goodsById(id.getAsString());
                JsonObject v = new JsonObject();
                for (String k : new String[]{"goodsId", "name", "price", "originalPrice", "image", "width", "height"}) {
                    v.add(k, g.get(k));
                }
                items.add(v);
            }
            return pageArray(items, c);
        });
        table.put("notify.getList", c -> {
            int type = c.num("type", 0);
            List<JsonObject> mine = s.where("notices", n -> (str(n, "userId") == null || str(n, "userId").equals(c.uid))
                    && (type == 0 || type == Math.max(1, integer(n, "type"))));
            if (c.num("isUndread", 0) == 1) {
                mine.removeIf(n -> noticeRead(n, c.uid));
            }
            mine.sort(Comparator.comparingInt((JsonObject n) -> integer(n, "created")).reversed());
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject n : page(mine, c, new JsonObject())) {
                JsonObject v = new JsonObject();
                v.addProperty("noticeId", str(n, "noticeId"));
                v.addProperty("title", str(n, "title") == null ? "" : str(n, "title"));
                v.addProperty("content", str(n, "content"));
                v.addProperty("createTime", integer(n, "created"));
                v.addProperty("isRead", noticeRead(n, c.uid));
                v.addProperty("subType", integer(n, "subType"));
                JsonObject param = new JsonObject();
                param.addProperty("link", str(n, "link"));
                v.add("param", param);
                views.add(v);
            }
            return toObject(views);
        });
        // one notice read, or all of the user's ("clear all": user.resetNotify)
        Handler read = c -> {
            for (JsonObject n : s.where("notices", n -> (str(n, "userId") == null || str(n, "userId").equals(c.uid))
                    && (c.opt("noticeId") == null || c.opt("noticeId").equals(str(n, "noticeId"))))) {
                if (str(n, "userId") != null) {
                    n.addProperty("isRead", 1);
                } else if (!noticeRead(n, c.uid)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("userId", c.uid);
                    r.addProperty("noticeId", str(n, "noticeId"));
                    s.coll("noticeReads").add(r);
                }
            }
            return ok();
        };
        table.put("notify.read", read);
        table.put("user.resetNotify", read);
        Handler unread = c -> {
            JsonObject d = new JsonObject();
            List<JsonObject> open = s.where("notices", n -> (str(n, "userId") == null || str(n, "userId").equals(c.uid))
                    && !noticeRead(n, c.uid));
            d.addProperty("count", open.size());
            for (int type = 2; type <= 6; type++) {
                int t = type;
                d.addProperty(String.valueOf(type), count(open, n -> integer(n, "type") == t));
            }
            return d;
        };
        table.put("notify.getUnreadCount", unread);
        table.put("notify.getMessageUnreadCount", unread);
    }

    /** One page of the comments on an item, newest first, numbered by floor, as CYZSComment reads them. */
    private JsonObject commentPage(String key, String id, Call c, JsonObject into) {
        List<JsonObject> all = s.where("comments", k -> id.equals(str(k, key)));
        List<JsonObject> views = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject k = all.get(i);
            JsonObject u = s.find("users", "userId", str(k, "userId"));
            JsonObject v = new JsonObject();
            v.addProperty("commentId", Integer.parseInt(str(k, "commentId")));
            v.addProperty("userId", str(k, "userId"));
            v.addProperty("username", u == null ? str(k, "username") : str(u, "username"));
            v.addProperty("avatar", u == null ? "" : str(u, "avatar"));
            v.addProperty("comment", str(k, "content"));
            v.addProperty("createTime", integer(k, "created"));
            v.addProperty("floor", i + 1);
            views.add(v);
        }
        return toObject(page(views, c, into));
    }

    /** Stores a comment sent in the "comment" field and answers with its floor. */
    private JsonObject saveComment(Call c, String key, String id) {
        String text = c.opt("comment");
        if (text == null || text.trim().isEmpty()) {
            throw error("评论不能为空");
        }
        JsonObject k = new JsonObject();
        k.addProperty("commentId", s.nextId("comments", "commentId"));
        k.addProperty(key, id);
        k.addProperty("userId", c.uid);
        k.addProperty("content", text);
        k.addProperty("created", now());
        if (c.opt("replyToUserId") != null) {
            k.addProperty("replyToUserId", c.opt("replyToUserId"));
        }
        s.coll("comments").add(k);
        JsonObject d = ok();
        d.addProperty("commentId", str(k, "commentId"));
        d.addProperty("floor", s.where("comments", x -> id.equals(str(x, key))).size());
        return d;
    }

    private boolean noticeRead(JsonObject n, String viewer) {
        if (str(n, "userId") != null) {
            return integer(n, "isRead") == 1;
        }
        return !s.where("noticeReads", r -> str(n, "noticeId").equals(str(r, "noticeId")) && str(r, "userId").equals(viewer)).isEmpty();
    }

    /** The subData[key] fields of a send as one map. */
    private static Map<String, String> subData(Call c) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            if (e.getKey().startsWith("subData[") && e.getKey().endsWith("]")) {
                out.put(e.getKey().substring(8, e.getKey().length() - 1), e.getValue());
            }
        }
        return out;
    }

    /** The card a message carries: the goods (1), suit (2) or order (3) the chat was started with. */
    private JsonObject chatCard(int type, Map<String, String> sub) {
        JsonObject d = new JsonObject();
        if (type == 1) {
            JsonObject g = goodsById(sub.get("goodsId"));
            d.addProperty("goodsId", str(g, "goodsId"));
            d.addProperty("name", str(g, "name"));
            d.addProperty("price", num(g, "price"));
            d.addProperty("originalPrice", num(g, "originalPrice"));
            d.add("image", image(g));
            d.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
        } else if (type == 2) {
            JsonObject x = suitById(sub.get("suitId"));
            d.addProperty("suitId", str(x, "suitId"));
            d.addProperty("title", str(x, "title"));
            d.add("image", image(x));
            d.addProperty("link", "cyzs://suit?suitId=" + str(x, "suitId"));
        } else if (type == 3) {
            JsonObject o = found("orders", "orderId", sub.get("orderId"), "订单不存在");
            d.addProperty("orderId", str(o, "orderId"));
            d.addProperty("status", integer(o, "status"));
            d.addProperty("link", "cyzs://orderview?orderId=" + str(o, "orderId"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add("data", d);
        return item;
    }

    /** A stored message as CYZSChat and CYZSFeedback read it: sender, text, time, its card under data["0"] or none. */
    private JsonObject chatView(JsonObject m) {
        JsonObject d = new JsonObject();
        JsonObject u = s.find("users", "userId", str(m, "fromUserId"));
        d.addProperty("chatId", str(m, "chatId"));
        d.addProperty("userId", str(m, "fromUserId"));
        d.addProperty("username", u == null ? "" : str(u, "username"));
        d.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        d.addProperty("userType", u == null ? 0 : integer(u, "userType"));
        d.addProperty("message", str(m, "message"));
        d.addProperty("time", integer(m, "created"));
        d.add("data", m.has("card") ? toObject(List.of(m.getAsJsonObject("card"))) : new JsonObject());
        return d;
    }

    // ---------------------------------------------------------------- shop: goods detail, cart, order, payment

    /**
     * The goods detail screen (GoodsDetailInfoModel, GoodsDetailExtraGModel, comments read by
     * CYZSComment), its shop coupons, the cart and the order and payment screens.
     */
    private void shop() {
        table.put("goods.getInfo", c -> {
            JsonObject g = goodsById(c.req("goodsId"));
            JsonObject d = goodsView(g, c.uid);
            d.addProperty("soldInOuter", soldCount(str(g, "goodsId")));
            d.addProperty("shareLink", "cyzs://goods?goodsId=" + str(g, "goodsId"));
            JsonArray album = new JsonArray();
            for (JsonElement url : arr(g.has("images") ? g.get("images") : null)) {
                JsonObject img = image(g);
                img.addProperty("image", url.getAsString());
                album.add(img);
            }
            if (album.size() == 0) {
                album.add(image(g));
            }
            d.add("photoAlbum", album);
            JsonObject ratio = new JsonObject();
            ratio.addProperty("width", integer(g, "width"));
            ratio.addProperty("height", integer(g, "height"));
            d.add("aspectRatio", ratio);
            JsonArray skus = new JsonArray();
            for (JsonElement e : arr(g.get("sku"))) {
                skus.add(line(str(g, "goodsId"), str(e.getAsJsonObject(), "skuId"), 0));
            }
            d.add("sku", skus);
            JsonObject owner = s.find("users", "userId", str(g, "userId"));
            if (owner != null) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"userId", "username", "avatar", "userType", "location"}) {
                    if (owner.has(k)) {
                        o.add(k, owner.get(k));
                    }
                }
                o.addProperty("description", str(owner, "signature"));
                d.add("ownerInfo", o);
            }
            List<JsonObject> comments = goodsComments(str(g, "goodsId"), 0);
            JsonArray list = new JsonArray();
            for (JsonObject k : comments.subList(0, Math.min(2, comments.size()))) {
                JsonObject v = goodsComment(k, false);
                list.add(v);
            }
            d.add("commentList", list);
            d.add("commentStatistics", commentStatistics(str(g, "goodsId")));
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("goods.getExtra", c -> {
            JsonObject g = goodsById(c.req("goodsId"));
            JsonArray teletext = new JsonArray();
            JsonObject images = new JsonObject();
            images.addProperty("type", 1);
            images.addProperty("titleZH", "图文详情");
            images.addProperty("titleEN", "DETAILS");
            JsonArray imgs = new JsonArray();
            imgs.add(image(g));
            for (JsonElement url : arr(g.get("images"))) {
                JsonObject img = image(g);
                img.addProperty("image", url.getAsString());
                imgs.add(img);
            }
            images.add("images", imgs);
            teletext.add(images);
            JsonObject message = new JsonObject();
            message.addProperty("type", 2);
            message.addProperty("titleZH", "卖家留言");
            message.addProperty("titleEN", "MESSAGE");
            message.addProperty("sellerMessage", str(g, "description"));
            teletext.add(message);
            JsonObject size = new JsonObject();
            size.addProperty("type", 3);
            size.addProperty("titleZH", "材质尺码");
            size.addProperty("titleEN", "SIZE");
            teletext.add(size);
            JsonArray props = new JsonArray();
            props.add(property("颜色", String.join(" ", strings(g.get("colors")))));
            props.add(property("尺码", String.join(" ", strings(g.get("sizes")))));
            JsonObject material = new JsonObject();
            material.add("properties", props);
            JsonObject d = new JsonObject();
            d.add("teletext", teletext);
            d.add("sizeMaterial", material);
            return d;
        });
        table.put("goods.getCommentList", c -> {
            String goodsId = goodsById(c.req("goodsId")).get("goodsId").getAsString();
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject k : goodsComments(goodsId, c.num("voteType", 0))) {
                views.add(goodsComment(k, true));
            }
            JsonObject d = pageObject(views, c);
            d.addProperty("moreCommentLink", "");
            d.addProperty("moreCommentContent", "");
            return d;
        });
        table.put("coupon.getInfoByViewUserId", c -> {
            String seller = c.req("viewUserId");
            JsonArray list = new JsonArray();
            for (JsonObject def : s.where("couponDefinitions", k -> seller.equals(str(k, "userId")))) {
                JsonObject k = offeredCoupon(def, c.uid);
                list.add(k);
            }
            JsonObject d = new JsonObject();
            d.add("couponList", toObject(list));
            return d;
        });
        table.put("cart.getCoupons", c -> {
            // Per seller in the cart: that shop's coupons, marked taken when the user holds one.
            JsonObject list = new JsonObject();
            for (JsonObject seller : sellersInCart(c.uid)) {
                JsonObject shop = new JsonObject();
                shop.addProperty("userId", str(seller, "userId"));
                shop.addProperty("topTip", str(seller, "username"));
                JsonArray coupons = new JsonArray();
                for (JsonObject def : s.where("couponDefinitions", k -> str(seller, "userId").equals(str(k, "userId")))) {
                    JsonObject k = offeredCoupon(def, c.uid);
                    coupons.add(k);
                }
                shop.add("coupons", toObject(coupons));
                if (coupons.size() > 0) {
                    list.add(String.valueOf(list.size()), shop);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("showBottomTip", list.size() > 0 ? 1 : 0);
            return d;
        });
        table.put("cart.getRecommendList", c -> {
            // Goods in stock that are not in the user's cart, one page of them.
            List<JsonObject> goods = s.where("goods", g -> cartItem(c.uid, str(g, "goodsId"), null) == null
                    && !goodsView(g, c.uid).get("isSoldOut").getAsBoolean());
            JsonObject d = new JsonObject();
            JsonArray groups = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonObject g : page(goods, c, d)) {
                JsonObject v = goodsView(g, c.uid);
                v.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                list.add(v);
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                JsonObject section = new JsonObject();
                section.addProperty("content", "为你推荐");
                group.add("section", section);
                group.add("goodsList", list);
                groups.add(group);
            }
            d.add("groups", groups);
            return d;
        });
        table.put("cart.checkCompute", c -> {
            // Checks the chosen lines against stock; there are no promotions to confirm.
            double total = 0;
            for (int i = 0; c.p.containsKey("groups[" + i + "][id]"); i++) {
                for (int k = 0; c.p.containsKey("groups[" + i + "][goods][" + k + "][goodsId]"); k++) {
                    String prefix = "groups[" + i + "][goods][" + k + "]";
                    JsonObject sku = sku(goodsById(c.p.get(prefix + "[goodsId]")), c.p.get(prefix + "[skuId]"));
                    int count = parseCount(c.p.get(prefix + "[count]"));
                    if (count > integer(sku, "stock")) {
                        throw error("库存不足");
                    }
                    total += price(sku) * count;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isConfirm", false);
            d.add("promotionList", new JsonArray());
            d.addProperty("totalPrice", round(total));
            return d;
        });
        table.put("order.getPayForAgentCopyWriter", c -> {
            JsonObject d = new JsonObject();
            d.add("list", toObject(s.all("agentCopyWriters")));
            return d;
        });
    }

    /** One page of goods in stock other than the given ones, those of the given goods' categories first. */
    private JsonObject goodsLike(Call c, List<String> goodsIds) {
        List<String> categories = new ArrayList<>();
        for (String id : goodsIds) {
            categories.add(str(goodsById(id), "categoryId"));
        }
        List<JsonObject> goods = s.where("goods", g -> !goodsIds.contains(str(g, "goodsId"))
                && !goodsView(g, c.uid).get("isSoldOut").getAsBoolean());
        goods.sort(Comparator.comparing((JsonObject g) -> !categories.contains(str(g, "categoryId"))));
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : page(goods, c, d)) {
            list.add(goodsView(g, c.uid));
        }
        d.add("goodsList", toObject(list));
        return d;
    }

    /** The sellers of the goods in the user's cart, once each. */
    private List<JsonObject> sellersInCart(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : s.where("carts", i -> userId.equals(str(i, "userId")))) {
            JsonObject seller = s.find("users", "userId", str(goodsById(str(i, "goodsId")), "userId"));
            if (seller != null && !out.contains(seller)) {
                out.add(seller);
            }
        }
        return out;
    }

    /**
     * A coupon definition as a page offers it: status 1 to take, 2 taken; one with no end date of
     * its own shows the period a coupon taken now runs, the shop's couponValidDays.
     */
    private JsonObject offeredCoupon(JsonObject def, String userId) {
        JsonObject k = def.deepCopy();
        k.addProperty("status", holdsCoupon(userId, str(def, "definitionId")) ? 2 : 1);
        if (integer(def, "endTime") <= 0) {
            k.addProperty("startTime", now());
            k.addProperty("endTime", now() + (int) num(s.obj("shop"), "couponValidDays") * 86400);
        }
        return k;
    }

    private boolean holdsCoupon(String userId, String definitionId) {
        return userId != null && !s.where("coupons", x -> userId.equals(str(x, "userId"))
                && definitionId.equals(str(x, "definitionId"))).isEmpty();
    }

    /** Pieces of goods sold: the counts in the orders that were paid. */
    private int soldCount(String goodsId) {
        int n = 0;
        for (JsonObject o : s.where("orders", o -> integer(o, "status") != NOT_PAID && integer(o, "status") != CANCELLED)) {
            for (JsonElement e : arr(o.get("items"))) {
                if (goodsId.equals(str(e.getAsJsonObject(), "goodsId"))) {
                    n += integer(e.getAsJsonObject(), "count");
                }
            }
        }
        return n;
    }

    /** A goods' comments, newest first; voteType 1 good, 2 middle, 4 bad, 5 with images, else all. */
    private List<JsonObject> goodsComments(String goodsId, int voteType) {
        List<JsonObject> out = s.where("comments", k -> goodsId.equals(str(k, "goodsId")) && (voteType == 0
                || voteType != 5 && integer(k, "vote") == voteType || voteType == 5 && arr(k.get("images")).size() > 0));
        out.sort(Comparator.comparingInt((JsonObject k) -> integer(k, "created")).reversed());
        return out;
    }

    /** Counts of a goods' comments by vote, as GoodsDetailCommentStatisticsModel reads them. */
    private JsonObject commentStatistics(String goodsId) {
        JsonObject d = new JsonObject();
        d.addProperty("commentCount", goodsComments(goodsId, 0).size());
        d.addProperty("goodCount", goodsComments(goodsId, 1).size());
        d.addProperty("middleCount", goodsComments(goodsId, 2).size());
        d.addProperty("badCount", goodsComments(goodsId, 4).size());
        d.addProperty("imageCount", goodsComments(goodsId, 5).size());
        return d;
    }

    /**
     * A goods comment as CYZSComment reads it: the sku's colour and size as properties; lists as
     * arrays (Gson) or, for the JSON parsers, as objects keyed by position.
     */
    private JsonObject goodsComment(JsonObject k, boolean keyed) {
        JsonObject d = new JsonObject();
        d.addProperty("commentId", integer(k, "commentId"));
        d.addProperty("userId", str(k, "userId"));
        JsonObject u = s.find("users", "userId", str(k, "userId"));
        d.addProperty("username", u != null ? str(u, "username") : str(k, "username"));
        d.addProperty("avatar", u != null && str(u, "avatar") != null ? str(u, "avatar") : "");
        d.addProperty("comment", str(k, "content"));
        d.addProperty("createTime", integer(k, "created"));
        JsonArray props = new JsonArray();
        JsonObject g = s.find("goods", "goodsId", str(k, "goodsId"));
        if (g != null && str(k, "skuId") != null) {
            JsonObject sku = sku(g, str(k, "skuId"));
            props.add(property("颜色", str(sku, "color")));
            props.add(property("尺码", str(sku, "size")));
        }
        int vote = integer(k, "vote");
        props.add(property(CYZS_COMMENT_TAG, vote == 1 ? "好评" : vote == 4 ? "差评" : "中评"));
        JsonArray images = arr(k.get("images")).deepCopy();
        d.add("properties", keyed ? toObject(props) : props);
        d.add("images", keyed ? toObject(images) : images);
        d.addProperty("hadImage", images.size() > 0);
        if (str(k, "businessReply") != null) {
            d.addProperty("businessReply", str(k, "businessReply"));
        }
        return d;
    }

    /** The property name under which CYZSComment keeps the rating ("评价"). */
    private static final String CYZS_COMMENT_TAG = "评价";

    private static JsonObject property(String name, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("propertyName", name);
        p.addProperty("value", value == null ? "" : value);
        return p;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : arr(e)) {
            out.add(x.getAsString());
        }
        return out;
    }

    // ---------------------------------------------------------------- my orders: detail, receipt, comments

    private void orders() {
        table.put("order.getInfo", c -> orderDetail(order(c, c.req("orderId"))));
        table.put("order.cancel", c -> {
            JsonObject o = order(c, c.req("orderId"));
            setStatus(o, NOT_PAID, CANCELLED);
            logEvent(o, "取消时间");
            if (c.num("addToCart", 0) == 1) {
                for (JsonElement e : arr(o.get("items"))) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject item = cartItem(c.uid, str(it, "goodsId"), str(it, "skuId"));
                    if (item == null) {
                        item = new JsonObject();
                        item.addProperty("userId", c.uid);
                        item.addProperty("goodsId", str(it, "goodsId"));
                        item.addProperty("skuId", str(it, "skuId"));
                        s.coll("carts").add(item);
                    }
                    item.addProperty("count", integer(item, "count") + integer(it, "count"));
                }
            }
            JsonObject d = ok();
            d.addProperty("cartCount", cartCount(c.uid));
            return d;
        });
        table.put("order.receiveGoods", c -> {
            JsonObject o = order(c, c.req("orderId"));
            setStatus(o, SHIPPED, RECEIVED);
            logEvent(o, "收货时间");
            return ok();
        });
        table.put("order.delayReceive", c -> {
            JsonObject o = order(c, c.req("orderId"));
            if (integer(o, "status") != SHIPPED || o.has("delayed")) {
                throw error("该订单不能延长收货");
            }
            o.addProperty("receiveBy", receiveBy(o) + (int) num(s.obj("shop"), "delayReceiveDays") * 86400);
            o.addProperty("delayed", now());
            JsonObject d = ok();
            d.addProperty("willReceiveTime", Math.max(0, receiveBy(o) - now()));
            return d;
        });
        table.put("order.remindShipping", c -> {
            JsonObject o = order(c, c.req("orderId"));
            if (integer(o, "status") != NOT_SHIPPED) {
                throw error("订单状态已改变");
            }
            boolean first = !o.has("reminded");
            o.addProperty("reminded", now());
            JsonObject d = new JsonObject();
            d.addProperty("success", first);
            return d;
        });
        table.put("order.getComments", c -> {
            JsonObject o = order(c, c.req("orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("status", integer(o, "status"));
            d.addProperty("isAppendComment", o.has("comments"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : arr(o.get("items"))) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = line(str(it, "goodsId"), str(it, "skuId"), integer(it, "count"));
                JsonObject k = orderComment(o, str(g, "id"));
                if (k == null && o.has("comments")) {
                    continue; // a rated order's append page: only the goods rated have a comment to add to
                }
                if (k != null) {
                    g.addProperty("commentId", str(k, "commentId"));
                    g.addProperty("comment", str(k, "content"));
                    g.addProperty("vote", integer(k, "vote"));
                    g.add("images", copy(k.get("images"), new JsonArray()));
                    g.addProperty("createTime", integer(k, "created"));
                    if (k.has("appendComment")) {
                        g.addProperty("appendComment", str(k, "appendComment"));
                        g.add("appendImages", copy(k.get("appendImages"), new JsonArray()));
                    }
                }
                goods.add(g);
            }
            d.add("goodsList", goods);
            return d;
        });
        table.put("order.comment", c -> {
            JsonObject o = order(c, c.req("orderId"));
            if (integer(o, "status") != RECEIVED || o.has("comments")) {
                throw error("该订单不能评价");
            }
            JsonArray ids = new JsonArray();
            boolean show = false;
            List<Map<String, String>> rows = c.rows("goodsList");
            for (int i = 0; i < rows.size(); i++) {
                Map<String, String> r = rows.get(i);
                String content = r.getOrDefault("comment", "");
                JsonArray images = uploadedImages(c, "goodsList[" + i + "][images]");
                if (content.isEmpty() && images.size() == 0) {
                    continue;
                }
                JsonObject k = new JsonObject();
                k.addProperty("commentId", s.nextId("comments", "commentId"));
                k.addProperty("orderId", str(o, "orderId"));
                k.addProperty("id", r.get("id"));
                k.addProperty("goodsId", r.get("goodsId"));
                k.addProperty("userId", c.uid);
                k.addProperty("username", str(user(c.uid), "username"));
                k.addProperty("content", content);
                k.addProperty("vote", parseCount(r.getOrDefault("vote", "1")));
                k.add("images", images);
                k.addProperty("created", now());
                s.coll("comments").add(k);
                ids.add(str(k, "commentId"));
                show |= integer(k, "vote") == 1 && images.size() > 0;
            }
            if (ids.size() == 0) {
                throw error("你还木有评价哦~");
            }
            o.add("comments", ids);
            o.addProperty("servicePoint", c.num("servicePoint", 0));
            o.addProperty("status", EVALUATED);
            logEvent(o, "评价时间");
            JsonObject d = ok();
            d.addProperty("isShow", show);
            d.addProperty("title", "");
            return d;
        });
        table.put("order.appendComment", c -> {
            List<Map<String, String>> rows = c.rows("commentList");
            for (int i = 0; i < rows.size(); i++) {
                Map<String, String> r = rows.get(i);
                JsonObject o = order(c, r.get("orderId"));
                JsonObject k = s.find("comments", "commentId", r.get("commentId"));
                if (k == null || !str(o, "orderId").equals(str(k, "orderId")) || k.has("appendComment")) {
                    throw error("评论不存在");
                }
                k.addProperty("appendComment", r.getOrDefault("appendComment", ""));
                k.add("appendImages", uploadedImages(c, "commentList[" + i + "][appendImages]"));
                k.addProperty("appended", now());
                o.addProperty("appended", now());
            }
            return ok();
        });
        table.put("user.checkNonPassword", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("isNonPassword", str(user(c.uid), "password") == null);
            return d;
        });
        // Drops the caller's sign-in bindings of the platforms named; answers the ones left.
        table.put("user.unbindThirdParty", c -> {
            JsonObject u = user(c.uid);
            JsonObject bound = u.has("oauthInfo") ? u.getAsJsonObject("oauthInfo") : new JsonObject();
            for (int i = 0; c.opt("platformIds[" + i + "]") != null; i++) {
                bound.remove(c.opt("platformIds[" + i + "]"));
            }
            u.add("oauthInfo", bound);
            JsonObject d = ok();
            d.add("oauthInfo", bound.deepCopy());
            return d;
        });
        // Binds a phone to the caller (code 1), or names the user who already has it (code 2).
        table.put("user.bindPhoneNumber", c -> {
            String phone = c.req("phoneNumber");
            checkCode(phone, c.req("validateCode"));
            JsonObject d = new JsonObject();
            JsonObject owner = s.find("users", "phoneNumber", phone);
            if (owner != null && !c.uid.equals(str(owner, "userId"))) {
                JsonObject original = new JsonObject();
                original.addProperty("username", str(owner, "username"));
                original.addProperty("avatar", str(owner, "avatar"));
                original.addProperty("fromUserId", integer(owner, "userId"));
                d.addProperty("code", 2);
                d.add("originalUser", original);
                return d;
            }
            user(c.uid).addProperty("phoneNumber", phone);
            d.addProperty("code", 1);
            d.addProperty("msg", "绑定成功");
            return d;
        });
        // The region list as CYZSLocation reads it: keyed by id, fields under "0" name, "1" pid, "2" type, "3" sort.
        table.put("location.get", c -> {
            JsonObject d = new JsonObject();
            for (JsonObject r : s.all("regions")) {
                JsonObject v = new JsonObject();
                v.addProperty("0", str(r, "name"));
                v.addProperty("1", integer(r, "pid"));
                v.addProperty("2", integer(r, "type"));
                v.addProperty("3", integer(r, "sort"));
                d.add(str(r, "id"), v);
            }
            return d;
        });
    }

    /** An order as CYZSOrderDetail reads it: the order, its log, tracking and receipt times. */
    private JsonObject orderDetail(JsonObject o) {
        JsonObject d = orderView(o);
        int status = integer(o, "status");
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("groups").entrySet()) {
            e.getValue().getAsJsonObject().addProperty("shippingName", str(o, "shippingName"));
        }
        JsonArray log = new JsonArray();
        log.add("下单时间：" + dateTime(integer(o, "created")));
        for (JsonElement e : arr(o.get("log"))) {
            log.add(e);
        }
        d.add("changeLog", toObject(log));
        List<JsonElement> tracking = new ArrayList<>();
        arr(o.get("tracking")).forEach(tracking::add);
        tracking.sort(Comparator.comparingInt((JsonElement e) -> integer(e.getAsJsonObject(), "createTime")).reversed());
        d.add("shippingStatus", toObject(tracking));
        d.addProperty("shippingId", str(o, "shippingId") == null ? "" : str(o, "shippingId"));
        d.addProperty("paymentType", integer(o, "paymentType"));
        d.addProperty("canRemindShipping", status == NOT_SHIPPED && !o.has("reminded"));
        d.addProperty("willReceiveTime", status == SHIPPED ? Math.max(0, receiveBy(o) - now()) : 0);
        d.addProperty("delayReceiveTime", num(s.obj("shop"), "delayReceiveDays"));
        d.addProperty("supportPhone", str(s.obj("app"), "supportPhone"));
        d.addProperty("supportTime", str(s.obj("app"), "supportTime"));
        d.addProperty("chatLink", "cyzs://feedback?orderId=" + str(o, "orderId"));
        return d;
    }

    /** When a shipped order counts as received: set on first sight from the shop's auto-receipt days. */
    private int receiveBy(JsonObject o) {
        if (!o.has("receiveBy")) {
            o.addProperty("receiveBy", now() + (int) num(s.obj("shop"), "autoReceiveDays") * 86400);
        }
        return integer(o, "receiveBy");
    }

    private void logEvent(JsonObject o, String what) {
        if (!o.has("log")) {
            o.add("log", new JsonArray());
        }
        o.getAsJsonArray("log").add(what + "：" + dateTime(now()));
    }

    private static String dateTime(int seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(seconds * 1000L));
    }

    /** The comment a user wrote on one order line, or null. */
    private JsonObject orderComment(JsonObject o, String lineId) {
        for (JsonObject k : s.where("comments", k -> str(o, "orderId").equals(str(k, "orderId")))) {
            if (lineId.equals(str(k, "id"))) {
                return k;
            }
        }
        return null;
    }

    /** Image paths sent as {@code prefix[j][path]} (keys the upload stand-in gave), as image URLs. */
    private JsonArray uploadedImages(Call c, String prefix) {
        JsonArray out = new JsonArray();
        for (Map<String, String> r : c.rows(prefix)) {
            if (r.get("path") != null) {
                out.add(base + "img/" + r.get("path"));
            }
        }
        return out;
    }

    private JsonObject thread(String threadId) {
        return found("posts", "threadId", threadId, "帖子不存在");
    }

    private JsonObject boardView(String boardId) {
        JsonObject b = s.find("boards", "boardId", boardId);
        JsonObject d = b == null ? new JsonObject() : b.deepCopy();
        d.addProperty("boardId", boardId);
        List<JsonObject> threads = s.where("posts", x -> boardId.equals(str(x, "boardId")));
        d.addProperty("threadCount", threads.size());
        d.addProperty("replyCount", s.where("comments",
                k -> threads.stream().anyMatch(x -> str(x, "threadId").equals(str(k, "threadId")))).size());
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject ch : s.where("forumChannels", ch -> boardId.equals(str(ch, "boardId")))) {
            channels.add(channelView(ch, null));
        }
        d.add("channelList", toObject(channels));
        return d;
    }

    private JsonObject channelView(JsonObject channel, String viewer) {
        JsonObject d = channel.deepCopy();
        String id = str(channel, "channelId");
        d.addProperty("isCollected", collected(viewer, "channel", id) ? 1 : 0);
        d.addProperty("collectCount", s.where("collects", k -> "channel".equals(str(k, "type")) && id.equals(str(k, "itemId"))).size());
        return d;
    }

    private int praiseCount(String threadId, String replyId) {
        return s.where("praises", k -> threadId.equals(str(k, "threadId")) && replyId.equals(str(k, "replyId"))).size();
    }

    /** A thread as the list and detail beans read it: author, board, counts and the viewer's state. */
    private JsonObject threadView(JsonObject post, String viewer) {
        JsonObject d = post.deepCopy();
        String id = str(post, "threadId");
        JsonObject author = s.find("users", "userId", str(post, "userId"));
        d.addProperty("username", author == null ? "" : str(author, "username"));
        d.addProperty("avatar", author == null ? "" : str(author, "avatar"));
        d.addProperty("userType", author == null ? 0 : integer(author, "userType"));
        d.addProperty("updateTime", integer(post, "created"));
        d.add("board", boardInfo(str(post, "boardId")));
        d.addProperty("replyCount", s.where("comments", k -> id.equals(str(k, "threadId"))).size());
        d.addProperty("praiseCount", praiseCount(id, "0"));
        d.addProperty("hasPraised", viewer != null && !s.where("praises", k -> viewer.equals(str(k, "userId"))
                && id.equals(str(k, "threadId")) && "0".equals(str(k, "replyId"))).isEmpty() ? 1 : 0);
        boolean isCollected = collected(viewer, "thread", id);
        d.addProperty("hasCollected", isCollected ? 1 : 0);
        d.addProperty("isCollected", isCollected ? 1 : 0);
        d.addProperty("collectCount", s.where("collects", k -> "thread".equals(str(k, "type")) && id.equals(str(k, "itemId"))).size());
        d.remove("tagIds");
        return d;
    }

    private JsonObject boardInfo(String boardId) {
        JsonObject b = s.find("boards", "boardId", boardId);
        JsonObject d = new JsonObject();
        d.addProperty("boardId", boardId);
        d.addProperty("name", b == null ? "" : str(b, "name"));
        return d;
    }

    /** Threads newest first, one page under "list" keyed by position. */
    private JsonObject threadPage(List<JsonObject> posts, Call c) {
        posts.sort(Comparator.comparingInt((JsonObject x) -> integer(x, "isOnTop"))
                .thenComparingInt(x -> integer(x, "created")).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject x : posts) {
            views.add(threadView(x, c.uid));
        }
        return pageObject(views, c);
    }

    /** A reply as CYZSPostReply reads it. */
    private JsonObject replyView(JsonObject k, JsonObject post, int floor, String viewer) {
        JsonObject d = new JsonObject();
        String replyId = str(k, "commentId");
        JsonObject author = s.find("users", "userId", str(k, "userId"));
        d.addProperty("replyId", replyId);
        d.addProperty("userId", str(k, "userId"));
        d.addProperty("username", author == null ? str(k, "username") : str(author, "username"));
        d.addProperty("avatar", author == null ? "" : str(author, "avatar"));
        d.addProperty("floor", floor);
        d.addProperty("isOwner", str(post, "userId").equals(str(k, "userId")));
        d.addProperty("createTime", integer(k, "created"));
        d.addProperty("content", str(k, "content"));
        d.addProperty("praiseCount", praiseCount(str(post, "threadId"), replyId));
        d.addProperty("praiseStatus", viewer != null && !s.where("praises", p -> viewer.equals(str(p, "userId"))
                && replyId.equals(str(p, "replyId"))).isEmpty() ? 1 : 0);
        // CYZSPostReplyModel iterates these: a reply keeps no pictures, links or mentions
        d.add("images", new JsonObject());
        d.add("links", new JsonObject());
        d.add("talents", new JsonObject());
        JsonObject ref = new JsonObject();
        JsonObject quoted = k.has("referenceReplyId") ? s.find("comments", "commentId", str(k, "referenceReplyId")) : null;
        JsonObject quotedAuthor = quoted == null ? null : s.find("users", "userId", str(quoted, "userId"));
        if (quotedAuthor != null) {
            ref.addProperty("username", str(quotedAuthor, "username"));
            ref.addProperty("content", str(quoted, "content"));
        }
        d.add("referenceReply", ref);
        return d;
    }

    /** The replies a user wrote, each with its thread, as CYZSReply reads them. */
    private JsonObject replyPage(String userId, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : s.where("comments", k -> k.has("threadId") && userId.equals(str(k, "userId")))) {
            JsonObject post = s.find("posts", "threadId", str(k, "threadId"));
            if (post == null) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("replyId", str(k, "commentId"));
            d.addProperty("content", str(k, "content"));
            d.addProperty("createTime", integer(k, "created"));
            d.add("thread", threadView(post, c.uid));
            out.add(d);
        }
        out.sort(Comparator.comparingInt((JsonObject d) -> integer(d, "createTime")).reversed());
        return pageObject(out, c);
    }

    private static boolean hasValue(JsonElement list, String value) {
        for (JsonElement e : arr(list)) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- suits: detail, buy, lists, manual,
    // collocation, what to wear, stylist contest

    private void suits() {
        table.put("suit.getRecommendSuits", c -> {
            JsonObject suit = suitById(c.req("suitId"));
            List<JsonObject> like = s.where("suits", x -> !str(suit, "suitId").equals(str(x, "suitId"))
                    && sharesTag(suit, x));
            JsonObject d = new JsonObject();
            d.add("list", toObject(suitViews(like, c.uid)));
            return d;
        });
        table.put("suit.getSkuInfo", c -> {
            JsonObject suit = suitById(c.req("suitId"));
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : arr(suit.get("goodsIds"))) {
                JsonObject g = s.find("goods", "goodsId", id.getAsString());
                if (g != null) {
                    goods.add(goodsDetailView(g, c.uid));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("discount", integer(suit, "discount"));
            // the discount is the percent of the price kept (80: 8折), as the chooser computes it
            int kept = integer(suit, "discount");
            d.addProperty("discountDescription", kept > 0 && kept < 100
                    ? "搭配购享" + java.math.BigDecimal.valueOf(kept / 10.0).stripTrailingZeros().toPlainString() + "折" : "");
            d.add("list", toObject(goods));
            return d;
        });
        table.put("suit.getListByTag", c -> {
            String name = c.opt("tag");
            JsonObject d = pageObject(suitViews(s.where("suits", x -> hasTag(x, name)), c.uid), c);
            d.add("suits", d.get("list"));
            JsonObject tag = s.find("suitTags", "name", name);
            d.addProperty("title", name);
            d.addProperty("tagName", name);
            d.addProperty("suitTitle", name + "搭配");
            if (tag != null) {
                String tagId = str(tag, "tagId");
                d.addProperty("tagId", integer(tag, "tagId"));
                d.addProperty("keypoint", str(tag, "keypoint"));
                d.addProperty("image", str(tag, "image"));
                d.addProperty("canFollow", 1);
                d.addProperty("isCollected", collected(c.uid, "suitTag", tagId) ? 1 : 0);
                d.addProperty("collectCount", s.where("collects", k -> "suitTag".equals(str(k, "type"))
                        && tagId.equals(str(k, "itemId"))).size());
                d.addProperty("shareLink", "cyzs://suitlistbytag?tag=" + name);
            }
            return d;
        });
        table.put("suit.collectTag", c -> {
            JsonObject tag = found("suitTags", "tagId", c.req("tagId"), "标签不存在");
            JsonObject d = toggleCollect(c.uid, "suitTag", tag, "tagId", "1".equals(c.req("type")));
            d.addProperty("success", 1); // its readers take success as an int
            return d;
        });
        table.put("suit.getListBySuit", c -> {
            JsonObject suit = suitById(c.req("suitId"));
            return pageObject(suitViews(s.where("suits", x -> !str(suit, "suitId").equals(str(x, "suitId"))
                    && sharesTag(suit, x)), c.uid), c);
        });
        table.put("suit.getListByCategory", c -> {
            String category = c.req("category");
            List<JsonObject> suits = s.where("suits", x -> arr(x.get("categories")).contains(new JsonPrimitive(category)));
            JsonObject d = pageObject(suitViews(suits, c.uid), c);
            // the category's banner: each suit's picture with the tags it is filed under
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject suit : suits) {
                JsonObject b = new JsonObject();
                for (String k : new String[]{"image", "width", "height"}) {
                    b.add(k, suit.get(k));
                }
                b.addProperty("link", "cyzs://suit?suitId=" + str(suit, "suitId") + "&userId=" + str(suit, "userId"));
                List<JsonObject> tags = new ArrayList<>();
                for (JsonElement name : arr(suit.get("tags"))) {
                    JsonObject tag = s.find("suitTags", "name", name.getAsString());
                    if (tag != null) {
                        tags.add(suitTagLink(tag));
                    }
                }
                b.add("tags", toObject(tags));
                banners.add(b);
            }
            d.add("inSuits", toObject(banners));
            return d;
        });
        table.put("suit.getListByAgeCategory", c -> {
            int age = c.num("ageCategory", 1);
            JsonObject d = pageObject(suitViews(s.where("suits", x -> integer(x, "ageCategory") == age), c.uid), c);
            d.addProperty("shareLink", "cyzs://agecategorysuit?type=" + age);
            return d;
        });
        table.put("suit.getListByCard", c -> {
            JsonObject card = found("suitCards", "cardId", c.req("cardId"), "卡片不存在");
            List<JsonObject> suits = new ArrayList<>();
            for (JsonElement id : arr(card.get("suitIds"))) {
                JsonObject suit = s.find("suits", "suitId", id.getAsString());
                if (suit != null) {
                    suits.add(suit);
                }
            }
            JsonObject d = pageObject(suitViews(suits, c.uid), c);
            for (String k : new String[]{"title", "description", "banner"}) {
                if (card.has(k)) {
                    d.add(k, card.get(k));
                }
            }
            d.addProperty("shareLink", "cyzs://suitsListCard?cardId=" + str(card, "cardId") + "&type=2");
            return d;
        });
        table.put("menu.getSuitCategories", c -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : s.all("suitCategories")) {
                JsonObject d = new JsonObject();
                d.addProperty("name", str(g, "name"));
                d.addProperty("ENname", str(g, "ENname"));
                d.addProperty("isShowName", 1);
                List<JsonObject> tags = new ArrayList<>();
                for (JsonElement name : arr(g.get("tags"))) {
                    JsonObject tag = s.find("suitTags", "name", name.getAsString());
                    if (tag != null) {
                        tags.add(suitTagLink(tag));
                    }
                }
                d.add("list", toObject(tags));
                groups.add(d);
            }
            return toObject(groups);
        });
        table.put("goods.getRelatedSuit", c -> {
            String goodsId = goodsById(c.req("goodsId")).get("goodsId").getAsString();
            JsonArray list = new JsonArray();
            int suitDiscount = 0;
            for (JsonObject suit : s.where("suits", x -> arr(x.get("goodsIds")).contains(new JsonPrimitive(goodsId)))) {
                JsonObject view = suitView(suit, c.uid);
                suitDiscount = Math.max(suitDiscount, (int) Math.round(num(view, "originalPrice") - num(view, "price")));
                JsonObject d = new JsonObject();
                for (String k : new String[]{"suitId", "userId", "image", "width", "height", "goodsCount"}) {
                    d.add(k, view.get(k));
                }
                d.addProperty("isCollected", view.get("isCollected").getAsBoolean() ? 1 : 0);
                JsonArray goods = new JsonArray();
                view.getAsJsonObject("goods").entrySet().forEach(e -> goods.add(e.getValue()));
                d.add("goods", goods);
                JsonObject price = new JsonObject();
                price.add("price", view.get("price"));
                price.add("originalPrice", view.get("originalPrice"));
                d.add("packageDiscount", price);
                d.addProperty("suitLink", "cyzs://suit?suitId=" + str(suit, "suitId") + "&userId=" + str(suit, "userId"));
                d.addProperty("buyLink", "cyzs://suitbuy?suitId=" + str(suit, "suitId") + "&viewUserId=" + str(suit, "userId"));
                list.add(d);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            // the tip over the list names the largest saving of a related suit
            d.addProperty("suitDiscount", suitDiscount);
            return d;
        });
        table.put("statistics.tagClick", c -> ok());
    }

    /** Stylist contest: issues, works, praise (a collect of type "work"), fans of a work. */
    private void stylist() {
        table.put("stylist.getIssueList", c -> {
            List<JsonObject> issues = new ArrayList<>();
            for (JsonObject i : s.all("stylistIssues")) {
                issues.add(issueView(i, c.uid));
            }
            return pageArray(issues, c);
        });
        table.put("stylist.getIssue", c -> issueView(issueById(c.req("issueId")), c.uid));
        table.put("stylist.getWorkList", c -> {
            JsonObject issue = issueById(c.req("issueId"));
            List<JsonObject> works = s.where("stylistWorks", w -> str(issue, "issueId").equals(str(w, "issueId")));
            // type 1: most praised first; else newest first
            if (c.num("type", 0) == 1) {
                works.sort(Comparator.comparingInt((JsonObject w) -> praiseCount(str(w, "workId"))).reversed());
            } else {
                works.sort(Comparator.comparingInt((JsonObject w) -> integer(w, "time")).reversed());
            }
            JsonObject d = pageArray(workViews(works, c.uid), c);
            d.addProperty("title", str(issue, "title"));
            d.add("myWork", myWork(issue, c.uid));
            return d;
        });
        table.put("stylist.getMyWork", c -> {
            String issueId = c.opt("issueId");
            JsonObject d = pageArray(workViews(s.where("stylistWorks", w -> c.uid.equals(str(w, "userId"))
                    && (issueId == null || issueId.equals(str(w, "issueId")))), c.uid), c);
            // the page's title and its header: my counts in the issue and how many of its other authors I out-praise
            JsonObject issue = issueById(issueId);
            d.addProperty("title", str(issue, "title"));
            d.add("myWork", myWork(issue, c.uid));
            Map<String, Integer> praised = new HashMap<>();
            for (JsonObject w : s.where("stylistWorks", w -> issueId.equals(str(w, "issueId")))) {
                praised.merge(str(w, "userId"), praiseCount(str(w, "workId")), Integer::sum);
            }
            int mine = praised.getOrDefault(c.uid, 0);
            long fewer = praised.values().stream().filter(n -> n < mine).count();
            int others = praised.size() - (praised.containsKey(c.uid) ? 1 : 0);
            d.addProperty("defeat", "击败了" + (others == 0 ? 100 : fewer * 100 / others) + "%的搭配师");
            return d;
        });
        table.put("stylist.getListByCard", c -> {
            JsonObject card = found("stylistCards", "cardId", c.req("cardId"), "卡片不存在");
            List<JsonObject> works = new ArrayList<>();
            for (JsonElement id : arr(card.get("workIds"))) {
                JsonObject w = s.find("stylistWorks", "workId", id.getAsString());
                if (w != null) {
                    works.add(w);
                }
            }
            JsonObject d = pageArray(workViews(works, c.uid), c);
            d.addProperty("title", str(card, "title"));
            return d;
        });
        table.put("stylist.getWork", c -> {
            JsonObject w = workById(c.req("workId"));
            JsonObject d = workView(w, c.uid);
            JsonArray goods = new JsonArray();
            for (JsonElement id : arr(w.get("goodsIds"))) {
                JsonObject g = s.find("goods", "goodsId", id.getAsString());
                if (g != null) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"goodsId", "name", "price", "originalPrice", "image", "categoryId"}) {
                        item.add(k, g.get(k));
                    }
                    item.addProperty("isCollected", collected(c.uid, "goods", str(g, "goodsId")) ? 1 : 0);
                    item.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                    goods.add(item);
                }
            }
            d.add("goods", goods);
            JsonObject issue = issueById(str(w, "issueId"));
            JsonObject other = new JsonObject();
            for (String k : new String[]{"issueId", "title", "subTitle", "image", "width", "height"}) {
                other.add(k, issue.get(k));
            }
            other.addProperty("link", "cyzs://stylistIssue?issueId=" + str(issue, "issueId"));
            d.add("issue", other);
            JsonArray similar = new JsonArray();
            for (JsonObject x : s.where("stylistWorks", x -> str(w, "issueId").equals(str(x, "issueId"))
                    && !str(w, "workId").equals(str(x, "workId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("workId", str(x, "workId"));
                item.addProperty("userId", str(x, "userId"));
                item.addProperty("image", str(x, "image"));
                item.addProperty("isPraise", collected(c.uid, "work", str(x, "workId")) ? 1 : 0);
                item.addProperty("praiseCount", praiseCount(str(x, "workId")));
                similar.add(item);
            }
            d.add("similarWorks", similar);
            // the work page's share: the work's title and picture, the issue's title, a link back to the work
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", str(w, "title") == null ? str(issue, "title") : str(w, "title"));
            share.addProperty("shareContent", str(issue, "title"));
            share.addProperty("shareImage", str(w, "image"));
            share.addProperty("shareLink", "cyzs://stylistWorkDetail?workId=" + str(w, "workId") + "&viewUserId=" + str(w, "userId"));
            d.add("shareInfo", share);
            return d;
        });
        table.put("stylist.praise", c -> {
            JsonObject w = workById(c.req("workId"));
            JsonObject d = toggleCollect(c.uid, "work", w, "workId", "1".equals(c.req("type")));
            w.remove("collectCount");
            d.addProperty("success", 1); // read into CYZSModel's int success
            return d;
        });
        table.put("stylist.getWorkFans", c -> {
            String workId = workById(c.req("workId")).get("workId").getAsString();
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject k : s.where("collects", k -> "work".equals(str(k, "type")) && workId.equals(str(k, "itemId")))) {
                JsonObject u = s.find("users", "userId", str(k, "userId"));
                if (u != null) {
                    JsonObject v = publicUser(u, c.uid);
                    v.addProperty("isFollowed", v.get("isFollowed").getAsBoolean() ? 1 : 0);
                    v.addProperty("isFans", v.get("isFans").getAsBoolean() ? 1 : 0);
                    fans.add(v);
                }
            }
            return pageArray(fans, c);
        });
        table.put("stylist.getPreMaterials", c -> {
            // the editor's start: the issue's words; no sticker is placed before the user's own
            JsonObject issue = issueById(c.req("issueId"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"title", "subTitle", "issueNumber"}) {
                d.add(k, issue.get(k));
            }
            d.add("materials", new JsonArray());
            return d;
        });
        table.put("stylist.getMaterialGroups", c -> {
            issueById(c.req("issueId"));
            JsonArray list = new JsonArray();
            s.all("stylistMaterialGroups").forEach(list::add);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        table.put("stylist.getMaterials", c -> {
            // a group's stickers, of one sub-group unless none is named ("最新": the whole group, newest first)
            String sub = c.opt("subGroupId");
            List<JsonObject> found = s.where("stylistMaterials", m -> c.req("groupId").equals(str(m, "groupId"))
                    && (sub == null || sub.isEmpty() || sub.equals(str(m, "subGroupId"))));
            found.sort(Comparator.comparingInt((JsonObject m) -> integer(m, "time")).reversed());
            return pageArray(found, c);
        });
        table.put("stylist.uploadWork", c -> {
            // a work made in the editor: its picture (uploaded before, or sent as a file) and the goods of its stickers
            JsonObject issue = issueById(c.req("issueId"));
            JsonObject w = new JsonObject();
            w.addProperty("workId", s.nextId("stylistWorks", "workId"));
            w.addProperty("issueId", str(issue, "issueId"));
            w.addProperty("userId", c.uid);
            w.addProperty("title", str(issue, "title"));
            w.addProperty("image", c.opt("imagePath") != null ? c.opt("imagePath") : "");
            w.addProperty("width", c.num("width", 0));
            w.addProperty("height", c.num("height", 0));
            w.addProperty("time", now());
            w.addProperty("isGood", 0);
            JsonArray goods = new JsonArray();
            for (int i = 0; c.opt("materials[" + i + "][materialId]") != null; i++) {
                String goodsId = c.opt("materials[" + i + "][goodsId]");
                if (goodsId != null && !goodsId.isEmpty() && !"0".equals(goodsId)) {
                    goods.add(goodsId);
                }
            }
            w.add("goodsIds", goods);
            s.coll("stylistWorks").add(w);
            JsonObject d = new JsonObject();
            d.addProperty("workId", str(w, "workId"));
            d.addProperty("image", str(w, "image"));
            d.addProperty("qrLink", "cyzs://stylistWorkDetail?workId=" + str(w, "workId") + "&viewUserId=" + c.uid);
            return d;
        });
        table.put("stylist.delWork", c -> {
            JsonObject w = workById(c.req("workId"));
            if (!c.uid.equals(str(w, "userId"))) {
                throw error("只能删除自己的作品");
            }
            s.remove("stylistWorks", w);
            return successOne(ok());
        });
    }

    /** Suit manual: the index of single items, their tags, and the suits under those tags. */
    private void suitManual() {
        table.put("suit.getGuideBasicInfo", c -> {
            JsonObject d = copy(s.obj("manualGuide"), new JsonObject()).getAsJsonObject();
            List<JsonObject> indexes = new ArrayList<>();
            for (JsonObject i : s.all("manualIndexes")) {
                JsonObject v = i.deepCopy();
                v.remove("subIndexes");
                indexes.add(v);
            }
            d.add("indexList", toObject(indexes));
            return d;
        });
        table.put("suit.getSubIndexList", c -> {
            JsonObject d = new JsonObject();
            d.add("list", toObject(arr(manualIndex(c.req("indexId")).get("subIndexes"))));
            return d;
        });
        table.put("suit.getSubIndexBasicInfo", c -> {
            JsonObject sub = null;
            for (JsonElement e : arr(manualIndex(c.req("indexId")).get("subIndexes"))) {
                if (c.req("subIndexId").equals(str(e.getAsJsonObject(), "subIndexId"))) {
                    sub = e.getAsJsonObject();
                }
            }
            if (sub == null) {
                throw error("单品不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("name", str(sub, "name"));
            d.addProperty("tagType", 1);
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement id : arr(sub.get("tagIds"))) {
                JsonObject tag = s.find("suitTags", "tagId", id.getAsString());
                if (tag != null) {
                    JsonObject t = new JsonObject();
                    t.addProperty("tagId", str(tag, "tagId"));
                    t.addProperty("name", str(tag, "name"));
                    tags.add(t);
                }
            }
            d.add("tagList", toObject(tags));
            JsonObject share = new JsonObject();
            share.addProperty("title", str(sub, "name"));
            share.addProperty("content", str(sub, "description"));
            share.addProperty("image", str(sub, "image"));
            share.addProperty("shareLink", "cyzs://getSubIndexDetail?indexId=" + c.req("indexId") + "&subIndexId=" + str(sub, "subIndexId"));
            d.add("shareInfo", share);
            return d;
        });
        table.put("suit.getSubIndexDetail", c -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; c.opt("tagIds[" + i + "]") != null; i++) {
                JsonObject tag = s.find("suitTags", "tagId", c.opt("tagIds[" + i + "]"));
                if (tag != null) {
                    names.add(str(tag, "name"));
                }
            }
            JsonObject d = pageObject(suitViews(s.where("suits", x -> names.stream().anyMatch(n -> hasTag(x, n))), c.uid), c);
            d.add("suits", d.remove("list"));
            d.addProperty("tagName", String.join(",", names));
            return d;
        });
    }

    /** What to wear: the day's weather where the user is and a suit for it, turning on each update. */
    private void whatToWear() {
        table.put("recommend.getCategoryList", c -> {
            JsonObject d = new JsonObject();
            d.add("list", toObject(s.all("recommendCategories")));
            return d;
        });
        table.put("recommend.getFeature", c -> {
            // the daily reminders to come: from tomorrow, each day's start (in seconds) to the suit for that day
            JsonObject coming = new JsonObject();
            long day = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            for (JsonObject x : s.all("suits")) {
                coming.addProperty(String.valueOf(day), "明天穿什么：" + str(x, "title"));
                day += 24 * 3600;
            }
            JsonObject d = new JsonObject();
            d.add("recommendList", coming);
            return d;
        });
        table.put("recommend.get", c -> {
            JsonObject weather = s.obj("wearWeather");
            JsonObject category = s.find("recommendCategories", "categoryId", c.opt("categoryId"));
            String tag = category == null ? null : str(category, "tag");
            List<JsonObject> suits = s.where("suits", x -> hasTag(x, tag));
            if (suits.isEmpty()) {
                throw error("暂无推荐");
            }
            JsonObject u = user(c.uid);
            // each update turns to the next suit of the category
            int turn = integer(u, "recommendTurn") + ("1".equals(c.opt("isUpdate")) ? 1 : 0);
            u.addProperty("recommendTurn", turn);
            JsonObject suit = suits.get(Math.floorMod(turn, suits.size()));
            JsonObject d = new JsonObject();
            JsonObject view = suitView(suit, c.uid);
            view.addProperty("recommendDescription", str(suit, "title"));
            d.add("suit", view);
            d.addProperty("canRecommend", 1);
            d.addProperty("location", c.opt("location") != null ? c.opt("location") : str(weather, "location"));
            d.addProperty("weather", integer(weather, "weather"));
            d.addProperty("temperature", str(weather, "temperature"));
            if (category != null) {
                d.add("category", category);
            }
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject x : s.where("suits", x -> x != suit)) {
                JsonObject item = new JsonObject();
                item.addProperty("name", str(x, "title"));
                item.add("suit", suitView(x, c.uid));
                others.add(item);
            }
            d.add("recommendList", toObject(others));
            d.addProperty("shareLink", "cyzs://dressplanning");
            return d;
        });
        table.put("recommend.collect", c -> toggleCollect(c.uid, "suit", suitById(c.req("suitId")), "suitId", true));
    }

    // ---------------------------------------------------------------- in-app web pages

    private void webPages() {
        table.put("contentlink.getInfo", c -> {
            JsonObject link = contentLink(c.req("linkId"));
            JsonObject d = new JsonObject();
            d.addProperty("commentCount", s.where("comments", k -> str(link, "linkId").equals(str(k, "linkId"))).size());
            d.addProperty("hasCollected", s.where("collects", k -> c.uid != null && c.uid.equals(str(k, "userId"))
                    && "contentlink".equals(str(k, "type")) && str(link, "linkId").equals(str(k, "itemId"))).isEmpty() ? 0 : 1);
            d.addProperty("canComment", integer(link, "canComment"));
            JsonObject share = new JsonObject();
            share.addProperty("title", str(link, "title"));
            share.addProperty("content", str(link, "brief"));
            share.addProperty("image", str(link, "image"));
            share.addProperty("link", str(link, "link"));
            d.add("shareInfo", share);
            return d;
        });
        table.put("contentlink.getComments", c -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            commentPage("linkId", str(contentLink(c.req("linkId")), "linkId"), c, d).entrySet().forEach(e -> list.add(e.getValue()));
            d.add("list", list);
            return d;
        });
        table.put("contentlink.comment", c -> {
            JsonObject link = contentLink(c.req("linkId"));
            if (integer(link, "canComment") != 1) {
                throw error("该文章不能评论");
            }
            return saveComment(c, "linkId", str(link, "linkId"));
        });
        table.put("contentlink.collect", c -> toggleCollect(c.uid, "contentlink", contentLink(c.req("linkId")), "linkId",
                c.num("type", 0) == 0));
    }

    private JsonObject contentLink(String id) {
        return found("contentLinks", "linkId", id, "文章不存在");
    }

    // ---------------------------------------------------------------- smart assistant

    /**
     * The assistant chat: its function cards, the user's history, and replies computed from the
     * sent text (function names and goods/suit tags or names found in it pick goods and suits; the
     * suits come one card at a time, the rest on "more").
     */
    private void assistant() {
        table.put("smartservice.getFunctions", c -> {
            JsonObject a = s.obj("smartAssistant");
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(a.get("functions"))) {
                JsonObject f = new JsonObject();
                f.add("name", e.getAsJsonObject().get("name"));
                f.addProperty("type", integer(e.getAsJsonObject(), "type"));
                list.add(f);
            }
            d.add("list", list);
            d.addProperty("isOpenCamera", integer(a, "isOpenCamera"));
            return d;
        });
        table.put("smartservice.messageList", c -> {
            int before = c.num("messageId", -1);
            List<JsonObject> mine = s.where("smartMessages", m -> c.uid != null && c.uid.equals(str(m, "userId"))
                    && integer(m, "hidden") == 0 && integer(m, "pending") == 0
                    && (before <= 0 || integer(m, "messageId") < before));
            mine.sort(Comparator.comparingInt((JsonObject m) -> integer(m, "messageId")).reversed());
            int size = c.num("pageSize", 20);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject m : mine.subList(0, Math.min(mine.size(), size < 1 ? 20 : size))) {
                views.add(smartMessageView(m));
            }
            return smartMessages(views, before <= 0 && !pendingSmartMessages(c.uid).isEmpty());
        });
        table.put("smartservice.readMoreMessage", c -> {
            List<JsonObject> pending = pendingSmartMessages(c.uid);
            List<JsonObject> views = new ArrayList<>();
            if (!pending.isEmpty()) {
                pending.get(0).remove("pending");
                views.add(smartMessageView(pending.get(0)));
            }
            return smartMessages(views, pending.size() > 1);
        });
        table.put("smartservice.send", c -> {
            String text = c.opt("content");
            if (text == null && c.opt("image") == null && c.opt("ext") == null) {
                throw error("消息不能为空");
            }
            JsonObject mine = smartMessage(c.uid, MSG_USER, text);
            if (c.opt("image") != null) {
                JsonObject img = new JsonObject();
                img.addProperty("image", c.opt("image"));
                img.addProperty("width", c.num("width", 0));
                img.addProperty("height", c.num("height", 0));
                mine.add("image", img);
            }
            mine.addProperty("hidden", c.num("hideMessage", 0));
            // the tags asked for: those of the functions named in the text, and goods/suit tags it holds
            List<String> tags = new ArrayList<>();
            String said = text == null ? "" : text;
            // a photo's message names the tag its detection gave (smartservice.detectImage's ext)
            if (c.opt("ext") != null) {
                tags.add(c.opt("ext"));
            }
            for (JsonElement e : arr(s.obj("smartAssistant").get("functions"))) {
                if (said.contains(str(e.getAsJsonObject(), "name"))) {
                    tags.addAll(strings(e.getAsJsonObject().get("tags")));
                }
            }
            for (String coll : new String[]{"goods", "suits"}) {
                for (JsonObject o : s.all(coll)) {
                    for (String t : strings(o.get("tags"))) {
                        if (said.contains(t) && !tags.contains(t)) {
                            tags.add(t);
                        }
                    }
                }
            }
            List<String> goodsIds = new ArrayList<>();
            for (JsonObject g : s.all("goods")) {
                if (tags.stream().anyMatch(t -> hasTag(g, t)) || !said.isEmpty() && said.contains(str(g, "name"))) {
                    goodsIds.add(str(g, "goodsId"));
                }
            }
            List<JsonObject> suits = s.where("suits", x -> tags.stream().anyMatch(t -> hasTag(x, t))
                    || strings(x.get("goodsIds")).stream().anyMatch(goodsIds::contains));
            List<JsonObject> replies = new ArrayList<>();
            if (goodsIds.isEmpty() && suits.isEmpty()) {
                JsonObject none = smartMessage(c.uid, MSG_JUMP_SERVICE,
                        "小Y没找到" + (said.isEmpty() ? "" : "「" + said + "」") + "相关的推荐，可以找{人工客服}");
                none.addProperty("link", str(s.obj("smartAssistant"), "serviceLink"));
                none.addProperty("reason", "noMatch");
                replies.add(none);
            } else {
                JsonObject context = new JsonObject();
                String contextId = s.nextId("smartContexts", "userContextId");
                context.addProperty("userContextId", contextId);
                context.addProperty("userId", c.uid);
                JsonArray gids = new JsonArray();
                goodsIds.forEach(gids::add);
                JsonArray sids = new JsonArray();
                suits.forEach(x -> sids.add(str(x, "suitId")));
                context.add("goodsIds", gids);
                context.add("suitIds", sids);
                s.coll("smartContexts").add(context);
                JsonObject found = smartMessage(c.uid, MSG_TEXT, "为你找到" + goodsIds.size() + "件单品、"
                        + suits.size() + "套" + String.join("、", tags) + "搭配");
                JsonArray links = new JsonArray();
                if (!goodsIds.isEmpty()) {
                    links.add(smartLink("看看单品", "cyzs://smartServiceRecommendGoods?userContextId=" + contextId));
                }
                if (!suits.isEmpty()) {
                    links.add(smartLink("看看搭配", "cyzs://smartServiceRecommendSuit?userContextId=" + contextId));
                }
                found.add("links", links);
                replies.add(found);
                for (int i = 0; i < suits.size(); i++) {
                    JsonObject x = suits.get(i);
                    JsonObject card = smartMessage(c.uid, MSG_RECOMMEND, str(x, "description"));
                    card.addProperty("title", str(x, "title"));
                    card.add("image", image(x));
                    JsonArray cardLinks = new JsonArray();
                    cardLinks.add(smartLink("查看搭配", "cyzs://suit?suitId=" + str(x, "suitId")));
                    card.add("links", cardLinks);
                    // one card now, the others when the user asks for more
                    if (i > 0) {
                        card.addProperty("pending", 1);
                    }
                    replies.add(card);
                }
            }
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject m : replies) {
                if (integer(m, "pending") == 0) {
                    views.add(0, smartMessageView(m));
                }
            }
            return smartMessages(views, replies.size() > views.size());
        });
    }

    /**
     * smartservice.detectImage: the photo uploaded under imageLink is recognised when it looks like
     * a goods' or suit's picture that this server holds under img/ (the data names its pictures at
     * the default address); the tags of the goods worn in it come back, each with the ext that the
     * chat sends to ask for them.
     */
    private void detectImage() {
        table.put("smartservice.detectImage", c -> {
            String link = c.req("imageLink");
            double[] photo = thumbnail(files.get(link.contains("/img/") ? link.substring(link.indexOf("/img/") + 5) : link));
            JsonObject best = null;
            double bestDiff = 24;
            for (String coll : new String[]{"suits", "goods"}) {
                for (JsonObject x : s.all(coll)) {
                    String img = str(x, "image");
                    double[] held = img == null || !img.startsWith("http://127.0.0.1/img/") ? null
                            : thumbnail(files.get(img.substring("http://127.0.0.1/img/".length())));
                    double diff = photo == null || held == null ? Double.MAX_VALUE : 0;
                    for (int i = 0; photo != null && held != null && i < photo.length; i++) {
                        diff += Math.abs(photo[i] - held[i]) / photo.length;
                    }
                    if (diff < bestDiff) {
                        best = x;
                        bestDiff = diff;
                    }
                }
            }
            List<String> tags = new ArrayList<>();
            List<JsonObject> worn = new ArrayList<>();
            if (best != null && best.has("goodsIds")) {
                arr(best.get("goodsIds")).forEach(id -> worn.add(s.find("goods", "goodsId", id.getAsString())));
            } else if (best != null) {
                worn.add(best);
            }
            for (JsonObject g : worn) {
                for (String t : strings(g == null ? null : g.get("tags"))) {
                    if (!tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (String t : tags) {
                JsonObject tag = new JsonObject();
                tag.addProperty("tag", t);
                tag.addProperty("ext", t);
                list.add(tag);
            }
            d.add("list", list);
            d.addProperty("message", tags.isEmpty() ? "努力过，然并卵，没发现衣服，妞儿要\n不要换张图再试试"
                    : "小Y发现了" + tags.size() + "件衣服，想看哪一件的搭配？");
            return d;
        });
    }

    /** A picture as 8x8 grey levels (0-255), to tell one picture from another whatever its size and encoding; null if unreadable. */
    private static double[] thumbnail(byte[] file) {
        java.awt.image.BufferedImage image = null;
        try {
            image = file == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
        } catch (java.io.IOException ignored) {
            // not a picture
        }
        if (image == null) {
            return null;
        }
        java.awt.image.BufferedImage small = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        small.createGraphics().drawImage(image, 0, 0, 8, 8, null);
        double[] grey = new double[64];
        for (int i = 0; i < 64; i++) {
            grey[i] = small.getRaster().getSample(i % 8, i / 8, 0);
        }
        return grey;
    }

    /** Message types of the assistant chat (its Message bean's constants). */
    private static final int MSG_USER = 1, MSG_TEXT = 2, MSG_JUMP_SERVICE = 3, MSG_RECOMMEND = 8;

    /** Stores a new assistant-chat message of the user's conversation. */
    private JsonObject smartMessage(String userId, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", Integer.parseInt(s.nextId("smartMessages", "messageId")));
        m.addProperty("userId", userId);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("created", now());
        s.coll("smartMessages").add(m);
        return m;
    }

    /** The user's replies still held back for "more", oldest first. */
    private List<JsonObject> pendingSmartMessages(String userId) {
        return s.where("smartMessages", m -> userId != null && userId.equals(str(m, "userId"))
                && integer(m, "pending") == 1);
    }

    private static JsonObject smartMessageView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("userId");
        v.remove("hidden");
        v.remove("pending");
        v.remove("created");
        return v;
    }

    private static JsonObject smartMessages(List<JsonObject> newestFirst, boolean hasMore) {
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        newestFirst.forEach(list::add);
        d.add("messageList", list);
        d.addProperty("hasMore", hasMore ? 1 : 0);
        return d;
    }

    private static JsonObject smartLink(String content, String link) {
        JsonObject l = new JsonObject();
        l.addProperty("content", content);
        l.addProperty("link", link);
        return l;
    }

    private JsonObject manualIndex(String indexId) {
        return found("manualIndexes", "indexId", indexId, "分类不存在");
    }

    private JsonObject issueById(String id) {
        return found("stylistIssues", "issueId", id, "发布会不存在");
    }

    private JsonObject workById(String id) {
        return found("stylistWorks", "workId", id, "作品不存在");
    }

    private int praiseCount(String workId) {
        return s.where("collects", k -> "work".equals(str(k, "type")) && workId.equals(str(k, "itemId"))).size();
    }

    /** An issue as StyListIssue reads it, with its work count and the viewer's part in it. */
    private JsonObject issueView(JsonObject issue, String viewer) {
        JsonObject d = issue.deepCopy();
        String id = str(issue, "issueId");
        d.addProperty("worksCount", s.where("stylistWorks", w -> id.equals(str(w, "issueId"))).size());
        JsonObject mine = myWork(issue, viewer);
        d.addProperty("hasJoin", integer(mine, "workCount") > 0 ? 1 : 0);
        d.add("myWork", mine);
        d.addProperty("link", "cyzs://stylistIssue?issueId=" + id);
        return d;
    }

    private JsonObject myWork(JsonObject issue, String viewer) {
        List<JsonObject> mine = s.where("stylistWorks", w -> str(issue, "issueId").equals(str(w, "issueId"))
                && viewer != null && viewer.equals(str(w, "userId")));
        JsonObject d = new JsonObject();
        d.addProperty("workCount", mine.size());
        d.addProperty("goodWorkCount", count(mine, w -> integer(w, "isGood") == 1));
        int praised = 0;
        for (JsonObject w : mine) {
            praised += praiseCount(str(w, "workId"));
        }
        d.addProperty("collectCount", praised);
        return d;
    }

    /** A work as StyListWork reads it: author, praise count (fansCount) and who praised it. */
    private JsonObject workView(JsonObject w, String viewer) {
        JsonObject d = w.deepCopy();
        d.remove("goodsIds");
        JsonObject author = s.find("users", "userId", str(w, "userId"));
        if (author != null) {
            d.addProperty("username", str(author, "username"));
            d.addProperty("avatar", str(author, "avatar"));
            d.addProperty("userType", integer(author, "userType"));
        }
        String workId = str(w, "workId");
        d.addProperty("fansCount", praiseCount(workId));
        d.addProperty("hasFollowed", collected(viewer, "work", workId) ? 1 : 0);
        JsonArray fans = new JsonArray();
        for (JsonObject k : s.where("collects", k -> "work".equals(str(k, "type")) && workId.equals(str(k, "itemId")))) {
            JsonObject u = s.find("users", "userId", str(k, "userId"));
            JsonObject f = new JsonObject();
            f.addProperty("userId", str(k, "userId"));
            f.addProperty("avatar", u == null ? "" : str(u, "avatar"));
            f.addProperty("userType", u == null ? 0 : integer(u, "userType"));
            fans.add(f);
        }
        d.add("fans", fans);
        d.add("talents", new JsonArray());
        JsonObject issue = s.find("stylistIssues", "issueId", str(w, "issueId"));
        if (issue != null) {
            d.addProperty("issueNumber", str(issue, "issueNumber"));
        }
        return d;
    }

    private List<JsonObject> workViews(List<JsonObject> works, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : works) {
            out.add(workView(w, viewer));
        }
        return out;
    }

    /** A suit as CYZSSuit.parseObjectFromJSON reads it: keyed tags and goods, owner, counts and state for the viewer. */
    private JsonObject suitView(JsonObject suit, String viewer) {
        String id = str(suit, "suitId");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"suitId", "userId", "image", "width", "height", "discount", "publishTime", "created"}) {
            if (suit.has(k)) {
                d.add(k, suit.get(k));
            }
        }
        d.addProperty("content", str(suit, "description"));
        d.add("tags", toObject(arr(suit.get("tags"))));
        List<JsonObject> goods = new ArrayList<>();
        double price = 0;
        double original = 0;
        for (JsonElement g : arr(suit.get("goodsIds"))) {
            JsonObject item = s.find("goods", "goodsId", g.getAsString());
            if (item != null) {
                goods.add(goodsView(item, viewer));
                price += num(item, "price");
                original += num(item, "originalPrice");
            }
        }
        d.add("goods", toObject(goods));
        d.addProperty("goodsCount", goods.size());
        double kept = num(suit, "discount");
        d.addProperty("price", round(goods.size() >= 2 && kept > 0 && kept < 100 ? price * kept / 100 : price));
        d.addProperty("originalPrice", round(original));
        JsonObject owner = s.find("users", "userId", str(suit, "userId"));
        if (owner != null) {
            d.addProperty("username", str(owner, "username"));
            d.addProperty("avatar", str(owner, "avatar"));
            d.addProperty("userType", integer(owner, "userType"));
            d.addProperty("isFollowed", viewer != null && following(viewer, str(owner, "userId")));
        }
        d.addProperty("isCollected", collected(viewer, "suit", id));
        d.addProperty("collectCount", s.where("collects", k -> "suit".equals(str(k, "type")) && id.equals(str(k, "itemId"))).size());
        List<JsonObject> comments = suitComments(id);
        d.addProperty("commentCount", comments.size());
        List<JsonObject> recent = new ArrayList<>();
        for (JsonObject k : comments.subList(0, Math.min(3, comments.size()))) {
            recent.add(commentView(k));
        }
        d.add("commentList", toObject(recent));
        d.addProperty("shareLink", "cyzs://suit?suitId=" + id + "&userId=" + str(suit, "userId"));
        return d;
    }

    /** A suit tag as the fashion category screens show it: its picture, opening the tag's suits. */
    private static JsonObject suitTagLink(JsonObject tag) {
        JsonObject d = new JsonObject();
        d.addProperty("tagId", str(tag, "tagId"));
        d.addProperty("name", str(tag, "name"));
        d.addProperty("image", str(tag, "image"));
        d.addProperty("link", "cyzs://suitlistbytag?tag=" + str(tag, "name"));
        return d;
    }

    private List<JsonObject> suitViews(List<JsonObject> suits, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : suits) {
            out.add(suitView(x, viewer));
        }
        return out;
    }

    /** The suit's comments, newest first. */
    private List<JsonObject> suitComments(String suitId) {
        List<JsonObject> list = s.where("comments", k -> suitId.equals(str(k, "suitId")));
        list.sort(Comparator.comparingInt((JsonObject k) -> integer(k, "created")).reversed());
        return list;
    }

    /** A comment as CYZSComment reads it (text under "comment", time under "createTime"). */
    private JsonObject commentView(JsonObject k) {
        JsonObject d = new JsonObject();
        d.addProperty("commentId", integer(k, "commentId"));
        d.addProperty("userId", str(k, "userId"));
        d.addProperty("username", str(k, "username"));
        JsonObject u = s.find("users", "userId", str(k, "userId"));
        d.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        d.addProperty("comment", str(k, "content"));
        d.addProperty("createTime", integer(k, "created"));
        return d;
    }

    /** Goods with its skus, colours and sizes keyed by position, as CYZSGoodsDetail reads them. */
    private JsonObject goodsDetailView(JsonObject g, String viewer) {
        JsonObject d = goodsView(g, viewer);
        List<JsonObject> skus = new ArrayList<>();
        for (JsonElement e : arr(g.get("sku"))) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.addProperty("goodsId", str(g, "goodsId"));
            sku.addProperty("name", str(g, "name"));
            sku.addProperty("image", str(g, "image"));
            sku.addProperty("isSoldOut", integer(sku, "stock") <= 0);
            skus.add(sku);
        }
        // the app lays skus out as a colour x size grid: a pair the goods lacks comes as sold out
        for (JsonElement color : arr(g.get("colors"))) {
            for (JsonElement size : arr(g.get("sizes"))) {
                if (skus.stream().noneMatch(k -> color.getAsString().equals(str(k, "color"))
                        && size.getAsString().equals(str(k, "size")))) {
                    JsonObject none = new JsonObject();
                    none.addProperty("goodsId", str(g, "goodsId"));
                    none.addProperty("color", color.getAsString());
                    none.addProperty("size", size.getAsString());
                    none.addProperty("stock", 0);
                    none.addProperty("price", num(g, "price"));
                    none.addProperty("isSoldOut", true);
                    skus.add(none);
                }
            }
        }
        d.add("sku", toObject(skus));
        d.add("colors", toObject(arr(g.get("colors"))));
        d.add("sizes", toObject(arr(g.get("sizes"))));
        return d;
    }

    private static boolean sharesTag(JsonObject a, JsonObject b) {
        for (JsonElement t : arr(a.get("tags"))) {
            if (hasTag(b, t.getAsString())) {
                return true;
            }
        }
        return false;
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
            JsonObject t = found("fashionTopics", "topicId", c.req("topicId"), "专题不存在");
            JsonObject d = fashionTopicView(t, c.uid);
            JsonArray medias = new JsonArray();
            for (JsonObject m : page(s.where("medias", m -> str(t, "topicId").equals(str(m, "topicId"))), c, d)) {
                // each row shows its brief and opens its media (FashionMediaModel.description, link)
                JsonObject v = m.deepCopy();
                v.addProperty("description", str(m, "brief"));
                v.addProperty("link", "cyzs://media?mediaId=" + str(m, "mediaId") + "&topicId=" + str(t, "topicId"));
                medias.add(v);
            }
            d.add("mediaList", medias);
            return d;
        });
        table.put("fashion.collectTopic", c -> {
            JsonObject t = found("fashionTopics", "topicId", c.req("topicId"), "专题不存在");
            return successOne(toggleCollect(c.uid, "fashionTopic", t, "topicId", !"0".equals(c.opt("type"))));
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
                // its own posts of the last seven days
                v.addProperty("updateCount", count(officialThreads(str(u, "userId")), p -> integer(p, "created") > now() - 7 * 86400));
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
                v.addProperty("link", "cyzs://forumThread?threadId=" + str(p, "threadId"));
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
                v.addProperty("link", "cyzs://media?mediaId=" + str(m, "mediaId"));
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
                v.addProperty("link", "cyzs://mediaTopic?topicId=" + str(t, "topicId"));
                topicList.add(v);
            }
            topics.add("list", topicList);
            d.add("topics", topics);
            return d;
        });
        table.put("pictureUnion.getListByCard", c -> {
            JsonObject card = found("pictureCards", "cardId", c.req("cardId"), "卡片不存在");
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
            JsonObject g = found("pictureGroups", "pictureGroupId", c.req("pictureGroupId"), "图集不存在");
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
            JsonObject cat = found("bloggerCategories", "categoryId", c.req("categoryId"), "分类不存在");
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
            tab.addProperty("tabType", 0);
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
            // the blogger's tabs as the page numbers them: 0 its posts, 1 those with pictures, 2 goods (none held)
            int tabType = c.num("tabType", 0);
            List<JsonObject> items = articleViews(s.where("articles", a -> str(b, "name").equals(str(a, "name"))
                    && (tabType == 0 || tabType == 1 && arr(a.get("images")).size() > 0)), c.uid);
            items.forEach(a -> a.addProperty("tabType", tabType));
            return pageArray(items, c);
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
            JsonObject t = found("topics", "topicId", c.req("topicId"), "专题不存在");
            JsonObject d = bloggerTopicView(t, s.find("topicInfo", "topicId", str(t, "topicId")), c.uid);
            d.addProperty("description", str(t, "description"));
            JsonArray tabs = new JsonArray();
            JsonObject tab = new JsonObject();
            tab.addProperty("name", "文章");
            tab.addProperty("tabType", 0);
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
            // the topic's articles are those of the tab asked, as the page keeps them
            List<JsonObject> items = articleViews(list, c.uid);
            items.forEach(a -> a.addProperty("tabType", c.num("tabType", 0)));
            return pageArray(items, c);
        });
        table.put("topic.collect", c -> {
            JsonObject t = found("topics", "topicId", c.req("topicId"), "专题不存在");
            return successOne(toggleCollect(c.uid, "topic", t, "topicId", !"1".equals(c.opt("type"))));
        });
        table.put("blogger.getArticle", c -> {
            JsonObject a = found("articles", "articleId", c.req("articleId"), "文章不存在");
            JsonObject d = articleViews(java.util.Collections.singletonList(a), c.uid).get(0);
            JsonObject b = s.find("bloggers", "name", str(a, "name"));
            if (b != null) {
                d.addProperty("bloggerId", integer(b, "bloggerId"));
                d.addProperty("isFollowed", bloggerFollowed(c.uid, b) ? 1 : 0);
            }
            return d;
        });
        table.put("fashion.collectArticle", c -> {
            JsonObject a = found("articles", "articleId", c.req("articleId"), "文章不存在");
            return successOne(toggleCollect(c.uid, "article", a, "articleId", "0".equals(c.opt("actionType"))));
        });
        table.put("fashion.getArticleListByTag", c -> {
            String tag = c.req("tag");
            List<JsonObject> items = articleViews(s.where("articles", a -> hasTag(articleTags(a), tag)), c.uid);
            // the tag page lists them as posts (the first tab), which it keeps by each article's tabType
            items.forEach(a -> a.addProperty("tabType", 0));
            return pageArray(items, c);
        });
        table.put("fashion.vote", c -> {
            JsonObject v = found("votes", "voteId", c.req("voteId"), "投票不存在");
            List<String> picked = new ArrayList<>();
            for (Map.Entry<String, String> e : c.p.entrySet()) {
                if (e.getKey().startsWith("optionIds[")) {
                    picked.add(e.getValue());
                }
            }
            if (picked.isEmpty()) {
                throw error("请选择选项");
            }
            boolean first = s.where("voteRecords", r -> str(v, "voteId").equals(str(r, "voteId"))
                    && Objects.equals(c.uid, str(r, "userId"))).isEmpty();
            // only a first vote is counted; a repeat is told so (isFirstVote false)
            for (String o : first ? picked : new ArrayList<String>()) {
                JsonObject r = new JsonObject();
                r.addProperty("voteId", str(v, "voteId"));
                r.addProperty("optionId", o);
                r.addProperty("userId", c.uid);
                s.coll("voteRecords").add(r);
            }
            JsonObject d = voteView(v, c.uid);
            d.addProperty("isFirstVote", first);
            return d;
        });
    }

    private JsonObject broadcastById(String id) {
        return found("broadcasts", "broadcastId", id, "快报不存在");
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
        return found("medias", "mediaId", id, "内容不存在");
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
        return found("bloggers", "bloggerId", id, "博主不存在");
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
        // the page shows itself once its banner has loaded: the banner is named at this server's img/
        d.add("topBanner", servedImage(copy(t.get("image"), new JsonObject()).getAsJsonObject()));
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
            d.add("hotKeywords", toObject(arr(s.obj("shop").get("hotKeywords"))));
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
                    v.addProperty("clickCount", integer(m, "readCount"));
                    v.addProperty("link", "cyzs://media?mediaId=" + str(m, "mediaId"));
                    medias.add(v);
                }
                sections.add("4", combineSection(4, "时尚", medias, "cyzs://search?type=文章&keywords=" + k));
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
                    // the counts the thread page shows; CombineItem reads the text as description
                    JsonObject v = threadView(p, c.uid);
                    v.addProperty("description", str(p, "content"));
                    v.addProperty("link", "cyzs://forumThread?threadId=" + str(p, "threadId"));
                    posts.add(v);
                }
                sections.add("16", combineSection(16, "社区", posts, "cyzs://search?type=动态&keywords=" + k));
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
            // its tabs 全部, 新品, 销量, 价格
            JsonObject d = searchGoods(c, g -> shop.equals(str(g, "userId")), ",new,sold,up");
            // SearchShopGoodsListModel reads goodsList as a list
            JsonArray goods = new JsonArray();
            d.getAsJsonObject("goodsList").entrySet().forEach(e -> goods.add(e.getValue()));
            d.add("goodsList", goods);
            return d;
        });
        table.put("shop.getHotSearch", c -> {
            // the shop's goods tags (most goods first, each with its first goods' picture) and its goods categories
            String shop = c.req("viewUserId");
            List<JsonObject> goods = s.where("goods", g -> shop.equals(str(g, "userId")));
            Map<String, JsonObject> hot = new LinkedHashMap<>();
            for (JsonObject g : goods) {
                for (JsonElement t : arr(g.get("tags"))) {
                    JsonObject h = hot.computeIfAbsent(t.getAsString(), name -> {
                        JsonObject v = new JsonObject();
                        v.addProperty("name", name);
                        v.addProperty("image", str(g, "image"));
                        v.addProperty("categoryId", integer(g, "categoryId"));
                        return v;
                    });
                    h.addProperty("numOfGoods", integer(h, "numOfGoods") + 1);
                }
            }
            List<JsonObject> hotSearches = new ArrayList<>(hot.values());
            hotSearches.sort(Comparator.comparingInt((JsonObject h) -> integer(h, "numOfGoods")).reversed());
            JsonArray categories = new JsonArray();
            for (JsonObject cat : s.all("goodsCategories")) {
                int n = count(goods, g -> str(cat, "categoryId").equals(str(g, "categoryId")));
                if (n > 0) {
                    JsonObject v = new JsonObject();
                    v.addProperty("name", str(cat, "name"));
                    v.addProperty("categoryId", integer(cat, "categoryId"));
                    v.addProperty("numOfGoods", n);
                    categories.add(v);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("searchHint", "搜索" + str(user(shop), "username") + "的商品");
            JsonArray hotList = new JsonArray();
            hotSearches.forEach(hotList::add);
            d.add("hotSearches", hotList);
            d.add("categoryList", categories);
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
     * (lowerPrice, topperPrice; 0 is open), sizes (sizeArray[i]), only the followed shops' (onlyFollow 1), no
     * pre-sale goods (nonePreSell 1) and order (sortType, named by {@code orders} as {@link #sortGoods} reads it).
     */
    private JsonObject searchGoods(Call c, Predicate<JsonObject> base, String orders) {
        List<String> words = keywords(c);
        List<String> sizes = new ArrayList<>();
        for (int i = 0; c.opt("sizeArray[" + i + "]") != null; i++) {
            sizes.add(c.opt("sizeArray[" + i + "]"));
        }
        double low = c.num("lowerPrice", 0);
        double top = c.num("topperPrice", 0);
        Predicate<JsonObject> filter = g -> base.test(g)
                && words.stream().allMatch(k -> matches(g, k, "name", "description") || hasTag(g, k)
                        || k.equals(str(s.find("goodsCategories", "categoryId", str(g, "categoryId")), "name")))
                && (low <= 0 || num(g, "price") >= low) && (top <= 0 || num(g, "price") <= top)
                && (sizes.isEmpty() || sizes.stream().anyMatch(z -> arr(g.get("sizes")).contains(new JsonPrimitive(z))))
                && (c.num("onlyFollow", 0) != 1 || str(g, "userId") != null && following(c.uid, str(g, "userId")))
                && (c.num("nonePreSell", 0) != 1 || integer(g, "preSell") == 0);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : s.where("goods", filter)) {
            views.add(goodsView(g, c.uid));
        }
        sortGoods(views, orders, c.num("sortType", 0));
        return goodsPage(views, c);
    }

    /** A page of goods views as the goods search's screens read it. */
    private JsonObject goodsPage(List<JsonObject> views, Call c) {
        if (c.opt("operator") != null) {
            // the filter screen's request (the one that sends operator) reads each row as {type 0, goods}
            views.replaceAll(g -> {
                JsonObject row = new JsonObject();
                row.addProperty("type", 0);
                row.add("goods", g);
                return row;
            });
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

    /** The bank's payment page for an order (stand-in for CMB's web payment): it shows the sum and pays nothing. */
    String bankPage(String orderId) {
        JsonObject o = orderId == null ? null : s.find("orders", "orderId", orderId);
        String sum = o == null ? "" : "订单 " + orderId + " 应付 ¥" + num(orderView(o), "price") + "，";
        return "<html><head><meta charset=\"utf-8\"><title>招商银行一网通支付</title></head><body><p>" + sum
                + "未支付：此处不能付款</p><a href=\"http://aionclientnotify/?orderId=" + orderId + "\">返回商户</a></body></html>";
    }

    boolean markPaid(String orderId) {
        JsonObject o = s.find("orders", "orderId", orderId);
        if (o == null || integer(o, "status") != NOT_PAID) {
            return false;
        }
        o.addProperty("status", NOT_SHIPPED);
        o.addProperty("paid", now());
        return true;
    }

    // ---------------------------------------------------------------- browse: categories, curated lists, shops, history

    private void browse() {
        recordViews("goods.getInfo", "goods", "goodsId");
        recordViews("suit.getInfo", "suit", "suitId");
        Handler userInfo = table.get("user.getUserInfo");
        table.put("user.getUserInfo", c -> {
            // a shop's owner info: its name, how often its goods were collected, whether it keeps a collection store
            JsonElement d = userInfo.handle(c);
            String id = c.opt("viewUserId");
            List<JsonObject> goods = s.where("goods", g -> id != null && id.equals(str(g, "userId")));
            if (d != null && d.isJsonObject() && !goods.isEmpty() && !d.getAsJsonObject().has("ownerInfo")) {
                JsonObject owner = new JsonObject();
                owner.addProperty("shopName", str(user(id), "username"));
                owner.addProperty("shopCollectCount", s.where("collects", k -> "goods".equals(str(k, "type"))
                        && goods.stream().anyMatch(g -> str(g, "goodsId").equals(str(k, "itemId")))).size());
                owner.addProperty("isCollectionStore", s.find("collectionStores", "userId", id) != null ? 1 : 0);
                d.getAsJsonObject().add("ownerInfo", owner);
            }
            return d;
        });
        table.put("goods.history", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : viewed(c, "goods", "goods", "goodsId")) {
                JsonObject v = goodsView(g, c.uid);
                v.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                out.add(v);
            }
            return pageArray(out, c);
        });
        table.put("suit.history", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : viewed(c, "suit", "suits", "suitId")) {
                out.add(suitItem(x, c.uid));
            }
            return pageArray(out, c);
        });
        table.put("goods.getMenuByCategory", c -> {
            String id = c.req("categoryId");
            JsonObject cat = s.find("categories", "categoryId", id);
            List<JsonObject> goods = s.where("goods", g -> id.equals(str(g, "categoryId")));
            JsonObject d = new JsonObject();
            d.addProperty("title", cat == null ? "" : str(cat, "name"));
            JsonArray top = new JsonArray();
            JsonArray tagImages = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject g : goods) {
                JsonObject img = image(g);
                img.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                top.add(img);
                for (JsonElement t : arr(g.get("tags"))) {
                    if (!seen.contains(t.getAsString())) {
                        seen.add(t.getAsString());
                        JsonObject tag = image(g);
                        tag.addProperty("name", t.getAsString());
                        tag.addProperty("link", "cyzs://tag?tag=" + t.getAsString());
                        tagImages.add(tag);
                    }
                }
            }
            d.add("topBanners", top);
            JsonObject tags = new JsonObject();
            tags.addProperty("title", cat == null ? "" : str(cat, "tagsTitle"));
            tags.add("images", tagImages);
            d.add("tags", tags);
            d.add("banners", new JsonArray());
            return d;
        });
        table.put("goods.getListByCard", c -> {
            JsonObject card = found("goodsCards", "cardId", c.req("cardId"), "专题不存在");
            List<String> ids = new ArrayList<>();
            arr(card.get("goodsIds")).forEach(e -> ids.add(e.getAsString()));
            JsonObject d = goodsList(c, g -> ids.contains(str(g, "goodsId")));
            for (String key : new String[] {"title", "description", "shareLink", "shareImage", "shareContent"}) {
                d.addProperty(key, str(card, key));
            }
            return d;
        });
        table.put("goods.getWeeklyHot", c -> {
            // the most collected goods first
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : s.all("goods")) {
                views.add(goodsView(g, c.uid));
            }
            views.sort(Comparator.comparingInt(g -> -integer(g, "collectCount")));
            JsonObject d = pageObject(views, c);
            d.add("goodsList", d.get("list"));
            d.addProperty("title", str(s.obj("weeklyHot"), "title"));
            d.addProperty("description", str(s.obj("weeklyHot"), "description"));
            return d;
        });
        table.put("goods.getDailyChoiceness", c -> {
            // one day a page, the newest first
            List<JsonObject> days = s.all("dailyChoiceness");
            days.sort(Comparator.comparingLong(x -> -(long) num(x, "timestamp")));
            int page = Math.max(1, c.num("page", 1));
            if (page > days.size()) {
                throw error("没有更多了");
            }
            JsonObject day = days.get(page - 1).deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement id : arr(day.remove("goodsIds"))) {
                JsonObject g = s.find("goods", "goodsId", id.getAsString());
                if (g != null) {
                    goods.add(goodsView(g, c.uid));
                }
            }
            day.add("goodsList", goods);
            day.addProperty("hasMore", page < days.size());
            return day;
        });
        table.put("goods.getListByGroupId", c -> {
            JsonObject group = s.find("goodsGroups", "groupId", c.req("groupId"));
            List<String> ids = new ArrayList<>();
            arr(group == null ? null : group.get("goodsIds")).forEach(e -> ids.add(e.getAsString()));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : s.where("goods", g -> ids.contains(str(g, "goodsId")))) {
                views.add(goodsView(g, c.uid));
            }
            JsonObject d = pageArray(views, c);
            d.addProperty("title", group == null ? "" : str(group, "title"));
            return d;
        });
        table.put("goods.getCountByUserId", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("count", s.where("goods", g -> c.req("viewUserId").equals(str(g, "userId"))).size());
            return d;
        });
        table.put("user.getListByCard", c -> {
            // a brand card: its brands (shop users), their goods and suits; the app reads the list its type names
            JsonObject card = found("brandCards", "cardId", c.req("cardId"), "专题不存在");
            List<String> ids = new ArrayList<>();
            arr(card.get("userIds")).forEach(e -> ids.add(e.getAsString()));
            List<JsonObject> brands = new ArrayList<>();
            for (String id : ids) {
                JsonObject u = s.find("users", "userId", id);
                if (u != null) {
                    JsonObject b = publicUser(u, c.uid);
                    b.addProperty("image", str(u, "avatar"));
                    b.addProperty("description", str(u, "signature"));
                    b.addProperty("newGoodsTip", s.where("goods", g -> id.equals(str(g, "userId"))).size() + "件商品");
                    b.addProperty("fansTip", integer(b, "fansCount") + "粉丝");
                    brands.add(b);
                }
            }
            JsonObject d = goodsList(c, g -> ids.contains(str(g, "userId")));
            d.add("userList", pageObject(brands, c).get("list"));
            List<JsonObject> suits = new ArrayList<>();
            for (JsonObject x : s.where("suits", x -> ids.contains(str(x, "userId")))) {
                suits.add(suitView(x, c.uid));
            }
            d.add("suitList", pageObject(suits, c).get("list"));
            d.addProperty("title", str(card, "title"));
            d.addProperty("shareLink", "cyzs://brandsListCard?cardId=" + str(card, "cardId"));
            // the card's header: its banner and picture sections (single, double, triple, grid, activity, video)
            if (card.has("banner")) {
                d.add("banner", servedImage(card.getAsJsonObject("banner")));
            }
            List<JsonObject> sections = new ArrayList<>();
            for (JsonElement e : arr(card.get("banners"))) {
                JsonObject section = e.getAsJsonObject().deepCopy();
                List<JsonObject> images = new ArrayList<>();
                for (JsonElement i : arr(section.remove("images"))) {
                    images.add(servedImage(i.getAsJsonObject()));
                }
                section.add("images", toObject(images));
                if (section.has("banner")) {
                    section.add("banner", servedImage(section.getAsJsonObject("banner")));
                }
                List<String> goodsIds = new ArrayList<>();
                arr(section.remove("goodsIds")).forEach(g -> goodsIds.add(g.getAsString()));
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : s.where("goods", g -> goodsIds.contains(str(g, "goodsId")))) {
                    goods.add(goodsView(g, c.uid));
                }
                section.add("goodsList", toObject(goods));
                sections.add(section);
            }
            d.add("banners", toObject(sections));
            return d;
        });
        table.put("brandgroupon.get", c -> {
            JsonObject b = found("brandGroupons", "brandGrouponId", c.req("brandGrouponId"), "活动不存在");
            JsonObject brand = user(str(b, "userId"));
            List<JsonObject> goods = new ArrayList<>();
            int sold = 0;
            for (JsonObject g : s.where("goods", g -> str(b, "userId").equals(str(g, "userId")))) {
                goods.add(goodsView(g, c.uid));
                sold += soldCount(str(g, "goodsId"));
            }
            JsonObject d = b.deepCopy();
            d.addProperty("brandName", str(brand, "username"));
            d.addProperty("brandImage", str(brand, "avatar"));
            d.addProperty("soldCount", sold);
            d.add("userInfo", publicUser(brand, c.uid));
            d.add("goodsList", toObject(goods));
            return d;
        });
        table.put("nightmarket.getInfo", c -> {
            JsonObject m = found("nightMarkets", "nightMarketId", c.req("nightMarketId"), "活动不存在");
            JsonArray groups = arr(m.get("groups"));
            JsonObject d = new JsonObject();
            for (String key : new String[] {"subject", "description", "image"}) {
                d.addProperty(key, str(m, key));
            }
            d.addProperty("width", 750);
            d.addProperty("height", 300);
            d.addProperty("groupCount", groups.size());
            d.addProperty("startTimeLeft", Math.max(0, integer(m, "startTime") - now()));
            d.addProperty("endTimeLeft", Math.max(0, integer(m, "endTime") - now()));
            JsonArray coupons = new JsonArray();
            for (JsonElement id : arr(m.get("couponDefinitionIds"))) {
                JsonObject k = s.find("couponDefinitions", "definitionId", id.getAsString());
                if (k != null) {
                    coupons.add(offeredCoupon(k, c.uid));
                }
            }
            d.add("coupons", coupons);
            JsonArray tabs = new JsonArray();
            for (int i = 0; i < groups.size(); i++) {
                JsonObject t = new JsonObject();
                t.addProperty("groupIndex", i);
                t.addProperty("groupTab", str(groups.get(i).getAsJsonObject(), "title"));
                tabs.add(t);
            }
            d.add("groupTabs", tabs);
            int index = Math.max(0, c.num("groupIndex", 0));
            if (index < groups.size()) {
                JsonObject g = groups.get(index).getAsJsonObject();
                List<String> ids = new ArrayList<>();
                arr(g.get("goodsIds")).forEach(e -> ids.add(e.getAsString()));
                List<JsonObject> views = new ArrayList<>();
                for (JsonObject x : s.where("goods", x -> ids.contains(str(x, "goodsId")))) {
                    views.add(goodsView(x, c.uid));
                }
                JsonObject group = pageArray(views, c);
                group.add("goodsList", group.remove("list"));
                group.addProperty("title", str(g, "title"));
                group.addProperty("count", views.size());
                d.add("group", group);
            }
            return d;
        });
        table.put("user.getShopInfo", c -> {
            // a shop's description: its owner, and the share of good reviews (vote 1) of its goods
            JsonObject u = user(c.req("viewUserId"));
            List<String> ids = new ArrayList<>();
            s.where("goods", g -> str(u, "userId").equals(str(g, "userId"))).forEach(g -> ids.add(str(g, "goodsId")));
            List<JsonObject> reviews = s.where("comments", k -> ids.contains(str(k, "goodsId")));
            JsonObject d = new JsonObject();
            d.addProperty("avatar", str(u, "avatar"));
            d.addProperty("username", str(u, "username"));
            d.addProperty("description", str(u, "signature"));
            d.addProperty("location", str(u, "location"));
            d.addProperty("enterTime", integer(u, "created"));
            d.addProperty("goodPercent", reviews.isEmpty() ? 0 : 100 * count(reviews, k -> integer(k, "vote") == 1) / reviews.size());
            return d;
        });
        table.put("user.getShopShare", c -> {
            // a shop's share page: its owner's name and words, its page's address, the picture of its first goods
            JsonObject u = user(c.req("viewUserId"));
            JsonObject d = new JsonObject();
            d.addProperty("userId", str(u, "userId"));
            d.addProperty("username", str(u, "username"));
            d.addProperty("description", str(u, "signature"));
            d.addProperty("shareLink", base + "m/page/shop_owner/index.html?userId=" + str(u, "userId"));
            s.where("goods", g -> str(u, "userId").equals(str(g, "userId"))).stream().findFirst()
                    .ifPresent(g -> d.add("shareImage", servedImage(image(g))));
            return d;
        });
        table.put("shop.getSuitTabInfo", c -> {
            JsonObject d = pageArray(shopSuits(c, c.req("viewUserId"), null), c);
            d.add("suitList", d.remove("list"));
            // The shopkeeper's latest stylist work heads the list; its row opens all the works.
            JsonObject work = null;
            for (JsonObject w : s.where("stylistWorks", w -> c.req("viewUserId").equals(str(w, "userId")))) {
                work = work == null || integer(w, "time") > integer(work, "time") ? w : work;
            }
            if (work != null) {
                JsonObject head = personalWork(work, c.uid);
                head.add("image", head.get("coverImage"));
                d.add("suitWork", head);
            }
            d.addProperty("isShowSuitContent", 1);
            return d;
        });
        table.put("shop.getSuitListByTag", c -> {
            JsonObject d = pageArray(shopSuits(c, c.req("viewUserId"), c.req("tagName")), c);
            d.add("suitList", d.remove("list"));
            d.addProperty("isShowSuitContent", 1);
            return d;
        });
        table.put("collectionstore.getInfo", c -> {
            JsonObject store = store(c);
            JsonObject d = new JsonObject();
            d.addProperty("id", str(store, "userId"));
            d.addProperty("searchHint", str(store, "searchHint"));
            d.add("banner", copy(store.get("banner"), new JsonObject()));
            d.addProperty("isFollowed", c.uid != null && following(c.uid, str(store, "userId")));
            return d;
        });
        table.put("collectionstore.getAdvertisementList", c -> {
            JsonObject store = store(c);
            JsonObject d = new JsonObject();
            JsonArray ads = copy(store.get("advertisements"), new JsonArray()).getAsJsonArray();
            for (JsonElement e : ads) {
                // a goods block (type 7) lists the goods it names
                if (e.getAsJsonObject().has("goodsIds")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement id : arr(e.getAsJsonObject().remove("goodsIds"))) {
                        JsonObject g = s.find("goods", "goodsId", id.getAsString());
                        if (g != null) {
                            list.add(goodsView(g, c.uid));
                        }
                    }
                    e.getAsJsonObject().add("list", list);
                }
            }
            d.add("advertisements", ads);
            // the store's own coupons: their presence makes the page ask for them (coupon.getInfoByViewUserId)
            JsonArray coupons = new JsonArray();
            for (JsonObject def : s.where("couponDefinitions", k -> str(store, "userId").equals(str(k, "userId")))) {
                JsonObject k = offeredCoupon(def, c.uid);
                coupons.add(k);
            }
            d.add("couponList", coupons);
            // the goods cells' picture ratio, which the page also waits for before asking for the coupons: its goods' pictures'
            List<JsonObject> sized = s.where("goods", g -> str(store, "userId").equals(str(g, "userId")) && integer(g, "width") > 0);
            if (!sized.isEmpty()) {
                JsonObject ratio = new JsonObject();
                ratio.addProperty("width", integer(sized.get(0), "width"));
                ratio.addProperty("height", integer(sized.get(0), "height"));
                d.add("aspectRatio", ratio);
            }
            return d;
        });
        table.put("collectionstore.getGoodsList", c -> {
            JsonObject store = store(c);
            String owner = str(store, "userId");
            String category = c.opt("categoryId");
            List<JsonObject> views = new ArrayList<>();
            JsonArray categories = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject g : s.where("goods", g -> owner.equals(str(g, "userId")))) {
                String id = str(g, "categoryId");
                JsonObject cat = s.find("categories", "categoryId", id);
                if (cat != null && !seen.contains(id)) {
                    seen.add(id);
                    JsonObject k = new JsonObject();
                    k.addProperty("categoryId", id);
                    k.addProperty("name", str(cat, "name"));
                    categories.add(k);
                }
                if (category == null || category.equals(id)) {
                    views.add(goodsView(g, c.uid));
                }
            }
            JsonObject d = pageArray(views, c);
            d.add("categoryList", categories);
            JsonArray series = new JsonArray();
            for (JsonElement e : arr(store.get("series"))) {
                JsonObject x = e.getAsJsonObject();
                JsonObject v = copy(x.get("image"), new JsonObject()).getAsJsonObject();
                v.addProperty("link", "cyzs://icySeries?collectionStoreUserId=" + owner + "&seriesId=" + str(x, "seriesId"));
                series.add(v);
            }
            d.add("seriesList", series);
            return d;
        });
        table.put("collectionstore.getGoodsListBySeries", c -> {
            JsonObject store = store(c);
            JsonObject series = null;
            for (JsonElement e : arr(store.get("series"))) {
                if (c.req("seriesId").equals(str(e.getAsJsonObject(), "seriesId"))) {
                    series = e.getAsJsonObject();
                }
            }
            if (series == null) {
                throw error("图册不存在");
            }
            List<String> ids = new ArrayList<>();
            arr(series.get("goodsIds")).forEach(e -> ids.add(e.getAsString()));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : s.where("goods", g -> ids.contains(str(g, "goodsId")))) {
                views.add(goodsView(g, c.uid));
            }
            // the series page's tabs (the shop search's): 1 the newest, 2 sales, 3 by price
            sortGoods(views, ",new,sold,up", c.num("sortType", 0));
            JsonObject d = pageArray(views, c);
            d.addProperty("title", str(series, "title"));
            d.add("banner", copy(series.get("image"), new JsonObject()));
            d.add("ownerInfo", publicUser(user(str(store, "userId")), c.uid));
            return d;
        });
        table.put("collectionstore.getSuitList", c -> {
            JsonObject store = store(c);
            List<JsonObject> suits = shopSuits(c, str(store, "userId"), c.opt("tag"));
            JsonObject d = pageArray(suits, c);
            JsonArray tags = new JsonArray();
            for (JsonObject x : shopSuits(c, str(store, "userId"), null)) {
                for (JsonElement t : arr(x.get("tags"))) {
                    if (!tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
            d.add("tags", tags);
            d.addProperty("title", str(user(str(store, "userId")), "username"));
            d.add("ownerInfo", publicUser(user(str(store, "userId")), c.uid));
            return d;
        });
        table.put("blogger.getSimilaryGoods", c -> {
            // the outside (Taobao) goods an article names, one group per tag, the asked tag first
            int article = c.num("articleId", 0);
            List<JsonObject> goods = s.where("taobaoGoods", g -> article == 0 || arr(g.get("articleIds")).contains(new JsonPrimitive(article)));
            List<String> tagNames = new ArrayList<>();
            for (JsonObject g : goods) {
                for (JsonElement t : arr(g.get("tags"))) {
                    if (!tagNames.contains(t.getAsString())) {
                        tagNames.add(t.getAsString());
                    }
                }
            }
            if (c.opt("tagName") != null && tagNames.remove(c.opt("tagName"))) {
                tagNames.add(0, c.opt("tagName"));
            }
            JsonObject d = new JsonObject();
            JsonObject img = new JsonObject();
            img.addProperty("image", c.opt("image"));
            d.add("image", img);
            d.addProperty("articleId", article);
            JsonArray tags = new JsonArray();
            JsonArray groups = new JsonArray();
            for (String tag : tagNames) {
                JsonObject t = new JsonObject();
                t.addProperty("name", tag);
                tags.add(t);
                JsonObject group = new JsonObject();
                group.addProperty("name", tag);
                JsonArray list = new JsonArray();
                goods.stream().filter(g -> hasTag(g, tag)).forEach(list::add);
                group.add("list", list);
                groups.add(group);
            }
            d.add("tags", tags);
            d.add("list", c.num("page", 1) <= 1 ? groups : new JsonArray());
            return d;
        });
        table.put("blogger.getTransitionGoods", c -> {
            JsonObject top = found("taobaoGoods", "goodsId", c.req("goodsId"), "商品不存在");
            String tag = c.opt("tagName");
            List<JsonObject> like = s.where("taobaoGoods", g -> g != top && (tag != null ? hasTag(g, tag) : sharesTag(g, top)));
            JsonObject d = pageArray(like, c);
            JsonObject goods = top.deepCopy();
            goods.addProperty("source", "淘宝");
            d.add("goods", goods);
            d.addProperty("title", "相似推荐");
            return d;
        });
        table.put("antuso.search", c -> {
            // the picture is known when it is a suit's or a goods' image: its dressings are the categories of the goods in it
            // (the data names its pictures at the default address; one served from this server's img/ is the same picture)
            String link = c.opt("imageLink") == null ? null : c.opt("imageLink").replace(base, "http://127.0.0.1/");
            List<JsonObject> worn = new ArrayList<>();
            for (JsonObject x : s.where("suits", x -> link != null && link.equals(str(x, "image")))) {
                arr(x.get("goodsIds")).forEach(id -> worn.add(s.find("goods", "goodsId", id.getAsString())));
            }
            worn.addAll(s.where("goods", g -> link != null && link.equals(str(g, "image"))));
            JsonArray dressings = new JsonArray();
            JsonArray tags = new JsonArray();
            for (JsonObject g : worn) {
                JsonObject cat = g == null ? null : s.find("categories", "categoryId", str(g, "categoryId"));
                if (cat != null && !dressings.contains(new JsonPrimitive(str(cat, "name")))) {
                    dressings.add(str(cat, "name"));
                }
                for (JsonElement t : arr(g == null ? null : g.get("tags"))) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tag", t.getAsString());
                    tag.addProperty("link", "cyzs://tag?tag=" + t.getAsString());
                    tags.add(tag);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("polling", 0);
            d.add("tags", tags);
            d.add("dressings", dressings);
            if (dressings.size() > 0) {
                d.add("group", dress(dressings.get(0).getAsString()));
            }
            return d;
        });
        table.put("image.getDetect", c -> {
            // marks on an article's picture: one per tag of the outside goods the article names, each opening those goods
            int article = c.num("articleId", 0);
            JsonObject a = s.find("articles", "articleId", String.valueOf(article));
            JsonObject d = new JsonObject();
            JsonObject img = new JsonObject();
            img.addProperty("image", c.req("image"));
            d.add("image", img);
            d.addProperty("articleId", article);
            d.addProperty("bloggerName", a == null ? "" : str(a, "name"));
            d.addProperty("articleContent", a == null ? "" : str(a, "content"));
            d.addProperty("link", a == null ? "" : str(a, "link"));
            List<String> tags = new ArrayList<>();
            for (JsonObject g : s.where("taobaoGoods", g -> arr(g.get("articleIds")).contains(new JsonPrimitive(article)))) {
                arr(g.get("tags")).forEach(t -> {
                    if (!tags.contains(t.getAsString())) {
                        tags.add(t.getAsString());
                    }
                });
            }
            JsonArray marks = new JsonArray();
            for (int i = 0; i < tags.size(); i++) {
                JsonObject m = new JsonObject();
                m.addProperty("x", 0.3 + 0.4 * (i % 2));
                m.addProperty("y", (i + 1.0) / (tags.size() + 1));
                m.addProperty("title", tags.get(i));
                m.addProperty("titleReplace", tags.get(i));
                m.add("subImage", new JsonObject());
                m.addProperty("direction", i % 2);
                m.addProperty("link", "cyzs://similary_goods?image=" + c.req("image") + "&tagName=" + tags.get(i) + "&articleId=" + article);
                marks.add(m);
            }
            d.add("list", marks);
            return d;
        });
        table.put("antuso.getDress", c -> dress(c.req("dressing")));
        table.put("antuso.getGoods", c -> {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : dressingGoods(c.req("dressing"))) {
                views.add(goodsView(g, c.uid));
            }
            JsonObject d = pageArray(views, c);
            d.addProperty("title", c.req("dressing"));
            return d;
        });
        table.put("antuso.getSuits", c -> {
            List<String> ids = new ArrayList<>();
            for (int i = 0; c.opt("dressings[" + i + "]") != null; i++) {
                dressingGoods(c.opt("dressings[" + i + "]")).forEach(g -> ids.add(str(g, "goodsId")));
            }
            List<JsonObject> suits = new ArrayList<>();
            for (JsonObject x : s.all("suits")) {
                boolean wears = false;
                for (JsonElement id : arr(x.get("goodsIds"))) {
                    wears |= ids.contains(id.getAsString());
                }
                if (wears) {
                    JsonObject it = suitItem(x, c.uid);
                    it.addProperty("link", "cyzs://suit?suitId=" + str(x, "suitId") + "&userId=" + str(x, "userId"));
                    suits.add(it);
                }
            }
            JsonObject d = pageArray(suits, c);
            d.add("suits", d.remove("list"));
            d.addProperty("linkTitle", "相似搭配");
            d.addProperty("link", "");
            return d;
        });
        table.put("shop.getShopTabInfo", c -> {
            // a shop's home: tabs, its newest and most collected goods, its goods groups and suits
            String owner = c.req("viewUserId");
            user(owner);
            List<JsonObject> goods = s.where("goods", g -> owner.equals(str(g, "userId")));
            JsonObject d = new JsonObject();
            d.addProperty("goodsCount", goods.size());
            JsonArray tabs = new JsonArray();
            tabs.add(shopTab(1, "全部商品", "cyzs://businessusergoodslist?viewUserId=" + owner));
            tabs.add(shopTab(2, "搭配", "cyzs://shopSuitList?viewUserId=" + owner));
            d.add("tabList", tabs);
            JsonArray banners = new JsonArray();
            List<JsonObject> newest = new ArrayList<>(goods);
            newest.sort(Comparator.comparingLong(g -> -Long.parseLong(str(g, "goodsId"))));
            banners.add(shopBanner(1, 16, "新品", "", newest));
            List<JsonObject> hot = new ArrayList<>(goods);
            hot.sort(Comparator.comparingInt(g -> -integer(g, "collectCount")));
            banners.add(shopBanner(2, 17, "热卖", "", hot));
            for (JsonObject group : s.where("goodsGroups", x -> owner.equals(str(x, "userId")))) {
                List<String> ids = new ArrayList<>();
                arr(group.get("goodsIds")).forEach(e -> ids.add(e.getAsString()));
                banners.add(shopBanner(2 + banners.size(), 17, str(group, "title"), "cyzs://businessgoodsgroup?userId=" + owner
                        + "&groupId=" + str(group, "groupId") + "&title=" + str(group, "title"),
                        s.where("goods", g -> ids.contains(str(g, "goodsId")))));
            }
            d.add("banners", banners);
            JsonObject store = s.find("collectionStores", "userId", owner);
            if (store != null) {
                JsonObject b = copy(store.get("banner"), new JsonObject()).getAsJsonObject();
                b.addProperty("link", "cyzs://collectionstore?collectionStoreUserId=" + owner);
                d.add("collectionStoreBanner", b);
            }
            d.add("couponList", new JsonArray());
            return d;
        });
        table.put("newgoodsgroupbuy.getInfo", c -> {
            JsonObject a = groupBuy(c);
            JsonObject d = new JsonObject();
            for (String key : new String[] {"title", "color"}) {
                d.addProperty(key, str(a, key));
            }
            d.add("banner", copy(a.get("banner"), new JsonObject()));
            JsonArray sections = new JsonArray();
            for (JsonElement e : arr(a.get("sections"))) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement id : arr(x.remove("goodsIds"))) {
                    JsonObject g = s.find("goods", "goodsId", id.getAsString());
                    if (g != null) {
                        JsonObject v = goodsView(g, c.uid);
                        v.addProperty("itemId", str(g, "goodsId"));
                        list.add(v);
                    }
                }
                x.add("list", list);
                x.addProperty("timeLeft", Math.max(0, integer(a, "endTime") - now()));
                sections.add(x);
            }
            d.add("sections", sections);
            JsonObject waterfall = new JsonObject();
            waterfall.addProperty("isShow", arr(a.get("tabs")).size() > 0 ? 1 : 0);
            waterfall.addProperty("title", "全部商品");
            JsonArray tabs = new JsonArray();
            for (JsonElement e : arr(a.get("tabs"))) {
                JsonObject t = new JsonObject();
                t.addProperty("tabId", integer(e.getAsJsonObject(), "tabId"));
                t.addProperty("name", str(e.getAsJsonObject(), "name"));
                tabs.add(t);
            }
            waterfall.add("tabList", tabs);
            d.add("waterFallInfo", waterfall);
            return d;
        });
        table.put("newgoodsgroupbuy.getGoodsList", c -> {
            // the goods of one tab, with how many were bought and the time left
            JsonObject a = groupBuy(c);
            List<String> ids = new ArrayList<>();
            for (JsonElement e : arr(a.get("tabs"))) {
                if (c.num("tabId", 0) == integer(e.getAsJsonObject(), "tabId")) {
                    arr(e.getAsJsonObject().get("goodsIds")).forEach(id -> ids.add(id.getAsString()));
                }
            }
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : s.where("goods", g -> ids.contains(str(g, "goodsId")))) {
                JsonObject v = goodsView(g, c.uid);
                v.addProperty("soldCount", soldCount(str(g, "goodsId")));
                v.addProperty("timeLeft", Math.max(0, integer(a, "endTime") - now()));
                v.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
                views.add(v);
            }
            return pageArray(views, c);
        });
    }

    /** The goods of the category a dressing names. */
    private List<JsonObject> dressingGoods(String dressing) {
        JsonObject cat = s.find("categories", "name", dressing);
        return cat == null ? new ArrayList<>() : s.where("goods", g -> str(cat, "categoryId").equals(str(g, "categoryId")));
    }

    /** One dressing's group as the picture search shows it: its name and goods. */
    private JsonObject dress(String dressing) {
        JsonObject d = new JsonObject();
        d.addProperty("title", dressing);
        d.addProperty("dressing", dressing);
        JsonArray goods = new JsonArray();
        for (JsonObject g : dressingGoods(dressing)) {
            JsonObject v = new JsonObject();
            v.addProperty("name", str(g, "name"));
            v.addProperty("image", str(g, "image"));
            v.addProperty("price", num(g, "price"));
            v.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
            goods.add(v);
        }
        d.add("goods", goods);
        return d;
    }

    private JsonObject groupBuy(Call c) {
        return found("groupBuyActivities", "activityId", c.req("activityId"), "活动不存在");
    }

    /** How many of a goods the orders hold. */
    private static JsonObject shopTab(int type, String name, String link) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("tabName", name);
        t.addProperty("tabLink", link);
        return t;
    }

    /** One goods block of a shop's home, each goods as the shop's banner cells read it. */
    private JsonObject shopBanner(int id, int type, String title, String link, List<JsonObject> goods) {
        JsonObject b = new JsonObject();
        b.addProperty("bannerId", id);
        b.addProperty("type", type);
        b.addProperty("title", title);
        b.addProperty("link", link);
        b.addProperty("num", goods.size());
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject v = image(g);
            for (String key : new String[] {"goodsId", "userId", "name"}) {
                v.addProperty(key, str(g, key));
            }
            v.addProperty("price", num(g, "price"));
            v.addProperty("link", "cyzs://goods?goodsId=" + str(g, "goodsId"));
            list.add(v);
        }
        b.add("list", list);
        return b;
    }

    private JsonObject store(Call c) {
        return found("collectionStores", "userId", c.req("collectionStoreUserId"), "店铺不存在");
    }

    /** The suits made with a shop's goods, with the given tag when one is given. */
    private List<JsonObject> shopSuits(Call c, String shopUserId, String tag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.all("suits")) {
            boolean wears = false;
            for (JsonElement id : arr(x.get("goodsIds"))) {
                JsonObject g = s.find("goods", "goodsId", id.getAsString());
                wears |= g != null && shopUserId.equals(str(g, "userId"));
            }
            if (wears && hasTag(x, tag)) {
                out.add(suitItem(x, c.uid));
            }
        }
        return out;
    }

    /** Notes in "history" each item the signed-in caller opens through the given method, then answers as before. */
    private void recordViews(String method, String type, String idKey) {
        Handler inner = table.get(method);
        table.put(method, c -> {
            JsonElement d = inner.handle(c);
            if (c.uid != null) {
                String id = c.req(idKey);
                s.where("history", h -> c.uid.equals(str(h, "userId")) && type.equals(str(h, "type"))
                        && id.equals(str(h, "itemId"))).forEach(h -> s.remove("history", h));
                JsonObject h = new JsonObject();
                h.addProperty("userId", c.uid);
                h.addProperty("type", type);
                h.addProperty("itemId", id);
                h.addProperty("viewed", now());
                s.coll("history").add(h);
            }
            return d;
        });
    }

    /** The items of one type the viewed user (the caller when none is given) opened, the latest first. */
    private List<JsonObject> viewed(Call c, String type, String coll, String idKey) {
        String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> seen = s.where("history", h -> owner != null && owner.equals(str(h, "userId"))
                && type.equals(str(h, "type")));
        for (int i = seen.size() - 1; i >= 0; i--) {
            JsonObject item = s.find(coll, idKey, str(seen.get(i), "itemId"));
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    /** A suit as the Gson suit beans read it (name, content, collect state). */
    private JsonObject suitItem(JsonObject x, String viewer) {
        JsonObject d = x.deepCopy();
        d.addProperty("name", str(x, "title"));
        d.addProperty("content", str(x, "description"));
        d.addProperty("isCollected", collected(viewer, "suit", str(x, "suitId")));
        d.addProperty("goodsCount", arr(x.get("goodsIds")).size());
        return d;
    }

    /** A sent message's text, its picture as an img tag after its words; one with neither, and no card, is refused. */
    private static String messageText(Call c) {
        String text = c.opt("message") != null ? c.opt("message") : "";
        if (c.opt("imageLink") != null) {
            text += "<img src=\"" + c.opt("imageLink") + "\" data-width=\"" + c.num("width", 0)
                    + "\" data-height=\"" + c.num("height", 0) + "\">";
        }
        if (text.isEmpty() && c.num("dataType", 0) == 0) {
            throw error("消息不能为空");
        }
        return text;
    }

    /** The row of the table whose key holds the id; answers the message as an error when there is none. */
    private JsonObject found(String table, String key, String id, String missing) {
        JsonObject row = s.find(table, key, id);
        if (row == null) {
            throw error(missing);
        }
        return row;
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

    /**
     * A banner's tap areas as AnomalyClickLay places them: its rect (percentages of the picture),
     * the whole picture when it names none, opening the banner's link.
     */
    private static JsonArray hotZone(JsonObject banner) {
        JsonArray zones = new JsonArray();
        if (str(banner, "link") != null && !str(banner, "link").isEmpty()) {
            JsonObject rect = banner.get("rect") instanceof JsonObject ? banner.getAsJsonObject("rect").deepCopy() : new JsonObject();
            if (rect.size() == 0) {
                rect.addProperty("x1", 0);
                rect.addProperty("y1", 0);
                rect.addProperty("x2", 100);
                rect.addProperty("y2", 100);
            }
            JsonObject zone = new JsonObject();
            zone.add("rect", rect);
            zone.addProperty("link", str(banner, "link"));
            zone.addProperty("linkId", str(banner, "adId"));
            zone.addProperty("title", str(banner, "title"));
            zones.add(zone);
        }
        return zones;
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

    /** A link the data names on this machine (http://127.0.0.1/), on this server's port. */
    private String served(String link) {
        return link == null ? null : link.replace("http://127.0.0.1/", base);
    }

    /** A copy of a picture whose image, when the data names it under img/, is served by this server. */
    private JsonObject servedImage(JsonObject img) {
        JsonObject copy = img.deepCopy();
        if (str(copy, "image") != null) {
            copy.addProperty("image", served(str(copy, "image")));
        }
        return copy;
    }

    private JsonObject user(String userId) {
        return found("users", "userId", userId, "用户不存在");
    }

    /** Whether today is the user's birthday (its "birthday", in epoch seconds, on today's month and day). */
    private static boolean bornToday(JsonObject u) {
        long birthday = (long) num(u, "birthday");
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate born = java.time.Instant.ofEpochSecond(birthday).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return birthday > 0 && born.getMonthValue() == today.getMonthValue() && born.getDayOfMonth() == today.getDayOfMonth();
    }

    /** The new-gift coupons the user holds unused. */
    private List<JsonObject> newGiftCoupons(String userId) {
        return s.where("coupons", k -> Objects.equals(userId, str(k, "userId")) && integer(k, "isNewGift") == 1
                && integer(k, "status") == 0);
    }

    private JsonObject newUser(String name, int anonymous) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", s.nextId("users", "userId"));
        u.addProperty("username", name);
        u.addProperty("isAnonymous", anonymous);
        u.addProperty("created", now());
        u.addProperty("userType", 0);
        s.coll("users").add(u);
        // a new user is given the new-gift coupons: the data's coupons of no user marked isNewGift
        for (JsonObject gift : s.where("coupons", k -> str(k, "userId") == null && integer(k, "isNewGift") == 1)) {
            JsonObject k = gift.deepCopy();
            k.addProperty("couponId", s.nextId("coupons", "couponId"));
            k.addProperty("userId", str(u, "userId"));
            s.coll("coupons").add(k);
        }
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
        if (str(u, "phoneNumber") != null) {
            d.addProperty("userMobile", str(u, "phoneNumber"));
        }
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
        d.addProperty("allCollectCount", d.get("collectCount").getAsInt());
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
        return found("goods", "goodsId", id, "商品不存在");
    }

    private JsonObject suitById(String id) {
        return found("suits", "suitId", id, "搭配不存在");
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
        // sort codes of the category page's tabs (3 sales, 4 price up, 5 price down) and the shop's goods tabs
        // (1 the newest, 2 sales, 4 by price, 8 popularity)
        sortGoods(views, ",new,sold,sold,up,down,,,hot", "price".equals(c.opt("sortType")) ? 4 : c.num("sort", 0));
        JsonObject d = pageObject(views, c);
        d.add("goodsList", d.get("list"));
        return d;
    }

    /**
     * Sorts goods views by the order that {@code code} indexes in {@code orders} (comma separated): new (the latest
     * stored first), sold (most pieces sold first), hot (most collected first), up or down (by price); an empty or
     * missing name keeps the data's order.
     */
    private void sortGoods(List<JsonObject> views, String orders, int code) {
        String[] names = orders.split(",");
        switch (code >= 0 && code < names.length ? names[code] : "") {
            case "new":
                java.util.Collections.reverse(views);
                break;
            case "sold":
                views.sort(Comparator.comparingInt((JsonObject g) -> soldCount(str(g, "goodsId"))).reversed());
                break;
            case "hot":
                views.sort(Comparator.comparingInt((JsonObject g) -> integer(g, "collectCount")).reversed());
                break;
            case "up":
                views.sort(Comparator.comparingDouble(g -> num(g, "price")));
                break;
            case "down":
                views.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "price")).reversed());
                break;
            default:
                break;
        }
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

    /** Why the user may not draw under the activity's rule (drawn already, too few activity goods in the cart), or null. */
    private String drawRefused(String userId, JsonObject activity, JsonObject rule) {
        if (!s.where("prizeDraws", w -> userId.equals(str(w, "userId")) && str(activity, "activityId").equals(str(w, "activityId"))
                && str(rule, "ruleId").equals(str(w, "ruleId"))).isEmpty()) {
            return "已经抽过奖了";
        }
        int n = 0;
        for (JsonObject i : s.where("carts", i -> userId.equals(str(i, "userId")) && hasValue(activity.get("goodsIds"), str(i, "goodsId")))) {
            n += integer(i, "count");
        }
        return n >= integer(rule, "count") ? null : "再加购" + (integer(rule, "count") - n) + "件活动商品即可抽奖";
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
        d.addProperty("goodsBuyLimit", integer(s.obj("shop"), "goodsBuyLimit"));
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
        if (couponId != null && !"1".equals(couponId)) { // "1": the user chose none
            o.addProperty("couponId", usableCoupon(c, couponId, null));
        }
        JsonObject shopCoupons = new JsonObject();
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            if (e.getKey().startsWith("shopCoupons[") && !"1".equals(e.getValue())) {
                String seller = e.getKey().substring("shopCoupons[".length(), e.getKey().length() - 1);
                shopCoupons.addProperty(seller, usableCoupon(c, e.getValue(), seller));
            }
        }
        o.add("shopCoupons", shopCoupons);
        JsonObject messages = new JsonObject();
        for (Map<String, String> m : c.rows("messages")) {
            messages.addProperty(m.get("businessUserId"), m.get("message"));
        }
        o.add("messages", messages);
        return o;
    }

    /** The id of an unused coupon the caller holds for the seller's goods (null: a platform coupon), else an error. */
    private String usableCoupon(Call c, String couponId, String seller) {
        JsonObject k = s.find("coupons", "couponId", couponId);
        if (k == null || !c.uid.equals(str(k, "userId")) || integer(k, "status") != 0
                || !Objects.equals(seller, couponSeller(k))) {
            throw error("优惠券不可用");
        }
        return couponId;
    }

    /** The seller whose goods a coupon is for, or null for the platform's coupons. */
    private String couponSeller(JsonObject coupon) {
        return str(s.find("couponDefinitions", "definitionId", str(coupon, "definitionId")), "userId");
    }

    /** The user's coupons for a seller (null: the platform) that an order page offers: unused or chosen. */
    private JsonObject offeredCoupons(String userId, String seller, double total, String chosen, boolean placed) {
        JsonArray list = new JsonArray();
        // a placed order keeps the coupon it took; the others are offered only before it is placed
        for (JsonObject k : s.where("coupons", k -> userId.equals(str(k, "userId"))
                && Objects.equals(seller, couponSeller(k))
                && (integer(k, "status") == 0 && !placed || str(k, "couponId").equals(chosen)))) {
            JsonObject d = k.deepCopy();
            d.addProperty("isAvailable", total >= num(k, "reachPrice")
                    && (integer(k, "endTime") == 0 || integer(k, "endTime") > now()));
            d.addProperty("isSelected", str(k, "couponId").equals(chosen));
            list.add(d);
        }
        return toObject(list);
    }

    /** What a chosen coupon takes off a total that reaches its threshold. */
    private double couponOff(String couponId, double total) {
        JsonObject k = couponId == null ? null : s.find("coupons", "couponId", couponId);
        return k != null && total >= num(k, "reachPrice") ? num(k, "price") : 0;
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
        if (status == NOT_PAID && o.has("orderId")) {
            // the pieces a placed, unpaid order took from the stock are still there for it to pay for
            for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
                for (Map.Entry<String, JsonElement> l : e.getValue().getAsJsonObject().getAsJsonObject("goodsList").entrySet()) {
                    JsonObject line = l.getValue().getAsJsonObject();
                    line.addProperty("stock", integer(line, "stock") + integer(line, "count"));
                    line.addProperty("isSoldOut", integer(line, "stock") <= 0);
                }
            }
        }
        JsonObject shopCoupons = o.has("shopCoupons") ? o.getAsJsonObject("shopCoupons") : new JsonObject();
        JsonObject messages = o.has("messages") ? o.getAsJsonObject("messages") : new JsonObject();
        double total = 0;
        for (Map.Entry<String, JsonElement> e : groups.entrySet()) {
            JsonObject g = e.getValue().getAsJsonObject();
            String seller = str(g, "userId");
            g.add("discount", offeredCoupons(str(o, "userId"), seller, num(g, "totalPrice"), str(shopCoupons, seller), o.has("orderId")));
            g.addProperty("message", messages.has(seller) ? str(messages, seller) : "");
            total += num(g, "totalPrice") + num(g, "shippingPrice") - couponOff(str(shopCoupons, seller), num(g, "totalPrice"));
        }
        d.add("platformDiscountList", offeredCoupons(str(o, "userId"), null, total, str(o, "couponId"), o.has("orderId")));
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
        List<JsonObject> paymentTypes = new ArrayList<>();
        for (JsonElement t : arr(s.obj("shop").get("paymentTypes"))) {
            paymentTypes.add(servedImage(t.getAsJsonObject()));
        }
        d.add("paymentTypes", toObject(paymentTypes));
        d.addProperty("canDelayReceive", status == SHIPPED && !o.has("delayed"));
        d.addProperty("canComment", status == RECEIVED || status == EVALUATED && !o.has("appended"));
        d.addProperty("isComment", o.has("comments"));
        d.addProperty("isAppendComment", o.has("appended"));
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
            case REFUND: return "已退款";
            case EVALUATED: return "已评价";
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
            if (o.has("shopCoupons")) {
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("shopCoupons").entrySet()) {
                    s.find("coupons", "couponId", e.getValue().getAsString()).addProperty("status", 0);
                }
            }
            for (JsonElement e : arr(o.get("items"))) {
                JsonObject it = e.getAsJsonObject();
                JsonObject sku = sku(goodsById(str(it, "goodsId")), str(it, "skuId"));
                sku.addProperty("stock", integer(sku, "stock") + integer(it, "count"));
            }
        }
        return ok();
    }

    // ---------------------------------------------------------------- user part: profile, settings, links

    /** Profile edits in the app's field names, links, short links, notice settings, telemetry. */
    private void userPart() {
        Handler init = table.get("user.init");
        table.put("user.init", c -> {
            // The help page the settings open lies on this server.
            JsonObject d = init.handle(c).getAsJsonObject();
            d.addProperty("helpUrl", base + "m/page/help.html");
            return d;
        });
        Handler modify = table.get("user.modifyInfo");
        table.put("user.modifyInfo", c -> {
            // The app sends fields[userNickname], fields[userSignature], ...; map them to the user's keys.
            Map<String, String> p = new HashMap<>(c.p);
            String[][] names = {{"userNickname", "nickName"}, {"userSignature", "signature"}, {"userSex", "gender"},
                    {"userBirth", "birthday"}, {"location", "location"}, {"homepage", "homepage"}};
            for (String[] n : names) {
                String v = c.p.get("fields[" + n[0] + "]");
                if (v != null && !p.containsKey(n[1])) {
                    p.put(n[1], v);
                }
            }
            JsonObject u = user(c.uid);
            for (String k : new String[]{"height", "weight", "qq", "job", "weixin", "style"}) {
                String v = c.p.get("fields[" + k + "]");
                if (v != null && !v.isEmpty()) {
                    u.addProperty(k, v);
                }
            }
            return modify.handle(new Call(p, c.uid));
        });
        table.put("link.resolver", c -> {
            // A link whose host the app no longer knows is answered with the route the data maps it to.
            String link = java.net.URLDecoder.decode(c.req("link"), java.nio.charset.StandardCharsets.UTF_8);
            java.net.URI uri = java.net.URI.create(link);
            JsonObject d = new JsonObject();
            JsonObject map = s.find("linkRoutes", "host", uri.getHost());
            d.addProperty("success", map == null ? 0 : 1);
            if (map != null) {
                String q = uri.getRawQuery();
                d.addProperty("link", "cyzs://" + str(map, "route") + (q == null ? "" : "?" + q));
            }
            return d;
        });
        table.put("app.getShortLink", c -> {
            String link = c.req("link");
            JsonObject known = s.find("shortLinks", "link", link);
            if (known == null) {
                known = new JsonObject();
                known.addProperty("id", s.nextId("shortLinks", "id"));
                known.addProperty("link", link);
                s.coll("shortLinks").add(known);
            }
            JsonObject d = new JsonObject();
            d.addProperty("shortLink", served(str(s.obj("userSettings"), "shortLinkBase")) + str(known, "id"));
            return d;
        });
        table.put("notify.getAntiDisturb", c -> {
            JsonObject u = user(c.uid);
            JsonObject rule = u.has("antiDisturb") ? u.getAsJsonObject("antiDisturb").deepCopy()
                    : s.obj("userSettings").getAsJsonObject("antiDisturb").deepCopy();
            return rule;
        });
        table.put("notify.setAntiDisturb", c -> {
            JsonObject rule = new JsonObject();
            rule.addProperty("isAntiDisturb", "1".equals(c.opt("isAntiDisturb")));
            rule.addProperty("startTime", c.num("startTime", 0));
            rule.addProperty("endTime", c.num("endTime", 0));
            rule.addProperty("switch", c.num("switch", 0));
            user(c.uid).add("antiDisturb", rule);
            return ok();
        });
        Handler collectedSuits = table.get("suit.getCollectSuitList");
        table.put("suit.getCollectSuitList", c -> {
            // My collections read the page also as "suitList" keyed by suit id, with the owner's name.
            JsonObject d = collectedSuits.handle(c).getAsJsonObject();
            JsonObject bySuit = new JsonObject();
            int usable = 0;
            int discount = 0;
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("list").entrySet()) {
                JsonObject suit = e.getValue().getAsJsonObject().deepCopy();
                JsonObject owner = s.find("users", "userId", str(suit, "userId"));
                suit.addProperty("content", str(suit, "description"));
                suit.addProperty("name", str(suit, "title"));
                suit.addProperty("username", str(owner, "username"));
                suit.addProperty("avatar", str(owner, "avatar"));
                suit.addProperty("isCollected", true);
                suit.addProperty("isCollect", 1);
                usable += integer(suit, "isSoldOut") == 0 ? 1 : 0;
                discount += integer(suit, "isDiscount");
                bySuit.add(str(suit, "suitId"), suit);
            }
            d.add("suitList", bySuit);
            d.addProperty("usableSuitCount", usable);
            d.addProperty("discountSuitCount", discount);
            return d;
        });
        Handler appInfo = table.get("app.getInfo");
        table.put("app.getInfo", c -> {
            // The about page reads the support phone as phoneNumber and the site as businessLink.
            JsonObject d = appInfo.handle(c).getAsJsonObject();
            d.addProperty("phoneNumber", str(s.obj("app"), "supportPhone"));
            d.addProperty("businessLink", served(str(s.obj("userSettings"), "businessLink")));
            return d;
        });
        table.put("social.getFansList", c -> {
            // Fans come as an object keyed by user id, isFollowed as 1 or 0 (SocialUser).
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            JsonObject d = new JsonObject();
            for (JsonObject u : page(socialUsers(s.where("follows", f -> owner.equals(str(f, "targetUserId"))), "userId", c.uid), c, d)) {
                d.add(str(u, "userId"), u);
            }
            return d;
        });
        table.put("social.getFollowList", c -> {
            // The users one follows come as a "list" array; type 1 asks for the content one follows.
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            if (c.num("type", 0) == 1) {
                List<JsonObject> follows = s.where("collects", k -> owner.equals(str(k, "userId")));
                follows.sort(Comparator.comparingInt((JsonObject k) -> integer(k, "created")).reversed());
                List<JsonObject> contents = new ArrayList<>();
                for (JsonObject k : follows) {
                    JsonObject v = followedContent(k, c.uid);
                    if (v != null) {
                        contents.add(v);
                    }
                }
                return pageArray(contents, c);
            }
            return pageArray(socialUsers(s.where("follows", f -> owner.equals(str(f, "userId"))), "targetUserId", c.uid), c);
        });
        table.put("goods.getCategories", c -> {
            // the goods categories' names, as CategoryCache reads them (user.init's goodsCategoryUpdateTime asks for them)
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : s.all("goodsCategories")) {
                JsonObject d = new JsonObject();
                d.addProperty("categoryId", str(cat, "categoryId"));
                d.addProperty("categoryName", str(cat, "name"));
                out.add(d);
            }
            JsonObject d = new JsonObject();
            d.add("list", toObject(out));
            return d;
        });
        table.put("goods.getCollectCategoryList", c -> {
            // The categories of one's collected goods, with how many of them each holds.
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : s.all("goodsCategories")) {
                int n = count(s.all("goods"), g -> str(cat, "categoryId").equals(str(g, "categoryId"))
                        && collected(owner, "goods", str(g, "goodsId")));
                if (n > 0) {
                    JsonObject d = cat.deepCopy();
                    d.addProperty("count", n);
                    out.add(d);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", toObject(out));
            return d;
        });
        table.put("goods.getCollectAppendList", c -> {
            // Goods one might like under the collection: those not collected yet.
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : s.where("goods", g -> !collected(owner, "goods", str(g, "goodsId")))) {
                views.add(goodsView(g, c.uid));
            }
            JsonObject d = pageArray(views, c);
            d.add("goodsList", d.get("list"));
            return d;
        });
        table.put("social.getRecommendList", c -> {
            // Users worth following: signed-up users the viewer does not follow yet, most suits first.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> integer(u, "isAnonymous") == 0 && !str(u, "userId").equals(c.uid)
                    && (c.uid == null || !following(c.uid, str(u, "userId"))))) {
                JsonObject d = publicUser(u, c.uid);
                List<JsonObject> suits = s.where("suits", x -> str(u, "userId").equals(str(x, "userId")));
                d.addProperty("suitCount", suits.size());
                d.addProperty("reason", str(u, "signature"));
                d.add("images", toObject(suits.subList(0, Math.min(3, suits.size()))));
                out.add(d);
            }
            out.sort(Comparator.comparingInt((JsonObject d) -> integer(d, "suitCount")).reversed());
            return pageObject(out, c);
        });
        table.put("user.setDevice", c -> {
            // The push token the app registered, with its push channel, kept on the user.
            JsonObject u = user(c.uid);
            u.addProperty("device", c.req("device"));
            u.addProperty("pushChannel", c.num("pushChannel", 0));
            return ok();
        });
        table.put("user.getRemindMessage", c -> {
            // The reminder the daily push alarm shows: the newest notice to the user (or to all) not read yet.
            List<JsonObject> open = s.where("notices", n -> (str(n, "userId") == null || str(n, "userId").equals(c.uid))
                    && !noticeRead(n, c.uid));
            open.sort(Comparator.comparingInt((JsonObject n) -> integer(n, "created")).reversed());
            JsonObject d = new JsonObject();
            if (!open.isEmpty()) {
                JsonObject m = new JsonObject();
                m.addProperty("title", str(open.get(0), "title") == null ? "" : str(open.get(0), "title"));
                m.addProperty("content", str(open.get(0), "content"));
                m.addProperty("link", str(open.get(0), "link"));
                d.add("message", m);
            }
            return d;
        });
        table.put("log.track", c -> {
            JsonObject t = new JsonObject();
            c.p.forEach((k, v) -> {
                if (!k.equals("session") && !k.equals("method")) {
                    t.addProperty(k, v);
                }
            });
            s.coll("tracks").add(t);
            return ok();
        });
        table.put("menu.getCollectSort", c -> {
            // My collections' six tabs in the stored order ("1".."6" to tab type); the tab of the
            // user's latest collect is the one opened.
            List<String> kinds = Arrays.asList("suit", "goods", "work", "media", "thread", "article");
            JsonObject sorts = new JsonObject();
            JsonArray tabs = s.obj("userSettings").getAsJsonArray("collectTabs");
            for (int i = 0; i < tabs.size(); i++) {
                sorts.add(String.valueOf(i + 1), tabs.get(i));
            }
            JsonObject latest = null;
            for (JsonObject k : s.where("collects", k -> c.uid.equals(str(k, "userId")) && kinds.contains(str(k, "type")))) {
                latest = latest == null || integer(k, "created") >= integer(latest, "created") ? k : latest;
            }
            JsonObject d = new JsonObject();
            d.add("tabSorts", sorts);
            d.addProperty("selectTab", latest == null ? tabs.get(0).getAsInt() : kinds.indexOf(str(latest, "type")));
            return d;
        });
        table.put("forum.getCollectList", c -> {
            // The threads a user collected (the viewed user's, else one's own), newest first, as a "list" array.
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject x : s.where("posts", x -> collected(owner, "thread", str(x, "threadId")))) {
                views.add(threadView(x, c.uid));
            }
            views.sort(Comparator.comparingInt((JsonObject x) -> integer(x, "created")).reversed());
            return pageArray(views, c);
        });
        table.put("fashion.getCollectArticleList", c -> {
            // The articles a user collected, as the blogger tabs read them.
            String owner = c.opt("userId") != null ? c.opt("userId") : c.uid;
            List<JsonObject> items = articleViews(s.where("articles", a -> collected(owner, "article", str(a, "articleId"))), c.uid);
            // they are rows of the tab asked; the collections page asks none and lists its tab 1
            items.forEach(a -> a.addProperty("tabType", c.num("tabType", 1)));
            return pageArray(items, c);
        });
        table.put("stylist.getCollectList", c -> {
            // The stylists' works a user liked (collected as "work"), as a "list" array.
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            return pageArray(workViews(s.where("stylistWorks", w -> collected(owner, "work", str(w, "workId"))), c.uid), c);
        });
        table.put("media.getCollectList", c -> {
            // The media a user collected, keyed by position.
            String owner = c.opt("viewUserId") != null ? c.opt("viewUserId") : c.uid;
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject m : s.where("medias", m -> collected(owner, "media", str(m, "mediaId")))) {
                views.add(mediaView(m, c.uid));
            }
            return pageObject(views, c);
        });
        table.put("user.getTabInfo", c -> {
            // A user's page tabs: 3 the user's stylist works, else the threads (2 those collected).
            String owner = c.req("viewUserId");
            JsonObject d;
            if ("3".equals(c.opt("tabId"))) {
                List<JsonObject> works = s.where("stylistWorks", w -> owner.equals(str(w, "userId")));
                works.sort(Comparator.comparingInt((JsonObject w) -> integer(w, "time")).reversed());
                List<JsonObject> views = new ArrayList<>();
                for (JsonObject w : works) {
                    views.add(personalWork(w, c.uid));
                }
                d = pageArray(views, c);
            } else {
                boolean collectedOnes = "2".equals(c.opt("tabId"));
                d = threadPage(s.where("posts", x -> collectedOnes ? collected(owner, "thread", str(x, "threadId"))
                        : owner.equals(str(x, "userId"))), c);
                JsonArray list = new JsonArray();
                d.getAsJsonObject("list").entrySet().forEach(e -> list.add(e.getValue()));
                d.add("list", list);
            }
            d.addProperty("tabId", c.num("tabId", 0));
            return d;
        });
        table.put("blogger.getFollowList", c -> {
            // The bloggers the user follows, as a "list" array.
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject b : s.where("bloggers", b -> bloggerFollowed(c.uid, b))) {
                views.add(bloggerView(b, c.uid));
            }
            return pageArray(views, c);
        });
    }


    /** A stylist work as a user's works tab reads it (PersonalContentDetailModel). */
    private JsonObject personalWork(JsonObject w, String viewer) {
        JsonObject d = workView(w, viewer);
        JsonObject cover = new JsonObject();
        cover.addProperty("image", str(w, "image"));
        cover.addProperty("width", integer(w, "width"));
        cover.addProperty("height", integer(w, "height"));
        d.add("coverImage", cover);
        d.addProperty("createTime", integer(w, "time"));
        d.addProperty("isPraised", collected(viewer, "work", str(w, "workId")) ? 1 : 0);
        d.addProperty("praiseCount", praiseCount(str(w, "workId")));
        d.addProperty("issueNumber", integer(d, "issueNumber"));
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", str(w, "title"));
        share.addProperty("shareContent", str(d, "username"));
        share.addProperty("shareImage", str(w, "image"));
        share.addProperty("shareLink", "cyzs://stylistWorkDetail?viewUserId=" + str(w, "userId") + "&workId=" + str(w, "workId"));
        d.add("shareInfo", share);
        return d;
    }

    /** The users on one side of the follows, as the social lists read them (isFollowed as 1 or 0). */
    /**
     * A followed content row as SocialContent reads it: a forum channel (type 1), a fashion topic (2) or a suit tag
     * (3) with its followers and what came since it was followed (newCount); null for other collects.
     */
    private JsonObject followedContent(JsonObject k, String viewer) {
        String kind = str(k, "type");
        String id = str(k, "itemId");
        int since = integer(k, "created");
        JsonObject item;
        JsonObject d = new JsonObject();
        if ("channel".equals(kind) && (item = s.find("forumChannels", "channelId", id)) != null) {
            d.addProperty("type", 1);
            d.addProperty("link", "cyzs://forumChannel?channelId=" + id);
            d.addProperty("newCount", count(s.all("posts"), p -> id.equals(str(p, "channelId")) && integer(p, "created") > since));
        } else if ("fashionTopic".equals(kind) && (item = s.find("fashionTopics", "topicId", id)) != null) {
            d.addProperty("type", 2);
            d.addProperty("link", "cyzs://mediaTopic?topicId=" + id);
            d.addProperty("newCount", count(s.all("medias"), m -> id.equals(str(m, "topicId")) && integer(m, "publishTime") > since));
        } else if ("suitTag".equals(kind) && (item = s.find("suitTags", "tagId", id)) != null) {
            String name = str(item, "name");
            d.addProperty("type", 3);
            d.addProperty("link", "cyzs://suitlistbytag?tag=" + name);
            d.addProperty("newCount", count(s.all("suits"), x -> hasTag(x, name) && integer(x, "created") > since));
        } else {
            return null;
        }
        d.addProperty("id", id);
        d.addProperty("title", str(item, "name"));
        d.addProperty("icon", str(item, "image"));
        d.addProperty("collectCount", s.where("collects", f -> kind.equals(str(f, "type")) && id.equals(str(f, "itemId"))).size());
        d.addProperty("isCollected", collected(viewer, kind, id) ? 1 : 0);
        return d;
    }

    private List<JsonObject> socialUsers(List<JsonObject> follows, String key, String viewer) {
        List<JsonObject> out = users(follows, key, viewer);
        for (JsonObject u : out) {
            u.addProperty("isFollowed", u.get("isFollowed").getAsBoolean() ? 1 : 0);
        }
        return out;
    }


    // ---------------------------------------------------------------- custom collocation

    /**
     * The collocation test: customsuit.test stores the body answers the steps send (age, height, weight,
     * faceShape, bodyType, color, weaknesses[i], styles[i]) for the user; customsuit.show answers the
     * result page with report groups built from those answers and the suits; body info is read and
     * rewritten from the same record.
     */
    private void collocation() {
        table.put("customsuit.isTest", c -> {
            JsonObject u = user(c.uid);
            JsonObject d = new JsonObject();
            d.addProperty("isTest", u.has("customSuitTest") ? 1 : 0);
            d.addProperty("reportLink", u.has("customSuitTest") ? collocationReportLink(c.uid) : "");
            return d;
        });
        table.put("customsuit.test", c -> {
            user(c.uid).add("customSuitTest", bodyAnswers(c));
            JsonObject d = new JsonObject();
            d.addProperty("reportLink", collocationReportLink(c.uid));
            return d;
        });
        table.put("customsuit.postBodyInfo", c -> {
            JsonObject old = user(c.uid).getAsJsonObject("customSuitTest");
            JsonObject t = bodyAnswers(c);
            // the body info screen sends no styles: those of the test stay
            if (old != null && arr(t.get("styles")).size() == 0) {
                t.add("styles", old.get("styles"));
            }
            user(c.uid).add("customSuitTest", t);
            return successOne(ok());
        });
        table.put("customsuit.getBodyInfo", c -> {
            JsonObject t = user(c.uid).getAsJsonObject("customSuitTest");
            JsonObject d = t == null ? new JsonObject() : t.deepCopy();
            d.add("bodyInfo", d.deepCopy());
            return d;
        });
        table.put("customsuit.show", c -> {
            JsonObject t = user(c.uid).getAsJsonObject("customSuitTest");
            JsonObject d = pageObject(suitViews(s.all("suits"), c.uid), c);
            d.addProperty("refreshCount", t == null ? 0 : integer(d, "total"));
            d.addProperty("shareTitle", "我的定制穿搭");
            d.addProperty("shareContent", t == null ? "" : str(t, "bodyType") + " " + str(t, "faceShape"));
            d.addProperty("shareLink", collocationReportLink(c.uid));
            JsonObject groups = new JsonObject();
            if (t != null) {
                addReportGroup(groups, 1, "身形", arrOf(t.get("bodyType")));
                addReportGroup(groups, 2, "脸型", arrOf(t.get("faceShape")));
                addReportGroup(groups, 3, "肤色", arrOf(t.get("color")));
                addReportGroup(groups, 4, "风格", arr(t.get("styles")));
                addReportGroup(groups, 5, "弱点", arr(t.get("weaknesses")));
            }
            d.add("testResult", groups);
            return d;
        });
        table.put("customsuit.showReport", c -> ok());
        table.put("customsuit.bodyTypeJudge", c -> {
            // shoulders, bust, waist and hip in cm: the usual proportions of the five body shapes
            int shoulder = c.num("shoulderWidth", 0), bust = c.num("bust", 0), waist = c.num("waist", 0),
                    hip = c.num("hip", 0);
            String type;
            if (hip - bust >= 5 && hip - waist >= 18) {
                type = "梨形";
            } else if (bust - hip >= 5 || shoulder * 2.5 > hip + 10) {
                type = "倒三角";
            } else if (bust - waist >= 20 && hip - waist >= 20) {
                type = "沙漏形";
            } else if (waist >= bust - 5 && waist >= hip - 10) {
                type = "苹果形";
            } else {
                type = "直筒形";
            }
            JsonObject d = new JsonObject();
            d.addProperty("bodyType", type);
            return d;
        });
        table.put("content.getPractice", c -> {
            JsonObject p = practiceById(c.num("practiceId", 0));
            JsonObject answer = practiceAnswer(c.uid, str(p, "practiceId"));
            JsonObject d = p.deepCopy();
            d.addProperty("joinCount", s.where("practiceAnswers", a -> str(p, "practiceId").equals(str(a, "practiceId"))).size());
            d.addProperty("isLog", answer == null ? 0 : 1);
            if (answer != null) {
                practiceResult(d, c.uid, p, answer);
            } else {
                // the test judges a tap from the practice's correctOptionIds, sent as they are
                d.add("selectedOptionIds", new JsonArray());
            }
            return d;
        });
        table.put("content.practice", c -> {
            JsonObject p = practiceById(c.num("practiceId", 0));
            JsonObject answer = practiceAnswer(c.uid, str(p, "practiceId"));
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("userId", c.uid);
                answer.addProperty("practiceId", str(p, "practiceId"));
                s.coll("practiceAnswers").add(answer);
            }
            int option = c.num("optionIds[]", 0);
            answer.addProperty("optionId", option);
            boolean correct = false;
            for (JsonElement id : arr(p.get("correctOptionIds"))) {
                correct |= id.getAsInt() == option;
            }
            answer.addProperty("correct", correct);
            JsonObject d = new JsonObject();
            practiceResult(d, c.uid, p, answer);
            return d;
        });
    }

    /** A practice by id; 0 (or an unknown id) is the first one. */
    private JsonObject practiceById(int id) {
        JsonObject p = s.find("practices", "practiceId", String.valueOf(id));
        return p != null ? p : s.all("practices").get(0);
    }

    private JsonObject practiceAnswer(String userId, String practiceId) {
        List<JsonObject> mine = s.where("practiceAnswers",
                a -> String.valueOf(userId).equals(str(a, "userId")) && practiceId.equals(str(a, "practiceId")));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /**
     * What an answered practice shows: the right and the chosen options, the share of right answers of
     * all users, and the user's score (answers, right ones, longest run of right ones, the share of
     * users with fewer right answers).
     */
    private void practiceResult(JsonObject d, String userId, JsonObject p, JsonObject answer) {
        d.add("correctOptionIds", arr(p.get("correctOptionIds")).deepCopy());
        JsonArray selected = new JsonArray();
        selected.add(integer(answer, "optionId"));
        d.add("selectedOptionIds", selected);
        List<JsonObject> all = s.where("practiceAnswers", a -> str(p, "practiceId").equals(str(a, "practiceId")));
        long right = all.stream().filter(a -> a.get("correct").getAsBoolean()).count();
        d.addProperty("globalCorrectRatio", all.isEmpty() ? 0 : (int) (right * 100 / all.size()));
        Map<String, Integer> rightByUser = new HashMap<>();
        int count = 0, correct = 0, combo = 0, maxCombo = 0;
        for (JsonObject a : s.all("practiceAnswers")) {
            boolean ok = a.get("correct").getAsBoolean();
            rightByUser.merge(str(a, "userId"), ok ? 1 : 0, Integer::sum);
            if (String.valueOf(userId).equals(str(a, "userId"))) {
                count++;
                correct += ok ? 1 : 0;
                combo = ok ? combo + 1 : 0;
                maxCombo = Math.max(maxCombo, combo);
            }
        }
        final int mineRight = correct;
        long fewer = rightByUser.values().stream().filter(n -> n < mineRight).count();
        int defeat = rightByUser.size() <= 1 ? 100 : (int) (fewer * 100 / (rightByUser.size() - 1));
        JsonObject score = new JsonObject();
        score.addProperty("practiceCount", count);
        score.addProperty("correctCount", correct);
        score.addProperty("defeat", "击败了" + defeat + "%的用户");
        score.addProperty("content", answer.get("correct").getAsBoolean() ? "答对了！" + str(p, "tips") : "答错了，" + str(p, "tips"));
        d.add("score", score);
        d.addProperty("maxCombo", maxCombo);
        d.addProperty("content", score.get("content").getAsString());
    }

    /** Where the app opens a user's collocation report (a page of the site). */
    private static String collocationReportLink(String userId) {
        return "http://127.0.0.1/m/customsuit/report?userId=" + userId;
    }

    /** The body answers of a customsuit.test / postBodyInfo request. */
    private static JsonObject bodyAnswers(Call c) {
        JsonObject t = new JsonObject();
        for (String k : new String[] {"age", "height", "weight", "faceShape", "bodyType", "color"}) {
            if (c.opt(k) != null) {
                t.addProperty(k, c.opt(k));
            }
        }
        for (String list : new String[] {"weaknesses", "styles"}) {
            JsonArray a = new JsonArray();
            for (int i = 0; c.opt(list + "[" + i + "]") != null; i++) {
                a.add(c.opt(list + "[" + i + "]"));
            }
            t.add(list, a);
        }
        return t;
    }

    private static JsonArray arrOf(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) {
            a.add(e);
        }
        return a;
    }

    /** One report group (ReportTagGroup): the user's answers as highlighted tags linking to their suits. */
    private static void addReportGroup(JsonObject groups, int type, String name, JsonArray answers) {
        if (answers.size() == 0) {
            return;
        }
        JsonObject list = new JsonObject();
        for (int i = 0; i < answers.size(); i++) {
            String answer = answers.get(i).getAsString();
            JsonObject tag = new JsonObject();
            tag.addProperty("id", type + "_" + i);
            tag.addProperty("name", answer);
            tag.addProperty("type", type);
            tag.addProperty("image", "");
            tag.addProperty("link", "cyzs://suitlistbytag?tag=" + answer);
            tag.addProperty("highlight", 1);
            list.add(String.valueOf(i), tag);
        }
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("type", type);
        g.add("list", list);
        groups.add(String.valueOf(type), g);
    }

}
