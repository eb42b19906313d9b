/*
 * Holds free and paid coin counts; totalCoin recomputes their sum with plain Int addition on each
 * read.
 */
package jp.welvalin.tokyocalendarandroid.models

data class StockCoin(
    val free: Int,
    val paid: Int
) {
    val totalCoin: Int get() = free + paid
}
