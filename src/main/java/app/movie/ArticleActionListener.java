/*
 * Callback that receives an article together with a checked flag.
 */
package app.movie;

import jp.welvalin.tokyocalendarandroid.models.Article;

public interface ArticleActionListener {
    void onArticleAction(Article article, boolean checked);
}
