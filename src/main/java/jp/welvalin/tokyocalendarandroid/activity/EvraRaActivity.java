/*
 * Hosts a fragment in the coin purchase layout. The fragment is told where the user came from and,
 * for a purchase dialog, which content led here. createIntent writes the launching extras and
 * onCreate reads the same keys back, so the two must keep the same names. The fragment is added
 * only on a fresh start; after recreation the fragment manager restores the existing one.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam;

import app.home.EvraRaFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EvraRaActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * from_transition is always stored. content_type and content_id are stored only for
         * PURCHASE_DIALOG, so from any other source they read back as null in onCreate. A null
         * contentType is stored as a null string extra.
         */
        public final Intent createIntent(Context context, FirebaseParam.FromTransition fromTransition, FirebaseParam.ContentType contentType, String str) {
            Intent intent = new Intent(context, EvraRaActivity.class);
            intent.putExtra("from_transition", fromTransition.getValue());
            if (fromTransition == FirebaseParam.FromTransition.PURCHASE_DIALOG) {
                intent.putExtra("content_type", contentType != null ? contentType.getValue() : null);
                intent.putExtra("content_id", str);
            }
            return intent;
        }
    }

    public EvraRaActivity() {
        super(R.layout.activity_coin_purchase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing origin becomes an empty string, while content type and id stay nullable.
        String fromTransition = getIntent().getStringExtra("from_transition");
        if (fromTransition == null) {
            fromTransition = "";
        }
        String contentType = getIntent().getStringExtra("content_type");
        String contentId = getIntent().getStringExtra("content_id");
        // With saved state, the fragment restored by the fragment manager is kept rather than
        // adding a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fragment_container_view, EvraRaFragment.Factory.newInstance(fromTransition, contentType, contentId));
        beginTransaction.commit();
    }

    /** Static form of Companion.createIntent for Kotlin callers. */
    public static Intent createIntent(Context context, FirebaseParam.FromTransition fromTransition, FirebaseParam.ContentType contentType, String contentId) {
        return companion.createIntent(context, fromTransition, contentType, contentId);
    }
}
