/*
 * Shows one picture from a URL. createIntent puts the URL under "image_url", and onCreate reads it
 * back and places a SnsPictureFragment built from it in fragment_container_view. The fragment is
 * added only on first creation.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.SnsPictureFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SnsPictureActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private static final String EXTRA_IMAGE_URL = "image_url";

    public SnsPictureActivity() {
        super(R.layout.activity_sns_picture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra becomes "", so the fragment always receives a non-null string.
        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        if (imageUrl == null) {
            imageUrl = "";
        }

        // After re-creation the fragment manager has already restored the fragment along with its
        // arguments, so nothing is added again.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container_view,
                SnsPictureFragment.COMPANION.newInstance(imageUrl));
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context, String imageUrl) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null URL fails here with an exception instead of reaching the fragment.
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            Intent intent = new Intent(context, SnsPictureActivity.class);
            intent.putExtra(SnsPictureActivity.EXTRA_IMAGE_URL, imageUrl);
            return intent;
        }
    }

    /**
     * The intent of this screen, for Kotlin callers (they call createIntent on the class, and
     * Companion names the nested class there).
     */
    public static Intent createIntent(Context context, String imageUrl) {
        return Companion.createIntent(context, imageUrl);
    }
}
