package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Combines the latest values of all home sections into a single [HomeViewModel.UiState].
 */
class HomeLayoutFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: HomeViewModel
) : Flow<HomeViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<HomeViewModel.UiState>) {
        // combineTransform emits nothing until every flow has produced a value, then rebuilds on
        // each new value from any flow; values keep the order of flows.
        combineTransform<Any?, HomeViewModel.UiState>(*flows) { values ->
            HomeLayoutBuilder(viewModel)(this, values)
        }.collect(collector)
    }
}
