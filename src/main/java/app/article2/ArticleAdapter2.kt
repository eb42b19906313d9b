/*
 * Shows an article's parts in a list with two row kinds: parts whose imageDescription is "0" or
 * "1" get an embedded YouTube player row, and all others get a text and photo row. DIFF_CALLBACK
 * matches parts by id and sends a payload when only isInterested flips, so those rows refresh just
 * their interest views instead of rebinding fully. Each player view is added as an observer of the
 * given lifecycle when its holder is created. Window detach and attach drive the holder's
 * PlaybackState, which tells an automatic pause apart from one the user made.
 */
package app.article2

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticlePartContentBinding
import app.binding.ItemArticlePartContentYoutubeBinding
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event

class ArticleAdapter2(
    private val lifecycle: Lifecycle,
    private val clickPhoto: (ArticlePart) -> Unit,
    private val clickInterested: (ArticlePart, Boolean) -> Unit,
    private val sendMovieEvent: (Event) -> Unit
) : ListAdapter<ArticlePart, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {


    /**
     * Returns 1 for video parts, for example imageDescription "1", and otherwise the base value of
     * 0; onCreateViewHolder checks for exactly 1.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).imageDescription
        return if (type == "0" || type == "1") {
            1
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * A full bind passes the constructor callbacks to each holder; a holder of any other class is
     * left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleViewHolder -> {
                holder.bind(getItem(position), clickPhoto, clickInterested)
            }
            is VideoViewHolder -> {
                holder.bind(getItem(position), sendMovieEvent)
            }
        }
    }

    /**
     * A non-empty payload list only comes from getChangePayload, and only its first entry is read.
     * A true value refreshes just an ArticleViewHolder's interest views, and a video row with a
     * payload is not rebound at all. An empty list falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val oldInterest = payloads[0] == true
            if (oldInterest && holder is ArticleViewHolder) {
                holder.updateInterest(getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = ItemArticlePartContentYoutubeBinding.inflate(inflater, parent, false)
            // Registering the player view with the adapter's lifecycle lets it follow that
            // lifecycle's state changes.
            lifecycle.addObserver(binding.embed)
            VideoViewHolder(binding)
        } else {
            val binding = ArticlePartContentBinding.inflate(inflater, parent, false)
            // The cap for the divider height is read once per created holder, in pixels.
            ArticleViewHolder(binding, parent.context.resources.getDimensionPixelSize(R.dimen.article_gradation_height))
        }
    }

    /**
     * Detaching marks the holder AUTO and pauses it, unless the user paused it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            holder.pauseAuto()
        }
    }

    /**
     * Play resumes on attach only if an earlier detach left the holder in AUTO.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            holder.resumeAuto()
        }
    }


    /**
     * Keeps the player once it is ready so that later binds and the pause and resume calls can
     * reach it. It also tracks whether the start event was sent and why the last pause happened.
     */
    class VideoViewHolder(private val binding: ItemArticlePartContentYoutubeBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        //一時停止がオートな時ロジックを分けるために使う
        enum class PlaybackState {
            /**
             * OFF is set while playing, AUTO by pauseAuto, and MANUAL by a PAUSED state that
             * pauseAuto did not cause.
             */
            OFF,AUTO,MANUAL
        }
        /**
         * This is null until the first onReady, and while it is null pauseAuto and resumeAuto do
         * nothing to the player.
         */
        private var youTubePlayer: YouTubePlayer? = null
        /** The listener of the last bind, removed on the next so a rebound holder reports once. */
        private var playerListener: YouTubePlayerListener? = null
        /**
         * Limits analytics to one start event per play-through; it is reset on ENDED and when a
         * ready player loads a new part.
         */
        private var startEventSent = false
        private var playbackState: PlaybackState = PlaybackState.OFF
        /**
         * Returns true at the first output device matching one of the four types; with only the
         * built-in speaker, or no outputs at all, it returns false.
         */
        fun hasHeadphones(audioManager: AudioManager): Boolean {
            val targetTypes = arrayOf(
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            )
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            devices.forEach {
                if (targetTypes.contains(it.type)) {
                    return true
                }
            }
            return false
        }
        /**
         * The old listener is removed before the new one is added, so only the current part's
         * listener reacts to player events.
         */
        fun bind(part: ArticlePart, sendMovieEvent: (Event) -> Unit) {
            binding.part = part
            binding.playing = part.isInterested
            binding.position = part.interestedCount
            val audioManager: AudioManager = binding.root.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            playerListener?.let { binding.embed.removeYouTubePlayerListener(it) }
            playerListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // mute() is called only when no headphone-type output is present, and before loadVideo()
                    // receives the contents.
                    if(!hasHeadphones(audioManager)) {
                        youTubePlayer.mute()
                    }
                    // The part's contents is passed as the video id, and playback starts at 0
                    // seconds.
                    youTubePlayer.loadVideo(part.contents, 0f)
                    this@VideoViewHolder.youTubePlayer = youTubePlayer
                }
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    when (state) {
                        PlayerConstants.PlayerState.ENDED -> {
                            Logger.debug("再生終了")
                            // Sends the end event, then clears startEventSent so that replaying
                            // the video reports a new start.
                            sendMovieEvent.invoke(Event.Article.YoutubePlayEnd(part.contents))
                            startEventSent = false
                            youTubePlayer.pause()
                        }
                        PlayerConstants.PlayerState.PLAYING -> {
                            Logger.debug("再生開始")
                            if(!startEventSent) {
                                sendMovieEvent.invoke(Event.Article.YoutubePlayStart(part.contents))
                                startEventSent = true
                            }
                            // Going back to OFF clears any earlier MANUAL, so a later detach can
                            // pause the player automatically again.
                            playbackState = PlaybackState.OFF
                        }
                        PlayerConstants.PlayerState.PAUSED -> {
                            Logger.debug("一時停止")
                            // Trace: while playing, a detach sets AUTO and pauses, PAUSED keeps
                            // AUTO, and the attach resumes. If the user pauses instead, the state
                            // becomes MANUAL, so detach leaves it and attach does not resume.
                            if(playbackState != PlaybackState.AUTO) {
                                Logger.debug("自動停止ではない")
                                playbackState = PlaybackState.MANUAL
                            }
                        }
                        else -> {}
                    }
                }
            }.also { binding.embed.addYouTubePlayerListener(it) }
            // A player that is ready already fires no second onReady, so a rebound holder loads
            // its new part's video here.
            youTubePlayer?.let {
                // The new part counts as a fresh play, so its first PLAYING sends a start event.
                startEventSent = false
                it.loadVideo(part.contents, 0f)
            }
            // Pushes the new binding values into the views right away, before the row is measured.
            binding.executePendingBindings()
        }
        fun pauseAuto() {
            if(playbackState != PlaybackState.MANUAL) {
                playbackState = PlaybackState.AUTO
                // The state turns AUTO even when no player is ready yet, and in that case nothing
                // is paused.
                youTubePlayer?.pause()
            }
        }
        fun resumeAuto() {
            if(playbackState == PlaybackState.AUTO) {
                // This does not reset the state to OFF; that happens when the PLAYING callback
                // arrives.
                youTubePlayer?.play()
            }
        }
    }
    class ArticleViewHolder(private val binding: ArticlePartContentBinding, private val gradationHeight: Int) : RecyclerView.ViewHolder(binding.getRoot()) {
        /** The subtitle's layout listener of the last bind, removed on the next. */
        private var subtitleListener: View.OnLayoutChangeListener? = null
        /**
         * bookmarked is true when a device token string is stored, and expanded follows
         * isLastPart.
         */
        fun bind(part: ArticlePart, clickPhoto: (ArticlePart) -> Unit, clickInterested: (ArticlePart, Boolean) -> Unit) {
            binding.articlePart = part
            binding.visible = part.isInterested
            binding.count = part.interestedCount
            binding.bookmarked = UserPreferenceManager.getInstance().getString(UserPreferenceKey.DEVICE_TOKEN).isNotEmpty()
            binding.expanded = part.isLastPart
            //小見出しの大きさで縦線の大きさを変える
            subtitleListener?.let { binding.subtitle.removeOnLayoutChangeListener(it) }
            // Divider height becomes the smaller of the subtitle height and gradationHeight. For
            // example, with a cap of 100 px, a 60 px subtitle gives 60 and a 140 px subtitle gives
            // 100.
            subtitleListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                binding.divider.also {
                    it.layoutParams.apply {
                        height = if(v.height <= gradationHeight) v.height else gradationHeight
                    }.let { p ->
                        it.layoutParams = p
                    }
                    // The listener runs inside a layout pass, so the re-layout is posted to run
                    // after that pass ends.
                    it.post {
                        it.requestLayout()
                    }
                }
            }.also { binding.subtitle.addOnLayoutChangeListener(it) }
            // Click listeners are set again on each bind so they capture the part currently shown.
            binding.thumbnail.setOnClickListener {
                clickPhoto.invoke(part)
            }
            binding.icon.setOnClickListener {
                // The current visible value, which comes from isInterested, is passed with the
                // part.
                clickInterested.invoke(part, binding.visible)
            }
            binding.executePendingBindings()
        }

        /**
         * Updates only the interest flag and count, and leaves the listeners and other bindings as
         * they are; the payload path uses this.
         */
        fun updateInterest(part: ArticlePart) {
            binding.visible = part.isInterested
            binding.count = part.interestedCount
            binding.executePendingBindings()
        }
    }
    companion object {
        /**
         * Being a getter, it builds a new callback object on each access; the constructor reads it
         * once.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ArticlePart>
            get() = object : DiffUtil.ItemCallback<ArticlePart>() {
            override fun areItemsTheSame(oldItem: ArticlePart, newItem: ArticlePart): Boolean {
                return oldItem.id == newItem.id
            }


            override fun areContentsTheSame(oldItem: ArticlePart, newItem: ArticlePart): Boolean {
                // Uses ArticlePart's own equals; any difference leads to a rebind, either with a
                // payload or a full bind.
                return oldItem == newItem
            }
            //興味変化したときだけ通る
            override fun getChangePayload(oldItem: ArticlePart, newItem: ArticlePart): Any? {
                // For example, isInterested going from false to true yields true for the payload
                // path. Any other change yields null, which causes a full rebind.
                return if (oldItem.isInterested != newItem.isInterested) true else null
            }
        }
    }
}
