/*
 * Bottom-sheet prompt with a title, a description and up to three buttons, put together through
 * SimpleBottomSheetDialogBuilder. The builder collects texts and listeners and passes them to the
 * full constructor. onCreateDialog inflates the layout, fills it in, and wires each button to its
 * listener with the matching DialogInterface button constant. The values live only in fields, not
 * in arguments, so onCreate dismisses an instance that the fragment manager recreates. An optional
 * height is applied to the dialog window once the view exists.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogButtonsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jp.welvalin.tokyocalendarandroid.R;

public final class SimpleBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * This field and those below it are set only by the full constructor; the no-argument
     * constructor leaves them null, 0 or false.
     */
    private String title;
    private String description;
    private String positiveLabel;
    private String negativeLabel;
    private String neutralLabel;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;
    /**
     * Window height in pixels. A value of 0 or less keeps the sheet's default height.
     */
    private int height;
    private boolean cancelable;
    /**
     * Assigned in onCreateDialog, so it is null before the dialog is built.
     */
    private DialogButtonsBinding binding;

    /**
     * Values are stored as given. A null or empty negative or neutral label means that button is
     * not made visible.
     */
    public SimpleBottomSheetDialog(
            String mTitle,
            String mDescription,
            String mPositiveButtonLabel,
            String mNegativeButtonLabel,
            String mNeutralButtonLabel,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnClickListener neutralListener,
            int height,
            boolean cancelable) {
        super();
        title = mTitle;
        description = mDescription;
        positiveLabel = mPositiveButtonLabel;
        negativeLabel = mNegativeButtonLabel;
        neutralLabel = mNeutralButtonLabel;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.neutralListener = neutralListener;
        this.height = height;
        this.cancelable = cancelable;
    }

    /**
     * For the fragment manager, which makes a shown sheet again after a rotation or a restore.
     */
    public SimpleBottomSheetDialog() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet made again by the fragment manager has lost its texts and listeners; its host
        // shows the prompt anew, so this copy goes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE. The listener receives the live dialog, and the sheet
     * does not dismiss itself on a click.
     */
    private static void onPositiveClicked(SimpleBottomSheetDialog sbsd, View view) {
        sbsd.positiveListener.onClick(sbsd.requireDialog(), -1);
    }

    /**
     * -2 is DialogInterface.BUTTON_NEGATIVE.
     */
    private static void onNegativeClicked(SimpleBottomSheetDialog sbsd, View view) {
        sbsd.negativeListener.onClick(sbsd.requireDialog(), -2);
    }

    /**
     * -3 is DialogInterface.BUTTON_NEUTRAL.
     */
    private static void onNeutralClicked(SimpleBottomSheetDialog sbsd, View view) {
        sbsd.neutralListener.onClick(sbsd.requireDialog(), -3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BottomSheetDialogの高さを設定
        if (height > 0) {
            // Runs after onCreateDialog, so requireDialog returns the sheet built there. The
            // attributes are changed and then written back with setAttributes so that the window
            // applies the new height.
            Dialog dialog = requireDialog();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            Dialog dialog2 = requireDialog();
            Window window2 = dialog2.getWindow();
            window2.setAttributes(lp);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // super builds the bottom-sheet dialog. The layout below is inflated without a parent and
        // becomes its whole content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        DialogButtonsBinding dialogButtonsBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_simple_bottom_sheet_dialog, null, false);
        binding = dialogButtonsBinding;
        dialog.setContentView(binding.getRoot());
        binding.title.setText(title);
        binding.description.setText(description);
        // The positive label is set unconditionally. With no listener, tapping the button runs
        // nothing here.
        binding.positiveButton.setText(positiveLabel);
        if (positiveListener != null) {
            binding.positiveButton.setOnClickListener(view -> onPositiveClicked(this, view));
        }
        // For example, setNegativeButton("Cancel", null) makes the button visible but gives it no
        // click handler.
        if (!TextUtils.isEmpty(negativeLabel)) {
            binding.negativeButton.setText(negativeLabel);
            binding.negativeButton.setVisibility(View.VISIBLE);
            if (negativeListener != null) {
                binding.negativeButton.setOnClickListener(view -> onNegativeClicked(this, view));
            }
        }
        if (!TextUtils.isEmpty(neutralLabel)) {
            binding.neutralButton.setText(neutralLabel);
            binding.neutralButton.setVisibility(View.VISIBLE);
            if (neutralListener != null) {
                binding.neutralButton.setOnClickListener(view -> onNeutralClicked(this, view));
            }
        }
        // Applies the builder's flag, which defaults to true.
        setCancelable(cancelable);

        return dialog;
    }

    /**
     * Starts with empty texts, no listeners, height 0 and cancelable true. Each setter returns the
     * builder so calls can be chained. Each build call returns a new sheet holding the current
     * values.
     */
    public final static class SimpleBottomSheetDialogBuilder {

        private String title;
        private String description;
        private String positiveLabel;
        private String negativeLabel;
        private String neutralLabel;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener neutralListener;
        private int height;
        private boolean cancelable;
        /**
         * Used only to resolve string resource ids in the int overloads.
         */
        private final Context context;

        public SimpleBottomSheetDialogBuilder(Context mContext) {
            context = mContext;
            this.title = "";
            this.description = "";
            this.positiveLabel = "";
            this.negativeLabel = "";
            this.neutralLabel = "";
            this.cancelable = true;
        }

        /**
         * Values are passed into the new sheet at this point, so later setter calls do not change
         * a sheet that is already built.
         */
        public final SimpleBottomSheetDialog build() {
            return new SimpleBottomSheetDialog(
                    title, description, positiveLabel, negativeLabel, neutralLabel,
                    positiveListener, negativeListener, neutralListener, height,
                    cancelable);
        }

        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setDescription(int resId) {
            // Resolves the resource at call time with the builder's context, then stores the text
            // exactly as the String overload does.
            String string = context.getString(resId);
            return setDescription(string);
        }

        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setDescription(String mDescription) {
            description = mDescription;
            return this;
        }

        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener mListener) {
            String string = context.getString(resId);
            return setNegativeButton(string, mListener);
        }

        /**
         * Label and listener are set together. A null or empty label leaves the button not made
         * visible, whatever the listener.
         */
        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setNegativeButton(String negativeButtonLabel, DialogInterface.OnClickListener mListener) {
            negativeLabel = negativeButtonLabel;
            negativeListener = mListener;
            return this;
        }

        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener mListener) {
            String string = context.getString(resId);
            return setPositiveButton(string, mListener);
        }

        /**
         * The listener may be null, which leaves the positive button without a click handler.
         */
        public final SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder setPositiveButton(String positiveButtonLabel, DialogInterface.OnClickListener mListener) {
            positiveLabel = positiveButtonLabel;
            positiveListener = mListener;
            return this;
        }
    }
}
