/*
 * Holds a restaurant search's chosen options as one serializable value. Every field has an empty
 * or null default, so callers set only the lists they need, as the companion factory does for
 * recommended themes. genreText turns the chosen genres into one display string.
 */
package jp.welvalin.tokyocalendarandroid.models.search

import java.io.Serializable

import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.Article

/**
 * Named arguments and the data-class copy can build a partial option set. Equality compares all
 * seventeen fields.
 */
data class SearchRestaurantOptionInfo(

        val openingHourOptions: List<SearchRestaurantOption> = emptyList(),
        val genreOptions: List<SearchRestaurantOption> = emptyList(),
        val budgetOptions: List<SearchRestaurantOption> = emptyList(),
        val seatPreferenceOptions: List<SearchRestaurantOption> = emptyList(),
        val rankOptions: List<SearchRestaurantOption> = emptyList(),
        val magazineOptions: List<RestaurantCharacter> = emptyList(),
        val articlesOptions: List<Article> = emptyList(),
        val characterOptions: List<SearchRestaurantOption> = emptyList(),
        val sortOptions: List<SearchRestaurantOption> = emptyList(),
        val termOptions: List<SearchRestaurantOption> = emptyList(),
        val pickupOptions: List<Situation> = emptyList(),
        val recommendThemeOptions: List<Situation> = emptyList(),
        val freeWord: String = "",
        val restaurantWord: String = "",
        val banner: AdBanner? = null,
        val pickupOptionsTitle: String = "",
        val magazineOptionsTitle: String = ""
) : Serializable {

    /**
     * AREA and OTHER have no matching list field in this class.
     */
    enum class Tag {OPENING_HOUR, MAGAZINE, ARTICLES, SEAT, CHARACTER, PICKUP, RECOMMEND_THEME, SORT, AREA, GENRE, OTHER}

    val genreText: String
        get() {

            var text = ""

            val size = genreOptions.size

            for (i in 0 until size) {

                // A separator goes before every caption except the first. Captions A and B give
                // "A、B", a single caption stands alone, and an empty list gives "".
                if (i > 0) text += "、"

                text += genreOptions[i].caption
            }

            return text
        }

    companion object {
        /** Options with only the given recommended themes (situations) chosen. */
        @JvmStatic
        fun ofRecommendThemes(situations: List<Situation>): SearchRestaurantOptionInfo =
            SearchRestaurantOptionInfo(recommendThemeOptions = situations)
    }
}
