/*
 * Two launch contracts that fill the extras CommentNavigation reads, using its constants as keys:
 * salon_id, target_id (set from postId) and salon_member_id, plus edit_comment when editing.
 * Neither sets comment_caution, unlike CommentNavigation's own PostLaunch and EditLaunch. Both
 * ignore the returned intent and hand back only the result code.
 */
package jp.welvalin.tokyocalendarandroid.activity.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.welvalin.tokyocalendarandroid.models.CommentInterface

/**
 * Opens a comment post screen (a CommentNavigation subclass) of a salon's post (meetup) for a new
 * comment or to edit one; the result is the post screen's result code (RESULT_OK once sent).
 */
object CommentPostContract {

    /**
     * Leaves edit_comment unset, so CommentNavigation finds no edited comment, starts with an
     * empty text and sends no comment id.
     */
    class NewComment : ActivityResultContract<NewComment.PostLaunchArgs, Int>() {
        class PostLaunchArgs(
            val salonId: Int,
            val postId: Int,
            val salonMemberId: Int,
            val activityClass: Class<out Activity>,
        )

        /**
         * activityClass picks which CommentNavigation subclass opens; it must be one that reads
         * these extras.
         */
        override fun createIntent(context: Context, input: PostLaunchArgs): Intent =
            Intent(context, input.activityClass)
                .putExtra(CommentNavigation.EXTRA_SALON_ID, input.salonId)
                .putExtra(CommentNavigation.EXTRA_TARGET_ID, input.postId)
                .putExtra(CommentNavigation.EXTRA_SALON_MEMBER_ID, input.salonMemberId)

        /**
         * A screen closed without setResult, by back or the toolbar, comes back as
         * RESULT_CANCELED.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    class EditComment : ActivityResultContract<EditComment.EditLaunchArgs, Int>() {
        class EditLaunchArgs(
            val salonId: Int,
            val postId: Int,
            val salonMemberId: Int,
            val activityClass: Class<out Activity>,
            val comment: CommentInterface,
        )

        /**
         * CommentNavigation reads the comment back with getParcelableExtra, prefills the text from
         * it and adds its commentId to the request.
         */
        override fun createIntent(context: Context, input: EditLaunchArgs): Intent =
            Intent(context, input.activityClass)
                .putExtra(CommentNavigation.EXTRA_SALON_ID, input.salonId)
                .putExtra(CommentNavigation.EXTRA_TARGET_ID, input.postId)
                .putExtra(CommentNavigation.EXTRA_SALON_MEMBER_ID, input.salonMemberId)
                .putExtra(CommentNavigation.EXTRA_EDIT_COMMENT, input.comment)

        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }
}
