/*
 * Wraps an inflated activity_personal tree so callers reach its root LinearLayout and its
 * ViewPager through typed fields instead of repeated lookups. Either inflate overload builds the
 * tree from the layout resource and hands it to bind, or a caller passes an existing tree straight
 * to bind. bind returns a complete instance or throws, so a binding never holds a null view.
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
 * Typed references to the views of activity_personal.
 */
public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while parent still supplies layout
    // params; the root is then added by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPersonalBinding((LinearLayout) rootView, mainContent, viewPager);
    }
    // id still holds R.id.viewPager after the break, so the message names that view in its
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
