/*
 * Shows a feedback dialog with three buttons. One opens the store page through a market URI, one
 * opens InquiryActivity for a general inquiry, and one only closes the dialog. onCreateDialog
 * inflates the layout into an AlertDialog and wires each button to a static helper that receives
 * the fragment. The first two helpers start their activity and then dismiss the dialog.
 */
package app.evrara;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.binding.DialogMyPageEvaluateBaseBinding;

import jp.welvalin.tokyocalendarandroid.activity.InquiryActivity;

public final class FeedbackDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments, so the fragment has no Bundle to restore.
         */
        public final FeedbackDialogFragment newInstance() {
            return new FeedbackDialogFragment();
        }
    }

    private static void openMarket(FeedbackDialogFragment feedbackDialogFragment, View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=com.example.app"));
        feedbackDialogFragment.startActivity(intent);
        // Dismissed after startActivity, so the dialog is gone when the user returns.
        feedbackDialogFragment.dismiss();
    }

    private static void openInquiry(FeedbackDialogFragment feedbackDialogFragment, View view) {
        Intent intent = new Intent(feedbackDialogFragment.getContext(), InquiryActivity.class);
        // Passes the general inquiry type as the inquiry_type extra.
        intent.putExtra("inquiry_type", InquiryActivity.InquiryType.GENERAL);
        feedbackDialogFragment.startActivity(intent);
        feedbackDialogFragment.dismiss();
    }

    private static void onDismissClick(FeedbackDialogFragment feedbackDialogFragment, View view) {
        feedbackDialogFragment.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder aVar = new AlertDialog.Builder(requireActivity());
        // Inflated with a null parent because AlertDialog receives the view through setView.
        DialogMyPageEvaluateBaseBinding inflate = DialogMyPageEvaluateBaseBinding.inflate(getLayoutInflater(), null, false);
        inflate.button1.setOnClickListener(view -> openMarket(this, view));
        inflate.button2.setOnClickListener(view -> openInquiry(this, view));
        inflate.cancelButton.setOnClickListener(view -> onDismissClick(this, view));
        aVar.setView(inflate.getRoot());
        AlertDialog create = aVar.create();
        return create;
    }
}
