/*
 * Wraps a layout whose root view is itself a WebView. bind rejects null and casts the root, and
 * inflate inflates the layout, optionally attaches it, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import io.hrms.ixnodor.R;

public final class WebViewBinding3 {
    private final WebView rootView;
    
    public final WebView webView;
    
    /**
     * Both fields are given the same WebView by bind.
     */
    private WebViewBinding3(WebView webView1, WebView webView2) {
        this.rootView = webView1;
        this.webView = webView2;
    }
    
    public static WebViewBinding3 bind(View rootView) {
        // No child lookups happen here, so the only failure is a null root, reported with the
        // message rootView.
        if (rootView != null) {
            WebView webView = (WebView)rootView;
            return new WebViewBinding3(webView, webView);
        } 
        throw new NullPointerException("rootView");
    }
    
    public static WebViewBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static WebViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added manually when attachToParent is true; a null parent then
        // fails in addView.
        View view = inflater.inflate(R.layout.activity_view_pay_slip, parent, false);
        if (attachToParent)
            parent.addView(view); 
        return bind(view);
    }
    
    public WebView getRoot() {
        return this.rootView;
    }
}
