/*
 * Holds typed references to the views of R.layout.activity_insert_update_education: a save button,
 * an image view, two RelativeLayouts, a spinner, seven TextInputEditText fields with seven
 * TextInputLayouts, and a text view. Either inflate method creates the layout and passes its root
 * to bind, which looks up each id in a fixed order. The first id that is missing ends the lookups
 * and throws a NullPointerException naming it. The field names do not follow the ids they are
 * bound to; for example, addressInput holds textInputEditTextActivities. The bind method is
 * therefore the only reliable map between fields and layout ids. The root LinearLayout is kept as
 * both rootView and formContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public final class FormBinding {
  /**
   * Same object as formContainer.
   */
  private final LinearLayout rootView;

  public final MaterialButton saveButton;

  public final LinearLayout formContainer;

  public final ImageView iconImage;

  public final RelativeLayout firstPanel;

  public final RelativeLayout secondPanel;

  public final Spinner typeSpinner;

  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText nameInput;

  public final TextInputEditText noteInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText stateInput;

  public final TextInputEditText zipInput;

  public final TextInputLayout addressLayout;

  public final TextInputLayout cityLayout;

  public final TextInputLayout nameLayout;

  public final TextInputLayout noteLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout stateLayout;

  public final TextInputLayout zipLayout;

  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after all 21 view references have been found
   * non-null.
   */
  private FormBinding(LinearLayout rootView, MaterialButton saveButton, LinearLayout formContainer,
      ImageView iconImage, RelativeLayout firstPanel, RelativeLayout secondPanel, Spinner typeSpinner,
      TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText nameInput,
      TextInputEditText noteInput, TextInputEditText phoneInput, TextInputEditText stateInput,
      TextInputEditText zipInput, TextInputLayout addressLayout, TextInputLayout cityLayout,
      TextInputLayout nameLayout, TextInputLayout noteLayout, TextInputLayout phoneLayout,
      TextInputLayout stateLayout, TextInputLayout zipLayout, TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.formContainer = formContainer;
    this.iconImage = iconImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.typeSpinner = typeSpinner;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.nameInput = nameInput;
    this.noteInput = noteInput;
    this.phoneInput = phoneInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.nameLayout = nameLayout;
    this.noteLayout = noteLayout;
    this.phoneLayout = phoneLayout;
    this.stateLayout = stateLayout;
    this.zipLayout = zipLayout;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_insert_update_education, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must also pass a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    // A failed lookup breaks out of this block to the throw at the end, with id holding the id
    // that failed; success returns from inside.
    missingId: {
      // The save button is looked up before the root is cast. If it is missing, the lookup fails
      // with the missing-view exception before the cast is reached.
      id = R.id.buttonSave;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout formContainer = (LinearLayout) rootView;

      // iconImage is bound to imageViewDateClear.
      id = R.id.imageViewDateClear;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // firstPanel is bound to relativeLayoutEndDate.
      id = R.id.relativeLayoutEndDate;
      RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      // The view with id spinner is assigned to a RelativeLayout variable, so the layout must
      // declare that view as a RelativeLayout or this assignment throws ClassCastException.
      id = R.id.spinner;
      RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      // The Spinner itself is found by spinnerGrade.
      id = R.id.spinnerGrade;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Each input below is bound by its id suffix: addressInput to Activities, cityInput to
      // FromDate, nameInput to InstituteName, noteInput to StudyField, phoneInput to StudyLevel,
      // stateInput to ToDate and zipInput to UniversityName.
      id = R.id.textInputEditTextActivities;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextFromDate;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextInstituteName;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextStudyField;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextStudyLevel;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextToDate;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextUniversityName;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      // Each layout is bound by the same suffix as the input of the same prefix, so addressLayout
      // pairs with addressInput under Activities, and so on through zipLayout under
      // UniversityName.
      id = R.id.textInputLayoutActivities;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFromDate;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutInstituteName;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutStudyField;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutStudyLevel;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutToDate;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUniversityName;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // titleText is bound to textViewGrade.
      id = R.id.textViewGrade;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // formContainer is passed both as the root and as the formContainer field.
      return new FormBinding(formContainer, saveButton, formContainer, iconImage, firstPanel,
          secondPanel, typeSpinner, addressInput, cityInput, nameInput, noteInput, phoneInput,
          stateInput, zipInput, addressLayout, cityLayout, nameLayout, noteLayout, phoneLayout,
          stateLayout, zipLayout, titleText);
    }
    // getResourceName turns the numeric id into its full name; a missing spinnerGrade view, for
    // example, is reported by a name ending in "id/spinnerGrade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
