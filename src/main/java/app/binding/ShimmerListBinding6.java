/*
 * View binding for the activity_employees_request_list layout with a LinearLayout root, a nested
 * TextOnlyBinding for the empty state, a RecyclerView, a ScrollView, a shimmer placeholder and a
 * title. inflate inflates without attaching, optionally adds the root to the parent and then calls
 * bind. bind looks up each child in order and throws an exception naming the first id it cannot
 * find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.hrms.ixnodor.R;

public final class ShimmerListBinding6 {
  /**
   * The same object as contentLayout, exposed only through getRoot.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final TextOnlyBinding emptyState;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleText;

  private ShimmerListBinding6(LinearLayout rootLayout, LinearLayout contentLayout,
      LinearLayout headerLayout, TextOnlyBinding emptyState, RecyclerView recyclerView,
      ScrollView scrollView, ShimmerFrameLayout shimmerLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ShimmerListBinding6 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerListBinding6 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_employees_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast without a check.
   */
  public static ShimmerListBinding6 bind(View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // The root doubles as contentLayout, so it needs no lookup and is never reported as missing.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.container;
      // The view with id container is stored as headerLayout.
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, R.id.empty_state);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state subtree is wrapped in its own binding as soon as it is found, before the
      // remaining views are checked.
      TextOnlyBinding binding_emptyState = TextOnlyBinding.bind(emptyState);
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      return new ShimmerListBinding6((LinearLayout) rootView, contentLayout, headerLayout,
          binding_emptyState, recyclerView, scrollView, shimmerLayout, titleText);
    }
    // Example: with no shimmer_layout child, id still holds R.id.shimmer_layout, so the exception
    // names it and titleText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
