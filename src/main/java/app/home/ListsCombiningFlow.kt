/*
 * Combines the latest list of every flow and, on each update, emits a map that pairs each item of
 * data with the list at the same index. data must not have more items than flows.
 */
package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class ListsCombiningFlow(
    private val flows: Array<Flow<List<*>>>,
    private val data: List<*>
) : Flow<Map<Any?, List<*>>> {
    override suspend fun collect(collector: FlowCollector<Map<Any?, List<*>>>) {
        combineTransform<List<*>, Map<Any?, List<*>>>(*flows) { lists ->
            IndexedListZipper(data)(this, lists)
        }.collect(collector)
    }
}
