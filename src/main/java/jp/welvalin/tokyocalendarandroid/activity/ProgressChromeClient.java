/*
 * Connects the WebView's load progress to the hosting WebViewActivity's progress bar. It inherits
 * the activity's file chooser handling, so one client serves both and shares that activity's
 * state.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebViewActivity.FileChooserChromeClient {
    final WebViewActivity webViewActivity;

    ProgressChromeClient(WebViewActivity webViewActivity) {
        // The qualified super call binds the inner superclass to this same activity, so file
        // chooser callbacks and progress updates act on one instance.
        webViewActivity.super();
        this.webViewActivity = webViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar progressBar = WebViewActivity.progressBarOf(webViewActivity);
        progressBar.setProgress(newProgress);
    }
}
