package jp.welvalin.tokyocalendarandroid.models

/**
 * 広告バナーレスポンスの個々の項目を格納する
 */

data class AdBanner (
    val id: Int,
    val dispPositionCode: Int,
    val dispPosition: String,
    val imagePath: String,
    val smallImagePath: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val url: String,
    val imageAlt: String
)
