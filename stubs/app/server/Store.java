// Stand-in for the data behind the app's HTTP API (the real backend can't be had): an in-memory
// store seeded from seed.json (stubs/app/server/seed.json), holding content, users, sessions and
// everything the app posts. ApiServer answers from it; tests may seed or inspect it.
package app.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** Seed path: system property "apiserver.seed", else the file beside this source. */
    public static final String DEFAULT_SEED = "stubs/app/server/seed.json";
    static final ZoneId ZONE = ZoneId.of("Asia/Tokyo");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private int nextId = 10000;

    public Store(JsonObject seed) {
        this.data = seed.deepCopy();
        for (String name : new String[]{"comments", "reactions", "bookmarks", "ebookBookmarks", "cartLines",
                "orders", "bugReports", "browseHistories", "devices", "productPurchases", "favorites",
                "usedReceipts", "payCharges"}) {
            if (!data.has(name)) data.add(name, new JsonArray());
        }
        for (JsonObject u : list("users")) {
            if (u.has("tokens")) for (JsonElement t : u.getAsJsonArray("tokens")) sessions.put(t.getAsString(), u.get("id").getAsInt());
            if (!u.has("purchased")) u.add("purchased", new JsonArray());
            if (!u.has("coinHistories")) u.add("coinHistories", new JsonArray());
            nextId = Math.max(nextId, u.get("id").getAsInt() + 1);
        }
    }

    public static Store load(String path) throws IOException {
        String text = Files.readString(Path.of(path), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public static String seedPath() {
        return System.getProperty("apiserver.seed", DEFAULT_SEED);
    }

    /** The whole store as JSON; tests may read or change any list in it. */
    public synchronized JsonObject data() {
        return data;
    }

    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray arr = data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
        for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    public synchronized JsonObject object(String name) {
        return data.has(name) ? data.getAsJsonObject(name) : new JsonObject();
    }

    public synchronized void add(String name, JsonObject item) {
        if (!data.has(name)) data.add(name, new JsonArray());
        data.getAsJsonArray(name).add(item);
    }

    public synchronized boolean remove(String name, JsonObject item) {
        return data.getAsJsonArray(name).remove(item);
    }

    public synchronized int newId() {
        return nextId++;
    }

    public JsonObject find(String name, String id) {
        for (JsonObject o : list(name)) if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    public JsonObject find(String name, int id) {
        return find(name, String.valueOf(id));
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(STAMP);
    }

    /**
     * Publishes a new system config (version + minimum supported versionCode): the next
     * config/android/system-versions/latest names it and its file answers it. E.g. a minimum above
     * the app's 251 makes the app show its unsupported-version screen.
     */
    public synchronized void setSystemConfig(String version, int minimumVersionCode) {
        String file = "system-config-" + version + ".json";
        JsonObject config = new JsonObject();
        config.addProperty("version", version);
        config.addProperty("minimumVersionCode", minimumVersionCode);
        if (!data.has("files")) data.add("files", new JsonObject());
        data.getAsJsonObject("files").add(file, config);
        JsonObject v = object("systemConfigVersion");
        v.addProperty("version", version);
        v.addProperty("url", "files/" + file);
        data.add("systemConfigVersion", v);
    }

    // ---- users and sessions ----

    public synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = sessions.get(token);
        return id == null ? null : find("users", id);
    }

    public synchronized JsonObject userByMemberId(int memberId) {
        if (memberId <= 0) return null;
        for (JsonObject u : list("users")) if (u.has("memberId") && u.get("memberId").getAsInt() == memberId) return u;
        return null;
    }

    public synchronized JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : list("users")) if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        return null;
    }

    /** Ends a session: the token is no longer held, and calls with it are told the session expired. */
    public synchronized void expireToken(String token) {
        if (sessions.remove(token) != null) expired.add(token);
    }

    public synchronized boolean isExpired(String token) {
        return expired.contains(token);
    }

    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Anonymous sign-up: a new user with its own id, password and token. */
    public synchronized JsonObject createAnonymousUser(String deviceToken) {
        JsonObject u = new JsonObject();
        int id = newId();
        u.addProperty("id", id);
        u.addProperty("memberId", 0);
        u.addProperty("anonymousId", "anon" + id);
        u.addProperty("anonymousPass", UUID.randomUUID().toString().substring(0, 12));
        u.addProperty("loginType", "ANONYMOUS");
        u.addProperty("premium", false);
        u.addProperty("rankCode", 0);
        u.addProperty("deviceToken", deviceToken == null ? "" : deviceToken);
        JsonObject coins = new JsonObject();
        coins.addProperty("free", 0);
        coins.addProperty("paid", 0);
        u.add("coins", coins);
        u.add("purchased", new JsonArray());
        u.add("coinHistories", new JsonArray());
        add("users", u);
        return u;
    }

    /** Makes the user a member (new member id) if it is not one yet. */
    public synchronized void makeMember(JsonObject user, String loginType) {
        if (user.get("memberId").getAsInt() == 0) user.addProperty("memberId", newId());
        user.addProperty("loginType", loginType);
    }

    public static boolean isPremium(JsonObject user) {
        return user != null && user.has("premium") && user.get("premium").getAsBoolean();
    }

    public static boolean hasPurchased(JsonObject user, String type, String id) {
        if (user == null) return false;
        for (JsonElement e : user.getAsJsonArray("purchased")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("content_type").getAsString().equals(type) && p.get("content_id").getAsString().equals(id)) return true;
        }
        return false;
    }

    public static int coins(JsonObject user, String kind) {
        return user.getAsJsonObject("coins").get(kind).getAsInt();
    }

    /** Spends coins, free ones first; false if the user holds too few. */
    public synchronized boolean spendCoins(JsonObject user, int amount) {
        int free = coins(user, "free"), paid = coins(user, "paid");
        if (free + paid < amount) return false;
        int fromFree = Math.min(free, amount);
        user.getAsJsonObject("coins").addProperty("free", free - fromFree);
        user.getAsJsonObject("coins").addProperty("paid", paid - (amount - fromFree));
        return true;
    }

    public synchronized void addCoins(JsonObject user, int free, int paid) {
        user.getAsJsonObject("coins").addProperty("free", coins(user, "free") + free);
        user.getAsJsonObject("coins").addProperty("paid", coins(user, "paid") + paid);
    }

    public synchronized void addPurchase(JsonObject user, String type, int id) {
        JsonObject p = new JsonObject();
        p.addProperty("content_type", type);
        p.addProperty("content_id", id);
        p.addProperty("orderAt", System.currentTimeMillis());
        user.getAsJsonArray("purchased").add(p);
    }

    public synchronized void addCoinHistory(JsonObject user, String type, String title, String contentType, String contentTitle, int amount) {
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.addProperty("title", title);
        h.addProperty("datetime", System.currentTimeMillis());
        h.addProperty("contentType", contentType);
        h.addProperty("contentTitle", contentTitle);
        h.addProperty("amount", amount);
        user.getAsJsonArray("coinHistories").add(h);
    }

    @Override
    public synchronized String toString() {
        return new Gson().toJson(data);
    }
}
