package app.article

internal suspend fun LoginViewModel.runShowLoading(_unit: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>) {
                // Only showProgress changes; copy keeps every other state field.
                _state.value = _state.value.copy(showProgress = true)
}
