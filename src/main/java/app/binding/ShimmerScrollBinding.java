/*
 * Wraps the optional holiday list layout. inflate builds it from
 * activity_leave_optional_holiday_list, and bind finds the error and no-data layouts, the
 * recycler, the skeleton scroll view, the shimmer container and the message text by id. The first
 * absent view aborts bind with an exception naming its resource, so the binding is never returned
 * with a null field.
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

public final class ShimmerScrollBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final TextOnlyBinding includedHeader;

  public final LinearLayout parentLayout;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final ShimmerFrameLayout shimmerView;

  public final TextView textEmpty;

  private ShimmerScrollBinding(LinearLayout rootView,
      LinearLayout contentLayout, TextOnlyBinding includedHeader,
      LinearLayout parentLayout, RecyclerView recyclerView,
      ScrollView scrollView, ShimmerFrameLayout shimmerView,
      TextView textEmpty) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.textEmpty = textEmpty;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShimmerScrollBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ShimmerScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_leave_optional_holiday_list, parent, false);
    if (attachToParent) {
      // parent.addView throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerScrollBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id on the missing view, and the
      // message names the first one absent in this order.
      id = R.id.linearLayoutErrorMessage;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoDataMessage;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The no-data view is kept only as a TextOnlyBinding wrapper, reached through
      // includedHeader.
      TextOnlyBinding binding_includedHeader = TextOnlyBinding.bind(includedHeader);

      // The root cast runs after the first two lookups, so a root that is not a LinearLayout but
      // lacks one of those ids fails with the missing-view message before it can fail the cast.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerViewLeaveRequest;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollViewSkeleton;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // rootView and parentLayout end up as the same LinearLayout object.
      return new ShimmerScrollBinding((LinearLayout) rootView, contentLayout,
          binding_includedHeader, parentLayout, recyclerView, scrollView, shimmerView, textEmpty);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
