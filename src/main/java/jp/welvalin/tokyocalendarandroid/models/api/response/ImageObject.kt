package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * Only id is required; path, width and height may each be null.
 */
data class ImageObject (
    val id      : Int,
    @b_2("imagePath")
    val path    : String?,
    @b_2("imageWidth")
    val width   : Int?,
    @b_2("imageHeight")
    val height  : Int?
)
