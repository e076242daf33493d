/*
 * Wraps the attendance clock-in request list layout. inflate builds it, and bind looks up the
 * error and no-data layouts, the recycler, the skeleton scroll view, the shimmer container and the
 * message text by id. A missing view aborts bind with an exception naming its resource, so a
 * layout that drops or renames one of these ids fails as soon as the binding is made.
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

public final class ShimmerRecyclerBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final LinearLayout contentLayout;

  public final TextOnlyBinding includedHeader;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final ShimmerFrameLayout shimmerView;

  public final TextView textEmpty;

  private ShimmerRecyclerBinding(LinearLayout rootView, LinearLayout container,
      LinearLayout contentLayout, TextOnlyBinding includedHeader,
      RecyclerView recyclerView, ScrollView scrollView,
      ShimmerFrameLayout shimmerView, TextView textEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.textEmpty = textEmpty;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShimmerRecyclerBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ShimmerRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below, which throws NullPointerException when attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.activity_attendance_clock_in_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and each sets id first, so the exception names the first view
   * that is absent.
   */
  public static ShimmerRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout parentLayout = (LinearLayout) rootView;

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
      // The no-data view is not stored directly; it is wrapped in a TextOnlyBinding that callers
      // reach through includedHeader.
      TextOnlyBinding binding_includedHeader = TextOnlyBinding.bind(includedHeader);

      id = R.id.recyclerViewAttendanceRequest;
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

      // rootView and container hold the same LinearLayout, while contentLayout holds the
      // linearLayoutErrorMessage view.
      return new ShimmerRecyclerBinding((LinearLayout) rootView, parentLayout, contentLayout,
          binding_includedHeader, recyclerView, scrollView, shimmerView, textEmpty);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
