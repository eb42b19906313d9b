/*
 * Holds one related video entry and derives flags from its fields: isOgpRequest combines the
 * empty-field checks with isSpecificCustomUrl, which in turn includes isArticleCustomUrl.
 */
package jp.welvalin.tokyocalendarandroid.models

data class RelatedVideoInfo(
    @JvmField val id: Int,
    @JvmField val url: String,
    val movieCaption: String,
    val movieDescription: String,
    val thumbnailImagePath: String,
    val dispTiming: String,
    val isOgp: Boolean = false
) : RelatedInfo {
    override fun getId(): Int = id
    override fun getUrl(): String = url

    // Drops a leading "00:" hour part, e.g. "00:12:34" -> "12:34"
    val dispTimingFormatted: String
        get() {
            // Expects "HH:MM:SS". With a "00" hour, under eight characters throws below.
            return if (dispTiming.startsWith("00")) {
                dispTiming.substring(3,8)
            } else {
                dispTiming
            }
        }

    val isEmpty: Boolean
        get() = thumbnailImagePath.isEmpty() && movieCaption.isEmpty() && movieDescription.isEmpty()

    /**
     * True if any text field is empty or the URL matches none of the four prefixes, so a fully
     * filled entry pointing elsewhere still returns true.
     */
    val isOgpRequest: Boolean
        get() = thumbnailImagePath.isEmpty() || movieCaption.isEmpty() || movieDescription.isEmpty() || !isSpecificCustomUrl

    val isArticleCustomUrl: Boolean
        get() = url.startsWith("tokyocalendarapp://tokyo-calendar.jp/article/")

    val isSpecificCustomUrl: Boolean
        get() = isArticleCustomUrl ||
                url.startsWith("https://tokyo-calendar.jp/article/") ||
                url.startsWith("tokyocalendarapp://tokyo-calendar.jp/salon/") ||
                url.startsWith("tokyocalendarapp://tokyo-calendar.jp/store/")
}
