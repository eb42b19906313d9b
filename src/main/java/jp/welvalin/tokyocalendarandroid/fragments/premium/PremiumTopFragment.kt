/*
 * Builds the premium top screen as one RecyclerView whose ConcatAdapter stacks seven section
 * adapters, and refills every section from each `PremiumViewModel.uiStateFlow` emission. Each tap
 * first logs an analytics event through `logEvent`. It then either starts an activity or, for an
 * unbought ebook, asks the view model for a purchase; the view model answers on `events`, which
 * opens `PurchaseContentDialog`. Scrolling keeps a running offset in `scrollOffset` that fades in
 * the toolbar background. Movie playback positions in the new-content section are saved on pause
 * and restored on resume or when scrolling stops.
 */
package jp.welvalin.tokyocalendarandroid.fragments.premium

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article3.FeatureStoryAdapter
import app.article3.MixedArticleAdapter
import app.article3.TitleAdapter
import app.binding.PremiumTopBinding
import app.evrara.PurchaseContentDialog
import app.home.BaseFragment
import app.support.ArticleNavigator
import app.support.ArticleType
import adapters.ShowMoreAdapter
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.EbookBackNumberActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.PremiumNewArticleListActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.FeatureStory
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import jp.welvalin.tokyocalendarandroid.view.adapters.premium.PremiumSegmentPopularStoryAreaListAdapter
import jp.welvalin.tokyocalendarandroid.view.adapters.premium.PremiumSegmentStoryBookCategoryListAdapter
import jp.welvalin.tokyocalendarandroid.view.home.EbookAreaAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PremiumTopFragment : BaseFragment(R.layout.fragment_premium_top) {

    /**
     * Scoped to this fragment by `viewModels()`, so UI state and pending events outlive view
     * recreation.
     */
    private val viewModel: PremiumViewModel by viewModels()
    /**
     * The adapters are lazy and are first built in `onViewCreated` when the ConcatAdapter is
     * assembled. Their callbacks call `requireContext()` only at tap time.
     */
    private val featureStoriesAdapter: FeatureStoryAdapter by lazy {
        FeatureStoryAdapter(
            { article: ResArticle, story: FeatureStory ->
                logFeaturedArticleTapped(article, story)
                openArticle(article, ArticleSource.FEATURE_STORIES)
            },
            { storyId: String, storyTitle: String ->
                logFeaturedStoryShowMoreTapped()
                // The feature-story adapter's show-more callback opens the story's article list
                // using the id and title that the adapter hands over.
                val intent = StoryArticleListActivity.createIntent(
                    requireContext(),
                    storyId,
                    storyTitle
                )
                startActivity(intent)
            })
    }
    /**
     * Receives either no items or exactly one item that wraps the whole popular-story list; see
     * the `submitList` call in `onViewCreated`.
     */
    private val popularStoryAreaAdapter: PremiumSegmentPopularStoryAreaListAdapter by lazy {
        PremiumSegmentPopularStoryAreaListAdapter { story: Story ->
            openPopularStoryArticleList(story)
        }
    }
    private val headerAdapter: TitleAdapter by lazy { TitleAdapter() }
    /**
     * Reading `headerHeight` here forces its lazy value, which calls `requireContext()`, so this
     * adapter must first be touched while the fragment is attached.
     */
    private val newContentAdapter: MixedArticleAdapter by lazy {
        MixedArticleAdapter(
            headerHeight,
            ::clickArticle
        )
    }
    /**
     * Running total of every vertical `dy` reported by the scroll listener; only `resetScroll`
     * sets it back to zero.
     */
    private var scrollOffset: Int = 0
    /**
     * One drawable instance is reused, and only its alpha changes as the list scrolls.
     */
    private val backgroundDrawable: ColorDrawable by lazy {
        ColorDrawable(ContextCompat.getColor(requireContext(), R.color.raisinBlack))
    }

    /**
     * Assigned in `onViewCreated`; touching it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: PremiumTopBinding
    /**
     * Footer row that leads to the full new-article list.
     */
    private val articleListAdapter: ShowMoreAdapter by lazy {
        ShowMoreAdapter { transitionToArticleList() }
    }
    private val ebookAreaAdapter: EbookAreaAdapter by lazy {
        EbookAreaAdapter(this::transitionToEbookList, this::transitionToEbook)
    }
    private val storyBookCategoryAdapter: PremiumSegmentStoryBookCategoryListAdapter by lazy {
        PremiumSegmentStoryBookCategoryListAdapter(this::openCategoryStoryArticleList)
    }

    // Height of a 16:9 area spanning the width of the default display.
    private val headerHeight: Int by lazy {
        // Example: a width of 1080 px gives 1080 × 0.5625 = 607.5, which truncates to 607. The
        // `16.0` keeps the division in floating point, because `9 / 16` in integers would be 0.
        // Without a DisplayManager the height falls back to 0.
        val displayManager = ContextCompat.getSystemService(
            requireContext(),
            DisplayManager::class.java
        )
        displayManager?.let {
            requireContext().createDisplayContext(it.getDisplay(0)).resources.displayMetrics.widthPixels.let { width ->
                (width * (9 / 16.0)).toInt()
            }
        } ?: 0
    }

    /**
     * The `when` is exhaustive over `ArticleSource`, so a new enum value will not compile until it
     * gets its own transition-label string.
     */
    private fun openArticle(article: ResArticle, source: ArticleSource) {
        ArticleNavigator.openArticle(
            requireContext(),
            article,
            getString(
                when (source) {
                    ArticleSource.FEATURE_STORIES -> R.string.from_transition_premium_top_feature_stories
                    ArticleSource.NEW_CONTENTS -> R.string.from_transition_premium_top_new_articles
                }
            )
        )
    }

    /**
     * New-content article tap: log first, then open the article tagged as coming from the
     * new-articles section.
     */
    private fun clickArticle(article: ResArticle) {
        logNewArticleTapped(article)
        openArticle(article, ArticleSource.NEW_CONTENTS)
    }

    /**
     * Shown when the footer row in the new-content section is tapped.
     */
    private fun transitionToArticleList() {
        logNewContentShowMoreTapped()
        startActivity(Intent(requireContext(), PremiumNewArticleListActivity::class.java))
    }

    private fun transitionToEbookList() {
        logEbookBackNumberTapped()
        startActivity(Intent(requireContext(), EbookBackNumberActivity::class.java))
    }

    /**
     * An ebook that is neither purchased nor a sample starts the purchase flow; any other ebook
     * opens straight in the viewer. With no price, the tap is still logged but nothing else
     * happens.
     */
    private fun transitionToEbook(ebook: Ebook) {
        logEbookTapped(ebook)
        if (!ebook.isPurchased && !ebook.isSampleFlag) {
            val contentPrice = ebook.contentPrice ?: return
            viewModel.clickEbook(
                ebookId = ebook.id.toInt(),
                imagePath = ebook.imagePath,
                title = ebook.issueLabel ?: "",
                priceId = contentPrice.priceId,
                price = contentPrice.coin,
                note = ebook.note
            )
        } else {
            // The page extra is added only when `targetPageNo` is non-null, so otherwise the
            // viewer receives only the id.
            val intent = Intent(context, EbookViewerActivity::class.java).apply {
                putExtra("ebook_id", ebook.id.toInt())
                ebook.targetPageNo?.let {
                    putExtra("ebook_page_no", it.toInt())
                }
            }
            startActivity(intent)
        }
    }

    /**
     * Builds the same intent as `openCategoryStoryArticleList` and differs only in the analytics
     * event it logs.
     */
    private fun openPopularStoryArticleList(story: Story) {
        logPopularStoryTapped(story)
        val intent = StoryArticleListActivity.createIntent(
            requireContext(),
            story.id,
            story.caption
        )
        startActivity(intent)
    }

    /**
     * Tap on a story in the story-book category section.
     */
    private fun openCategoryStoryArticleList(story: Story) {
        logCategoryStoryTapped(story)
        val intent = StoryArticleListActivity.createIntent(
            requireContext(),
            story.id,
            story.caption
        )
        startActivity(intent)
    }

    /**
     * Converts the accumulated offset to an alpha of 0 to 255. For example, 300 px gives 100, and
     * 900 px gives 300, which is clamped to 255, so the toolbar is opaque from 765 px on. A zero
     * or negative offset gives 0.
     */
    private fun updateHeaderAlpha(dy: Int) {
        var alphaAmount: Int = dy / 3
        if (alphaAmount > 255) {
            alphaAmount = 255
        } else if (dy <= 0) {
            alphaAmount = 0
        }
        backgroundDrawable.alpha = alphaAmount
        binding.toolbar.background = backgroundDrawable
    }

    /**
     * The offset is zeroed before the alpha is updated, so the toolbar returns to fully
     * transparent along with the jump to the top.
     */
    fun resetScroll() {
        scrollOffset = 0
        binding.list.scrollToPosition(0)
        updateHeaderAlpha(scrollOffset)
    }

    /**
     * Restores saved movie positions each time the screen returns, then records a screen view.
     */
    override fun onResume() {
        super.onResume()
        resumeNewContentAdapter()
        logScreen(FirebaseAnalyticsScreen(Screen.Premium))
    }

    /**
     * Saves movie positions so that `onResume` or the next idle scroll can restore them.
     */
    override fun onPause() {
        super.onPause()
        pauseNewContentAdapter()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh uses the accent color and reloads through `onRefreshRequested`.
        binding = PremiumTopBinding.bind(view).apply {
            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wAccent
                )
            )
            refreshLayout.setOnRefreshListener {
                onRefreshRequested()
            }
        }

        // The same string serves as the section header item and as the footer item below.
        val titleText = getString(R.string.premium_new_article)

        // The adapter order sets the on-screen order of the sections, from top to bottom.
        binding.list.adapter = ConcatAdapter(
            featureStoriesAdapter,
            popularStoryAreaAdapter,
            headerAdapter,
            newContentAdapter,
            articleListAdapter,
            ebookAreaAdapter,
            storyBookCategoryAdapter
        )

        // Spacing rules: large and movie article cells get a top margin, titles and category rows
        // get none, and all other cells get a bottom margin except the last item in the list.
        val margin = resources.getDimensionPixelOffset(R.dimen.premium_list_item_margin)
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Index of the last item across all concatenated adapters; it is -1 when there is
                // no adapter.
                val count = (parent.adapter?.itemCount ?: 0) - 1
                when (parent.getChildViewHolder(view)) {
                    is MixedArticleAdapter.MixedLargeViewHolder,
                    is MixedArticleAdapter.MovieViewHolder -> {
                        outRect.top = resources.getDimensionPixelOffset(R.dimen.margin_16)
                    }

                    is TitleAdapter.TitleHolder,
                    is PremiumSegmentStoryBookCategoryListAdapter.ViewHolder -> {
                        // titles and category rows get no extra spacing
                    }

                    else -> if (position != count) {
                        // Skipped for the last position, so the list ends without trailing space.
                        outRect.bottom = margin
                    }
                }
            }
        })

        // Drives the toolbar fade and resumes movies once the list settles.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // `dy` is positive when scrolling down, so the sum tracks how far the content has
                // moved from where the counting began.
                scrollOffset += dy
                updateHeaderAlpha(scrollOffset)
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Restores movie positions only when the list comes to rest, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resumeNewContentAdapter()
                }
            }
        })

        // Collected in `viewLifecycleOwner.lifecycleScope`, so collection ends when the view is
        // destroyed. Every emission resubmits all seven sections.
        viewModel.uiStateFlow.onEach { state ->
            binding.setLoading(false)
            binding.setRefreshing(state.isError)

            // `listOfNotNull` turns an optional feature story into a list of zero or one item.
            featureStoriesAdapter.submitList(
                listOfNotNull(state.featureStory)
            )
            // The whole list goes into a single wrapper item; an empty list removes the section.
            popularStoryAreaAdapter.submitList(
                state.popularStories.let {
                    if (it.isNotEmpty()) {
                        listOf(
                            PremiumSegmentPopularStoryAreaListAdapter.StoryAdapterItem(it)
                        )
                    } else {
                        listOf()
                    }
                }
            )
            // The header appears only when there is at least one new article.
            headerAdapter.submitList(
                state.newContents.let {
                    if (it.any()) {
                        listOf(titleText)
                    } else {
                        listOf()
                    }
                }
            )
            newContentAdapter.submitList(state.newContents)
            // The footer is controlled by its own flag, independent of whether new contents exist.
            articleListAdapter.submitList(
                if (state.showNewContentFooter) listOf(titleText) else listOf()
            )
            // Null title or subtitle values fall back to string resources, and an empty ebook list
            // yields no area row at all.
            ebookAreaAdapter.submitList(
                state.ebooks
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        listOf(
                            EbookAreaAdapter.EbookAreaItem(
                                state.ebookTitle
                                    ?: getString(R.string.title_service_ebook),
                                state.ebookSubTitle
                                    ?: getString(R.string.title_service_ebook_subtitle),
                                it
                            )
                        )
                    }.orEmpty()
            )
            storyBookCategoryAdapter.submitList(
                state.storyBookCategories
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only `ClickedEbook` is handled here; every other event is ignored.
        viewModel.events.onEach { event ->
            when (event) {
                is PremiumViewModel.AnalyticsEvent.ClickedEbook -> {
                    val dialog = PurchaseContentDialog.newInstance(
                        contentId = event.ebookId,
                        contentType = ArticleType.EBOOK,
                        imageUrl = event.imagePath,
                        caption = event.caption,
                        priceId = event.priceId,
                        priceCoin = event.price,
                        cautionText = event.note
                    )
                    // The purchase sheet is shown in `childFragmentManager`. On completion the
                    // view model is told that ebooks were purchased.
                    dialog.showPurchaseSheet(
                        fragmentManager = childFragmentManager,
                        onCompleteCallback = { viewModel.notifyEbooksPurchased() }
                    )
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after both collectors are attached, so the first result reaches the adapters.
        viewModel.fetchContent()
    }

    /**
     * Pull-to-refresh asks for a reload with `isRefresh = true`.
     */
    private fun onRefreshRequested() {
        viewModel.fetchContent(isRefresh = true)
    }

    /**
     * Called from `onPause`.
     */
    private fun pauseNewContentAdapter() {
        newContentAdapter.saveMoviePositions()
    }

    /**
     * Called from `onResume` and whenever scrolling becomes idle.
     */
    private fun resumeNewContentAdapter() {
        newContentAdapter.restoreMoviePositions()
    }

    /**
     * Records the tapped article together with the feature story it belongs to.
     */
    private fun logFeaturedArticleTapped(
        article: ResArticle,
        story: FeatureStory
    ) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.FeatureArticleTap(
                    articleId = article.id,
                    mainArticleId = story.articleHeaderId,
                    storyId = story.storyId,
                    storyName = story.caption
                )
            )
        )
    }

    private fun logFeaturedStoryShowMoreTapped() {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.FeatureShowMoreTap
            )
        )
    }

    private fun logPopularStoryTapped(story: Story) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.PopularStoryTap(
                    storyId = story.id,
                    storyName = story.caption
                )
            )
        )
    }

    /**
     * Null category code and name are sent as empty strings.
     */
    private fun logCategoryStoryTapped(story: Story) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.CategoryStoryTap(
                    storyCategoryCode = story.storyBookCategoryCode ?: "",
                    storyCategoryName = story.storyBookCategoryCodeName ?: "",
                    storyId = story.id,
                    storyName = story.caption
                )
            )
        )
    }

    private fun logNewContentShowMoreTapped() {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.NewContentShowMoreTap
            )
        )
    }

    /**
     * The price id and coin amount are null for ebooks without a content price.
     */
    private fun logEbookTapped(ebook: Ebook) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.EbookTap(
                    ebookId = ebook.id,
                    ebookName = ebook.title,
                    priceId = ebook.contentPrice?.priceId,
                    price = ebook.contentPrice?.coin
                )
            )
        )
    }

    private fun logEbookBackNumberTapped() {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.EbookBackNumberTap
            )
        )
    }

    private fun logNewArticleTapped(article: ResArticle) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.PremiumTop.NewArticleTap(
                    articleId = article.id,
                    articleName = article.caption
                )
            )
        )
    }

    /**
     * Tells `openArticle` which section an article was opened from.
     */
    enum class ArticleSource {
        FEATURE_STORIES,
        NEW_CONTENTS
    }
}
