package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.StoryRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class StoryViewModel : ViewModel() {
    fun loadStory(pageNumber: Int) = fh.d_2.b(
        ArticleRepository.getStoryHeaderArticles(pageNumber),
        viewModelScope.coroutineContext
    ).l()

    fun loadStoryArticles(pageNumber: Int) = fh.d_2.b(
        AuthRepository.authenticationTokenFlow().transformLatest {
            emitAll(StoryRepository.fetchStoryDetail(pageNumber, it))
        },
        viewModelScope.coroutineContext
    ).l()
}
