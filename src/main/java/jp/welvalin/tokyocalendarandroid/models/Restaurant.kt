/*
 * Holds one restaurant's listing data; premium status comes from comparing premiumFlag with the
 * constant 10, so any other value, including 0, reads as not premium.
 */
package jp.welvalin.tokyocalendarandroid.models

data class Restaurant(
    val id: Int,
    val name: String,
    val info: String,
    val imagePath: String?,
    val storeCode: Int,
    val reservationCode: Int,
    val tokyoReservationPath: String,
    private val otherSightReservations: List<List<String>>,
    val couponId: Int,
    val premiumFlag: Int
) {
    companion object {
        private const val PREMIUM_FLAG: Int = 10
    }

    val isPremium: Boolean
        get() = premiumFlag == PREMIUM_FLAG
}
