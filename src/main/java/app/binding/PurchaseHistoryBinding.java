/*
 * Holds the header, list and footer containers of a purchase history view, plus a click handler
 * and the ProductPurchaseHistory the layout shows.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.activity.ProductPurchaseHistoryActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseHistory;

public abstract class PurchaseHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @Nullable
    protected ProductPurchaseHistoryActivity.ProductHistoryClickHandler listener;
    /**
     * The history record the layout reads; as a reference field it stays null until assigned.
     */
    @Bindable
    protected ProductPurchaseHistory history;

    protected PurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, LinearLayout listLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
    }

}
