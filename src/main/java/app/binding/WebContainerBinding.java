/*
 * View-binding holder for activity_form16: a LinearLayout root containing an included layout and a
 * WebView. bind finds the include by the ID layoutEmptyState and wraps it in EmptyStateBinding2,
 * then finds webViewForm16. If either child is missing, bind stops with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class WebContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the nested layoutEmptyState include, not a Toolbar view.
   */
  @NonNull
  public final EmptyStateBinding2 toolbar;

  @NonNull
  public final WebView webView;

  private WebContainerBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBinding2 toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the ID whose lookup returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.layoutEmptyState;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before the WebView lookup, so an exception from EmptyStateBinding2.bind surfaces
      // ahead of a missing WebView.
      EmptyStateBinding2 binding_toolbar = EmptyStateBinding2.bind(toolbar);

      id = R.id.webViewForm16;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed.
      return new WebContainerBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
