package app.model;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * What is kept on the device for one article part, keyed by the part's id: its stored time line
 * value (ArticlePartStore) and when that was last written.
 */
public class ArticlePart extends RealmObject {

    @PrimaryKey
    private int articlePartId;

    private int timeLine;

    private Date updatedAt;

    public int getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(int timeLine) {
        this.timeLine = timeLine;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
