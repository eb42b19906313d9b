/*
 * Binds a payment form: the loading flag hides the notice text while true, and four clickable
 * views forward taps to a PaymentActions handler. Each listener is a ClickDispatcher built with
 * this binding as its ClickCallback and a fixed source id from 1 to 4. onClick receives such an
 * id, reads the current payHandler and calls the matching action only when the handler is
 * non-null. The listeners are created once in the constructor and attached on the pass triggered
 * by invalidateAll's bit 0x4. setPayHandler marks 0x2, which no executeBindings mask tests,
 * because onClick reads the field at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesPayActivity;

public class ProductSalesPayBinding2 extends ProductSalesPayBinding implements ClickDispatcher.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * 29 views without binding tags, from the toolbar to the button area, map to slots 6 to 34;
     * slots 0 to 5 are not in this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolBar, 6);
        viewIdMap.put(R.id.nameLabelText, 7);
        viewIdMap.put(R.id.lastName, 8);
        viewIdMap.put(R.id.firstName, 9);
        viewIdMap.put(R.id.zipCodeLabelText, 10);
        viewIdMap.put(R.id.zip, 11);
        viewIdMap.put(R.id.addresLabelText, 12);
        viewIdMap.put(R.id.prefecture, 13);
        viewIdMap.put(R.id.city, 14);
        viewIdMap.put(R.id.street, 15);
        viewIdMap.put(R.id.building, 16);
        viewIdMap.put(R.id.telLabelText, 17);
        viewIdMap.put(R.id.tel, 18);
        viewIdMap.put(R.id.emailLabelText, 19);
        viewIdMap.put(R.id.email, 20);
        viewIdMap.put(R.id.payInfoLabelText, 21);
        viewIdMap.put(R.id.payInfoRequiredText, 22);
        viewIdMap.put(R.id.visaIcon, 23);
        viewIdMap.put(R.id.masterIcon, 24);
        viewIdMap.put(R.id.jcbIcon, 25);
        viewIdMap.put(R.id.amexIcon, 26);
        viewIdMap.put(R.id.dinersIcon, 27);
        viewIdMap.put(R.id.discoverIcon, 28);
        viewIdMap.put(R.id.cardNo, 29);
        viewIdMap.put(R.id.securityCode, 30);
        viewIdMap.put(R.id.expirationMonth, 31);
        viewIdMap.put(R.id.expirationYear, 32);
        viewIdMap.put(R.id.button_separater, 33);
        viewIdMap.put(R.id.button_area, 34);
    }
    // views
    private final LinearLayout rootLayout2;
    /**
     * Views held only by this subclass, taken from slots 1, 3 and 4 alongside the root from slot
     * 0.
     */
    private final TextView noticeText;
    private final TextView helpText;
    private final TextView cancelText;
    // listeners
    private final android.view.View.OnClickListener payButtonListener;
    /**
     * Each listener carries a fixed source id so onClick can tell the views apart: 4 for the pay
     * button, 1 for pointsText, 3 for the cancel text and 2 for the help text.
     */
    private final android.view.View.OnClickListener addressButtonListener;
    private final android.view.View.OnClickListener cancelListener;
    private final android.view.View.OnClickListener helpListener;

    public ProductSalesPayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 35 slots, numbered 0 to 34, which the private constructor then casts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, ProductSalesPayBinding2.bindingComponent, viewIdMap));
    }
    private ProductSalesPayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[15]
                , (ImageView) bindings[26]
                , (EditText) bindings[29]
                , (LinearLayout) bindings[34]
                , (RelativeLayout) bindings[33]
                , (EditText) bindings[18]
                , (EditText) bindings[30]
                , (ImageView) bindings[27]
                , (ImageView) bindings[28]
                , (EditText) bindings[14]
                , (TextView) bindings[13]
                , (Spinner) bindings[31]
                , (Spinner) bindings[32]
                , (EditText) bindings[16]
                , (ImageView) bindings[25]
                , (EditText) bindings[9]
                , (ImageView) bindings[24]
                , (TextView) bindings[7]
                , (Button) bindings[5]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[2]
                , (EditText) bindings[13]
                , (EditText) bindings[30]
                , (EditText) bindings[8]
                , (EditText) bindings[18]
                , (TextView) bindings[17]
                , (Toolbar) bindings[6]
                , (ImageView) bindings[23]
                , (EditText) bindings[11]
                , (TextView) bindings[10]
        );
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.noticeText = (TextView) bindings[1];
        this.noticeText.setTag(null);
        this.helpText = (TextView) bindings[3];
        this.helpText.setTag(null);
        this.cancelText = (TextView) bindings[4];
        this.cancelText.setTag(null);
        this.payButton.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // listeners
        this.payButtonListener = new ClickDispatcher(this, 4);
        // The listeners are created after setRootTag and before invalidateAll, so they exist when
        // the first executeBindings attaches them under bit 0x4.
        this.addressButtonListener = new ClickDispatcher(this, 1);
        this.cancelListener = new ClickDispatcher(this, 3);
        this.helpListener = new ClickDispatcher(this, 2);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies the 0x5 mask for the notice visibility and the 0x4 mask that
            // attaches the listeners; no other bit re-attaches them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 89 needs a non-null Boolean because it is unboxed to boolean; id 60 takes a
        // PaymentActions or null; any other id returns false.
        switch (variableId) {
            case 89 : {
                setLoading((boolean) variable);
                break;
            }
            case 60 : {
                setPayHandler((ProductSalesPayActivity.PaymentActions) variable);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setPayHandler(ProductSalesPayActivity.PaymentActions payHandler1) {
        // The new handler takes effect on the next click without any rebind, because onClick reads
        // this field directly.
        this.payHandler = payHandler1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading1) {
        // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes the notice text's
        // visibility.
        this.loading = loading1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each case copies payHandler into a local before the null test, so the test and the call use
     * the same reference even if setPayHandler runs in between; ids outside 1 to 4 match no case
     * and do nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // handle click event
        switch(sourceId) {
            // Source 4 comes from payButtonListener on the pay button and leads to onPayClicked.
            case 4: {
                // payHandler != null
                boolean payHandlerJavaLangObjectNull = false;
                // payHandler.onPayClicked()
                ProductSalesPayActivity.PaymentActions payHandler = this.payHandler;


                payHandlerJavaLangObjectNull = (payHandler) != (null);
                if (payHandlerJavaLangObjectNull) {


                    payHandler.onPayClicked();
                }
                break;
            }
            // Source 3 comes from cancelListener on the cancel text and leads to openTerms.
            case 3: {
                // payHandler != null
                boolean payHandlerJavaLangObjectNull = false;
                // payHandler.openTerms()
                ProductSalesPayActivity.PaymentActions payHandler = this.payHandler;


                payHandlerJavaLangObjectNull = (payHandler) != (null);
                if (payHandlerJavaLangObjectNull) {


                    payHandler.openTerms();
                }
                break;
            }
            // Source 2 comes from helpListener on the help text and leads to openPrivacyPolicy.
            case 2: {
                // payHandler != null
                boolean payHandlerJavaLangObjectNull = false;
                // payHandler.openPrivacyPolicy()
                ProductSalesPayActivity.PaymentActions payHandler = this.payHandler;


                payHandlerJavaLangObjectNull = (payHandler) != (null);
                if (payHandlerJavaLangObjectNull) {


                    payHandler.openPrivacyPolicy();
                }
                break;
            }
            // Source 1 comes from addressButtonListener, which is attached to pointsText, and
            // leads to resetForm.
            case 1: {
                // payHandler != null
                boolean payHandlerJavaLangObjectNull = false;
                // payHandler.resetForm()
                ProductSalesPayActivity.PaymentActions payHandler = this.payHandler;


                payHandlerJavaLangObjectNull = (payHandler) != (null);
                if (payHandlerJavaLangObjectNull) {


                    payHandler.resetForm();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        int loadingViewGONEViewVISIBLE = 0;

        // Mask 0x5 means loading (0x1) or full invalidation (0x4): loading true gives View.GONE
        // and false gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                if ((dirtyFlags & 0x5L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // val loadingViewGONEViewVISIBLE = loading ? View.GONE : View.VISIBLE
                loadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.noticeText.setVisibility(loadingViewGONEViewVISIBLE);
        }
        // Only full invalidation sets 0x4, so the listeners are attached on the first pass and
        // again after any later invalidateAll; a setLoading call alone (0x1) leaves them as they
        // are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.helpText.setOnClickListener(helpListener);
            this.cancelText.setOnClickListener(cancelListener);
            this.payButton.setOnClickListener(payButtonListener);
            this.pointsText.setOnClickListener(addressButtonListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): payHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): loading ? View.GONE : View.VISIBLE
        flag 4 (0x10L): loading ? View.GONE : View.VISIBLE
    flag mapping end*/
}
