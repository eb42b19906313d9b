/*
 * Shows one URL in a WebView and reports closing to the host through NavigationListener.
 * newInstance stores the URL in the arguments, and onCreate reads it back and registers a back
 * callback. onCreateView inflates the binding, wires the close button and starts loading. Back
 * presses walk the WebView history first and call close only when there is none left. Links ending
 * in .pdf go to an external viewer instead of loading in the page. The listener is set only while
 * the fragment is attached to a context that implements NavigationListener.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.support.AppUtils;
import app.support.Logger;

import jp.welvalin.tokyocalendarandroid.R;

import app.binding.WebViewBaseBinding;

import kotlin.text.StringsKt;

public final class WebViewFragment extends Fragment {
    public static final Factory Companion = new Factory();
    private NavigationListener listener;
    private WebView webView;
    private String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments url stays null, and onCreateView then throws NullPointerException at
        // Objects.requireNonNull
        if (this.getArguments() != null) {
            this.url = this.requireArguments().getString("url");
            Logger.debug(this.url);
        }

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Uses webView from onCreateView and, when the history is empty, listener from
                // onAttach. Unlike onCloseClicked, neither is null-checked here.
                WebView current = WebViewFragment.this.webView;
                if (current.canGoBack()) {
                    current = WebViewFragment.this.webView;
                    current.goBack();
                } else {
                    NavigationListener navigationListener = WebViewFragment.this.listener;
                    navigationListener.close();
                }
            }
        };
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebViewBaseBinding binding = WebViewBaseBinding.inflate(inflater, container, false);
        // 閉じるボタン
        binding.closeButton.setOnClickListener((view) -> WebViewFragment.onCloseClicked(WebViewFragment.this, view));

        // Webview のクライアントを処理
        this.webView = binding.webView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                // The match is case-sensitive, so a URL ending in .PDF, or with a query string
                // after .pdf, still loads in the WebView.
                if (StringsKt.endsWith(requestUrl, ".pdf", false)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(requestUrl));
                    try {
                        WebViewFragment.this.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // No app on the device views PDFs.
                        Logger.error(ex);
                        AppUtils.showToast(WebViewFragment.this.requireContext(), R.string.error_url_missing);
                    }
                    // Returning true stops the WebView from loading the URL itself, whether or not
                    // an app was found.
                    return true;
                } else {
                    // The default returns false, so every other link loads inside this WebView.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        webView.loadUrl(Objects.requireNonNull(url));

        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared in onDetach; onAttach sets it again only for a NavigationListener context
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement NavigationListener leaves listener null, and then the
        // close button does nothing.
        if (context instanceof NavigationListener) {
            this.listener = (NavigationListener)context;
        }

    }

    private static void onCloseClicked(WebViewFragment fragment, View view) {
        if (fragment.listener != null) {
            NavigationListener navigationListener = fragment.listener;
            navigationListener.close();
        }

    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * A null url is stored as is and makes onCreateView throw later
         */
        public final WebViewFragment newInstance(String url) {
            WebViewFragment fragment = new WebViewFragment();
            Bundle arguments = new Bundle();
            arguments.putString("url", url);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
