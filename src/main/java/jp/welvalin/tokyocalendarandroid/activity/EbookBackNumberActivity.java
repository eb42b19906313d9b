/*
 * Inflates the back-number layout through data binding, which also sets it as the content view. It
 * then makes the toolbar's navigation button finish the activity.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.FragmentContainerToolbarBinding;

import jp.welvalin.tokyocalendarandroid.R;

public final class EbookBackNumberActivity extends BaseActivity {
    public EbookBackNumberActivity() {
        super();
    }

    /**
     * Static target of the toolbar lambda; the clicked view is not used.
     */
    private static final void onNavigationClick(EbookBackNumberActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EbookBackNumberActivity activity = this;
        FragmentContainerToolbarBinding binding = (FragmentContainerToolbarBinding) DataBindingUtil.setContentView(this, R.layout.activity_ebook_backnumber);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }
}
