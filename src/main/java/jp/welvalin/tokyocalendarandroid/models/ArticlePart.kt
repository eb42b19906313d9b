/*
 * Describes one article section: image, text, captions, link, grouping and reaction data, with
 * defaults so absent fields become empty strings, zero, false or null.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ArticlePart(
    val id: Int = 0,
    val imagePath: String = "",
    val imageAspectRatio: Float = 0f,
    val contents: String = "",
    val caption: String = "",
    val smallCaption: String = "",
    val imageDescription: String = "",
    val imageLinkToUrl: String? = null,
    val iconImagePath: String = "",
    val largeCaption: String = "",
    val groupId: Int? = null,
    val subGroupId: Int? = null,
    val allowReactionFlag: Int? = null,
    val interestedCount: Int? = null,
    val premiumFreePointFlag: Boolean = false,
    val isInterested: Boolean = false,
    val isLastPart: Boolean = false,
)
