/*
 * Holds the views of a screen with an app bar, toolbar, tab layout and ViewPager under a
 * LinearLayout root. bind looks up the four children by id and exposes the root twice, through
 * getRoot and as content. A missing child makes it throw a NullPointerException naming the id.
 * Both inflate methods create the layout and go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class ToolbarTabsBinding2 {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final ViewPager viewPager;

  public final LinearLayout content;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  private ToolbarTabsBinding2(LinearLayout rootView, AppBarLayout appBar, ViewPager viewPager,
      LinearLayout content, TabLayout tabLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.content = content;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarTabsBinding2 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run appBar, viewPager, tabLayout, toolbar, so when several are missing the message
    // names the earliest in that order.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast sits between lookups. A non-LinearLayout root with appBar and viewPager
      // present throws ClassCastException here, but if appBar is missing, that missing id is
      // reported first.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarTabsBinding2((LinearLayout) rootView, appBar, viewPager, content, tabLayout,
          toolbar);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarTabsBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarTabsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.toolbar_tabs, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
