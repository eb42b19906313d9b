/*
 * Fills a coin-history row from a coin amount and five strings passed in by the type, status,
 * detail, date and points setters. Each setter writes an inherited field, ORs its own bit (0x1 to
 * 0x20) into dirtyFlags and requests a rebind; 0x40 from invalidateAll means a full refresh.
 * executeBindings takes the bits under the lock and pairs each one with 0x40 in masks such as
 * 0x41, so it touches only views whose inputs are marked. The coin amount is formatted through the
 * title_coin_count_signed resource. The type and status strings also decide whether the card and
 * the subtitle are shown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * データバインディング・クラス。
 */
public class CoinCountBinding extends CoinHistoryItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView labelText;
    // dirty flag
    private  long dirtyFlags = -1L;

    public CoinCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7, and the private constructor reads every one of
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CoinCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 6, 1 and 2 go to the inherited dateView, cardView, typeView, pointsView and
        // statusView. Slots 0, 4 and 7 are the root, subtitle and label views, which are kept only
        // in this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.dateView.setTag(null);
        this.cardView.setTag(null);
        this.typeView.setTag(null);
        this.pointsView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[7];
        this.labelText.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone matches every mask in executeBindings, so any bits already pending need
            // not be kept.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id maps to exactly one setter. Unknown ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        switch(variableId) {
            case 170 :
            {
                setDetailText(((java.lang.String) variable));
                return true;
            }
            case 5 :
            {
                setCoinAmount(((java.lang.Integer) variable));
                return true;
            }
            case 35 :
            {
                setPointsText(((java.lang.String) variable));
                return true;
            }
            case 51 :
            {
                setStatusText(((java.lang.String) variable));
                return true;
            }
            case 31 :
            {
                setDateText(((java.lang.String) variable));
                return true;
            }
            case 32 :
            {
                setTypeText(((java.lang.String) variable));
                return true;
            }
        }
        return false;
    }


    @Override
    public void setCoinAmount(@Nullable java.lang.Integer Value) {
        // The amount is stored in coinCount, which becomes the formatted text of dateView through
        // mask 0x42.
        this.coinCount = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDateText(@Nullable java.lang.String Value) {
        // The date text is stored in headerText, which becomes the text of labelText through mask
        // 0x50.
        this.headerText = Value;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setTypeText(@Nullable java.lang.String Value) {
        // The type text is stored in detailText2, which drives both typeView and cardView through
        // bit 0x1.
        this.detailText2 = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPointsText(@Nullable java.lang.String Value) {
        // The points text is stored in symbolText, which becomes the text of pointsView through
        // mask 0x60.
        this.symbolText = Value;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable java.lang.String Value) {
        // The status text is stored in subtitle, which drives both the text and the visibility of
        // subtitleText through bit 0x4.
        this.subtitle = Value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setDetailText(@Nullable java.lang.String Value) {
        // The detail text is stored in footerText, which becomes the text of statusView through
        // mask 0x48.
        this.footerText = Value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are snapshotted and reset under the lock, so bits a setter adds during
        // this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        java.lang.String detailText2 = this.detailText2;
        java.lang.Integer coinCount = this.coinCount;
        java.lang.String subtitle = this.subtitle;
        java.lang.String footerText = this.footerText;
        java.lang.String headerText = this.headerText;
        java.lang.String symbolText = this.symbolText;
        // vars
        java.lang.String dateViewAndroidResStringTitleCoinCountSignedCoinCount = null;
        boolean detailText2Contentnull = false;
        boolean subtitleContentnull = false;
        // Only an empty string hides the card. null gives false from the ternary, negated to true;
        // "abc" gives false, also true; "" gives true, negated to false.
        if ((dirtyFlags & 0x41L) != 0) {
            // read !(detailText2.isEmpty())
            detailText2Contentnull = !(detailText2 != null ? detailText2.isEmpty() : false);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // read R.string.title_coin_count_signed
            dateViewAndroidResStringTitleCoinCountSignedCoinCount = this.dateView.getResources().getString(jp.welvalin.tokyocalendarandroid.R.string.title_coin_count_signed, coinCount);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read !(subtitle.isEmpty())
            subtitleContentnull = !(subtitle != null ? subtitle.isEmpty() : false);
        }
        // batch executes

        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateViewAndroidResStringTitleCoinCountSignedCoinCount);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapters.setVisibleIf(this.cardView, detailText2Contentnull);
            TextViewBindingAdapter.setText(this.typeView, detailText2);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.pointsView, symbolText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdapters.setVisibleIf(this.subtitleText, subtitleContentnull);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, headerText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, footerText);
        }
    }

}
