package adapter

import jp.welvalin.tokyocalendarandroid.models.Article

/**
 * One titled section of [SectionAdapter]: its articles, shown in a nested list, and the display
 * type every article row of the section is bound with (true once the product is purchased).
 */
data class SectionItem(
    val title: String,
    val articles: List<Article>,
    val displayType: Boolean,
)
