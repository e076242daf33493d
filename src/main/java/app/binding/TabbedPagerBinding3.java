/*
 * Binds the activity_salary_advance layout, whose root must be a LinearLayout, to an app bar, a
 * tab layout, a toolbar, a NonSwipeableViewPager and an included empty-state section wrapped in
 * EmptyStateBinding2. inflate ends in bind, which checks each child in a fixed order and throws
 * for the first one missing. container and the private rootView both refer to the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.hrms.ixnodor.NonSwipeableViewPager;
import io.hrms.ixnodor.R;

public final class TabbedPagerBinding3 {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final EmptyStateBinding2 header;

  public final LinearLayout container;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final NonSwipeableViewPager pager;

  private TabbedPagerBinding3(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EmptyStateBinding2 header, @NonNull LinearLayout container,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull NonSwipeableViewPager pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.container = container;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by hand so it, not the
    // parent, is passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_salary_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding3 bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. For example, a missing toolbarSalaryAdvance is
    // reported by name even though appbar, layoutEmptyState and tabLayoutSalaryAdvance were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Only the include's own view is checked here; its contents are resolved by
      // EmptyStateBinding2.bind.
      EmptyStateBinding2 headerBinding = EmptyStateBinding2.bind(header);

      // container is the root itself, taken without a lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tabLayoutSalaryAdvance;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarSalaryAdvance;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerSalaryAdvance;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabbedPagerBinding3((LinearLayout) rootView, appBar, headerBinding, container,
          tabs, toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
