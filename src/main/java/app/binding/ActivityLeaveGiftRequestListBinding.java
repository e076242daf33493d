/*
 * Wraps an inflated activity_leave_gift_request_list tree in a holder with two progress bars, a
 * RecyclerView and a nested EmptyStateBinding2 for the placeholder. The inflate overloads inflate
 * the layout and call bind. bind checks each child by id in turn and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_leave_gift_request_list.
 */
public final class ActivityLeaveGiftRequestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object rather than a plain view; the placeholder's own views are reached through it.
   */
  @NonNull
  public final EmptyStateBinding2 placeholderBinding;

  @NonNull
  public final ProgressBar footerView;

  private ActivityLeaveGiftRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 placeholderBinding,
      @NonNull ProgressBar footerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.placeholderBinding = placeholderBinding;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveGiftRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveGiftRequestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to parent by hand, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_leave_gift_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveGiftRequestListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.placeholderBinding;
      // Found as a plain View and then wrapped by EmptyStateBinding2.bind, which resolves the
      // placeholder's own children; a failure there is raised by that call, not by the missing-id
      // path below.
      View placeholderBindingView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBindingView == null) {
        break missingId;
      }
      EmptyStateBinding2 placeholderBinding = EmptyStateBinding2.bind(placeholderBindingView);

      // Checked after the placeholder, so a missing placeholder is reported even if footerView is
      // also absent.
      id = R.id.footerView;
      ProgressBar footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast happens only once every lookup has passed.
      return new ActivityLeaveGiftRequestListBinding((LinearLayout) rootView, loadingView, recyclerView, placeholderBinding, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
