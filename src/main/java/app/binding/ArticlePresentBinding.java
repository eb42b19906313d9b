/*
 * Base binding type for a present item layout, exposing its action button and holding a Present
 * model for a subclass to apply through setPresent. Both inflate overloads end in inflating
 * item_article_present and casting the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Present;

public abstract class ArticlePresentBinding extends androidx.databinding.ViewDataBinding {
    protected Present present;
    public final Button actionButton;
    protected ArticlePresentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    /**
     * The model lives in the protected present field; how it reaches the views is left to the
     * subclass.
     */
    public abstract void setPresent(Present present);
    public static ArticlePresentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The result of the default component lookup is unused; null goes to the overload below.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ArticlePresentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the layout's binding is not this type, the cast throws ClassCastException.
        return (ArticlePresentBinding)inflateInternal(inflater, R.layout.item_article_present, root, attachToRoot, component);
    }
}
