/*
 * Inflates the verifier_view layout and checks it for six child views before exposing them as
 * final fields. inflate delegates to bind, which looks up the children in a fixed order and casts
 * the root to SwipeRefreshLayout. The same root object fills both rootView and refreshLayout. The
 * constructor is private and only bind calls it, so every field of a returned binding is non-null.
 */
package ui.verifier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.welvalin.tokyocalendarandroid.R;

import jp.velnelin.android.verifier.ui.VerifierWebView;

/**
 * Holds typed references to the views of layout/verifier_view. bind() fails as soon as any
 * required child is absent.
 */
public final class VerifierViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final VerifierWebView webView;

  private VerifierViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar loadingBar, @NonNull Space spacer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull VerifierWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.contentFrame = contentFrame;
    this.loadingBar = loadingBar;
    this.spacer = spacer;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifierViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, while
    // parent still supplies layout params. The root is attached by hand afterwards when requested.
    View root = inflater.inflate(R.layout.verifier_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifierViewBinding bind(@NonNull View rootView) {
    // Holds the id of the child view that is looked up last, for the error message.
    int id;
    // A labeled block: any break skips the return and falls through to the throw below, with id
    // naming the view that was missing.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the refresh layout, which is the root
      // itself, is taken by cast. A root of another type throws ClassCastException here, once the
      // first five lookups have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.web_view;
      VerifierWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new VerifierViewBinding((SwipeRefreshLayout) rootView, contentLayout, messageText,
          contentFrame, loadingBar, spacer, swipeRefreshLayout, webView);
    }
    // getResourceName gives the full package:id/name form. For example, when message_text is
    // missing, id was last set to R.id.message_text, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
