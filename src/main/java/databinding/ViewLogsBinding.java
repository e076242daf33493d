/*
 * Holds typed references to the view_logs layout: its LinearLayout root, a RecyclerView and an
 * EmptyStateBinding2 for the emptyState view. Both inflate overloads end in bind, which checks
 * recyclerView before emptyState and throws a NullPointerException naming the first id it cannot
 * find. The root is exposed twice, as viewLogsContainer and through getRoot, and both hold the
 * same LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.EmptyStateBinding2;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of view_logs.
 */
public final class ViewLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewLogsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBinding2 emptyState;

  private ViewLogsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewLogsContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 emptyState) {
    this.rootView = rootView;
    this.viewLogsContainer = viewLogsContainer;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is cast instead of searched for. A root that is
      // not a LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout viewLogsContainer = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // This view is found as a plain View because it is passed on to EmptyStateBinding2.bind
      // rather than stored directly.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyStateBinding2 emptyState = EmptyStateBinding2.bind(emptyStateView);

      return new ViewLogsBinding((LinearLayout) rootView, viewLogsContainer, recyclerView, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
