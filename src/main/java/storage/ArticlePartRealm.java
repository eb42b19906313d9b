package storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored reading position of one article part, looked up by its part id when the article's parts
 * are bound (BindingAdapters.bindArticleParts); a part without a record starts at position 0.
 */
public class ArticlePartRealm extends RealmObject {

    @PrimaryKey
    private int articlePartId;
    private int position;

    public ArticlePartRealm() {
    }

    public ArticlePartRealm(int articlePartId, int position) {
        this.articlePartId = articlePartId;
        this.position = position;
    }

    public int getArticlePartId() {
        return articlePartId;
    }

    public void setArticlePartId(int articlePartId) {
        this.articlePartId = articlePartId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
