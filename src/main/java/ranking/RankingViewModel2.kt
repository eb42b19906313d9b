/*
 * Loads ranking tabs from RankingRepository and exposes them as a StateFlow of State. refresh()
 * sends a Refresh event into a channel; the collector started in init handles each event by
 * collecting the repository stream, writing tabs into state or setting isError when the stream
 * fails. Events are handled one after another, since onEach waits for each collection to finish.
 */
package ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.RankingRepository
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.RankingTab
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RankingViewModel2 : ViewModel() {
  private val mutableState = MutableStateFlow(State())
  val state = mutableState.asStateFlow()
  /**
   * With a non-suspending overflow policy this channel buffers one pending event, so a refresh
   * sent while another is queued is dropped.
   */
  private val events = Channel<UiEvent>(onBufferOverflow = BufferOverflow.DROP_LATEST)

  init {
    events.receiveAsFlow()
      .onEach {
        when (it) {
          UiEvent.Refresh -> {
            RankingRepository.streamRankingTabs()
              .onStart {
                // Resets only after an error, so a retry clears isError while a normal refresh
                // keeps the old tabs until new ones arrive.
                if (state.value.isError)
                  mutableState.value = State()
              }
              .catch { e ->
                Logger.logException(e)
                // Replaces the whole state, so earlier tabs are cleared on failure.
                mutableState.value = State(isError = true)
              }
              .collectLatest { tabs ->
                mutableState.value = State(tabs = tabs)
              }
          }
        }
      }
      .launchIn(viewModelScope)
  }

  fun refresh() {
    viewModelScope.launch {
      events.send(UiEvent.Refresh)
    }
  }

  data class State(
    val isError: Boolean = false,
    val tabs: List<RankingTab> = emptyList(),
  )

  sealed class UiEvent {
    object Refresh : UiEvent()
  }
}
