/*
 * Shows a web page inside the app, or hands the link to another app. onCreate inflates the layout
 * lazily through the first requireBinding call in setupToolbar, then setupWebView configures the
 * WebView and installs its clients. UrlWebViewClient decides for each navigation whether to load
 * it inline, launch an in-app intent, or open it externally, and it shows or hides the progress
 * bar. ProgressChromeClient updates the bar and, through FileChooserChromeClient, keeps at most
 * one pending page file request in filePathCallback. fileChooserLauncher answers that request with
 * a single picked image.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.databinding.DataBindingUtil;

import app.binding.WebPageBinding;

import app.support.AppUtils;
import app.support.CustomLink;
import app.support.Logger;

import jp.welvalin.tokyocalendarandroid.R;

@SuppressLint("SetJavaScriptEnabled")
public final class WebViewActivity extends BaseActivity {

    private final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Registered in the constructor, because activity result launchers must be registered before
     * the activity reaches the started state.
     */
    private final ActivityResultLauncher fileChooserLauncher;
    private ProgressBar progressBar;
    /**
     * Holds the page's pending file request between onShowFileChooser and onFileChosen. It is null
     * whenever no request is outstanding.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * setContentView runs on the first getValue, so the first requireBinding call also inflates
     * the layout.
     */
    private final Lazy binding = LazyKt.lazy(() ->
            (WebPageBinding) DataBindingUtil.setContentView(WebViewActivity.this, R.layout.activity_web_view));

    public WebViewActivity() {
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), result -> onFileChosen(this,
                (Uri) result));

        this.fileChooserLauncher = activityResultLauncher;
    }

    /**
     * Static accessor so ProgressChromeClient can read the private field. It is null until
     * setupWebView has run.
     */
    public static final ProgressBar progressBarOf(WebViewActivity webViewActivity) {
        return webViewActivity.progressBar;
    }

    private WebPageBinding requireBinding() {
        Object binding = this.binding.getValue();
        return (WebPageBinding) binding;
    }

    /**
     * Each outstanding request is answered exactly once and then cleared. A cancelled chooser
     * returns null so the page can ask again, and a picked file returns an array holding that one
     * Uri.
     */
    private static final void onFileChosen(WebViewActivity webViewActivity, Uri uri) {
        if (uri == null) {
            // Chooser was cancelled: release the pending callback so the page can ask again
            if (webViewActivity.filePathCallback != null) {
                webViewActivity.filePathCallback.onReceiveValue(null);
                webViewActivity.filePathCallback = null;
            }
            return;
        }
        ValueCallback<Uri[]> valueCallback = webViewActivity.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(new Uri[]{uri});
        }
        webViewActivity.filePathCallback = null;
    }

    /**
     * Returns true when the navigation was dealt with here, so the WebView skips it, and false to
     * let the WebView load it itself.
     */
    private final boolean handleUrl(String url) {
        CustomLink link = CustomLink.create(this, url);
        boolean openUrlPrefs = true;


        // The alert still counts as handled, so the failing URL is not loaded.
        if (link.getLinkType() == CustomLink.LinkType.ERROR) {
            AppUtils.INSTANCE.showAlert(this, R.string.error_url_missing, null);

        } else if (AppUtils.isOwnSiteUrl(url) ||
                link.getLinkType() != CustomLink.LinkType.UNKNOWN) {

            startActivity(link.createIntent());
        } else {
            openUrlPrefs = false;
        }

        return openUrlPrefs;
    }

    /**
     * Parse failures, a null Uri and a missing handler activity all end in the same toast instead
     * of an exception.
     */
    private final void openUrlExternally(String url) {
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception ex) {
            Logger.error(this.TAG, new Object[]{ex.getMessage()});
            uri = null;
        }

        if (uri == null) {
            AppUtils.INSTANCE.showToast(this, R.string.error_url_missing);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // ACTION_VIEW with no app able to handle the Uri throws ActivityNotFoundException, which
        // is caught below.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Logger.error(this.TAG, new Object[]{ex.getMessage()});
            AppUtils.INSTANCE.showToast(this, R.string.error_url_missing);
        }
    }

    private final void setupToolbar() {
        Toolbar toolBar = requireBinding().toolbar;

        // navigation icon drawable resource
        toolBar.setNavigationIcon(R.drawable.ic_back_24dp);
        toolBar.setNavigationOnClickListener(view ->
                onNavigationClick(this, view));
    }

    private static final void onNavigationClick(WebViewActivity webViewActivity, View view) {
        webViewActivity.finish();
    }

    private final void setupWebView() {
        WebView webView = requireBinding().webView;
        // Assigned before the chrome client is installed, so progress callbacks find a bar to
        // update.
        this.progressBar = requireBinding().progressBar;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.requestFocus();

        // UrlWebViewClient routes navigations and toggles bar visibility, while
        // ProgressChromeClient reports percentages and file chooser requests.
        webView.setWebViewClient(new UrlWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient(this));

        String url = getIntent().getStringExtra(getString(R.string.title_web_view_extra));
        // A null or empty extra falls back to the fixed default site.
        String finalUrl = (url != null && !"".equals(url)) ? url : "https://publisher.example";

        // Only web URLs that need no external handling load inline. Anything else is handed to
        // another app, and this screen closes.
        if (AppUtils.INSTANCE
                        .isWebUrl(finalUrl) && !AppUtils.INSTANCE
                        .shouldOpenExternally(finalUrl)) {
                // The tracking parameter is joined with "&" when a query already exists and with
                // "?" otherwise. For example, "page?id=1" becomes "page?id=1&" followed by the
                // parameter.
                webView.loadUrl(finalUrl + (finalUrl.indexOf("?") != -1 ? "&" : "?")
                        + getString(R.string.web_view_ga_param));
        } else {
            openUrlExternally(finalUrl);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupToolbar runs first and triggers the lazy inflation that setupWebView then reuses.
        setupToolbar();
        setupWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView = requireBinding().webView;

        // Back steps through the WebView's history first. Only when there is none left does it
        // fall through to the default handling, which closes the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

    /**
     * Inner and abstract, so a subclass must be created with an enclosing WebViewActivity whose
     * filePathCallback and launcher it uses.
     */
    public abstract class FileChooserChromeClient extends WebChromeClient {



        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {

            // An earlier request is answered with null before it is replaced, so it is not left
            // waiting forever.
            if (WebViewActivity.this.filePathCallback != null) {
                ValueCallback valueCallback = WebViewActivity.this.filePathCallback;
                valueCallback.onReceiveValue(null);
            }
            WebViewActivity.this.filePathCallback = filePathCallback;
            // The picker is limited to image MIME types, whatever the page asked for in
            // fileChooserParams.
            WebViewActivity.this.fileChooserLauncher.launch("image/*");
            // Returning true promises the WebView that filePathCallback will be invoked, which
            // onFileChosen does.
            return true;
        }
    }


    private final class UrlWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is hidden once a page finishes and shown again in onPageStarted, so it is
            // visible only while a load is in progress.
            Object obj = WebViewActivity.this.progressBar;
            ((View) obj).setVisibility(View.GONE);

            WebView webView = WebViewActivity.this.requireBinding().webView;
            Toolbar toolBar = WebViewActivity.this.requireBinding().toolbar;
            // The toolbar shows the loaded page's title, which changes with each completed
            // navigation.
            toolBar.setTitle(webView.getTitle());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            Object obj = WebViewActivity.this.progressBar;
            ((View) obj).setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            // A foreign URL that is not a web URL, or that is marked for external opening, leaves
            // the app. For example, a non-web scheme from another site goes to openUrlExternally.
            if (!AppUtils.isOwnSiteUrl(url) &&
                    (!AppUtils.INSTANCE.isWebUrl(url) ||
                            AppUtils.INSTANCE.shouldOpenExternally(url))) {

                openUrlExternally(url);
                return true;
            }
            // Web URLs that stay in the app, and all own-site URLs, are decided by handleUrl's
            // result.
            return handleUrl(url);
        }
    }
}
