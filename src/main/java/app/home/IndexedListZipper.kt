package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each item of [data] to the list emitted by the flow at the same index.
 */
class IndexedListZipper(private val data: List<*>) {
    suspend operator fun invoke(collector: FlowCollector<Map<Any?, List<*>>>, lists: Array<List<*>>) {
        // Pairs data[i] with lists[i], e.g. data [a, b] and lists [[1], [2]] give {a=[1], b=[2]};
        // a repeated item keeps the later list.
        val result = data.withIndex().associate { indexed -> indexed.value to lists[indexed.index] }
        collector.emit(result)
    }
}
