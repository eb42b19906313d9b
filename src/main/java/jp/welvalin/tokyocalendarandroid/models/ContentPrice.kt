/*
 * Pairs a price id with its cost in coins.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ContentPrice(val priceId: Int, val coin: Int)
