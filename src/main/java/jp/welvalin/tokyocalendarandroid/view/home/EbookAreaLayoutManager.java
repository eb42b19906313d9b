package jp.welvalin.tokyocalendarandroid.view.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public final class EbookAreaLayoutManager extends LinearLayoutManager {

    final ViewGroup parent;

    EbookAreaLayoutManager(ViewGroup parent, Context context) {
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
        double v = 2.2;
        // Example with getWidth() at 1080, medium 16 and large 32: 1080 - 19.2 - 32 = 1028.8, rint gives
        // 1029, and 1029 / 2.2 = 467.7, which the cast truncates to 467.
        lp.width = (int) (Math.rint(getWidth() - horizentalMarginMedium * (v - 1) -
                horizentalMarginLarge) / v);
        // The width is written into lp on every check, before super decides validity.
        return super.checkLayoutParams(lp);
    }
}
