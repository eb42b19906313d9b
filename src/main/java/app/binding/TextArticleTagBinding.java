/*
 * Abstract binding for an article tag with one MaterialButton, tagButton, and a String label
 * variable written by the abstract setLabel; the inflate methods create it from text_article_tag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class TextArticleTagBinding extends ViewDataBinding {
    /**
     * Null until a setter writes it.
     */
    protected String mLabel;

    public final MaterialButton tagButton;

    protected TextArticleTagBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton tagButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagButton = tagButton;
    }

    /**
     * Delegates with a null binding component; root is only the parent for inflation.
     */
    public static TextArticleTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TextArticleTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast fails with ClassCastException if that layout's binding is another type.
        return (TextArticleTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_article_tag, root, attachToRoot, _bindingComponent);
    }

    public abstract void setLabel(String paramString);
}
