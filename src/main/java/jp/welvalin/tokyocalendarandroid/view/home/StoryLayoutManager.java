/*
 * A horizontal layout manager for story cards that overwrites each item's width every time
 * RecyclerView checks its layout params.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

final class StoryLayoutManager extends LinearLayoutManager {

    private final ViewGroup parent;

    StoryLayoutManager(ViewGroup parent, Context context) {
        super(context, HORIZONTAL, false);
        this.parent = parent;
    }

    @Override
    public boolean checkLayoutParams(@NonNull RecyclerView.LayoutParams lp) {
        double constraintWidth = 2.3;
        int minWidthLarge = parent.getContext().getResources().getDimensionPixelSize(R.dimen.recycle_view_margin_large);
        int minWidth = parent.getContext().getResources().getDimensionPixelSize(R.dimen.recycle_view_margin_medium);
        // The width is chosen so that 2.3 widths plus 1.3·medium plus large span the list. For
        // example, with a 1000 px list, medium 20 and large 40: 1000 − 26 − 40 = 934, and 934 /
        // 2.3 = 406.08, truncated to 406.
        int width = (int) (Math.rint(getWidth() - minWidth * (constraintWidth - 1) - minWidthLarge) / constraintWidth);
        lp.width = width;
        return super.checkLayoutParams(lp);
    }
}
