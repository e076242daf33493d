/*
 * Binds the views of R.layout.activity_directory. inflate builds the tree and passes its root to
 * bind, which finds eight required views by ID and wraps one of them in a ListHeaderBinding. bind
 * then passes all of them, together with the root, to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that ID, so a returned binding has every
 * field set. As in ShimmerListBinding, headerLayout is the root itself, not a child found by ID.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.hrms.ixnodor.R;

public final class EmptyListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds a nested binding, not a view: bind passes the view found at R.id.layoutNoInternet to
   * ListHeaderBinding.bind and keeps the result.
   */
  @NonNull
  public final ListHeaderBinding emptyStateInclude;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView messageText;

  private EmptyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage,
      @NonNull ListHeaderBinding emptyStateInclude, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.emptyStateInclude = emptyStateInclude;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters. The view is added to parent below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing-view check.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.directoryRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.imageViewOptional;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View emptyStateInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateInclude == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the remaining lookups, so a failure inside
      // ListHeaderBinding.bind comes ahead of any later missing ID here.
      ListHeaderBinding binding_emptyStateInclude = ListHeaderBinding.bind(emptyStateInclude);

      id = R.id.linearLayoutMessage;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoData;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewSkeleton;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as headerLayout, so getRoot() and headerLayout
      // return the same object.
      return new EmptyListBinding((LinearLayout) rootView, headerLayout, recyclerView, iconImage,
          binding_emptyStateInclude, contentLayout, footerLayout, scrollView, shimmerLayout,
          messageText);
    }
    // id still holds the ID assigned just before the break, which is the missing one. Example: a
    // tree without R.id.scrollViewSkeleton gets past five lookups and produces a message naming
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
