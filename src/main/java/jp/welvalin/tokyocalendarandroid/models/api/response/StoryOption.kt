package jp.welvalin.tokyocalendarandroid.models.api.response

/**
 * ストーリーオプション
 */
data class StoryOption(
    val freeRegionCount: Int = 0,
    val premiumCount: Int = 0,
    val freeCount: Int = 0,
    val storyLabel: String? = null,
    val isNewStoryFlag: Boolean = false
)
