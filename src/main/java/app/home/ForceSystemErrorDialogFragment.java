/*
 * Full-screen, non-cancelable dialog for a forced system error. Its only button moves the app's
 * task to the background, so the user cannot get back into the app's screens from it. A new
 * instance comes from COMPANION.newInstance with an empty argument bundle.
 */
package app.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ButtonTextBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * 強制的なシステムエラーを表示する
 */
final public class ForceSystemErrorDialogFragment extends DialogFragment {

    public static final ForceSystemErrorDialogFragmentCompanion COMPANION = new ForceSystemErrorDialogFragmentCompanion();


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do nothing, so the button is the only way out.
        setCancelable(false);
        Dialog dialog = new Dialog(requireActivity(), R.style.NoDimDialogFragmentStyle);
        // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView below.
        dialog.requestWindowFeature(1);
        ButtonTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.fragment_force_system_error, null, false);
        Window window = dialog.getWindow();
        // Colour 0 is fully transparent, so only the layout's own background shows. -1 in
        // setLayout below is MATCH_PARENT, which fills the screen in both directions.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = dialog.getWindow();
        window2.setLayout(-1, -1);
        // If inflation yields no binding, the dialog is returned without content or a button.
        if (binding != null) {
            dialog.setContentView(binding.getRoot());
            binding.materialButton.setOnClickListener(view -> onExitClicked(this, view));
        }
        return dialog;
    }

    private void exitApp(View view) {
        // Does nothing once the fragment is detached, because requireActivity would throw there.
        if (this.getActivity() == null) {
            return;
        }
        // Moves the whole task to the back rather than finishing the activity.
        requireActivity().moveTaskToBack(true);
    }

    static private void onExitClicked(ForceSystemErrorDialogFragment fsedf, View view) {
        fsedf.exitApp(view);
    }

    public static final class ForceSystemErrorDialogFragmentCompanion {
        private ForceSystemErrorDialogFragmentCompanion() {
        }

        /**
         * 本ダイアログのインスタンスを生成する
         */
        public final ForceSystemErrorDialogFragment newInstance() {
            ForceSystemErrorDialogFragment fsedf = new ForceSystemErrorDialogFragment();
            fsedf.setArguments(new Bundle());
            return fsedf;
        }
    }
}
