/*
 * Hosts an article screen. It reads the launching intent's extras, fills in defaults for any that
 * are missing, and places a fragment built from them into the layout's container view. Back
 * navigation goes to the home activity when this screen is the only one in its task, so the user
 * is not dropped out of the app.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Intent;
import android.os.Bundle;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.ArticleFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public ArticleActivity() {
        super();
    }

    @Override
    public void onBackPressed() {
        // As the task root, a plain back would end the task, so the home screen is started first
        // and then this activity is finished.
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        // Missing extras fall back to id -1, page 1, false flags and empty strings, so the
        // fragment factory never receives null text.
        int articleId = getIntent().getIntExtra("article_id", -1);
        int page = getIntent().getIntExtra("article_page", 1);
        boolean ifFromNotice = getIntent().getBooleanExtra("if_from_notice", false);
        String articleCaption = getIntent().getStringExtra("article_caption");
        if (articleCaption == null) {
            articleCaption = "";
        }
        String backTransition = getIntent().getStringExtra("from_transition");
        if (backTransition == null) {
            backTransition = "";
        }
        String backTransitionDetail = getIntent().getStringExtra("from_transition_detail");
        if (backTransitionDetail == null) {
            backTransitionDetail = "";
        }
        boolean fromProduct = getIntent().getBooleanExtra("from_product", false);
        // The replace runs on every creation, including a recreation with saved state, so any
        // restored fragment in the container is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, ArticleFragment.Factory.newInstance(articleId, page, ifFromNotice, articleCaption, backTransition, backTransitionDetail, fromProduct)).commit();
    }
}
