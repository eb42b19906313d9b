/*
 * Shows one plan group as a scrolling list, taking the group id and name from the fragment
 * arguments. Four adapters joined in a ConcatAdapter are refilled from each view model state, so
 * header, purchase row, info and contents always show the same group. Content taps log analytics
 * and open either an article or a story list. A purchase tap goes to the view model, and its
 * Purchased effect opens a purchase sheet whose completion refetches the group. The arguments must
 * be set, as newInstance does, before the view is created, since the lazy id and name read them on
 * first use.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.PlanGroupBinding3
import app.binding2.PurchaseAdapter
import app.evrara.PurchaseContentDialog
import app.support.ArticleNavigator
import app.support.ArticleType
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroupContent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import plangroup.PlanGroupAdapter
import plangroup.PlanGroupHeaderAdapter
import plangroup.PlanGroupInfoAdapter

class PlanGroupFragment : BaseFragment(R.layout.fragment_plan_group) {

    private val viewModel: PlanGroupViewModel by viewModels()

    /**
     * Read lazily on first use. A missing key gives an empty string, but a fragment with no
     * arguments bundle at all makes requireArguments throw. The key must match the one written in
     * newInstance.
     */
    private val planGroupId: String by lazy {
        requireArguments().getString("plan_group_id") ?: ""
    }

    private val planGroupName: String by lazy {
        requireArguments().getString("plan_group_name") ?: ""
    }

    /**
     * The article and story branches are checked separately. Content carrying both logs two events
     * and opens both targets, while content with neither does nothing.
     */
    private fun clickContent(content: PlanGroupContent) {
        content.article?.let { article ->
            logEvent(FirebaseAnalyticsEvent(Event.PlanGroup.ArticleTap(article.id, article.story?.id)))
            // The same transition string is passed for both transition parameters.
            ArticleNavigator.openArticle(
                context = requireContext(),
                article = article,
                sv = getString(R.string.transition_plan_group),
                svDetail = getString(R.string.transition_plan_group)
            )
        }
        content.story?.let { story ->
            logEvent(FirebaseAnalyticsEvent(Event.PlanGroup.StoryTap(story.id)))
            openStoryArticles(story.id, story.caption)
        }
    }

    private fun clickPurchase() {
        viewModel.clickPurchase()
    }

    /**
     * Only the Purchased effect is acted on, and any other event type is ignored here.
     */
    private fun handleEvent(event: PlanGroupViewModel.Event) {
        if (event is PlanGroupViewModel.Event.Purchased) {
            logEvent(
                FirebaseAnalyticsEvent(
                    Event.PlanGroup.PurchaseContentTap(
                        groupId = event.groupId,
                        priceId = event.priceId,
                        price = event.price
                    )
                )
            )
            PurchaseContentDialog.newInstance(
                contentId = event.groupId,
                contentType = ArticleType.PLAN_GROUP,
                imageUrl = event.imagePath,
                caption = event.caption,
                priceId = event.priceId,
                priceCoin = event.price
            )
                .showPurchaseSheet(
                    fragmentManager = childFragmentManager,
                    onCompleteCallback = { viewModel.fetchPlanGroup(planGroupId) }
                )
        }
    }

    private fun openStoryArticles(storyId: String, storyName: String) {
        startActivity(StoryArticleListActivity.createIntent(requireContext(), storyId, storyName))
    }

    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.PlanGroup))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PlanGroupBinding3.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.setTitle(planGroupName)

        val headerAdapter = PlanGroupHeaderAdapter()
        val purchaseAdapter = PurchaseAdapter(::clickPurchase)
        val infoAdapter = PlanGroupInfoAdapter()
        val adapter = PlanGroupAdapter(clickContent = ::clickContent)
        // The order of addAdapter calls sets the on-screen order: header, then purchase row, then
        // info, then the contents.
        binding.recyclerView.adapter = ConcatAdapter().apply {
            addAdapter(headerAdapter)
            addAdapter(purchaseAdapter)
            addAdapter(infoAdapter)
            addAdapter(adapter)
        }

        // Each emitted state replaces all four lists. Header and info get one item when planGroup
        // is set and none when it is null.
        viewModel.stateFlow
            .onEach { state ->
                headerAdapter.submitList(listOfNotNull(state.planGroup))

                // The purchase row is only shown for priced groups the user does not own yet
                val purchaseItems = state.planGroup?.takeIf {
                    // For example, a priced group viewed by a non-premium user who has not bought
                    // it yields one row. A premium member or an owner gets an empty list, which
                    // hides the row.
                    it.hasPrice && !it.isPremiumMember && !it.isPurchased
                }?.let { groupContentList ->
                    val contentPrice = groupContentList.contentPrice
                    // Without a content price the row shows 0 coins.
                    val coin = contentPrice?.coin ?: 0
                    listOf(
                        PurchaseAdapter.PurchaseItem(
                            groupContentList.id,
                            coin,
                            groupContentList.getDiscountPrice(),
                            groupContentList.contentsTotalPrice,
                            getString(R.string.plan_group_purchase_warning)
                        )
                    )
                } ?: emptyList()

                purchaseAdapter.submitList(purchaseItems)
                infoAdapter.submitList(listOfNotNull(state.planGroup))
                adapter.submitList(state.planGroup?.contents ?: emptyList())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both flows are collected in the view lifecycle scope, so collection stops when the view
        // is destroyed and the adapters of a destroyed view are not updated.
        viewModel.effectFlow
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on every view creation, so recreating the view fetches the group again.
        viewModel.fetchPlanGroup(planGroupId)
    }

    companion object {

        /**
         * Writes the same two keys that the lazy planGroupId and planGroupName properties later
         * read.
         */
        fun newInstance(planGroupId: String, planGroupName: String): PlanGroupFragment {
            return PlanGroupFragment().apply {
                arguments = bundleOf(
                    "plan_group_id" to planGroupId,
                    "plan_group_name" to planGroupName
                )
            }
        }
    }
}
