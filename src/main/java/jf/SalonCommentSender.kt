package jf

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.models.CommentInterface
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupComment
import jp.welvalin.tokyocalendarandroid.models.SalonTopicComment
import jp.welvalin.tokyocalendarandroid.network.SalonRequests
import preferences.AppPreferences
import rh.RadioButtonItem

/**
 * Sends what the comment post form holds (field name → RadioButtonItem) as a salon topic or meetup
 * comment of the signed-in salon member. With a comment_id field the server updates that comment.
 */
object SalonCommentSender {
    const val KEY_CONTENTS = "contents"
    const val KEY_DISP_CODE = "comment_disp_code"
    const val KEY_COMMENT_ID = "comment_id"

    interface Callback {
        fun onSent()
        fun onFailed(error: Throwable)
    }

    @JvmStatic
    fun sendTopicComment(form: HashMap<String, RadioButtonItem>, salonTopicId: Int, callback: Callback) {
        val params = params(form, "salon_topic_id", salonTopicId)
        SalonRequests.api.registSalonTopicComment(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSent() }, { callback.onFailed(it) })
    }

    @JvmStatic
    fun sendMeetupComment(form: HashMap<String, RadioButtonItem>, meetupId: Int, callback: Callback) {
        val params = params(form, "meetup_id", meetupId)
        SalonRequests.api.registSalonMeetupComment(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSent() }, { callback.onFailed(it) })
    }

    /** The text of a topic or meetup comment, to fill the form when it is edited. */
    @JvmStatic
    fun contentsOf(comment: CommentInterface): String = when (comment) {
        is SalonTopicComment -> comment.contents
        is SalonMeetupComment -> comment.contents
        else -> null
    } ?: ""

    private fun params(form: HashMap<String, RadioButtonItem>, targetKey: String, targetId: Int): HashMap<String, Any> {
        val params = SalonRequests.params(
            targetKey to targetId,
            "salon_member_id" to AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0),
        )
        form.forEach { (key, item) -> params[key] = item.value }
        return params
    }
}
