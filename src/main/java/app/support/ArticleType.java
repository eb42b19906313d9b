/*
 * Content kinds, each with a Japanese display label; Gson reads article, story, ebook and
 * plan_group, while MOVIE, lacking SerializedName, maps only from MOVIE.
 */
package app.support;

import com.google.gson.annotations.SerializedName;

public enum ArticleType {
    @SerializedName("article") ARTICLE("記事"),
    @SerializedName("story") STORY("連載"),
    @SerializedName("ebook") EBOOK("電子書籍"),
    @SerializedName("plan_group") PLAN_GROUP("セット商品"),
    MOVIE("動画");

    private final String label;

    private ArticleType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
