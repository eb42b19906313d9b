/*
 * Abstract binding for the article pager button layout. It holds the five text views for category,
 * date, share, title and view count, and a PagerModel variable set through setArticle. The static
 * inflate methods create it from R.layout.button_article_pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.article2.PagerModel;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ButtonArticlePagerBinding extends ViewDataBinding {
    public final TextView categoryText;

    public final TextView dateText;

    public final TextView shareText;

    /**
     * Layout variable written by the concrete setArticle; it is null until then.
     */
    protected PagerModel mArticle;

    public final TextView titleText;

    public final TextView viewCountText;

    protected ButtonArticlePagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryText, TextView dateText, TextView shareText, TextView titleText, TextView viewCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryText;
        this.dateText = dateText;
        this.shareText = shareText;
        this.titleText = titleText;
        this.viewCountText = viewCountText;
    }

    /**
     * Shorthand that delegates to the four-argument inflate with a null binding component.
     */
    public static ButtonArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ButtonArticlePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast assumes the library's binding for this layout is this type; any other type
        // throws ClassCastException.
        return (ButtonArticlePagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_article_pager, root, attachToRoot, _bindingComponent);
    }

    public abstract void setArticle(PagerModel paramPagerModel);
}
