/*
 * Gives typed access to thirteen views of the item_serialized_article layout, from the card,
 * header, body, footer and tag containers down to the title, date and count texts and three
 * images. It takes an Article and a selected flag as variables. The static inflate methods build
 * the layout through the data binding library and return it as this type. The abstract setters are
 * left to a subclass, with mArticle and mSelected as the protected fields available to hold their
 * values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Article;

public abstract class SerializedArticleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;

    protected SerializedArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , LinearLayout headerLayout
        , CardView cardView
        , LinearLayout bodyLayout
        , LinearLayout footerLayout
        , LinearLayout tagLayout
        , View divider
        , TextView titleText
        , ImageView thumbnail
        , ImageView iconImage
        , ImageView badgeImage
        , TextView dateText
        , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.tagLayout = tagLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.dateText = dateText;
        this.countText = countText;
    }
    public abstract void setArticle(@Nullable Article article);

    /**
     * Selected is a primitive boolean, so unlike the nullable article it has no unset state:
     * mSelected reads false until something stores true.
     */
    public abstract void setSelected(boolean selected);

    @NonNull
    public static SerializedArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Both overloads end here. The layout id fixed in this call decides which binding class the
     * library builds, and the cast requires that class to extend this one.
     */
    @NonNull
    public static SerializedArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SerializedArticleBinding)inflateInternal(inflater, R.layout.item_serialized_article, root, attachToRoot, bindingComponent);
    }

    /**
     * mArticle starts null, so code that reads it must allow for null.
     */
    @Nullable
    protected Article mArticle;
    protected boolean mSelected;
}
