/*
 * Binds a view tree the caller has already inflated. Its root must be a RelativeLayout containing
 * an AppBarLayout, a Toolbar, a BottomNavigationView and an included block, which is wrapped in
 * its own ShimmerLayoutBinding. The binding is built through bind from that root: it checks each
 * child in order and throws, naming the first missing id, or returns the binding with all four
 * fields set.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.hrms.ixnodor.R;

public final class MainAppBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is a nested binding, not a view: bind builds it by calling ShimmerLayoutBinding.bind on
   * the view found under toolbar_content.
   */
  @NonNull
  public final ShimmerLayoutBinding toolbarContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Toolbar toolbar;

  private MainAppBarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShimmerLayoutBinding toolbarContent,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarContent = toolbarContent;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainAppBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind is never given null. It also
      // runs before bottom_navigation and toolbar are looked up.
      ShimmerLayoutBinding binding_toolbarContent = ShimmerLayoutBinding.bind(toolbarContent);

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all four children are found, so a wrong root
      // type throws ClassCastException only when every child is present.
      return new MainAppBarBinding((RelativeLayout) rootView, appBar, binding_toolbarContent,
          bottomNavigation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
