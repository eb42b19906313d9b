/*
 * Builds the home top screen as one vertical RecyclerView that joins fourteen section adapters
 * through a ConcatAdapter in a fixed top-to-bottom order. Each adapter is created lazily with
 * click lambdas that log an analytics event and then open an activity, call the parent
 * HomeFragment, or ask HomeTopViewModel for more work. Data flows one way: the view model's state
 * flow is collected in onViewCreated and each section's list is submitted to its adapter, while
 * its sideEffects flow goes through handleEvent for navigation, the new-article snackbar and the
 * purchase sheet. Startup is checkDesignConfig, whose CompleteDesignConfig event triggers
 * fetchContent; pause, resume and scroll-idle save and resume movie playback.
 */
package app.home

import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.binding.FragmentHomeTopBinding
import app.evrara.PurchaseContentDialog
import app.support.AppUtils
import app.support.ArticleNavigator
import app.support.ArticleType
import adapters.ArticleAdapter2
import adapters.BannerAdapter
import adapters.CategoryRowAdapter
import adapters.HomeTopAdapter
import adapters.ServiceGroupAdapter
import adapters.ShowMoreAdapter
import adapters.SliderAdapter
import adapters.TitleListAdapter
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookBackNumberActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.MovieFullActivity
import jp.welvalin.tokyocalendarandroid.activity.MyPageActivity
import jp.welvalin.tokyocalendarandroid.activity.PlanGroupActivity
import jp.welvalin.tokyocalendarandroid.activity.PremiumNewArticleListActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.SnsPictureActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.ServiceType
import jp.welvalin.tokyocalendarandroid.models.api.response.Category
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigContent.HomeSegment
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.MovieAd
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Slider
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsTopProduct
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import jp.welvalin.tokyocalendarandroid.view.home.CategoryAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.EbookAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.ServiceAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.WebOriginalStoryAreaAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeTopFragment : BaseFragment(R.layout.fragment_home_top) {
    companion object {
        fun newInstance(): HomeTopFragment = HomeTopFragment()
    }

    /**
     * Non-null only between the end of onViewCreated and onDestroyView; callers use safe calls, so
     * a scroll request while no view exists does nothing.
     */
    private var binding: FragmentHomeTopBinding? = null
    /**
     * Assigned in onViewCreated before the sideEffects collector starts, so showNewArticleSnackBar
     * can only run once it exists; the same instance is reused for every show and dismiss.
     */
    private lateinit var newArticleSnackBar: Snackbar
    private val viewModel by viewModels<HomeTopViewModel>()

    // 16:9 height for the width of the default display, or 0 without a display service
    private val thumbnailHeight: Int by lazy {
        // Read lazily on first access, which happens when latestArticleAdapter or
        // premiumArticleAdapter is built in onViewCreated, so requireContext has a context by
        // then; e.g. a width of 1080 px gives 1080 * 9 / 16 = 607.5, truncated to 607.
        val manager = requireContext().getSystemService<DisplayManager>()
        if (manager != null) {
            // A display context for the default display gives metrics for the full display width
            // rather than for whatever window this fragment sits in.
            val context = requireContext().createDisplayContext(manager.getDisplay(Display.DEFAULT_DISPLAY))
            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            (displayMetrics.widthPixels * 9.0 / 16.0).toInt()
        } else {
            0
        }
    }

    /**
     * Adapters are lazy and held by the fragment, not the view, so they outlive onDestroyView and
     * are re-attached to the new RecyclerView; each state emission refills them.
     */
    private val serviceIconAdapter by lazy {
        ServiceGroupAdapter { clickServiceIcon(it) }
    }

    private val sliderAdapter by lazy {
        SliderAdapter { clickSlider(it) }
    }

    private val movieAdapter by lazy {
        TitleListAdapter()
    }

    private val categoryAdapter by lazy {
        CategoryRowAdapter { clickCategory(it) }
    }

    private val latestArticleAdapter by lazy {
        // The lambdas map positionally onto HomeTopAdapter's constructor; the picture lambda's
        // fourth value reaches clickPicture as imagePath.
        HomeTopAdapter(
            thumbnailHeight,
            { clickMovie(it) },
            { article, segment -> clickArticleItem(article, segment) },
            { title, index, link -> clickBanner(title, index, link) },
            { imageId, caption, detail -> clickSns(imageId, caption, detail) },
            { articleHeaderId, detailId, imageId, galleryId ->
                clickPicture(
                    articleHeaderId,
                    detailId,
                    imageId,
                    galleryId
                )
            },
            { articleHeaderId, detailId -> clickSnsReadMore(articleHeaderId, detailId) }
        )
    }

    private val latestArticleShowMoreAdapter by lazy {
        ShowMoreAdapter { clickShowMoreLatestArticle() }
    }

    private val bannerAdapter by lazy {
        BannerAdapter { title, index, link -> clickBanner(title, index, link) }
    }

    private val serviceAreaAdapter by lazy {
        ServiceAreaAdapter { clickTcService(it) }
    }

    private val ebookAreaAdapter by lazy {
        EbookAreaAdapter({ clickEbookBackNumber() }, { ebook -> clickEbook(ebook) })
    }

    private val webOriginalShowMoreAdapter by lazy {
        TitleListAdapter()
    }

    private val webOriginalStoryAreaAdapter by lazy {
        WebOriginalStoryAreaAdapter { clickStory(it) }
    }

    private val premiumArticleAdapter by lazy {
        // Every tap in this section is reported under HomeSegment.PREMIUM, whatever the article's
        // own category.
        ArticleAdapter2(thumbnailHeight) { clickArticleItem(it, HomeSegment.PREMIUM) }
    }

    private val webOriginalShowMoreButtonAdapter by lazy {
        ShowMoreAdapter { clickShowMoreWebOriginal() }
    }

    private val categoryAreaAdapter by lazy {
        CategoryAreaAdapter(
            { categoryId, name -> clickShowMoreCategory(categoryId, name) },
            { article, segment -> clickArticleItem(article, segment) }
        )
    }

    private fun startRefreshLoop() {
        // Runs in the view lifecycle scope, so a pending delay is cancelled when the view is
        // destroyed; each call launches a new coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            // give the lists time to fill before resuming playback
            if (latestArticleAdapter.itemCount == 0 && premiumArticleAdapter.itemCount == 0) {
                delay(2000)
            }
            // The latest-article section gets first claim on playback; only when it reports that
            // it resumed nothing are the premium section's saved video positions restored.
            if (!latestArticleAdapter.resumeMovieAd()) {
                premiumArticleAdapter.restoreVideoPositions()
            }
        }
    }

    private fun showNewArticleSnackBar() {
        newArticleSnackBar
            .setAction(getString(R.string.snack_bar_new_article_button)) {
                // Scrolling to the top before refetching keeps the refreshed first items in view.
                binding?.recyclerView?.scrollToPosition(0)
                viewModel.fetchContent()
                logEvent(FirebaseAnalyticsEvent(Event.HomeTop.UpdateArticlesTap))
            }
            .show()
    }

    private fun openStoryArticleList(storyId: String, caption: String) {
        startActivity(StoryArticleListActivity.createIntent(requireContext(), storyId, caption))
    }

    /**
     * The transition label is "<segment name>：<top transition string>" with a full-width colon,
     * and the same text is passed as both the transition and its detail.
     */
    private fun openArticleFromSegment(article: ResArticle, segment: HomeSegment) {
        ArticleNavigator.openArticle(
            requireContext(),
            article,
            "${segment.name}：${getString(R.string.ga_sv_from_transition_top)}",
            "${segment.name}：${getString(R.string.ga_sv_from_transition_top)}"
        )
    }

    private fun clickArticleItem(article: ResArticle, segment: HomeSegment) {
        // Articles with chargeCode exactly "30" are not opened here; the view model is asked for
        // the story detail by storyHeaderId instead, and every other article opens through
        // openArticleFromSegment.
        if ("30" == article.chargeCode) {
            viewModel.fetchStoryDetail(article.storyHeaderId)
        } else {
            openArticleFromSegment(article, segment)
        }
    }

    private fun clickBanner(title: String, index: Int, link: String) {
        val transition = getString(R.string.transition_top)
        logEvent(
            FirebaseAnalyticsEvent(
                Event.HomeTop.TopBannerTap(transition, index.toString(), link, title)
            )
        )
        ArticleNavigator.openUrl(requireContext(), title, title)
    }

    private fun clickCategory(category: Category) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.HomeTop.LatestReleaseCategoryTap(
                    category.id,
                    category.name
                )
            )
        )
        (parentFragment as? HomeFragment)?.showCategoryPage(
            category.id.toIntOrNull() ?: 0,
            category.name, ""
        )
    }

    private fun clickEbook(ebook: Ebook) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.HomeTop.EbookTap(
                    ebook.id,
                    ebook.title,
                    ebook.contentPrice?.priceId,
                    ebook.contentPrice?.coin
                )
            )
        )
        // Purchased or sample e-books open straight in the viewer, with a page number only when
        // targetPageNo is set.
        if (ebook.isPurchased || ebook.isSampleFlag) {
            val intent = Intent(context, EbookViewerActivity::class.java)
            intent.putExtra("ebook_id", ebook.id.toInt())
            ebook.targetPageNo?.let { intent.putExtra("ebook_page_no", it.toInt()) }
            startActivity(intent)
        } else if (ebook.contentPrice != null) {
            viewModel.clickEbook(
                ebook.id.toInt(),
                ebook.imagePath,
                ebook.issueLabel ?: "",
                ebook.contentPrice.priceId,
                ebook.contentPrice.coin,
                ebook.note
            )
        }
    }

    private fun clickEbookBackNumber() {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.EbookBackNumberTap))
        startActivity(Intent(requireContext(), EbookBackNumberActivity::class.java))
    }

    private fun clickMovie(movieAd: MovieAd) {
        // The logged title is the ad's own title when it has one or has no article, otherwise the
        // linked article's caption.
        if (movieAd.title.isNotEmpty() || movieAd.article == null) {
            logEvent(FirebaseAnalyticsEvent(Event.HomeTop.MovieAdTap(movieAd.id, movieAd.title)))
        } else {
            logEvent(
                FirebaseAnalyticsEvent(
                    Event.HomeTop.MovieAdTap(
                        movieAd.id, movieAd.article.caption
                    )
                )
            )
        }
        // Navigation precedence: a non-empty url wins, then a linked article, and only when
        // neither exists is the movie played full screen from moviePath.
        if (movieAd.url.isNotEmpty()) {
            ArticleNavigator.openExternal(
                requireContext(),
                movieAd.url,
                "カテゴリID:14",
                getString(R.string.ga_sv_from_transition_top)
            )
        } else if (movieAd.article != null) {
            openArticleFromSegment(movieAd.article, HomeSegment.NEW_ARTICLE)
        } else {
            val intent = Intent(requireContext(), MovieFullActivity::class.java)
            intent.putExtra("movie_path", movieAd.moviePath)
            startActivity(intent)
        }
    }

    private fun clickSns(title: String, caption: String, link: String) {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.SnsUrlTap(title, caption)))
        // The third argument is parsed as a URI and handed to any activity that handles
        // ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun clickPicture(
        articleHeaderId: String,
        detailId: String,
        imageId: String,
        imagePath: String
    ) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.HomeTop.SnsArticleImageTap(
                    articleHeaderId,
                    detailId,
                    imageId
                )
            )
        )
        startActivity(SnsPictureActivity.createIntent(requireContext(), imagePath))
    }

    private fun clickSnsReadMore(articleHeaderId: String, detailId: String) {
        // Only records the tap; no navigation happens here.
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.SnsReadMoreTap(articleHeaderId, detailId)))
    }

    private fun clickServiceIcon(serviceType: ServiceType) {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.ServiceIconTap(serviceType.serviceName)))
        // The e-book service opens the in-app back-number list; every other service type opens its
        // url through ACTION_VIEW.
        when (serviceType) {
            ServiceType.EBOOK -> {
                startActivity(Intent(requireContext(), EbookBackNumberActivity::class.java))
            }
            else -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(serviceType.url)))
            }
        }
    }

    private fun clickShowMoreCategory(id: Int, name: String) {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.CategoryShowMore(id.toString(), name)))
        (parentFragment as? HomeFragment)?.showCategoryPage(id, name, "10")
    }

    private fun clickShowMoreLatestArticle() {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.LatestContentReadMoreTap))
        (parentFragment as? HomeFragment)?.showTopFragment()
    }

    private fun clickShowMoreWebOriginal() {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.WebOriginalShowMore))
        val intent = Intent(requireContext(), PremiumNewArticleListActivity::class.java)
        intent.putExtra("hide_title", true)
        startActivity(intent)
    }

    private fun clickSlider(slider: Slider) {
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.SliderTap(slider.id)))
        // A null linkUrl is treated as empty; only a non-null, non-empty plan group id opens
        // PlanGroupActivity, with the plan group name or an empty string when absent.
        val planGroupId = AppUtils.extractPlanGroupId(slider.linkUrl ?: "")
        if (planGroupId != null && planGroupId.isNotEmpty()) {
            startActivity(
                PlanGroupActivity.createIntent(
                    requireContext(),
                    planGroupId,
                    slider.content?.planGroup?.name ?: ""
                )
            )
        } else {
            // Any other slider opens its raw linkUrl, which may be null.
            ArticleNavigator.openUrl(requireContext(), slider.linkUrl)
        }
    }

    private fun clickStory(story: Story) {
        logEvent(
            FirebaseAnalyticsEvent(
                Event.HomeTop.WebOriginalStoryTap(story.id, story.caption)
            )
        )
        openStoryArticleList(story.id, story.caption)
    }

    private fun clickTcService(item: TcService) {
        val articleId = item.articleId.toString()
        val articleHeaderId = item.caption
        // The first tag's id decides the route; no tags, a null id or a non-numeric id all yield
        // 0, the last through the catch, and the result is compared as a string.
        val planHeaderId = try {
            item.article.tags.getOrNull(0)?.id?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }.toString()
        logEvent(FirebaseAnalyticsEvent(Event.HomeTop.TcServiceTap(articleId, articleHeaderId)))
        // Example: a first tag id of "106" opens MyPageActivity, "110" leads to no navigation
        // after logging, and anything else, including the 0 fallback, opens the article.
        if ("106" == planHeaderId) {
            startActivity(Intent(requireContext(), MyPageActivity::class.java))
        } else if ("110" != planHeaderId) {
            val intent = Intent(requireContext(), ArticleActivity::class.java)
            // articleId was built from item.articleId above, so converting it back to Int yields
            // the same number.
            intent.putExtra("article_id", articleId.toInt())
            val category = HomeSegment.SERVICE.toString()
            val transitionTop = getString(R.string.ga_sv_from_transition_top)
            intent.putExtra("from_transition", "$category：$transitionTop")
            intent.putExtra(
                "from_transition_detail",
                "$category：${getString(R.string.ga_sv_from_transition_top)}"
            )
            startActivity(intent)
        }
    }

    private fun handleEvent(event: HomeTopViewModel.Event) {
        when (event) {
            // Second step of startup: after the design config check completes, the content is
            // loaded.
            HomeTopViewModel.Event.CompleteDesignConfig -> viewModel.fetchContent()
            is HomeTopViewModel.Event.MoveToProduct -> {
                // The product id is logged before the product article screen opens.
                logEvent(FirebaseAnalyticsTopProduct(event.product.id.toString()))
                startActivity(
                    ProductArticleActivity.createIntent(
                        requireContext(),
                        event.product.id,
                        event.product.title
                    )
                )
            }
            is HomeTopViewModel.Event.ShowNewArticleSnackBar -> showNewArticleSnackBar()
            is HomeTopViewModel.Event.ClickedEbook -> {
                PurchaseContentDialog
                    .newInstance(
                        event.ebookId,
                        ArticleType.EBOOK,
                        event.imagePath,
                        event.caption,
                        event.priceId,
                        event.price,
                        event.note
                    )
                    .showPurchaseSheet(childFragmentManager) {
                        viewModel.updateEbooksStatus()
                    }
            }
        }
    }

    private fun refreshAdapters() {
        // Mirror of startRefreshLoop: the latest-article section handles playback first, and the
        // premium section saves its first movie position only when that returns false.
        if (!latestArticleAdapter.updateMovieAdPlayback()) {
            premiumArticleAdapter.saveFirstMoviePosition()
        }
    }

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun onPause() {
        super.onPause()
        // Playback positions are saved and the slider paused before the screen goes out of view.
        refreshAdapters()
        sliderAdapter.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback, refreshes categories only when the view model judges them stale,
        // resumes the slider and reloads notices on every resume.
        startRefreshLoop()
        viewModel.refreshCategoriesIfStale()
        sliderAdapter.resume()
        viewModel.fetchNotices()
    }

    override fun onStart() {
        super.onStart()
        // The screen view is logged on every start, including returns from other activities.
        logScreen(FirebaseAnalyticsScreen(Screen.HomeTop))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; the lazy adapters stay with the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept local until the end of this method, so the field stays null until every listener
        // and collector is in place.
        val binding = FragmentHomeTopBinding.bind(view)

        // Anchored to the activity's content view, not this fragment's, and shown indefinitely so
        // it stays until its action is tapped or a pull-to-refresh dismisses it.
        newArticleSnackBar = Snackbar.make(
            requireActivity().findViewById<View>(android.R.id.content)!!,
            R.string.snack_bar_new_article_title,
            Snackbar.LENGTH_INDEFINITE
        )
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.textGold))

        binding.refreshLayout.setColorSchemeResources(R.color.oliveGreen)
        binding.refreshLayout.setOnRefreshListener {
            // The pending new-article prompt is dismissed because this refresh fetches the same
            // content it offers.
            newArticleSnackBar.dismiss()
            viewModel.fetchContent()
        }

        binding.closeButton.setOnClickListener {
            startActivity(Intent(requireContext(), MyPageActivity::class.java))
        }

        binding.actionButton.setOnClickListener {
            // Restarts the startup chain: a completed check leads to CompleteDesignConfig and then
            // fetchContent.
            viewModel.checkDesignConfig()
        }

        // The order of addAdapter calls is the on-screen section order, from service icons at the
        // top to the category area at the bottom.
        binding.recyclerView.adapter = ConcatAdapter().apply {
            addAdapter(serviceIconAdapter)
            addAdapter(sliderAdapter)
            addAdapter(movieAdapter)
            addAdapter(categoryAdapter)
            addAdapter(latestArticleAdapter)
            addAdapter(latestArticleShowMoreAdapter)
            addAdapter(bannerAdapter)
            addAdapter(serviceAreaAdapter)
            addAdapter(ebookAreaAdapter)
            addAdapter(webOriginalShowMoreAdapter)
            addAdapter(webOriginalStoryAreaAdapter)
            addAdapter(premiumArticleAdapter)
            addAdapter(webOriginalShowMoreButtonAdapter)
            addAdapter(categoryAreaAdapter)
        }

        val scrollToMargin = resources.getDimensionPixelOffset(R.dimen.margin_16)
        // The 16dp margin is applied above and below large article and movie ad rows only.
        binding.recyclerView.addItemDecoration(HomeTopItemDecoration(scrollToMargin))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time scrolling settles, playback is re-evaluated for whatever is now
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startRefreshLoop()
                }
            }
        })

        // Collected in the view lifecycle scope, so collection stops at onDestroyView and restarts
        // against the new binding on the next onViewCreated.
        viewModel.state
            .onEach { state ->
                binding.setLoading(state.isError2)
                binding.refreshLayout.isRefreshing = state.isLoading2
                binding.setEmpty(state.noticeBadge)

                // A null service icon item or a null or empty slider model leaves the previously
                // submitted list in place; every other section is resubmitted on each emission.
                state.serviceIconAdapterItem?.let { serviceIconAdapter.submitList(listOf(it)) }
                if (state.sliderModel != null && state.sliderModel.items.isNotEmpty()) {
                    sliderAdapter.submitList(state.sliderModel.items.toMutableList())
                }

                movieAdapter.submitList(state.latestArticleHeader)
                categoryAdapter.submitList(state.latestArticleCategories)
                latestArticleAdapter.submitList(state.latestArticles)
                latestArticleShowMoreAdapter.submitList(state.latestArticleFooter)
                bannerAdapter.submitList(state.visualAdvertisementBanner)
                serviceAreaAdapter.submitList(state.serviceAdapterItem)
                ebookAreaAdapter.submitList(state.ebookAdapterItem)
                webOriginalShowMoreAdapter.submitList(state.webOriginalHeader)
                webOriginalStoryAreaAdapter.submitList(state.webOriginalStories)
                premiumArticleAdapter.submitList(state.webOriginalArticles)
                webOriginalShowMoreButtonAdapter.submitList(state.webOriginalFooter)
                categoryAreaAdapter.submitList(state.categoryAdapterItem)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.sideEffects
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Published only now, so scrollToTop and the snackbar action see a fully set-up view.
        this.binding = binding
        // Starts the load sequence once both collectors are running, so the resulting state and
        // CompleteDesignConfig event are not missed.
        viewModel.checkDesignConfig()
    }

}
