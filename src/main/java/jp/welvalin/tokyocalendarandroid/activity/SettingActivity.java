/*
 * Opens the settings layout through BaseActivity and adds no behaviour of its own.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import jp.welvalin.tokyocalendarandroid.R;

public final class SettingActivity extends BaseActivity {
    public SettingActivity() {
        super(R.layout.activity_setting);
    }
}
