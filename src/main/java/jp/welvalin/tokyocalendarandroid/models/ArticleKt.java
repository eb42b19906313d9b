/*
 * Builds a ResArticle response object from an Article model in one pass. Numeric ids and codes are
 * turned into strings with String.valueOf. The category and preference lists are mapped element by
 * element into their response types, and several display flags are packed into an Option. Missing
 * captions, names and sort orders become empty strings or zero, and the video view count is parsed
 * from text. Everything ends in one long positional constructor call, so the locals must line up
 * with its parameter order.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.api.response.ArticleCategory;
import jp.welvalin.tokyocalendarandroid.models.api.response.Option;
import jp.welvalin.tokyocalendarandroid.models.api.response.Preference;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.support.LegacyArticleCategory;
import app.support.LegacyArticlePreference;
import util.NullableIntsKt;

public final class ArticleKt {
    public static final ResArticle convertToResArticle(Article article) {
        Intrinsics.checkNotNullParameter(article, "<this>");
        String id = String.valueOf(article.getId());
        String publicStartOn = article.getPublicStartOn();
        // The story header id goes through NullableIntsKt.valueOrZero before becoming a string,
        // unlike the other ids, which are converted directly.
        String storyHeaderId = String.valueOf(NullableIntsKt.valueOrZero(article.getStoryHeaderId()));
        String articleCaption = article.getArticleCaption();
        // A null caption becomes "", so ResArticle always gets a non-null caption string.
        if (articleCaption == null) {
            articleCaption = "";
        }
        String movieCode = String.valueOf(article.getMovieCode());
        int movieRelatedInfosCnt = article.getMovieRelatedInfosCnt();
        String commentCode = String.valueOf(article.getCommentCode());
        String commentFire = String.valueOf(article.getCommentFire());
        String commentShowCode = String.valueOf(article.getCommentShowCode());
        int commentCnt = article.getCommentCnt();
        String regionCode = String.valueOf(article.getRegionCode());
        boolean isFree = article.isFree();
        String articleReadChargeCode = String.valueOf(article.getArticleReadChargeCode());
        boolean isPr = article.isPr();
        String articleVideoView = article.getArticleVideoView();
        // The view count arrives as text, and toIntOrNull yields null for anything that is not a
        // valid Int. So "1520" gives 1520, while null, "" or "1.5k" leave the count at 0.
        int videoView = 0;
        if (articleVideoView != null) {
            Integer intOrNull = StringsKt.toIntOrNull(articleVideoView);
            if (intOrNull != null) {
                videoView = intOrNull.intValue();
            }
        }
        String thumbnailImagePath = article.getThumbnailImagePath();
        String smallThumbnailOriginalImagePath = article.getSmallThumbnailOriginalImagePath();
        String smallThumbnailImagePath = article.getSmallThumbnailImagePath();
        String articleHeaderBrUrl = article.getArticleHeaderBrUrl();
        String storyCaption = article.getStoryCaption();
        String movieLongPath = article.getMovieLongPath();
        String movieLongThumbnailPath = article.getMovieLongThumbnailPath();
        String moviePath = article.getMoviePath();
        String movieThumbnailPath = article.getMovieThumbnailPath();
        String premiumMovieThumbnailPath = article.getPremiumMovieThumbnailPath();
        String premiumMoviePath = article.getPremiumMoviePath();
        String articlePostedTextForSns = article.getArticlePostedTextForSns();
        Iterable<LegacyArticleCategory> articleCategories = article.getArticleCategories();
        // collectionSizeOrDefault sizes the list to the source's size when it is a Collection and
        // to 10 otherwise; it only affects capacity, not content.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(articleCategories, 10));
        Iterator<LegacyArticleCategory> it = articleCategories.iterator();
        while (it.hasNext()) {
            LegacyArticleCategory legacyArticleCategory = it.next();
            String categoryId = String.valueOf(legacyArticleCategory.getId());
            String name = legacyArticleCategory.getName();
            String empty = "";
            // The category name and content code default to "" when null, and a null sort order
            // becomes 0 at the add below. For example, a category with id 129, no name and no sort
            // order maps to ("129", "", its content code or "", 0).
            String categoryName = name == null ? empty : name;
            String categoryContentCode = legacyArticleCategory.getCategoryContentCode();
            if (categoryContentCode == null) {
                categoryContentCode = empty;
            }
            Integer sortOrder = legacyArticleCategory.getSortOrder();
            arrayList.add(new ArticleCategory(categoryId, categoryName, categoryContentCode, sortOrder == null ? 0 : sortOrder.intValue()));
        }
        List list = (List) arrayList;
        // An empty list fills the slot after the categories in the ResArticle call; nothing from
        // the Article is mapped into it.
        List emptyList = CollectionsKt.emptyList();
        Iterable<LegacyArticlePreference> articlePreferences = article.getArticlePreferences();
        List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(articlePreferences, 10));
        // Unlike the categories, the preference point and caption pass through as they are, with
        // no null defaulting; only the preference id is converted to a string, and source order is
        // kept.
        for (LegacyArticlePreference legacyArticlePreference : articlePreferences) {
            arrayList2.add(new Preference(String.valueOf(legacyArticlePreference.getPreferenceId()), legacyArticlePreference.getArticlePreferencePoint(), legacyArticlePreference.getArticleCaption()));
        }
        // The second Option argument is a constant false. The category id and tag id are turned
        // into strings, while the category name, story label and volume are copied unchanged.
        Option option = new Option(article.isNew(), false, article.isStoryCaptionDispOnList(), article.isFixedPosition(), article.isTextExist(), String.valueOf(article.getCategoryId()), article.getCategoryName(), String.valueOf(article.getArticleTagId()), article.getStoryLabel(), article.getVolume());
        ContentPrice contentPrice = article.getContentPrice();
        Integer siteTopThumbnailImageWidth = article.getSiteTopThumbnailImageWidth();
        Integer siteTopThumbnailImageHeight = article.getSiteTopThumbnailImageHeight();
        // These three site-top thumbnail values and contentPrice are passed on without any
        // conversion or defaulting.
        String siteTopThumbnailImageThumbSizePath = article.getSiteTopThumbnailImageThumbSizePath();
        // Several slots take constants instead of Article data: nulls, false flags and the
        // strings "10". isPremiumMember and isPurchased are passed as false, their defaults.
        return new ResArticle(id, publicStartOn, storyHeaderId, null, articleCaption, movieCode, movieRelatedInfosCnt, commentCode, commentFire, commentShowCode, commentCnt, regionCode, false, false, isFree, articleReadChargeCode, "10", isPr, "10", videoView, false, thumbnailImagePath, smallThumbnailOriginalImagePath, smallThumbnailImagePath, articleHeaderBrUrl, storyCaption, movieLongPath, movieLongThumbnailPath, moviePath, movieThumbnailPath, null, premiumMovieThumbnailPath, premiumMoviePath, null, articlePostedTextForSns, list, emptyList, arrayList2, option, contentPrice, siteTopThumbnailImageWidth, siteTopThumbnailImageHeight, siteTopThumbnailImageThumbSizePath, null, false, false);
    }
}
