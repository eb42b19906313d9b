/*
 * Shows a swipe-refreshable, endlessly scrolling list of coin history entries backed by
 * CoinHistoryViewModel. onViewCreated wires the toolbar, refresh, retry and scroll handlers, then
 * collects uiState to drive the list and its loading and empty views, and finally requests the
 * first fetch. Refresh and retry call fetchCoinHistories(true), while scrolling near the end calls
 * it with no argument.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoinHistoryBinding
import app.binding2.CoinHistoryAdapter
import app.home.BaseFragment
import app.movie.LinearEndlessScrollListener
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoinHistoryFragment : BaseFragment(R.layout.fragment_coin_history) {

    companion object

    private val viewModel: CoinHistoryViewModel by viewModels()
    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.CoinHistory))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CoinHistoryBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        binding.refreshLayout.setColorSchemeResources(R.color.oliveGreen)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.retryButton.setOnClickListener(::onRetryClick)

        val layoutManager = binding.itemList.layoutManager
        // The listener casts this layout manager to LinearLayoutManager, so the list must already
        // have one set by the layout.
        binding.itemList.addOnScrollListener(PaginationScrollListener(layoutManager))

        val adapter = CoinHistoryAdapter()
        binding.itemList.adapter = adapter

        // Collected on the view lifecycle scope, so updates stop once the view and its binding are
        // destroyed.
        viewModel.uiState.onEach {
            // Any new state ends the swipe-refresh spinner, whether it came from a refresh or not.
            binding.refreshLayout.isRefreshing = false
            // With 20 entries already shown, a further page fetch leaves the full-screen loading
            // state off.
            binding.setLoading(it.isCalled && it.coinHistories.isEmpty())
            binding.setEmpty(it.isError)
            adapter.submitList(it.coinHistories)
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after the collector is attached, so the state this fetch produces is rendered.
        viewModel.fetchCoinHistories()
    }

    private fun onNavigationClick(view: View) {
        activity?.finish()
    }

    private fun onRefresh() {
        viewModel.fetchCoinHistories(true)
    }

    private fun onRetryClick(view: View) {
        viewModel.fetchCoinHistories(true)
    }

    private inner class PaginationScrollListener(
        layoutManager: RecyclerView.LayoutManager?,
    ) : LinearEndlessScrollListener(layoutManager as LinearLayoutManager) {

        // Loads the next page when the list is scrolled near its end
        override fun onLoadMore(page: Int) {
            viewModel.fetchCoinHistories()
        }
    }
}
