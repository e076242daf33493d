/*
 * Binds the loan screen. inflate builds activity_loan and passes the root to bind, which uses the
 * root LinearLayout as loanMainContainer, finds the toolbar, tab layout and pager by ID, and binds
 * the emptyState view through EmptyStateBinding2. The binding is built only when every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the first ID that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.EmptyStateBinding2;
import com.google.android.material.tabs.TabLayout;
import io.hrms.ixnodor.NonSwipeableViewPager;
import io.hrms.ixnodor.R;

/**
 * Views of activity_loan: toolbar, loan tabs over a pager, and the empty-state panel.
 */
public final class ActivityLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loanMainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * A nested binding rather than a view: it wraps the emptyState view and is produced by
   * EmptyStateBinding2.bind.
   */
  @NonNull
  public final EmptyStateBinding2 emptyState;

  /**
   * Private; bind calls it only after all lookups succeed, so each field is non-null.
   */
  private ActivityLoanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loanMainContainer,
      @NonNull Toolbar toolbar,
      @NonNull TabLayout tabLayout,
      @NonNull NonSwipeableViewPager viewPager,
      @NonNull EmptyStateBinding2 emptyState) {
    this.rootView = rootView;
    this.loanMainContainer = loanMainContainer;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container, so a root that is not a LinearLayout fails at this cast with
      // ClassCastException.
      LinearLayout loanMainContainer = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it at the missing ID; with toolbar and
      // viewPager both absent, the toolbar ID is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Looked up as a plain View because the field holds a binding; if the view is absent, the
      // emptyState ID is reported like the others.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Anything thrown inside EmptyStateBinding2.bind comes out of this call directly, not
      // through the missingId exit below.
      EmptyStateBinding2 emptyState = EmptyStateBinding2.bind(emptyStateView);

      return new ActivityLoanBinding((LinearLayout) rootView, loanMainContainer, toolbar, tabLayout, viewPager, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
