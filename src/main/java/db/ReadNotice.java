package db;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A notice of the first notice list (search_notices) marked as read, keyed by the notice id.
 * NoticeActivity empties the table and stores every listed notice each time the list is loaded.
 */
public class ReadNotice extends RealmObject {

    @PrimaryKey
    private int noticeId;
    private Date readAt;
    private int readFlag;

    public ReadNotice() {
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public Date getReadAt() {
        return readAt;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    /** 1 once the notice has been shown in the list. */
    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
