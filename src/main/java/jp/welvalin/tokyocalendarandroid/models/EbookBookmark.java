/*
 * Holds one e-book bookmark as an immutable record: the bookmark id, the book, the page number,
 * name and image URL, and when it was bookmarked. Every field is final and set once in the
 * constructor, and there are only getters.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class EbookBookmark {

    private final int bookmarkId;

    public final int getBookmarkId() {
        return this.bookmarkId;
    }

    private final Ebook ebookInfo;

    public final Ebook getEbookInfo() {
        return this.ebookInfo;
    }

    private final int ebookPageNo;

    public final int getEbookPageNo() {
        return this.ebookPageNo;
    }

    private final String ebookPageName;

    public final String getEbookPageName() {
        return this.ebookPageName;
    }

    private final String ebookPageImageURL;

    public final String getEbookPageImageURL() {
        return this.ebookPageImageURL;
    }

    private final String bookmarkAt;

    public final String getBookmarkAt() {
        return this.bookmarkAt;
    }

    /**
     * Stores each argument as given. getEbookInfo returns the same Ebook object that was passed
     * in, not a copy, and null strings stay null.
     */
    public EbookBookmark(int bookmarkId,
                         Ebook ebookInfo,
                         int ebookPageNo,
                         String ebookPageName,
                         String ebookPageImageURL,
                         String bookmarkAt) {
        this.bookmarkId = bookmarkId;
        this.ebookInfo = ebookInfo;
        this.ebookPageNo = ebookPageNo;
        this.ebookPageName = ebookPageName;
        this.ebookPageImageURL = ebookPageImageURL;
        this.bookmarkAt = bookmarkAt;
    }
}
