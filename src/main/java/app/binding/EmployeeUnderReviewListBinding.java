/*
 * Gives typed access to the list of employees under review: a LinearLayout root that is itself the
 * list container, a recycler view and an included empty-state panel. inflate builds the tree
 * without attaching and adds it to parent if asked. bind then looks up the two children by id and
 * throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of employee_under_review_list.
 */
public final class EmployeeUnderReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBinding2 emptyView;

  private EmployeeUnderReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empListContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 emptyView) {
    this.rootView = rootView;
    this.empListContainer = empListContainer;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeUnderReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeUnderReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_under_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeUnderReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so empListContainer and getRoot return the same view; a
      // root that is not a LinearLayout makes this cast throw ClassCastException.
      LinearLayout empListContainer = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after the recycler view was found, so an exception naming emptyView means the
      // list was present.
      id = R.id.emptyView;
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      // Binding the included panel exposes its inner views through EmptyStateBinding2 instead of a
      // bare view.
      EmptyStateBinding2 emptyView = EmptyStateBinding2.bind(emptyViewView);

      return new EmployeeUnderReviewListBinding((LinearLayout) rootView, empListContainer, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
