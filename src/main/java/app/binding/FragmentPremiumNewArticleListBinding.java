/*
 * Abstract binding for a list screen with one RecyclerView and boxed Boolean variables, loading
 * and empty, which may hold null. The bind methods attach it to a view already inflated from
 * fragment_premium_new_article_list.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentPremiumNewArticleListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected Boolean loading;

    protected Boolean empty;

    protected FragmentPremiumNewArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Shorthand that delegates to the two-argument bind with a null binding component.
     */
    public static FragmentPremiumNewArticleListBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentPremiumNewArticleListBinding bind(View view, Object _bindingComponent) {
        // The cast requires the library to return this binding type for that layout id, otherwise
        // it throws ClassCastException.
        return (FragmentPremiumNewArticleListBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_premium_new_article_list);
    }

    public abstract void setLoading(Boolean paramBoolean);

    public abstract void setEmpty(Boolean paramBoolean);
}
