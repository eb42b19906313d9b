/*
 * Hosts InAppPurchaseFragment in activity_in_app_purchase and forwards the extras of the launching
 * intent to the fragment's factory.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fragment.InAppPurchaseFragment
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.utils.TransitionEnum

class InAppPurchaseActivity : AppCompatActivity(R.layout.activity_in_app_purchase) {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getBooleanExtra("function_limited_message_flg", false)
        // The cast throws if transition_enum is missing, so callers must supply it; the other
        // extras fall back to false, 0 or an empty string.
        val transitionEnum = intent.getSerializableExtra("transition_enum") as TransitionEnum
        val selectedItemId = intent.getIntExtra("selected_item_id", 0)
        val articleId = intent.getIntExtra("article_id", 0)
        val articleCaption = intent.getStringExtra("article_caption") ?: ""
        val articleFromTransition = intent.getStringExtra("article_from_transition") ?: ""
        // Runs on every onCreate, including recreation, so a new fragment replaces whatever the
        // container held.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_view, InAppPurchaseFragment.newInstance(message,transitionEnum,selectedItemId,articleId,articleCaption,articleFromTransition)
        ).commit()
    }
}
