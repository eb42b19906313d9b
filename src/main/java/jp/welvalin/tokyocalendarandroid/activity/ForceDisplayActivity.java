/*
 * Shows one dialog fragment that the caller picks. Companion.createIntent stores a ScreenType in
 * the intent, and onCreate reads it back. onCreate then drops any fragment still shown under the
 * shared tag and shows the dialog that ScreenType.createDialog builds. ScreenType is the only link
 * between callers and the two dialog fragments, so a new screen needs a new constant with its own
 * createDialog.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.EmptyLayoutBinding;

import java.io.Serializable;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.ForceSystemErrorDialogFragment;
import app.home.ForceUpdateDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ForceDisplayActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private static final String EXTRA_KEY_SCREEN = "EXTRA_KEY_SCREEN";
    private static final String FRAGMENT_TAG = "ForceDisplayActivity";

    private EmptyLayoutBinding binding;

    public ForceDisplayActivity() {
        // Passes 0 to BaseActivity; the content view is set in onCreate through data binding
        // instead.
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_force_display);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");

        // Removing a fragment still held under FRAGMENT_TAG, such as one restored after
        // re-creation, keeps two copies of the dialog from showing at once; the removal and the
        // new dialog share one transaction.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            transaction.remove(existing);
        }
        // Because the transaction is on the back stack, popping it reverses both steps: the new
        // dialog goes away and any fragment removed above comes back.
        transaction.addToBackStack(null);

        Serializable screen = getIntent().getSerializableExtra(EXTRA_KEY_SCREEN);
        // A missing extra fails here with an exception, and a value that is not a ScreenType fails
        // the cast on the next line; show adds the dialog to the transaction and commits it.
        Intrinsics.checkNotNull(screen);
        ((ScreenType) screen).createDialog().show(transaction, FRAGMENT_TAG);
    }

    /**
     * Each constant builds its own dialog, and createDialog returns a new fragment on every call.
     */
    public enum ScreenType {
        UPDATE_APP {
            @Override
            public DialogFragment createDialog() {
                return ForceUpdateDialogFragment.COMPANION.newInstance();
            }
        },
        SYSTEM_ERR {
            @Override
            public DialogFragment createDialog() {
                return ForceSystemErrorDialogFragment.COMPANION.newInstance();
            }
        };

        private static final EnumEntries<ScreenType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public abstract DialogFragment createDialog();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context, ScreenType screenType) {
            Intent intent = new Intent(context, ForceDisplayActivity.class);
            // The enum goes in as a Serializable extra; onCreate reads it back under the same key
            // and casts it to ScreenType.
            intent.putExtra(ForceDisplayActivity.EXTRA_KEY_SCREEN, screenType);
            intent.addFlags(268435456);
            return intent;
        }
    }

    /**
     * The intent of this screen, for Kotlin callers (they call createIntent on the class, and
     * Companion names the nested class there).
     */
    public static Intent createIntent(Context context, ScreenType screenType) {
        return Companion.createIntent(context, screenType);
    }
}
