/*
 * Callback for a selected notice, given its position, a karte string and the Notice.
 */
package app.home;

import jp.welvalin.tokyocalendarandroid.models.Notice;

public interface NoticeListener {

    void onNoticeSelected(int position, String karte, Notice notice);

}
