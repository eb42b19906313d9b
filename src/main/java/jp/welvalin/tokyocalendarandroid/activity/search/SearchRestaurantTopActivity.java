/*
 * Entry screen for restaurant search. onCreate reads an intent flag and sets up a back toolbar.
 * onStart runs each time the screen comes to the foreground: it logs a screen event, records that
 * the restaurant badge was removed, and opens the in-app purchase screen once if the flag was set.
 */
package jp.welvalin.tokyocalendarandroid.activity.search;

import com.google.firebase.analytics.FirebaseAnalytics;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.InAppPurchaseActivity;

import preferences.AppPreferences;

import jp.welvalin.tokyocalendarandroid.utils.TransitionEnum;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ActivitySearchRestaurantTopBinding;

public final class SearchRestaurantTopActivity extends AppCompatActivity {
    /**
     * Set from the intent in onCreate, so it is non-null by the time onStart reads it, and reset
     * to false once the purchase screen has been opened.
     */
    private Boolean willShowInAppPurchase;

    /**
     * Launches InAppPurchaseActivity in function-limited-message mode, passing the transition type
     * and a selected item id as extras.
     */
    private final void openInAppPurchase(TransitionEnum transitionType, int i) {
        Intent intent = new Intent(getApplication(), InAppPurchaseActivity.class);
        intent.putExtra("function_limited_message_flg", true);
        intent.putExtra("transition_enum", transitionType);
        intent.putExtra("selected_item_id", i);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySearchRestaurantTopBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search_restaurant_top);
        // A missing extra defaults to false, so callers that omit it never trigger the purchase
        // screen.
        this.willShowInAppPurchase = Boolean.valueOf(getIntent().getBooleanExtra("will_show_in_app_purchase_flag", false));

        Toolbar toolbar = binding.toolBar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolBar");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = new Bundle();
        String string = getString(R.string.title_search_restaurant);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        bundle.putString("screen_name", string);

        // Log the screen view
        FirebaseAnalytics.getInstance(this).logEvent("screen", bundle);

        // Clear the restaurant badge once this screen has been shown
        if (!AppPreferences.getInstance().contains(AppPreferences.PrefKey.DID_REMOVE_RESTAURANT_BADGE)) {
            // Writes only while the key is absent, so later visits leave the stored value alone.
            AppPreferences.getInstance().putBoolean(AppPreferences.PrefKey.DID_REMOVE_RESTAURANT_BADGE, true);
        }
        Boolean bool = this.willShowInAppPurchase;
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            // Cleared before opening so that returning from the purchase screen, which runs
            // onStart again, does not open it a second time.
            this.willShowInAppPurchase = Boolean.FALSE;
            openInAppPurchase(TransitionEnum.RESTAURANT_SET_OPTION_FROM_CUSTOM_URL, 0);
        }
    }
}
