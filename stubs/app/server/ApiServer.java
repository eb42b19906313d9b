// Stand-in for the app's HTTP API server (api2.app.example and its app/... and api2/... paths, and
// the postcode lookup), which can't be had. Serves exactly the paths the app's Retrofit interfaces
// declare (app/api/TokyoCalendarApi, app/api2/*Api, app/api/PostcodeApi, network/SalonApi,
// network/search/RestaurantSearchApi, viewmodel/RestaurantArticleApi), plus the config files that
// config/android/*-versions/latest point to and the digital products' files (both fetched through
// DynamicUrlApi), on 127.0.0.1 only,
// from the in-memory Store seeded from seed.json. Start: ApiServer.start(port) (0 = any free port).
package app.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static app.server.Shapes.b;
import static app.server.Shapes.i;
import static app.server.Shapes.s;

public final class ApiServer {

    public static final String TOKEN_HEADER = "tokyo-calendar-authentication-token";
    private static ApiServer running;

    private final Store store;
    private final Shapes shapes;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer http;

    public ApiServer(Store store) {
        this.store = store;
        this.shapes = new Shapes(store);
        routeConfig();
        routeUsers();
        routeContent();
        routeMyList();
        routePurchases();
        routeArticles();
        routeComments();
        routeStore();
        routeEbooks();
        routeStoryLists();
        routeSalon();
        routeRestaurants();
    }

    // ---- start / stop ----

    /** Starts the one shared server with the seed file of {@link Store#seedPath()}; returns its port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, Store.load(Store.seedPath()));
    }

    public static synchronized int start(int port, Store store) throws IOException {
        stop();
        running = new ApiServer(store);
        return running.listen(port);
    }

    public static synchronized void stop() {
        if (running != null) running.close();
        running = null;
    }

    /** The store of the running server (null when none runs). */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    /** Base URL of the running server, e.g. http://127.0.0.1:8080/ */
    public static synchronized String baseUrl() {
        return running == null ? null : "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    public int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void close() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer listening on http://127.0.0.1:" + port + "/ (seed " + Store.seedPath() + ")");
        Thread.currentThread().join();
    }

    // ---- request handling ----

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: method, path (no leading slash), query, body fields and headers. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final HttpExchange ex;
        String pathId;

        Req(HttpExchange ex, String path, JsonObject body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = body;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) parseForm(raw, query);
        }

        String str(String key) {
            if (query.containsKey(key)) return query.get(key);
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String str(String key, String def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** First of the keys that is set and not empty. */
        String any(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (v != null && !v.isEmpty() && !v.equals("0")) return v;
            }
            return null;
        }

        List<String> csv(String key) {
            String v = str(key);
            return v == null || v.isEmpty() ? null : Arrays.stream(v.split(",")).map(String::trim).toList();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** User of the api2 token header; 403 when it is missing or unknown. */
        JsonObject user() {
            JsonObject u = store.userByToken(header(TOKEN_HEADER));
            if (u == null) throw new ApiError(403, "E001", "authentication token is invalid");
            return u;
        }

        /** User of an app/... body: its authenticationToken, else its memberId; may be null. */
        JsonObject bodyUser() {
            JsonObject u = store.userByToken(any("authenticationToken", "anonymous_user_authentication_token"));
            if (u == null) u = store.userByToken(header(TOKEN_HEADER));
            if (u == null) u = store.userByMemberId(num("memberId", 0));
            return u;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Req req = new Req(ex, path, parseBody(raw, type));
            Function<Req, Object> route = routes.get(req.method + " " + path);
            if (route == null) {
                int slash = path.lastIndexOf('/');
                route = slash < 0 ? null : routes.get(req.method + " " + path.substring(0, slash) + "/{id}");
                if (route != null) req.pathId = URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
            }
            if (route == null) throw new ApiError(404, "E404", "not found: " + req.method + " /" + path);
            synchronized (store) {
                result = route.apply(req);
            }
        } catch (ApiError e) {
            status = e.status;
            result = errorBody(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            result = errorBody("E500", String.valueOf(e));
        }
        byte[] out = result instanceof byte[] bytes ? bytes : (result instanceof String str ? str : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject errorBody(String code, String message) {
        JsonObject err = new JsonObject(), o = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        o.add("error", err);
        return o;
    }

    static void parseForm(String raw, Map<String, String> into) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** JSON, form or multipart (Retrofit @PartMap) bodies, as one JSON object of fields. */
    static JsonObject parseBody(byte[] raw, String type) {
        JsonObject o = new JsonObject();
        if (raw.length == 0) return o;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)").matcher(head);
                if (!m.find()) continue;
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                o.addProperty(m.group(1).replace("\\", ""), head.contains("filename=") ? "(file)" : value);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> m = new LinkedHashMap<>();
            parseForm(text, m);
            m.forEach(o::addProperty);
        } else {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) o = e.getAsJsonObject();
        }
        return o;
    }

    private void on(String method, String path, Function<Req, Object> handler) {
        routes.put(method + " " + path, handler);
    }

    // ---- helpers for answers ----

    static JsonObject base(String action, int total, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("total", total);
        o.add("data", data);
        return o;
    }

    /** BaseApiResponse of one page (offset/limit) of the items. */
    static JsonObject page(Req r, String action, List<JsonObject> items, int defaultLimit) {
        int offset = Math.max(0, r.num("offset", 0)), limit = r.num("limit", defaultLimit);
        List<JsonObject> slice = items.stream().skip(offset).limit(Math.max(0, limit)).toList();
        return base(action, items.size(), Shapes.array(slice));
    }

    static JsonObject general(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", error == null ? 0 : 1);
        o.addProperty("error_message", error);
        return o;
    }

    static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static final JsonObject EMPTY = new JsonObject();

    static boolean published(JsonObject o, String key) {
        return Shapes.epoch(o, key) <= System.currentTimeMillis() / 1000;
    }

    JsonObject need(String list, String id) {
        JsonObject o = id == null ? null : store.find(list, id);
        if (o == null) throw new ApiError(404, "E404", list + " " + id + " not found");
        return o;
    }

    // ---- config ----

    private void routeConfig() {
        on("GET", "api2/config/android/system-versions/latest", r -> version(r, "systemConfigVersion"));
        on("GET", "api2/config/android/design-versions/latest", r -> version(r, "designConfigVersion"));
        // The url of a config version points here; DynamicUrlApi fetches it.
        on("GET", "files/{id}", r -> {
            JsonObject files = store.object("files");
            if (!files.has(r.pathId)) throw new ApiError(404, "E404", "no file " + r.pathId);
            return files.get(r.pathId);
        });
    }

    private JsonObject version(Req r, String key) {
        JsonObject v = store.object(key).deepCopy();
        String url = s(v, "url", "");
        if (!url.startsWith("http")) v.addProperty("url", "http://" + r.header("Host") + "/" + url);
        return base(key, 1, v);
    }

    // ---- users, sessions, devices ----

    private void routeUsers() {
        on("POST", "api2/anonymous-users/sign-up", r -> {
            JsonObject u = store.createAnonymousUser(r.str("device_token"));
            String token = store.issueToken(u);
            JsonObject o = new JsonObject();
            o.addProperty("anonymous_user_id", s(u, "anonymousId", ""));
            o.addProperty("anonymous_user_pass", s(u, "anonymousPass", ""));
            o.addProperty("anonymous_user_authentication_token", token);
            return o;
        });
        on("POST", "api2/anonymous-users/switch-to-member", r -> {
            // The stored anonymous id and password sign in again, also when the session token has expired.
            JsonObject u = store.userBy("anonymousId", r.str("anonymous_user_id"));
            if (u == null || !s(u, "anonymousPass", "").equals(r.str("anonymous_user_pass"))) {
                throw new ApiError(500, "E032", "the anonymous user does not exist");
            }
            JsonObject member = u.has("memberUserId") ? store.find("users", s(u, "memberUserId", "")) : u;
            if (member == null || i(member, "memberId", 0) == 0) throw new ApiError(500, "E010", "the anonymous user is not a member");
            return one("member_authentication_token", gson.toJsonTree(store.issueToken(member)));
        });
        on("POST", "api2/users/sign-up/email", r -> {
            JsonObject u = r.user();
            String email = r.str("email");
            if (email == null || !email.contains("@")) throw new ApiError(500, "E003", "email is invalid");
            if (store.userBy("email", email) != null) throw new ApiError(500, "E004", "email is already registered");
            u.addProperty("email", email);
            if (r.str("password") != null) u.addProperty("password", r.str("password"));
            store.makeMember(u, "EMAIL");
            return EMPTY;
        });
        on("POST", "api2/users/sessions", r -> {
            r.user();
            return EMPTY;
        });
        on("GET", "api2/users/info", r -> {
            if (store.isExpired(r.header(TOKEN_HEADER))) throw new ApiError(500, "E031", "the session has expired");
            return userInfo(r.user());
        });
        on("GET", "api2/users/purchased-content-full-ids", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : r.user().getAsJsonArray("purchased")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                o.add("content_type", p.get("content_type"));
                o.add("content_id", p.get("content_id"));
                items.add(o);
            }
            return base("purchased-content-full-ids", items.size(), Shapes.array(items));
        });
        on("GET", "api2/users/coin-histories", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : r.user().getAsJsonArray("coinHistories")) items.add(e.getAsJsonObject());
            items.sort(Comparator.comparingLong((JsonObject h) -> h.get("datetime").getAsLong()).reversed());
            return page(r, "coin-histories", items, 20);
        });
        on("POST", "api2/devices/token/register", r -> {
            JsonObject u = r.user();
            String deviceToken = r.str("device_token");
            if (deviceToken == null || deviceToken.isEmpty()) throw new ApiError(500, "E005", "device_token is required");
            JsonObject d = store.list("devices").stream().filter(x -> s(x, "deviceToken", "").equals(deviceToken)).findFirst().orElse(null);
            if (d == null) {
                d = new JsonObject();
                d.addProperty("id", store.newId());
                d.addProperty("deviceToken", deviceToken);
                store.add("devices", d);
            }
            d.addProperty("userId", i(u, "id", 0));
            d.addProperty("permitStatus", r.num("push_notification_permit_status", 10));
            return one("push_notice_target_device_id", gson.toJsonTree(s(d, "id", "")));
        });
        // Sign-in: app/generate_authentication_token* answer models/User; a failure is a User with
        // error_message set (the app checks errorMessage != null).
        on("POST", "app/generate_authentication_token", r -> {
            JsonObject u = store.userBy("email", r.str("email"));
            if (u == null || !s(u, "password", "").equals(r.str("password"))) {
                return one("error_message", gson.toJsonTree("メールアドレスまたはパスワードが正しくありません。"));
            }
            return signedIn(r, u, "EMAIL");
        });
        on("POST", "app/generate_authentication_token_fb", r -> providerSignIn(r, "fbId", r.str("fbid"), "META"));
        on("POST", "app/generate_authentication_token_line", r -> providerSignIn(r, "lineAccessToken", r.str("line_access_token"), "LINE"));
        on("POST", "app/generate_authentication_token_apple", r -> providerSignIn(r, "appleIdentityToken", r.str("identity_token"), "APPLE"));
        on("POST", "app/generate_authentication_token_google", r -> providerSignIn(r, "googleIdToken", r.str("google_id_token"), "GOOGLE"));
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject();
        int memberId = i(u, "memberId", 0);
        info.add("member_id", memberId == 0 ? JsonNull.INSTANCE : gson.toJsonTree(memberId));
        info.addProperty("code", 0);
        info.addProperty("login_type", s(u, "loginType", memberId == 0 ? "ANONYMOUS" : "EMAIL"));
        info.addProperty("user_rank_code", i(u, "rankCode", 0));
        info.addProperty("name", s(u, "name", null));
        JsonObject o = new JsonObject();
        o.add("user", info);
        o.add("stock_coins", u.getAsJsonObject("coins").deepCopy());
        o.add("subscription", Store.isPremium(u) && u.has("subscription") ? u.get("subscription").deepCopy() : JsonNull.INSTANCE);
        JsonArray purchased = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("purchased")) {
            JsonObject p = new JsonObject();
            p.add("content_type", e.getAsJsonObject().get("content_type"));
            p.add("content_id", e.getAsJsonObject().get("content_id"));
            purchased.add(p);
        }
        o.add("purchased_contents", purchased);
        return o;
    }

    /** models/User of a signed-in member, with a new session token. */
    private JsonObject signedIn(Req r, JsonObject u, String loginType) {
        JsonObject anon = store.userByToken(r.str("anonymous_user_authentication_token"));
        if (anon != null && anon != u) anon.addProperty("memberUserId", i(u, "id", 0));
        u.addProperty("loginType", loginType);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", i(u, "id", 0));
        o.addProperty("member_id", i(u, "memberId", 0));
        o.addProperty("authentication_token", store.issueToken(u));
        o.addProperty("is_premium_member", Store.isPremium(u));
        o.addProperty("email", s(u, "email", null));
        o.add("error_message", JsonNull.INSTANCE);
        o.addProperty("user_rank_code", i(u, "rankCode", 0));
        return o;
    }

    /** Where a provider's own user id is held, and the answer's field that names it (a Facebook answer names none). */
    private static final Map<String, String[]> PROVIDER_USER_IDS = Map.of(
            "GOOGLE", new String[]{"googleUserId", "google_user_id"},
            "LINE", new String[]{"lineUserId", "line_user_id"},
            "APPLE", new String[]{"appleUserIdentifier", "apple_user_identifier"});

    /**
     * Provider sign-in: the provider credential must belong to a user; a tap on sign-up registers one,
     * with a provider user id. The answer names the provider user id the account holds.
     */
    private JsonObject providerSignIn(Req r, String key, String credential, String loginType) {
        if (credential == null || credential.isEmpty()) return one("error_message", gson.toJsonTree("認証情報がありません。"));
        JsonObject u = store.userBy(key, credential);
        String[] providerId = PROVIDER_USER_IDS.get(loginType);
        if (u == null && "true".equals(r.str("is_tap_sign_up"))) {
            u = store.createAnonymousUser(null);
            u.addProperty(key, credential);
            u.addProperty("name", (r.str("last_name", "") + " " + r.str("first_name", "")).trim());
            store.makeMember(u, loginType);
            if (providerId != null) u.addProperty(providerId[0], loginType.toLowerCase() + "-user-" + i(u, "id", 0));
        }
        if (u == null) return one("error_message", gson.toJsonTree("登録されていないアカウントです。"));
        JsonObject o = signedIn(r, u, loginType);
        if (providerId != null) o.addProperty(providerId[1], s(u, providerId[0], null));
        return o;
    }

    // ---- api2 content lists ----

    private void routeContent() {
        on("GET", "api2/articles/search", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            List<JsonObject> items = searchArticles(r).stream().map(a -> shapes.resArticle(a, user)).toList();
            return page(r, "articles/search", items, 20);
        });
        on("GET", "api2/article-tags/search", r -> {
            String keyword = r.str("keyword");
            List<JsonObject> items = store.list("tags").stream()
                    .filter(t -> keyword == null || s(t, "name", "").contains(keyword))
                    .map(t -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", i(t, "id", 0));
                        o.addProperty("name", s(t, "name", ""));
                        return o;
                    }).toList();
            return page(r, "article-tags/search", items, 20);
        });
        on("GET", "api2/top-page-articles-v2", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject entry : store.list("topPage")) {
                if (entry.has("article")) {
                    JsonObject a = store.find("articles", s(entry, "article", ""));
                    if (a != null && published(a, "publishStartAt")) items.add(one("article", shapes.resArticle(a, user)));
                } else if (entry.has("snsArticle")) {
                    JsonObject sns = entry.getAsJsonObject("snsArticle").deepCopy();
                    sns.addProperty("isPremiumMember", Store.isPremium(user));
                    items.add(one("snsArticle", sns));
                }
            }
            return page(r, "top-page-articles-v2", items, 100);
        });
        on("GET", "api2/banners/search", r -> {
            List<String> positions = r.csv("positions");
            String btype = r.str("btype"), category = r.str("category");
            List<JsonObject> items = store.list("banners").stream()
                    .filter(x -> btype == null || btype.equals(s(x, "bType", "")))
                    .filter(x -> positions == null || positions.contains(s(x, "positionCode", "")))
                    .filter(x -> category == null || !x.has("categoryId") || category.equals(s(x, "categoryId", "")))
                    .map(x -> Shapes.bare(x, "bType", "categoryId")).toList();
            return page(r, "banners/search", items, 50);
        });
        on("GET", "api2/insert-banners/search", r -> page(r, "insert-banners/search", store.list("insertBanners"), 50));
        on("GET", "api2/movie-ads/search", r -> {
            List<JsonObject> items = store.list("movieAds").stream().map(m -> {
                JsonObject o = Shapes.bare(m);
                JsonObject a = store.find("articles", s(m, "article", ""));
                o.add("article", a == null ? JsonNull.INSTANCE : shapes.resArticle(a, null));
                return o;
            }).toList();
            return page(r, "movie-ads/search", items, 50);
        });
        on("GET", "api2/sliders", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            List<JsonObject> items = store.list("sliders").stream().map(x -> {
                JsonObject o = Shapes.bare(x, "planGroupId");
                JsonObject pg = x.has("planGroupId") ? store.find("planGroups", s(x, "planGroupId", "")) : null;
                o.add("content", pg == null ? JsonNull.INSTANCE : one("planGroup", shapes.planGroup(pg, user)));
                o.addProperty("isPremiumMember", Store.isPremium(user));
                o.addProperty("isPurchased", pg != null && Store.hasPurchased(user, "plan_group", s(pg, "id", "")));
                return o;
            }).toList();
            return base("sliders", items.size(), Shapes.array(items));
        });
        on("GET", "api2/tc-services", r -> {
            List<JsonObject> items = store.list("tcServices").stream().map(x -> {
                JsonObject o = Shapes.bare(x);
                o.add("article", shapes.resArticle(need("articles", s(x, "articleId", "")), null));
                return o;
            }).toList();
            return page(r, "tc-services", items, 50);
        });
        on("GET", "api2/categories", r -> {
            boolean onlyPublished = "true".equals(r.str("published"));
            List<JsonObject> items = store.list("categories").stream()
                    .filter(c -> !onlyPublished || !c.has("published") || b(c, "published"))
                    .sorted(Comparator.comparingInt(c -> i(c, "sortOrder", 0)))
                    .map(c -> Shapes.bare(c, "published")).toList();
            return page(r, "categories", items, 100);
        });
        on("GET", "api2/stories/search", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            String category = r.any("category_id", "categoryId", "category");
            List<String> ids = r.csv("ids");
            String keyword = r.str("keyword");
            List<String> statuses = r.csv("statuses");
            boolean ascending = "true".equals(r.str("ascending"));
            Comparator<JsonObject> order = "category".equals(r.str("order"))
                    ? Comparator.comparingInt(st -> i(st, "sortOrder", 0))
                    : Comparator.comparing(st -> s(shapes.story(st, null), "latestPublishedDate", ""));
            if (!ascending) order = order.reversed();
            List<JsonObject> items = store.list("stories").stream()
                    .filter(st -> category == null || jsonContains(st, "categoryIds", category))
                    .filter(st -> ids == null || ids.contains(s(st, "id", "")))
                    .filter(st -> keyword == null || s(st, "caption", "").contains(keyword) || s(st, "lead", "").contains(keyword))
                    .filter(st -> statuses == null || statuses.contains(s(st, "deliveryTimingCode", "10")))
                    .filter(st -> !"true".equals(r.str("published")) || !shapes.storyArticles(s(st, "id", "")).isEmpty())
                    .sorted(order).map(st -> shapes.story(st, user)).toList();
            return page(r, "stories/search", items, 20);
        });
        on("GET", "api2/feature-stories/{id}", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            // "latest" names the newest group.
            String group = !"latest".equals(r.pathId) ? r.pathId : store.list("featureStories").stream()
                    .map(f -> s(f, "group", "")).max(Comparator.comparing(Integer::valueOf)).orElse("");
            List<JsonObject> items = store.list("featureStories").stream()
                    .filter(f -> s(f, "group", "").equals(group)).map(f -> {
                        JsonObject st = need("stories", s(f, "storyHeaderId", ""));
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s(f, "id", ""));
                        o.addProperty("storyHeaderId", s(st, "id", ""));
                        o.addProperty("mainArticleHeaderId", s(f, "mainArticleHeaderId", ""));
                        o.add("story", shapes.story(st, user));
                        o.add("articles", Shapes.array(shapes.storyArticles(s(st, "id", "")).stream()
                                .filter(a -> published(a, "publishStartAt")).map(a -> shapes.resArticle(a, user)).toList()));
                        return o;
                    }).toList();
            if (items.isEmpty() && store.list("featureStories").stream().noneMatch(f -> s(f, "group", "").equals(group))) {
                throw new ApiError(404, "E404", "feature story " + r.pathId + " not found");
            }
            return page(r, "feature-stories", items, 50);
        });
        on("GET", "api2/plan-groups/{id}", r ->
                base("plan-groups", 1, shapes.planGroup(need("planGroups", r.pathId), store.userByToken(r.header(TOKEN_HEADER)))));
        on("GET", "api2/rankings", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            String type = r.str("ranking_type", "article");
            String category = r.any("category");
            JsonArray ranked = store.object("rankings").has(type) ? store.object("rankings").getAsJsonArray(type) : null;
            if (ranked == null) throw new ApiError(404, "E404", "no ranking " + type);
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : ranked) {
                if (type.equals("story")) {
                    JsonObject st = store.find("stories", id.getAsString());
                    if (st != null && (category == null || jsonContains(st, "categoryIds", category))) items.add(one("story", shapes.story(st, user)));
                } else {
                    JsonObject a = store.find("articles", id.getAsString());
                    if (a != null && (category == null || jsonContains(a, "categoryIds", category))) {
                        items.add(one(type.equals("movie") ? "movie" : "article", shapes.resArticle(a, user)));
                    }
                }
            }
            JsonObject o = page(r, "rankings", items, 20);
            o.remove("action");
            return o;
        });
        on("GET", "api2/ranking-tabs", r -> one("data", store.data().get("rankingTabs")));
        on("GET", "api2/ebooks/search", r -> {
            JsonObject user = store.userByToken(r.header(TOKEN_HEADER));
            String keyword = r.str("keyword");
            List<String> ids = r.csv("ids");
            List<JsonObject> items = store.list("ebooks").stream()
                    .filter(e -> keyword == null || s(e, "title", "").contains(keyword))
                    .filter(e -> ids == null || ids.contains(s(e, "id", "")))
                    .sorted(Comparator.comparing((JsonObject e) -> s(e, "releaseDate", "")).reversed())
                    .map(e -> shapes.ebook(e, user)).toList();
            return page(r, "ebooks/search", items, 20);
        });
    }

    static boolean jsonContains(JsonObject o, String key, String value) {
        if (!o.has(key)) return false;
        for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** Articles matching the api2/articles/search params, newest first (or by views for order=popular). */
    List<JsonObject> searchArticles(Req r) {
        String keyword = r.str("keyword"), category = r.str("category"), tag = r.str("tag");
        List<String> categories = r.csv("categories"), charges = r.csv("charges"), atypes = r.csv("atypes"),
                mtypes = r.csv("mtypes"), ids = r.csv("ids");
        long from = r.num("pfrom", 0), to = r.num("pto", 0);
        Set<String> featured = store.list("featureStories").stream().map(f -> s(f, "mainArticleHeaderId", "")).collect(Collectors.toSet());
        boolean featureExclude = "true".equals(r.str("featureexclude"));
        Predicate<JsonObject> keep = a -> published(a, "publishStartAt")
                && (keyword == null || s(a, "caption", "").contains(keyword) || s(a, "snsText", "").contains(keyword)
                    || shapes.tags(a, "string").toString().contains("\"" + keyword + "\""))
                && (category == null || jsonContains(a, "categoryIds", category))
                && (categories == null || categories.stream().anyMatch(c -> jsonContains(a, "categoryIds", c)))
                && (tag == null || jsonContains(a, "tagIds", tag))
                && (charges == null || charges.contains(s(a, "chargeCode", "10")))
                && (atypes == null || atypes.contains(s(a, "articleCode", "10")))
                && (mtypes == null || mtypes.contains(s(a, "movieCode", "0")))
                && (ids == null || ids.contains(s(a, "id", "")))
                && (from == 0 || Shapes.epoch(a, "publishStartAt") >= from)
                && (to == 0 || Shapes.epoch(a, "publishStartAt") <= to)
                && (!featureExclude || !featured.contains(s(a, "id", "")));
        Comparator<JsonObject> order = "popular".equals(r.str("order"))
                ? Comparator.comparingInt((JsonObject a) -> i(a, "viewCount", 0)).reversed()
                : Comparator.comparing((JsonObject a) -> s(a, "publishStartAt", "")).reversed();
        return store.list("articles").stream().filter(keep).sorted(order).toList();
    }

    // ---- my list: bookmarks, browse histories, purchased contents ----

    private JsonObject contentGroup(String type, String id, JsonObject user) {
        JsonObject g = new JsonObject();
        JsonObject a = type.equals("article") ? store.find("articles", id) : null;
        JsonObject st = type.equals("story") ? store.find("stories", id) : null;
        JsonObject eb = type.equals("ebook") ? store.find("ebooks", id) : null;
        JsonObject pg = type.equals("plan_group") ? store.find("planGroups", id) : null;
        g.add("article", a == null ? JsonNull.INSTANCE : shapes.resArticle(a, user));
        g.add("story", st == null ? JsonNull.INSTANCE : shapes.story(st, user));
        g.add("ebook", eb == null ? JsonNull.INSTANCE : shapes.ebook(eb, user));
        g.add("planGroup", pg == null ? JsonNull.INSTANCE : shapes.planGroup(pg, user));
        return g;
    }

    static String bookmarkType(String kind) {
        return switch (kind == null ? "30" : kind) {
            case "40" -> "story";
            case "50" -> "ebook";
            default -> "article";
        };
    }

    private void routeMyList() {
        on("GET", "api2/bookmarks/index", r -> {
            JsonObject u = r.user();
            String type = r.str("bookmark_kind") == null ? null : bookmarkType(r.str("bookmark_kind"));
            List<JsonObject> items = store.list("bookmarks").stream()
                    .filter(x -> i(x, "userId", 0) == i(u, "id", -1) && (type == null || type.equals(s(x, "type", ""))))
                    .sorted(Comparator.comparingLong((JsonObject x) -> x.get("at").getAsLong()).reversed())
                    .map(x -> {
                        JsonObject g = contentGroup(s(x, "type", ""), s(x, "contentId", ""), u);
                        g.remove("planGroup");
                        g.add("ebookPageNo", JsonNull.INSTANCE);
                        return g;
                    }).toList();
            return page(r, "bookmarks/index", items, 20);
        });
        on("POST", "api2/bookmarks/create", r -> {
            JsonObject u = r.user();
            String type = bookmarkType(r.str("bookmark_kind")), id = r.str("content_id");
            need(type.equals("article") ? "articles" : type.equals("story") ? "stories" : "ebooks", id);
            if (findBookmark(u, type, id) == null) {
                JsonObject x = new JsonObject();
                x.addProperty("userId", i(u, "id", 0));
                x.addProperty("type", type);
                x.addProperty("contentId", id);
                x.addProperty("at", System.nanoTime());
                store.add("bookmarks", x);
            }
            return EMPTY;
        });
        on("DELETE", "api2/bookmarks/delete", r -> {
            JsonObject x = findBookmark(r.user(), bookmarkType(r.str("bookmark_kind")), r.str("content_id"));
            if (x == null) throw new ApiError(404, "E404", "no such bookmark");
            store.remove("bookmarks", x);
            return EMPTY;
        });
        on("POST", "api2/content-browse-histories", r -> {
            JsonObject u = r.user();
            String type = r.str("content_type", "article"), id = r.str("content_id");
            need(type.equals("ebook") ? "ebooks" : "articles", id);
            JsonObject h = new JsonObject();
            h.addProperty("userId", i(u, "id", 0));
            h.addProperty("type", type);
            h.addProperty("contentId", id);
            h.addProperty("browsePage", r.num("browse_page", 1));
            h.addProperty("at", System.nanoTime());
            store.add("browseHistories", h);
            return EMPTY;
        });
        on("GET", "api2/user-content-browse-histories", r -> {
            JsonObject u = r.user();
            String type = r.str("content_type");
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            store.list("browseHistories").stream()
                    .filter(h -> i(h, "userId", 0) == i(u, "id", -1) && (type == null || type.equals(s(h, "type", ""))))
                    .sorted(Comparator.comparingLong((JsonObject h) -> h.get("at").getAsLong()).reversed())
                    .forEach(h -> latest.putIfAbsent(s(h, "type", "") + ":" + s(h, "contentId", ""), h));
            List<JsonObject> items = latest.values().stream().map(h -> contentGroup(s(h, "type", ""), s(h, "contentId", ""), u)).toList();
            return page(r, "user-content-browse-histories", items, 20);
        });
        on("GET", "api2/content-order/index", r -> {
            JsonObject u = r.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("purchased")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                String type = s(p, "content_type", ""), id = s(p, "content_id", "");
                JsonObject g = contentGroup(type, id, u);
                o.addProperty("id", type + "-" + id);
                o.addProperty("contentType", type);
                o.addProperty("contentTitle", title(type, id));
                JsonObject a = type.equals("article") ? store.find("articles", id) : null;
                JsonObject st = a == null ? null : store.find("stories", s(a, "storyHeaderId", ""));
                o.addProperty("contentSeriesTitle", st == null ? null : s(st, "caption", null));
                o.addProperty("contentSeriesNo", a == null ? null : s(a, "storyNumber", null));
                o.addProperty("orderAt", p.has("orderAt") ? p.get("orderAt").getAsLong() : 0);
                o.add("content", g);
                items.add(o);
            }
            items.sort(Comparator.comparingLong((JsonObject o) -> o.get("orderAt").getAsLong()).reversed());
            return page(r, "content-order/index", items, 20);
        });
    }

    private JsonObject findBookmark(JsonObject u, String type, String id) {
        return store.list("bookmarks").stream().filter(x -> i(x, "userId", 0) == i(u, "id", -1)
                && type.equals(s(x, "type", "")) && s(x, "contentId", "").equals(id)).findFirst().orElse(null);
    }

    private String title(String type, String id) {
        return switch (type) {
            case "article" -> s(store.find("articles", id), "caption", null);
            case "story" -> s(store.find("stories", id), "caption", null);
            case "ebook" -> s(store.find("ebooks", id), "title", null);
            case "plan_group" -> s(store.find("planGroups", id), "name", null);
            default -> null;
        };
    }

    // ---- purchases: coins, coin packs, premium introduction ----

    private void routePurchases() {
        on("POST", "api2/content-order/purchase", r -> {
            JsonObject u = r.user();
            String type = r.str("content_type", ""), id = r.str("content_id");
            String list = switch (type) {
                case "article" -> "articles";
                case "story" -> "stories";
                case "ebook" -> "ebooks";
                case "plan_group" -> "planGroups";
                default -> throw new ApiError(500, "E300", "unknown content_type " + type);
            };
            JsonObject content = need(list, id);
            JsonObject price = content.has("contentPrice") && content.get("contentPrice").isJsonObject() ? content.getAsJsonObject("contentPrice") : null;
            if (price == null) throw new ApiError(500, "E302", "the content is not for sale");
            if (r.num("content_price_id", 0) != i(price, "priceId", -1)) throw new ApiError(500, "E303", "content_price_id does not match");
            if (Store.hasPurchased(u, type, id)) throw new ApiError(500, "E304", "already purchased");
            int coin = i(price, "coin", 0);
            if (!store.spendCoins(u, coin)) throw new ApiError(500, "E301", "not enough coins");
            store.addPurchase(u, type, Integer.parseInt(id));
            if (type.equals("plan_group")) {
                for (JsonElement ce : content.getAsJsonArray("contents")) {
                    JsonObject ref = ce.getAsJsonObject();
                    String t = ref.has("article") ? "article" : "story", cid = s(ref, t, "0");
                    if (!Store.hasPurchased(u, t, cid)) store.addPurchase(u, t, Integer.parseInt(cid));
                }
            }
            store.addCoinHistory(u, "content_order", "コンテンツ購入", type, title(type, id), coin);
            return EMPTY;
        });
        on("GET", "api2/consumable-products", r -> {
            List<JsonObject> items = store.list("consumableProducts");
            return base("consumable-products", items.size(), Shapes.array(items));
        });
        on("POST", "api2/google-play/consumable-product/purchase", r -> {
            JsonObject u = r.user();
            String receipt = r.str("receipt"), signature = r.str("signature");
            if (receipt == null || receipt.isEmpty() || signature == null || signature.isEmpty()) {
                throw new ApiError(500, "E311", "receipt and signature are required");
            }
            if (store.list("usedReceipts").stream().anyMatch(x -> s(x, "receipt", "").equals(receipt))) {
                throw new ApiError(500, "E312", "the receipt has already been used");
            }
            int prefId = r.num("consumable_product_preference_id", 0);
            JsonObject product = store.list("consumableProducts").stream()
                    .filter(p -> i(p, "consumable_product_preference_id", -1) == prefId).findFirst()
                    .orElseThrow(() -> new ApiError(500, "E313", "unknown consumable_product_preference_id"));
            store.add("usedReceipts", one("receipt", gson.toJsonTree(receipt)));
            store.addCoins(u, i(product, "free_coin", 0), i(product, "paid_coin", 0));
            store.addCoinHistory(u, "coin_order_google", "コイン購入", null, null, i(product, "free_coin", 0) + i(product, "paid_coin", 0));
            return EMPTY;
        });
        // Premium subscription (ReceiptApi). No Google Play answers here, so no receipt can be
        // verified: a purchase is refused and the user stays as the store records them. A restore
        // stands only for a user whose record already holds the subscription.
        on("POST", "api2/google-play/subscription/purchase", r -> {
            subscriptionReceipt(r);
            throw new ApiError(500, "E322", "the receipt could not be verified with Google Play");
        });
        on("POST", "api2/google-play/subscription/restore", r -> {
            JsonObject u = subscriptionReceipt(r);
            if (!Store.isPremium(u) || !u.has("subscription")) throw new ApiError(500, "E323", "no subscription to restore");
            return EMPTY;
        });
        on("GET", "api2/premium-service-introduction-contents/search", r -> {
            r.user();
            int typeId = r.num("type_id", 0);
            JsonObject c = store.list("premiumIntroContents").stream()
                    .filter(x -> typeId == 0 || i(x, "premiumServiceIntroductionTypeId", 0) == typeId).findFirst()
                    .orElseThrow(() -> new ApiError(404, "E404", "no introduction content of type " + typeId));
            JsonObject o = new JsonObject();
            o.addProperty("total", 1);
            o.add("data", c);
            return o;
        });
        on("POST", "app/verify_receipt_android_in_app_non_consumable_product", r -> {
            String receipt = r.str("receipt_android"), productCode = r.str("productId");
            JsonObject product = store.list("products").stream()
                    .filter(p -> productCode != null && productCode.equals(s(p, "AndroidProductIdentifiers", ""))).findFirst().orElse(null);
            if (receipt == null || receipt.isEmpty() || r.str("signature", "").isEmpty()) return one("error_message", gson.toJsonTree("レシートがありません。"));
            if (product == null) return one("error_message", gson.toJsonTree("商品が見つかりません。"));
            JsonObject u = store.userByMemberId(r.num("memberId", 0));
            String deviceId = r.str("deviceId", "");
            boolean known = store.list("productPurchases").stream().anyMatch(x -> s(x, "receipt", "").equals(receipt));
            if (!known) {
                JsonObject x = new JsonObject();
                x.addProperty("inAppNonConsumableProductPurchaseId", store.newId());
                x.addProperty("memberId", u == null ? 0 : i(u, "memberId", 0));
                x.addProperty("deviceId", deviceId);
                x.addProperty("productId", i(product, "id", 0));
                x.addProperty("receipt", receipt);
                x.addProperty("purchaseAt", Store.now());
                store.add("productPurchases", x);
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", u == null ? 0 : i(u, "id", 0));
            o.addProperty("member_id", u == null ? 0 : i(u, "memberId", 0));
            o.addProperty("is_premium_member", Store.isPremium(u));
            o.add("error_message", JsonNull.INSTANCE);
            return o;
        });
    }

    /** The user of a subscription call, once its receipt and signature are there. */
    private JsonObject subscriptionReceipt(Req r) {
        JsonObject u = r.user();
        if (r.str("receipt", "").isEmpty() || r.str("signature", "").isEmpty()) {
            throw new ApiError(500, "E321", "receipt and signature are required");
        }
        return u;
    }

    // ---- app/... article calls ----

    private JsonObject articlesList(List<JsonObject> articles, JsonObject user, int pageNo, int perPage, String title) {
        JsonObject o = new JsonObject();
        int page = Math.max(1, pageNo);
        o.add("articles", Shapes.array(articles.stream().skip((long) (page - 1) * perPage).limit(perPage)
                .map(a -> shapes.legacyArticle(a, user)).toList()));
        o.addProperty("publicArticleCount", articles.size());
        o.addProperty("title", title);
        o.addProperty("maxPageNum", Math.max(1, (articles.size() + perPage - 1) / perPage));
        o.add("ebooks", new JsonArray());
        return o;
    }

    private List<JsonObject> latestArticles() {
        return store.list("articles").stream().filter(a -> published(a, "publishStartAt"))
                .sorted(Comparator.comparing((JsonObject a) -> s(a, "publishStartAt", "")).reversed()).toList();
    }

    private JsonObject articleOf(Req r) {
        return need("articles", r.any("articleHeaderId", "articleId", "id"));
    }

    private void routeArticles() {
        on("POST", "app/search_article_header_content", r -> {
            JsonObject a = articleOf(r), user = r.bodyUser();
            JsonArray pages = a.has("pages") ? a.getAsJsonArray("pages") : new JsonArray();
            int pageNo = Math.max(1, r.num("pageNo", 1));
            boolean premium = "20".equals(s(a, "chargeCode", "10")), store30 = "30".equals(s(a, "chargeCode", "10"));
            boolean readable = (!premium && !store30) || (premium && Store.isPremium(user)) || shapes.articlePurchased(a, user);
            int freePages = i(a, "premiumFreePointPageNo", 1);
            boolean locked = !readable && pageNo > freePages;
            JsonObject content = new JsonObject();
            JsonArray parts = new JsonArray();
            if (!locked && pageNo <= pages.size()) {
                for (JsonElement pe : pages.get(pageNo - 1).getAsJsonArray()) {
                    JsonObject p = pe.getAsJsonObject().deepCopy();
                    int partId = i(p, "id", 0);
                    List<JsonObject> reactions = store.list("reactions").stream().filter(x -> i(x, "articlePartId", 0) == partId).toList();
                    p.addProperty("interestedCount", reactions.size());
                    p.addProperty("isInterested", user != null && reactions.stream().anyMatch(x -> i(x, "userId", 0) == i(user, "id", -1)));
                    p.addProperty("isLastPart", pageNo == pages.size());
                    parts.add(p);
                }
            }
            content.add("articleParts", parts);
            content.add("articlePhotos", locked ? new JsonArray() : a.has("photos") ? a.get("photos").deepCopy() : new JsonArray());
            content.addProperty("nextPage", pageNo < pages.size());
            content.addProperty("nextPageText", pageNo < pages.size() ? "次のページへ" : "");
            content.add("paidArticleContent", JsonNull.INSTANCE);
            content.add("paidArticleContentNew", JsonNull.INSTANCE);
            content.add("present", e(a, "present"));
            content.add("presentDisuse", JsonNull.INSTANCE);
            content.addProperty("adPremiumPath", "");
            content.addProperty("adContentsPath", "");
            JsonObject o = new JsonObject();
            o.add("articleHeader", shapes.articleHeader(a));
            o.add("articleContent", content);
            o.add("adBannersSuper", adBanners("super"));
            o.add("adBannersArticle", adBanners("article"));
            o.add("premiumInductionBanners", Store.isPremium(user) ? new JsonArray() : adBanners("premiumInduction"));
            o.addProperty("favorite", user != null && findBookmark(user, "article", s(a, "id", "")) != null);
            o.add("comments", Shapes.array(comments(s(a, "id", ""), 0, user).stream().limit(3).toList()));
            return o;
        });
        on("POST", "app/search_article_part_images", r -> {
            // id is an article part's id: the image parts of the article that holds it.
            JsonArray parts = new JsonArray();
            JsonObject a = articleOfPart(r.num("id", 0));
            if (a == null) throw new ApiError(404, "E404", "no such article part");
            for (JsonElement pe : a.getAsJsonArray("pages")) for (JsonElement p : pe.getAsJsonArray()) {
                if (!s(p.getAsJsonObject(), "imagePath", "").isEmpty()) parts.add(p.deepCopy());
            }
            return one("articleParts", parts);
        });
        on("POST", "app/search_article_photo", r -> {
            JsonObject a = articleOf(r);
            return one("articlePhotosInfo", a.has("photos") ? a.get("photos").deepCopy() : new JsonArray());
        });
        on("POST", "app/search_article_new_articles", r -> {
            String category = r.any("categoryId", "category");
            List<JsonObject> list = latestArticles().stream().filter(a -> category == null || jsonContains(a, "categoryIds", category)).toList();
            return articlesList(list, r.bodyUser(), r.num("pageNo", 1), 20, "新着記事");
        });
        on("POST", "app/search_article_ranking_articles_preference", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray ranked = store.object("rankings").getAsJsonArray("article");
            if (ranked != null) for (JsonElement id : ranked) {
                JsonObject a = store.find("articles", id.getAsString());
                if (a != null) list.add(a);
            }
            return articlesList(list, r.bodyUser(), r.num("pageNo", 1), 20, "ランキング");
        });
        on("POST", "app/search_article_recommend_articles_preference", r -> {
            JsonObject a = articleOf(r);
            List<JsonObject> list = latestArticles().stream().filter(x -> !s(x, "id", "").equals(s(a, "id", ""))
                    && (sharesAny(x, a, "categoryIds") || sharesAny(x, a, "tagIds"))).toList();
            return articlesList(list, r.bodyUser(), 1, 10, "おすすめ記事");
        });
        on("POST", "app/search_article_same_story_articles", r -> {
            JsonObject a = articleOf(r);
            String storyId = s(a, "storyHeaderId", "0");
            List<JsonObject> list = storyId.equals("0") ? List.of() : shapes.storyArticles(storyId).stream()
                    .filter(x -> !s(x, "id", "").equals(s(a, "id", "")) && published(x, "publishStartAt")).toList();
            JsonObject story = store.find("stories", storyId);
            return articlesList(list, r.bodyUser(), 1, 50, story == null ? "" : s(story, "caption", ""));
        });
        on("POST", "app/search_story_articles", r -> {
            JsonObject st = need("stories", r.any("storyHeaderId", "storyId", "id"));
            List<JsonObject> list = shapes.storyArticles(s(st, "id", "")).stream().filter(a -> published(a, "publishStartAt"))
                    .sorted(Comparator.comparingInt(a -> i(a, "storyNumber", 0))).toList();
            int limit = r.num("limit", 0);
            if (limit > 0) {
                // The story screens page by limit and offset.
                JsonObject o = articlesList(list.stream().skip(r.num("offset", 0)).toList(), r.bodyUser(), 1, limit, s(st, "caption", ""));
                o.addProperty("publicArticleCount", list.size());
                return o;
            }
            return articlesList(list, r.bodyUser(), r.num("pageNo", 1), 20, s(st, "caption", ""));
        });
        on("POST", "app/search_story", r -> {
            String storyId = r.any("storyHeaderId", "storyId");
            if (storyId == null) storyId = s(articleOf(r), "storyHeaderId", null);
            JsonObject st = need("stories", storyId), user = r.bodyUser();
            JsonObject full = shapes.story(st, user);
            JsonObject o = new JsonObject();
            o.addProperty("id", i(st, "id", 0));
            o.addProperty("caption", s(st, "caption", ""));
            o.addProperty("leadAll", s(st, "lead", ""));
            o.addProperty("topImagePath", s(st, "headerImagePath", ""));
            o.addProperty("bookImagePath", s(st, "bookImagePath", ""));
            o.addProperty("movieImagePath", s(st, "bookMovieImagePath", ""));
            String latest = s(full, "latestPublishedDate", "");
            o.addProperty("latestPublishedAt", latest.isEmpty() ? 0 : Shapes.epoch(full, "latestPublishedDate") * 1000);
            o.add("contentPrice", e(st, "contentPrice"));
            o.addProperty("contentsTotalPrice", shapes.storyArticles(s(st, "id", "")).stream()
                    .mapToInt(a -> a.has("contentPrice") && a.get("contentPrice").isJsonObject() ? i(a.getAsJsonObject("contentPrice"), "coin", 0) : 0).sum());
            o.addProperty("favorite", user != null && findBookmark(user, "story", s(st, "id", "")) != null);
            return o;
        });
        on("POST", "app/search_movie_related_infos", r -> {
            String id = s(articleOf(r), "id", "");
            return Shapes.array(store.list("relatedVideoInfos").stream().filter(v -> s(v, "articleId", "").equals(id))
                    .map(v -> Shapes.bare(v, "articleId")).toList());
        });
        on("POST", "app/search_article_ad_banners", r -> one("adBanners", adBanners("article")));
        on("POST", "app/search_article_restaurants", r -> {
            JsonObject a = articleOf(r);
            List<JsonObject> list = store.list("restaurants").stream().filter(x -> jsonContains(x, "articleIds", s(a, "id", "")))
                    .map(x -> Shapes.bare(x, "articleIds", "search")).toList();
            JsonObject o = new JsonObject();
            o.add("restaurants", Shapes.array(list));
            o.addProperty("title", list.isEmpty() ? "" : "この記事で紹介したお店");
            return o;
        });
        on("POST", "app/regist_article_reaction", r -> {
            JsonObject user = r.bodyUser();
            if (user == null) return general("ログインが必要です。");
            int partId = r.num("articlePartId", 0);
            if (!partExists(partId)) return general("記事パーツが見つかりません。");
            JsonObject old = store.list("reactions").stream().filter(x -> i(x, "articlePartId", 0) == partId && i(x, "userId", 0) == i(user, "id", -1)).findFirst().orElse(null);
            // Code 10 adds the reaction (returnCode 10 when it is already made); any other withdraws it.
            if (r.num("reactionCode", 10) != 10) {
                if (old != null) store.remove("reactions", old);
                return general(null);
            }
            if (old != null) {
                JsonObject already = general(null);
                already.addProperty("returnCode", 10);
                return already;
            }
            JsonObject x = new JsonObject();
            x.addProperty("articlePartId", partId);
            x.addProperty("userId", i(user, "id", 0));
            x.addProperty("reactionCode", 10);
            store.add("reactions", x);
            return general(null);
        });
        on("POST", "app/search_categories_refresh", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : store.list("categories")) {
                if (c.has("published") && !b(c, "published")) continue;
                String latest = latestArticles().stream().filter(a -> jsonContains(a, "categoryIds", s(c, "id", "")))
                        .map(a -> s(a, "publishStartAt", null)).findFirst().orElse(null);
                JsonObject x = new JsonObject();
                x.addProperty("id", i(c, "id", 0));
                x.addProperty("latestArticlePublicStartAt", latest);
                out.add(x);
            }
            return one("categories", out);
        });
        on("POST", "app/search_notices", r -> notices(r, false));
        on("POST", "app/search_notices_push", r -> notices(r, true));
        on("POST", "app/regist_bug_report", r -> {
            if (r.str("report", "").isEmpty()) return one("error_message", gson.toJsonTree("内容を入力してください。"));
            JsonObject x = r.body.deepCopy();
            x.addProperty("at", Store.now());
            store.add("bugReports", x);
            return one("error_message", JsonNull.INSTANCE);
        });
        // The postcode lookup answers SearchAddressInfo from the seed's postcode table.
        on("GET", "api/postcode", r -> {
            String code = r.str("postcode", "").replace("-", "");
            JsonObject table = store.object("postcodes");
            return one("data", table.has(code) ? table.get(code).deepCopy() : new JsonArray());
        });
    }

    static JsonElement e(JsonObject o, String key) {
        return Shapes.e(o, key);
    }

    private boolean partExists(int partId) {
        return articleOfPart(partId) != null;
    }

    private JsonObject articleOfPart(int partId) {
        for (JsonObject a : store.list("articles")) if (a.has("pages")) for (JsonElement pe : a.getAsJsonArray("pages")) {
            for (JsonElement p : pe.getAsJsonArray()) if (i(p.getAsJsonObject(), "id", 0) == partId) return a;
        }
        return null;
    }

    static boolean sharesAny(JsonObject a, JsonObject b, String key) {
        if (!a.has(key) || !b.has(key)) return false;
        for (JsonElement x : a.getAsJsonArray(key)) if (jsonContains(b, key, x.getAsString())) return true;
        return false;
    }

    private JsonArray adBanners(String placement) {
        return Shapes.array(store.list("adBanners").stream().filter(x -> placement.equals(s(x, "placement", "")))
                .map(x -> Shapes.bare(x, "placement")).toList());
    }

    private JsonObject notices(Req r, boolean push) {
        List<JsonObject> list = store.list("notices").stream().filter(n -> b(n, "push") == push && published(n, "public_start_at"))
                .sorted(Comparator.comparing((JsonObject n) -> s(n, "public_start_at", "")).reversed())
                .map(n -> {
                    JsonObject o = Shapes.bare(n, "push");
                    // The notice screen sorts by this date in the form yyyy/MM/dd HH:mm.
                    o.addProperty("public_start_at_date", s(n, "public_start_at", "").replace('-', '/').substring(0, 16));
                    return o;
                }).toList();
        int pageNo = Math.max(1, r.num("pageNo", 1));
        JsonObject o = new JsonObject();
        o.add("notices", Shapes.array(list.stream().skip((pageNo - 1) * 20L).limit(20).toList()));
        o.addProperty("title", push ? "お知らせ（プッシュ通知）" : "お知らせ");
        return o;
    }

    // ---- comments ----

    /** Visible comments of an article under a parent (0 = top level), newest first. */
    private List<JsonObject> comments(String articleId, int parentId, JsonObject user) {
        return store.list("comments").stream()
                .filter(c -> s(c, "articleId", "").equals(articleId) && i(c, "parentCommentId", 0) == parentId && !b(c, "deleted"))
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "commentAt", "")).reversed())
                .map(c -> shapes.comment(c, user)).toList();
    }

    private void routeComments() {
        on("POST", "app/regist_comment", r -> {
            JsonObject user = r.bodyUser();
            if (user == null) return general("ログインが必要です。");
            JsonObject a = store.find("articles", r.str("articleHeaderId"));
            if (a == null) return general("記事が見つかりません。");
            if ("0".equals(s(a, "commentCode", "10"))) return general("この記事にはコメントできません。");
            String contents = r.str("contents", "");
            if (contents.isBlank()) return general("コメントを入力してください。");
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId());
            c.addProperty("articleId", s(a, "id", ""));
            c.addProperty("userId", i(user, "id", 0));
            c.addProperty("name", r.str("name", s(user, "name", "")));
            c.addProperty("contents", contents);
            c.addProperty("parentCommentId", r.num("parentCommentId", 0));
            c.addProperty("parent2CommentId", r.num("parent2CommentId", 0));
            c.addProperty("commentAt", Store.now());
            c.add("goodUserIds", new JsonArray());
            store.add("comments", c);
            return general(null);
        });
        on("POST", "app/search_article_comments", r -> {
            JsonObject user = r.bodyUser();
            String articleId = s(articleOf(r), "id", "");
            List<JsonObject> list = comments(articleId, r.num("commentId", 0), user);
            // Sort codes of the comment screen: 10 oldest first, 20 newest first, 30 most liked first.
            if ("10".equals(r.str("sortOrder", "10"))) {
                list = new ArrayList<>(list);
                java.util.Collections.reverse(list);
            } else if ("30".equals(r.str("sortOrder"))) {
                list = list.stream().sorted(Comparator.comparingInt((JsonObject c) -> i(c, "goodCnt", 0)).reversed()).toList();
            }
            int pageNo = Math.max(1, r.num("pageNo", 1));
            JsonObject o = new JsonObject();
            o.add("comments", Shapes.array(list.stream().skip((pageNo - 1) * 20L).limit(20).toList()));
            o.addProperty("commentsCnt", shapes.commentCount(articleId));
            o.addProperty("userRankCode", user == null ? 0 : i(user, "rankCode", 0));
            o.addProperty("maxPageNo", Math.max(1, (list.size() + 19) / 20));
            o.addProperty("commentCaution", 0);
            o.add("adBannersArticle", adBanners("article"));
            return o;
        });
        on("POST", "app/regist_comment_good", r -> {
            JsonObject user = r.bodyUser(), c = store.find("comments", r.str("commentId"));
            if (user == null) return general("ログインが必要です。");
            if (c == null || b(c, "deleted")) return general("コメントが見つかりません。");
            JsonArray goods = c.getAsJsonArray("goodUserIds");
            JsonElement me = gson.toJsonTree(i(user, "id", 0));
            goods.remove(me);
            if (!"0".equals(r.str("goodFlag", "1")) && !"false".equals(r.str("goodFlag"))) goods.add(me);
            return general(null);
        });
        on("POST", "app/regist_comment_report", r -> {
            JsonObject c = store.find("comments", r.str("commentId"));
            if (c == null) return general("コメントが見つかりません。");
            JsonObject x = new JsonObject();
            x.addProperty("commentId", i(c, "id", 0));
            x.addProperty("memberId", r.num("memberId", 0));
            x.addProperty("deviceId", r.str("deviceId"));
            store.add("commentReports", x);
            return general(null);
        });
        on("POST", "app/delete_comment", r -> {
            JsonObject user = r.bodyUser(), c = store.find("comments", r.str("commentId"));
            if (c == null || b(c, "deleted")) return general("コメントが見つかりません。");
            // The app sends only the comment id (it offers deletion on the viewer's own comments).
            if (user != null && i(c, "userId", -1) != i(user, "id", -2)) return general("このコメントは削除できません。");
            c.addProperty("deleted", true);
            return general(null);
        });
    }

    // ---- store: products, cart, orders ----

    private JsonObject productCategory(List<JsonObject> products, String name) {
        JsonObject o = new JsonObject();
        o.add("products", Shapes.array(products.stream().map(shapes::product).toList()));
        o.addProperty("productCategoryCodeName", name);
        return o;
    }

    private String cartOwner(Req r) {
        JsonObject u = r.bodyUser();
        if (u != null && i(u, "memberId", 0) > 0) return "m" + i(u, "memberId", 0);
        String device = r.any("deviceId", "deviceToken");
        if (device == null) throw new ApiError(400, "E400", "memberId or deviceId is required");
        return "d" + device;
    }

    private List<JsonObject> cart(String owner) {
        return store.list("cartLines").stream().filter(x -> s(x, "owner", "").equals(owner)).toList();
    }

    private JsonObject sku(int id) {
        for (JsonObject p : store.list("products")) for (JsonElement e : p.getAsJsonArray("skus")) {
            if (i(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject productOfSku(JsonObject sku) {
        return store.find("products", s(sku, "productId", ""));
    }

    private int lineTotal(JsonObject line) {
        JsonObject p = productOfSku(sku(i(line, "productSkuId", 0)));
        return i(p, "priceIncludeDeliveryFee", i(p, "price", 0)) * i(line, "saleNum", 0);
    }

    private List<JsonObject> tagProducts(String tagId) {
        return store.list("products").stream().filter(p -> jsonContains(p, "tagIds", tagId)).toList();
    }

    private JsonObject feature(JsonObject f) {
        JsonObject o = Shapes.bare(f, "past");
        o.add("featureProducts", Shapes.array(tagProducts(s(f, "featureProductTagId", "")).stream().map(shapes::product).toList()));
        return o;
    }

    private void routeStore() {
        on("POST", "app/search_store_top_info", r -> {
            JsonObject o = new JsonObject();
            o.add("featureInfo", Shapes.array(store.list("features").stream().filter(f -> !b(f, "past")).map(this::feature).toList()));
            o.add("storeProductTags", store.data().get("productTags").deepCopy());
            o.add("pastFeatureInfos", Shapes.array(store.list("features").stream().filter(f -> b(f, "past")).map(this::feature).toList()));
            return o;
        });
        on("POST", "app/search_store_product_by_id", r -> {
            JsonObject p = need("products", r.any("product_id", "productId"));
            JsonObject o = productCategory(List.of(p), s(p, "categoryCode", ""));
            // A product bought by this member or device (a verified receipt) reads as bought (10).
            int memberId = r.num("memberId", 0);
            String deviceId = r.str("deviceId", "");
            if (store.list("productPurchases").stream().anyMatch(x -> i(x, "productId", 0) == i(p, "id", -1)
                    && ((memberId > 0 && i(x, "memberId", 0) == memberId) || (!deviceId.isEmpty() && s(x, "deviceId", "").equals(deviceId))))) {
                o.getAsJsonArray("products").get(0).getAsJsonObject().addProperty("purchaseFlag", 10);
            }
            return o;
        });
        // The files that a digital product's moviePath names (downloaded through DynamicUrlApi).
        on("GET", "product-files/{id}", r -> {
            JsonObject files = store.object("productFiles");
            if (!files.has(r.pathId)) throw new ApiError(404, "E404", "no product file " + r.pathId);
            return s(files, r.pathId, "").getBytes(StandardCharsets.ISO_8859_1);
        });
        on("POST", "app/search_product_sku", r -> {
            JsonObject p = need("products", r.any("product_id", "productId"));
            JsonObject o = new JsonObject();
            o.addProperty("isDirectCartIn", b(p, "isDirectCartIn"));
            o.addProperty("directCartInSkuId", i(p, "skuId", 0));
            o.add("productSkusInfos", p.get("skus").deepCopy());
            return o;
        });
        on("POST", "app/search_store_recommend_products", r -> {
            String id = r.str("productId");
            return one("productCategories", Shapes.array(List.of(productCategory(store.list("products").stream()
                    .filter(p -> b(p, "recommend") && !s(p, "id", "").equals(id)).toList(), "おすすめ商品"))));
        });
        on("POST", "app/search_store_recommend_products_in_category", r -> {
            JsonObject self = need("products", r.str("productId"));
            return one("productCategories", Shapes.array(List.of(productCategory(store.list("products").stream()
                    .filter(p -> p != self && s(p, "categoryCode", "").equals(s(self, "categoryCode", "")) && !s(p, "id", "").equals(s(self, "id", ""))).toList(),
                    s(self, "categoryCode", "")))));
        });
        on("POST", "app/search_store_recommend_products_bulk_discount", r -> {
            String id = r.str("productId");
            return one("productCategories", Shapes.array(List.of(productCategory(store.list("products").stream()
                    .filter(p -> b(p, "bulkDiscount") && !s(p, "id", "").equals(id)).toList(), "まとめ買い割引"))));
        });
        on("POST", "app/search_store_products_by_tag_id", r -> {
            String tagId = r.str("productTagId");
            JsonObject tag = store.list("productTags").stream().filter(t -> s(t, "productTagId", "").equals(tagId)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "E404", "product tag " + tagId + " not found"));
            JsonObject o = new JsonObject();
            o.addProperty("productTagName", s(tag, "productTagName", ""));
            for (String k : new String[]{"tagTopImagePathNew", "tagDescriptionNew", "tagDescriptionBackgroundColorCode", "tagDescriptionFontColorCode"}) {
                o.addProperty(k, s(tag, k, ""));
            }
            o.add("products", Shapes.array(tagProducts(tagId).stream().map(shapes::product).toList()));
            return o;
        });
        on("POST", "app/search_store_product_by_story_header_id", r -> {
            String storyId = r.str("storyHeaderId");
            return one("products", Shapes.array(store.list("products").stream().filter(p -> s(p, "storyHeaderId", "").equals(storyId)).map(shapes::product).toList()));
        });
        on("POST", "app/search_store_product_by_article_id", r -> {
            String id = s(articleOf(r), "id", "");
            return one("products", Shapes.array(store.list("products").stream()
                    .filter(p -> s(p, "articleId", "").equals(id) || jsonContains(p, "articleIds", id)).map(shapes::product).toList()));
        });
        on("POST", "app/regist_product_cart", r -> {
            JsonObject sku = sku(r.num("productSkuId", 0));
            if (sku == null) return general("商品が見つかりません。");
            if (i(sku, "saleCode", 10) != 10) return general("この商品は現在販売していません。");
            int num = r.num("saleNum", 1);
            if (num <= 0) return general("数量が正しくありません。");
            String owner = cartOwner(r);
            JsonObject line = cart(owner).stream().filter(x -> i(x, "productSkuId", 0) == i(sku, "id", -1)).findFirst().orElse(null);
            if (line != null) line.addProperty("saleNum", i(line, "saleNum", 0) + num);
            else {
                line = new JsonObject();
                line.addProperty("id", store.newId());
                line.addProperty("owner", owner);
                line.addProperty("productSkuId", i(sku, "id", 0));
                line.addProperty("saleNum", num);
                store.add("cartLines", line);
            }
            return general(null);
        });
        // A cart line is named by its id (the app sends no owner with these two).
        on("POST", "app/update_product_cart_detail", r -> {
            int lineId = r.num("productCartDetailId", r.num("productCartId", 0));
            JsonObject line = store.list("cartLines").stream().filter(x -> i(x, "id", 0) == lineId).findFirst().orElse(null);
            if (line == null) return general("カートに商品がありません。");
            int num = r.num("saleNum", 0);
            if (num <= 0) store.remove("cartLines", line); else line.addProperty("saleNum", num);
            return general(null);
        });
        on("POST", "app/delete_product_cart_detail", r -> {
            JsonObject line = store.list("cartLines").stream().filter(x -> i(x, "id", 0) == r.num("productCartDetailId", -1)).findFirst().orElse(null);
            if (line == null) return general("カートに商品がありません。");
            store.remove("cartLines", line);
            return general(null);
        });
        on("POST", "app/search_product_cart", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject line : cart(cartOwner(r))) {
                JsonObject sku = sku(i(line, "productSkuId", 0)), p = productOfSku(sku), o = new JsonObject();
                o.addProperty("productSkuName", s(sku, "skuName", ""));
                o.addProperty("productName", s(p, "title", ""));
                o.addProperty("price", i(p, "priceIncludeDeliveryFee", i(p, "price", 0)));
                o.addProperty("saleNum", i(line, "saleNum", 0));
                o.addProperty("thumbnailImagePath", s(p, "thumbnailImagePath", ""));
                items.add(o);
            }
            return one("productCartInfos", items);
        });
        on("POST", "app/search_product_cart_each_subtotal", r -> {
            // Item rows (responseType 10), each delivery source's lines followed by its subtotal row (20).
            JsonArray items = new JsonArray();
            Map<String, List<JsonObject>> bySource = cart(cartOwner(r)).stream()
                    .collect(Collectors.groupingBy(l -> s(productOfSku(sku(i(l, "productSkuId", 0))), "deliverySource", ""), LinkedHashMap::new, Collectors.toList()));
            bySource.forEach((source, lines) -> {
                int sum = 0;
                for (JsonObject line : lines) {
                    JsonObject sku = sku(i(line, "productSkuId", 0)), p = productOfSku(sku), o = new JsonObject();
                    int total = lineTotal(line);
                    sum += total;
                    o.addProperty("responseType", 10);
                    o.addProperty("productCartId", i(line, "id", 0));
                    o.addProperty("productCartDetailId", i(line, "id", 0));
                    o.addProperty("productSkuId", i(sku, "id", 0));
                    o.addProperty("productSkuName", s(sku, "skuName", ""));
                    o.addProperty("productId", i(p, "id", 0));
                    o.addProperty("productName", s(p, "title", ""));
                    o.addProperty("priceIncludeDeliveryFeeText", String.format("%,d", i(p, "priceIncludeDeliveryFee", i(p, "price", 0))));
                    o.addProperty("saleNum", i(line, "saleNum", 0));
                    o.addProperty("thumbnailImagePath", s(p, "thumbnailImagePath", ""));
                    o.addProperty("deliverySource", s(p, "deliverySource", ""));
                    o.addProperty("deliveryLeadTime", s(p, "deliveryLeadTime", ""));
                    o.addProperty("productTotalPriceIncludeDeliveryCostText", String.format("%,d", total));
                    o.addProperty("subtotal", total);
                    o.addProperty("subtotalText", String.format("%,d", total));
                    o.addProperty("premiumMemberDiscount", 0);
                    o.addProperty("premiumMemberDiscountText", "0");
                    o.addProperty("bulkDiscount", 0);
                    o.addProperty("bulkDiscountText", "0");
                    items.add(o);
                }
                JsonObject sub = items.get(items.size() - 1).getAsJsonObject().deepCopy();
                sub.addProperty("responseType", 20);
                sub.addProperty("subtotal", sum);
                sub.addProperty("subtotalText", String.format("%,d", sum));
                sub.addProperty("productTotalPriceIncludeDeliveryCostText", String.format("%,d", sum));
                items.add(sub);
            });
            return one("productCartInfos", items);
        });
        on("POST", "app/create_pay_charge", r -> {
            String owner = cartOwner(r);
            int total = cart(owner).stream().mapToInt(this::lineTotal).sum();
            JsonObject o = new JsonObject();
            if (total == 0) o.addProperty("error_message", "カートに商品がありません。");
            else if (r.num("amount", -1) != total) o.addProperty("error_message", "金額がカートの合計と一致しません。");
            // A saved card: the customer of a charge the store holds for this owner pays without a new token.
            JsonObject saved = store.list("payCharges").stream()
                    .filter(c -> s(c, "owner", "").equals(owner) && s(c, "payCustomerId", "").equals(r.str("customerId", "-"))).findFirst().orElse(null);
            if (!o.has("error_message") && r.str("tokenId", "").isEmpty() && saved == null) o.addProperty("error_message", "カード情報がありません。");
            if (o.has("error_message")) return o;
            String customer = r.str("customerId", "cus_" + store.newId()), payment = "ch_" + store.newId();
            JsonObject charge = new JsonObject();
            charge.addProperty("owner", owner);
            charge.addProperty("payCustomerId", customer);
            charge.addProperty("payPaymentId", payment);
            charge.addProperty("amount", total);
            charge.addProperty("tokenId", r.str("tokenId", s(saved, "tokenId", "")));
            store.add("payCharges", charge);
            o.addProperty("payCustomerId", customer);
            o.addProperty("payPaymentId", payment);
            o.add("error_message", JsonNull.INSTANCE);
            JsonObject info = new JsonObject();
            info.addProperty("amount", total);
            info.addProperty("payPaymentId", payment);
            JsonArray infos = new JsonArray();
            infos.add(info);
            o.add("payInfoList", infos);
            return o;
        });
        on("POST", "app/regist_product_sales_order_history", r -> {
            String owner = cartOwner(r), payment = r.str("payPaymentId");
            JsonObject charge = store.list("payCharges").stream().filter(c -> s(c, "payPaymentId", "").equals(payment) && s(c, "owner", "").equals(owner) && !b(c, "used"))
                    .findFirst().orElse(null);
            if (charge == null) return one("error_message", gson.toJsonTree("決済情報が見つかりません。"));
            List<JsonObject> lines = cart(owner);
            if (lines.isEmpty()) return one("error_message", gson.toJsonTree("カートに商品がありません。"));
            for (String k : new String[]{"zipFirst", "zipLast", "prefecture", "city", "streetNo", "lastName", "firstName", "contactTel", "contactMailaddress"}) {
                if (r.str(k, "").isEmpty()) return one("error_message", gson.toJsonTree("お届け先を入力してください。(" + k + ")"));
            }
            JsonObject order = r.body.deepCopy();
            order.addProperty("id", store.newId());
            order.addProperty("owner", owner);
            order.addProperty("at", Store.now());
            JsonArray codes = new JsonArray(), orderLines = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject p = productOfSku(sku(i(line, "productSkuId", 0)));
                codes.add(s(p, "productCode", s(p, "id", "")));
                orderLines.add(line.deepCopy());
                store.remove("cartLines", line);
            }
            order.add("lines", orderLines);
            store.add("orders", order);
            charge.addProperty("used", true);
            JsonObject o = new JsonObject();
            o.add("error_message", JsonNull.INSTANCE);
            o.add("targetCodeList", codes);
            return o;
        });
        on("POST", "app/search_product_sales_order_history", r -> {
            String owner = "m" + r.num("memberId", 0);
            JsonObject last = store.list("orders").stream().filter(o -> s(o, "owner", "").equals(owner)).reduce((x, y) -> y).orElse(null);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"payCustomerId", "payPaymentId", "zipFirst", "zipLast", "prefecture", "city", "streetNo", "buildingName",
                    "lastName", "firstName", "contactTel", "contactMailaddress"}) {
                if (last == null) o.addProperty(k, ""); else o.add(k, e(last, k));
            }
            // No earlier order: an empty form and no card on file.
            if (last == null) {
                o.addProperty("last4", "");
                return o;
            }
            JsonObject charge = store.list("payCharges").stream().filter(c -> s(c, "payPaymentId", "").equals(s(last, "payPaymentId", ""))).findFirst().orElse(null);
            if (s(o, "payCustomerId", null) == null) o.addProperty("payCustomerId", s(charge, "payCustomerId", null));
            String token = s(charge, "tokenId", "");
            o.addProperty("last4", token.length() >= 4 ? token.substring(token.length() - 4) : token);
            return o;
        });
        on("POST", "app/search_contents_purchase", r -> {
            int memberId = r.num("memberId", 0);
            String deviceId = r.str("deviceId", "");
            List<JsonObject> list = store.list("productPurchases").stream()
                    .filter(x -> (memberId > 0 && i(x, "memberId", 0) == memberId) || (!deviceId.isEmpty() && s(x, "deviceId", "").equals(deviceId)))
                    .map(x -> {
                        JsonObject p = store.find("products", s(x, "productId", "")), o = new JsonObject();
                        JsonObject st = store.find("stories", s(p, "storyHeaderId", ""));
                        String at = s(x, "purchaseAt", "");
                        o.addProperty("purchaseOn", Shapes.dotted(at));
                        o.addProperty("purchaseAt", at);
                        o.addProperty("inAppNonConsumableProductPurchaseId", i(x, "inAppNonConsumableProductPurchaseId", 0));
                        o.addProperty("memberId", i(x, "memberId", 0));
                        o.addProperty("deviceId", s(x, "deviceId", ""));
                        o.addProperty("productId", i(p, "id", 0));
                        o.addProperty("productName", s(p, "title", ""));
                        o.addProperty("purchaseStatus", 10);
                        o.addProperty("purchasePrice", i(p, "price", 0));
                        o.addProperty("volString", s(p, "volString", ""));
                        o.addProperty("commentCode", i(p, "commentCode", 0));
                        o.addProperty("commentCnt", i(p, "commentCnt", 0));
                        o.addProperty("articleHeaderId", i(p, "articleId", 0));
                        o.addProperty("storyHeaderId", i(p, "storyHeaderId", 0));
                        o.addProperty("storyHeaderImagePath", st == null ? "" : s(st, "imagePath", ""));
                        return o;
                    }).toList();
            return one("contentsPurchaseInfos", Shapes.array(list));
        });
    }

    // ---- ebooks (app/...) ----

    private JsonObject ebookBookmarks(JsonObject user, String ebookId) {
        List<JsonObject> list = store.list("ebookBookmarks").stream()
                .filter(x -> i(x, "userId", 0) == i(user, "id", -1) && (ebookId == null || s(x, "ebookId", "").equals(ebookId)))
                .map(x -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("bookmarkId", i(x, "id", 0));
                    o.add("ebookInfo", shapes.legacyEbook(need("ebooks", s(x, "ebookId", "")), user));
                    o.addProperty("ebookPageNo", i(x, "pageNo", 0));
                    o.addProperty("ebookPageName", s(x, "pageName", ""));
                    o.addProperty("ebookPageImageURL", s(x, "pageImageURL", ""));
                    o.addProperty("bookmarkAt", s(x, "at", ""));
                    return o;
                }).toList();
        return one("bookmarkList", Shapes.array(list));
    }

    private JsonObject premiumUser(Req r) {
        JsonObject user = r.bodyUser();
        if (user == null) throw new ApiError(403, "E001", "authentication token is invalid");
        if (!Store.isPremium(user)) throw new ApiError(403, "E020", "ebook bookmarks are for premium members");
        return user;
    }

    private void routeEbooks() {
        on("POST", "app/search_ebook_by_id", r -> shapes.legacyEbook(need("ebooks", r.str("ebookId")), r.bodyUser()));
        on("POST", "app/search_ebook_bookmarks", r -> ebookBookmarks(premiumUser(r), r.any("ebookId")));
        on("POST", "app/regist_ebook_bookmark", r -> {
            JsonObject user = premiumUser(r);
            JsonObject eb = need("ebooks", r.str("ebookId"));
            int pageNo = r.num("pageNo", 0);
            if (pageNo <= 0) throw new ApiError(500, "E021", "pageNo is required");
            boolean exists = store.list("ebookBookmarks").stream().anyMatch(x -> i(x, "userId", 0) == i(user, "id", -1)
                    && s(x, "ebookId", "").equals(s(eb, "id", "")) && i(x, "pageNo", 0) == pageNo);
            if (!exists) {
                JsonObject x = new JsonObject();
                x.addProperty("id", store.newId());
                x.addProperty("userId", i(user, "id", 0));
                x.addProperty("ebookId", s(eb, "id", ""));
                x.addProperty("pageNo", pageNo);
                x.addProperty("pageName", r.str("pageName", ""));
                x.addProperty("at", Store.now());
                store.add("ebookBookmarks", x);
            }
            return ebookBookmarks(user, s(eb, "id", ""));
        });
        on("POST", "app/delete_ebook_bookmark", r -> {
            // The app sends the appkey and the bookmark id only (ParamsEbookBookmark(int)).
            JsonObject x = store.find("ebookBookmarks", r.str("ebookBookmarkId"));
            if (x == null) return general("栞が見つかりません。");
            store.remove("ebookBookmarks", x);
            return general(null);
        });
    }

    // ---- salon (network/SalonApi): snake_case bodies; salon members are their own records ----

    private JsonObject salonMember(int id) {
        return id <= 0 ? null : store.find("salonMembers", id);
    }

    /** Salon member of the body's salon_member_id, else of its member_id / device_id / device_token. */
    private JsonObject salonMemberOf(Req r) {
        JsonObject m = salonMember(r.num("salon_member_id", 0));
        if (m != null) return m;
        int memberId = r.num("member_id", 0);
        String device = r.any("device_id"), token = r.any("device_token");
        return store.list("salonMembers").stream().filter(x -> (memberId > 0 && i(x, "memberId", 0) == memberId)
                || (device != null && device.equals(s(x, "deviceId", null))) || (token != null && token.equals(s(x, "deviceToken", null))))
                .findFirst().orElse(null);
    }

    private static int idOf(JsonObject o) {
        return o == null ? 0 : i(o, "id", 0);
    }

    private boolean joined(JsonObject salon, JsonObject member) {
        return member != null && jsonContains(salon, "salonMemberIds", s(member, "id", ""));
    }

    private List<JsonObject> salonComments(Predicate<JsonObject> where) {
        return store.list("salonComments").stream().filter(c -> !b(c, "deleted")).filter(where).toList();
    }

    private List<JsonObject> topicComments(int topicId) {
        return salonComments(c -> i(c, "salonTopicId", 0) == topicId);
    }

    private List<JsonObject> salonTopicsOf(int salonId) {
        return store.list("salonTopics").stream().filter(t -> i(t, "salonId", 0) == salonId && !b(t, "own") && published(t, "publicStartAt")).toList();
    }

    private static boolean recent(JsonObject o, String key) {
        long at = Shapes.epoch(o, key);
        return at > 0 && System.currentTimeMillis() / 1000 - at < 7 * 24 * 3600;
    }

    private JsonObject salonTopic(JsonObject t, JsonObject viewer) {
        JsonObject salon = store.find("salons", i(t, "salonId", 0)), owner = salonMember(i(t, "salonMemberId", 0));
        List<JsonObject> comments = topicComments(idOf(t));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "salonId", "topicName", "topicThema", "topicRule", "salonMemberId", "topicImagePath",
                "topicUrlQuotation", "publicStartAt", "publicEndAt"}) o.add(k, e(t, k));
        o.addProperty("salonName", s(salon, "salonName", ""));
        o.addProperty("salonMemberLabel", s(owner, "salonMemberLabel", ""));
        o.addProperty("salonMemberKindCode", i(owner, "salonMemberKindCode", 0));
        o.addProperty("salonMemberProfileImagePath", s(owner, "profileImagePath", ""));
        o.addProperty("nickname", s(owner, "nickname", ""));
        o.addProperty("newTopicFlag", recent(t, "publicStartAt") ? 1 : 0);
        o.addProperty("commentCnt", comments.size());
        o.addProperty("maxCommentAt", comments.stream().map(c -> s(c, "commentAt", "")).max(String::compareTo).orElse(null));
        o.addProperty("isHiddenCommentCntTextFlag", 0);
        boolean fav = viewer != null && store.list("salonTopicFavorites").stream()
                .anyMatch(f -> i(f, "salonMemberId", 0) == idOf(viewer) && i(f, "salonTopicId", 0) == idOf(t));
        o.addProperty("favoriteKindCode", fav ? 20 : 10);
        o.addProperty("ifExistOgp", false);
        return o;
    }

    private List<JsonObject> salonTopics(List<JsonObject> topics, JsonObject viewer) {
        return topics.stream().map(t -> salonTopic(t, viewer)).toList();
    }

    private static final Comparator<JsonObject> POPULAR = Comparator.comparingInt((JsonObject t) -> i(t, "commentCnt", 0)).reversed();

    private JsonObject salon(JsonObject sa, JsonObject viewer, int topicLimit) {
        JsonObject o = Shapes.bare(sa, "salonMemberIds", "rowNumber");
        List<JsonObject> topics = salonTopicsOf(idOf(sa));
        o.addProperty("newSalonFlag", recent(sa, "publicStartAt") ? 1 : 0);
        o.addProperty("ownJoinFlag", joined(sa, viewer) ? 1 : 0);
        o.addProperty("salonMembersCount", sa.has("salonMemberIds") ? sa.getAsJsonArray("salonMemberIds").size() : 0);
        o.addProperty("salonTopicCount", topics.size());
        o.add("topics", Shapes.array(salonTopics(topics, viewer).stream().sorted(POPULAR).limit(topicLimit).toList()));
        return o;
    }

    private List<JsonObject> publicSalons() {
        return store.list("salons").stream().filter(x -> published(x, "publicStartAt"))
                .sorted(Comparator.comparingInt(x -> i(x, "sortOrder", 0))).toList();
    }

    private JsonObject salonMeetup(JsonObject m, JsonObject viewer) {
        JsonObject o = Shapes.bare(m, "id", "capacity", "expandComment", "discountinuationReason");
        JsonObject salon = store.find("salons", i(m, "salonId", 0));
        o.addProperty("meetupId", idOf(m));
        String at = s(m, "meetupStartAt", "");
        o.addProperty("salonName", s(salon, "salonName", ""));
        o.addProperty("meetupStartAtMonth", at.length() >= 7 ? String.valueOf(Integer.parseInt(at.substring(5, 7))) : "");
        o.addProperty("meetupStartAtDay", at.length() >= 10 ? String.valueOf(Integer.parseInt(at.substring(8, 10))) : "");
        o.addProperty("meetupStartAtTime", at.length() >= 16 ? at.substring(11, 16) : "");
        JsonObject join = participation(idOf(m), idOf(viewer));
        o.addProperty("meetupJoinApprovalStatusCode", idOf(viewer) == i(m, "salonMemberId", 0) ? 20 : i(join, "statusCode", 0));
        return o;
    }

    private JsonObject participation(int meetupId, int salonMemberId) {
        return store.list("salonMeetupParticipants").stream()
                .filter(p -> i(p, "meetupId", 0) == meetupId && i(p, "salonMemberId", 0) == salonMemberId).findFirst().orElse(null);
    }

    private static String approvalName(int code) {
        return switch (code) {
            case 10 -> "承認待ち";
            case 20 -> "承認済み";
            case 30 -> "不承認";
            default -> "";
        };
    }

    private JsonObject salonComment(JsonObject c, JsonObject viewer, boolean meetup) {
        JsonObject author = salonMember(i(c, "salonMemberId", 0));
        List<JsonObject> goods = store.list("salonCommentReactions").stream().filter(x -> i(x, "commentId", 0) == idOf(c)).toList();
        JsonObject o = new JsonObject();
        o.addProperty("commentId", idOf(c));
        o.addProperty("parentCommentId", i(c, "parentCommentId", 0));
        o.addProperty("parent2CommentId", i(store.find("salonComments", i(c, "parentCommentId", 0)), "parentCommentId", 0));
        o.addProperty("contents", s(c, "contents", ""));
        o.add("commentImagePath", e(c, "commentImagePath"));
        o.addProperty("commentDispCode", 10);
        o.addProperty("commentAt", s(c, "commentAt", ""));
        o.addProperty("goodCnt", goods.size());
        o.addProperty("ownCommentFlag", viewer != null && idOf(viewer) == idOf(author) ? 1 : 0);
        o.addProperty("ownGoodFlag", viewer != null && goods.stream().anyMatch(x -> i(x, "salonMemberId", 0) == idOf(viewer)) ? 1 : 0);
        JsonObject topic = store.find("salonTopics", i(c, "salonTopicId", 0)), mt = store.find("salonMeetups", i(c, "meetupId", 0));
        o.addProperty("ownerFlag", idOf(author) == i(topic != null ? topic : mt, "salonMemberId", -1) ? 1 : 0);
        o.addProperty("salonMemberId", idOf(author));
        o.addProperty("name", s(author, "nickname", ""));
        o.addProperty("salonMemberProfileImagePath", s(author, "profileImagePath", ""));
        if (meetup) o.addProperty("replyCnt", salonComments(x -> i(x, "parentCommentId", 0) == idOf(c)).size());
        else {
            o.addProperty("salonMemberLabel", s(author, "salonMemberLabel", ""));
            o.addProperty("salonMemberKindCode", i(author, "salonMemberKindCode", 0));
            o.addProperty("ifExistOgp", false);
            o.addProperty("newCommentFlag", recent(c, "commentAt"));
        }
        return o;
    }

    private JsonObject salonProfile(JsonObject m, JsonObject self) {
        JsonObject o = Shapes.bare(m, "registeredAt");
        List<JsonObject> follows = store.list("salonFollows");
        o.addProperty("followCode", self != null && follows.stream().anyMatch(f -> i(f, "salonMemberId", 0) == idOf(self)
                && i(f, "followedSalonMemberId", 0) == idOf(m)) ? 10 : 0);
        o.addProperty("followCount", (int) follows.stream().filter(f -> i(f, "salonMemberId", 0) == idOf(m)).count());
        o.addProperty("followedCount", (int) follows.stream().filter(f -> i(f, "followedSalonMemberId", 0) == idOf(m)).count());
        return o;
    }

    private JsonObject salonNeedMember(Req r, String key) {
        JsonObject m = salonMember(r.num(key, 0));
        if (m == null) throw new ApiError(404, "E404", "salon member " + r.str(key) + " not found");
        return m;
    }

    private void routeSalon() {
        on("POST", "app/search_salon_infos", r -> {
            JsonObject viewer = salonMemberOf(r), banner = store.object("salonBanner");
            Map<Integer, List<JsonObject>> rows = new java.util.TreeMap<>();
            for (JsonObject sa : publicSalons()) rows.computeIfAbsent(i(sa, "rowNumber", 1), k -> new ArrayList<>()).add(salon(sa, viewer, 3));
            JsonArray infos = new JsonArray();
            rows.forEach((row, salons) -> {
                JsonObject x = new JsonObject();
                x.addProperty("row_number", row);
                x.add("salons", Shapes.array(salons));
                infos.add(x);
            });
            JsonObject o = new JsonObject();
            o.add("salonsInfos", infos);
            o.addProperty("salonBannerAspectRatio", banner.has("aspectRatio") ? banner.get("aspectRatio").getAsFloat() : 0f);
            o.addProperty("salonBannerPath", s(banner, "path", null));
            o.addProperty("salonBannerUrl", s(banner, "url", null));
            o.add("salonsTopicsInfos", Shapes.array(publicSalons().stream().map(sa -> {
                JsonObject x = new JsonObject();
                x.addProperty("salonId", idOf(sa));
                x.addProperty("salonsTopicsListName", s(sa, "salonName", ""));
                x.add("salonsTopicsList", Shapes.array(salonTopics(salonTopicsOf(idOf(sa)), viewer).stream()
                        .sorted(Comparator.comparing((JsonObject t) -> s(t, "maxCommentAt", "")).reversed()).toList()));
                return x;
            }).toList()));
            return o;
        });
        on("POST", "app/search_salon_topic_favorites", r -> {
            JsonObject viewer = salonMemberOf(r);
            List<Integer> favs = store.list("salonTopicFavorites").stream().filter(f -> i(f, "salonMemberId", 0) == idOf(viewer))
                    .map(f -> i(f, "salonTopicId", 0)).toList();
            List<JsonObject> groups = publicSalons().stream().map(sa -> {
                List<JsonObject> topics = salonTopicsOf(idOf(sa)).stream().filter(t -> favs.contains(idOf(t))).toList();
                if (topics.isEmpty()) return null;
                JsonObject x = new JsonObject();
                x.addProperty("salonId", idOf(sa));
                x.addProperty("salonsTopicsListName", s(sa, "salonName", ""));
                x.add("favoriteTopics", Shapes.array(salonTopics(topics, viewer)));
                return x;
            }).filter(x -> x != null).toList();
            return one("favoriteTopicInfos", Shapes.array(groups));
        });
        on("POST", "app/search_salon_new_registered_members", r -> one("newRegisteredSalonMembers", Shapes.array(store.list("salonMembers").stream()
                .sorted(Comparator.comparing((JsonObject m) -> s(m, "registeredAt", "")).reversed()).limit(10).map(m -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("salonMemberId", idOf(m));
                    for (String k : new String[]{"nickname", "profileImagePath", "selfIntroduction"}) x.add(k, e(m, k));
                    return x;
                }).toList())));
        on("POST", "app/search_salon_popular_topic_creators", r -> {
            List<JsonObject> topics = store.list("salonTopics").stream().filter(t -> !b(t, "own") && published(t, "publicStartAt"))
                    .sorted(Comparator.comparingInt((JsonObject t) -> topicComments(idOf(t)).size()).reversed()).toList();
            Map<Integer, JsonObject> byCreator = new LinkedHashMap<>();
            for (JsonObject t : topics) byCreator.computeIfAbsent(i(t, "salonMemberId", 0), id -> {
                JsonObject m = salonMember(id);
                if (m == null) return null;
                JsonObject x = new JsonObject();
                x.addProperty("salonMemberId", id);
                x.addProperty("nickname", s(m, "nickname", ""));
                x.addProperty("profileImagePath", s(m, "profileImagePath", ""));
                x.addProperty("popularTopicName", s(t, "topicName", ""));
                return x;
            });
            return one("popularTopicCreators", Shapes.array(byCreator.values().stream().filter(x -> x != null).limit(10).toList()));
        });
        on("POST", "app/search_salon_popular_topics", r -> {
            JsonObject viewer = salonMemberOf(r), x = new JsonObject(), o = new JsonObject();
            x.addProperty("salonId", 0);
            x.addProperty("salonsTopicsListName", "人気のトピック");
            x.add("salonsTopicsList", Shapes.array(salonTopics(store.list("salonTopics").stream()
                    .filter(t -> !b(t, "own") && published(t, "publicStartAt")).toList(), viewer).stream().sorted(POPULAR).limit(10).toList()));
            o.add("salonsInfos", new JsonArray());
            o.add("salonsTopicsInfos", Shapes.array(List.of(x)));
            return o;
        });
        on("POST", "app/search_salon_member", r -> {
            JsonObject m = salonMemberOf(r), o = new JsonObject();
            JsonObject u = store.userByMemberId(r.num("member_id", 0));
            o.addProperty("user_id", idOf(u));
            o.addProperty("member_id", r.num("member_id", 0));
            o.addProperty("salon_member_id", idOf(m));
            o.add("error_message", JsonNull.INSTANCE);
            return o;
        });
        on("POST", "app/search_salon_detail", r -> {
            JsonObject sa = need("salons", r.str("salon_id")), viewer = salonMemberOf(r);
            int limit = r.num("per_page_limit", 5);
            JsonObject o = salon(sa, viewer, limit);
            List<JsonObject> topics = salonTopics(salonTopicsOf(idOf(sa)), viewer);
            o.remove("topics");
            o.add("popularSalonTopics", Shapes.array(topics.stream().sorted(POPULAR).limit(limit).toList()));
            o.add("newArrivedSalonTopics", Shapes.array(topics.stream()
                    .sorted(Comparator.comparing((JsonObject t) -> s(t, "publicStartAt", "")).reversed()).limit(limit).toList()));
            o.add("commentedSalonTopics", Shapes.array(topics.stream().filter(t -> viewer != null
                    && topicComments(idOf(t)).stream().anyMatch(c -> i(c, "salonMemberId", 0) == idOf(viewer))).limit(limit).toList()));
            o.add("meetups", Shapes.array(store.list("salonMeetups").stream().filter(m -> i(m, "salonId", 0) == idOf(sa))
                    .sorted(Comparator.comparing((JsonObject m) -> s(m, "meetupStartAt", ""))).map(m -> salonMeetup(m, viewer)).toList()));
            o.addProperty("identificationApprovalStatusCode", i(viewer, "identificationApprovalStatusCode", 0));
            return o;
        });
        on("POST", "app/search_salon_topic", r -> {
            int salonId = i(need("salons", r.str("salon_id")), "id", 0);
            JsonObject own = store.list("salonTopics").stream().filter(t -> i(t, "salonId", 0) == salonId && b(t, "own")).findFirst()
                    .orElseThrow(() -> new ApiError(404, "E404", "salon " + salonId + " has no topic of its own"));
            return salonTopic(own, salonMemberOf(r));
        });
        on("POST", "app/search_salon_profile", r -> salonProfile(salonNeedMember(r, "salon_member_id"), salonMember(r.num("self_salon_member_id", 0))));
        on("POST", "app/regist_salon_member_follow", r -> {
            JsonObject self = salonNeedMember(r, "salon_member_id"), other = salonNeedMember(r, "followed_salon_member_id");
            if (self == other) return general("自分自身はフォローできません。");
            JsonObject old = store.list("salonFollows").stream().filter(f -> i(f, "salonMemberId", 0) == idOf(self)
                    && i(f, "followedSalonMemberId", 0) == idOf(other)).findFirst().orElse(null);
            boolean follow = r.num("follow_flag", 0) != 0;
            if (follow && old == null) {
                JsonObject f = new JsonObject();
                f.addProperty("salonMemberId", idOf(self));
                f.addProperty("followedSalonMemberId", idOf(other));
                store.add("salonFollows", f);
            } else if (!follow && old != null) store.remove("salonFollows", old);
            return general(null);
        });
        on("POST", "app/search_salon_member_follows", r -> {
            JsonObject m = salonNeedMember(r, "salon_member_id"), self = salonMember(r.num("self_salon_member_id", 0));
            boolean followers = r.num("follow_count_flag", 10) == 0;
            List<JsonObject> list = store.list("salonFollows").stream()
                    .filter(f -> i(f, followers ? "followedSalonMemberId" : "salonMemberId", 0) == idOf(m))
                    .map(f -> salonMember(i(f, followers ? "salonMemberId" : "followedSalonMemberId", 0))).filter(x -> x != null).toList();
            int page = Math.max(1, r.num("page_no", 1));
            return one("follows", Shapes.array(list.stream().skip((page - 1) * 20L).limit(20).map(x -> salonProfile(x, self)).toList()));
        });
        on("POST", "app/search_salon_topic_comments", r -> {
            JsonObject t = need("salonTopics", r.str("salon_topic_id")), viewer = salonMemberOf(r);
            List<JsonObject> all = topicComments(idOf(t)).stream().sorted(Comparator.comparing((JsonObject c) -> s(c, "commentAt", ""))).toList();
            int perPage = 20, maxPage = Math.max(1, (all.size() + perPage - 1) / perPage);
            List<JsonObject> shown;
            int page;
            String one = r.any("salon_topic_comment_id");
            if (one != null) {
                JsonObject c = all.stream().filter(x -> s(x, "id", "").equals(one)).findFirst()
                        .orElseThrow(() -> new ApiError(404, "E404", "salon comment " + one + " not found"));
                shown = all.stream().filter(x -> x == c || i(x, "parentCommentId", 0) == idOf(c)).toList();
                page = 1;
            } else {
                page = Math.min(Math.max(1, r.num("page_no", 1)), maxPage);
                List<JsonObject> ordered = new ArrayList<>(all);
                if (r.num("sort_order", 20) == 20) java.util.Collections.reverse(ordered);
                shown = ordered.stream().skip((long) (page - 1) * perPage).limit(perPage).toList();
            }
            JsonObject o = new JsonObject();
            o.add("comments", Shapes.array(shown.stream().map(c -> salonComment(c, viewer, false)).toList()));
            o.addProperty("maxPageNo", maxPage);
            o.addProperty("existNextPage", page < maxPage ? 1 : 0);
            o.addProperty("commentsCnt", all.size());
            o.addProperty("pageNo", page);
            JsonObject u = viewer == null ? null : store.userByMemberId(i(viewer, "memberId", 0));
            o.addProperty("userRankCode", i(u, "rankCode", 0));
            o.addProperty("commentCaution", 0);
            o.add("topics", Shapes.array(List.of(salonTopic(t, viewer))));
            o.add("meetups", new JsonArray());
            return o;
        });
        on("POST", "app/regist_salon_topic_favorite", r -> {
            JsonObject t = need("salonTopics", r.str("salon_topic_id")), m = salonNeedMember(r, "salon_member_id");
            JsonObject old = store.list("salonTopicFavorites").stream().filter(f -> i(f, "salonMemberId", 0) == idOf(m)
                    && i(f, "salonTopicId", 0) == idOf(t)).findFirst().orElse(null);
            int kind = r.num("favorite_kind_code", 0);
            if (kind == 20 && old == null) {
                JsonObject f = new JsonObject();
                f.addProperty("salonMemberId", idOf(m));
                f.addProperty("salonTopicId", idOf(t));
                store.add("salonTopicFavorites", f);
            } else if (kind == 10 && old != null) store.remove("salonTopicFavorites", old);
            else if (kind != 10 && kind != 20) return one("error_message", gson.toJsonTree("favorite_kind_code は 10 か 20 です。"));
            return one("error_message", JsonNull.INSTANCE);
        });
        on("POST", "app/regist_salon_comment_reaction", r -> {
            JsonObject c = need("salonComments", r.str("comment_id")), m = salonNeedMember(r, "reaction_salon_member_id");
            if (b(c, "deleted")) return general("コメントが削除されています。");
            JsonObject old = store.list("salonCommentReactions").stream().filter(x -> i(x, "commentId", 0) == idOf(c)
                    && i(x, "salonMemberId", 0) == idOf(m)).findFirst().orElse(null);
            if (old != null) store.remove("salonCommentReactions", old);
            else {
                JsonObject x = new JsonObject();
                x.addProperty("commentId", idOf(c));
                x.addProperty("salonMemberId", idOf(m));
                x.addProperty("reactionKindCode", r.num("reaction_kind_code", 10));
                store.add("salonCommentReactions", x);
            }
            return general(null);
        });
        on("POST", "app/delete_salon_comment", r -> {
            JsonObject c = store.find("salonComments", r.str("comment_id"));
            if (c == null || b(c, "deleted")) return general("コメントが見つかりません。");
            c.addProperty("deleted", true);
            return general(null);
        });
        on("POST", "app/search_salon_meetup_detail", r -> {
            JsonObject m = need("salonMeetups", r.str("meetup_id")), viewer = salonMemberOf(r);
            JsonObject o = salonMeetup(m, viewer), host = salonMember(i(m, "salonMemberId", 0));
            for (String k : new String[]{"meetupStartAtMonth", "meetupStartAtDay", "meetupStartAtTime"}) o.remove(k);
            for (String k : new String[]{"expandComment", "discountinuationReason"}) o.add(k, e(m, k));
            List<JsonObject> joins = store.list("salonMeetupParticipants").stream().filter(p -> i(p, "meetupId", 0) == idOf(m)).toList();
            o.addProperty("nickname", s(host, "nickname", ""));
            o.addProperty("profileImagePath", s(host, "profileImagePath", ""));
            o.addProperty("joinRequestNum", (int) joins.stream().filter(p -> i(p, "statusCode", 0) == 10).count());
            o.addProperty("approvedNum", (int) joins.stream().filter(p -> i(p, "statusCode", 0) == 20).count());
            o.addProperty("ownJoinFlag", participation(idOf(m), idOf(viewer)) != null ? 1 : 0);
            int ident = i(viewer, "identificationApprovalStatusCode", 0);
            o.addProperty("indentificationApprovalStatusCode", ident);
            o.addProperty("indentificationApprovalStatusName", ident == 30 ? "本人確認済み" : ident == 10 ? "本人確認中" : "未確認");
            List<JsonObject> comments = salonComments(c -> i(c, "meetupId", 0) == idOf(m) && i(c, "parentCommentId", 0) == 0);
            o.addProperty("commentsCnt", comments.size());
            o.add("comments", Shapes.array(comments.stream().map(c -> salonComment(c, viewer, true)).limit(3).toList()));
            return o;
        });
        on("POST", "app/search_salon_meetup_status", r -> {
            JsonObject salon = need("salons", r.str("salon_id")), viewer = salonMemberOf(r), o = new JsonObject();
            o.addProperty("identificationApprovalStatusCode", i(viewer, "identificationApprovalStatusCode", 0));
            o.addProperty("ownJoinFlag", joined(salon, viewer) ? 1 : 0);
            return o;
        });
        on("POST", "app/search_salon_meetup_participants", r -> {
            JsonObject m = need("salonMeetups", r.str("meetup_id"));
            List<JsonObject> list = new ArrayList<>();
            JsonObject host = new JsonObject();
            host.addProperty("salonMemberId", i(m, "salonMemberId", 0));
            host.addProperty("statusCode", 20);
            list.add(host);
            list.addAll(store.list("salonMeetupParticipants").stream().filter(p -> i(p, "meetupId", 0) == idOf(m)).toList());
            return one("meetupSalonMembers", Shapes.array(list.stream().map(p -> {
                JsonObject sm = salonMember(i(p, "salonMemberId", 0)), x = new JsonObject();
                int code = i(p, "statusCode", 0), activity = i(sm, "salonMemberActivityStatusCode", 10);
                x.addProperty("salonMemberId", idOf(sm));
                x.addProperty("nickname", s(sm, "nickname", ""));
                x.addProperty("gender", i(sm, "gender", 0));
                x.addProperty("profileImagePath", s(sm, "profileImagePath", ""));
                x.addProperty("meetupJoinApprovalStatusCode", code);
                x.addProperty("meetupJoinApprovalStatusName", approvalName(code));
                x.addProperty("ownSponsorFlag", p == host ? 1 : 0);
                x.addProperty("fitnessStatusCode", i(sm, "identificationApprovalStatusCode", 0) == 30 ? 10 : 20);
                x.addProperty("fitnessStatusName", i(sm, "identificationApprovalStatusCode", 0) == 30 ? "参加条件を満たしています" : "本人確認が済んでいません");
                x.addProperty("salonMemberActivityStatusCode", activity);
                x.addProperty("salonMemberActivityStatusName", activity == 10 ? "活動中" : "休止中");
                return x;
            }).toList()));
        });
        on("POST", "app/regist_salon_meetup_participant", r -> {
            JsonObject m = need("salonMeetups", r.str("meetup_id")), sm = salonNeedMember(r, "join_salon_member_id");
            if (i(m, "salonMemberId", 0) == idOf(sm)) return general("主催者は参加申請できません。");
            if (i(m, "recruitmentStatusCode", 10) != 10) return general("この会は募集を終了しています。");
            if (!joined(store.find("salons", i(m, "salonId", 0)), sm)) return general("サロンに参加していません。");
            if (participation(idOf(m), idOf(sm)) != null) return general("すでに参加申請しています。");
            JsonObject p = new JsonObject();
            p.addProperty("meetupId", idOf(m));
            p.addProperty("salonMemberId", idOf(sm));
            p.addProperty("statusCode", 10);
            store.add("salonMeetupParticipants", p);
            return general(null);
        });
        on("POST", "app/update_salon_meetup_participant_status", r -> {
            JsonObject m = need("salonMeetups", r.str("meetup_id"));
            JsonObject p = participation(idOf(m), r.num("salon_member_id", 0));
            int code = r.num("meetup_join_approval_status_code", 0);
            if (p == null) return general("参加申請が見つかりません。");
            if (code != 10 && code != 20 && code != 30) return general("meetup_join_approval_status_code が正しくありません。");
            if (code == 20 && m.has("capacity") && store.list("salonMeetupParticipants").stream()
                    .filter(x -> i(x, "meetupId", 0) == idOf(m) && i(x, "statusCode", 0) == 20).count() >= i(m, "capacity", 0)) {
                return general("定員に達しています。");
            }
            p.addProperty("statusCode", code);
            return general(null);
        });
        on("POST", "app/search_salon_meetup_comments", r -> {
            JsonObject m = need("salonMeetups", r.str("meetup_id")), viewer = salonMemberOf(r);
            String one = r.any("comment_id");
            List<JsonObject> list = salonComments(c -> i(c, "meetupId", 0) == idOf(m)
                    && (one == null ? i(c, "parentCommentId", 0) == 0 : s(c, "id", "").equals(one) || s(c, "parentCommentId", "").equals(one)))
                    .stream().sorted(Comparator.comparing((JsonObject c) -> s(c, "commentAt", ""))).toList();
            JsonObject o = new JsonObject();
            o.add("adBannersArticle", adBanners("article"));
            o.addProperty("commentCaution", 0);
            o.addProperty("commentsCnt", list.size());
            o.addProperty("existNextPage", 0);
            o.addProperty("maxPageNo", 1);
            o.add("comments", Shapes.array(list.stream().map(c -> salonComment(c, viewer, true)).toList()));
            o.add("meetups", Shapes.array(List.of(salonMeetup(m, viewer))));
            o.add("topics", new JsonArray());
            JsonObject u = viewer == null ? null : store.userByMemberId(i(viewer, "memberId", 0));
            o.addProperty("userRankCode", i(u, "rankCode", 0));
            return o;
        });
        on("POST", "app/regist_salon_topic_comment", r -> salonCommentPost(r, "salonTopicId", need("salonTopics", r.str("salon_topic_id"))));
        on("POST", "app/regist_salon_meetup_comment", r -> salonCommentPost(r, "meetupId", need("salonMeetups", r.str("meetup_id"))));
        on("POST", "app/search_salon_timeline", r -> {
            JsonObject m = salonNeedMember(r, "salonMemberId");
            List<Integer> followed = store.list("salonFollows").stream().filter(f -> i(f, "salonMemberId", 0) == idOf(m))
                    .map(f -> i(f, "followedSalonMemberId", 0)).toList();
            return commentHistories(r.num("pageNo", 1), m, c -> followed.contains(i(c, "salonMemberId", 0)));
        });
        on("POST", "app/search_salon_member_topic_comments", r -> {
            JsonObject m = salonNeedMember(r, "salon_member_id");
            return commentHistories(r.num("page_no", 1), salonMember(r.num("self_salon_member_id", 0)), c -> i(c, "salonMemberId", 0) == idOf(m));
        });
        on("POST", "app/search_salon_profile_topics", r -> {
            JsonObject m = salonNeedMember(r, "salonMemberId");
            List<JsonObject> topics = store.list("salonTopics").stream().filter(t -> i(t, "salonMemberId", 0) == idOf(m) && published(t, "publicStartAt"))
                    .sorted(Comparator.comparing((JsonObject t) -> s(t, "publicStartAt", "")).reversed()).toList();
            int page = Math.max(1, r.num("pageNo", 1));
            return one("comments", Shapes.array(topics.stream().skip((page - 1) * 20L).limit(20).map(t -> {
                JsonObject x = salonTopic(t, m), h = new JsonObject();
                h.addProperty("topicId", idOf(t));
                for (String k : new String[]{"topicName", "topicImagePath", "topicUrlQuotation", "salonName", "salonMemberId", "nickname"}) h.add(k, x.get(k));
                h.addProperty("contents", s(t, "topicThema", ""));
                h.addProperty("commentAt", s(t, "publicStartAt", ""));
                h.addProperty("topicOwnerProfileImagePath", s(m, "profileImagePath", ""));
                h.addProperty("profileImagePath", s(m, "profileImagePath", ""));
                return h;
            }).toList()));
        });
        on("POST", "app/search_salon_meetups", r -> {
            JsonObject viewer = salonMember(r.num("salonMemberId", 0));
            int joiner = r.num("joinSalonMemberId", 0), sponsor = r.num("sponsorSalonMemberId", 0), salonId = r.num("salonId", 0);
            return one("meetups", Shapes.array(store.list("salonMeetups").stream()
                    .filter(m -> (salonId <= 0 || i(m, "salonId", 0) == salonId) && (sponsor <= 0 || i(m, "salonMemberId", 0) == sponsor)
                            && (joiner <= 0 || participation(idOf(m), joiner) != null))
                    .sorted(Comparator.comparing((JsonObject m) -> s(m, "meetupStartAt", "")).reversed()).map(m -> salonMeetup(m, viewer)).toList()));
        });
    }

    /** A new topic or meetup comment of the body's salon member, or an edit of their own (comment_id). */
    private JsonObject salonCommentPost(Req r, String targetKey, JsonObject target) {
        JsonObject m = salonNeedMember(r, "salon_member_id");
        String contents = r.str("contents", "").trim();
        if (contents.isEmpty()) return general("コメントを入力してください。");
        JsonObject c = r.any("comment_id") == null ? null : store.find("salonComments", r.str("comment_id"));
        if (r.any("comment_id") != null && (c == null || b(c, "deleted") || i(c, "salonMemberId", 0) != idOf(m))) {
            throw new ApiError(404, "E404", "salon comment " + r.str("comment_id") + " not found");
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", store.newId());
            c.addProperty("salonMemberId", idOf(m));
            c.addProperty("commentAt", Store.now());
            c.addProperty("parentCommentId", 0);
            c.addProperty(targetKey, idOf(target));
            store.add("salonComments", c);
        }
        c.addProperty("contents", contents);
        return general(null);
    }

    /** models/SalonTopicCommentHistoryList: the topic comments that [which] picks, newest first, 20 a page. */
    private JsonObject commentHistories(int page, JsonObject viewer, Predicate<JsonObject> which) {
        List<JsonObject> list = salonComments(c -> c.has("salonTopicId")).stream().filter(which)
                .sorted(Comparator.comparing((JsonObject c) -> s(c, "commentAt", "")).reversed()).toList();
        return one("comments", Shapes.array(list.stream().skip((Math.max(1, page) - 1) * 20L).limit(20).map(c -> {
            JsonObject x = salonComment(c, viewer, true), t = store.find("salonTopics", i(c, "salonTopicId", 0));
            JsonObject owner = salonMember(i(t, "salonMemberId", 0)), author = salonMember(i(c, "salonMemberId", 0));
            for (String k : new String[]{"ownCommentFlag", "ownerFlag", "commentDispCode", "parent2CommentId", "salonMemberProfileImagePath"}) x.remove(k);
            x.addProperty("topicId", idOf(t));
            x.addProperty("topicName", s(t, "topicName", ""));
            x.addProperty("topicImagePath", s(t, "topicImagePath", ""));
            x.addProperty("topicUrlQuotation", s(t, "topicUrlQuotation", ""));
            x.addProperty("salonName", s(store.find("salons", i(t, "salonId", 0)), "salonName", ""));
            x.addProperty("topicOwnerProfileImagePath", s(owner, "profileImagePath", ""));
            x.addProperty("nickname", s(author, "nickname", ""));
            x.addProperty("profileImagePath", s(author, "profileImagePath", ""));
            return x;
        }).toList()));
    }

    // ---- restaurant search (network/search/RestaurantSearchApi, viewmodel.RestaurantArticleApi): camelCase bodies ----

    /** Whole numbers of a JSON list in the body (empty when absent). */
    private static List<Integer> ints(Req r, String key) {
        JsonElement v = r.body.get(key);
        List<Integer> out = new ArrayList<>();
        if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    private static boolean anyOf(JsonObject o, String key, List<Integer> wanted) {
        if (wanted.isEmpty()) return true;
        for (Integer w : wanted) if (jsonContains(o, key, String.valueOf(w))) return true;
        return false;
    }

    private static JsonObject searchOf(JsonObject restaurant) {
        return restaurant.has("search") ? restaurant.getAsJsonObject("search") : new JsonObject();
    }

    private JsonObject situation(JsonObject x, JsonObject user) {
        JsonObject o = Shapes.bare(x, "pickup", "recommendTheme");
        o.addProperty("premiumFlag", b(x, "premiumFlag"));
        o.addProperty("isNewSituation", recent(x, "publishStartAt"));
        o.addProperty("isNewRestaurantSituationUpdate", recent(x, "latestRestaurantArticlePublishedDate"));
        o.addProperty("isPremiumMember", Store.isPremium(user));
        o.remove("publishStartAt");
        return o;
    }

    private JsonObject restaurant(JsonObject x, JsonObject user) {
        JsonObject se = searchOf(x);
        JsonObject o = Shapes.bare(se, "areaId", "railwayStationIds", "landmarkIds", "genreIds", "budgetIds", "seatPreferenceIds",
                "openingHourIds", "situationIds", "magazineIds", "characterIds", "termIds", "ebookId", "publishedAt");
        o.addProperty("restaurantId", idOf(x));
        o.addProperty("restaurantName", s(x, "name", ""));
        o.addProperty("premiumFlag", i(x, "premiumFlag", 0));
        o.addProperty("newFlg", recent(se, "publishedAt") ? 1 : 0);
        List<JsonObject> articles = new ArrayList<>();
        if (x.has("articleIds")) for (JsonElement id : x.getAsJsonArray("articleIds")) {
            JsonObject a = store.find("articles", id.getAsString());
            if (a != null && published(a, "publishStartAt")) articles.add(a);
        }
        JsonObject typical = articles.stream().filter(a -> "0".equals(s(a, "movieCode", "0"))).findFirst().orElse(null);
        JsonObject movie = articles.stream().filter(a -> !"0".equals(s(a, "movieCode", "0"))).findFirst().orElse(null);
        o.add("typicalArticleInfo", typical == null ? JsonNull.INSTANCE : shapes.legacyArticle(typical, user));
        o.add("typicalMovieInfo", movie == null ? JsonNull.INSTANCE : shapes.legacyArticle(movie, user));
        o.addProperty("isShowMoreArticlesFlag", articles.size() > 1);
        JsonObject eb = se.has("ebookId") ? store.find("ebooks", s(se, "ebookId", "")) : null;
        o.add("ebookInfo", eb == null ? JsonNull.INSTANCE : shapes.legacyEbook(eb, user));
        o.add("situationInfos", Shapes.array(store.list("situations").stream()
                .filter(st -> jsonContains(se, "situationIds", s(st, "id", ""))).map(st -> situation(st, user)).toList()));
        o.add("restaurantCharacterInfos", Shapes.array(store.list("restaurantCharacters").stream()
                .filter(c -> jsonContains(se, "characterIds", s(c, "id", "")) || jsonContains(se, "magazineIds", s(c, "id", ""))).map(c -> {
                    JsonObject ci = new JsonObject();
                    ci.addProperty("characterId", idOf(c));
                    ci.addProperty("title", s(c, "title", ""));
                    ci.addProperty("thumbnailImagePath", s(c, "thumbnailImagePath", ""));
                    ci.addProperty("articleId", typical == null ? 0 : idOf(typical));
                    ci.addProperty("publishedPageImagePath", s(c, "characterImagePath", ""));
                    ci.addProperty("url", s(c, "url", ""));
                    return ci;
                }).toList()));
        List<JsonObject> marks = restaurantBookmarks(user, idOf(x));
        o.add("bookmarkInfos", marks.isEmpty() ? JsonNull.INSTANCE : Shapes.array(marks));
        JsonArray kinds = new JsonArray();
        marks.forEach(m -> kinds.add(i(m, "bookmarkReataurantKindCode", 0) == 20 ? "行った" : "行きたい"));
        o.add("bookmarkCharacterInfos", kinds);
        o.add("announceInfos", JsonNull.INSTANCE);
        return o;
    }

    private List<JsonObject> restaurantBookmarks(JsonObject user, int restaurantId) {
        if (user == null) return List.of();
        return store.list("restaurantBookmarks").stream().filter(m -> i(m, "userId", 0) == idOf(user) && i(m, "restaurantId", 0) == restaurantId)
                .map(m -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("bookmarkId", idOf(m));
                    o.addProperty("bookmarkReataurantKindCode", i(m, "kindCode", 0));
                    o.addProperty("memo", s(m, "memo", ""));
                    return o;
                }).toList();
    }

    private JsonArray options(String name) {
        JsonObject all = store.object("restaurantOptions");
        return all.has(name) ? all.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    private JsonObject restaurantResult(Req r, List<JsonObject> found, JsonObject user, int page, int perPage, JsonObject situation) {
        JsonObject o = new JsonObject();
        o.add("sortOptions", options("sortOptions"));
        o.add("restaurants", Shapes.array(found.stream().skip((long) (page - 1) * perPage).limit(perPage).map(x -> restaurant(x, user)).toList()));
        o.addProperty("maxPageNum", Math.max(1, (found.size() + perPage - 1) / perPage));
        o.addProperty("totalCount", found.size());
        List<Integer> chars = new ArrayList<>(ints(r, "characters"));
        chars.addAll(ints(r, "magazines"));
        JsonObject character = chars.isEmpty() ? null : store.find("restaurantCharacters", chars.get(0));
        o.add("restaurantCharacter", character == null ? JsonNull.INSTANCE : Shapes.bare(character, "url", "magazine"));
        o.addProperty("error_message", "");
        JsonArray banners = adBanners("restaurant");
        o.add("adBanner", banners.isEmpty() ? JsonNull.INSTANCE : banners.get(0));
        o.add("situation", situation == null ? JsonNull.INSTANCE : situation(situation, user));
        return o;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private List<JsonObject> areasOrPlaces(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] kind : new String[][]{{"restaurantAreas", "areaId", "10"}, {"railwayStations", "railwayStationId", "20"}, {"landmarks", "landmarkId", "30"}}) {
            for (JsonObject x : store.list(kind[0])) {
                if (!keyword.isEmpty() && !s(x, "name", "").contains(keyword)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("code", Integer.parseInt(kind[2]));
                o.addProperty(kind[1], idOf(x));
                o.addProperty("name", s(x, "name", ""));
                o.addProperty("isNearBy", false);
                out.add(o);
            }
            if (keyword.isEmpty()) break;
        }
        return out;
    }

    private void routeRestaurants() {
        on("POST", "app/search_restaurant_options", r -> {
            JsonObject user = store.userByMemberId(r.num("memberId", 0)), o = new JsonObject();
            for (String k : new String[]{"openingHourOptions", "genreOptions", "budgetOptions", "seatPreferenceOptions", "rankOptions",
                    "characterOptions", "sortOptions", "termOptions"}) o.add(k, options(k));
            o.add("magazineOptions", Shapes.array(store.list("restaurantCharacters").stream().filter(c -> b(c, "magazine")).map(c -> Shapes.bare(c, "url", "magazine")).toList()));
            o.add("articlesOptions", Shapes.array(store.list("restaurants").stream().flatMap(x -> x.has("articleIds")
                    ? java.util.stream.StreamSupport.stream(x.getAsJsonArray("articleIds").spliterator(), false).map(JsonElement::getAsString)
                    : Stream.<String>empty()).distinct().map(id -> store.find("articles", id)).filter(a -> a != null && published(a, "publishStartAt"))
                    .map(a -> shapes.legacyArticle(a, user)).toList()));
            o.add("pickupOptions", Shapes.array(store.list("situations").stream().filter(x -> b(x, "pickup")).map(x -> situation(x, user)).toList()));
            o.add("recommendThemeOptions", Shapes.array(store.list("situations").stream().filter(x -> b(x, "recommendTheme")).map(x -> situation(x, user)).toList()));
            o.addProperty("freeWord", r.str("keyword", ""));
            o.addProperty("restaurantWord", "");
            JsonArray banners = adBanners("restaurant");
            o.add("banner", banners.isEmpty() ? JsonNull.INSTANCE : banners.get(0));
            o.addProperty("pickupOptionsTitle", "ピックアップ");
            o.addProperty("magazineOptionsTitle", "シティマガジン掲載号");
            return o;
        });
        on("POST", "app/search_restaurant_areas", r -> Shapes.array(areasOrPlaces(r.str("keyword", "").trim())));
        on("POST", "app/search_restaurant_recommend_situation", r -> {
            JsonObject user = store.userByMemberId(r.num("memberId", 0)), o = new JsonObject();
            o.addProperty("situationOptionTitle", "おすすめのシチュエーション");
            o.add("situationOptions", Shapes.array(store.list("situations").stream().filter(x -> b(x, "recommendTheme")).map(x -> situation(x, user)).toList()));
            return o;
        });
        on("POST", "app/search_restaurant_situation_archive", r -> {
            JsonObject user = store.userByMemberId(r.num("memberId", 0));
            return one("archiveRecommendThemeOptions", Shapes.array(store.list("situations").stream()
                    .sorted(Comparator.comparing((JsonObject x) -> s(x, "publishStartAt", "")).reversed()).map(x -> situation(x, user)).toList()));
        });
        on("POST", "app/search_restaurants", r -> {
            JsonObject user = store.userByMemberId(r.num("memberId", 0));
            int areaId = r.num("areaId", 0), stationId = r.num("railwayStationId", 0), landmarkId = r.num("landmarkId", 0), term = r.num("term", 0);
            boolean near = "true".equals(r.str("isNearBy"));
            double lat = Double.parseDouble(r.str("latitude", "0")), lon = Double.parseDouble(r.str("longitude", "0"));
            String free = r.str("freeWord", ""), word = r.str("restaurantWord", "");
            List<Integer> situations = ints(r, "situations");
            List<JsonObject> found = store.list("restaurants").stream().filter(x -> x.has("search")).filter(x -> {
                JsonObject se = searchOf(x);
                return (areaId <= 0 || i(se, "areaId", 0) == areaId)
                        && (stationId <= 0 || jsonContains(se, "railwayStationIds", String.valueOf(stationId)))
                        && (landmarkId <= 0 || jsonContains(se, "landmarkIds", String.valueOf(landmarkId)))
                        && (term <= 0 || jsonContains(se, "termIds", String.valueOf(term)))
                        && anyOf(se, "openingHourIds", ints(r, "openingHours")) && anyOf(se, "genreIds", ints(r, "parentGenres"))
                        && anyOf(se, "budgetIds", ints(r, "budgets")) && anyOf(se, "seatPreferenceIds", ints(r, "seatPreferences"))
                        && anyOf(se, "situationIds", situations) && anyOf(se, "magazineIds", ints(r, "magazines"))
                        && anyOf(se, "characterIds", ints(r, "characters"))
                        && (word.isEmpty() || s(x, "name", "").contains(word))
                        && (free.isEmpty() || Stream.of(s(x, "name", ""), s(se, "storeCaption", ""), s(se, "storeLeadText", ""), s(se, "genre", ""),
                                s(se, "area", ""), s(se, "editorsComment", "")).anyMatch(t -> t.contains(free)))
                        && (!near || distanceKm(lat, lon, Double.parseDouble(s(se, "latitude", "0")), Double.parseDouble(s(se, "longitude", "0"))) <= 3);
            }).toList();
            Comparator<JsonObject> order = switch (r.num("sortCode", 10)) {
                case 20 -> Comparator.comparing((JsonObject x) -> s(searchOf(x), "publishedAt", "")).reversed();
                case 30 -> Comparator.comparingDouble(x -> distanceKm(lat, lon, Double.parseDouble(s(searchOf(x), "latitude", "0")),
                        Double.parseDouble(s(searchOf(x), "longitude", "0"))));
                default -> Comparator.comparingInt((JsonObject x) -> i(searchOf(x), "restaurantRank", 0)).reversed();
            };
            found = found.stream().sorted(order).toList();
            JsonObject situation = situations.size() == 1 ? store.find("situations", situations.get(0)) : null;
            return restaurantResult(r, found, user, Math.max(1, r.num("pageNo", 1)), Math.max(1, r.num("perPageLimit", 20)), situation);
        });
        on("POST", "app/search_restaurants_by_ids", r -> {
            JsonObject user = store.userByMemberId(r.num("memberId", 0));
            List<JsonObject> found = ints(r, "restaurantIds").stream().map(id -> store.find("restaurants", id))
                    .filter(x -> x != null && x.has("search")).toList();
            return restaurantResult(r, found, user, 1, Math.max(1, found.size()), null);
        });
        on("POST", "app/regist_restaurant_bookmark", r -> {
            JsonObject user = store.userByToken(r.str("authenticationToken"));
            if (user == null) throw new ApiError(403, "E001", "authentication token is invalid");
            JsonObject x = need("restaurants", r.str("restaurantId"));
            int kind = r.num("bookmarkReataurantKindCode", 0);
            if (kind != 10 && kind != 20) throw new ApiError(500, "E030", "bookmarkReataurantKindCode must be 10 or 20");
            JsonObject m = store.list("restaurantBookmarks").stream().filter(b -> i(b, "userId", 0) == idOf(user)
                    && i(b, "restaurantId", 0) == idOf(x) && i(b, "kindCode", 0) == kind).findFirst().orElse(null);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("id", store.newId());
                m.addProperty("userId", idOf(user));
                m.addProperty("restaurantId", idOf(x));
                m.addProperty("kindCode", kind);
                store.add("restaurantBookmarks", m);
            }
            m.addProperty("memo", r.str("memo", ""));
            m.addProperty("at", Store.now());
            JsonObject o = new JsonObject();
            o.addProperty("restaurantId", idOf(x));
            o.add("bookmarkInfo", Shapes.array(restaurantBookmarks(user, idOf(x))));
            return o;
        });
        on("POST", "app/update_restaurant_bookmark", r -> {
            JsonObject user = store.userByToken(r.str("authenticationToken"));
            if (user == null) throw new ApiError(403, "E001", "authentication token is invalid");
            JsonObject m = store.find("restaurantBookmarks", r.str("bookmarkId"));
            if (m == null || i(m, "userId", 0) != idOf(user)) throw new ApiError(404, "E404", "bookmark " + r.str("bookmarkId") + " not found");
            if (r.num("bookmarkedFlg", 0) == 0) store.remove("restaurantBookmarks", m);
            else {
                int kind = r.num("bookmarkReataurantKindCode", i(m, "kindCode", 10));
                if (kind == 10 || kind == 20) m.addProperty("kindCode", kind);
                m.addProperty("memo", r.str("memo", ""));
            }
            JsonObject o = new JsonObject();
            o.addProperty("restaurantId", i(m, "restaurantId", 0));
            o.add("bookmarkInfo", Shapes.array(restaurantBookmarks(user, i(m, "restaurantId", 0))));
            return o;
        });
        on("POST", "app/search_restaurant_articles", r -> {
            JsonObject x = need("restaurants", r.str("restaurantId")), user = store.userByMemberId(r.num("memberId", 0));
            List<JsonObject> list = new ArrayList<>();
            if (x.has("articleIds")) for (JsonElement id : x.getAsJsonArray("articleIds")) {
                JsonObject a = store.find("articles", id.getAsString());
                if (a != null && published(a, "publishStartAt")) list.add(a);
            }
            JsonObject o = articlesList(list, user, r.num("pageNo", 1), 20, s(x, "name", "") + "が登場する記事");
            String ebookId = s(searchOf(x), "ebookId", null);
            JsonObject eb = ebookId == null ? null : store.find("ebooks", ebookId);
            if (r.num("isIncludeEbooks", 0) == 10 && eb != null) o.add("ebooks", Shapes.array(List.of(shapes.legacyEbook(eb, user))));
            return o;
        });
    }

    /** Paths served, as "METHOD path" (for tests and the start program). */
    public Set<String> paths() {
        return Stream.of(routes.keySet().toArray(String[]::new)).collect(Collectors.toCollection(java.util.TreeSet::new));
    }

    // ---- added by helper "story" (wave 4): the latest-stories and ebook lists ----

    /** app/search_stories → models/StoriesList; app/search_ebooks → models/EbookInfo. */
    private void routeStoryLists() {
        on("POST", "app/search_stories", r -> {
            long now = System.currentTimeMillis() / 1000;
            java.time.LocalDate today = java.time.LocalDate.now(Store.ZONE);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject st : store.list("stories")) {
                List<JsonObject> arts = shapes.storyArticles(s(st, "id", "")).stream().filter(a -> published(a, "publishStartAt")).toList();
                if (arts.isEmpty()) continue;
                long first = arts.stream().mapToLong(a -> Shapes.epoch(a, "publishStartAt")).min().orElse(0);
                String latest = arts.stream().map(a -> s(a, "publishStartAt", "")).max(String::compareTo).orElse("");
                JsonObject option = st.has("option") ? st.getAsJsonObject("option") : new JsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", i(st, "id", 0));
                o.addProperty("new", b(option, "isNewStoryFlag"));
                o.addProperty("publicStartOn", latest.length() >= 10 ? latest.substring(0, 10) : latest);
                o.addProperty("caption", s(st, "caption", ""));
                o.addProperty("lead", s(st, "lead", ""));
                o.addProperty("leadAll", s(st, "lead", ""));
                o.addProperty("thumbnailImagePath", s(st, "imagePath", ""));
                o.addProperty("topImagePath", s(st, "headerImagePath", ""));
                o.addProperty("bookImagePath", s(st, "bookImagePath", ""));
                o.addProperty("storyCount", arts.size());
                o.addProperty("premiumFlag", b(st, "premiumContentFlag"));
                // New this week: the first article came out within the last 7 days.
                o.addProperty("isNewStory", now - first <= 7L * 24 * 60 * 60);
                o.addProperty("isUpdateToday", latest.startsWith(today.toString()));
                items.add(o);
            }
            items.sort(Comparator.comparing((JsonObject o) -> s(o, "publicStartOn", "")).reversed());
            int offset = Math.max(0, r.num("offset", 0)), limit = Math.max(1, r.num("limit", 20));
            return one("stories", Shapes.array(items.stream().skip(offset).limit(limit).toList()));
        });
        on("POST", "app/search_ebooks", r -> {
            JsonObject user = r.bodyUser();
            int pageSize = Math.max(1, r.num("pageSize", 10)), limit = Math.max(0, r.num("limit", Integer.MAX_VALUE));
            int pageNo = Math.max(1, r.num("pageNo", 1));
            List<JsonObject> all = store.list("ebooks").stream()
                    .sorted(Comparator.comparing((JsonObject e) -> s(e, "releaseDate", "")).reversed()).limit(limit).toList();
            JsonObject o = new JsonObject();
            o.add("ebooks", Shapes.array(all.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                    .map(e -> shapes.legacyEbook(e, user)).toList()));
            o.addProperty("maxPageNum", Math.max(1, (all.size() + pageSize - 1) / pageSize));
            JsonArray banners = adBanners("ebookList");
            if (banners.isEmpty()) banners = adBanners("premiumInduction");
            o.add("banner", banners.isEmpty() ? JsonNull.INSTANCE : banners.get(0));
            return o;
        });
    }
}
