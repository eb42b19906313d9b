/*
 * Base binding type for a my-list subscription status item. It exposes an icon, a card and a
 * status text, and holds subscribed, title and subtitle values for a subclass to apply through the
 * abstract setters. The inflate overloads inflate item_mylist_subscription_status through the base
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class MylistSubscriptionStatusBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A primitive, so it defaults to false until setSubscribed runs, while the two strings default
     * to null.
     */
    protected boolean subscribed;
    protected String subtitle;
    protected String title;
    public final ImageView icon;
    public final CardView card;
    public final TextView statusText;
    protected MylistSubscriptionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, CardView card, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.statusText = statusText;
    }
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String title);
    public abstract void setSubscribed(boolean subscribed);
    public static MylistSubscriptionStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component lookup result is discarded; null is passed on.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static MylistSubscriptionStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails if the layout's binding is not this type.
        return (MylistSubscriptionStatusBinding)inflateInternal(inflater, R.layout.item_mylist_subscription_status, root, attachToRoot, component);
    }
}
