/*
 * Full-screen, non-cancelable dialog that keeps the user from continuing without updating. Its
 * single button opens the app's listing in the Play Store app. Nothing here dismisses the dialog,
 * so it stays up after the store is opened. A new instance comes from COMPANION.newInstance with
 * an empty argument bundle.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ButtonTextBinding;

import jp.welvalin.tokyocalendarandroid.R;

public final class ForceUpdateDialogFragment extends DialogFragment {

    public final static ForceUpdateDialogFragmentCompanion COMPANION = new ForceUpdateDialogFragmentCompanion();


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel is disabled, so back presses and outside taps cannot get past the dialog.
        setCancelable(false);
        Dialog dialog = new Dialog(requireActivity(), R.style.NoDimDialogFragmentStyle);
        // 1 is Window.FEATURE_NO_TITLE and must be requested before the content view is set below.
        dialog.requestWindowFeature(1);
        ButtonTextBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.fragment_force_update, null, false);

        dialog.setContentView(binding.getRoot());

        binding.materialButton.setOnClickListener(view -> onUpdateClicked(this, view));

        Window window = dialog.getWindow();
        // A transparent window background (colour 0) and a MATCH_PARENT (-1) size make the layout
        // cover the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = dialog.getWindow();
        window2.setLayout(-1, -1);

        return dialog;
    }

    private void openStore(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        // Pins the intent to the Play Store package. startActivity throws
        // ActivityNotFoundException when no activity in that package can handle it.
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    static private void onUpdateClicked(ForceUpdateDialogFragment fudf, View view) {
        fudf.openStore(view);
    }

    static public final class ForceUpdateDialogFragmentCompanion {

        private ForceUpdateDialogFragmentCompanion() {
        }

        /**
         * 本ダイアログのインスタンスを生成する
         */
        public final ForceUpdateDialogFragment newInstance() {
            ForceUpdateDialogFragment fudf = new ForceUpdateDialogFragment();
            fudf.setArguments(new Bundle());
            return fudf;
        }
    }
}
