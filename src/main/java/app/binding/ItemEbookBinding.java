/*
 * Declares the binding for an e-book list item. It holds the item's root, title text, cover image
 * and badge image, plus title, author, favorite and read variables that the abstract setters feed.
 * The static helpers inflate item_ebook and return the result cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemEbookBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * These variables default to null or false until a setter stores them.
     */
    protected String title;

    protected String author;

    protected boolean isFavorite;

    protected boolean isRead;

    /**
     * The views arrive in field order: root, title, cover, badge.
     */
    protected ItemEbookBinding(Object obj,
            View view, int i,
            ConstraintLayout constraintLayout,
            TextView textView,
            ImageView imageView,
            ImageView imageView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.coverImage = imageView;
        this.badgeImage = imageView2;
    }

    public static ItemEbookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The default component value is discarded, and null goes on as the component.
        return bind(layoutInflater, viewGroup, z, null);
    }

    public static ItemEbookBinding bind(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates item_ebook under parent. The component is passed through as given, and it is
        // null when called from inflate.
        return (ItemEbookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ebook, parent, attachToParent, component);
    }

    public abstract void setAuthor(String str);

    public abstract void setFavorite(boolean z);

    public abstract void setRead(boolean z);

    public abstract void setTitle(String str);
}
