/*
 * Stand-in for the app's backend, token service and world-time service, for tests and local runs.
 *
 * HealthBuyServer: one JDK HttpServer on 127.0.0.1 serving
 *   /rest/v1.0/...                      the app's API (see Api), "Authorization: bearer <access token>"
 *   /sas/oauth/token                    the token service (client_credentials for guests, refresh_token,
 *                                       token-exchange of "<provider>-test-token:<email>" social tokens)
 *   /worldtime/api/timezone/Etc/UTC     the world-time service
 *   /pages/<name>.html                  the web pages the app's WebViews load (stubdata/pages)
 *   /images/..., /avatar/..., /uploads/... pictures, avatar animations and uploaded files
 * Tests start it in-process with start(0); main() starts it on a[0] or 8080 and blocks.
 */
package com.talvinor.healthbuy.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the app's API, token service, world-time service, pages and pictures from one loopback
 * HttpServer for tests and local runs. handle() reads and logs each request and passes it to
 * route(), which picks a branch by path prefix. Http.ApiError and other runtime errors become JSON
 * error replies. The Store and Api are built together on start and reset, and the API and token
 * handlers lock the Store while they touch accounts. start must run before port, baseUrl or any
 * test hook, because the Store is built from baseUrl.
 */
public final class HealthBuyServer {
    /** 1x1 PNG served for every /images/... picture. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final String LOTTIE = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"nm\":\"stub\",\"ddd\":0,\"assets\":[],\"layers\":[]}";

    private HttpServer http;
    private ExecutorService executor;
    private volatile Store store;
    private volatile Api api;
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requestLogFull = Collections.synchronizedList(new ArrayList<>());

    public HealthBuyServer() {
    }

    /** Binds 127.0.0.1:port (0 = a free port), loads the seed data and starts serving. */
    public synchronized HealthBuyServer start(int port) {
        if (http != null) throw new IllegalStateException("already started");
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        store = new Store(baseUrl());
        api = new Api(store);
        AtomicInteger n = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "healthbuy-stub-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String sasBaseUrl() {
        return baseUrl() + "sas/";
    }

    public String worldTimeBaseUrl() {
        return baseUrl() + "worldtime/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] a) throws InterruptedException {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 8080;
        HealthBuyServer s = new HealthBuyServer().start(port);
        System.out.println("HealthBuy stand-in server on " + s.baseUrl() + " (SAS " + s.sasBaseUrl() + ", world time "
            + s.worldTimeBaseUrl() + ")");
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ test hooks

    /** Every access token issued so far answers 401 from now on (refresh tokens stay valid). */
    public void expireAccessTokens() {
        for (Store.Session s : store.accessTokens.values()) s.revoked = true;
    }

    /** The account's tokens answer 403 (frozen) on every API call. */
    public void freeze(String email) {
        synchronized (store) {
            account(email).frozen = true;
        }
    }

    public void unfreeze(String email) {
        synchronized (store) {
            account(email).frozen = false;
        }
    }

    /** "METHOD /path" of every request seen, oldest first (no query). */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** "METHOD /path?query" of every request seen, oldest first. */
    public List<String> requestLogWithQuery() {
        synchronized (requestLogFull) {
            return new ArrayList<>(requestLogFull);
        }
    }

    public void clearRequestLog() {
        requestLog.clear();
        requestLogFull.clear();
    }

    /** Re-seeds the lottery's Random, so the following draws repeat. */
    public void setLotterySeed(long seed) {
        synchronized (store) {
            store.lotteryRandom = new java.util.Random(seed);
        }
    }

    /** The next draw wins the prize of this level (e.g. "First", quota permitting); null or "" = the next draw loses. */
    public void forceNextDraw(String prizeLevel) {
        synchronized (store) {
            store.forceDrawSet = true;
            store.forcedDraw = prizeLevel;
        }
    }

    public int coins(String email) {
        synchronized (store) {
            return account(email).coins;
        }
    }

    public void setCoins(String email, int coins) {
        synchronized (store) {
            account(email).coins = coins;
        }
    }

    /** The account id for an e-mail, or -1. */
    public int accountId(String email) {
        synchronized (store) {
            Store.User u = store.userByEmail(email);
            return u == null ? -1 : u.id;
        }
    }

    /** A fresh access token for the account of provider+email (created if new), as a sign-in would give; "Guest" gives the guest's. */
    public String accessTokenFor(String provider, String email) {
        synchronized (store) {
            return store.issueAccess(provider.equalsIgnoreCase("guest") ? 0 : store.accountFor(provider, email).id);
        }
    }

    /** The contact-us messages received, as JSON texts. */
    public List<String> mailMessages() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : store.mailMessages) out.add(o.toString());
            return out;
        }
    }

    /** Adds count foods named "name 1" … "name count", each a copy of food 1 under a new id, e.g. to fill more than one page of a search. */
    public void addFoods(String name, int count) {
        synchronized (store) {
            for (int i = 1; i <= count; i++) {
                JsonObject f = store.food("1").deepCopy();
                f.addProperty("id", String.valueOf(store.newId()));
                f.addProperty("name", name + " " + i);
                f.remove("ean");
                store.foods.add(f);
            }
        }
    }

    /** The food-data uploads of an EAN as JSON texts (id, ean, the photos' URLs), one per uploader. */
    public List<String> foodUploads(String ean) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : store.foodUploads) if (ean.equals(Store.str(o, "ean"))) out.add(Store.pub(o).toString());
            return out;
        }
    }

    /** The food reports received, as JSON texts. */
    public List<String> foodReports() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : store.foodReports) out.add(o.toString());
            return out;
        }
    }

    /**
     * Reviews the uploads of an EAN: each signed-in uploader whose three photos arrived gets the
     * upload coins, once.
     */
    public void reviewFoodUpload(String ean) {
        synchronized (store) {
            for (JsonObject o : store.foodUploads) {
                Store.User u = store.users.get(o.get("_user").getAsInt());
                if (!ean.equals(Store.str(o, "ean")) || u == null || u.guest() || o.has("_rewarded")) continue;
                if (o.has("nutritionPhotoUrl") && o.has("ingredientsPhotoUrl") && o.has("namePhotoUrl")) {
                    o.addProperty("_rewarded", true);
                    u.coins += store.rewardInt("uploadCoins", 20);
                }
            }
        }
    }

    /** How many My Foods the account may keep. */
    public void setMyFoodQuota(String email, int quota) {
        synchronized (store) {
            account(email).myFoodQuota = quota;
        }
    }

    /** Records a food entry of one serving for the account now, as adding a food from its page does (no coins). */
    public void addEntry(String email, String foodKey, String meal) {
        synchronized (store) {
            Store.User u = account(email);
            Store.Entry e = new Store.Entry();
            e.id = store.newId();
            e.foodKey = foodKey;
            e.servings = 1;
            e.meal = meal;
            e.time = Store.now();
            e.food = store.foodDetail(u, store.foodByKey(u, foodKey), 1, 0);
            u.entries.add(e);
        }
    }

    /** How many food entries the account has. */
    public int entryCount(String email) {
        synchronized (store) {
            return account(email).entries.size();
        }
    }

    /** Drops all state and loads the seed data again (tokens included). */
    public void reset() {
        synchronized (this) {
            Store fresh = new Store(baseUrl());
            store = fresh;
            api = new Api(fresh);
        }
        clearRequestLog();
    }

    private Store.User account(String email) {
        Store.User u = store.userByEmail(email);
        if (u == null) throw new IllegalArgumentException("no account " + email);
        return u;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Http.Res res;
        Http.Req req = null;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = Http.readAll(in);
            }
            req = new Http.Req(ex.getRequestMethod(), path, uri.getRawQuery(), ex.getRequestHeaders(), body);
            requestLog.add(req.method + " " + path);
            requestLogFull.add(req.method + " " + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            res = route(req);
        } catch (Http.ApiError e) {
            res = new Http.Res(e.status, e.body().toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = new Http.Res(500, new Http.ApiError(500, "ServerError", String.valueOf(e)).body().toString()
                .getBytes(StandardCharsets.UTF_8));
        }
        try {
            for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            boolean noBody = res.body == null || res.status == 204 || res.status == 304 || (req != null && req.method.equals("HEAD"));
            if (res.body != null || res.status != 204) ex.getResponseHeaders().set("Content-Type", res.contentType);
            if (noBody) {
                ex.sendResponseHeaders(res.status, -1);
            } else {
                ex.sendResponseHeaders(res.status, res.body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(res.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Http.Res route(Http.Req r) {
        String p = r.path;
        if (p.startsWith("/rest/v1.0/") || p.equals("/rest/v1.0")) return rest(r, p.length() > 11 ? p.substring(11) : "");
        if (p.equals("/sas/oauth/token")) {
            if (!r.method.equals("POST")) throw new Http.ApiError(405, "MethodNotAllowed", "POST only");
            return token(r);
        }
        if (p.startsWith("/worldtime/")) return worldTime(r);
        if (p.startsWith("/pages/")) return page(p.substring(7));
        if (p.startsWith("/images/")) {
            Http.Res res = new Http.Res(200, PIXEL);
            res.contentType = "image/png";
            return res;
        }
        if (p.startsWith("/avatar/")) {
            Http.Res res = Http.Res.text(200, "application/json; charset=utf-8", LOTTIE);
            res.headers.put("ETag", "\"" + Integer.toHexString((p + LOTTIE).hashCode()) + "\"");
            return res;
        }
        if (p.startsWith("/uploads/")) {
            Store.Upload up = store.uploads.get(p.substring(9));
            if (up == null) throw new Http.ApiError(404, "NotFound", "no such upload");
            Http.Res res = new Http.Res(200, up.data);
            res.contentType = up.contentType;
            return res;
        }
        if (p.equals("/")) {
            return Http.Res.text(200, "text/plain; charset=utf-8", "HealthBuy stand-in server: /rest/v1.0/, /sas/oauth/token, "
                + "/worldtime/api/timezone/Etc/UTC, /pages/<name>.html\n");
        }
        throw new Http.ApiError(404, "NotFound", "nothing at " + p);
    }

    /** Bearer token check, then the API. Unknown or expired token: 401 (empty); frozen account: 403. */
    private Http.Res rest(Http.Req r, String rest) {
        Api a = api;
        Store st = a.store();
        String token = null;
        for (String h : r.headerValues("Authorization")) {
            String v = h.trim();
            if (v.toLowerCase(Locale.ROOT).startsWith("bearer ")) {
                String t = v.substring(7).trim();
                Store.Session s = st.accessTokens.get(t);
                if (s != null) token = t;
            }
        }
        Store.Session session = token == null ? null : st.accessTokens.get(token);
        if (session == null || session.revoked || session.expiresAt < Store.now()) return Http.Res.empty(401);
        synchronized (st) {
            Store.User u = st.users.get(session.userId);
            if (u == null) return Http.Res.empty(401);
            if (u.frozen) throw new Http.ApiError(403, "USER_HAS_BEEN_FROZEN", "this account has been frozen");
            if (r.method.equals("HEAD")) {
                return rest.equals("event") ? Http.Res.empty(200) : Http.Res.empty(404);
            }
            return a.dispatch(r, rest, u);
        }
    }

    // ------------------------------------------------------------------ token service

    private Http.Res oauthError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Http.Res(status, o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Http.Res token(Http.Req r) {
        Map<String, String> f = new java.util.LinkedHashMap<>(r.looksJson() ? jsonForm(r) : r.form());
        String basic = r.header("Authorization");
        if (basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    f.putIfAbsent("client_id", java.net.URLDecoder.decode(pair.substring(0, colon), StandardCharsets.UTF_8));
                    f.putIfAbsent("client_secret", java.net.URLDecoder.decode(pair.substring(colon + 1), StandardCharsets.UTF_8));
                }
            } catch (IllegalArgumentException ignored) {
                // not Basic credentials after all
            }
        }
        String grant = f.get("grant_type");
        String clientId = f.get("client_id");
        if (grant == null || grant.isBlank()) return oauthError(400, "invalid_request", "grant_type is required");
        if (clientId == null || clientId.isBlank()) return oauthError(401, "invalid_client", "client_id is required");
        Store st = store;
        synchronized (st) {
            switch (grant) {
                case "client_credentials": {
                    // Any non-blank client_secret is accepted, and its value is never compared
                    // with anything. A real OAuth 2.0 token endpoint authenticates the client and
                    // answers invalid_client when the secret does not match.
                    if (f.get("client_secret") == null || f.get("client_secret").isBlank()) {
                        return oauthError(401, "invalid_client", "client_secret is required");
                    }
                    String scope = f.getOrDefault("scope", "guest");
                    if (!scope.equals("guest")) return oauthError(400, "invalid_scope", "only the guest scope is granted to clients");
                    JsonObject o = new JsonObject();
                    o.addProperty("access_token", st.issueAccess(0));
                    o.addProperty("expires_in", Store.ACCESS_TTL_SECONDS);
                    o.addProperty("scope", "guest");
                    o.addProperty("token_type", "bearer");
                    return json(o);
                }
                case "refresh_token": {
                    String rt = f.get("refresh_token");
                    Integer userId = rt == null ? null : st.refreshTokens.get(rt);
                    if (userId == null || st.users.get(userId) == null) return oauthError(400, "invalid_grant", "unknown or revoked refresh token");
                    return json(userTokens(st, userId, rt));
                }
                // The subject token is not verified with Google or Facebook. Any
                // "<provider>-test-token:<email>" text signs that e-mail in, and creates the
                // account if it is new.
                case "urn:ietf:params:oauth:grant-type:token-exchange": {
                    String subject = f.get("subject_token");
                    String type = f.getOrDefault("subject_token_type", "").toLowerCase(Locale.ROOT);
                    String provider = type.contains("google") ? "google" : type.contains("facebook") ? "facebook" : null;
                    if (provider == null) return oauthError(400, "invalid_request", "subject_token_type must be google or facebook");
                    String prefix = provider + "-test-token:";
                    if (subject == null || !subject.startsWith(prefix)) return oauthError(400, "invalid_grant", "not a valid " + provider + " token");
                    String email = subject.substring(prefix.length()).trim();
                    if (!email.matches("[^@\\s]+@[^@\\s]+")) return oauthError(400, "invalid_grant", "the token names no e-mail");
                    Store.User u = st.accountFor(provider, email);
                    return json(userTokens(st, u.id, null));
                }
                default:
                    return oauthError(400, "unsupported_grant_type", "unsupported grant_type " + grant);
            }
        }
    }

    private static Map<String, String> jsonForm(Http.Req r) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.jsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }

    /** {access_token, expires_in, id, refresh_token, scope, token_type}; the refresh token stays the same on refresh. */
    private static JsonObject userTokens(Store st, int userId, String refresh) {
        if (refresh == null) {
            refresh = st.newToken("rt-");
            st.refreshTokens.put(refresh, userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", st.issueAccess(userId));
        o.addProperty("expires_in", Store.ACCESS_TTL_SECONDS);
        o.addProperty("id", userId);
        o.addProperty("refresh_token", refresh);
        o.addProperty("scope", "user");
        o.addProperty("token_type", "bearer");
        return o;
    }

    private Http.Res json(JsonObject o) {
        return new Http.Res(200, store.gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ world time, pages

    private Http.Res worldTime(Http.Req r) {
        if (!r.path.startsWith("/worldtime/api/timezone/") && !r.path.equals("/worldtime/api/ip")) {
            throw new Http.ApiError(404, "NotFound", "unknown world-time path");
        }
        // Every /api/timezone/... path, and /api/ip, answers with the current UTC time and zone
        // Etc/UTC. The public world-time service answers in the named zone, or in the caller's
        // zone for /api/ip. It also sends fields such as day_of_week and utc_offset for that zone,
        // and this stub leaves those fields out.
        long now = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("utc_datetime", Store.fmt(now));
        o.addProperty("utcDatetime", Store.fmt(now));
        o.addProperty("datetime", Store.fmt(now));
        o.addProperty("unixtime", now / 1000);
        o.addProperty("timezone", "Etc/UTC");
        o.addProperty("utc_offset", "+00:00");
        return json(o);
    }

    private Http.Res page(String name) {
        if (!name.matches("[A-Za-z0-9_\\-]+\\.html")) throw new Http.ApiError(404, "NotFound", "no page " + name);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("feed_(\\d+)\\.html").matcher(name);
        if (m.matches()) {
            JsonObject it;
            synchronized (store) {
                it = Store.byId(store.feed, Integer.parseInt(m.group(1)));
            }
            if (it == null) throw new Http.ApiError(404, "NotFound", "no feed item " + m.group(1));
            String title = esc(Store.str(it, "title"));
            String by = it.has("author") ? "By " + esc(Store.str(it.getAsJsonObject("author"), "name"))
                : it.has("sponsor") ? "From " + esc(Store.str(it.getAsJsonObject("sponsor"), "name")) : "";
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1 id=\"title\">" + title + "</h1><p id=\"byline\">" + by + "</p><p id=\"body\">"
                + esc(Store.str(it, "_body") == null ? "" : Store.str(it, "_body"))
                + "</p><p><a id=\"more\" href=\"https://www.shop.example/feed/" + m.group(1) + "\">Read more on the web</a></p>"
                + "<p><a id=\"share-facebook\" href=\"?share=facebook\">Share on Facebook</a> <a id=\"share-line\" href=\"?share=line\">Share on LINE</a></p></body></html>";
            return Http.Res.text(200, "text/html; charset=utf-8", html);
        }
        try (InputStream in = HealthBuyServer.class.getResourceAsStream("/stubdata/pages/" + name)) {
            if (in == null) throw new Http.ApiError(404, "NotFound", "no page " + name);
            String html = new String(Http.readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl());
            return Http.Res.text(200, "text/html; charset=utf-8", html);
        } catch (IOException e) {
            throw new Http.ApiError(500, "ServerError", "cannot read page " + name);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
