package app.article

import kotlinx.coroutines.flow.FlowCollector

/** SetLoadingFalse: Stops the progress indicator when the login stream fails */
class SetLoadingFalse(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Only showProgress is cleared; the throwable is neither logged nor rethrown.
        viewModel.mutableState.value = viewModel.state.value.copy(showProgress = false)
    }
}
