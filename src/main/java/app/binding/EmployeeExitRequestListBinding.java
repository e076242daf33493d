/*
 * Gives typed access to the exit-request list screen: a header, a progress bar, a recycler view
 * and an included empty-state panel under a LinearLayout root. inflate always inflates without
 * attaching and adds the root itself if asked, so both paths end in bind. bind looks up each
 * required child by id and throws with the name of the first one it cannot find.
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
 * Typed references to the views of employee_exit_request_list.
 */
public final class EmployeeExitRequestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the included empty-state layout, so its inner views are reached through that binding
   * rather than as a bare view.
   */
  @NonNull
  public final EmptyStateBinding2 noDataLayout;

  private EmployeeExitRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull ProgressBar loadingLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 noDataLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeExitRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeExitRequestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // adding it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.employee_exit_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeExitRequestListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing; the order is header, progress bar, list, then empty panel.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutView == null) {
        break missingId;
      }
      EmptyStateBinding2 noDataLayout = EmptyStateBinding2.bind(noDataLayoutView);

      return new EmployeeExitRequestListBinding((LinearLayout) rootView, headerLayout, loadingLayout, recyclerView, noDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the list fails with the resource name of R.id.recyclerView, in
    // package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
