/*
 * View binding for the login choice screen: a logo, two material buttons, and a LinearLayout
 * serving as a third option with its own icon, all under a LinearLayout root. inflate creates the
 * layout detached, optionally adds it to the parent, then bind looks up the five views in order
 * and keeps them as final fields. If any is absent, bind stops at that one and throws with its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of choose_login_method.
 */
public final class ChooseLoginMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton otpButton;

  @NonNull
  public final MaterialButton passwordButton;

  /**
   * A LinearLayout rather than a button; its icon is bound separately as ssoIcon.
   */
  @NonNull
  public final LinearLayout ssoButton;

  @NonNull
  public final ImageView ssoIcon;

  private ChooseLoginMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView logo,
      @NonNull MaterialButton otpButton,
      @NonNull MaterialButton passwordButton,
      @NonNull LinearLayout ssoButton,
      @NonNull ImageView ssoIcon) {
    this.rootView = rootView;
    this.logo = logo;
    this.otpButton = otpButton;
    this.passwordButton = passwordButton;
    this.ssoButton = ssoButton;
    this.ssoIcon = ssoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLoginMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attachToParent then adds it
    // to the parent.
    View root = inflater.inflate(R.layout.choose_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLoginMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otpButton;
      MaterialButton otpButton = ViewBindings.findChildViewById(rootView, id);
      if (otpButton == null) {
        break missingId;
      }

      id = R.id.passwordButton;
      MaterialButton passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.ssoButton;
      LinearLayout ssoButton = ViewBindings.findChildViewById(rootView, id);
      if (ssoButton == null) {
        break missingId;
      }

      id = R.id.ssoIcon;
      ImageView ssoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssoIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout, and throws
      // ClassCastException otherwise.
      return new ChooseLoginMethodBinding((LinearLayout) rootView, logo, otpButton, passwordButton, ssoButton, ssoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view of the five is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
