/*
 * Shows the e-book list layout through data binding and closes the screen when the toolbar's
 * navigation button is tapped.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

import app.binding.ActivityEbookListBinding;

public final class EbookListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityEbookListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ebook_list);

        // finish() ends this activity, so the toolbar arrow goes back to whatever screen started
        // it.
        binding.toolBar.setNavigationOnClickListener(v -> finish());
    }
}
