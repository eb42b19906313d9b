/*
 * Lists thirteen settings menu entries, each with a Japanese title read through getTitle.
 * getEntries returns a list of all of them, built once at class initialization.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingMenuType {
    NOTICE("通知の設定"),

    UPDATE_MEMBER_INFO("会員情報を変更する"),

    EDIT_MAIL_ADDRESS("メールアドレスを変更する"),

    EDIT_PASSWORD("パスワードを変更する"),

    LEAVE_MEMBER("会員を退会する"),

    MEMBER_TERM("利用規約"),

    PRIVACY_POLICY("個人情報保護方針"),

    ABOUT_PRIVACY_POLICY("個人情報の取り扱いについて"),

    NOTICE_POLICY("著作権・免責事項"),

    LEGAL_POLICY("特定商取引法に基づく表示"),

    CORP_INFO("企業情報"),

    APP_REVIEW("アプリを評価する"),

    INQUIRY("不具合を報告する");

    /**
     * The list follows declaration order, so reordering the constants changes both this list and
     * every ordinal.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;
    SettingMenuType(String title) {
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}
