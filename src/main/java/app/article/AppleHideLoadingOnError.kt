/*
 * Turns the progress flag off after the Apple sign-in flow ends, copying every other state field
 * unchanged.
 */
package app.article

internal suspend fun LoginViewModel.runAppleHideLoading(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, error: Throwable?) {
                mutableState.value = mutableState.value.copy(showProgress = false)
}
