// Stand-in for the card-payment SDK's VerifierWebView (jp.velnelin.android.verifier.ui, not served
// here): the web view of the card verification (3-D Secure) screen, a plain WebView.
package jp.velnelin.android.verifier.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VerifierWebView extends WebView {

    public VerifierWebView(Context context) {
        super(context);
    }

    public VerifierWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifierWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
