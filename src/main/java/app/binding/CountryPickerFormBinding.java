/*
 * Binds the country_picker_form layout, rooted at a ScrollView, to typed fields: a submit button,
 * a CountryCodePicker, a phone EditText, a name input with its layout, two images, two containers,
 * a divider, a RecyclerView and three labels. inflate inflates the layout detached and hands the
 * root to bind. bind finds the children in a fixed order and either returns a binding with every
 * field set or throws, naming the first id it could not find. The root appears in two fields:
 * rootView, which getRoot returns, and the public scrollView.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import io.hrms.ixnodor.R;

public final class CountryPickerFormBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  /**
   * Found under the id root_layout below the ScrollView. It is not the binding root, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Declared as EditText rather than TextInputEditText like nameInput, so the cast accepts any
   * EditText subclass under et_mobile_number.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * bind passes the ScrollView as both rootView and scrollView, so these two fields always refer
   * to one view.
   */
  private CountryPickerFormBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull CountryCodePicker countryCodePicker,
      @NonNull ImageView logo, @NonNull ImageView banner, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer, @NonNull ScrollView scrollView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull RelativeLayout rootLayout,
      @NonNull EditText phoneInput, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.countryCodePicker = countryCodePicker;
    this.logo = logo;
    this.banner = banner;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.scrollView = scrollView;
    this.divider = divider;
    this.list = list;
    this.rootLayout = rootLayout;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ScrollView itself is returned. Attaching, when requested, is
    // done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.country_picker_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fifteen children are looked up here. The first null among them ends the block with id still
    // set to that child's resource id.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ccpCountry;
      // The cast ties this layout to the CountryCodePicker class. A view of another type under
      // ccpCountry throws ClassCastException instead of the missing-view exception.
      CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root that is not a ScrollView fails here with ClassCastException, after the
      // first six lookups pass.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.divider;
      // There is no cast here, which matches the View-typed divider field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.country_list;
      // The field is named list but the id is country_list, so renaming either side must keep this
      // mapping.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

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

      // scrollView is passed twice, first as the root and again as the public field.
      return new CountryPickerFormBinding(scrollView, submitButton, countryCodePicker,
          logo, banner, firstContainer, secondContainer, scrollView, divider, list, rootLayout,
          phoneInput, nameInput, nameInputLayout, labelOne, labelTwo, labelThree);
    }
    // Example: if only label_two is missing, every earlier check passes, id equals R.id.label_two,
    // and the message ends with :id/label_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
