/*
 * Binds the activity_rejected_request tree, a LinearLayout root with one RecyclerView. inflate
 * builds the tree from the layout and passes it to bind, and bind either returns an instance
 * holding both views or throws when the RecyclerView id is absent.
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

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_rejected_request.
 */
public final class ActivityRejectedRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRejectedRequestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectedRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root; the addView below needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rejected_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectedRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The result is cast to RecyclerView, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds.
      return new ActivityRejectedRequestBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only by the break, with id still R.id.recyclerView, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
