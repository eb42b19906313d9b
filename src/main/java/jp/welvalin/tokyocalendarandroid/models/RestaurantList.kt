/*
 * Pairs a titled group of restaurants with a flag that is false for an empty list.
 */
package jp.welvalin.tokyocalendarandroid.models

data class RestaurantList(
    val restaurants: List<Restaurant>,
    val title: String
) {
    val hasRestaurants: Boolean
        get() = restaurants.isNotEmpty()
}
