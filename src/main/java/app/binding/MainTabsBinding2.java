/*
 * Gives typed access to the views of the main_tabs layout: an app bar, a toolbar, a tab layout, a
 * view pager and an included section wrapped by EmptyStateBinding2. inflate builds the layout and
 * passes the root to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first id it cannot find. The root must be a LinearLayout and is stored both as rootView and
 * as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.hrms.ixnodor.NonSwipeableViewPager;
import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Wraps the included toolbarSection layout; built by EmptyStateBinding2.bind on the included
   * view.
   */
  @NonNull
  public final EmptyStateBinding2 toolbarSection;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private MainTabsBinding2(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EmptyStateBinding2 toolbarSection, @NonNull LinearLayout container,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarSection = toolbarSection;
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent still supplies layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbarSection;
      // Found as a plain View and wrapped at once, before the remaining lookups run.
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_toolbarSection = EmptyStateBinding2.bind(toolbarSection);

      // Cast, not looked up, so a root of any other type throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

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

      // container fills both the private root and the public container field.
      return new MainTabsBinding2(container, appBar, binding_toolbarSection, container,
          tabLayout, toolbar, viewPager);
    }
    // getResourceName makes the message show the missing id by its resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
