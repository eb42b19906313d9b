/*
 * Opens a story's article list. createIntent takes the story id as text, stores it as an int under
 * "story_id", and stores the name under "story_name". onCreate reads both back and, on first
 * creation only, places a StoryArticleListFragment in fragment_container_view. createIntentDefault
 * and the two-argument static createIntent cover callers that give no name.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.StoryArticleListFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoryArticleListActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    public StoryArticleListActivity() {
        super(R.layout.activity_story_article_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing id reads as 0 and a missing name as "", so the fragment always gets a usable
        // pair.
        int storyId = getIntent().getIntExtra("story_id", 0);
        String storyName = getIntent().getStringExtra("story_name");
        if (storyName == null) {
            storyName = "";
        }

        // On re-creation the restored fragment already holds its arguments, so no new one is
        // added.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container_view,
                StoryArticleListFragment.Companion.newInstance(storyId, storyName));
        transaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 4 of the mask marks storyName as left out: i = 4 swaps in "" whatever storyName
         * holds, and other bits change nothing.
         */
        public static Intent createIntentDefault(Companion companion, Context context, String storyId,
                String storyName, int i, Object obj) {
            if ((i & 4) != 0) {
                storyName = "";
            }
            return companion.createIntent(context, storyId, storyName);
        }

        public final Intent createIntent(Context context, String storyId, String storyName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(storyId, "storyId");
            Intrinsics.checkNotNullParameter(storyName, "storyName");
            Intent intent = new Intent(context, StoryArticleListActivity.class);
            // The id is parsed here, so "12" is stored as 12, while a non-numeric id such as "abc"
            // throws NumberFormatException before any intent is returned.
            intent.putExtra("story_id", Integer.parseInt(storyId));
            intent.putExtra("story_name", storyName);
            return intent;
        }
    }

    /** The intent that opens the story's article list, for Kotlin callers. */
    public static Intent createIntent(Context context, String storyId, String storyName) {
        return Companion.createIntent(context, storyId, storyName);
    }

    /** As above, with no story name (the screen shows ""). */
    public static Intent createIntent(Context context, String storyId) {
        return Companion.createIntent(context, storyId, "");
    }
}
