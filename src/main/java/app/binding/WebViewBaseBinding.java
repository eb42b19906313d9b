/*
 * Gives typed access to a WebView and a close ImageButton of the fragment_web_view layout, and
 * declares no variables. The static inflate methods create the layout and return its binding. The
 * four-argument form has the data binding library inflate the resource, adding the result to root
 * when attachToRoot is true and root is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final WebView webView;

    protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static WebViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the binding that the library builds for fragment_web_view to extend
        // this class.
        return (WebViewBaseBinding)inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }
}
