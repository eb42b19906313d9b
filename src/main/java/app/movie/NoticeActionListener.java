/*
 * Callback for a notice action, with its list position and text.
 */
package app.movie;

import jp.welvalin.tokyocalendarandroid.models.Notice;

public interface NoticeActionListener {
    void onNoticeAction(int position, String text, Notice notice);
}
