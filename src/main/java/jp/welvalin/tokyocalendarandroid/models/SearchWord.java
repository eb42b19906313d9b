/*
 * Holds one search word entry: id, display name, image URL, sort order and public flag, all fixed
 * at construction.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class SearchWord {
    private final int id;
    private final String name;
    private final String imageUrl;
    /**
     * sortOrder and publicFlag are Strings, so any comparison on them is textual. For example,
     * "10" orders before "9" under String.compareTo.
     */
    private final String sortOrder;
    private final String publicFlag;

    public SearchWord(int id, String name, String imageUrl, String sortOrder, String publicFlag) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.sortOrder = sortOrder;
        this.publicFlag = publicFlag;
    }

    public final int getId() {
        return id;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getPublicFlag() {
        return publicFlag;
    }

    public final String getSortOrder() {
        return sortOrder;
    }
}
