/*
 * Carries one page of restaurant search results, with sort options, page bounds, total count and
 * an ad banner. Every field must be supplied, and only situation may be null.
 */
package jp.welvalin.tokyocalendarandroid.models.search

import java.io.Serializable

import jp.welvalin.tokyocalendarandroid.models.AdBanner

data class SearchRestaurantResultInfo(

        val sortOptions: List<SearchRestaurantOption>,
        val restaurants: List<Restaurant>,
        val maxPageNum: Int,
        val totalCount: Int,
        val restaurantCharacter: RestaurantCharacter,
        val error_message: String,
        val adBanner: AdBanner,
        val situation: Situation?
) : Serializable
