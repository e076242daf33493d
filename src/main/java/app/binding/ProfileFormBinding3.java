/*
 * Inflates or binds the activity_obra_vo layout, whose root is a NestedScrollView, and exposes a
 * save button, an arrow image, a RelativeLayout, two text inputs with their layouts, a text view
 * and an included approvers section as final fields. bind looks each child up by ID in turn and
 * throws with the first missing ID's resource name; otherwise the private constructor stores the
 * views. The root is kept both as rootView and as scrollView.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public final class ProfileFormBinding3 {

  public final MaterialButton saveButton;

  public final NestedScrollView scrollView;

  public final ImageView avatarImage;

  /**
   * Wraps the included layoutApprovers view through ListSectionBinding.bind.
   */
  public final ListSectionBinding headerBinding;

  public final RelativeLayout container;

  /**
   * Holds textInputEditTextComment; nameLayout holds textInputLayoutComment.
   */
  public final TextInputEditText nameInput;

  /**
   * Holds textInputEditTextLeaveCount; emailLayout is a separate lookup of
   * textInputLayoutPostalCode, and nothing checks that one encloses the other.
   */
  public final TextInputEditText emailInput;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  /**
   * Holds textViewSelectEmp.
   */
  public final TextView errorText;

  private final NestedScrollView rootView;

  private ProfileFormBinding3(NestedScrollView rootView, MaterialButton saveButton,
      NestedScrollView scrollView, ImageView avatarImage,
      ListSectionBinding headerBinding, RelativeLayout container,
      TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextView errorText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.avatarImage = avatarImage;
    this.headerBinding = headerBinding;
    this.container = container;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.errorText = errorText;
  }

  public NestedScrollView getRootView() {
    return rootView;
  }

  public static ProfileFormBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileFormBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_obra_vo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileFormBinding3 bind(View rootView) {
    // id holds the ID last looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.buttonSave;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast runs only after buttonSave is found; a root that is not a NestedScrollView throws
      // ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.imageViewEmpArrow;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layoutApprovers;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The child binding is built before relativeLayoutEmp is checked, so any failure inside
      // ListSectionBinding.bind surfaces before that lookup.
      ListSectionBinding bindingListSectionBinding = ListSectionBinding.bind(headerBinding);

      id = R.id.relativeLayoutEmp;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.textInputEditTextComment;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextLeaveCount;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutComment;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPostalCode;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.textViewSelectEmp;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new ProfileFormBinding3(scrollView, saveButton, scrollView, avatarImage,
          bindingListSectionBinding, container, nameInput, emailInput, nameLayout, emailLayout,
          errorText);
    }
    // For example, if textInputLayoutPostalCode is absent, every earlier view was found and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
