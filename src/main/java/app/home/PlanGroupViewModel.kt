package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api3.EbookRepository
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Backs PlanGroupFragment: loads one plan group (api2/plan-groups/{id}), marks it and its contents
 * with the user's premium flag and the locally stored purchases, and asks the screen to open the
 * purchase sheet when the purchase row is tapped.
 */
class PlanGroupViewModel : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val planGroup: PlanGroup? = null,
    )

    sealed class Event {
        /** The purchase row was tapped for a priced group; the screen shows the purchase sheet. */
        data class Purchased(
            val groupId: Int,
            val imagePath: String,
            val caption: String,
            val priceId: Int,
            val price: Int,
        ) : Event()
    }

    private val mutableState = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState.asStateFlow()

    private val effects = Channel<Event>(Channel.BUFFERED)
    val effectFlow: Flow<Event> = effects.receiveAsFlow()

    fun fetchPlanGroup(planGroupId: String) {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true, isError = false)
            combine(
                EbookRepository.fetchById(planGroupId),
                PurchaseStore.getInstance().allContents,
            ) { response, purchases ->
                val isPremium = UserPreferenceManager.getInstance()
                    .getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                fun purchased(type: ArticleType, id: String) =
                    purchases.any { it.toContentEnum() == type && it.contentId.toString() == id }
                val group = response.data
                group.copy(
                    isPremiumMember = isPremium,
                    isPurchased = group.isPurchased || purchased(ArticleType.PLAN_GROUP, group.id.toString()),
                    contents = group.contents.map { content ->
                        content.copy(
                            article = content.article?.copy(
                                isPremiumMember = isPremium,
                                isPurchased = content.article.isPurchased || purchased(ArticleType.ARTICLE, content.article.id),
                            ),
                            story = content.story?.copy(
                                isPremiumMember = isPremium,
                                isPurchased = content.story.isPurchased || purchased(ArticleType.STORY, content.story.id),
                            ),
                        )
                    },
                )
            }
                .catch { e ->
                    Logger.logException(e)
                    mutableState.value = State(isError = true)
                }
                .collectLatest { group ->
                    mutableState.value = State(planGroup = group)
                }
        }
    }

    /** Only a priced group the user neither holds through premium nor has bought opens the sheet. */
    fun clickPurchase() {
        val group = mutableState.value.planGroup ?: return
        val price = group.contentPrice ?: return
        if (group.isPremiumMember || group.isPurchased) return
        viewModelScope.launch {
            effects.send(
                Event.Purchased(
                    groupId = group.id,
                    imagePath = group.topImagePath,
                    caption = group.name,
                    priceId = price.priceId,
                    price = price.coin,
                )
            )
        }
    }
}
