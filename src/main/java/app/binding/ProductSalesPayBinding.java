/*
 * Abstract binding for the product payment screen. The constructor fills final fields for the
 * form's inputs, spinners, images, labels, toolbar and pay button. A payHandler of the activity's
 * PaymentActions type and a loading flag sit behind abstract setters. Two more EditText fields are
 * looked up by id from the root view when the object is built.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.activity.ProductSalesPayActivity;

public abstract class ProductSalesPayBinding extends ViewDataBinding {
    /**
     * Null until a setter writes it.
     */
    protected ProductSalesPayActivity.PaymentActions payHandler;

    /**
     * Primitive, so it starts false.
     */
    protected boolean loading;

    public final TextView addressInput;

    public final ImageView cardBrandImage;

    public final EditText cardNumberInput;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout;

    public final EditText cityInput;

    public final EditText confirmEmailInput;

    public final ImageView clearImage;

    public final ImageView cvvHelpImage;

    public final EditText expiryInput;

    public final TextView emailInput;

    public final Spinner monthSpinner;

    public final Spinner yearSpinner;

    public final EditText nameInput;

    public final ImageView infoImage;

    public final EditText postalInput;

    public final ImageView taxitext;

    public final TextView priceText;

    public final Button payButton;

    public final TextView securityCodeInput;

    public final TextView taxText;

    public final TextView pointsText;

    public final EditText amountText;

    public final EditText errorText;

    public final EditText phoneInput;

    public final EditText prefectureInput;

    public final TextView titleText;

    /**
     * The androidx.appcompat Toolbar, not the platform one.
     */
    public final Toolbar toolbar;

    public final ImageView totalGift;

    public final EditText totalText;

    public final TextView totalLabel;

    /**
     * Each of the 31 view arguments is assigned to one field below, in parameter order. Several
     * parameter names differ from their field names, so callers must pass the views in exactly
     * this order.
     */
    protected ProductSalesPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addressInput, ImageView cardBrandImage, EditText cardNumberInput, LinearLayout linearLayout,
            RelativeLayout relativeLayout, EditText city, EditText confirm_emailInput, ImageView clearImage, ImageView cvvHelpImage,
            EditText expiryInput, TextView emailInput, Spinner expiryMonth, Spinner expiryYear, EditText nameInput, ImageView infoImage,
            EditText postalInput, ImageView taxitext, TextView priceText, Button purchase, TextView securityCodeInput, TextView taxText,
            TextView textView16, EditText amountText, EditText errorText, EditText phoneInput, EditText prefectureInput,
            TextView titleText, Toolbar toolbar, ImageView totalGift, EditText totalText, TextView totalLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.cardBrandImage = cardBrandImage;
        this.cardNumberInput = cardNumberInput;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        // The city argument is kept as cityInput and confirm_emailInput as confirmEmailInput.
        this.cityInput = city;
        this.confirmEmailInput = confirm_emailInput;
        this.clearImage = clearImage;
        this.cvvHelpImage = cvvHelpImage;
        this.expiryInput = expiryInput;
        this.emailInput = emailInput;
        // The expiryMonth and expiryYear spinners become monthSpinner and yearSpinner.
        this.monthSpinner = expiryMonth;
        this.yearSpinner = expiryYear;
        this.nameInput = nameInput;
        this.infoImage = infoImage;
        this.postalInput = postalInput;
        this.taxitext = taxitext;
        this.priceText = priceText;
        // The purchase button argument is exposed as payButton.
        this.payButton = purchase;
        this.securityCodeInput = securityCodeInput;
        this.taxText = taxText;
        // The textView16 argument is exposed as pointsText.
        this.pointsText = textView16;
        this.amountText = amountText;
        this.errorText = errorText;
        this.phoneInput = phoneInput;
        this.prefectureInput = prefectureInput;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.totalGift = totalGift;
        this.totalText = totalText;
        this.totalLabel = totalLabel;
    }

    public abstract void setPayHandler(ProductSalesPayActivity.PaymentActions paramPaymentActions);

    public abstract void setLoading(boolean paramBoolean);

    // The postcode and e-mail fields the pay screen reads; field initializers run after super(),
    // when the root view is set.
    public final EditText memoInput = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.zip);
    /**
     * findViewById searches the tree under the root once, at construction, and gives null if no
     * view has that id. A view of another class fails the implicit cast to EditText with
     * ClassCastException, and views added later are not picked up.
     */
    public final EditText cvvInput = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.email);
}
