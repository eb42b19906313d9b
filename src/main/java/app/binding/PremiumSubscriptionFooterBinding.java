/*
 * Base binding type for a premium subscription content footer, exposing three text views as final
 * fields with no bound variables. The inflate overloads inflate
 * item_premium_subscription_content_footer through the base class and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PremiumSubscriptionFooterBinding extends androidx.databinding.ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected PremiumSubscriptionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public static PremiumSubscriptionFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The looked-up component is discarded; null goes to the overload below.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static PremiumSubscriptionFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the view is added to root; a mismatched binding type makes the
        // cast throw.
        return (PremiumSubscriptionFooterBinding)inflateInternal(inflater, R.layout.item_premium_subscription_content_footer, root, attachToRoot, component);
    }
}
