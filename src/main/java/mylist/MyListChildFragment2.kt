/*
 * Shows the viewing-history list of articles, stories and ebooks from HistoryViewModel, and opens
 * the matching screen when an item is tapped. onViewCreated sets up pull-to-refresh, the scroll
 * listener for loading more items and the adapter. It then collects the view model's state into
 * the binding and adapter, and only after that requests the first fetch. Each tap handler logs an
 * analytics tap event before navigating.
 */
package mylist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyListChildFragmentBinding
import app.home.BaseFragment
import app.movie.LinearEndlessScrollListener
import app.support.ArticleNavigator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyListChildFragment2 : BaseFragment(R.layout.fragment_my_list_child) {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation.
     */
    private val viewModel by viewModels<HistoryViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from an opened item logs the screen again.
        logScreen(FirebaseAnalyticsScreen(Screen.MyList("閲覧履歴")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MyListChildFragmentBinding.bind(view)
        binding.title = getString(R.string.my_list_empty_history)

        // スワイプで再読み込み
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.oliveGreen)
        )
        // Pull-to-refresh passes true, while the first load and scroll paging call fetchHistory
        // with no argument.
        binding.refreshLayout.setOnRefreshListener { viewModel.fetchHistory(true) }

        // The listener casts the layout manager to LinearLayoutManager when it is built, so this
        // throws if the list has no layout manager or a different kind.
        binding.list.addOnScrollListener(HistoryScrollListener(binding.list.layoutManager))

        val recentArticleAdapter = ContentAdapter(
            this::clickArticle,
            this::clickStory,
            this::clickEbook
        )

        binding.list.adapter = recentArticleAdapter

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // never writes to a stale binding.
        viewModel.state
            .onEach { state ->
                binding.refreshing = state.isLoading
                binding.loading = (state.isIdleEmpty)
                binding.empty = state.isError

                // Each state emission rebuilds the whole item list from historyContents and
                // submits it as a replacement.
                val list: MutableList<ContentAdapter.AdapterItem> = mutableListOf()
                state.historyContents
                    .forEach {
                        list.add(ContentAdapter.AdapterItem(it.article, it.story, it.ebook))
                    }
                recentArticleAdapter.submitList(list)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after the collector is attached, so the loading state reaches the binding.
        viewModel.fetchHistory()
    }

    private fun clickArticle(article: jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle) {
        // Articles with video are logged with the MOVIE content type instead of ARTICLE.
        val tapEvent = if (article.hasVideo) {
            Event.MyList.ContentTap("閲覧履歴", FirebaseParam.ContentType.MOVIE, article.id)
        } else {
            Event.MyList.ContentTap("閲覧履歴", FirebaseParam.ContentType.ARTICLE, article.id)
        }
        logEvent(FirebaseAnalyticsEvent(tapEvent))
        ArticleNavigator.open(requireContext(), article, "マイリスト：閲覧履歴", "その他")
    }

    private fun clickEbook(ebook: jp.welvalin.tokyocalendarandroid.models.api.response.Ebook) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.MyList.ContentTap(
                    "閲覧履歴",
                    FirebaseParam.ContentType.EBOOK,
                    ebook.id
                )
            )
        )
        val intent = Intent(requireContext(), EbookViewerActivity::class.java)
        // The id is narrowed to Int, and the page-number extra is added only when targetPageNo is
        // non-null.
        intent.putExtra("ebook_id", ebook.id.toInt())
        ebook.targetPageNo?.let { intent.putExtra("ebook_page_no", it.toInt()) }
        startActivity(intent)
    }

    private fun clickStory(story: jp.welvalin.tokyocalendarandroid.models.api.response.Story) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.MyList.ContentTap(
                    "閲覧履歴",
                    FirebaseParam.ContentType.STORY,
                    story.id
                )
            )
        )
        startActivity(StoryArticleListActivity.createIntent(requireContext(), story.id, story.caption))
    }

    inner class HistoryScrollListener(layoutManager: RecyclerView.LayoutManager?) : LinearEndlessScrollListener(
        layoutManager as LinearLayoutManager
    ) {
        /**
         * The page number is ignored, and each load-more request calls fetchHistory with no
         * argument.
         */
        override fun onLoadMore(page: Int) {
            viewModel.fetchHistory()
        }
    }

    companion object {
        fun create(): MyListChildFragment2 {
            return MyListChildFragment2()
        }
    }
}
