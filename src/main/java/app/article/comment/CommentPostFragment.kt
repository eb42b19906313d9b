/*
 * Shows a bottom sheet for posting a comment on an article, optionally as a reply, with a
 * nickname, a body and an optional picked image. Text edits, image picks and image removal go to
 * ArticleCommentPostViewModel. Its state flow refreshes the binding, and its event flow either
 * shows an error dialog or publishes a "sendResult" result and closes the sheet. The fragment must
 * be created through newInstance, because the lazy fields read their values with requireArguments.
 * A screen-view analytics event is sent on each resume.
 */
package app.article.comment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.FirebaseAnalyticsSender
import app.binding.CommentPostBinding
import app.support.AnalyticsException
import app.support.AppUtils
import app.support.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommentPostFragment : BottomSheetDialogFragment() {
    /* 記事ID */
    private val articleId: Int by lazy { requireArguments().getInt("article_id") }
    /* 親コメントID */
    private val parentCommentId: Int by lazy { requireArguments().getInt("parent_comment_id") }
    /* 親の親コメントID */
    private val parent2CommentId: Int by lazy { requireArguments().getInt("parent2_comment_id") }

    /**
     * Scoped to this fragment, so typed input and the chosen image stay in the view model across
     * configuration changes.
     */
    private val viewModel: ArticleCommentPostViewModel by viewModels()

    /** 画像選択後の処理を受け取るランチャーを定義 */
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        viewModel.setImageUri(uri)
    }

    /** 画面閉じる、通知の処理 */
    private fun handleEvent(event: ArticleCommentPostViewModel.Event) {
        // ErrorEvent is matched by equality and SendComplete by type, since only the latter
        // carries the isParent value passed on in the result.
        if (event == ArticleCommentPostViewModel.Event.ErrorEvent) {
            AppUtils.showDialogWithMessage(requireContext(), R.string.dialog_send_error)
        } else if (event is ArticleCommentPostViewModel.Event.SendComplete) {
            // The result is set before dismiss() so the listener registered for "sendResult" receives
            // it.
            setFragmentResult("sendResult", bundleOf("isSend" to true, "isParent" to event.isParent))
            dismiss()
        }
    }

    /** ImagePicker起動 */
    private fun launchImagePicker() {
        // ImageOnly limits the system picker to images; a cancelled pick delivers null to
        // setImageUri.
        imagePicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    companion object {
        fun newInstance(articleId: Int, parentCommentId: Int? = null, parent2CommentId: Int? = null,
                        parentCommentName: String? = null, commentCautionFlag: Boolean = false): CommentPostFragment {
            val fragment = CommentPostFragment()
            // Omitted parent IDs are stored as null values, and Bundle.getInt returns 0 for them,
            // so a top-level comment passes 0 for both parent IDs to sendComment.
            fragment.arguments = bundleOf("article_id" to articleId, "parent_comment_id" to parentCommentId,
                "parent2_comment_id" to parent2CommentId, "parent_comment_name" to parentCommentName,
                "comment_caution_flag" to commentCautionFlag)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the returned root becomes the sheet's content view.
        val bind = CommentPostBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        bind.charCount = parentCommentId
        bind.avatarUrl = requireArguments().getString("parent_comment_name")
        bind.posting = requireArguments().getBoolean("comment_caution_flag")

        // サービス内ユーザ名
        bind.titleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change pushes the field's whole current text, not the delta, so the view model
            // always holds the latest nickname.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.debug("nickname input = $s")
                viewModel.setNickname(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 投稿内容
        bind.bodyInput.addTextChangedListener(object : TextWatcher {
            // Same pattern as the nickname field: each edit replaces the stored content with the
            // full text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.debug("content input = $s")
                viewModel.setContent(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // 画像削除
        bind.closeButton.setOnClickListener {
            viewModel.clearImageUrl()
        }
        // コメントガイドリンク
        bind.titleView.setOnClickListener {
            val uri = Uri.parse("https://publisher.example/comment_guide.html")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        // 送信
        bind.submitButton.setOnClickListener {
            // The content resolver is passed so the view model can read the picked image URI while
            // sending.
            viewModel.sendComment(requireContext().contentResolver, parentCommentId, parent2CommentId, articleId)
        }
        // 画像選択
        bind.emojiButton.setOnClickListener {
            launchImagePicker()
        }

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with a fresh binding if it is recreated.
        viewModel.state.onEach { state ->
            bind.loading = state.isProgress
            bind.errorText = state.imageUrl
            bind.enabled = state.isValid
            bind.userName = state.nicknameError
            bind.hintText = state.contentError
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow.onEach { event ->
            handleEvent(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        return bind.root
    }

    /* 画面トラッキング */
    private fun trackScreen(faei: FirebaseAnalyticsEventInterface) {
        // Analytics failures are only logged, so a tracking error cannot break the screen.
        try {
            FirebaseAnalyticsSender(faei).send()
        } catch (e: AnalyticsException) {
            Logger.error(e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the image picker or the browser opened by
        // the guide link, so each return sends another screen event.
        trackScreen(FirebaseAnalyticsScreen(Screen.CommentPost(articleId.toString())))
    }
}
