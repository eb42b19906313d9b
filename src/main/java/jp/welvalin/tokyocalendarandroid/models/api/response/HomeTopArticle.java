/*
 * Abstract base for home-top entries; subclasses supply a string id and a premium-member flag.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

public abstract class HomeTopArticle {
    public abstract String getId();

    public abstract boolean isPremiumMember();
}
