/*
 * Shows a mixed home feed (articles, banners, insert banners, movie ads and SNS posts) in one
 * RecyclerView and plays at most one movie ad at a time. getItemViewType maps each item's runtime
 * class, and for articles its position, to an ArticleType value. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the holder and item back and passes the click
 * callbacks in. Attach and detach events keep a map of visible holders. The playback methods use
 * that map to pick which movie plays, and they save paused positions by article id so a recycled
 * player can resume where it stopped.
 */
package adapters

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeTopBannerBinding
import app.binding.HomeTopLargeArticleBinding
import app.binding.ImageViewBinding
import app.binding.LatestSnsBinding
import app.binding.SmallArticleItemBinding
import app.movie.MovieModel
import app.movie.MoviePlayerView
import app.preference.ConfigPreferenceManager.ConfigPreferenceKey
import app.preference.ConfigPreferenceManager
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigContent
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeTopArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.InsertBanner
import jp.welvalin.tokyocalendarandroid.models.api.response.MovieAd
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.SnsArticle

class HomeTopAdapter(
    private val adSlot: Int,
    private val clickMovie: (MovieAd) -> Unit,
    private val clickArticle: (ResArticle, DesignConfigContent.HomeSegment) -> Unit,
    private val clickBanner: (url: String, positionCode: Int, imageAlt: String) -> Unit,
    private val clickSns: (id: String, snsType: String, url: String) -> Unit,
    private val clickPicture: (id: String, position: String, imageId: String, imageUrl: String) -> Unit,
    private val clickSnsReadMore: (id: String, snsType: String) -> Unit,
) : ListAdapter<HomeTopArticle, HomeTopAdapter.HomeTopViewHolder>(diffCallback) {
    
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<HomeTopArticle>() {
            // Both the id and the membership flag must match, so an item whose isPremiumMember
            // changes (for example id "a", false to true) counts as a removal plus an insertion
            // and gets a fresh holder rather than a rebind.
            override fun areItemsTheSame(oldItem: HomeTopArticle, newItem: HomeTopArticle): Boolean {
                return oldItem.id == newItem.id
                        && oldItem.isPremiumMember == newItem.isPremiumMember
            }

            override fun areContentsTheSame(oldItem: HomeTopArticle, newItem: HomeTopArticle): Boolean {
                // Relies on HomeTopArticle's equals; when this returns false the row is rebound in
                // place.
                return oldItem == newItem
            }
        }
    }

    // デザイン設定のlargeArticleIndexで指定された記事のインデックスリスト
    private val largeArticleIndexes: List<Int> by lazy {
        // Evaluated once, on the first getItemViewType call, so later config changes are not seen
        // by this adapter. A missing config or content gives an empty list, and every article is
        // then small.
        val config = ConfigPreferenceManager.getInstance()
            .getObject(ConfigPreferenceKey.DESIGN_CONFIG, DesignConfig::class.java) as DesignConfig?
        config?.content?.largeArticleIndex ?: emptyList()
    }

    /**
     * A common base type lets the adapter return and receive every holder kind through one generic
     * parameter.
     */
    abstract class HomeTopViewHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * 通常記事ViewHolder
     */
    class ArticleViewHolder(private val binding: SmallArticleItemBinding) : HomeTopViewHolder(binding.root) {
        /**
         * The click always reports the NEW_ARTICLE segment. executePendingBindings applies the new
         * article right away rather than on the next frame, so a recycled row is not laid out with
         * the previous article's data.
         */
        fun bindArticle(article: ResArticle, clickArticle: (ResArticle, DesignConfigContent.HomeSegment) -> Unit) {
            binding.setArticle(article)
            binding.root.setOnClickListener { clickArticle(article, DesignConfigContent.HomeSegment.NEW_ARTICLE) }
            binding.executePendingBindings()
        }
    }

    /**
     * ラージ記事ViewHolder
     */
    class ArticleLargeViewHolder(private val binding: HomeTopLargeArticleBinding) : HomeTopViewHolder(binding.root) {
        /**
         * Binds the same way as ArticleViewHolder; only the inflated layout differs.
         */
        fun bindArticle(article: ResArticle, clickArticle: (ResArticle, DesignConfigContent.HomeSegment) -> Unit) {
            binding.setArticle(article)
            binding.root.setOnClickListener { clickArticle(article, DesignConfigContent.HomeSegment.NEW_ARTICLE) }
            binding.executePendingBindings()
        }
    }

    /**
     * バナーViewHolder
     */
    class BannerViewHolder(private val binding: HomeTopBannerBinding) : HomeTopViewHolder(binding.root) {
        fun bindBanner(banner: Banner, clickBanner: (url: String, positionCode: Int, imageAlt: String) -> Unit) {
            // The binding's title variable receives the image path, not a caption.
            binding.setTitle(banner.imagePath)
            binding.root.setOnClickListener { clickBanner(banner.url, banner.positionCode, banner.imageAlt) }
            binding.executePendingBindings()
        }
    }

    /**
     * MovieAdViewHolder
     */
    class MovieAdViewHolder(val adView: MoviePlayerView) : HomeTopViewHolder(adView) {
        fun bindMovieAd(movieAd: MovieAd, position: Int, clickMovie: (MovieAd) -> Unit) {
            val movieModel = MovieModel(movieAd)
            // A missing linked article counts as not purchased. The position argument is whatever
            // value onBindViewHolder passes, and that call passes the adapter-wide adSlot.
            adView.bind(movieModel, movieAd.isPremiumMember, movieAd.article?.isPurchased ?: false, position) { clickMovie(movieAd) }
            adView.setCategoryForAnalytics("14")
        }
    }

    /**
     * InsertBannerViewHolder
     */
    class InsertBannerViewHolder(private val binding: ImageViewBinding) : HomeTopViewHolder(binding.root) {
        fun bindInsertBanner(banner: InsertBanner, clickBanner: (url: String, positionCode: Int, imageAlt: String) -> Unit) {
            binding.setImageUrl(banner.imagePath)
            // Insert banners have no position code of their own, so the click always reports 0.
            binding.root.setOnClickListener { clickBanner(banner.url, 0, banner.imageAlt) }
            binding.executePendingBindings()
        }
    }

    /**
     * LatestSnsのViewHolder
     */
    class SnsViewHolder(private val binding: LatestSnsBinding) : HomeTopViewHolder(binding.root) {
        fun bindSns(
            article: SnsArticle,
            clickSns: (id: String, snsType: String, url: String) -> Unit,
            clickPicture: (id: String, position: String, imageId: String, imageUrl: String) -> Unit,
            clickSnsReadMore: (id: String, snsType: String) -> Unit,
        ) {
            binding.setSnsArticle(article)
            // The loading flag mirrors isExpanded, so a post that was already expanded keeps that
            // state when rebound.
            binding.setLoading(article.isExpanded)
            binding.container.setOnClickListener {
                // The click does nothing while snsUrl is null.
                article.snsUrl?.let { clickSns(article.id, article.snsType, it) }
            }
            // Each bind creates a new ImageAdapter, so the image callbacks always carry this
            // post's id.
            val imageAdapter = ImageAdapter{ position, imageId, imageUrl -> clickPicture(article.id, position, imageId, imageUrl) }
            imageAdapter.submitList(article.images)
            binding.imageList.adapter = imageAdapter
            // Marking the item itself as expanded means a later rebind of the same SnsArticle
            // shows the loading state through the line above.
            binding.bodyText.setOnClickListener { clickSnsReadMore(article.id, article.snsType); article.isExpanded = true; binding.setLoading(true); binding.executePendingBindings() }
            binding.executePendingBindings()
        }
    }

    // 表示中のViewHolder
    private val attachedHolders = mutableMapOf<HomeTopViewHolder, HomeTopViewHolder>()
    // 記事IDごとの動画の再生位置
    private val articlePositions = mutableMapOf<String, Int>()

    /**
     * Both margins are read once for each holder created and captured by the SNS item decoration
     * below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTopViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val largeMargin = parent.resources.getDimensionPixelOffset(R.dimen.margin_16)
        val smallMargin = parent.resources.getDimensionPixelOffset(R.dimen.margin_4)
        // fromValue throws NoSuchElementException for a view type value that no ArticleType uses.
        return when(ArticleType.fromValue(viewType)) {
            ArticleType.ARTICLE -> ArticleViewHolder(SmallArticleItemBinding.inflate(inflater, parent, false))
            ArticleType.ARTICLE_LARGE -> ArticleLargeViewHolder(HomeTopLargeArticleBinding.inflate(inflater, parent, false))
            ArticleType.BANNER -> BannerViewHolder(HomeTopBannerBinding.inflate(inflater, parent, false))
            ArticleType.MOVIE_AD -> MovieAdViewHolder(MoviePlayerView(parent.context))
            // The row_banner_view layout is inflated through DataBindingUtil, and its binding is
            // typed as ImageViewBinding by the constructor's parameter.
            ArticleType.INSERT_BANNER -> InsertBannerViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_banner_view, parent, false))
            ArticleType.SNS -> {
                val binding = LatestSnsBinding.inflate(inflater, parent, false)
                binding.imageList.addItemDecoration(object: RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val position = parent.getChildAdapterPosition(view)
                        // With no adapter set, the method returns and the offsets stay as given.
                        val lastIndex = parent.adapter?.let { it.itemCount - 1 } ?: return
                        // The branches are checked in order. With one image, position 0 matches
                        // the first branch, so it gets a large left margin and a small right
                        // margin. With three images, the edges are large/small, small/small and
                        // small/large.
                        when (position) {
                            0 -> {
                                outRect.left = largeMargin
                                outRect.right = smallMargin
                            }
                            lastIndex -> {
                                outRect.left = smallMargin
                                outRect.right = largeMargin
                            }
                            else -> {
                                outRect.left = smallMargin
                                outRect.right = smallMargin
                            }
                        }
                    }
                })
                SnsViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: HomeTopViewHolder, position: Int) {
        val item = getItem(position)
        // The type is worked out again from the item, so each cast below holds only because
        // getItemViewType and onCreateViewHolder use the same mapping.
        return when(ArticleType.fromValue(getItemViewType(position))) {
            ArticleType.ARTICLE -> (holder as ArticleViewHolder).bindArticle(item as ResArticle, clickArticle)
            ArticleType.ARTICLE_LARGE -> (holder as ArticleLargeViewHolder).bindArticle(item as ResArticle, clickArticle)
            ArticleType.BANNER -> (holder as BannerViewHolder).bindBanner(item as Banner, clickBanner)
            ArticleType.MOVIE_AD -> (holder as MovieAdViewHolder).bindMovieAd(item as MovieAd, adSlot, clickMovie)
            ArticleType.INSERT_BANNER -> (holder as InsertBannerViewHolder).bindInsertBanner(item as InsertBanner, clickBanner)
            ArticleType.SNS -> (holder as SnsViewHolder).bindSns(item as SnsArticle, clickSns, clickPicture, clickSnsReadMore)
        }
    }

    override fun onViewAttachedToWindow(holder: HomeTopViewHolder) {
        super.onViewAttachedToWindow(holder)
        // mutableMapOf keeps insertion order, so the earliest attached holder comes first when the
        // values are iterated. Each holder is its own key, so list updates do not change its entry.
        attachedHolders[holder] = holder
    }

    override fun onViewDetachedFromWindow(holder: HomeTopViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The detaching movie is paused and its position saved before the removal below.
        if (holder is MovieAdViewHolder && holder.adView.isPlaying()) {
            val pausePosition = holder.adView.pauseMovie() ?: 0
            holder.adView.articleId?.let { articlePositions[it] = pausePosition }
        }
        attachedHolders.remove(holder)
    }

    /**
     * 画面に表示されている動画を優先して一時停止
     */
    fun updateMovieAdPlayback(): Boolean {
        // Because the values keep attach order, the first movie holder is the earliest attached
        // one still on screen.
        val adViewHolder = attachedHolders.values
            .filterIsInstance(MovieAdViewHolder::class.java)
            .firstOrNull() ?: return false
        // Only that one movie is paused; other attached movies are left as they are.
        if (adViewHolder.adView.isPlaying()) {
            val pausePosition = adViewHolder.adView.pauseMovie() ?: 0
            adViewHolder.adView.articleId?.let { articlePositions[it] = pausePosition }
        }
        // Returns false only when no movie holder is attached, even if the chosen movie was not
        // playing.
        return true
    }

    /**
     * 画面に表示されている動画を優先して再開
     */
    fun resumeMovieAd(): Boolean {
        var isReplay = false
        // Example: attached order [movie A, article, movie C] filters to [A, C]. A resumes from
        // its saved position, or 0 if none was saved, and C is paused with its position saved.
        attachedHolders.values
            .filterIsInstance(MovieAdViewHolder::class.java)
            .forEachIndexed { index, adViewHolder ->
                if (index == 0) {
                    if (!adViewHolder.adView.isPlaying()) {
                        val playbackPosition = adViewHolder.adView.articleId?.let { articlePositions[it] }
                        adViewHolder.adView.playMovie(playbackPosition ?: 0)
                    }
                    isReplay = true
                } else {
                    if (adViewHolder.adView.isPlaying()) {
                        val pausePosition = adViewHolder.adView.pauseMovie() ?: 0
                        adViewHolder.adView.articleId?.let { articlePositions[it] = pausePosition }
                    }
                }
            }
        // True exactly when at least one movie holder is attached.
        return isReplay
    }

    /**
     * Each viewTypeValue is the integer RecyclerView stores as the view type, and fromValue turns
     * it back into the constant.
     */
    enum class ArticleType(val viewTypeValue: Int) {
        ARTICLE(0),
        ARTICLE_LARGE(1),
        BANNER(2),
        MOVIE_AD(3),
        INSERT_BANNER(4),
        SNS(5);

        companion object {
            fun fromValue(value: Int): ArticleType {
                return entries.first { it.viewTypeValue == value }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // largeArticleIndexes holds adapter positions that count every item kind. With indexes [0,
        // 5], only an article at position 5 is large; a banner at position 5 stays a banner.
        val item = getItem(position)
        return when(item) {
            is ResArticle -> if (position in largeArticleIndexes) ArticleType.ARTICLE_LARGE.viewTypeValue else ArticleType.ARTICLE.viewTypeValue
            is Banner -> ArticleType.BANNER.viewTypeValue
            is MovieAd -> ArticleType.MOVIE_AD.viewTypeValue
            is InsertBanner -> ArticleType.INSERT_BANNER.viewTypeValue
            is SnsArticle -> ArticleType.SNS.viewTypeValue
            else -> super.getItemViewType(position)
        }
    }
}
