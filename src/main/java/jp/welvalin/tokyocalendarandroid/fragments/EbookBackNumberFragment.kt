/*
 * Shows a three-column grid of ebook back numbers, with an optional full-width banner at the top,
 * and handles taps, paging, refresh and purchase on that screen. onViewCreated puts the banner and
 * ebook adapters into one ConcatAdapter, sets the grid spans and margins, and adds
 * swipe-to-refresh and scroll-based paging. It then collects the view model's state and event
 * flows and starts the first fetch. Tapping an owned or sample ebook opens the viewer; tapping an
 * unpurchased one goes through the view model and comes back as a UiEvent, which handleEvent shows
 * as a purchase dialog.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EbookBacknumberBinding as EbookBackNumberBinding
import app.evrara.PurchaseContentDialog
import app.ebook.ui.BannerAdapter
import app.ebook.ui.EbookAdapter
import app.home.BaseFragment
import app.movie.LinearEndlessScrollListener
import app.support.AppUtils
import app.support.ArticleType
import app.support.CustomLink
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EbookBackNumberFragment : BaseFragment(R.layout.fragment_ebook_backnumber) {
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation and keeps the loaded
     * list across it.
     */
    private val viewModel by viewModels<EbookListViewModel>()
    private fun clickBackNumber(ebook: Ebook) {
        // The tap is logged before any branch, so unpurchased ebooks without a price are still
        // recorded.
        logEvent(
            FirebaseAnalyticsEvent(
                Event.EbookBackNumber.EbookTap(
                    ebook.id, ebook.title,
                    ebook.contentPrice?.priceId, ebook.contentPrice?.coin
                )
            )
        )

        // Either flag alone is enough to open the viewer without going through purchase.
        if (ebook.isPurchased || ebook.isSampleFlag) {
            // 購入済 or サンプル
            Intent(context, EbookViewerActivity::class.java).also {
                it.putExtra("ebook_id", ebook.id.toInt())
                // The page extra is added only when a target page exists; otherwise the intent
                // carries just the id.
                ebook.targetPageNo?.let { page ->
                    it.putExtra("ebook_page_no", page.toInt())
                }
                startActivity(it)
            }
        } else {
            // 未購入
            val price = ebook.contentPrice ?: return
            viewModel.sendPurchaseClick(
                ebookId = ebook.id.toInt(),
                imagePath = ebook.imagePath,
                title = ebook.issueLabel ?: "",
                priceId = price.priceId,
                price = price.coin,
                note = ebook.note
            )
            // 課金ダイアログ表示はViewModelからのイベントにて行う
        }
    }

    private fun clickBanner(banner: Banner) {
        logEvent(FirebaseAnalyticsEvent(Event.EbookBackNumber.BannerTap(banner.url)))
        // The tap is logged even for an empty URL, but nothing is opened.
        if (banner.url.isEmpty()) return
        val customLink = CustomLink.create(requireContext(), banner.url)
        // Links that CustomLink classifies as ERROR, or that yield no intent, are silently
        // ignored.
        if (customLink.linkType != CustomLink.LinkType.ERROR) {
            customLink.createIntent()?.let {
                startActivity(it)
            }
        }
    }

    private fun handleEvent(event: EbookListViewModel.UiEvent) {
        when (event) {
            EbookListViewModel.UiEvent.ShowErrorDialog -> {
                AppUtils.showDialogWithMessage(requireActivity(), R.string.dialog_send_error)
            }
            is EbookListViewModel.UiEvent.ClickPurchased -> {
                // The dialog is built from fields carried by the event, not from the Ebook object,
                // since the request came through the view model.
                PurchaseContentDialog.newInstance(
                    event.ebookId,
                    ArticleType.EBOOK,
                    event.imagePath,
                    event.caption,
                    event.priceId,
                    event.price,
                    event.note
                ).showPurchaseSheet(childFragmentManager) {
                    // The callback given to showPurchaseSheet reloads the list with refresh =
                    // true.
                    viewModel.fetchBookList(refresh = true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.EbookBackNumber))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = EbookBackNumberBinding.bind(view)

        // SwipeRefreshLayout
        binding.swipeRefresh.setColorSchemeResources(R.color.wAccent)
        // A pull reloads with refresh = true, while paging further down calls fetchBookList with
        // no arguments.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchBookList(refresh = true) }

        // EbookAdapter, BannerAdapter
        val bannerAdapter = BannerAdapter(::clickBanner)
        val ebookAdapter = EbookAdapter(::clickBackNumber)

        // itemDecoration, SpanCount = 3 のGridLayout設定
        val marginItemDecoration =
            resources.getDimensionPixelSize(R.dimen.recycle_view_margin_small)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Top offsets are left unchanged for both holder types; only sides and bottom are
                // set.
                when (parent.getChildViewHolder(view)) {
                    is BannerAdapter.BannerViewHolder -> {
                        outRect.run {
                            left = 0
                            right = 0
                            bottom = 0
                        }
                    }
                    is EbookAdapter.EbookViewHolder -> {
                        outRect.run {
                            // For example, with a 4px dimension each ebook cell gets 4px left, 4px
                            // right and 8px bottom.
                            left = marginItemDecoration
                            right = marginItemDecoration
                            bottom = marginItemDecoration * 2
                        }
                    }
                }
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 spans all 3 columns only when a banner exists, because
                    // bannerAdapter is added to the ConcatAdapter first. Every other item takes 1
                    // span, giving three ebooks per row.
                    return if (position == 0 && viewModel.hasBanner()) 3 else 1
                }
            }
        }

        // scrollListener
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        binding.recyclerView.addOnScrollListener(object : LinearEndlessScrollListener(layoutManager) {
            // The page number is not used; the view model decides what to load next.
            override fun onLoadMore(page: Int) {
                viewModel.fetchBookList()
            }
        })

        // RecyclerViewにAdapterを追加
        ConcatAdapter().also {
            // Adapter order matters: the span lookup and decoration expect the banner row before
            // the ebooks.
            it.addAdapter(bannerAdapter)
            it.addAdapter(ebookAdapter)
            binding.recyclerView.adapter = it
        }

        // 非同期で画面更新
        viewModel.actionFlow.onEach {
            handleEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiStateFlow.onEach {
            binding.setEmpty(it.isLoading)
            binding.setLoading(it.isError)
            // A null banner leaves whatever the banner adapter last showed.
            it.banner?.let { banner -> bannerAdapter.submitList(listOf(banner)) }
            // An empty ebook list is not submitted, so previously shown items stay on screen.
            if (it.ebooks.isNotEmpty()) {
                ebookAdapter.submitList(it.ebooks)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // バックナンバー一覧の取得
        viewModel.fetchBookList()
    }

    companion object
}
