/*
 * Gives typed access to eight views of the item_home_top_latest_sns layout: title, date, name and
 * body texts, a thumbnail, an avatar, an image list and a container. It takes two variables, an
 * SnsArticle and a loading flag. The static inflate methods create the layout through the data
 * binding library. The abstract setters are implemented by a subclass, and the protected fields
 * give it a place to keep the values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.SnsArticle;

public abstract class LatestSnsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView bodyText;

    protected LatestSnsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RecyclerView imageList
        , TextView dateText
        , ShapeableImageView thumbnail
        , ConstraintLayout container
        , ShapeableImageView avatar
        , TextView nameText
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageList = imageList;
        this.dateText = dateText;
        this.thumbnail = thumbnail;
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.bodyText = bodyText;
    }
    public abstract void setSnsArticle(@Nullable SnsArticle snsArticle);

    /**
     * Loading is a boxed Boolean, so it has three states: true, false and null, which is its value
     * before any call; code that unboxes it must handle null.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @NonNull
    public static LatestSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LatestSnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixed here decides which binding the library builds, and the cast throws
        // ClassCastException if that binding is not a LatestSnsBinding.
        return (LatestSnsBinding)inflateInternal(inflater, R.layout.item_home_top_latest_sns, root, attachToRoot, bindingComponent);
    }

    @Nullable
    protected SnsArticle snsArticle;
    @Nullable
    protected Boolean loading;
}
