/*
 * Shows the user's purchased contents as a paged, pull-to-refresh list and opens the matching
 * screen when an entry is tapped. The view model's ui state is collected for the view's lifetime
 * and drives the list and the refreshing, loading and empty flags. Each purchased item is mapped
 * into an adapter item whose article, story and ebook get a fixed category label and purchased
 * flag. Refresh, the first load and endless-scroll paging all go through fetchPurchasedContents,
 * and each tap logs an analytics event before navigating.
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
import jp.welvalin.tokyocalendarandroid.activity.PlanGroupActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PurchasedListFragment : BaseFragment(R.layout.fragment_my_list_child) {

    companion object {
        fun create(): PurchasedListFragment {
            return PurchasedListFragment()
        }
    }

    private val viewModel: PurchasedContentsViewModel by viewModels()
    private var binding: MyListChildFragmentBinding? = null

    /**
     * Runs on every resume, so the screen event is logged again each time the user returns to this
     * tab.
     */
    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.MyList("購入済み")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MyListChildFragmentBinding.bind(view).also {
            it.title = getString(R.string.my_list_empty_purchased_content)
            it.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.oliveGreen
                )
            )
            // Pull-to-refresh passes true, unlike the initial load and paging calls, which pass no
            // argument.
            it.refreshLayout.setOnRefreshListener {
                viewModel.fetchPurchasedContents(true)
            }
            it.list.addOnScrollListener(
                PurchasedScrollListener(it.list.layoutManager)
            )
        }

        val listAdapter = ContentAdapter(
            this::onArticleClick,
            this::onStoryClick,
            this::onEbookClick,
            this::onPlanGroupClick
        )
        binding.list.adapter = listAdapter

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next onViewCreated.
        viewModel.uiState.onEach {
            binding.refreshing = it.isLoading()
            binding.loading = it.isEmptyResult()
            binding.empty = it.isError()

            // Each entry keeps all four slots, and any slot whose source is null stays null, so
            // the adapter must choose what to show from whichever slot is set.
            val contents = it.purchasedContents.map { content ->
                ContentAdapter.AdapterItem(
                    mapArticle(content.content?.article),
                    mapStory(content.content?.story),
                    mapEbook(content.content?.ebook),
                    content.content?.planGroup
                )
            }
            listAdapter.submitList(contents)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Requested only after the collector above is launched, so the first emitted state is
        // observed.
        viewModel.fetchPurchasedContents()

        // Stored last so scrollToTop does nothing until the view has been bound.
        this.binding = binding
    }

    fun scrollToTop() {
        binding?.list?.scrollToPosition(0)
    }

    private fun onArticleClick(article: ResArticle) {
        // Articles with video are logged as MOVIE and all others as ARTICLE; both open through the
        // same navigator.
        if (article.hasVideo) {
            logEvent(FirebaseAnalyticsEvent(Event.MyList.ContentTap("購入済み", FirebaseParam.ContentType.MOVIE, article.id)))
        } else {
            logEvent(FirebaseAnalyticsEvent(Event.MyList.ContentTap("購入済み", FirebaseParam.ContentType.ARTICLE, article.id)))
        }
        ArticleNavigator
            .navigate(requireContext(), article, "マイリスト：購入済み", "その他")
    }

    private fun onEbookClick(ebook: Ebook) {
        logEvent(FirebaseAnalyticsEvent(Event.MyList.ContentTap("購入済み", FirebaseParam.ContentType.EBOOK, ebook.id)))
        val intent = Intent(requireContext(), EbookViewerActivity::class.java)
        // The ebook id is passed as an Int, and a page number is added only when the ebook carries
        // a target page.
        intent.putExtra("ebook_id", ebook.id.toInt())
        ebook.targetPageNo?.let {
            intent.putExtra("ebook_page_no", it.toInt())
        }
        startActivity(intent)
    }

    private fun onPlanGroupClick(group: PlanGroup) {
        logEvent(FirebaseAnalyticsEvent(Event.MyList.ContentTap("購入済み", FirebaseParam.ContentType.PLAN_GROUP, group.id.toString())))

        val intent = PlanGroupActivity.createIntent(requireContext(), group.id.toString(), group.name)
        startActivity(intent)
    }

    private fun onStoryClick(story: Story) {
        logEvent(FirebaseAnalyticsEvent(Event.MyList.ContentTap("購入済み", FirebaseParam.ContentType.STORY, story.id)))
        val intent = StoryArticleListActivity.createIntent(requireContext(), story.id, story.caption)
        startActivity(intent)
    }

    /**
     * Returns a copy, so the state's article is left unchanged; the label follows hasVideo and the
     * purchased flag is always set.
     */
    private fun mapArticle(article: ResArticle?): ResArticle? {
        return article?.copy(
            option = article.option.copy(
                mainCategoryName = if (article.hasVideo) "動画" else "記事"
            ),
            isPurchased = true
        )
    }

    private fun mapStory(story: Story?): Story? {
        return story?.copy(
            storyBookCategoryCodeName = "連載",
            isPurchased = true
        )
    }

    private fun mapEbook(ebook: Ebook?): Ebook? {
        // Unlike the other mappers, apply changes the ebook instance held in the ui state instead
        // of copying it.
        return ebook?.apply {
            contentTypeName = "電子書籍"
        }
    }

    /**
     * Requires the list's layout manager to be a LinearLayoutManager, since the cast throws for
     * any other type.
     */
    inner class PurchasedScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        LinearEndlessScrollListener(layoutManager as LinearLayoutManager) {
        /**
         * The page number is ignored; the view model is asked to fetch with no arguments each time
         * the end is reached.
         */
        override fun onLoadMore(page: Int) {
            viewModel.fetchPurchasedContents()
        }
    }
}
