/*
 * Gives typed access to the views of the profile_edit layout: a save button, a country code
 * picker, an avatar, four text inputs with their layouts, a notes field and a title. inflate
 * builds the tree and passes it to bind, which looks up each required child by id in a fixed order
 * and builds the holder only when all of them are found. The root must be a ScrollView, and it is
 * stored twice, privately for getRoot and publicly as scrollView. A missing child makes bind throw
 * a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import io.hrms.ixnodor.R;

public final class ProfileEditBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * This is always the root itself, taken from a cast in bind, never a nested view found by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * Declared as a plain View, so any view type with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  /**
   * Typed as a plain EditText, so any EditText subtype under notes_input is accepted.
   */
  @NonNull
  public final EditText notesInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextView titleView;

  private ProfileEditBinding(@NonNull ScrollView rootView, @NonNull MaterialButton saveButton,
      @NonNull CountryCodePicker countryPicker, @NonNull CircleImageView avatar,
      @NonNull LinearLayout nameContainer, @NonNull ScrollView scrollView,
      @NonNull LinearLayout phoneContainer, @NonNull View divider,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
      @NonNull EditText notesInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout addressLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.countryPicker = countryPicker;
    this.avatar = avatar;
    this.nameContainer = nameContainer;
    this.scrollView = scrollView;
    this.phoneContainer = phoneContainer;
    this.divider = divider;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.notesInput = notesInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.titleView = titleView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are generated from parent even though attaching is deferred. addView runs only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id at the first one not found. For
    // example, a tree lacking phone_container exits there after the earlier checks pass, and that
    // name is reported.
    missingId: {
      id = R.id.save_button;
      // findChildViewById is assigned to the declared field type, so a view found under this id
      // but of another type fails with ClassCastException rather than yielding null.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ScrollView throws
      // ClassCastException here, after the first four children were already found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.notes_input;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, and the root is cast again for the
      // private rootView.
      return new ProfileEditBinding((ScrollView) rootView, saveButton, countryPicker, avatar,
          nameContainer, scrollView, phoneContainer, divider, nameInput, emailInput, phoneInput,
          addressInput, notesInput, nameLayout, emailLayout, phoneLayout, addressLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so it ends in id/title_view when title_view is the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
