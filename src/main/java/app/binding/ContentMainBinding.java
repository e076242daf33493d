/*
 * Inflates or binds the extra-deduction layout and exposes its toolbar, app bar, tabs, view pager
 * and an included empty-state section as final fields. Both inflate overloads end in bind, which
 * looks each required child up by ID and either builds the binding or throws naming the first
 * child it could not find. The root LinearLayout is stored twice, as rootView and as container.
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

public final class ContentMainBinding {

   public final AppBarLayout appBar;

   public final LinearLayout container;

   /**
    * Wraps the included layoutEmptyState view, bound through EmptyStateBinding2.bind rather than
    * kept as a raw view.
    */
   public final EmptyStateBinding2 tabBinding;

   public final TabLayout tabs;

   public final Toolbar toolbar;

   public final NonSwipeableViewPager viewPager;

   private final LinearLayout rootView;

   private ContentMainBinding(LinearLayout rootView, AppBarLayout appBar,
       LinearLayout container, EmptyStateBinding2 tabBinding,
       TabLayout tabs, Toolbar toolbar, NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.tabBinding = tabBinding;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ContentMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply the root's layout
    // params while attaching is done by hand below; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_extra_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentMainBinding bind(View rootView) {
    // id holds the ID last looked up, so after any break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself serves as container; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.layoutEmptyState;
      View tabBinding = ViewBindings.findChildViewById(rootView, id);
      if (tabBinding == null) {
        break missingId;
      }
      EmptyStateBinding2 bindingEmptyStateBinding2 = EmptyStateBinding2.bind(tabBinding);

      id = R.id.tabLayoutExtraDeduction;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarExtraDeduction;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerExtraDeduction;
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ContentMainBinding(rootView_, appBar, rootView_,
          bindingEmptyStateBinding2, tabs, toolbar, viewPager);
    }
    // For example, if viewPagerExtraDeduction is absent, every earlier lookup has passed and the
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
