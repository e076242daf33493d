/*
 * Gives typed access to the ViewPager and the deviceIdButton TextView of login_main, which sit
 * under a LinearLayout root. bind finds both children by id in order and throws, naming the first
 * one missing. The inflate methods inflate the layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of login_main.
 */
public final class LoginMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView deviceIdButton;

  private LoginMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager,
      @NonNull TextView deviceIdButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.deviceIdButton = deviceIdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: if both views are absent, the message names viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.deviceIdButton;
      TextView deviceIdButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginMainBinding((LinearLayout) rootView, viewPager, deviceIdButton);
    }
    // id is the last one tried, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
