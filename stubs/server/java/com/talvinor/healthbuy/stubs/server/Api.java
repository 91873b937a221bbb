/*
 * Stand-in for the app's backend, token service and world-time service, for tests and local runs.
 *
 * Api: the REST API under /rest/v1.0/ as declared in the app's network/service/*.kt. Every answer
 * is computed from the request and the Store; JSON field names follow the app's Gson models.
 * Reads are open to the guest (user id 0); writes need a signed-in account (guest: 403 GuestNotAllowed).
 */
package com.talvinor.healthbuy.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.talvinor.healthbuy.stubs.server.Store.DAY;
import static com.talvinor.healthbuy.stubs.server.Store.bool;
import static com.talvinor.healthbuy.stubs.server.Store.byId;
import static com.talvinor.healthbuy.stubs.server.Store.fmt;
import static com.talvinor.healthbuy.stubs.server.Store.num;
import static com.talvinor.healthbuy.stubs.server.Store.pub;
import static com.talvinor.healthbuy.stubs.server.Store.str;
import static com.talvinor.healthbuy.stubs.server.Store.time;

final class Api {
    interface Handler {
        Object run(Http.Req r, Store.User u);
    }

    private record Route(String method, String[] segs, boolean member, Handler h) {
        int literals() {
            int n = 0;
            for (String s : segs) if (!s.startsWith("{")) n++;
            return n;
        }
    }

    private final Store s;
    private final List<Route> routes = new ArrayList<>();

    Store store() {
        return s;
    }

    Api(Store store) {
        this.s = store;
        // events, banner, lottery
        get("event", this::events);
        get("event/{id}", (r, u) -> pub(need(byId(s.events, r.varInt("id")), "event")));
        get("banner/top", (r, u) -> s.banner == null ? new JsonObject() : pub(s.banner));
        get("event/drawing/{id}", (r, u) -> s.drawingJson(need(s.drawing(r.varInt("id")), "drawing"), u));
        get("event/drawing/{status}/win", this::winners);
        member("POST", "event/drawing/{id}/draw", this::draw);
        member("PUT", "event/drawing/{drawingId}/win/{winId}/contact", this::winnerContact);
        // coupons, products, sale items
        get("coupon", (r, u) -> shopList(r, s.coupons));
        get("coupon/{id}", (r, u) -> pub(need(byId(s.coupons, r.varInt("id")), "coupon")));
        get("physicalProduct", (r, u) -> shopList(r, s.products));
        get("physicalProduct/{id}", (r, u) -> pub(need(byId(s.products, r.varInt("id")), "physicalProduct")));
        get("saleItem", this::saleItems);
        member("POST", "shopper/{id}/wallet/coupon", this::buyCoupon);
        get("shopper/{id}/wallet/coupon", this::walletCoupons);
        get("shopper/{id}/wallet/coupon/{couponId}", (r, u) -> s.walletCouponJson(walletCoupon(r, self(r, u, "id")), now()));
        member("PATCH", "shopper/{id}/wallet/coupon/{couponId}", this::useCoupon);
        member("POST", "shopper/{id}/wallet/physicalProduct", this::buyProduct);
        get("shopper/{id}/wallet/physicalProduct", this::walletProducts);
        // config
        get("config/{kind}", this::configList);
        // food
        get("food", this::search);
        get("food/ean/{ean}", this::byEan);
        get("food/favorite", this::favorites);
        get("food/record", this::records);
        get("food/{id}", (r, u) -> foodDetail(r, u, false));
        get("food/{id}/recommendation", this::recommendation);
        member("POST", "food/{id}/favorite", (r, u) -> favorite(r, u, false, true));
        member("PATCH", "food/{id}/favorite", (r, u) -> favorite(r, u, false, false));
        member("POST", "food/{id}/foodEntry", (r, u) -> addEntry(r, u, false));
        member("POST", "food/{id}/report/photo", this::reportPhoto);
        member("POST", "food/{id}/report", this::report);
        member("POST", "data/food/upload", this::uploadFood);
        member("PATCH", "data/food/upload/ean/{id}/photo", this::uploadFoodPhoto);
        get("myFood", this::myFoods);
        member("POST", "myFood", this::createMyFood);
        member("DELETE", "myFood", this::deleteMyFoods);
        get("myFood/limitConstraint", (r, u) -> myFoodLimit(u));
        member("PATCH", "myFood/limitConstraint", this::unlockMyFood);
        get("myFood/{id}", (r, u) -> foodDetail(r, u, true));
        member("POST", "myFood/{id}/favorite", (r, u) -> favorite(r, u, true, true));
        member("PATCH", "myFood/{id}/favorite", (r, u) -> favorite(r, u, true, false));
        member("POST", "myFood/{id}/foodEntry", (r, u) -> addEntry(r, u, true));
        // food entries
        get("foodEntry", this::entries);
        member("DELETE", "foodEntry/{id}", this::deleteEntry);
        get("foodEntry/nutrition", this::nutrition);
        get("foodEntry/calories", this::entryNutrients);
        get("foodEntry/meal/calories", this::mealCalories);
        get("foodEntry/date", this::entryDays);
        member("POST", "foodEntry/analytics", this::unlockAnalytics);
        // profile
        get("shopper/me", (r, u) -> profile(u, dayStart(r, u)));
        get("shopper/deletion", (r, u) -> u.deletion == null ? new JsonObject() : u.deletion.deepCopy());
        member("POST", "shopper/deletion", this::applyDeletion);
        member("PATCH", "deletion/{id}", this::cancelDeletion);
        route("POST", "shopper/mailMessage", false, this::mailMessage);
        get("shopper/{userId}", (r, u) -> {
            self(r, u, "userId");
            return profile(u, dayStart(r, u));
        });
        member("PATCH", "shopper/{userId}", this::updateShopper);
        get("shopper/{userId}/wallet", (r, u) -> {
            self(r, u, "userId");
            JsonArray a = new JsonArray();
            a.add(s.wallet(u));
            return a;
        });
        member("PUT", "shopper/{userId}/contact", this::updateContact);
        get("avatarInstance", this::avatarList);
        member("POST", "avatarInstance", this::buyAvatar);
        member("PUT", "shopper/{userId}/avatarInstance", this::putAvatar);
        member("POST", "record", this::record);
        // feed
        get("topicFeedItem/current", this::topic);
        get("feed", this::feedAll);
        get("feed/{type}", this::feedByType);
        get("feed/{type}/{id}", this::feedItem);
    }

    private void get(String path, Handler h) {
        route("GET", path, false, h);
    }

    private void member(String method, String path, Handler h) {
        route(method, path, true, h);
    }

    private void route(String method, String path, boolean member, Handler h) {
        routes.add(new Route(method, path.split("/"), member, h));
    }

    /** Runs the route for a path under /rest/v1.0/ (rest = the part after that prefix). */
    Http.Res dispatch(Http.Req r, String rest, Store.User u) {
        String[] segs = rest.isEmpty() ? new String[0] : rest.split("/");
        Route best = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (!matches(rt.segs, segs)) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            if (best == null || rt.literals() > best.literals()) best = rt;
        }
        if (best == null) {
            throw pathKnown ? new Http.ApiError(405, "MethodNotAllowed", r.method + " not allowed on " + rest)
                : new Http.ApiError(404, "NotFound", "no endpoint " + rest);
        }
        for (int i = 0; i < best.segs.length; i++) {
            if (best.segs[i].startsWith("{")) r.vars.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
        }
        if (best.member && u.guest()) throw new Http.ApiError(403, "GuestNotAllowed", "sign in to do this");
        Object out = best.h.run(r, u);
        if (out instanceof Http.Res res) return res;
        if (out == null) return Http.Res.empty(204);
        return json(200, (JsonElement) out);
    }

    private static boolean matches(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segs[i])) return false;
        }
        return true;
    }

    Http.Res json(int status, JsonElement e) {
        return new Http.Res(status, s.gson.toJson(e).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A page of a list with X-Total-Count carrying the full count. */
    private Http.Res page(List<JsonObject> all, int offset, int max) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, offset);
        for (int i = from; i < all.size() && a.size() < Math.max(0, max); i++) a.add(all.get(i));
        return json(200, a).header("X-Total-Count", String.valueOf(all.size()));
    }

    private static <T> T need(T o, String what) {
        if (o == null) throw new Http.ApiError(404, "NotFound", "no such " + what);
        return o;
    }

    private static long now() {
        return Store.now();
    }

    private static Http.ApiError bad(String code, String msg) {
        return new Http.ApiError(400, code, msg);
    }

    /** The {id} of shopper/{id}/... must be the caller's own id ("me" also accepted). */
    private Store.User self(Http.Req r, Store.User u, String var) {
        String v = r.var(var);
        if (!"me".equals(v) && !String.valueOf(u.id).equals(v)) {
            throw new Http.ApiError(403, "Forbidden", "not your account");
        }
        return u;
    }

    private int coinsNeeded(Store.User u, int cost) {
        if (u.coins < cost) throw bad("CoinNotEnough", "not enough coins: " + u.coins + " < " + cost);
        u.coins -= cost;
        return cost;
    }

    // ================================================================== events and lottery

    private Object events(Http.Req r, Store.User u) {
        long now = now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.sortedByWeight(s.events)) {
            if (Store.within(e, "startTime", "expirationTime", now)) out.add(pub(e));
        }
        return page(out, 0, r.qInt("max", 20));
    }

    private Object draw(Http.Req r, Store.User u) {
        JsonObject d = need(s.drawing(r.varInt("id")), "drawing");
        long now = now();
        if (!Store.within(d, "startTime", "expirationTime", now)) throw bad("DrawingClosed", "this drawing is not open");
        JsonObject view = s.drawingJson(d, u);
        if (view.get("drawsRemaining").getAsInt() <= 0) throw bad("NoDrawsRemaining", "no draws left today");
        int cost = d.has("cost") ? d.get("cost").getAsInt() : 0;
        coinsNeeded(u, cost);
        u.bump("draw:" + d.get("id").getAsInt(), now);
        JsonObject prize = pickPrize(d);
        int drawId = s.newId();
        JsonObject res = new JsonObject();
        res.addProperty("dateCreated", fmt(now));
        res.addProperty("id", drawId);
        res.addProperty("coinSpent", cost);
        if (prize != null) {
            prize.addProperty("quota", Math.max(0, prize.get("quota").getAsInt() - 1));
            Store.Win w = new Store.Win();
            w.id = s.newId();
            w.drawId = drawId;
            w.drawingId = d.get("id").getAsInt();
            w.userId = u.id;
            w.prize = prize;
            w.time = now;
            String cls = str(prize, "className") == null ? "" : str(prize, "className");
            if (cls.endsWith("CoinPrize")) {
                u.coins += prize.has("_coins") ? prize.get("_coins").getAsInt() : 0;
                w.contactCreated = true;
            } else if (cls.endsWith("CouponPrize")) {
                JsonObject coupon = prize.has("_couponId") ? byId(s.coupons, prize.get("_couponId").getAsInt()) : null;
                if (coupon != null) {
                    Store.WalletCoupon wc = new Store.WalletCoupon();
                    wc.id = s.newId();
                    wc.couponId = coupon.get("id").getAsInt();
                    wc.skuCode = s.takeSku(coupon);
                    wc.time = now;
                    u.coupons.add(wc);
                }
                w.contactCreated = true;
            }
            s.wins.add(w);
            res.add("win", s.winJson(w, false));
        }
        res.add("drawing", s.drawingJson(d, u));
        res.add("user", s.drawUser(u.id, null));
        return res;
    }

    /** Weighted pick among prizes with quota left, or null (no win); deterministic for a given seed. */
    private JsonObject pickPrize(JsonObject d) {
        if (s.forceDrawSet) {
            s.forceDrawSet = false;
            if (s.forcedDraw == null || s.forcedDraw.isEmpty()) return null;
            JsonObject p = s.prize(d, s.forcedDraw);
            return p != null && p.get("quota").getAsInt() > 0 ? p : null;
        }
        int lose = d.has("_loseWeight") ? d.get("_loseWeight").getAsInt() : 100;
        List<JsonObject> open = new ArrayList<>();
        int total = lose;
        for (JsonElement e : d.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("quota").getAsInt() > 0) {
                open.add(p);
                total += p.has("_weight") ? p.get("_weight").getAsInt() : 1;
            }
        }
        int roll = s.lotteryRandom.nextInt(Math.max(1, total));
        for (JsonObject p : open) {
            roll -= p.has("_weight") ? p.get("_weight").getAsInt() : 1;
            if (roll < 0) return p;
        }
        return null;
    }

    private static final List<String> CURRENT = List.of("current", "now", "active", "this", "ongoing", "open");
    private static final List<String> LAST = List.of("last", "previous", "lastweek", "last_week", "past", "finished", "ended", "expired", "closed", "done");
    private static final List<String> MINE = List.of("mine", "me", "user", "my");

    /**
     * Wins by drawing status: "current" (drawings open now), "last" (the latest ended drawing), a drawing
     * id, "mine" (the caller's wins); anything else lists every win. Newest first.
     */
    private Object winners(Http.Req r, Store.User u) {
        String status = r.var("status").toLowerCase(Locale.ROOT);
        boolean simple = Boolean.TRUE.equals(r.qBool("simple"));
        long now = now();
        Set<Integer> drawingIds = new LinkedHashSet<>();
        boolean mine = MINE.contains(status), all = false;
        if (status.matches("\\d+")) {
            drawingIds.add(Integer.parseInt(status));
        } else if (CURRENT.contains(status)) {
            for (JsonObject d : s.drawings) if (Store.within(d, "startTime", "expirationTime", now)) drawingIds.add(d.get("id").getAsInt());
        } else if (LAST.contains(status)) {
            JsonObject latest = null;
            for (JsonObject d : s.drawings) {
                String exp = str(d, "expirationTime");
                if (exp != null && time(exp) < now && (latest == null || time(exp) > time(str(latest, "expirationTime")))) latest = d;
            }
            if (latest != null) drawingIds.add(latest.get("id").getAsInt());
        } else if (!mine) {
            all = true;
        }
        List<Store.Win> list = new ArrayList<>();
        for (Store.Win w : s.wins) {
            if (mine ? w.userId == u.id : (all || drawingIds.contains(w.drawingId))) list.add(w);
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<JsonObject> out = new ArrayList<>();
        for (Store.Win w : list) out.add(s.winJson(w, simple));
        return page(out, 0, Integer.MAX_VALUE);
    }

    private Object winnerContact(Http.Req r, Store.User u) {
        int drawingId = r.varInt("drawingId"), winId = r.varInt("winId");
        Store.Win win = null;
        for (Store.Win w : s.wins) if (w.id == winId && w.drawingId == drawingId && w.userId == u.id) win = w;
        need(win, "win");
        JsonObject c = contactFrom(r.jsonObject(), null);
        for (String k : List.of("name", "phone")) {
            if (str(c, k) == null || str(c, k).isBlank()) throw bad("InvalidContact", k + " is required");
        }
        checkEmail(c);
        win.contact = c;
        win.contactCreated = true;
        return c.deepCopy();
    }

    // ================================================================== shop

    private Object shopList(Http.Req r, List<JsonObject> items) {
        long now = now();
        Double lat = r.q("latitude") == null ? null : r.qDouble("latitude", 0);
        Double lng = r.q("longitude") == null ? null : r.qDouble("longitude", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : Store.sortedByWeight(items)) {
            if (!Store.within(it, "startVisible", "endVisible", now)) continue;
            if (!filtersMatch(r, it)) continue;
            if (lat != null && lng != null && !it.has("location")) continue;
            out.add(it);
        }
        if (lat != null && lng != null) {
            double la = lat, lo = lng;
            double radius = r.qDouble("distance", r.qDouble("radius", -1));
            out.removeIf(it -> radius > 0 && distanceKm(la, lo, it.getAsJsonObject("location")) > radius);
            out.sort(Comparator.comparingDouble(it -> distanceKm(la, lo, it.getAsJsonObject("location"))));
        }
        List<JsonObject> pubs = new ArrayList<>();
        for (JsonObject it : out) {
            JsonObject p = pub(it);
            if (lat != null && lng != null) p.addProperty("distance", Math.round(distanceKm(lat, lng, it.getAsJsonObject("location")) * 1000));
            pubs.add(p);
        }
        return page(pubs, r.qInt("offset", 0), r.qInt("max", 20));
    }

    /**
     * Query filters on shop lists: type=hot|ec|store (hot flag, online coupon with a url, in-store coupon
     * without one), hot, online/ec, store, keywords, or any scalar field; latitude+longitude keep items
     * with a location, nearest first.
     */
    private static boolean filtersMatch(Http.Req r, JsonObject it) {
        for (Map.Entry<String, String> q : r.query.entrySet()) {
            String k = q.getKey(), v = q.getValue();
            if (v == null || v.isEmpty()) continue;
            switch (k) {
                case "offset", "max", "latitude", "longitude", "distance", "radius", "sort", "order" -> {
                }
                case "hot" -> {
                    if (bool(it, "hot") != Boolean.parseBoolean(v)) return false;
                }
                case "type" -> {
                    switch (v.toLowerCase(Locale.ROOT)) {
                        case "hot" -> {
                            if (!bool(it, "hot")) return false;
                        }
                        case "ec", "online", "eshop" -> {
                            if (str(it, "url") == null) return false;
                        }
                        case "store", "offline", "nearby" -> {
                            if (str(it, "url") != null) return false;
                        }
                        default -> {
                        }
                    }
                }
                case "online", "ec", "isOnline", "eshop" -> {
                    if ((str(it, "url") != null) != Boolean.parseBoolean(v)) return false;
                }
                case "store", "offline", "isStore" -> {
                    if (it.has("location") != Boolean.parseBoolean(v)) return false;
                }
                case "keywords", "keyword" -> {
                    String name = (str(it, "name") + " " + str(it, "subtitle")).toLowerCase(Locale.ROOT);
                    if (!name.contains(v.toLowerCase(Locale.ROOT))) return false;
                }
                default -> {
                    if (it.has(k) && it.get(k).isJsonPrimitive() && !it.get(k).getAsString().equalsIgnoreCase(v)) return false;
                }
            }
        }
        return true;
    }

    static double distanceKm(double lat, double lng, JsonObject loc) {
        double la2 = loc.get("latitude").getAsDouble(), lo2 = loc.get("longitude").getAsDouble();
        double dLat = Math.toRadians(la2 - lat), dLng = Math.toRadians(lo2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object saleItems(Http.Req r, Store.User u) {
        long now = now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : Store.sortedByWeight(s.saleItems)) if (Store.within(it, "startVisible", "endVisible", now)) out.add(pub(it));
        return page(out, 0, r.qInt("max", 50));
    }

    private static int idFrom(JsonObject body, String wrapper) {
        JsonElement e = body.get(wrapper);
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("id")) return e.getAsJsonObject().get("id").getAsInt();
        if (e != null && e.isJsonPrimitive()) return e.getAsInt();
        for (String k : List.of(wrapper + "Id", "id")) if (body.has(k) && body.get(k).isJsonPrimitive()) return body.get(k).getAsInt();
        throw bad("InvalidRequest", "missing " + wrapper + ".id");
    }

    private void checkBuyable(Store.User u, JsonObject item, long now) {
        if (!Store.within(item, "startTime", "expirationTime", now)) throw bad("NotAvailable", "not available now");
        if (item.has("buysRemaining") && !item.get("buysRemaining").isJsonNull() && item.get("buysRemaining").getAsInt() <= 0) {
            throw bad("SoldOut", "sold out");
        }
        if (bool(item, "proOnly") && u.inAppPurchase == null) throw new Http.ApiError(403, "ProOnly", "for subscribers only");
    }

    private static void takeOne(JsonObject item) {
        if (item.has("buysRemaining") && !item.get("buysRemaining").isJsonNull()) {
            item.addProperty("buysRemaining", item.get("buysRemaining").getAsInt() - 1);
        }
    }

    private Object buyCoupon(Http.Req r, Store.User u) {
        self(r, u, "id");
        JsonObject coupon = need(byId(s.coupons, idFrom(r.jsonObject(), "coupon")), "coupon");
        long now = now();
        checkBuyable(u, coupon, now);
        if (!bool(coupon, "singleUse")) {
            for (Store.WalletCoupon wc : u.coupons) {
                if (wc.couponId == coupon.get("id").getAsInt()) throw bad("AlreadyOwned", "you already have this coupon");
            }
        }
        coinsNeeded(u, coupon.get("coinValue").getAsInt());
        takeOne(coupon);
        Store.WalletCoupon wc = new Store.WalletCoupon();
        wc.id = s.newId();
        wc.couponId = coupon.get("id").getAsInt();
        wc.skuCode = s.takeSku(coupon);
        wc.time = now;
        u.coupons.add(wc);
        return json(201, s.walletCouponJson(wc, now));
    }

    private Object walletCoupons(Http.Req r, Store.User u) {
        self(r, u, "id");
        Boolean usable = r.qBool("usable");
        long now = now();
        List<Store.WalletCoupon> list = new ArrayList<>(u.coupons);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<JsonObject> out = new ArrayList<>();
        for (Store.WalletCoupon wc : list) {
            if (usable == null || usable == s.couponUsable(wc, now)) out.add(s.walletCouponJson(wc, now));
        }
        return page(out, r.qInt("offset", 0), r.qInt("max", 100));
    }

    /** {couponId}: the wallet entry id, or else the coupon's own id (first usable entry of it). */
    private Store.WalletCoupon walletCoupon(Http.Req r, Store.User u) {
        int id = r.varInt("couponId");
        for (Store.WalletCoupon wc : u.coupons) if (wc.id == id) return wc;
        long now = now();
        Store.WalletCoupon any = null;
        for (Store.WalletCoupon wc : u.coupons) {
            if (wc.couponId == id) {
                if (s.couponUsable(wc, now)) return wc;
                any = wc;
            }
        }
        return need(any, "wallet coupon");
    }

    private Object useCoupon(Http.Req r, Store.User u) {
        self(r, u, "id");
        Store.WalletCoupon wc = walletCoupon(r, u);
        long now = now();
        JsonObject body = r.looksJson() ? r.jsonObject() : new JsonObject();
        boolean reactivate = body.has("active") && body.get("active").getAsBoolean() && !body.has("used");
        if (reactivate) throw bad("InvalidRequest", "a used coupon cannot be made active again");
        if (!s.couponUsable(wc, now)) throw bad("CouponNotUsable", "this coupon is used or expired");
        JsonObject coupon = byId(s.coupons, wc.couponId);
        if (bool(coupon, "singleUse")) {
            wc.redemptionTime = now;
            wc.count = 0;
        }
        return s.walletCouponJson(wc, now);
    }

    private Object buyProduct(Http.Req r, Store.User u) {
        self(r, u, "id");
        JsonObject body = r.jsonObject();
        JsonObject product = need(byId(s.products, idFrom(body, "physicalProduct")), "physicalProduct");
        long now = now();
        checkBuyable(u, product, now);
        for (Store.WalletProduct wp : u.products) {
            if (wp.productId == product.get("id").getAsInt()) throw bad("AlreadyOwned", "you already have this product");
        }
        JsonObject c = contactFrom(body, null);
        for (String k : List.of("name", "phone", "email", "addressCity", "addressDistrict", "addressStreet")) {
            if (str(c, k) == null || str(c, k).isBlank()) throw bad("InvalidContact", k + " is required");
        }
        checkEmail(c);
        coinsNeeded(u, product.get("coinValue").getAsInt());
        takeOne(product);
        Store.WalletProduct wp = new Store.WalletProduct();
        wp.id = s.newId();
        wp.productId = product.get("id").getAsInt();
        wp.serialNumber = "HB" + product.get("id").getAsInt() + "-" + wp.id;
        wp.contact = c;
        wp.time = now;
        u.products.add(wp);
        return json(201, s.walletProductJson(wp));
    }

    private Object walletProducts(Http.Req r, Store.User u) {
        self(r, u, "id");
        List<Store.WalletProduct> list = new ArrayList<>(u.products);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<JsonObject> out = new ArrayList<>();
        for (Store.WalletProduct wp : list) out.add(s.walletProductJson(wp));
        return page(out, r.qInt("offset", 0), r.qInt("max", 100));
    }

    // ================================================================== config

    private Object configList(Http.Req r, Store.User u) {
        List<JsonObject> list = need(s.config.get(r.var("kind")), "config list");
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            JsonObject p = pub(o);
            p.remove("kind");
            a.add(p);
        }
        return a;
    }

    // ================================================================== food

    private static double servings(Http.Req r) {
        double v = r.qDouble("servings", 1.0);
        if (!(v > 0) || v > 1000) throw bad("InvalidServings", "servings must be above 0");
        return v;
    }

    private JsonObject anyFood(Store.User u, String id, boolean my) {
        if (my) {
            JsonObject m = s.myFood(u, id);
            return m == null ? null : Store.myFoodAsFood(m);
        }
        return s.food(id);
    }

    private Object foodDetail(Http.Req r, Store.User u, boolean my) {
        JsonObject f = need(anyFood(u, r.var("id"), my), my ? "myFood" : "food");
        double servings = servings(r);
        int coins = 0;
        String verb = r.q("verb");
        if (!my && verb != null && !verb.isBlank() && !u.guest()) coins = scanReward(u, f);
        return s.foodDetail(u, f, servings, coins);
    }

    /** Coins for opening a scanned food: a few distinct foods a day, doubled during a scan-coin event. */
    private int scanReward(Store.User u, JsonObject f) {
        long now = now();
        String key = "scanned:" + str(f, "id");
        if (u.count(key, now) > 0 || u.count("scan", now) >= s.rewardInt("scanDailyLimit", 3)) return 0;
        u.bump(key, now);
        u.bump("scan", now);
        int coins = s.rewardInt("scanCoins", 10);
        for (JsonObject e : s.events) {
            if (!Store.within(e, "startTime", "expirationTime", now)) continue;
            String cls = str(e, "className");
            if ("com.talvinor.healthbuy.event.ScanCoinDeal".equals(cls)) coins *= 2;
            if ("com.talvinor.healthbuy.event.BrandScanCoinDeal".equals(cls) && str(e, "_brand") != null
                && str(e, "_brand").equalsIgnoreCase(str(f, "brand"))) {
                coins += e.has("_bonus") ? e.get("_bonus").getAsInt() : 0;
            }
        }
        u.coins += coins;
        return coins;
    }

    private Object byEan(Http.Req r, Store.User u) {
        String ean = r.var("ean").trim();
        for (JsonObject f : s.foods) if (ean.equals(str(f, "ean"))) return s.foodDetail(u, f, 1.0, 0);
        for (JsonObject m : u.myFoods) if (ean.equals(str(m, "ean"))) return s.foodDetail(u, Store.myFoodAsFood(m), 1.0, 0);
        throw new Http.ApiError(404, "FoodNotFound", "no food with EAN " + ean);
    }

    private Object search(Http.Req r, Store.User u) {
        String kw = r.q("keywords") == null ? "" : r.q("keywords").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> prefix = new ArrayList<>(), rest = new ArrayList<>();
        if (!kw.isEmpty()) {
            String[] tokens = kw.split("\\s+");
            List<JsonObject> pool = new ArrayList<>();
            for (int i = u.myFoods.size() - 1; i >= 0; i--) pool.add(Store.myFoodAsFood(u.myFoods.get(i)));
            pool.addAll(s.foods);
            for (JsonObject f : pool) {
                String hay = (str(f, "name") + " " + (str(f, "brand") == null ? "" : str(f, "brand"))).toLowerCase(Locale.ROOT);
                boolean ok = true;
                for (String t : tokens) {
                    if (!hay.contains(t) && !t.equals(str(f, "ean"))) {
                        ok = false;
                        break;
                    }
                }
                if (!ok) continue;
                (str(f, "name").toLowerCase(Locale.ROOT).startsWith(tokens[0]) ? prefix : rest).add(f);
            }
        }
        prefix.addAll(rest);
        int offset = r.qInt("offset", 0), max = r.qInt("max", 20);
        List<JsonObject> out = new ArrayList<>();
        for (int i = Math.max(0, offset); i < prefix.size() && out.size() < max; i++) out.add(s.foodDetail(u, prefix.get(i), 1.0, 0));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return json(200, a).header("X-Total-Count", String.valueOf(prefix.size()));
    }

    private JsonObject favoriteJson(Store.User u, String key, boolean used) {
        JsonObject f = s.foodByKey(u, key);
        if (f == null) return null;
        JsonObject o = new JsonObject();
        if (str(f, "brand") != null) o.addProperty("brand", str(f, "brand"));
        o.addProperty("id", str(f, "id"));
        o.addProperty("name", str(f, "name"));
        if (num(f, "servingSize") != null) o.addProperty("servingSize", num(f, "servingSize"));
        o.addProperty("used", used);
        o.addProperty("className", key.startsWith("myFood:") ? Store.MY_FOOD_CLASS : Store.FOOD_CLASS);
        return o;
    }

    private Object favorite(Http.Req r, Store.User u, boolean my, boolean add) {
        String id = r.var("id");
        need(anyFood(u, id, my), my ? "myFood" : "food");
        String key = (my ? "myFood:" : "food:") + id;
        if (add) {
            if (!u.favorites.containsKey(key) && u.favorites.size() >= s.rewardInt("favoriteLimit", 100)) {
                throw bad("UserReachFavoriteLimitError", "too many favorites");
            }
            u.favorites.remove(key);
            u.favorites.put(key, now());
            return json(201, favoriteJson(u, key, true));
        }
        u.favorites.remove(key);
        return favoriteJson(u, key, false);
    }

    private Object favorites(Http.Req r, Store.User u) {
        List<String> keys = new ArrayList<>(u.favorites.keySet());
        java.util.Collections.reverse(keys);
        List<JsonObject> out = new ArrayList<>();
        for (String k : keys) {
            JsonObject j = favoriteJson(u, k, true);
            if (j != null) out.add(j);
        }
        return page(out, r.qInt("offset", 0), r.qInt("max", 100));
    }

    private Object records(Http.Req r, Store.User u) {
        List<Store.Entry> list = new ArrayList<>(u.entries);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Entry e : list) {
            if (!seen.add(e.foodKey)) continue;
            JsonObject f = s.foodByKey(u, e.foodKey);
            if (f != null) out.add(s.foodDetail(u, f, 1.0, 0));
        }
        return page(out, r.qInt("offset", 0), r.qInt("max", 20));
    }

    private Object recommendation(Http.Req r, Store.User u) {
        JsonObject f = need(s.food(r.var("id")), "food");
        String cat = str(f, "category");
        int myRank = Math.max(1, Store.rank(s.light(u, f).light));
        List<JsonObject> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject g : s.foods) {
            if (g == f) continue;
            String l = s.light(u, g).light;
            if (Store.rank(l) < 1 || Store.rank(l) > myRank) continue;
            (cat != null && cat.equals(str(g, "category")) ? same : other).add(g);
        }
        Comparator<JsonObject> order = Comparator.<JsonObject>comparingInt(g -> Store.rank(s.light(u, g).light))
            .thenComparingDouble(g -> num(g, "calories") == null ? 0 : num(g, "calories"));
        same.sort(order);
        other.sort(order);
        List<JsonObject> picked = new ArrayList<>(same);
        for (JsonObject g : other) if (picked.size() < 3) picked.add(g);
        JsonArray a = new JsonArray();
        for (int i = 0; i < picked.size() && i < 6; i++) a.add(s.foodDetail(u, picked.get(i), 1.0, 0));
        return a;
    }

    private Object reportPhoto(Http.Req r, Store.User u) {
        need(s.food(r.var("id")), "food");
        for (Http.Part p : r.parts()) {
            if (p.data != null && p.data.length > 0) {
                JsonObject o = new JsonObject();
                String url = storeUpload(p);
                o.addProperty("photoUrl", url);
                o.addProperty("url", url);
                return json(201, o);
            }
        }
        throw bad("InvalidPhoto", "no photo in the request");
    }

    String storeUpload(Http.Part p) {
        String ext = "bin";
        if (p.filename != null && p.filename.contains(".")) ext = p.filename.substring(p.filename.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "");
        else if (p.contentType != null && p.contentType.contains("/")) ext = p.contentType.substring(p.contentType.indexOf('/') + 1).replaceAll("[^A-Za-z0-9]", "");
        String id = s.newToken("u") + "." + (ext.isEmpty() ? "bin" : ext);
        s.uploads.put(id, new Store.Upload(p.contentType == null ? "application/octet-stream" : p.contentType, p.data));
        return s.base + "uploads/" + id;
    }

    private Object report(Http.Req r, Store.User u) {
        JsonObject f = need(s.food(r.var("id")), "food");
        JsonObject b = r.jsonObject();
        String title = str(b, "title"), comment = str(b, "comment");
        if (title == null || title.isBlank()) throw bad("InvalidReport", "a reason is required");
        if (comment == null) comment = "";
        if (comment.length() > 200) throw bad("InvalidReport", "the message is longer than 200 characters");
        JsonObject o = new JsonObject();
        o.addProperty("comment", comment);
        o.addProperty("dateCreated", fmt(now()));
        o.add("food", s.foodDetail(u, f, 1.0, 0));
        o.addProperty("id", s.newId());
        o.addProperty("processed", false);
        o.addProperty("title", title);
        o.addProperty("username", u.username);
        o.add("photoUrls", b.has("photoUrls") && b.get("photoUrls").isJsonArray() ? b.get("photoUrls") : new JsonArray());
        s.foodReports.add(o);
        return json(201, o);
    }

    private Object uploadFood(Http.Req r, Store.User u) {
        Map<String, String> form = r.looksJson() ? Map.of() : r.form();
        String ean = form.get("ean");
        if (ean == null && r.looksJson()) ean = str(r.jsonObject(), "ean");
        if (ean == null || !ean.trim().matches("\\d{6,14}")) throw bad("InvalidEan", "ean must be 6 to 14 digits");
        ean = ean.trim();
        for (JsonObject o : s.foodUploads) {
            if (ean.equals(str(o, "ean")) && o.get("_user").getAsInt() == u.id) return pub(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s.newId());
        o.addProperty("ean", ean);
        o.addProperty("_user", u.id);
        s.foodUploads.add(o);
        return json(201, pub(o));
    }

    private Object uploadFoodPhoto(Http.Req r, Store.User u) {
        String id = r.var("id");
        JsonObject up = null;
        for (JsonObject o : s.foodUploads) {
            if (o.get("_user").getAsInt() == u.id && (id.equals(str(o, "id")) || id.equals(str(o, "ean")))) up = o;
        }
        need(up, "upload");
        int stored = 0;
        for (Http.Part p : r.parts()) {
            if (p.name == null || p.data == null || p.data.length == 0) continue;
            String n = p.name.toLowerCase(Locale.ROOT);
            String field = n.startsWith("nutrition") ? "nutritionPhotoUrl" : n.startsWith("ingredient") ? "ingredientsPhotoUrl" : "namePhotoUrl";
            up.addProperty(field, storeUpload(p));
            stored++;
        }
        if (stored == 0) throw bad("InvalidPhoto", "no nutrition, ingredient or name photo in the request");
        // As the app's reward dialog says: the coins come after the review (HealthBuyServer.reviewFoodUpload),
        // and guests get none.
        return pub(up);
    }

    private Object myFoods(Http.Req r, Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.myFoods.size() - 1; i >= 0; i--) out.add(s.foodDetail(u, Store.myFoodAsFood(u.myFoods.get(i)), 1.0, 0));
        return page(out, r.qInt("offset", 0), r.qInt("max", 1000));
    }

    private JsonObject myFoodLimit(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("count", u.myFoods.size());
        o.addProperty("hitLimitation", u.myFoodQuota >= s.rewardInt("myFoodMaxQuota", 20));
        o.addProperty("quota", u.guest() ? 0 : u.myFoodQuota);
        return o;
    }

    private Object unlockMyFood(Http.Req r, Store.User u) {
        if (u.myFoodQuota >= s.rewardInt("myFoodMaxQuota", 20)) throw bad("MyFoodMaxLimit", "the My Food quota is at its maximum");
        coinsNeeded(u, s.rewardInt("myFoodUnlockCoins", 200));
        u.myFoodQuota = Math.min(s.rewardInt("myFoodMaxQuota", 20), u.myFoodQuota + s.rewardInt("myFoodUnlockStep", 5));
        return null;
    }

    private Object createMyFood(Http.Req r, Store.User u) {
        JsonObject b = r.jsonObject();
        String name = str(b, "name");
        if (name == null || name.isBlank()) throw bad("InvalidMyFood", "name is required");
        for (String k : List.of("calories", "servings", "servingSize")) {
            Double v = num(b, k);
            if (v == null || v < 0 || (!k.equals("calories") && v == 0)) throw bad("InvalidMyFood", k + " is required");
        }
        for (String k : List.of("protein", "fat", "saturatedFat", "transFat", "carbohydrate", "sugar", "sodium")) {
            Double v = num(b, k);
            if (v != null && v < 0) throw bad("InvalidMyFood", k + " cannot be negative");
        }
        String brand = str(b, "brand") == null ? "" : str(b, "brand").trim();
        for (JsonObject m : u.myFoods) {
            String mb = str(m, "brand") == null ? "" : str(m, "brand").trim();
            if (name.trim().equalsIgnoreCase(str(m, "name").trim()) && brand.equalsIgnoreCase(mb)) {
                throw new Http.ApiError(409, "MyFoodDuplicated", "a My Food with this name already exists");
            }
        }
        if (u.myFoods.size() >= u.myFoodQuota) throw bad("MyFoodLimit", "the My Food quota is full");
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        for (String k : List.of("ean", "name", "brand", "calories", "servings", "servingSize", "unit", "quantifier", "protein", "fat",
            "saturatedFat", "transFat", "carbohydrate", "sugar", "sodium", "ingredientsString")) {
            if (b.has(k) && !b.get(k).isJsonNull()) m.add(k, b.get(k));
        }
        m.addProperty("name", name.trim());
        if (str(m, "quantifier") == null) m.addProperty("quantifier", "serving");
        if (str(m, "unit") == null) m.addProperty("unit", "g");
        u.myFoods.add(m);
        return json(201, m.deepCopy());
    }

    private Object deleteMyFoods(Http.Req r, Store.User u) {
        JsonElement body = r.json();
        Set<String> ids = new LinkedHashSet<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    String id = o.has("id") ? str(o, "id") : null;
                    if (id == null) for (Map.Entry<String, JsonElement> kv : o.entrySet()) if (kv.getValue().isJsonPrimitive()) id = kv.getValue().getAsString();
                    if (id != null) ids.add(id.replaceAll("\\.0$", ""));
                } else if (e.isJsonPrimitive()) {
                    ids.add(e.getAsString().replaceAll("\\.0$", ""));
                }
            }
        }
        if (ids.isEmpty()) throw bad("InvalidRequest", "no My Food ids given");
        int removed = 0;
        for (String id : ids) {
            JsonObject m = s.myFood(u, id);
            if (m != null) {
                u.myFoods.remove(m);
                u.favorites.remove("myFood:" + id);
                removed++;
            }
        }
        if (removed == 0) throw new Http.ApiError(404, "NotFound", "none of these My Foods exist");
        return null;
    }

    // ================================================================== food entries

    /** Start of the requested day: ?startTime= (the app's local midnight in UTC), else the caller's last one moved to today. */
    private long dayStart(Http.Req r, Store.User u) {
        String st = r.q("startTime");
        if (st != null && !st.isBlank()) {
            long t = time(st);
            u.lastStartTime = t;
            return t;
        }
        long now = now();
        long offset = u.lastStartTime == null ? 0 : Math.floorMod(u.lastStartTime, DAY);
        return Math.floorDiv(now - offset, DAY) * DAY + offset;
    }

    private Object entries(Http.Req r, Store.User u) {
        long from = dayStart(r, u);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Entry e : s.entriesIn(u, from, from + DAY)) out.add(s.entryJson(e));
        return page(out, r.qInt("offset", 0), r.qInt("max", 100));
    }

    private Object addEntry(Http.Req r, Store.User u, boolean my) {
        String id = r.var("id");
        JsonObject f = need(anyFood(u, id, my), my ? "myFood" : "food");
        double servings = servings(r);
        String meal = r.q("meal");
        if (meal == null || meal.isBlank()) meal = Store.MEALS.get(Store.MEALS.size() - 1);
        long now = now();
        if (u.count("entry", now) >= s.rewardInt("entryDailyLimit", 50)) {
            throw bad("UserReachFavoriteLimitError", "too many food records today");
        }
        int n = u.bump("entry", now);
        Store.Entry e = new Store.Entry();
        e.id = s.newId();
        e.foodKey = (my ? "myFood:" : "food:") + id;
        e.servings = servings;
        e.meal = meal;
        e.time = now;
        e.food = s.foodDetail(u, f, servings, 0);
        e.coinIncrement = n <= s.rewardInt("entryRewardsPerDay", 3) ? s.rewardInt("entryCoins", 5) : 0;
        u.coins += e.coinIncrement;
        u.entries.add(e);
        return json(201, s.entryJson(e));
    }

    private Object deleteEntry(Http.Req r, Store.User u) {
        long id;
        try {
            id = Long.parseLong(r.var("id"));
        } catch (NumberFormatException ex) {
            throw new Http.ApiError(404, "NotFound", "no such food entry");
        }
        Store.Entry found = null;
        for (Store.Entry e : u.entries) if (e.id == id) found = e;
        u.entries.remove(need(found, "food entry"));
        return null;
    }

    private Object nutrition(Http.Req r, Store.User u) {
        long from = dayStart(r, u);
        JsonObject o = new JsonObject();
        o.add("allowance", s.allowance(u));
        o.add("foodEntries", s.intake(u, from, from + DAY));
        return o;
    }

    private Object entryNutrients(Http.Req r, Store.User u) {
        long from = dayStart(r, u);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Entry e : s.entriesIn(u, from, from + DAY)) {
            JsonObject o = new JsonObject();
            o.addProperty("className", str(e.food, "className"));
            o.addProperty("name", str(e.food, "name"));
            if (str(e.food, "quantifier") != null) o.addProperty("quantifier", str(e.food, "quantifier"));
            o.addProperty("calories", num(e.food, "calories") == null ? 0.0 : num(e.food, "calories"));
            for (String k : List.of("protein", "fat", "carbohydrate", "sodium", "sugar")) {
                if (num(e.food, k) != null) o.addProperty(k, num(e.food, k));
            }
            o.addProperty("servings", e.servings);
            o.addProperty("intake", num(e.food, "intake") == null ? 0.0 : num(e.food, "intake"));
            o.addProperty("unit", str(e.food, "unit"));
            out.add(o);
        }
        out.sort((a, b) -> Double.compare(b.get("calories").getAsDouble(), a.get("calories").getAsDouble()));
        return page(out, 0, Integer.MAX_VALUE);
    }

    private Object mealCalories(Http.Req r, Store.User u) {
        long from = dayStart(r, u);
        Map<String, Double> sums = new java.util.LinkedHashMap<>();
        for (String m : Store.MEALS) sums.put(m, 0.0);
        for (Store.Entry e : s.entriesIn(u, from, from + DAY)) {
            sums.merge(e.meal, num(e.food, "calories") == null ? 0.0 : num(e.food, "calories"), Double::sum);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Double> m : sums.entrySet()) {
            if (m.getValue() <= 0 && Store.MEALS.contains(m.getKey()) && !hasMeal(u, from, m.getKey())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("meal", m.getKey());
            o.addProperty("calories", Store.round1(m.getValue()));
            a.add(o);
        }
        return a;
    }

    private boolean hasMeal(Store.User u, long from, String meal) {
        for (Store.Entry e : s.entriesIn(u, from, from + DAY)) if (meal.equals(e.meal)) return true;
        return false;
    }

    /** Days with entries in [startTime, endTime), each given as that day's start (same offset as startTime). */
    private Object entryDays(Http.Req r, Store.User u) {
        long from = dayStart(r, u);
        long to = r.q("endTime") == null || r.q("endTime").isBlank() ? from + 31 * DAY : time(r.q("endTime"));
        java.util.TreeSet<Long> days = new java.util.TreeSet<>();
        for (Store.Entry e : u.entries) {
            if (e.time >= from && e.time < to) days.add(from + Math.floorDiv(e.time - from, DAY) * DAY);
        }
        JsonArray a = new JsonArray();
        for (long d : days) a.add(fmt(d));
        JsonObject o = new JsonObject();
        o.add("foodEntryDays", a);
        return o;
    }

    private Object unlockAnalytics(Http.Req r, Store.User u) {
        String type = r.q("type");
        if (!"calories".equals(type) && !"meal".equals(type)) throw bad("InvalidRequest", "type must be calories or meal");
        long now = now();
        String key = type + "@" + Store.dayKey(now);
        if (!u.unlocks.contains(key)) {
            coinsNeeded(u, s.rewardInt("analyticsUnlockCoins", 120));
            u.unlocks.add(key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("verb", "unlockAnalytics");
        o.addProperty("dataString", type);
        o.addProperty("dateCreated", fmt(now));
        o.addProperty("statusCode", 200);
        return json(201, o);
    }

    // ================================================================== profile

    private JsonArray statusList(Store.User u, String key) {
        JsonArray a = new JsonArray();
        for (int id : u.statuses.getOrDefault(key, List.of())) {
            JsonObject st = s.statusById.get(id);
            if (st == null) continue;
            JsonObject h = new JsonObject();
            h.addProperty("id", id);
            h.addProperty("name", str(st, "name"));
            if (str(st, "description") != null) h.addProperty("description", str(st, "description"));
            h.addProperty("code", str(st, "code"));
            a.add(h);
        }
        return a;
    }

    /** UserProfileInfoResult. */
    JsonObject profile(Store.User u, long dayStart) {
        JsonObject o = new JsonObject();
        for (String k : List.of("allergens", "dislikes", "dietPlans", "chronicDiseases")) o.add(k, statusList(u, k));
        if (u.email != null) o.addProperty("email", u.email);
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("username", u.username);
        if (u.birthday != null) o.addProperty("birthday", u.birthday);
        if (u.weight != null) o.addProperty("weight", u.weight);
        if (u.gender != null) o.addProperty("gender", u.gender);
        if (u.height != null) o.addProperty("height", u.height);
        if (u.phone != null) o.addProperty("phone", u.phone);
        if (u.address != null) o.addProperty("address", u.address);
        if (u.imageUrl != null) o.addProperty("imageUrl", u.imageUrl);
        if (u.activityLevel != null) o.addProperty("activityLevel", u.activityLevel);
        o.addProperty("initialized", u.initialized);
        if (u.contact != null) o.add("contact", u.contact.deepCopy());
        o.add("wallet", s.wallet(u));
        if (u.inAppPurchase != null) o.addProperty("inAppPurchase", u.inAppPurchase);
        o.add("allowance", s.allowance(u));
        o.add("foodEntries", s.intake(u, dayStart, dayStart + DAY));
        for (Store.AvatarInst ai : u.avatars) if (ai.id == u.usedAvatarInstance) o.add("avatarInstance", s.userAvatar(u, ai));
        o.addProperty("platform", u.guest() ? "Guest" : u.provider);
        o.addProperty("frozen", u.frozen);
        return o;
    }

    private static final Map<String, String> STATUS_KINDS = Map.of("allergens", "allergen", "dislikes", "dislike",
        "dietPlans", "dietPlan", "chronicDiseases", "chronicDisease");

    private Object updateShopper(Http.Req r, Store.User u) {
        self(r, u, "userId");
        JsonObject b;
        if (r.looksJson()) {
            b = r.jsonObject();
        } else {
            b = new JsonObject();
            for (Map.Entry<String, String> e : r.form().entrySet()) b.addProperty(e.getKey(), e.getValue());
        }
        if (b.size() == 0) throw bad("InvalidRequest", "nothing to update");
        // validate everything first, then apply
        String gender = null, birthday = null, activity = null;
        Double height = null, weight = null;
        if (b.has("gender") && !b.get("gender").isJsonNull()) {
            gender = str(b, "gender");
            if (!gender.equalsIgnoreCase("male") && !gender.equalsIgnoreCase("female")) throw bad("InvalidBodyInfo", "gender must be male or female");
        }
        if (b.has("height") && !b.get("height").isJsonNull()) {
            height = num(b, "height");
            if (height == null || height < 50 || height > 250) throw bad("InvalidBodyInfo", "height must be 50 to 250 cm");
        }
        if (b.has("weight") && !b.get("weight").isJsonNull()) {
            weight = num(b, "weight");
            if (weight == null || weight < 10 || weight > 300) throw bad("InvalidBodyInfo", "weight must be 10 to 300 kg");
        }
        if (b.has("birthday") && !b.get("birthday").isJsonNull()) {
            birthday = str(b, "birthday");
            long t = time(birthday);
            if (t > now() + DAY) throw bad("InvalidBodyInfo", "birthday is in the future");
            birthday = fmt(t);
        }
        if (b.has("activityLevel") && !b.get("activityLevel").isJsonNull()) {
            activity = str(b, "activityLevel");
            List<String> ok = List.of("barely", "weeklyonetotwotimes", "weeklythreetofivetimes", "weeklysixtimesandabove");
            if (!ok.contains(activity.toLowerCase(Locale.ROOT))) throw bad("InvalidBodyInfo", "unknown activityLevel " + activity);
            activity = Character.toLowerCase(activity.charAt(0)) + activity.substring(1);
        }
        Map<String, List<Integer>> statuses = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, String> k : STATUS_KINDS.entrySet()) {
            if (!b.has(k.getKey()) || b.get(k.getKey()).isJsonNull()) continue;
            if (!b.get(k.getKey()).isJsonArray()) throw bad("InvalidHealthStatus", k.getKey() + " must be a list");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray(k.getKey())) {
                int id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsInt() : e.getAsInt();
                JsonObject st = s.statusById.get(id);
                if (st == null || !k.getValue().equals(str(st, "kind"))) throw bad("InvalidHealthStatus", "no " + k.getValue() + " with id " + id);
                if (!ids.contains(id)) ids.add(id);
            }
            if (k.getKey().equals("dietPlans") && ids.size() > 1) throw bad("InvalidHealthStatus", "choose one diet plan");
            statuses.put(k.getKey(), ids);
        }
        Boolean init = null;
        if (b.has("initialized") && !b.get("initialized").isJsonNull()) init = Boolean.parseBoolean(str(b, "initialized"));
        if (gender != null) u.gender = gender;
        if (height != null) u.height = height;
        if (weight != null) u.weight = weight;
        if (birthday != null) u.birthday = birthday;
        if (activity != null) u.activityLevel = activity;
        u.statuses.putAll(statuses);
        if (str(b, "name") != null && !str(b, "name").isBlank()) u.name = str(b, "name").trim();
        if (str(b, "imageUrl") != null) u.imageUrl = str(b, "imageUrl");
        if (init != null) {
            if (init && !u.initialized && !u.initRewardGiven) {
                u.initRewardGiven = true;
                u.coins += s.rewardInt("firstLoginCoins", 100);
            }
            u.initialized = init;
        }
        return profile(u, dayStart(r, u));
    }

    private static final Map<String, String> CONTACT_KEYS = Map.ofEntries(
        Map.entry("name", "name"), Map.entry("email", "email"), Map.entry("phone", "phone"),
        Map.entry("addressCity", "addressCity"), Map.entry("city", "addressCity"), Map.entry("address_city", "addressCity"),
        Map.entry("addressDistrict", "addressDistrict"), Map.entry("addressDist", "addressDistrict"), Map.entry("district", "addressDistrict"),
        Map.entry("address_district", "addressDistrict"), Map.entry("addressStreet", "addressStreet"), Map.entry("street", "addressStreet"),
        Map.entry("address_street", "addressStreet"));

    /** UserContactResult fields from a flat map (aliases accepted), merged over a base. */
    private static JsonObject contactFrom(JsonObject body, JsonObject base) {
        JsonObject c = base == null ? new JsonObject() : base.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = CONTACT_KEYS.get(e.getKey());
            if (k != null && e.getValue().isJsonPrimitive()) c.addProperty(k, e.getValue().getAsString().trim());
        }
        return c;
    }

    private static void checkEmail(JsonObject c) {
        String email = str(c, "email");
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("InvalidContact", "bad e-mail");
    }

    private Object updateContact(Http.Req r, Store.User u) {
        self(r, u, "userId");
        JsonObject body = r.jsonObject();
        JsonObject c = contactFrom(body, u.contact);
        if (c.size() == 0) throw bad("InvalidContact", "no contact fields given");
        if (body.has("name") && str(c, "name").isBlank()) throw bad("InvalidContact", "name is required");
        checkEmail(c);
        String phone = str(c, "phone");
        if (phone != null && !phone.isBlank() && !phone.matches("[+0-9 ()-]{6,20}")) throw bad("InvalidContact", "bad phone number");
        u.contact = c;
        return c.deepCopy();
    }

    private Object avatarList(Http.Req r, Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject av : s.avatars) {
            Store.AvatarInst inst = null;
            for (Store.AvatarInst ai : u.avatars) if (ai.avatarId == av.get("id").getAsInt()) inst = ai;
            JsonObject o = new JsonObject();
            o.addProperty("avatarId", av.get("id").getAsInt());
            if (inst != null) o.addProperty("avatarInstanceId", inst.id);
            o.addProperty("name", str(av, "name"));
            o.addProperty("code", str(av, "code"));
            o.addProperty("introduction", str(av, "introduction"));
            o.addProperty("coinValue", av.get("coinValue").getAsInt());
            o.addProperty("used", inst != null && inst.id == u.usedAvatarInstance);
            o.addProperty("owned", inst != null);
            o.add("animationUrls", s.animationUrls(av));
            a.add(o);
        }
        return a;
    }

    private JsonObject avatarFromBody(JsonObject b) {
        for (String k : List.of("avatarId", "avatar", "id", "code")) {
            if (!b.has(k) || b.get(k).isJsonNull()) continue;
            JsonElement e = b.get(k);
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("id")) return byId(s.avatars, o.get("id").getAsInt());
                if (o.has("code")) return s.avatarByCode(str(o, "code"));
            } else if (e.isJsonPrimitive()) {
                String v = e.getAsString();
                if (v.matches("\\d+(\\.0)?")) return byId(s.avatars, (int) Double.parseDouble(v));
                return s.avatarByCode(v);
            }
        }
        throw bad("InvalidRequest", "which avatar? give avatarId");
    }

    private Object buyAvatar(Http.Req r, Store.User u) {
        JsonObject av = need(avatarFromBody(r.jsonObject()), "avatar");
        for (Store.AvatarInst ai : u.avatars) if (ai.avatarId == av.get("id").getAsInt()) throw bad("AlreadyOwned", "you already have this avatar");
        coinsNeeded(u, av.get("coinValue").getAsInt());
        Store.AvatarInst ai = s.addAvatar(u, av.get("id").getAsInt());
        return json(201, s.userAvatar(u, ai));
    }

    private Object putAvatar(Http.Req r, Store.User u) {
        self(r, u, "userId");
        Store.AvatarInst target = null;
        if (Boolean.TRUE.equals(r.qBool("default"))) {
            int defId = s.defaultAvatar().get("id").getAsInt();
            for (Store.AvatarInst ai : u.avatars) if (ai.avatarId == defId) target = ai;
        } else {
            JsonObject b = r.jsonObject();
            Integer inst = null;
            for (String k : List.of("avatarInstanceId", "avatarInstance", "instanceId", "id")) {
                if (!b.has(k) || b.get(k).isJsonNull()) continue;
                JsonElement e = b.get(k);
                inst = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsInt() : e.getAsInt();
                break;
            }
            if (inst != null) {
                for (Store.AvatarInst ai : u.avatars) if (ai.id == inst) target = ai;
            } else {
                JsonObject av = avatarFromBody(b);
                for (Store.AvatarInst ai : u.avatars) if (av != null && ai.avatarId == av.get("id").getAsInt()) target = ai;
            }
        }
        if (target == null) throw new Http.ApiError(404, "AvatarNotOwned", "you do not own this avatar");
        u.usedAvatarInstance = target.id;
        JsonArray a = new JsonArray();
        for (Store.AvatarInst ai : u.avatars) a.add(s.userAvatar(u, ai));
        return a;
    }

    /** Verb-based coin rewards: referral, likeFB, subscribeYT, followIG, each once per account. */
    private Object record(Http.Req r, Store.User u) {
        String verb = str(r.jsonObject(), "verb");
        if (verb == null || verb.isBlank()) throw bad("InvalidVerb", "verb is required");
        String v = verb.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        String canon = v.contains("referral") || v.contains("share") || v.contains("invite") ? "referral"
            : v.contains("fb") || v.contains("facebook") ? "likefb"
            : v.contains("yt") || v.contains("youtube") ? "subscribeyt"
            : v.contains("ig") || v.contains("instagram") ? "followig" : null;
        if (canon == null) throw bad("InvalidVerb", "unknown verb " + verb);
        if (u.verbsDone.contains(canon)) {
            JsonObject err = new Http.ApiError(400, "AlreadyRecorded", "already rewarded for " + verb).body();
            JsonArray errors = new JsonArray();
            JsonObject e = new JsonObject();
            e.addProperty("field", "verb");
            e.addProperty("message", "already recorded");
            e.addProperty("object", "record");
            errors.add(e);
            err.add("errors", errors);
            return json(400, err);
        }
        u.verbsDone.add(canon);
        int coins = s.rewardInt(canon + "Coins", canon.equals("referral") ? 50 : 20);
        u.coins += coins;
        if (canon.equals("referral")) u.referralCount++;
        JsonObject o = new JsonObject();
        o.addProperty("dateCreated", fmt(now()));
        JsonObject hb = new JsonObject();
        hb.addProperty("id", u.id);
        hb.addProperty("username", u.username);
        o.add("hbUser", hb);
        o.addProperty("id", s.newId());
        JsonObject vb = new JsonObject();
        vb.addProperty("enumType", "com.talvinor.healthbuy.Verb");
        vb.addProperty("name", verb);
        o.add("verb", vb);
        o.addProperty("coinIncrement", coins);
        s.records.add(o);
        return json(201, o);
    }

    private Object applyDeletion(Http.Req r, Store.User u) {
        JsonObject b = r.jsonObject();
        String reason = str(b, "reason");
        if (reason == null) reason = str(b, "text");
        if (reason == null || reason.isBlank()) throw bad("InvalidReason", "a reason is required");
        if (reason.length() > 80) throw bad("InvalidReason", "the reason is longer than 80 characters");
        if (u.deletion != null) return u.deletion.deepCopy();
        long now = now();
        int days = s.rewardInt("deletionDays", 7);
        JsonObject d = new JsonObject();
        d.addProperty("id", s.newId());
        d.addProperty("name", u.name);
        d.addProperty("dateCreated", fmt(now));
        d.addProperty("futureDeletedTime", fmt(now + days * DAY));
        d.addProperty("lastUpdated", fmt(now));
        d.addProperty("userCreated", u.email);
        if (u.birthday != null) d.addProperty("birthday", u.birthday);
        if (u.gender != null) d.addProperty("gender", u.gender);
        for (String k : List.of("appVersion", "externalApp", "fromWhere")) if (str(b, k) != null) d.addProperty(k, str(b, k));
        if (!d.has("externalApp")) d.addProperty("externalApp", u.provider);
        d.addProperty("reason", reason);
        d.addProperty("enabled", true);
        d.addProperty("isDeleted", false);
        d.addProperty("afterDaysBeDeleted", days);
        u.deletion = d;
        return json(201, d.deepCopy());
    }

    private Object cancelDeletion(Http.Req r, Store.User u) {
        int id = r.varInt("id");
        if (u.deletion == null || u.deletion.get("id").getAsInt() != id) throw new Http.ApiError(404, "NotFound", "no such deletion request");
        JsonObject b = r.looksJson() ? r.jsonObject() : new JsonObject();
        if (b.has("enabled") && b.get("enabled").getAsBoolean()) return u.deletion.deepCopy();
        JsonObject d = u.deletion;
        d.addProperty("enabled", false);
        d.addProperty("lastUpdated", fmt(now()));
        d.remove("futureDeletedTime");
        u.deletion = null;
        return d;
    }

    private Object mailMessage(Http.Req r, Store.User u) {
        JsonObject b = r.jsonObject();
        String text = null, email = null;
        for (String k : List.of("message", "question", "content", "text", "body", "comment")) if (str(b, k) != null) text = str(b, k);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (email == null && e.getKey().toLowerCase(Locale.ROOT).contains("mail") && e.getValue().isJsonPrimitive()) email = e.getValue().getAsString();
        }
        if (text == null || text.isBlank()) throw bad("InvalidMessage", "the question is empty");
        if (text.length() > 200) throw bad("InvalidMessage", "the question is longer than 200 characters");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("InvalidMessage", "bad e-mail");
        JsonObject o = b.deepCopy();
        o.addProperty("id", s.newId());
        o.addProperty("dateCreated", fmt(now()));
        o.addProperty("userId", u.id);
        s.mailMessages.add(o);
        return json(201, o.deepCopy());
    }

    // ================================================================== feed

    private static String feedType(JsonObject item) {
        if (bool(item, "advertisement")) return "advertisement";
        String cls = str(item, "className") == null ? "" : str(item, "className");
        return cls.substring(cls.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private List<JsonObject> visibleFeed(String type) {
        long now = now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : s.feed) {
            if (!Store.within(it, "startVisible", "endVisible", now)) continue;
            if (type == null ? feedType(it).equals("advertisement") : !feedType(it).equals(type)) continue;
            out.add(it);
        }
        out.sort((a, b) -> Long.compare(time(str(b, "startVisible")), time(str(a, "startVisible"))));
        return out;
    }

    private Object feedPage(Http.Req r, List<JsonObject> items) {
        List<JsonObject> pubs = new ArrayList<>();
        for (JsonObject it : items) pubs.add(pub(it));
        return page(pubs, r.qInt("offset", 0), r.qInt("max", s.rewardInt("feedPageSize", 10)));
    }

    private Object feedAll(Http.Req r, Store.User u) {
        List<JsonObject> items = visibleFeed(null);
        String kw = r.q("keywords");
        if (kw != null) {
            String k = kw.trim().toLowerCase(Locale.ROOT);
            items.removeIf(it -> {
                String hay = (str(it, "title") + " " + (it.has("author") ? str(it.getAsJsonObject("author"), "name") : "") + " "
                    + (it.has("sponsor") ? str(it.getAsJsonObject("sponsor"), "name") : "")).toLowerCase(Locale.ROOT);
                return k.isEmpty() || !hay.contains(k);
            });
            List<JsonObject> pubs = new ArrayList<>();
            for (JsonObject it : items) pubs.add(pub(it));
            return page(pubs, r.qInt("offset", 0), r.qInt("max", 100));
        }
        return feedPage(r, items);
    }

    private Object feedByType(Http.Req r, Store.User u) {
        String type = r.var("type").toLowerCase(Locale.ROOT);
        if (type.equals("ad") || type.equals("ads")) type = "advertisement";
        if (!List.of("news", "article", "video", "event", "advertisement").contains(type)) throw new Http.ApiError(404, "NotFound", "no feed " + type);
        if (type.equals("advertisement")) {
            List<JsonObject> pubs = new ArrayList<>();
            for (JsonObject it : visibleFeed("advertisement")) pubs.add(pub(it));
            return page(pubs, 0, Integer.MAX_VALUE);
        }
        return feedPage(r, visibleFeed(type));
    }

    private Object feedItem(Http.Req r, Store.User u) {
        String type = r.var("type").toLowerCase(Locale.ROOT);
        int id = r.varInt("id");
        JsonObject it = byId(s.feed, id);
        if (it == null || !(feedType(it).equals(type) || (type.startsWith("ad") && feedType(it).equals("advertisement")))) {
            throw new Http.ApiError(404, "NotFound", "no " + type + " " + id);
        }
        return pub(it);
    }

    private Object topic(Http.Req r, Store.User u) {
        long now = now();
        for (JsonObject t : s.topics) {
            if (!Store.within(t, "startVisible", "endVisible", now)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("topic", str(t, "topic"));
            JsonArray items = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("feedItemIds")) {
                JsonObject it = byId(s.feed, e.getAsInt());
                if (it != null) items.add(pub(it));
            }
            o.add("feedItems", items);
            return o;
        }
        return new JsonObject();
    }
}
