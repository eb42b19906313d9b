/*
 * Holds the immutable values one story header row displays: the story id, banner path, PR flag,
 * publish start, two captions, tags and sponsor. The second constructor builds it from a possibly
 * null ArticleHeader and fills in missing values so the first constructor's non-null rules hold.
 * Its equals compares every field, and the header diff callback uses it to decide whether a row
 * needs rebinding; hashCode combines the same fields.
 */
package app.article2;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.ArticleHeader;
import jp.welvalin.tokyocalendarandroid.models.ArticleTag;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleTitleModel {
  private final String articleCaption;
  private final int storyId;
  private final String storyBannerPath;
  private final boolean isPr;
  private final String publicStartOn;
  private final String storyCaption;
  private final List<ArticleTag> articleTags;
  private final String sponsor;

  /**
   * Only articleTags and sponsor are checked for null here; the banner path, the publish start and
   * both captions may be null.
   */
  public ArticleTitleModel(int storyId, String storyBannerPath, boolean isPr, String publicStartOn, String storyCaption, String articleCaption, List<ArticleTag> articleTags, String sponsor) {
    Intrinsics.checkNotNullParameter(articleTags, "articleTags");
    Intrinsics.checkNotNullParameter(sponsor, "sponsor");
    this.storyId = storyId;
    this.storyBannerPath = storyBannerPath;
    this.isPr = isPr;
    this.publicStartOn = publicStartOn;
    this.storyCaption = storyCaption;
    this.articleCaption = articleCaption;
    this.articleTags = articleTags;
    this.sponsor = sponsor;
  }

  // A missing header yields an empty model: id 0, empty banner path, tags and sponsor
  public ArticleTitleModel(ArticleHeader header) {
    // Only the banner path, tags and sponsor get a default in place of null. A present header with
    // a null caption or publish start passes that null through, and isPr is false whenever the
    // header is null.
    this(
        header != null ? header.getStoryId() : 0,
        orEmpty(header != null ? header.getStoryBannerPath() : null),
        header != null && header.isPr(),
        header != null ? header.getPublicStartOn() : null,
        header != null ? header.getStoryCaption() : null,
        header != null ? header.getArticleCaption() : null,
        orEmptyList(header != null ? header.getArticleTags() : null),
        orEmpty(header != null ? header.getSponsor() : null)
    );
  }

  private static String orEmpty(String value) {
    // Used for both the banner path and the sponsor. The sponsor must not be null, because the
    // primary constructor rejects it.
    return value == null ? "" : value;
  }

  private static List<ArticleTag> orEmptyList(List<ArticleTag> value) {
    // Ensures the model always holds a list, so the nested tag adapter receives a list rather than
    // null.
    return value == null ? CollectionsKt.emptyList() : value;
  }

  public final String articleCaption() {
    return this.articleCaption;
  }

  public final List<ArticleTag> getArticleTags() {
    return this.articleTags;
  }

  public final String getPublicStartOn() {
    return this.publicStartOn;
  }

  public final String getSponsor() {
    return this.sponsor;
  }

  public final String getStoryBannerPath() {
    return this.storyBannerPath;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ArticleTitleModel)) {
      return false;
    }
    ArticleTitleModel other = (ArticleTitleModel) o;
    // Fields are compared in the primary constructor's order. The tag list is compared with
    // List.equals, so element order matters.
    if (storyId != other.storyId) {
      return false;
    }
    if (!Intrinsics.areEqual(storyBannerPath, other.storyBannerPath)) {
      return false;
    }
    if (isPr != other.isPr) {
      return false;
    }
    if (!Intrinsics.areEqual(publicStartOn, other.publicStartOn)) {
      return false;
    }
    if (!Intrinsics.areEqual(storyCaption, other.storyCaption)) {
      return false;
    }
    if (!Intrinsics.areEqual(articleCaption, other.articleCaption)) {
      return false;
    }
    if (!Intrinsics.areEqual(articleTags, other.articleTags)) {
      return false;
    }
    if (!Intrinsics.areEqual(sponsor, other.sponsor)) {
      return false;
    }
    return true;
  }

  public final String getStoryCaption() {
    return this.storyCaption;
  }

  public final int getStoryId() {
    return this.storyId;
  }

  public final boolean isPr() {
    return this.isPr;
  }

  @Override
  public int hashCode() {
    // Uses the same 31-multiplier scheme over the same eight fields as equals, so equal models
    // hash equally. Nullable fields add 0 when null, while articleTags and sponsor are hashed
    // directly because the constructor keeps them non-null. Example: storyId 2 starts the result
    // at 62 before the banner path hash is added.
    int result = Integer.hashCode(storyId) * 31;
    result = ((result + (storyBannerPath == null ? 0 : storyBannerPath.hashCode())) * 31 + Boolean.hashCode(isPr)) * 31;
    result = (result + (publicStartOn == null ? 0 : publicStartOn.hashCode())) * 31;
    result = (result + (storyCaption == null ? 0 : storyCaption.hashCode())) * 31;
    return ((result + (articleCaption != null ? articleCaption.hashCode() : 0)) * 31 + articleTags.hashCode()) * 31 + sponsor.hashCode();
  }

  @Override
  public String toString() {
    return "TitleCaptionModel(storyId=" + storyId + ", storyBannerPath=" + storyBannerPath + ", isPr=" + isPr + ", publicStartOn=" + publicStartOn
        + ", storyCaption=" + storyCaption + ", articleCaption=" + articleCaption + ", articleTags=" + articleTags + ", sponsor=" + sponsor + ")";
  }
}
