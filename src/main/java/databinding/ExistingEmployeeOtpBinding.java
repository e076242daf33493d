/*
 * Binds the existing_employee_otp layout, whose root doubles as the container, to eight typed
 * child views: an image, four text inputs, a timer label, a resend label and a verify button.
 * inflate produces the tree and bind resolves each child by id in a fixed order. Binding stops
 * with a NullPointerException at the first child that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of existing_employee_otp.
 */
public final class ExistingEmployeeOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to get it rather than searching for it.
   */
  @NonNull
  public final LinearLayout existingOTPContainer;

  @NonNull
  public final ImageView logoImage;

  /**
   * The four inputs come from ids edit_text_one to edit_text_four; the fields carry camelCase
   * forms of those snake_case ids.
   */
  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final TextView timerText;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView resendButton;

  @NonNull
  public final MaterialButton verifyButton;

  private ExistingEmployeeOtpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout existingOTPContainer,
      @NonNull ImageView logoImage,
      @NonNull EditText editTextOne,
      @NonNull EditText editTextTwo,
      @NonNull EditText editTextThree,
      @NonNull EditText editTextFour,
      @NonNull TextView timerText,
      @NonNull TextView resendButton,
      @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.existingOTPContainer = existingOTPContainer;
    this.logoImage = logoImage;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.editTextThree = editTextThree;
    this.editTextFour = editTextFour;
    this.timerText = timerText;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingEmployeeOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingEmployeeOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root to parent afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.existing_employee_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingEmployeeOtpBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup leaves this labeled block early; falling through to the return
    // means all eight children exist.
    missingId: {
      LinearLayout existingOTPContainer = (LinearLayout) rootView;

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The lookup id uses the layout's snake_case name while the local and field use camelCase;
      // an error for this view reports edit_text_one.
      id = R.id.edit_text_one;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.edit_text_two;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.edit_text_three;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.edit_text_four;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Fetched as a TextView, so a layout that declares a TextView subclass such as Button still
      // binds, while a type outside TextView fails with ClassCastException on assignment.
      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      return new ExistingEmployeeOtpBinding((LinearLayout) rootView, existingOTPContainer, logoImage, editTextOne, editTextTwo, editTextThree, editTextFour, timerText, resendButton, verifyButton);
    }
    // Example: if edit_text_three is missing, id holds R.id.edit_text_three at the break and the
    // thrown message ends in id/edit_text_three; edit_text_four and the views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
