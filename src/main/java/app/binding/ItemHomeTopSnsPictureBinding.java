/*
 * Abstract binding for an SNS picture item on the home top screen. It holds no view references,
 * only a pictureUrl variable written by the abstract setPictureUrl. The inflate methods create it
 * from item_home_top_sns_picture.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemHomeTopSnsPictureBinding extends ViewDataBinding {
    protected String pictureUrl;

    /**
     * Passes everything straight to the library base class, since there are no view fields to
     * fill.
     */
    protected ItemHomeTopSnsPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates with a null binding component.
     */
    public static ItemHomeTopSnsPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemHomeTopSnsPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (ItemHomeTopSnsPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_sns_picture, root, attachToRoot, _bindingComponent);
    }

    public abstract void setPictureUrl(String paramString);
}
