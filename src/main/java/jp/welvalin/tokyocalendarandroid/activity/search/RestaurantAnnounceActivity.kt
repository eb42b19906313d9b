/*
 * Shows a restaurant announcement built entirely from intent extras: two texts bound into the
 * layout and a horizontal list of file URLs. bindAnnounceData runs in onCreate once the binding
 * exists. It also fills imageUrls, which click handling depends on. A tap on an .m3u8 URL opens
 * the movie player, and any other URL opens the photo viewer at that image's place among the
 * images. Analytics is sent on every onStart.
 */
package jp.welvalin.tokyocalendarandroid.activity.search

import adapters.PhotoUrlAdapter
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analyticsparams.AnalyticsParams
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RestaurantAnnounceBinding
import jp.welvalin.tokyocalendarandroid.view.decoration.MarginItemDecoration
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.MovieFullActivity
import jp.welvalin.tokyocalendarandroid.activity.common.CommonPhotoViewerActivity

class RestaurantAnnounceActivity : AppCompatActivity(), PhotoUrlAdapter.OnPhotoClickListener {
    companion object
    /**
     * Assigned in onCreate before bindAnnounceData, which reads it.
     */
    private lateinit var binding: RestaurantAnnounceBinding
    /**
     * Holds the non-null, non-.m3u8 URLs in their original order, so photo viewer page numbers
     * index this filtered list.
     */
    private val imageUrls = ArrayList<String>()

    /**
     * Set as the layout's closeHandler variable so the layout can call finishActivity to close the
     * screen.
     */
    inner class CloseHandler {
        fun finishActivity() {
            finish()
        }
    }

    /**
     * Throws if the files extra was missing, because of the non-null assertion.
     */
    private fun setupPhotoList(files: Array<String?>?) {
        binding.files.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.files.addItemDecoration(MarginItemDecoration(this, R.dimen.recycle_view_margin_medium))
        val adapter = PhotoUrlAdapter(files!!, this)
        binding.files.adapter = adapter
    }

    private fun bindAnnounceData() {
        val launchedIntent = intent

        // Only the handler and the two texts go through data binding; the file list gets its own
        // adapter.
        binding.closeHandler = CloseHandler()
        binding.corona = launchedIntent.getStringExtra("restaurant_announce_corona")
        binding.takeout = launchedIntent.getStringExtra("restaurant_announce_takeout")

        // Both setupPhotoList and the loop below need this extra to be present.
        val files = launchedIntent.getStringArrayExtra("restaurant_announce_files")
        setupPhotoList(files)

        // Movies are opened separately, only images go to the photo viewer
        for (url in files!!) {
            // For example [a.jpg, v.m3u8, b.jpg] leaves imageUrls as [a.jpg, b.jpg].
            if (url != null && !url.contains(".m3u8")) {
                imageUrls.add(url)
            }
        }
    }

    override fun onFileClicked(url: String?) {
        // A null url throws here; the .m3u8 check decides between the movie player and the photo
        // viewer.
        if (url!!.contains(".m3u8")) {
            val launchIntent = Intent(this, MovieFullActivity::class.java)
            launchIntent.putExtra("movie_path", url)
            startActivity(launchIntent)
        } else {
            // The viewer opens only when there is at least one image to page through.
            if (imageUrls.isNotEmpty()) {
                val launchIntent = Intent(this, CommonPhotoViewerActivity::class.java)
                launchIntent.putExtra("image_urls", imageUrls)
                // Index is taken in the filtered list: with the example above, tapping b.jpg
                // starts at page 1, not 2.
                launchIntent.putExtra("current_page", imageUrls.indexOf(url))
                startActivity(launchIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_announce)
        bindAnnounceData()
    }

    override fun onStart() {
        super.onStart()
        // Missing restaurant_id is tracked as 0; since this runs in onStart, each return to the
        // foreground is tracked again.
        val prams = AnalyticsParams.restaurantParams(
            intent.getIntExtra("restaurant_id", 0)
        )
        Analytics.trackShow(AnalyticsEvent.RESTAURANT_ANNOUNCE, prams, this)
    }
}
