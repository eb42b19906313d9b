// Stand-in for the card-payment SDK's PayjpCardDisplayView (jp.velnelin.android.ui.widget, not served
// here): the card picture above the card form. It shows the card's number and holder as text.
package jp.velnelin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PayjpCardDisplayView extends TextView {

    public PayjpCardDisplayView(Context context) {
        super(context);
    }

    public PayjpCardDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayjpCardDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the card number and the holder's name. */
    public void setCard(String number, String holderName) {
        setText(holderName == null ? number : number + "\n" + holderName);
    }
}
