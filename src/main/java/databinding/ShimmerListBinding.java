/*
 * Holds typed references to the header LinearLayout, a ScrollView, a body LinearLayout and a
 * RecyclerView of the shimmer_list_notifications layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind, which finds each view by id below the root in the order header,
 * scroll view, body, list. It builds the binding only if all four exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of shimmer_list_notifications.
 */
public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ShimmerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout bodyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.bodyLayout = bodyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // without adding it. The addView call below adds it only when the caller asks.
    View root = inflater.inflate(R.layout.shimmer_list_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still names the missing view. For
    // example, a root that holds only headerLayout and scrollView fails on bodyLayout.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast makes bind accept only a LinearLayout root.
      return new ShimmerListBinding((LinearLayout) rootView, headerLayout, scrollView, bodyLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
