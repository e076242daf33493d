/*
 * Binds the tab_pager layout: an app bar with a toolbar and tabs over a pager, plus an included
 * layout wrapped in its own EmptyStateBinding2. inflate creates the tree, and bind resolves the
 * children by id in order, throwing with the name of the first missing id. The root LinearLayout
 * doubles as contentFrame.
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

public final class TabPagerBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final LinearLayout contentFrame;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the included layout's views
   * through its fields.
   */
  public final EmptyStateBinding2 tabContent;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final NonSwipeableViewPager pager;

  private TabPagerBinding(LinearLayout rootView, AppBarLayout appBar,
      LinearLayout contentFrame, EmptyStateBinding2 tabContent, TabLayout tabs, Toolbar toolbar,
      NonSwipeableViewPager pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.tabContent = tabContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the tab_pager root itself is returned for bind; addView attaches it
    // afterwards, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding bind(View rootView) {
    // On failure, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // contentFrame is the root taken by cast, so it needs no lookup and cannot be reported
      // missing.
      LinearLayout contentFrame = (LinearLayout) rootView;

      id = R.id.tab_content;
      // Found as a plain View because it is the root of an included layout; its inner views are
      // resolved by EmptyStateBinding2.bind.
      View tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when tabs,
      // toolbar or pager later prove missing and the method throws.
      EmptyStateBinding2 binding_tabContent = EmptyStateBinding2.bind(tabContent);

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, appBar, contentFrame, binding_tabContent,
          tabs, toolbar, pager);
    }
    // The message carries the package-qualified name of whichever id was looked up last, which is
    // the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
