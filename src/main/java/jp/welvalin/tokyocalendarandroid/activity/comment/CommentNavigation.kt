package jp.welvalin.tokyocalendarandroid.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import app.binding.SalonCommentPostBinding
import app.support.AppUtils
import app.support.Logger
import jf.SalonCommentSender
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.CommentInterface
import rh.RadioButtonItem

/**
 * The comment post screen of a salon topic or meetup: the text and the comment's visibility
 * (public or salon members only), sent by the subclass; RESULT_OK once the server took it.
 * Extras: target_id (topic or meetup), salon_id, salon_member_id, comment_caution, edit_comment
 * (the comment being edited, absent for a new one).
 */
abstract class CommentNavigation : AppCompatActivity() {

    val binding: SalonCommentPostBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_salon_comment_post)
    }

    /** The topic or meetup the comment belongs to. */
    val targetId: Int
        get() = intent.getIntExtra(EXTRA_TARGET_ID, 0)

    private val editedComment: CommentInterface?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_EDIT_COMMENT, CommentInterface::class.java)

    /** Ends the screen with RESULT_OK once sent; a failure leaves the text in place and says so. */
    val sendCallback: SalonCommentSender.Callback = object : SalonCommentSender.Callback {
        override fun onSent() {
            binding.sendButton.isEnabled = true
            setResult(RESULT_OK)
            finish()
        }

        override fun onFailed(error: Throwable) {
            Logger.logException(error)
            binding.sendButton.isEnabled = true
            AppUtils.showAlert(this@CommentNavigation, R.string.dialog_send_error)
        }
    }

    abstract fun sendComment(hashMap: HashMap<String, RadioButtonItem>)

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
        editedComment?.let { binding.commentText.setText(SalonCommentSender.contentsOf(it)) }
        setupViews()
        binding.sendButton.setOnClickListener {
            val text = binding.commentText.text.toString().trim()
            if (text.isEmpty()) {
                AppUtils.showAlert(this, R.string.comment_post_empty)
                return@setOnClickListener
            }
            binding.sendButton.isEnabled = false
            sendComment(formValues(text))
        }
    }

    /** The form as request fields: the text, the checked visibility and, when editing, the comment id. */
    private fun formValues(text: String): HashMap<String, RadioButtonItem> {
        val values = HashMap<String, RadioButtonItem>()
        values[SalonCommentSender.KEY_CONTENTS] = RadioButtonItem(getString(R.string.comment_post_hint), text)
        val checked = binding.salonLayout.findViewById<RadioButton>(binding.dispCodeGroup.checkedRadioButtonId)
        values[SalonCommentSender.KEY_DISP_CODE] = RadioButtonItem(
            checked?.text?.toString() ?: "",
            if (checked?.id == R.id.dispMembersOnly) "20" else "10",
        )
        editedComment?.let { values[SalonCommentSender.KEY_COMMENT_ID] = RadioButtonItem("", it.commentId.toString()) }
        return values
    }

    /** Opens a post screen for a new comment on a salon topic; the result is its result code. */
    class PostLaunch : ActivityResultContract<PostLaunch.PostLaunchArgs, Int>() {
        class PostLaunchArgs(
            val salonTopicId: Int,
            val commentCaution: Int,
            val salonMemberId: Int,
            val activityClass: Class<out Activity>,
        )

        override fun createIntent(context: Context, input: PostLaunchArgs): Intent =
            Intent(context, input.activityClass)
                .putExtra(EXTRA_TARGET_ID, input.salonTopicId)
                .putExtra(EXTRA_COMMENT_CAUTION, input.commentCaution)
                .putExtra(EXTRA_SALON_MEMBER_ID, input.salonMemberId)

        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    /** Opens a post screen to edit a comment of a salon topic; the result is its result code. */
    class EditLaunch : ActivityResultContract<EditLaunch.EditLaunchArgs, Int>() {
        class EditLaunchArgs(
            val salonTopicId: Int,
            val commentCaution: Int,
            val salonMemberId: Int,
            val activityClass: Class<out Activity>,
            val comment: CommentInterface,
        )

        override fun createIntent(context: Context, input: EditLaunchArgs): Intent =
            Intent(context, input.activityClass)
                .putExtra(EXTRA_TARGET_ID, input.salonTopicId)
                .putExtra(EXTRA_COMMENT_CAUTION, input.commentCaution)
                .putExtra(EXTRA_SALON_MEMBER_ID, input.salonMemberId)
                .putExtra(EXTRA_EDIT_COMMENT, input.comment)

        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    companion object {
        const val EXTRA_TARGET_ID = "target_id"
        const val EXTRA_SALON_ID = "salon_id"
        const val EXTRA_SALON_MEMBER_ID = "salon_member_id"
        const val EXTRA_COMMENT_CAUTION = "comment_caution"
        const val EXTRA_EDIT_COMMENT = "edit_comment"
    }
}
