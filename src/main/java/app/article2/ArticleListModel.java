/*
 * Immutable pair of a section title and its ResArticle list, used as one row of the article list
 * adapter. It is built either directly or from an ArticlesList, in which case each Article is
 * converted to a ResArticle in order. equals and hashCode cover both fields, and the adapter's
 * content diff relies on them.
 */
package app.article2;

import jp.welvalin.tokyocalendarandroid.models.ArticlesList;
import jp.welvalin.tokyocalendarandroid.models.ArticleKt;
import jp.welvalin.tokyocalendarandroid.models.Article;
import java.util.ArrayList;
import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleListModel {
    private final String title;
    private final List<ResArticle> articles;

    public ArticleListModel(String title, List articles) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(articles, "articles");
        this.title = title;
        this.articles = articles;
    }

    /**
     * Bit 1 of the mask keeps the current title and bit 2 keeps the current articles. For example,
     * a mask of 3 takes both fields from articleListModel and ignores the passed values, while 0
     * uses the passed values as given.
     */
    public static ArticleListModel copyWithDefaults(ArticleListModel articleListModel, String str, List list, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = articleListModel.title;
        }
        if ((i2 & 2) != 0) {
            list = articleListModel.articles;
        }
        return articleListModel.copy(str, list);
    }

    public final ArticleListModel copy(String title, List articles) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(articles, "articles");
        return new ArticleListModel(title, articles);
    }

    public final List<ResArticle> getArticles() {
        return this.articles;
    }

    public final boolean hasArticles() {
        return !this.articles.isEmpty();
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * List equality is checked element by element, so two models with equal titles and equal
     * articles in the same order are equal even when their lists are different objects.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleListModel)) {
            return false;
        }
        ArticleListModel model = (ArticleListModel) other;
        if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articles, model.articles)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a title hash of h and a list hash of a give 31h + a, built from the same two
        // fields that equals compares.
        return (this.title.hashCode() * 31) + this.articles.hashCode();
    }

    public String toString() {
        return "ArticleListModel(title=".concat((String) title) + ", articles=" + this.articles + ')';
    }

    /** The articles of a fetched list, under the list's own title. */
    public ArticleListModel(ArticlesList list) {
        // The title is taken as it is, and the articles are converted one by one into a new list.
        this(list.getTitle(), toResArticles(list.getArticles()));
    }

    static List<ResArticle> toResArticles(List<Article> articles) {
        // The list is sized to the input so it never has to grow; the output keeps the input
        // order, and an empty input gives an empty list.
        List<ResArticle> result = new ArrayList<>(articles.size());
        for (Article article : articles) {
            result.add(ArticleKt.convertToResArticle(article));
        }
        return result;
    }
}
