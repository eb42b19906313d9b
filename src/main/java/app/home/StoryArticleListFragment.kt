/*
 * Shows one story's articles as a single scrolling list built from four stacked adapters: a
 * header, an optional purchase banner, an article count and the articles themselves. The fragment
 * reads the story id and name from its arguments and asks the view model for the story when the
 * view is created. It then redraws every section from each emitted state. Scrolling near the end
 * requests more articles. One-off effects from the view model open the purchase sheet, after which
 * the story is fetched again, and row clicks go to the view model, the article navigator or the
 * share helper.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StoryArticleListBinding
import app.binding2.PurchaseAdapter
import app.evrara.PurchaseContentDialog
import app.movie.LinearEndlessScrollListener
import app.support.ArticleNavigator
import app.support.ArticleType
import app.support.shareText
import app.ui.adapter.ArticleAdapter
import app.ui.adapter.NumberAdapter
import app.ui.adapter.StoryArticleHeaderAdapter
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoryArticleListFragment : BaseFragment(R.layout.fragment_story_article_list) {

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, so coming back from another screen counts again.
        logScreen(FirebaseAnalyticsScreen(Screen.StoryArticle(storyId)))
    }

    /**
     * Read lazily from the bundle set by newInstance; getInt yields 0 if the key is missing.
     */
    private val storyId: Int by lazy {
        requireArguments().getInt("story_id")
    }

    /**
     * Falls back to an empty name when the argument is absent.
     */
    private val storyName: String by lazy {
        requireArguments().getString("story_name") ?: ""
    }

    private val viewModel: StoryArticleListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = StoryArticleListBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Shows the passed name as the title at once, before the fetched caption replaces it in
        // the state collector.
        binding.setCategory(storyName)

        val headerAdapter = StoryArticleHeaderAdapter(::clickFavorite, ::clickShare)
        val purchaseAdapter = PurchaseAdapter(::clickPurchase)
        val numberAdapter = NumberAdapter()
        val articleAdapter = ArticleAdapter(::clickArticle)

        // The cast below assumes the list's layout manager is a LinearLayoutManager; any other
        // kind throws ClassCastException.
        val layoutManager = binding.list.layoutManager
        binding.list.addOnScrollListener(object :
            LinearEndlessScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                // The page number is ignored; the view model decides which page comes next.
                viewModel.fetchStoryMore(storyId)
            }
        })

        // The order of addition is the order on screen: header, purchase banner, count, then
        // articles.
        val adapter = ConcatAdapter().apply {
            addAdapter(headerAdapter)
            addAdapter(purchaseAdapter)
            addAdapter(numberAdapter)
            addAdapter(articleAdapter)
        }

        binding.list.adapter = adapter

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // rather than the fragment.
        viewModel.state.onEach { state ->
            binding.setEmpty(state.isLoading)
            binding.setLoading(state.isError)

            binding.setCategory(state.caption)

            // Header, count and articles stay empty until isCalled is true, so before the first
            // load only the toolbar shows.
            headerAdapter.submitList(
                if (state.isCalled)
                    listOf(
                        StoryArticleHeaderAdapter.AdapterItem(
                            state.id.toString(),
                            state.imagePath,
                            state.caption,
                            state.leadAll,
                            state.updateAt,
                            state.isFavorite
                        )
                    )
                else
                    emptyList()
            )

            // The banner appears only for a priced story the user neither bought nor gets through
            // premium membership; e.g. hasPrice true, isPremiumMember false, isPurchased true
            // submits an empty list.
            if (state.hasPrice && !state.isPremiumMember && !state.isPurchased) {
                purchaseAdapter.submitList(
                    listOf(
                        PurchaseAdapter.PurchaseItem(
                            state.id,
                            state.packagePrice,
                            state.discountPrice,
                            state.contentsTotalPrice,
                            getString(R.string.story_purchase_warning)
                        )
                    )
                )
            } else {
                purchaseAdapter.submitList(emptyList())
            }

            numberAdapter.submitList(if (state.isCalled) listOf(state.articleCount) else emptyList())
            articleAdapter.submitList(if (state.isCalled) state.articles else emptyList())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Effects come from a separate flow from state, so one-off actions are not repeated on
        // each redraw.
        viewModel.effectFlow.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on every view creation, so a recreated view refetches the story.
        viewModel.fetchStoryInformation(storyId)
    }

    private fun handleEvent(effect: StoryArticleListViewModel.Event) {
        // Only ClickPurchased is acted on; any other effect is ignored.
        when (effect) {
            is StoryArticleListViewModel.Event.ClickPurchased -> {
                logEvent(
                    FirebaseAnalyticsEvent(
                        Event.StoryArticles.PurchaseContentTap(
                            effect.storyId,
                            effect.price,
                            effect.priceId
                        )
                    )
                )
                val dialog = PurchaseContentDialog.newInstance(
                    contentId = effect.storyId,
                    contentType = ArticleType.STORY,
                    imageUrl = effect.storyBookImagePath,
                    caption = effect.caption,
                    priceCoin = effect.price,
                    priceId = effect.priceId,
                )
                // Shown with childFragmentManager so the sheet belongs to this fragment's
                // lifecycle.
                dialog.showPurchaseSheet(childFragmentManager) {
                    // Reload the story once the purchase sheet reports back
                    viewModel.fetchStoryInformation(storyId)
                }
            }
            else -> Unit
        }
    }

    private fun clickArticle(article: ResArticle) {
        ArticleNavigator.openArticle(
            requireContext(),
            article,
            sv = getString(R.string.ga_sv_from_transition_story_from_etc)
        )
    }

    private fun clickFavorite(favorite: Boolean) {
        // The argument is the current favorite state, so a favorited story is unbookmarked and an
        // unfavorited one is bookmarked.
        if (favorite) {
            viewModel.onDeleteBookmark()
        } else {
            viewModel.onSaveBookmark()
        }
    }

    private fun clickPurchase() {
        viewModel.onClickPurchase()
    }

    private fun clickShare(text: String) {
        shareText(text)
    }

    companion object {
        /**
         * The keys put here must match those read by storyId and storyName.
         */
        fun newInstance(storyId: Int, storyName: String) = StoryArticleListFragment().apply {
            arguments = bundleOf(
                "story_id" to storyId,
                "story_name" to storyName,
            )
        }
    }
}
