/*
 * Turns the progress flag off after the LINE sign-in flow ends, copying every other state field.
 */
package app.article

internal suspend fun LoginViewModel.runHideLoading(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, error: Throwable?) {
                mutableState.value = mutableState.value.copy(showProgress = false)
}
