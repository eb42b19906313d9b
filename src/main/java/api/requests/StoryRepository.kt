/*
 * Builds Flows of story data by filling request parameter objects, passing them to
 * RequestRepository fetch methods and casting the untyped response data into model types. The
 * featured-story path reorders articles and cuts them to a premium count read from a stored
 * DesignConfig preference. The story book path pages through results 100 at a time and groups them
 * by category code. The object keeps no state of its own, and each call builds fresh parameters.
 */
package api.requests

import app.api.ApiClientProvider
import app.api2.ContentSearchParams
import app.api2.Params
import app.preference.ConfigPreferenceManager
import app.api3.RequestRepository
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.FeatureStory
import jp.welvalin.tokyocalendarandroid.models.StoryHeader
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.FeatureStoryEntity
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * ストーリー機能に関するAPIリクエストを集約するリポジトリ
 */
object StoryRepository {

    /**
     * 最新フィーチャーストリーを取得
     */
    fun latestFeatureStory(): Flow<FeatureStory?> {
        val p = ContentSearchParams()
        p.setInfields("story,articles")
            .setLimit(50)
            .setTime("now")
        return RequestRepository.fetchWithBuilder(p, "latest")
            .map { res ->
                val list = res.data as List<FeatureStoryEntity>
                // Only the first entity is used, and an empty list makes the flow emit null.
                val entity = list.getOrNull(0) ?: return@map null
                val story = entity.story
                val articles = entity.articles.toMutableList()
                var leadId: String? = null
                val mainArticleHeaderId = entity.mainArticleHeaderId
                // When a main article header id is given, the matching article is moved to the
                // front. If no article matches, the order is kept but leadId still holds that id.
                if (mainArticleHeaderId.isNotEmpty()) {
                    leadId = mainArticleHeaderId
                    val lead = articles.find { it.id == leadId }
                    if (lead != null) {
                        articles.remove(lead)
                        articles.add(0, lead)
                    }
                } else {
                    // Otherwise the first article, if there is one, becomes the lead.
                    leadId = articles.getOrNull(0)?.id
                }
                val config: DesignConfig?
                val prefConfig = ConfigPreferenceManager.requireInstance
                    .getObject(ConfigPreferenceManager.ConfigPreferenceKey.DESIGN_CONFIG, DesignConfig::class.java) as DesignConfig?
                config = prefConfig
                // With no stored config the count is 0, so no articles are visible and
                // requirePremium is true whenever any article exists.
                val premiumCount = config?.content?.premiumFeatureStoriesCount ?: 0
                // Example: a premiumCount of 3 with 5 articles shows the first 3 and sets
                // requirePremium to true. With 2 articles, both show and requirePremium is false.
                val visibleArticles = articles.subList(0, minOf(premiumCount, articles.size))
                val requirePremium = articles.size > premiumCount
                FeatureStory(
                    entity.storyHeaderId,
                    story.caption,
                    story.headerImagePath,
                    leadId,
                    visibleArticles,
                    requirePremium
                )
            }
    }

    /**
     * ストーリーブック用のカテゴリを取得
     */
    fun storyBookCategories(): Flow<List<StoryBookCategory>> {
        val p = Params()
        p.setPublished(true)
            .setStatuses("0,10,20")
            .setAscending(true)
            .setOrder("category")
            .setLimit(100)
            .setOffset(0)
        return RequestRepository.fetchWithParams(p)
            .flatMapLatest { res ->
                var dataFlow: Flow<List<Story>>
                // Page count from the total. For example, 250 gives 250 / 100 + 1 = 3, and 200
                // also gives 3.
                val total = res.total / 100 + 1
                // 100件ずつ各ページを取得し、結果を一つのリストに結合する
                dataFlow = if (total == 1) {
                    flowOf(res.data as List<Story>)
                } else {
                    // The range 0..total is inclusive, so total + 1 flows are built. Page 0 reuses
                    // the first response, and each other page refetches at index * 100. For total
                    // 3, offsets 0, 100, 200 and 300 are requested. combine emits only after every
                    // flow has emitted, and it concatenates the lists in page order.
                    combine((0..total).map { offset ->
                        when(offset) {
                            0 -> flowOf(res.data as List<Story>)
                            else -> {
                                val p2 = Params()
                                p2.setPublished(true)
                                    .setStatuses("0,10,20")
                                    .setAscending(true)
                                    .setOrder("category")
                                    .setLimit(100)
                                    .setOffset(offset * 100)
                                RequestRepository.fetchWithParams(p2)
                                    .map { res2 ->
                                        val list = res2.data as List<Story>
                                        list
                                    }
                            }
                        }
                    }) { it.toList().flatten() }
                }
                // groupBy keeps first-appearance order, so categories follow the ascending
                // "category" order of the combined pages.
                dataFlow.map { stories ->
                    stories.groupBy { it.storyBookCategoryCode }.values.map { list ->
                        val categoryCode = try {
                            // toIntOrNull returns null instead of throwing, so a missing or
                            // non-numeric code becomes 0.
                            list[0].storyBookCategoryCode?.toIntOrNull() ?: 0
                        } catch (e: NumberFormatException) {
                            Logger.logException(e)
                            0
                        }
                        // Stories with an empty movie image path count as images, and all others
                        // count as movies.
                        val images = list.filter { it.bookMovieImagePath.isEmpty() }
                        val movies = list.filter { it.bookMovieImagePath.isNotEmpty() }
                        val categoryName = list[0].storyBookCategoryCodeName ?: ""
                        // True only when the name is non-empty and differs from "ストーリー".
                        val shouldRankUp = (list[0].storyBookCategoryCodeName ?: "").isNotEmpty() && (list[0].storyBookCategoryCodeName != "ストーリー")
                        StoryBookCategory(images, movies, categoryCode, categoryName, shouldRankUp)
                    }
                }
            }
    }

    /**
     * 注目のストーリーを取得
     */
    fun featuredStories(): Flow<List<Story>?> {
        // Requests up to 30 published stories in category "75", in descending "latest" order.
        val params = Params().setLimit(30).setPublished(true).setCategoryId("75").setAscending(false).setOrder("latest")
        return RequestRepository.fetchWithParams(params)
            .map {
                val list = it.data as List<Story>
                list
            }
    }

    fun fetchStoryDetail(storyId: Int, authenticationToken: String): Flow<StoryHeader> {
        // Starts from the common request parameters and adds the story id as a string plus the
        // token.
        val params = ApiClientProvider.commonParams().apply {
            put("storyId", storyId.toString())
            put("authenticationToken", authenticationToken)
        }
        // The fetched result is returned as Flow<StoryHeader> with no mapping in this method.
        return RequestRepository.fetchWithMap(params)
    }
}
