// Stand-in for the real backend's response encoders: turns the store's seed records into the JSON
// shapes the app's Gson models read (models/api/response/* for api2/..., models/* for app/...).
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

final class Shapes {

    private final Store store;

    Shapes(Store store) {
        this.store = store;
    }

    static String s(JsonObject o, String key, String def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    static int i(JsonObject o, String key, int def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    static boolean b(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static JsonElement e(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).deepCopy() : JsonNull.INSTANCE;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A record without the store-only keys (pages, photos, ids of linked records). */
    static JsonObject bare(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    /** Publish time of a record as epoch seconds ("yyyy-MM-dd HH:mm:ss" in Tokyo time). */
    static long epoch(JsonObject o, String key) {
        String v = s(o, key, null);
        if (v == null) return 0;
        return LocalDateTime.parse(v, Store.STAMP).atZone(Store.ZONE).toEpochSecond();
    }

    static String dotted(String stamp) {
        return stamp == null || stamp.length() < 10 ? stamp : stamp.substring(0, 10).replace('-', '.');
    }

    List<JsonObject> storyArticles(String storyId) {
        return store.list("articles").stream().filter(a -> s(a, "storyHeaderId", "0").equals(storyId)).toList();
    }

    boolean articlePurchased(JsonObject a, JsonObject user) {
        return Store.hasPurchased(user, "article", s(a, "id", ""))
                || Store.hasPurchased(user, "story", s(a, "storyHeaderId", "0"));
    }

    int commentCount(String articleId) {
        return (int) store.list("comments").stream().filter(c -> s(c, "articleId", "").equals(articleId) && !b(c, "deleted")).count();
    }

    JsonArray categories(JsonObject a) {
        JsonArray out = new JsonArray();
        if (a.has("categoryIds")) for (JsonElement id : a.getAsJsonArray("categoryIds")) {
            JsonObject c = store.find("categories", id.getAsString());
            if (c != null) {
                JsonObject x = new JsonObject();
                x.addProperty("id", s(c, "id", ""));
                x.addProperty("name", s(c, "name", ""));
                x.addProperty("contentCode", s(c, "contentCode", "10"));
                x.addProperty("sortOrder", i(c, "sortOrder", 0));
                out.add(x);
            }
        }
        return out;
    }

    JsonArray tags(JsonObject a, String idKey) {
        JsonArray out = new JsonArray();
        if (a.has("tagIds")) for (JsonElement id : a.getAsJsonArray("tagIds")) {
            JsonObject t = store.find("tags", id.getAsString());
            if (t != null) {
                JsonObject x = new JsonObject();
                if (idKey.equals("int")) x.addProperty("id", i(t, "id", 0)); else x.addProperty("id", s(t, "id", ""));
                x.addProperty("name", s(t, "name", ""));
                out.add(x);
            }
        }
        return out;
    }

    /** models/api/response/ResArticle. */
    JsonObject resArticle(JsonObject a, JsonObject user) {
        JsonObject r = bare(a, "pages", "photos", "categoryIds", "tagIds", "shareText", "premiumFreePointPageNo", "viewCount");
        String id = s(a, "id", "0");
        JsonObject story = store.find("stories", s(a, "storyHeaderId", "0"));
        r.addProperty("storyHeaderId", s(a, "storyHeaderId", "0"));
        r.addProperty("caption", s(a, "caption", ""));
        r.addProperty("movieCode", s(a, "movieCode", "0"));
        r.addProperty("movieRelatedInfoCount", (int) store.list("relatedVideoInfos").stream().filter(v -> s(v, "articleId", "").equals(id)).count());
        r.addProperty("commentCode", s(a, "commentCode", "10"));
        r.addProperty("commentFire", s(a, "commentFire", "0"));
        r.addProperty("commentShowCode", s(a, "commentShowCode", "10"));
        r.addProperty("commentCount", commentCount(id));
        r.addProperty("regionCode", s(a, "regionCode", "10"));
        r.addProperty("snsTextDispFlag", b(a, "snsTextDispFlag"));
        r.addProperty("snsTextTopDispFlag", b(a, "snsTextTopDispFlag"));
        r.addProperty("freeFlag", "10".equals(s(a, "chargeCode", "10")));
        r.addProperty("chargeCode", s(a, "chargeCode", "10"));
        r.addProperty("articleCode", s(a, "articleCode", "10"));
        r.addProperty("prFlag", b(a, "prFlag"));
        r.addProperty("storyCode", s(a, "storyCode", "0"));
        r.addProperty("videoViewCount", i(a, "videoViewCount", 0));
        r.addProperty("videoViewCountLabelDispFlag", b(a, "videoViewCountLabelDispFlag"));
        if (story != null && !r.has("storyCaption")) r.addProperty("storyCaption", s(story, "caption", ""));
        r.add("categories", categories(a));
        r.add("tags", tags(a, "string"));
        if (!r.has("preferences")) r.add("preferences", new JsonArray());
        JsonObject option = a.has("option") ? a.getAsJsonObject("option").deepCopy() : new JsonObject();
        JsonArray cats = r.getAsJsonArray("categories");
        if (!option.has("mainCategoryId")) option.addProperty("mainCategoryId", cats.isEmpty() ? "0" : s(cats.get(0).getAsJsonObject(), "id", "0"));
        if (!option.has("mainCategoryName") && !cats.isEmpty()) option.addProperty("mainCategoryName", s(cats.get(0).getAsJsonObject(), "name", ""));
        r.add("option", option);
        r.add("contentPrice", e(a, "contentPrice"));
        r.add("story", story == null ? JsonNull.INSTANCE : story(story, user));
        r.addProperty("isPremiumMember", Store.isPremium(user));
        r.addProperty("isPurchased", articlePurchased(a, user));
        return r;
    }

    /** models/api/response/Story. */
    JsonObject story(JsonObject st, JsonObject user) {
        JsonObject r = bare(st, "categoryIds");
        List<JsonObject> arts = storyArticles(s(st, "id", ""));
        String latest = arts.stream().map(a -> s(a, "publishStartAt", "")).max(String::compareTo).orElse(s(st, "latestPublishedDate", ""));
        r.addProperty("latestPublishedDate", s(st, "latestPublishedDate", latest));
        r.addProperty("maxStoryNumber", arts.stream().mapToInt(a -> i(a, "storyNumber", 0)).max().orElse(0));
        for (String k : new String[]{"imagePath", "bookImagePath", "bookMovieImagePath", "featureImagePath", "headerImagePath", "caption", "lead"}) {
            r.addProperty(k, s(st, k, ""));
        }
        r.addProperty("saleCode", s(st, "saleCode", "10"));
        r.addProperty("deliveryTimingCode", s(st, "deliveryTimingCode", "10"));
        r.addProperty("premiumContentFlag", b(st, "premiumContentFlag"));
        r.addProperty("premiumContentKindCode", s(st, "premiumContentKindCode", "0"));
        r.addProperty("serializationEndedFlag", b(st, "serializationEndedFlag"));
        JsonObject option = st.has("option") ? st.getAsJsonObject("option").deepCopy() : new JsonObject();
        option.addProperty("premiumCount", (int) arts.stream().filter(a -> "20".equals(s(a, "chargeCode", ""))).count());
        option.addProperty("freeCount", (int) arts.stream().filter(a -> "10".equals(s(a, "chargeCode", "10"))).count());
        r.add("option", option);
        r.add("contentPrice", e(st, "contentPrice"));
        r.addProperty("isPremiumMember", Store.isPremium(user));
        r.addProperty("isPurchased", Store.hasPurchased(user, "story", s(st, "id", "")));
        return r;
    }

    /** models/api/response/Ebook. */
    JsonObject ebook(JsonObject eb, JsonObject user) {
        JsonObject r = bare(eb, "categoryIds");
        r.addProperty("id", s(eb, "id", ""));
        r.addProperty("title", s(eb, "title", ""));
        r.addProperty("url", s(eb, "url", ""));
        r.addProperty("imagePath", s(eb, "imagePath", ""));
        r.addProperty("sampleFlag", b(eb, "sampleFlag"));
        r.add("contentPrice", e(eb, "contentPrice"));
        r.addProperty("isPurchased", Store.hasPurchased(user, "ebook", s(eb, "id", "")));
        r.addProperty("contentTypeName", "");
        return r;
    }

    /** models/Ebook (app/... calls). */
    JsonObject legacyEbook(JsonObject eb, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("ebookId", i(eb, "id", 0));
        r.addProperty("ebookName", s(eb, "title", ""));
        r.addProperty("ebook_subtitle", s(eb, "subTitle", null));
        r.addProperty("ebook_issue", s(eb, "issueLabel", null));
        r.addProperty("release_date", s(eb, "releaseDate", null));
        r.addProperty("ebookPath", s(eb, "url", ""));
        r.addProperty("trial_ebook_path", s(eb, "trialUrl", null));
        r.addProperty("thumbnailImagePath", s(eb, "imagePath", ""));
        r.addProperty("dispEbookName", s(eb, "title", ""));
        r.addProperty("publishedPageImagePath", s(eb, "targetPageImagePath", null));
        r.addProperty("ebookPageNo", i(eb, "targetPageNo", 0));
        r.addProperty("sampleFlag", b(eb, "sampleFlag"));
        r.add("contentPrice", e(eb, "contentPrice"));
        r.addProperty("note", s(eb, "note", null));
        r.addProperty("isPurchased", Store.hasPurchased(user, "ebook", s(eb, "id", "")));
        return r;
    }

    /** models/api/response/PlanGroup. */
    JsonObject planGroup(JsonObject pg, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("id", i(pg, "id", 0));
        for (String k : new String[]{"name", "description", "topImagePath"}) r.addProperty(k, s(pg, k, ""));
        r.add("releasedAt", e(pg, "releasedAt"));
        r.add("contentPrice", e(pg, "contentPrice"));
        JsonArray contents = new JsonArray();
        int total = 0;
        for (JsonElement ce : pg.getAsJsonArray("contents")) {
            JsonObject ref = ce.getAsJsonObject(), c = new JsonObject();
            JsonObject a = ref.has("article") ? store.find("articles", s(ref, "article", "")) : null;
            JsonObject st = ref.has("story") ? store.find("stories", s(ref, "story", "")) : null;
            c.add("article", a == null ? JsonNull.INSTANCE : resArticle(a, user));
            c.add("story", st == null ? JsonNull.INSTANCE : story(st, user));
            JsonObject priced = a != null ? a : st;
            if (priced != null && priced.has("contentPrice") && priced.get("contentPrice").isJsonObject()) {
                total += i(priced.getAsJsonObject("contentPrice"), "coin", 0);
            }
            contents.add(c);
        }
        r.addProperty("contentsTotalPrice", total);
        r.add("contents", contents);
        r.addProperty("isPremiumMember", Store.isPremium(user));
        r.addProperty("isPurchased", Store.hasPurchased(user, "plan_group", s(pg, "id", "")));
        return r;
    }

    /** models/Article (the list item of app/... article lists). */
    JsonObject legacyArticle(JsonObject a, JsonObject user) {
        JsonObject r = new JsonObject();
        String id = s(a, "id", "0");
        JsonObject story = store.find("stories", s(a, "storyHeaderId", "0"));
        JsonArray cats = categories(a);
        r.addProperty("id", Integer.parseInt(id));
        r.addProperty("new", b(a.has("option") ? a.getAsJsonObject("option") : null, "isNewArticleFlag"));
        r.addProperty("free", "10".equals(s(a, "chargeCode", "10")));
        r.addProperty("pr", b(a, "prFlag"));
        r.addProperty("publicStartOn", dotted(s(a, "publishStartAt", null)));
        r.addProperty("publicStartOnReal", s(a, "publishStartAt", null));
        r.addProperty("articleCaption", s(a, "caption", ""));
        r.addProperty("thumbnailImagePath", s(a, "imagePath", null));
        r.addProperty("smallThumbnailImagePath", s(a, "imageThumbPath", null));
        r.addProperty("storyCaption", story == null ? null : s(story, "caption", null));
        r.addProperty("categoryId", cats.isEmpty() ? 0 : i(cats.get(0).getAsJsonObject(), "id", 0));
        r.addProperty("categoryName", cats.isEmpty() ? null : s(cats.get(0).getAsJsonObject(), "name", null));
        r.addProperty("commentCode", i(a, "commentCode", 10));
        r.addProperty("commentShowCode", i(a, "commentShowCode", 10));
        r.addProperty("commentCnt", commentCount(id));
        r.addProperty("storyHeaderId", i(a, "storyHeaderId", 0));
        r.addProperty("articleReadChargeCode", i(a, "chargeCode", 10));
        r.addProperty("movieCode", i(a, "movieCode", 0));
        r.addProperty("moviePath", s(a, "moviePath", null));
        r.addProperty("movieThumbnailPath", s(a, "movieThumbPath", ""));
        r.addProperty("premiumMoviePath", s(a, "premiumMoviePath", null));
        r.addProperty("premiumMovieThumbnailPath", s(a, "premiumMovieThumbPath", null));
        r.addProperty("maxPageNum", a.has("pages") ? a.getAsJsonArray("pages").size() : 1);
        r.addProperty("isPremiumMember", Store.isPremium(user));
        r.addProperty("sitetopThumbnailImageThumbSizePath", s(a, "sitetopThumbnailImageThumbSizePath", null));
        r.add("contentPrice", e(a, "contentPrice"));
        return r;
    }

    /** models/ArticleHeader. */
    JsonObject articleHeader(JsonObject a) {
        JsonObject r = new JsonObject();
        JsonObject story = store.find("stories", s(a, "storyHeaderId", "0"));
        r.addProperty("id", i(a, "id", 0));
        r.addProperty("publicStartOn", dotted(s(a, "publishStartAt", null)));
        r.addProperty("articleCaption", s(a, "caption", ""));
        JsonArray cats = categories(a);
        cats.forEach(c -> c.getAsJsonObject().remove("sortOrder"));
        r.add("articleHeaderCategories", cats);
        r.addProperty("shareText", s(a, "shareText", s(a, "caption", "")));
        r.addProperty("pr", b(a, "prFlag"));
        r.addProperty("paid", !"10".equals(s(a, "chargeCode", "10")));
        r.addProperty("thumbnailImagePath", s(a, "imagePath", null));
        r.addProperty("storyId", i(a, "storyHeaderId", 0));
        r.addProperty("storyCaption", story == null ? "" : s(story, "caption", ""));
        r.addProperty("storyBannerPath", story == null ? "" : s(story, "headerImagePath", ""));
        r.add("article_tags", tags(a, "int"));
        r.addProperty("moviePath", s(a, "moviePath", ""));
        r.addProperty("movieThumbnailPath", s(a, "movieThumbPath", ""));
        r.addProperty("premiumMoviePath", s(a, "premiumMoviePath", ""));
        r.addProperty("premiumMovieThumbnailPath", s(a, "premiumMovieThumbPath", ""));
        r.addProperty("commentCode", i(a, "commentCode", 10));
        r.addProperty("commentShowCode", i(a, "commentShowCode", 10));
        r.addProperty("commentCnt", commentCount(s(a, "id", "")));
        r.addProperty("articleReadChargeCode", i(a, "chargeCode", 10));
        r.addProperty("storyHeaderId", i(a, "storyHeaderId", 0));
        r.add("premiumFreePointPageNo", e(a, "premiumFreePointPageNo"));
        r.add("contentPrice", e(a, "contentPrice"));
        return r;
    }

    /** models/Comment (and ArticleCommentModel, which reads the same names). */
    JsonObject comment(JsonObject c, JsonObject user) {
        JsonObject r = new JsonObject();
        int id = i(c, "id", 0);
        r.addProperty("commentId", id);
        r.addProperty("parentCommentId", i(c, "parentCommentId", 0));
        r.addProperty("parent2CommentId", i(c, "parent2CommentId", 0));
        r.addProperty("name", s(c, "name", ""));
        r.addProperty("contents", s(c, "contents", ""));
        r.addProperty("commentImagePath", s(c, "commentImagePath", null));
        r.addProperty("commentDispCode", i(c, "commentDispCode", 0));
        r.addProperty("commentAt", s(c, "commentAt", ""));
        JsonArray goods = c.has("goodUserIds") ? c.getAsJsonArray("goodUserIds") : new JsonArray();
        r.addProperty("goodCnt", goods.size());
        int uid = user == null ? -1 : i(user, "id", -1);
        r.addProperty("ownCommentFlag", i(c, "userId", -2) == uid ? 10 : 0);
        boolean own = false;
        for (JsonElement g : goods) own |= g.getAsInt() == uid;
        r.addProperty("ownGoodFlag", own ? 10 : 0);
        r.addProperty("replyCnt", (int) store.list("comments").stream().filter(x -> i(x, "parentCommentId", 0) == id && !b(x, "deleted")).count());
        r.addProperty("ownerFlag", i(c, "ownerFlag", 0));
        r.addProperty("newCommentFlag", false);
        r.addProperty("articleId", i(c, "articleId", 0));
        JsonObject a = store.find("articles", s(c, "articleId", ""));
        if (a != null) {
            r.addProperty("articleCaption", s(a, "caption", ""));
            r.addProperty("articleImagePath", s(a, "imagePath", ""));
        }
        return r;
    }

    /** models/Product, with its SKUs' cart-in flags. */
    JsonObject product(JsonObject p) {
        JsonObject r = bare(p, "skus", "tagIds", "categoryCode", "recommend", "articleIds", "bulkDiscount");
        r.add("comments", new JsonArray());
        return r;
    }
}
