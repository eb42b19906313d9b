/*
 * Shows the premium new-article list layout, with a toolbar whose navigation button closes the
 * activity. The boolean extra "hide_title" blanks the toolbar title.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ToolbarContainerBinding;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PremiumNewArticleListActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    public PremiumNewArticleListActivity() {
        // Passes 0 to BaseActivity; the layout is set through data binding in onCreate.
        super(0);
    }

    private static final void onBackClick(PremiumNewArticleListActivity premiumNewArticleListActivity, View view) {
        premiumNewArticleListActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's binding is cast to ToolbarContainerBinding, whose toolbar field is used
        // below.
        ToolbarContainerBinding binding = (ToolbarContainerBinding) DataBindingUtil.setContentView(this, R.layout.activity_premium_new_article_list);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PremiumNewArticleListActivity.onBackClick(PremiumNewArticleListActivity.this, view);
            }
        });

        // A missing extra reads as false, so the toolbar title is left as it is.
        if (getIntent().getBooleanExtra("hide_title", false)) {
            binding.toolbar.setTitle("");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
