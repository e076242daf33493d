/*
 * Holds the views of attendance_regularize_list: a progress bar, a content container, a list and
 * an included empty-state layout. bind looks the four up by id in that order and stops at the
 * first one missing, with a NullPointerException naming its resource name. The empty state is
 * wrapped in its own EmptyStateBinding2, so its inner views are reached through that nested
 * binding.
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
 * Typed references to the views of attendance_regularize_list.
 */
public final class AttendanceRegularizeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included empty-state layout rather than a single view.
   */
  @NonNull
  public final EmptyStateBinding2 emptyState;

  /**
   * Private, so every instance comes from bind with all five references set.
   */
  private AttendanceRegularizeListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressView,
      @NonNull LinearLayout contentView,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 emptyState) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceRegularizeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceRegularizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only resolves layout parameters; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attendance_regularize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceRegularizeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Looked up as a plain View because only the root of the included layout carries this id;
      // its children are bound in the next step.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The inner views of the empty state are resolved by EmptyStateBinding2.bind against that
      // included root.
      EmptyStateBinding2 emptyState = EmptyStateBinding2.bind(emptyStateView);

      // The cast requires the layout root to be a LinearLayout.
      return new AttendanceRegularizeListBinding((LinearLayout) rootView, progressView, contentView, recyclerView, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
