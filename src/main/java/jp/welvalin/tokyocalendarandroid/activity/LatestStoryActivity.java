/*
 * Inflates the latest-story layout through data binding, after BaseActivity's onCreate has run,
 * and ends the activity when the toolbar's navigation button is tapped.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

import app.binding.ActivityLatestStoryBinding;

public final class LatestStoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityLatestStoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_latest_story);

        binding.toolBar.setNavigationOnClickListener(v -> finish());

    }
}
