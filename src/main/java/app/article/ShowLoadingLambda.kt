package app.article

import kotlinx.coroutines.flow.FlowCollector

/** ShowLoadingLambda: Lambda that sets the loading progress indicator in the UI to visible when a login process begins */
class ShowLoadingLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(scope: FlowCollector<Any?>) {
        // copy keeps the other state fields; nothing is emitted to the collector.
        viewModel.mutableState.value = viewModel.state.value.copy(showProgress = true)
    }
}
