/*
 * Wraps a layout whose root is itself a WebView. bind only checks for null and casts, so getRoot
 * and webView return the same object, and both inflate methods end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.hrms.ixnodor.R;

public final class WebViewBinding2 {
  private final WebView rootView;

  public final WebView webView;

  private WebViewBinding2(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public WebView getRoot() {
    return rootView;
  }

  public static WebViewBinding2 bind(View rootView) {
    // The only failure cases are a null root, reported as NullPointerException with the message
    // rootView, and a root that is not a WebView, which fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new WebViewBinding2((WebView) rootView, webView);
  }

  public static WebViewBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind gets the WebView itself; attaching to parent is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
