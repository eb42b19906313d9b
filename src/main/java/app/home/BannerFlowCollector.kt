/*
 * Collects the flow HomeTopViewModel.getCategoryFlow builds for the given category labels and
 * re-emits each of its values into the collector.
 */
package app.home

import jp.welvalin.tokyocalendarandroid.models.api.response.HomeCategoryLabel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BannerFlowCollector(private val viewModel: HomeTopViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: List<HomeCategoryLabel>) {
        collector.emitAll(viewModel.getCategoryFlow(value))
    }
}
