package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.StoryRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.flow.transformLatest

class StoryViewModel : ViewModel() {
    fun loadStory(pageNumber: Int) = ArticleRepository.getStoryHeaderArticles(pageNumber)
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    fun loadStoryArticles(pageNumber: Int) = AuthRepository.authenticationTokenFlow().transformLatest {
            emitAll(StoryRepository.fetchStoryDetail(pageNumber, it))
        }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()
}
