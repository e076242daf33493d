/*
 * Wraps R.layout.activity_sso_login, whose root is itself a WebView. No child lookups are needed,
 * and getRoot and the webView field return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.hrms.ixnodor.R;

public final class WebViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private WebViewBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the WebView itself.
    View root = inflater.inflate(R.layout.activity_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked at run time and reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root view is not a WebView.
    WebView webView = (WebView) rootView;

    return new WebViewBinding(webView, webView);
  }
}
