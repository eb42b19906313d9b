/*
 * Supplies an all-null array with one slot per given flow.
 */
package app.article

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(
    private val flows: Array<Flow<*>>
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
