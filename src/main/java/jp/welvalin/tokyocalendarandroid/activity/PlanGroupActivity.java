/*
 * Opens a plan group screen. createIntent puts the group id and name into the intent, and onCreate
 * reads them back and places a PlanGroupFragment built from them in fragment_container_view. Both
 * values are strings, stored under the two keys the methods share.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.PlanGroupFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlanGroupActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private static final String EXTRA_PLAN_GROUP_ID = "plan_group_id";
    private static final String EXTRA_PLAN_GROUP_NAME = "plan_group_name";

    public PlanGroupActivity() {
        super(R.layout.activity_plan_group);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras become "", so the fragment gets non-null strings even when the activity
        // was started without createIntent.
        String planGroupId = getIntent().getStringExtra(EXTRA_PLAN_GROUP_ID);
        if (planGroupId == null) {
            planGroupId = "";
        }
        String planGroupName = getIntent().getStringExtra(EXTRA_PLAN_GROUP_NAME);
        if (planGroupName == null) {
            planGroupName = "";
        }

        // On re-creation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate; the extras read above are used only on first creation.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container_view,
                PlanGroupFragment.Companion.newInstance(planGroupId, planGroupName));
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * All three arguments are checked and fail at once with an exception on null, before any
         * intent is built.
         */
        public final Intent createIntent(Context context, String planGroupId, String planGroupName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(planGroupId, "planGroupId");
            Intrinsics.checkNotNullParameter(planGroupName, "planGroupName");
            Intent intent = new Intent(context, PlanGroupActivity.class);
            intent.putExtra(PlanGroupActivity.EXTRA_PLAN_GROUP_ID, planGroupId);
            intent.putExtra(PlanGroupActivity.EXTRA_PLAN_GROUP_NAME, planGroupName);
            return intent;
        }
    }

    /**
     * The companion's createIntent as a static member, so Kotlin callers can call it on the class.
     */
    public static Intent createIntent(Context context, String planGroupId, String planGroupName) {
        return Companion.createIntent(context, planGroupId, planGroupName);
    }
}
