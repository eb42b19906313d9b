/*
 * Stores a timeLine value for each article part in the default Realm, keyed by articlePartId. Each
 * method opens its own Realm instance and closes it on the normal path. The two write methods do
 * their work inside one transaction and log, rather than rethrow, the Realm exceptions they catch.
 * getValueByPartId reads the stored timeLine back.
 */
package app.api3;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.Realm;

import java.util.Date;

import app.model.ArticlePart;
import app.support.Logger;

public final class ArticlePartStore {
    public static final ArticlePartStore INSTANCE = new ArticlePartStore();

    private ArticlePartStore() {
    }

    /**
     * timeLine and a fresh updatedAt are written in one transaction, to the stored part or to a
     * new one when none has that id yet.
     */
    public final void updateArticlePart(int articlePartId, int timeLine) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            ArticlePart articlePart = (ArticlePart) realm.where(ArticlePart.class).equalTo("articlePartId", articlePartId).findFirst();
            if (articlePart == null) {
                // Only reached when the query found no match; createObject receives articlePartId
                // as the primary key value, so the new record is found by later lookups with the
                // same id.
                articlePart = (ArticlePart) realm.createObject(ArticlePart.class, articlePartId);
            }
            articlePart.setTimeLine(timeLine);
            articlePart.setUpdatedAt(new Date(System.currentTimeMillis()));
            realm.commitTransaction();
            realm.close();
        } catch (RealmPrimaryKeyConstraintException e) {
            // Primary-key and state errors are logged at debug level and swallowed, so callers get
            // no signal that the update did not happen.
            Logger.debug(e.getMessage());
        } catch (IllegalStateException e) {
            Logger.debug(e.getMessage());
        }
    }

    public final void deleteByPartId(int articlePartId) {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Every record with this id is removed; when none match, the commit still runs and
            // nothing changes.
            realm.where(ArticlePart.class).equalTo("articlePartId", articlePartId).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
        } catch (IllegalStateException e) {
            Logger.debug(e.getMessage());
        }
    }

    public final int getValueByPartId(int articlePartId) {
        Realm realm = Realm.getDefaultInstance();
        ArticlePart articlePart = (ArticlePart) realm.where(ArticlePart.class).equalTo("articlePartId", articlePartId).findFirst();
        // A missing record yields 0, so callers cannot tell an absent part from one whose stored
        // timeLine is 0.
        int timeLine = articlePart != null ? articlePart.getTimeLine() : 0;
        realm.close();
        return timeLine;
    }
}
