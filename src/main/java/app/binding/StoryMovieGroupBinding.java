/*
 * Base binding for the story movie group item. It holds six views (title, card, divider, date,
 * summary and image) supplied by a subclass, and protected fields for the title, badge flag,
 * caption and count. It declares abstract setters for the caption, badge visibility, image path
 * and count. The static inflate methods create it from the item_story_movie_group layout through
 * the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class StoryMovieGroupBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView titleView;

    public final androidx.cardview.widget.CardView cardView;

    public final android.view.View divider;

    public final android.widget.TextView dateText;

    public final android.widget.TextView summaryText;

    public final android.widget.ImageView imageView;

    // variables
    protected String titleText;
    protected Boolean badgeFlag;
    protected String captionText;
    protected Integer count;


    protected StoryMovieGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.cardview.widget.CardView cardView
        , android.view.View divider
        , android.widget.TextView dateText
        , android.widget.TextView summaryText
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
        this.divider = divider;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.imageView = imageView;
    }

    public abstract void setCaption(String captionText);

    public abstract void setBadgeVisible(Boolean isBadgeVisible);

    public abstract void setImagePath(String path);

    public abstract void setCount(Integer count);

    public static StoryMovieGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is fetched but not passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static StoryMovieGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only when the binding created for item_story_movie_group is a
        // StoryMovieGroupBinding subclass; otherwise it throws ClassCastException.
        return (StoryMovieGroupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_story_movie_group, root, attachToRoot, bindingComponent);
    }
}
