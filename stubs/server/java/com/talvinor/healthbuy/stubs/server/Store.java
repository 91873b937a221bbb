/*
 * Stand-in for the app's backend, token service and world-time service, for tests and local runs.
 *
 * Store: everything the stand-in knows. Seed data is read from the class path (/stubdata/*.json),
 * "{base}" in it becomes the server's base URL and "{now+3d}" / "{today-1d+8h}" become UTC times
 * relative to the start; all changes are kept in memory while the server runs. Also holds the
 * shared computations: traffic lights, nutrient sums, dietary reference intakes, JSON shapes.
 */
package com.talvinor.healthbuy.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final long DAY = 24L * 3600 * 1000;
    static final int ACCESS_TTL_SECONDS = 3600;
    static final String FOOD_CLASS = "com.talvinor.healthbuy.data.Food";
    static final String MY_FOOD_CLASS = "com.talvinor.healthbuy.data.MyFood";
    /** Meal names as the app sends them (EatenSection.mealName). */
    static final List<String> MEALS = List.of("早餐", "早點", "午餐", "午茶", "晚餐", "宵夜", "其它");
    static final String[] NUTRIENTS = {"calories", "protein", "fat", "saturatedFat", "transFat", "carbohydrate", "sugar", "sodium"};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final String base;
    final long startedAt = now();

    // catalogue
    final List<JsonObject> foods = new ArrayList<>();
    final Map<String, List<JsonObject>> config = new LinkedHashMap<>();
    final Map<Integer, JsonObject> statusById = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    JsonObject banner;
    final List<JsonObject> drawings = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> saleItems = new ArrayList<>();
    final List<JsonObject> feed = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    final List<JsonObject> avatars = new ArrayList<>();
    JsonObject rewards = new JsonObject();

    // state
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    final List<Win> wins = new ArrayList<>();
    final List<JsonObject> mailMessages = new ArrayList<>();
    final List<JsonObject> foodReports = new ArrayList<>();
    final List<JsonObject> foodUploads = new ArrayList<>();
    final List<JsonObject> records = new ArrayList<>();
    Random lotteryRandom = new Random(42);
    String forcedDraw;          // null: use the random; "" : lose; else a prize level
    boolean forceDrawSet;
    private int nextId = 100000;
    private final Random tokenRandom = new Random();

    static final class Session {
        final int userId;
        final long expiresAt;
        boolean revoked;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    static final class Upload {
        final String contentType;
        final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class Entry {
        int id;
        String foodKey;          // "food:12" or "myFood:5001"
        JsonObject food;         // snapshot of the scaled nutrients at record time
        double servings;
        String meal;
        long time;
        int coinIncrement;
    }

    static final class WalletCoupon {
        int id;
        int couponId;
        String skuCode;
        long time;
        Long redemptionTime;
        int count = 1;
    }

    static final class WalletProduct {
        int id;
        int productId;
        String serialNumber;
        JsonObject contact;
        long time;
    }

    static final class AvatarInst {
        int id;
        int avatarId;
    }

    static final class Win {
        int id;
        int drawId;
        int drawingId;
        int userId;
        JsonObject prize;
        long time;
        boolean contactCreated;
        JsonObject contact;
    }

    static final class User {
        int id;
        String provider;
        String email;
        String name;
        String username;
        String imageUrl;
        String phone;
        String address;
        String gender;
        String birthday;
        Double height;
        Double weight;
        String activityLevel;
        String inAppPurchase;
        boolean initialized;
        boolean initRewardGiven;
        boolean frozen;
        int coins;
        int referralCount;
        final Set<String> verbsDone = new HashSet<>();
        final Map<String, List<Integer>> statuses = new LinkedHashMap<>();
        JsonObject contact;
        final List<Entry> entries = new ArrayList<>();
        final LinkedHashMap<String, Long> favorites = new LinkedHashMap<>();
        final List<JsonObject> myFoods = new ArrayList<>();
        int myFoodQuota;
        final List<WalletCoupon> coupons = new ArrayList<>();
        final List<WalletProduct> products = new ArrayList<>();
        final List<AvatarInst> avatars = new ArrayList<>();
        int usedAvatarInstance;
        final Map<String, Integer> daily = new HashMap<>();
        final Set<String> unlocks = new HashSet<>();
        JsonObject deletion;
        Long lastStartTime;

        boolean guest() {
            return id == 0;
        }

        int bump(String key, long now) {
            String k = key + "@" + dayKey(now);
            int v = daily.getOrDefault(k, 0) + 1;
            daily.put(k, v);
            return v;
        }

        int count(String key, long now) {
            return daily.getOrDefault(key + "@" + dayKey(now), 0);
        }
    }

    /**
     * Wall-clock time through java.time.Clock, not a direct System.currentTimeMillis() call, so a
     * test runtime that rewrites direct calls (Robolectric's fake clock) does not move the server's "now".
     */
    static long now() {
        return java.time.Clock.systemUTC().millis();
    }

    Store(String base) {
        this.base = base;
        load();
    }

    synchronized int newId() {
        return ++nextId;
    }

    String newToken(String prefix) {
        byte[] b = new byte[18];
        synchronized (tokenRandom) {
            tokenRandom.nextBytes(b);
        }
        return prefix + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ------------------------------------------------------------------ seed loading

    private void load() {
        for (JsonElement e : seed("foods.json").getAsJsonArray("foods")) foods.add(e.getAsJsonObject());
        JsonObject cfg = seed("config.json");
        for (String k : List.of("chronicDisease", "allergen", "dislike", "dietPlan")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : cfg.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("kind", k);
                list.add(o);
                statusById.put(o.get("id").getAsInt(), o);
            }
            config.put(k, list);
        }
        JsonObject ev = seed("events.json");
        for (JsonElement e : ev.getAsJsonArray("events")) events.add(e.getAsJsonObject());
        banner = ev.getAsJsonObject("banner");
        for (JsonElement e : ev.getAsJsonArray("drawings")) drawings.add(e.getAsJsonObject());
        if (ev.has("rewards")) rewards = ev.getAsJsonObject("rewards");
        JsonObject shop = seed("shop.json");
        for (JsonElement e : shop.getAsJsonArray("coupons")) coupons.add(e.getAsJsonObject());
        for (JsonElement e : shop.getAsJsonArray("physicalProducts")) products.add(e.getAsJsonObject());
        for (JsonElement e : shop.getAsJsonArray("saleItems")) saleItems.add(e.getAsJsonObject());
        JsonObject fd = seed("feed.json");
        for (JsonElement e : fd.getAsJsonArray("items")) feed.add(e.getAsJsonObject());
        for (JsonElement e : fd.getAsJsonArray("topics")) topics.add(e.getAsJsonObject());
        for (JsonElement e : seed("avatars.json").getAsJsonArray("avatars")) avatars.add(e.getAsJsonObject());

        User guest = new User();
        guest.id = 0;
        guest.name = "Guest";
        guest.username = "guest";
        guest.initialized = true;
        guest.provider = "guest";
        users.put(0, guest);
        JsonObject acc = seed("accounts.json");
        for (JsonElement e : acc.getAsJsonArray("accounts")) loadAccount(e.getAsJsonObject());
        for (JsonElement e : ev.getAsJsonArray("wins")) {
            JsonObject o = e.getAsJsonObject();
            Win w = new Win();
            w.id = newId();
            w.drawId = newId();
            w.drawingId = o.get("drawing").getAsInt();
            w.userId = o.get("user").getAsInt();
            w.prize = prize(drawing(w.drawingId), str(o, "level"));
            w.time = time(str(o, "time"));
            w.contactCreated = !o.has("contactCreated") || o.get("contactCreated").getAsBoolean();
            User u = users.get(w.userId);
            w.contact = u == null || u.contact == null ? null : u.contact.deepCopy();
            wins.add(w);
        }
    }

    private void loadAccount(JsonObject o) {
        User u = new User();
        u.id = o.get("id").getAsInt();
        u.provider = str(o, "provider");
        u.email = str(o, "email");
        u.name = str(o, "name");
        u.username = u.email;
        u.imageUrl = str(o, "imageUrl");
        u.phone = str(o, "phone");
        u.gender = str(o, "gender");
        u.birthday = str(o, "birthday");
        u.height = o.has("height") ? o.get("height").getAsDouble() : null;
        u.weight = o.has("weight") ? o.get("weight").getAsDouble() : null;
        u.activityLevel = str(o, "activityLevel");
        u.initialized = o.has("initialized") && o.get("initialized").getAsBoolean();
        u.initRewardGiven = u.initialized;
        u.frozen = o.has("frozen") && o.get("frozen").getAsBoolean();
        u.coins = o.has("coins") ? o.get("coins").getAsInt() : 0;
        u.referralCount = o.has("referralCount") ? o.get("referralCount").getAsInt() : 0;
        u.myFoodQuota = o.has("myFoodQuota") ? o.get("myFoodQuota").getAsInt() : rewardInt("myFoodBaseQuota", 5);
        for (String k : List.of("allergens", "dislikes", "dietPlans", "chronicDiseases")) {
            List<Integer> ids = new ArrayList<>();
            if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) ids.add(e.getAsInt());
            u.statuses.put(k, ids);
        }
        if (o.has("contact")) u.contact = o.getAsJsonObject("contact");
        giveDefaultAvatar(u);
        if (o.has("avatars")) {
            for (JsonElement e : o.getAsJsonArray("avatars")) {
                JsonObject av = avatarByCode(e.getAsString());
                if (av != null) addAvatar(u, av.get("id").getAsInt());
            }
        }
        if (o.has("usedAvatar")) {
            JsonObject av = avatarByCode(str(o, "usedAvatar"));
            for (AvatarInst ai : u.avatars) if (av != null && ai.avatarId == av.get("id").getAsInt()) u.usedAvatarInstance = ai.id;
        }
        users.put(u.id, u);
        if (o.has("myFoods")) {
            for (JsonElement e : o.getAsJsonArray("myFoods")) {
                JsonObject mf = e.getAsJsonObject();
                if (!mf.has("id")) mf.addProperty("id", newId());
                u.myFoods.add(mf);
            }
        }
        if (o.has("favorites")) for (JsonElement e : o.getAsJsonArray("favorites")) u.favorites.put(e.getAsString(), startedAt);
        if (o.has("entries")) {
            for (JsonElement e : o.getAsJsonArray("entries")) {
                JsonObject en = e.getAsJsonObject();
                String key = str(en, "food");
                JsonObject food = foodByKey(u, key);
                if (food == null) continue;
                double servings = en.has("servings") ? en.get("servings").getAsDouble() : 1.0;
                Entry entry = new Entry();
                entry.id = newId();
                entry.foodKey = key;
                entry.servings = servings;
                entry.meal = str(en, "meal");
                entry.time = time(str(en, "time"));
                entry.food = foodDetail(u, food, servings, 0);
                u.entries.add(entry);
            }
        }
        if (o.has("coupons")) {
            for (JsonElement e : o.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject coupon = byId(coupons, c.get("coupon").getAsInt());
                if (coupon == null) continue;
                WalletCoupon wc = new WalletCoupon();
                wc.id = newId();
                wc.couponId = coupon.get("id").getAsInt();
                wc.skuCode = takeSku(coupon);
                wc.time = time(str(c, "time"));
                if (c.has("redemptionTime")) wc.redemptionTime = time(str(c, "redemptionTime"));
                u.coupons.add(wc);
            }
        }
    }

    JsonObject seed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new IllegalStateException("missing class-path resource /stubdata/" + name);
            String text = new String(Http.readAll(in), StandardCharsets.UTF_8);
            return JsonParser.parseString(fill(text)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /stubdata/" + name, e);
        }
    }

    private static final Pattern TIME = Pattern.compile("\\{(now|today)((?:[+-]\\d+[dhm])*)\\}");
    private static final Pattern OFFSET = Pattern.compile("([+-])(\\d+)([dhm])");

    /** Replaces {base} and relative times in seed text. */
    String fill(String text) {
        String s = text.replace("{base}", base);
        Matcher m = TIME.matcher(s);
        StringBuilder sb = new StringBuilder();
        long now = startedAt;
        long today = now - Math.floorMod(now, DAY);
        while (m.find()) {
            long t = m.group(1).equals("now") ? now : today;
            Matcher o = OFFSET.matcher(m.group(2));
            while (o.find()) {
                long n = Long.parseLong(o.group(2)) * (o.group(1).equals("-") ? -1 : 1);
                t += n * switch (o.group(3)) {
                    case "d" -> DAY;
                    case "h" -> 3600_000L;
                    default -> 60_000L;
                };
            }
            m.appendReplacement(sb, fmt(t));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ------------------------------------------------------------------ small helpers

    static String fmt(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(ms));
    }

    static String dayKey(long ms) {
        return fmt(ms).substring(0, 10);
    }

    /** Parses the app's time strings ("yyyy-MM-dd'T'HH:mm:ss'Z'", ISO with offset or millis, epoch ms). */
    static long time(String s) {
        if (s == null || s.isBlank()) throw new Http.ApiError(400, "InvalidRequest", "missing time");
        String t = s.trim();
        try {
            if (t.matches("-?\\d{9,}")) return Long.parseLong(t);
            if (t.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            try {
                return OffsetDateTime.parse(t).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
                // fall through
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(t.replace("Z", "")).getTime();
        } catch (ParseException | RuntimeException e) {
            throw new Http.ApiError(400, "InvalidRequest", "bad time: " + s);
        }
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        try {
            return o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static double round1(double v) {
        return Math.round(v * 10.0) / 10.0;
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.has("id") && o.get("id").getAsInt() == id) return o;
        return null;
    }

    int rewardInt(String key, int def) {
        return rewards != null && rewards.has(key) ? rewards.get(key).getAsInt() : def;
    }

    /** Copy of a catalogue object without the server-only keys (those starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    static boolean within(JsonObject o, String from, String to, long now) {
        String a = str(o, from), b = str(o, to);
        if (a != null && time(a) > now) return false;
        return b == null || time(b) >= now;
    }

    // ------------------------------------------------------------------ accounts and tokens

    User accountFor(String provider, String email) {
        for (User u : users.values()) {
            if (u.id != 0 && provider.equalsIgnoreCase(u.provider) && email.equalsIgnoreCase(u.email)) return u;
        }
        User u = new User();
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
        u.provider = provider.toLowerCase(Locale.ROOT);
        u.email = email;
        u.username = email;
        int at = email.indexOf('@');
        u.name = at > 0 ? email.substring(0, at) : email;
        u.initialized = false;
        u.coins = rewardInt("newAccountCoins", 0);
        u.myFoodQuota = rewardInt("myFoodBaseQuota", 5);
        for (String k : List.of("allergens", "dislikes", "dietPlans", "chronicDiseases")) u.statuses.put(k, new ArrayList<>());
        giveDefaultAvatar(u);
        users.put(u.id, u);
        return u;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    String issueAccess(int userId) {
        String t = newToken("at-");
        accessTokens.put(t, new Session(userId, now() + ACCESS_TTL_SECONDS * 1000L));
        return t;
    }

    // ------------------------------------------------------------------ avatars

    JsonObject avatarByCode(String code) {
        for (JsonObject a : avatars) if (code != null && code.equalsIgnoreCase(str(a, "code"))) return a;
        return null;
    }

    JsonObject defaultAvatar() {
        for (JsonObject a : avatars) if (bool(a, "_default")) return a;
        return avatars.get(0);
    }

    private void giveDefaultAvatar(User u) {
        AvatarInst ai = addAvatar(u, defaultAvatar().get("id").getAsInt());
        u.usedAvatarInstance = ai.id;
    }

    AvatarInst addAvatar(User u, int avatarId) {
        for (AvatarInst ai : u.avatars) if (ai.avatarId == avatarId) return ai;
        AvatarInst ai = new AvatarInst();
        ai.id = newId();
        ai.avatarId = avatarId;
        u.avatars.add(ai);
        return ai;
    }

    JsonObject avatarResult(JsonObject av) {
        JsonObject o = new JsonObject();
        o.addProperty("id", av.get("id").getAsInt());
        o.addProperty("name", str(av, "name"));
        o.addProperty("code", str(av, "code"));
        o.addProperty("introduction", str(av, "introduction"));
        o.addProperty("coinValue", av.get("coinValue").getAsInt());
        return o;
    }

    JsonArray animationUrls(JsonObject av) {
        return av.has("animationUrls") ? av.getAsJsonArray("animationUrls").deepCopy() : new JsonArray();
    }

    /** UserAvatarResult {id, avatar, used, animationUrls}. */
    JsonObject userAvatar(User u, AvatarInst ai) {
        JsonObject av = byId(avatars, ai.avatarId);
        JsonObject o = new JsonObject();
        o.addProperty("id", ai.id);
        o.add("avatar", avatarResult(av));
        o.addProperty("used", ai.id == u.usedAvatarInstance);
        o.add("animationUrls", animationUrls(av));
        return o;
    }

    // ------------------------------------------------------------------ foods, lights and nutrients

    JsonObject food(String id) {
        for (JsonObject f : foods) if (id.equals(str(f, "id"))) return f;
        return null;
    }

    JsonObject myFood(User u, String id) {
        for (JsonObject f : u.myFoods) if (id.equals(str(f, "id"))) return f;
        return null;
    }

    /** "food:12" → a catalogue food, "myFood:5001" → the user's own food (stored as MyFoodResult). */
    JsonObject foodByKey(User u, String key) {
        if (key == null) return null;
        if (key.startsWith("myFood:")) {
            JsonObject m = myFood(u, key.substring(7));
            return m == null ? null : myFoodAsFood(m);
        }
        return food(key.startsWith("food:") ? key.substring(5) : key);
    }

    /** A My Food (MyFoodResult fields) seen with the catalogue food's field names; its name is "brand：name" when it has a brand. */
    static JsonObject myFoodAsFood(JsonObject m) {
        JsonObject f = new JsonObject();
        f.addProperty("id", str(m, "id"));
        f.addProperty("_my", true);
        for (String k : List.of("ean", "name", "brand", "unit", "quantifier", "imageUrl")) {
            if (m.has(k) && !m.get(k).isJsonNull()) f.add(k, m.get(k));
        }
        String brand = str(m, "brand");
        if (brand != null && !brand.isBlank()) f.addProperty("name", brand.trim() + "\uFF1A" + str(m, "name"));
        if (!f.has("unit")) f.addProperty("unit", "g");
        f.addProperty("servingSize", num(m, "servingSize") == null ? 100.0 : num(m, "servingSize"));
        Double servings = num(m, "servings");
        f.addProperty("servings", servings == null ? 1.0 : servings);
        for (String n : NUTRIENTS) {
            Double v = num(m, n);
            if (v != null) f.addProperty(n, v);
        }
        f.addProperty("ingredients", str(m, "ingredientsString") == null ? "" : str(m, "ingredientsString"));
        f.addProperty("category", "myFood");
        return f;
    }

    static final class Light {
        String light = "GREEN";
        final List<JsonObject> reasons = new ArrayList<>();
        final List<String> highlighted = new ArrayList<>();

        void add(String l, String name, String reason) {
            if (rank(l) > rank(light)) light = l;
            JsonObject r = new JsonObject();
            r.addProperty("light", l);
            r.addProperty("name", name);
            r.addProperty("reason", reason);
            reasons.add(r);
        }
    }

    static int rank(String light) {
        return switch (light == null ? "" : light) {
            case "GREEN" -> 1;
            case "YELLOW" -> 2;
            case "RED" -> 3;
            default -> 0;
        };
    }

    private static final Map<String, double[]> BASE_LIMITS = new LinkedHashMap<>();

    static {
        // per 100 g of a solid food: {yellow above, red above}; drinks (unit ml) use half
        BASE_LIMITS.put("sugar", new double[]{5, 22.5});
        BASE_LIMITS.put("fat", new double[]{3, 17.5});
        BASE_LIMITS.put("saturatedFat", new double[]{1.5, 5});
        BASE_LIMITS.put("sodium", new double[]{120, 600});
    }

    static final Map<String, String> NUTRIENT_NAMES = Map.of("sugar", "Sugar", "fat", "Fat", "saturatedFat", "Saturated fat",
        "sodium", "Sodium", "carbohydrate", "Carbohydrate", "protein", "Protein", "calories", "Calories", "transFat", "Trans fat");

    /** The traffic light of a food for one user: nutrient levels per 100 g/ml plus the user's health statuses. */
    Light light(User u, JsonObject f) {
        Light l = new Light();
        Double size = num(f, "servingSize");
        if (num(f, "calories") == null || size == null || size <= 0) {
            l.light = "GRAY";
            l.add("GRAY", "Data", "Not enough nutrition data to judge this food");
            return l;
        }
        boolean drink = "ml".equalsIgnoreCase(str(f, "unit"));
        Map<String, double[]> limits = new LinkedHashMap<>();
        for (Map.Entry<String, double[]> e : BASE_LIMITS.entrySet()) {
            double k = drink ? 0.5 : 1.0;
            limits.put(e.getKey(), new double[]{e.getValue()[0] * k, e.getValue()[1] * k});
        }
        String text = ((str(f, "ingredients") == null ? "" : str(f, "ingredients")) + " " + str(f, "name")).toLowerCase(Locale.ROOT);
        List<JsonObject> statuses = new ArrayList<>();
        if (u != null) for (List<Integer> ids : u.statuses.values()) for (int id : ids) {
            JsonObject s = statusById.get(id);
            if (s != null) statuses.add(s);
        }
        for (JsonObject s : statuses) {
            JsonObject rule = s.has("_rule") ? s.getAsJsonObject("_rule") : null;
            if (rule == null) continue;
            if (rule.has("scale")) {
                for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("scale").entrySet()) {
                    double[] lim = limits.get(e.getKey());
                    double k = e.getValue().getAsDouble();
                    if (lim != null) limits.put(e.getKey(), new double[]{lim[0] * k, lim[1] * k});
                }
            }
            if (rule.has("limits")) {
                for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("limits").entrySet()) {
                    JsonArray a = e.getValue().getAsJsonArray();
                    limits.put(e.getKey(), new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()});
                }
            }
        }
        for (Map.Entry<String, double[]> e : limits.entrySet()) {
            Double v = num(f, e.getKey());
            if (v == null) continue;
            double per100 = v / size * 100.0;
            String unit = e.getKey().equals("sodium") ? " mg" : " g";
            String name = NUTRIENT_NAMES.getOrDefault(e.getKey(), e.getKey());
            String amount = round1(per100) + unit + " per 100 " + (drink ? "ml" : "g");
            if (per100 > e.getValue()[1]) l.add("RED", name, "High " + name.toLowerCase(Locale.ROOT) + ": " + amount);
            else if (per100 > e.getValue()[0]) l.add("YELLOW", name, "Medium " + name.toLowerCase(Locale.ROOT) + ": " + amount);
        }
        for (JsonObject s : statuses) {
            JsonObject rule = s.has("_rule") ? s.getAsJsonObject("_rule") : null;
            if (rule == null || !rule.has("keywords")) continue;
            String kl = rule.has("keywordLight") ? rule.get("keywordLight").getAsString() : "RED";
            for (JsonElement k : rule.getAsJsonArray("keywords")) {
                String kw = k.getAsString().toLowerCase(Locale.ROOT);
                if (!kw.isEmpty() && text.contains(kw)) {
                    l.add(kl, str(s, "name"), str(s, "name") + ": contains " + kw);
                    if (!l.highlighted.contains(kw)) l.highlighted.add(kw);
                }
            }
        }
        for (String kw : List.of("sugar", "salt", "syrup", "palm oil", "flavor")) {
            if (text.contains(kw) && !l.highlighted.contains(kw)) l.highlighted.add(kw);
        }
        if (l.reasons.isEmpty()) l.add("GREEN", "Balance", "Fits your health profile");
        // worst reasons first
        l.reasons.sort((a, b) -> rank(str(b, "light")) - rank(str(a, "light")));
        return l;
    }

    /** FoodDetailResult for a catalogue food or a My Food, scaled to the given number of servings. */
    JsonObject foodDetail(User u, JsonObject f, double servings, int coinIncrement) {
        boolean my = bool(f, "_my");
        String key = (my ? "myFood:" : "food:") + str(f, "id");
        JsonObject o = new JsonObject();
        o.addProperty("className", my ? MY_FOOD_CLASS : FOOD_CLASS);
        o.addProperty("favorite", u != null && u.favorites.containsKey(key));
        o.addProperty("id", str(f, "id"));
        o.addProperty("name", str(f, "name"));
        if (str(f, "brand") != null) o.addProperty("brand", str(f, "brand"));
        if (str(f, "ean") != null) o.addProperty("ean", str(f, "ean"));
        if (str(f, "imageUrl") != null) o.addProperty("imageUrl", str(f, "imageUrl"));
        for (String n : NUTRIENTS) {
            Double v = num(f, n);
            if (v != null) o.addProperty(n, round1(v * servings));
        }
        Double size = num(f, "servingSize");
        if (size != null) o.addProperty("servingSize", size);
        Double perPack = num(f, "servings");
        o.addProperty("servings", perPack == null ? 1 : (int) Math.max(1, Math.round(perPack)));
        Light l = light(u, f);
        o.addProperty("light", l.light);
        o.addProperty("message", str(l.reasons.get(0), "reason"));
        JsonArray ex = new JsonArray();
        for (JsonObject r : l.reasons) ex.add(r);
        o.add("explanations", ex);
        JsonObject ing = new JsonObject();
        String original = str(f, "ingredients") == null ? "" : str(f, "ingredients");
        JsonArray hl = new JsonArray();
        for (String h : l.highlighted) hl.add(h);
        ing.add("highlighted", hl);
        ing.addProperty("original", original);
        ing.addProperty("processed", original);
        o.add("ingredients", ing);
        o.addProperty("coinIncrement", coinIncrement);
        if (str(f, "quantifier") != null) o.addProperty("quantifier", str(f, "quantifier"));
        o.addProperty("intake", round1((size == null ? 0 : size) * servings));
        o.addProperty("selectedClientServing", servings);
        o.addProperty("unit", str(f, "unit") == null ? "g" : str(f, "unit"));
        return o;
    }

    /** Dietary reference intakes for a user: Mifflin-St Jeor energy times the activity factor, split into nutrients. */
    JsonObject allowance(User u) {
        double kcal = 2000;
        if (u != null && u.gender != null && u.height != null && u.weight != null && u.birthday != null) {
            int age = 30;
            try {
                LocalDate b = Instant.ofEpochMilli(time(u.birthday)).atZone(ZoneOffset.UTC).toLocalDate();
                age = Math.max(1, Period.between(b, LocalDate.now(ZoneOffset.UTC)).getYears());
            } catch (RuntimeException ignored) {
                // keep 30
            }
            boolean male = u.gender.toLowerCase(Locale.ROOT).startsWith("m");
            double bmr = 10 * u.weight + 6.25 * u.height - 5 * age + (male ? 5 : -161);
            kcal = Math.round(bmr * activityFactor(u.activityLevel));
        }
        boolean lowSodium = false;
        if (u != null) for (List<Integer> ids : u.statuses.values()) for (int id : ids) {
            JsonObject s = statusById.get(id);
            if (s != null && s.has("_rule") && s.getAsJsonObject("_rule").has("sodiumAllowance")) lowSodium = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("calories", kcal);
        o.addProperty("protein", round1(kcal * 0.15 / 4));
        o.addProperty("fat", round1(kcal * 0.30 / 9));
        o.addProperty("saturatedFat", round1(kcal * 0.10 / 9));
        o.addProperty("transFat", round1(kcal * 0.01 / 9));
        o.addProperty("carbohydrate", round1(kcal * 0.55 / 4));
        o.addProperty("sugar", round1(kcal * 0.10 / 4));
        o.addProperty("sodium", lowSodium ? 1500.0 : 2300.0);
        return o;
    }

    static double activityFactor(String level) {
        if (level == null) return 1.2;
        return switch (level.toLowerCase(Locale.ROOT)) {
            case "weeklyonetotwotimes" -> 1.37;
            case "weeklythreetofivetimes" -> 1.55;
            case "weeklysixtimesandabove" -> 1.73;
            default -> 1.2;
        };
    }

    List<Entry> entriesIn(User u, long from, long to) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : u.entries) if (e.time >= from && e.time < to) out.add(e);
        out.sort((a, b) -> Long.compare(a.time, b.time));
        return out;
    }

    /** Nutrient sums of a user's entries in [from, to), same field names as the allowance. */
    JsonObject intake(User u, long from, long to) {
        double[] sum = new double[NUTRIENTS.length];
        for (Entry e : entriesIn(u, from, to)) {
            for (int i = 0; i < NUTRIENTS.length; i++) {
                Double v = num(e.food, NUTRIENTS[i]);
                if (v != null) sum[i] += v;
            }
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i < NUTRIENTS.length; i++) o.addProperty(NUTRIENTS[i], round1(sum[i]));
        return o;
    }

    /** UserFoodEntryResult. */
    JsonObject entryJson(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("light", str(e.food, "light"));
        o.addProperty("name", str(e.food, "name"));
        o.addProperty("servings", e.servings);
        if (str(e.food, "quantifier") != null) o.addProperty("quantifier", str(e.food, "quantifier"));
        o.addProperty("dateCreated", fmt(e.time));
        o.addProperty("intake", num(e.food, "intake") == null ? 0 : num(e.food, "intake"));
        o.addProperty("unit", str(e.food, "unit"));
        o.addProperty("meal", e.meal);
        o.addProperty("coinIncrement", e.coinIncrement);
        o.addProperty("className", str(e.food, "className"));
        o.addProperty("foodId", str(e.food, "id"));
        o.addProperty("calories", num(e.food, "calories") == null ? 0 : num(e.food, "calories"));
        return o;
    }

    // ------------------------------------------------------------------ shop

    String takeSku(JsonObject coupon) {
        if (coupon.has("_skuPool") && coupon.getAsJsonArray("_skuPool").size() > 0) {
            return coupon.getAsJsonArray("_skuPool").remove(0).getAsString();
        }
        if (str(coupon, "skuCode") != null) return str(coupon, "skuCode");
        return "HB" + coupon.get("id").getAsInt() + "-" + newId();
    }

    /** WalletCoupon {coupon, id, count, redemptionTime, skuCode, active}. */
    JsonObject walletCouponJson(WalletCoupon wc, long now) {
        JsonObject coupon = byId(coupons, wc.couponId);
        JsonObject o = new JsonObject();
        o.add("coupon", pub(coupon));
        o.addProperty("id", wc.id);
        o.addProperty("count", wc.count);
        if (wc.redemptionTime != null) o.addProperty("redemptionTime", fmt(wc.redemptionTime));
        o.addProperty("skuCode", wc.skuCode);
        o.addProperty("active", couponUsable(wc, now));
        o.addProperty("dateCreated", fmt(wc.time));
        return o;
    }

    boolean couponUsable(WalletCoupon wc, long now) {
        JsonObject coupon = byId(coupons, wc.couponId);
        if (wc.redemptionTime != null) return false;
        String exp = str(coupon, "expirationTime");
        return exp == null || time(exp) >= now;
    }

    /** WalletPhysicalProduct {physicalProduct, id, serialNumber, phone, name, email, addressDistrict, addressCity, addressStreet, dateCreated}. */
    JsonObject walletProductJson(WalletProduct wp) {
        JsonObject o = new JsonObject();
        o.add("physicalProduct", pub(byId(products, wp.productId)));
        o.addProperty("id", wp.id);
        o.addProperty("serialNumber", wp.serialNumber);
        for (String k : List.of("phone", "name", "email", "addressDistrict", "addressCity", "addressStreet")) {
            if (wp.contact != null && wp.contact.has(k)) o.add(k, wp.contact.get(k));
        }
        o.addProperty("dateCreated", fmt(wp.time));
        return o;
    }

    /** Wallet {coinQuantity, referralCount, coupons, physicalProducts, activeCoupons, historyCoupons, walletPhysicalProducts, likeFB, likeYT, likeIG}. */
    JsonObject wallet(User u) {
        long now = now();
        JsonArray all = new JsonArray(), active = new JsonArray(), history = new JsonArray(), prods = new JsonArray();
        List<WalletCoupon> sorted = new ArrayList<>(u.coupons);
        sorted.sort((a, b) -> Long.compare(b.time, a.time));
        for (WalletCoupon wc : sorted) {
            JsonObject j = walletCouponJson(wc, now);
            all.add(j);
            (couponUsable(wc, now) ? active : history).add(j.deepCopy());
        }
        for (WalletProduct wp : u.products) prods.add(walletProductJson(wp));
        JsonObject o = new JsonObject();
        o.addProperty("coinQuantity", u.coins);
        o.addProperty("referralCount", u.referralCount);
        o.add("coupons", all);
        o.add("physicalProducts", prods);
        o.add("activeCoupons", active);
        o.add("historyCoupons", history);
        o.add("walletPhysicalProducts", prods.deepCopy());
        o.addProperty("likeFB", u.verbsDone.contains("likefb"));
        o.addProperty("likeYT", u.verbsDone.contains("subscribeyt"));
        o.addProperty("likeIG", u.verbsDone.contains("followig"));
        return o;
    }

    // ------------------------------------------------------------------ events and lottery

    JsonObject drawing(int id) {
        return byId(drawings, id);
    }

    JsonObject prize(JsonObject drawing, String level) {
        if (drawing == null) return null;
        for (JsonElement e : drawing.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (level != null && level.equals(str(p, "level"))) return p;
        }
        return null;
    }

    /** Drawing without prizes, used inside prizes, draws and wins. */
    JsonObject drawingShallow(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : List.of("className", "id", "name", "cost", "startTime", "expirationTime", "whichDrawing", "targetDrawCount")) {
            if (d.has(k)) o.add(k, d.get(k).deepCopy());
        }
        return o;
    }

    /** Prize {className, imageUrl, level, name, quota, drawing}. */
    JsonObject prizeJson(JsonObject d, JsonObject p) {
        JsonObject o = pub(p);
        o.add("drawing", drawingShallow(d));
        return o;
    }

    /** Drawing {className, cost, expirationTime, id, name, prizes, startTime, drawsRemaining, targetDrawCount, whichDrawing}. */
    JsonObject drawingJson(JsonObject d, User u) {
        JsonObject o = drawingShallow(d);
        JsonArray prizes = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("prizes")) prizes.add(prizeJson(d, e.getAsJsonObject()));
        o.add("prizes", prizes);
        int daily = d.has("_dailyDraws") ? d.get("_dailyDraws").getAsInt() : 3;
        int used = u == null ? 0 : u.count("draw:" + d.get("id").getAsInt(), now());
        o.addProperty("drawsRemaining", u == null || u.guest() ? 0 : Math.max(0, daily - used));
        return o;
    }

    JsonObject drawUser(int userId, JsonObject contactOverride) {
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        User u = users.get(userId);
        JsonObject c = contactOverride != null ? contactOverride : (u == null ? null : u.contact);
        if (c != null) o.add("contact", c.deepCopy());
        return o;
    }

    /** Win {dateCreated, id, prize, draw, contactCreated, user}; draw is a DrawResult without its win. */
    JsonObject winJson(Win w, boolean simple) {
        JsonObject d = drawing(w.drawingId);
        JsonObject o = new JsonObject();
        o.addProperty("dateCreated", fmt(w.time));
        o.addProperty("id", w.id);
        o.add("prize", prizeJson(d, w.prize));
        JsonObject draw = new JsonObject();
        draw.addProperty("dateCreated", fmt(w.time));
        draw.add("drawing", drawingShallow(d));
        draw.addProperty("id", w.drawId);
        draw.add("user", drawUser(w.userId, w.contact));
        o.add("draw", draw);
        o.addProperty("contactCreated", w.contactCreated);
        o.add("user", drawUser(w.userId, w.contact));
        if (simple) o.getAsJsonObject("prize").remove("imageUrl");
        return o;
    }

    static List<JsonObject> sortedByWeight(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> {
            int wa = a.has("weight") ? a.get("weight").getAsInt() : 0;
            int wb = b.has("weight") ? b.get("weight").getAsInt() : 0;
            if (wa != wb) return wb - wa;
            return a.get("id").getAsInt() - b.get("id").getAsInt();
        });
        return out;
    }
}
