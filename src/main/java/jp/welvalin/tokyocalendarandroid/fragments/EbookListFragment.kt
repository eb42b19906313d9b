/*
 * Shows a paged grid of ebooks with an optional banner, loaded through EbookViewModel, and routes
 * taps by the stored premium flag. onCreateView resets paging state, sets up swipe refresh and the
 * grid, then fetches page 1. Each successful fetch adds its ebooks to the list the adapter reads,
 * swaps in a scroll listener bounded by the returned maxPageNum, and stops the refresh spinner.
 * Scrolling near the end raises pageNo before fetching, and a failed fetch lowers it again so the
 * same page is requested next time.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import adapters.EbookGridAdapter as EbookAdapter
import analytics.Analytics
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentEbookListBinding
import decoration.SpacingItemDecoration
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.InAppPurchaseActivity
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.Ebook
import jp.welvalin.tokyocalendarandroid.models.EbookInfo
import app.movie.LinearEndlessScrollListener as EndlessScrollListener
import preferences.AppPreferences
import analyticsparams.AnalyticsParams
import app.support.CustomLink
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.utils.TransitionEnum
import app.article.EbookViewModel

class EbookListFragment : Fragment(), EbookAdapter.Listener {

    private lateinit var mBinding: FragmentEbookListBinding

    private var viewModel: EbookViewModel? = null

    private var adBanner: AdBanner? = null
    /**
     * Number of the page most recently requested. It is reset to 1 by onCreateView and by pull
     * refresh, and raised in onLoadMore before the fetch starts.
     */
    private var pageNo: Int = 1
    /**
     * This same list instance is handed to the adapter, so fetch results go into it in place. It
     * must not be reassigned, or the adapter would keep showing the old list.
     */
    private val ebooks: MutableList<Ebook> = ArrayList()
    private val requestLimit = 15
    private val pageSize = 10
    private val spanCount = 3
    /**
     * Holds every fetch subscription. onDestroyView clears it so callbacks that touch mBinding
     * stop after the view is gone; clear() leaves it usable if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebook_list, container, false)

        viewModel = ViewModelProvider(this).get(EbookViewModel::class.java)

        // The fragment instance can outlive its view, so paging state is reset here. setupViews
        // must run before fetchEbooks because onSuccess reads the adapter and layout manager that
        // it installs.
        pageNo = 1
        ebooks.clear()
        setupViews()
        fetchEbooks()

        return mBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun setupViews() {
        setupSwipeRefresh()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // This reads the adapter during layout, so it depends on the adapter being set below
            // before the first layout pass.
            override fun getSpanSize(position: Int): Int {
                // items of view type 1 take the whole row
                return if (mBinding.recyclerView.adapter!!.getItemViewType(position) == 1) spanCount else 1
            }
        }
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                R.dimen.recycle_view_margin_medium,
                spanCount
            )
        )
        // Lets items scroll through the padding area instead of being cut off at it.
        mBinding.recyclerView.clipToPadding = false
        val adapter = EbookAdapter(ebooks, this)
        mBinding.recyclerView.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        val refresh = mBinding.refresh

        refresh.setOnRefreshListener(createRefreshListener())
        refresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.wAccent))
        refresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.wBackDark
            )
        )
    }

    private fun createRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            // Only pageNo is reset here. The old items stay on screen until onSuccess sees page 1
            // with the spinner still running, clears the list and fills it again in one step.
            pageNo = 1
            fetchEbooks()
        }
    }

    private fun fetchEbooks() {
        // Falls back to 0 when no member ID is stored.
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)

        (viewModel!!.fetch(memberId, pageNo, pageSize, requestLimit)
            .observeOn(AndroidSchedulers.mainThread()) as Single<EbookInfo>)
            .subscribe(object : SingleObserver<EbookInfo> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(ebookInfo: EbookInfo) {
                    Logger.debug("EbookListFragment", "onSuccess(), mPageNo: $pageNo")
                    // pullRefreshの場合はリストをクリアする
                    if (pageNo == 1) {
                        // Page 1 without an active refresh is the first load from onCreateView,
                        // where the list was already cleared. In that case nothing is removed.
                        if (mBinding.refresh.isRefreshing) {
                            ebooks.clear()
                        }
                    }
                    // Kept for onBannerClick, which reads its url.
                    adBanner = ebookInfo.banner
                    // リストに追加
                    ebooks.addAll(ebookInfo.ebooks)

                    // Each success replaces the scroll listener so its page limit follows the
                    // latest maxPageNum, with spanCount as the visible threshold. The cast holds
                    // because GridLayoutManager extends LinearLayoutManager.
                    mBinding.recyclerView.clearOnScrollListeners()
                    mBinding.recyclerView.addOnScrollListener(
                        GridScrollListener(
                            (mBinding.recyclerView.layoutManager as LinearLayoutManager),
                            ebookInfo.maxPageNum,
                            spanCount
                        )
                    )

                    (mBinding.recyclerView.adapter as EbookAdapter?)!!.setBanner(ebookInfo.banner)
                    // The whole grid is rebound, because items may have been cleared as well as
                    // added.
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()

                    // mRefreshが動いていたら止める
                    if (mBinding.refresh.isRefreshing) {
                        mBinding.refresh.isRefreshing = false
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    // Undoes the increment made in onLoadMore so the next scroll asks for the
                    // failed page again. Page 1 is never lowered.
                    if (pageNo > 1) {
                        pageNo--
                    }
                    // mRefreshが動いていたら止める
                    if (mBinding.refresh.isRefreshing) {
                        mBinding.refresh.isRefreshing = false
                    }
                }
            })
    }

    override fun onBannerClick() {
        // Missing banners and empty banner URLs both become an empty string.
        val url = if (adBanner != null && !TextUtils.isEmpty(adBanner!!.url)) {
            adBanner!!.url
        } else {
            ""
        }

        // The tap is logged before any branching, even when the URL is empty.
        val params = AnalyticsParams.linkParams(url)
        Analytics.logEvent(
            Analytics.Event.EBOOK_LIST_BANNER_TAP,
            params,
            requireView().context
        )

        if (!TextUtils.isEmpty(url)) {
            val result = CustomLink.companion.create(requireContext(), adBanner!!.url)
            // Links that parse as ERROR, or that give no intent, are ignored without a message.
            if (result.linkType != CustomLink.LinkType.ERROR) {
                val intent = result.createIntent()
                if (intent != null) {
                    startActivity(intent)
                }
            }
        } else {
            // With no banner URL, the banner acts as a purchase prompt for non-premium members.
            // Premium members get no action.
            val isPremiumMember = AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER)
            if (!isPremiumMember) {
                val intent = Intent(context, InAppPurchaseActivity::class.java)
                intent.putExtra("transition_enum", TransitionEnum.TOP_EBOOK_CATEGORY_BANNER)
                startActivity(intent)
            }
        }
    }

    override fun onEbookClick(ebook: Ebook?) {

        // The flag is read again on each tap, so a change in membership takes effect without
        // reloading the list.
        val isPremiumMember = AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER)
        if (isPremiumMember) {
            val intent = Intent(context, EbookViewerActivity::class.java)
            intent.putExtra("ebook_id", ebook!!.ebookId)
            startActivity(intent)
        } else {
            val intent = Intent(context, InAppPurchaseActivity::class.java)
            intent.putExtra("function_limited_message_flg", true)
            intent.putExtra("transition_enum", TransitionEnum.TOP_EBOOK_CATEGORY_EBOOK)
            intent.putExtra("selected_item_id", ebook!!.ebookId)
            startActivity(intent)
        }
    }

    /**
     * The page argument of onLoadMore is not used; the fragment's shared pageNo decides which page
     * comes next.
     */
    private inner class GridScrollListener(
        linearLayoutManager: LinearLayoutManager,
        private var maxPageNum: Int,
        visibleThreshold: Int,
    ) :
        EndlessScrollListener(linearLayoutManager, visibleThreshold) {
        override fun onLoadMore(page: Int) {
            // For example, with maxPageNum 3, pageNo goes from 1 to 2 and then from 2 to 3, and at
            // 3 no more fetches start.
            if (pageNo < maxPageNum) {
                Logger.debug("EbookListFragment", "onLoadMore(), mPageNo: $pageNo")
                pageNo++
                fetchEbooks()
            }
        }
    }

    companion object
}
