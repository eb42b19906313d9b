/*
 * Shows one product serial: its story header and then its article list, with a toolbar that fades
 * in as the page scrolls. onCreate binds the layout and gets the ViewModel, then setupViews reads
 * the intent extras and starts the header load. Only when the header loads does its success
 * handler start the article load, so the two requests always run one after the other. Both
 * subscriptions go into one CompositeDisposable, which onDestroy disposes. onStart reports a
 * screen view to both analytics services each time the screen becomes visible.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.StoryHeaderBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.StoryHeader
import jp.welvalin.tokyocalendarandroid.view.ObservableScrollView
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import app.support.Logger
import app.article.StoryViewModel

/**
 * 商品連載
 */
class ProductSerialArticleListActivity : BaseActivity() {
    private lateinit var binding: StoryHeaderBinding
    /** ViewModel  */
    private lateinit var viewModel: StoryViewModel
    /**
     * Collects the Disposable from each onSubscribe so onDestroy can cancel any load still in
     * flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * onCreate
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupViews, which reads binding in every step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_serial_article_list)
        viewModel = ViewModelProvider(this)[StoryViewModel::class.java]

        setupViews()
    }

    /** ストーリーヘッダーの読み込み  */
    private fun loadStoryHeader(storyId: Int) {
        // Results are delivered on the main thread because onSuccess writes straight into views.
        viewModel.loadStoryArticles(storyId).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<StoryHeader> {
            override fun onError(e: Throwable) {
                Logger.logException(e)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            // The caption replaces the product name set in setupViews.
            override fun onSuccess(storyHeader: StoryHeader)  {
                binding.toolbar.title = storyHeader.caption
                binding.setStoryHeader(storyHeader)

                // Articles are requested only after the header succeeds, so a header error leaves
                // the list unloaded.
                loadArticles(storyId)
            }
        })
    }

    // 記事一覧を読み込む
    private fun loadArticles(storyId: Int) {
        viewModel.loadStory(storyId).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ArticlesList> {
            override fun onError(e: Throwable) {
                Logger.logException(e)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(articlesList: ArticlesList)  {
                Logger.debug("StoryArticlesActivity", "onSuccess()")
                binding.setVariable(12, articlesList)
                // The count shown is the size of the list just received.
                binding.categoryView.text = getString(R.string.title_article_in_total_volume, articlesList.articles.size)
                // Applies the new variable now rather than on the next frame, so the list and the
                // count text update together.
                binding.executePendingBindings()
            }
        })
    }

    private fun setupViews() {
        val intent = intent

        // Falls back to -1 when the extra is missing, and that value is still passed to
        // loadStoryHeader.
        val storyId = intent.getIntExtra("story_id", -1)
        val productName = intent.getStringExtra("product_name")

        // Shows the product name until the header caption arrives.
        binding.toolbar.title = productName

        binding.toolbar.setNavigationOnClickListener { view -> onBackClicked(this@ProductSerialArticleListActivity, view) }

        loadStoryHeader(storyId)

        binding.headerImage.imageAlpha = 0xDF

        binding.scrollView.setOnScrollViewListener(object : ObservableScrollView.OnScrollViewListener {
            override fun onScrolled(sender: ObservableScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {

                // The scroll offset is divided by 3 and kept within 0..255; for example t = 300
                // gives 100, t = 900 gives 300, which is clamped to 255, and any t of 0 or below
                // gives 0.
                var alpha = t / 3
                when {
                    alpha > 255 -> {
                        alpha = 255
                    }
                    t > 0 -> {

                        // through
                    }
                    else -> {
                        alpha = 0
                    }
                }
                // The background and title share one alpha, so the title stays invisible at the
                // top of the page and is fully opaque after about 765 pixels of scroll.
                binding.toolbar.setBackgroundColor(Color.argb(alpha, 11, 11, 11))
                binding.toolbar.setTitleTextColor(Color.argb(alpha, 0xff, 0xff, 0xff))
            }
        })
    }

    override fun onDestroy() {
        // Cancels both loads so their callbacks cannot touch the binding after the activity is
        // gone.
        disposables.dispose()
        super.onDestroy()
    }

    // region Analytics
    override fun onStart() {
        super.onStart()

        // Screen views are sent from onStart, not onCreate, so they repeat each time the activity
        // comes back to the foreground.
        val tracker: Tracker = (application as MyApplication).getTracker()
        tracker.setScreenName(getString(R.string.title_product_serial_article_list))
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_product_serial_article_list))
        Firebase.analytics.logEvent("screen", bundle)
    }
    // endregion

    // region Events
    /** UI Events  */
    companion object {

        /**
         * ボタン(戻る)押下イベント
         */
        private fun onBackClicked(activity: ProductSerialArticleListActivity, @Suppress("UNUSED_PARAMETER") view: View) = activity.finish()
    }
    // endregion
}
