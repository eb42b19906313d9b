/*
 * Holds link preview fields for a related link; its display getters fall back to a not-found
 * caption and blank image and description when image, title and description are all empty.
 */
package jp.welvalin.tokyocalendarandroid.models

data class OgpInfo(
    @JvmField val id: Int,
    @JvmField val url: String,
    private val title: String = "",
    private val description: String = "",
    private val image: String = "",
    val domain: String = "",
    val dispTiming: String = ""
) : RelatedInfo {
    override fun getId(): Int = id
    override fun getUrl(): String = url
    fun isEmpty() : Boolean {
        return image.length == 0 && title.length == 0 && description.length == 0
    }

    val ogpImage: String
        get() = if (isEmpty()) "" else image

    val ogpCaption: String
        get() = if (isEmpty()) "ページが見つかりませんでした。" else title

    val ogpDescription: String
        get() = if (isEmpty()) "" else description

    val dispTimingFormatted: String
        get() = if (dispTiming.startsWith("00")) {
            // A timing starting with "00" keeps characters 3 to 7, so "00:12:34" becomes "12:34".
            dispTiming.substring(3, 8)
        } else dispTiming
}
