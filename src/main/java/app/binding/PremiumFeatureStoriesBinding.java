/*
 * Binds a premium feature stories block: a cover image, a story RecyclerView, title and
 * description texts and an action button. Three bound values drive it: title, subtitle and a
 * showMore flag. Callers inflate the block with one of the static methods, then set each value
 * through an abstract setter that the concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PremiumFeatureStoriesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView storyList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final MaterialButton actionButton;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    /**
     * Primitive boolean, so showMore is false until setShowMore(true) is called.
     */
    @Bindable
    protected boolean showMore;

    protected PremiumFeatureStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, RecyclerView storyList, TextView titleText, TextView descriptionText, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.storyList = storyList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setShowMore(boolean showMore);

    public abstract void setSubtitle(@Nullable String subtitle);


    @NonNull
    public static PremiumFeatureStoriesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates item_premium_feature_stories and lets inflateInternal build the concrete binding.
     */
    @NonNull
    public static PremiumFeatureStoriesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PremiumFeatureStoriesBinding>inflateInternal(inflater, R.layout.item_premium_feature_stories, root, attachToRoot, component);
    }

}
