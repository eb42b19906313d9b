package db;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A notice of the second, per-user notice list (search_notices_push) marked as read. The key is the
 * notice's noticeTargetId, and the notice's public start date is kept with it.
 */
public class ReadNoticeTarget extends RealmObject {

    @PrimaryKey
    private int noticeId;
    private String publicStartAtDate;
    private Date readAt;
    private int readFlag;

    public ReadNoticeTarget() {
    }

    /** The noticeTargetId the record was created with. */
    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getPublicStartAtDate() {
        return publicStartAtDate;
    }

    public void setPublicStartAtDate(String publicStartAtDate) {
        this.publicStartAtDate = publicStartAtDate;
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
