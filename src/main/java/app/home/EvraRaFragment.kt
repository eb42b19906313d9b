/*
 * Runs a coin shop screen as one RecyclerView. The list is built from a ConcatAdapter whose
 * sections are filled from the view model's state flow. Product rows are matched with Google Play
 * product details fetched through PurchaseManager, and a tap starts a purchase through it. Billing
 * events and view model results then lead to granting coins, restore dialogs and a purchase
 * analytics event. The coin amount saved in pendingCoinAmount links the tap that starts a purchase
 * to the later grant result that logs it.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.FragmentEvraRaBinding
import app.evrara.LoginPromptDialogFragment
import app.support.AppUtils
import ralnoza.ui.EvraRa
import ralnoza.ui.EvraRaAdapter
import ralnoza.ui.DividerAdapter
import ralnoza.ui.InfoLinksAdapter
import ralnoza.ui.PlaceholderAdapter
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.CoinHistoryActivity
import jp.welvalin.tokyocalendarandroid.activity.TermsWebViewActivity
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import billing.PurchaseManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mypage.adapter.CoinHistoryAdapter
import mypage.adapter.LoginAdapter

class EvraRaFragment : BaseFragment(R.layout.fragment_coin_purchase) {

    companion object Factory {
        /**
         * Packs the three values into the arguments bundle under the keys that the lazy properties
         * below read back; contentType and contentId may be null.
         */
        fun newInstance(fromTransition: String, contentType: String?, contentId: String?) =
            EvraRaFragment().apply {
                arguments = bundleOf(
                    "from_transition" to fromTransition,
                    "content_type" to contentType,
                    "content_id" to contentId
                )
            }
    }

    private val viewModel: CoinShopViewModel by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is in
     * onCreate.
     */
    private val billingManager by lazy {
        PurchaseManager(requireContext())
    }

    /**
     * A missing argument falls back to an empty string, so the screen and event fields always
     * receive a non-null value.
     */
    private val fromTransition: String by lazy {
        requireArguments().getString("from_transition").orEmpty()
    }
    private val contentType: String? by lazy {
        requireArguments().getString("content_type")
    }
    private val contentId: String? by lazy {
        requireArguments().getString("content_id")
    }

    // Coin amount of the purchase in progress, reported to analytics once the coins are granted
    private var pendingCoinAmount: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties PurchaseManager to this fragment's lifecycle so it follows the fragment's lifecycle
        // callbacks.
        lifecycle.addObserver(billingManager)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes user info every time the screen returns to the foreground, not only when it is
        // first created.
        viewModel.updateUserInfo()
    }

    override fun onStart() {
        super.onStart()
        // Logs the screen on every start, together with the transition and content values passed
        // in through newInstance.
        logScreen(
            FirebaseAnalyticsScreen(
                Screen.EvraRa(
                    fromTransition = fromTransition,
                    contentType = contentType,
                    contentId = contentId
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentEvraRaBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        val loginAdapter = LoginAdapter(::clickLoginAndSignIn)
        val coinHistoryAdapter = CoinHistoryAdapter(::clickCoinHistory, null)
        val dividerAdapter = DividerAdapter()
        val placeholderAdapter = PlaceholderAdapter()
        val evraRaAdapter = EvraRaAdapter(::clickPurchase)
        val infoLinksAdapter = InfoLinksAdapter(
            ::clickAboutCoin,
            ::clickPaymentService,
            ::clickLegalPolicy
        )
        // The order of addAdapter calls fixes the top-to-bottom order of the sections in the list.
        val adapter = ConcatAdapter()
        adapter.addAdapter(loginAdapter)
        adapter.addAdapter(coinHistoryAdapter)
        adapter.addAdapter(placeholderAdapter)
        adapter.addAdapter(evraRaAdapter)
        adapter.addAdapter(dividerAdapter)
        adapter.addAdapter(infoLinksAdapter)
        binding.list.adapter = adapter

        viewModel.state
            .onEach {
                binding.setEmpty(it.isLoading)
                binding.setRefreshing(it.isError)
                // The loading and error flags are applied on every emission, but the sections stay
                // unfilled until the state reports isCalled.
                if (!it.isCalled) return@onEach
                // A single Unit item makes each of these static adapters show exactly one row.
                dividerAdapter.submitList(listOf(Unit))
                placeholderAdapter.submitList(listOf(Unit))
                loginAdapter.submitList(
                    listOf(
                        LoginAdapter.LoginStatus(
                            it.isLogin,
                            it.userName
                        )
                    )
                )
                coinHistoryAdapter.submitList(listOf(CoinHistoryAdapter.CoinItem(it.paidCoin, it.freeCoin, false)))
                // With no products, the product section is cleared but the info links are still
                // shown.
                if (it.productList.isEmpty()) {
                    evraRaAdapter.submitList(emptyList())
                    infoLinksAdapter.submitList(listOf(Unit))
                    return@onEach
                }
                val productIds = it.productList.map { product -> product.productId }
                val details = billingManager.queryPurchases(productIds)
                // If Google Play returns no details, the product list is not resubmitted, so
                // earlier rows stay as they were.
                if (details.isNotEmpty()) {
                    // Products without a matching one-time offer on Google Play are left out
                    val items = it.productList.mapNotNull { product ->
                        val price = product.productId.let { details.firstOrNull { p -> it == p.productId } }
                            ?.oneTimePurchaseOfferDetails?.let { d ->
                                d.formattedPrice to (d.priceAmountMicros / 1000000).toInt()
                            }
                            ?: return@mapNotNull null
                        // price.second is priceAmountMicros divided by 1,000,000 using integer
                        // division: 120,000,000 micros gives 120, and any fractional part is
                        // dropped.
                        EvraRa(
                            product.consumableProductPreferenceId,
                            product.productId,
                            product.paidCoin,
                            product.freeCoin,
                            price.first,
                            price.second
                        )
                    }
                    evraRaAdapter.submitList(items)
                }
                infoLinksAdapter.submitList(listOf(Unit))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Grant outcomes from the view model go to handleEvent for the duration of the view's
        // lifecycle.
        viewModel.results
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Connection, purchase, restore and error events from billing go to handleBillingEvent.
        billingManager.purchaseEventFlow
            .onEach(::handleBillingEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Starts the coin load only after the state collector above is launched, so its results
        // fill the list.
        viewModel.fetchCoins()

        // Only purchases that are not yet acknowledged trigger the restore dialog. Confirming it
        // passes that filtered list to restoreGrantedCoins, and an empty result shows nothing.
        billingManager.observeEvents()
            .onEach { purchases ->
                purchases.filter { !it.isAcknowledged }
                    .takeUnless { it.isEmpty() }
                    ?.let {
                        AppUtils.showDialogWithMessage(
                            requireContext(),
                            R.string.coin_purchase_grant_coin_restored
                        ) { _, _ ->
                            viewModel.restoreGrantedCoins(it)
                        }
                    }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Maps each billing event to a dialog, a coin grant or both.
     */
    private fun handleBillingEvent(event: PurchaseManager.PurchaseEvent) {
        when (event) {
            PurchaseManager.PurchaseEvent.Disconnected -> {
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.error_iab_connect_google_play
                ) { _, _ ->
                    pendingCoinAmount = null
                    // Closing the host activity leaves the screen once the connection error has
                    // been confirmed.
                    activity?.finish()
                }
            }
            is PurchaseManager.PurchaseEvent.SucceedPurchase -> {
                // Passes the preference id on, so that a later GrantCoinSuccess can carry it into
                // the analytics event.
                viewModel.grantCoin(event.purchase, event.consumableProductPreferenceId)
            }
            is PurchaseManager.PurchaseEvent.RestorePurchase -> {
                // A restored purchase is granted only after the user confirms, and no preference
                // id is passed here.
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.coin_purchase_grant_coin_restored
                ) { _, _ ->
                    viewModel.grantCoin(event.purchase)
                }
            }
            is PurchaseManager.PurchaseEvent.ShowErrorDialog -> {
                // The purchase did not go through, so the saved coin amount is cleared.
                pendingCoinAmount = null
                AppUtils.showDialogWithMessage(requireContext(), event.messageRes)
            }
        }
    }

    /**
     * Opens the about-coin page in the terms web view.
     */
    private fun clickAboutCoin() {
        val intent = TermsWebViewActivity.createIntent(
            requireContext(),
            TermsWebViewActivity.ViewPageType.ABOUT_COIN
        )
        startActivity(intent)
    }

    /**
     * Opens the full coin history screen.
     */
    private fun clickCoinHistory() {
        startActivity(Intent(requireContext(), CoinHistoryActivity::class.java))
    }

    /**
     * Opens the legal policy page in the terms web view.
     */
    private fun clickLegalPolicy() {
        val intent = TermsWebViewActivity.createIntent(
            requireContext(),
            TermsWebViewActivity.ViewPageType.LEGAL_POLICY
        )
        startActivity(intent)
    }

    private fun clickLoginAndSignIn() {
        // Shows the login prompt as a child dialog of this fragment.
        LoginPromptDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * Opens the payment services page in the terms web view.
     */
    private fun clickPaymentService() {
        val intent = TermsWebViewActivity.createIntent(
            requireContext(),
            TermsWebViewActivity.ViewPageType.PAYMENT_SERVICES
        )
        startActivity(intent)
    }

    private fun clickPurchase(productId: String, requestCode: Int, coinAmount: Int) {
        // The amount is saved before the purchase flow launches so handleEvent can log it after
        // the grant; a second tap replaces it.
        pendingCoinAmount = coinAmount
        billingManager.launchPurchase(requireActivity(), productId, requestCode)
    }

    private fun handleEvent(event: CoinShopViewModel.Result) {
        when (event) {
            is CoinShopViewModel.Result.GrantCoinSuccess -> {
                // The purchase event is logged only when the result carries a preference id. Its
                // price field is the coin amount saved at the tap, not the store price.
                event.consumableProductPreferenceId?.toString()?.let {
                    logEvent(
                        FirebaseAnalyticsEvent(
                            Event.EvraRa.CoinPurchased(
                                consumableProductPreferenceId = it,
                                price = pendingCoinAmount!!,
                                fromTransition = fromTransition,
                                contentType = this@EvraRaFragment.contentType,
                                contentId = this@EvraRaFragment.contentId
                            )
                        )
                    )
                    // Cleared after logging so the next purchase starts without a saved amount.
                    pendingCoinAmount = null
                }
                AppUtils.showToast(requireContext(), R.string.coin_purchase_grant_coin_success)
                // Reloads user info so the new coin balance shows in the list.
                viewModel.updateUserInfo()
            }
            is CoinShopViewModel.Result.GrantCoinFailure -> {
                // Confirming the failure dialog retries grantCoin with the same purchase and id.
                AppUtils.showDialogWithMessage(
                    requireContext(),
                    R.string.coin_purchase_grant_coin_failure
                ) { _, _ ->
                    viewModel.grantCoin(event.purchase, event.id)
                }
            }
        }
    }
}
