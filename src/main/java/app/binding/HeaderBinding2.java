/*
 * Wraps the inflated status-strip layout, whose root LinearLayout also serves as the status
 * container, and finds its retry button by ID. Both inflate overloads end in bind, which throws if
 * the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Status strip of the dashboard: a container with a retry button.
 */
public final class HeaderBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final MaterialButton retryButton;

  private HeaderBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusContainer,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.statusContainer = statusContainer;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then adding the view lets the parent supply the layout
    // parameters. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.header_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is also the container, so a root that is not a LinearLayout fails this cast.
      LinearLayout statusContainer = (LinearLayout) rootView;

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        // Leaves the block with id still holding the missing view's ID, which the message below
        // uses.
        break missingId;
      }

      return new HeaderBinding2((LinearLayout) rootView, statusContainer, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
