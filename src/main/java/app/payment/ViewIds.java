package app.payment;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * View ids of the card pager layout (layout/card_pager).
 */
public final class ViewIds {
    public static final int cardDisplay = R.id.card_display;
    public static final int pager = R.id.pager;

    private ViewIds() {
    }
}
