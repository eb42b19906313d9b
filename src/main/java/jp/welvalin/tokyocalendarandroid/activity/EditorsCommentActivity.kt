/*
 * Displays an editor's comment passed in the intent, together with a close button that finishes
 * the activity. onCreate reads the comment and restaurant id, and onStart logs an analytics event
 * with that id.
 */
package jp.welvalin.tokyocalendarandroid.activity

import analytics.Analytics
import analyticsparams.AnalyticsParams
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ActivityEditorsCommentBinding
import jp.welvalin.tokyocalendarandroid.R

class EditorsCommentActivity : AppCompatActivity() {

  companion object {
  }

  private val binding: ActivityEditorsCommentBinding by lazy {
    DataBindingUtil.setContentView(
      this,
      R.layout.activity_editors_comment
    )
  }

  private var editorsComment: String? = ""
  private var restaurantId: Int = 0
  private var closeButton: ImageButton? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val intent = this.intent
    editorsComment = intent.getStringExtra("editors_comment")
    restaurantId = intent.getIntExtra("restaurant_id", 0)

    closeButton = binding.closeButton
    closeButton!!.setOnClickListener {
      finish()
    }
  }

  override fun onStart() {
    super.onStart()
    val param = AnalyticsParams.restaurantParams(restaurantId)
    Analytics.logEvent(Analytics.AnalyticsEvent.EDITORS_COMMENT, param, this)
    // The text is set in onStart, so it is applied again each time the activity becomes visible.
    binding.commentText.text = editorsComment
  }
}
