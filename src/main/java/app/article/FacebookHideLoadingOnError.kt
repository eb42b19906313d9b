package app.article

internal suspend fun LoginViewModel.runFacebookHideLoading(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, error: Throwable?) {
                // Progress is cleared regardless of error, which may be null.
                _state.value = _state.value.copy(showProgress = false)
}
