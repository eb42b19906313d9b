package app.article

import kotlinx.coroutines.flow.FlowCollector

/** HideLoadingOnError: Triggered when an error occurs in the login stream to deactivate the progress indicator */
class HideLoadingOnError(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Only showProgress is cleared; the throwable is ignored, not logged or rethrown.
        viewModel.mutableState.value = viewModel.state.value.copy(showProgress = false)
    }
}
