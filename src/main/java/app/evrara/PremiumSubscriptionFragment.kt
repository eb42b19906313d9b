/*
 * Shows a bottom sheet that offers a premium subscription, fills its list from the view model's
 * state, and starts purchase or restore through the billing helper. Billing results flow from
 * billingManager.state into handleBillingEvent, which passes successful purchases and restores to
 * the view model. The view model's effects come back through handleEvent, which applies the
 * receipt, runs the caller's callback and closes the sheet. Arguments from newInstance are read
 * lazily, so they must be present before any of those properties is first used. The analytics
 * screen and purchase event share the same transition and content fields, plus values from
 * FirebaseTemporaryData.
 */
package app.evrara

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article3.ActionAdapter
import app.article3.EmptyAdapter
import app.article3.MembershipAdapter
import app.binding.PremiumSubscriptionDialogBinding
import app.home.AnalyticsBottomSheet
import app.support.AdBannerType
import app.support.ActionHistory
import app.support.AppUtils
import app.support.CartTypes
import app.support.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.TermsWebViewActivity
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseTemporaryData
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import billing.BillingSubscriptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

class PremiumSubscriptionFragment : AnalyticsBottomSheet() {
  /**
   * Set in onCreateView and read by the state collector in onViewCreated, so it exists whenever
   * that collector runs.
   */
  private lateinit var binding: PremiumSubscriptionDialogBinding
  /**
   * Set only when show actually displays the sheet. If the sheet is shown any other way it stays
   * null, and the completion paths just dismiss.
   */
  private var onCompleteCallback: (() -> Unit)? = null

  private val viewModel: PremiumSubscriptionViewModel by viewModels()
  /**
   * Parsed from the name stored by newInstance. valueOf throws IllegalArgumentException if the
   * argument is missing (it becomes "") or matches no constant exactly.
   */
  private val contentType: FirebaseParam.ContentType by lazy {
    FirebaseParam.ContentType.valueOf(requireArguments().getString(ARG_CONTENT_TYPE) ?: "")
  }
  private val fromTransition: AdBannerType by lazy {
    AdBannerType.valueOf(requireArguments().getString(ARG_FROM_TRANSITION) ?: "")
  }
  /**
   * newInstance stores a null detail as an empty string, so ifEmpty turns it back into null here.
   */
  private val transitionDetail: String? by lazy {
    requireArguments().getString(ARG_TRANSITION_DETAIL)?.ifEmpty { null }
  }

  /**
   * First accessed by addObserver in onCreate, so it is created there and follows the fragment
   * lifecycle rather than the view lifecycle.
   */
  private val billingManager: BillingSubscriptions by lazy { BillingSubscriptions(requireContext()) }

  private val headerAdapter: EmptyAdapter by lazy { EmptyAdapter() }
  private val registerAdapter: ActionAdapter by lazy {
    ActionAdapter(
      ::clickRegister,
      ::clickRestore
    )
  }
  private val termsAdapter: MembershipAdapter by lazy {
    MembershipAdapter(
      ::clickMembershipTerm,
      ::clickPrivacyPolicy,
      ::clickLegalPolicy
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(billingManager)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = PremiumSubscriptionDialogBinding.inflate(inflater, container, false)
    binding.badgeImage.setOnClickListener {
      dismiss()
    }
    // Rows appear in this order: the register/restore block, then the header, then the terms
    // links. All three adapters stay empty until a state with isCalled set arrives.
    binding.planList.adapter = ConcatAdapter(
      registerAdapter,
      headerAdapter,
      termsAdapter
    )
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, so coming back from a terms page logs the screen again.
    // transitionCode is the enum ordinal, so reordering AdBannerType constants changes the logged
    // code.
    logAnalyticsScreen(
      FirebaseAnalyticsScreen(
        Screen.RegisteredPremiumService(
          transitionCode = fromTransition.ordinal,
          fromTransition = fromTransition.trackingName(),
          premiumArticleId = FirebaseTemporaryData.INSTANCE.premiumArticleId,
          articleName = FirebaseTemporaryData.INSTANCE.premiumArticleName,
          premiumStoryId = FirebaseTemporaryData.INSTANCE.premiumStoryId,
          storyName = FirebaseTemporaryData.INSTANCE.premiumStoryName,
          contentType = contentType,
          pricedStoryId = FirebaseTemporaryData.INSTANCE.pricedStoryId,
          pricedStoryName = FirebaseTemporaryData.INSTANCE.pricedStoryName,
          pricedPlanGroupId = FirebaseTemporaryData.INSTANCE.pricedPlanGroupId,
          pricedPlanGroupName = FirebaseTemporaryData.INSTANCE.pricedPlanGroupName
        )
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (dialog as? BottomSheetDialog)?.behavior?.apply {
      // Opens the sheet fully expanded instead of at its peek height.
      state = BottomSheetBehavior.STATE_EXPANDED
    }

    // isLoading is applied on every emission, even before content arrives. Everything after the
    // isCalled check waits for the first completed request.
    viewModel.state.onEach { state ->
      binding.setSubscribed(state.isLoading)
      if (!state.isCalled) {
        return@onEach
      }
      binding.setTitle(state.backgroundImagePath)
      // This is an exact match with ja_JP, so other Japanese locales such as plain "ja" take the
      // billing-price branch.
      if (Locale.getDefault() == Locale.JAPAN) {
        registerAdapter.submitList(
          listOf(
            ActionAdapter.AdapterItem(
              state.descriptionTitle,
              state.descriptionBody,
              state.buttonText
            )
          )
        )
      } else {
        // Outside Japan the price text is built from the Play billing product details.
        val price = billingManager.restorePurchases().getOrNull(0)?.subscriptionOfferDetails
          ?.getOrNull(0)
          ?.pricingPhases?.pricingPhaseList?.map {
            "${it.priceCurrencyCode} ${"%.2f".format(it.priceAmountMicros / 1E06f)}/month"
          }?.getOrNull(0)

        // price uses only the first product, its first offer and that offer's first pricing phase.
        // For example, priceAmountMicros 4990000 with currency USD gives "USD 4.99/month". If any
        // step is missing, the button text is empty. "%.2f" formats with the default locale, so
        // the decimal separator can be a comma.
        registerAdapter.submitList(
          listOf(
            ActionAdapter.AdapterItem(
              state.descriptionTitle,
              state.descriptionBody,
              price ?: ""
            )
          )
        )
      }
      // Each adapter gets a one-element list of Unit, so its row carries no data from the state.
      headerAdapter.submitList(listOf(Unit))
      termsAdapter.submitList(listOf(Unit))
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    // Collected in the view's lifecycle scope, like the other two flows, so collection stops when
    // the view is destroyed.
    viewModel.effects.onEach {
      handleEvent(it)
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    billingManager.state.onEach {
      handleBillingEvent(it)
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    // Called after all three collectors are started, so they observe what this request produces.
    // It runs again whenever the view is recreated.
    viewModel.requestContent()
  }

  /**
   * Shows the sheet only when no fragment with this tag exists. Otherwise it logs and keeps the
   * earlier callback. showNow commits synchronously, so a second call made right after finds the
   * tag.
   */
  fun show(fragmentManager: FragmentManager, onCompleteCallback: () -> Unit) {
    val BOTTOM_SHEET = "PremiumSubscription"
    val fragment = fragmentManager.findFragmentByTag(BOTTOM_SHEET)

    if (fragment == null) {
      this.onCompleteCallback = onCompleteCallback
      showNow(fragmentManager, BOTTOM_SHEET)
    } else {
      Logger.debug("already show bottomSheetDialogFragment.")
    }
  }

  /**
   * Applies the rounded dialog style to the bottom sheet.
   */
  override fun getTheme(): Int = R.style.Rs_Dialog_Round

  /**
   * Each terms link opens TermsWebViewActivity with its page type: the privacy link maps to
   * SERVICE and the membership link to MEMBER_SHIP.
   */
  private fun clickLegalPolicy() {
    startActivity(TermsWebViewActivity.createIntent(requireContext(), TermsWebViewActivity.ViewPageType.LEGAL_POLICY))
  }

  private fun clickMembershipTerm() {
    startActivity(TermsWebViewActivity.createIntent(requireContext(), TermsWebViewActivity.ViewPageType.MEMBER_SHIP))
  }

  private fun clickPrivacyPolicy() {
    startActivity(TermsWebViewActivity.createIntent(requireContext(), TermsWebViewActivity.ViewPageType.SERVICE))
  }

  /**
   * Runs in the fragment's own lifecycleScope, not the view's. The result arrives later through
   * billingManager.state, not from this call. The product id and plan id are fixed here.
   */
  private fun clickRegister() {
    lifecycleScope.launch {
      billingManager.launchPurchase(
        requireActivity(),
        "jp.welvalin.android.product1",
        "p1m"
      )
    }
  }

  /**
   * The restore outcome also comes back through billingManager.state, as SucceedRestore or
   * ShowErrorDialog.
   */
  private fun clickRestore() {
    billingManager.restoreProduct("jp.welvalin.android.product1")
  }

  private fun handleBillingEvent(event: BillingSubscriptions.BillingEvent) {
    when (event) {
      BillingSubscriptions.BillingEvent.GooglePlayDisconnected -> {
        // The sheet closes once the user acknowledges the connection error.
        AppUtils.showDialogWithMessage(requireContext(), R.string.error_iab_connect_google_play) { _, _ ->
          dismiss()
        }
      }

      is BillingSubscriptions.BillingEvent.SucceedPurchase -> {
        // Only purchases are logged to analytics and recorded in ActionHistory; restores skip
        // both.
        logAnalyticsEvent(
          FirebaseAnalyticsEvent(
            Event.PurchasedPremiumService(
              transitionCode = fromTransition.ordinal,
              fromTransition = fromTransition.trackingName(),
              premiumArticleId = FirebaseTemporaryData.INSTANCE.premiumArticleId,
              articleName = FirebaseTemporaryData.INSTANCE.premiumArticleName,
              premiumStoryId = FirebaseTemporaryData.INSTANCE.premiumStoryId,
              storyName = FirebaseTemporaryData.INSTANCE.premiumStoryName,
              contentType = contentType,
              pricedStoryId = FirebaseTemporaryData.INSTANCE.pricedStoryId,
              pricedStoryName = FirebaseTemporaryData.INSTANCE.pricedStoryName,
              pricedPlanGroupId = FirebaseTemporaryData.INSTANCE.pricedPlanGroupId,
              pricedPlanGroupName = FirebaseTemporaryData.INSTANCE.pricedPlanGroupName
            )
          )
        )
        ActionHistory.record(ActionHistory.ActionType.PURCHASE_PREMIUM)
        // The view model answers with an effect, which handleEvent turns into receipt handling and
        // dismissal.
        viewModel.purchaseSubscription(event.purchase)
      }

      is BillingSubscriptions.BillingEvent.SucceedRestore -> {
        viewModel.restoreSubscription(event.purchase)
      }

      is BillingSubscriptions.BillingEvent.ShowErrorDialog -> {
        AppUtils.showDialogWithMessage(requireContext(), event.messageRes)
      }
    }
  }

  private fun handleEvent(event: PremiumSubscriptionViewModel.Event) {
    when (event) {
      is PremiumSubscriptionViewModel.Event.ShowErrorDialog -> {
        AppUtils.showDialogWithMessage(requireContext(), event.messageRes)
      }

      is PremiumSubscriptionViewModel.Event.SuccessPurchase -> {
        CartTypes.handleReceipt(event.receipt, requireContext())
        // After a purchase, the callback and dismissal wait until the user taps the dialog's
        // button. After a restore they run at once with no dialog.
        AppUtils.showDialogWithMessage(
          requireContext(),
          R.string.message_iab_purchasing
        ) { _, _ ->
          onCompleteCallback?.invoke()
          dismiss()
        }
      }

      is PremiumSubscriptionViewModel.Event.SuccessRestore -> {
        CartTypes.handleReceipt(event.receipt, requireContext())
        onCompleteCallback?.invoke()
        dismiss()
      }
    }
  }


  /**
   * Bundle keys shared by newInstance and the lazy argument properties.
   */
  companion object {
    private const val ARG_CONTENT_TYPE = "content_type"
    private const val ARG_FROM_TRANSITION = "from_transition"
    private const val ARG_TRANSITION_DETAIL = "transition_detail"

    fun newInstance(
      contentType: FirebaseParam.ContentType,
      fromTransition: AdBannerType,
      transitionDetail: String? = null
    ): PremiumSubscriptionFragment {
      return PremiumSubscriptionFragment().apply {
        // Names are uppercased before storing, and the lazy valueOf calls must find a constant
        // with exactly that name.
        val contentTypeParam = contentType.name.uppercase()
        val fromTransitionParam = fromTransition.name.uppercase()
        val transitionDetailParam = transitionDetail ?: ""
        arguments = bundleOf(
          ARG_CONTENT_TYPE to contentTypeParam,
          ARG_FROM_TRANSITION to fromTransitionParam,
          ARG_TRANSITION_DETAIL to transitionDetailParam
        )
      }
    }
  }
}
