package jp.welvalin.tokyocalendarandroid.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.Story
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Stories for StoryFragment, fetched page by page from app/search_stories. Page 1 replaces what
 * is held; later pages are appended. The new-this-week and updated-today sections are the loaded
 * stories carrying those flags.
 */
class StoryViewModel : ViewModel() {

    data class State(
        val newStories: List<Story> = emptyList(),
        val todayUpdates: List<Story> = emptyList(),
        val storyList: List<Story> = emptyList()
    )

    private val _storyState = MutableStateFlow(State())
    val storyState: StateFlow<State> = _storyState.asStateFlow()

    private var stories: List<Story> = emptyList()
    private var lastPage = 0
    private var hasMore = true
    private var loading: Job? = null

    fun loadPage(page: Int) {
        if (page > 1 && (!hasMore || page <= lastPage || loading?.isActive == true)) return
        // A refresh (page 1) cancels a page request still in flight.
        if (page == 1) loading?.cancel()
        loading = viewModelScope.launch {
            try {
                val params = ApiClientProvider.commonParams().apply {
                    put("limit", PAGE_SIZE.toString())
                    put("offset", ((page - 1) * PAGE_SIZE).toString())
                }
                val received = ApiClientProvider.createApi().searchStories(params).stories
                stories = if (page == 1) received else stories + received
                lastPage = page
                hasMore = received.size >= PAGE_SIZE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.logException(e)
            }
            // Emitted on failure too, so the fragment stops its refresh spinner.
            _storyState.value = State(
                newStories = stories.filter { it.isNewStory },
                todayUpdates = stories.filter { it.isUpdateToday },
                storyList = stories
            )
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
