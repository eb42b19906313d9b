/*
 * Sets showProgress to true, copying the rest of the current view state.
 */
package app.article

internal suspend fun LoginViewModel.runFacebookShowLoading(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>) {
                mutableState.value = mutableState.value.copy(showProgress = true)
}
