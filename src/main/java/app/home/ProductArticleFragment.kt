/*
 * Shows one product as a single scrolling list made of six adapters chained in a ConcatAdapter,
 * filled from the view model's state flow. Taps are forwarded to the view model, which answers
 * with one-off effects. This fragment turns those effects into comment-screen launches, dialogs or
 * calls on the purchase manager. Purchase manager events come back here, and a successful purchase
 * is passed on to the view model. The product id and title live in the fragment arguments, so
 * instances need newInstance, because requireArguments throws when no bundle was set.
 */
package app.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.article2.ArticleAdapter2
import app.article2.CommentAdapter as CommentAdapter2
import app.binding.ProductArticleBinding
import adapter.CommentAdapter
import adapter.ImageListAdapter
import adapter.ProductGroupAdapter
import adapter.ProductGroupItem
import adapter.SectionAdapter
import adapter.SectionItem
import app.support.AppUtils
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductArticleActivity
import app.article.ProductViewModel as ProductArticleViewModel
import jp.welvalin.tokyocalendarandroid.activity.ProductPurchaseHistoryActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import billing.PurchaseManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 作品記事一覧画面
 */
class ProductArticleFragment : BaseFragment(R.layout.fragment_product_article) {

    companion object {
        /**
         * Both values go into the arguments bundle rather than constructor fields, so the
         * framework can rebuild the fragment with them after recreation.
         */
        fun newInstance(productId: Int, productTitle: String): ProductArticleFragment {
            val fragment = ProductArticleFragment()
            val arguments = bundleOf(
                "product_id" to productId,
                "product_title" to productTitle,
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Delegating to a Lazy reads the bundle once, on first use, not at construction time when no
     * arguments exist yet.
     */
    private val productIdLazy = lazy { requireArguments().getInt("product_id") }
    private val productId by productIdLazy

    /**
     * A missing title becomes an empty string, so the toolbar and the screen log never receive
     * null.
     */
    private val productTitleLazy = lazy { requireArguments().getString("product_title").orEmpty() }
    private val productTitle by productTitleLazy

    /**
     * First touched in onCreate, so requireContext runs only after the fragment is attached.
     */
    private val billingManagerLazy = lazy { PurchaseManager(requireContext()) }
    private val billingManager by billingManagerLazy
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes that recreate the fragment.
     */
    private val viewModelLazy: kotlin.Lazy<ProductArticleViewModel> = viewModels()
    private val viewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, in onCreate, makes the manager a lifecycle observer before
        // onViewCreated starts collecting its purchaseEventFlow.
        lifecycle.addObserver(billingManager)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a launched activity is counted as another
        // screen view.
        logScreen(
            FirebaseAnalyticsScreen(
                Screen.ProductArticle(productId, productTitle)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ProductArticleBinding.bind(view)

        binding.toolbar.title = productTitle
        // Finishes the whole host activity instead of popping this fragment.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        binding.swipeRefresh.setColorSchemeResources(R.color.oliveGreen)
        // The refresh spinner is cleared only inside the state collector, so it stops when the
        // state flow next emits.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchProduct(productId = productId)
        }

        // Purchase and restore taps go to the view model, not the billing manager; billing calls
        // happen only when ClickPurchase or ClickRestore effects reach handleEvent.
        binding.buyButton.setOnClickListener {
            viewModel.onPurchaseClick()
        }

        binding.firstButton.setOnClickListener {
            viewModel.onRestoreClick()
        }

        binding.secondButton.setOnClickListener {
            val intent = Intent(requireContext(), ProductPurchaseHistoryActivity::class.java)
            startActivity(intent)
        }

        val imageListAdapter = ImageListAdapter()
        // This is the CommentAdapter from the adapter package, not the aliased CommentAdapter2
        // built below; it takes only the show-more callback.
        val commentAdapter = CommentAdapter(::clickShowMoreComment)
        // Gets the view's lifecycle rather than the fragment's, so whatever it ties to a lifecycle
        // ends with the view.
        val articleAdapter = ArticleAdapter2(
            lifecycle = viewLifecycleOwner.lifecycle,
            clickPhoto = this::clickArticlePhoto,
            clickInterested = this::clickInterested,
            sendMovieEvent = this::sendMovieEvent,
        )
        val sectionAdapter = SectionAdapter(
            this::clickArticle,
        )
        val commentListAdapter = CommentAdapter2(
            this::clickPost,
            this::clickShowMoreComment,
            this::clickReply,
            this::clickCommentGood,
            this::clickCommentReport,
        )
        val productGroupAdapter = ProductGroupAdapter(
            this::clickProduct,
        )

        // Rows appear in the order added: header images, description, articles, episode section,
        // comment list, recommendations. Every adapter gets at most one item except
        // articleAdapter, which takes the whole displayArticles list.
        val concatAdapter = ConcatAdapter().apply {
            addAdapter(imageListAdapter)
            addAdapter(commentAdapter)
            addAdapter(articleAdapter)
            addAdapter(sectionAdapter)
            addAdapter(commentListAdapter)
            addAdapter(productGroupAdapter)
        }

        binding.articleList.adapter = concatAdapter

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the new binding on the next onViewCreated.
        viewModel.state.onEach { state ->
            binding.swipeRefresh.isRefreshing = false
            binding.setFree(state.isPurchased)

            // Empty or null sections are skipped, not cleared, so an adapter keeps its last item.
            // For example, a refresh that returns no recommendations still shows the old product
            // row.
            if (state.headerImagePaths.isNotEmpty()) {
                imageListAdapter.submitList(
                    listOf(ImageListAdapter.ImageListItem(state.headerImagePaths))
                )
            }

            state.product?.let { product ->
                commentAdapter.submitList(listOf(CommentAdapter.CommentItem(product, state.hasDescriptionArticle)))
            }

            // Unlike the other sections, this one is always submitted, so an empty list clears the
            // articles.
            articleAdapter.submitList(state.displayArticles)

            if (state.serializedArticles.isNotEmpty()) {
                // A null product gives an empty volume string inside the formatted section title.
                val title = getString(R.string.title_product_episode_volume, state.product?.volString.orEmpty())
                sectionAdapter.submitList(
                    listOf(
                        SectionItem(
                            title,
                            state.serializedArticles,
                            state.isPurchased,
                        )
                    )
                )
            }

            state.commentListModel?.let {
                commentListAdapter.submitList(listOf(it))
            }

            if (state.recommendProducts.isNotEmpty()) {
                productGroupAdapter.submitList(
                    listOf(ProductGroupItem(products = state.recommendProducts))
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Effects and billing events are collected in the same view scope and handled in the order
        // each flow emits.
        viewModel.effects.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        billingManager.purchaseEventFlow.onEach(::handleBillingEvent).launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on every view creation, including a return from the back stack, even when the view
        // model already holds state.
        viewModel.fetchProduct(productId)
    }

    private fun handleEvent(effect: ProductArticleViewModel.Effect) {
        when (effect) {
            ProductArticleViewModel.Effect.ShowErrorDialog -> {
                AppUtils.showDialogWithMessage(
                    requireActivity(),
                    R.string.dialog_send_error
                )
            }

            is ProductArticleViewModel.Effect.ClickReply -> {
                // An article id of 0 counts as no target, and the tap is dropped without any
                // message.
                if (effect.articleId != 0) {
                    val intent = Intent(requireContext(), ArticleCommentActivity::class.java).apply {
                        putExtra("target_id", effect.articleId)
                        // All three comment intents open page 1. Reply adds is_directly_post and
                        // the replied comment, show-more adds product_identifier, and post adds
                        // both is_directly_post and product_identifier.
                        putExtra("article_page", 1)
                        putExtra("comment_code", effect.commentCode)
                        putExtra("is_directly_post", true)
                        putExtra("reply_comment", effect.comment)
                    }
                    startActivity(intent)
                }
            }

            is ProductArticleViewModel.Effect.ClickShowMoreComment -> {
                if (effect.articleId != 0) {
                    val intent = Intent(requireContext(), ArticleCommentActivity::class.java).apply {
                        putExtra("target_id", effect.articleId)
                        putExtra("article_page", 1)
                        putExtra("comment_code", effect.commentCode)
                        putExtra("product_identifier", effect.productIdentifier)
                    }
                    startActivity(intent)
                }
            }

            is ProductArticleViewModel.Effect.ClickPost -> {
                if (effect.articleId != 0) {
                    val intent = Intent(requireContext(), ArticleCommentActivity::class.java).apply {
                        putExtra("target_id", effect.articleId)
                        putExtra("article_page", 1)
                        putExtra("comment_code", effect.commentCode)
                        putExtra("is_directly_post", true)
                        putExtra("product_identifier", effect.productIdentifier)
                    }
                    startActivity(intent)
                }
            }

            is ProductArticleViewModel.Effect.ClickPurchase -> {
                billingManager.launchPurchase(requireActivity(), effect.productIdentifier, 0)
            }

            is ProductArticleViewModel.Effect.ClickRestore -> {
                billingManager.restorePurchase(effect.productIdentifier)
            }

            // Shown as a toast rather than a dialog.
            ProductArticleViewModel.Effect.ShowAlreadyGoodMessage -> {
                AppUtils.showToast(requireActivity(), R.string.message_already_good)
            }

            is ProductArticleViewModel.Effect.NoOpEffect -> {
                // Shows the comment-report-complete dialog for this effect.
                AppUtils.showDialogWithMessage(
                    requireActivity(),
                    R.string.dialog_comment_report_complete,
                )
            }
        }
    }

    private fun handleBillingEvent(purchaseEvent: PurchaseManager.PurchaseEvent) {
        when (purchaseEvent) {
            is PurchaseManager.PurchaseEvent.ShowErrorDialog -> {
                AppUtils.showDialogWithMessage(requireContext(), purchaseEvent.messageRes)
            }

            is PurchaseManager.PurchaseEvent.SucceedPurchase -> {
                // This is the only billing event that reaches the view model; the other events
                // just show dialogs.
                viewModel.onPurchaseVerified(purchaseEvent.purchase)
            }

            is PurchaseManager.PurchaseEvent.RestorePurchase -> {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.error_iab_restoring_in_purchasing_with_pending
                )
            }

            PurchaseManager.PurchaseEvent.Disconnected -> {
                // Pressing the dialog's button finishes the host activity, so the screen is left
                // after the billing connection drops.
                val listener = DialogInterface.OnClickListener { _, _ ->
                    activity?.finish()
                }
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.error_iab_connect_google_play,
                    listener
                )
            }
        }
    }

    /**
     * These handlers only forward to the view model; navigation happens later, when the matching
     * effect arrives in handleEvent.
     */
    private fun clickPost(productId: Int) {
        viewModel.onCommentPostClick(productId)
    }

    private fun clickShowMoreComment(productId: Int) {
        viewModel.onShowMoreClick(productId)
    }

    private fun clickReply(targetId: Int, comment: Comment) {
        viewModel.onReplyClick(targetId, comment)
    }

    private fun clickCommentGood(commentId: Int, good: Boolean) {
        viewModel.onGoodClick(commentId, good)
    }

    private fun clickCommentReport(commentId: Int) {
        // Reporting needs confirmation: onReportClick is called only from the positive button, and
        // no action is given for the other button.
        AppUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.dialog_comment_report_start),
            { _, _ ->
                viewModel.onReportClick(commentId)
            },
            null
        )
    }

    private fun clickProduct(product: Product) {
        // Opens a new product activity for the recommended product, stacked on top of the current
        // one.
        val intent = ProductArticleActivity.createIntent(requireContext(), product.id, product.title)
        startActivity(intent)
    }

    private fun clickArticle(article: Article) {
        // Articles with movieCode 20 get their intent from AppUtils. All others open
        // ArticleActivity directly, with from_product set and a transition label string.
        if (article.movieCode == 20) {
            startActivity(AppUtils.createArticleIntent(requireContext(), article))
        } else {
            val intent = Intent(requireContext(), ArticleActivity::class.java).apply {
                putExtra("article_id", article.id)
                putExtra("article_caption", article.articleCaption)
                putExtra("from_product", true)
                putExtra("from_transition_detail", getString(R.string.ga_sv_from_transition_story_from_etc))
            }
            startActivity(intent)
        }
    }

    /**
     * The article adapter requires photo and interest callbacks; on this screen both are accepted
     * and ignored.
     */
    private fun clickArticlePhoto(articlePart: ArticlePart) {
        // do nothing
    }

    private fun clickInterested(articlePart: ArticlePart, isInterested: Boolean) {
        // do nothing
    }

    /**
     * Movie events from the article adapter are wrapped in FirebaseAnalyticsEvent and sent through
     * the inherited logEvent.
     */
    private fun sendMovieEvent(event: Event) {
        logEvent(FirebaseAnalyticsEvent(event))
    }
}
