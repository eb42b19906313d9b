/*
 * Shows the articles for one tag, with the tag name from the intent as the toolbar title and an
 * ArticleTagResultFragment for the tag id as the body. Both extras are read lazily on first use
 * and cached. The fragment is added only on a fresh start, while on recreation the fragment
 * manager restores the one committed earlier.
 */
package jp.welvalin.tokyocalendarandroid.activity.search;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.ContainerBaseBinding;
import app.home.ArticleTagResultFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.BaseActivity;

public final class ArticleTagResultActivity extends BaseActivity {
    public static final ArticleTagResultCompanion companion = new ArticleTagResultCompanion(null);

    public static final class ArticleTagResultCompanion {
        public ArticleTagResultCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ArticleTagResultCompanion() {
        }
    }

    private final Lazy tagId$delegate;
    private final Lazy tagName$delegate;

    public ArticleTagResultActivity() {
        super(0);

        final class TagIdProvider extends Lambda implements Function0 {
            TagIdProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // An absent extra yields 0, which is passed straight to the fragment.
                return ArticleTagResultActivity.this.getIntent().getIntExtra("tag_id", 0);
            }
        }

        tagId$delegate = LazyKt.lazy(new TagIdProvider());
        
        final class TagNameProvider extends Lambda implements Function0 {
            TagNameProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                String stringExtra = ArticleTagResultActivity.this.getIntent().getStringExtra("tag_name");
                // A missing name becomes an empty string, so the toolbar always gets a non-null
                // title.
                return stringExtra == null ? "" : stringExtra;
            }
        }

        tagName$delegate = LazyKt.lazy(new TagNameProvider());
        
    }

    private final int getTagId() {
        return ((Number) tagId$delegate.getValue()).intValue();
    }

    private final String getTagName() {
        return (String) tagName$delegate.getValue();
    }

    /**
     * The toolbar's navigation button closes the activity.
     */
    private static final void onNavigationClick(ArticleTagResultActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflates the layout directly in onCreate, without a lazy binding.
        ContainerBaseBinding containerBaseBinding = (ContainerBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        containerBaseBinding.toolbar.setTitle(getTagName());
        containerBaseBinding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        // A non-null saved state means the activity is being recreated and its fragment is
        // restored automatically, so skipping the transaction avoids stacking a second fragment
        // over the restored one.
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Uses the tag id only; the tag name is used solely for the title.
        beginTransaction.replace(R.id.fragment_container_view, ArticleTagResultFragment.Companion.newInstance(getTagId()));
        beginTransaction.commit();
    }
}
