/*
 * Adapts an article tap into the two-argument item callback: invoke casts its single argument to
 * ResArticle and forwards it with HomeSegment.CATEGORY, marking the tap as coming from a category
 * row.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigContent;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CategoryAreaClickHandler extends Lambda implements Function1 {

    final Function2 itemClick;

    CategoryAreaClickHandler(Function2 itemClick) {
        super(1);
        this.itemClick = itemClick;
    }

    public final void onArticleClick(ResArticle it) {
        this.itemClick.invoke(it, DesignConfigContent.HomeSegment.CATEGORY);
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a ResArticle throws ClassCastException here.
        this.onArticleClick((ResArticle)p1);
        return Unit.INSTANCE;
    }
}
