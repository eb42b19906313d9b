/*
 * HomeLayoutFlow runs invoke once for each combined update. invoke unpacks nine positional values
 * and reads the section labels from the stored design config. It then wraps each section in the
 * item type its adapter expects and emits a copy of the view model's current state holding those
 * items. Every section is rebuilt on each emission, so nothing from the previous state's section
 * lists is reused.
 */
package app.home

import adapters.CategoryRowAdapter
import adapters.TitleListAdapter as SectionTitleAdapter
import adapter.SliderItem
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import jp.welvalin.tokyocalendarandroid.models.api.response.Category
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigContentLabels
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeCategoryLabel
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeTopArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Slider
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService
import jp.welvalin.tokyocalendarandroid.view.home.CategoryAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.EbookAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.ServiceAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.WebOriginalStoryAreaAdapter
import kotlinx.coroutines.flow.FlowCollector
import app.preference.ConfigPreferenceManager

/**
 * Builds the home screen state from the combined section values and emits it.
 */
class HomeLayoutBuilder(private val viewModel: HomeTopViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<HomeTopViewModel.UiState>, values: Array<Any?>) {
        // The values follow the order of the flows that were combined: sliders, categories, top
        // articles, banners, services, ebooks, web original, category articles, then the dark-mode
        // flag at index 8. A reordering makes these casts fail with ClassCastException. Only the
        // outer type is checked for the generic lists, so a wrong element type fails later, where
        // an element is read.
        val sliders = values[0] as List<Slider>
        val categories = values[1] as List<Category>
        val topArticles = values[2] as List<HomeTopArticle>
        val banners = values[3] as List<Banner>
        val services = values[4] as List<TcService>
        val ebooks = values[5] as List<Ebook>
        val webOriginal = values[6] as HomeTopViewModel.WebOriginal
        val categoryArticles = values[7] as Map<HomeCategoryLabel, List<ResArticle>>
        val isDarkMode = values[8] as Boolean

        // The design config is read again on every emission and may be null. In that case every
        // title and lead below becomes an empty string.
        val designConfig = ConfigPreferenceManager.getInstance()
            .getObject(ConfigPreferenceManager.ConfigPreferenceKey.DESIGN_CONFIG, DesignConfig::class.java) as DesignConfig?
        val currentState = viewModel.state.value
        val serviceIconModel = viewModel.serviceIconModel
        val sliderItem = SliderItem(sliders)

        // homeLabels takes the first element of the first "home" entry found in the config's label
        // maps. If there is none, the result is null.
        val newArticleTitle = designConfig?.homeLabels?.topSegmentTitleNewArticle ?: ""
        val newArticleLead = designConfig?.homeLabels?.topSegmentLeadNewArticle ?: ""
        val newArticleHeader = listOf(SectionTitleAdapter.AdapterItem(newArticleTitle, newArticleLead))

        val categoryAreaItems = listOf(CategoryRowAdapter.CategoryRowItem(categories))
        val categoryTitle = listOf(designConfig?.homeLabels?.topSegmentTitleNewArticle ?: "")

        // With no services, the service area is an empty list, so that section has no item at all
        // rather than a header over nothing.
        val serviceArea = if (services.isNotEmpty()) {
            val serviceTitle = designConfig?.homeLabels?.topSegmentTitleService ?: ""
            val serviceLead = designConfig?.homeLabels?.topSegmentLeadService ?: ""
            listOf(ServiceAreaAdapter.AdapterItem(serviceTitle, serviceLead, services))
        } else {
            emptyList()
        }

        // Ebooks follow the same rule: an empty list gives no ebook area item.
        val ebookAreaItems = if (ebooks.isNotEmpty()) {
            val ebookTitle = designConfig?.homeLabels?.topSegmentTitleEbook ?: ""
            val ebookLead = designConfig?.homeLabels?.topSegmentLeadEbook ?: ""
            listOf(EbookAreaAdapter.EbookAreaItem(ebookTitle, ebookLead, ebooks))
        } else {
            emptyList()
        }

        val webOriginalTitle = designConfig?.homeLabels?.topSegmentTitleWebOriginal ?: ""
        val webOriginalLead = designConfig?.homeLabels?.topSegmentLeadWebOriginal ?: ""
        // Unlike the service and ebook areas, the web original header and story item are always
        // built, even when there are no stories or articles.
        val webOriginalHeader = listOf(SectionTitleAdapter.AdapterItem(webOriginalTitle, webOriginalLead))

        val webOriginalStoryItems = listOf(WebOriginalStoryAreaAdapter.StoryAdapterItem(webOriginal.stories))
        val webOriginalArticles = webOriginal.articles
        val webOriginalTitles = listOf(designConfig?.homeLabels?.topSegmentTitleWebOriginal ?: "")

        // Categories without articles are left out; a non-numeric id falls back to 0.
        val categoryAreaItems2 = categoryArticles.mapNotNull { (categoryLabel, articles) ->
            if (articles.isNotEmpty()) {
                CategoryAreaAdapter.AdapterItem(
                    categoryLabel.id.toIntOrNull() ?: 0,
                    categoryLabel.name,
                    categoryLabel.lead,
                    articles
                )
            } else {
                null
            }
        }

        // copy receives its arguments by position, so they must match the order of UiState's
        // constructor parameters. Reordering those parameters could quietly swap values of the
        // same type, such as the two leading false flags or the lists of titles.
        collector.emit(
            currentState.copy(
                false,
                false,
                serviceIconModel,
                sliderItem,
                newArticleHeader,
                categoryAreaItems,
                topArticles,
                categoryTitle,
                banners,
                serviceArea,
                ebookAreaItems,
                webOriginalHeader,
                webOriginalStoryItems,
                webOriginalArticles,
                webOriginalTitles,
                categoryAreaItems2,
                isDarkMode
            )
        )
    }
}

/**
 * The home screen's section labels: the "home" entry of the design config's labels.
 */
private val DesignConfig.homeLabels: DesignConfigContentLabels?
    get() = content.labels.firstNotNullOfOrNull { it["home"] }?.firstOrNull()
