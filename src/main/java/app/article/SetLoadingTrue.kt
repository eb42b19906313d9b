package app.article

import kotlinx.coroutines.flow.FlowCollector

/** SetLoadingTrue: Activates the progress indicator to block UI interactions while authentication requests are in progress */
class SetLoadingTrue(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(scope: FlowCollector<Any?>) {
        // Same effect as ShowLoadingLambda: only showProgress changes, and the collector emits
        // nothing.
        viewModel.mutableState.value = viewModel.state.value.copy(showProgress = true)
    }
}
