/*
 * Groups a list of e-books with the maximum page number and a banner.
 */
package jp.welvalin.tokyocalendarandroid.models

data class EbookInfo(
        val ebooks: List<Ebook>,
        val maxPageNum: Int,
        val banner: AdBanner
)
