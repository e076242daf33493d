/*
 * Binds the profile_form layout: a LinearLayout root with a content layout, four rows, three
 * images, a spinner, three text inputs with three input layouts, seven labels and a submit button.
 * inflate builds the tree, and bind resolves all 23 child views by id in a fixed order, throwing
 * on the first one missing. Only a complete lookup reaches the private constructor, so every
 * public field of a returned binding is set.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;

public final class ProfileFormBinding2 {
  /**
   * rootView and formLayout hold the same LinearLayout, so getRoot() and formLayout refer to one
   * view.
   */
  private final LinearLayout rootView;

  public final MaterialButton submitButton;

  public final LinearLayout contentLayout;

  public final LinearLayout formLayout;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final Spinner spinner;

  public final TextInputEditText inputOne;

  public final TextInputEditText inputTwo;

  public final TextInputEditText inputThree;

  public final TextInputLayout layoutOne;

  public final TextInputLayout layoutTwo;

  public final TextInputLayout layoutThree;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  /**
   * Arguments are positional, so the order in bind's return must match this list. Swapping two
   * views of the same type, such as labelOne and labelTwo, still compiles but binds the wrong
   * views.
   */
  private ProfileFormBinding2(LinearLayout rootView, MaterialButton submitButton,
      LinearLayout contentLayout, LinearLayout formLayout, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
      RelativeLayout rowFour, Spinner spinner, TextInputEditText inputOne,
      TextInputEditText inputTwo, TextInputEditText inputThree, TextInputLayout layoutOne,
      TextInputLayout layoutTwo, TextInputLayout layoutThree, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.spinner = spinner;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileFormBinding2 inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static ProfileFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the profile_form root itself for bind, while parent, if
    // given, supplies layout params. addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileFormBinding2 bind(View rootView) {
    // On failure, id holds the view that was not found.
    int id;
    // id is reassigned before each lookup and read only after a break, so the error names the view
    // whose lookup failed.
    missingId: {
      id = R.id.profile_submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The form layout is the root itself, so it is not searched for and cannot cause the
      // missing-view error. A root of another view type fails this cast with ClassCastException.
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.profile_image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.profile_image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.row_one;
      RelativeLayout rowOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      RelativeLayout rowTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      RelativeLayout rowThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      RelativeLayout rowFour = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      // The Spinner is only located here; its adapter and selection are left to callers.
      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Each input field is looked up separately from the TextInputLayouts below, so bind does not
      // check that inputOne sits inside layoutOne.
      id = R.id.input_one;
      TextInputEditText inputOne = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      TextInputEditText inputTwo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.input_three;
      TextInputEditText inputThree = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.layout_one;
      TextInputLayout layoutOne = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      TextInputLayout layoutTwo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      TextInputLayout layoutThree = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // Labels are found in order one to seven. If, say, label_four is missing, the first three
      // have been found and the message names label_four.
      id = R.id.label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field, which is the same object as
      // formLayout.
      return new ProfileFormBinding2((LinearLayout) rootView, submitButton, contentLayout,
          formLayout, imageOne, imageTwo, imageThree, rowOne, rowTwo, rowThree, rowFour, spinner,
          inputOne, inputTwo, inputThree, layoutOne, layoutTwo, layoutThree, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, labelSeven);
    }
    // getResourceName gives the package-qualified name for the message. The exception is thrown
    // rather than returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
