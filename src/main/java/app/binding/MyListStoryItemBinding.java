/*
 * Abstract binding for the item_my_list_story layout: title, date and count texts, a thumbnail, a
 * divider and a ConstraintLayout, with a Story variable set through the abstract setStory. Either
 * inflate overload can create it; the four-argument one does the work through inflateInternal with
 * item_my_list_story and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Story;

public abstract class MyListStoryItemBinding extends ViewDataBinding {

    /**
     * Nothing in this class reads the story; turning it into view content is left to the subclass
     * that implements setStory.
     */
    protected Story story;
    public final TextView titleText;
    public final TextView dateText;
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final ImageView thumbnail;
    public final View divider;
    /**
     * Each view is stored in the field of the same name; three parameters are TextViews, so
     * swapping two of them still compiles and puts content in the wrong view.
     */
    protected MyListStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView dateText
        , ConstraintLayout rootLayout
        , TextView countText
        , ImageView thumbnail
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.thumbnail = thumbnail;
        this.divider = divider;
    }

    public abstract void setStory(Story story);

    public static MyListStoryItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static MyListStoryItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The component argument is handed to inflateInternal unchanged, null included.
        return (MyListStoryItemBinding)inflateInternal(inflater, R.layout.item_my_list_story, root, attachToRoot, component);
    }
}
