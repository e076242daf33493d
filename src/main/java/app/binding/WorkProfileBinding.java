/*
 * Typed references to the work_profile views: the root LinearLayout, exposed both by getRoot and
 * as workProfileContainer, and the ViewPager inside it. inflate builds the layout and hands the
 * root to bind. bind throws, naming the id, if the ViewPager is absent.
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
 * Typed references to the views of work_profile.
 */
public final class WorkProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout workProfileContainer;

  @NonNull
  public final ViewPager viewPager;

  private WorkProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout workProfileContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.workProfileContainer = workProfileContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. It must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.work_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, because the container is the root; a different root type
      // throws ClassCastException.
      LinearLayout workProfileContainer = (LinearLayout) rootView;

      id = R.id.viewPager;
      // Searched among the root's descendants; a null result leaves the block with id still set to
      // viewPager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WorkProfileBinding((LinearLayout) rootView, workProfileContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
