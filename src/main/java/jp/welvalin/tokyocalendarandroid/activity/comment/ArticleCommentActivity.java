/*
 * Hosts the article comment list in a single fragment container and swaps that fragment when the
 * page or sort order changes. The target id, comment code and product identifier are read lazily
 * from the intent and passed unchanged into every ArticleCommentFragment built here. The binding's
 * position property holds the current sort order and is shared by onCreate, onSortSelected and
 * loadPage. onCreate must run before the other two because it seeds that position, and its first
 * binding access inflates the layout.
 */
package jp.welvalin.tokyocalendarandroid.activity.comment;

import android.os.Bundle;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.article.comment.ArticleCommentFragment;
import app.binding.MainContainerBinding;
import app.comment.CommentHeaderItem;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.BaseActivity;
import jp.welvalin.tokyocalendarandroid.models.Comment;

public final class ArticleCommentActivity extends BaseActivity implements CommentHeaderItem {
    public static final ArticleCommentActivityCompanion companion = new ArticleCommentActivityCompanion(null);

    public static final class ArticleCommentActivityCompanion {
        public ArticleCommentActivityCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ArticleCommentActivityCompanion() {
        }
    }

    /**
     * Each delegate reads its value on first access and then caches it for the activity's
     * lifetime, so the intent is only read once the activity is running, not in the constructor.
     */
    private final Lazy commentCode$delegate;
    private final Lazy targetId$delegate;
    private final Lazy productIdentifier$delegate;
    private final Lazy binding$delegate;

    public ArticleCommentActivity() {
        super();

        final class TargetIdProvider extends Lambda implements Function0 {
            TargetIdProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // An absent extra yields 0.
                return ArticleCommentActivity.this.getIntent().getIntExtra("target_id", 0);
            }
        }

        targetId$delegate = LazyKt.lazy(new TargetIdProvider());
        
        final class CommentCodeProvider extends Lambda implements Function0 {
            CommentCodeProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return ArticleCommentActivity.this.getIntent().getIntExtra("comment_code", 0);
            }
        }

        commentCode$delegate = LazyKt.lazy(new CommentCodeProvider());
        
        final class ProductIdProvider extends Lambda implements Function0 {
            ProductIdProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Null when the extra is absent; the value is passed to the fragment as is.
                return ArticleCommentActivity.this.getIntent().getStringExtra("product_identifier");
            }
        }

        productIdentifier$delegate = LazyKt.lazy(new ProductIdProvider());
        
        final class BindingProvider extends Lambda implements Function0 {
            BindingProvider() {
                super(0);
            }

            @Override
            public final MainContainerBinding invoke() {
                // Because inflation happens here, the first getBinding() call also sets the
                // activity's content view.
                return (MainContainerBinding) DataBindingUtil.setContentView(ArticleCommentActivity.this, R.layout.activity_article_comment);
            }
        }

        binding$delegate = LazyKt.lazy(new BindingProvider());
        
    }

    /**
     * Throws if the lazy value is null, so callers can rely on a non-null binding.
     */
    private final MainContainerBinding getBinding() {
        Object value = binding$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (MainContainerBinding) value;
    }

    private final int getCommentCode() {
        return ((Number) commentCode$delegate.getValue()).intValue();
    }

    private final String getProductIdentifier() {
        return (String) productIdentifier$delegate.getValue();
    }

    private final int getTargetId() {
        return ((Number) targetId$delegate.getValue()).intValue();
    }

    /**
     * The toolbar's navigation button closes the activity.
     */
    private static final void onNavigationClick(ArticleCommentActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    /**
     * Rebuilds the fragment for page i, keeping the sort order stored in the binding and passing
     * false for direct post and a null reply comment. It is the only replacement here added to the
     * back stack, so Back returns to the previously shown page.
     */
    public final void loadPage(int i) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, ArticleCommentFragment.Factory.newInstance(getTargetId(), i, getBinding().getPosition(), getCommentCode(), false, null, getProductIdentifier())).addToBackStack(null).commit();
    }

    public final void updateTitle(int i) {
        // A positive count such as 12 selects the counted title formatted with 12, while zero or a
        // negative count falls back to the plain title.
        getBinding().setTitle(i > 0 ? getString(R.string.title_comment_with_count, Integer.valueOf(i)) : getString(R.string.title_comment));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // When extras are absent the defaults are page 1, sort order 10 and direct post off, and
        // the reply comment may be null.
        int intExtra = getIntent().getIntExtra("article_page", 1);
        int intExtra2 = getIntent().getIntExtra("sort_order", 10);
        boolean booleanExtra = getIntent().getBooleanExtra("is_directly_post", false);
        Comment comment = (Comment) getIntent().getParcelableExtra("reply_comment");

        // Stores the starting sort order in the binding. onSortSelected compares against it,
        // and loadPage reads it.
        getBinding().setPosition(intExtra2);
        // Hands the layout this activity, which implements CommentHeaderItem, as its handler.
        getBinding().setFragmentState(this);
        getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        // The first fragment is not put on the back stack, so Back from it leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, ArticleCommentFragment.Factory.newInstance(getTargetId(), intExtra, intExtra2, getCommentCode(), booleanExtra, comment, getProductIdentifier())).commit();
    }

    @Override
    public void onSortSelected(int sortOrder) {
        // Reselecting the order already in use does nothing; for example, choosing 10 right after
        // opening with the default 10 leaves the list untouched.
        if (getBinding().getPosition() == sortOrder) {
            return;
        }

        // Storing the new order before the fragment is built lets later loadPage calls pick it up,
        // and executePendingBindings pushes the change to the views immediately.
        getBinding().setPosition(sortOrder);
        getBinding().executePendingBindings();
        // A new sort always restarts at page 1 and is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, ArticleCommentFragment.Factory.newInstance(getTargetId(), 1, sortOrder, getCommentCode(), false, null, getProductIdentifier())).commit();
    }
}
