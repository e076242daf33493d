/*
 * Binds the tab screen layout's root LinearLayout and four descendant views into final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands it to bind.
 * bind looks each required view up by id and either returns a filled binding or throws, naming the
 * first id it could not find. The root is reused as the container field, so both fields refer to
 * the same LinearLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import io.hrms.ixnodor.R;

/**
 * Holds references only; it does no work after bind returns, and every field is set once in the
 * private constructor.
 */
public final class AppBarTabBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final ViewPager viewPager;

  public final LinearLayout container;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  private AppBarTabBinding(LinearLayout rootView, AppBarLayout appBar,
      ViewPager viewPager, LinearLayout container, TabLayout tabLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so no parent layout parameters are applied and
   * nothing is attached.
   */
  public static AppBarTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so root stays the inflated
    // layout rather than the parent; a null parent with attachToParent true fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_belri_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarTabBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still holding the
    // failing id, so lookups run in order and only the first missing one is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself, not a lookup; the cast throws ClassCastException if the view passed in is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sliding_tabs;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarTabBinding((LinearLayout) rootView, appBar, viewPager, container, tabLayout,
          toolbar);
    }
    // Turns the numeric id into its resource name for the message, so a missing toolbar reports
    // the toolbar's full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
