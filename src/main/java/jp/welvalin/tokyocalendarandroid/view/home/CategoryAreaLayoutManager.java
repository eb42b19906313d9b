package jp.welvalin.tokyocalendarandroid.view.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public final class CategoryAreaLayoutManager extends LinearLayoutManager {

    final ViewGroup parent;

    CategoryAreaLayoutManager(ViewGroup parent, Context context) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        super(context, 0, false);
        this.parent = parent;
    }

    // Sizes each item so that about v items fit across the list.
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        int horizentalMarginLarge = this.parent.getContext().getResources().
                getDimensionPixelSize(R.dimen.recycle_view_margin_large);
        int horizentalMarginMedium = this.parent.getContext().getResources().
                getDimensionPixelSize(R.dimen.recycle_view_margin_medium);
        double v = 1.4;
        // Example with getWidth() at 1080, medium 16 and large 32: 1080 - 6.4 - 32 = 1041.6, rint gives
        // 1042, and 1042 / 1.4 = 744.28, which the cast truncates to 744.
        lp.width = (int) (Math.rint(getWidth() - horizentalMarginMedium * (v - 1) -
                horizentalMarginLarge) / v);
        // The width is written into lp on every check, before super decides validity.
        return super.checkLayoutParams(lp);
    }
}
