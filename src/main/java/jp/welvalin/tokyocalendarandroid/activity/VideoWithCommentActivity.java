/*
 * Hosts the video-with-comment fragment in a fixed layout container. onCreate places a fresh
 * fragment built from the "article_id" extra. updateArticleId later finds that fragment by
 * container id and forwards a new article id to its seekTo.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.VideoWithCommentFragment;

import jp.welvalin.tokyocalendarandroid.R;

/**
 *
 * Parent host of Video+Comment page.
 */
public final class VideoWithCommentActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public VideoWithCommentActivity() {
        super(R.layout.activity_video_with_comment);
    }

    /**
     * Passes the value to the video fragment shown in the container, if any.
     *
     * @param articleId Article ID
     */
    public final void updateArticleId(long articleId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);

        // If the container is empty or holds another fragment type, the call does nothing.
        if (fragment instanceof VideoWithCommentFragment) {
            VideoWithCommentFragment videoWithCommentFragment = (VideoWithCommentFragment) fragment;
            videoWithCommentFragment.seekTo(articleId);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // -1 is passed on when the extra is absent. The int is widened from whatever the caller
        // stored as an int extra.
        int articleId = getIntent().getIntExtra("article_id", -1);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace, unlike add, leaves exactly one fragment in the container even if one was
        // already there.
        transaction.replace(R.id.fragment_container_view,
                VideoWithCommentFragment.Companion.newInstance(articleId));
        transaction.commit();

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
