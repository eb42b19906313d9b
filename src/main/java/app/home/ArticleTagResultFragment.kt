/*
 * Shows a paged list of articles for one tag. The tag id comes from the fragment arguments, and
 * each search call asks ArticleTagViewModel for the next batch. Every state the view model emits
 * is pushed into the binding and the list adapter. One search runs when the view is created, and
 * more run when the endless scroll listener reaches the end of the list. Tapping an article opens
 * it through ArticleNavigator.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ArticleTagResultBinding
import app.movie.LinearEndlessScrollListener
import app.recycler.ArticleAdapter
import app.support.ArticleNavigator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArticleTagResultFragment : BaseFragment(R.layout.fragment_article_tag_result) {

    private val viewModel by viewModels<ArticleTagViewModel>()

    /**
     * Read lazily because arguments are only available after the fragment is created. It falls
     * back to 0 when the key is missing.
     */
    private val tagId: Int by lazy { requireArguments().getInt("tag_id", 0) }

    companion object {
        fun newInstance(
            tag: Int
        ): ArticleTagResultFragment {
            // Uses the same "tag_id" key that tagId reads back.
            val bundle = bundleOf(
                Pair("tag_id", tag),
            )
            return ArticleTagResultFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun clickArticle(item: ResArticle) {
        val fromType = getString(R.string.ga_sv_from_transition_search_result)
        ArticleNavigator.navigateToArticle(
            requireContext(),
            item,
            fromType,
            fromType,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ArticleTagResultBinding.bind(view)

        with(binding.tagList) {
            // The cast needs the list's layout manager to already be a LinearLayoutManager, or it
            // throws.
            val layoutManager = layoutManager as LinearLayoutManager
            addOnScrollListener(object : LinearEndlessScrollListener(layoutManager) {
                // The page number is not passed on, because the view model takes its offset from
                // how many articles are already loaded.
                override fun onLoadMore(page: Int) {
                    viewModel.search(tagId)
                }
            })
        }
        val adapter = ArticleAdapter(::clickArticle)

        binding.tagList.adapter = adapter

        // Collected in the view lifecycle scope, so updates stop when the view is destroyed and
        // start again for a new view.
        viewModel.uiState.onEach {
            binding.setError(it.isLoading)
            binding.setLoading(it.isEmptyAndCalled)
            adapter.submitList(it.articles)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.search(tagId = tagId)
    }
}
