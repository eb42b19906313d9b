/*
 * Gives typed access to the shelf list, section title, more button, barrier and empty-text view of
 * the view_holder_home_top_ebook layout, and takes two string variables. Callers inflate through
 * the static methods and then pass a title and a subtitle to the abstract setters. The
 * implementations of those setters are left to a subclass, and the protected fields ebookTitle and
 * ebookSubtitle are available for it to store the values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeEbookBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView shelf;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final MaterialButton moreButton;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView emptyText;

    protected HomeEbookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView shelf
        , TextView sectionTitle
        , MaterialButton moreButton
        , Barrier barrier
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shelf = shelf;
        this.sectionTitle = sectionTitle;
        this.moreButton = moreButton;
        this.barrier = barrier;
        this.emptyText = emptyText;
    }
    /**
     * Null is accepted, as the annotation shows; how a null title appears on screen is up to the
     * implementing subclass.
     */
    public abstract void setEbookTitle(@Nullable String ebookTitle);

    public abstract void setEbookSubtitle(@Nullable String ebookSubtitle);

    @NonNull
    public static HomeEbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static HomeEbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeEbookBinding)inflateInternal(inflater, R.layout.view_holder_home_top_ebook, root, attachToRoot, bindingComponent);
    }

    /**
     * Both fields start null, and nothing shown here assigns them, so they hold values only once a
     * subclass or another class in this package writes them.
     */
    @Nullable
    protected String ebookTitle;
    @Nullable
    protected String ebookSubtitle;
}
