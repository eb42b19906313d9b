/*
 * Displays the articles and ebooks linked to one restaurant, loading articles page by page.
 * onCreate reads the restaurant name and id from the intent and the member id from preferences,
 * builds both lists, then requests page 1. The scroll listener requests later pages while they do
 * not exceed the last page count returned by a response. Each request is combined with the member
 * status stream, so results and status changes update the adapters on the main thread.
 * Subscriptions are collected in one CompositeDisposable that is released in onDestroy.
 */
package jp.welvalin.tokyocalendarandroid.activity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import adapter.ArticleListAdapter
import adapter.EbookListAdapter
import analytics.Analytics
import analyticsparams.AnalyticsParams
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityArticleListBinding
import decoration.SpaceItemDecoration
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.Notice
import jp.welvalin.tokyocalendarandroid.models.Story
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory
import listener.ContentItemListener
import preferences.AppPreferences
import app.movie.LinearEndlessScrollListener
import app.support.AppUtils
import app.support.Logger
import viewmodel.ArticleViewModel

class ArticleListActivity : AppCompatActivity(), ContentItemListener {
  companion object {
  }

  /**
   * The layout is inflated on first access, which happens in setupViews through binding.toolBar.
   */
  private val binding: ActivityArticleListBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_article_list) }

  private val viewModel: ArticleViewModel by viewModels()
  private var articleAdapter: ArticleListAdapter? = null
  private var ebookAdapter: EbookListAdapter? = null
  private var restaurantName: String? = null
  private var restaurantId: Int = 0
  private var memberId: Int = 0
  /**
   * Starts at 0 and is set by each response. Until the first page arrives, onLoadMore returns
   * early for every page number from 1 up.
   */
  private var maxPageNum: Int = 0
  private val disposables = CompositeDisposable()

  /**
   * Errors from a page request are only logged. Under RxJava the failed subscription ends, and
   * nothing here re-requests that page.
   */
  private object ErrorLogObserver : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      Logger.logException(t)
    }
  }

  /**
   * combineLatest needs this to join the latest article page with the latest member flag.
   */
  private object ArticlePairCombiner : BiFunction<ArticlesList, Boolean, Pair<ArticlesList, Boolean>> {
    override fun apply(
      t1: ArticlesList,
      t2: Boolean
    ): Pair<ArticlesList, Boolean> {
      return Pair(t1, t2)
    }
  }

  override fun openArticle(item: Article) {
    val intent = AppUtils.createArticleIntent(applicationContext, item)
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val intent = intent
    restaurantName = intent.getStringExtra("restaurant_name")
    restaurantId = intent.getIntExtra("restaurant_id", 0)
    memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)

    // setupViews must run before fetchPage because the subscriber force-unwraps both adapters.
    setupViews()
    fetchPage(1)
  }

  /**
   * Requests 10 items per page. combineLatest emits once both sources have a value, and emits
   * again with the same page each time the member status emits.
   */
  private fun fetchPage(page: Int) {
    // Each page of articles is paired with the member status
    disposables.add(
      Observable.combineLatest(
        viewModel.fetchArticles(
          restaurantId,
          page,
          10,
          memberId
        )
          .toObservable(),
        AppPreferences.getInstance().memberStatusObservable(),
        ArticlePairCombiner
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          Logger.debug("ArticleListActivity", "onNext()")
          // The ebook section becomes visible only when page 1 has ebooks. Nothing here hides it
          // again.
          if (page == 1) {
            if (it.first.ebooks.isNotEmpty()) {
              binding.ebookTitle.visibility = View.VISIBLE
              binding.ebookList.visibility = View.VISIBLE
              binding.ebookDivider.visibility = View.VISIBLE
            }
          }
          // The ebook list is replaced on every emission, including emissions for later pages.
          ebookAdapter!!.setEbooks(it.first.ebooks)

          // Page 1 replaces the article list. Any other page is appended to it.
          if (page == 1) {
            articleAdapter!!.setMember(it.second)
            articleAdapter!!.setArticles(it.first.articles as MutableList<Article>)
          } else {
            articleAdapter!!.setMember(it.second)
            articleAdapter!!.addArticles(it.first.articles)
          }
          // After this, onLoadMore stops fetching once the requested page is past this value.
          maxPageNum = it.first.maxPageNum
        }, ErrorLogObserver)
    )
  }

  override fun onDestroy() {
    disposables.dispose()
    super.onDestroy()
  }

  private fun setupViews() {
    //ToolBarの設定
    val toolbar = binding.toolBar
    toolbar.title = getString(R.string.title_article_list, restaurantName)
    toolbar.setNavigationOnClickListener { finish() }

    articleAdapter = ArticleListAdapter(this, this)
    articleAdapter!!.setPagingEnabled(true)
    binding.articleList.adapter = articleAdapter

    val scrollListener = createScrollListener()
    binding.articleList.addOnScrollListener(scrollListener)

    // RecyclerViewレイアウトの定義
    val layoutManager = LinearLayoutManager(this)
    // Only the ebook list scrolls horizontally. The article list keeps the layout manager that the
    // layout assigns.
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    binding.ebookList.layoutManager = layoutManager

    // ebookのレイアウト処理
    ebookAdapter = EbookListAdapter(this, restaurantId)
    binding.ebookList.adapter = ebookAdapter
    binding.ebookList.addItemDecoration(
      SpaceItemDecoration(
        this,
        R.dimen.recycle_view_margin_medium,
        1,
        SpaceItemDecoration.Orientation.HORIZONTAL
      )
    )
    binding.ebookList.overScrollMode = View.OVER_SCROLL_NEVER
  }


  private fun createScrollListener(): LinearEndlessScrollListener {
    // This cast requires the layout to give articleList a LinearLayoutManager; otherwise it throws
    // when the views are set up.
    val layoutManager =
      binding.articleList.layoutManager as LinearLayoutManager
    return object : LinearEndlessScrollListener(layoutManager) {
      override fun onLoadMore(page: Int) {
        // For example, with maxPageNum 3, page 3 is still fetched, but page 4 returns without a
        // request.
        if (maxPageNum < page) {
          return
        }
        fetchPage(page)
      }
    }
  }

  override fun onStoryClick(
    item: Story,
    storyBookCategory: StoryBookCategory
  ) {
  }


  override fun onArticleClick(
    item: Article,
    isPremium: Boolean
  ) {
    openArticle(item)
  }

  override fun onNoticeClick(index: Int, detailUrl: String, notice: Notice) {
  }

  override fun onSegmentSelected(index: Int, selectedSegmentName: String) {
  }

  override fun onStart() {
    super.onStart()
    val param =
      AnalyticsParams.restaurantParams(
        restaurantId,
        restaurantName!!
      )
    Analytics.logEvent(Analytics.AnalyticsEvent.RESTAURANT_ARTICLE_LIST, param, this)
  }
}
