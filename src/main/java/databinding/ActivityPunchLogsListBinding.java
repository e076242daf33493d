/*
 * Binds the activity_punch_logs_list tree: a LinearLayout holding two progress bars, a
 * RecyclerView and an included empty-state block. bind looks up the four children in order and
 * wraps the included block in its own EmptyStateBinding2, so a caller reaches the nested views
 * through emptyLayout. An instance exists only after every lookup succeeds.
 */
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
 * Typed references to the views of activity_punch_logs_list.
 */
public final class ActivityPunchLogsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the included view rather than a plain View; the views inside the
   * include are reached through its fields.
   */
  @NonNull
  public final EmptyStateBinding2 emptyLayout;

  @NonNull
  public final ProgressBar footerView;

  private ActivityPunchLogsListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressView,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyStateBinding2 emptyLayout,
      @NonNull ProgressBar footerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchLogsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunchLogsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so inflate returns the layout root; the manual addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_punch_logs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunchLogsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // The include is first found as a plain View under its include id, and only after the null
      // check is it handed to EmptyStateBinding2.bind.
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      EmptyStateBinding2 emptyLayout = EmptyStateBinding2.bind(emptyLayoutView);

      id = R.id.footerView;
      // footerView is looked up after the include is bound, so a layout missing both emptyLayout
      // and footerView reports emptyLayout, the first miss.
      ProgressBar footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups; a root of another class
      // throws ClassCastException.
      return new ActivityPunchLogsListBinding((LinearLayout) rootView, progressView, recyclerView, emptyLayout, footerView);
    }
    // id holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
