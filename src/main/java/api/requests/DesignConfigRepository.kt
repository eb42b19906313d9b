/*
 * Builds display lists of categories by matching a design config saved in preferences against the
 * published category list from the API. Both list functions fetch that list, then on each emission
 * read the stored DesignConfig again and keep only configured entries whose id appears in the
 * response. If no config is stored under DESIGN_CONFIG, the configured lists fall back to empty.
 */
package api.requests

import jp.welvalin.tokyocalendarandroid.models.api.response.CategoriesRefreshList
import jp.welvalin.tokyocalendarandroid.models.api.response.Category
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeCategoryLabel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api2.CategoryDisplayFlags
import app.api2.PublishedOrderParams
import app.preference.ConfigPreferenceManager
import app.preference.ConfigPreferenceManager.ConfigPreferenceKey
import app.api3.SettingsApi

object DesignConfigRepository {
    fun fetchDesignConfig(): Flow<CategoriesRefreshList> {
        val params = CategoryDisplayFlags(true, true, true)
        return SettingsApi.send(params)
    }

    // ホームカテゴリのラベル一覧
    fun homeCategoryLabels(): Flow<List<HomeCategoryLabel>> =
        SettingsApi.fetch(PublishedOrderParams())
            .map { response ->
                val config =
                    ConfigPreferenceManager.requireInstance.getObject(
                        ConfigPreferenceKey.DESIGN_CONFIG,
                        DesignConfig::class.java
                    ) as DesignConfig?
                val homeCategoryLabels = config?.content?.homeCategoryLabels.orEmpty()
                // Keeps the config's label order and drops labels whose id matches no category in
                // the response.
                homeCategoryLabels.filter { homeCategoryLabel ->
                    response.data.any { category ->
                        category.id == homeCategoryLabel.id
                    }
                }
            }

    // 新着記事のタブカテゴリ一覧
    fun newArticleTabCategories() =
        SettingsApi.fetch(PublishedOrderParams())
            .map { response ->
                val config = ConfigPreferenceManager.requireInstance.getObject(
                    ConfigPreferenceKey.DESIGN_CONFIG,
                    DesignConfig::class.java
                ) as DesignConfig?
                val newArticleTabCategories = config?.content?.newArticleTabCategories.orEmpty()
                // Turns configured ids into response categories in config order and skips unknown
                // ids, then puts the "すべて" entry first even when nothing matched; for example, ids
                // ["3","9"] with only "3" in the response give [すべて, category 3].
                newArticleTabCategories
                    .mapNotNull { categoryId ->
                        response.data.firstOrNull { it.id == categoryId }
                    }
                    .toMutableList()
                    .apply {
                        // 全てのカテゴリ
                        add(0, Category("0", "すべて", 0, "20"))
                    }
            }
}
