/*
 * Lays out service items in a horizontal row and sets each item's width from the list's current
 * width.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

final class ServiceAreaLayoutManager extends LinearLayoutManager {

    private final ViewGroup parent;

    ServiceAreaLayoutManager(ViewGroup parent, Context context) {
        super(context, HORIZONTAL, false);
        this.parent = parent;
    }

    @Override
    public boolean checkLayoutParams(@NonNull RecyclerView.LayoutParams lp) {
        double constraintWidth = 1.3;
        int minWidthLarge = parent.getContext().getResources().getDimensionPixelSize(R.dimen.recycle_view_margin_large);
        int minWidth = parent.getContext().getResources().getDimensionPixelSize(R.dimen.recycle_view_margin_medium);
        // The width w solves 1.3w + 0.3·medium + large = list width. For example, with a 1000 px
        // list, medium 20 and large 40: rint(1000 − 6 − 40) = 954, and 954 / 1.3 = 733.8,
        // truncated to 733. rint rounds only the numerator, and the int cast truncates the
        // quotient.
        int width = (int) (Math.rint(getWidth() - minWidth * (constraintWidth - 1) - minWidthLarge) / constraintWidth);
        lp.width = width;
        return super.checkLayoutParams(lp);
    }
}
