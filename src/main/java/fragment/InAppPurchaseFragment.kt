/*
 * Drives the premium subscription screen. It loads the introduction through the view model and
 * starts the Play purchase or restore through BillingSubscriptions. A button starts
 * billingManager, whose state flow passes the purchase to viewModel; the view model's effects flow
 * then records the receipt with CartTypes and closes the activity. All three flows are collected
 * in the view's lifecycle scope, and requestContent is called only after they are attached. Of the
 * arguments, onViewCreated reads the limit flag and logs the transition, the item id and the
 * article id.
 */
package fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.BindingAdapters
import app.evrara.PremiumSubscriptionViewModel
import app.support.AppUtils
import app.support.CartTypes
import app.support.Logger
import billing.BillingSubscriptions
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.utils.TransitionEnum
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Full-screen premium paywall of InAppPurchaseActivity: the premium service introduction
 * (premium-service-introduction-contents), the Play subscription (product1, base plan p1m) and its
 * restore. Receipts are verified by the server through [PremiumSubscriptionViewModel]; the screen
 * closes once a purchase or restore is verified. With [ARG_FUNCTION_LIMITED] the caller's feature
 * is limited to premium members, and a message says so above the introduction.
 */
class InAppPurchaseFragment : Fragment(R.layout.fragment_in_app_purchase) {

    /**
     * Scoped to this fragment, so its state outlives a rotation while the views are rebuilt.
     */
    private val viewModel: PremiumSubscriptionViewModel by viewModels()

    /** Lazy: the context is attached only from onAttach on; first read in onCreate. */
    private val billingManager by lazy { BillingSubscriptions(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Follows the fragment's lifecycle, so the billing connection ends with the screen.
        lifecycle.addObserver(billingManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without a bundle such as the one
        // newInstance sets.
        val args = requireArguments()
        Logger.debug(
            "InAppPurchase",
            "from ${args.getSerializable(ARG_TRANSITION)} item=${args.getInt(ARG_SELECTED_ITEM_ID)} article=${args.getInt(ARG_ARTICLE_ID)}"
        )
        val message = view.requireViewById<TextView>(R.id.functionLimitedMessage)
        // A missing key reads as false, which hides the message.
        message.visibility = if (args.getBoolean(ARG_FUNCTION_LIMITED)) View.VISIBLE else View.GONE
        val image = view.requireViewById<ImageView>(R.id.introductionImage)
        val title = view.requireViewById<TextView>(R.id.introductionTitle)
        val body = view.requireViewById<TextView>(R.id.introductionBody)
        val registerButton = view.requireViewById<Button>(R.id.registerButton)
        val restoreButton = view.requireViewById<Button>(R.id.restoreButton)
        val progress = view.requireViewById<ProgressBar>(R.id.progressBar)

        // The result does not come back here; it arrives later as SucceedPurchase on
        // billingManager.state.
        registerButton.setOnClickListener {
            billingManager.launchPurchase(requireActivity(), PRODUCT_ID, BASE_PLAN_ID)
        }
        // A purchase found by the restore arrives on billingManager.state as SucceedRestore.
        restoreButton.setOnClickListener { billingManager.restoreProduct(PRODUCT_ID) }

        // Runs on every state emission; until the introduction has arrived, only the progress bar
        // and the button states change.
        viewModel.state.onEach { state ->
            progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // Buttons stay off until the introduction has arrived and while a receipt is checked.
            registerButton.isEnabled = state.isCalled && !state.isLoading
            restoreButton.isEnabled = state.isCalled && !state.isLoading
            if (!state.isCalled) return@onEach
            BindingAdapters.setImageFromUrl(image, state.backgroundImagePath)
            title.text = state.descriptionTitle
            body.text = state.descriptionBody
            registerButton.text = state.buttonText
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // One-off events from the view model. Both success cases store the receipt first; a
        // purchase then waits for the dialog's button before finishing, while a restore finishes
        // at once.
        viewModel.effects.onEach { event ->
            when (event) {
                is PremiumSubscriptionViewModel.Event.ShowErrorDialog ->
                    AppUtils.showDialogWithMessage(requireContext(), event.messageRes)
                is PremiumSubscriptionViewModel.Event.SuccessPurchase -> {
                    CartTypes.handleReceipt(event.receipt, requireContext())
                    AppUtils.showDialogWithMessage(requireContext(), R.string.message_iab_purchasing) { _, _ ->
                        activity?.finish()
                    }
                }
                is PremiumSubscriptionViewModel.Event.SuccessRestore -> {
                    CartTypes.handleReceipt(event.receipt, requireContext())
                    activity?.finish()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Play events. A dropped connection shows an error and closes the screen when its button
        // is pressed. A purchase or restore found by Play goes to the view model, which answers
        // through effects.
        billingManager.state.onEach { event ->
            when (event) {
                BillingSubscriptions.BillingEvent.GooglePlayDisconnected ->
                    AppUtils.showDialogWithMessage(requireContext(), R.string.error_iab_connect_google_play) { _, _ ->
                        activity?.finish()
                    }
                is BillingSubscriptions.BillingEvent.SucceedPurchase -> viewModel.purchaseSubscription(event.purchase)
                is BillingSubscriptions.BillingEvent.SucceedRestore -> viewModel.restoreSubscription(event.purchase)
                is BillingSubscriptions.BillingEvent.ShowErrorDialog ->
                    AppUtils.showDialogWithMessage(requireContext(), event.messageRes)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after the three collectors are attached, so the loading state and the content
        // that this request produces reach the screen.
        viewModel.requestContent()
    }

    companion object {
        /**
         * PRODUCT_ID is used by both purchase and restore; BASE_PLAN_ID only by the purchase.
         */
        private const val PRODUCT_ID = "jp.welvalin.android.product1"
        private const val BASE_PLAN_ID = "p1m"
        /**
         * Argument keys: newInstance writes all six, and onViewCreated reads four of them.
         */
        private const val ARG_FUNCTION_LIMITED = "function_limited_message_flg"
        private const val ARG_TRANSITION = "transition_enum"
        private const val ARG_SELECTED_ITEM_ID = "selected_item_id"
        private const val ARG_ARTICLE_ID = "article_id"
        private const val ARG_ARTICLE_CAPTION = "article_caption"
        private const val ARG_ARTICLE_FROM_TRANSITION = "article_from_transition"

        /**
         * Creates the screen with its values in the arguments bundle, so a fragment recreated by
         * the system keeps them.
         */
        fun newInstance(
            functionLimited: Boolean,
            transition: TransitionEnum,
            selectedItemId: Int,
            articleId: Int,
            articleCaption: String,
            articleFromTransition: String
        ) = InAppPurchaseFragment().apply {
            arguments = bundleOf(
                ARG_FUNCTION_LIMITED to functionLimited,
                ARG_TRANSITION to transition,
                ARG_SELECTED_ITEM_ID to selectedItemId,
                ARG_ARTICLE_ID to articleId,
                ARG_ARTICLE_CAPTION to articleCaption,
                ARG_ARTICLE_FROM_TRANSITION to articleFromTransition
            )
        }
    }
}
