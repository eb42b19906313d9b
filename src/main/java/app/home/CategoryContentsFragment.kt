/*
 * Shows a scrolling list of articles for one category and logs analytics for screen views and
 * article taps. newInstance packs the category id, name and charge code into a Bundle, and the
 * lazy properties read them back. onViewCreated binds the layout and wires an endless-scroll
 * listener and an adapter. It then collects the view model's state into the binding and adapter
 * for the view's lifetime and requests the first fetch. Every fetch, whether initial or from
 * scrolling, passes the same category id and charge code.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CategoryContentsBinding
import app.binding2.ArticleListAdapter
import app.movie.LinearEndlessScrollListener
import app.support.ArticleNavigator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CategoryContentsFragment : BaseFragment(R.layout.fragment_category_contents) {

    private val viewModel: ArticleViewModel by viewModels()

    /**
     * Read lazily on first use, after newInstance has set the arguments; requireArguments throws
     * if the fragment has no Bundle, and a missing key yields 0.
     */
    private val categoryId: Int by lazy { requireArguments().getInt("category_id") }
    /**
     * A missing name or charge code falls back to an empty string rather than null.
     */
    private val categoryName: String by lazy { requireArguments().getString("category_name") ?: "" }
    private val chargeCode: String by lazy { requireArguments().getString("charge_code") ?: "" }

    /**
     * Logs on every resume, so coming back from an opened article counts as another screen view.
     */
    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.CategoryArticles(categoryName)))
    }

    companion object {

        fun newInstance(
            categoryId: Int,
            categoryName: String,
            chargeCode: String
        ) : CategoryContentsFragment {
            val fragment = CategoryContentsFragment()
            fragment.arguments = bundleOf(
                "category_id" to categoryId,
                "category_name" to categoryName,
                "charge_code" to chargeCode
            )
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CategoryContentsBinding.bind(view).apply {
            setTitle(categoryName)
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }

        // The cast requires the layout to give the list a LinearLayoutManager; the page number is
        // not forwarded, so which page comes next is left to the view model.
        binding.recyclerView.addOnScrollListener(object : LinearEndlessScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.fetchArticles(categoryId, chargeCode)
            }
        })

        val adapter = ArticleListAdapter(::trackAndOpenArticle)
        binding.recyclerView.adapter = adapter

        // Collected in the view lifecycle scope, so updates stop when the view is destroyed and a
        // new collector starts when it is recreated.
        viewModel.stateFlow
            .onEach { state ->
                binding.setLoading(state.isLoading)
                binding.setEmpty(state.hasNoArticles)

                adapter.submitList(state.articles)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 開始
        viewModel.fetchArticles(categoryId, chargeCode)
    }

    /**
     * Logs the tap with category and article identity before navigating; the same label string is
     * passed for both trailing arguments of openArticle.
     */
    private fun trackAndOpenArticle(it: ResArticle) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.CategoryArticles.ArticleTap(
                    categoryId,
                    categoryName,
                    it.id,
                    it.caption
                )
            )
        )
        ArticleNavigator.openArticle(
            requireContext(),
            it,
            "カテゴリ記事一覧：${categoryName}",
            "カテゴリ記事一覧：${categoryName}"
        )
    }
}
