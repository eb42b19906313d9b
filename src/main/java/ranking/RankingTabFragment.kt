/*
 * Shows one tab of a ranked article list that can be pulled to refresh and loads more as the user
 * scrolls. The factory stores the tab's settings as arguments, which are read lazily on first use.
 * onViewCreated sends refresh, end-of-list and first-load requests to the view model's
 * fetchRanking and draws each uiState emission into the adapter. The binding field is set only
 * between onViewCreated and onDestroyView. Article and book taps log analytics or open other
 * screens.
 */
package ranking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RankingChildBinding
import app.home.BaseFragment
import app.movie.LinearEndlessScrollListener
import app.support.ArticleNavigator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RankingTabFragment : BaseFragment(R.layout.fragment_ranking_child) {

    companion object {
        fun newInstance(title: String, rankingType: String, categoryId: Int?, tabIndex: Int): RankingTabFragment {
            return RankingTabFragment().apply {
                arguments = bundleOf(
                    "tab_title" to title,
                    "ranking_type" to rankingType,
                    "category_id" to (categoryId ?: 0),
                    "tab_index" to tabIndex,
                )
            }
        }
    }

    private var binding: RankingChildBinding? = null
    private val viewModel: RankingViewModel by viewModels()

    private val tabTitle by lazy { requireArguments().getString("tab_title") ?: "" }
    private val rankingType by lazy { requireArguments().getString("ranking_type") ?: "" }
    /**
     * getInt gives 0 when the key is missing, which matches the null-category default above.
     */
    private val categoryId by lazy { requireArguments().getInt("category_id") }
    private val tabIndex by lazy { requireArguments().getInt("tab_index") }

    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.Ranking(tabTitle, tabIndex)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RankingChildBinding.bind(view)

        binding.swipeRefresh.setColorSchemeResources(R.color.moderateYellow)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchRanking(rankingType, categoryId, isRefresh = true)
        }

        val layoutManager = binding.rankingList.layoutManager as LinearLayoutManager
        binding.rankingList.addOnScrollListener(PagingScrollListener(layoutManager))

        val adapter = RankingAdapter(::clickArticle, ::clickBookImage)
        binding.rankingList.adapter = adapter

        // Collection is tied to the view lifecycle, so emissions stop once the view is destroyed
        // and never touch a dead binding.
        viewModel.uiState.onEach { rankingState ->
            binding.swipeRefresh.isRefreshing = false
            // Until isCalled is true, the empty, loading and list views keep their current state.
            if (!rankingState.isCalled) { return@onEach }
            binding.setEmpty(rankingState.isError)
            binding.setLoading(rankingState.isInitialLoading)
            adapter.setItems(rankingState.articles)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The binding is assigned after setup, so scrollToTop only reaches a fully wired list.
        this.binding = binding
        // The paging listener makes this same non-refresh call, so the first load and later pages
        // share one path.
        viewModel.fetchRanking(rankingType, categoryId, isRefresh = false)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the reference is dropped to avoid holding
        // destroyed views.
        binding = null
        super.onDestroyView()
    }

    fun scrollToTop() {
        // This does nothing when no view exists.
        binding?.rankingList?.scrollToPosition(0)
    }

    private fun clickArticle(position: Int, article: ResArticle) {
        // An article without a story is logged with an empty book id.
        logItemTap(position, article.id, article.story?.id.orEmpty())
        ArticleNavigator.open(
            requireContext(),
            article,
            "ランキング：$tabTitle",
            "ランキング：$tabTitle"
        )
    }

    private fun clickBookImage(article: ResArticle) {
        val story = article.story
        startActivity(
            StoryArticleListActivity.createIntent(
                requireContext(),
                story?.id.orEmpty(),
                story?.caption.orEmpty(),
            )
        )
    }

    private fun logItemTap(position: Int, articleId: String, bookId: String) {
        logEvent(FirebaseAnalyticsEvent(Event.Ranking.ItemTap(tabIndex, tabTitle, position, articleId, bookId)))
    }

    private inner class PagingScrollListener(
        layoutManager: LinearLayoutManager,
    ) : LinearEndlessScrollListener(layoutManager) {
        /**
         * The page number is ignored, and the request matches the initial load.
         */
        override fun onLoadMore(page: Int) {
            viewModel.fetchRanking(rankingType, categoryId, isRefresh = false)
        }
    }
}
