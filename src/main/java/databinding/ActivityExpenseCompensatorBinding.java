/*
 * Binds activity_expense_compensator, whose LinearLayout root is exposed both as rootView and as
 * compensatorContainer and which needs only one child, viewPager. inflate builds the layout and
 * passes the root to bind; if no view with the pager's ID is found, bind throws a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_expense_compensator.
 */
public final class ActivityExpenseCompensatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout compensatorContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind calls it, after the pager lookup has succeeded.
   */
  private ActivityExpenseCompensatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout compensatorContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.compensatorContainer = compensatorContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseCompensatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseCompensatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only gives layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_expense_compensator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseCompensatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout compensatorContainer = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityExpenseCompensatorBinding((LinearLayout) rootView, compensatorContainer, viewPager);
    }
    // Only one lookup can break out, so id here is always the viewPager ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
