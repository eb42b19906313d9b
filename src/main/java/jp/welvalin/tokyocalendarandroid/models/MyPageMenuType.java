/*
 * Defines the entries of the my-page menu, each pairing display text with a drawable resource id
 * for its icon.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import jp.welvalin.tokyocalendarandroid.R;

public  enum MyPageMenuType {
    NOTICE(
    "お知らせ", R.drawable.rs_notice),
    SHOPPING("旧販売コンテンツ", R.drawable.menu_store),
    PRIVACY_SETTING("設定・プライバシー", R.drawable.rs_privacy),
    HELP("ヘルプ・お問い合わせ", R.drawable.rs_help);

    private final String title;
    private final int iconRes;

    MyPageMenuType(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * Wraps values() as a Kotlin EnumEntries list, so iteration follows declaration order from
     * NOTICE to HELP.
     */
    private static final EnumEntries<MyPageMenuType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MyPageMenuType> getEntries() {
        return entries;
    }
}
