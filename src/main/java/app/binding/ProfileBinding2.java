/*
 * Typed view holder for the profile layout, whose root is a LinearLayout. bind resolves the direct
 * views by id, wraps the two included layouts through their own bind methods, and reuses the root
 * as actionsLayout. Any null lookup breaks out and throws a NullPointerException naming that id,
 * while anything thrown by an included layout's bind leaves the method directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of profile2, including two included layouts that are wrapped in their own
 * bindings.
 */
public final class ProfileBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final IncludeHeaderBinding headerInclude;

  @NonNull
  public final FooterBinding footerInclude;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomSpinner spinner;

  /**
   * Holds the view with id titleText; the constructor stores its titleText parameter here under
   * this name.
   */
  @NonNull
  public final TextView textViewSelectDate;

  @NonNull
  public final TextView subtitleText;

  private ProfileBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView photoImage, @NonNull IncludeHeaderBinding headerInclude,
      @NonNull FooterBinding footerInclude, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout actionsLayout, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout contentLayout, @NonNull CustomSpinner spinner,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.photoImage = photoImage;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.bodyLayout = bodyLayout;
    this.actionsLayout = actionsLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.spinner = spinner;
    this.textViewSelectDate = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.profile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported; findChildViewById
      // searches only descendants, never the root itself.
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      // The include is found as a plain View and wrapped by IncludeHeaderBinding.bind; only a null
      // result here goes through the break.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      IncludeHeaderBinding headerInclude1 = IncludeHeaderBinding.bind(headerInclude);

      id = R.id.footerInclude;
      // Handled the same way as the header include, using FooterBinding.bind.
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      FooterBinding footerInclude1 = FooterBinding.bind(footerInclude);

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself serves as actionsLayout, so this step
      // cannot trigger the break.
      LinearLayout actionsLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.profileContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.profileSpinner;
      CustomSpinner spinner = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This view becomes the textViewSelectDate field.
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException after
      // all lookups have passed.
      return new ProfileBinding2((LinearLayout) rootView, actionButton, photoImage, headerInclude1,
          footerInclude1, bodyLayout, actionsLayout, scrollView, contentLayout, spinner, titleText,
          subtitleText);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
