/*
 * Base binding type for the SNS picture fragment layout, exposing an image view and a toolbar and
 * holding a title for a subclass to apply. bind wraps a view already inflated from
 * fragment_sns_picture rather than inflating one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SnsPictureBinding extends androidx.databinding.ViewDataBinding {
    protected String title;
    public final ImageView picture;
    public final Toolbar toolbar;
    protected SnsPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView picture, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(String title);
    public static SnsPictureBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The component lookup is discarded, and null is passed on.
        return bind(view, null);
    }
    public static SnsPictureBinding bind(View view, Object component) {
        // The cast fails for a view from another layout.
        return (SnsPictureBinding)bind(component, view, R.layout.fragment_sns_picture);
    }
}
