/*
 * Holds a versioned design config. getHomeLabels reads the "ja" list from the first labels entry,
 * and returns default labels when either is missing or empty.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class DesignConfig(
    val version: String, // デザイン設定バージョン
    val content: DesignConfigContent // デザイン設定
) {
    /**
     * ホーム画面ラベル設定取得
     */
    fun getHomeLabels(): DesignConfigContentLabels {
        return if (content.labels.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val jaLabels = content.labels[0]["ja"] as List<DesignConfigContentLabels>?
            return if (!jaLabels.isNullOrEmpty()) {
                // Only the first Japanese label set is used, and any later entries are ignored.
                jaLabels[0]
            } else {
                DesignConfigContentLabels()
            }
        } else {
            DesignConfigContentLabels()
        }
    }
}
