/*
 * View binding for the check list layout: its root LinearLayout is also exposed as
 * checkListConatiner, and the only child looked up is a ViewPager. inflate creates the layout
 * detached, adds it to the parent when asked, then bind finds the pager or throws naming the
 * missing id.
 */
package app.binding;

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
 * Typed references to the views of check_list.
 */
public final class CheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout checkListConatiner;

  @NonNull
  public final ViewPager viewPager;

  private CheckListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkListConatiner,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.checkListConatiner = checkListConatiner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the layout root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container itself; findChildViewById searches only below the root, so the
      // root is cast instead of looked up.
      LinearLayout checkListConatiner = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CheckListBinding((LinearLayout) rootView, checkListConatiner, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
