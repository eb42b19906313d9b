/*
 * Opens one of a fixed set of static policy or terms pages in a WebViewFragment. Callers build the
 * intent through Companion.createIntent, which stores the enum constant's name as a string extra.
 * onCreate reads that name back, maps it to a URL, and adds the fragment to the binding's
 * container only on a fresh start. The NavigationListener close callback ends the activity.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.FragmentContainerBinding8;

import app.home.NavigationListener;
import app.home.WebViewFragment;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.NoWhenBranchMatchedException;

/**
 *
 * Activity to view static page url web view
 */
public final class TermsWebViewActivity extends BaseActivity implements NavigationListener {
    public static final Companion Companion = new Companion();

    /**
     * The constant's name is what travels in the intent extra, so renaming a constant breaks
     * intents built by older callers of valueOf.
     */
    public enum ViewPageType {

        ORGANIZATION,
        SERVICE,
        SERVICE_INQUIRY,
        MEMBER_SHIP,
        LEGAL_POLICY,
        ABOUT_COIN,
        PAYMENT_SERVICES
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        String url;
        super.onCreate(bundle);
        FragmentContainerBinding8 binding = (FragmentContainerBinding8)
                DataBindingUtil.setContentView(this, R.layout.activity_terms_web_view);

        String typeEnum = getIntent().getStringExtra("view_page_type");
        // A missing extra becomes the empty string, and Enum.valueOf then throws
        // IllegalArgumentException. A screen opened without the extra therefore fails here instead
        // of reaching the switch.
        ViewPageType viewPageType = ViewPageType.valueOf(typeEnum != null ? typeEnum : "");
        switch (viewPageType) {
            case ORGANIZATION:
                url = "https://policy.publisher.example/privacy_policy.html";
                break;
            case SERVICE:
                url = "https://policy.publisher.example/app_privacy_policy.html";
                break;
            case SERVICE_INQUIRY:
                url = "https://policy.publisher.example/app_privacy_policy_inquiry.html";
                break;
            case MEMBER_SHIP:
                url = "https://publisher.example/terms.web.ja.html";
                break;
            case LEGAL_POLICY:
                url = "https://publisher.example/legal_policy.ja.html";
                break;
            case ABOUT_COIN:
                url = "https://policy.publisher.example/app_about_coin.html";
                break;
            case PAYMENT_SERVICES:
                url = "https://policy.publisher.example/app_payment_services_act_disclosure.html";
                break;
            // Every constant has a case above. A constant added to ViewPageType without a URL
            // lands here and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // After recreation the fragment manager restores the existing "tag_web_view" fragment
        // itself. Adding it again here would stack a second copy in the container.
        if (bundle == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(binding.container.getId(),
                    WebViewFragment.Companion.newInstance(url), "tag_web_view")
                    .commit();
        }
    }

    /**
     * Companion object to provide intent
     */
    public static final class Companion {
        private Companion() {

        }

        /**
         * The extra key "view_page_type" must stay identical to the key read in onCreate, since
         * the two form a round trip. For example, SERVICE is written as "SERVICE" and valueOf
         * turns it back into SERVICE.
         */
        public final Intent createIntent(Context context, ViewPageType type) {
            Intent intent = new Intent(context, TermsWebViewActivity.class);
            intent.putExtra("view_page_type", type.name());
            return intent;
        }
    }

    /** The intent that opens this screen on the given page, for Kotlin callers. */
    public static Intent createIntent(Context context, ViewPageType type) {
        // The private Companion constructor is reachable here because Companion is nested in this
        // class. The result equals that of the shared Companion instance.
        return new Companion().createIntent(context, type);
    }
}
