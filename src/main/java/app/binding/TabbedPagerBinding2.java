/*
 * Collects the app bar, toolbar, tabs, the NonSwipeableViewPager and an included empty-state
 * layout of R.layout.tabbed_pager into one object. bind finds each view by id and creates the
 * instance only when all are present, otherwise it throws with the resource name of the first
 * missing id. The inflate overloads inflate the layout and pass its root to bind, and getRoot and
 * contentLayout hold the same LinearLayout.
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

public final class TabbedPagerBinding2 {
  private final LinearLayout root;

  public final AppBarLayout appBar;

  public final LinearLayout contentLayout;

  /**
   * Bound from the view with id empty_state via EmptyStateBinding2.bind, which reports any missing
   * view inside that include itself.
   */
  public final EmptyStateBinding2 includedBinding;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final NonSwipeableViewPager viewPager;

  private TabbedPagerBinding2(LinearLayout rootView, AppBarLayout appBar,
      LinearLayout contentLayout, EmptyStateBinding2 includedBinding, TabLayout tabLayout,
      Toolbar toolbar, NonSwipeableViewPager viewPager) {
    this.root = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.includedBinding = includedBinding;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static TabbedPagerBinding2 bind(View rootView) {
    // The lookup order is appBar, empty_state, tabLayout, toolbar, viewPager; id always holds the
    // current one, so e.g. a layout lacking both toolbar and viewPager is reported as missing
    // toolbar only.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root serves as contentLayout without a lookup; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.empty_state;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_includedBinding = EmptyStateBinding2.bind(includedBinding);

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedPagerBinding2((LinearLayout) rootView, appBar, contentLayout,
          binding_includedBinding, tabLayout, toolbar, viewPager);
    }
    // Reached only via a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TabbedPagerBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabbedPagerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root; when attachToParent is
    // true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
