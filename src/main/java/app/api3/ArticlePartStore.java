package app.api3;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.y_2;

import java.util.Date;

import app.model.ArticlePart;
import app.support.Logger;

public final class ArticlePartStore {
    public static final ArticlePartStore INSTANCE = new ArticlePartStore();

    private ArticlePartStore() {
    }

    /**
     * timeLine and a fresh updatedAt are written in one transaction.
     */
    public final void updateArticlePart(int articlePartId, int timeLine) {
        try {
            y_2 realm = y_2.l0();
            realm.beginTransaction();
            ArticlePart articlePart = (ArticlePart) realm.T(ArticlePart.class, articlePartId);
            articlePart.setTimeLine(timeLine);
            articlePart.setUpdatedAt(new Date(System.currentTimeMillis()));
            realm.h();
            realm.close();
        } catch (RealmPrimaryKeyConstraintException e) {
            Logger.debug(e.getMessage());
        } catch (IllegalStateException e) {
            Logger.debug(e.getMessage());
        }
    }

    public final void deleteByPartId(int articlePartId) {
        try {
            y_2 realm = y_2.l0();
            realm.beginTransaction();
            realm.w0(ArticlePart.class).e("articlePartId", articlePartId).h().d();
            realm.h();
            realm.close();
        } catch (IllegalStateException e) {
            Logger.debug(e.getMessage());
        }
    }

    /**
     * Returns 0 when no part has that id, so a missing part reads the same as timeLine 0.
     */
    public final int getValueByPartId(int articlePartId) {
        y_2 realm = y_2.l0();
        ArticlePart articlePart = (ArticlePart) realm.w0(ArticlePart.class).e("articlePartId", articlePartId).i();
        return articlePart != null ? articlePart.getTimeLine() : 0;
    }
}
