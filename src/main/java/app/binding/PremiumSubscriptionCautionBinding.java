/*
 * Abstract data-binding base for the premium subscription caution item, a layout with no exposed
 * views or variables. The static inflate methods inflate item_premium_subscription_caution and
 * cast the result to this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

// item_premium_subscription_caution.xml
public abstract class PremiumSubscriptionCautionBinding extends androidx.databinding.ViewDataBinding {

    protected PremiumSubscriptionCautionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    // Inflates and binds this layout without a binding component.
    public static PremiumSubscriptionCautionBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * This overload does the inflation and the cast; the three-argument form reaches it with a
     * null component.
     */
    public static PremiumSubscriptionCautionBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object component) {
        return (PremiumSubscriptionCautionBinding)inflateInternal(
            inflater, R.layout.item_premium_subscription_caution
            , root, attachToRoot, component);
    }
}
