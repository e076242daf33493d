/*
 * Binds the fragment_shimmer_list layout to typed fields: a content area, an included placeholder,
 * a recycler list, a scroll view, a shimmer frame and a title. inflate loads the layout and passes
 * the new root to bind. bind looks each required view up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The placeholder becomes a nested
 * TextOnlyBinding, and the root LinearLayout is used as both rootLayout and container.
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

public final class ShimmerListBinding2 {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Built by TextOnlyBinding.bind from the view found under R.id.placeholder, so the placeholder's
   * own views are reached through this nested object.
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
   * Holds the same view as container, because bind casts the root for each.
   */
  private final LinearLayout rootLayout;

  private ShimmerListBinding2(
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
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The explicit addView below
    // runs only for attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shimmer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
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
      // Found as a plain View and handed straight to TextOnlyBinding.bind, so an exception from
      // that nested bind propagates before the list and later views are checked.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      TextOnlyBinding placeholderBinding = TextOnlyBinding.bind(placeholder);

      // The list here comes from R.id.recycler_view, and that id is the one reported when the list
      // is missing.
      id = R.id.recycler_view;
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

      // The second cast of rootView gives rootLayout, so getRoot and container return the same
      // LinearLayout.
      return new ShimmerListBinding2((LinearLayout) rootView, container, contentLayout,
          placeholderBinding, recyclerView, scrollView, shimmerLayout, titleText);
    }
    // Example: if only the shimmer frame is missing, the earlier lookups succeeded and id equals
    // R.id.shimmer_layout. The message then carries that id's resource name, and the title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
