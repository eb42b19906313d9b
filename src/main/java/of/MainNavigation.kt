package of

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The destination of the main screen's navigation the user is in. A screen that leads into
 * another area (e.g. the recommended situations into the restaurant search) selects it first, so
 * the main screen shows that area when the user comes back.
 */
object MainNavigation {
    enum class Destination { HOME, SEARCH_RESTAURANT }

    private val current = MutableStateFlow(Destination.HOME)

    /** The selected destination now and after each change. */
    val selected: StateFlow<Destination> = current.asStateFlow()

    @JvmStatic
    fun select(destination: Destination) {
        current.value = destination
    }
}
