/*
 * Shows a list of articles from ArticleViewModel2 and opens one when it is tapped. newInstance
 * stores an optional transition label in the arguments. That label is read lazily and logged as a
 * screen event on every resume. onViewCreated wires the adapter and scroll listener, collects
 * uiState for the view's lifetime, then asks for the first fetch. Reaching the list end calls the
 * same requestFetch again.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.ArticleNavigator
import app.binding.NewContentsBinding
import app.movie.LinearEndlessScrollListener
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.article3.ArticleAdapter

class NewContentsFragment : BaseFragment(R.layout.fragment_new_contents) {

    companion object {

        private const val KEY_FROM_TRANSITION = "from_transition"

        fun newInstance(fromTransition: String?) = NewContentsFragment().apply {
            arguments = bundleOf(KEY_FROM_TRANSITION to fromTransition)
        }
    }

    private val viewModel by viewModels<ArticleViewModel2>()

    private val fromTransition by lazy {
        // requireArguments throws if the fragment was built without arguments. A null label
        // becomes an empty string.
        requireArguments().getString(KEY_FROM_TRANSITION).orEmpty()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from an opened article logs the screen again.
        logScreen(FirebaseAnalyticsScreen(Screen.NewContent(fromTransition)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = NewContentsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        val articleAdapter = ArticleAdapter(::clickArticle)
        binding.recyclerView.adapter = articleAdapter
        // The layout must give the RecyclerView a LinearLayoutManager, or this cast throws.
        val scrollListener = ScrollLoadListener(binding.recyclerView.layoutManager as LinearLayoutManager)
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and never touches a stale binding.
        viewModel.uiState.onEach { uiState ->
            binding.setShowFooter(uiState.isError)
            binding.setShowEmpty(uiState.isLoading)
            binding.setShowHeader(uiState.isEmptyResult)

            // Until isCalled is true, the adapter keeps whatever list it already holds.
            if (uiState.isCalled) {
                articleAdapter.submitList(uiState.articles)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.requestFetch()
    }

    private fun clickArticle(article: ResArticle) {
        val context = requireContext()
        val screenName = getString(R.string.ga_screen_name_new_article_list)
        ArticleNavigator.openArticle(context, article, screenName)
    }

    // スクロールの端を検知
    private inner class ScrollLoadListener(layoutManager: LinearLayoutManager) : LinearEndlessScrollListener(layoutManager) {

        /**
         * The item count is ignored. Tracking which page comes next is left to the view model.
         */
        override fun onLoadMore(totalItemsCount: Int) {
            viewModel.requestFetch()
        }
    }
}
