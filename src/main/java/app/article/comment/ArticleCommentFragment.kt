/*
 * Shows a paged list of comments for one target, routes each row's reply, like, image, link,
 * delete and report taps to screens or view model calls, and checks the user's right to post
 * before opening a post dialog. The arguments set by the factory are read lazily. onViewCreated
 * binds the layout, collects the view model's one-shot events and its state flow, then requests
 * the first fetch. Posting happens in a child CommentPostFragment dialog that answers through the
 * "sendResult" fragment result, which makes the view model refresh the list.
 */
package app.article.comment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.support.AppUtils
import app.support.CartTypes
import app.preference.BasePreferenceManager.StringPreferenceKey
import app.preference.UserPreferenceManager
import app.comment.ArticleCommentViewModel
import app.binding.FragmentArticleCommentBinding
import app.binding2.CommentAdapter
import app.home.BaseFragment
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ArticlePhotoActivity
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.CommentCode
import jp.welvalin.tokyocalendarandroid.models.RefactorComment
import jp.welvalin.tokyocalendarandroid.models.UserRankCode
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class ArticleCommentFragment : BaseFragment(R.layout.fragment_article_comment), ArticleCommentListener {

    companion object Factory {
        /**
         * A null productIdentifier is stored as an empty string. replyComment is stored as given
         * and read back with getParcelable in onReplyRequested.
         */
        fun newInstance(
            targetId: Int,
            articlePage: Int,
            sortOrder: Int,
            commentCode: Int,
            isDirectlyPost: Boolean,
            replyComment: Comment?,
            productIdentifier: String?
        ): ArticleCommentFragment {
            return ArticleCommentFragment().apply {
                arguments = bundleOf(
                    "target_id" to targetId,
                    "article_page" to articlePage,
                    "sort_order" to sortOrder,
                    "comment_code" to commentCode,
                    "is_directly_post" to isDirectlyPost,
                    "reply_comment" to replyComment,
                    "product_identifier" to (productIdentifier ?: "")
                )
            }
        }
    }

    /**
     * A missing key falls back to 0 here, to page 1 and to sort order 10 below. requireArguments
     * throws if the fragment was built without arguments, so go through newInstance.
     */
    private val targetId by lazy {
        requireArguments().getInt("target_id", 0)
    }

    private val articlePage by lazy {
        requireArguments().getInt("article_page", 1)
    }

    private val sortOrder by lazy {
        requireArguments().getInt("sort_order", 10)
    }

    /**
     * Mapped to the enum once, on first access, and then reused by every checkPostAuthority call.
     */
    private val commentCode by lazy {
        CommentCode.valueOf(requireArguments().getInt("comment_code", 0))
    }

    private val viewModel by viewModels<ArticleCommentViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is logged again when the user returns from an opened
        // activity.
        logScreen(FirebaseAnalyticsScreen(Screen.ArticleComment(targetId.toString(), articlePage.toString())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentArticleCommentBinding.bind(view, null)
        binding.setAdapter(this)
        // Registered on childFragmentManager because the post dialogs are shown there. Bound to
        // the view lifecycle, so a result is held until the view is started and dropped with the
        // view.
        childFragmentManager.setFragmentResultListener(
            "sendResult",
            this.viewLifecycleOwner
        ) { _, result ->
            // 送信した結果を元に再描画
            if (result.getBoolean("isSend")) {
                viewModel.onCommentPosted(
                    targetId,
                    articlePage,
                    sortOrder,
                    result.getBoolean("isParent")
                )
            }
        }
        // The function references are passed in the order of CommentAdapter's constructor
        // parameters. They are wired by position, so swapping two of them swaps the handlers.
        val commentAdapter = CommentAdapter(
            ::clickReply,
            ::clickGood,
            ::clickImage,
            ::clickOgp,
            ::clickDelete,
            ::clickCommentReport
        )
        binding.commentList.adapter = commentAdapter
        binding.closeButton.setOnClickListener {
            viewModel.loadAdBanner()
        }
        binding.sendButton.setOnClickListener {
            if (checkPostAuthority()) {
                showPostDialog()
            }
        }

        // Both collections run in the view lifecycle scope, so they stop when the view is
        // destroyed and start again with a new view.
        viewModel.uiEvents
            .onEach { event -> handleEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each state emission reapplies every binding. The block never suspends, so mapLatest's
        // cancellation of a stale block never interrupts it.
        viewModel.state
            .mapLatest { viewState ->
                binding.setMaxLines(articlePage)
                binding.setCommentCount(viewState.maxPageNo)
                binding.setCommentTitle(viewState.adBanner?.imagePath ?: "")
                commentAdapter.submitList(viewState.comments)
                // The empty view shows only after a load has completed and returned zero comments,
                // not while the first fetch is pending.
                binding.setEmpty(viewState.isCalled && viewState.commentCount == 0)
                if (viewState.isCalled) {
                    (activity as? ArticleCommentActivity)?.updateTitle(viewState.commentCount)
                }
                binding.setLoading(viewState.isCalled)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val isDirectlyPost = requireArguments().getBoolean("is_directly_post", false)
        // onViewCreated runs again after a configuration change or a back-stack return, so this
        // fetch repeats each time.
        viewModel.fetchComments(
            targetId,
            articlePage,
            sortOrder,
            isDirectlyPost
        )
    }

    /**
     * Turns each one-shot view model event into a dialog, a navigation step or a follow-up view
     * model call.
     */
    private fun handleEvent(event: ArticleCommentViewModel.Event) {
        when (event) {
            is ArticleCommentViewModel.Event.ShowError -> {
                AppUtils.showDialogWithMessage(requireActivity(), R.string.dialog_send_error)
            }

            is ArticleCommentViewModel.Event.ReportCompleted -> {
                onReplyRequested()
            }

            is ArticleCommentViewModel.Event.DeleteCompleted -> {
                // The view model receives the deleted id along with the current paging and sort
                // values so it can rebuild the list.
                viewModel.onCommentDeleted(targetId, articlePage, sortOrder, event.deleteCommentId)
            }

            is ArticleCommentViewModel.Event.AdBannerClicked -> {
                openAdBanner(event.adBanner)
            }

            is ArticleCommentViewModel.Event.MovePage -> {
                (activity as? ArticleCommentActivity)?.loadPage(event.pageNo)
            }

            is ArticleCommentViewModel.Event.ShowGeneralMessage -> {
                AppUtils.showDialogWithMessage(
                    requireActivity(),
                    R.string.dialog_comment_report_complete
                )
            }
        }
    }

    /**
     * A null or empty URL does nothing. Otherwise an extracted article id wins over a store id,
     * and anything else opens in an external viewer through ACTION_VIEW.
     */
    private fun openAdBanner(adBanner: AdBanner) {
        if (!TextUtils.isEmpty(adBanner.url)) {
            // 数字のみのIDか調べる
            val digitsRegex = Regex("[\\d]+")
            //記事
            val articleIdString = AppUtils.extractArticleId(adBanner.url)
            //セレクトショップ
            val storeId = (AppUtils.extractStoreId(adBanner.url))
            logEvent(
                FirebaseAnalyticsEvent(Event.ArticleComment.AdBannerTap(targetId.toString(), adBanner))
            )
            when {
                articleIdString?.isNotEmpty() == true -> {
                    val intent =
                        Intent(appContext, ArticleActivity::class.java)
                    // The extracted id must parse as an Int, because toInt throws otherwise.
                    intent.putExtra("article_id", articleIdString.toInt())
                    startActivity(intent)
                }

                storeId?.isNotEmpty() == true -> {
                    if (adBanner.url.contains("?")) {
                        val index: Int = adBanner.url.indexOf("?")
                        // The tag id is everything after the first '?'. A URL ending in "?abc"
                        // gives tagId "abc", and the store id goes along as direct_product_id.
                        val tagId: String = adBanner.url.substring(index + 1, adBanner.url.length)
                        val intent =
                            Intent(
                                appContext,
                                StoreRenewalProductListActivity::class.java
                            )
                        intent.putExtra("direct_product_tag_id", tagId)
                        intent.putExtra("direct_product_id", storeId)
                        startActivity(intent)
                    } else if (!adBanner.url.contains("?") && digitsRegex.matches(storeId) && "0" != storeId) {
                        val intent =
                            Intent(
                                appContext,
                                StoreRenewalProductListActivity::class.java
                            )
                        intent.putExtra("direct_product_tag_id", storeId)
                        startActivity(intent)
                    } else {
                        val intent = Intent(appContext, StoreRenewalActivity::class.java)
                        startActivity(intent)
                    }
                }

                else -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adBanner.url))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Uses the reply_comment argument. If it is absent, or is not a Comment after the cast, a
     * new-post dialog opens. Otherwise a reply dialog opens for that comment. Nothing opens if the
     * permission check fails.
     */
    private fun onReplyRequested() {
        if (checkPostAuthority()) {
            val replyComment =
                requireArguments().getParcelable<Parcelable>("reply_comment") as? Comment
            if (replyComment == null) {
                showPostDialog()
            } else {
                showReplyDialog(
                    replyComment.commentId,
                    replyComment.parentCommentId,
                    replyComment.name
                )
            }
        }
    }

    private fun showPostDialog() {
        // The caution flag is true only when the current state's commentCaution equals 10.
        CommentPostFragment.newInstance(
            targetId,
            commentCautionFlag = viewModel.state.value.commentCaution == 10,
        ).show(
            childFragmentManager,
            null
        )
    }

    private fun showReplyDialog(
        commentId: Int,
        parentId: Int,
        replyName: String?
    ) {
        // A positive parentId marks a reply to a child comment. For example, commentId 7 with
        // parentId 3 passes (3, 7), while commentId 7 with parentId 0 passes (7, null), so the
        // top-level comment becomes the parent.
        CommentPostFragment.newInstance(
            targetId,
            if (parentId > 0) parentId else commentId,
            if (parentId > 0) commentId else null,
            replyName,
            commentCautionFlag = viewModel.state.value.commentCaution == 10,
        ).show(
            childFragmentManager,
            null
        )
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. NONE and the
     * NG rank reject everyone. The per-code checks then apply, and codes not listed here pass.
     */
    private fun checkPostAuthority(): Boolean {
        if (commentCode == CommentCode.NONE) {
            AppUtils.showDialogWithMessage(
                requireContext(),
                R.string.title_comment_authority_ng
            )
            return false
        }
        // ユーザーランクによる書き込み制限
        val userRankCode = viewModel.state.value.userRankCode
        if (userRankCode == UserRankCode.NG) {
            AppUtils.showDialogWithMessage(
                requireContext(),
                R.string.title_comment_authority_ng
            )
            return false
        }
        // Read once, before the per-code branches, even for codes that do not use it.
        val isMember = CartTypes.isMember()
        if (commentCode == CommentCode.MEMBER) {
            if (!isMember) {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.title_comment_authority_member
                )
                return false
            }
        } else if (commentCode == CommentCode.FAN) {
            if (userRankCode == UserRankCode.NORMAL) {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.title_comment_authority_fan
                )
                return false
            }
        } else if (commentCode == CommentCode.MEMBER_OR_FAN) {
            // This passes if either condition holds. For example, a member with NORMAL rank is
            // allowed, and only a non-member with NORMAL rank is rejected.
            if ((!isMember && userRankCode == UserRankCode.NORMAL)) {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.title_comment_authority_member_or_fan
                )
                return false
            }
        } else if (commentCode == CommentCode.MEMBER_AND_FAN) {
            // Both conditions are required. For example, a member with NORMAL rank is rejected
            // here.
            if ((!isMember || userRankCode == UserRankCode.NORMAL)) {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.title_comment_authority_member_and_fan
                )
                return false
            }
        } else if (commentCode == CommentCode.PAID_MEMBER) {
            // Reads a boolean preference keyed by the product_identifier argument. When that
            // preference is false, posting is refused.
            if (!UserPreferenceManager.getInstance()
                    .getBoolean(StringPreferenceKey(arguments?.getString("product_identifier") ?: ""))
            ) {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.title_comment_authority_no_paid
                )
                return false
            }
        }

        return true
    }

    /**
     * Forwards the id to the host's loadPage. This does nothing when the host is not
     * ArticleCommentActivity.
     */
    override fun openReplies(commentId: Int) {
        (activity as? ArticleCommentActivity)?.loadPage(commentId)
    }

    /**
     * Applies the same permission gate as the send button before building a reply from the row's
     * ids.
     */
    private fun clickReply(comment: RefactorComment) {
        if (checkPostAuthority()) {
            showReplyDialog(
                comment.commentId,
                comment.parentCommentId,
                comment.name
            )
        }
    }

    /**
     * The report is sent only after the user confirms, and the null negative listener makes cancel
     * a no-op. Completion returns as a ReportCompleted event.
     */
    private fun clickCommentReport(commentId: Int) {
        AppUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.dialog_comment_report_start),
            { _, _ ->
                viewModel.sendReport(commentId)
            },
            null
        )
    }

    /**
     * Deletion also waits for confirmation. Its DeleteCompleted event then triggers the refresh in
     * handleEvent.
     */
    private fun clickDelete(commentId: Int) {
        AppUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.dialog_confirm_delete),
            { _, _ ->
                viewModel.deleteComment(commentId)
            },
            null
        )
    }

    /**
     * There is no permission check here. Both ids go straight to the view model.
     */
    private fun clickGood(commentId: Int, parentId: Int) {
        viewModel.sendGood(commentId, parentId)
    }

    private fun clickImage(imagePath: String) {
        val intent = Intent(requireContext(), ArticlePhotoActivity::class.java)
        // The photo screen receives the image path under the "imagePath" extra.
        intent.putExtra("imagePath", imagePath)
        startActivity(intent)
    }

    private fun clickOgp(url: String) {
        // Comment link previews open outside the app through ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
