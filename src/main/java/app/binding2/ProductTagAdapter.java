/*
 * Lists product tags in a RecyclerView through data binding, with no diffing: the whole list is
 * replaced and notifyDataSetChanged redraws every row. Each row's binding receives its tag and a
 * fresh TagClickHandler. A tap that reaches the handler forwards the tag to the
 * ProductActionListener when one was given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ProductActionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.StoreProductTag;

public final class ProductTagAdapter extends RecyclerView.Adapter<ProductTagAdapter.ProductTagViewHolder> {
    /**
     * Replaced by reference in setProductTags and initialize; the list passed in is kept as is, so
     * changing it elsewhere without a notify call leaves the rows stale.
     */
    private List items;
    private final ProductActionListener listener;

    /* ---------- 公開 API ---------- */

    public ProductTagAdapter(List mValues, ProductActionListener listener) {
        this.items = mValues;
        this.listener = listener;
    }

    public ProductTagAdapter(ProductActionListener listener) {
        this(new ArrayList<>(), listener);
    }

    /* ---------- ViewHolder ---------- */

    public final class ProductTagViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public ProductTagViewHolder(View view) {
            super(view);
            // Binds the layout root inflated in onCreateViewHolder; bindItem reads the binding
            // back and requires it to be non-null.
            this.binding = DataBindingUtil.bind(view);
        }

        public final ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    /* ---------- クリック処理クラス ---------- */

    public final class TagClickHandler {
        public final void onTagClick(StoreProductTag storeProductTag) {
            Intrinsics.checkNotNullParameter(storeProductTag, "storeProductTag");
            ProductActionListener listener = ProductTagAdapter.this.listener;
            // With a null listener, tag taps do nothing.
            if (listener != null) {
                listener.onTagSelected(storeProductTag);
            }
        }
    }

    /* ---------- アダプタ本体 ---------- */

    public final void setProductTags(List storeProductTags) {
        Intrinsics.checkNotNullParameter(storeProductTags, "storeProductTags");
        this.items = storeProductTags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProductTagViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ProductTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_top_tag, parent, false);
        return new ProductTagViewHolder(view);
    }

    public void bindItem(ProductTagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewDataBinding bg0 = holder.getBinding();
        Intrinsics.checkNotNull(bg0);
        // Binding variable ids: 157 receives the tag at this position and 60 the click handler; a
        // new handler object is created on every bind.
        bg0.setVariable(157, items.get(position));
        ViewDataBinding bg1 = holder.getBinding();
        Intrinsics.checkNotNull(bg1);
        bg1.setVariable(60, new TagClickHandler());
        ViewDataBinding bg2 = holder.getBinding();
        Intrinsics.checkNotNull(bg2);
        // Applies both variables immediately, so the row shows its new tag before it is drawn.
        bg2.executePendingBindings();
    }

    /**
     * Starts empty again, so getItemCount is 0 until setProductTags supplies items.
     */
    public final void initialize() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }
}
