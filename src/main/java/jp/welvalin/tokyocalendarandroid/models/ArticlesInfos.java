/*
 * Groups articles into titled sections: the outer object holds a list of ArticleInfo, and each
 * ArticleInfo pairs a non-null title with its non-null list of Article. Lists are stored as
 * passed, not copied, so later changes the caller makes to them show through.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlesInfos {
    private final List<ArticleInfo> articlesInfos;

    public final class ArticleInfo {
        private final List<Article> articles;
        private final String title;

        /**
         * A null list or title throws NullPointerException before anything is stored.
         */
        public ArticleInfo(List<Article> articles, String title) {
            Intrinsics.checkNotNullParameter(articles, "articles");
            Intrinsics.checkNotNullParameter(title, "title");
            this.articles = articles;
            this.title = title;
        }

        public final List<Article> getArticles() {
            return this.articles;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public ArticlesInfos(List<ArticleInfo> articlesInfos) {
        Intrinsics.checkNotNullParameter(articlesInfos, "articlesInfos");
        this.articlesInfos = articlesInfos;
    }

    public final List<ArticleInfo> getArticlesInfos() {
        return this.articlesInfos;
    }
}
