/*
 * View binding for R.layout.layout_title, a LinearLayout root with one TextView. inflate builds
 * the tree and calls bind, which casts the root and resolves the single child id, throwing an
 * error that names the id if it is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.hrms.ixnodor.R;

public final class TitleLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, which is private; callers reach the root through this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  private TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the parent only informs the layout params, and addView then needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textViewMsg;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TitleLayoutBinding((LinearLayout) rootView, container, titleView);
    }
    // Reached only through break, where id is R.id.textViewMsg, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
