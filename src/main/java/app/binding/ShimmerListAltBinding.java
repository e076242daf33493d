/*
 * Binds a shimmer list layout to typed fields: a content area, an included placeholder, a recycler
 * list, a scroll view, a shimmer frame and a title. inflate loads shimmer_list_alt and always ends
 * in bind. bind checks the required ids in order and throws a NullPointerException naming the
 * first missing one. The placeholder is found as a plain view and wrapped in its own
 * TextOnlyBinding. The root LinearLayout serves as both rootLayout and container.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListAltBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding built by TextOnlyBinding.bind from the view under R.id.placeholder.
   */
  @NonNull
  public final TextOnlyBinding placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as container; bind casts the one root view for both.
   */
  private final LinearLayout rootLayout;

  private ShimmerListAltBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container,
      @NonNull LinearLayout contentLayout,
      @NonNull TextOnlyBinding placeholder,
      @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShimmerListAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching with addView when attachToParent is
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_list_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListAltBinding bind(@NonNull View rootView) {
    // The root layout also serves as the container
    LinearLayout container = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // Taken as a plain View because reading its contents is left to TextOnlyBinding. The nested
      // bind runs right away, so any exception it throws propagates before the later ids are
      // checked.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      TextOnlyBinding placeholderBinding = TextOnlyBinding.bind(placeholder);

      // The list comes from R.id.shimmerRecyclerView, so that is the id reported when it is
      // absent.
      id = R.id.shimmerRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so rootLayout and container end up as the same
      // LinearLayout.
      return new ShimmerListAltBinding((LinearLayout) rootView, container, contentLayout,
          placeholderBinding, recyclerView, scrollView, shimmerLayout, titleText);
    }
    // Example: if the scroll view is missing, the content layout, placeholder and list were found
    // and id equals R.id.scroll_view. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
