package databinding;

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

import app.binding.EmptyStateBinding2;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_auto_request_list.
 */
public final class ActivityAutoRequestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBinding2 emptyLayout;

  private ActivityAutoRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingView,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 emptyLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoRequestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoRequestListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      EmptyStateBinding2 emptyLayout = EmptyStateBinding2.bind(emptyLayoutView);

      return new ActivityAutoRequestListBinding((LinearLayout) rootView, loadingView, contentLayout, recyclerView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
