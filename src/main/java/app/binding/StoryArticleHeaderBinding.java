/*
 * Base binding type for a story article content header item, exposing one header text view and
 * holding a count for a subclass to apply through setCount. The inflate overloads inflate
 * item_story_article_content_header through the base class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class StoryArticleHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A boxed Integer, so null is a possible value besides numbers.
     */
    protected Integer count;
    public final TextView headerText;
    protected StoryArticleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }
    public abstract void setCount(Integer count);
    public static StoryArticleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The fetched default component is unused; null goes to the overload below.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static StoryArticleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (StoryArticleHeaderBinding)inflateInternal(inflater, R.layout.item_story_article_content_header, root, attachToRoot, component);
    }
}
