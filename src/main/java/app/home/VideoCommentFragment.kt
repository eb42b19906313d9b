/*
 * Shows a paged list of comments for one article and routes every user action to
 * CommentListViewModel. Arguments set by newInstance are read lazily. onViewCreated wires the
 * adapter callbacks, an endless scroll listener, the send button and two flow collectors, then
 * requests page 1. Posting and replying must first pass checkPostAuthority, which reads the view
 * model's current state, and then open CommentPostFragment as a child. When that child reports a
 * send through the "sendResult" result, page 1 is fetched again.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.comment.CommentPostFragment
import app.binding.FragmentVideoCommentBinding
import app.binding2.CommentAdapter
import app.movie.LinearEndlessScrollListener
import app.support.AppUtils
import app.support.CartTypes
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticlePhotoActivity
import jp.welvalin.tokyocalendarandroid.models.CommentCode
import jp.welvalin.tokyocalendarandroid.models.RefactorComment
import jp.welvalin.tokyocalendarandroid.models.UserRankCode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoCommentFragment : Fragment(R.layout.fragment_video_comment) {


    private val viewModel: CommentListViewModel by viewModels()

    /**
     * Read once on first access; an absent key gives 0, but requireArguments throws if the
     * fragment was built without arguments, so create it through newInstance.
     */
    private val articleId by lazy { requireArguments().getInt("article_id", 0) }

    private val commentCode by lazy { CommentCode.valueOf(requireArguments().getInt("comment_code", 0)) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentVideoCommentBinding.bind(view)
        // Registered on childFragmentManager because CommentPostFragment is shown there, and bound
        // to viewLifecycleOwner so the listener goes away with the view.
        childFragmentManager.setFragmentResultListener(
            "sendResult",
            viewLifecycleOwner
        ) { _, bundle ->
            val isSend = bundle.getBoolean("isSend")
            if (isSend) {
                // Same reload call that handleEvent makes on Reload: page 1 with the third
                // argument set to true.
                viewModel.fetchComments(articleId, 1, true)
            }
        }


        // The six lambdas are positional and map, in order, to reply, good, image, link preview,
        // delete and report.
        val adapter = CommentAdapter(
            { it: RefactorComment -> clickReply(it) },
            { commentId: Int, goodType: Int -> clickGood(commentId, goodType) },
            { it: String -> clickImage(it) },
            { it: String -> clickOgp(it) },
            { it: Int -> clickDelete(it) },
            { it: Int -> clickCommentReport(it) }
        )
        // The scroll listener below casts this list's layoutManager to LinearLayoutManager, so the
        // layout must supply one, or the cast throws.
        binding.commentList.adapter = adapter

        // Loads the next page of comments when the list is scrolled to the end
        binding.commentList.addOnScrollListener(object: LinearEndlessScrollListener(binding.commentList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.fetchComments(articleId = articleId, page = page)
            }
        })

        binding.sendButton.setOnClickListener { onSendButtonClick(it) }

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with the next onViewCreated.
        viewModel.state.onEach {
            adapter.submitList(it.comments)
            // posting is true only while a call is in progress and the count is zero. For example,
            // isCalled true with commentCount 0 gives true, while commentCount 3 gives false even
            // though commentsLoading stays true.
            binding.posting = it.isCalled && it.commentCount == 0
            binding.commentsLoading = it.isCalled
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow.onEach {
            handleEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Requested after the collectors are launched, so the state this fetch produces is
        // rendered.
        viewModel.fetchComments(articleId,1)
    }


    companion object {
        /**
         * Stores both ids in the arguments bundle under the keys that the lazy properties read
         * back.
         */
        fun newInstance(articleId: Int, commentCode: Int): VideoCommentFragment {
            return VideoCommentFragment().apply {
                arguments = bundleOf(
                    "article_id" to articleId,
                    "comment_code" to commentCode
                )
            }

        }
    }

    private fun onSendButtonClick(view: View) {
        if (
            checkPostAuthority(commentCode)
        ) {
            CommentPostFragment.newInstance(
                articleId,
                commentCautionFlag = viewModel.state.value.commentCaution == 10
            )
                .show(childFragmentManager, null)
        }
    }

    /**
     * NONE or an NG rank rejects first, whatever else holds. Then MEMBER needs membership, FAN
     * needs a rank other than NORMAL, MEMBER_OR_FAN needs either one, and MEMBER_AND_FAN needs
     * both. For example, a member with NORMAL rank passes MEMBER_OR_FAN but fails MEMBER_AND_FAN.
     * PAID_MEMBER is always refused, and any other code returns true. Each refusal shows its own
     * dialog.
     */
    private fun checkPostAuthority(commentCode: CommentCode): Boolean {
        val isMember = CartTypes.isMember()
        val userCode = viewModel.state.value.userRankCode
        if (commentCode == CommentCode.NONE) {
            AppUtils.showDialog(requireContext(), R.string.title_comment_authority_ng)
            return false
        }

        if (userCode == UserRankCode.NG) {
            AppUtils.showDialog(requireContext(), R.string.title_comment_authority_ng)
            return false
        }

        if (commentCode == CommentCode.MEMBER) {
            if (!isMember) {
                AppUtils.showDialog(requireContext(), R.string.title_comment_authority_member)
                return false
            }
        } else if (commentCode == CommentCode.FAN) {
            if (userCode == UserRankCode.NORMAL) {
                AppUtils.showDialog(requireContext(), R.string.title_comment_authority_fan)
                return false
            }
        } else if (commentCode == CommentCode.MEMBER_OR_FAN) {
            if (!isMember && userCode == UserRankCode.NORMAL) {
                AppUtils.showDialog(requireContext(), R.string.title_comment_authority_member_or_fan)
                return false
            }
        } else if (commentCode == CommentCode.MEMBER_AND_FAN) {
            if (!isMember || userCode == UserRankCode.NORMAL) {
                AppUtils.showDialog(requireContext(), R.string.title_comment_authority_member_and_fan)
                return false
            }
        } else if (commentCode == CommentCode.PAID_MEMBER) {
            AppUtils.showDialog(requireContext(), R.string.title_comment_authority_no_paid)
            return false
        }
        return true
    }


    /**
     * The report is sent from the confirm callback; the other button slot is given null.
     */
    private fun clickCommentReport(comment: Int) {
        AppUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.dialog_comment_report_start),
            { dialog, which -> viewModel.sendCommentReport(comment) },
            null
        )
    }

    /**
     * Deletion is requested only from the confirm callback; the other button slot is given null.
     */
    private fun clickDelete(comment: Int) {
        AppUtils.showConfirmDialog(
            requireActivity(),
            getString(R.string.dialog_confirm_delete),
            { dialog, which -> viewModel.deleteComment(comment) },
            null
        )
    }

    private fun clickGood(comment: Int, type: Int) {
        viewModel.sendCommentGood(comment, type)
    }

    private fun clickImage(image: String) {
        val intent = Intent(requireContext(), ArticlePhotoActivity::class.java)
        // The image string is passed to ArticlePhotoActivity under the "imagePath" extra.
        intent.putExtra("imagePath", image)
        startActivity(intent)
    }

    private fun clickOgp(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * コメントへ返信
     */
    private fun clickReply(comment: RefactorComment) {
        if (
            checkPostAuthority(
                commentCode
            )
        ) {
            // A reply to a reply is filed under its parent. With parentCommentId 12 and commentId
            // 40, the arguments are 12 and 40. A top-level comment with commentId 40 gives 40 and
            // null.
            CommentPostFragment.newInstance(
                articleId,
                if (comment.parentCommentId > 0) comment.parentCommentId else comment.commentId,
                if (comment.parentCommentId > 0) comment.commentId else null,
                comment.name,
                viewModel.state.value.commentCaution == 10
            ).show(childFragmentManager, null)
        }
    }

    /**
     * Reload fetches page 1 again, Idle shows the report-complete dialog, SendError shows the send
     * error dialog, and any other event is ignored.
     */
    private fun handleEvent(event: CommentListViewModel.Event2) {
        if (event == CommentListViewModel.Event2.Reload) {
            viewModel.fetchComments(articleId, 1, true)
        } else if (event == CommentListViewModel.Event2.Idle) {
            AppUtils.showDialog(requireActivity(), R.string.dialog_comment_report_complete)
        } else if (event == CommentListViewModel.Event2.SendError) {
            AppUtils.showDialog(requireActivity(), R.string.dialog_send_error)
        }
    }
}
