/*
 * Binds the views of R.layout.activity_attendance_work_request_list. inflate builds the tree, and
 * bind finds six required views by ID, wraps the one at R.id.linearLayoutNoDataMessage in a
 * TextOnlyBinding, and passes everything with the root to the private constructor. A missing view
 * stops bind with a NullPointerException that names its ID, so a returned binding has every field
 * set. headerLayout and getRoot() refer to the same root LinearLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.hrms.ixnodor.R;

public final class ShimmerListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding that wraps the view at R.id.linearLayoutNoDataMessage, not the view itself.
   */
  @NonNull
  public final TextOnlyBinding progressInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  private ShimmerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextOnlyBinding progressInclude,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.progressInclude = progressInclude;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It may be null only when attachToParent is
    // false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.activity_attendance_work_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is reused and cast before any lookup, so a root of another class fails here with
      // ClassCastException.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.linearLayoutErrorMessage;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoDataMessage;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so any failure inside TextOnlyBinding.bind appears before
      // the later lookups run.
      TextOnlyBinding binding_progressInclude = TextOnlyBinding.bind(progressInclude);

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
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ShimmerListBinding((LinearLayout) rootView, headerLayout, contentLayout,
          binding_progressInclude, recyclerView, scrollView, shimmerLayout, titleText);
    }
    // Example: a tree without R.id.recyclerViewAttendanceRequest passes the first two lookups and
    // leaves id on that ID, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
