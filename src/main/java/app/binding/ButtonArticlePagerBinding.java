package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.article2.PagerModel;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for button_article_pager: five text views plus the PagerModel set through setArticle.
 */
public abstract class ButtonArticlePagerBinding extends ViewDataBinding {
    public final TextView categoryText;

    public final TextView dateText;

    public final TextView viewCountText;

    /**
     * Null until setArticle is called.
     */
    protected PagerModel article2;

    public final TextView shareText;

    public final TextView titleText;

    protected ButtonArticlePagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryTextView, TextView dateTextView, TextView indexTextView, TextView subTitleTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryTextView;
        this.dateText = dateTextView;
        this.viewCountText = indexTextView;
        this.shareText = subTitleTextView;
        this.titleText = titleTextView;
    }

    public static ButtonArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ButtonArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only while this layout id maps to this class; any other layout throws
        // ClassCastException.
        return (ButtonArticlePagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_article_pager, root, attachToRoot, _bindingComponent);
    }

    public abstract void setArticle(PagerModel paramPagerModel);
}
