/*
 * Declares an abstract data-binding base for a recommended-products block with a title TextView
 * and a RecyclerView, inflated from item_recommend_product_area. It declares no bound variables,
 * so only the two views are exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class RecommendProductAreaBinding extends ViewDataBinding {

    public final TextView titleText;

    public final RecyclerView productList;

    protected RecommendProductAreaBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView) {
        super(obj, view, i);
        this.titleText = textView;
        this.productList = recyclerView;
    }

    public static RecommendProductAreaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Hands on a null component; the result of getDefaultComponent() is not used.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static RecommendProductAreaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast requires the layout's generated binding to be this type.
        return (RecommendProductAreaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recommend_product_area, viewGroup, z, obj);
    }
}
