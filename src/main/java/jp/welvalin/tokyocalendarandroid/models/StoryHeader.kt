/*
 * Holds one story's header fields and derives an image path and pricing values from them, with
 * every price value depending on whether contentPrice is present.
 */
package jp.welvalin.tokyocalendarandroid.models

import app.support.valueOrDefault

data class StoryHeader(
    val id: Int,
    val caption: String?,
    val leadAll: String?,
    val topImagePath: String?,
    val bookImagePath: String?,
    val movieImagePath: String?,
    val latestPublishedAt: Long,
    val contentPrice: ContentPrice?,
    val contentsTotalPrice: Int,
    val favorite: Boolean) {
    val storyBookImagePath: String
        get() {
            // Prefers the movie image whenever its path is non-empty, otherwise the book image, so
            // the result is never null.
            return if (!this.movieImagePath.isNullOrEmpty()) {
                this.movieImagePath
            } else {
                this.bookImagePath ?: ""
            }
        }
    val hasPrice: Boolean
        get() = contentPrice != null
    val packagePrice: Int
        get() = contentPrice?.coin ?: 0
    val priceId: Int
        get() = contentPrice?.priceId.valueOrDefault()
    /**
     * With contentsTotalPrice 1000 and coin 800 this gives 200; it turns negative when coin
     * exceeds the total, a case isDiscount rejects.
     */
    val discountPrice: Int
        get() = if (contentPrice != null) contentsTotalPrice - contentPrice.coin else 0
    val isDiscount: Boolean
        get() = contentPrice != null && contentsTotalPrice > contentPrice.coin
}
