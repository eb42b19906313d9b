/*
 * Holds a titled list of notices and never hands out a null list.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoticesList {

    private final List<Notice> notices;

    public final List<Notice> getNotices() {
        // A null list yields an empty list, so toString reports "size:0" instead of throwing.
        return this.notices != null ? this.notices : CollectionsKt.emptyList();
    }

    private final String title;

    public final String getTitle() {
        return this.title;
    }

    public NoticesList(List<Notice> notices, String title) {
        this.notices = notices;
        this.title = title;
    }

    @Override
    public String toString() {
        return "title:" + getTitle() + ", size:" + getNotices().size();
    }
}
