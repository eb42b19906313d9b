/*
 * Binds an already inflated search result fragment: result list, retry button and toolbar, plus a
 * query and two nullable visibility flags. Callers attach it with bind and then drive it through
 * setQuery, setLoading and setHasNext, which the concrete subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SearchResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    protected String query;
    /**
     * Both Boolean fields are boxed, so each can be null besides true or false; the setter names
     * differ from the field names, so which field each setter updates is left to the concrete
     * subclass.
     */
    @Nullable
    protected Boolean subtitleVisible;
    @Nullable
    protected Boolean progressVisible;

    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView resultList, MaterialButton retryButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    public abstract void setQuery(@Nullable String query);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setHasNext(@Nullable Boolean hasNext);


    @NonNull
    public static SearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public static SearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchResultBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search_result);
    }
}
