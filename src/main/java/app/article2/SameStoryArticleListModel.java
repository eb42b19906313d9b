/*
 * Holds a story's title, id, image path and article list in final fields, with equality, hashing
 * and a readable string over all four. It is built either directly or from a fetched ArticlesList
 * plus an article header, whose story id and banner path fill the id and image fields.
 * copyWithDefaults and copy produce a copy in which chosen fields are replaced.
 */
package app.article2;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;
import jp.welvalin.tokyocalendarandroid.models.ArticlesList;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SameStoryArticleListModel {
    private final String title;
    private final int storyId;
    private final String imagePath;
    private final List articles;

    public SameStoryArticleListModel(String title, int storyId, String imagePath, List articles) {
        this.title = title;
        this.storyId = storyId;
        this.imagePath = imagePath;
        this.articles = articles;
    }

    // Copies the model; each field whose bit is set in mask is taken from the given model instead of the argument.
    public static SameStoryArticleListModel copyWithDefaults(SameStoryArticleListModel model, String title, int storyId, String imagePath, List articles, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) keeps the model's title and imagePath and uses the given
        // storyId and articles.
        if ((mask & 1) != 0) {
            title = model.title;
        }
        if ((mask & 2) != 0) {
            storyId = model.storyId;
        }
        if ((mask & 4) != 0) {
            imagePath = model.imagePath;
        }
        if ((mask & 8) != 0) {
            articles = model.articles;
        }
        return model.copy(title, storyId, imagePath, articles);
    }

    public final SameStoryArticleListModel copy(String title, int storyId, String imagePath, List articles) {
        return new SameStoryArticleListModel(title, storyId, imagePath, articles);
    }


    public final List<ResArticle> getArticles() {
        return this.articles;
    }


    /**
     * articles must be non-null here; an empty list gives false.
     */
    public final boolean hasArticles() {
        return !this.articles.isEmpty();
    }


    public final String getImagePath() {
        return this.imagePath;
    }


    public final int getStoryId() {
        return this.storyId;
    }


    public final String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SameStoryArticleListModel)) {
            return false;
        }
        SameStoryArticleListModel other = (SameStoryArticleListModel)object;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.storyId != other.storyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, other.imagePath)) {
            return false;
        }
        // Lists are compared with equals, so two different list instances holding equal articles
        // in the same order make the models equal.
        if (!Intrinsics.areEqual(this.articles, other.articles)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Only imagePath is null-checked, so title and articles must be non-null for hashing.
        // Example with storyId 3: ((h(title)*31 + 3)*31 + h(imagePath), or 0 if null)*31 +
        // h(articles).
        return ((((this.title.hashCode() * 31 + Integer.hashCode(this.storyId)) * 31 + ((this.imagePath == null) ? 0 : this.imagePath.hashCode())) * 31) + this.articles.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "SameStoryArticleListModel(title=" + this.title + ", storyId=" + this.storyId + ", imagePath=" + this.imagePath + ", articles=" + this.articles + ")";
    }

    /** A fetched list of the same story; the story id and banner come from the article's header. */
    public SameStoryArticleListModel(ArticlesList list, ArticleHeaderContent content) {
        // toResArticles converts the fetched list's articles into the ResArticle list that
        // getArticles returns.
        this(list.getTitle(), content.getArticleHeader().getStoryId(), content.getArticleHeader().getStoryBannerPath(),
                ArticleListModel.toResArticles(list.getArticles()));
    }
}
