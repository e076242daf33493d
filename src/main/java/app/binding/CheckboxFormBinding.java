/*
 * Binds a form layout with a submit button, three checkboxes, a rating bar, a spinner, a text
 * input, a title and an included bottom bar to typed fields. inflate loads the layout and always
 * ends in bind. bind looks each required view up in order and fails with a NullPointerException
 * naming the first absent id. The included bottom bar is found as a plain view and wrapped in its
 * own BottomBarBinding, so this binding holds a nested one. The root LinearLayout doubles as
 * leftContainer and as the value returned by getRoot.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckboxFormBinding {

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding for the included bottom bar, built by BottomBarBinding.bind from the view found
   * under R.id.bottom_bar; its views are reached through this object.
   */
  @NonNull
  public final BottomBarBinding includedBinding;

  /**
   * Same object as leftContainer, because bind passes the root for both constructor arguments.
   */
  private final LinearLayout rootLayout;

  private CheckboxFormBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull MaterialButton submitButton,
      @NonNull AppCompatCheckBox firstCheckBox,
      @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull AppCompatCheckBox thirdCheckBox,
      @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer,
      @NonNull AppCompatRatingBar ratingBar,
      @NonNull RelativeLayout footerLayout,
      @NonNull Spinner spinner,
      @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText,
      @NonNull BottomBarBinding includedBinding) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.ratingBar = ratingBar;
    this.footerLayout = footerLayout;
    this.spinner = spinner;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.includedBinding = includedBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attachment is
    // handled here. With attachToParent true the parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_checkbox_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxFormBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw, and id then holds the id that failed. The order is
    // submit button, checkboxes, right container, rating bar, footer, spinner, input field, input
    // layout, title, bottom bar.
    missingId: {
      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.first_checkbox;
      AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_checkbox;
      AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.third_checkbox;
      AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      // The root layout also serves as the left container
      LinearLayout leftContainer = (LinearLayout) rootView;

      // No lookup is done for leftContainer because it is the root itself, which is taken by cast
      // instead of a child search.
      id = R.id.right_container;
      LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The title field comes from R.id.header_text, so a missing title reports that id.
      id = R.id.header_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // Looked up as a plain View because reading the included layout is left to BottomBarBinding;
      // this null check only covers the include itself being absent.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The nested binding is built before the constructor call, so any exception thrown inside
      // BottomBarBinding.bind propagates out of this method.
      BottomBarBinding binding_includedBinding = BottomBarBinding.bind(includedBinding);

      // leftContainer is passed twice, first as rootLayout and then as the leftContainer field, so
      // both refer to the same LinearLayout.
      return new CheckboxFormBinding(leftContainer, submitButton, firstCheckBox,
          secondCheckBox, thirdCheckBox, leftContainer, rightContainer, ratingBar, footerLayout,
          spinner, inputField, inputLayout, titleText, binding_includedBinding);
    }
    // Example: if the spinner is missing, every earlier check passed and id still equals
    // R.id.spinner. The exception message then ends with that id's resource name, and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
