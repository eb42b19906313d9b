/*
 * Declares the binding for a thumbnail item inside an article, with one thumbnail URL setter and
 * no view fields. Its helpers inflate item_article_part_thumbnail and return the result cast to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemArticlePartThumbnailBinding extends ViewDataBinding {
    protected String title;

    protected ItemArticlePartThumbnailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ItemArticlePartThumbnailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The default component fetched here is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return bind(layoutInflater, viewGroup, z, null);
    }


    public static ItemArticlePartThumbnailBinding bind(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Although it is named bind, this creates a new view from item_article_part_thumbnail.
        // attachToRoot decides whether the view joins root.
        return (ItemArticlePartThumbnailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_part_thumbnail, root, attachToRoot, component);
    }

    public abstract void setThumbnailUrl(@Nullable String str);
}
