/*
 * Shows a bottom sheet for buying a single piece of content with coins, and offers coin top-up or
 * a premium subscription instead. The factory stores the content's details in the fragment
 * arguments, and lazy properties read them back. onCreateView builds a list from a header adapter
 * and, except for EBOOK, a banner adapter. onViewCreated feeds view-model state into those
 * adapters and turns one-shot effects into analytics, navigation, toasts and dismissal, then
 * starts the load. Open it with showPurchaseSheet so the completion callback is stored.
 */
package app.evrara

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.DialogPurchaseContentBinding
import app.evrara.EvraRaViewModel.UiEffect
import app.home.AnalyticsBottomSheet
import app.support.AdBannerType
import app.support.AppUtils
import app.support.ArticleType
import app.support.ClickCallback
import app.support.Logger
import ralnoza.ui.BannerAdapter
import ralnoza.ui.StoreItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.EvraRaActivity
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PurchaseContentDialog : AnalyticsBottomSheet() {
    private lateinit var binding: DialogPurchaseContentBinding
    /**
     * Set only by showPurchaseSheet. It is invoked after a completed purchase or an already-owned
     * result, and it must be non-null for the premium subscription sheet to open.
     */
    private var onCompleteCallback: ClickCallback? = null

    /**
     * Each lazy property reads a key written by newInstance, so the key strings must match there;
     * a missing string becomes empty and a missing Int reads as 0.
     */
    private val imageUrl: String by lazy { requireArguments().getString("imageUrl") ?: "" }
    private val caption: String by lazy { requireArguments().getString("caption") ?: "" }
    private val priceCoin: Int by lazy { requireArguments().getInt("price_coin") }
    /**
     * valueOf throws if the stored name matches no ArticleType constant; newInstance stores
     * name.uppercase(), which works only while the constant names are uppercase.
     */
    private val contentType: ArticleType by lazy { ArticleType.valueOf(requireArguments().getString("content_type") ?: "") }
    private val contentId: Int by lazy { requireArguments().getInt("content_id") }
    private val priceId: Int by lazy { requireArguments().getInt("price_id") }
    private val cautionText: String by lazy { requireArguments().getString("caution_text") ?: "" }
    private val viewModel: EvraRaViewModel by viewModels()

    /**
     * The when has no else branch, so adding an ArticleType constant stops this from compiling
     * until the new constant is mapped here.
     */
    private fun getAnalyticsContentType(): FirebaseParam.ContentType {
        return when (contentType) {
            ArticleType.ARTICLE -> FirebaseParam.ContentType.ARTICLE
            ArticleType.MOVIE -> FirebaseParam.ContentType.MOVIE
            ArticleType.PLAN_GROUP -> FirebaseParam.ContentType.PLAN_GROUP
            ArticleType.EBOOK -> FirebaseParam.ContentType.EBOOK
            ArticleType.STORY -> FirebaseParam.ContentType.STORY
        }
    }

    /**
     * A tap only notifies the view model; the actual purchase call is made later, when the
     * PurchaseContent effect reaches the collector in onViewCreated.
     */
    private val contentHeaderItem = StoreItemAdapter {
        viewModel.onPurchaseClicked()
    }

    private val premiumBannerItem = BannerAdapter(::openPremiumSubscription)

    /**
     * Passing everything through arguments rather than the constructor lets the values survive the
     * fragment being recreated.
     */
    companion object Factory {
        fun newInstance(
                contentId: Int,
                contentType: ArticleType,
                imageUrl: String,
                caption: String,
                priceId: Int,
                priceCoin: Int,
                cautionText: String = ""
        ): PurchaseContentDialog =
                PurchaseContentDialog().apply {
                    arguments = bundleOf(
                            "content_id" to contentId,
                            "content_type" to contentType.name.uppercase(),
                            "imageUrl" to imageUrl,
                            "caption" to caption,
                            "price_id" to priceId,
                            "price_coin" to priceCoin,
                            "caution_text" to cautionText
                    )
                }
    }

    private fun openPremiumSubscription() {
        viewModel.openPremiumSubscription()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        val view = DialogPurchaseContentBinding.inflate(inflater, container, false)
        // The binding is kept in the lateinit field, but only the local reference is used
        // afterwards.
        view.also { binding = it }

        // Tapping this image closes the sheet without any purchase or callback.
        view.imageView.setOnClickListener {
            dismiss()
        }

        // The header always comes first; the banner is left out for EBOOK, and the same test
        // guards banner updates in onViewCreated.
        val concatAdapter = ConcatAdapter().apply {
            addAdapter(contentHeaderItem)
            if (contentType != ArticleType.EBOOK)
                addAdapter(premiumBannerItem)
        }
        view.recyclerView.adapter = concatAdapter

        return view.root
    }

    /**
     * 同じタグのBottomSheetが表示されていなければ表示する
     */
    fun showPurchaseSheet(fragmentManager: FragmentManager, onCompleteCallback: ClickCallback) {
        // Checking the tag stops a double tap from stacking two sheets; when one is already
        // showing, this instance is not shown and its callback is never stored.
        val fragment = fragmentManager.findFragmentByTag("PurchaseContent")
        if (fragment == null) {
            this.onCompleteCallback = onCompleteCallback
            show(fragmentManager, "PurchaseContent")
        } else {
            Logger.debug("already show bottomSheetDialogFragment.")
        }
    }

    /**
     * The sheet uses a rounded dialog style instead of the default bottom-sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.Rs_Dialog_Round
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model's state is collected only while the view lifecycle is alive. Until
        // isCalled is true nothing is submitted, so the list stays empty while loading.
        viewModel.state.onEach { state ->
            // 通信済みの場合
            if (state.isCalled) {
                contentHeaderItem.submitList(listOf(
                        StoreItemAdapter.StoreItem(
                                state.imageUrl,
                                state.caption,
                                state.price,
                                state.heldCoin,
                                state.type?.label.orEmpty(),
                                if (state.purchaseButtonText != 0) getString(state.purchaseButtonText) else "",
                                state.canPurchase,
                                state.cautionText
                        )
                ))
                // This repeats the EBOOK check from onCreateView, so the banner adapter only
                // receives its URL when it is part of the list.
                if (contentType != ArticleType.EBOOK)
                    premiumBannerItem.submitList(listOf(state.bannerUrl))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each effect is handled once, in the view lifecycle scope. Every branch except the error
        // and screen-event branches ends by dismissing the sheet.
        viewModel.effectFlow.onEach { effect ->
            when (effect) {
                is UiEffect.PurchaseContent -> viewModel.onPurchaseContent(contentId, contentType, priceId)
                is UiEffect.PurchaseCoin -> {
                    // Coin top-up first logs the tap with the argument values, then opens the coin
                    // screen tagged with this dialog as its origin, and then closes the sheet.
                    logAnalyticsEvent(
                            FirebaseAnalyticsEvent(
                                    Event.ContentPurchase.PurchaseCoinTap(
                                            contentType = getAnalyticsContentType(),
                                            contentId = contentId,
                                            priceId = priceId,
                                            price = priceCoin
                                    )
                            )
                    )
                    val intent = EvraRaActivity.createIntent(
                        requireContext(),
                        FirebaseParam.FromTransition.PURCHASE_DIALOG,
                        getAnalyticsContentType(),
                        contentId.toString()
                    )
                    startActivity(intent)
                    dismiss()
                }
                is UiEffect.ShowAlreadyPurchaseContentDialog -> {
                    // Already owning the content counts as success, so the caller's callback runs
                    // just as it does after a purchase.
                    AppUtils.showToast(requireActivity(), R.string.message_already_purchase_content)
                    onCompleteCallback?.invoke()
                    dismiss()
                }
                is UiEffect.ShowErrorDialog -> AppUtils.showDialogWithMessage(requireActivity(), R.string.dialog_send_error)
                is UiEffect.PurchaseComplete -> {
                    // The purchase is logged using the argument price, not the price in the state.
                    logAnalyticsEvent(
                            FirebaseAnalyticsEvent(
                                    Event.ContentPurchase.Purchased(
                                            contentType = getAnalyticsContentType(),
                                            contentId = contentId,
                                            priceId = priceId,
                                            price = priceCoin
                                    )
                            )
                    )
                    AppUtils.showToast(requireContext(), R.string.coin_purchase_purchase_complete_message)
                    onCompleteCallback?.invoke()
                    dismiss()
                }
                is UiEffect.OpenPremiumSubscription -> {
                    // enablePurchase selects the analytics dialog type: PURCHASABLE when true,
                    // LACK_OF_COIN otherwise.
                    val dialogType = if (effect.enablePurchase) FirebaseParam.DialogType.PURCHASABLE else FirebaseParam.DialogType.LACK_OF_COIN
                    logAnalyticsEvent(
                            FirebaseAnalyticsEvent(
                                    Event.ContentPurchase.SubscriptionBannerTap(
                                            dialogType = dialogType,
                                            contentType = getAnalyticsContentType(),
                                            contentId = contentId,
                                            priceId = priceId,
                                            price = priceCoin
                                    )
                            )
                    )
                    // The subscription sheet opens only when a completion callback exists; its own
                    // completion then invokes that same callback. Either way, this sheet is
                    // dismissed afterwards.
                    onCompleteCallback?.let {
                        PremiumSubscriptionFragment.newInstance(
                                contentType = getAnalyticsContentType(),
                                fromTransition = AdBannerType.PURCHASE_CONTENTS_DIALOG_BANNER
                        )
                                .show(parentFragmentManager) { it.invoke() }
                    }
                    dismiss()
                }
                is UiEffect.SendScreenEvent -> {
                    // This logs the screen view with the same PURCHASABLE or LACK_OF_COIN split
                    // used for the banner tap.
                    val dialogType = if (effect.enablePurchase) FirebaseParam.DialogType.PURCHASABLE else FirebaseParam.DialogType.LACK_OF_COIN
                    logAnalyticsScreen(
                            FirebaseAnalyticsScreen(
                                    Screen.ContentPurchase(
                                            dialogType = dialogType,
                                            contentType = getAnalyticsContentType(),
                                            contentId = contentId,
                                            priceId = priceId,
                                            coin = priceCoin
                                    )
                            )
                    )
                }
            }


        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The load starts only after both collectors are launched, so the sheet is already
        // listening when the results arrive; it passes the argument values the sheet was created
        // with.
        viewModel.fetchHeldCoin(imageUrl, caption, priceCoin, contentType, cautionText)
    }
}
