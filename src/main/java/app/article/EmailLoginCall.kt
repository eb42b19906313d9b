/*
 * Relays the repository's email sign-in flow into a caller's collector, using the credentials
 * fixed at construction.
 */
package app.article

import api.requests.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** EmailLoginCall: Invokes the signInWithEmail function in the repository layer */
class EmailLoginCall(
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: String
    ) {
        // Suspends until the repository flow completes, and its errors propagate to the caller.
        collector.emitAll(
            AuthRepository.signInWithEmail(email, password, value)
        )
    }
}
