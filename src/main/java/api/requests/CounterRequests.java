/*
 * Forwards each call, keyed by part id, to ArticlePartStore: put goes to updateArticlePart, remove
 * to deleteByPartId, and get to getValueByPartId, whose int it returns unchanged.
 */
package api.requests;

import app.api3.ArticlePartStore;

public final class CounterRequests {
    public static final CounterRequests INSTANCE = new CounterRequests();

    private CounterRequests() {
    }

    public final void put(int partId, int value) {
        ArticlePartStore.INSTANCE.updateArticlePart(partId, value);
    }

    public final void remove(int partId) {
        ArticlePartStore.INSTANCE.deleteByPartId(partId);
    }

    public final int get(int partId) {
        return ArticlePartStore.INSTANCE.getValueByPartId(partId);
    }
}
