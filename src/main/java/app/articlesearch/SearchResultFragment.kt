/*
 * Shows article search results for either a free-text keyword or a tag, depending on which factory
 * method built the fragment. The arguments bundle is read lazily into keyword, tag id and tag
 * name. onViewCreated binds the view, collects the view model's UI state into the adapter, and
 * then starts the first search. Scrolling to the end of the list requests another search, and
 * tapping an article opens it.
 */
package app.articlesearch

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchResultBinding
import app.home.BaseFragment
import app.movie.LinearEndlessScrollListener
import app.recycler.ArticleAdapter
import app.support.ArticleNavigator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.ArticleTag
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchResultFragment : BaseFragment(R.layout.fragment_search_result) {

    private val viewModel: SearchResultViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from an opened article logs the screen again.
        logScreen(FirebaseAnalyticsScreen(Screen.SearchResult(keyword, tagId)))
    }

    private val keyword: String? by lazy {
        // A fragment built with a tag has no "keyword" entry, so this gives null.
        requireArguments().getString("keyword", null)
    }

    private val tagId: Int by lazy {
        // A fragment built with a keyword has no "tag_id" entry, so this falls back to 0.
        requireArguments().getInt("tag_id", 0)
    }

    private val tagName: String? by lazy {
        requireArguments().getString("tag_name", null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = SearchResultBinding.bind(view)
        // Tag searches have no keyword, so the tag name is shown instead
        binding.setQuery(keyword ?: tagName)
        binding.toolbar.setNavigationOnClickListener { onBackNavigationClick(it) }
        binding.retryButton.setOnClickListener { openKeywordSearchFragment(it) }

        binding.resultList.addOnScrollListener(object :
            LinearEndlessScrollListener(binding.resultList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                // The page number is not passed on, so each load-more call sends the same keyword
                // and tag id to the view model.
                viewModel.search(keyword, tagId)
            }
        })

        val adapter = ArticleAdapter { article: ResArticle -> clickArticle(article) }
        binding.resultList.adapter = adapter

        viewModel.uiState
            .onEach {
                binding.setHasNext(it.isLoading)
                binding.setLoading(it.isEmptyAndCalled)
                adapter.submitList(it.articles)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Starts the first search after the collector is attached, so the first state is rendered.
        viewModel.search(keyword, tagId)
    }

    private fun clickArticle(article: ResArticle) {
        ArticleNavigator.navigate(
            requireContext(),
            article,
            getString(R.string.ga_sv_from_transition_search_result),
            getString(R.string.ga_sv_from_transition_search_result),
        )
    }

    private fun onBackNavigationClick(view: View) {
        // Pops back to the entry named "searchTop" and also removes that entry.
        parentFragmentManager.popBackStack("searchTop", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun openKeywordSearchFragment(view: View) {
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container_view,
                SearchInputFragment.newInstance(keyword, true)
            )
            .addToBackStack(null)
            .commit()
    }

    companion object Factory {

        fun newInstanceWithKeyword(keyword: String): SearchResultFragment {
            return SearchResultFragment().apply {
                this.arguments = bundleOf(
                    "keyword" to keyword,
                )
            }
        }

        fun newInstanceWithTag(tag: ArticleTag): SearchResultFragment {
            return SearchResultFragment().apply {
                this.arguments = bundleOf(
                    "tag_id" to tag.id,
                    "tag_name" to tag.hashTagName
                )
            }
        }
    }
}
