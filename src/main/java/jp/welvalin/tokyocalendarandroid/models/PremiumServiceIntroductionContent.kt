/*
 * Holds one premium service introduction's display content: button text and color code,
 * description title and body, a top image path, and optional background and five description image
 * paths.
 */
package jp.welvalin.tokyocalendarandroid.models

data class PremiumServiceIntroductionContent(
    val id: Int,
    val premiumServiceIntroductionTypeId: Int,
    val buttonText: String,
    val buttonColorCode: String,
    val descriptionTitle: String,
    val descriptionBody: String,
    val topImagePath: String,
    val backgroundImagePath: String?,
    val descriptionImagePath1: String?,
    val descriptionImagePath2: String?,
    val descriptionImagePath3: String?,
    val descriptionImagePath4: String?,
    val descriptionImagePath5: String?
)
