/*
 * An image id plus path, width and height, read from the imagePath, imageWidth and imageHeight
 * keys; all three are nullable.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class ImageObject (
    val id      : Int,
    @SerializedName("imagePath")
    val path    : String?,
    @SerializedName("imageWidth")
    val width   : Int?,
    @SerializedName("imageHeight")
    val height  : Int?
)
