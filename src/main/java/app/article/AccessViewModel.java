/*
 * A ViewModel that passes a keyword and page number to the article repository's app-key lookup and
 * returns its Single unchanged.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.ArticleRepository;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

public final class AccessViewModel extends ViewModel {
    // fetchAccessInfo(...): Single
    public final Single fetchAccessInfo(String keyword, int page) {
        Intrinsics.checkNotNull(keyword);
        return ArticleRepository.INSTANCE.getArticleByAppKey(keyword, page);
    }
}
