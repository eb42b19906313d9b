/*
 * Holds typed references to the views of the article recommendation layout (two dividers, a title
 * text and a recommendation list) and inflates that layout. Both static inflate methods end in the
 * data binding library's inflateInternal, which builds the concrete subclass and passes these
 * views to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticleRecommendBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recommendList;

    protected ArticleRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, View bottomDivider, TextView titleText, RecyclerView recommendList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.recommendList = recommendList;
    }


    /**
     * Lets callers who need no custom binding component skip that argument by passing
     * DataBindingUtil.getDefaultComponent() to the four-argument overload.
     */
    @NonNull
    public static ArticleRecommendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ArticleRecommendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ArticleRecommendBinding>inflateInternal(inflater, R.layout.item_article_part_recommend, root, attachToRoot, component);
    }

}
