/*
 * Passes a single layout resource to the base activity's constructor; nothing else is defined
 * here.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import jp.welvalin.tokyocalendarandroid.R;

public final class CoinHistoryActivity extends BaseActivity {
    public CoinHistoryActivity() {
        super(R.layout.activity_coin_history);
    }
}
