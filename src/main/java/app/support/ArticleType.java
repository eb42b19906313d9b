package app.support;

import app.json.JsonKey;

/**
 * Each constant holds a fixed Japanese label. MOVIE alone has no JsonKey.
 */
public enum ArticleType {
    @JsonKey("article") ARTICLE("記事"),
    @JsonKey("story") STORY("連載"),
    @JsonKey("ebook") EBOOK("電子書籍"),
    @JsonKey("plan_group") PLAN_GROUP("セット商品"),
    MOVIE("動画");

    private final String label;

    private ArticleType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
