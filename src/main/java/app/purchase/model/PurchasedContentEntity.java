/*
 * Holds a purchased content record as an entity id, a content type name and a content id, with
 * value equality over all three fields. Built from a PurchasedContent, it stores the type's enum
 * name in lowercase with entity id 0. toContentEnum uppercases that name to look up an ArticleType
 * again.
 */
package app.purchase.model;

import app.support.ArticleType;

import java.util.Locale;

import jp.welvalin.tokyocalendarandroid.models.PurchasedContent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasedContentEntity {

    private final int contentId;

    private final String contentType;

    private final int entityId;

    public final int getContentId() {
        return this.contentId;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final ArticleType toContentEnum() {
        // Locale.ROOT keeps case mapping independent of the device locale, so letters such as i
        // convert the same everywhere. valueOf throws IllegalArgumentException when the uppercased
        // text names no ArticleType constant.
        String upperCase = this.contentType.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return ArticleType.valueOf(upperCase);
    }

    public final int getEntityId() {
        return this.entityId;
    }

    public int hashCode() {
        // Combines the same three fields equals checks. Integer.hashCode returns the value itself,
        // so entity id 1, type hash h and content id 2 give (31+h)*31+2.
        return (((Integer.hashCode(this.entityId) * 31) + this.contentType.hashCode()) * 31) + Integer.hashCode(this.contentId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PurchasedContentEntity) {
            PurchasedContentEntity purchasedContentEntity = (PurchasedContentEntity) other;
            return this.entityId == purchasedContentEntity.entityId && Intrinsics.areEqual(this.contentType, purchasedContentEntity.contentType) && this.contentId == purchasedContentEntity.contentId;
        }
        return false;
    }

    public String toString() {
        // The entity id is printed under the label id.
        return "PurchasedContentEntity(id=" + this.entityId + ", contentType=" + this.contentType + ", contentId=" + this.contentId + ')';
    }

    public PurchasedContentEntity(int entityId, String contentType, int contentId) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.entityId = entityId;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    /**
     * When bit 1 of mask is set, entityId counts as not supplied and becomes 0; no other mask bit
     * or the marker changes the result.
     */
    public PurchasedContentEntity(int entityId, String contentType, int contentId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : entityId, contentType, contentId);
    }

    public PurchasedContentEntity(PurchasedContent content) {
        // The entity id is 0 here. lowerCaseContentType runs first and rejects a null content
        // before getContentId is reached.
        this(0, lowerCaseContentType(content), content.getContentId());
    }

    // Lowercased enum name of the content's type, as stored in contentType.
    private static String lowerCaseContentType(PurchasedContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        String lowerCase = content.getContentType().name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }
}
