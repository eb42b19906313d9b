/*
 * Shows a story's articles in a list, with a story header on top, and loads more pages as the user
 * scrolls. onCreate reads the story id and the optional caption, lead and top image path from the
 * intent. If the caption or image is missing, the story is fetched first and fills those fields
 * before the first page of 20 articles is requested. The first page, combined with the ads-free
 * preference, builds a header adapter and an article adapter joined in a ConcatAdapter, and the
 * scroll listener appends later pages to the same articles list. All subscriptions share one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import adapter.ArticleContentsAdapter
import adapter.HeaderAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityStoryArticlesBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticleBase
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.Story
import app.movie.LinearEndlessScrollListener as EndlessScrollListener
import preferences.AppPreferences
import app.support.AppUtils
import util.ArticleOpener
import app.support.Logger
import app.support.CustomLink
import app.article.StoryViewModel

class StoryArticlesActivity : AppCompatActivity() {

    private val viewModel: StoryViewModel by viewModels()

    /**
     * Stays -1 when the intent carries no story_id, and that value is still used for fetching and
     * for analytics.
     */
    private var storyId = 0
    /**
     * These three start from the intent and are replaced by loadStory's result; getStringExtra can
     * give null, hence the nullable types.
     */
    private var storyCaption: String? = ""
    private var storyLeadAll: String? = ""
    private var storyTopImagePath: String? = ""
    private var isFromBook: Boolean = false

    /**
     * Stays 0 until the first page arrives, so onLoadMore computes offset 0 < 0 and requests
     * nothing before then.
     */
    private var totalArticleCount = 0

    private val disposables = CompositeDisposable()

    /**
     * The one list that holds the first page and every appended page; the same instance is handed
     * to contentsAdapter each time.
     */
    private val articles = arrayListOf<Article>()
    /**
     * Assigned only when the first page succeeds; appendArticles uses contentsAdapter and relies
     * on the totalArticleCount guard to run only after that.
     */
    private lateinit var headerAdapter: HeaderAdapter
    private lateinit var contentsAdapter: ArticleContentsAdapter

    /**
     * setContentView runs lazily on the first access to binding, which is the toolbar title in
     * setupViews.
     */
    private val binding: ActivityStoryArticlesBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_story_articles
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyId = intent.getIntExtra("story_id", -1)
        storyCaption = intent.getStringExtra("story_caption")
        storyLeadAll = intent.getStringExtra("story_lead_all")
        storyTopImagePath = intent.getStringExtra("story_top_image_path")
        isFromBook = intent.getBooleanExtra("is_from_book", false)
        setupViews()
    }

    override fun onDestroy() {
        // Disposing before super stops pending callbacks from touching the binding of a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Logs a screen event on every start, including each return from a screen opened here.
     */
    override fun onStart() {
        super.onStart()
        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_story_articles))
        bundle.putString("story_id", storyId.toString())
        Firebase.analytics.logEvent("screen", bundle)
    }

    private fun setupViews() {
        binding.toolbar.title = storyCaption

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Without a caption and top image from the intent, the story itself is loaded first
        if (!TextUtils.isEmpty(storyCaption) && !TextUtils.isEmpty(storyTopImagePath)) {
            requestStoryArticles(storyId, 20, 0)
        } else {
            loadStory(storyId)
        }
        // The listener's cast needs the RecyclerView to already have a LinearLayoutManager when
        // this runs.
        binding.recyclerView.addOnScrollListener(createPaginationListener())
    }

    private fun requestStoryArticles(storyId: Int, limit: Int, offset: Int) {
        // The Single becomes a one-item Observable, so combineLatest emits once both values exist
        // and again on each new ads-free value.
        val articlesListObs = viewModel.fetchArticles(storyId, limit, offset).toObservable()
        val isAdsFreeObs = AppPreferences.getInstance().isAdsFree

        // Each emission rebuilds both adapters and replaces the RecyclerView adapter, which is how
        // an ads-free change reaches the article rows.
        disposables.add(Observable.combineLatest(articlesListObs, isAdsFreeObs, BiFunction { articlesList: ArticlesList, isAdsFree: Boolean -> Pair(articlesList, isAdsFree) }).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ pair ->
            Logger.debug("StoryArticlesActivity", "onNext()")

            val articlesList = pair.first

            articlesList?.let {
                totalArticleCount = it.publicArticleCount

                // Built from the current fields, which loadStory has already filled in when it ran
                // first.
                val storyHeader = Story(
                    this@StoryArticlesActivity.storyId,
                    caption = storyCaption,
                    leadAll = storyLeadAll,
                    topImagePath = storyTopImagePath
                )

                headerAdapter = HeaderAdapter()
                // The header shows the public article count, not the number of articles loaded so
                // far.
                val items = listOf(HeaderAdapter.Item(storyHeader, totalArticleCount))
                headerAdapter.submitList(items)

                contentsAdapter = ArticleContentsAdapter(pair.second, ::clickArticle)

                // A later ads-free emission brings the same first page, which is already held.
                if (articles.isEmpty()) articles.addAll(it.articles)
                contentsAdapter.submitList(articles)

                val concat = ConcatAdapter()
                concat.addAdapter(headerAdapter)
                concat.addAdapter(contentsAdapter)

                binding.recyclerView.adapter = concat
                binding.executePendingBindings()
            }
        }, {
            Logger.logException(it)
        }))
    }

    private fun loadStory(storyId: Int) {
        viewModel.fetchStory(storyId).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Story> {
            override fun onSuccess(story: Story) {
                Logger.debug("StoryArticlesActivity", "story.onSuccess()")
                binding.toolbar.title = story.caption

                storyCaption = story.caption
                storyLeadAll = story.leadAll
                storyTopImagePath = story.topImagePath

                // Runs after the fields are set, so the header built by requestStoryArticles uses
                // the fetched story.
                requestStoryArticles(this@StoryArticlesActivity.storyId, 20, 0)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onError(e: Throwable) {
                Logger.logException(e)
            }
        })
    }

    private fun createPaginationListener(): EndlessScrollListener {
        return object : EndlessScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(currentPage: Int) {
                // Pages hold 20 articles; nothing is requested past the public article count
                val offset = (currentPage - 1) * 20
                if (offset < totalArticleCount) {
                    appendArticles(20, offset)
                }
            }
        }
    }

    private fun clickArticle(article: Article) {
        // A URL takes priority, then movieCode "0" opens the article screen, and any other movie
        // code goes to ArticleOpener.
        val articleBase = ArticleBase(article)
        if (!TextUtils.isEmpty(articleBase.url)) {
            openUrl(articleBase.url)
        } else if ("0" == articleBase.movieCode) {
            openArticleActivity(articleBase)
        } else {
            ArticleOpener.open(this, articleBase, false, getString(R.string.ga_sv_from_transition_story_from_book), "")
        }
    }

    private fun appendArticles(limit: Int, offset: Int) {
        viewModel.fetchArticles(storyId, limit, offset).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<ArticlesList> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(articleList: ArticlesList) {
                // New items are added in place to the shared list, so notifyDataSetChanged forces
                // the rows to rebind for the grown list.
                articles.addAll(articleList.articles)
                contentsAdapter.submitList(articles)
                contentsAdapter.notifyDataSetChanged()
                binding.executePendingBindings()
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onError(e: Throwable) {
                Logger.logException(e)
            }
        })
    }

    private fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            Logger.warn("StoryArticlesActivity", "url is empty...")
            return
        }
        // A non-empty result is opened as an in-app article; otherwise the URL goes to
        // CustomLink.
        val resolvedUrl = AppUtils.extractArticleId(url)
        if (resolvedUrl.isNullOrEmpty()) {
            val res = CustomLink.companion.create(this, url)
            // Error links and unknown links with an app scheme are not opened, and only
            // intent-scheme ones show the missing-URL alert; all others build an intent, and a
            // null intent is ignored.
            if (res.linkType == CustomLink.LinkType.ERROR ||
                (res.linkType == CustomLink.LinkType.UNKNOWN && res.isAppScheme())
            ) {
                if (res.isIntentScheme()) {
                    AppUtils.showAlert(
                        this,
                        getString(R.string.error_url_missing)
                    )
                }
            } else {
                val intent = res.createIntent()
                intent?.let {
                    startActivity(it)
                }
            }
        } else {
            openArticleActivity(ArticleBase(resolvedUrl))
        }
    }

    private fun openArticleActivity(articleBase: ArticleBase) {
        // The transition label matches the one ArticleOpener gets in clickArticle, so both paths
        // report the same origin.
        startActivity(Intent(this, ArticleActivity::class.java).apply {
            putExtra("article_id", articleBase.articleId.toInt())
            putExtra(
                "from_transition_detail",
                getString(R.string.ga_sv_from_transition_story_from_book)
            )
        })
    }

    companion object
}
