/*
 * Holds one search situation card, built either by deserialization or from a SituationEntity
 * response, and Serializable. Colour indexes stay as raw hex text until getBgColorInt turns the
 * background one into a colour int.
 */
package jp.welvalin.tokyocalendarandroid.models.search

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jp.welvalin.tokyocalendarandroid.models.api.response.SituationEntity

data class Situation(
        val id: Int,
        val thumbnailImagePath: String?,
        val bgColorIndex: String?,
        val textColorIndex: String?,
        @SerializedName("premiumFlag")
        val isPremiumFlag: Boolean,
        val caption: String?,
        val leadText: String?,
        val thumbnailImageAlt: String?,
        val isNewSituation: Boolean,
        val isNewRestaurantSituationUpdate: Boolean,
        val latestRestaurantArticlePublishedDate: String?,
        val isPremiumMember: Boolean = false
) : Serializable {

    /**
     * Ids that are not numeric become 0, and isPremiumMember is always false on this path.
     */
    constructor(entity: SituationEntity) : this(
            entity.id.toIntOrNull() ?: 0,
            entity.thumbnailImagePath,
            entity.bgColorIndex,
            entity.textColorIndex,
            entity.premiumFlag,
            entity.caption,
            entity.leadText,
            entity.thumbnailImageAlt,
            entity.newSituation,
            entity.newRestaurantSituationUpdate,
            entity.latestRestaurantArticlePublishedDate,
            false
    )

    /**
     * A null or empty index gives 0, which is fully transparent; "FF0000" becomes "#FF0000" and
     * parses to opaque red, while text that parseColor rejects throws.
     */
    fun getBgColorInt():Int {
        return if (TextUtils.isEmpty(bgColorIndex)) 0 else Color.parseColor("#$bgColorIndex");
    }
}
