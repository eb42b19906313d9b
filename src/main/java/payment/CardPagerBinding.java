/*
 * View binding for the card pager layout. inflate builds the view tree from LayoutIds2.cardPager,
 * and bind finds the card display view and the ViewPager2 by id, throwing if either is missing.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.velnelin.android.ui.widget.PayjpCardDisplayView;

import app.payment.ViewIds;
import app.payment.LayoutIds2;

public final class CardPagerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PayjpCardDisplayView cardDisplay;
    public final ViewPager2 pager;

    private CardPagerBinding(LinearLayout linearLayout, PayjpCardDisplayView payjpCardDisplayView, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.cardDisplay = payjpCardDisplayView;
        this.pager = viewPager2;
    }

    public static CardPagerBinding bind(View view) {
        // id holds the id currently being looked up, so the exception names the first view that is
        // missing.
        int id = ViewIds.cardDisplay;
        PayjpCardDisplayView payjpCardDisplayView = (PayjpCardDisplayView) ViewBindings.findChildViewById(view, id);
        if (payjpCardDisplayView != null) {
            id = ViewIds.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager2 != null) {
                return new CardPagerBinding((LinearLayout) view, payjpCardDisplayView, viewPager2);
            }
        }
        // Reached when either lookup fails; e.g. a missing pager reports the pager's resource
        // name, because id was reassigned before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CardPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds2.cardPager, viewGroup, false);
        // When attaching, the view is added to viewGroup directly rather than through inflate, so
        // viewGroup must then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
