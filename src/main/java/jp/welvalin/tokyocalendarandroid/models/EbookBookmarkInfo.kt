/*
 * Wraps a nullable list of bookmarks for e-books.
 */
package jp.welvalin.tokyocalendarandroid.models

data class EbookBookmarkInfo (
    val bookmarkList: List<EbookBookmark>?
)
