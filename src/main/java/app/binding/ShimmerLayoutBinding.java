/*
 * Binds the views of an already inflated tree with a RelativeLayout root: a FrameLayout, a
 * LinearLayout, a ShimmerFrameLayout, and an included layout wrapped in its own ListHeaderBinding.
 * bind is the only way to create it. It resolves the four ids in order and throws at the first one
 * that is absent, naming its resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.hrms.ixnodor.R;

public final class ShimmerLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds the included layout's binding rather than its raw view; the included views are reached
   * through this object.
   */
  @NonNull
  public final ListHeaderBinding progressBinding;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ShimmerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ListHeaderBinding progressBinding,
      @NonNull LinearLayout linearContainer, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.progressBinding = progressBinding;
    this.linearContainer = linearContainer;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View; ListHeaderBinding.bind decides what it requires of it.
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      // included layout gets its own binding
      ListHeaderBinding binding_progressBinding = ListHeaderBinding.bind(progressBinding);

      // Any exception thrown by ListHeaderBinding.bind above is not caught here, so it ends
      // binding before this lookup runs.
      id = R.id.linearLayoutSkeleton;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException at this point.
      return new ShimmerLayoutBinding((RelativeLayout) rootView, frameContainer,
          binding_progressBinding, linearContainer, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
