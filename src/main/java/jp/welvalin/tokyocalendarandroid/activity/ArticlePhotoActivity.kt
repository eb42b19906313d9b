/*
 * Full-screen pager over an article's photos. onCreate reads the "id" and "imagePath" extras. With
 * an id, it fetches a photo list through the view model and builds the pager when the fetch
 * succeeds or fails. Without an id, it builds a one-page pager for the passed image. setupPager
 * creates a PhotoFragment per page, either from the list or from the single path, and starts on
 * the page whose path matches imagePath. Each page view is reported to Google Analytics and as a
 * Firebase "screen" event, and onDestroy cancels a pending fetch.
 */
package jp.welvalin.tokyocalendarandroid.activity

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.article.CategoryViewModel
import app.binding.ViewPagerBaseBinding
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.ArticlePhotoList
import com.squareup.picasso.Picasso

class ArticlePhotoActivity : BaseActivity() {
    /**
     * The lazy setContentView runs on first access, which is setupToolbar during onCreate.
     */
    private val binding: ViewPagerBaseBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_article_photo) }
    private val viewModel: CategoryViewModel by viewModels()

    private var articleId: String? = null
    private var imagePath: String? = null
    private var photoList: ArticlePhotoList? = null
    private lateinit var pager: ViewPager2
    /**
     * Kept so onDestroy can cancel the fetch; otherwise a late result would build the pager on a
     * destroyed activity.
     */
    private var photoDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialize data
        articleId = intent.getStringExtra("id")
        // Also used to choose the starting page and, when no list is loaded, as the only photo
        // shown.
        imagePath = intent.getStringExtra("imagePath")

        setupToolbar()

        // Load article photos
        if (articleId != null) {
            loadArticlePhotos()
        } else {
            setupPager()
        }
    }

    override fun onDestroy() {
        photoDisposable?.dispose()
        super.onDestroy()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        // Drawable resource id of the navigation icon
        toolbar.setNavigationIcon(2131231065)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun loadArticlePhotos() {
        // The id extra must be a decimal integer: toInt throws NumberFormatException otherwise,
        // before any subscription exists.
        val categoryId = articleId!!.toInt()
        viewModel.fetchCategory(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArticlePhotoList> {
                override fun onSubscribe(d: Disposable) {
                    // Stored for disposal in onDestroy.
                    photoDisposable = d
                }

                override fun onSuccess(value: ArticlePhotoList) {
                    Logger.debug(TAG, "onSuccess(): ")
                    photoList = value
                    // Runs on the main thread because of observeOn, which building the pager
                    // requires.
                    setupPager()
                }

                // On error, the pager falls back to the single photo passed in the intent.
                override fun onError(error: Throwable) {
                    Logger.logException(error)
                    setupPager()
                }
            })
    }

    private fun setupPager() {
        pager = binding.pager
        // The adapter reads photoList each time it is called, so onSuccess must assign photoList
        // before calling setupPager.
        pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // The fallback of 1 matches getItemCount, so the single-photo case has exactly one
                // page.
                val photoCount = photoList?.articlePhotosInfo?.size ?: 1
                val imagePathFromList = photoList?.articlePhotosInfo?.get(position)?.imagePath
                // A missing ratio becomes 0, which PhotoFragment treats as "load unresized" for
                // page 1.
                val imageRatio = photoList?.articlePhotosInfo?.get(position)?.imageAspectRatio ?: 0.0f

                return when {
                    // Page numbers are 1-based: position 0 becomes page 1.
                    photoList != null -> PhotoFragment.newInstance(position + 1, imagePathFromList, imageRatio, photoCount)
                    else -> PhotoFragment.newInstance(position + 1, imagePath, 0.0f, 1)
                }
            }

            override fun getItemCount(): Int {
                return photoList?.articlePhotosInfo?.size ?: 1
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val application = application as MyApplication

                val tracker = application.getTracker()
                // For position 2 the title ends in "-Photo:3". A null articleId is embedded as the
                // text "null".
                val pageTitle = "Article\uff1a$articleId-Photo:${position + 1}"
                tracker.setScreenName(pageTitle)
                tracker.send(HitBuilders.ScreenViewBuilder().build())

                val bundle = Bundle()
                bundle.putString("screen_name", getString(R.string.title_article_photo))
                bundle.putString("article_id", articleId)
                bundle.putString("page_no", (position + 1).toString())
                Firebase.analytics.logEvent("screen", bundle)
            }
        })

        // Move pager to selected image index
        pager.post { pager.setCurrentItem(findCurrentPageIndex(), false) }
        // When the start index is 0 the first page is logged here directly. For other start
        // indexes, the posted setCurrentItem moves the pager and onPageSelected does the logging.
        if (findCurrentPageIndex() == 0) {
            val application = getApplication() as MyApplication

            val tracker = application.getTracker()
            val pageTitle = "Article\uff1a$articleId-Photo:1"
            tracker.setScreenName(pageTitle)
            tracker.send(HitBuilders.ScreenViewBuilder().build())

            val bundle = Bundle()
            bundle.putString("screen_name", getString(R.string.title_article_photo))
            bundle.putString("article_id", articleId)
            bundle.putString("page_no", "1")
            Firebase.analytics.logEvent("screen", bundle)
        }
    }

    /**
     * Linear scan that returns the index of the first photo whose path equals imagePath, else 0;
     * with no list it also returns 0. For example, paths [a, b, c] with imagePath b give 1.
     */
    private fun findCurrentPageIndex(): Int {
        // Find current page index
        var currentIndex = 0
        if (photoList != null) {
            for (photoInfo in photoList!!.articlePhotosInfo) {
                if (imagePath == photoInfo.imagePath) {
                    return currentIndex // Return if found current page
                }
                currentIndex++
            }
        }
        return 0
    }

    /**
     * Reads its page data only from the arguments that newInstance sets.
     */
    class PhotoFragment : Fragment() {
        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
            super.onCreateView(inflater, container, savedInstanceState)
            val page = requireArguments().getInt("page", 0)
            val pageCount = requireArguments().getInt("pageCount", 0)
            val imagePath = requireArguments().getString("imagePath", "")
            val imageRatio = requireArguments().getFloat("imageRatio", 0.0f)
            val view = inflater.inflate(R.layout.fragment_article_photo, container, false)
            val pageText = view.findViewById<TextView>(R.id.page_text)!!
            val imageView = view.findViewById<ImageView>(R.id.article_photo_image_view)!!
            // getString returns the "" default even when null was stored. A single-photo pager
            // opened without an imagePath extra therefore shows the no-photo text and hides the
            // image.
            if (page == 0 || TextUtils.isEmpty(imagePath)) {
                pageText.setText(R.string.title_article_no_photo)
                pageText.gravity = Gravity.CENTER
                imageView.visibility = View.GONE
            } else if (page == 1 && imageRatio == 0.0f) {
                Picasso.get().load(imagePath).into(imageView)
            } else {
                // For example, page 2 of 5 shows "2 / 5".
                pageText.text = "$page / $pageCount"
                val application = imageView.context.applicationContext as MyApplication
                // The target height is the screen width times the ratio; for example, 1080 × 0.75
                // gives 810 px, and centerCrop fills that box.
                val imageWidth = application.screenWidth
                Picasso.get().load(imagePath)
                        .resize(imageWidth.toInt(), (imageWidth * imageRatio).toInt())
                        .centerCrop()
                        .into(imageView)
            }
            return view
        }

        companion object {
            /**
             * Values travel in the arguments Bundle, so a fragment recreated by
             * FragmentStateAdapter gets them back.
             */
            fun newInstance(page: Int, imagePath: String?, imageRatio: Float, pageCount: Int): PhotoFragment {
                val b = Bundle()
                b.putInt("page", page)
                b.putInt("pageCount", pageCount)
                b.putString("imagePath", imagePath)
                b.putFloat("imageRatio", imageRatio)
                return PhotoFragment().apply { arguments = b }
            }
        }
    }
    companion object {
        private const val TAG = "ArticlePhotoActivity"
    }
}
