package jp.welvalin.tokyocalendarandroid.models

/**
 * 広告バナーレスポンスのリストを扱う
 */

data class AdBannersList(
    val adBanners: List<AdBanner>
)
