package jp.welvalin.tokyocalendarandroid.models

/**
 * ストーリーズ一覧のModel
 */
data class StoriesList(
    val stories: List<Story>
)
