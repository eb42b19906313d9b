/*
 * Holds one story record as an immutable value; Gson reads the JSON key "new" into isNew, and
 * every field except id has a default, so Kotlin callers can build one from an id alone.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode cover every constructor field, including the two private
 * ones, so stories that differ only in ended-story state are not equal.
 */
data class Story (
    val id: Int,
    @SerializedName("new") val isNew: Boolean = false,
    val publicStartOn: String? = null,
    val caption: String? = null,
    val lead: String? = null,
    val leadAll: String? = null,
    val thumbnailImagePath: String? = null,
    val topImagePath: String? = null,
    val bookImagePath: String? = null,
    val storyCount: Int = 0,
    val storyIndex: String? = null,
    val regionCode: Int = 0,
    val storeSaleCode: Int = 0,
    val volume: String? = null,

    val categoryId: Int = 0,
    val categoryName: String? = null,

    val premiumFlag: Boolean = false,
    val movieImagePath: String? = null,
    val premiumFree: String? = null,

    val isNewStory: Boolean = false,
    val isUpdateToday: Boolean = false,

    private val isEndedStory: Boolean = false,
    private val endedStoryIndex: String? = null
)
