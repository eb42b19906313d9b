/*
 * Shows the signed-in user's favourite articles as an endlessly scrolling list, or only a login
 * message when signed out. onCreate and onStart build the adapter and scroll listener once the
 * login state is known. onStart and scroll events then call fetchArticles with a page number. Each
 * fetch pairs that page's result with the login-state stream and hands the pair to
 * ArticlePairConsumer on the main thread, which replaces or appends adapter items and switches
 * between the list and the empty message. All subscriptions share one CompositeDisposable that
 * onDestroy disposes.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import adapter.ArticleListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityFavoriteBinding
import listener.ContentItemListener
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.Notice
import jp.welvalin.tokyocalendarandroid.models.Story
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory
import app.movie.LinearEndlessScrollListener as EndlessScrollListener
import preferences.AppPreferences
import app.support.Logger
import viewmodel.FavoriteViewModel

class FavoriteActivity : AppCompatActivity(), ContentItemListener {

    /**
     * Static helpers through which the scroll listener and ArticlePairConsumer call back into the
     * activity instance they are given.
     */
    companion object {
        @JvmStatic
        private fun requestPage(activity: FavoriteActivity, page: Int) {
            activity.fetchArticles(page)
        }

        @JvmStatic
        private fun adapterOf(activity: FavoriteActivity): ArticleListAdapter? {
            return activity.adapter
        }

        @JvmStatic
        private fun bindingOf(activity: FavoriteActivity): ActivityFavoriteBinding {
            return activity.binding
        }
    }

    /**
     * Lazy, so the first access inflates activity_favorite through setContentView; onCreate
     * touches it on both branches, which is what puts the layout on screen.
     */
    private val binding: ActivityFavoriteBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_favorite)
    }
    private val viewModel: FavoriteViewModel by viewModels()
    /**
     * Holds every fetch subscription, so disposing it in onDestroy stops results from reaching the
     * adapter after the activity is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until setupList(true) runs, so it also shows whether the list has been set up; while
     * signed out it stays null.
     */
    private var adapter: ArticleListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = AppPreferences.getInstance()
        //ログインしているかで処理を分ける
        if (prefs.isLoggedIn) {
            setupList(true)
            binding.loginMessage.visibility = View.GONE

        } else {
            setupList(false)
            // When signed out, the list and the empty message are hidden, which leaves the login
            // message as the only content.
            binding.favoriteArticlesList.visibility = View.GONE
            binding.emptyMessage.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val prefs = AppPreferences.getInstance()
        //ログインしているかで処理を分ける
        if (prefs.isLoggedIn) {
            // Covers a user who logged in after onCreate ran while signed out, by building the
            // list here instead.
            if (adapter == null) {
                setupList(true)
                binding.loginMessage.visibility = View.GONE
            }
            // Each start reloads page 1, which replaces the adapter's items rather than appending
            // to them.
            fetchArticles(1)
        }
        // Records the screen view twice: once on the application's tracker, and once as a Firebase
        // "screen" event with the title as screen_name.
        val application = application as MyApplication
        val appCtrl = application.getTracker()
        appCtrl.setScreenName(getString(R.string.title_favorite))
        appCtrl.send(HitBuilders.ScreenViewBuilder().build())
        val params = Bundle()
        params.putString("screen_name", getString(R.string.title_favorite))
        Firebase.analytics.logEvent("screen", params)
    }

    /**
     * combineLatest emits once both sources have a value and again whenever either one emits, so a
     * later login-state change re-delivers the same page's articles with the new flag. The flag
     * becomes the pair's second value, which the consumer passes to setHasNext. Loading runs on
     * the io scheduler and results arrive on the main thread, where the views are touched.
     */
    private fun fetchArticles(page: Int) {
        //loggedInの状態を変数へ
        disposables.add(
            Observable.combineLatest(
                viewModel.loadArticles(
                    AppPreferences.getInstance().getString(AppPreferences.PrefKey.AUTHENTICATION_TOKEN, ""), page
                ).toObservable(), AppPreferences.getInstance().loggedInChanges(), ArticleListPairFunction
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ArticlePairConsumer(page, this), ErrorLogger)
        )
    }

    private fun createScrollListener(): EndlessScrollListener {
        // The cast throws unless the list's layout manager is a LinearLayoutManager; onLoadMore
        // receives the next page number from the listener.
        return object : EndlessScrollListener(binding.favoriteArticlesList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                requestPage(this@FavoriteActivity, page)
            }
        }
    }

    private fun setupList(loggedIn: Boolean) {
        // When signed out, nothing is built and adapter stays null.
        if (!loggedIn) return
        adapter = ArticleListAdapter(this, this).also {
            // Stable ids must be enabled before the adapter is attached, because RecyclerView
            // refuses this change once it observes the adapter.
            it.setHasStableIds(true)
        }
        binding.favoriteArticlesList.adapter = adapter
        binding.favoriteArticlesList.addOnScrollListener(createScrollListener())
    }

    /**
     * Opens ArticleActivity with the article id, the caption and a transition label that marks the
     * favourites screen as the source; loggedIn is not used.
     */
    override fun onArticleClick(item: Article, loggedIn: Boolean) {
        val intent = Intent(applicationContext, ArticleActivity::class.java)
        intent.putExtra(
            "article_id", item.id
        )
        intent.putExtra(
            "article_caption", item.articleCaption
        )
        intent.putExtra(
            "from_transition_detail", getString(R.string.ga_sv_from_transition_favorite)
        )
        startActivity(intent)
    }

    /**
     * Builds the same intent as onArticleClick.
     */
    override fun openArticle(item: Article) {
        val intent = Intent(applicationContext, ArticleActivity::class.java)
        intent.putExtra(
            "article_id", item.id
        )
        intent.putExtra(
            "article_caption", item.articleCaption
        )
        intent.putExtra(
            "from_transition_detail", getString(R.string.ga_sv_from_transition_favorite)
        )
        startActivity(intent)
    }

    override fun onSegmentSelected(which: Int, selectedSegmentName: String) {}

    override fun onStoryClick(item: Story, storyBookCategory: StoryBookCategory) {

    }

    override fun onNoticeClick(itemId: Int, detailUrl: String, notice: Notice) {

    }

    /**
     * Only pairs its inputs so that both reach the consumer together.
     */
    private object ArticleListPairFunction : BiFunction<ArticlesList, Boolean, Pair<ArticlesList?, Boolean>> {
        override fun apply(articles: ArticlesList, isLoggedIn: Boolean): Pair<ArticlesList?, Boolean> {
            return Pair(articles, isLoggedIn)
        }
    }

    /**
     * Runs on the main thread for each pair, and holds the activity until the subscription is
     * disposed.
     */
    private class ArticlePairConsumer(private val page: Int, private val activity: FavoriteActivity) : Consumer<Pair<ArticlesList?, Boolean>> {
        override fun accept(pair: Pair<ArticlesList?, Boolean>) {
            Logger.debug("FavoriteActivity", "onNext()")
            // Page 1 replaces the list and any other page appends to it; for example, a fetch for
            // page 3 adds its articles after those of pages 1 and 2.
            if (page == 1) {
                adapterOf(activity)!!.setHasNext(pair.second)
                adapterOf(activity)!!.setItems(pair.first!!.articles as MutableList<Article>)
            } else {
                adapterOf(activity)!!.setHasNext(pair.second)
                adapterOf(activity)!!.addItems(pair.first!!.articles)
            }
            // Checked after the update, so a page-1 result with no articles hides the list and
            // shows the empty message, while any non-empty list is shown.
            if (adapterOf(activity)!!.itemCount == 0) {
                bindingOf(activity).favoriteArticlesList.visibility = View.GONE
                bindingOf(activity).emptyMessage.visibility = View.VISIBLE
            } else {
                bindingOf(activity).favoriteArticlesList.visibility = View.VISIBLE
                bindingOf(activity).emptyMessage.visibility = View.GONE
            }
        }
    }

    /**
     * After an error the stream ends, so no further login changes are paired with that page.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.logException(t)
        }
    }

}
