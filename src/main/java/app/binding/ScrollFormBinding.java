/*
 * Typed view holder for the scroll form layout. bind finds four child views by id and reuses the
 * root ScrollView as scrollView, so getRoot() and scrollView refer to the same object. A missing
 * view stops the lookups and throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ScrollFormBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * The same object as the root; bind assigns it from rootView instead of looking it up.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final TextView labelText;

  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull ScrollView scrollView, @NonNull LinearLayout formLayout,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomSpinner spinner,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.formLayout = formLayout;
    this.sectionLayout = sectionLayout;
    this.spinner = spinner;
    this.labelText = labelText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView itself comes back for bind; the parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing id is reported; findChildViewById
      // checks descendants only, never the root.
      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // A cast instead of a lookup, with id left at submitButton, so this step cannot break out; a
      // non-ScrollView root throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.formLayout;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      RelativeLayout sectionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      // Cast to the project's CustomSpinner, so the XML view under this id must be that class or a
      // subclass.
      id = R.id.spinner;
      CustomSpinner spinner = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as scrollView.
      return new ScrollFormBinding((ScrollView) rootView, submitButton, scrollView, formLayout,
          sectionLayout, spinner, labelText);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
