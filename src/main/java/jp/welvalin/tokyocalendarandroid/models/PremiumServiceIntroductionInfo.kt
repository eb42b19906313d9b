/*
 * Carries the display texts, button colour code and image paths for one premium service type, and
 * is Serializable so Java serialization can write it.
 */
package jp.welvalin.tokyocalendarandroid.models

import java.io.Serializable

data class PremiumServiceIntroductionInfo(
    val typeId: Int,
    val typeName: String,
    val buttonText: String,
    val buttonColorCode: String,
    val descriptionTitle: String,
    val descriptionBody: String,
    val topImagePath: String,
    val backImagePath: String,
    val descriptionImagePathArray: List<String>
) : Serializable
