package jp.welvalin.tokyocalendarandroid.utils;

/**
 * Where a purchase or premium screen was opened from. Callers put it in the "transition_enum" extra
 * (an enum is Serializable) and InAppPurchaseActivity reads it back to hand to its fragment.
 */
public enum TransitionEnum {
    PREMIUM_VIDEO_TOP_BANNER,
    RESTAURANT_SET_OPTION_FROM_CUSTOM_URL,
    RESTAURANT_SEARCH_RESULT_FROM_CUSTOM_URL,
    TOP_EBOOK_CATEGORY_BANNER,
    TOP_EBOOK_CATEGORY_EBOOK
}
