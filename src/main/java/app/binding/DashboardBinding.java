/*
 * Gives typed access to the views of the dashboard layout. inflate creates the layout and hands
 * its root to bind. bind looks up each required child by id, wraps the two included layouts in
 * their own binding classes and builds an instance holding all the references. If a child is
 * missing, bind throws a NullPointerException naming the first absent id, so a returned binding
 * holds a view for every lookup. The root itself must be a LinearLayout and is stored both as the
 * private root and as container.
 */
package app.binding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding {
  /**
   * Returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Wraps the included header layout: built by HeaderBinding2.bind on the included view, so its
   * children are reached through this binding, not through a raw view.
   */
  @NonNull
  public final HeaderBinding2 headerBinding;

  /**
   * Wraps the included footer layout, built by FooterBinding.bind in the same way as the header.
   */
  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final LinearLayout section6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DashboardBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout container,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull HeaderBinding2 headerBinding, @NonNull FooterBinding footerBinding,
      @NonNull LinearLayout section1, @NonNull LinearLayout section2,
      @NonNull LinearLayout section3, @NonNull LinearLayout section4,
      @NonNull LinearLayout section5, @NonNull LinearLayout section6,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.container = container;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that is exposed as container, since bind passes the root for both
    // fields.
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so LayoutInflater can still build layout params from parent; the
    // view is added by hand only when asked. parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing a required id throws here.
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; the return
    // inside it is reached only when every lookup has found a view.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById searches beneath rootView; the cast throws ClassCastException if the
      // view with this id has a different type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast directly with no lookup, so bind throws ClassCastException for a root
      // that is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // The include is found as a plain View and then wrapped by its own binding class.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, before the later lookups; if a later id
      // is missing, this binding is discarded with the exception.
      HeaderBinding2 binding_headerBinding = HeaderBinding2.bind(headerBinding);

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      id = R.id.section1;
      LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section3;
      LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.section4;
      LinearLayout section4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = R.id.section5;
      LinearLayout section5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section5 == null) {
        break missingId;
      }

      id = R.id.section6;
      LinearLayout section6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // container is passed twice: once as the private root and once as the public container
      // field.
      return new DashboardBinding(container, refreshLayout, container, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          binding_headerBinding, binding_footerBinding, section1, section2, section3, section4,
          section5, section6, recyclerView, scrollView, shimmerLayout, titleText, subtitleText,
          descriptionText, footerText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // missing titleText by its resource name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
