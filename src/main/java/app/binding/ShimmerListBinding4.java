/*
 * Gives typed access to R.layout.shimmer_list: the LinearLayout root, a content layout, a nested
 * TextOnlyBinding, the list, a scroll view, the shimmer placeholder and a text view. bind resolves
 * each by id in declaration order and either builds the instance or throws naming the first id it
 * could not find, and both inflate overloads route through bind. getRoot and container return the
 * same LinearLayout.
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

public final class ShimmerListBinding4 {
  private final LinearLayout root;

  public final LinearLayout container;

  public final LinearLayout contentLayout;

  /**
   * Built from the view with id included_binding through TextOnlyBinding.bind, so the views inside
   * that include are reached via this nested object.
   */
  public final TextOnlyBinding includedBinding;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView textView;

  private ShimmerListBinding4(LinearLayout rootView, LinearLayout container,
      LinearLayout contentLayout, TextOnlyBinding includedBinding, RecyclerView recyclerView,
      ScrollView scrollView, ShimmerFrameLayout shimmerLayout, TextView textView) {
    this.root = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ShimmerListBinding4 bind(View rootView) {
    // id tracks the lookup in progress; e.g. if every view up to scrollView is found but
    // shimmer_layout is not, the break leaves id at shimmer_layout and the message names it.
    int id;
    missingId: {
      // container is the root itself, taken by cast rather than lookup, so a root of another type
      // fails with ClassCastException before any id is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.included_binding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // A view missing inside the include is reported by TextOnlyBinding.bind itself, before the
      // remaining lookups here run.
      TextOnlyBinding binding_includedBinding = TextOnlyBinding.bind(includedBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ShimmerListBinding4((LinearLayout) rootView, container, contentLayout,
          binding_includedBinding, recyclerView, scrollView, shimmerLayout, textView);
    }
    // Only reachable through a break, because the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShimmerListBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerListBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root;
    // attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.shimmer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
