/*
 * Declares an abstract data-binding base for a story-book category item. It exposes two
 * RecyclerViews and a title TextView, inflates item_premium_segment_story_book_category through
 * two overloads, and declares setCategory for a concrete subclass to implement, with a protected
 * category field for the bound value.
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
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory;

public abstract class StoryBookCategoryBinding extends ViewDataBinding {

    public final RecyclerView categoryList;

    public final TextView titleText;

    public final RecyclerView storyList;

    /**
     * Starts null until something assigns it.
     */
    protected StoryBookCategory category;

    protected StoryBookCategoryBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.categoryList = recyclerView;
        this.titleText = textView;
        this.storyList = recyclerView2;
    }

    public static StoryBookCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Delegates with a null component, and the default component fetched first is discarded.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static StoryBookCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Casts the inflated binding to this type.
        return (StoryBookCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_premium_segment_story_book_category, viewGroup, z, obj);
    }

    public abstract void setCategory(StoryBookCategory category);
}
