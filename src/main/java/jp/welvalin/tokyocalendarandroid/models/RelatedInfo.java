/*
 * Contract for items that expose an int id and a URL string.
 */
package jp.welvalin.tokyocalendarandroid.models;

public interface RelatedInfo {
    int getId();
    String getUrl();
}
