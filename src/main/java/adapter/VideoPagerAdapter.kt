package adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.VideoCommentFragment
import app.home.VideoInfoFragment
import jp.welvalin.tokyocalendarandroid.R

/**
 * The pages of the premium video screen, one per tab title: the comment tab title gives the
 * article's comment list, any other title the video information with its related movies.
 */
class VideoPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    context: Context,
    private val tabTitles: List<String>,
    private val articleId: Int,
    private val commentCode: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val commentTitle: String = context.getString(R.string.premium_video_comment_tab)

    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment =
        if (tabTitles[position] == commentTitle) {
            VideoCommentFragment.newInstance(articleId, commentCode)
        } else {
            VideoInfoFragment.newInstance(
                articleId, null, null, null, null, null, 0, commentCode,
                0, null, null, 0, 0, false, false, true, false
            )
        }
}
