/*
 * Wraps the pay slip screen layout. inflate builds it from activity_pay_slip, and bind finds the
 * app bar, the included empty-state layout, the tab layout, the toolbar and the non-swipeable view
 * pager by id. The first absent view aborts bind with an exception naming its resource, so a
 * returned binding has every field filled.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.hrms.ixnodor.NonSwipeableViewPager;
import io.hrms.ixnodor.R;

public final class TabbedPagerBinding4 {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final EmptyStateBinding2 includeHeader;

  public final LinearLayout parentLayout;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final NonSwipeableViewPager viewPager;

  private TabbedPagerBinding4(LinearLayout rootView, AppBarLayout appBar,
      EmptyStateBinding2 includeHeader, LinearLayout parentLayout,
      TabLayout tabLayout, Toolbar toolbar,
      NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includeHeader = includeHeader;
    this.parentLayout = parentLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabbedPagerBinding4 inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static TabbedPagerBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params and the view is
    // added below when requested.
    View root = inflater.inflate(R.layout.activity_pay_slip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabbedPagerBinding4 bind(View rootView) {
    int id;
    // Each lookup sets id before searching: appbar, layoutEmptyState, tabLayoutPaySlip,
    // toolbarPaySlip, viewPagerPaySlip. A break therefore leaves id on the first view that is
    // missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The empty-state view is kept only as an EmptyStateBinding2 wrapper, reached through
      // includeHeader.
      EmptyStateBinding2 binding_includeHeader = EmptyStateBinding2.bind(includeHeader);

      // Cast after two lookups, so a root that is not a LinearLayout but lacks appbar or
      // layoutEmptyState reports the missing view before failing this cast.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tabLayoutPaySlip;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarPaySlip;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerPaySlip;
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and parentLayout end up as the same LinearLayout object.
      return new TabbedPagerBinding4((LinearLayout) rootView, appBar, binding_includeHeader,
          parentLayout, tabLayout, toolbar, viewPager);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
