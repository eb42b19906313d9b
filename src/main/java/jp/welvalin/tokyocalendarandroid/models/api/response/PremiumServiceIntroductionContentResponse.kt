/*
 * Wraps a single introduction content object together with an integer total from the response.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import jp.welvalin.tokyocalendarandroid.models.PremiumServiceIntroductionContent

data class PremiumServiceIntroductionContentResponse(
    val total: Int,
    val data: PremiumServiceIntroductionContent
)
