/*
 * Binds the activity_phone_input layout, whose root must be a LinearLayout, to a submit button, a
 * CountryCodePicker, two EditTexts, three LinearLayouts and a divider view. inflate ends in bind,
 * which resolves each child in a fixed order and throws for the first one missing. rowOne and the
 * private rootView both refer to the root, while rowTwo and rowThree are looked up by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import io.hrms.ixnodor.R;

public final class PhoneInputBinding {
  private final LinearLayout rootView;

  public final MaterialButton submitButton;

  public final CountryCodePicker countryPicker;

  public final EditText phoneInput;

  public final EditText nameInput;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final View divider;

  private PhoneInputBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull CountryCodePicker countryPicker, @NonNull EditText phoneInput,
      @NonNull EditText nameInput, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout rowThree, @NonNull View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.countryPicker = countryPicker;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attaching manually keeps the inflated root as the
    // view handed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception names the first missing view. For example,
    // a layout lacking editTextEmail stops at that step, even if the later rows exist.
    missingId: {
      id = R.id.buttonGetStarted;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.editTextContactNumber;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // rowOne is not searched for because it is the root itself. Its only requirement is the
      // LinearLayout cast, which throws ClassCastException for any other root type.
      LinearLayout rowOne = (LinearLayout) rootView;

      id = R.id.linearLayoutExistingProfile;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.phoneNumberBorder;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so any widget type under phoneNumberDivider satisfies
      // the lookup.
      id = R.id.phoneNumberDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new PhoneInputBinding((LinearLayout) rootView, submitButton, countryPicker, phoneInput,
          nameInput, rowOne, rowTwo, rowThree, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
