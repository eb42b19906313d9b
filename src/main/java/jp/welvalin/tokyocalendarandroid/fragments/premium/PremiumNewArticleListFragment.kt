/*
 * Shows a scrolling list of premium new articles backed by ArticleViewModel. onViewCreated binds
 * the layout, attaches an ArticleAdapter whose item taps go to clickArticle, and links an
 * endless-scroll listener to further fetches. It also collects the view model's uiState into the
 * adapter for as long as the view exists. The first fetch starts after all of this is in place,
 * and a tapped article is logged to analytics before it is opened.
 */
package jp.welvalin.tokyocalendarandroid.fragments.premium

import app.article3.ArticleAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseFragment
import app.binding.FragmentPremiumNewArticleListBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.movie.LinearEndlessScrollListener
import app.support.ArticleNavigator

class PremiumNewArticleListFragment : BaseFragment(R.layout.fragment_premium_new_article_list) {
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * such as on rotation.
     */
    private val viewModel: ArticleViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so the screen is recorded each time the fragment returns to the
        // foreground, not only once.
        logScreen(FirebaseAnalyticsScreen(Screen.PremiumNewContent))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentPremiumNewArticleListBinding.bind(view)

        val adapter = ArticleAdapter(::clickArticle)
        binding.recyclerView.adapter = adapter

        // The layout manager comes from the layout file, and the cast below assumes it is a
        // LinearLayoutManager.
        val layoutManager = binding.recyclerView.layoutManager
        // Requests more articles from the view model when the scroll listener reports it
        binding.recyclerView.addOnScrollListener(object : LinearEndlessScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                // The page argument is ignored, so each call simply asks the view model for
                // another fetch.
                viewModel.fetchArticles()
            }
        })

        // Each emitted state redraws the list, and launching in the view lifecycle scope stops
        // collection when the view is destroyed, so the binding is not touched afterwards.
        viewModel.uiState
            .map { state ->
                binding.setEmpty(state.isLoading)
                binding.setLoading(state.needsFetch)

                adapter.submitList(state.articles)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Starts the initial load once the adapter, scroll listener and state collector are all
        // set up.
        viewModel.fetchArticles()
    }

    private fun clickArticle(article: ResArticle) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumNewContent.ArticleTap(article.id, article.caption)
            )
        )
        // The string resource tells the navigator which list the article was opened from.
        ArticleNavigator.openArticle(
            requireContext(),
            article,
            getString(R.string.from_transition_premium_top_new_articles_list)
        )
    }

    companion object
}
