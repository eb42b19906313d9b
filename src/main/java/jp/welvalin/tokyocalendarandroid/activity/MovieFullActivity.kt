/*
 * Plays a video full screen from a URI passed in the intent, with play and pause buttons, a seek
 * bar, elapsed-time text, and start and end events sent to Google Analytics and Firebase. onCreate
 * reads the extras, binds the views and creates a scheduler. onStart attaches the prepared,
 * completion and error listeners and then sets the URI, so preparing the video is what first calls
 * startPlayback. startPlayback and pausePlayback swap the buttons and start or cancel the task
 * that moves the seek bar, and SeekChangeListener turns drags into seeks. Two flags make each
 * analytics event fire at most once per activity instance.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.databinding.DataBindingUtil

import app.binding.VideoPlayerBinding

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R

import com.google.android.gms.analytics.HitBuilders

class MovieFullActivity : BaseActivity() {
    private lateinit var videoView: VideoView
    private lateinit var progressBar: ProgressBar
    private lateinit var controlsLayout: RelativeLayout
    private lateinit var playButton: ImageButton
    private lateinit var pauseButton: ImageButton
    private lateinit var seekBar: SeekBar
    private lateinit var timeText: TextView
    private lateinit var overlayImage: ImageView
    // Article ID or Product ID
    private var articleId: Int = 0
    /**
     * Both ids are -1 when the extra is absent. Analytics checks the article id first, so a value
     * of 0 or below means no event of that kind.
     */
    private var productId: Int = 0
    /**
     * Duration in milliseconds, read once the video is prepared.
     */
    private var duration: Int = 0
    /**
     * Set on the first startPlayback, so resuming after a pause never schedules a second start
     * event.
     */
    private var hintShown = false
    /**
     * Keeps the end event to one report even if the video is replayed and completes again.
     */
    private var completionReported = false

    private lateinit var progressExecutor: ScheduledExecutorService
    /**
     * pausePlayback cancels this without checking it, so pausing depends on startPlayback having
     * assigned it first.
     */
    private lateinit var progressTask: ScheduledFuture<*>

    private val binding: VideoPlayerBinding by lazy { DataBindingUtil.setContentView<VideoPlayerBinding>(this, R.layout.activity_movie_full) }
    /**
     * onStart sets up nothing when this is null or empty.
     */
    private var moviePath: String? = ""
    /**
     * Formats a millisecond position as a clock time. With the UTC zone set in the prepared
     * listener, 65000 shows as 00:01:05 and not shifted by the local offset.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss")


    companion object
    /**
     * Called from the error listener: shows the error surface and hides the loading spinner.
     */
    private fun showErrorScreen() {
        binding.surfaceContainer.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun pausePlayback() {
        videoView.pause()
        playButton.visibility = View.VISIBLE
        pauseButton.visibility = View.INVISIBLE
        progressTask.cancel(true)
    }

    private fun startPlayback() {
        videoView.start()
        if (!hintShown) {
            hintShown = true
            // Checks again 1000 ms later and sends only if the video is still playing, so a pause
            // in the first second sends no start event. Because hintShown is already true, it is
            // never retried.
            Handler(Looper.getMainLooper()).postDelayed({
                // GA + Firebase tracking
                if (videoView.isPlaying) {
                    val tracker = (applicationContext as MyApplication).getTracker()
                    // With article_id 12 the GA action is "12" and Firebase gets
                    // fullplay_article_id "12".
                    if (articleId > 0) {
                        tracker.send(HitBuilders.EventBuilder().setCategory(getString(R.string.ga_event_full_movie_start)).setAction("" + articleId).build())
                        val params = Bundle()
                        params.putString("event_name", getString(R.string.ga_event_full_movie_start))
                        params.putString("fullplay_article_id", articleId.toString())
                        Firebase.analytics.logEvent("event", params)
                    } else if (productId > 0) {
                        tracker.send(HitBuilders.EventBuilder().setCategory(getString(R.string.ga_event_purchase_movie_start)).setAction("" + productId).build())
                        val params = Bundle()
                        params.putString("event_name", getString(R.string.ga_event_purchase_movie_start))
                        params.putString("product_id", productId.toString())
                        Firebase.analytics.logEvent("event", params)
                    }
                }
            }, 1000)
        }
        playButton.visibility = View.INVISIBLE
        pauseButton.visibility = View.VISIBLE
        // Polls the position every 500 ms into the seek bar. Its max is the duration in ms, so
        // progress equals position. Each call cancels the previous task and replaces progressTask,
        // and pausePlayback cancels only the current one.
        if (::progressTask.isInitialized) {
            progressTask.cancel(true)
        }
        progressTask = progressExecutor.scheduleAtFixedRate({
            // Setting progress calls onProgressChanged with fromTracking false, which refreshes
            // the time text, so this poll also drives the clock display.
            seekBar.progress = videoView.currentPosition
        }, 0, 500, TimeUnit.MILLISECONDS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        articleId = intent.getIntExtra("article_id", -1)
        productId = intent.getIntExtra("product_id", -1)
        moviePath = intent.getStringExtra("movie_path")

        videoView = binding.videoView
        progressBar = binding.progressBar
        controlsLayout = binding.controlsLayout
        // playButton and pauseButton come from the binding's previousButton and nextButton.
        // overlayImage is the binding's playButton, which closes the activity when clicked.
        playButton = binding.previousButton
        pauseButton = binding.nextButton
        seekBar = binding.seekBar
        timeText = binding.timeText
        overlayImage = binding.playButton

        binding.playButton.setOnClickListener { finish() }
        playButton.setOnClickListener { startPlayback() }
        pauseButton.setOnClickListener { pausePlayback() }
        // A single thread runs the polling ticks one at a time. onDestroy shuts it down.
        progressExecutor = Executors.newSingleThreadScheduledExecutor()
    }

    override fun onStart() {
        super.onStart()
        if (!TextUtils.isEmpty(moviePath)) {
            videoView.setOnPreparedListener { player ->
                videoView.setOnTouchListener { _, _ ->
                    if (controlsLayout.visibility == View.VISIBLE) {
                        controlsLayout.visibility = View.GONE
                        overlayImage.visibility = View.GONE
                    } else {
                        controlsLayout.visibility = View.VISIBLE
                        overlayImage.visibility = View.VISIBLE
                    }
                    false
                }
                duration = videoView.duration
                seekBar.max = duration
                timeFormat.timeZone = TimeZone.getTimeZone("UTC")
                timeText.text = timeFormat.format(videoView.currentPosition)
                seekBar.setOnSeekBarChangeListener(SeekChangeListener(this))
                // Playback starts on its own as soon as preparation ends, and the spinner is
                // hidden after that.
                startPlayback()
                progressBar.visibility = View.GONE
            }
            videoView.setOnCompletionListener { player ->
                if (!completionReported) {
                    completionReported = true
                    val tracker = (applicationContext as MyApplication).getTracker()
                    if (articleId > 0) {
                    tracker.send(HitBuilders.EventBuilder().setCategory(getString(R.string.ga_event_full_movie_end)).setAction("" + articleId).build())
                        val params = Bundle()
                        params.putString("event_name", getString(R.string.ga_event_full_movie_end))
                        params.putString("finish_fullplay_article_id", articleId.toString())
                        Firebase.analytics.logEvent("event", params)
                    } else if (productId > 0) {
                        tracker.send(HitBuilders.EventBuilder().setCategory(getString(R.string.ga_event_purchase_movie_end)).setAction("" + productId).build())
                        val params = Bundle()
                        params.putString("event_name", getString(R.string.ga_event_purchase_movie_end))
                        params.putString("product_id", productId.toString())
                        Firebase.analytics.logEvent("event", params)
                    }
                }

                playButton.visibility = View.VISIBLE
                pauseButton.visibility = View.INVISIBLE
                // Shows the controls again at the end so the play button is there to replay.
                if (controlsLayout.visibility != View.VISIBLE) {
                    controlsLayout.visibility = View.VISIBLE
                    overlayImage.visibility = View.VISIBLE
                }
            }
            // Returning true marks the error as handled. VideoView then shows no default error
            // dialog and does not call the completion listener.
            videoView.setOnErrorListener { player, what, extra ->
                showErrorScreen()
                true
            }
            // The URI is set last, after every listener is attached, because setting it starts the
            // asynchronous preparation.
            videoView.setVideoURI(Uri.parse(moviePath))
        }
    }

    override fun onStop() {
        super.onStop()
        // This releases the player. On return, onStart sets the URI again, so the video prepares
        // and restarts, with no new start event because hintShown stays true.
        videoView.stopPlayback()
    }

    override fun onDestroy() {
        // shutdownNow interrupts any running tick before the activity is torn down.
        progressExecutor.shutdownNow()
        super.onDestroy()
    }

    /**
     * Holds the activity to read its views and formatter, so it can only be created once those
     * fields are bound.
     */
    class SeekChangeListener(private val activity: MovieFullActivity) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, value: Int, fromTracking: Boolean) {
            // Runs for every change, including the programmatic ones made by the polling task.
            activity.timeText.text = activity.timeFormat.format(activity.videoView.currentPosition)
            val videoView = activity.videoView
            // Only user drags seek. Dragging to 30000 calls seekTo(30000), and the text is then
            // formatted from the position reported after the seek.
            if (fromTracking) {
                videoView.seekTo(activity.seekBar.progress)
                activity.timeText.text = activity.timeFormat.format(activity.videoView.currentPosition)
            }
        }

        /**
         * Left empty: playback keeps running while the user drags.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }


    }

}
