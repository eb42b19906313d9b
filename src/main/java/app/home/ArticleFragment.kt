/*
 * Shows one page of an article as a single scrolling list built from many small adapters joined in
 * a ConcatAdapter, each fed zero or one item from the view model's UI state. onViewCreated wires
 * the adapters to click handlers, collects uiState to resubmit every section on each emission,
 * collects effectFlow for one-off events, and then calls fetchContent with the article id and page
 * read from the fragment arguments. The click handlers start other activities with intents, log
 * analytics events, or call back into the view model. The purchase sheet, the premium sheet and
 * pull-to-refresh all end in another fetchContent call. The video layout drives full-screen mode,
 * which switches orientation, hides the toolbar and system bars, and enables a back-press callback
 * that goes to the video layout.
 */
package app.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.article.ArticleViewModel
import app.article2.AdBannerAdapter
import app.article2.AdBannerListAdapter
import app.article2.ArticleAdapter
import app.article2.ArticleAdapter2
import app.article2.ArticleHeaderAdapter
import app.article2.ArticleListAdapter
import app.article2.ArticlePhotoListAdapter
import app.article2.ArticleSectionAdapter
import app.article2.BannerAdapter
import app.article2.ButtonAdapter
import app.article2.CommentAdapter
import app.article2.ContentPriceListAdapter
import app.article2.ImageAdapter
import app.article2.PageListAdapter
import app.article2.PresentListAdapter
import app.article2.RestaurantListAdapter
import app.article2.CommentListModel
import app.article2.SameStoryArticleListModel
import app.article2.StoreBillingModel
import app.binding.ArticleFragmentBinding
import app.evrara.PremiumSubscriptionFragment
import app.evrara.PurchaseContentDialog
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import app.support.AdBannerType
import analytics.Analytics
import app.support.AppUtils
import app.support.ArticleNavigator
import app.support.ArticleType
import app.support.CartTypes
import app.support.CustomLink
import app.support.intOrDefault
import jp.welvalin.tokyocalendarandroid.utils.analytics.AnalyticsUtil
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ArticlePhotoActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.activity.search.ArticleTagResultActivity
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.ArticleTag
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.Present
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.RestaurantList
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import jp.welvalin.tokyocalendarandroid.view.ArticleVideoLayout
import jp.welvalin.tokyocalendarandroid.view.adapters.article.RecommendArticleViewAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArticleFragment: BaseFragment(R.layout.fragment_article) {
    /**
     * Packs every navigation input into the argument bundle; the lazy properties and
     * requireArguments calls below read them back by the same key strings, so the keys must match
     * in both places.
     */
    companion object Factory {
        fun newInstance(
            articleId: Int,
            articlePage: Int,
            ifFromNotice: Boolean,
            articleCaption: String,
            fromTransition: String,
            fromTransitionDetail: String,
            fromProduct: Boolean
        ): ArticleFragment {
            return ArticleFragment().apply {
                arguments = bundleOf(
                    "article_id" to articleId,
                    "article_page" to articlePage,
                    "if_from_notice" to ifFromNotice,
                    "article_caption" to articleCaption,
                    "from_transition" to fromTransition,
                    "from_transition_detail" to fromTransitionDetail,
                    "from_product" to fromProduct
                )
            }
        }
    }
    /**
     * Assigned in onViewCreated; the back-press callback, the uiState collector and onPause all
     * use it, so they depend on the view having been created.
     */
    private lateinit var binding: ArticleFragmentBinding
    /**
     * Created disabled in onCreate and enabled only while the video is full screen (mode 0 in
     * onFullScreenChanged), so at other times back presses reach the activity as usual.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Yields -1 when the key is missing; it is sent to analytics as text and used as the target id
     * for the comment, photo and page intents.
     */
    private val articleId by lazy {  requireArguments().getInt("article_id", -1) }
    /**
     * Defaults to 1; the next-page button opens articlePage + 1, so page 2 leads to page 3.
     */
    private val articlePage by lazy { requireArguments().getInt("article_page", 1) }
    /**
     * Set in onViewCreated through toString(), so a null argument becomes the literal text "null"
     * here; it feeds banner screen ids and is forwarded to the next page.
     */
    private lateinit var articleCaption: String
    private val captionArg by lazy{requireArguments().getString("article_caption")}
    /**
     * When true, the super banner and all five numbered banners stay empty, and goToPage forwards
     * the flag so later pages keep that behaviour.
     */
    private val fromProductArg by lazy { requireArguments().getBoolean("from_product") }

    private val viewModel: ArticleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle as owner and started disabled (false), so it only
        // intercepts back while full screen has turned it on.
        backPressedCallback = activity?.onBackPressedDispatcher?.addCallback(this, false) {
            binding.videoLayout.clickPlayButton()
        }
    }

    /**
     * Logs a screen view on every resume, not only the first, using the arguments as they are at
     * that moment.
     */
    override fun onResume() {
        super.onResume()

        // screen event
        with(FirebaseAnalyticsScreen(
            Screen.Article(
                articleId = articleId.toString(),
                // captionArg may be null, so "" is sent instead of "null"
                articleName =  captionArg ?: "",
                pageNo = articlePage.toString(),
                fromTransition = requireArguments().getString("from_transition", "")
            )
        )) {
            // Inside with, this is the FirebaseAnalyticsScreen built above, so that object is what
            // gets logged.
            logScreen(this)
        }
    }

    override fun onPause() {
        // After the first pause from_transition is removed, so later resumes of the same fragment
        // report the getString default "" instead of the original source.
        requireArguments().getString("from_transition")?.run {
            if (isNotEmpty()) {
                requireArguments().remove("from_transition")
            }
        }

        super.onPause()
        // The video stops whenever the fragment leaves the foreground; it is not resumed in
        // onResume.
        binding.videoLayout.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already created from the layout passed to BaseFragment, so no
        // inflation happens here.
        binding = ArticleFragmentBinding.bind(view)
        articleCaption = captionArg.toString()
        // Pull-to-refresh reruns fetchContent with the same id and page.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Create the header adapter
        val headerAdapter = ArticleHeaderAdapter(::goToStoryArticles, ::clickTag)
        // Renders uiState.articleParts; it receives the view lifecycle (not the fragment's)
        // together with the photo, reaction and movie-event callbacks.
        val article2Adapter = ArticleAdapter2(
            lifecycle = viewLifecycleOwner.lifecycle,
            clickPhoto = ::clickArticlePhoto,
            clickInterested = ::clickInterested,
            sendMovieEvent = ::sendMovieEvent
        )
        val articleAdapter = ArticleAdapter(::clickShare, ::clickFavorite, ::clickCommentButton)
        val imageAdapter = ImageAdapter()
        val presentAdapter = PresentListAdapter(::clickPresentApply)
        // Shown only when nextPageInfo asks for next-page text; a tap opens the following page as
        // a new activity.
        val buttonAdapter =
            ButtonAdapter {
                goToPage(articlePage + 1)
            }
        val purchaseAdapter = ContentPriceListAdapter(::clickPurchase)
        val storeBannerAdapter = BannerAdapter(::clickStoreBanner)

        // Page taps pass the chosen page number straight to goToPage.
        val pageAdapter = PageListAdapter(::goToPage)
        val photosAdapter = ArticlePhotoListAdapter(::goToArticlePhoto)

        val restaurantAdapter = RestaurantListAdapter(::clickRestaurant)
        val adBannerAdapter = AdBannerAdapter(::openPremiumSubscription)
        val commentListAdapter = CommentAdapter(
            ::clickPost,
            ::clickShowMoreComment,
            ::clickReply,
            ::clickCommentGood,
            ::clickCommentReport
        )
        // The recommend, same-story, ranking and new-article adapters all route to
        // openRecommendArticle and differ only in the ArticleSource passed.
        val recommendArticleAdapter = RecommendArticleViewAdapter { it: ResArticle ->
            openRecommendArticle(it, AnalyticsUtil.ArticleSource.RECOMMEND)
        }
        val sectionViewAdapter = ArticleSectionAdapter(
            { it: ResArticle -> openRecommendArticle(it, AnalyticsUtil.ArticleSource.SAME_STORY) },
            ::goToStoryArticles
        )
        val recommendListAdapter = ArticleListAdapter { it: ResArticle ->
            openRecommendArticle(it, AnalyticsUtil.ArticleSource.RECOMMEND)
        }
        val rankingListAdapter = ArticleListAdapter { it: ResArticle ->
            openRecommendArticle(it, AnalyticsUtil.ArticleSource.RANKING)
        }
        val newListAdapter = ArticleListAdapter { it: ResArticle ->
            openRecommendArticle(it, AnalyticsUtil.ArticleSource.NEW)
        }
        val superBannerAdapter = AdBannerListAdapter(::clickBanner)
        val articleBannerAdapter = AdBannerListAdapter(::clickBanner)
        // Five identical banner adapters, interleaved below with the recommendation sections;
        // index i shows adBanners[i] when the matching has...BannerAd flag is set.
        val bannerAdapterList = List(5) { AdBannerListAdapter(::clickBanner) }

        // Combine all adapters
        val concatAdapter = ConcatAdapter().apply {
            addAdapter(superBannerAdapter)
            addAdapter(headerAdapter)
            addAdapter(articleAdapter)
            addAdapter(imageAdapter)
            addAdapter(article2Adapter)
            addAdapter(presentAdapter)
            addAdapter(buttonAdapter)
            addAdapter(purchaseAdapter)
            addAdapter(storeBannerAdapter)
            addAdapter(pageAdapter)
            addAdapter(photosAdapter)
            addAdapter(articleBannerAdapter)
            addAdapter(restaurantAdapter)
            addAdapter(adBannerAdapter)
            addAdapter(commentListAdapter)

            // add 1st banner
            addAdapter(bannerAdapterList[0])
            addAdapter(recommendArticleAdapter)
            addAdapter(sectionViewAdapter)

            // add 2nd banner
            addAdapter(bannerAdapterList[1])
            addAdapter(recommendListAdapter)

            // add 3rd banner
            addAdapter(bannerAdapterList[2])
            addAdapter(rankingListAdapter)

            // add 4th banner
            addAdapter(bannerAdapterList[3])
            addAdapter(newListAdapter)

            // add 5th banner
            addAdapter(bannerAdapterList[4])
        }

        binding.articleList.adapter = concatAdapter

        // Each emission resubmits every section from the state alone, so the latest state fully
        // decides what is shown; collection runs in the view lifecycle scope and stops when the
        // view is destroyed.
        viewModel.uiState.onEach { uiState ->
            binding.setRefreshing(uiState.isError)
            binding.toolbar.title = uiState.articleCaption

            // setVideo is called again with a new callback object on every state emission.
            binding.videoLayout.setVideo(viewLifecycleOwner, uiState.moviePath, uiState.movieThumbnailPath, object : ArticleVideoLayout.PlaybackCallback {
                override fun onHideControls() {
                    // Hiding the controls is treated as the start of playback for analytics.
                    logEvent(FirebaseAnalyticsEvent(Event.Article.StartMovie(articleId.toString(), articlePage.toString())))
                }

                override fun onCompletion() {
                    logEvent(FirebaseAnalyticsEvent(Event.Article.FinishMovie(articleId.toString(), articlePage.toString())))
                }

                override fun onFullScreenChanged(mode: Int) {
                    // Only modes 1 and 0 are handled; 1 restores portrait, the toolbar and the
                    // bars and disables back interception, 0 does the reverse; any other value
                    // changes nothing.
                    when(mode){
                        1 -> {
                            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            binding.toolbar.visibility = View.VISIBLE
                            showSystemBars()
                            backPressedCallback?.isEnabled = false
                        }
                        0 -> {
                            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            binding.toolbar.visibility = View.GONE
                            hideSystemBars()
                            backPressedCallback?.isEnabled = true
                        }
                    }
                }
            })

            // article started from "move to comment" notification process here.
            if (arguments?.getBoolean("if_from_notice", false) == true) {
                if (articleId != 0) {
                    val intent = Intent(appContext, ArticleCommentActivity::class.java)
                    intent.putExtra("target_id", articleId)
                    intent.putExtra("article_page", 1)
                    intent.putExtra("comment_code", uiState.commentShowState?.commentCode)
                    intent.putExtra("sort_order", 20)
                    startActivity(intent)
                }
                arguments?.remove("if_from_notice")
            }

            // The header row carries productInfo and appears only when isCaptionVisible is true.
            headerAdapter.submitList(if(uiState.isCaptionVisible) listOf(uiState.productInfo) else emptyList())
            article2Adapter.submitList(uiState.articleParts)
            // One row holding commentState, or none when it is null.
            articleAdapter.submitList(
                uiState.commentState?.let {
                    listOf(it)
                } ?: emptyList()
            )

            imageAdapter.submitList(
                uiState.thumbnailImagePath?.let {
                    listOf(it)
                } ?: emptyList()
            )

            // Wrapping in a list and calling filterNotNull gives one present row or an empty list.
            presentAdapter.submitList(listOf(uiState.present).filterNotNull())
            buttonAdapter.submitList(if (uiState.nextPageInfo?.isShowNextPageText() == true) listOf(uiState.nextPageInfo) else emptyList())

            // The price row needs both conditions: premium-locked and a non-null contentPrice. For
            // example, locked with a null price gives an empty list, and so does unlocked with any
            // price.
            purchaseAdapter.submitList(uiState.isPremiumLocked().takeIf { it }?.let {
                uiState.contentPrice?.let {
                    listOf(it)
                } ?: emptyList()
            } ?: emptyList())
            // The store banner shows only when adContents is non-null and shouldShowAd() returns
            // true.
            storeBannerAdapter.submitList(uiState.adContents?.shouldShowAd()?.takeIf { it }?.let { listOf(uiState.adContents) } ?: emptyList<StoreBillingModel>())

            // Each takeIf below turns a null value or a failed check into an empty list, so a
            // section appears only when its model says it has something to show.
            pageAdapter.submitList(uiState.pageInfo?.takeIf { it.showPager }?.let { listOf(uiState.pageInfo) } ?: emptyList())
            photosAdapter.submitList(uiState.paidState?.takeIf { it.hasPhotos() }?.let { listOf(uiState.paidState) } ?: emptyList())
            restaurantAdapter.submitList(uiState.restaurantList?.takeIf { it.hasRestaurants }?.let { listOf(uiState.restaurantList) } ?: emptyList<RestaurantList>())
            // This adapter receives only the image path of the premium induction banner, not the
            // banner object.
            adBannerAdapter.submitList(uiState.premiumInductionBanner?.let { listOf(it.imagePath) } ?: emptyList())

            recommendArticleAdapter.submitList(uiState.recommendsRest?.takeIf { it.hasArticles() }?.let { listOf(uiState.recommendsRest) } ?: emptyList())
            commentListAdapter.submitList(uiState.commentShowState?.takeIf { it.hasVisibleComments() }?.let { listOf(uiState.commentShowState) } ?: emptyList<CommentListModel>())
            sectionViewAdapter.submitList(uiState.sameStoryArticles?.takeIf { it.hasArticles() }?.let { listOf(uiState.sameStoryArticles) } ?: emptyList<SameStoryArticleListModel>())
            recommendListAdapter.submitList(uiState.recommendsTop?.takeIf { it.hasArticles() }?.let { listOf(uiState.recommendsTop) } ?: emptyList())
            rankingListAdapter.submitList(uiState.rankingArticle?.takeIf { it.hasArticles() }?.let { listOf(uiState.rankingArticle) } ?: emptyList())
            newListAdapter.submitList(uiState.newArticles?.takeIf { it.hasArticles() }?.let { listOf(uiState.newArticles) } ?: emptyList())

            // The super banner is suppressed for articles opened from a product even when the
            // state has one.
            superBannerAdapter.submitList(
                if (uiState.superAdBanner != null && !fromProductArg) {
                    listOf(uiState.superAdBanner)
                } else {
                    emptyList()
                }
            )
            articleBannerAdapter.submitList(
                uiState.articleAdBanner?.let {
                    listOf(it)
                } ?: emptyList()
            )
            // bannersList is indexed only when the matching flag is true and the article is not
            // from a product, so a set flag requires at least index + 1 entries, e.g. five entries
            // for hasFifthBannerAd.
            val bannersList = uiState.adBanners
            bannerAdapterList[0].submitList(uiState.takeIf { it.hasBannerAd }
                ?.let { if (!fromProductArg) listOf(bannersList[0]) else emptyList() } ?: emptyList())
            bannerAdapterList[1].submitList(uiState.takeIf { it.hasSecondBannerAd }
                ?.let { if (!fromProductArg) listOf(bannersList[1]) else emptyList() } ?: emptyList())
            bannerAdapterList[2].submitList(uiState.takeIf { it.hasThirdBannerAd }
                ?.let { if (!fromProductArg) listOf(bannersList[2]) else emptyList() } ?: emptyList())
            bannerAdapterList[3].submitList(uiState.takeIf { it.hasFourthBannerAd }
                ?.let { if (!fromProductArg) listOf(bannersList[3]) else emptyList() } ?: emptyList())
            bannerAdapterList[4].submitList(uiState.takeIf { it.hasFifthBannerAd }
                ?.let { if (!fromProductArg) listOf(bannersList[4]) else emptyList() } ?: emptyList())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // One-off effects such as toasts, dialogs and the purchase sheet come through a separate
        // flow, so they are handled once rather than redrawn with the state.
        viewModel.effectFlow.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        // The first fetch runs after both collectors are launched on the view lifecycle; refresh,
        // the purchase sheet and the premium sheet repeat the same call.
        viewModel.fetchContent(articleId, articlePage)
    }

    /**
     * Method help to show [WindowInsets.Type.systemBars]
     */
    private fun showSystemBars() {
        // On R and above the insets controller shows the bars; older versions reset
        // systemUiVisibility to 0, which clears every flag hideSystemBars set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val insetsController = binding.root.windowInsetsController
            insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            requireActivity().window.decorView.systemUiVisibility = 0
        }
    }

    /**
     * Hide system bars to display app in Full Screen
     */
    private fun hideSystemBars(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // SDK 30 이상
            binding.root.windowInsetsController?.let { it.hide(WindowInsets.Type.systemBars())
                // Swiping from an edge shows the bars briefly without leaving full screen.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            }
        } else {
            // The layout flags keep the content laid out behind the bars, the hide flags remove
            // them, and immersive sticky hides them again after a swipe.
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private fun openRecommendArticle(item: ResArticle, sources: AnalyticsUtil.ArticleSource) {
        // The tap event is skipped when movieCode is "20"; the article opens either way.
        if (item.movieCode != "20") {
            logEvent(FirebaseAnalyticsEvent(Event.Article.RecommendTap(sources.label)))
        }
        // Both from-transition strings are the recommend ones whatever the source, so the source
        // shows up only in the tap event above.
        ArticleNavigator.openArticle(requireContext(), item, getString(R.string.ga_sv_from_transition_recommend), getString(R.string.ga_sv_from_transition_article_recommend))
    }

    private fun clickArticlePhoto(item: ArticlePart) {
        // articlePart을 클릭하여 link 처리
        val url = item.imageLinkToUrl
        // A part with a link URL opens that link; a part without one may open the photo viewer,
        // subject to the premium and aspect-ratio checks below.
        if(!url.isNullOrEmpty()) {
            val customLink = CustomLink.create(requireContext(), url)
            // The link is rejected when it is ERROR or an UNKNOWN link in the app scheme; only
            // intent-scheme links get the error dialog, and the other rejections return silently.
            if (customLink.linkType == CustomLink.LinkType.ERROR || (customLink.linkType == CustomLink.LinkType.UNKNOWN && customLink.isAppScheme())) {
                if (customLink.isIntentScheme())
                    AppUtils.showDialogWithMessage(requireContext(), R.string.error_url_missing)
                return
            }
            // If createIntent returns null, the tap does nothing.
            customLink.createIntent()?.let { startActivity(it) }
        }else{
            //check for premium article. If article is premium and user is not premium user then show message
            val isLoggedIn  = UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
            // Preview is blocked when the article is premium and the stored premium flag is false,
            // or when the content is premium-locked and not purchased; either case shows a toast
            // and opens nothing.
            if((viewModel.uiState.value.isPremium && !isLoggedIn) || (viewModel.uiState.value.isPremiumLocked() && !viewModel.uiState.value.isPurchased)){
                return AppUtils.showToast(requireContext(),R.string.message_prohibit_preview)
            }
            // Very narrow images do not open the viewer: a ratio of 0.1 does nothing, while 0.2
            // exactly opens it.
            if (item.imageAspectRatio >= 0.2) {
                val intent = Intent(requireContext(), ArticlePhotoActivity::class.java)
                intent.putExtra("id", articleId.toString())
                intent.putExtra("imagePath", item.imagePath)
                startActivity(intent)
                return
            }
        }
    }

    /**
     * Both logging and navigation are skipped for an empty URL, so such a banner does nothing on
     * tap.
     */
    private fun clickBanner(item: AdBanner) {
        if(item.url.isNotEmpty()) {
            // The screen id joins id and caption with a colon, e.g. 123 and "Title" give
            // "123:Title".
            val screenId = "${articleId}:${articleCaption}"
            logEvent(
                FirebaseAnalyticsEvent(
                    Event.Article.BannerTap(
                        screenId,
                        item.dispPosition,
                        item.imageAlt,
                        item.url
                    )
                )
            )
        }

        if(item.url.isNotEmpty()){
            val customLink = CustomLink.create(requireContext(), item.url)
            // Only ERROR links are rejected here, unlike clickArticlePhoto, which also rejects
            // unknown app-scheme links.
            if (customLink.linkType == CustomLink.LinkType.ERROR) {
                AppUtils.showDialogWithMessage(activity, R.string.error_url_missing)
                return
            }
            customLink.createIntent()?.let { startActivity(it) }
        }
    }

    /**
     * With a comment count of 0, is_directly_post is true and the comment screen opens in posting
     * mode; otherwise it opens as a list.
     */
    private fun clickCommentButton(commentCode: Int,commentCount:Int) {
        if (articleId != 0) {
            val intent = Intent(requireContext(), ArticleCommentActivity::class.java)
            intent.putExtra("target_id", articleId)
            intent.putExtra("article_page", 1)
            intent.putExtra("comment_code", commentCode)
            intent.putExtra("is_directly_post", commentCount == 0)
            // When the article came from a notice, sort_order 20 is added and the flag is then
            // removed, so only the first tap gets it.
            if (arguments?.getBoolean("if_from_notice", false) == true) {
                intent.putExtra("sort_order", 20)
            }
            arguments?.remove("if_from_notice")
            startActivity(intent)
        }
    }

    private fun clickCommentGood(commentCode: Int, isCommentGood: Boolean) {
        // Passes the current good state through to the view model, which decides what to send;
        // repeat taps can come back as an AlreadyGoodMessage effect.
        viewModel.sendCommentGood(commentCode,isCommentGood)
    }

    private fun clickCommentReport(commentCode: Int) {
        // The report is sent only from the dialog's confirm listener; the second listener is null.
        AppUtils.showConfirmDialog(requireActivity(), getString(R.string.dialog_comment_report_start),
            { dialog, id -> viewModel.sendCommentReport(commentCode) }, null)
    }

    /**
     * isFavorite is the current state, so the tap toggles it: true deletes the bookmark and false
     * saves it.
     */
    private fun clickFavorite(isFavorite: Boolean) {
        if(isFavorite) {
            viewModel.deleteBookmark()
        } else {
            viewModel.saveBookmark()
        }
    }

    /**
     * Method help to send good/no good
     */
    private fun clickInterested(item: ArticlePart, isGood: Boolean){
        // 좋아요/안좋아요 클릭을 Firebase event를 정의하여 처리
        // groupId, subGroupId 값을 설정
        val eventParam = Event.Article.ReactionTap(articleId,
            viewModel.uiState.value.articleCaption,
            articlePartGroupId = intOrDefault(item.groupId),
            articlePartSubGroupId = intOrDefault(item.subGroupId),
            articlePartReactionCode = if(isGood) 0 else 10,
            articlePartId = item.id,
            largeCaption = viewModel.uiState.value.articleParts.firstOrNull { it.groupId == item.groupId && it.largeCaption.isNotEmpty()}?.largeCaption ?: ""
        )

        logEvent(FirebaseAnalyticsEvent(eventParam))

        viewModel.reactToArticle(item.id, if(isGood) 0 else 10)
    }

    /**
     * Unlike clickShowMoreComment, this always sets is_directly_post to true.
     */
    private fun clickPost(commentCode: Int) {
        if (articleId != 0) {
            val intent = Intent(requireContext(), ArticleCommentActivity::class.java)
            intent.putExtra("target_id", articleId)
            intent.putExtra("article_page", 1)
            intent.putExtra("comment_code", commentCode)
            intent.putExtra("is_directly_post", true)
            startActivity(intent)
        }
    }

    /**
     * Branches on targetMember matching one of two fixed strings: the first needs login and the
     * stored premium flag, the second needs login only, and any other value opens the application
     * page with no checks.
     */
    private fun clickPresentApply(item: Present) {
        val isPremiumMember = UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
        if (item.targetMember == "\u30d7\u30ec\u30df\u30a2\u30e0\u4f1a\u54e1") {
            if (CartTypes.isLoggedIn() && isPremiumMember) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra(getString(R.string.title_web_view_extra), AppUtils.buildEventApplicationUrl(item.id))
                startActivity(intent)
            } else {
                AppUtils.showDialogWithMessage(activity, R.string.dialog_present_premium_member)
            }
        } else if (item.targetMember == "\u3059\u3079\u3066\u306e\u4f1a\u54e1") {
            if (CartTypes.isLoggedIn()) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra(getString(R.string.title_web_view_extra), AppUtils.buildEventApplicationUrl(item.id))
                startActivity(intent)
            } else {
                AppUtils.showDialogWithMessage(activity, R.string.dialog_present_login)
            }
        } else {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), AppUtils.buildEventApplicationUrl(item.id))
            startActivity(intent)
        }
    }

    /**
     * Delegates to the view model; the purchase sheet itself is shown only from the
     * PurchaseClicked effect in handleEvent.
     */
    private fun clickPurchase(){
        viewModel.clickPurchase()
    }

    /**
     * Same as clickPost but also passes the replied-to Comment as an extra.
     */
    private fun clickReply(commentcode: Int,comment: Comment) {
        if (articleId != 0) {
            val intent = Intent(requireContext(), ArticleCommentActivity::class.java)
            intent.putExtra("target_id", articleId)
            intent.putExtra("article_page", 1)
            intent.putExtra("comment_code", commentcode)
            intent.putExtra("is_directly_post", true)
            intent.putExtra("reply_comment", comment)
            startActivity(intent)
        }
    }

    /**
     * The restaurant id is appended to a fixed web address and opened with ACTION_VIEW.
     */
    private fun clickRestaurant(item: Int){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://restaurant-guide.example/restaurant/$item"))
        startActivity(intent)
    }

    private fun clickShare(item: String) {
        // The shared text is the given item text, a newline, and the article URL built from
        // articleId.
        val text = item + "\n" + AppUtils.buildArticleUrl(articleId)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // When no app can handle the share, a toast is shown instead of the chooser.
        if (shareIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(Intent.createChooser(shareIntent, null))
        } else {
            AppUtils.showToast(requireContext(), R.string.message_not_share_app)
        }
    }

    /**
     * Opens the comment list without is_directly_post, so the screen is not put into posting mode.
     */
    private fun clickShowMoreComment(commentCode: Int) {
        if (articleId != 0) {
            val intent = Intent(requireContext(), ArticleCommentActivity::class.java)
            intent.putExtra("target_id", articleId)
            intent.putExtra("article_page", 1)
            intent.putExtra("comment_code", commentCode)
            startActivity(intent)
        }
    }

    private fun clickStoreBanner(item: Product) {
        val intent = ProductArticleActivity.createIntent(requireContext(), item.id, item.title)
        startActivity(intent)
    }

    private fun clickTag(item: ArticleTag) {
        val eventParam = Event.Article.ArticleTagTap(articleTagId = item.id, articleTagName = item.hashTagName)
        logEvent(FirebaseAnalyticsEvent(eventParam))

        val intent = Intent(requireContext(), ArticleTagResultActivity::class.java)
        intent.putExtra("tag_id", item.id)
        intent.putExtra("tag_name", item.hashTagName)
        startActivity(intent)
    }

    /**
     * Uses the same extras as the photo path in clickArticlePhoto, but without the premium or
     * aspect-ratio checks.
     */
    private fun goToArticlePhoto(item: String) {
        val intent = Intent(requireContext(), ArticlePhotoActivity::class.java)
        intent.putExtra("id", articleId.toString())
        intent.putExtra("imagePath", item)
        startActivity(intent)
    }

    /**
     * Each page opens as a new ArticleActivity carrying the caption and from_product;
     * from_transition is not forwarded.
     */
    private fun goToPage(item: Int){
        val intent = Intent(requireContext(), ArticleActivity::class.java)
        intent.putExtra("article_id", articleId)
        intent.putExtra("article_page", item)
        intent.putExtra("article_caption", articleCaption)
        intent.putExtra("from_product", fromProductArg)
        startActivity(intent)
    }

    private fun goToStoryArticles( storyId: Int, type: Analytics.StoryPartsType){
        // A story id of 0 is ignored; otherwise the story list opens first and then the event for
        // the tapped part is logged, and any type other than the four listed logs nothing.
        if (storyId == 0) return

        startActivity(StoryArticleListActivity.createIntent(requireContext(),storyId.toString()))
        when (type) {
            Analytics.StoryPartsType.NAME -> {
                logEvent(FirebaseAnalyticsEvent(Event.Article.ArticleStoryNameTap(articleId.toString(), storyId.toString())))
            }
            Analytics.StoryPartsType.UPPER_BANNER -> {
                logEvent(FirebaseAnalyticsEvent(Event.Article.ArticleStoryUpperBannerTap(articleId.toString(), storyId.toString())))
            }
            Analytics.StoryPartsType.LOWER_BANNER -> {
                logEvent(FirebaseAnalyticsEvent(Event.Article.ArticleStoryLowerBannerTap(articleId.toString(), storyId.toString())))
            }
            Analytics.StoryPartsType.READ_MORE -> {
                logEvent(FirebaseAnalyticsEvent(Event.Article.ArticleStoryReadMoreTap( articleId.toString(), storyId.toString())))
            }
            else -> {}
        }
    }

    /**
     * Handles one-off effects from the view model; every branch shows a toast, a dialog or the
     * purchase sheet.
     */
    private fun handleEvent(effect: ArticleViewModel.Event) {
        when (effect) {
            is ArticleViewModel.Event.AlreadyGoodMessage -> {
                AppUtils.showToast(requireActivity(), R.string.message_already_good)
            }
            is ArticleViewModel.Event.AlreadyInterestedMessage -> {
                AppUtils.showToast(requireActivity(), R.string.message_already_processed)
            }
            is ArticleViewModel.Event.PurchaseClicked -> {

                // The purchase tap is logged before the sheet opens, using the ids and price
                // carried by the effect.
                val eventParam = Event.Article.PurchaseContentTap(effect.articleId, effect.priceId, effect.price)
                logEvent(FirebaseAnalyticsEvent(eventParam))

                val purchaseContentDialog = PurchaseContentDialog.newInstance(
                    contentId = effect.articleId,
                    contentType = ArticleType.ARTICLE,
                    imageUrl = effect.thumbnailImagePath,
                    caption = effect.caption,
                    priceId = effect.priceId,
                    priceCoin = effect.price
                )

                // When the sheet calls back, the article is fetched again so a completed purchase
                // unlocks the content.
                purchaseContentDialog.showPurchaseSheet(childFragmentManager){
                    viewModel.fetchContent(articleId,articlePage)
                }
            }
            is ArticleViewModel.Event.ErrorDialog -> {
                AppUtils.showDialogWithMessage(requireActivity(), R.string.dialog_send_error)
            }
            is ArticleViewModel.Event.CommentReportCompleted -> {
                AppUtils.showDialogWithMessage(requireContext(), R.string.dialog_comment_report_complete)

            }
        }
    }

    private fun openPremiumSubscription(ad: AdBannerType){
        // transitionDetail may be null when the argument is missing; the banner type is passed as
        // the source of the transition.
        val premium = PremiumSubscriptionFragment.newInstance(
            contentType = FirebaseParam.ContentType.ARTICLE,
            fromTransition = ad,
            transitionDetail = requireArguments().getString("from_transition_detail")
        )
       // Shown in the child fragment manager; its callback refetches the article so a new
       // subscription takes effect.
       premium.show(childFragmentManager) {
            viewModel.fetchContent(articleId,articlePage)
        }
    }

    private fun sendMovieEvent(event: Event) {
        // Movie events built by ArticleAdapter2 are logged unchanged.
        logEvent(FirebaseAnalyticsEvent(event))
    }

    /**
     * Same call as the initial load, with the unchanged article id and page.
     */
    private fun refresh(){
        viewModel.fetchContent(articleId,articlePage)
    }
}
