/*
 * A ViewModel whose one method returns the article repository's Single for the article with the
 * given id.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.ArticleRepository;

import io.reactivex.rxjava3.core.Single;

public final class CategoryViewModel extends ViewModel {
    // fetchCategory(int): Single
    public final Single fetchCategory(int id) {
        return ArticleRepository.INSTANCE.getArticleById(id);
    }
}
