/*
 * Binds the form_scroll layout: a scroll view root holding a form row with a text input, two
 * images, an info text and a submit button. inflate creates the tree and passes its root to bind.
 * bind resolves the seven child views by id in a fixed order, stops at the first one absent and
 * throws with its resource name. Only a complete set reaches the private constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;

public final class FormScrollBinding {
  /**
   * rootView and scrollContainer are set from the same view object, so getRoot() and
   * scrollContainer return one instance.
   */
  private final ScrollView rootView;

  public final MaterialButton submitButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ScrollView scrollContainer;

  public final RelativeLayout formRow;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final TextView infoText;

  private FormScrollBinding(ScrollView rootView, MaterialButton submitButton, ImageView imageOne,
      ImageView imageTwo, ScrollView scrollContainer, RelativeLayout formRow,
      TextInputEditText inputField, TextInputLayout inputLayout, TextView infoText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.scrollContainer = scrollContainer;
    this.formRow = formRow;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.infoText = infoText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FormScrollBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FormScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeping attach false returns the layout root itself rather than parent, which bind needs,
    // while parent still supplies layout params. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.form_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScrollBinding bind(View rootView) {
    // On failure, id holds the view that was not found.
    int id;
    // Each lookup first stores its id in id, so a break leaves the missing view's id there. For
    // example, if image_two is absent, submit_button and image_one pass and the error names
    // image_two.
    missingId: {
      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The root is the scroll container itself and is taken by cast rather than by lookup, so it
      // cannot trigger the missing-view error.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.form_row;
      RelativeLayout formRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = R.id.input_field;
      // inputField and inputLayout are found separately by their own ids, so bind does not check
      // how they are nested.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new FormScrollBinding((ScrollView) rootView, submitButton, imageOne, imageTwo,
          scrollContainer, formRow, inputField, inputLayout, infoText);
    }
    // The NullPointerException carries the package-qualified name of the missing id; no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
