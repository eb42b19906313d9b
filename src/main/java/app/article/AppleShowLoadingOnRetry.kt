/*
 * Sets showProgress to true on retry; other view-state fields are copied unchanged.
 */
package app.article

internal suspend fun LoginViewModel.runAppleShowLoadingRetry(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>) {
                mutableState.value = mutableState.value.copy(showProgress = true)
}
