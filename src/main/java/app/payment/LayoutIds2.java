package app.payment;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * The card pager layout: the card picture above a pager of card form pages.
 */
public final class LayoutIds2 {
    public static final int cardPager = R.layout.card_pager;

    private LayoutIds2() {
    }
}
