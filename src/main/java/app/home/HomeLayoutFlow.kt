package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Combines the latest values of all home sections into a single [HomeTopViewModel.UiState].
 */
class HomeLayoutFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: HomeTopViewModel
) : Flow<HomeTopViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<HomeTopViewModel.UiState>) {
        // combineTransform emits nothing until every flow has produced a value, then rebuilds on
        // each new value from any flow; values keep the order of flows.
        combineTransform<Any?, HomeTopViewModel.UiState>(*flows) { values ->
            HomeLayoutBuilder(viewModel)(this, values)
        }.collect(collector)
    }
}
