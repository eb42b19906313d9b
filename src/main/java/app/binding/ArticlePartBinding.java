/*
 * Abstract data-binding base for an article part layout, exposing its image view, text view and
 * fragment container as final fields set by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import jp.welvalin.tokyocalendarandroid.models.ArticlePart;

import app.binding2.ArticleLauncher;

public abstract class ArticlePartBinding  extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;
    public final FragmentContainerView fragmentContainer;
    /**
     * Slots for bound variables used by subclasses; none is assigned here, so each starts as null.
     */
    protected Integer mPageNumber;
    protected Boolean mVisible;
    protected ArticleLauncher mDataSource;
    protected ArticlePart mArticlePart;

    protected ArticlePartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView textView, FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.fragmentContainer = fragmentContainer;
    }
}
