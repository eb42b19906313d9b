package app.article

import kotlinx.coroutines.flow.FlowCollector

/** ClearLoadingOnError: Catches exceptions in flow collection and clears loading state */
class ClearLoadingOnError(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // Only showProgress changes; the throwable is neither rethrown nor turned into a failure
        // event.
        viewModel.mutableState.value = viewModel.state.value.copy(showProgress = false)
    }
}
