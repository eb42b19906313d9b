/*
 * Opens the my-page layout through BaseActivity and adds no behaviour of its own.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import jp.welvalin.tokyocalendarandroid.R;

public final class MyPageActivity extends BaseActivity {
    public MyPageActivity() {
        super(R.layout.activity_mypage);
    }
}
