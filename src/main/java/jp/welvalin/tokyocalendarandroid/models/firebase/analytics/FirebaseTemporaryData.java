/*
 * Process-wide store for the most recently set premium article, premium story, priced plan group
 * and priced story. The values live in static fields and are reached through the INSTANCE
 * singleton. Each setter stores an id and a name together, and getters return null until the
 * matching setter has run. Values stay until overwritten, since nothing clears them.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

public final class FirebaseTemporaryData {
    /**
     * Because every field is static, all references to INSTANCE read and write the same values.
     */
    public static final FirebaseTemporaryData INSTANCE = new FirebaseTemporaryData();
    /**
     * Boxed so that null can mean "not set yet"; setters box the int they receive.
     */
    private static Integer premiumArticleId;
    private static String premiumArticleName;
    private static Integer premiumStoryId;
    private static String premiumStoryName;
    private static Integer pricedPlanGroupId;
    private static String pricedPlanGroupName;
    private static Integer pricedStoryId;
    private static String pricedStoryName;

    private FirebaseTemporaryData() {
    }

    public final Integer getPremiumArticleId() {
        return premiumArticleId;
    }

    public final String getPremiumArticleName() {
        return premiumArticleName;
    }

    public final Integer getPremiumStoryId() {
        return premiumStoryId;
    }

    public final String getPremiumStoryName() {
        return premiumStoryName;
    }

    public final Integer getPricedPlanGroupId() {
        return pricedPlanGroupId;
    }

    public final String getPricedPlanGroupName() {
        return pricedPlanGroupName;
    }

    public final Integer getPricedStoryId() {
        return pricedStoryId;
    }

    public final String getPricedStoryName() {
        return pricedStoryName;
    }

    /**
     * Replaces the id and the name together, so both always come from the same call; a null name
     * is stored as given.
     */
    public final void setPremiumArticle(int articleId, String articleName) {
        premiumArticleId = Integer.valueOf(articleId);
        premiumArticleName = articleName;
    }

    public final void setPremiumStory(int storyId, String storyName) {
        premiumStoryId = Integer.valueOf(storyId);
        premiumStoryName = storyName;
    }

    /**
     * Overwrites any earlier group. For example, setPricedPlanGroup(7, "A") makes the getters
     * return 7 and "A" until the next call.
     */
    public final void setPricedPlanGroup(int groupId, String groupName) {
        pricedPlanGroupId = Integer.valueOf(groupId);
        pricedPlanGroupName = groupName;
    }

    public final void setPricedStory(int storyId, String storyName) {
        pricedStoryId = Integer.valueOf(storyId);
        pricedStoryName = storyName;
    }
}
