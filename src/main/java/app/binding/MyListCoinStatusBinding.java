/*
 * Declares an abstract data-binding base for the item_mylist_coin_status card. It keeps final
 * references to the card, two MaterialButtons, several TextViews, a Guideline and a divider, and
 * inflates the layout through two overloads. It also declares setters for an ownership flag and
 * coin and point counts, which a concrete subclass implements. The views are set once in the
 * constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class MyListCoinStatusBinding extends ViewDataBinding {

    /**
     * Boxed types: owned, coinCount and pointCount can each be null, which is distinct from false
     * or zero.
     */
    protected Boolean owned;
    protected Integer coinCount;
    protected Integer pointCount;

    public final CardView cardView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleText;
    public final TextView countText;
    public final Guideline guideline;
    public final TextView statusText;
    public final TextView valueText;
    public final TextView labelText;
    public final View divider;

    /**
     * Only stores the views it is given, in parameter order; the base ViewDataBinding gets obj,
     * view and i.
     */
    protected MyListCoinStatusBinding(Object obj, View view, int i, CardView cardView2, MaterialButton materialButton,
            MaterialButton materialButton2, TextView textView, TextView textView2, Guideline guideline2,
            TextView textView3,
            TextView textView4, TextView textView5, View view2) {
        super(obj, view, i);
        this.cardView = cardView2;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.titleText = textView;
        this.countText = textView2;
        this.guideline = guideline2;
        this.statusText = textView3;
        this.valueText = textView4;
        this.labelText = textView5;
        this.divider = view2;
    }

    /**
     * Delegates with a null component; the result of getDefaultComponent() is not used.
     */
    public static MyListCoinStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static MyListCoinStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z, Object obj) {
        // Inflation is done by ViewDataBinding, with z deciding whether the new view is attached
        // to viewGroup.
        return (MyListCoinStatusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_mylist_coin_status, viewGroup, z, obj);
    }

    public abstract void setCoinCount(Integer num);

    public abstract void setOwned(Boolean bool);

    public abstract void setPointCount(Integer num);
}
