/*
 * Opens a product's article list. createIntent writes the product id and title under "product_id"
 * and "product_title". onCreate reads them back and, on first creation only, places a
 * ProductArticleFragment in fragment_container_view.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.ProductArticleFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductArticleActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    public ProductArticleActivity() {
        // No layout id goes to BaseActivity; onCreate sets the content view itself, before the
        // transaction needs the container.
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_product_article);

        // A missing id reads as 0 and a missing title as "", so the fragment is still built
        // without createIntent's extras.
        int productId = getIntent().getIntExtra("product_id", 0);
        String productTitle = getIntent().getStringExtra("product_title");
        if (productTitle == null) {
            productTitle = "";
        }

        // A restored activity keeps its restored fragment; replacing it would throw away that
        // fragment's state.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container_view,
                ProductArticleFragment.Companion.newInstance(productId, productTitle));
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * productTitle is not checked for null; a null title is stored as is, and onCreate turns
         * it into "".
         */
        public final Intent createIntent(Context context, int productId, String productTitle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ProductArticleActivity.class);
            intent.putExtra("product_id", productId);
            intent.putExtra("product_title", productTitle);
            return intent;
        }
    }

    /** The intent that opens the product's article list, for Kotlin callers. */
    public static Intent createIntent(Context context, int productId, String productTitle) {
        return Companion.createIntent(context, productId, productTitle);
    }
}
