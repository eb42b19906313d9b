/*
 * Shows a member's archive of recommended-theme situations as a vertical list and opens a
 * restaurant search when one is tapped. onCreate reads the member ID from the intent, builds the
 * adapter around the click listener, attaches it in setupViews, and then starts loadArchive.
 * Loading pairs the view model's archive fetch with the member-status stream. Each pair either
 * fills the adapter with the premium flag or switches to the empty view. The subscription lives in
 * a CompositeDisposable that onDestroy disposes.
 */
package jp.welvalin.tokyocalendarandroid.activity.search

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import adapter.SituationArchiveAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivitySituationArchiveBinding
import jp.welvalin.tokyocalendarandroid.view.decoration.MarginItemDecoration
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation
import jp.welvalin.tokyocalendarandroid.models.search.SituationArchive
import app.support.Logger
import preferences.AppPreferences
import viewmodel.SituationArchiveViewModel

/**
 * シチュエーションのアーカイブ一覧
 */
class SituationArchiveActivity : AppCompatActivity() {
    /**
     * Callers must put the member ID under this intent extra key, or onCreate falls back to 0.
     */
    companion object {
        /**
         * 会員ID
         */
        const val COMMENT_MEMBER_ID = "comment_member_id"
    }

    /**
     * The layout is inflated on first access, which happens in setupViews during onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySituationArchiveBinding>(
            this,
            R.layout.activity_situation_archive
        )
    }

    /**
     * viewModel
     */
    private val viewModel: SituationArchiveViewModel by viewModels()

    /**
     * ディスポーサブル
     */
    private val disposables = CompositeDisposable()

    /** 会員ID */
    private var memberId: Int = 0

    /** アダプター */
    private var adapter: SituationArchiveAdapter? = null

    /** クリックリスナー */
    private val listener: SituationClickListener = SituationClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, which is still passed to fetchSituationArchive.
        memberId = intent.getIntExtra(COMMENT_MEMBER_ID, 0)
        // The adapter must exist before setupViews attaches it to the RecyclerView, and
        // updateArchive dereferences it with !!.
        adapter = SituationArchiveAdapter(
            this@SituationArchiveActivity,
            listener,
            false,
            SearchRestaurantOptionInfo.Tag.RECOMMEND_THEME
        )
        setupViews()
        // Loading starts only after setupViews has hidden the empty view and attached the adapter,
        // so any result lands on ready views.
        loadArchive()
    }

    override fun onDestroy() {
        // The disposables are disposed before super.onDestroy so no pending callback touches the
        // binding of a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val eventValue: Bundle = Bundle().apply {
            putString(
                "screen_name",
                getString(R.string.title_situation_archive)
            )
        }
        // This runs on every onStart, so returning to the screen logs another screen event.
        Firebase.analytics.logEvent("screen", eventValue)
    }

    /**
     * アーカイブ読み込み
     */
    private fun loadArchive() {
        // combineLatest emits only once both sources have emitted, then again on each
        // member-status change. For example, archive plus status true gives one update, and a
        // later false status calls setItems again with the same archive and false.
        disposables.add(
            Observable.combineLatest(
                viewModel.fetchSituationArchive(memberId).toObservable(),
                AppPreferences.getInstance().memberStatusObservable(),
                { situationArchive: SituationArchive, premiumPlanValid: Boolean ->
                    Pair(situationArchive, premiumPlanValid)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair: Pair<SituationArchive?, Boolean> ->
                    Logger.debug("SearchArchiveSituations", "onNext()")

                    val situationArchive = pair.first
                    // A null archive or an empty theme list shows the empty state instead of the
                    // list.
                    if (situationArchive != null && situationArchive.archiveRecommendThemeOptions.isNotEmpty()) {
                        updateArchive(situationArchive = situationArchive, premiumPlanValid = pair.second)
                    } else {
                        showEmptyState()
                    }
                }, { throwable: Throwable ->
                    Logger.logException(throwable)
                    // An error from either source ends the subscription and shows the empty view,
                    // with no retry.
                    showEmptyState()
                })
        )
    }

    /**
     * 空状態の表示
     */
    private fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * アーカイブ更新
     */
    private fun updateArchive(situationArchive: SituationArchive, premiumPlanValid: Boolean) {
        // This guard repeats the caller's check. The method only makes the list visible and does
        // not hide the empty view.
        if (situationArchive.archiveRecommendThemeOptions.isNotEmpty()) {
            adapter!!.setItems(
                situationArchive.archiveRecommendThemeOptions,
                premiumPlanValid
            )
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Viewをセットアップ
     */
    private fun setupViews() {
        // The empty view stays hidden until the first load result decides which view to show.
        binding.emptyView.visibility = View.GONE

        // ツールバー
        val toolBar: Toolbar = binding.toolBar
        toolBar.setNavigationOnClickListener {
            // The toolbar's navigation icon simply closes this screen.
            finish()
        }

        // コンテンツ
        val layoutManager = LinearLayoutManager(
            this@SituationArchiveActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                this,
                R.dimen.recycle_view_margin_large
            )
        )
    }

    /***
     * クリックリスナー
     */
    private inner class SituationClickListener : SituationArchiveAdapter.OnSituationClickListener {
        override fun onSituationClick(situation: Situation?, tag: SearchRestaurantOptionInfo.Tag?) {
            // Taps that carry no situation are ignored.
            if (situation == null) {
                return
            }

            // The tag decides which option list receives the tapped situation. A null or any other
            // tag produces default, empty search options.
            val searchOption: SearchRestaurantOptionInfo = when (tag) {
                SearchRestaurantOptionInfo.Tag.RECOMMEND_THEME -> {
                    SearchRestaurantOptionInfo(
                        recommendThemeOptions = listOf(situation)
                    )
                }

                SearchRestaurantOptionInfo.Tag.PICKUP -> {
                    SearchRestaurantOptionInfo(
                        pickupOptions = listOf(situation)
                    )
                }

                else -> {
                    SearchRestaurantOptionInfo()
                }
            }

            // The search screen receives the built options, an empty AreaOrPlace and the tapped
            // situation itself as extras.
            startActivity(
                Intent(
                    this@SituationArchiveActivity.application,
                    SearchRestaurantResultActivity::class.java
                ).apply {
                    putExtra("search_option", searchOption)
                    putExtra("search_area", AreaOrPlace())
                    putExtra(
                        "search_situation",
                        situation
                    )
                }
            )
        }
    }
}
